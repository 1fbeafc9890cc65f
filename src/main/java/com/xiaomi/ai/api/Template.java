package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class Template {

    /**
     * Heading with required main and sub titles and an optional launcher. WikiDetail uses it as
     * both its title and its polysemy entry, and WeatherV2 uses it as the location.
     */
    public static class Title {

        @Required
        private String main_title;

        private Optional<Launcher> launcher;

        @Required
        private String sub_title;

        /**
         * No-arg form leaves both required titles null so they can be filled later through the
         * setters.
         */
        public Title() {
            this.main_title = null;
            this.sub_title = null;
            this.launcher = Optional.empty();
        }

        public Title(String main_title, String sub_title) {
            this.main_title = main_title;
            this.sub_title = sub_title;
            this.launcher = Optional.empty();
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public String getMainTitle() {
            return this.main_title;
        }

        @Required
        public String getSubTitle() {
            return this.sub_title;
        }

        /**
         * A null launcher is stored as an empty Optional rather than null, so getLauncher() never
         * returns null.
         */
        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Title setMainTitle(String main_title) {
            this.main_title = main_title;
            return this;
        }

        @Required
        public Title setSubTitle(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }
    }

    /**
     * Pronunciation of a word: a required list of text entries and an optional url.
     */
    public static class Pronunciation {

        @Required
        private List<String> text;

        private Optional<String> url;

        public Pronunciation() {
            this.text = null;
            this.url = Optional.empty();
        }

        public Pronunciation(List<String> text) {
            this.text = text;
            this.url = Optional.empty();
        }

        @Required
        public List<String> getText() {
            return this.text;
        }

        public Optional<String> getUrl() {
            return this.url;
        }

        @Required
        public Pronunciation setText(List<String> text) {
            this.text = text;
            return this;
        }

        /**
         * Null clears the url to an empty Optional.
         */
        public Pronunciation setUrl(String url) {
            this.url = Optional.ofNullable(url);
            return this;
        }
    }

    /**
     * Background settings. dark_mode is a primitive, so it is always present and defaults to
     * false; the color is optional.
     */
    public static class CustomBackground {

        private Optional<BackgroundColor> background_color;

        @Required
        private boolean dark_mode;

        public CustomBackground() {
            this.dark_mode = false;
            this.background_color = Optional.empty();
        }

        public CustomBackground(boolean dark_mode) {
            this.dark_mode = dark_mode;
            this.background_color = Optional.empty();
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return this.background_color;
        }

        @Required
        public boolean isDarkMode() {
            return this.dark_mode;
        }

        /**
         * Passing null removes any color that was set.
         */
        public CustomBackground setBackgroundColor(BackgroundColor background_color) {
            this.background_color = Optional.ofNullable(background_color);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean dark_mode) {
            this.dark_mode = dark_mode;
            return this;
        }
    }

    /**
     * Image gallery with a required list of images and an optional launcher.
     */
    public static class ClickAlbum {

        @Required
        private List<Image> images;

        private Optional<Launcher> launcher;

        /**
         * images stays null until set; an empty list and an unset list are different states.
         */
        public ClickAlbum() {
            this.images = null;
            this.launcher = Optional.empty();
        }

        public ClickAlbum(List<Image> images) {
            this.images = images;
            this.launcher = Optional.empty();
        }

        @Required
        public List<Image> getImages() {
            return this.images;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public ClickAlbum setImages(List<Image> images) {
            this.images = images;
            return this;
        }

        public ClickAlbum setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }
    }

    /**
     * Key/value item used for word properties and wiki abstracts; k and v are required and entity
     * is deprecated.
     */
    public static class AbstractItem {

        @Deprecated
        private Optional<String> entity;

        /**
         * Required key; left null by the no-arg constructor.
         */
        @Required
        private String k;

        @Required
        private String v;

        public AbstractItem() {
            this.k = null;
            this.v = null;
            this.entity = Optional.empty();
        }

        public AbstractItem(String k, String v) {
            this.k = k;
            this.v = v;
            this.entity = Optional.empty();
        }

        @Deprecated
        public Optional<String> getEntity() {
            return this.entity;
        }

        @Required
        public String getK() {
            return this.k;
        }

        @Required
        public String getV() {
            return this.v;
        }

        /**
         * Deprecated, but still wraps null as an empty Optional like the other optional setters.
         */
        @Deprecated
        public AbstractItem setEntity(String entity) {
            this.entity = Optional.ofNullable(entity);
            return this;
        }

        @Required
        public AbstractItem setK(String k) {
            this.k = k;
            return this;
        }

        @Required
        public AbstractItem setV(String v) {
            this.v = v;
            return this;
        }
    }

    public enum WikiEventType {

        /**
         * Marked as the Jackson enum default, so with the matching deserialization feature
         * enabled, an unrecognized category reads as UNKNOWN instead of failing.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        POLYSEMY(0),
        ENTITY(1);

        private int id;

        WikiEventType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    public enum GeneralDisplayType {

        /**
         * Jackson default for unrecognized display types when that deserialization feature is on,
         * so an unknown type reads as UNKNOWN rather than rejecting the payload.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        BILLBOARD(0),
        MULTI_IMAGE_1(1),
        MULTI_IMAGE_2(2),
        ARROW_TO_RIGHT(3);

        private int id;

        GeneralDisplayType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Instruction payload registered under namespace "Template" with name "WordsInfo"; it bundles
     * words, full-screen data and the skill icon.
     */
    @NamespaceName(name = "WordsInfo", namespace = "Template")
    public static class WordsInfo implements InstructionPayload {

        private Optional<DisplayCommon> display;

        @Required
        private FullScreen full_screen;

        @Required
        private Image skill_icon;

        @Required
        private Words words;

        public WordsInfo() {
            this.words = null;
            this.full_screen = null;
            this.skill_icon = null;
            this.display = Optional.empty();
        }

        /**
         * Sets the three required parts; display starts empty.
         */
        public WordsInfo(Words words, FullScreen full_screen, Image skill_icon) {
            this.words = words;
            this.full_screen = full_screen;
            this.skill_icon = skill_icon;
            this.display = Optional.empty();
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        @Required
        public FullScreen getFullScreen() {
            return this.full_screen;
        }

        @Required
        public Image getSkillIcon() {
            return this.skill_icon;
        }

        @Required
        public Words getWords() {
            return this.words;
        }

        /**
         * Null clears display to an empty Optional.
         */
        public WordsInfo setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        @Required
        public WordsInfo setFullScreen(FullScreen full_screen) {
            this.full_screen = full_screen;
            return this;
        }

        @Required
        public WordsInfo setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public WordsInfo setWords(Words words) {
            this.words = words;
            return this;
        }
    }

    /**
     * Word entry: required text and pronunciation lists, plus optional images and property items.
     */
    public static class Words {

        private Optional<List<Image>> image;

        @Required
        private List<Pronunciation> pronunciation;

        private Optional<List<AbstractItem>> property;

        @Required
        private List<String> text;

        public Words() {
            this.text = null;
            this.pronunciation = null;
            this.image = Optional.empty();
            this.property = Optional.empty();
        }

        /**
         * The argument lists are stored directly, so later changes to them are seen through this
         * object.
         */
        public Words(List<String> text, List<Pronunciation> pronunciation) {
            this.text = text;
            this.pronunciation = pronunciation;
            this.image = Optional.empty();
            this.property = Optional.empty();
        }

        public Optional<List<Image>> getImage() {
            return this.image;
        }

        @Required
        public List<Pronunciation> getPronunciation() {
            return this.pronunciation;
        }

        public Optional<List<AbstractItem>> getProperty() {
            return this.property;
        }

        @Required
        public List<String> getText() {
            return this.text;
        }

        /**
         * Null leaves no image list; an empty list still counts as present.
         */
        public Words setImage(List<Image> image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        @Required
        public Words setPronunciation(List<Pronunciation> pronunciation) {
            this.pronunciation = pronunciation;
            return this;
        }

        public Words setProperty(List<AbstractItem> property) {
            this.property = Optional.ofNullable(property);
            return this;
        }

        @Required
        public Words setText(List<String> text) {
            this.text = text;
            return this;
        }
    }

    /**
     * Extra wiki item with a required description and optional mentions and sid.
     */
    public static class WikiMoreItem {

        @Required
        private String desc;

        private Optional<String> mentions;

        private Optional<String> sid;

        public WikiMoreItem() {
            this.desc = null;
            this.sid = Optional.empty();
            this.mentions = Optional.empty();
        }

        public WikiMoreItem(String desc) {
            this.desc = desc;
            this.sid = Optional.empty();
            this.mentions = Optional.empty();
        }

        @Required
        public String getDesc() {
            return this.desc;
        }

        public Optional<String> getMentions() {
            return this.mentions;
        }

        public Optional<String> getSid() {
            return this.sid;
        }

        @Required
        public WikiMoreItem setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public WikiMoreItem setMentions(String mentions) {
            this.mentions = Optional.ofNullable(mentions);
            return this;
        }

        public WikiMoreItem setSid(String sid) {
            this.sid = Optional.ofNullable(sid);
            return this;
        }
    }

    /**
     * More-details section: a required base item, optional further items and an optional launcher.
     */
    public static class WikiMoreDetail {

        @Required
        private WikiMoreItem base;

        private Optional<List<WikiMoreItem>> items;

        private Optional<Launcher> launcher;

        public WikiMoreDetail() {
            this.base = null;
            this.items = Optional.empty();
            this.launcher = Optional.empty();
        }

        public WikiMoreDetail(WikiMoreItem base) {
            this.base = base;
            this.items = Optional.empty();
            this.launcher = Optional.empty();
        }

        @Required
        public WikiMoreItem getBase() {
            return this.base;
        }

        public Optional<List<WikiMoreItem>> getItems() {
            return this.items;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public WikiMoreDetail setBase(WikiMoreItem base) {
            this.base = base;
            return this;
        }

        /**
         * Null clears the item list; an empty list is kept as present.
         */
        public WikiMoreDetail setItems(List<WikiMoreItem> items) {
            this.items = Optional.ofNullable(items);
            return this;
        }

        public WikiMoreDetail setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }
    }

    /**
     * Event payload sent under namespace "Template" with name "WikiEvent"; category is required,
     * and text, sid and mentions are optional.
     */
    @NamespaceName(name = "WikiEvent", namespace = "Template")
    public static class WikiEvent implements EventPayload {
        @Required
        private WikiEventType category;

        private Optional<String> mentions;

        private Optional<String> sid;

        private Optional<String> text;

        public WikiEvent() {
            this.category = null;
            this.text = Optional.empty();
            this.sid = Optional.empty();
            this.mentions = Optional.empty();
        }

        /**
         * Only the category is required; the other fields start empty.
         */
        public WikiEvent(WikiEventType category) {
            this.category = category;
            this.text = Optional.empty();
            this.sid = Optional.empty();
            this.mentions = Optional.empty();
        }

        @Required
        public WikiEventType getCategory() {
            return this.category;
        }

        public Optional<String> getMentions() {
            return this.mentions;
        }

        public Optional<String> getSid() {
            return this.sid;
        }

        public Optional<String> getText() {
            return this.text;
        }

        /**
         * null is accepted and stored as is, even though the field is required.
         */
        @Required
        public WikiEvent setCategory(WikiEventType category) {
            this.category = category;
            return this;
        }

        public WikiEvent setMentions(String mentions) {
            this.mentions = Optional.ofNullable(mentions);
            return this;
        }

        public WikiEvent setSid(String sid) {
            this.sid = Optional.ofNullable(sid);
            return this;
        }

        public WikiEvent setText(String text) {
            this.text = Optional.ofNullable(text);
            return this;
        }
    }

    /**
     * Full wiki card. Only title, text and skill_icon are required; every other section is an
     * Optional that starts empty, and each setter turns null into empty.
     */
    public static class WikiDetail {

        private Optional<List<AbstractItem>> abstracts;

        private Optional<CustomBackground> background;

        private Optional<DisplayCommon> display;

        private Optional<String> entity_id;

        private Optional<ClickAlbum> images;

        private Optional<Launcher> launcher;

        private Optional<String> loadmore_token;

        private Optional<WikiMoreDetail> more_detail;

        private Optional<EmbeddedList> news;

        private Optional<Title> polysemy;

        private Optional<EmbeddedList> relationShip;

        @Required
        private Image skill_icon;

        @Required
        private String text;

        @Required
        private Title title;

        private Optional<GeneralDisplayType> type;

        private Optional<VideoSnapshot> videoSnapshot;

        /**
         * Required fields stay null here; the fourteen optional fields are all set to empty so
         * none of their getters returns null.
         */
        public WikiDetail() {
            this.title = null;
            this.text = null;
            this.skill_icon = null;
            this.background = Optional.empty();
            this.display = Optional.empty();
            this.videoSnapshot = Optional.empty();
            this.images = Optional.empty();
            this.abstracts = Optional.empty();
            this.type = Optional.empty();
            this.relationShip = Optional.empty();
            this.news = Optional.empty();
            this.polysemy = Optional.empty();
            this.more_detail = Optional.empty();
            this.launcher = Optional.empty();
            this.entity_id = Optional.empty();
            this.loadmore_token = Optional.empty();
        }

        /**
         * Same optional defaults as the no-arg constructor; only the three required values are
         * taken from the arguments.
         */
        public WikiDetail(Title title, String text, Image skill_icon) {
            this.title = title;
            this.text = text;
            this.skill_icon = skill_icon;
            this.background = Optional.empty();
            this.display = Optional.empty();
            this.videoSnapshot = Optional.empty();
            this.images = Optional.empty();
            this.abstracts = Optional.empty();
            this.type = Optional.empty();
            this.relationShip = Optional.empty();
            this.news = Optional.empty();
            this.polysemy = Optional.empty();
            this.more_detail = Optional.empty();
            this.launcher = Optional.empty();
            this.entity_id = Optional.empty();
            this.loadmore_token = Optional.empty();
        }

        public Optional<List<AbstractItem>> getAbstracts() {
            return this.abstracts;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Optional<String> getEntityId() {
            return this.entity_id;
        }

        public Optional<ClickAlbum> getImages() {
            return this.images;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<String> getLoadmoreToken() {
            return this.loadmore_token;
        }

        public Optional<WikiMoreDetail> getMoreDetail() {
            return this.more_detail;
        }

        public Optional<EmbeddedList> getNews() {
            return this.news;
        }

        public Optional<Title> getPolysemy() {
            return this.polysemy;
        }

        public Optional<EmbeddedList> getRelationShip() {
            return this.relationShip;
        }

        @Required
        public Image getSkillIcon() {
            return this.skill_icon;
        }

        @Required
        public String getText() {
            return this.text;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        public Optional<GeneralDisplayType> getType() {
            return this.type;
        }

        public Optional<VideoSnapshot> getVideoSnapshot() {
            return this.videoSnapshot;
        }

        public WikiDetail setAbstracts(List<AbstractItem> abstracts) {
            this.abstracts = Optional.ofNullable(abstracts);
            return this;
        }

        public WikiDetail setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public WikiDetail setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public WikiDetail setEntityId(String entity_id) {
            this.entity_id = Optional.ofNullable(entity_id);
            return this;
        }

        public WikiDetail setImages(ClickAlbum images) {
            this.images = Optional.ofNullable(images);
            return this;
        }

        public WikiDetail setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public WikiDetail setLoadmoreToken(String loadmore_token) {
            this.loadmore_token = Optional.ofNullable(loadmore_token);
            return this;
        }

        public WikiDetail setMoreDetail(WikiMoreDetail more_detail) {
            this.more_detail = Optional.ofNullable(more_detail);
            return this;
        }

        public WikiDetail setNews(EmbeddedList news) {
            this.news = Optional.ofNullable(news);
            return this;
        }

        /**
         * Polysemy reuses Title and therefore also carries its own optional launcher.
         */
        public WikiDetail setPolysemy(Title polysemy) {
            this.polysemy = Optional.ofNullable(polysemy);
            return this;
        }

        public WikiDetail setRelationShip(EmbeddedList relationShip) {
            this.relationShip = Optional.ofNullable(relationShip);
            return this;
        }

        @Required
        public WikiDetail setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public WikiDetail setText(String text) {
            this.text = text;
            return this;
        }

        @Required
        public WikiDetail setTitle(Title title) {
            this.title = title;
            return this;
        }

        /**
         * Null clears the display type; UNKNOWN is a real value and is stored as present.
         */
        public WikiDetail setType(GeneralDisplayType type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        public WikiDetail setVideoSnapshot(VideoSnapshot videoSnapshot) {
            this.videoSnapshot = Optional.ofNullable(videoSnapshot);
            return this;
        }
    }

    /**
     * Wind speed with required display text and optional current, from and to values kept as
     * strings.
     */
    public static class WeatherWindSpeed {

        private Optional<String> current;

        private Optional<String> from;

        @Required
        private String text;

        private Optional<String> to;

        public WeatherWindSpeed() {
            this.text = null;
            this.from = Optional.empty();
            this.to = Optional.empty();
            this.current = Optional.empty();
        }

        public WeatherWindSpeed(String text) {
            this.text = text;
            this.from = Optional.empty();
            this.to = Optional.empty();
            this.current = Optional.empty();
        }

        public Optional<String> getCurrent() {
            return this.current;
        }

        public Optional<String> getFrom() {
            return this.from;
        }

        @Required
        public String getText() {
            return this.text;
        }

        public Optional<String> getTo() {
            return this.to;
        }

        public WeatherWindSpeed setCurrent(String current) {
            this.current = Optional.ofNullable(current);
            return this;
        }

        public WeatherWindSpeed setFrom(String from) {
            this.from = Optional.ofNullable(from);
            return this;
        }

        @Required
        public WeatherWindSpeed setText(String text) {
            this.text = text;
            return this;
        }

        public WeatherWindSpeed setTo(String to) {
            this.to = Optional.ofNullable(to);
            return this;
        }
    }

    /**
     * Wind direction with the same shape as WeatherWindSpeed: required text plus optional current,
     * from and to strings.
     */
    public static class WeatherWindDirection {

        private Optional<String> current;

        private Optional<String> from;

        @Required
        private String text;

        private Optional<String> to;

        public WeatherWindDirection() {
            this.text = null;
            this.from = Optional.empty();
            this.to = Optional.empty();
            this.current = Optional.empty();
        }

        public WeatherWindDirection(String text) {
            this.text = text;
            this.from = Optional.empty();
            this.to = Optional.empty();
            this.current = Optional.empty();
        }

        public Optional<String> getCurrent() {
            return this.current;
        }

        public Optional<String> getFrom() {
            return this.from;
        }

        @Required
        public String getText() {
            return this.text;
        }

        public Optional<String> getTo() {
            return this.to;
        }

        public WeatherWindDirection setCurrent(String current) {
            this.current = Optional.ofNullable(current);
            return this;
        }

        public WeatherWindDirection setFrom(String from) {
            this.from = Optional.ofNullable(from);
            return this;
        }

        @Required
        public WeatherWindDirection setText(String text) {
            this.text = text;
            return this;
        }

        public WeatherWindDirection setTo(String to) {
            this.to = Optional.ofNullable(to);
            return this;
        }
    }

    /**
     * Groups optional wind direction and speed; neither part is required, so an empty instance is
     * valid.
     */
    public static class WeatherWind {

        private Optional<WeatherWindDirection> direction;

        private Optional<WeatherWindSpeed> speed;

        public WeatherWind() {
            this.direction = Optional.empty();
            this.speed = Optional.empty();
        }

        public Optional<WeatherWindDirection> getDirection() {
            return this.direction;
        }

        public Optional<WeatherWindSpeed> getSpeed() {
            return this.speed;
        }

        public WeatherWind setDirection(WeatherWindDirection direction) {
            this.direction = Optional.ofNullable(direction);
            return this;
        }

        public WeatherWind setSpeed(WeatherWindSpeed speed) {
            this.speed = Optional.ofNullable(speed);
            return this;
        }
    }

    /**
     * Instruction payload registered under namespace "Template" with name "WeatherV2". Location,
     * the weather fragment list and the skill icon are required.
     */
    @NamespaceName(name = "WeatherV2", namespace = "Template")
    public static class WeatherV2 implements InstructionPayload {

        private Optional<CustomBackground> background;

        private Optional<Boolean> daylight;

        private Optional<DisplayCommon> display;

        @Required
        private Title location;

        private Optional<Launcher> launcher;

        @Required
        private Image skill_icon;

        @Required
        private List<FullScreenTemplate.WeatherFragmentData> weather;

        public WeatherV2() {
            this.background = Optional.empty();
            this.display = Optional.empty();
            this.location = null;
            this.weather = null;
            this.skill_icon = null;
            this.launcher = Optional.empty();
            this.daylight = Optional.empty();
        }

        /**
         * Takes the weather list as given; nothing checks it for null or emptiness.
         */
        public WeatherV2(Title location, List<FullScreenTemplate.WeatherFragmentData> weather, Image skill_icon) {
            this.background = Optional.empty();
            this.display = Optional.empty();
            this.location = location;
            this.weather = weather;
            this.skill_icon = skill_icon;
            this.launcher = Optional.empty();
            this.daylight = Optional.empty();
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public Title getLocation() {
            return this.location;
        }

        @Required
        public Image getSkillIcon() {
            return this.skill_icon;
        }

        @Required
        public List<FullScreenTemplate.WeatherFragmentData> getWeather() {
            return this.weather;
        }

        /**
         * Returns Optional<Boolean> rather than boolean, so callers must handle the case where
         * daylight was never set.
         */
        public Optional<Boolean> isDaylight() {
            return this.daylight;
        }

        public WeatherV2 setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        /**
         * Preferred overload: a null Boolean leaves daylight empty.
         */
        public WeatherV2 setDaylight(Boolean daylight) {
            this.daylight = Optional.ofNullable(daylight);
            return this;
        }

        /**
         * The primitive overload autoboxes, so the stored Optional is never empty; only the
         * Boolean overload can clear daylight by passing null.
         */
        @Deprecated
        public WeatherV2 setDaylight(boolean daylight) {
            this.daylight = Optional.ofNullable(daylight);
            return this;
        }

        public WeatherV2 setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public WeatherV2 setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public WeatherV2 setLocation(Title location) {
            this.location = location;
            return this;
        }

        @Required
        public WeatherV2 setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public WeatherV2 setWeather(List<FullScreenTemplate.WeatherFragmentData> weather) {
            this.weather = weather;
            return this;
        }
    }

    /**
     * One weather entry. Date and location are required strings; temperatures and aqi are kept as
     * strings, and the other fields are optional.
     */
    public static class WeatherItem {

        private Optional<String> aqi;

        private Optional<String> current_temperature;

        @Required
        private String date;

        private Optional<String> high_temperature;

        private Optional<Image> icon;

        private Optional<Boolean> is_daylight;

        @Required
        private String location;

        private Optional<String> low_temperature;

        private Optional<WeatherCode> weather_code;

        private Optional<WeatherWind> wind;

        public WeatherItem() {
            this.date = null;
            this.location = null;
            this.icon = Optional.empty();
            this.current_temperature = Optional.empty();
            this.high_temperature = Optional.empty();
            this.low_temperature = Optional.empty();
            this.aqi = Optional.empty();
            this.weather_code = Optional.empty();
            this.wind = Optional.empty();
            this.is_daylight = Optional.empty();
        }

        /**
         * The other eight fields start empty, so an entry made with only date and location is
         * complete.
         */
        public WeatherItem(String date, String location) {
            this.date = date;
            this.location = location;
            this.icon = Optional.empty();
            this.current_temperature = Optional.empty();
            this.high_temperature = Optional.empty();
            this.low_temperature = Optional.empty();
            this.aqi = Optional.empty();
            this.weather_code = Optional.empty();
            this.wind = Optional.empty();
            this.is_daylight = Optional.empty();
        }

        public Optional<String> getAqi() {
            return this.aqi;
        }

        public Optional<String> getCurrentTemperature() {
            return this.current_temperature;
        }

        @Required
        public String getDate() {
            return this.date;
        }

        public Optional<String> getHighTemperature() {
            return this.high_temperature;
        }

        public Optional<Image> getIcon() {
            return this.icon;
        }

        @Required
        public String getLocation() {
            return this.location;
        }

        public Optional<String> getLowTemperature() {
            return this.low_temperature;
        }

        public Optional<WeatherCode> getWeatherCode() {
            return this.weather_code;
        }

        public Optional<WeatherWind> getWind() {
            return this.wind;
        }

        public Optional<Boolean> isDaylight() {
            return this.is_daylight;
        }

        public WeatherItem setAqi(String aqi) {
            this.aqi = Optional.ofNullable(aqi);
            return this;
        }

        public WeatherItem setCurrentTemperature(String current_temperature) {
            this.current_temperature = Optional.ofNullable(current_temperature);
            return this;
        }

        @Required
        public WeatherItem setDate(String date) {
            this.date = date;
            return this;
        }

        public WeatherItem setHighTemperature(String high_temperature) {
            this.high_temperature = Optional.ofNullable(high_temperature);
            return this;
        }

        public WeatherItem setIcon(Image icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        /**
         * Null leaves is_daylight empty, so "unknown" can be told apart from false.
         */
        public WeatherItem setIsDaylight(Boolean daylight) {
            this.is_daylight = Optional.ofNullable(daylight);
            return this;
        }

        /**
         * The primitive overload autoboxes, so is_daylight always ends up present; pass a null
         * Boolean to the other overload to leave it absent.
         */
        @Deprecated
        public WeatherItem setIsDaylight(boolean daylight) {
            this.is_daylight = Optional.ofNullable(daylight);
            return this;
        }

        @Required
        public WeatherItem setLocation(String location) {
            this.location = location;
            return this;
        }

        public WeatherItem setLowTemperature(String low_temperature) {
            this.low_temperature = Optional.ofNullable(low_temperature);
            return this;
        }

        public WeatherItem setWeatherCode(WeatherCode weather_code) {
            this.weather_code = Optional.ofNullable(weather_code);
            return this;
        }

        public WeatherItem setWind(WeatherWind wind) {
            this.wind = Optional.ofNullable(wind);
            return this;
        }
    }

    /**
     * Weather code with optional current, from and to values. The field initializers make every
     * value empty, so the no-arg constructor has nothing left to set.
     */
    public static class WeatherCode {

        private Optional<String> current = Optional.empty();
        private Optional<String> from = Optional.empty();
        private Optional<String> to = Optional.empty();

        public WeatherCode() {
        }

        public Optional<String> getCurrent() {
            return this.current;
        }

        public Optional<String> getFrom() {
            return this.from;
        }

        public Optional<String> getTo() {
            return this.to;
        }

        /**
         * Null resets the value to empty.
         */
        public WeatherCode setCurrent(String str) {
            this.current = Optional.ofNullable(str);
            return this;
        }

        public WeatherCode setFrom(String str) {
            this.from = Optional.ofNullable(str);
            return this;
        }

        public WeatherCode setTo(String str) {
            this.to = Optional.ofNullable(str);
            return this;
        }
    }
}
