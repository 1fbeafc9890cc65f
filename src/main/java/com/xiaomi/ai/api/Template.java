package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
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

    public enum VideoShowStatus {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        OFFLINE(0),
        PRE_ONLINE(1),
        ONLINE(2),
        PRE_SALE(3),
        FINISHED(4),
        NOT_FINISHED(5);

        /**
         * Only getId reads this id. If it is serialized as well, changing an id changes the
         * output.
         */
        private int id;

        VideoShowStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * UNKNOWN(-1) is the fallback constant; LONG is 0 and SHORT is 1.
     */
    public enum VideoLengthType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        LONG(0),
        SHORT(1);

        private int id;

        VideoLengthType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Unlike the other enums here, the fallback constant is DEFAULT with id 0 rather than UNKNOWN
     * with -1. Code that tests for -1 will therefore never match this enum.
     */
    public enum VideoActorRole {
        @JsonEnumDefaultValue
        DEFAULT(0),

        DIRECTOR(1),
        MAIN_ACTOR(2),
        ACTOR(3),
        PRODUCER(4);

        private int id;

        VideoActorRole(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * The ids follow declaration order, from UNKNOWN(-1) to SEAT(4), so adding a constant in the
     * middle shifts every later id unless the ids are renumbered by hand.
     */
    public enum VehicleDeviceIcon {
        /**
         * default
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        WINDOW(0),
        LEFT_DOOR(1),
        RIGHT_DOOR(2),
        READING_LIGHT(3),
        SEAT(4);

        private int id;

        VehicleDeviceIcon(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Result types for a vehicle control action. UNKNOWN(-1) is the fallback, SUCC is 0, and
     * CONFIRMATION is the highest id at 3.
     */
    public enum VehicleControlResultType {
        /**
         * default
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SUCC(0),
        INOPERABLE(1),
        FAILED(2),
        CONFIRMATION(3);

        private int id;

        VehicleControlResultType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Search hit levels, listed from ACCURATE(0) through the fallback levels to ERROR_RANDOM(6).
     * UNKNOWN(-1) is the fallback constant for unrecognized values.
     */
    public enum SearchHitLevel {
        /**
         * default
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        ACCURATE(0),
        FALLBACK_OPT_INTENTION(1),
        FALLBACK_FUZZY(2),
        FALLBACK_LESS_SLOT(3),
        FALLBACK_RANDOM(4),
        HOT_RECOMMEND(5),
        ERROR_RANDOM(6);

        private int id;

        SearchHitLevel(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Weather payload, registered under namespace "Template" with the name "Weather". The weather
     * list and the skill icon are required; launcher, background and display are optional.
     */
    @NamespaceName(name = "Weather", namespace = "Template")
    public static class Weather implements InstructionPayload {
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        @Required
        private List<WeatherItem> weather;
        @Required
        private Image skill_icon;

        public Weather() {
        }

        /**
         * Stores the list reference itself without copying it, so later changes to the caller's
         * list show up here.
         */
        public Weather(List<WeatherItem> weather, Image skill_icon) {
            this.weather = weather;
            this.skill_icon = skill_icon;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public List<WeatherItem> getWeather() {
            return weather;
        }

        /**
         * Each optional setter turns null into an empty Optional, so calling it with null undoes
         * an earlier value.
         */
        public Weather setBackground(CustomBackground customBackground) {
            this.background = Optional.ofNullable(customBackground);
            return this;
        }

        public Weather setDisplay(DisplayCommon displayCommon) {
            this.display = Optional.ofNullable(displayCommon);
            return this;
        }

        public Weather setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Weather setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public Weather setWeather(List<WeatherItem> weather) {
            this.weather = weather;
            return this;
        }

    }

    /**
     * Video search result payload. The items, the hit level and the hit count are required. The
     * no-argument constructor leaves items and hit_level null and hits at 0.
     */
    @NamespaceName(name = "Videos", namespace = "Template")
    public static class Videos implements InstructionPayload {
        private Optional<Integer> episode = Optional.empty();
        private Optional<Boolean> is_auto_play = Optional.empty();
        @Required
        private List<VideoItem> items;
        @Required
        private SearchHitLevel hit_level;
        @Required
        private int hits;

        public Videos() {
        }

        /**
         * The int overload boxes its argument, so this path can never produce an empty Optional.
         * Call the Integer overload with null to clear the episode.
         */
        @Deprecated
        public Videos setEpisode(int episode) {
            // Autoboxing turns the int into a non-null Integer, so ofNullable here always yields a
            // present value.
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        /**
         * This Boolean overload is the only one that can clear the flag, by passing null.
         */
        public Videos setIsAutoPlay(Boolean isAutoPlay) {
            this.is_auto_play = Optional.ofNullable(isAutoPlay);
            return this;
        }

        /**
         * @param hits 搜索命中结果数量
         */
        public Videos(List<VideoItem> items, SearchHitLevel hitLevel, int hits) {
            this.items = items;
            this.hit_level = hitLevel;
            this.hits = hits;
        }

        /**
         * Java picks this overload for Integer arguments and for null; plain int arguments go to
         * the deprecated int version.
         */
        public Videos setEpisode(Integer episode) {
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        /**
         * Like the int episode setter, this always yields a present Optional.
         */
        @Deprecated
        public Videos setIsAutoPlay(boolean isAutoPlay) {
            this.is_auto_play = Optional.ofNullable(isAutoPlay);
            return this;
        }

        /**
         * @return 集数
         */
        public Optional<Integer> getEpisode() {
            return episode;
        }

        /**
         * @return 搜索命中程度
         */
        @Required
        public SearchHitLevel getHitLevel() {
            return hit_level;
        }

        /**
         * @return 搜索命中结果数量
         */
        @Required
        public int getHits() {
            return hits;
        }

        /**
         * @return 搜索结果的视频列表
         */
        @Required
        public List<VideoItem> getItems() {
            return items;
        }

        /**
         * @return 是否自动播放
         */
        public Optional<Boolean> isAutoPlay() {
            return is_auto_play;
        }

        @Required
        public Videos setHitLevel(SearchHitLevel hit_level) {
            this.hit_level = hit_level;
            return this;
        }

        /**
         * Since hits is a primitive int, it counts as set even when it was never assigned; it then
         * reads 0.
         */
        @Required
        public Videos setHits(int hits) {
            this.hits = hits;
            return this;
        }

        @Required
        public Videos setItems(List<VideoItem> items) {
            this.items = items;
            return this;
        }

    }

    /**
     * Source details for a playable video. Every field is optional and there is no constructor
     * with arguments, so all fields start empty.
     */
    public static class VideoSource {
        private Optional<String> id = Optional.empty();
        private Optional<Integer> width_in_pixel = Optional.empty();
        private Optional<Integer> height_in_pixel = Optional.empty();
        private Optional<Boolean> authentication = Optional.empty();
        private Optional<String> token = Optional.empty();
        private Optional<String> md5 = Optional.empty();

        public VideoSource setAuthentication(Boolean authentication) {
            this.authentication = Optional.ofNullable(authentication);
            return this;
        }

        /**
         * The deprecated primitive setters always store a present value. Use the boxed overloads
         * to clear a field with null.
         */
        @Deprecated
        public VideoSource setHeightInPixel(int heightInPixel) {
            this.height_in_pixel = Optional.ofNullable(heightInPixel);
            return this;
        }

        @Deprecated
        public VideoSource setWidthInPixel(int widthInPixel) {
            this.width_in_pixel = Optional.ofNullable(widthInPixel);
            return this;
        }

        @Deprecated
        public VideoSource setAuthentication(boolean authentication) {
            this.authentication = Optional.ofNullable(authentication);
            return this;
        }

        /**
         * Passing null clears the height, so getHeightInPixel returns an empty Optional.
         */
        public VideoSource setHeightInPixel(Integer heightInPixel) {
            this.height_in_pixel = Optional.ofNullable(heightInPixel);
            return this;
        }

        public VideoSource setWidthInPixel(Integer widthInPixel) {
            this.width_in_pixel = Optional.ofNullable(widthInPixel);
            return this;
        }

        /**
         * @return 视频显示区域的高度，单位：像素
         */
        public Optional<Integer> getHeightInPixel() {
            return height_in_pixel;
        }

        /**
         * @return 视频ID
         */
        public Optional<String> getId() {
            return id;
        }

        /**
         * @return 视频MD5校验码
         */
        public Optional<String> getMd5() {
            return md5;
        }

        /**
         * @return 授权token
         */
        public Optional<String> getToken() {
            return token;
        }

        /**
         * The width in pixels, paired with getHeightInPixel.
         */
        public Optional<Integer> getWidthInPixel() {
            return width_in_pixel;
        }

        /**
         * @return 是否需要鉴权
         */
        public Optional<Boolean> isAuthentication() {
            return authentication;
        }

        public VideoSource setId(String id) {
            this.id = Optional.ofNullable(id);
            return this;
        }

        public VideoSource setMd5(String md5) {
            this.md5 = Optional.ofNullable(md5);
            return this;
        }

        public VideoSource setToken(String token) {
            this.token = Optional.ofNullable(token);
            return this;
        }

    }

    /**
     * Thumbnail view of a video. All fields are optional and start empty.
     */
    public static class VideoSnapshot {
        private Optional<Image> cover = Optional.empty();
        private Optional<Title> title = Optional.empty();
        private Optional<Image> pause_icon = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<VideoSource> source = Optional.empty();
        private Optional<Integer> duration_in_ms = Optional.empty();

        /**
         * The int overload always stores a present duration, while the Integer overload accepts
         * null to clear it.
         */
        @Deprecated
        public VideoSnapshot setDurationInMs(int durationInMs) {
            this.duration_in_ms = Optional.ofNullable(durationInMs);
            return this;
        }

        /**
         * @param durationInMs 视频时长
         */
        public VideoSnapshot setDurationInMs(Integer durationInMs) {
            this.duration_in_ms = Optional.ofNullable(durationInMs);
            return this;
        }

        /**
         * @return 视频封面图片
         */
        public Optional<Image> getCover() {
            return cover;
        }

        /**
         * @return 视频时长，单位：毫秒
         */
        public Optional<Integer> getDurationInMs() {
            return duration_in_ms;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * @return 视频暂停图标
         */
        public Optional<Image> getPauseIcon() {
            return pause_icon;
        }

        /**
         * @return 视频源信息
         */
        public Optional<VideoSource> getSource() {
            return source;
        }

        /**
         * @return 视频缩略图标题栏
         */
        public Optional<Title> getTitle() {
            return title;
        }

        public VideoSnapshot setCover(Image cover) {
            this.cover = Optional.ofNullable(cover);
            return this;
        }

        public VideoSnapshot setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public VideoSnapshot setPauseIcon(Image pauseIcon) {
            this.pause_icon = Optional.ofNullable(pauseIcon);
            return this;
        }

        public VideoSnapshot setSource(VideoSource source) {
            this.source = Optional.ofNullable(source);
            return this;
        }

        public VideoSnapshot setTitle(Title title) {
            this.title = Optional.ofNullable(title);
            return this;
        }

    }

    /**
     * One video in a search result. The name, id, length type and cp list are required; the rest
     * are optional. The no-argument constructor leaves all four required fields null.
     */
    public static class VideoItem {
        private Optional<Image> horizontal_poster = Optional.empty();
        private Optional<Image> vertical_poster = Optional.empty();
        private Optional<VideoShowStatus> status = Optional.empty();
        private Optional<String> description = Optional.empty();
        private Optional<String> publish_date = Optional.empty();
        private Optional<Integer> publish_year = Optional.empty();
        private Optional<Float> rating = Optional.empty();
        private Optional<String> area = Optional.empty();
        private Optional<Integer> duration_in_min = Optional.empty();
        private Optional<String> category = Optional.empty();
        private Optional<Integer> latest_episode = Optional.empty();
        private Optional<Integer> episode_num = Optional.empty();
        /**
         * The list is stored by reference, so changes the caller makes afterwards are visible
         * through getActors.
         */
        private Optional<List<VideoActor>> actors = Optional.empty();
        /**
         * Holds a raw Jackson ObjectNode, so the log content is not typed or checked here.
         */
        private Optional<ObjectNode> log = Optional.empty();
        private Optional<Common.VideoMediaType> video_media_type = Optional.empty();
        private Optional<List<String>> tags = Optional.empty();
        private Optional<String> display_episode = Optional.empty();
        private Optional<String> season = Optional.empty();
        @Required
        private String name;
        @Required
        private String id;
        @Required
        private VideoLengthType length_type;
        @Required
        private List<Video.ThirdPartyContentProvider> cp;

        public VideoItem() {
        }

        /**
         * The deprecated int setters below always store present values. Their Integer and Float
         * counterparts accept null to clear the field.
         */
        @Deprecated
        public VideoItem setDurationInMin(int durationInMin) {
            this.duration_in_min = Optional.ofNullable(durationInMin);
            return this;
        }

        @Deprecated
        public VideoItem setEpisodeNum(int episodeNum) {
            this.episode_num = Optional.ofNullable(episodeNum);
            return this;
        }

        @Deprecated
        public VideoItem setLatestEpisode(int latestEpisode) {
            this.latest_episode = Optional.ofNullable(latestEpisode);
            return this;
        }

        @Deprecated
        public VideoItem setPublishYear(int publishYear) {
            this.publish_year = Optional.ofNullable(publishYear);
            return this;
        }

        /**
         * @param rating 评分
         */
        @Deprecated
        public VideoItem setRating(float rating) {
            this.rating = Optional.ofNullable(rating);
            return this;
        }

        /**
         * @param id   视频ID
         * @param type 视频长度类型
         */
        public VideoItem(String name, String id, VideoLengthType type, List<Video.ThirdPartyContentProvider> cp) {
            this.name = name;
            this.id = id;
            this.length_type = type;
            this.cp = cp;
        }

        /**
         * @param durationInMin 总时长，单位：分钟
         */
        public VideoItem setDurationInMin(Integer durationInMin) {
            this.duration_in_min = Optional.ofNullable(durationInMin);
            return this;
        }

        /**
         * @param episodeNum 总集数
         */
        public VideoItem setEpisodeNum(Integer episodeNum) {
            this.episode_num = Optional.ofNullable(episodeNum);
            return this;
        }

        /**
         * @param latestEpisode 最新上映的集数
         */
        public VideoItem setLatestEpisode(Integer latestEpisode) {
            this.latest_episode = Optional.ofNullable(latestEpisode);
            return this;
        }

        /**
         * @param publishYear 上映年份
         */
        public VideoItem setPublishYear(Integer publishYear) {
            this.publish_year = Optional.ofNullable(publishYear);
            return this;
        }

        /**
         * @param rating 评分
         */
        public VideoItem setRating(Float rating) {
            this.rating = Optional.ofNullable(rating);
            return this;
        }

        /**
         * @return 演员列表
         */
        public Optional<List<VideoActor>> getActors() {
            return actors;
        }

        /**
         * @return 国家地区
         */
        public Optional<String> getArea() {
            return area;
        }

        /**
         * @return 视频种类
         */
        public Optional<String> getCategory() {
            return category;
        }

        /**
         * @return cp清单
         */
        @Required
        public List<Video.ThirdPartyContentProvider> getCp() {
            return cp;
        }

        /**
         * @return 视频简介
         */
        public Optional<String> getDescription() {
            return description;
        }

        /**
         * @return 当前展示集数
         */
        public Optional<String> getDisplayEpisode() {
            return display_episode;
        }

        /**
         * @return 总时长，单位：分钟
         */
        public Optional<Integer> getDurationInMin() {
            return duration_in_min;
        }

        /**
         * @return 总集数
         */
        public Optional<Integer> getEpisodeNum() {
            return episode_num;
        }

        /**
         * @return 横版海报
         */
        public Optional<Image> getHorizontalPoster() {
            return horizontal_poster;
        }

        /**
         * @return 视频ID
         */
        @Required
        public String getId() {
            return id;
        }

        /**
         * @return 最新上映的集数
         */
        public Optional<Integer> getLatestEpisode() {
            return latest_episode;
        }

        /**
         * @return 视频长度类型
         */
        @Required
        public VideoLengthType getLengthType() {
            return length_type;
        }

        /**
         * @return 视频日志
         */
        public Optional<ObjectNode> getLog() {
            return log;
        }

        /**
         * @return 视频名称
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * @return 上映日期
         */
        public Optional<String> getPublishDate() {
            return publish_date;
        }

        /**
         * @return 上映年份
         */
        public Optional<Integer> getPublishYear() {
            return publish_year;
        }

        /**
         * @return 评分
         */
        public Optional<Float> getRating() {
            return rating;
        }

        /**
         * @return 第几季
         */
        public Optional<String> getSeason() {
            return season;
        }

        /**
         * @return 视频上映状态
         */
        public Optional<VideoShowStatus> getStatus() {
            return status;
        }

        /**
         * @return 视频标签
         */
        public Optional<List<String>> getTags() {
            return tags;
        }

        /**
         * @return 竖版海报
         */
        public Optional<Image> getVerticalPoster() {
            return vertical_poster;
        }

        /**
         * @return 视频类别
         */
        public Optional<Common.VideoMediaType> getVideoMediaType() {
            return video_media_type;
        }

        /**
         * @param actors 演员列表
         */
        public VideoItem setActors(List<VideoActor> actors) {
            this.actors = Optional.ofNullable(actors);
            return this;
        }

        /**
         * @param area 国家地区
         */
        public VideoItem setArea(String area) {
            this.area = Optional.ofNullable(area);
            return this;
        }

        /**
         * @param category 视频种类
         */
        public VideoItem setCategory(String category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        /**
         * @param cp cp清单
         */
        @Required
        public VideoItem setCp(List<Video.ThirdPartyContentProvider> cp) {
            this.cp = cp;
            return this;
        }

        /**
         * @param description 视频简介
         */
        public VideoItem setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        /**
         * @param displayEpisode 当前展示集数
         */
        public VideoItem setDisplayEpisode(String displayEpisode) {
            this.display_episode = Optional.ofNullable(displayEpisode);
            return this;
        }

        /**
         * @param horizontalPoster 横版海报
         */
        public VideoItem setHorizontalPoster(Image horizontalPoster) {
            this.horizontal_poster = Optional.ofNullable(horizontalPoster);
            return this;
        }

        /**
         * @param id 视频ID
         */
        @Required
        public VideoItem setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * @param lengthType 视频长度类型
         */
        @Required
        public VideoItem setLengthType(VideoLengthType lengthType) {
            this.length_type = lengthType;
            return this;
        }

        /**
         * @param log 视频日志
         */
        public VideoItem setLog(ObjectNode log) {
            this.log = Optional.ofNullable(log);
            return this;
        }

        /**
         * @param name 视频名称
         */
        @Required
        public VideoItem setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * @param publishDate 上映日期
         */
        public VideoItem setPublishDate(String publishDate) {
            this.publish_date = Optional.ofNullable(publishDate);
            return this;
        }

        /**
         * @param season 第几季
         */
        public VideoItem setSeason(String season) {
            this.season = Optional.ofNullable(season);
            return this;
        }

        /**
         * @param status 视频上映状态
         */
        public VideoItem setStatus(VideoShowStatus status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        /**
         * @param tags 视频标签
         */
        public VideoItem setTags(List<String> tags) {
            this.tags = Optional.ofNullable(tags);
            return this;
        }

        /**
         * @param verticalPoster 竖版海报
         */
        public VideoItem setVerticalPoster(Image verticalPoster) {
            this.vertical_poster = Optional.ofNullable(verticalPoster);
            return this;
        }

        /**
         * @param videoMediaType 视频类别
         */
        public VideoItem setVideoMediaType(Common.VideoMediaType videoMediaType) {
            this.video_media_type = Optional.ofNullable(videoMediaType);
            return this;
        }

    }

    /**
     * Video generation payload, registered under namespace "Template" with the name
     * "VideoGeneration". Every field is optional and starts empty.
     */
    @NamespaceName(name = "VideoGeneration", namespace = "Template")
    public static class VideoGeneration implements InstructionPayload {
        private Optional<String> query = Optional.empty();
        private Optional<Boolean> again = Optional.empty();
        private Optional<List<Common.VideoCutMessage>> message_list = Optional.empty();
        private Optional<String> suc_hits = Optional.empty();
        private Optional<String> fail_hits = Optional.empty();
        private Optional<String> style = Optional.empty();
        private Optional<List<String>> music = Optional.empty();
        private Optional<String> desc = Optional.empty();

        public VideoGeneration setAgain(Boolean again) {
            this.again = Optional.ofNullable(again);
            return this;
        }

        /**
         * The deprecated primitive setter always sets the again flag to a present value. Use the
         * Boolean overload with null to clear it.
         */
        @Deprecated
        public VideoGeneration setAgain(boolean again) {
            this.again = Optional.ofNullable(again);
            return this;
        }

        /**
         * @return 剪辑结果描述文案
         */
        public Optional<String> getDesc() {
            return desc;
        }

        /**
         * @return 剪视频fail hits
         */
        public Optional<String> getFailHits() {
            return fail_hits;
        }

        /**
         * @return 剪视频cut dsl内容
         */
        public Optional<List<Common.VideoCutMessage>> getMessageList() {
            return message_list;
        }

        /**
         * @return 背景音乐
         */
        public Optional<List<String>> getMusic() {
            return music;
        }

        public Optional<String> getQuery() {
            return query;
        }

        /**
         * @return 剪视频cut style
         */
        public Optional<String> getStyle() {
            return style;
        }

        /**
         * @return 剪视频suc hits
         */
        public Optional<String> getSucHits() {
            return suc_hits;
        }

        /**
         * @return 是否需要重新生成视频
         */
        public Optional<Boolean> isAgain() {
            return again;
        }

        public VideoGeneration setDesc(String desc) {
            this.desc = Optional.ofNullable(desc);
            return this;
        }

        public VideoGeneration setFailHits(String failHits) {
            this.fail_hits = Optional.ofNullable(failHits);
            return this;
        }

        public VideoGeneration setMessageList(List<Common.VideoCutMessage> messageList) {
            this.message_list = Optional.ofNullable(messageList);
            return this;
        }

        /**
         * @param music 背景音乐
         */
        public VideoGeneration setMusic(List<String> music) {
            this.music = Optional.ofNullable(music);
            return this;
        }

        public VideoGeneration setQuery(String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }

        public VideoGeneration setStyle(String style) {
            this.style = Optional.ofNullable(style);
            return this;
        }

        public VideoGeneration setSucHits(String sucHits) {
            this.suc_hits = Optional.ofNullable(sucHits);
            return this;
        }

    }

    /**
     * A cast member. The name, avatar and role are all required and are stored by reference. The
     * no-argument constructor leaves all three null.
     */
    public static class VideoActor {
        @Required
        private String name;
        @Required
        private Image avatar;
        @Required
        private VideoActorRole role;

        public VideoActor() {
        }

        public VideoActor(String name, Image avatar, VideoActorRole role) {
            this.name = name;
            this.avatar = avatar;
            this.role = role;
        }

        /**
         * @return 演员头像
         */
        @Required
        public Image getAvatar() {
            return avatar;
        }

        /**
         * @return 演员姓名
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * @return 演员角色
         */
        @Required
        public VideoActorRole getRole() {
            return role;
        }

        @Required
        public VideoActor setAvatar(Image avatar) {
            this.avatar = avatar;
            return this;
        }

        @Required
        public VideoActor setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public VideoActor setRole(VideoActorRole role) {
            this.role = role;
            return this;
        }

    }

    /**
     * Dial emoticon payload, registered under namespace "Template" with the name
     * "VehicleDialEmoticons". The left and right integer lists are required; the expression name
     * is optional.
     */
    @NamespaceName(name = "VehicleDialEmoticons", namespace = "Template")
    public static class VehicleDialEmoticons implements InstructionPayload {
        private Optional<String> expression = Optional.empty();
        @Required
        private List<Integer> left;
        @Required
        private List<Integer> right;

        public VehicleDialEmoticons() {
        }

        /**
         * Both lists are stored by reference. No check here requires them to be non-null or to
         * have equal length.
         */
        public VehicleDialEmoticons(List<Integer> left, List<Integer> right) {
            this.left = left;
            this.right = right;
        }

        /**
         * @return 表情名称
         */
        public Optional<String> getExpression() {
            return expression;
        }

        @Required
        public List<Integer> getLeft() {
            return left;
        }

        @Required
        public List<Integer> getRight() {
            return right;
        }

        /**
         * @param expression 表情名称
         */
        public VehicleDialEmoticons setExpression(String expression) {
            this.expression = Optional.ofNullable(expression);
            return this;
        }

        @Required
        public VehicleDialEmoticons setLeft(List<Integer> left) {
            this.left = left;
            return this;
        }

        @Required
        public VehicleDialEmoticons setRight(List<Integer> right) {
            this.right = right;
            return this;
        }

    }

    /**
     * Result of one vehicle control action. Only type is required; the descriptions, icon, device,
     * position and state are optional and start empty.
     */
    public static class VehicleControlResultItem {
        private Optional<String> operation_desc = Optional.empty();
        private Optional<String> result_desc = Optional.empty();
        private Optional<VehicleDeviceIcon> icon = Optional.empty();
        private Optional<String> device = Optional.empty();
        private Optional<AutoController.Position> position = Optional.empty();
        private Optional<AutoController.AdjustState> state = Optional.empty();
        @Required
        private VehicleControlResultType type;

        public VehicleControlResultItem() {
        }

        /**
         * Sets only the required type, so every optional field stays empty.
         */
        public VehicleControlResultItem(VehicleControlResultType type) {
            this.type = type;
        }

        /**
         * @return 设备名称
         */
        public Optional<String> getDevice() {
            return device;
        }

        public Optional<VehicleDeviceIcon> getIcon() {
            return icon;
        }

        /**
         * @return 操作类型描述
         */
        public Optional<String> getOperationDesc() {
            return operation_desc;
        }

        public Optional<AutoController.Position> getPosition() {
            return position;
        }

        /**
         * @return 操作结果描述
         */
        public Optional<String> getResultDesc() {
            return result_desc;
        }

        public Optional<AutoController.AdjustState> getState() {
            return state;
        }

        /**
         * @return 控制结果类型
         */
        @Required
        public VehicleControlResultType getType() {
            return type;
        }

        public VehicleControlResultItem setDevice(String device) {
            this.device = Optional.ofNullable(device);
            return this;
        }

        public VehicleControlResultItem setIcon(VehicleDeviceIcon icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        public VehicleControlResultItem setOperationDesc(String operation_desc) {
            this.operation_desc = Optional.ofNullable(operation_desc);
            return this;
        }

        public VehicleControlResultItem setPosition(AutoController.Position position) {
            this.position = Optional.ofNullable(position);
            return this;
        }

        public VehicleControlResultItem setResultDesc(String result_desc) {
            this.result_desc = Optional.ofNullable(result_desc);
            return this;
        }

        public VehicleControlResultItem setState(AutoController.AdjustState state) {
            this.state = Optional.ofNullable(state);
            return this;
        }

        /**
         * @param type 控制结果类型
         */
        @Required
        public VehicleControlResultItem setType(VehicleControlResultType type) {
            this.type = type;
            return this;
        }

    }

    public static class AnimationConfig {
        @Required
        private String url;

        /**
         * The no-argument constructor leaves url null. The caller must set it before the object
         * counts as complete.
         */
        public AnimationConfig() {
        }

        @Required
        public String getUrl() {
            return url;
        }

        /**
         * Stores the value as given, so passing null leaves url unset. Returns this so calls can
         * be chained.
         */
        @Required
        public AnimationConfig setUrl(String value) {
            this.url = value;
            return this;
        }

        /**
         * Convenience constructor that fills the single required member.
         */
        public AnimationConfig(String url) {
            this.url = url;
        }

    }

    /**
     * Text with a highlighted part that can launch intents. The single intent member is deprecated
     * in favour of intent_list.
     */
    public static class ClickableText {
        /**
         * Kept alongside intent_list. Nothing here keeps the two in step, so a reader must check
         * both.
         */
        @Deprecated
        private Optional<AndroidIntent> intent = Optional.empty();

        private Optional<List<AndroidIntent>> intent_list = Optional.empty();

        @Required
        private String highlight_text;

        public ClickableText() {
        }

        @Required
        public String getHighlightText() {
            return highlight_text;
        }

        @Deprecated
        public Optional<AndroidIntent> getIntent() {
            return intent;
        }

        public Optional<List<AndroidIntent>> getIntentList() {
            return intent_list;
        }

        @Required
        public ClickableText setHighlightText(String value) {
            this.highlight_text = value;
            return this;
        }

        /**
         * A null argument makes intent empty again.
         */
        @Deprecated
        public ClickableText setIntent(AndroidIntent value) {
            this.intent = Optional.ofNullable(value);
            return this;
        }

        /**
         * The list is wrapped as given. A null argument makes the member empty, but an empty list
         * still counts as present.
         */
        public ClickableText setIntentList(List<AndroidIntent> value) {
            this.intent_list = Optional.ofNullable(value);
            return this;
        }

        /**
         * Fills the required text. Both intent members stay empty.
         */
        public ClickableText(String highlight_text) {
            this.highlight_text = highlight_text;
        }

    }

    public enum SearchCalendarType {
        /**
         * UNKNOWN uses -1 so it never collides with the real ids, which run from 0 to 10 without
         * gaps.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        TIME(0),

        DATE(1),

        MONTH(2),

        LUNAR_DATE(3),

        WEEKDAY(4),

        SEASON(5),

        YEAR(6),

        FESTIVAL(7),

        SOLAR_TERM(8),

        HOLIDAY(9),

        /**
         * Each id is fixed on its constant and is not the ordinal. For example, EVENT has ordinal
         * 11 but id 10, because UNKNOWN sits first with -1. Reordering the constants changes the
         * ordinals but not the ids.
         */
        EVENT(10);

        /**
         * Set once by the constructor and never changed afterwards.
         */
        private int id;

        public int getId() {
            return id;
        }

        SearchCalendarType(int id) {
            this.id = id;
        }

    }

    /**
     * One text replacement rule. Every member is optional, so an object built with the no-argument
     * constructor has all members empty.
     */
    public static class TextReplaceRuleItem {
        private Optional<String> origin_content = Optional.empty();

        private Optional<String> new_content = Optional.empty();

        private Optional<String> color = Optional.empty();

        private Optional<ImageLauncher> jump = Optional.empty();

        private Optional<Image> super_mark_icon = Optional.empty();

        /**
         * This member name is camelCase while its neighbours use snake_case. Any mapping that
         * follows field names will therefore see a different key style for replaceMode and
         * replaceTimes.
         */
        private Optional<TextReplaceMode> replaceMode = Optional.empty();

        private Optional<Integer> replaceTimes = Optional.empty();

        private Optional<String> dark_color = Optional.empty();

        private Optional<List<TextReplaceStyle>> replace_style_list = Optional.empty();

        public TextReplaceRuleItem() {
        }

        public Optional<String> getColor() {
            return color;
        }

        public Optional<String> getDarkColor() {
            return dark_color;
        }

        public Optional<ImageLauncher> getJump() {
            return jump;
        }

        public Optional<String> getNewContent() {
            return new_content;
        }

        public Optional<String> getOriginContent() {
            return origin_content;
        }

        public Optional<TextReplaceMode> getReplaceMode() {
            return replaceMode;
        }

        public Optional<List<TextReplaceStyle>> getReplaceStyleList() {
            return replace_style_list;
        }

        public Optional<Integer> getReplaceTimes() {
            return replaceTimes;
        }

        public Optional<Image> getSuperMarkIcon() {
            return super_mark_icon;
        }

        public TextReplaceRuleItem setColor(String value) {
            this.color = Optional.ofNullable(value);
            return this;
        }

        public TextReplaceRuleItem setDarkColor(String value) {
            this.dark_color = Optional.ofNullable(value);
            return this;
        }

        public TextReplaceRuleItem setJump(ImageLauncher value) {
            this.jump = Optional.ofNullable(value);
            return this;
        }

        public TextReplaceRuleItem setNewContent(String value) {
            this.new_content = Optional.ofNullable(value);
            return this;
        }

        public TextReplaceRuleItem setOriginContent(String value) {
            this.origin_content = Optional.ofNullable(value);
            return this;
        }

        public TextReplaceRuleItem setReplaceMode(TextReplaceMode value) {
            this.replaceMode = Optional.ofNullable(value);
            return this;
        }

        public TextReplaceRuleItem setReplaceStyleList(List<TextReplaceStyle> value) {
            this.replace_style_list = Optional.ofNullable(value);
            return this;
        }

        /**
         * The primitive overload is deprecated. The int is boxed, so this form can never clear the
         * member. The Integer overload below accepts null to clear it.
         */
        @Deprecated
        public TextReplaceRuleItem setReplaceTimes(int value) {
            this.replaceTimes = Optional.ofNullable(value);
            return this;
        }

        /**
         * A null argument makes replaceTimes empty.
         */
        public TextReplaceRuleItem setReplaceTimes(Integer value) {
            this.replaceTimes = Optional.ofNullable(value);
            return this;
        }

        public TextReplaceRuleItem setSuperMarkIcon(Image value) {
            this.super_mark_icon = Optional.ofNullable(value);
            return this;
        }

    }

    /**
     * How a replacement rule is applied. UNKNOWN is -1 and the real modes run from 0 to 3.
     */
    public enum TextReplaceMode {
        /**
         * Works like SearchCalendarType: with the default feature on, unlisted names read as
         * UNKNOWN.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        ALL(0),

        TIMES(1),

        TIMES_GROUP_BY_CONTENT(2),

        ONCE_IN_GROUP(3);

        private int id;

        public int getId() {
            return id;
        }

        TextReplaceMode(int id) {
            this.id = id;
        }

    }

    /**
     * Style of a text replacement. UNKNOWN is -1, then 0 and 1.
     */
    public enum TextReplaceStyle {
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        TEXT_REPLACE_COLOR(0),

        TEXT_LINE(1);

        private int id;

        public int getId() {
            return id;
        }

        TextReplaceStyle(int id) {
            this.id = id;
        }

    }

    /**
     * Instruction payload registered under name "Time" in namespace "Template". Only type is
     * required.
     */
    @NamespaceName(name = "Time", namespace = "Template")
    public static class Time implements InstructionPayload {
        private Optional<String> date = Optional.empty();

        private Optional<String> festival = Optional.empty();

        private Optional<String> week = Optional.empty();

        private Optional<String> lunar = Optional.empty();

        private Optional<Launcher> launcher = Optional.empty();

        private Optional<String> time = Optional.empty();

        private Optional<String> period = Optional.empty();

        private Optional<Image> icon = Optional.empty();

        private Optional<String> location = Optional.empty();

        private Optional<Image> skill_icon = Optional.empty();

        private Optional<String> three_level_intent_name = Optional.empty();

        private Optional<Nlp.TimeIntention> time_intention = Optional.empty();

        private Optional<SearchCalendarType> search_type = Optional.empty();

        /**
         * Required, but the no-argument constructor leaves it null until setType is called.
         */
        @Required
        private TimeType type;

        public Time() {
        }

        public Optional<String> getDate() {
            return date;
        }

        public Optional<String> getFestival() {
            return festival;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<String> getLocation() {
            return location;
        }

        public Optional<String> getLunar() {
            return lunar;
        }

        public Optional<String> getPeriod() {
            return period;
        }

        public Optional<SearchCalendarType> getSearchType() {
            return search_type;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<String> getThreeLevelIntentName() {
            return three_level_intent_name;
        }

        public Optional<String> getTime() {
            return time;
        }

        public Optional<Nlp.TimeIntention> getTimeIntention() {
            return time_intention;
        }

        /**
         * May return null when the object was built without a type.
         */
        @Required
        public TimeType getType() {
            return type;
        }

        public Optional<String> getWeek() {
            return week;
        }

        public Time setDate(String value) {
            this.date = Optional.ofNullable(value);
            return this;
        }

        public Time setFestival(String value) {
            this.festival = Optional.ofNullable(value);
            return this;
        }

        public Time setIcon(Image value) {
            this.icon = Optional.ofNullable(value);
            return this;
        }

        public Time setLauncher(Launcher value) {
            this.launcher = Optional.ofNullable(value);
            return this;
        }

        public Time setLocation(String value) {
            this.location = Optional.ofNullable(value);
            return this;
        }

        public Time setLunar(String value) {
            this.lunar = Optional.ofNullable(value);
            return this;
        }

        public Time setPeriod(String value) {
            this.period = Optional.ofNullable(value);
            return this;
        }

        public Time setSearchType(SearchCalendarType value) {
            this.search_type = Optional.ofNullable(value);
            return this;
        }

        public Time setSkillIcon(Image value) {
            this.skill_icon = Optional.ofNullable(value);
            return this;
        }

        public Time setThreeLevelIntentName(String value) {
            this.three_level_intent_name = Optional.ofNullable(value);
            return this;
        }

        public Time setTime(String value) {
            this.time = Optional.ofNullable(value);
            return this;
        }

        public Time setTimeIntention(Nlp.TimeIntention value) {
            this.time_intention = Optional.ofNullable(value);
            return this;
        }

        /**
         * Stores the value as given, null included. Unlike the optional setters, this does not
         * wrap the value.
         */
        @Required
        public Time setType(TimeType value) {
            this.type = value;
            return this;
        }

        public Time setWeek(String value) {
            this.week = Optional.ofNullable(value);
            return this;
        }

        /**
         * Fills the required type. All optional members stay empty.
         */
        public Time(TimeType type) {
            this.type = type;
        }

    }

    /**
     * Whether a Time payload shows a date or a time. UNKNOWN is -1, then DATE is 0 and TIME is 1.
     */
    public enum TimeType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        DATE(0),

        TIME(1);

        private int id;

        public int getId() {
            return id;
        }

        TimeType(int id) {
            this.id = id;
        }

    }

    @NamespaceName(name = "ToDo", namespace = "Template")
    public static class ToDo implements InstructionPayload {
        private Optional<Launcher> launcher = Optional.empty();

        @Required
        private ToDoContent content;

        @Required
        private Image skill_icon;

        public ToDo() {
        }

        @Required
        public ToDoContent getContent() {
            return content;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public ToDo setContent(ToDoContent value) {
            this.content = value;
            return this;
        }

        public ToDo setLauncher(Launcher value) {
            this.launcher = Optional.ofNullable(value);
            return this;
        }

        @Required
        public ToDo setSkillIcon(Image value) {
            this.skill_icon = value;
            return this;
        }

        /**
         * Fills both required members and leaves launcher empty.
         */
        public ToDo(ToDoContent content, Image skill_icon) {
            this.content = content;
            this.skill_icon = skill_icon;
        }

    }

    /**
     * To-do entry. Both strings are required and are stored without any check.
     */
    public static class ToDoContent {
        @Required
        private String todo;

        @Required
        private String time;

        public ToDoContent() {
        }

        @Required
        public String getTime() {
            return time;
        }

        @Required
        public String getTodo() {
            return todo;
        }

        @Required
        public ToDoContent setTime(String value) {
            this.time = value;
            return this;
        }

        @Required
        public ToDoContent setTodo(String value) {
            this.todo = value;
            return this;
        }

        public ToDoContent(String todo, String time) {
            this.todo = todo;
            this.time = time;
        }

    }

    /**
     * Instruction payload "Toast" in namespace "Template". Only text is required, and every other
     * member starts empty.
     */
    @NamespaceName(name = "Toast", namespace = "Template")
    public static class Toast implements InstructionPayload {
        private Optional<String> query = Optional.empty();

        private Optional<Boolean> training = Optional.empty();

        private Optional<Image> image = Optional.empty();

        private Optional<CustomBackground> background = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        private Optional<ToastPosition> position = Optional.empty();

        private Optional<EmojiConfig> emoji = Optional.empty();

        private Optional<AnimationConfig> animation = Optional.empty();

        private Optional<Boolean> show_audio = Optional.empty();

        private Optional<ClickableText> clickable_text = Optional.empty();

        private Optional<Boolean> not_display_in_float = Optional.empty();

        private Optional<Boolean> not_display_in_full = Optional.empty();

        private Optional<Image> logo = Optional.empty();

        private Optional<String> disclaimer = Optional.empty();

        @Required
        private String text;

        public Toast() {
        }

        public Optional<AnimationConfig> getAnimation() {
            return animation;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<ClickableText> getClickableText() {
            return clickable_text;
        }

        public Optional<String> getDisclaimer() {
            return disclaimer;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<EmojiConfig> getEmoji() {
            return emoji;
        }

        public Optional<Image> getImage() {
            return image;
        }

        public Optional<Image> getLogo() {
            return logo;
        }

        public Optional<ToastPosition> getPosition() {
            return position;
        }

        public Optional<String> getQuery() {
            return query;
        }

        @Required
        public String getText() {
            return text;
        }

        /**
         * Returns an Optional flag. An empty value means the flag was never set, which is not the
         * same as false.
         */
        public Optional<Boolean> isNotDisplayInFloat() {
            return not_display_in_float;
        }

        public Optional<Boolean> isNotDisplayInFull() {
            return not_display_in_full;
        }

        public Optional<Boolean> isShowAudio() {
            return show_audio;
        }

        public Optional<Boolean> isTraining() {
            return training;
        }

        public Toast setAnimation(AnimationConfig value) {
            this.animation = Optional.ofNullable(value);
            return this;
        }

        public Toast setBackground(CustomBackground value) {
            this.background = Optional.ofNullable(value);
            return this;
        }

        public Toast setClickableText(ClickableText value) {
            this.clickable_text = Optional.ofNullable(value);
            return this;
        }

        public Toast setDisclaimer(String value) {
            this.disclaimer = Optional.ofNullable(value);
            return this;
        }

        public Toast setDisplay(DisplayCommon value) {
            this.display = Optional.ofNullable(value);
            return this;
        }

        public Toast setEmoji(EmojiConfig value) {
            this.emoji = Optional.ofNullable(value);
            return this;
        }

        public Toast setImage(Image value) {
            this.image = Optional.ofNullable(value);
            return this;
        }

        public Toast setLogo(Image value) {
            this.logo = Optional.ofNullable(value);
            return this;
        }

        /**
         * A null argument makes the flag empty again.
         */
        public Toast setNotDisplayInFloat(Boolean value) {
            this.not_display_in_float = Optional.ofNullable(value);
            return this;
        }

        /**
         * Deprecated primitive overload. The boxed value is always present, so this form cannot
         * clear the flag.
         */
        @Deprecated
        public Toast setNotDisplayInFloat(boolean value) {
            this.not_display_in_float = Optional.ofNullable(value);
            return this;
        }

        public Toast setNotDisplayInFull(Boolean value) {
            this.not_display_in_full = Optional.ofNullable(value);
            return this;
        }

        /**
         * Deprecated primitive overload. It always stores a present value.
         */
        @Deprecated
        public Toast setNotDisplayInFull(boolean value) {
            this.not_display_in_full = Optional.ofNullable(value);
            return this;
        }

        public Toast setPosition(ToastPosition value) {
            this.position = Optional.ofNullable(value);
            return this;
        }

        public Toast setQuery(String value) {
            this.query = Optional.ofNullable(value);
            return this;
        }

        public Toast setShowAudio(Boolean value) {
            this.show_audio = Optional.ofNullable(value);
            return this;
        }

        /**
         * Deprecated primitive overload. It always stores a present value.
         */
        @Deprecated
        public Toast setShowAudio(boolean value) {
            this.show_audio = Optional.ofNullable(value);
            return this;
        }

        /**
         * Stores the text as given, with no null check.
         */
        @Required
        public Toast setText(String value) {
            this.text = value;
            return this;
        }

        public Toast setTraining(Boolean value) {
            this.training = Optional.ofNullable(value);
            return this;
        }

        /**
         * Deprecated primitive overload. It always stores a present value.
         */
        @Deprecated
        public Toast setTraining(boolean value) {
            this.training = Optional.ofNullable(value);
            return this;
        }

        /**
         * Fills the required text. All optional members stay empty.
         */
        public Toast(String text) {
            this.text = text;
        }

    }

    /**
     * Toast placement. TOP is the only real position, with id 0. UNKNOWN is -1 and is the Jackson
     * default for unlisted names.
     */
    public enum ToastPosition {
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        TOP(0);

        private int id;

        public int getId() {
            return id;
        }

        ToastPosition(int id) {
            this.id = id;
        }

    }

    /**
     * Instruction payload "ToastStream" in namespace "Template". It carries only the required
     * markdown text.
     */
    @NamespaceName(name = "ToastStream", namespace = "Template")
    public static class ToastStream implements InstructionPayload {
        @Required
        private String markdown_text;

        public ToastStream() {
        }

        @Required
        public String getMarkdownText() {
            return markdown_text;
        }

        @Required
        public ToastStream setMarkdownText(String value) {
            this.markdown_text = value;
            return this;
        }

        public ToastStream(String markdown_text) {
            this.markdown_text = markdown_text;
        }

    }

    /**
     * Instruction payload "ToastV2" in namespace "Template". It has the required text and an
     * optional disclaimer.
     */
    @NamespaceName(name = "ToastV2", namespace = "Template")
    public static class ToastV2 implements InstructionPayload {
        private Optional<String> disclaimer = Optional.empty();

        @Required
        private String text;

        public ToastV2() {
        }

        public Optional<String> getDisclaimer() {
            return disclaimer;
        }

        @Required
        public String getText() {
            return text;
        }

        public ToastV2 setDisclaimer(String value) {
            this.disclaimer = Optional.ofNullable(value);
            return this;
        }

        @Required
        public ToastV2 setText(String value) {
            this.text = value;
            return this;
        }

        public ToastV2(String text) {
            this.text = text;
        }

    }

    /**
     * Instruction payload "TouchBar" in namespace "Template". title and button are required, and
     * skill_icon is optional.
     */
    @NamespaceName(name = "TouchBar", namespace = "Template")
    public static class TouchBar implements InstructionPayload {
        private Optional<Image> skill_icon = Optional.empty();

        @Required
        private Title title;

        @Required
        private Button button;

        public TouchBar() {
        }

        @Required
        public Button getButton() {
            return button;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public TouchBar setButton(Button value) {
            this.button = value;
            return this;
        }

        public TouchBar setSkillIcon(Image value) {
            this.skill_icon = Optional.ofNullable(value);
            return this;
        }

        @Required
        public TouchBar setTitle(Title value) {
            this.title = value;
            return this;
        }

        /**
         * Fills both required members. skill_icon stays empty.
         */
        public TouchBar(Title title, Button button) {
            this.title = title;
            this.button = button;
        }

    }

    /**
     * Instruction payload "Translation" in namespace "Template". Both texts are required. type,
     * dictionary and machine are all optional, and nothing here makes them agree with each other.
     */
    @NamespaceName(name = "Translation", namespace = "Template")
    public static class Translation implements InstructionPayload {
        private Optional<String> src_language = Optional.empty();

        private Optional<String> dest_language = Optional.empty();

        private Optional<TranslationType> type = Optional.empty();

        private Optional<DictionaryTranslation> dictionary = Optional.empty();

        private Optional<MachineTranslation> machine = Optional.empty();

        @Required
        private String src_text;

        @Required
        private String dest_text;

        public Translation() {
        }

        public Optional<String> getDestLanguage() {
            return dest_language;
        }

        @Required
        public String getDestText() {
            return dest_text;
        }

        public Optional<DictionaryTranslation> getDictionary() {
            return dictionary;
        }

        public Optional<MachineTranslation> getMachine() {
            return machine;
        }

        public Optional<String> getSrcLanguage() {
            return src_language;
        }

        @Required
        public String getSrcText() {
            return src_text;
        }

        public Optional<TranslationType> getType() {
            return type;
        }

        public Translation setDestLanguage(String value) {
            this.dest_language = Optional.ofNullable(value);
            return this;
        }

        @Required
        public Translation setDestText(String value) {
            this.dest_text = value;
            return this;
        }

        public Translation setDictionary(DictionaryTranslation value) {
            this.dictionary = Optional.ofNullable(value);
            return this;
        }

        public Translation setMachine(MachineTranslation value) {
            this.machine = Optional.ofNullable(value);
            return this;
        }

        public Translation setSrcLanguage(String value) {
            this.src_language = Optional.ofNullable(value);
            return this;
        }

        @Required
        public Translation setSrcText(String value) {
            this.src_text = value;
            return this;
        }

        public Translation setType(TranslationType value) {
            this.type = Optional.ofNullable(value);
            return this;
        }

        /**
         * Fills the source and target texts. Languages, type and details stay empty.
         */
        public Translation(String src_text, String dest_text) {
            this.src_text = src_text;
            this.dest_text = dest_text;
        }

    }

    /**
     * Language description with only optional members. It has no explicit constructor, so the
     * default one leaves everything empty.
     */
    public static class TranslationLanguage {
        private Optional<Integer> language_id = Optional.empty();

        private Optional<String> language_name = Optional.empty();

        private Optional<String> language_code = Optional.empty();

        private Optional<String> english_name = Optional.empty();

        public Optional<String> getEnglishName() {
            return english_name;
        }

        public Optional<String> getLanguageCode() {
            return language_code;
        }

        public Optional<Integer> getLanguageId() {
            return language_id;
        }

        public Optional<String> getLanguageName() {
            return language_name;
        }

        public TranslationLanguage setEnglishName(String value) {
            this.english_name = Optional.ofNullable(value);
            return this;
        }

        public TranslationLanguage setLanguageCode(String value) {
            this.language_code = Optional.ofNullable(value);
            return this;
        }

        /**
         * Deprecated primitive overload. The boxed int is always present, so use the Integer form
         * to clear the id.
         */
        @Deprecated
        public TranslationLanguage setLanguageId(int value) {
            this.language_id = Optional.ofNullable(value);
            return this;
        }

        public TranslationLanguage setLanguageId(Integer value) {
            this.language_id = Optional.ofNullable(value);
            return this;
        }

        public TranslationLanguage setLanguageName(String value) {
            this.language_name = Optional.ofNullable(value);
            return this;
        }

    }

    /**
     * Translation kind. UNKNOWN is -1, DICTIONARY is 0 and MACHINE is 1.
     */
    public enum TranslationType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        DICTIONARY(0),

        MACHINE(1);

        private int id;

        public int getId() {
            return id;
        }

        TranslationType(int id) {
            this.id = id;
        }

    }

    /**
     * Instruction payload "VehicleControlResultCard" in namespace "Template". items is required,
     * and card_title is optional.
     */
    @NamespaceName(name = "VehicleControlResultCard", namespace = "Template")
    public static class VehicleControlResultCard implements InstructionPayload {
        private Optional<String> card_title = Optional.empty();

        @Required
        private List<VehicleControlResultItem> items;

        public VehicleControlResultCard() {
        }

        public Optional<String> getCardTitle() {
            return card_title;
        }

        @Required
        public List<VehicleControlResultItem> getItems() {
            return items;
        }

        public VehicleControlResultCard setCardTitle(String value) {
            this.card_title = Optional.ofNullable(value);
            return this;
        }

        /**
         * Keeps the caller's list reference as given. Later changes to that list show through this
         * card, and a null argument is stored as null.
         */
        @Required
        public VehicleControlResultCard setItems(List<VehicleControlResultItem> value) {
            this.items = value;
            return this;
        }

        /**
         * Fills the required items with the reference that was passed in. card_title stays empty.
         */
        public VehicleControlResultCard(List<VehicleControlResultItem> items) {
            this.items = items;
        }

    }

    /**
     * The name is required. The identifier stays empty unless it is set.
     */
    public static class LocalTarget {
        private Optional<String> identifier = Optional.empty();
        @Required
        private String name;

        public LocalTarget() {
        }

        public LocalTarget(String name) {
            this.name = name;
        }

        public Optional<String> getIdentifier() {
            return this.identifier;
        }

        @Required
        public String getName() {
            return this.name;
        }

        public LocalTarget setIdentifier(String identifier) {
            this.identifier = Optional.ofNullable(identifier);
            return this;
        }

        @Required
        public LocalTarget setName(String name) {
            this.name = name;
            return this;
        }
    }

    public static class Align {
        private Optional<String> h_align = Optional.empty();
        private Optional<String> v_align = Optional.empty();

        public Optional<String> getHAlign() {
            return this.h_align;
        }

        public Optional<String> getVAlign() {
            return this.v_align;
        }

        public Align setHAlign(String h_align) {
            this.h_align = Optional.ofNullable(h_align);
            return this;
        }

        public Align setVAlign(String v_align) {
            this.v_align = Optional.ofNullable(v_align);
            return this;
        }
    }

    public enum TaskLoadType {
        @JsonEnumDefaultValue
        REFRESH(0), APPEND(1), QUIT(2);
        /**
         * The numeric id is set explicitly, so reordering the constants does not change it. Here
         * it happens to match the ordinal: REFRESH=0, APPEND=1, QUIT=2.
         */
        private int id;

        TaskLoadType(int i) {
            id = i;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * UNKNOWN comes first and is the Jackson fallback for table types it does not recognise.
     */
    public enum TableType {
        @JsonEnumDefaultValue
        UNKNOWN(-1), NBA_STANDINGS(0), WORLD_CUP_STANDINGS(1), WORLD_CUP_SQUAD_LISTS(2), WORLD_CUP_BEST_GOALSCORERS(3);
        /**
         * The id is not the ordinal. UNKNOWN has ordinal 0 but id -1, and NBA_STANDINGS has
         * ordinal 1 but id 0. Use getId() for the numeric code, never ordinal().
         */
        private int id;

        TableType(int i) {
            id = i;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * UNKNOWN is the fallback for panel types Jackson does not recognise. Its id is -1 while its
     * ordinal is 0, so DEFAULT is id 0 and COUNTDOWN is id 1.
     */
    public enum SwitchPanelType {
        @JsonEnumDefaultValue
        UNKNOWN(-1), DEFAULT(0), COUNTDOWN(1);
        private int id;

        SwitchPanelType(int i) {
            id = i;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Serialized as the SuggestionGuide payload in the Template namespace. Only scene_name is
     * required.
     */
    @NamespaceName(name = "SuggestionGuide", namespace = "Template")
    public static class SuggestionGuide implements InstructionPayload {
        private Optional<String> scene_description = Optional.empty();;
        @Required// 必填字段
        private String scene_name;
        /**
         * 直达的入口
         */
        private Optional<Launcher> scene_launcher = Optional.empty();;
        private Optional<String> guide_text = Optional.empty();;
        private Optional<Launcher> suggestion_launcher = Optional.empty();;
        private Optional<Image> scene_image = Optional.empty();;

        public SuggestionGuide() {
        }

        public SuggestionGuide(String scene_name) {
            this.scene_name = scene_name;
        }

        public Optional<String> getGuideText() {
            return this.guide_text;
        }

        public Optional<String> getSceneDescription() {
            return this.scene_description;
        }

        public Optional<Image> getSceneImage() {
            return this.scene_image;
        }

        public Optional<Launcher> getSceneLauncher() {
            return this.scene_launcher;
        }

        @Required
        public String getSceneName() {
            return this.scene_name;
        }

        public Optional<Launcher> getSuggestionLauncher() {
            return this.suggestion_launcher;
        }

        public SuggestionGuide setGuideText(String guide_text) {
            this.guide_text = Optional.ofNullable(guide_text);
            return this;
        }

        public SuggestionGuide setSceneDescription(String scene_description) {
            this.scene_description = Optional.ofNullable(scene_description);
            return this;
        }

        public SuggestionGuide setSceneImage(Image scene_image) {
            this.scene_image = Optional.ofNullable(scene_image);
            return this;
        }

        public SuggestionGuide setSceneLauncher(Launcher scene_launcher) {
            this.scene_launcher = Optional.ofNullable(scene_launcher);
            return this;
        }

        @Required
        public SuggestionGuide setSceneName(String scene_name) {
            this.scene_name = scene_name;
            return this;
        }

        public SuggestionGuide setSuggestionLauncher(Launcher suggestion_launcher) {
            this.suggestion_launcher = Optional.ofNullable(suggestion_launcher);
            return this;
        }
    }

    /**
     * UNKNOWN is the Jackson fallback. Ids run from -1, so DEEPSEEK is id 0 at ordinal 1, and so
     * on up to MULTI_ROW_ROLL, which is id 3 at ordinal 4.
     */
    public enum ToastStreamStyle {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        DEEPSEEK(0),
        MUSIC_CARD(1),
        VIDEO_CARD(2),
        MULTI_ROW_ROLL(3);
        private int id;

        ToastStreamStyle(int i) {
            id = i;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * toast流式任务开始，播报tips tts，下发style_type
     * @see ToastStreamStyle
     */
    @NamespaceName(name = "StyleToastStreamStart", namespace = "Template")
    public static class StyleToastStreamStart implements InstructionPayload {
        /**
         * @see ToastStreamStyle
         */
        private Optional<ToastStreamStyle> style_type = Optional.empty();
        /**
         * toast tips tts
         */
        private Optional<String> tips = Optional.empty();
        /**
         * Every field here is optional, so an instance made with the no-arg constructor is
         * complete as it stands.
         */
        private Optional<String> interrupt_tts = Optional.empty();
        /**
         * tips显示场景为任务进行中，该字段描述用于任务中断的用法提示
         */
        private Optional<String> stop_tips = Optional.empty();

        public StyleToastStreamStart() {
        }

        public Optional<String> getInterruptTts() {
            return this.interrupt_tts;
        }

        public Optional<String> getStopTips() {
            return this.stop_tips;
        }

        public Optional<ToastStreamStyle> getStyleType() {
            return this.style_type;
        }

        public Optional<String> getTips() {
            return this.tips;
        }

        public StyleToastStreamStart setInterruptTts(String interrupt_tts) {
            this.interrupt_tts = Optional.ofNullable(interrupt_tts);
            return this;
        }

        public StyleToastStreamStart setStopTips(String stop_tips) {
            this.stop_tips = Optional.ofNullable(stop_tips);
            return this;
        }

        public StyleToastStreamStart setStyleType(ToastStreamStyle style_type) {
            this.style_type = Optional.ofNullable(style_type);
            return this;
        }

        public StyleToastStreamStart setTips(String tips) {
            this.tips = Optional.ofNullable(tips);
            return this;
        }
    }

    /**
     * toast流式任务结束，下发style_type 与 tips
     * @see ToastStreamStyle
     */
    @NamespaceName(name = "StyleToastStreamFinish", namespace = "Template")
    public static class StyleToastStreamFinish implements InstructionPayload {
        /**
         * The same style_type and tips pair as in StyleToastStreamStart, sent when the stream
         * ends.
         */
        private Optional<ToastStreamStyle> style_type = Optional.empty();
        private Optional<String> tips = Optional.empty();

        public StyleToastStreamFinish() {
        }

        public Optional<ToastStreamStyle> getStyleType() {
            return this.style_type;
        }

        public Optional<String> getTips() {
            return this.tips;
        }

        public StyleToastStreamFinish setStyleType(ToastStreamStyle style_type) {
            this.style_type = Optional.ofNullable(style_type);
            return this;
        }

        public StyleToastStreamFinish setTips(String tips) {
            this.tips = Optional.ofNullable(tips);
            return this;
        }
    }

    /**
     * Payload with a required name. All other fields start empty.
     */
    @NamespaceName(name = "TaskSummary", namespace = "Template")
    public static class TaskSummary implements InstructionPayload {
        @Required
        private String name;
        private Optional<String> description = Optional.empty();;
        private Optional<Image> icon = Optional.empty();;
        private Optional<Image> skill_icon = Optional.empty();;
        private Optional<Launcher> launcher = Optional.empty();;

        public TaskSummary() {
        }

        public TaskSummary(String name) {
            this.name = name;
        }

        public Optional<String> getDescription() {
            return this.description;
        }

        public Optional<Image> getIcon() {
            return this.icon;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public String getName() {
            return this.name;
        }

        /**
         * 技能图标
         */
        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public TaskSummary setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        public TaskSummary setIcon(Image icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        public TaskSummary setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public TaskSummary setName(String name) {
            this.name = name;
            return this;
        }

        public TaskSummary setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }
    }

    /**
     * A task entry. All four of name, icon, id and load_type are required, and the no-arg
     * constructor leaves every one of them null.
     */
    public static class Task {
        private Optional<Boolean> can_ui_back = Optional.empty();
        @Required
        private String name;
        @Required
        private Image icon;
        @Required
        private String id;
        @Required
        private TaskLoadType load_type;

        public Task() {
        }

        /**
         * Passing null clears can_ui_back to empty. A literal null argument resolves to this
         * overload and not to the primitive one.
         */
        public Task setCanUiBack(Boolean can_ui_back) {
            this.can_ui_back = Optional.ofNullable(can_ui_back);
            return this;
        }

        public Task(String name, Image icon, String id, TaskLoadType load_type) {
            this.name = name;
            this.icon = icon;
            this.id = id;
            this.load_type = load_type;
        }

        /**
         * The primitive argument is autoboxed, so this overload always leaves can_ui_back present
         * and can never clear it.
         */
        @Deprecated
        public Task setCanUiBack(boolean can_ui_back) {
            this.can_ui_back = Optional.ofNullable(can_ui_back);
            return this;
        }

        @Required
        public Image getIcon() {
            return this.icon;
        }

        @Required
        public String getId() {
            return this.id;
        }

        @Required
        public TaskLoadType getLoadType() {
            return this.load_type;
        }

        @Required
        public String getName() {
            return this.name;
        }

        /**
         * Empty means the value was never set, which is different from Optional.of(false).
         */
        public Optional<Boolean> isCanUiBack() {
            return this.can_ui_back;
        }

        @Required
        public Task setIcon(Image icon) {
            this.icon = icon;
            return this;
        }

        @Required
        public Task setId(String id) {
            this.id = id;
            return this;
        }

        @Required
        public Task setLoadType(TaskLoadType load_type) {
            this.load_type = load_type;
            return this;
        }

        @Required
        public Task setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Both lists are optional and are stored as given, without a copy, so later changes by the
     * caller show through.
     */
    public static class SynonymCardV2 {
        private Optional<List<MachineTranslation>> translations = Optional.empty();
        private Optional<List<String>> synonym_words = Optional.empty();

        public Optional<List<String>> getSynonymWords() {
            return this.synonym_words;
        }

        public Optional<List<MachineTranslation>> getTranslations() {
            return this.translations;
        }

        public SynonymCardV2 setSynonymWords(List<String> synonym_words) {
            this.synonym_words = Optional.ofNullable(synonym_words);
            return this;
        }

        public SynonymCardV2 setTranslations(List<MachineTranslation> translations) {
            this.translations = Optional.ofNullable(translations);
            return this;
        }
    }

    /**
     * Pairs a required Title with the text that belongs to it.
     */
    public static class TTSTextItem {
        @Required
        private Title title;
        @Required
        private String text;

        public TTSTextItem() {
        }

        public TTSTextItem(Title title, String text) {
            this.title = title;
            this.text = text;
        }

        @Required
        public String getText() {
            return this.text;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        @Required
        public TTSTextItem setText(String text) {
            this.text = text;
            return this;
        }

        @Required
        public TTSTextItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * 切换面板。
     * type字段允许显示平台自定义类型的切换面板，比如倒计时。
     */
    @NamespaceName(name = "SwitchPanel", namespace = "Template")
    public static class SwitchPanel implements InstructionPayload {
        @Required// 必填字段
        private Title title;
        /**
         * 切换面板图标
         */
        @Required// 必填字段
        private Image skill_icon;
        /**
         * 按钮状态描述
         */
        private Optional<String> status;
        /**
         * 切换面板类型
         */
        private Optional<SwitchPanelType> type;
        /**
         * 点击切换目标
         */
        private Optional<LocalTarget> target;
        /**
         * 背景定制
         */
        private Optional<CustomBackground> background;

        /**
         * 号码标题
         */
        private Optional<String> number_title;

        /**
         * launcher and display have no initializer, unlike the fields in most classes here. They
         * get their value only in the constructors.
         */
        private Optional<Launcher> launcher;

        private Optional<DisplayCommon> display;

        /**
         * Every Optional field must be set to empty in both constructors, or its getter returns
         * null. A new Optional field needs to be added to both constructors.
         */
        public SwitchPanel() {
            status = Optional.empty();
            type = Optional.empty();
            target = Optional.empty();
            background = Optional.empty();
            number_title = Optional.empty();
            launcher = Optional.empty();
            display = Optional.empty();
        }

        /**
         * Repeats the empty defaults of the no-arg constructor, then sets the two required fields.
         */
        public SwitchPanel(Title title, Image skill_icon) {
            status = Optional.empty();
            type = Optional.empty();
            target = Optional.empty();
            background = Optional.empty();
            number_title = Optional.empty();
            launcher = Optional.empty();
            display = Optional.empty();
            this.title = title;
            this.skill_icon = skill_icon;
        }

        /**
         * 背景定制
         */
        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<String> getNumberTitle() {
            return this.number_title;
        }

        @Required
        public Image getSkillIcon() {
            return this.skill_icon;
        }

        public Optional<String> getStatus() {
            return this.status;
        }

        /**
         * 点击切换目标
         */
        public Optional<LocalTarget> getTarget() {
            return this.target;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        public Optional<SwitchPanelType> getType() {
            return this.type;
        }

        public SwitchPanel setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public SwitchPanel setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public SwitchPanel setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public SwitchPanel setNumberTitle(String number_title) {
            this.number_title = Optional.ofNullable(number_title);
            return this;
        }

        @Required
        public SwitchPanel setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        public SwitchPanel setStatus(String status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        /**
         * 点击切换目标
         */
        public SwitchPanel setTarget(LocalTarget target) {
            this.target = Optional.ofNullable(target);
            return this;
        }

        @Required
        public SwitchPanel setTitle(Title title) {
            this.title = title;
            return this;
        }

        public SwitchPanel setType(SwitchPanelType type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }
    /**
     * As in SwitchPanel, the Optional fields have no initializer and rely on both constructors
     * setting them to empty.
     */
    public static class SwitchItem {
        private Optional<String> status;
        private Optional<LocalTarget> target;
        private Optional<Launcher> launcher;
        private Optional<String> number_title;
        @Required// 必填字段
        private Title title;

        public SwitchItem() {
            status = Optional.empty();
            target = Optional.empty();
            launcher = Optional.empty();
            number_title = Optional.empty();
        }

        public SwitchItem(Title title) {
            status = Optional.empty();
            target = Optional.empty();
            launcher = Optional.empty();
            number_title = Optional.empty();
            this.title = title;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<String> getNumberTitle() {
            return this.number_title;
        }

        public Optional<String> getStatus() {
            return this.status;
        }

        /**
         * 点击切换目标
         */
        public Optional<LocalTarget> getTarget() {
            return this.target;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        public SwitchItem setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public SwitchItem setNumberTitle(String number_title) {
            this.number_title = Optional.ofNullable(number_title);
            return this;
        }

        public SwitchItem setStatus(String status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        /**
         * 点击切换目标
         */
        public SwitchItem setTarget(LocalTarget target) {
            this.target = Optional.ofNullable(target);
            return this;
        }

        @Required
        public SwitchItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * 切换面板列表
     */
    @NamespaceName(name = "SwitchPanelList", namespace = "Template")
    public static class SwitchPanelList implements InstructionPayload {
        /**
         * 切换面板标题文本
         */
        @Required// 必填字段
        @Deprecated
        private List<SwitchItem> titles;
        /**
         * 切换面板图标
         */
        @Required// 必填字段
        private Image skill_icon;
        /**
         * 切换面板类型
         */
        private Optional<SwitchPanelType> type;
        /**
         * 切换面板标题文本
         */
        private Optional<List<SwitchItem>> items;
        /**
         * 背景定制
         */
        private Optional<CustomBackground> background;

        /**
         * These Optional fields are filled only by the constructors, so both constructors must set
         * each one to empty.
         */
        private Optional<Launcher> launcher;

        private Optional<DisplayCommon> display;

        public SwitchPanelList() {
            type = Optional.empty();
            items = Optional.empty();
            background = Optional.empty();
            launcher = Optional.empty();
            display = Optional.empty();
        }

        /**
         * Takes the deprecated titles list, because that is still the required field. Items must
         * be set separately through setItems.
         */
        public SwitchPanelList(List<SwitchItem> titles, Image skill_icon) {
            type = Optional.empty();
            items = Optional.empty();
            background = Optional.empty();
            launcher = Optional.empty();
            display = Optional.empty();
            this.titles = titles;
            this.skill_icon = skill_icon;
        }

        /**
         * 背景定制
         */
        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        /**
         * An alternative to titles that holds the same kind of SwitchItem list, but is optional.
         */
        public Optional<List<SwitchItem>> getItems() {
            return this.items;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public Image getSkillIcon() {
            return this.skill_icon;
        }

        @Deprecated
        @Required
        public List<SwitchItem> getTitles() {
            return this.titles;
        }

        public Optional<SwitchPanelType> getType() {
            return this.type;
        }

        /**
         * 背景定制
         */
        public SwitchPanelList setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public SwitchPanelList setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public SwitchPanelList setItems(List<SwitchItem> items) {
            this.items = Optional.ofNullable(items);
            return this;
        }

        public SwitchPanelList setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public SwitchPanelList setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        /**
         * Still required even though it is deprecated, so callers keep filling it in alongside
         * items.
         */
        @Deprecated
        @Required
        public SwitchPanelList setTitles(List<SwitchItem> titles) {
            this.titles = titles;
            return this;
        }

        public SwitchPanelList setType(SwitchPanelType type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    public static class TableAttribute {
        private Optional<Align> align = Optional.empty();

        public Optional<Align> getAlign() {
            return this.align;
        }

        public TableAttribute setAlign(Align align) {
            this.align = Optional.ofNullable(align);
            return this;
        }
    }

    /**
     * Only name is required. The Optional fields are set to empty in both constructors.
     */
    public static class Team {
        private Optional<Image> logo;
        private Optional<Image> aux_image;
        @Required// 必填字段
        private String name;
        private Optional<Boolean> home;
        private Optional<Launcher> launcher;

        public Team() {
            logo = Optional.empty();
            aux_image = Optional.empty();
            home = Optional.empty();
            launcher = Optional.empty();
        }

        public Team(String name) {
            logo = Optional.empty();
            aux_image = Optional.empty();
            home = Optional.empty();
            launcher = Optional.empty();
            this.name = name;
        }

        public Optional<Image> getAuxImage() {
            return this.aux_image;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<Image> getLogo() {
            return this.logo;
        }

        @Required
        public String getName() {
            return this.name;
        }

        /**
         * 是否主队
         */
        public Optional<Boolean> isHome() {
            return this.home;
        }

        public Team setAuxImage(Image aux_image) {
            this.aux_image = Optional.ofNullable(aux_image);
            return this;
        }

        public Team setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public Team setLogo(Image logo) {
            this.logo = Optional.ofNullable(logo);
            return this;
        }

        @Required
        public Team setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * The primitive argument always produces a present value, so this overload cannot clear
         * home.
         */
        @Deprecated
        public Team setHome(boolean home) {
            this.home = Optional.ofNullable(home);
            return this;
        }

        /**
         * 是否主队
         */
        public Team setHome(Boolean home) {
            this.home = Optional.ofNullable(home);
            return this;
        }
    }

    public static class TableTitle {
        private Optional<Image> image = Optional.empty();
        @Required
        private Title text;

        public TableTitle() {
        }

        public TableTitle(Title text) {
            this.text = text;
        }

        public Optional<Image> getImage() {
            return this.image;
        }

        @Required
        public Title getText() {
            return this.text;
        }

        public TableTitle setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        @Required
        public TableTitle setText(Title text) {
            this.text = text;
            return this;
        }
    }

    public static class TableHeader {
        private Optional<TableAttribute> attributes = Optional.empty();
        @Required
        private String text;

        public TableHeader() {
        }

        public TableHeader(String text) {
            this.text = text;
        }

        public Optional<TableAttribute> getAttributes() {
            return this.attributes;
        }

        @Required
        public String getText() {
            return this.text;
        }

        public TableHeader setAttributes(TableAttribute attributes) {
            this.attributes = Optional.ofNullable(attributes);
            return this;
        }

        @Required
        public TableHeader setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * 表格值
     */
    public static class TableCell {
        /**
         * 图片内容（可选）
         */
        private Optional<Image> image = Optional.empty();
        /**
         * 文本内容
         */
        @Required// 必填字段
        private String text;

        public TableCell() {
        }

        public TableCell(String text) {
            this.text = text;
        }

        /**
         * 图片内容（可选）
         */
        public Optional<Image> getImage() {
            return this.image;
        }

        /**
         * 文本内容
         */
        @Required
        public String getText() {
            return this.text;
        }

        /**
         * 图片内容（可选）
         */
        public TableCell setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        /**
         * 文本内容
         */
        @Required
        public TableCell setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * The headers and the rows of cells are stored as given. Nothing here checks that the length
     * of a row matches the number of headers.
     */
    public static class TableData {
        @Required// 必填字段
        private List<TableHeader> headers;
        @Required// 必填字段
        private List<List<TableCell>> data;

        public TableData() {
        }

        public TableData(List<TableHeader> headers, List<List<TableCell>> data) {
            this.headers = headers;
            this.data = data;
        }

        @Required
        public List<List<TableCell>> getData() {
            return this.data;
        }

        @Required
        public List<TableHeader> getHeaders() {
            return this.headers;
        }

        @Required
        public TableData setData(List<List<TableCell>> data) {
            this.data = data;
            return this;
        }

        @Required
        public TableData setHeaders(List<TableHeader> headers) {
            this.headers = headers;
            return this;
        }
    }

    /**
     * 表格信息
     */
    @NamespaceName(name = "Table", namespace = "Template")
    public static class Table implements InstructionPayload {
        /**
         * values and skill_icon are required. The rest default to empty.
         */
        private Optional<TableTitle> title = Optional.empty();
        @Required// 必填字段
        private List<TableData> values;
        @Required// 必填字段
        private Image skill_icon;
        private Optional<TableType> type = Optional.empty();

        private Optional<CustomBackground> background = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        public Table() {}

        /**
         * The list is kept by reference, not copied.
         */
        public Table(List<TableData> values, Image skill_icon) {
            this.values = values;
            this.skill_icon = skill_icon;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }


        @Required
        public Image getSkillIcon() {
            return this.skill_icon;
        }

        public Optional<TableTitle> getTitle() {
            return this.title;
        }

        public Optional<TableType> getType() {
            return this.type;
        }

        @Required
        public List<TableData> getValues() {
            return this.values;
        }

        public Table setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public Table setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }


        @Required
        public Table setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        public Table setTitle(TableTitle title) {
            this.title = Optional.ofNullable(title);
            return this;
        }

        public Table setType(TableType type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        @Required
        public Table setValues(List<TableData> values) {
            this.values = values;
            return this;
        }
    }
    public static class HistoryStockData {
        private Optional<Double> close_price = Optional.empty();
        private Optional<String> time = Optional.empty();

        /**
         * The primitive overload autoboxes its argument, so it cannot express "no value". A
         * literal such as setClosePrice(5.0) binds here rather than to the Double overload, so
         * removing this method changes which overload existing calls resolve to.
         */
        @Deprecated
        public HistoryStockData setClosePrice(double closePrice) {
            this.close_price = Optional.ofNullable(closePrice);
            return this;
        }
        /**
         * The boxed overload is the one that accepts a null argument. A call with a Double
         * variable binds here.
         */
        public HistoryStockData setClosePrice(Double closePrice) {
            this.close_price = Optional.ofNullable(closePrice);
            return this;
        }
        public Optional<Double> getClosePrice() {
            return close_price;
        }
        public Optional<String> getTime() {
            return time;
        }
        public HistoryStockData setTime(String time) {
            this.time = Optional.ofNullable(time);
            return this;
        }
    }
    public static class CardLoadInfo {
        private Optional<String> load_url = Optional.empty();
        private Optional<AdditionalCardType> bundle_type = Optional.empty();
        private Optional<CardPosition> position = Optional.empty();

        public Optional<AdditionalCardType> getBundleType() {
            return bundle_type;
        }
        public Optional<String> getLoadUrl() {
            return load_url;
        }
        public Optional<CardPosition> getPosition() {
            return position;
        }
        public CardLoadInfo setBundleType(AdditionalCardType bundleType) {
            this.bundle_type = Optional.ofNullable(bundleType);
            return this;
        }
        public CardLoadInfo setLoadUrl(String loadUrl) {
            this.load_url = Optional.ofNullable(loadUrl);
            return this;
        }
        public CardLoadInfo setPosition(CardPosition position) {
            this.position = Optional.ofNullable(position);
            return this;
        }
    }
    /**
     * The ids are fixed values, not ordinals. TOP has id 0 but ordinal 1, and UNKNOWN has id -1
     * but ordinal 0. Reordering the constants changes ordinal() but never getId().
     */
    public enum StreamImagePosition {
        /**
         * Jackson maps an unrecognised name to this constant only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. Otherwise an unknown name fails
         * deserialisation.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        TOP(0),
        BOTTOM(1),
        RIGHT(2),
        LEFT(3);

        private int id;

        StreamImagePosition(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
    /**
     * The ids run from -1 (UNKNOWN) through 4 (BOTTOM_RIGHT) and do not follow ordinal(). CENTER
     * has id 0 but ordinal 1.
     */
    public enum StreamIconPosition {
        /**
         * Jackson falls back to this constant for unknown names only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        CENTER(0),
        TOP_LEFT(1),
        TOP_RIGHT(2),
        BOTTOM_LEFT(3),
        BOTTOM_RIGHT(4);

        private int id;

        StreamIconPosition(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
    public static class StreamImage {
        private Optional<Image> image = Optional.empty();
        private Optional<StreamImagePosition> image_position = Optional.empty();

        public Optional<Image> getImage() {
            return image;
        }

        public Optional<StreamImagePosition> getImagePosition() {
            return image_position;
        }

        public StreamImage setImage(Image backgroundImage) {
            this.image = Optional.ofNullable(backgroundImage);
            return this;
        }

        public StreamImage setImagePosition(StreamImagePosition imagePosition) {
            this.image_position = Optional.ofNullable(imagePosition);
            return this;
        }
    }
    /**
     * An icon carries a separate dark_icon, so a caller can set the two variants independently.
     * Either one may be left empty.
     */
    public static class StreamImageIcon {
        private Optional<Image> icon = Optional.empty();
        private Optional<Image> dark_icon = Optional.empty();
        private Optional<StreamIconPosition> icon_position = Optional.empty();
        private Optional<String> desc = Optional.empty();

        public Optional<Image> getDarkIcon() {
            return dark_icon;
        }

        public Optional<String> getDesc() {
            return desc;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public Optional<StreamIconPosition> getIconPosition() {
            return icon_position;
        }

        public StreamImageIcon setDarkIcon(Image darkIcon) {
            this.dark_icon = Optional.ofNullable(darkIcon);
            return this;
        }

        public StreamImageIcon setDesc(String desc) {
            this.desc = Optional.ofNullable(desc);
            return this;
        }

        public StreamImageIcon setIcon(Image icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        public StreamImageIcon setIconPosition(StreamIconPosition iconPosition) {
            this.icon_position = Optional.ofNullable(iconPosition);
            return this;
        }
    }
    /**
     * Every member is optional. The operations field holds a raw Jackson ArrayNode, so its
     * contents are not typed by this class.
     */
    public static class StreamImageItem {
        private Optional<StreamImage> image = Optional.empty();
        private Optional<List<StreamImageIcon>> initial_icon = Optional.empty();
        private Optional<StreamImageIcon> sub_title = Optional.empty();
        private Optional<ArrayNode> operations = Optional.empty();
        private Optional<ResourceItem> resourceItems = Optional.empty();
        private Optional<String> resource_key_id = Optional.empty();
        private Optional<Long> duration = Optional.empty();
        private Optional<Long> view = Optional.empty();
        private Optional<ImageLauncher> launcher = Optional.empty();

        /**
         * The primitive long overload always produces a present value. Use the Long overload below
         * to clear the field with null.
         */
        @Deprecated
        public StreamImageItem setDuration(long duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }
        /**
         * This is a primitive overload like setDuration(long): a literal argument binds here, and
         * it can never leave view empty.
         */
        @Deprecated
        public StreamImageItem setView(long view) {
            this.view = Optional.ofNullable(view);
            return this;
        }
        public StreamImageItem setDuration(Long duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }
        public StreamImageItem setView(Long view) {
            this.view = Optional.ofNullable(view);
            return this;
        }

        public Optional<Long> getDuration() {
            return duration;
        }

        public Optional<StreamImage> getImage() {
            return image;
        }

        public Optional<List<StreamImageIcon>> getInitialIcon() {
            return initial_icon;
        }

        public Optional<ImageLauncher> getLauncher() {
            return launcher;
        }

        public Optional<ArrayNode> getOperations() {
            return operations;
        }

        public Optional<ResourceItem> getResourceItems() {
            return resourceItems;
        }

        public Optional<String> getResourceKeyId() {
            return resource_key_id;
        }

        public Optional<StreamImageIcon> getSubTitle() {
            return sub_title;
        }

        public Optional<Long> getView() {
            return view;
        }

        public StreamImageItem setImage(StreamImage image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        /**
         * The list reference is stored as given, so the caller's later changes to that list show
         * through getInitialIcon().
         */
        public StreamImageItem setInitialIcon(List<StreamImageIcon> initialIcon) {
            this.initial_icon = Optional.ofNullable(initialIcon);
            return this;
        }

        public StreamImageItem setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public StreamImageItem setOperations(ArrayNode operations) {
            this.operations = Optional.ofNullable(operations);
            return this;
        }

        public StreamImageItem setResourceItems(ResourceItem resourceItems) {
            this.resourceItems = Optional.ofNullable(resourceItems);
            return this;
        }

        public StreamImageItem setResourceKeyId(String resourceKeyId) {
            this.resource_key_id = Optional.ofNullable(resourceKeyId);
            return this;
        }

        public StreamImageItem setSubTitle(StreamImageIcon subTitle) {
            this.sub_title = Optional.ofNullable(subTitle);
            return this;
        }
    }
    /**
     * This payload carries both the newer optional image_items and the deprecated required
     * image_list.
     */
    @NamespaceName(name = "StreamImageList", namespace = "Template")
    public static class StreamImageList implements InstructionPayload {
        @Deprecated
        private Optional<StreamImagePosition> image_position = Optional.empty();
        private Optional<List<StreamImageItem>> image_items = Optional.empty();
        private Optional<Integer> image_seq_id = Optional.empty();

        /**
         * The primitive int overload autoboxes, so the sequence id is always present afterwards.
         * The Integer overload below is the one that accepts null.
         */
        @Deprecated
        public StreamImageList setImageSeqId(int imageSeqId) {
            this.image_seq_id = Optional.ofNullable(imageSeqId);
            return this;
        }
        public StreamImageList() {
        }

        /**
         * image_list is a plain field, not an Optional. Unset means null, and the getter returns
         * it unchanged.
         */
        @Required
        @Deprecated
        private List<Image> image_list;
        /**
         * The list reference is kept as given rather than copied into a new list.
         */
        public StreamImageList(List<Image> imageList) {
            this.image_list = imageList;
        }

        public StreamImageList setImageSeqId(Integer imageSeqId) {
            this.image_seq_id = Optional.ofNullable(imageSeqId);
            return this;
        }
        public Optional<List<StreamImageItem>> getImageItems() {
            return image_items;
        }

        @Required
        @Deprecated
        public List<Image> getImageList() {
            return image_list;
        }

        @Deprecated
        public Optional<StreamImagePosition> getImagePosition() {
            return image_position;
        }

        public Optional<Integer> getImageSeqId() {
            return image_seq_id;
        }

        public StreamImageList setImageItems(List<StreamImageItem> imageItems) {
            this.image_items = Optional.ofNullable(imageItems);
            return this;
        }

        @Required
        @Deprecated
        public StreamImageList setImageList(List<Image> imageList) {
            this.image_list = imageList;
            return this;
        }

        @Deprecated
        public StreamImageList setImagePosition(StreamImagePosition imagePosition) {
            this.image_position = Optional.ofNullable(imagePosition);
            return this;
        }
    }
    /**
     * Every field is optional. Prices, raise and raise_percent are Doubles, while trade_vol is a
     * Long.
     */
    public static class StockItem {
        private Optional<String> name = Optional.empty();
        private Optional<String> code = Optional.empty();
        private Optional<String> time = Optional.empty();
        private Optional<String> deep_link = Optional.empty();
        private Optional<Double> raise = Optional.empty();
        private Optional<Double> raise_percent = Optional.empty();
        private Optional<Double> high_price = Optional.empty();
        private Optional<Double> low_price = Optional.empty();
        private Optional<Double> open_price = Optional.empty();
        private Optional<Double> close_price = Optional.empty();
        private Optional<Long> trade_vol = Optional.empty();
        private Optional<List<HistoryStockData>> history_stock_list = Optional.empty();
        private Optional<String> market = Optional.empty();
        private Optional<String> label = Optional.empty();
        private Optional<String> statusType = Optional.empty();

        /**
         * Each deprecated primitive setter in this class autoboxes, so its field is always present
         * afterwards. A literal argument binds to these setters rather than to the boxed overloads
         * below.
         */
        @Deprecated
        public StockItem setClosePrice(double closePrice) {
            this.close_price = Optional.ofNullable(closePrice);
            return this;
        }
        @Deprecated
        public StockItem setHighPrice(double highPrice) {
            this.high_price = Optional.ofNullable(highPrice);
            return this;
        }
        @Deprecated
        public StockItem setLowPrice(double lowPrice) {
            this.low_price = Optional.ofNullable(lowPrice);
            return this;
        }
        @Deprecated
        public StockItem setOpenPrice(double openPrice) {
            this.open_price = Optional.ofNullable(openPrice);
            return this;
        }
        @Deprecated
        public StockItem setRaise(double raise) {
            this.raise = Optional.ofNullable(raise);
            return this;
        }
        @Deprecated
        public StockItem setRaisePercent(double raisePercent) {
            this.raise_percent = Optional.ofNullable(raisePercent);
            return this;
        }
        @Deprecated
        public StockItem setTradeVol(long tradeVol) {
            this.trade_vol = Optional.ofNullable(tradeVol);
            return this;
        }
        /**
         * The boxed setters are the only way to store null through an overload that shares a name
         * with a primitive one.
         */
        public StockItem setClosePrice(Double closePrice) {
            this.close_price = Optional.ofNullable(closePrice);
            return this;
        }

        public StockItem setHighPrice(Double highPrice) {
            this.high_price = Optional.ofNullable(highPrice);
            return this;
        }

        public StockItem setLowPrice(Double lowPrice) {
            this.low_price = Optional.ofNullable(lowPrice);
            return this;
        }

        public StockItem setOpenPrice(Double openPrice) {
            this.open_price = Optional.ofNullable(openPrice);
            return this;
        }

        public StockItem setRaise(Double raise) {
            this.raise = Optional.ofNullable(raise);
            return this;
        }

        public StockItem setRaisePercent(Double raisePercent) {
            this.raise_percent = Optional.ofNullable(raisePercent);
            return this;
        }
        public StockItem setTradeVol(Long tradeVol) {
            this.trade_vol = Optional.ofNullable(tradeVol);
            return this;
        }

        public Optional<Double> getClosePrice() {
            return close_price;
        }

        public Optional<String> getCode() {
            return code;
        }

        public Optional<String> getDeepLink() {
            return deep_link;
        }

        public Optional<Double> getHighPrice() {
            return high_price;
        }

        public Optional<List<HistoryStockData>> getHistoryStockList() {
            return history_stock_list;
        }

        public Optional<String> getLabel() {
            return label;
        }

        public Optional<Double> getLowPrice() {
            return low_price;
        }

        public Optional<String> getMarket() {
            return market;
        }

        public Optional<String> getName() {
            return name;
        }

        public Optional<Double> getOpenPrice() {
            return open_price;
        }

        public Optional<Double> getRaise() {
            return raise;
        }

        public Optional<Double> getRaisePercent() {
            return raise_percent;
        }

        public Optional<String> getStatusType() {
            return statusType;
        }

        public Optional<String> getTime() {
            return time;
        }

        public Optional<Long> getTradeVol() {
            return trade_vol;
        }

        public StockItem setCode(String code) {
            this.code = Optional.ofNullable(code);
            return this;
        }

        public StockItem setDeepLink(String deepLink) {
            this.deep_link = Optional.ofNullable(deepLink);
            return this;
        }

        /**
         * The history list reference is stored directly, so the caller's later changes to it
         * remain visible here.
         */
        public StockItem setHistoryStockList(List<HistoryStockData> historyStockList) {
            this.history_stock_list = Optional.ofNullable(historyStockList);
            return this;
        }

        public StockItem setLabel(String label) {
            this.label = Optional.ofNullable(label);
            return this;
        }

        public StockItem setMarket(String market) {
            this.market = Optional.ofNullable(market);
            return this;
        }

        public StockItem setName(String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public StockItem setStatusType(String statusType) {
            this.statusType = Optional.ofNullable(statusType);
            return this;
        }

        public StockItem setTime(String time) {
            this.time = Optional.ofNullable(time);
            return this;
        }
    }
    /**
     * StockDetail follows the same pattern as StockItem: deprecated primitive setters always store
     * a present value, and boxed setters accept null.
     */
    public static class StockDetail {
        private Optional<String> code = Optional.empty();
        private Optional<String> market = Optional.empty();
        private Optional<String> name = Optional.empty();
        private Optional<Double> highest_price = Optional.empty();
        private Optional<Double> lowest_price = Optional.empty();
        private Optional<Double> close_price = Optional.empty();
        private Optional<Double> cur_price = Optional.empty();
        private Optional<Double> change_amount = Optional.empty();
        private Optional<Double> change_ratio = Optional.empty();

        /**
         * A double literal binds to this deprecated overload. Calling it with a Double variable
         * binds to setChangeAmount(Double) instead.
         */
        @Deprecated
        public StockDetail setChangeAmount(double changeAmount) {
            this.change_amount = Optional.ofNullable(changeAmount);
            return this;
        }
        @Deprecated
        public StockDetail setChangeRatio(double changeRatio) {
            this.change_ratio = Optional.ofNullable(changeRatio);
            return this;
        }
        @Deprecated
        public StockDetail setClosePrice(double closePrice) {
            this.close_price = Optional.ofNullable(closePrice);
            return this;
        }
        @Deprecated
        public StockDetail setCurPrice(double curPrice) {
            this.cur_price = Optional.ofNullable(curPrice);
            return this;
        }
        @Deprecated
        public StockDetail setHighestPrice(double highestPrice) {
            this.highest_price = Optional.ofNullable(highestPrice);
            return this;
        }
        @Deprecated
        public StockDetail setLowestPrice(double lowestPrice) {
            this.lowest_price = Optional.ofNullable(lowestPrice);
            return this;
        }
        public StockDetail setChangeAmount(Double changeAmount) {
            this.change_amount = Optional.ofNullable(changeAmount);
            return this;
        }

        public StockDetail setChangeRatio(Double changeRatio) {
            this.change_ratio = Optional.ofNullable(changeRatio);
            return this;
        }

        public StockDetail setClosePrice(Double closePrice) {
            this.close_price = Optional.ofNullable(closePrice);
            return this;
        }

        public StockDetail setCurPrice(Double curPrice) {
            this.cur_price = Optional.ofNullable(curPrice);
            return this;
        }

        public StockDetail setHighestPrice(Double highestPrice) {
            this.highest_price = Optional.ofNullable(highestPrice);
            return this;
        }

        public StockDetail setLowestPrice(Double lowestPrice) {
            this.lowest_price = Optional.ofNullable(lowestPrice);
            return this;
        }

        public Optional<Double> getChangeAmount() {
            return change_amount;
        }

        public Optional<Double> getChangeRatio() {
            return change_ratio;
        }

        public Optional<Double> getClosePrice() {
            return close_price;
        }

        public Optional<String> getCode() {
            return code;
        }

        public Optional<Double> getCurPrice() {
            return cur_price;
        }

        public Optional<Double> getHighestPrice() {
            return highest_price;
        }

        public Optional<Double> getLowestPrice() {
            return lowest_price;
        }

        public Optional<String> getMarket() {
            return market;
        }

        public Optional<String> getName() {
            return name;
        }

        public StockDetail setCode(String code) {
            this.code = Optional.ofNullable(code);
            return this;
        }

        public StockDetail setMarket(String market) {
            this.market = Optional.ofNullable(market);
            return this;
        }

        public StockDetail setName(String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }
    /**
     * stocks is the one required member of this payload.
     */
    @NamespaceName(name = "Stock", namespace = "Template")
    public static class Stock implements InstructionPayload {
        private Optional<String> tip = Optional.empty();
        private Optional<String> h5_url = Optional.empty();
        private Optional<Launcher> intent = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();

        /**
         * StockDetail list
         */
        @Required
        private List<StockDetail> stocks;
        public Stock() {
        }
        /**
         * The given list is stored by reference.
         */
        public Stock(List<StockDetail> stocks) {
            this.stocks = stocks;
        }

        public Optional<String> getH5Url() {
            return h5_url;
        }

        public Optional<Launcher> getIntent() {
            return intent;
        }

        /**
         * Skill icon of the item
         *
         * @return skill_icon
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * StockDetail list
         *
         * @return stocks
         */
        @Required
        public List<StockDetail> getStocks() {
            return stocks;
        }

        public Optional<String> getTip() {
            return tip;
        }

        public Stock setH5Url(String h5Url) {
            this.h5_url = Optional.ofNullable(h5Url);
            return this;
        }

        public Stock setIntent(Launcher intent) {
            this.intent = Optional.ofNullable(intent);
            return this;
        }

        /**
         * Skill icon of the item
         *
         * @param skillIcon Skill icon of the item
         */
        public Stock setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.ofNullable(skillIcon);
            return this;
        }

        /**
         * StockDetail list
         *
         * @param stocks StockDetail list
         */
        @Required
        public Stock setStocks(List<StockDetail> stocks) {
            // The argument is assigned directly, not wrapped in an Optional. Passing null leaves
            // getStocks() returning null.
            this.stocks = stocks;
            return this;
        }

        public Stock setTip(String tip) {
            this.tip = Optional.ofNullable(tip);
            return this;
        }
    }
    /**
     * The required members are plain fields, so an object built with the no-argument constructor
     * has null strings, episode_num 0 and payment false.
     */
    public static class StationItem {
        private Optional<Image> album_cover = Optional.empty();

        /**
         * sub category
         */
        private Optional<String> category = Optional.empty();

        /**
         * album id
         */
        @Required
        private String id;

        /**
         * aiAlbum id
         */
        @Required
        private String ai_album_id;

        /**
         * title of the album.
         */
        @Required
        private String album_name;

        /**
         * origin category
         */
        @Required
        private String origin;

        /**
         * Chinese name
         */
        @Required
        private String chinese_name;

        /**
         * num of episodes
         */
        @Required
        private int episode_num;

        /**
         * is pay
         */
        @Required
        private boolean payment;
        /**
         * With this constructor, "unset" cannot be told apart from episode_num 0 or payment false,
         * because primitives have no null.
         */
        public StationItem() {
        }
        /**
         * The arguments are assigned in the order of the parameter list. Swapping two String
         * parameters would compile without error and store them in the wrong fields.
         */
        public StationItem(String id, String ai_album_id, String album_name, String origin, String chinese_name, int episode_num, boolean payment) {
            this.id = id;
            this.ai_album_id = ai_album_id;
            this.album_name = album_name;
            this.origin = origin;
            this.chinese_name = chinese_name;
            this.episode_num = episode_num;
            this.payment = payment;
        }

        /**
         * aiAlbum id
         *
         * @return ai_album_id
         */
        @Required
        public String getAiAlbumId() {
            return ai_album_id;
        }
        /**
         * album cover
         *
         * @return album_cover
         */
        public Optional<Image> getAlbumCover() {
            return album_cover;
        }
        /**
         * title of the album.
         *
         * @return album_name
         */
        @Required
        public String getAlbumName() {
            return album_name;
        }
        /**
         * sub category
         *
         * @return category
         */
        public Optional<String> getCategory() {
            return category;
        }
        /**
         * Chinese name
         *
         * @return chinese_name
         */
        @Required
        public String getChineseName() {
            return chinese_name;
        }
        /**
         * num of episodes
         *
         * @return episode_num
         */
        @Required
        public int getEpisodeNum() {
            return episode_num;
        }
        /**
         * album id
         *
         * @return id
         */
        @Required
        public String getId() {
            return id;
        }
        /**
         * origin category
         *
         * @return origin
         */
        @Required
        public String getOrigin() {
            return origin;
        }
        @Required
        public boolean isPayment() {
            return payment;
        }
        /**
         * aiAlbum id
         *
         * @param aiAlbumId aiAlbum id
         */
        @Required
        public StationItem setAiAlbumId(String aiAlbumId) {
            this.ai_album_id = aiAlbumId;
            return this;
        }
        /**
         * album cover
         *
         * @param albumCover album cover
         */
        public StationItem setAlbumCover(Image albumCover) {
            this.album_cover = Optional.ofNullable(albumCover);
            return this;
        }
        /**
         * title of the album.
         *
         * @param albumName title of the album.
         */
        @Required
        public StationItem setAlbumName(String albumName) {
            this.album_name = albumName;
            return this;
        }
        /**
         * sub category
         *
         * @param category sub category
         */
        public StationItem setCategory(String category) {
            this.category = Optional.ofNullable(category);
            return this;
        }
        /**
         * Chinese name
         *
         * @param chineseName Chinese name
         */
        @Required
        public StationItem setChineseName(String chineseName) {
            this.chinese_name = chineseName;
            return this;
        }
        /**
         * num of episodes
         *
         * @param episodeNum num of episodes
         */
        @Required
        public StationItem setEpisodeNum(int episodeNum) {
            // No range check is made, so negative values are stored as given.
            this.episode_num = episodeNum;
            return this;
        }
        /**
         * album id
         *
         * @param id album id
         */
        @Required
        public StationItem setId(String id) {
            this.id = id;
            return this;
        }
        /**
         * origin category
         *
         * @param origin origin category
         */
        @Required
        public StationItem setOrigin(String origin) {
            this.origin = origin;
            return this;
        }
        /**
         * is pay
         *
         * @param Payment is pay
         */
        @Required
        public StationItem setPayment(boolean Payment) {
            this.payment = Payment;
            return this;
        }
    }
    /**
     * items is required. title and skill_icon may stay empty.
     */
    @NamespaceName(name = "Stations", namespace = "Template")
    public static class Stations implements InstructionPayload {
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<String> title = Optional.empty();

        /**
         * StationItem list
         */
        @Required
        private List<StationItem> items;
        /**
         * This leaves items null until setItems or the list constructor supplies it.
         */
        public Stations() {
        }
        public Stations(List<StationItem> items) {
            this.items = items;
        }

        /**
         * StationItem list
         *
         * @return items
         */
        @Required
        public List<StationItem> getItems() {
            return items;
        }
        /**
         * Skill icon of the item
         *
         * @return skill_icon
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<String> getTitle() {
            return title;
        }
        /**
         * StationItem list
         *
         * @param items StationItem list
         */
        @Required
        public Stations setItems(List<StationItem> items) {
            // The list is stored by reference, and null is accepted without a check.
            this.items = items;
            return this;
        }
        /**
         * Skill icon of the item
         *
         * @param skillIcon Skill icon of the item
         */
        public Stations setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.ofNullable(skillIcon);
            return this;
        }

        public Stations setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }
    /**
     * This payload's only member is optional, so an instance with nothing set still carries an
     * empty load_info.
     */
    @NamespaceName(name = "StartDeepResearchCard", namespace = "Template")
    public static class StartDeepResearchCard implements InstructionPayload {
        /**
         * 深度研究的卡片加载信息<p/>
         */
        private Optional<CardLoadInfo> load_info = Optional.empty();

        /**
         * 深度研究的卡片加载信息<p/>
         * @return load_info 深度研究的卡片加载信息<p/>
         */
        public Optional<CardLoadInfo> getLoadInfo() {
            return load_info;
        }

        /**
         * 深度研究的卡片加载信息<p/>
         *
         * @param loadInfo 深度研究的卡片加载信息
         */
        public StartDeepResearchCard setLoadInfo(CardLoadInfo loadInfo) {
            this.load_info = Optional.ofNullable(loadInfo);
            return this;
        }
    }
    /**
     * name is required and plain, while image and score are optional.
     */
    public static class SportMatchTeam {
        private Optional<Image> image = Optional.empty();
        private Optional<Integer> score = Optional.empty();
        /**
         * A primitive int literal binds to this deprecated overload and always yields a present
         * score. Only setScore(Integer) can store null.
         */
        @Deprecated
        public SportMatchTeam setScore(int score) {
            this.score = Optional.ofNullable(score);
            return this;
        }

        @Required
        private String name;
        /**
         * This constructor leaves name null.
         */
        public SportMatchTeam() {
        }
        public SportMatchTeam(String name) {
            this.name = name;
        }
        public SportMatchTeam setScore(Integer score) {
            this.score = Optional.ofNullable(score);
            return this;
        }
        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<Integer> getScore() {
            return score;
        }

        public SportMatchTeam setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        @Required
        public SportMatchTeam setName(String name) {
            this.name = name;
            return this;
        }
    }
    /**
     * Both date and moments are required plain fields, and the no-argument constructor leaves both
     * null.
     */
    public static class SportMatchSchedule {

        /**
         * 比赛日期
         */
        @Required
        private String date;

        @Required
        private List<SportMatchMoment> moments;
        public SportMatchSchedule() {
        }
        /**
         * The moments list is kept by reference, not copied.
         */
        public SportMatchSchedule(String date, List<SportMatchMoment> moments) {
            this.date = date;
            this.moments = moments;
        }

        /**
         * 比赛日期
         *
         * @return date
         */
        @Required
        public String getDate() {
            return date;
        }

        @Required
        public List<SportMatchMoment> getMoments() {
            return moments;
        }

        /**
         * 比赛日期
         *
         * @param date 比赛日期
         */
        @Required
        public SportMatchSchedule setDate(String date) {
            this.date = date;
            return this;
        }

        /**
         * No null or empty-list check is made on the argument.
         */
        @Required
        public SportMatchSchedule setMoments(List<SportMatchMoment> moments) {
            this.moments = moments;
            return this;
        }
    }

    /**
     * Time entry of a facility, with an optional icon.
     */
    public static class FacilityTime {



        public FacilityTime(String time) {
            this.time = time;
        }

        private Optional<Template.Image> icon = Optional.<Image>empty();
        @Required
        private String time;

        public FacilityTime() {
        }

        public FacilityTime setIcon(Image icon) {
            this.icon = Optional.<Image>ofNullable(icon);
            return this;
        }

        @Required
        public FacilityTime setTime(String time) {
            this.time = time;
            return this;
        }

        public Optional<Template.Image> getIcon() {
            return icon;
        }

        @Required
        public String getTime() {
            return time;
        }
    }

    /**
     * Location entry of a facility, with an optional icon.
     */
    public static class FacilityLocation {

        public FacilityLocation(String location) {
            this.location = location;
        }

        private Optional<Template.Image> icon = Optional.<Image>empty();
        @Required
        private String location;

        public FacilityLocation() {
        }

        public FacilityLocation setIcon(Image icon) {
            this.icon = Optional.<Image>ofNullable(icon);
            return this;
        }

        @Required
        public FacilityLocation setLocation(String location) {
            this.location = location;
            return this;
        }

        public Optional<Template.Image> getIcon() {
            return icon;
        }

        @Required
        public String getLocation() {
            return location;
        }
    }

    /**
     * Each constant carries an explicit id that is separate from its ordinal. UNKNOWN sits first
     * with id -1, so every ordinal is one above its id: NOT_STARTED has ordinal 1 but id 0,
     * FINISHED has ordinal 3 but id 2. Code that needs the numeric id must call getId(), not
     * ordinal().
     */
    public enum SportMatchStatus {
        /**
         * Jackson maps names it does not recognise to this constant only when the reader has
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE enabled. Otherwise an unknown name still
         * fails to read.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        NOT_STARTED(0),
        ON_GOING(1),
        FINISHED(2),
        IN_LIVE(3),
        LIVE_EXCEPTION(4);

        private SportMatchStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        private int id;
    }

    /**
     * Ids start at -1 for UNKNOWN, so LOADING has ordinal 1 and id 0. Use getId() for the numeric
     * value.
     */
    public enum SmartCapsuleType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        LOADING(0),
        COMPLETION(1);

        private SmartCapsuleType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        private int id;
    }

    /**
     * Here the fallback constant is DEFAULT with id 0, not an UNKNOWN with -1. Ids run from 0 to 7
     * in declaration order, so they equal the ordinals for now. Inserting a constant in the middle
     * would break that equality, while the explicit ids would stay put.
     */
    public enum SingleButtonStyleType {
        /**
         * Jackson falls back to DEFAULT for unrecognised names only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
         */
        @JsonEnumDefaultValue
        DEFAULT(0),
        RESULT_OPERATION(1),
        AI_INPUT_EDIT(2),
        SEARCH_ENHANCER(3),
        MICAR_USER_MANUAL(4),
        MEITUAN_VIEW_MORE(5),
        MEITUAN_LOGIN(6),
        MEITUAN_INSTALL(7);

        private SingleButtonStyleType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        private int id;
    }

    /**
     * UNKNOWN is -1, so START has ordinal 1 and id 0.
     */
    public enum ShowOneCardType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        START(0),
        APPEND(1);

        private ShowOneCardType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        private int id;
    }

    /**
     * One entry in a schedule. Four fields are required: start time, status, event and sub-event.
     */
    public static class SportMatchMoment {

        /**
         * The argument order differs from the field declaration order. Event and subEvent are
         * adjacent Strings, so swapping them still compiles and silently stores each value in the
         * other field.
         */
        public SportMatchMoment(String startTime, SportMatchStatus status, String event, String subEvent) {
            this.start_time = startTime;
            this.status = status;
            this.event = event;
            this.sub_event = subEvent;
        }
        @Required
        private String event;

        public SportMatchMoment setLauncher(Launcher launcher) {
            this.launcher = Optional.<Launcher>ofNullable(launcher);
            return this;
        }

        public SportMatchMoment setGroup(String group) {
            this.group = Optional.<String>ofNullable(group);
            return this;
        }

        private Optional<String> sub_event_stage = Optional.<String>empty();
        private Optional<String> participants = Optional.<String>empty();
        private Optional<String> group = Optional.<String>empty();
        @Required
        private String start_time;
        @Required
        private SportMatchStatus status;
        @Required
        private String sub_event;

        public SportMatchMoment() {
        }

        public SportMatchMoment setParticipants(String participants) {
            this.participants = Optional.<String>ofNullable(participants);
            return this;
        }

        @Required
        public SportMatchMoment setStartTime(String startTime) {
            this.start_time = startTime;
            return this;
        }

        @Required
        public SportMatchMoment setStatus(SportMatchStatus status) {
            this.status = status;
            return this;
        }

        @Required
        public SportMatchMoment setEvent(String event) {
            this.event = event;
            return this;
        }

        public SportMatchMoment setSubEventStage(String subEventStage) {
            this.sub_event_stage = Optional.<String>ofNullable(subEventStage);
            return this;
        }

        @Required
        public SportMatchMoment setSubEvent(String subEvent) {
            this.sub_event = subEvent;
            return this;
        }

        /**
         * The list is wrapped without copying, so the caller still shares it.
         */
        public SportMatchMoment setTeams(List<SportMatchTeam> teams) {
            this.teams = Optional.<List<SportMatchTeam>>ofNullable(teams);
            return this;
        }

        private Optional<Launcher> launcher = Optional.<Launcher>empty();
        private Optional<List<SportMatchTeam>> teams = Optional.<List<SportMatchTeam>>empty();

        public Optional<String> getSubEventStage() {
            return sub_event_stage;
        }

        public Optional<String> getParticipants() {
            return participants;
        }

        public Optional<String> getGroup() {
            return group;
        }

        @Required
        public String getStartTime() {
            return start_time;
        }

        @Required
        public SportMatchStatus getStatus() {
            return status;
        }

        @Required
        public String getEvent() {
            return event;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public String getSubEvent() {
            return sub_event;
        }

        public Optional<List<SportMatchTeam>> getTeams() {
            return teams;
        }
    }

    /**
     * One row of a medal table. The six required values have no defaults beyond null and 0.
     */
    public static class SportMatchMedalRank {


        /**
         * Five int parameters in a row: rank, total, gold, silver, bronze. A transposed argument
         * compiles unnoticed. Nothing here ties total to gold + silver + bronze: passing 3, 1, 1
         * gives a total of 5 exactly as supplied, not a computed 5.
         */
        public SportMatchMedalRank(String country, int rank, int total, int gold, int silver, int bronze) {
            this.country = country;
            this.rank = rank;
            this.total = total;
            this.gold = gold;
            this.silver = silver;
            this.bronze = bronze;
        }



        private Optional<String> goals_fumbles = Optional.<String>empty();
        @Required
        private String country;
        /**
         * A primitive, so an unset rank reads as 0 and cannot be told apart from an explicit 0.
         * The same holds for total and the three medal counts.
         */
        @Required
        private int rank;
        @Required
        private int total;
        @Required
        private int gold;
        @Required
        private int silver;
        @Required
        private int bronze;
        private Optional<Image> image = Optional.<Image>empty();
        private Optional<String> group = Optional.<String>empty();

        public SportMatchMedalRank() {
        }

        public SportMatchMedalRank setGoalsFumbles(String goalsFumbles) {
            this.goals_fumbles = Optional.<String>ofNullable(goalsFumbles);
            return this;
        }

        @Required
        public SportMatchMedalRank setCountry(String country) {
            this.country = country;
            return this;
        }

        @Required
        public SportMatchMedalRank setRank(int rank) {
            this.rank = rank;
            return this;
        }

        @Required
        public SportMatchMedalRank setTotal(int total) {
            this.total = total;
            return this;
        }

        @Required
        public SportMatchMedalRank setGold(int gold) {
            this.gold = gold;
            return this;
        }

        @Required
        public SportMatchMedalRank setSilver(int silver) {
            this.silver = silver;
            return this;
        }

        @Required
        public SportMatchMedalRank setBronze(int bronze) {
            this.bronze = bronze;
            return this;
        }

        public SportMatchMedalRank setImage(Image image) {
            this.image = Optional.<Image>ofNullable(image);
            return this;
        }

        public SportMatchMedalRank setGroup(String group) {
            this.group = Optional.<String>ofNullable(group);
            return this;
        }

        public Optional<String> getGoalsFumbles() {
            return goals_fumbles;
        }

        @Required
        public String getCountry() {
            return country;
        }


        @Required
        public int getRank() {
            return rank;
        }

        @Required
        public int getTotal() {
            return total;
        }

        @Required
        public int getGold() {
            return gold;
        }

        @Required
        public int getSilver() {
            return silver;
        }

        @Required
        public int getBronze() {
            return bronze;
        }

        public Optional<Image> getImage() {
            return image;
        }

        public Optional<String> getGroup() {
            return group;
        }
    }


    /**
     * Top-level payload, identified by the SportMatch name in the Template namespace. Name and cp
     * are required. Schedule, medal ranks and launcher are optional.
     */
    @NamespaceName(name = "SportMatch", namespace = "Template")
    public static class SportMatch implements InstructionPayload {


        private Optional<List<SportMatchSchedule>> schedule = Optional.<List<SportMatchSchedule>>empty();
        private Optional<List<SportMatchMedalRank>> medal_ranks = Optional.<List<SportMatchMedalRank>>empty();
        @Required
        private Template.Image cp;
        private Optional<Launcher> launcher = Optional.<Launcher>empty();
        @Required
        private String name;

        /**
         * Sets only the required pair; everything optional stays empty.
         */
        public SportMatch(String name, Image cp) {
            this.name = name;
            this.cp = cp;
        }

        public SportMatch() {
        }

        public SportMatch setSchedule(List<SportMatchSchedule> schedule) {
            this.schedule = Optional.<List<SportMatchSchedule>>ofNullable(schedule);
            return this;
        }

        public SportMatch setMedalRanks(List<SportMatchMedalRank> medalRanks) {
            this.medal_ranks = Optional.<List<SportMatchMedalRank>>ofNullable(medalRanks);
            return this;
        }

        @Required
        public SportMatch setCp(Image cp) {
            this.cp = cp;
            return this;
        }

        public SportMatch setLauncher(Launcher launcher) {
            this.launcher = Optional.<Launcher>ofNullable(launcher);
            return this;
        }

        @Required
        public SportMatch setName(String name) {
            this.name = name;
            return this;
        }

        public Optional<List<SportMatchSchedule>> getSchedule() {
            return schedule;
        }

        public Optional<List<SportMatchMedalRank>> getMedalRanks() {
            return medal_ranks;
        }

        @Required
        public Image getCp() {
            return cp;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public String getName() {
            return name;
        }


    }

    /**
     * Wifi line of a hotel summary.
     */
    public static class SmartHotelWifi {


        private Optional<Image> icon = Optional.<Image>empty();
        @Required
        private String wifi;

        public SmartHotelWifi() {
        }

        public SmartHotelWifi(String wifi) {
            this.wifi = wifi;
        }

        public SmartHotelWifi setIcon(Image icon) {
            this.icon = Optional.<Image>ofNullable(icon);
            return this;
        }

        @Required
        public SmartHotelWifi setWifi(String wifi) {
            this.wifi = wifi;
            return this;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        @Required
        public String getWifi() {
            return wifi;
        }
    }

    /**
     * Summary block of a hotel. Content is required, and icon, wifi and base infos are optional.
     * The icon field is declared further down but is still initialised, like every field, before
     * the constructor body runs.
     */
    public static class SmartHotelSummary {


        @Required
        private String content;

        public SmartHotelSummary() {
        }

        public SmartHotelSummary(String content) {
            this.content = content;
        }

        public SmartHotelSummary setIcon(Image icon) {
            this.icon = Optional.<Image>ofNullable(icon);
            return this;
        }

        public SmartHotelSummary setWifi(SmartHotelWifi wifi) {
            this.wifi = Optional.<SmartHotelWifi>ofNullable(wifi);
            return this;
        }

        @Required
        public SmartHotelSummary setContent(String content) {
            this.content = content;
            return this;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public Optional<SmartHotelWifi> getWifi() {
            return wifi;
        }

        private Optional<SmartHotelWifi> wifi = Optional.<SmartHotelWifi>empty();
        @Required
        public String getContent() {
            return content;
        }
        private Optional<List<SmartHotelBaseInfo>> base_infos = Optional.<List<SmartHotelBaseInfo>>empty();
        private Optional<Image> icon = Optional.<Image>empty();

        public Optional<List<SmartHotelBaseInfo>> getBaseInfos() {
            return base_infos;
        }

        public SmartHotelSummary setBaseInfos(List<SmartHotelBaseInfo> baseInfos) {
            this.base_infos = Optional.<List<SmartHotelBaseInfo>>ofNullable(baseInfos);
            return this;
        }
    }

    /**
     * A single hotel facility. Only the name is required.
     */
    public static class SmartHotelFacility {

        public SmartHotelFacility setLocation(FacilityLocation location) {
            this.location = Optional.<FacilityLocation>ofNullable(location);
            return this;
        }

        public SmartHotelFacility setDesc(String desc) {
            this.desc = Optional.<String>ofNullable(desc);
            return this;
        }

        private Optional<Template.Image> image = Optional.<Image>empty();
        private Optional<FacilityLocation> location = Optional.<FacilityLocation>empty();
        private Optional<FacilityTime> time = Optional.<FacilityTime>empty();
        private Optional<String> desc = Optional.<String>empty();
        @Required
        private String name;

        public SmartHotelFacility() {
        }

        public SmartHotelFacility(String name) {
            this.name = name;
        }

        public SmartHotelFacility setImage(Image image) {
            this.image = Optional.<Image>ofNullable(image);
            return this;
        }


        public SmartHotelFacility setTime(FacilityTime time) {
            this.time = Optional.<FacilityTime>ofNullable(time);
            return this;
        }

        @Required
        public SmartHotelFacility setName(String name) {
            this.name = name;
            return this;
        }

        public Optional<Image> getImage() {
            return image;
        }

        public Optional<FacilityLocation> getLocation() {
            return location;
        }

        public Optional<FacilityTime> getTime() {
            return time;
        }

        public Optional<String> getDesc() {
            return desc;
        }

        @Required
        public String getName() {
            return name;
        }
    }

    /**
     * Icon-and-text line. The text is required.
     */
    public static class SmartHotelBaseInfo {

        public SmartHotelBaseInfo(String text) {
            this.text = text;
        }

        @Required
        private String text;
        private Optional<Image> icon = Optional.<Image>empty();

        public SmartHotelBaseInfo() {
        }

        public SmartHotelBaseInfo setIcon(Image icon) {
            this.icon = Optional.<Image>ofNullable(icon);
            return this;
        }

        @Required
        public SmartHotelBaseInfo setText(String text) {
            this.text = text;
            return this;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        @Required
        public String getText() {
            return text;
        }
    }

    /**
     * Every field is optional, so a bare new SmartHotel() is complete as far as this class goes.
     * Summary and category remain readable and writable but are deprecated; base infos exist both
     * here and on the summary.
     */
    public static class SmartHotel {

        private Optional<String> name = Optional.<String>empty();
        private Optional<Image> image = Optional.<Image>empty();
        @Deprecated
        private Optional<SmartHotelSummary> summary = Optional.<SmartHotelSummary>empty();
        private Optional<List<SmartHotelFacility>> facilities = Optional.<List<SmartHotelFacility>>empty();
        @Deprecated
        private Optional<SmartHotelCategory> category = Optional.<SmartHotelCategory>empty();
        private Optional<List<SmartHotelBaseInfo>> base_infos = Optional.<List<SmartHotelBaseInfo>>empty();

        public SmartHotel setName(String name) {
            this.name = Optional.<String>ofNullable(name);
            return this;
        }

        public SmartHotel setImage(Image image) {
            this.image = Optional.<Image>ofNullable(image);
            return this;
        }

        @Deprecated
        public SmartHotel setSummary(SmartHotelSummary summary) {
            this.summary = Optional.<SmartHotelSummary>ofNullable(summary);
            return this;
        }

        public SmartHotel setFacilities(List<SmartHotelFacility> facilities) {
            this.facilities = Optional.<List<SmartHotelFacility>>ofNullable(facilities);
            return this;
        }

        @Deprecated
        public SmartHotel setCategory(SmartHotelCategory category) {
            this.category = Optional.<SmartHotelCategory>ofNullable(category);
            return this;
        }

        public Optional<String> getName() {
            return name;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Deprecated
        public Optional<SmartHotelSummary> getSummary() {
            return summary;
        }

        public Optional<List<SmartHotelFacility>> getFacilities() {
            return facilities;
        }

        @Deprecated
        public Optional<SmartHotelCategory> getCategory() {
            return category;
        }

        public Optional<List<SmartHotelBaseInfo>> getBaseInfos() {
            return base_infos;
        }

        public SmartHotel setBaseInfos(List<SmartHotelBaseInfo> baseInfos) {
            this.base_infos = Optional.<List<SmartHotelBaseInfo>>ofNullable(baseInfos);
            return this;
        }
    }

    /**
     * Payload identified by the SmartHotels name. The hotel list is required and is held by
     * reference.
     */
    @NamespaceName(name = "SmartHotels", namespace = "Template")
    public static class SmartHotels implements InstructionPayload {

        public SmartHotels(List<SmartHotel> hotels) {
            this.hotels = hotels;
        }
        @Required
        private List<SmartHotel> hotels;

        @Required
        public SmartHotels setHotels(List<SmartHotel> hotels) {
            this.hotels = hotels;
            return this;
        }

        public SmartHotels() {
        }

        @Required
        public List<SmartHotel> getHotels() {
            return hotels;
        }
    }

    /**
     * Payload identified by the SmartCapsule name. Only the type is required.
     */
    @NamespaceName(name = "SmartCapsule", namespace = "Template")
    public static class SmartCapsule implements InstructionPayload {

        /**
         * Preferred only by calls that pass an int. A null literal or an Integer binds to the
         * Integer overload. Boxing means this one never passes null.
         */
        @Deprecated
        public SmartCapsule setTime(int time) {
            this.time = Optional.ofNullable(time);
            return this;
        }

        /**
         * Use this overload. A null argument is passed to ofNullable, which gives an absent time.
         */
        public SmartCapsule setTime( Integer time) {
            this.time = Optional.<Integer>ofNullable(time);
            return this;
        }

        public SmartCapsule setMessage(String message) {
            this.message = Optional.<String>ofNullable(message);
            return this;
        }

        @Required
        public SmartCapsule setType(SmartCapsuleType type) {
            this.type = type;
            return this;
        }

        private Optional<String> message = Optional.<String>empty();
        private Optional<Integer> time = Optional.<Integer>empty();
        private Optional<Scene.SceneType> scene = Optional.<Scene.SceneType>empty();
        @Required
        private SmartCapsuleType type;

        public SmartCapsule() {
        }

        public SmartCapsule(SmartCapsuleType type) {
            this.type = type;
        }

        public SmartCapsule setScene(Scene.SceneType scene) {
            this.scene = Optional.<Scene.SceneType>ofNullable(scene);
            return this;
        }

        public Optional<String> getMessage() {
            return message;
        }

        @Required
        public SmartCapsuleType getType() {
            return type;
        }

        public Optional<Integer> getTime() {
            return time;
        }

        public Optional<Scene.SceneType> getScene() {
            return scene;
        }
    }
    /**
     * Payload identified by the SingleButton name. The button is required. The skill icon, style
     * type and dark icon are optional.
     */
    @NamespaceName(name = "SingleButton", namespace = "Template")
    public static class SingleButton implements InstructionPayload {

        @Required
        public SingleButton setButton(Button button) {
            this.button = button;
            return this;
        }

        @Required
        private Button button;
        private Optional<Image> skill_icon = Optional.<Image>empty();
        private Optional<SingleButtonStyleType> type = Optional.<SingleButtonStyleType>empty();
        private Optional<Image> dark_icon = Optional.<Image>empty();

        public SingleButton() {
        }

        public SingleButton(Button button) {
            this.button = button;
        }

        public SingleButton setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.<Image>ofNullable(skillIcon);
            return this;
        }

        /**
         * An absent type is distinct from DEFAULT; whatever reads it decides how to treat absence.
         */
        public SingleButton setType(SingleButtonStyleType type) {
            this.type = Optional.<SingleButtonStyleType>ofNullable(type);
            return this;
        }

        @Required
        public Button getButton() {
            return button;
        }

        public SingleButton setDarkIcon(Image darkIcon) {
            this.dark_icon = Optional.<Image>ofNullable(darkIcon);
            return this;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<SingleButtonStyleType> getType() {
            return type;
        }

        public Optional<Image> getDarkIcon() {
            return dark_icon;
        }
    }
    /**
     * Payload identified by the ShowOneCard name. It carries only the required display type.
     */
    @NamespaceName(name = "ShowOneCard", namespace = "Template")
    public static class ShowOneCard implements InstructionPayload {


        @Required
        private ShowOneCardType display_type;

        public ShowOneCard(ShowOneCardType displayType) {
            this.display_type = displayType;
        }

        @Required
        public ShowOneCard setDisplayType(ShowOneCardType displayType) {
            this.display_type = displayType;
            return this;
        }

        public ShowOneCard() {
        }

        @Required
        public ShowOneCardType getDisplayType() {
            return display_type;
        }
    }
    /**
     * Payload identified by the ShowLargeLanguageModelRequestCard name. It carries only the
     * required query string.
     */
    @NamespaceName(name = "ShowLargeLanguageModelRequestCard", namespace = "Template")
    public static class ShowLargeLanguageModelRequestCard implements InstructionPayload {

        @Required
        public ShowLargeLanguageModelRequestCard setQuery(String query) {
            this.query = query;
            return this;
        }

        @Required
        private String query;

        public ShowLargeLanguageModelRequestCard() {
        }

        public ShowLargeLanguageModelRequestCard(String query) {
            this.query = query;
        }

        @Required
        public String getQuery() {
            return query;
        }
    }
    /**
     * Payload identified by the ShowImgCard name. Every field is optional, and there is no
     * explicit constructor, so the default one applies.
     */
    @NamespaceName(name = "ShowImgCard", namespace = "Template")
    public static class ShowImgCard implements InstructionPayload {

        /**
         * Use this overload. A null Long is handed to ofNullable, which leaves the creation time
         * absent.
         */
        public ShowImgCard setCreateTime( Long createTime) {
            this.create_time = Optional.<Long>ofNullable(createTime);
            return this;
        }

        /**
         * Deprecated, yet an int or long argument such as setCreateTime(5) lands here. Widening
         * int to long is chosen before boxing, so only a Long or null reaches the other overload.
         */
        @Deprecated
        public ShowImgCard setCreateTime(long createTime) {
            this.create_time = Optional.ofNullable(createTime);
            return this;
        }

        public ShowImgCard setImageUrl(String imageUrl) {
            this.image_url = Optional.<String>ofNullable(imageUrl);
            return this;
        }

        private Optional<String> image_file_id = Optional.<String>empty();
        private Optional<String> image_url = Optional.<String>empty();
        private Optional<Long> create_time = Optional.<Long>empty();
        private Optional<String> foreground_app_name = Optional.<String>empty();

        public ShowImgCard setForegroundAppName(String foregroundAppName) {
            this.foreground_app_name = Optional.<String>ofNullable(foregroundAppName);
            return this;
        }

        public ShowImgCard setImageFileId(String imageFileId) {
            this.image_file_id = Optional.<String>ofNullable(imageFileId);
            return this;
        }

        public Optional<Long> getCreateTime() {
            return create_time;
        }

        public Optional<String> getForegroundAppName() {
            return foreground_app_name;
        }

        public Optional<String> getImageFileId() {
            return image_file_id;
        }

        public Optional<String> getImageUrl() {
            return image_url;
        }
    }
    /**
     * Payload identified by the ShowFlightInfo name. The flight list is required and stored by
     * reference.
     */
    @NamespaceName(name = "ShowFlightInfo", namespace = "Template")
    public static class ShowFlightInfo implements InstructionPayload {


        @Required
        private List<LifeService.FlightInfo> flight_list;

        public ShowFlightInfo(List<LifeService.FlightInfo> flightList) {
            this.flight_list = flightList;
        }

        @Required
        public ShowFlightInfo setFlightList(List<LifeService.FlightInfo> flightList) {
            this.flight_list = flightList;
            return this;
        }

        public ShowFlightInfo() {
        }

        @Required
        public List<LifeService.FlightInfo> getFlightList() {
            return flight_list;
        }
    }

    /**
     * Payload identified by the ShortcutNewUserGuide name. All three fields are required Strings.
     */
    @NamespaceName(name = "ShortcutNewUserGuide", namespace = "Template")
    public static class ShortcutNewUserGuide implements InstructionPayload {


        @Required
        private String skill_id;
        @Required
        private String message;
        @Required
        private String exp_id;

        /**
         * Three String parameters in the order skillId, message, expId. A swap compiles silently.
         */
        public ShortcutNewUserGuide(String skillId, String message, String expId) {
            this.skill_id = skillId;
            this.message = message;
            this.exp_id = expId;
        }

        @Required
        public ShortcutNewUserGuide setExpId(String expId) {
            this.exp_id = expId;
            return this;
        }

        public ShortcutNewUserGuide() {
        }

        @Required
        public ShortcutNewUserGuide setMessage(String message) {
            this.message = message;
            return this;
        }

        @Required
        public ShortcutNewUserGuide setSkillId(String skillId) {
            this.skill_id = skillId;
            return this;
        }

        @Required
        public String getExpId() {
            return exp_id;
        }

        @Required
        public String getMessage() {
            return message;
        }

        @Required
        public String getSkillId() {
            return skill_id;
        }
    }

  /**
   * The Jackson default marks UNKNOWN as the fallback for unrecognised names, but only when the
   * mapper enables reading unknown enum values as the default. Each id is set separately from the
   * ordinal. For example, UNKNOWN has ordinal 0 but id -1, and OPERATE_DEVICE has ordinal 1 but id
   * 0. Do not use ordinal() where the id is meant.
   */
  public enum ScenarioActionType {
    @JsonEnumDefaultValue UNKNOWN(-1), OPERATE_DEVICE(0), PHONE_INFORM(1), SOUNDBOX_INFORM(2), DELAY(3);

    private int id;

    ScenarioActionType(int id) {
      this.id = id;
    }

    /**
     * Returns the explicit id, not the ordinal. UNKNOWN returns -1, and the known actions return 0
     * to 3 in declaration order.
     */
    public int getId() {
      return id;
    }
  }

  /**
   * Same pattern as ScenarioActionType. UNKNOWN (id -1) is the Jackson fallback, and the known
   * triggers use ids 0 to 2.
   */
  public enum ScenarioTriggerType {
    @JsonEnumDefaultValue UNKNOWN(-1), TIMER(0), DEVICE_OPERATE(1), ENV_STATUS(2);

    private int id;

    ScenarioTriggerType(int id) {
      this.id = id;
    }

    /**
     * Returns the explicit id, not the ordinal. For example, TIMER has ordinal 1 but id 0.
     */
    public int getId() {
      return id;
    }
  }

  /**
   * shop_info is required but never checked, so the no-arg constructor leaves it null until
   * setShopInfo is called.
   */
  public static class ShopRecommendationItem {

    private Optional<Button> button = Optional.empty();

    private Optional<Launcher> launcher = Optional.empty();

    @Required
    private ShopInfo shop_info;

    public ShopRecommendationItem() {
    }

    public ShopRecommendationItem(ShopInfo shop_info) {
      this.shop_info = shop_info;
    }

    public Optional<Button> getButton() {
      return button;
    }

    public Optional<Launcher> getLauncher() {
      return launcher;
    }

    @Required
    public ShopInfo getShopInfo() {
      return shop_info;
    }

    public ShopRecommendationItem setButton(Button button) {
      this.button = Optional.ofNullable(button);
      return this;
    }

    public ShopRecommendationItem setLauncher(Launcher launcher) {
      this.launcher = Optional.ofNullable(launcher);
      return this;
    }

    @Required
    public ShopRecommendationItem setShopInfo(ShopInfo shop_info) {
      this.shop_info = shop_info;
      return this;
    }
  }

  /**
   * Every field except name is wrapped in Optional and starts empty. The open and score fields
   * have both primitive and boxed setters.
   */
  public static class ShopInfo {

    private Optional<String> tag = Optional.empty();

    private Optional<String> coupon = Optional.empty();

    private Optional<String> distance = Optional.empty();

    private Optional<String> average_price = Optional.empty();

    @Required
    private String name;

    private Optional<String> location = Optional.empty();

    private Optional<Image> logo = Optional.empty();

    private Optional<Float> score = Optional.empty();

    private Optional<Boolean> open = Optional.empty();

    public ShopInfo() {
    }

    /**
     * The boxed overload is the only way to clear open. Passing null gives an empty Optional.
     */
    public ShopInfo setOpen(Boolean open) {
      this.open = Optional.ofNullable(open);
      return this;
    }

    /**
     * This deprecated primitive overload always stores a present value, because the float is boxed
     * before ofNullable. A literal such as 4.5f resolves here rather than to the Float overload,
     * so callers wanting the non-deprecated path must pass a Float.
     */
    @Deprecated
    public ShopInfo setScore(float score) {
      this.score = Optional.ofNullable(score);
      return this;
    }

    public ShopInfo(String name) {
      this.name = name;
    }

    /**
     * This deprecated primitive overload can never clear the field. setOpen(false) stores
     * Optional.of(false), which is different from empty.
     */
    @Deprecated
    public ShopInfo setOpen(boolean open) {
      this.open = Optional.ofNullable(open);
      return this;
    }

    /**
     * Passing null here empties score. This is the only way to unset it.
     */
    public ShopInfo setScore(Float score) {
      this.score = Optional.ofNullable(score);
      return this;
    }

    public Optional<String> getAveragePrice() {
      return average_price;
    }

    public Optional<String> getCoupon() {
      return coupon;
    }

    public Optional<String> getDistance() {
      return distance;
    }

    public Optional<String> getLocation() {
      return location;
    }

    public Optional<Image> getLogo() {
      return logo;
    }

    @Required
    public String getName() {
      return name;
    }

    public Optional<Float> getScore() {
      return score;
    }

    public Optional<String> getTag() {
      return tag;
    }

    /**
     * Unlike the is* getters of the primitive flags in other classes, this returns an Optional.
     * Empty means open was never set or was cleared, not false.
     */
    public Optional<Boolean> isOpen() {
      return open;
    }

    public ShopInfo setAveragePrice(String average_price) {
      this.average_price = Optional.ofNullable(average_price);
      return this;
    }

    public ShopInfo setCoupon(String coupon) {
      this.coupon = Optional.ofNullable(coupon);
      return this;
    }

    public ShopInfo setDistance(String distance) {
      this.distance = Optional.ofNullable(distance);
      return this;
    }

    public ShopInfo setLocation(String location) {
      this.location = Optional.ofNullable(location);
      return this;
    }

    public ShopInfo setLogo(Image logo) {
      this.logo = Optional.ofNullable(logo);
      return this;
    }

    @Required
    public ShopInfo setName(String name) {
      this.name = name;
      return this;
    }

    public ShopInfo setTag(String tag) {
      this.tag = Optional.ofNullable(tag);
      return this;
    }
  }

  /**
   * room_id is a primitive long, so an instance built with the no-arg constructor reports 0 until
   * setRoomId is called.
   */
  public static class RoomDetail {

    @Required
    private long room_id;

    @Required
    private String room_name;

    private Optional<Image> image = Optional.empty();

    public RoomDetail() {
    }

    public RoomDetail(long room_id, String room_name) {
      this.room_id = room_id;
      this.room_name = room_name;
    }

    public Optional<Image> getImage() {
      return image;
    }

    @Required
    public long getRoomId() {
      return room_id;
    }

    @Required
    public String getRoomName() {
      return room_name;
    }

    public RoomDetail setImage(Image image) {
      this.image = Optional.ofNullable(image);
      return this;
    }

    @Required
    public RoomDetail setRoomId(long room_id) {
      this.room_id = room_id;
      return this;
    }

    @Required
    public RoomDetail setRoomName(String room_name) {
      this.room_name = room_name;
      return this;
    }
  }

  /**
   * text is required, while colour, background colour and html are independent optional strings.
   * No relationship between text and html is enforced.
   */
  public static class RichText {

    private Optional<String> bg_color = Optional.empty();

    private Optional<String> color = Optional.empty();

    private Optional<String> html = Optional.empty();

    @Required
    private String text;

    public RichText() {
    }

    public RichText(String text) {
      this.text = text;
    }

    public Optional<String> getBgColor() {
      return bg_color;
    }

    public Optional<String> getColor() {
      return color;
    }

    public Optional<String> getHtml() {
      return html;
    }

    @Required
    public String getText() {
      return text;
    }

    public RichText setBgColor(String bg_color) {
      this.bg_color = Optional.ofNullable(bg_color);
      return this;
    }

    public RichText setColor(String color) {
      this.color = Optional.ofNullable(color);
      return this;
    }

    public RichText setHtml(String html) {
      this.html = Optional.ofNullable(html);
      return this;
    }

    @Required
    public RichText setText(String text) {
      this.text = text;
      return this;
    }
  }

  /**
   * scenario_items distinguishes an absent list (empty Optional) from a present but empty list.
   * setScenarioItems(null) gives the former.
   */
  public static class ScenarioInfo {

    @Required
    private Title home_name;

    private Optional<List<ScenarioItem>> scenario_items = Optional.empty();

    public ScenarioInfo() {
    }

    public ScenarioInfo(Title home_name) {
      this.home_name = home_name;
    }

    @Required
    public Title getHomeName() {
      return home_name;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes through it are visible in
     * this object.
     */
    public Optional<List<ScenarioItem>> getScenarioItems() {
      return scenario_items;
    }

    @Required
    public ScenarioInfo setHomeName(Title home_name) {
      this.home_name = home_name;
      return this;
    }

    public ScenarioInfo setScenarioItems(List<ScenarioItem> scenario_items) {
      this.scenario_items = Optional.ofNullable(scenario_items);
      return this;
    }
  }

  /**
   * Every field is optional and there is only the no-arg constructor, so an instance with nothing
   * set is valid as far as this class goes.
   */
  public static class ScenarioItem {

    private Optional<List<ScenarioActionItem>> action_items = Optional.empty();

    private Optional<Launcher> launcher = Optional.empty();

    private Optional<List<ScenarioTriggerItem>> trigger_items = Optional.empty();

    public Optional<List<ScenarioActionItem>> getActionItems() {
      return action_items;
    }

    public Optional<Launcher> getLauncher() {
      return launcher;
    }

    public Optional<List<ScenarioTriggerItem>> getTriggerItems() {
      return trigger_items;
    }

    public ScenarioItem setActionItems(List<ScenarioActionItem> action_items) {
      this.action_items = Optional.ofNullable(action_items);
      return this;
    }

    public ScenarioItem setLauncher(Launcher launcher) {
      this.launcher = Optional.ofNullable(launcher);
      return this;
    }

    public ScenarioItem setTriggerItems(List<ScenarioTriggerItem> trigger_items) {
      this.trigger_items = Optional.ofNullable(trigger_items);
      return this;
    }
  }

  /**
   * trigger_type is an Optional enum, so "not sent" (empty) stays distinct from
   * ScenarioTriggerType.UNKNOWN.
   */
  public static class ScenarioTriggerItem {

    private Optional<Image> image = Optional.empty();

    @Required
    private Title title;

    private Optional<DeviceItem> trigger_device = Optional.empty();

    private Optional<ScenarioTriggerType> trigger_type = Optional.empty();

    public ScenarioTriggerItem() {
    }

    public ScenarioTriggerItem(Title title) {
      this.title = title;
    }

    public Optional<Image> getImage() {
      return image;
    }

    @Required
    public Title getTitle() {
      return title;
    }

    public Optional<DeviceItem> getTriggerDevice() {
      return trigger_device;
    }

    public Optional<ScenarioTriggerType> getTriggerType() {
      return trigger_type;
    }

    public ScenarioTriggerItem setImage(Image image) {
      this.image = Optional.ofNullable(image);
      return this;
    }

    @Required
    public ScenarioTriggerItem setTitle(Title title) {
      this.title = title;
      return this;
    }

    public ScenarioTriggerItem setTriggerDevice(DeviceItem trigger_device) {
      this.trigger_device = Optional.ofNullable(trigger_device);
      return this;
    }

    public ScenarioTriggerItem setTriggerType(ScenarioTriggerType trigger_type) {
      this.trigger_type = Optional.ofNullable(trigger_type);
      return this;
    }
  }

  /**
   * action_type is an Optional enum, so an absent type (empty) stays distinct from
   * ScenarioActionType.UNKNOWN.
   */
  public static class ScenarioActionItem {

    private Optional<ScenarioActionType> action_type = Optional.empty();

    private Optional<Image> image = Optional.empty();

    private Optional<List<DeviceItem>> items = Optional.empty();

    @Required
    private Title title;

    public ScenarioActionItem() {
    }

    public ScenarioActionItem(Title title) {
      this.title = title;
    }

    public Optional<ScenarioActionType> getActionType() {
      return action_type;
    }

    public Optional<Image> getImage() {
      return image;
    }

    public Optional<List<DeviceItem>> getItems() {
      return items;
    }

    @Required
    public Title getTitle() {
      return title;
    }

    public ScenarioActionItem setActionType(ScenarioActionType action_type) {
      this.action_type = Optional.ofNullable(action_type);
      return this;
    }

    public ScenarioActionItem setImage(Image image) {
      this.image = Optional.ofNullable(image);
      return this;
    }

    public ScenarioActionItem setItems(List<DeviceItem> items) {
      this.items = Optional.ofNullable(items);
      return this;
    }

    @Required
    public ScenarioActionItem setTitle(Title title) {
      this.title = title;
      return this;
    }
  }

  /**
   * This is an InstructionPayload whose name and namespace come from the NamespaceName annotation.
   * Renaming the class does not change them.
   */
  @NamespaceName(name = "ShopRecommendation", namespace = "Template")
  public static class ShopRecommendation implements InstructionPayload {

    private Optional<CustomBackground> background = Optional.empty();

    private Optional<DisplayCommon> display = Optional.empty();

    /**
     * This required list is stored by reference without a null or empty check.
     */
    @Required
    private List<ShopRecommendationItem> items;

    private Optional<Image> skill_icon = Optional.empty();

    public ShopRecommendation() {
    }

    public ShopRecommendation(List<ShopRecommendationItem> items) {
      this.items = items;
    }

    public Optional<CustomBackground> getBackground() {
      return background;
    }

    public Optional<DisplayCommon> getDisplay() {
      return display;
    }

    @Required
    public List<ShopRecommendationItem> getItems() {
      return items;
    }

    public Optional<Image> getSkillIcon() {
      return skill_icon;
    }

    public ShopRecommendation setBackground(CustomBackground background) {
      this.background = Optional.ofNullable(background);
      return this;
    }

    public ShopRecommendation setDisplay(DisplayCommon display) {
      this.display = Optional.ofNullable(display);
      return this;
    }

    @Required
    public ShopRecommendation setItems(List<ShopRecommendationItem> items) {
      this.items = items;
      return this;
    }

    public ShopRecommendation setSkillIcon(Image skill_icon) {
      this.skill_icon = Optional.ofNullable(skill_icon);
      return this;
    }
  }

  /**
   * instructions is kept as a raw Jackson ArrayNode, not typed objects, so its elements are not
   * validated by this class.
   */
  public static class SceneGroup {

    @Required
    private ArrayNode instructions;

    @Required
    private String name;

    public SceneGroup() {
    }

    public SceneGroup(ArrayNode instructions, String name) {
      this.instructions = instructions;
      this.name = name;
    }

    @Required
    public ArrayNode getInstructions() {
      return instructions;
    }

    @Required
    public String getName() {
      return name;
    }

    @Required
    public SceneGroup setInstructions(ArrayNode instructions) {
      this.instructions = instructions;
      return this;
    }

    @Required
    public SceneGroup setName(String name) {
      this.name = name;
      return this;
    }
  }

  /**
   * Both durations have deprecated int overloads and non-deprecated Integer overloads, following
   * the ShopInfo pattern.
   */
  @NamespaceName(name = "SetDisplayProperty", namespace = "Template")
  public static class SetDisplayProperty implements InstructionPayload {

    private Optional<Integer> duration_in_ms = Optional.empty();

    private Optional<Integer> wakeup_ball_duration = Optional.empty();

    /**
     * An int always yields a present Optional. Only the Integer overload with null can clear
     * duration_in_ms.
     */
    @Deprecated
    public SetDisplayProperty setDurationInMs(int duration_in_ms) {
      this.duration_in_ms = Optional.ofNullable(duration_in_ms);
      return this;
    }

    /**
     * As above, this primitive overload cannot empty wakeup_ball_duration.
     */
    @Deprecated
    public SetDisplayProperty setWakeupBallDuration(int wakeup_ball_duration) {
      this.wakeup_ball_duration = Optional.ofNullable(wakeup_ball_duration);
      return this;
    }

    /**
     * A literal int argument resolves to the deprecated primitive overload. Pass an Integer to
     * reach this one.
     */
    public SetDisplayProperty setDurationInMs(Integer duration_in_ms) {
      this.duration_in_ms = Optional.ofNullable(duration_in_ms);
      return this;
    }

    public SetDisplayProperty setWakeupBallDuration(Integer wakeup_ball_duration) {
      this.wakeup_ball_duration = Optional.ofNullable(wakeup_ball_duration);
      return this;
    }

    public Optional<Integer> getDurationInMs() {
      return duration_in_ms;
    }

    public Optional<Integer> getWakeupBallDuration() {
      return wakeup_ball_duration;
    }
  }

  /**
   * Every field is optional and there is no required field or argument constructor.
   */
  @NamespaceName(name = "ScheduleTaskCard", namespace = "Template")
  public static class ScheduleTaskCard implements InstructionPayload {

    private Optional<String> agent_id = Optional.empty();

    private Optional<String> notification_desc = Optional.empty();

    private Optional<String> notification_title = Optional.empty();

    private Optional<String> push_task_id = Optional.empty();

    public Optional<String> getAgentId() {
      return agent_id;
    }

    public Optional<String> getNotificationDesc() {
      return notification_desc;
    }

    public Optional<String> getNotificationTitle() {
      return notification_title;
    }

    public Optional<String> getPushTaskId() {
      return push_task_id;
    }

    public ScheduleTaskCard setAgentId(String agent_id) {
      this.agent_id = Optional.ofNullable(agent_id);
      return this;
    }

    public ScheduleTaskCard setNotificationDesc(String notification_desc) {
      this.notification_desc = Optional.ofNullable(notification_desc);
      return this;
    }

    public ScheduleTaskCard setNotificationTitle(String notification_title) {
      this.notification_title = Optional.ofNullable(notification_title);
      return this;
    }

    public ScheduleTaskCard setPushTaskId(String push_task_id) {
      this.push_task_id = Optional.ofNullable(push_task_id);
      return this;
    }
  }

  @NamespaceName(name = "Scenes", namespace = "Template")
  public static class Scenes implements InstructionPayload {

    private Optional<DisplayCommon> display = Optional.empty();

    @Required
    private List<SceneGroup> groups;

    private Optional<Image> skill_icon = Optional.empty();

    private Optional<Title> title = Optional.empty();

    public Scenes() {
    }

    public Scenes(List<SceneGroup> groups) {
      this.groups = groups;
    }

    public Optional<DisplayCommon> getDisplay() {
      return display;
    }

    @Required
    public List<SceneGroup> getGroups() {
      return groups;
    }

    public Optional<Image> getSkillIcon() {
      return skill_icon;
    }

    public Optional<Title> getTitle() {
      return title;
    }

    public Scenes setDisplay(DisplayCommon display) {
      this.display = Optional.ofNullable(display);
      return this;
    }

    @Required
    public Scenes setGroups(List<SceneGroup> groups) {
      this.groups = groups;
      return this;
    }

    public Scenes setSkillIcon(Image skill_icon) {
      this.skill_icon = Optional.ofNullable(skill_icon);
      return this;
    }

    public Scenes setTitle(Title title) {
      this.title = Optional.ofNullable(title);
      return this;
    }
  }

  /**
   * bg_stream reuses AudioPlayer.Stream, and both fields are optional and independent.
   */
  @NamespaceName(name = "RichPicture", namespace = "Template")
  public static class RichPicture implements InstructionPayload {

    private Optional<AudioPlayer.Stream> bg_stream = Optional.empty();

    private Optional<Image> image = Optional.empty();

    public Optional<AudioPlayer.Stream> getBgStream() {
      return bg_stream;
    }

    public Optional<Image> getImage() {
      return image;
    }

    public RichPicture setBgStream(AudioPlayer.Stream bg_stream) {
      this.bg_stream = Optional.ofNullable(bg_stream);
      return this;
    }

    public RichPicture setImage(Image image) {
      this.image = Optional.ofNullable(image);
      return this;
    }
  }

  /**
   * Five required primitive flags default to false when the no-arg constructor is used. This is
   * indistinguishable from an explicit false.
   */
  @NamespaceName(name = "ResultOperationInfo", namespace = "Template")
  public static class ResultOperationInfo implements InstructionPayload {

    private Optional<String> file_id = Optional.empty();

    @Required
    private List<String> dislike_reasons;

    @Required
    private boolean is_show_copy_btn;

    private Optional<Boolean> is_show_deep_thinking_btn = Optional.empty();

    @Required
    private boolean is_show_feedback_btn;

    @Required
    private boolean is_show_reanswer_btn;

    @Required
    private boolean is_show_share_btn;

    @Required
    private boolean is_show_tts_play_btn;

    public ResultOperationInfo() {
    }

    /**
     * A primitive argument always stores a present value. Use the Boolean overload with null to
     * clear it.
     */
    @Deprecated
    public ResultOperationInfo setIsShowDeepThinkingBtn(boolean value) {
      this.is_show_deep_thinking_btn = Optional.ofNullable(value);
      return this;
    }

    public ResultOperationInfo setIsShowDeepThinkingBtn(Boolean value) {
      this.is_show_deep_thinking_btn = Optional.ofNullable(value);
      return this;
    }

    /**
     * The parameter order (reanswer, feedback, share, copy, tts_play, reasons) differs from the
     * field declaration order. The five booleans have the same type, so swapped arguments compile
     * silently. file_id and is_show_deep_thinking_btn are not set here and stay empty.
     */
    public ResultOperationInfo(
        boolean is_show_reanswer_btn, boolean is_show_feedback_btn, boolean is_show_share_btn,
        boolean is_show_copy_btn, boolean is_show_tts_play_btn, List<String> dislike_reasons) {
      this.is_show_reanswer_btn = is_show_reanswer_btn;
      this.is_show_feedback_btn = is_show_feedback_btn;
      this.is_show_share_btn = is_show_share_btn;
      this.is_show_copy_btn = is_show_copy_btn;
      this.is_show_tts_play_btn = is_show_tts_play_btn;
      this.dislike_reasons = dislike_reasons;
    }

    /**
     * Returns the stored list reference, and this may be null when the no-arg constructor was used
     * and no setter followed.
     */
    @Required
    public List<String> getDislikeReasons() {
      return dislike_reasons;
    }

    public Optional<String> getFileId() {
      return file_id;
    }

    @Required
    public boolean isShowCopyBtn() {
      return is_show_copy_btn;
    }

    public Optional<Boolean> isShowDeepThinkingBtn() {
      return is_show_deep_thinking_btn;
    }

    @Required
    public boolean isShowFeedbackBtn() {
      return is_show_feedback_btn;
    }

    @Required
    public boolean isShowReanswerBtn() {
      return is_show_reanswer_btn;
    }

    @Required
    public boolean isShowShareBtn() {
      return is_show_share_btn;
    }

    @Required
    public boolean isShowTtsPlayBtn() {
      return is_show_tts_play_btn;
    }

    @Required
    public ResultOperationInfo setDislikeReasons(List<String> dislike_reasons) {
      this.dislike_reasons = dislike_reasons;
      return this;
    }

    public ResultOperationInfo setFileId(String file_id) {
      this.file_id = Optional.ofNullable(file_id);
      return this;
    }

    @Required
    public ResultOperationInfo setIsShowCopyBtn(boolean is_show_copy_btn) {
      this.is_show_copy_btn = is_show_copy_btn;
      return this;
    }

    @Required
    public ResultOperationInfo setIsShowFeedbackBtn(boolean is_show_feedback_btn) {
      this.is_show_feedback_btn = is_show_feedback_btn;
      return this;
    }

    @Required
    public ResultOperationInfo setIsShowReanswerBtn(boolean is_show_reanswer_btn) {
      this.is_show_reanswer_btn = is_show_reanswer_btn;
      return this;
    }

    @Required
    public ResultOperationInfo setIsShowShareBtn(boolean is_show_share_btn) {
      this.is_show_share_btn = is_show_share_btn;
      return this;
    }

    @Required
    public ResultOperationInfo setIsShowTtsPlayBtn(boolean is_show_tts_play_btn) {
      this.is_show_tts_play_btn = is_show_tts_play_btn;
      return this;
    }
  }

  /**
   * description and numbers are required. Neither is checked, and numbers is stored by reference.
   */
  @NamespaceName(name = "RestrictDriving", namespace = "Template")
  public static class RestrictDriving implements InstructionPayload {

    private Optional<String> date = Optional.empty();

    @Required
    private String description;

    private Optional<Launcher> launcher = Optional.empty();

    @Required
    private List<Integer> numbers;

    private Optional<Image> skill_icon = Optional.empty();

    /**
     * week_day uses Common.Weekday, while date is a free-form optional String. Nothing keeps the
     * two consistent.
     */
    private Optional<Common.Weekday> week_day = Optional.empty();

    public RestrictDriving() {
    }

    public RestrictDriving(String description, List<Integer> numbers) {
      this.description = description;
      this.numbers = numbers;
    }

    public Optional<String> getDate() {
      return date;
    }

    @Required
    public String getDescription() {
      return description;
    }

    public Optional<Launcher> getLauncher() {
      return launcher;
    }

    @Required
    public List<Integer> getNumbers() {
      return numbers;
    }

    public Optional<Image> getSkillIcon() {
      return skill_icon;
    }

    public Optional<Common.Weekday> getWeekDay() {
      return week_day;
    }

    public RestrictDriving setDate(String date) {
      this.date = Optional.ofNullable(date);
      return this;
    }

    @Required
    public RestrictDriving setDescription(String description) {
      this.description = description;
      return this;
    }

    public RestrictDriving setLauncher(Launcher launcher) {
      this.launcher = Optional.ofNullable(launcher);
      return this;
    }

    @Required
    public RestrictDriving setNumbers(List<Integer> numbers) {
      this.numbers = numbers;
      return this;
    }

    public RestrictDriving setSkillIcon(Image skill_icon) {
      this.skill_icon = Optional.ofNullable(skill_icon);
      return this;
    }

    public RestrictDriving setWeekDay(Common.Weekday week_day) {
      this.week_day = Optional.ofNullable(week_day);
      return this;
    }
  }

    public enum CardPosition {
        @JsonEnumDefaultValue UNKNOWN(-1),
        TOP(0),
        BOTTOM(1),
        RIGHT(2),
        LEFT(3),
        MIDDLE(4);

        private int id;

        private CardPosition(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum AdditionalCardType {
        /**
         * UNKNOWN is the Jackson fallback for unrecognised names. The -1 id keeps it apart from
         * every real type, whose ids start at 0.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        CARD(0),
        TEXT_RULE(1),
        DYNAMIC_IMPORT_CARD(2);

        private int id;

        private AdditionalCardType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class AppVersion {
        /**
         * Primitive required fields default to 0 under the no-arg constructor. An unset min or
         * latest therefore cannot be told apart from an explicit 0.
         */
        @Required
        private int min;
        @Required
        private int latest;
        private Optional<String> version_name = Optional.empty();

        public AppVersion() {}

        public AppVersion(int min, int latest) {
            this.min = min;
            this.latest = latest;
        }

        @Required
        public int getMin() {
            return min;
        }

        @Required
        public int getLatest() {
            return latest;
        }

        public Optional<String> getVersionName() {
            return version_name;
        }

        @Required
        public AppVersion setMin(int min) {
            this.min = min;
            return this;
        }

        @Required
        public AppVersion setLatest(int latest) {
            this.latest = latest;
            return this;
        }

        public AppVersion setVersionName(String versionName) {
            this.version_name = Optional.ofNullable(versionName);
            return this;
        }
    }

    /**
     * Every field is optional and there is no required data, so an empty instance is allowed.
     */
    public static class ResourceItem {
        private Optional<String> name = Optional.empty();
        private Optional<String> url = Optional.empty();
        private Optional<String> id = Optional.empty();
        private Optional<Boolean> is_vip = Optional.empty();
        private Optional<String> meta_id = Optional.empty();
        private Optional<Video.ThirdPartyContentProvider> third_cp = Optional.empty();
        private Optional<String> display_corner_image = Optional.empty();

        public Optional<String> getName() {
            return name;
        }

        public Optional<String> getUrl() {
            return url;
        }

        public Optional<String> getId() {
            return id;
        }

        @Deprecated
        public ResourceItem setIsVip(boolean isVip) {
            this.is_vip = Optional.ofNullable(isVip);
            return this;
        }

        /**
         * A null argument goes through ofNullable, which is the way to clear is_vip again.
         */
        public ResourceItem setIsVip(Boolean isVip) {
            this.is_vip = Optional.ofNullable(isVip);
            return this;
        }

        public Optional<Boolean> isVip() {
            return is_vip;
        }

        public Optional<String> getMetaId() {
            return meta_id;
        }

        public Optional<Video.ThirdPartyContentProvider> getThirdCp() {
            return third_cp;
        }

        public Optional<String> getDisplayCornerImage() {
            return display_corner_image;
        }

        public ResourceItem setName(String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public ResourceItem setUrl(String url) {
            this.url = Optional.ofNullable(url);
            return this;
        }

        /**
         * Wraps with ofNullable, so null is accepted. The return gives this for chaining.
         */
        public ResourceItem setId(String id) {
            this.id = Optional.ofNullable(id);
            return this;

        }

        public ResourceItem setMetaId(String metaId) {
            this.meta_id = Optional.ofNullable(metaId);
            return this;

        }

        public ResourceItem setThirdCp(Video.ThirdPartyContentProvider thirdCp) {
            this.third_cp = Optional.ofNullable(thirdCp);
            return this;

        }

        public ResourceItem setDisplayCornerImage(String displayCornerImage) {
            this.display_corner_image = Optional.ofNullable(displayCornerImage);
            return this;

        }
    }

    /**
     * UNKNOWN carries -1 so it never collides with a real type id.
     */
    public enum QabotParagraphType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        /**
         * PARAGRAPH keeps id 0 regardless of where the constant sits in the list.
         */
        PARAGRAPH(0), // 正常段落展示
        PARAGRAPH_TURN(1); // 翻页阅读

        private int id;

        private QabotParagraphType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class QabotParagraphs {
        private Optional<String> head = Optional.empty();
        @Required
        private QabotParagraphType type;
        /**
         * The caller's list is stored as is, not copied. Changes made to it after this call are
         * visible through getParagraphs.
         */
        @Required
        private List<QabotParagraph> paragraphs;
        private Optional<String> tail = Optional.empty();

        public QabotParagraphs() {}

        public QabotParagraphs(QabotParagraphType type, List<QabotParagraph> paragraphs) {
            this.type = type;
            this.paragraphs = paragraphs;
        }

        public Optional<String> getHead() {
            return head;
        }

        @Required
        public QabotParagraphType getType() {
            return type;
        }

        @Required
        public List<QabotParagraph> getParagraphs() {
            return paragraphs;
        }

        public Optional<String> getTail() {
            return tail;
        }

        public QabotParagraphs setHead(String head) {
            this.head = Optional.ofNullable(head);
            return this;
        }

        @Required
        public QabotParagraphs setType(QabotParagraphType type) {
            this.type = type;
            return this;
        }

        @Required
        public QabotParagraphs setParagraphs(List<QabotParagraph> paragraphs) {
            this.paragraphs = paragraphs;
            return this;
        }

        public QabotParagraphs setTail(String tail) {
            this.tail = Optional.ofNullable(tail);
            return this;
        }
    }

    public static class QabotParagraph {
        /**
         * Required title, held directly and not in an Optional.
         */
        @Required
        private Template.Title title;
        private Optional<Template.Image> image = Optional.empty();
        /**
         * Stored by reference and not wrapped, so a null list stays null here.
         */
        @Required
        private List<String> content;

        public QabotParagraph() {}

        /**
         * Sets the two required fields. image stays empty.
         */
        public QabotParagraph(Title title, List<String> content) {
            this.title = title;
            this.content = content;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public List<String> getContent() {
            return content;
        }

        @Required
        public QabotParagraph setTitle(Title title) {
            this.title = title;
            return this;
        }

        public QabotParagraph setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        @Required
        public QabotParagraph setContent(List<String> content) {
            this.content = content;
            return this;
        }
    }

    /**
     * Ids are fixed per constant. The existing comments separate VIDEO (non-GIF) from GIF_VIDEO.
     */
    public enum QuestionAnswerMediaType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        STATIC_PIC(0), // 静态图
        DYNAMIC_PIC(1), // 动态图
        VIDEO(2), // 视频非gif
        GIF_VIDEO(3); // gif

        private int id;

        private QuestionAnswerMediaType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class QuestionAnswerVideoInfo {
        /**
         * cover and url are required but not wrapped. They stay null unless set by the constructor
         * or the setters.
         */
        @Required
        private Image cover;
        @Required
        private String url;
        private Optional<String> md5 = Optional.empty();
        private Optional<Integer> duration_in_ms = Optional.empty();
        private Optional<Title> title = Optional.empty();
        /**
         * Empty by default. The setter takes an Image named image and stores it here.
         */
        private Optional<Image> pause_icon = Optional.empty();

        public QuestionAnswerVideoInfo() {}

        public QuestionAnswerVideoInfo(Image cover, String url) {
            this.cover = cover;
            this.url = url;
        }

        @Required
        public Image getCover() {
            return cover;
        }

        @Required
        public String getUrl() {
            return url;
        }

        public Optional<String> getMd5() {
            return md5;
        }

        @Deprecated
        public QuestionAnswerVideoInfo setDurationInMs(int durationInMs) {
            this.duration_in_ms = Optional.ofNullable(durationInMs);
            return this;
        }

        public QuestionAnswerVideoInfo setDurationInMs(Integer durationInMs) {
            this.duration_in_ms = Optional.ofNullable(durationInMs);
            return this;
        }

        public Optional<Integer> getDurationInMs() {
            return duration_in_ms;
        }

        public Optional<Title> getTitle() {
            return title;
        }

        @Required
        public QuestionAnswerVideoInfo setCover(Image cover) {
            this.cover = cover;
            return this;
        }

        @Required
        public QuestionAnswerVideoInfo setUrl(String url) {
            this.url = url;
            return this;
        }

        public QuestionAnswerVideoInfo setMd5(String md5) {
            this.md5 = Optional.ofNullable(md5);
            return this;
        }

        public QuestionAnswerVideoInfo setTitle(Title title) {
            this.title = Optional.ofNullable(title);
            return this;
        }

        public Optional<Image> getPauseIcon() {
            return pause_icon;
        }

        /**
         * Writes pause_icon, not any other image field, despite the parameter name.
         */
        public QuestionAnswerVideoInfo setPauseIcon(Image image) {
            this.pause_icon = Optional.ofNullable(image);
            return this;
        }
    }

    @NamespaceName(name = "QuestionAnswer", namespace = "Template")
    public static class QuestionAnswer implements InstructionPayload {
        private Optional<Image> image = Optional.empty();
        @Required
        private Title title;
        @Required
        private String text;
        private Optional<String> tips = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<Button> button = Optional.empty();
        @Required
        private QuestionAnswerMediaType media_type;
        private Optional<QuestionAnswerVideoInfo> video_info = Optional.empty();
        private Optional<String> device_name = Optional.empty();

        public QuestionAnswer() {}

        /**
         * Fills the three required fields. All optional parts stay empty.
         */
        public QuestionAnswer(Title title, String text, QuestionAnswerMediaType mediaType) {
            this.title = title;
            this.text = text;
            this.media_type = mediaType;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public String getText() {
            return text;
        }

        public Optional<String> getTips() {
            return tips;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Button> getButton() {
            return button;
        }

        @Required
        public QuestionAnswerMediaType getMediaType() {
            return media_type;
        }

        public Optional<QuestionAnswerVideoInfo> getVideoInfo() {
            return video_info;
        }

        public Optional<String> getDeviceName() {
            return device_name;
        }

        public QuestionAnswer setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        @Required
        public QuestionAnswer setTitle(Title title) {
            this.title = title;
            return this;
        }

        @Required
        public QuestionAnswer setText(String text) {
            this.text = text;
            return this;
        }

        public QuestionAnswer setTips(String tips) {
            this.tips = Optional.ofNullable(tips);
            return this;
        }

        public QuestionAnswer setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.ofNullable(skillIcon);
            return this;
        }

        public QuestionAnswer setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public QuestionAnswer setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public QuestionAnswer setButton(Button button) {
            this.button = Optional.ofNullable(button);
            return this;
        }

        /**
         * A null media type is stored as null; no fallback to UNKNOWN happens here.
         */
        @Required
        public QuestionAnswer setMediaType(QuestionAnswerMediaType mediaType) {
            this.media_type = mediaType;
            return this;
        }

        public QuestionAnswer setVideoInfo(QuestionAnswerVideoInfo videoInfo) {
            this.video_info = Optional.ofNullable(videoInfo);
            return this;
        }

        public QuestionAnswer setDeviceName(String deviceName) {
            this.device_name = Optional.ofNullable(deviceName);
            return this;
        }
    }

    /**
     * Instruction payload with only text required. Every display flag starts empty.
     */
    @NamespaceName(name = "Query", namespace = "Template")
    public static class Query implements InstructionPayload {
        @Required
        private String text;
        private Optional<String> text_info = Optional.empty();
        private Optional<Boolean> not_display_in_float = Optional.empty();
        private Optional<Boolean> not_display_in_full = Optional.empty();
        /**
         * The list is held by reference inside the Optional.
         */
        private Optional<List<String>> image_ids = Optional.empty();
        /**
         * Uses the same enum as card display control. Absent means no status was sent, which is
         * different from UNKNOWN.
         */
        private Optional<TemplateCardControlStatus> not_show_template_card = Optional.empty();

        public Query() {}

        /**
         * The constructor sets only text.
         */
        public Query(String text) {
            this.text = text;
        }

        @Required
        public String getText() {
            return text;
        }

        public Optional<String> getTextInfo() {
            return text_info;
        }

        @Required
        public Query setText(String text) {
            this.text = text;
            return this;
        }

        public Query setTextInfo(String textInfo) {
            this.text_info = Optional.ofNullable(textInfo);
            return this;
        }

        /**
         * Boxing makes the flag always present. Only the Boolean overload below can store an
         * absent value.
         */
        @Deprecated
        public Query setNotDisplayInFull(boolean notDisplayInFull) {
            this.not_display_in_full = Optional.ofNullable(notDisplayInFull);
            return this;
        }

        /**
         * Boxing makes the flag always present. Pass a Boolean to be able to leave it unset.
         */
        @Deprecated
        public Query setNotDisplayInFloat(boolean notDisplayInFloat) {
            this.not_display_in_float = Optional.ofNullable(notDisplayInFloat);
            return this;
        }

        public Query setNotDisplayInFull(Boolean notDisplayInFull) {
            this.not_display_in_full = Optional.ofNullable(notDisplayInFull);
            return this;
        }

        public Query setNotDisplayInFloat(Boolean notDisplayInFloat) {
            this.not_display_in_float = Optional.ofNullable(notDisplayInFloat);
            return this;
        }


        /**
         * Returns the Optional itself, not a boolean. Callers must handle the absent case, which
         * means the flag was never set.
         */
        public Optional<Boolean> isNotDisplayInFull() {
            return not_display_in_full;
        }


        public Optional<Boolean> isNotDisplayInFloat() {
            return not_display_in_float;
        }

        public Optional<List<String>> getImageIds() {
            return image_ids;
        }

        public Query setImageIds(List<String> imageIds) {
            this.image_ids = Optional.ofNullable(imageIds);
            return this;
        }

        public Optional<TemplateCardControlStatus> getNotShowTemplateCard() {
            return not_show_template_card;
        }

        public Query setNotShowTemplateCard(TemplateCardControlStatus notShowTemplateCard) {
            this.not_show_template_card = Optional.ofNullable(notShowTemplateCard);
            return this;
        }
    }

    /**
     * Both query and message are required. reason is optional and starts empty.
     */
    @NamespaceName(name = "RepeatQuery", namespace = "Template")
    public static class RepeatQuery implements InstructionPayload {
        @Required
        private String query;
        @Required
        private String message;
        private Optional<String> reason = Optional.empty();

        public RepeatQuery() {}

        public RepeatQuery(String query, String message) {
            this.query = query;
            this.message = message;
        }

        @Required
        public String getQuery() {
            return query;
        }

        @Required
        public String getMessage() {
            return message;
        }

        public Optional<String> getReason() {
            return reason;
        }

        @Required
        public RepeatQuery setQuery(String query) {
            this.query = query;
            return this;
        }

        @Required
        public RepeatQuery setMessage(String message) {
            this.message = message;
            return this;
        }

        public RepeatQuery setReason(String reason) {
            this.reason = Optional.ofNullable(reason);
            return this;
        }
    }

    /**
     * Instruction payload where param and param_type are required and the card placement fields
     * are optional.
     */
    @NamespaceName(name = "RefreshFrontendPage", namespace = "Template")
    public static class RefreshFrontendPage implements InstructionPayload {
        private Optional<AdditionalCardType> type = Optional.empty();
        private Optional<CardPosition> position = Optional.empty();
        private Optional<String> id = Optional.empty();
        /**
         * Raw JSON tree held by reference. Later changes to the caller's node show up in this
         * payload.
         */
        @Required
        private ObjectNode param;
        /**
         * Required string set alongside param by the two-argument constructor. It starts null with
         * the no-arg constructor.
         */
        @Required
        private String param_type;

        public RefreshFrontendPage() {}

        /**
         * Sets only the two required fields; type, position and id stay empty.
         */
        public RefreshFrontendPage(ObjectNode param, String paramType) {
            this.param = param;
            this.param_type = paramType;
        }

        public Optional<AdditionalCardType> getType() {
            return type;
        }

        public Optional<CardPosition> getPosition() {
            return position;
        }

        public Optional<String> getId() {
            return id;
        }

        @Required
        public ObjectNode getParam() {
            return param;
        }

        @Required
        public String getParamType() {
            return param_type;
        }

        public RefreshFrontendPage setType(AdditionalCardType type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * A null position leaves the field wrapped by ofNullable instead of throwing.
         */
        public RefreshFrontendPage setPosition(CardPosition position) {
            this.position = Optional.ofNullable(position);
            return this;
        }

        public RefreshFrontendPage setId(String id) {
            this.id = Optional.ofNullable(id);
            return this;
        }

        @Required
        public RefreshFrontendPage setParam(ObjectNode param) {
            this.param = param;
            return this;
        }

        @Required
        public RefreshFrontendPage setParamType(String paramType) {
            this.param_type = paramType;
            return this;
        }
    }

    /**
     * The constructor is package-private here, unlike the private ones above. For an enum this
     * makes no difference.
     */
    public enum ResolveWordsType {
        @JsonEnumDefaultValue UNKNOWN(-1),
        DETAILS(0),
        MORE_HOMOPHONES(1), // 多音字
        TARGET(2);

        private int id;

        ResolveWordsType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    @NamespaceName(name = "ResolveWords", namespace = "Template")
    public static class ResolveWords implements EventPayload {
        private Optional<String> id = Optional.empty();
        @Required
        private String words;
        private Optional<ResolveWordsType> type = Optional.empty();
        private Optional<String> property = Optional.empty();

        public ResolveWords() {}

        public ResolveWords(String words) {
            this.words = words;
        }

        public Optional<String> getId() {
            return id;
        }

        @Required
        public String getWords() {
            return words;
        }

        public Optional<ResolveWordsType> getType() {
            return type;
        }

        public Optional<String> getProperty() {
            return property;
        }

        public ResolveWords setId(String id) {
            this.id = Optional.ofNullable(id);
            return this;
        }

        @Required
        public ResolveWords setWords(String words) {
            this.words = words;
            return this;
        }

        public ResolveWords setType(ResolveWordsType type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        public ResolveWords setProperty(String property) {
            this.property = Optional.ofNullable(property);
            return this;
        }
    }

    public static class QuickAppLaunchInfo {
        /**
         * The required fields are filled only by the three-argument constructor or the setters.
         */
        @Required
        private String pkg_name;
        private Optional<CustomBackground> background = Optional.empty();
        /**
         * Primitive int, so an unset size reads as 0 and not as missing.
         */
        @Required
        private int size;
        private Optional<ObjectNode> params = Optional.empty();
        @Required
        private AppVersion version;
        /**
         * Empty by default. setTask(null) keeps it empty.
         */
        private Optional<Task> task = Optional.empty();

        public QuickAppLaunchInfo() {}

        public QuickAppLaunchInfo(String pkgName, int size, AppVersion version) {
            this.pkg_name = pkgName;
            this.size = size;
            this.version = version;
        }

        @Required
        public String getPkgName() {
            return pkg_name;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        @Required
        public int getSize() {
            return size;
        }

        public Optional<ObjectNode> getParams() {
            return params;
        }

        @Required
        public AppVersion getVersion() {
            return version;
        }

        @Required
        public QuickAppLaunchInfo setPkgName(String pkgName) {
            this.pkg_name = pkgName;
            return this;
        }

        public QuickAppLaunchInfo setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        @Required
        public QuickAppLaunchInfo setSize(int size) {
            this.size = size;
            return this;
        }

        public QuickAppLaunchInfo setParams(ObjectNode params) {
            this.params = Optional.ofNullable(params);
            return this;
        }

        @Required
        public QuickAppLaunchInfo setVersion(AppVersion version) {
            this.version = version;
            return this;
        }

        public Optional<Task> getTask() {
            return task;
        }

        public QuickAppLaunchInfo setTask(Task task) {
            this.task = Optional.ofNullable(task);
            return this;
        }
    }

    @NamespaceName(name = "ResearchResultCard", namespace = "Template")
    public static class ResearchResultCard implements InstructionPayload {
        private Optional<Long> complete_expend = Optional.empty();
        private Optional<Integer> remain_times = Optional.empty();
        private Optional<String> query = Optional.empty();
        private Optional<String> status_url_suffix = Optional.empty();
        private Optional<String> notification_title = Optional.empty();
        private Optional<String> notification_desc = Optional.empty();
        private Optional<Boolean> hit_cache = Optional.empty();
        private Optional<Boolean> has_web_url = Optional.empty();

        /**
         * The long is autoboxed, so complete_expend is always present after this call. The Long
         * overload below is the one that accepts null.
         */
        @Deprecated
        public ResearchResultCard setCompleteExpend(long completeExpend) {
            this.complete_expend = Optional.ofNullable(completeExpend);
            return this;
        }

        public ResearchResultCard setCompleteExpend(Long completeExpend) {
            this.complete_expend = Optional.ofNullable(completeExpend);
            return this;
        }

        public Optional<Long> getCompleteExpend() {
            return complete_expend;
        }

        /**
         * The primitive overload always stores a present value, even for 0. A remain_times of 0
         * therefore differs from "not sent".
         */
        @Deprecated
        public ResearchResultCard setRemainTimes(int remainTimes) {
            this.remain_times = Optional.ofNullable(remainTimes);
            return this;
        }

        public ResearchResultCard setRemainTimes(Integer remainTimes) {
            this.remain_times = Optional.ofNullable(remainTimes);
            return this;
        }

        public Optional<Integer> getRemainTimes() {
            return remain_times;
        }

        public Optional<String> getQuery() {
            return query;
        }

        public ResearchResultCard setQuery(String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }

        public Optional<String> getStatusUrlSuffix() {
            return status_url_suffix;
        }

        public ResearchResultCard setStatusUrlSuffix(String statusUrlSuffix) {
            this.status_url_suffix = Optional.ofNullable(statusUrlSuffix);
            return this;
        }

        public Optional<String> getNotificationTitle() {
            return notification_title;
        }

        public ResearchResultCard setNotificationTitle(String notificationTitle) {
            this.notification_title = Optional.ofNullable(notificationTitle);
            return this;
        }

        public Optional<String> getNotificationDesc() {
            return notification_desc;
        }

        public ResearchResultCard setNotificationDesc(String notificationDesc) {
            this.notification_desc = Optional.ofNullable(notificationDesc);
            return this;
        }

        /**
         * Boxing a primitive boolean cannot give null, so hit_cache becomes present, and false
         * counts as an explicit value.
         */
        @Deprecated
        public ResearchResultCard setHitCache(boolean hitCache) {
            this.hit_cache = Optional.ofNullable(hitCache);
            return this;
        }

        public ResearchResultCard setHitCache(Boolean hitCache) {
            this.hit_cache = Optional.ofNullable(hitCache);
            return this;
        }

        public Optional<Boolean> isHitCache() {
            return hit_cache;
        }

        /**
         * Same rule as setHitCache: the primitive form always marks has_web_url present.
         */
        @Deprecated
        public ResearchResultCard setHasWebUrl(boolean hasWebUrl) {
            this.has_web_url = Optional.ofNullable(hasWebUrl);
            return this;
        }

        public ResearchResultCard setHasWebUrl(Boolean hasWebUrl) {
            this.has_web_url = Optional.ofNullable(hasWebUrl);
            return this;
        }

        public Optional<Boolean> isHasWebUrl() {
            return has_web_url;
        }
    }

    /**
     * UNKNOWN (-1) is the deserialisation fallback. UNDETERMINED (2) is a real value with its own
     * id.
     */
    public enum TemplateCardControlStatus {
        @JsonEnumDefaultValue UNKNOWN(-1),
        DISPLAY(0), // 显示模板卡片
        NOT_DISPLAY(1), // 不显示模板卡片
        /**
         * UNDETERMINED is a distinct state from UNKNOWN.
         */
        UNDETERMINED(2);

        private int id;

        TemplateCardControlStatus(int id) {
            this.id = id;
        }

        /**
         * Returns the fixed id, not ordinal(). For example, NOT_DISPLAY gives 1 here while its
         * ordinal is 2.
         */
        public int getId() {
            return this.id;
        }
    }

    public enum QabotType {
        /**
         * Unrecognised names fall back to UNKNOWN when Jackson's read-enums-using-default-value
         * feature is turned on; its id of -1 lies outside the ids used by real types.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        WIKI(0),
        PARAGRAPH(1);

        /**
         * The numeric id is separate from the ordinal: UNKNOWN is declared first but has id -1, so
         * ordinal() and getId() differ by one.
         */
        private int id;

        QabotType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum QabotImageType {
        /**
         * Unrecognised names map to UNKNOWN when the default-value feature is enabled, with id -1
         * set apart from the real image types.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SMALL(0),
        FULL(1);

        private int id;

        QabotImageType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Registered as the Qabot payload in the Template namespace; the name pair identifies this
     * payload type, so changing it changes what the payload is matched against.
     */
    @NamespaceName(name = "Qabot", namespace = "Template")
    public static class Qabot implements InstructionPayload {
        /**
         * Title and type must be set, either through the two-argument constructor or the setters,
         * before the payload is complete; the no-argument constructor leaves both null.
         */
        @Required private Title title;
        @Required private QabotType type;
        private Optional<String> text = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<QabotParagraphs> paragraphs = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        /**
         * An absent list and an empty list are different states: passing null stores empty, while
         * an empty list is kept as a present value.
         */
        private Optional<List<AbstractItem>> abstracts = Optional.empty();
        private Optional<VideoSnapshot> videoSnapshot = Optional.empty();
        private Optional<ClickAlbum> images = Optional.empty();
        /**
         * Stored apart from images, so an image type can be present with no album and the other
         * way round.
         */
        private Optional<QabotImageType> image_type = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();

        public Qabot() {}

        public Qabot(QabotType type, Title title) {
            this.type = type;
            this.title = title;
        }

        public Optional<List<AbstractItem>> getAbstracts() {
            return abstracts;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<QabotImageType> getImageType() {
            return image_type;
        }

        public Optional<ClickAlbum> getImages() {
            return images;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<QabotParagraphs> getParagraphs() {
            return paragraphs;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<String> getText() {
            return text;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public QabotType getType() {
            return type;
        }

        public Optional<VideoSnapshot> getVideoSnapshot() {
            return videoSnapshot;
        }

        public Qabot setAbstracts(List<AbstractItem> abstracts) {
            this.abstracts = Optional.ofNullable(abstracts);
            return this;
        }

        public Qabot setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public Qabot setImageType(QabotImageType imageType) {
            this.image_type = Optional.ofNullable(imageType);
            return this;
        }

        public Qabot setImages(ClickAlbum images) {
            this.images = Optional.ofNullable(images);
            return this;
        }

        public Qabot setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public Qabot setParagraphs(QabotParagraphs paragraphs) {
            this.paragraphs = Optional.ofNullable(paragraphs);
            return this;
        }

        public Qabot setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.ofNullable(skillIcon);
            return this;
        }

        public Qabot setText(String text) {
            this.text = Optional.ofNullable(text);
            return this;
        }

        @Required
        public Qabot setTitle(Title title) {
            this.title = title;
            return this;
        }

        @Required
        public Qabot setType(QabotType type) {
            this.type = type;
            return this;
        }

        public Qabot setVideoSnapshot(VideoSnapshot videoSnapshot) {
            this.videoSnapshot = Optional.ofNullable(videoSnapshot);
            return this;
        }
    }

    /**
     * Registered as the QabotLists payload in the Template namespace.
     */
    @NamespaceName(name = "QabotLists", namespace = "Template")
    public static class QabotLists implements InstructionPayload {
        @Required private Title title;
        private Optional<Image> skill_icon = Optional.empty();
        /**
         * Required list stored by reference, so later changes the caller makes to it show up in
         * this payload.
         */
        @Required private List<ListsItem> items;
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<Integer> max_row_num = Optional.empty();

        public QabotLists() {}

        public QabotLists(Title title, List<ListsItem> items) {
            this.title = title;
            this.items = items;
        }

        /**
         * The primitive int is boxed before wrapping, so this overload always stores a present
         * value; pass a null Integer to the Integer overload to clear the field.
         */
        @Deprecated public QabotLists setMaxRowNum(int maxRowNum) {
            this.max_row_num = Optional.ofNullable(maxRowNum);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public List<ListsItem> getItems() {
            return items;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Integer> getMaxRowNum() {
            return max_row_num;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public QabotLists setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        @Required
        public QabotLists setItems(List<ListsItem> items) {
            this.items = items;
            return this;
        }

        public QabotLists setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public QabotLists setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.ofNullable(skillIcon);
            return this;
        }

        @Required
        public QabotLists setTitle(Title title) {
            this.title = title;
            return this;
        }

        /**
         * Accepts null and stores Optional.empty(), which is the only way to clear the maximum row
         * number after it has been set.
         */
        public QabotLists setMaxRowNum(Integer maxRowNum) {
            this.max_row_num = Optional.ofNullable(maxRowNum);
            return this;
        }
    }

    public static class PredictRate {
        @Required private double home_win;
        @Required private double away_win;
        private Optional<Double> draw = Optional.empty();

        public PredictRate() {}

        public PredictRate(double homeWin, double awayWin) {
            this.home_win = homeWin;
            this.away_win = awayWin;
        }

        @Required
        public double getAwayWin() {
            return away_win;
        }

        public Optional<Double> getDraw() {
            return draw;
        }

        @Required
        public double getHomeWin() {
            return home_win;
        }

        @Required
        public PredictRate setAwayWin(double awayWin) {
            this.away_win = awayWin;
            return this;
        }

        /**
         * The primitive double is boxed, so draw always becomes present here; the Double overload
         * is the one that can reset it to empty with null.
         */
        @Deprecated public PredictRate setDraw(double draw) {
            this.draw = Optional.ofNullable(draw);
            return this;
        }

        @Required
        public PredictRate setHomeWin(double homeWin) {
            this.home_win = homeWin;
            return this;
        }

        /**
         * A null argument leaves draw empty, which lets a two-way prediction carry only home and
         * away rates.
         */
        public PredictRate setDraw(Double draw) {
            this.draw = Optional.ofNullable(draw);
            return this;
        }
    }

    /**
     * Registered as the ProductGuide payload in the Template namespace; all four fields are
     * required and none have defaults.
     */
    @NamespaceName(name = "ProductGuide", namespace = "Template")
    public static class ProductGuide implements InstructionPayload {

        @Required private String name;
        @Required private String content;
        @Required private Image image;
        @Required private Button intent;

        public ProductGuide() {}

        public ProductGuide(String name, String content, Image image, Button intent) {
            this.name = name;
            this.content = content;
            this.image = image;
            this.intent = intent;
        }

        @Required
        public String getContent() {
            return content;
        }

        @Required
        public Image getImage() {
            return image;
        }

        @Required
        public Button getIntent() {
            return intent;
        }

        @Required
        public String getName() {
            return name;
        }

        @Required
        public ProductGuide setContent(String content) {
            this.content = content;
            return this;
        }

        @Required
        public ProductGuide setImage(Image image) {
            this.image = image;
            return this;
        }

        @Required
        public ProductGuide setIntent(Button intent) {
            this.intent = intent;
            return this;
        }

        @Required
        public ProductGuide setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Registered as the PlayerRecord payload; data, player and skill icon are required, while the
     * rest default to empty.
     */
    @NamespaceName(name = "PlayerRecord", namespace = "Template")
    public static class PlayerRecord implements InstructionPayload {
        @Required private List<Common.PropItem> data;
        @Required private Player player;
        @Required private Image skill_icon;

        private Optional<MatchSchedule> recent_match = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();

        public PlayerRecord() {}

        public PlayerRecord(Player player, List<Common.PropItem> data, Image skillIcon) {
            this.player = player;
            this.data = data;
            this.skill_icon = skillIcon;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        @Required
        public List<Common.PropItem> getData() {
            return data;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public Player getPlayer() {
            return player;
        }

        public Optional<MatchSchedule> getRecentMatch() {
            return recent_match;
        }

        @Required
        public Image getSkillIcon() {
            return this.skill_icon;
        }

        public PlayerRecord setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        @Required
        public PlayerRecord setData(List<Common.PropItem> data) {
            this.data = data;
            return this;
        }

        public PlayerRecord setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        @Required
        public PlayerRecord setPlayer(Player player) {
            this.player = player;
            return this;
        }

        public PlayerRecord setRecentMatch(MatchSchedule recent) {
            this.recent_match = Optional.ofNullable(recent);
            return this;
        }

        @Required
        public PlayerRecord setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }
    }

    public static class Player {
        @Required private String name;

        private Optional<String> introduction = Optional.empty();
        private Optional<Image> photo = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();

        public Player() {}

        public Player(String name) {
            this.name = name;
        }

        public Optional<String> getIntroduction() {
            return introduction;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<Image> getPhoto() {
            return photo;
        }

        public Player setIntroduction(String introduction) {
            this.introduction = Optional.ofNullable(introduction);
            return this;
        }

        public Player setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Player setName(String name) {
            this.name = name;
            return this;
        }

        public Player setPhoto(Image photo) {
            this.photo = Optional.ofNullable(photo);
            return this;
        }
    }

    public static class PlayTTSItem {
        /**
         * The only required field; title, summary, cover and texts may all stay empty.
         */
        @Required private String album_id;

        private Optional<Title> title = Optional.empty();
        private Optional<String> summary = Optional.empty();
        private Optional<Image> cover = Optional.empty();
        private Optional<List<TTSTextItem>> texts = Optional.empty();

        public PlayTTSItem() {}

        public PlayTTSItem(String albumId) {
            this.album_id = albumId;
        }

        @Required
        public String getAlbumId() {
            return album_id;
        }

        public Optional<Image> getCover() {
            return cover;
        }

        public Optional<String> getSummary() {
            return summary;
        }

        public Optional<List<TTSTextItem>> getTexts() {
            return texts;
        }

        public Optional<Title> getTitle() {
            return title;
        }

        @Required
        public PlayTTSItem setAlbumId(String albumId) {
            this.album_id = albumId;
            return this;
        }

        public PlayTTSItem setCover(Image cover) {
            this.cover = Optional.ofNullable(cover);
            return this;
        }

        public PlayTTSItem setSummary(String summary) {
            this.summary = Optional.ofNullable(summary);
            return this;
        }

        public PlayTTSItem setTexts(List<TTSTextItem> texts) {
            this.texts = Optional.ofNullable(texts);
            return this;
        }

        public PlayTTSItem setTitle(Title title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * Registered as the PlayTTS payload in the Template namespace; items and the skill icon must
     * be set.
     */
    @NamespaceName(name = "PlayTTS", namespace = "Template")
    public static class PlayTTS implements InstructionPayload {
        @Required private List<PlayTTSItem> items;
        @Required private Image skill_icon;

        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();

        public PlayTTS() {}

        public PlayTTS(List<PlayTTSItem> items, Image skillIcon) {
            this.items = items;
            this.skill_icon = skillIcon;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public List<PlayTTSItem> getItems() {
            return items;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public PlayTTS setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public PlayTTS setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        @Required
        public PlayTTS setItems(List<PlayTTSItem> items) {
            this.items = items;
            return this;
        }

        @Required
        public PlayTTS setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }
    }

    public static class PlayInfoItemProvider {
        @Required private String name;

        private Optional<Image> logo = Optional.empty();

        public PlayInfoItemProvider() {}

        public PlayInfoItemProvider(String name) {
            this.name = name;
        }

        public Optional<Image> getLogo() {
            return logo;
        }

        @Required
        public String getName() {
            return name;
        }

        public PlayInfoItemProvider setLogo(Image logo) {
            this.logo = Optional.ofNullable(logo);
            return this;
        }

        @Required
        public PlayInfoItemProvider setName(String name) {
            this.name = name;
            return this;
        }
    }

    public static class PlayInfoItem {
        @Required private String audio_id;
        @Required private Title title;
        /**
         * Required list of control names, stored as given and never copied or checked here.
         */
        @Required private List<String> controls;

        private Optional<String> text = Optional.empty();
        private Optional<Image> cover = Optional.empty();
        private Optional<Integer> duration_in_ms = Optional.empty();
        private Optional<PlayInfoItemProvider> provider = Optional.empty();
        /**
         * Superseded by mv_stream; both can be set at once and are not kept in step.
         */
        @Deprecated private Optional<String> mv_id = Optional.empty();
        private Optional<String> lyric_uri = Optional.empty();
        private Optional<Boolean> is_vip = Optional.empty();
        private Optional<Common.AudioType> audio_type = Optional.empty();
        private Optional<AudioPlayer.Stream> mv_stream = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<Boolean> payment = Optional.empty();

        public PlayInfoItem() {}

        /**
         * The second argument is stored as the controls list; the name suggests previous and next
         * entries, but any strings are accepted unchanged.
         */
        public PlayInfoItem(String audioId, List<String> prevNextControls, Title title) {
            this.audio_id = audioId;
            this.controls = prevNextControls;
            this.title = title;
        }

        /**
         * Boxing an int never yields null, so this overload always stores a present duration; use
         * the Integer overload to clear it.
         */
        @Deprecated public PlayInfoItem setDurationInMs(int durationInMs) {
            this.duration_in_ms = Optional.ofNullable(durationInMs);
            return this;
        }

        /**
         * Three states are kept: empty when null is passed, present true, or present false.
         */
        public PlayInfoItem setIsVip(Boolean isVip) {
            this.is_vip = Optional.ofNullable(isVip);
            return this;
        }

        /**
         * Null leaves payment empty, so readers can tell "not stated" apart from an explicit
         * false.
         */
        public PlayInfoItem setPayment(Boolean payment) {
            this.payment = Optional.ofNullable(payment);
            return this;
        }

        /**
         * Null clears the duration to Optional.empty(); a value is taken as milliseconds, so 90
         * seconds is passed as 90000.
         */
        public PlayInfoItem setDurationInMs(Integer durationInMs) {
            this.duration_in_ms = Optional.ofNullable(durationInMs);
            return this;
        }

        /**
         * The primitive overload always marks the VIP flag present, even for false; only the
         * Boolean overload with null makes it absent again.
         */
        @Deprecated public PlayInfoItem setIsVip(boolean isVip) {
            this.is_vip = Optional.ofNullable(isVip);
            return this;
        }

        /**
         * As with the VIP flag, false still counts as a present value here, unlike a null Boolean,
         * which leaves payment empty.
         */
        @Deprecated public PlayInfoItem setPayment(boolean payment) {
            this.payment = Optional.ofNullable(payment);
            return this;
        }

        @Required
        public String getAudioId() {
            return audio_id;
        }

        public Optional<Common.AudioType> getAudioType() {
            return audio_type;
        }

        @Required
        public List<String> getControls() {
            return controls;
        }

        public Optional<Image> getCover() {
            return cover;
        }

        public Optional<Integer> getDurationInMs() {
            return duration_in_ms;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<String> getLyricUri() {
            return lyric_uri;
        }

        @Deprecated public Optional<String> getMvId() {
            return mv_id;
        }

        public Optional<AudioPlayer.Stream> getMvStream() {
            return mv_stream;
        }

        public Optional<PlayInfoItemProvider> getProvider() {
            return provider;
        }

        public Optional<String> getText() {
            return text;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public Optional<Boolean> isPayment() {
            return payment;
        }

        public Optional<Boolean> isVip() {
            return is_vip;
        }

        @Required
        public PlayInfoItem setAudioId(String audioId) {
            this.audio_id = audioId;
            return this;
        }

        public PlayInfoItem setAudioType(Common.AudioType audioType) {
            this.audio_type = Optional.ofNullable(audioType);
            return this;
        }

        @Required
        public PlayInfoItem setControls(List<String> controls) {
            this.controls = controls;
            return this;
        }

        public PlayInfoItem setCover(Image cover) {
            this.cover = Optional.ofNullable(cover);
            return this;
        }

        public PlayInfoItem setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public PlayInfoItem setLyricUri(String lyricUri) {
            this.lyric_uri = Optional.ofNullable(lyricUri);
            return this;
        }

        @Deprecated public PlayInfoItem setMvId(String mvId) {
            this.mv_id = Optional.ofNullable(mvId);
            return this;
        }

        public PlayInfoItem setMvStream(AudioPlayer.Stream mvStream) {
            this.mv_stream = Optional.ofNullable(mvStream);
            return this;
        }

        public PlayInfoItem setProvider(PlayInfoItemProvider provider) {
            this.provider = Optional.ofNullable(provider);
            return this;
        }

        public PlayInfoItem setText(String text) {
            this.text = Optional.ofNullable(text);
            return this;
        }

        @Required
        public PlayInfoItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Both the title and the launcher are required. The no-argument constructor leaves them null
     * until the setters are called.
     */
    public static class MoreLink {
        @Required
        private Title title;
        @Required
        private Launcher launcher;

        public MoreLink() {
        }

        public MoreLink(Title title2, Launcher launcher2) {
            this.title = title2;
            this.launcher = launcher2;
        }

        @Required
        public Launcher getLauncher() {
            return this.launcher;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        @Required
        public MoreLink setLauncher(Launcher launcher2) {
            this.launcher = launcher2;
            return this;
        }

        @Required
        public MoreLink setTitle(Title title2) {
            this.title = title2;
            return this;
        }
    }

    /**
     * meta_id is optional. name, id and avatar are required and are set together by the
     * three-argument constructor.
     */
    public static class Cineaste {
        private Optional<String> meta_id = Optional.empty();
        @Required
        private String name;
        @Required
        private String id;
        @Required
        private Image avatar;

        public Cineaste() {
        }

        public Cineaste(String name2, String id2, Image avatar2) {
            this.name = name2;
            this.id = id2;
            this.avatar = avatar2;
        }

        @Required
        public Image getAvatar() {
            return this.avatar;
        }

        @Required
        public String getId() {
            return this.id;
        }

        public Optional<String> getMetaId() {
            return this.meta_id;
        }

        @Required
        public String getName() {
            return this.name;
        }

        @Required
        public Cineaste setAvatar(Image avatar2) {
            this.avatar = avatar2;
            return this;
        }

        @Required
        public Cineaste setId(String id2) {
            this.id = id2;
            return this;
        }

        public Cineaste setMetaId(String meta_id2) {
            this.meta_id = Optional.ofNullable(meta_id2);
            return this;
        }

        @Required
        public Cineaste setName(String name2) {
            this.name = name2;
            return this;
        }
    }

    /**
     * Both fields start empty. A getter on a fresh instance returns Optional.empty(), never null.
     */
    public static class DisplayControl {
        private Optional<Integer> duration = Optional.empty();
        private Optional<DisplayControlType> type = Optional.empty();

        /**
         * The primitive overload boxes its argument, so Optional.ofNullable always yields a
         * present value here. Only the Integer overload can clear the duration by passing null.
         */
        @Deprecated
        public DisplayControl setDuration(int duration2) {
            this.duration = Optional.ofNullable(duration2);
            return this;
        }

        /**
         * Passing null leaves the duration empty, and the field is then reported as absent rather
         * than as zero.
         */
        public DisplayControl setDuration(Integer duration2) {
            this.duration = Optional.ofNullable(duration2);
            return this;
        }

        public Optional<Integer> getDuration() {
            return this.duration;
        }

        public Optional<DisplayControlType> getType() {
            return this.type;
        }

        public DisplayControl setType(DisplayControlType type2) {
            this.type = Optional.ofNullable(type2);
            return this;
        }
    }

    @NamespaceName(name = "PersonSearchList", namespace = "Template")
    public static class PersonSearchList implements InstructionPayload {
        @Required
        private List<Cineaste> cineastes;
        @Required
        private SearchHitLevel hit_level;
        /**
         * A long count that is kept separately from cineastes.size(). Nothing here checks that the
         * two agree.
         */
        @Required
        private long hits;

        public PersonSearchList() {
        }

        /**
         * The argument order is hit_level, then hits, then cineastes. It differs from the order in
         * which the fields are declared.
         */
        public PersonSearchList(SearchHitLevel hit_level2, long hits2, List<Cineaste> cineastes2) {
            this.hit_level = hit_level2;
            this.hits = hits2;
            this.cineastes = cineastes2;
        }

        /**
         * Returns the stored list itself, so changes made by the caller show up in this payload.
         */
        @Required
        public List<Cineaste> getCineastes() {
            return this.cineastes;
        }

        @Required
        public SearchHitLevel getHitLevel() {
            return this.hit_level;
        }

        @Required
        public long getHits() {
            return this.hits;
        }

        @Required
        public PersonSearchList setCineastes(List<Cineaste> cineastes2) {
            this.cineastes = cineastes2;
            return this;
        }

        @Required
        public PersonSearchList setHitLevel(SearchHitLevel hit_level2) {
            this.hit_level = hit_level2;
            return this;
        }

        @Required
        public PersonSearchList setHits(long hits2) {
            this.hits = hits2;
            return this;
        }
    }

    /**
     * A plain key and value pair in which both strings are required.
     */
    public static class PersonMeta {
        @Required
        private String meta_key;
        @Required
        private String meta_value;

        public PersonMeta() {
        }

        public PersonMeta(String meta_key2, String meta_value2) {
            this.meta_key = meta_key2;
            this.meta_value = meta_value2;
        }

        @Required
        public String getMetaKey() {
            return this.meta_key;
        }

        @Required
        public String getMetaValue() {
            return this.meta_value;
        }

        @Required
        public PersonMeta setMetaKey(String meta_key2) {
            this.meta_key = meta_key2;
            return this;
        }

        @Required
        public PersonMeta setMetaValue(String meta_value2) {
            this.meta_value = meta_value2;
            return this;
        }
    }

    @NamespaceName(name = "PersonDisambiguation", namespace = "Template")
    public static class PersonDisambiguation implements InstructionPayload {
        /**
         * An int count, unlike the long hits in PersonSearchList. The two counts can hold
         * different ranges.
         */
        @Required
        private int hits;
        @Required
        private List<CineasteWithTag> candidates;

        public PersonDisambiguation() {
        }

        public PersonDisambiguation(int hits2, List<CineasteWithTag> candidates2) {
            this.hits = hits2;
            this.candidates = candidates2;
        }

        @Required
        public List<CineasteWithTag> getCandidates() {
            return this.candidates;
        }

        @Required
        public int getHits() {
            return this.hits;
        }

        @Required
        public PersonDisambiguation setCandidates(List<CineasteWithTag> candidates2) {
            this.candidates = candidates2;
            return this;
        }

        @Required
        public PersonDisambiguation setHits(int hits2) {
            this.hits = hits2;
            return this;
        }
    }

    /**
     * Wraps a single required Cineaste.
     */
    @NamespaceName(name = "PersonDetail", namespace = "Template")
    public static class PersonDetail implements InstructionPayload {
        @Required
        private Cineaste cineaste;

        public PersonDetail() {
        }

        public PersonDetail(Cineaste cineaste2) {
            this.cineaste = cineaste2;
        }

        @Required
        public Cineaste getCineaste() {
            return this.cineaste;
        }

        @Required
        public PersonDetail setCineaste(Cineaste cineaste2) {
            this.cineaste = cineaste2;
            return this;
        }
    }

    /**
     * name and desc are required. avatar, metas and display start as empty Optionals, and passing
     * null to their setters empties them again.
     */
    @NamespaceName(name = "Person", namespace = "Template")
    public static class Person implements InstructionPayload {
        private Optional<Image> avatar = Optional.empty();
        private Optional<List<PersonMeta>> metas = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        @Required
        private String name;
        @Required
        private String desc;

        public Person() {
        }

        public Person(String name2, String desc2) {
            this.name = name2;
            this.desc = desc2;
        }

        public Optional<Image> getAvatar() {
            return this.avatar;
        }

        @Required
        public String getDesc() {
            return this.desc;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Optional<List<PersonMeta>> getMetas() {
            return this.metas;
        }

        @Required
        public String getName() {
            return this.name;
        }

        public Person setAvatar(Image avatar2) {
            this.avatar = Optional.ofNullable(avatar2);
            return this;
        }

        @Required
        public Person setDesc(String desc2) {
            this.desc = desc2;
            return this;
        }

        public Person setDisplay(DisplayCommon display2) {
            this.display = Optional.ofNullable(display2);
            return this;
        }

        /**
         * The whole list is wrapped in one Optional. A null list makes the field absent, while an
         * empty list stays present but has no entries.
         */
        public Person setMetas(List<PersonMeta> metas2) {
            this.metas = Optional.ofNullable(metas2);
            return this;
        }

        @Required
        public Person setName(String name2) {
            this.name = name2;
            return this;
        }
    }

    public enum PhaseLoadingBusinessScene {
        @JsonEnumDefaultValue UNKNOWN(-1),
        DEEP_DEEPRESEARCH(0);

        /**
         * Numeric code of the scene, fixed per constant when the constant is declared.
         */
        private int id;

        PhaseLoadingBusinessScene(int id2) {
            this.id = id2;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * status_url_suffix and title are required, but the no-argument constructor leaves both null
     * until they are set.
     */
    @NamespaceName(name = "PhaseLoadingCard", namespace = "Template")
    public static class PhaseLoadingCard implements InstructionPayload {
        private Optional<PhaseLoadingBusinessScene> business_scene = Optional.empty();
        private Optional<CardLoadInfo> load_info = Optional.empty();
        @Required
        private String status_url_suffix;
        @Required
        private String title;

        public PhaseLoadingCard() {
        }

        /**
         * The argument order is title, then status_url_suffix.
         */
        public PhaseLoadingCard(String title2, String status_url_suffix2) {
            this.title = title2;
            this.status_url_suffix = status_url_suffix2;
        }

        public Optional<PhaseLoadingBusinessScene> getBusinessScene() {
            return this.business_scene;
        }

        public Optional<CardLoadInfo> getLoadInfo() {
            return this.load_info;
        }

        @Required
        public String getStatusUrlSuffix() {
            return this.status_url_suffix;
        }

        @Required
        public String getTitle() {
            return this.title;
        }

        public PhaseLoadingCard setBusinessScene(PhaseLoadingBusinessScene business_scene2) {
            this.business_scene = Optional.ofNullable(business_scene2);
            return this;
        }

        public PhaseLoadingCard setLoadInfo(CardLoadInfo load_info2) {
            this.load_info = Optional.ofNullable(load_info2);
            return this;
        }

        @Required
        public PhaseLoadingCard setStatusUrlSuffix(String status_url_suffix2) {
            this.status_url_suffix = status_url_suffix2;
            return this;
        }

        @Required
        public PhaseLoadingCard setTitle(String title2) {
            this.title = title2;
            return this;
        }
    }

    /**
     * The only field is optional, so an instance with nothing set is still complete.
     */
    @NamespaceName(name = "PlaceHolder", namespace = "Template")
    public static class PlaceHolder implements InstructionPayload {
        private Optional<String> id = Optional.empty();

        public Optional<String> getId() {
            return this.id;
        }

        public PlaceHolder setId(String id2) {
            this.id = Optional.ofNullable(id2);
            return this;
        }
    }

    /**
     * Both fields start empty. source_device_id can be cleared by passing null to its setter.
     */
    public static class PinAppInfo {
        private Optional<String> source_device_id = Optional.empty();
        private Optional<Integer> target_index = Optional.empty();

        /**
         * The int overload boxes its argument and can never clear the index. A literal such as
         * setTargetIndex(0) picks this deprecated overload, because an exact primitive match wins
         * over boxing.
         */
        @Deprecated
        public PinAppInfo setTargetIndex(int target_index2) {
            this.target_index = Optional.ofNullable(target_index2);
            return this;
        }

        /**
         * Passing null clears the index to an empty Optional. Use this overload when the index may
         * be missing.
         */
        public PinAppInfo setTargetIndex(Integer target_index2) {
            this.target_index = Optional.ofNullable(target_index2);
            return this;
        }

        public Optional<String> getSourceDeviceId() {
            return this.source_device_id;
        }

        public Optional<Integer> getTargetIndex() {
            return this.target_index;
        }

        public PinAppInfo setSourceDeviceId(String source_device_id2) {
            this.source_device_id = Optional.ofNullable(source_device_id2);
            return this;
        }
    }

    public enum PlayInfoType {
        /**
         * Unrecognised names fall back to UNKNOWN when Jackson's
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is on. The ids of the known types are
         * consecutive from 0 to 8, so a new type should take 9.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        JOKE(0),
        POEM(1),
        MUSIC(2),
        STATION(3),
        VOICE_NEWS(4),
        SOUND(5),
        TRANSLATION(6),
        AUDIO_NEWS(7),
        XIAOAI_NEWS(8);

        private int id;

        PlayInfoType(int id2) {
            this.id = id2;
        }

        public int getId() {
            return this.id;
        }
    }

    public enum PlayInfoItemDisplayType {
        /**
         * Fallback for unrecognised display types, with id -1. The known values run from 0 to 3.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        HORIZONTAL(0),
        VERTICAL(1),
        VERTICAL_LESS(2),
        DETAIL_TITLE_CENTER(3);

        private int id;

        PlayInfoItemDisplayType(int id2) {
            this.id = id2;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * items is the only required field. The other ten fields start as empty Optionals.
     */
    @NamespaceName(name = "PlayInfo", namespace = "Template")
    public static class PlayInfo implements InstructionPayload {
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<String> cp = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<DisplayControl> display_control = Optional.empty();
        private Optional<PlayInfoItemDisplayType> display_type = Optional.empty();
        @Required
        private List<PlayInfoItem> items;
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<MoreLink> more_link = Optional.empty();
        private Optional<AudioPlayer.PlayBehavior> play_behavior = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<PlayInfoType> type = Optional.empty();

        public PlayInfo() {
        }

        /**
         * items is stored as given and is not copied.
         */
        public PlayInfo(List<PlayInfoItem> items2) {
            this.items = items2;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<String> getCp() {
            return this.cp;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Optional<DisplayControl> getDisplayControl() {
            return this.display_control;
        }

        public Optional<PlayInfoItemDisplayType> getDisplayType() {
            return this.display_type;
        }

        @Required
        public List<PlayInfoItem> getItems() {
            return this.items;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<MoreLink> getMoreLink() {
            return this.more_link;
        }

        public Optional<AudioPlayer.PlayBehavior> getPlayBehavior() {
            return this.play_behavior;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public Optional<PlayInfoType> getType() {
            return this.type;
        }

        public PlayInfo setBackground(CustomBackground background2) {
            this.background = Optional.ofNullable(background2);
            return this;
        }

        public PlayInfo setCp(String cp2) {
            this.cp = Optional.ofNullable(cp2);
            return this;
        }

        public PlayInfo setDisplay(DisplayCommon display2) {
            this.display = Optional.ofNullable(display2);
            return this;
        }

        public PlayInfo setDisplayControl(DisplayControl display_control2) {
            this.display_control = Optional.ofNullable(display_control2);
            return this;
        }

        public PlayInfo setDisplayType(PlayInfoItemDisplayType display_type2) {
            this.display_type = Optional.ofNullable(display_type2);
            return this;
        }

        @Required
        public PlayInfo setItems(List<PlayInfoItem> items2) {
            this.items = items2;
            return this;
        }

        public PlayInfo setLauncher(Launcher launcher2) {
            this.launcher = Optional.ofNullable(launcher2);
            return this;
        }

        public PlayInfo setMoreLink(MoreLink more_link2) {
            this.more_link = Optional.ofNullable(more_link2);
            return this;
        }

        public PlayInfo setPlayBehavior(AudioPlayer.PlayBehavior play_behavior2) {
            this.play_behavior = Optional.ofNullable(play_behavior2);
            return this;
        }

        public PlayInfo setSkillIcon(Image skill_icon2) {
            this.skill_icon = Optional.ofNullable(skill_icon2);
            return this;
        }

        public PlayInfo setType(PlayInfoType type2) {
            this.type = Optional.ofNullable(type2);
            return this;
        }
    }

    /**
     * All five fields are required. The constructor takes name, id, action, pkg_name, text, which
     * is not the order the fields are declared in.
     */
    public static class PathTarget {
        @Required
        private String action;
        @Required
        private String id;
        @Required
        private String name;
        @Required
        private String pkg_name;
        @Required
        private String text;

        public PathTarget() {
        }

        /**
         * The parameters are five Strings in a row, so swapping two of them still compiles. Keep
         * the argument order name, id, action, pkg_name, text.
         */
        public PathTarget(String name2, String id2, String action2, String pkg_name2, String text2) {
            this.name = name2;
            this.id = id2;
            this.action = action2;
            this.pkg_name = pkg_name2;
            this.text = text2;
        }

        @Required
        public String getAction() {
            return this.action;
        }

        @Required
        public String getId() {
            return this.id;
        }

        @Required
        public String getName() {
            return this.name;
        }

        @Required
        public String getPkgName() {
            return this.pkg_name;
        }

        @Required
        public String getText() {
            return this.text;
        }

        @Required
        public PathTarget setAction(String action2) {
            this.action = action2;
            return this;
        }

        @Required
        public PathTarget setId(String id2) {
            this.id = id2;
            return this;
        }

        @Required
        public PathTarget setName(String name2) {
            this.name = name2;
            return this;
        }

        @Required
        public PathTarget setPkgName(String pkg_name2) {
            this.pkg_name = pkg_name2;
            return this;
        }

        @Required
        public PathTarget setText(String text2) {
            this.text = text2;
            return this;
        }
    }

    /**
     * uri and local_skill_name are required. pkg_name and identifier are optional and start empty.
     */
    public static class PathJumpEventRequestInfo {
        @Required
        private String local_skill_name;
        private Optional<String> pkg_name = Optional.empty();
        @Required
        private String uri;
        private Optional<String> identifier = Optional.empty();

        public PathJumpEventRequestInfo() {
        }

        /**
         * The argument order is uri first, then local_skill_name, which is the reverse of the
         * field declarations.
         */
        public PathJumpEventRequestInfo(String uri2, String local_skill_name2) {
            this.uri = uri2;
            this.local_skill_name = local_skill_name2;
        }

        public Optional<String> getIdentifier() {
            return this.identifier;
        }

        @Required
        public String getLocalSkillName() {
            return this.local_skill_name;
        }

        public Optional<String> getPkgName() {
            return this.pkg_name;
        }

        @Required
        public String getUri() {
            return this.uri;
        }

        public PathJumpEventRequestInfo setIdentifier(String identifier2) {
            this.identifier = Optional.ofNullable(identifier2);
            return this;
        }

        @Required
        public PathJumpEventRequestInfo setLocalSkillName(String local_skill_name2) {
            this.local_skill_name = local_skill_name2;
            return this;
        }

        public PathJumpEventRequestInfo setPkgName(String pkg_name2) {
            this.pkg_name = Optional.ofNullable(pkg_name2);
            return this;
        }

        @Required
        public PathJumpEventRequestInfo setUri(String uri2) {
            this.uri = uri2;
            return this;
        }
    }

    @NamespaceName(name = "PathJump", namespace = "Template")
    public static class PathJump implements InstructionPayload {
        private Optional<String> description = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        @Required
        private List<PathItem> paths;
        /**
         * This field name is camelCase, unlike the snake_case fields around it. Any naming that
         * follows field names will differ for this member.
         */
        private Optional<PathJumpEventRequestInfo> pathJumpEventRequestInfo = Optional.empty();
        @Required
        private PathTarget target;

        public PathJump() {
        }

        /**
         * paths and target are both required. description, launcher and the event request info can
         * be added later through their setters.
         */
        public PathJump(List<PathItem> paths2, PathTarget target2) {
            this.paths = paths2;
            this.target = target2;
        }

        public Optional<String> getDescription() {
            return this.description;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<PathJumpEventRequestInfo> getPathJumpEventRequestInfo() {
            return this.pathJumpEventRequestInfo;
        }

        @Required
        public List<PathItem> getPaths() {
            return this.paths;
        }

        @Required
        public PathTarget getTarget() {
            return this.target;
        }

        public PathJump setDescription(String description2) {
            this.description = Optional.ofNullable(description2);
            return this;
        }

        public PathJump setLauncher(Launcher launcher2) {
            this.launcher = Optional.ofNullable(launcher2);
            return this;
        }

        public PathJump setPathJumpEventRequestInfo(PathJumpEventRequestInfo pathJumpEventRequestInfo2) {
            this.pathJumpEventRequestInfo = Optional.ofNullable(pathJumpEventRequestInfo2);
            return this;
        }

        @Required
        public PathJump setPaths(List<PathItem> paths2) {
            this.paths = paths2;
            return this;
        }

        @Required
        public PathJump setTarget(PathTarget target2) {
            this.target = target2;
            return this;
        }
    }

    /**
     * Only name is required. id and icon stay empty until they are set.
     */
    public static class PathItem {
        @Required
        private String name;
        private Optional<String> id = Optional.empty();
        private Optional<String> icon = Optional.empty();

        public PathItem() {
        }

        public PathItem(String name2) {
            this.name = name2;
        }

        public Optional<String> getIcon() {
            return this.icon;
        }

        public Optional<String> getId() {
            return this.id;
        }

        @Required
        public String getName() {
            return this.name;
        }

        public PathItem setIcon(String icon2) {
            this.icon = Optional.ofNullable(icon2);
            return this;
        }

        public PathItem setId(String id2) {
            this.id = Optional.ofNullable(id2);
            return this;
        }

        @Required
        public PathItem setName(String name2) {
            this.name = name2;
            return this;
        }
    }

    /**
     * instructions holds a raw Jackson ArrayNode that is passed through as it stands. Its elements
     * have no typed structure here.
     */
    @NamespaceName(name = "PassbyFrontEndData", namespace = "Template")
    public static class PassbyFrontEndData implements InstructionPayload {
        private Optional<String> id = Optional.empty();
        @Required
        private ArrayNode instructions;

        public PassbyFrontEndData() {
        }

        public PassbyFrontEndData(ArrayNode instructions2) {
            this.instructions = instructions2;
        }

        public Optional<String> getId() {
            return this.id;
        }

        /**
         * Returns the live node, so changes made to it alter this payload.
         */
        @Required
        public ArrayNode getInstructions() {
            return this.instructions;
        }

        public PassbyFrontEndData setId(String id2) {
            this.id = Optional.ofNullable(id2);
            return this;
        }

        @Required
        public PassbyFrontEndData setInstructions(ArrayNode instructions2) {
            this.instructions = instructions2;
            return this;
        }
    }
    
    public enum QueryType {
        /**
         * UNKNOWN is the Jackson fallback for enum names this build does not know, so a newer
         * sender's value reads as UNKNOWN instead of failing. It needs a constructor id like the
         * others; -1 keeps it apart from the real ids, which start at 0.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SONG_SEARCH(0),
        SONG_RECOMMENDATION(1),
        TAG_SEARCH(2),
        ARTIST_SEARCH(3),
        OTHER(4);

        /**
         * Wire-independent numeric code for each constant. The ids are fixed by hand, so inserting
         * or reordering constants does not change them; keep existing ids stable when adding new
         * ones.
         */
        private int id;

        private QueryType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
    
    public enum ParkingScene {
        /**
         * Same fallback rule as QueryType: unrecognised scene names read as UNKNOWN (-1).
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        MIAI_SOURCE(0),
        MI_CAR_SOURCE(1),
        MI_GLASS(2);

        private int id;

        private ParkingScene(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Provider shown on a music card. The name and logo are required; the launcher is optional.
     */
    public static class AudioProvider {

        private Optional<Launcher> launcher = Optional.empty();
        @Required
        private String name;
        @Required
        private Image logo;

        public AudioProvider() {
        }

        public AudioProvider(String name, Image logo) {
            this.name = name;
            this.logo = logo;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public Image getLogo() {
            return this.logo;
        }

        @Required
        public String getName() {
            return this.name;
        }

        public AudioProvider setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public AudioProvider setLogo(Image logo) {
            this.logo = logo;
            return this;
        }

        @Required
        public AudioProvider setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Music card payload, registered under namespace "Template" with name "Music". Only group is
     * required; the other fields stay empty unless a setter is called with a non-null value.
     */
    @NamespaceName(name = "Music", namespace = "Template")
    public static class Music implements InstructionPayload {

        private Optional<Launcher> launcher = Optional.empty();
        /**
         * The loop mode is kept as a free-form string, not an enum, so any value passes through
         * unchecked here.
         */
        private Optional<String> loop_mode = Optional.empty();
        private Optional<Title> title = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<QueryType> query_type = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<Common.MultiExecutionSequences> secondaries = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<MoreLink> more_link = Optional.empty();
        private Optional<MusicCardDisplayMode> display_card_mode = Optional.empty();
        private Optional<List<MusicTextSegment>> text_segments = Optional.empty();
        /**
         * Required, but the no-arg constructor leaves it null and setGroup accepts null, so
         * nothing in this class enforces the requirement. The list is stored as given, so later
         * changes by the caller show through getGroup.
         */
        @Required
        private List<MusicEntity> group;

        public Music() {
        }

        public Music(List<MusicEntity> group) {
            this.group = group;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        /**
         * Unlike the other getters this returns the field without "this.", but it behaves the same
         * way.
         */
        public Optional<MusicCardDisplayMode> getDisplayCardMode() {
            return display_card_mode;
        }

        @Required
        public List<MusicEntity> getGroup() {
            return this.group;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<String> getLoopMode() {
            return this.loop_mode;
        }

        public Optional<MoreLink> getMoreLink() {
            return more_link;
        }

        public Optional<QueryType> getQueryType() {
            return this.query_type;
        }

        public Optional<Common.MultiExecutionSequences> getSecondaries() {
            return this.secondaries;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<List<MusicTextSegment>> getTextSegments() {
            return text_segments;
        }

        public Optional<Title> getTitle() {
            return this.title;
        }

        public Music setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public Music setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public Music setDisplayCardMode(MusicCardDisplayMode display_card_mode) {
            this.display_card_mode = Optional.ofNullable(display_card_mode);
            return this;
        }

        @Required
        public Music setGroup(List<MusicEntity> group) {
            this.group = group;
            return this;
        }

        public Music setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public Music setLoopMode(String loop_mode) {
            this.loop_mode = Optional.ofNullable(loop_mode);
            return this;
        }

        public Music setMoreLink(MoreLink more_link) {
            this.more_link = Optional.ofNullable(more_link);
            return this;
        }

        public Music setQueryType(QueryType query_type) {
            this.query_type = Optional.ofNullable(query_type);
            return this;
        }

        public Music setSecondaries(Common.MultiExecutionSequences secondaries) {
            this.secondaries = Optional.ofNullable(secondaries);
            return this;
        }

        public Music setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        public Music setTextSegments(List<MusicTextSegment> text_segments) {
            this.text_segments = Optional.ofNullable(text_segments);
            return this;
        }

        public Music setTitle(Title title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * Source entry for a mobile search QA answer. Every field is optional and there is no explicit
     * constructor, so a fresh instance has all fields empty.
     */
    public static class MobileSearchQASourceInfo {
        private Optional<Integer> type = Optional.empty();
        private Optional<String> title = Optional.empty();
        private Optional<String> text = Optional.empty();
        private Optional<List<Image>> image = Optional.empty();
        private Optional<String> source = Optional.empty();
        private Optional<String> date = Optional.empty();
        /**
         * Lists of integer positions. This class does not check their range or order against title
         * or text.
         */
        private Optional<List<Integer>> high_light_title_index = Optional.empty();
        private Optional<List<Integer>> high_light_chunk_index = Optional.empty();
        private Optional<ImageLauncher> jump = Optional.empty();
        private Optional<Image> source_icon = Optional.empty();
        private Optional<List<String>> tags = Optional.empty();
        private Optional<String> package_name = Optional.empty();
        private Optional<String> category = Optional.empty();
        /**
         * Unlike its sibling fields, this field name is camelCase rather than snake_case. Any
         * field-name-based mapping will therefore use "favoriteData" as the key, not
         * "favorite_data".
         */
        private Optional<String> favoriteData = Optional.empty();
        
        public Optional<String> getCategory() {
            return category;
        }
        
        public Optional<String> getDate() {
            return date;
        }
        
        public Optional<String> getFavoriteData() {
            return favoriteData;
        }
        
        public Optional<List<Integer>> getHighLightChunkIndex() {
            return high_light_chunk_index;
        }
        
        public Optional<List<Integer>> getHighLightTitleIndex() {
            return high_light_title_index;
        }
        
        public Optional<List<Image>> getImage() {
            return image;
        }
        
        public Optional<ImageLauncher> getJump() {
            return jump;
        }
        
        public Optional<String> getPackageName() {
            return package_name;
        }
        
        public Optional<String> getSource() {
            return source;
        }
        
        public Optional<Image> getSourceIcon() {
            return source_icon;
        }
        
        public Optional<List<String>> getTags() {
            return tags;
        }
        
        public Optional<String> getText() {
            return text;
        }
        
        public Optional<String> getTitle() {
            return title;
        }
        
        public Optional<Integer> getType() {
            return type;
        }
        
        public MobileSearchQASourceInfo setCategory(String category) {
            this.category = Optional.ofNullable(category);
            return this;
        }
        
        public MobileSearchQASourceInfo setDate(String date) {
            this.date = Optional.ofNullable(date);
            return this;
        }
        
        public MobileSearchQASourceInfo setFavoriteData(String favoriteData) {
            this.favoriteData = Optional.ofNullable(favoriteData);
            return this;
        }
        
        public MobileSearchQASourceInfo setHighLightChunkIndex(List<Integer> high_light_chunk_index) {
            this.high_light_chunk_index = Optional.ofNullable(high_light_chunk_index);
            return this;
        }
        
        public MobileSearchQASourceInfo setHighLightTitleIndex(List<Integer> high_light_title_index) {
            this.high_light_title_index = Optional.ofNullable(high_light_title_index);
            return this;
        }
        
        public MobileSearchQASourceInfo setImage(List<Image> image) {
            this.image = Optional.ofNullable(image);
            return this;
        }
        
        public MobileSearchQASourceInfo setJump(ImageLauncher jump) {
            this.jump = Optional.ofNullable(jump);
            return this;
        }
        
        public MobileSearchQASourceInfo setPackageName(String package_name) {
            this.package_name = Optional.ofNullable(package_name);
            return this;
        }
        
        public MobileSearchQASourceInfo setSource(String source) {
            this.source = Optional.ofNullable(source);
            return this;
        }
        
        public MobileSearchQASourceInfo setSourceIcon(Image source_icon) {
            this.source_icon = Optional.ofNullable(source_icon);
            return this;
        }
        
        public MobileSearchQASourceInfo setTags(List<String> tags) {
            this.tags = Optional.ofNullable(tags);
            return this;
        }
        
        public MobileSearchQASourceInfo setText(String text) {
            this.text = Optional.ofNullable(text);
            return this;
        }
        
        public MobileSearchQASourceInfo setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
        
        /**
         * Deprecated overload kept beside setType(Integer). The int is autoboxed, so this call can
         * never clear the field. Pass a null Integer to the other overload to do that.
         */
        @Deprecated
        public MobileSearchQASourceInfo setType(int type) {
            // ofNullable on a boxed primitive is never empty here.
            this.type = Optional.ofNullable(type);
            return this;
        }
        
        public MobileSearchQASourceInfo setType(Integer type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Card listing several addresses. The list of AutoController.AddressItem is required and
     * stored by reference.
     */
    @NamespaceName(name = "MultiAddressCard", namespace = "Template")
    public static class MultiAddressCard implements InstructionPayload {

        @Required
        private List<AutoController.AddressItem> address;

        public MultiAddressCard() {
        }

        public MultiAddressCard(List<AutoController.AddressItem> address) {
            this.address = address;
        }

        @Required
        public List<AutoController.AddressItem> getAddress() {
            return this.address;
        }

        @Required
        public MultiAddressCard setAddress(List<AutoController.AddressItem> address) {
            this.address = address;
            return this;
        }
    }

    /**
     * Card layout: a single item or a list. UNKNOWN (-1) is the fallback for unrecognised names.
     */
    public enum MusicCardDisplayMode {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SINGLE(0),
        LIST(1);

        private int id;

        private MusicCardDisplayMode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * One group entry of a Music card. All five fields are required. auto_play_len is a primitive
     * int, so an unset value reads as 0, which cannot be told apart from an explicit 0.
     */
    public static class MusicEntity {

        @Required
        private AudioProvider provider;
        @Required
        private int auto_play_len;
        @Required
        private List<AudioInfo> audio_items;
        @Required
        private AppEntity app;
        @Required
        private Image skill_icon;

        public MusicEntity() {
        }

        public MusicEntity(AudioProvider provider, int auto_play_len, List<AudioInfo> audio_items, AppEntity app, Image skill_icon) {
            this.provider = provider;
            this.auto_play_len = auto_play_len;
            this.audio_items = audio_items;
            this.app = app;
            this.skill_icon = skill_icon;
        }

        @Required
        public AppEntity getApp() {
            return this.app;
        }

        @Required
        public List<AudioInfo> getAudioItems() {
            return this.audio_items;
        }

        @Required
        public int getAutoPlayLen() {
            return this.auto_play_len;
        }

        @Required
        public AudioProvider getProvider() {
            return this.provider;
        }

        @Required
        public Image getSkillIcon() {
            return this.skill_icon;
        }

        @Required
        public MusicEntity setApp(AppEntity app) {
            this.app = app;
            return this;
        }

        @Required
        public MusicEntity setAudioItems(List<AudioInfo> audio_items) {
            this.audio_items = audio_items;
            return this;
        }

        @Required
        public MusicEntity setAutoPlayLen(int auto_play_len) {
            this.auto_play_len = auto_play_len;
            return this;
        }

        @Required
        public MusicEntity setProvider(AudioProvider provider) {
            this.provider = provider;
            return this;
        }

        @Required
        public MusicEntity setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }
    }

    /**
     * One row of a MusicInfoListCard. Only rank is required, and as an int it defaults to 0 when
     * unset.
     */
    public static class MusicInfoItem {

        private Optional<String> cover_url = Optional.empty();
        private Optional<String> initial_icon = Optional.empty();
        private Optional<String> title = Optional.empty();
        private Optional<String> sub_title = Optional.empty();
        private Optional<String> mark = Optional.empty();
        private Optional<Boolean> is_playing = Optional.empty();
        private Optional<Integer> duration = Optional.empty();
        /**
         * Raw Jackson array node, stored as given, so its contents are not checked by type here.
         */
        private Optional<ArrayNode> click_operations = Optional.empty();
        @Required
        private int rank;
        
        public MusicInfoItem() {
        }

        public MusicInfoItem(int rank) {
            this.rank = rank;
        }

        public Optional<ArrayNode> getClickOperations() {
            return click_operations;
        }

        public Optional<String> getCoverUrl() {
            return this.cover_url;
        }

        public Optional<Integer> getDuration() {
            return duration;
        }

        public Optional<String> getInitialIcon() {
            return this.initial_icon;
        }

        public Optional<String> getMark() {
            return this.mark;
        }

        @Required
        public int getRank() {
            return this.rank;
        }

        public Optional<String> getSubTitle() {
            return this.sub_title;
        }

        public Optional<String> getTitle() {
            return this.title;
        }
        
        /**
         * This getter uses an "is" prefix instead of "get". A bean-style mapper may therefore name
         * this property differently from the field is_playing.
         */
        public Optional<Boolean> isPlaying() {
            return is_playing;
        }

        public MusicInfoItem setClickOperations(ArrayNode click_operations) {
            this.click_operations = Optional.ofNullable(click_operations);
            return this;
        }

        public MusicInfoItem setCoverUrl(String cover_url) {
            this.cover_url = Optional.ofNullable(cover_url);
            return this;
        }

        public MusicInfoItem setInitialIcon(String initial_icon) {
            this.initial_icon = Optional.ofNullable(initial_icon);
            return this;
        }

        public MusicInfoItem setMark(String mark) {
            this.mark = Optional.ofNullable(mark);
            return this;
        }

        @Required
        public MusicInfoItem setRank(int rank) {
            this.rank = rank;
            return this;
        }

        public MusicInfoItem setSubTitle(String sub_title) {
            this.sub_title = Optional.ofNullable(sub_title);
            return this;
        }

        public MusicInfoItem setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }

        /**
         * Primitive overload. It always stores a value, so it cannot clear the duration; use
         * setDuration(Integer) with null to clear it.
         */
        @Deprecated
        public MusicInfoItem setDuration(int duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }
        
        /**
         * Primitive overload. It always stores a value, so it cannot clear the flag; use
         * setIsPlaying(Boolean) with null to clear it.
         */
        @Deprecated
        public MusicInfoItem setIsPlaying(boolean is_playing) {
            this.is_playing = Optional.ofNullable(is_playing);
            return this;
        }
        
        public MusicInfoItem setDuration(Integer duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }
        
        public MusicInfoItem setIsPlaying(Boolean is_playing) {
            this.is_playing = Optional.ofNullable(is_playing);
            return this;
        }
    }

    /**
     * List card of music rows. The item list is optional, so an absent list (empty) is distinct
     * from an empty list.
     */
    @NamespaceName(name = "MusicInfoListCard", namespace = "Template")
    public static class MusicInfoListCard implements InstructionPayload {

        private Optional<List<MusicInfoItem>> info_items = Optional.empty();

        public Optional<List<MusicInfoItem>> getInfoItems() {
            return this.info_items;
        }

        public MusicInfoListCard setInfoItems(List<MusicInfoItem> info_items) {
            this.info_items = Optional.ofNullable(info_items);
            return this;
        }
    }

    /**
     * Segment kinds for Music text_segments. UNKNOWN (-1) is the fallback for unrecognised names.
     */
    public enum MusicTextSegmentType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TEXT(0),
        ICON(1),
        HIGHLIGHT_LINK(2);

        private int id;

        private MusicTextSegmentType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Piece of card text. The type and text are required; the icon and the click action are
     * optional and independent of the type here.
     */
    public static class MusicTextSegment {

        private Optional<Image> icon = Optional.empty();
        private Optional<Launcher> action = Optional.empty();
        @Required
        private MusicTextSegmentType type;
        @Required
        private String text;

        public MusicTextSegment() {
        }

        public MusicTextSegment(MusicTextSegmentType type, String text) {
            this.type = type;
            this.text = text;
        }

        public Optional<Launcher> getAction() {
            return this.action;
        }

        public Optional<Image> getIcon() {
            return this.icon;
        }

        @Required
        public String getText() {
            return this.text;
        }

        @Required
        public MusicTextSegmentType getType() {
            return this.type;
        }

        public MusicTextSegment setAction(Launcher action) {
            this.action = Optional.ofNullable(action);
            return this;
        }

        public MusicTextSegment setIcon(Image icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        @Required
        public MusicTextSegment setText(String text) {
            this.text = text;
            return this;
        }

        @Required
        public MusicTextSegment setType(MusicTextSegmentType type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Notification content attached to a ParkingCard. All fields are optional.
     */
    public static class NotificationInfo {

        private Optional<Image> img = Optional.empty();
        private Optional<String> title = Optional.empty();
        private Optional<String> sub_title = Optional.empty();
        private Optional<ImageLauncher> jump = Optional.empty();

        public Optional<Image> getImg() {
            return img;
        }

        public Optional<ImageLauncher> getJump() {
            return jump;
        }

        public Optional<String> getSubTitle() {
            return sub_title;
        }

        public Optional<String> getTitle() {
            return title;
        }

        public NotificationInfo setImg(Image img) {
            this.img = Optional.ofNullable(img);
            return this;
        }

        public NotificationInfo setJump(ImageLauncher jump) {
            this.jump = Optional.ofNullable(jump);
            return this;
        }

        public NotificationInfo setSubTitle(String sub_title) {
            this.sub_title = Optional.ofNullable(sub_title);
            return this;
        }

        public NotificationInfo setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * Error texts for three app-launch outcomes. All three are required, so each case must be
     * filled in.
     */
    public static class OnError {

        @Required
        private ErrorDetail version_too_low;
        @Required
        private ErrorDetail not_installed;
        @Required
        private ErrorDetail unknown;

        public OnError() {
        }

        public OnError(ErrorDetail version_too_low, ErrorDetail not_installed, ErrorDetail unknown) {
            this.version_too_low = version_too_low;
            this.not_installed = not_installed;
            this.unknown = unknown;
        }

        @Required
        public ErrorDetail getNotInstalled() {
            return this.not_installed;
        }

        @Required
        public ErrorDetail getUnknown() {
            return this.unknown;
        }

        @Required
        public ErrorDetail getVersionTooLow() {
            return this.version_too_low;
        }

        @Required
        public OnError setNotInstalled(ErrorDetail not_installed) {
            this.not_installed = not_installed;
            return this;
        }

        @Required
        public OnError setUnknown(ErrorDetail unknown) {
            this.unknown = unknown;
            return this;
        }

        @Required
        public OnError setVersionTooLow(ErrorDetail version_too_low) {
            this.version_too_low = version_too_low;
            return this;
        }
    }

    /**
     * Payload carrying an untyped JSON result object, passed through as given.
     */
    @NamespaceName(name = "OralExamination", namespace = "Template")
    public static class OralExamination implements InstructionPayload {

        @Required
        private ObjectNode result;

        public OralExamination() {
        }

        public OralExamination(ObjectNode result) {
            this.result = result;
        }

        @Required
        public ObjectNode getResult() {
            return this.result;
        }

        @Required
        public OralExamination setResult(ObjectNode result) {
            this.result = result;
            return this;
        }
    }

    /**
     * Parking card payload. Every field is optional, so an empty card is valid at this level.
     */
    @NamespaceName(name = "ParkingCard", namespace = "Template")
    public static class ParkingCard implements InstructionPayload {

        private Optional<Image> img = Optional.empty();
        private Optional<String> position = Optional.empty();
        private Optional<String> time = Optional.empty();
        private Optional<String> describe = Optional.empty();
        private Optional<List<Image>> img_list = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<ParkingScene> scene = Optional.empty();
        private Optional<String> origin_hash = Optional.empty();
        /**
         * Boxed Long, so "absent" (empty) is distinct from a size of 0.
         */
        private Optional<Long> origin_size = Optional.empty();
        private Optional<String> secret_key = Optional.empty();
        private Optional<String> location = Optional.empty();
        private Optional<NotificationInfo> notification = Optional.empty();

        public Optional<String> getDescribe() {
            return this.describe;
        }

        public Optional<Image> getImg() {
            return this.img;
        }

        public Optional<List<Image>> getImgList() {
            return this.img_list;
        }

        public Optional<String> getLocation() {
            return this.location;
        }

        public Optional<NotificationInfo> getNotification() {
            return this.notification;
        }

        public Optional<String> getOriginHash() {
            return this.origin_hash;
        }
        
        public Optional<Long> getOriginSize() {
            return origin_size;
        }

        public Optional<String> getPosition() {
            return this.position;
        }

        public Optional<ParkingScene> getScene() {
            return this.scene;
        }

        public Optional<String> getSecretKey() {
            return this.secret_key;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public Optional<String> getTime() {
            return this.time;
        }

        public ParkingCard setDescribe(String describe) {
            this.describe = Optional.ofNullable(describe);
            return this;
        }

        public ParkingCard setImg(Image img) {
            this.img = Optional.ofNullable(img);
            return this;
        }

        public ParkingCard setImgList(List<Image> img_list) {
            this.img_list = Optional.ofNullable(img_list);
            return this;
        }

        public ParkingCard setLocation(String location) {
            this.location = Optional.ofNullable(location);
            return this;
        }

        public ParkingCard setNotification(NotificationInfo notification) {
            this.notification = Optional.ofNullable(notification);
            return this;
        }

        public ParkingCard setOriginHash(String origin_hash) {
            this.origin_hash = Optional.ofNullable(origin_hash);
            return this;
        }
        
        public ParkingCard setOriginSize(Long origin_size) {
            this.origin_size = Optional.ofNullable(origin_size);
            return this;
        }
        
        /**
         * Deprecated primitive overload. Autoboxing means it always stores a value, so it cannot
         * clear the size.
         */
        @Deprecated
        public ParkingCard setOriginSize(long origin_size) {
            this.origin_size = Optional.ofNullable(origin_size);
            return this;
        }
        
        public ParkingCard setPosition(String position) {
            this.position = Optional.ofNullable(position);
            return this;
        }

        public ParkingCard setScene(ParkingScene scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }

        public ParkingCard setSecretKey(String secret_key) {
            this.secret_key = Optional.ofNullable(secret_key);
            return this;
        }

        public ParkingCard setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        public ParkingCard setTime(String time) {
            this.time = Optional.ofNullable(time);
            return this;
        }
    }

    /**
     * Error text plus an optional audio clip URL. The description is required.
     */
    public static class ErrorDetail {

        private Optional<String> audio_url = Optional.empty();
        @Required
        private String description;

        public ErrorDetail() {
        }

        public ErrorDetail(String description) {
            this.description = description;
        }

        public Optional<String> getAudioUrl() {
            return this.audio_url;
        }

        @Required
        public String getDescription() {
            return this.description;
        }

        public ErrorDetail setAudioUrl(String audio_url) {
            this.audio_url = Optional.ofNullable(audio_url);
            return this;
        }

        @Required
        public ErrorDetail setDescription(String description) {
            this.description = description;
            return this;
        }
    }

    /**
     * Mobile Search QA Card
     */
    @NamespaceName(name = "MobileSearchQACard", namespace = "Template")
    public static class MobileSearchQACard implements InstructionPayload {
        /* member */
        private Optional<List<MobileSearchQASourceInfo>> first_card_list = Optional.empty();

        /**
         * Optional like the other two fields. All three start empty.
         */
        private Optional<Image> skill_icon = Optional.empty();

        private Optional<CardLoadInfo> load_info = Optional.empty();

        /* getter */

        public Optional<List<MobileSearchQASourceInfo>> getFirstCardList() {
            return first_card_list;
        }

        public Optional<CardLoadInfo> getLoadInfo() {
            return load_info;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /* setter */

        public MobileSearchQACard setFirstCardList(List<MobileSearchQASourceInfo> firstCardList) {
            // Keeps the caller's list reference inside the Optional. No copy is made here.
            this.first_card_list = Optional.ofNullable(firstCardList);
            return this;
        }

        public MobileSearchQACard setLoadInfo(CardLoadInfo loadInfo) {
            this.load_info = Optional.ofNullable(loadInfo);
            return this;
        }

        public MobileSearchQACard setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.ofNullable(skillIcon);
            return this;
        }
    }

    /**
     * Miot Scenes
     */
    @NamespaceName(name = "MiotScenes", namespace = "Template")
    public static class MiotScenes implements InstructionPayload {
        /* member */
        @Required
        private String tts;

        /**
         * Required fields are plain references, not Optional. The no-argument constructor leaves
         * them null until the matching setters run, so build through the two-argument constructor
         * or call both setters.
         */
        @Required
        private ScenesOperateResult scenes_operate_result;

        /**
         * Optional field. If it is present, every field inside MiotRichStatus is itself marked
         * required.
         */
        private Optional<MiotRichStatus> miot_rich_status = Optional.empty();

        /* constructor */

        public MiotScenes() {
        }

        /**
         * Fills both required fields at once. The optional rich status starts empty.
         */
        public MiotScenes(String tts, ScenesOperateResult scenesOperateResult) {
            this.tts = tts;
            this.scenes_operate_result = scenesOperateResult;
        }

        /* getter */

        public Optional<MiotRichStatus> getMiotRichStatus() {
            return miot_rich_status;
        }

        /**
         * Marked required. It returns null when the no-argument constructor was used and no setter
         * has run.
         */
        @Required
        public ScenesOperateResult getScenesOperateResult() {
            return scenes_operate_result;
        }

        @Required
        public String getTts() {
            return tts;
        }

        /* setter */

        public MiotScenes setMiotRichStatus(MiotRichStatus miotRichStatus) {
            this.miot_rich_status = Optional.ofNullable(miotRichStatus);
            return this;
        }

        @Required
        public MiotScenes setScenesOperateResult(ScenesOperateResult scenesOperateResult) {
            this.scenes_operate_result = scenesOperateResult;
            return this;
        }

        @Required
        public MiotScenes setTts(String tts) {
            this.tts = tts;
            return this;
        }
    }

    /**
     * Status line shown with a scene result. All four fields are required, and the no-argument
     * constructor leaves them null.
     */
    public static class MiotRichStatus {
        @Required
        private String label;

        @Required
        private MiotRichStatusCode code;

        @Required
        private String label_color;

        @Required
        private String label_bg_color;

        public MiotRichStatus() {
        }

        /**
         * Arguments are assigned in declaration order: label, code, then the two colour strings.
         * The two colours share the String type, so swapping them still compiles.
         */
        public MiotRichStatus(String label, MiotRichStatusCode code,
                              String labelColor, String labelBgColor) {
            this.label = label;
            this.code = code;
            this.label_color = labelColor;
            this.label_bg_color = labelBgColor;
        }

        @Required
        public MiotRichStatusCode getCode() {
            return code;
        }

        @Required
        public String getLabel() {
            return label;
        }

        @Required
        public String getLabelBgColor() {
            return label_bg_color;
        }

        @Required
        public String getLabelColor() {
            return label_color;
        }

        @Required
        public MiotRichStatus setCode(MiotRichStatusCode code) {
            this.code = code;
            return this;
        }

        @Required
        public MiotRichStatus setLabel(String label) {
            this.label = label;
            return this;
        }

        @Required
        public MiotRichStatus setLabelBgColor(String labelBgColor) {
            this.label_bg_color = labelBgColor;
            return this;
        }

        @Required
        public MiotRichStatus setLabelColor(String labelColor) {
            this.label_color = labelColor;
            return this;
        }
    }

    public enum MiotRichStatusCode {
        /**
         * When Jackson's read-unknown-enum-values-as-default feature is on, any name not listed
         * here deserialises to UNKNOWN. The id of -1 keeps it apart from the real codes, which
         * start at 0.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TURN_ON_SUCCESS(0),
        TURN_OFF_SUCCESS(1),
        OPERATE_SUCCESS(2),
        OPERATE_FAIL(3),
        SCENE_EXECUTE_SUCCESS(4),
        SCENE_EXECUTE_FAIL(5),
        DEVICE_OFFLINE(6);

        /**
         * Numeric code kept next to the constant name. The constant name and this id are separate
         * values, so renaming a constant does not change its id. Keep ids unique within the enum.
         */
        private int id;

        MiotRichStatusCode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum ScenesOperateResult {
        /**
         * UNKNOWN is the Jackson fallback for unrecognised names, with id -1. The real results
         * start at 0.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SUCCESS(0),
        FAILED(1);

        private int id;

        ScenesOperateResult(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Message
     */
    @NamespaceName(name = "Message", namespace = "Template")
    public static class Message implements InstructionPayload {
        /* member */
        @Required
        private MessageSendType send_type;

        /**
         * The three send fields are required and have no Optional wrapper. The no-argument
         * constructor leaves them null.
         */
        @Required
        private MessageSendDeviceType send_device_type;

        @Required
        private MessageSendDeviceCategory send_device_category;

        private Optional<String> asr_text = Optional.empty();

        private Optional<String> room_name = Optional.empty();

        private Optional<String> device_name = Optional.empty();

        private Optional<String> home_name = Optional.empty();

        private Optional<String> home_id = Optional.empty();

        private Optional<String> room_id = Optional.empty();

        private Optional<String> sender_device_id = Optional.empty();

        private Optional<Image> family_avatar = Optional.empty();

        private Optional<Image> personal_avatar = Optional.empty();

        /**
         * Optional message id, set only through setId.
         */
        private Optional<String> id = Optional.empty();

        /* constructor */

        public Message() {
        }

        /**
         * Sets only the three required send fields. Every optional field keeps its
         * Optional.empty() starting value.
         */
        public Message(MessageSendType sendType, MessageSendDeviceType sendDeviceType,
                        MessageSendDeviceCategory sendDeviceCategory) {
            this.send_type = sendType;
            this.send_device_type = sendDeviceType;
            this.send_device_category = sendDeviceCategory;
        }

        /* getter */

        public Optional<String> getAsrText() {
            return asr_text;
        }

        public Optional<String> getDeviceName() {
            return device_name;
        }

        public Optional<Image> getFamilyAvatar() {
            return family_avatar;
        }

        public Optional<String> getHomeId() {
            return home_id;
        }

        public Optional<String> getHomeName() {
            return home_name;
        }

        public Optional<String> getId() {
            return id;
        }

        public Optional<Image> getPersonalAvatar() {
            return personal_avatar;
        }

        public Optional<String> getRoomId() {
            return room_id;
        }

        public Optional<String> getRoomName() {
            return room_name;
        }

        @Required
        public MessageSendDeviceCategory getSendDeviceCategory() {
            return send_device_category;
        }

        @Required
        public MessageSendDeviceType getSendDeviceType() {
            return send_device_type;
        }

        @Required
        public MessageSendType getSendType() {
            return send_type;
        }

        public Optional<String> getSenderDeviceId() {
            return sender_device_id;
        }

        /* setter */

        public Message setAsrText(String asrText) {
            this.asr_text = Optional.ofNullable(asrText);
            return this;
        }

        public Message setDeviceName(String deviceName) {
            this.device_name = Optional.ofNullable(deviceName);
            return this;
        }

        public Message setFamilyAvatar(Image familyAvatar) {
            this.family_avatar = Optional.ofNullable(familyAvatar);
            return this;
        }

        public Message setHomeId(String homeId) {
            this.home_id = Optional.ofNullable(homeId);
            return this;
        }

        public Message setHomeName(String homeName) {
            this.home_name = Optional.ofNullable(homeName);
            return this;
        }

        public Message setId(String id) {
            this.id = Optional.ofNullable(id);
            return this;
        }

        public Message setPersonalAvatar(Image personalAvatar) {
            this.personal_avatar = Optional.ofNullable(personalAvatar);
            return this;
        }

        public Message setRoomId(String roomId) {
            this.room_id = Optional.ofNullable(roomId);
            return this;
        }

        public Message setRoomName(String roomName) {
            this.room_name = Optional.ofNullable(roomName);
            return this;
        }

        @Required
        public Message setSendDeviceCategory(MessageSendDeviceCategory sendDeviceCategory) {
            this.send_device_category = sendDeviceCategory;
            return this;
        }

        @Required
        public Message setSendDeviceType(MessageSendDeviceType sendDeviceType) {
            this.send_device_type = sendDeviceType;
            return this;
        }

        @Required
        public Message setSendType(MessageSendType sendType) {
            this.send_type = sendType;
            return this;
        }

        public Message setSenderDeviceId(String senderDeviceId) {
            this.sender_device_id = Optional.ofNullable(senderDeviceId);
            return this;
        }
    }

    public enum MessageSendDeviceCategory {
        /**
         * Unlike the other enums here, the Jackson default is PHONE, not an UNKNOWN constant. When
         * Jackson reads unknown enum values as the default, an unrecognised category therefore
         * arrives as PHONE.
         */
        @JsonEnumDefaultValue
        PHONE(0),
        SOUNDBOX(1),
        TV(2),
        PC(3),
        SOUNDBOX_APP(4);

        private int id;

        MessageSendDeviceCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MessageSendDeviceType {
        /**
         * Jackson's default is FAMILY, and there is no UNKNOWN constant. When Jackson reads
         * unknown enum values as the default, an unrecognised value becomes FAMILY.
         */
        @JsonEnumDefaultValue
        FAMILY(0),
        PERSONAL(1);

        private int id;

        MessageSendDeviceType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MessageSendType {
        /**
         * Jackson's default is SINGLE, and there is no UNKNOWN constant. When Jackson reads
         * unknown enum values as the default, an unrecognised value becomes SINGLE.
         */
        @JsonEnumDefaultValue
        SINGLE(0),
        GROUP(1);
        private int id;

        MessageSendType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Menstruation
     */
    @NamespaceName(name = "Menstruation", namespace = "Template")
    public static class Menstruation implements InstructionPayload {
        /* member */
        @Required
        private ApplicationSettings.MenstruationOperationType operation_type;

        /**
         * Required list, stored by reference. The getter returns this same list object, so changes
         * to it show up in this payload.
         */
        @Required
        private List<ApplicationSettings.MenstrualPeriod> items;

        private Optional<Launcher> intent = Optional.empty();

        private Optional<Image> skill_icon = Optional.empty();

        /* constructor */

        public Menstruation() {
        }

        /**
         * Sets the two required fields. Intent and skill icon stay empty until their setters run.
         */
        public Menstruation(
                ApplicationSettings.MenstruationOperationType operationType,
                List<ApplicationSettings.MenstrualPeriod> items) {
            this.operation_type = operationType;
            this.items = items;
        }

        /* getter */

        public Optional<Launcher> getIntent() {
            return intent;
        }

        @Required
        public List<ApplicationSettings.MenstrualPeriod> getItems() {
            return items;
        }

        @Required
        public ApplicationSettings.MenstruationOperationType getOperationType() {
            return operation_type;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /* setter */

        public Menstruation setIntent(Launcher intent) {
            this.intent = Optional.ofNullable(intent);
            return this;
        }

        @Required
        public Menstruation setItems(
                List<ApplicationSettings.MenstrualPeriod> items) {
            // Stores the caller's list itself, not a copy.
            this.items = items;
            return this;
        }

        @Required
        public Menstruation setOperationType(
                ApplicationSettings.MenstruationOperationType operationType) {
            this.operation_type = operationType;
            return this;
        }

        public Menstruation setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.ofNullable(skillIcon);
            return this;
        }
    }

    /**
     * MemoryUse
     */
    @NamespaceName(name = "MemoryUse", namespace = "Template")
    public static class MemoryUse implements InstructionPayload {
        /* member */
        @Required
        private String content;

        /* constructor */

        public MemoryUse() {
        }

        /**
         * Sets the single required field. The no-argument constructor leaves it null.
         */
        public MemoryUse(String content) {
            this.content = content;
        }

        /* getter */

        @Required
        public String getContent() {
            return content;
        }

        /* setter */

        @Required
        public MemoryUse setContent(String content) {
            // Required field, so the value is stored directly without an Optional wrapper.
            this.content = content;
            return this;
        }
    }

    /**
     * MemoryUpdate
     */
    @NamespaceName(name = "MemoryUpdate", namespace = "Template")
    public static class MemoryUpdate implements InstructionPayload {
        /* member */
        @Required
        private List<MemoryBaseInfo> memory_base_infos;

        /**
         * Optional flag. isFull returns the Optional, not a boolean, so callers must handle the
         * empty case.
         */
        private Optional<Boolean> is_full = Optional.empty();

        /* constructor */

        public MemoryUpdate() {
        }

        /**
         * Stores the given list reference as the required memory entries.
         */
        public MemoryUpdate(List<MemoryBaseInfo> memoryBaseInfos) {
            this.memory_base_infos = memoryBaseInfos;
        }

        /* getter */

        @Required
        public List<MemoryBaseInfo> getMemoryBaseInfos() {
            return memory_base_infos;
        }

        /**
         * Named like a boolean getter but returns Optional<Boolean>. It is empty unless setIsFull
         * ran.
         */
        public Optional<Boolean> isFull() {
            return is_full;
        }

        /* setter */

        @Required
        public MemoryUpdate setMemoryBaseInfos(List<MemoryBaseInfo> memoryBaseInfos) {
            // Replaces the list reference. No copy or merge happens here.
            this.memory_base_infos = memoryBaseInfos;
            return this;
        }

        public MemoryUpdate setIsFull(Boolean isFull) {
            this.is_full = Optional.ofNullable(isFull);
            return this;
        }

        /**
         * This primitive overload is deprecated, yet a call such as setIsFull(true) still binds
         * here and not to the Boolean overload. Java resolves overloads without boxing first, so
         * an exact primitive match always wins. Pass a Boolean to reach the non-deprecated setter.
         * The value is boxed either way, so both overloads store the same thing.
         */
        @Deprecated
        public MemoryUpdate setIsFull(boolean isFull) {
            this.is_full = Optional.ofNullable(isFull);
            return this;
        }

    }

    /**
     * A single memory entry. Type and content are required, and every other field defaults to
     * Optional.empty().
     */
    public static class MemoryBaseInfo {
        /* member */
        @Required
        private MemoryCategory type;

        @Required
        private String content;

        private Optional<String> memory_id = Optional.empty();

        private Optional<String> secondary_category = Optional.empty();

        private Optional<String> page_name = Optional.empty();

        private Optional<Boolean> l4_tag = Optional.empty();

        /**
         * Holds a free-form Jackson ObjectNode, stored as given.
         */
        private Optional<ObjectNode> soft_data = Optional.empty();

        /**
         * Stored as a Long inside Optional. setCreateTime has a boxed overload and a deprecated
         * primitive overload.
         */
        private Optional<Long> create_time = Optional.empty();

        private Optional<MemoryModifyType> modify_type = Optional.empty();

        /* constructor */

        public MemoryBaseInfo() {
        }

        /**
         * Sets only the two required fields.
         */
        public MemoryBaseInfo(
                MemoryCategory type, String content) {
            this.type = type;
            this.content = content;
        }

        /* getter */

        @Required
        public String getContent() {
            return content;
        }

        public Optional<Long> getCreateTime() {
            return create_time;
        }

        public Optional<String> getMemoryId() {
            return memory_id;
        }

        public Optional<MemoryModifyType> getModifyType() {
            return modify_type;
        }

        public Optional<String> getPageName() {
            return page_name;
        }

        public Optional<String> getSecondaryCategory() {
            return secondary_category;
        }

        public Optional<ObjectNode> getSoftData() {
            return soft_data;
        }

        @Required
        public MemoryCategory getType() {
            return type;
        }

        /**
         * Returns the Optional, not a boolean. It is empty until setL4Tag is called.
         */
        public Optional<Boolean> isL4Tag() {
            return l4_tag;
        }

        /* setter */

        @Required
        public MemoryBaseInfo setContent(String content) {
            this.content = content;
            return this;
        }

        public MemoryBaseInfo setCreateTime(Long createTime) {
            this.create_time = Optional.ofNullable(createTime);
            return this;
        }

        /**
         * Deprecated primitive twin of setCreateTime(Long). A long argument, or a literal such as
         * 0L, resolves here first because Java tries overloads without boxing before boxing.
         * Callers holding a Long reach the other overload. The stored value is identical.
         */
        @Deprecated
        public MemoryBaseInfo setCreateTime(long createTime) {
            this.create_time = Optional.ofNullable(createTime);
            return this;
        }

        public MemoryBaseInfo setMemoryId(String memoryId) {
            this.memory_id = Optional.ofNullable(memoryId);
            return this;
        }

        public MemoryBaseInfo setModifyType(MemoryModifyType modifyType) {
            this.modify_type = Optional.ofNullable(modifyType);
            return this;
        }

        public MemoryBaseInfo setPageName(String pageName) {
            this.page_name = Optional.ofNullable(pageName);
            return this;
        }

        public MemoryBaseInfo setSecondaryCategory(String secondaryCategory) {
            this.secondary_category = Optional.ofNullable(secondaryCategory);
            return this;
        }

        public MemoryBaseInfo setSoftData(ObjectNode softData) {
            this.soft_data = Optional.ofNullable(softData);
            return this;
        }

        @Required
        public MemoryBaseInfo setType(MemoryCategory type) {
            this.type = type;
            return this;
        }

        public MemoryBaseInfo setL4Tag(Boolean l4Tag) {
            this.l4_tag = Optional.ofNullable(l4Tag);
            return this;
        }

        /**
         * Deprecated primitive twin of setL4Tag(Boolean). A literal true or false selects this
         * overload over the boxed one, so callers see the deprecation warning unless they pass a
         * Boolean.
         */
        @Deprecated
        public MemoryBaseInfo setL4Tag(boolean l4Tag) {
            this.l4_tag = Optional.ofNullable(l4Tag);
            return this;
        }
    }

    public enum MemoryCategory {
        /**
         * Jackson fallback for unrecognised categories, with id -1 so it never collides with a
         * real category id.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        ABOUT_ME(0),
        TOPIC(1),
        KNOWLEDGE(2);

        private int id;

        MemoryCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MemoryModifyType {
        /**
         * Jackson fallback for unrecognised modify types. Real types use ids 0 and up.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        ADD(0),
        UPDATE(1);

        private int id;

        MemoryModifyType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MemoryAddressScene {
        /**
         * Jackson fallback for unrecognised scenes, with id -1. The real scenes are numbered 0
         * through 3.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SEARCH(0),
        NAVIGATION(1),
        NAVIGATION_ANSWER_SINGLE(2),
        NAVIGATION_ANSWER_MULTIPLE(3);

        private int id;

        MemoryAddressScene(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Memory Address List
     */
    @NamespaceName(name = "MemoryAddressList", namespace = "Template")
    public static class MemoryAddressList implements InstructionPayload {
        /* member */
        @Required
        private List<MemoryAddressItem> items;

        /**
         * Optional scene. When present it is one of the MemoryAddressScene constants, with UNKNOWN
         * as the Jackson fallback.
         */
        private Optional<MemoryAddressScene> scene = Optional.empty();

        /* constructor */

        public MemoryAddressList() {
        }

        /**
         * Stores the given item list by reference as the required field.
         */
        public MemoryAddressList(List<MemoryAddressItem> items) {
            this.items = items;
        }

        /* getter */

        @Required
        public List<MemoryAddressItem> getItems() {
            return items;
        }

        public Optional<MemoryAddressScene> getScene() {
            return scene;
        }

        /* setter */

        @Required
        public MemoryAddressList setItems(List<MemoryAddressItem> items) {
            this.items = items;
            return this;
        }

        public MemoryAddressList setScene(MemoryAddressScene scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }
    }

    /**
     * One titled group of addresses. The address list is required, and the title is optional.
     */
    public static class MemoryAddressItem {
        /* member */
        @Required
        private List<MemoryAddress> addressList;

        private Optional<String> title = Optional.empty();

        /* constructor */

        public MemoryAddressItem() {
        }

        /**
         * Stores the given address list reference. The title stays empty.
         */
        public MemoryAddressItem(List<MemoryAddress> addressList) {
            this.addressList = addressList;
        }

        /* getter */

        @Required
        public List<MemoryAddress> getAddressList() {
            return addressList;
        }

        public Optional<String> getTitle() {
            return title;
        }

        /* setter */

        @Required
        public MemoryAddressItem setAddressList(List<MemoryAddress> addressList) {
            this.addressList = addressList;
            return this;
        }

        public MemoryAddressItem setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * Every field is optional and starts as Optional.empty(), so a new instance carries no data.
     */
    public static class MemoryAddress {
        /* member */
        private Optional<String> entity_id = Optional.empty();

        private Optional<String> category = Optional.empty();

        private Optional<String> second_category = Optional.empty();

        private Optional<String> name = Optional.empty();

        private Optional<String> nick_name = Optional.empty();

        private Optional<String> relationship = Optional.empty();

        /**
         * Free-form Jackson ObjectNode, stored as given.
         */
        private Optional<ObjectNode> meta = Optional.empty();

        private Optional<Boolean> is_navigated = Optional.empty();

        private Optional<String> privacy_id = Optional.empty();

        public Optional<String> getCategory() {
            return category;
        }

        public Optional<String> getEntityId() {
            return entity_id;
        }

        public Optional<ObjectNode> getMeta() {
            return meta;
        }

        public Optional<String> getName() {
            return name;
        }

        public Optional<String> getNickName() {
            return nick_name;
        }

        public Optional<String> getPrivacyId() {
            return privacy_id;
        }

        public Optional<String> getRelationship() {
            return relationship;
        }

        public Optional<String> getSecondCategory() {
            return second_category;
        }

        /* setter */

        public MemoryAddress setCategory(String category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public MemoryAddress setEntityId(String entityId) {
            this.entity_id = Optional.ofNullable(entityId);
            return this;
        }

        public MemoryAddress setMeta(ObjectNode meta) {
            this.meta = Optional.ofNullable(meta);
            return this;
        }

        public MemoryAddress setName(String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public MemoryAddress setNickName(String nickName) {
            this.nick_name = Optional.ofNullable(nickName);
            return this;
        }

        public MemoryAddress setPrivacyId(String privacyId) {
            this.privacy_id = Optional.ofNullable(privacyId);
            return this;
        }

        public MemoryAddress setRelationship(String relationship) {
            this.relationship = Optional.ofNullable(relationship);
            return this;
        }

        public MemoryAddress setSecondCategory(String secondCategory) {
            this.second_category = Optional.ofNullable(secondCategory);
            return this;
        }

        /**
         * Returns Optional<Boolean>, empty until setIsNavigated is called.
         */
        public Optional<Boolean> isNavigated() {
            return is_navigated;
        }

        public MemoryAddress setIsNavigated(Boolean isNavigated) {
            this.is_navigated = Optional.ofNullable(isNavigated);
            return this;
        }

        /**
         * Deprecated primitive twin of setIsNavigated(Boolean). Java overload resolution picks
         * this method for a plain boolean argument before it considers boxing.
         */
        @Deprecated
        public MemoryAddress setIsNavigated(boolean isNavigated) {
            this.is_navigated = Optional.ofNullable(isNavigated);
            return this;
        }
    }

    /**
     * Memo entry. Item id and text are required, while time, image and audio are optional.
     */
    public static class MemoItem {
        /* member */
        @Required
        private String item_id;

        @Required
        private String text;

        private Optional<Long> create_time = Optional.empty();

        private Optional<Image> image = Optional.empty();

        private Optional<AudioPlayer.Stream> audio = Optional.empty();

        /* constructor */

        public MemoItem() {
        }

        /**
         * Sets the two required fields. Time, image and audio stay empty.
         */
        public MemoItem(String itemId, String text) {
            this.item_id = itemId;
            this.text = text;
        }

        /* getter */
        public Optional<AudioPlayer.Stream> getAudio() {
            return audio;
        }

        public Optional<Long> getCreateTime() {
            return create_time;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public String getItemId() {
            return item_id;
        }

        @Required
        public String getText() {
            return text;
        }

        /* setter */

        public MemoItem setAudio(AudioPlayer.Stream audio) {
            this.audio = Optional.ofNullable(audio);
            return this;
        }

        public MemoItem setCreateTime(Long createTime) {
            this.create_time = Optional.ofNullable(createTime);
            return this;
        }

        /**
         * Deprecated primitive twin of setCreateTime(Long). A long argument always lands here, and
         * a Long argument lands on the other overload.
         */
        @Deprecated
        public MemoItem setCreateTime(long createTime) {
            this.create_time = Optional.ofNullable(createTime);
            return this;
        }

        public MemoItem setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        @Required
        public MemoItem setItemId(String itemId) {
            this.item_id = itemId;
            return this;
        }

        @Required
        public MemoItem setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * Memo Draft Panel
     */
    @NamespaceName(name = "MemoDraftPanel", namespace = "Template")
    public static class MemoDraftPanel implements InstructionPayload {

    }

    /**
     * Each constant carries a numeric id; UNKNOWN uses -1 so it never collides with a real type,
     * which start at 0.
     */
    public static enum LoadingItemType {
        /**
         * Marked as the Jackson default, so an unrecognised name in incoming JSON maps to UNKNOWN
         * instead of failing deserialization.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        LLM_REFERENCE_INFO(0),
        ;

        private int id;

        private LoadingItemType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    };

    /**
     * Ids run 0 to 3 for real list kinds; adding a constant should use the next free id and keep
     * UNKNOWN at -1.
     */
    public static enum ListsType {
        /**
         * Unrecognised names in incoming JSON fall back to UNKNOWN (id -1) through the Jackson
         * default annotation.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        QABOT_COMPOSITION(0),
        POEM_VERSE(1),
        FORM_FILL(2),
        PERSONAL_DATA_ANSWER(3),
        ;

        private int id;

        private ListsType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    };

    public static enum ListsItemDisplayType {
        /**
         * Falls back to UNKNOWN for display types this build does not know about.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        RIGHT_IMAGE(0),
        LEFT_IMAGE(1),
        TEXT_ONLY(2),
        ;

        private int id;

        private ListsItemDisplayType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    };

    /**
     * Unlike the other enums in this file, there is no -1 entry.
     */
    public static enum HintType {
        /**
         * Here the Jackson fallback is DEFAULT with id 0, not a separate UNKNOWN, so an
         * unrecognised hint type is treated as the ordinary hint.
         */
        @JsonEnumDefaultValue
        DEFAULT(0),
        AI_MEMORY(1),
        ;

        private int id;

        private HintType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    };

    /**
     * Payload serialized under namespace Template with name Memo; the annotation values identify
     * the instruction, so renaming them changes what clients receive.
     */
    @NamespaceName(name = "Memo", namespace = "Template")
    public static class Memo implements InstructionPayload {
        private Optional<CustomBackground> background;
        private Optional<DisplayCommon> display;

        @Required
        private Title title;

        @Required
        private Image skill_icon;

        @Required
        private java.util.List<MemoItem> items;

        /**
         * Required title, icon and item list start null; only background and display start empty.
         */
        public Memo() {
            background = Optional.empty();
            display = Optional.empty();
            title = null;
            skill_icon = null;
            items = null;
        }

        public Memo(Title title, Image skill_icon, java.util.List<MemoItem> items) {
            background = Optional.empty();
            display = Optional.empty();
            this.title = title;
            this.skill_icon = skill_icon;
            this.items = items;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public java.util.List<MemoItem> getItems() {
            return items;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public Memo setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public Memo setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        /**
         * The list is stored as given, not copied, so later changes to the caller's list show
         * through here.
         */
        @Required
        public Memo setItems(java.util.List<MemoItem> items) {
            this.items = items;
            return this;
        }

        @Required
        public Memo setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public Memo setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Deprecated payload for match cards, still registered as Template.MatchUp.
     */
    @Deprecated
    @NamespaceName(name = "MatchUp", namespace = "Template")
    public static class MatchUp implements InstructionPayload {
        private Optional<CustomBackground> background;

        private Optional<DisplayCommon> display;

        @Required
        private java.util.List<Match> data;

        @Required
        private Image skill_icon;

        public MatchUp() {
            background = Optional.empty();
            data = null;
            display = Optional.empty();
            skill_icon = null;
        }

        public MatchUp(java.util.List<Match> data, Image skill_icon) {
            background = Optional.empty();
            this.data = data;
            display = Optional.empty();
            this.skill_icon = skill_icon;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        @Required
        public java.util.List<Match> getData() {
            return data;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public MatchUp setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        /**
         * The list is kept by reference; no copy is made.
         */
        @Required
        public MatchUp setData(java.util.List<Match> data) {
            this.data = data;
            return this;
        }

        public MatchUp setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        @Required
        public MatchUp setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }
    }

    /**
     * One fixture between two required teams; status and score are free text and may be absent.
     */
    public static class MatchSchedule {
        private Optional<String> status;
        private Optional<String> score;
        private Optional<Launcher> launcher;

        @Required
        private Team team1;

        @Required
        private Team team2;

        public MatchSchedule() {
            status = Optional.empty();
            score = Optional.empty();
            launcher = Optional.empty();
            team1 = null;
            team2 = null;
        }

        public MatchSchedule(Team team1, Team team2) {
            status = Optional.empty();
            score = Optional.empty();
            launcher = Optional.empty();
            this.team1 = team1;
            this.team2 = team2;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<String> getScore() {
            return score;
        }

        public Optional<String> getStatus() {
            return status;
        }

        @Required
        public Team getTeam1() {
            return team1;
        }

        @Required
        public Team getTeam2() {
            return team2;
        }

        public MatchSchedule setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        /**
         * Null leaves the score empty, for example before the match starts.
         */
        public MatchSchedule setScore(String score) {
            this.score = Optional.ofNullable(score);
            return this;
        }

        public MatchSchedule setStatus(String status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        @Required
        public MatchSchedule setTeam1(Team team1) {
            this.team1 = team1;
            return this;
        }

        @Required
        public MatchSchedule setTeam2(Team team2) {
            this.team2 = team2;
            return this;
        }
    }

    /**
     * A match entry inside MatchUp: required title and schedule, with an optional button, more
     * link and prediction.
     */
    public static class Match {
        private Optional<Button> button_link;
        private Optional<MoreLink> more_link;
        private Optional<PredictRate> predict_rate;

        @Required
        private Title title;

        @Required
        private MatchSchedule schedule;

        public Match() {
            button_link = Optional.empty();
            more_link = Optional.empty();
            predict_rate = Optional.empty();
            schedule = null;
            title = null;
        }

        public Match(Title title, MatchSchedule schedule) {
            button_link = Optional.empty();
            more_link = Optional.empty();
            predict_rate = Optional.empty();
            this.schedule = schedule;
            this.title = title;
        }

        public Optional<Button> getButtonLink() {
            return button_link;
        }

        public Optional<MoreLink> getMoreLink() {
            return more_link;
        }

        public Optional<PredictRate> getPredictRate() {
            return predict_rate;
        }

        @Required
        public MatchSchedule getSchedule() {
            return schedule;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public Match setButtonLink(Button button_link) {
            this.button_link = Optional.ofNullable(button_link);
            return this;
        }

        public Match setMoreLink(MoreLink more_link) {
            this.more_link = Optional.ofNullable(more_link);
            return this;
        }

        public Match setPredictRate(PredictRate predict_rate) {
            this.predict_rate = Optional.ofNullable(predict_rate);
            return this;
        }

        @Required
        public Match setSchedule(MatchSchedule schedule) {
            this.schedule = schedule;
            return this;
        }

        @Required
        public Match setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Translation result; text and its audio URL are required, the meaning and the value named
     * ph_symbol are optional.
     */
    public static class MachineTranslation {
        private Optional<String> word_meaning;
        private Optional<String> ph_symbol;

        @Required
        private String trans_text;

        @Required
        private String trans_text_audio_url;

        public MachineTranslation() {
            word_meaning = Optional.empty();
            ph_symbol = Optional.empty();
            trans_text = null;
            trans_text_audio_url = null;
        }

        public MachineTranslation(String trans_text, String trans_text_audio_url) {
            word_meaning = Optional.empty();
            ph_symbol = Optional.empty();
            this.trans_text = trans_text;
            this.trans_text_audio_url = trans_text_audio_url;
        }

        public Optional<String> getPhSymbol() {
            return ph_symbol;
        }

        @Required
        public String getTransText() {
            return trans_text;
        }

        @Required
        public String getTransTextAudioUrl() {
            return trans_text_audio_url;
        }

        public Optional<String> getWordMeaning() {
            return word_meaning;
        }

        public MachineTranslation setPhSymbol(String ph_symbol) {
            this.ph_symbol = Optional.ofNullable(ph_symbol);
            return this;
        }

        @Required
        public MachineTranslation setTransText(String trans_text) {
            this.trans_text = trans_text;
            return this;
        }

        @Required
        public MachineTranslation setTransTextAudioUrl(String trans_text_audio_url) {
            this.trans_text_audio_url = trans_text_audio_url;
            return this;
        }

        public MachineTranslation setWordMeaning(String word_meaning) {
            this.word_meaning = Optional.ofNullable(word_meaning);
            return this;
        }
    }

    /**
     * Payload registered as Template.LoginHint; hint_type is required and, when deserialized from
     * unknown values, becomes HintType.DEFAULT.
     */
    @NamespaceName(name = "LoginHint", namespace = "Template")
    public static class LoginHint implements InstructionPayload {
        private Optional<String> query;

        @Required
        private Title title;

        @Required
        private HintType hint_type;

        /**
         * hint_type starts null rather than DEFAULT, so an object built here without setHintType
         * has no type.
         */
        public LoginHint() {
            query = Optional.empty();
            title = null;
            hint_type = null;
        }

        public LoginHint(Title title, HintType hint_type) {
            query = Optional.empty();
            this.title = title;
            this.hint_type = hint_type;
        }

        @Required
        public HintType getHintType() {
            return hint_type;
        }

        public Optional<String> getQuery() {
            return query;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public LoginHint setHintType(HintType hint_type) {
            this.hint_type = hint_type;
            return this;
        }

        public LoginHint setQuery(String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }

        @Required
        public LoginHint setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Payload registered as Template.LoadingItem; every field is optional and initialised at
     * declaration, so there is no explicit constructor.
     */
    @NamespaceName(name = "LoadingItem", namespace = "Template")
    public static class LoadingItem implements InstructionPayload {
        private Optional<LoadingItemType> type = Optional.empty();

        /**
         * Free-form JSON object; its shape is not checked here and may depend on the type.
         */
        private Optional<ObjectNode> data = Optional.empty();
        private Optional<String> text = Optional.empty();

        public Optional<ObjectNode> getData() {
            return data;
        }

        public Optional<String> getText() {
            return text;
        }

        public Optional<LoadingItemType> getType() {
            return type;
        }

        /**
         * The node is kept by reference, so later edits to it change this payload.
         */
        public LoadingItem setData(ObjectNode data) {
            this.data = Optional.ofNullable(data);
            return this;
        }

        public LoadingItem setText(String text) {
            this.text = Optional.ofNullable(text);
            return this;
        }

        public LoadingItem setType(LoadingItemType type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Nested entry under a ListsItem; it has no sub_items of its own, so nesting stops at one
     * level.
     */
    public static class ListsSubItem {
        private Optional<java.util.List<Image> > images;
        private Optional<Launcher> launcher;
        private Optional<Image> skill_icon;

        @Required
        private Title title;

        @Required
        private String text;

        public ListsSubItem() {
            images = Optional.empty();
            launcher = Optional.empty();
            skill_icon = Optional.empty();
            title = null;
            text = null;
        }

        public ListsSubItem(Title title, String text) {
            images = Optional.empty();
            launcher = Optional.empty();
            skill_icon = Optional.empty();
            this.title = title;
            this.text = text;
        }

        public Optional<java.util.List<Image>> getImages() {
            return images;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        @Required
        public String getText() {
            return text;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        /**
         * Null clears the images; an empty list is kept as present but empty.
         */
        public ListsSubItem setImages(java.util.List<Image>  images) {
            this.images = Optional.ofNullable(images);
            return this;
        }

        public ListsSubItem setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public ListsSubItem setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        @Required
        public ListsSubItem setText(String text) {
            this.text = text;
            return this;
        }

        @Required
        public ListsSubItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Trailing "more" entry for a list; title and launcher are both required.
     */
    public static class ListsMoreItem {
        @Required
        private Title title;
        @Required
        private Launcher launcher;

        public ListsMoreItem() {
            title = null;
            launcher = null;
        }

        public ListsMoreItem(Title title, Launcher launcher) {
            this.title = title;
            this.launcher = launcher;
        }

        @Required
        public Launcher getLauncher() {
            return launcher;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public ListsMoreItem setLauncher(Launcher launcher) {
            this.launcher = launcher;
            return this;
        }

        @Required
        public ListsMoreItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * A row in Lists; images is required here, unlike in ListsSubItem where it is optional.
     */
    public static class ListsItem {
        private Optional<Launcher> launcher;

        private Optional<Image> skill_icon;

        private Optional<java.util.List<ListsSubItem>> sub_items;

        @Required
        private Title title;

        @Required
        private String text;

        @Required
        private java.util.List<Image> images;

        public ListsItem() {
            sub_items = Optional.empty();
            launcher = Optional.empty();
            skill_icon = Optional.empty();
            title = null;
            text = null;
            images = null;
        }

        public ListsItem(Title title, String text, java.util.List<Image> images) {
            sub_items = Optional.empty();
            launcher = Optional.empty();
            skill_icon = Optional.empty();
            this.title = title;
            this.text = text;
            this.images = images;
        }

        @Required
        public java.util.List<Image> getImages() {
            return images;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<java.util.List<ListsSubItem>> getSubItems() {
            return sub_items;
        }

        @Required
        public String getText() {
            return text;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public ListsItem setImages(java.util.List<Image> images) {
            this.images = images;
            return this;
        }

        public ListsItem setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public ListsItem setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        /**
         * Null clears the sub-items to empty.
         */
        public ListsItem setSubItems(java.util.List<ListsSubItem> sub_items) {
            this.sub_items = Optional.ofNullable(sub_items);
            return this;
        }

        @Required
        public ListsItem setText(String text) {
            this.text = text;
            return this;
        }

        @Required
        public ListsItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Detail view whose abstracts hold whole Lists payloads, so a detail can embed several lists.
     */
    public static class ListsDetail {
        private Optional<Launcher> launcher;
        private Optional<java.util.List<Lists>> abstracts;

        @Required
        private Title title;

        @Required
        private Image skill_icon;

        public ListsDetail() {
            launcher = Optional.empty();
            abstracts = Optional.empty();
            title = null;
            skill_icon = null;
        }

        public ListsDetail(Title title, Image skill_icon) {
            launcher = Optional.empty();
            abstracts = Optional.empty();
            this.title = title;
            this.skill_icon = skill_icon;
        }

        public Optional<java.util.List<Lists>> getAbstracts() {
            return abstracts;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public ListsDetail setAbstracts(java.util.List<Lists>  abstracts) {
            this.abstracts = Optional.ofNullable(abstracts);
            return this;
        }

        public ListsDetail setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public ListsDetail setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public ListsDetail setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Payload registered as Template.Lists; only skill_icon and items are required, the title
     * itself is optional here.
     */
    @NamespaceName(name = "Lists", namespace = "Template")
    public static class Lists implements InstructionPayload {
        private Optional<Title> title;
        private Optional<ListsMoreItem> more;

        private Optional<ListsItemDisplayType> item_display_type;

        private Optional<CustomBackground> background;

        private Optional<DisplayCommon> display;

        /**
         * Initialised at declaration and again in both constructors, so type is always empty until
         * setType is called.
         */
        private Optional<ListsType> type = Optional.empty();

        @Required
        private Image skill_icon;

        @Required
        private java.util.List<ListsItem> items;

        /**
         * Every optional field starts empty so getters never return null for them.
         */
        public Lists() {
            title = Optional.empty();
            more = Optional.empty();
            item_display_type = Optional.empty();
            background = Optional.empty();
            display = Optional.empty();
            skill_icon = null;
            items = null;
            type = Optional.empty();
        }

        public Lists(Image skill_icon, java.util.List<ListsItem> items) {
            title = Optional.empty();
            more = Optional.empty();
            item_display_type = Optional.empty();
            background = Optional.empty();
            display = Optional.empty();
            this.skill_icon = skill_icon;
            this.items = items;
            type = Optional.empty();
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<ListsItemDisplayType> getItemDisplayType() {
            return item_display_type;
        }

        @Required
        public java.util.List<ListsItem> getItems() {
            return items;
        }

        public Optional<ListsMoreItem> getMore() {
            return more;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public Optional<Title> getTitle() {
            return title;
        }

        public Optional<ListsType> getType() {
            return type;
        }

        public Lists setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public Lists setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public Lists setItemDisplayType(ListsItemDisplayType item_display_type) {
            this.item_display_type = Optional.ofNullable(item_display_type);
            return this;
        }

        @Required
        public Lists setItems(java.util.List<ListsItem> items) {
            this.items = items;
            return this;
        }

        public Lists setMore(ListsMoreItem more) {
            this.more = Optional.ofNullable(more);
            return this;
        }

        @Required
        public Lists setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        /**
         * Null clears the title; the list then has no heading.
         */
        public Lists setTitle(Title title) {
            this.title = Optional.ofNullable(title);
            return this;
        }

        public Lists setType(ListsType type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Describes how to act on a tap. Each target kind is a separate optional field; nothing here
     * enforces that only one is set, so a consumer sees every one that is present.
     */
    public static class Launcher {
        private Optional<String> url;
        private Optional<AndroidIntent> intent;
        private Optional<QuickAppLaunchInfo> quick_app;

        private Optional<Nlp.InvokeNlpRequest> next_request;

        private Optional<Common.GeneralQuickAppInfo> general_quick_app;

        /**
         * Raw JSON array of instructions, stored by reference without validation.
         */
        private Optional<ArrayNode> instructions;

        private Optional<EventRequestInfo> event;

        public Launcher() {
            url = Optional.empty();
            intent = Optional.empty();
            quick_app = Optional.empty();
            next_request = Optional.empty();
            general_quick_app = Optional.empty();
            instructions = Optional.empty();
            event = Optional.empty();
        }

        public Optional<EventRequestInfo> getEvent() {
            return event;
        }

        public Optional<Common.GeneralQuickAppInfo> getGeneralQuickApp() {
            return general_quick_app;
        }

        public Optional<ArrayNode> getInstructions() {
            return instructions;
        }

        public Optional<AndroidIntent> getIntent() {
            return intent;
        }

        public Optional<Nlp.InvokeNlpRequest> getNextRequest() {
            return next_request;
        }

        public Optional<QuickAppLaunchInfo> getQuickApp() {
            return quick_app;
        }

        public Optional<String> getUrl() {
            return url;
        }

        public Launcher setEvent(EventRequestInfo event) {
            this.event = Optional.ofNullable(event);
            return this;
        }

        public Launcher setGeneralQuickApp(Common.GeneralQuickAppInfo general_quick_app) {
            this.general_quick_app = Optional.ofNullable(general_quick_app);
            return this;
        }

        /**
         * Null clears the instructions; the node is not copied.
         */
        public Launcher setInstructions(ArrayNode instructions) {
            this.instructions = Optional.ofNullable(instructions);
            return this;
        }

        public Launcher setIntent(AndroidIntent intent) {
            this.intent = Optional.ofNullable(intent);
            return this;
        }

        public Launcher setNextRequest(Nlp.InvokeNlpRequest next_request) {
            this.next_request = Optional.ofNullable(next_request);
            return this;
        }

        public Launcher setQuickApp(QuickAppLaunchInfo quick_app) {
            this.quick_app = Optional.ofNullable(quick_app);
            return this;
        }

        public Launcher setUrl(String url) {
            this.url = Optional.ofNullable(url);
            return this;
        }
    }

    /**
     * Payload registered as Template.LargeLanguageModelWelcome: required markdown text and an
     * optional icon.
     */
    @NamespaceName(name = "LargeLanguageModelWelcome", namespace = "Template")
    public static class LargeLanguageModelWelcome implements InstructionPayload {
        /**
         * Initialised at declaration, so both constructors leave the icon empty.
         */
        private Optional<Image> icon = Optional.empty();
        public Optional<Image> getIcon() {
            return icon;
        }

        public LargeLanguageModelWelcome setIcon(Image icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        @Required
        private String markdown_text;

        /**
         * markdown_text starts null and must be set before the payload is complete.
         */
        public LargeLanguageModelWelcome() {
            this.markdown_text = null;
        }

        public LargeLanguageModelWelcome(String markdown_text) {
            this.markdown_text = markdown_text;
        }

        @Required
        public String getMarkdownText() {
            return markdown_text;
        }

        @Required
        public LargeLanguageModelWelcome setMarkdownText(String markdown_text) {
            this.markdown_text = markdown_text;
            return this;
        }

    }

    public static class BackgroundColor {
        private Optional<GradientOrientationType> gradient_orientation = Optional.empty();
        @Required
        private BackgroundColorType type;
        @Required
        private List<Integer> colors;

        public BackgroundColor() {
        }

        public BackgroundColor(BackgroundColorType type, List<Integer> colors) {
            this.type = type;
            this.colors = colors;
        }

        @Required
        public List<Integer> getColors() {
            return this.colors;
        }

        public Optional<GradientOrientationType> getGradientOrientation() {
            return this.gradient_orientation;
        }

        @Required
        public BackgroundColorType getType() {
            return this.type;
        }

        @Required
        public BackgroundColor setColors(List<Integer> colors) {
            this.colors = colors;
            return this;
        }

        public BackgroundColor setGradientOrientation(GradientOrientationType gradientOrientationType) {
            // A null argument yields an empty Optional. The field itself is never null after this
            // call, and passing null clears a value set earlier.
            this.gradient_orientation = Optional.ofNullable(gradientOrientationType);
            return this;
        }

        @Required
        public BackgroundColor setType(BackgroundColorType backgroundColorType) {
            this.type = backgroundColorType;
            return this;
        }
    }

    public enum LLMRichContentType {
        /**
         * UNKNOWN(-1) is marked as the Jackson default. When the mapper has the
         * unknown-enum-as-default feature enabled, a value this enum does not list reads as
         * UNKNOWN instead of failing. Keep exactly one constant marked.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SUMMARY_SKILL(0),
        DOCUMENT_SKILL(1),
        VIDEO_SKILL(2),
        STAND_BY_SKILL(3);
        
        /**
         * Each id is set explicitly, so reordering constants does not change it. Ids run from -1
         * upward with no repeats. A new constant needs an unused id.
         */
        private int id;

        LLMRichContentType(int i) {
            this.id = i;
        }

        public int getId() {
            return this.id;
        }
    }

    public enum LLMLoadingCategory {
        /**
         * Same default-value rule as LLMRichContentType. Unlisted categories map to UNKNOWN only
         * when the mapper enables that feature.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        LOADING(0),
        SEARCH(1),
        CAR_IDENTIFY(2),
        SEARCH_MATERIAL(3),
        VIDEO_GENERATION(4),
        /**
         * Constant names are kept exactly as written. Renaming one changes its name() and so any
         * text form matched against it.
         */
        DOCUMETN_SUMMARY_GENERATION(5),
        TV_VIDEO_DESC(6),
        DEFAULT_STRIPES(7),
        TEXT_BOXT(8),
        BALL_LOADING(9),
        TV_VIDEO_SCENE(10),
        OPEN_PLATFORM_SKILL(11),
        ARCHITECTURE_IDENTIFY(12),
        LOADING_TEXT(13),
        CAR_IMG_QA(14),
        DEEP_THINKING(15);
        
        /**
         * Ids -1..15 are distinct and assigned by hand. getId relies on them, not on ordinal().
         */
        private int id;

        LLMLoadingCategory(int i) {
            this.id = i;
        }

        public int getId() {
            return this.id;
        }
    }

    public enum LLMImageSubBusinessType {
        /**
         * Only UNKNOWN and CAR_MODEL_IMG exist. Any other incoming value can only land on UNKNOWN,
         * and only when the default feature is on.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        CAR_MODEL_IMG(0);
        
        private int id;

        LLMImageSubBusinessType(int i) {
            this.id = i;
        }

        public int getId() {
            return this.id;
        }
    }

    public enum LLMImageScenesCode {
        /**
         * Default-value rule as above. Ids -1..9 are distinct and independent of declaration
         * order.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        INIT(0),
        LOAD_SUCCESS_PARTIALLY(1),
        LOAD_SUCCESS_ALL(2),
        LOAD_FAILED(3),
        GET_TASK_IDS_FAILED(4),
        QUERY_ILLEGAL(5),
        IMAGE_ILLEGAL(6),
        MODEL_NOT_SUPPORT(7),
        MODEL_CHECK_NO_PERSON(8),
        IMAGE_SIZE_TOO_SMALL(9);
        
        private int id;

        LLMImageScenesCode(int i) {
            this.id = i;
        }

        public int getId() {
            return this.id;
        }
    }

    public enum LLMImageOfflineCode {
        /**
         * Default-value rule as above. INIT(0) and UNKNOWN(-1) are separate values, so a missing
         * or unlisted code is not treated as INIT.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        INIT(0),
        OFFLINE_MODEL_UNAVAILABLE(1),
        NEED_DOWNLOAD_AGAIN(2),
        MEMORY_NOT_ENOUGH_MODEL_LOAD_ERROR(3),
        MEMORY_NOT_ENOUGH_IMAGE_ERROR(4),
        ILLEGAL(5),
        SUCCESS(6),
        FAILED(7);
        
        private int id;

        LLMImageOfflineCode(int i) {
            this.id = i;
        }

        public int getId() {
            return this.id;
        }
    }

    public enum LLMImageCarModelPosition {
        /**
         * Default-value rule as above. Ids -1..10 are fixed per constant. A list of these in
         * LLMImageGeneration can hold several positions.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        STYLE_APPOINT(0),
        FRONT_TRUNK(1),
        REAR_TRUNK(2),
        LEFT_ROW1_DOOR(3),
        RIGHT_ROW1_DOOR(4),
        LEFT_ROW2_DOOR(5),
        RIGHT_ROW2_DOOR(6),
        LEFT_ROW3_DOOR(7),
        RIGHT_ROW3_DOOR(8),
        BACKGROUND_LIGHT(9),
        BACKGROUND_DARK(10);
        
        private int id;

        LLMImageCarModelPosition(int i) {
            this.id = i;
        }

        public int getId() {
            return this.id;
        }
    }

    public enum LLMImageBusinessType {
        /**
         * Default-value rule as above. Only two real types exist, with ids 0 and 1.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        IMG_TO_IMG(0),
        TEXT_TO_IMG(1);
        
        private int id;

        LLMImageBusinessType(int i) {
            this.id = i;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Carries no fields. The payload is identified only by the name and namespace in its
     * annotation, so those strings must stay as they are for receivers to recognise it.
     */
    @NamespaceName(name = "LLMVideoCard", namespace = "Template")
    public static class LLMVideoCard implements InstructionPayload {
    }

    @NamespaceName(name = "LLMTextReplaceRule", namespace = "Template")
    public static class LLMTextReplaceRule implements InstructionPayload {
        @Required
        private List<TextReplaceRuleItem> items;

        public LLMTextReplaceRule() {
        }

        public LLMTextReplaceRule(List<TextReplaceRuleItem> items) {
            this.items = items;
        }

        @Required
        public List<TextReplaceRuleItem> getItems() {
            return this.items;
        }

        @Required
        public LLMTextReplaceRule setItems(List<TextReplaceRuleItem> items) {
            this.items = items;
            return this;
        }
    }

    @NamespaceName(name = "LLMRichContent", namespace = "Template")
    public static class LLMRichContent implements InstructionPayload {
        private Optional<Image> icon = Optional.empty();
        private Optional<BackgroundColor> background_color = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<LLMRichContentType> type = Optional.empty();
        private Optional<String> skill_id = Optional.empty();
        @Required
        private String title;
        @Required
        private String description;

        public LLMRichContent() {
        }

        /**
         * The first argument becomes the title and the second the description. Swapping them still
         * compiles, because both are String.
         */
        public LLMRichContent(String str, String str2) {
            this.title = str;
            this.description = str2;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return this.background_color;
        }

        @Required
        public String getDescription() {
            return this.description;
        }

        public Optional<Image> getIcon() {
            return this.icon;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<String> getSkillId() {
            return this.skill_id;
        }

        @Required
        public String getTitle() {
            return this.title;
        }

        public Optional<LLMRichContentType> getType() {
            return this.type;
        }

        public LLMRichContent setBackgroundColor(BackgroundColor backgroundColor) {
            // ofNullable turns null into empty, which clears any background set before. All
            // optional setters in these classes behave the same way.
            this.background_color = Optional.ofNullable(backgroundColor);
            return this;
        }

        @Required
        public LLMRichContent setDescription(String str) {
            this.description = str;
            return this;
        }

        public LLMRichContent setIcon(Image image) {
            this.icon = Optional.ofNullable(image);
            return this;
        }

        public LLMRichContent setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public LLMRichContent setSkillId(String str) {
            this.skill_id = Optional.ofNullable(str);
            return this;
        }

        @Required
        public LLMRichContent setTitle(String str) {
            this.title = str;
            return this;
        }

        public LLMRichContent setType(LLMRichContentType lLMRichContentType) {
            this.type = Optional.ofNullable(lLMRichContentType);
            return this;
        }
    }

    /**
     * Every field is optional and starts empty. An item with nothing set is still a valid object
     * whose getters all return empty.
     */
    public static class LLMReferenceInfoItem {
        private Optional<String> id = Optional.empty();
        private Optional<String> content = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<MultiModal.MultiModalParam> multi_modal_param = Optional.empty();
        private Optional<List<StreamImageItem>> images = Optional.empty();
        private Optional<List<StreamImageItem>> videos = Optional.empty();

        public Optional<String> getContent() {
            return this.content;
        }

        public Optional<String> getId() {
            return this.id;
        }

        public Optional<List<StreamImageItem>> getImages() {
            return this.images;
        }

        public Optional<MultiModal.MultiModalParam> getMultiModalParam() {
            return this.multi_modal_param;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public Optional<List<StreamImageItem>> getVideos() {
            return this.videos;
        }

        public LLMReferenceInfoItem setContent(String str) {
            this.content = Optional.ofNullable(str);
            return this;
        }

        public LLMReferenceInfoItem setId(String str) {
            this.id = Optional.ofNullable(str);
            return this;
        }

        /**
         * The list reference is kept inside the Optional, not copied. Later edits to the caller's
         * list show through getImages.
         */
        public LLMReferenceInfoItem setImages(List<StreamImageItem> list) {
            this.images = Optional.ofNullable(list);
            return this;
        }

        public LLMReferenceInfoItem setMultiModalParam(MultiModal.MultiModalParam multiModalParam) {
            this.multi_modal_param = Optional.ofNullable(multiModalParam);
            return this;
        }

        public LLMReferenceInfoItem setSkillIcon(Image image) {
            this.skill_icon = Optional.ofNullable(image);
            return this;
        }

        public LLMReferenceInfoItem setVideos(List<StreamImageItem> list) {
            this.videos = Optional.ofNullable(list);
            return this;
        }
    }

    @NamespaceName(name = "LLMReferenceInfo", namespace = "Template")
    public static class LLMReferenceInfo implements InstructionPayload {
        @Required
        private List<LLMReferenceInfoItem> items;

        public LLMReferenceInfo() {
        }

        public LLMReferenceInfo(List<LLMReferenceInfoItem> items) {
            this.items = items;
        }

        @Required
        public List<LLMReferenceInfoItem> getItems() {
            return this.items;
        }

        @Required
        public LLMReferenceInfo setItems(List<LLMReferenceInfoItem> items) {
            this.items = items;
            return this;
        }
    }

    @NamespaceName(name = "LLMProductReferenceInfo", namespace = "Template")
    public static class LLMProductReferenceInfo implements InstructionPayload {
        @Required
        private List<LLMReferenceInfoItem> items;

        public LLMProductReferenceInfo() {
        }

        public LLMProductReferenceInfo(List<LLMReferenceInfoItem> list) {
            this.items = list;
        }

        @Required
        public List<LLMReferenceInfoItem> getItems() {
            return this.items;
        }

        @Required
        public LLMProductReferenceInfo setItems(List<LLMReferenceInfoItem> list) {
            this.items = list;
            return this;
        }
    }

    @NamespaceName(name = "LLMProductInfoShowCard", namespace = "Template")
    public static class LLMProductInfoShowCard implements InstructionPayload {
        private Optional<Image> img = Optional.empty();
        private Optional<String> title = Optional.empty();
        private Optional<String> sub_title = Optional.empty();
        private Optional<ImageLauncher> jump = Optional.empty();

        public Optional<Image> getImg() {
            return this.img;
        }

        public Optional<ImageLauncher> getJump() {
            return this.jump;
        }

        public Optional<String> getSubTitle() {
            return this.sub_title;
        }

        public Optional<String> getTitle() {
            return this.title;
        }

        public LLMProductInfoShowCard setImg(Image image) {
            this.img = Optional.ofNullable(image);
            return this;
        }

        public LLMProductInfoShowCard setJump(ImageLauncher imageLauncher) {
            this.jump = Optional.ofNullable(imageLauncher);
            return this;
        }

        public LLMProductInfoShowCard setSubTitle(String str) {
            this.sub_title = Optional.ofNullable(str);
            return this;
        }

        public LLMProductInfoShowCard setTitle(String str) {
            this.title = Optional.ofNullable(str);
            return this;
        }
    }

    @NamespaceName(name = "LLMLoadingCard", namespace = "Template")
    public static class LLMLoadingCard implements InstructionPayload {
        private Optional<String> skill_name = Optional.empty();
        private Optional<LLMLoadingCategory> loading_type = Optional.empty();
        private Optional<Integer> timeout = Optional.empty();
        private Optional<String> timeout_text = Optional.empty();
        private Optional<String> title = Optional.empty();
        private Optional<CarouselLoadingText> loading_text = Optional.empty();
        private Optional<String> query = Optional.empty();
        private Optional<Boolean> show_retry_button_flag = Optional.empty();
        private Optional<String> ancestor_request_id = Optional.empty();
        private Optional<String> skill_id = Optional.empty();

        /**
         * A primitive boolean cannot be null, so after this call the flag is always present. Use
         * the Boolean overload to clear it.
         */
        @Deprecated
        public LLMLoadingCard setShowRetryButtonFlag(boolean z) {
            this.show_retry_button_flag = Optional.ofNullable(Boolean.valueOf(z));
            return this;
        }

        /**
         * A primitive int is always boxed into a present Optional. Nothing here checks its range,
         * so zero or a negative value is stored as given.
         */
        @Deprecated
        public LLMLoadingCard setTimeout(int i) {
            this.timeout = Optional.ofNullable(Integer.valueOf(i));
            return this;
        }

        /**
         * Passing null empties the flag. Java picks this overload only for a Boolean argument,
         * while a literal true or false goes to the deprecated primitive form.
         */
        public LLMLoadingCard setShowRetryButtonFlag(Boolean bool) {
            this.show_retry_button_flag = Optional.ofNullable(bool);
            return this;
        }

        /**
         * Passing null empties the timeout. An int literal argument resolves to the deprecated
         * overload, not this one.
         */
        public LLMLoadingCard setTimeout(Integer num) {
            this.timeout = Optional.ofNullable(num);
            return this;
        }

        public Optional<String> getAncestorRequestId() {
            return this.ancestor_request_id;
        }

        public Optional<CarouselLoadingText> getLoadingText() {
            return this.loading_text;
        }

        public Optional<LLMLoadingCategory> getLoadingType() {
            return this.loading_type;
        }

        public Optional<String> getQuery() {
            return this.query;
        }

        public Optional<String> getSkillId() {
            return this.skill_id;
        }

        public Optional<String> getSkillName() {
            return this.skill_name;
        }

        public Optional<Integer> getTimeout() {
            return this.timeout;
        }

        public Optional<String> getTimeoutText() {
            return this.timeout_text;
        }

        public Optional<String> getTitle() {
            return this.title;
        }

        /**
         * Named isShowRetryButtonFlag but returns an Optional. An empty result means the flag was
         * never set, which is not the same as false.
         */
        public Optional<Boolean> isShowRetryButtonFlag() {
            return this.show_retry_button_flag;
        }

        public LLMLoadingCard setAncestorRequestId(String str) {
            this.ancestor_request_id = Optional.ofNullable(str);
            return this;
        }

        public LLMLoadingCard setLoadingText(CarouselLoadingText carouselLoadingText) {
            this.loading_text = Optional.ofNullable(carouselLoadingText);
            return this;
        }

        public LLMLoadingCard setLoadingType(LLMLoadingCategory lLMLoadingCategory) {
            this.loading_type = Optional.ofNullable(lLMLoadingCategory);
            return this;
        }

        public LLMLoadingCard setQuery(String str) {
            this.query = Optional.ofNullable(str);
            return this;
        }

        public LLMLoadingCard setSkillId(String str) {
            this.skill_id = Optional.ofNullable(str);
            return this;
        }

        public LLMLoadingCard setSkillName(String str) {
            this.skill_name = Optional.ofNullable(str);
            return this;
        }

        public LLMLoadingCard setTimeoutText(String str) {
            this.timeout_text = Optional.ofNullable(str);
            return this;
        }

        public LLMLoadingCard setTitle(String str) {
            this.title = Optional.ofNullable(str);
            return this;
        }
    }

    public static class LLMImageScenesMessage {
        @Required
        private LLMImageScenesCode code;
        @Required
        private String message;

        public LLMImageScenesMessage() {
        }

        public LLMImageScenesMessage(LLMImageScenesCode lLMImageScenesCode, String str) {
            this.code = lLMImageScenesCode;
            this.message = str;
        }

        @Required
        public LLMImageScenesCode getCode() {
            return this.code;
        }

        @Required
        public String getMessage() {
            return this.message;
        }

        @Required
        public LLMImageScenesMessage setCode(LLMImageScenesCode lLMImageScenesCode) {
            this.code = lLMImageScenesCode;
            return this;
        }

        @Required
        public LLMImageScenesMessage setMessage(String str) {
            this.message = str;
            return this;
        }
    }

    /**
     * Same shape as LLMImageScenesMessage but keyed by LLMImageOfflineCode. The two are not
     * interchangeable in the lists that hold them.
     */
    public static class LLMImageOfflineMessage {
        @Required
        private LLMImageOfflineCode code;
        @Required
        private String message;

        public LLMImageOfflineMessage() {
        }

        public LLMImageOfflineMessage(LLMImageOfflineCode lLMImageOfflineCode, String str) {
            this.code = lLMImageOfflineCode;
            this.message = str;
        }

        @Required
        public LLMImageOfflineCode getCode() {
            return this.code;
        }

        @Required
        public String getMessage() {
            return this.message;
        }

        @Required
        public LLMImageOfflineMessage setCode(LLMImageOfflineCode lLMImageOfflineCode) {
            this.code = lLMImageOfflineCode;
            return this;
        }

        @Required
        public LLMImageOfflineMessage setMessage(String str) {
            this.message = str;
            return this;
        }
    }

    @NamespaceName(name = "LLMImageGenerationLimit", namespace = "Template")
    public static class LLMImageGenerationLimit implements InstructionPayload {
        private Optional<Image> icon = Optional.empty();
        private Optional<BackgroundColor> background_color = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<List<LLMImageOfflineMessage>> scenes_message = Optional.empty();
        private Optional<Image> cp_image = Optional.empty();
        private Optional<List<String>> prompts = Optional.empty();
        private Optional<String> painting_hits = Optional.empty();
        private Optional<String> paint_success_hits = Optional.empty();
        private Optional<String> paint_fail_hits = Optional.empty();
        @Required
        private String title;
        @Required
        private String description;

        public LLMImageGenerationLimit() {
        }

        /**
         * The first argument is the title and the second the description, in the same order as
         * LLMRichContent.
         */
        public LLMImageGenerationLimit(String str, String str2) {
            this.title = str;
            this.description = str2;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return this.background_color;
        }

        public Optional<Image> getCpImage() {
            return this.cp_image;
        }

        @Required
        public String getDescription() {
            return this.description;
        }

        public Optional<Image> getIcon() {
            return this.icon;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<String> getPaintFailHits() {
            return this.paint_fail_hits;
        }

        public Optional<String> getPaintSuccessHits() {
            return this.paint_success_hits;
        }

        public Optional<String> getPaintingHits() {
            return this.painting_hits;
        }

        public Optional<List<String>> getPrompts() {
            return this.prompts;
        }

        public Optional<List<LLMImageOfflineMessage>> getScenesMessage() {
            return this.scenes_message;
        }

        @Required
        public String getTitle() {
            return this.title;
        }

        public LLMImageGenerationLimit setBackgroundColor(BackgroundColor backgroundColor) {
            this.background_color = Optional.ofNullable(backgroundColor);
            return this;
        }

        public LLMImageGenerationLimit setCpImage(Image image) {
            this.cp_image = Optional.ofNullable(image);
            return this;
        }

        @Required
        public LLMImageGenerationLimit setDescription(String str) {
            this.description = str;
            return this;
        }

        public LLMImageGenerationLimit setIcon(Image image) {
            this.icon = Optional.ofNullable(image);
            return this;
        }

        public LLMImageGenerationLimit setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public LLMImageGenerationLimit setPaintFailHits(String str) {
            this.paint_fail_hits = Optional.ofNullable(str);
            return this;
        }

        public LLMImageGenerationLimit setPaintSuccessHits(String str) {
            this.paint_success_hits = Optional.ofNullable(str);
            return this;
        }

        public LLMImageGenerationLimit setPaintingHits(String str) {
            this.painting_hits = Optional.ofNullable(str);
            return this;
        }

        public LLMImageGenerationLimit setPrompts(List<String> list) {
            this.prompts = Optional.ofNullable(list);
            return this;
        }

        public LLMImageGenerationLimit setScenesMessage(List<LLMImageOfflineMessage> list) {
            this.scenes_message = Optional.ofNullable(list);
            return this;
        }

        @Required
        public LLMImageGenerationLimit setTitle(String str) {
            this.title = str;
            return this;
        }
    }

    @NamespaceName(name = "LLMImageGeneration", namespace = "Template")
    public static class LLMImageGeneration implements InstructionPayload {
        private Optional<Image> cp_image = Optional.empty();
        private Optional<Integer> status_code = Optional.empty();
        private Optional<String> model = Optional.empty();
        private Optional<String> name = Optional.empty();
        private Optional<LLMImageBusinessType> image_business_type = Optional.empty();
        private Optional<LLMImageSubBusinessType> image_sub_business_type = Optional.empty();
        private Optional<List<LLMImageCarModelPosition>> car_model_position = Optional.empty();
        @Required
        private List<String> task_ids;
        @Required
        private String cp_name;
        @Required
        private List<LLMImageScenesMessage> scenes_message;

        public LLMImageGeneration() {
        }

        /**
         * Always stores a present boxed value. The Integer overload below is the one that allows
         * clearing with null.
         */
        @Deprecated
        public LLMImageGeneration setStatusCode(int i) {
            this.status_code = Optional.ofNullable(Integer.valueOf(i));
            return this;
        }

        /**
         * Argument order is task ids, then cp name, then scenes messages. Stored as given, with no
         * null checks.
         */
        public LLMImageGeneration(List<String> list, String str, List<LLMImageScenesMessage> list2) {
            this.task_ids = list;
            this.cp_name = str;
            this.scenes_message = list2;
        }

        /**
         * Null empties the status code. An int literal binds to the deprecated overload instead.
         */
        public LLMImageGeneration setStatusCode(Integer num) {
            this.status_code = Optional.ofNullable(num);
            return this;
        }

        public Optional<List<LLMImageCarModelPosition>> getCarModelPosition() {
            return this.car_model_position;
        }

        public Optional<Image> getCpImage() {
            return this.cp_image;
        }

        @Required
        public String getCpName() {
            return this.cp_name;
        }

        public Optional<LLMImageBusinessType> getImageBusinessType() {
            return this.image_business_type;
        }

        public Optional<LLMImageSubBusinessType> getImageSubBusinessType() {
            return this.image_sub_business_type;
        }

        public Optional<String> getModel() {
            return this.model;
        }

        public Optional<String> getName() {
            return this.name;
        }

        @Required
        public List<LLMImageScenesMessage> getScenesMessage() {
            return this.scenes_message;
        }

        public Optional<Integer> getStatusCode() {
            return this.status_code;
        }

        @Required
        public List<String> getTaskIds() {
            return this.task_ids;
        }

        /**
         * Multiple positions can be given. An empty list is kept as a present Optional holding an
         * empty list, which is distinct from never set.
         */
        public LLMImageGeneration setCarModelPosition(List<LLMImageCarModelPosition> list) {
            this.car_model_position = Optional.ofNullable(list);
            return this;
        }

        public LLMImageGeneration setCpImage(Image image) {
            this.cp_image = Optional.ofNullable(image);
            return this;
        }

        @Required
        public LLMImageGeneration setCpName(String str) {
            this.cp_name = str;
            return this;
        }

        public LLMImageGeneration setImageBusinessType(LLMImageBusinessType lLMImageBusinessType) {
            this.image_business_type = Optional.ofNullable(lLMImageBusinessType);
            return this;
        }

        public LLMImageGeneration setImageSubBusinessType(LLMImageSubBusinessType lLMImageSubBusinessType) {
            this.image_sub_business_type = Optional.ofNullable(lLMImageSubBusinessType);
            return this;
        }

        public LLMImageGeneration setModel(String str) {
            this.model = Optional.ofNullable(str);
            return this;
        }

        public LLMImageGeneration setName(String str) {
            this.name = Optional.ofNullable(str);
            return this;
        }

        @Required
        public LLMImageGeneration setScenesMessage(List<LLMImageScenesMessage> list) {
            this.scenes_message = list;
            return this;
        }

        @Required
        public LLMImageGeneration setTaskIds(List<String> list) {
            this.task_ids = list;
            return this;
        }
    }

    @NamespaceName(name = "LLMImageCarModelRecover", namespace = "Template")
    public static class LLMImageCarModelRecover implements InstructionPayload {
    }

    /**
     * Describes an event request. The namespace and name are required, while id and file_id are
     * optional.
     */
    public static class EventRequestInfo {
        private Optional<String> id = Optional.empty();

        public EventRequestInfo setId(String id) {
            this.id = Optional.ofNullable(id);
            return this;
        }

        public Optional<String> getId() {
            return id;
        }

        private Optional<String> file_id = Optional.empty();

        public EventRequestInfo setFileId(String file_id) {
            this.file_id = Optional.ofNullable(file_id);
            return this;
        }

        public Optional<String> getFileId() {
            return file_id;
        }

        @Required
        private String namespace;

        @Required
        public EventRequestInfo setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        @Required
        public String getNamespace() {
            return namespace;
        }

        @Required
        private String name;

        @Required
        public EventRequestInfo setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public String getName() {
            return name;
        }

        public EventRequestInfo() {
        }

        public EventRequestInfo(String namespace, String name) {
            this.namespace = namespace;
            this.name = name;
        }
    }


    public enum KnowledgeType {
        /**
         * JsonEnumDefaultValue makes WORLDEST the fallback constant when Jackson reads an unknown
         * name and the default-value feature is enabled. Moving the annotation changes what
         * unknown input turns into.
         */
        @JsonEnumDefaultValue
        WORLDEST(0),

        WONDER_WHY(1);

        private int id;
        /**
         * The id is set only here and never changed afterwards. Each constant keeps the number
         * written beside it, and that number can differ from its ordinal.
         */
        KnowledgeType(int id) { this.id = id; }

        /**
         * This returns the declared number, not ordinal(). Code that needs the wire number should
         * use this method.
         */
        public int getId() {
          return id;
        }
    }


    // 图片ID类型
    public enum ImageIdType {
        /**
         * 未知
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        /**
         * 任务ID
         */
        TASK_ID(0),

        /**
         * 文件ID
         */
        FILE_ID(1);

        private int id;
        /**
         * Ids are shifted by one from ordinals. For example, TASK_ID has ordinal 1 but id 0, and
         * FILE_ID has ordinal 2 but id 1. Mixing up ordinal() and getId() silently turns one type
         * into another.
         */
        ImageIdType(int id) { this.id = id; }

        /**
         * This returns the declared id, which can be -1 for UNKNOWN. Callers must not treat it as
         * an index.
         */
        public int getId() {
          return id;
        }
    }

    /**
     * The name and namespace in this annotation must stay equal to the class name and the
     * "Template" namespace. The annotation pairs this payload with that identity, so renaming
     * either side without the other separates them.
     */
    @NamespaceName(name = "LLMDocumentCard", namespace = "Template")
    public static class LLMDocumentCard implements com.xiaomi.ai.api.common.InstructionPayload {

        private Optional<Image> image = Optional.empty();

        private Optional<String> name = Optional.empty();

        private Optional<String> size = Optional.empty();

        public Optional<Image> getImage() { return image; }

        public Optional<String> getName() { return name; }

        public Optional<String> getSize() { return size; }

        /**
         * The value goes through Optional.ofNullable, so passing null gives the same state as
         * never calling the setter.
         */
        public LLMDocumentCard setImage(Image value) {
          this.image = Optional.ofNullable(value);
          return this;
        }

        public LLMDocumentCard setName(String value) {
          this.name = Optional.ofNullable(value);
          return this;
        }

        public LLMDocumentCard setSize(String value) {
          this.size = Optional.ofNullable(value);
          return this;
        }
    }


    // 知识库项
    public static class KnowledgeItem {

        public KnowledgeItem() {
        }

        /**
         * The type and query go in by constructor. The image, name, property and summary stay as
         * empty wrappers until set.
         */
        public KnowledgeItem(
           KnowledgeType type,
           String query
        ) {
          this.type = type;
          this.query = query;
        }

        /**
         * 图片
         */
        private Optional<Image> image = Optional.empty();

        /**
         * 名字
         */
        private Optional<String> name = Optional.empty();

        /**
         * 属性
         */
        private Optional<String> property = Optional.empty();

        /**
         * 摘要
         */
        private Optional<String> summary = Optional.empty();

        /**
         * 类型
         */
        private @Required KnowledgeType type;

        /**
         * 查询关键字
         */
        private @Required String query;

        /**
         * 图片
         */
        public Optional<Image> getImage() { return image; }

        /**
         * 名字
         */
        public Optional<String> getName() { return name; }

        /**
         * 属性
         */
        public Optional<String> getProperty() { return property; }

        /**
         * 查询关键字
         */
        public @Required String getQuery() { return query; }

        /**
         * 摘要
         */
        public Optional<String> getSummary() { return summary; }

        /**
         * 类型
         */
        public @Required KnowledgeType getType() { return type; }

        /**
         * 图片
         */
        public KnowledgeItem setImage(Image value) {
          // All optional setters in this class wrap their argument with ofNullable. The required
          // setters for type and query assign it raw.
          this.image = Optional.ofNullable(value);
          return this;
        }

        /**
         * 名字
         */
        public KnowledgeItem setName(String value) {
          this.name = Optional.ofNullable(value);
          return this;
        }

        /**
         * 属性
         */
        public KnowledgeItem setProperty(String value) {
          this.property = Optional.ofNullable(value);
          return this;
        }

        /**
         * 查询关键字
         */
        public @Required KnowledgeItem setQuery(String value) {
          this.query = value;
          return this;
        }

        /**
         * 摘要
         */
        public KnowledgeItem setSummary(String value) {
          this.summary = Optional.ofNullable(value);
          return this;
        }

        /**
         * 类型
         */
        public @Required KnowledgeItem setType(KnowledgeType value) {
          // Passing null here leaves the required type null. No fallback to the enum's default
          // constant happens outside Jackson reading.
          this.type = value;
          return this;
        }
    }


    @NamespaceName(name = "KnowledgeInfo", namespace = "Template")
    public static class KnowledgeInfo implements com.xiaomi.ai.api.common.InstructionPayload {

        public KnowledgeInfo() {
        }

        /**
         * The list reference is kept as passed, not copied. Later changes the caller makes to that
         * list show up in this payload.
         */
        public KnowledgeInfo(
           List<KnowledgeItem> items
        ) {
          this.items = items;
        }

        /**
         * skill_icon
         */
        private Optional<Image> skill_icon = Optional.empty();

        /**
         * 列表项
         */
        private @Required List<KnowledgeItem> items;

        /**
         * 列表项
         */
        public @Required List<KnowledgeItem> getItems() { return items; }

        /**
         * skill_icon
         */
        public Optional<Image> getSkillIcon() { return skill_icon; }

        /**
         * 列表项
         */
        public @Required KnowledgeInfo setItems(List<KnowledgeItem> value) {
          // The reference is stored directly, so a null or empty list is kept exactly as given.
          this.items = value;
          return this;
        }

        /**
         * skill_icon
         */
        public KnowledgeInfo setSkillIcon(Image value) {
          this.skill_icon = Optional.ofNullable(value);
          return this;
        }
    }


    @NamespaceName(name = "Knowledge", namespace = "Template")
    public static class Knowledge implements com.xiaomi.ai.api.common.EventPayload {

        public Knowledge() {
        }

        /**
         * Only the type is set. The count stays an empty wrapper until setCount is called.
         */
        public Knowledge(
           KnowledgeType type
        ) {
          this.type = type;
        }

        /**
         * count
         */
        private Optional<Integer> count = Optional.empty();

        /**
         * type
         */
        private @Required KnowledgeType type;

        /**
         * count
         */
        public Optional<Integer> getCount() { return count; }

        /**
         * type
         */
        public @Required KnowledgeType getType() { return type; }

        /**
         * count
         */
        @Deprecated
        public Knowledge setCount(int value) {
          // The int overload is deprecated and boxes its argument. Because a primitive is never
          // null, the result is never empty. The Integer overload is the only way to clear the
          // count with null.
          this.count = Optional.ofNullable(value);
          return this;
        }

        /**
         * count
         */
        public Knowledge setCount(Integer value) {
          // When a literal int is passed, Java picks the deprecated int overload. Passing an
          // Integer variable, or null, selects this one.
          this.count = Optional.ofNullable(value);
          return this;
        }

        /**
         * type
         */
        public @Required Knowledge setType(KnowledgeType value) {
          this.type = value;
          return this;
        }
    }


    @NamespaceName(name = "KeyboardRewrite", namespace = "Template")
    public static class KeyboardRewrite implements com.xiaomi.ai.api.common.InstructionPayload {

        public KeyboardRewrite() {
        }

        /**
         * The hint comes before the candidate list. The list reference is stored without being
         * copied.
         */
        public KeyboardRewrite(
           String hint,
           List<String> candidate_queries
        ) {
          this.hint = hint;
          this.candidate_queries = candidate_queries;
        }

        /**
         * is_emphasize
         */
        private Optional<Boolean> is_emphasize = Optional.empty();

        /**
         * candidate_queries
         */
        private @Required List<String> candidate_queries;

        /**
         * hint
         */
        private @Required String hint;

        /**
         * candidate_queries
         */
        public @Required List<String> getCandidateQueries() { return candidate_queries; }

        /**
         * hint
         */
        public @Required String getHint() { return hint; }

        /**
         * is_emphasize
         */
        public Optional<Boolean> isEmphasize() { return is_emphasize; }

        /**
         * candidate_queries
         */
        public @Required KeyboardRewrite setCandidateQueries(List<String> value) {
          this.candidate_queries = value;
          return this;
        }

        /**
         * hint
         */
        public @Required KeyboardRewrite setHint(String value) {
          this.hint = value;
          return this;
        }

        /**
         * is_emphasize
         */
        @Deprecated
        public KeyboardRewrite setIsEmphasize(boolean value) {
          // The primitive boolean overload can only set true or false. Clearing the flag back to
          // empty needs the Boolean overload called with null.
          this.is_emphasize = Optional.ofNullable(value);
          return this;
        }

        /**
         * is_emphasize
         */
        public KeyboardRewrite setIsEmphasize(Boolean value) {
          this.is_emphasize = Optional.ofNullable(value);
          return this;
        }
    }


    /**
     * There is no explicit constructor, so only the implicit no-argument one exists. All three
     * fields start as empty wrappers.
     */
    public static class JumpItem {

        /**
         * 图片
         */
        private Optional<Image> icon = Optional.empty();

        /**
         * 跳转
         */
        private Optional<Launcher> launcher = Optional.empty();

        /**
         * 文本
         */
        private Optional<Title> title = Optional.empty();

        /**
         * 图片
         */
        public Optional<Image> getIcon() { return icon; }

        /**
         * 跳转
         */
        public Optional<Launcher> getLauncher() { return launcher; }

        /**
         * 文本
         */
        public Optional<Title> getTitle() { return title; }

        /**
         * 图片
         */
        public JumpItem setIcon(Image value) {
          this.icon = Optional.ofNullable(value);
          return this;
        }

        /**
         * 跳转
         */
        public JumpItem setLauncher(Launcher value) {
          this.launcher = Optional.ofNullable(value);
          return this;
        }

        /**
         * 文本
         */
        public JumpItem setTitle(Title value) {
          this.title = Optional.ofNullable(value);
          return this;
        }
    }

    /**
     * There are only optional fields and no explicit constructor. Any combination of set and unset
     * fields can be built, including one where the error code and a translation result are both
     * set.
     */
    @NamespaceName(name = "ImageTranslation", namespace = "Template")
    public static class ImageTranslation implements com.xiaomi.ai.api.common.InstructionPayload {

        /**
         * image_id
         */
        private Optional<String> image_id = Optional.empty();

        /**
         * image_Data
         */
        private Optional<String> image_Data = Optional.empty();

        /**
         * 源文
         */
        private Optional<String> src_text = Optional.empty();

        /**
         * 译文
         */
        private Optional<String> dest_text = Optional.empty();

        /**
         * src_language
         */
        private Optional<String> src_language = Optional.empty();

        /**
         * dest_language
         */
        private Optional<String> dest_language = Optional.empty();

        /**
         * scene
         */
        private Optional<Scene.SceneType> scene = Optional.empty();

        /**
         * languages
         */
        private Optional<List<TranslationLanguage>> languages = Optional.empty();

        /**
         * error code
         */
        private Optional<Integer> error_code = Optional.empty();

        /**
         * error message
         */
        private Optional<String> error_message = Optional.empty();

        /**
         * task_id
         */
        private Optional<String> task_id = Optional.empty();

        /**
         * dest_language
         */
        public Optional<String> getDestLanguage() { return dest_language; }

        /**
         * 译文
         */
        public Optional<String> getDestText() { return dest_text; }

        /**
         * error code
         */
        public Optional<Integer> getErrorCode() { return error_code; }

        /**
         * error message
         */
        public Optional<String> getErrorMessage() { return error_message; }

        /**
         * image_Data
         */
        public Optional<String> getImageData() { return image_Data; }

        /**
         * image_id
         */
        public Optional<String> getImageId() { return image_id; }

        /**
         * languages
         */
        public Optional<List<TranslationLanguage>> getLanguages() { return languages; }

        /**
         * scene
         */
        public Optional<Scene.SceneType> getScene() { return scene; }

        /**
         * src_language
         */
        public Optional<String> getSrcLanguage() { return src_language; }

        /**
         * 源文
         */
        public Optional<String> getSrcText() { return src_text; }

        /**
         * task_id
         */
        public Optional<String> getTaskId() { return task_id; }

        /**
         * dest_language
         */
        public ImageTranslation setDestLanguage(String value) {
          this.dest_language = Optional.ofNullable(value);
          return this;
        }

        /**
         * 译文
         */
        public ImageTranslation setDestText(String value) {
          this.dest_text = Optional.ofNullable(value);
          return this;
        }

        /**
         * error code
         */
        @Deprecated
        public ImageTranslation setErrorCode(int value) {
          // The deprecated int overload always yields a present error code. A literal 0 is stored
          // as present 0, not as absent.
          this.error_code = Optional.ofNullable(value);
          return this;
        }

        /**
         * error code
         */
        public ImageTranslation setErrorCode(Integer value) {
          this.error_code = Optional.ofNullable(value);
          return this;
        }

        /**
         * error message
         */
        public ImageTranslation setErrorMessage(String value) {
          this.error_message = Optional.ofNullable(value);
          return this;
        }

        /**
         * image_Data
         */
        public ImageTranslation setImageData(String value) {
          // The field is spelled image_Data while the accessors use ImageData. Serialisation that
          // reads field names sees the mixed-case form.
          this.image_Data = Optional.ofNullable(value);
          return this;
        }

        /**
         * image_id
         */
        public ImageTranslation setImageId(String value) {
          this.image_id = Optional.ofNullable(value);
          return this;
        }

        /**
         * languages
         */
        public ImageTranslation setLanguages(List<TranslationLanguage> value) {
          // The list is wrapped without copying, so the caller still shares it.
          this.languages = Optional.ofNullable(value);
          return this;
        }

        /**
         * scene
         */
        public ImageTranslation setScene(Scene.SceneType value) {
          this.scene = Optional.ofNullable(value);
          return this;
        }

        /**
         * src_language
         */
        public ImageTranslation setSrcLanguage(String value) {
          this.src_language = Optional.ofNullable(value);
          return this;
        }

        /**
         * 源文
         */
        public ImageTranslation setSrcText(String value) {
          this.src_text = Optional.ofNullable(value);
          return this;
        }

        /**
         * task_id
         */
        public ImageTranslation setTaskId(String value) {
          this.task_id = Optional.ofNullable(value);
          return this;
        }
    }


    @NamespaceName(name = "ImageStorage", namespace = "Template")
    public static class ImageStorage implements com.xiaomi.ai.api.common.InstructionPayload {

        public ImageStorage() {
        }

        /**
         * The list is stored by reference with no null or empty check.
         */
        public ImageStorage(
           List<ImageResource> images
        ) {
          this.images = images;
        }

        /**
         * images
         */
        private @Required List<ImageResource> images;

        /**
         * images
         */
        public @Required List<ImageResource> getImages() { return images; }

        /**
         * images
         */
        public @Required ImageStorage setImages(List<ImageResource> value) {
          this.images = value;
          return this;
        }
    }


    public static class ImageSource {

        public ImageSource() {
        }

        /**
         * Only the url is required. The ten other attributes start as empty wrappers.
         */
        public ImageSource(
           String url
        ) {
          this.url = url;
        }

        /**
         * background url
         */
        private Optional<String> bg_url = Optional.empty();

        /**
         * authentication 图片是否必须鉴权
         */
        private Optional<Boolean> authentication = Optional.empty();

        /**
         * token
         */
        private Optional<String> token = Optional.empty();

        /**
         * md5
         */
        private Optional<String> md5 = Optional.empty();

        /**
         * Image generation duration
         */
        private Optional<Integer> generationDuration = Optional.empty();

        /**
         * 图片ID
         */
        private Optional<Integer> id = Optional.empty();

        /**
         * size
         */
        private Optional<String> size = Optional.empty();

        /**
         * 图片地址
         */
        private @Required String url;

        /**
         * gt_url
         */
        private Optional<String> gt_url = Optional.empty();

        /**
         * width
         */
        private Optional<Integer> width = Optional.empty();

        /**
         * height
         */
        private Optional<Integer> height = Optional.empty();

        /**
         * background url
         */
        public Optional<String> getBgUrl() { return bg_url; }

        /**
         * Image generation duration
         */
        public Optional<Integer> getGenerationDuration() { return generationDuration; }

          /**
         * 图片ID
         */
        public Optional<Integer> getId() { return id; }

        /**
         * height
         */
        public Optional<Integer> getHeight() { return height; }

        /**
         * authentication 图片是否必须鉴权
         */
        public Optional<Boolean> isAuthentication() { return authentication; }

        /**
         * gt_url
         */
        public Optional<String> getGtUrl() { return gt_url; }

        /**
         * md5
         */
        public Optional<String> getMd5() { return md5; }

        /**
         * size
         */
        public Optional<String> getSize() { return size; }

        /**
         * token
         */
        public Optional<String> getToken() { return token; }

        /**
         * 图片地址
         */
        public @Required String getUrl() { return url; }

        /**
         * width
         */
        public Optional<Integer> getWidth() { return width; }

        /**
         * authentication 图片是否必须鉴权
         */
        @Deprecated
        public ImageSource setAuthentication(boolean value) {
          // The authentication flag is a Boolean wrapper. An empty value means unspecified, which
          // callers must not read as false. This deprecated primitive overload can never produce
          // the empty state.
          this.authentication = Optional.ofNullable(value);
          return this;
        }

        /**
         * authentication 图片是否必须鉴权
         */
        public ImageSource setAuthentication(Boolean value) {
          this.authentication = Optional.ofNullable(value);
          return this;
        }

        /**
         * background url
         */
        public ImageSource setBgUrl(String value) {
          this.bg_url = Optional.ofNullable(value);
          return this;
        }

        /**
         * Image generation duration
         */
        @Deprecated
        public ImageSource setGenerationDuration(int value) {
          // The duration field is camelCase, while the other fields here use underscores.
          // Name-based mapping sees it as generationDuration.
          this.generationDuration = Optional.ofNullable(value);
          return this;
        }

        /**
         * Image generation duration
         */
        public ImageSource setGenerationDuration(Integer value) {
          this.generationDuration = Optional.ofNullable(value);
          return this;
        }

        /**
         * gt_url
         */
        public ImageSource setGtUrl(String value) {
          this.gt_url = Optional.ofNullable(value);
          return this;
        }

        /**
         * height
         */
        @Deprecated
        public ImageSource setHeight(int value) {
          // Like the other deprecated int setters, this one always stores a present value, so 0
          // becomes a present 0. Use the Integer overload to leave the height unset.
          this.height = Optional.ofNullable(value);
          return this;
        }

        /**
         * height
         */
        public ImageSource setHeight(Integer value) {
          this.height = Optional.ofNullable(value);
          return this;
        }

        /**
         * 图片ID
         */
        @Deprecated
        public ImageSource setId(int value) {
          // Unlike ImageResource, which keeps the id as a String, this id is an Integer. The two
          // are not interchangeable.
          this.id = Optional.ofNullable(value);
          return this;
        }

        /**
         * 图片ID
         */
        public ImageSource setId(Integer value) {
          this.id = Optional.ofNullable(value);
          return this;
        }

        /**
         * md5
         */
        public ImageSource setMd5(String value) {
          this.md5 = Optional.ofNullable(value);
          return this;
        }

        /**
         * size
         */
        public ImageSource setSize(String value) {
          this.size = Optional.ofNullable(value);
          return this;
        }

        /**
         * token
         */
        public ImageSource setToken(String value) {
          this.token = Optional.ofNullable(value);
          return this;
        }

        /**
         * 图片地址
         */
        public @Required ImageSource setUrl(String value) {
          // The required url is assigned raw, so null is kept as null.
          this.url = value;
          return this;
        }

        /**
         * width
         */
        @Deprecated
        public ImageSource setWidth(int value) {
          this.width = Optional.ofNullable(value);
          return this;
        }

        /**
         * width
         */
        public ImageSource setWidth(Integer value) {
          this.width = Optional.ofNullable(value);
          return this;
        }
    }



    // 图片
    public static class ImageResource {

        public ImageResource() {
        }

        /**
         * The id and its type travel as a pair. Setting an id without a matching ImageIdType
         * leaves the type null, because nothing defaults it to UNKNOWN here.
         */
        public ImageResource(
           String image_id,
           ImageIdType image_id_type
        ) {
          this.image_id = image_id;
          this.image_id_type = image_id_type;
        }

        /**
         * 图片ID
         */
        private @Required String image_id;

        /**
         * 图片ID类型
         */
        private @Required ImageIdType image_id_type;

        /**
         * model_name
         */
        private Optional<String> model_name = Optional.empty();

        /**
         * 图片ID
         */
        public @Required String getImageId() { return image_id; }

        /**
         * 图片ID类型
         */
        public @Required ImageIdType getImageIdType() { return image_id_type; }

        /**
         * model_name
         */
        public Optional<String> getModelName() { return model_name; }

        /**
         * 图片ID
         */
        public @Required ImageResource setImageId(String value) {
          this.image_id = value;
          return this;
        }

        /**
         * 图片ID类型
         */
        public @Required ImageResource setImageIdType(ImageIdType value) {
          // A null value is stored as is. The UNKNOWN fallback applies only when Jackson reads an
          // unrecognised name.
          this.image_id_type = value;
          return this;
        }

        /**
         * model_name
         */
        public ImageResource setModelName(String value) {
          this.model_name = Optional.ofNullable(value);
          return this;
        }
    }


    /**
     * The id list and the type list are independent wrappers. Nothing here checks that they have
     * equal length or agree with hold_img_flag.
     */
    @NamespaceName(name = "ImageQAContent", namespace = "Template")
    public static class ImageQAContent implements com.xiaomi.ai.api.common.InstructionPayload {

        /**
         * 是否含图
         */
        private Optional<Boolean> hold_img_flag = Optional.empty();

        /**
         * 图片的id list
         */
        private Optional<List<String>> hold_img_ids = Optional.empty();

        /**
         * resourceId
         */
        private Optional<String> resource_id = Optional.empty();

        /**
         * 图片的类型 list
         */
        private Optional<List<String>> hold_img_types = Optional.empty();

        /**
         * 图片的id list
         */
        public Optional<List<String>> getHoldImgIds() { return hold_img_ids; }

        /**
         * 图片的类型 list
         */
        public Optional<List<String>> getHoldImgTypes() { return hold_img_types; }

        /**
         * resourceId
         */
        public Optional<String> getResourceId() { return resource_id; }

        /**
         * 是否含图
         */
        public Optional<Boolean> isHoldImgFlag() { return hold_img_flag; }

        /**
         * 图片的id list
         */
        public ImageQAContent setHoldImgIds(List<String> value) {
          // The list is wrapped as given, so an empty list becomes a present but empty value, not
          // an absent one.
          this.hold_img_ids = Optional.ofNullable(value);
          return this;
        }

        /**
         * 是否含图
         */
        @Deprecated
        public ImageQAContent setHoldImgFlag(boolean value) {
          this.hold_img_flag = Optional.ofNullable(value);
          return this;
        }

        /**
         * 是否含图
         */
        public ImageQAContent setHoldImgFlag(Boolean value) {
          this.hold_img_flag = Optional.ofNullable(value);
          return this;
        }

        /**
         * 图片的类型 list
         */
        public ImageQAContent setHoldImgTypes(List<String> value) {
          this.hold_img_types = Optional.ofNullable(value);
          return this;
        }

        /**
         * resourceId
         */
        public ImageQAContent setResourceId(String value) {
          this.resource_id = Optional.ofNullable(value);
          return this;
        }
    }


    // image launcher action
    public static class ImageLauncherAction {

        public ImageLauncherAction() {
        }

        /**
         * The order is action, status_tts, action_status_tts, extra_bussiness_tts. The last three
         * share the type List<Agent.CodeTTS>, so swapping any of them compiles unnoticed.
         */
        public ImageLauncherAction(
           List<String> action,
           List<Agent.CodeTTS> status_tts,
           List<Agent.CodeTTS> action_status_tts,
           List<Agent.CodeTTS> extra_bussiness_tts
        ) {
          this.action = action;
          this.status_tts = status_tts;
          this.action_status_tts = action_status_tts;
          this.extra_bussiness_tts = extra_bussiness_tts;
        }

        /**
         * 是否展示加载动画
         */
        private Optional<Boolean> is_loading = Optional.empty();

        /**
         * 是否后台执行
         */
        private Optional<Boolean> is_background = Optional.empty();

        /**
         * 是否静默执行
         */
        private Optional<Boolean> silence_exe = Optional.empty();

        /**
         * bussiness_type
         */
        private Optional<Agent.BussinessType> bussiness_type = Optional.empty();

        /**
         * device id
         */
        private Optional<String> device_id = Optional.empty();

        /**
         * action_type
         */
        private Optional<Agent.AgentActionType> action_type = Optional.empty();

        /**
         * action
         */
        private @Required List<String> action;

        /**
         * status tts
         */
        private @Required List<Agent.CodeTTS> status_tts;

        /**
         * 行为执行结果tts
         */
        private @Required List<Agent.CodeTTS> action_status_tts;

        /**
         * 扩展tts
         */
        private @Required List<Agent.CodeTTS> extra_bussiness_tts;

        /**
         * action
         */
        public @Required List<String> getAction() { return action; }

        /**
         * 行为执行结果tts
         */
        public @Required List<Agent.CodeTTS> getActionStatusTts() { return action_status_tts; }

        /**
         * action_type
         */
        public Optional<Agent.AgentActionType> getActionType() { return action_type; }

        /**
         * bussiness_type
         */
        public Optional<Agent.BussinessType> getBussinessType() { return bussiness_type; }

        /**
         * device id
         */
        public Optional<String> getDeviceId() { return device_id; }

        /**
         * 扩展tts
         */
        public @Required List<Agent.CodeTTS> getExtraBussinessTts() { return extra_bussiness_tts; }

        /**
         * status tts
         */
        public @Required List<Agent.CodeTTS> getStatusTts() { return status_tts; }

        /**
         * 是否后台执行
         */
        public Optional<Boolean> isBackground() { return is_background; }

        /**
         * 是否展示加载动画
         */
        public Optional<Boolean> isLoading() { return is_loading; }

        /**
         * 是否静默执行
         */
        public Optional<Boolean> isSilenceExe() { return silence_exe; }

        /**
         * action
         */
        public @Required ImageLauncherAction setAction(List<String> value) {
          // The required lists are stored by reference without null checks, which is the same for
          // all four required setters.
          this.action = value;
          return this;
        }

        /**
         * 行为执行结果tts
         */
        public @Required ImageLauncherAction setActionStatusTts(List<Agent.CodeTTS> value) {
          this.action_status_tts = value;
          return this;
        }

        /**
         * action_type
         */
        public ImageLauncherAction setActionType(Agent.AgentActionType value) {
          this.action_type = Optional.ofNullable(value);
          return this;
        }

        /**
         * bussiness_type
         */
        public ImageLauncherAction setBussinessType(Agent.BussinessType value) {
          this.bussiness_type = Optional.ofNullable(value);
          return this;
        }

        /**
         * device id
         */
        public ImageLauncherAction setDeviceId(String value) {
          this.device_id = Optional.ofNullable(value);
          return this;
        }

        /**
         * 扩展tts
         */
        public @Required ImageLauncherAction setExtraBussinessTts(List<Agent.CodeTTS> value) {
          this.extra_bussiness_tts = value;
          return this;
        }

        /**
         * 是否后台执行
         */
        @Deprecated
        public ImageLauncherAction setIsBackground(boolean value) {
          // Each boolean flag here has a deprecated primitive overload that can never store empty.
          // Only the Boolean overload can reset the flag to unset.
          this.is_background = Optional.ofNullable(value);
          return this;
        }

        /**
         * 是否后台执行
         */
        public ImageLauncherAction setIsBackground(Boolean value) {
          this.is_background = Optional.ofNullable(value);
          return this;
        }

        /**
         * 是否展示加载动画
         */
        @Deprecated
        public ImageLauncherAction setIsLoading(boolean value) {
          this.is_loading = Optional.ofNullable(value);
          return this;
        }

        /**
         * 是否展示加载动画
         */
        public ImageLauncherAction setIsLoading(Boolean value) {
          this.is_loading = Optional.ofNullable(value);
          return this;
        }

        /**
         * 是否静默执行
         */
        @Deprecated
        public ImageLauncherAction setSilenceExe(boolean value) {
          this.silence_exe = Optional.ofNullable(value);
          return this;
        }

        /**
         * 是否静默执行
         */
        public ImageLauncherAction setSilenceExe(Boolean value) {
          this.silence_exe = Optional.ofNullable(value);
          return this;
        }

        /**
         * status tts
         */
        public @Required ImageLauncherAction setStatusTts(List<Agent.CodeTTS> value) {
          this.status_tts = value;
          return this;
        }
    }



    // image launcher
    public static class ImageLauncher {

        /**
         * url
         */
        private Optional<String> url = Optional.empty();

        /**
         * Andriod Jump-Intent
         */
        private Optional<ImageAndroidIntent> intent = Optional.empty();

        /**
         * description
         */
        private Optional<String> desc = Optional.empty();

        /**
         * Namespace & Name
         */
        private Optional<EventRequestInfo> event = Optional.empty();

        /**
         * 跳转行为
         */
        private Optional<ImageLauncherAction> action = Optional.empty();

        /**
         * 跳转行为
         */
        public Optional<ImageLauncherAction> getAction() { return action; }

        /**
         * description
         */
        public Optional<String> getDesc() { return desc; }

        /**
         * Namespace & Name
         */
        public Optional<EventRequestInfo> getEvent() { return event; }

        /**
         * Andriod Jump-Intent
         */
        public Optional<ImageAndroidIntent> getIntent() { return intent; }

        /**
         * url
         */
        public Optional<String> getUrl() { return url; }

        /**
         * 跳转行为
         */
        public ImageLauncher setAction(ImageLauncherAction value) {
          // A null action goes through ofNullable, like every setter in this class.
          this.action = Optional.ofNullable(value);
          return this;
        }

        /**
         * description
         */
        public ImageLauncher setDesc(String value) {
          this.desc = Optional.ofNullable(value);
          return this;
        }

        /**
         * Namespace & Name
         */
        public ImageLauncher setEvent(EventRequestInfo value) {
          this.event = Optional.ofNullable(value);
          return this;
        }

        /**
         * Andriod Jump-Intent
         */
        public ImageLauncher setIntent(ImageAndroidIntent value) {
          this.intent = Optional.ofNullable(value);
          return this;
        }

        /**
         * url
         */
        public ImageLauncher setUrl(String value) {
          this.url = Optional.ofNullable(value);
          return this;
        }
    }

    public static class ImageGalleryItem
    {
        private Optional<String> price = Optional.empty();
        /**
         * Required and not wrapped: stays null until set through the constructor or setImg.
         */
        @Required
        private Image img;

        public ImageGalleryItem()
        {

        }

        public ImageGalleryItem(Image img)
        {
            this.img=img;
        }

        @Required
        public Image getImg()
        {
            return img;
        }

        public Optional<String> getPrice()
        {
            return price;
        }

        @Required
        public ImageGalleryItem setImg(Image img)
        {
            this.img=img;
            return this;
        }

        public ImageGalleryItem setPrice(String price)
        {
            this.price=Optional.ofNullable(price);
            return this;
        }
    }

    /**
     * 图文网格
     */
    @NamespaceName(name = "ImageContentGallery", namespace = "Template")
    public static class ImageContentGallery implements InstructionPayload
    {
        private Optional<String> title = Optional.empty();
        private Optional<java.util.List<ImageGalleryItem>> items = Optional.empty();
        private Optional<ImageLauncher> more = Optional.empty();

        public Optional<java.util.List<ImageGalleryItem>> getItems()
        {
            return items;
        }

        public Optional<ImageLauncher> getMore()
        {
            return more;
        }

        public Optional<String> getTitle()
        {
            return title;
        }

        public ImageContentGallery setItems(java.util.List<ImageGalleryItem> items)
        {
            // A null list empties the Optional; an empty list stays present, so callers can tell
            // "no items" apart from "not given".
            this.items=Optional.ofNullable(items);
            return this;
        }

        public ImageContentGallery setMore(ImageLauncher more)
        {
            this.more=Optional.ofNullable(more);
            return this;
        }

        public ImageContentGallery setTitle(String title)
        {
            this.title=Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * 图文内容
     */
    @NamespaceName(name = "ImageContent", namespace = "Template")
    public static class ImageContent implements InstructionPayload
    {
        private Optional<String> content = Optional.empty();
        private Optional<java.util.List<StreamImageItem>> image_items = Optional.empty();
        private Optional<ImageContentScene> scene = Optional.empty();

        public Optional<String> getContent()
        {
            return content;
        }

        public Optional<java.util.List<StreamImageItem>> getImageItems()
        {
            return image_items;
        }

        public Optional<ImageContentScene> getScene()
        {
            return scene;
        }

        public ImageContent setContent(String content)
        {
            this.content=Optional.ofNullable(content);
            return this;
        }

        public ImageContent setImageItems(java.util.List<StreamImageItem> image_items)
        {
            this.image_items=Optional.ofNullable(image_items);
            return this;
        }

        public ImageContent setScene(ImageContentScene scene)
        {
            this.scene=Optional.ofNullable(scene);
            return this;
        }

    }
    /**
     * 图片切换
     */
    @NamespaceName(name = "ImageCard", namespace = "Template")
    public static class ImageCard implements InstructionPayload
    {
        private Optional<Title> title = Optional.empty();
        /**
         * 持续时间
         */
        private Optional<Integer> duration = Optional.empty();
        /**
         * Required image; the no-argument constructor leaves it null.
         */
        @Required
        private Image image;

        public ImageCard()
        {

        }

        /**
         * 持续时间
         */
        @Deprecated
        public ImageCard setDuration(int duration)
        {
            this.duration=Optional.ofNullable(duration);
            return this;
        }

        public ImageCard(Image image)
        {
            this.image=image;
        }

        /**
         * 持续时间
         */
        public ImageCard setDuration(Integer duration)
        {
            // A null argument clears the duration to Optional.empty() instead of storing null, so
            // getDuration() never returns null.
            this.duration=Optional.ofNullable(duration);
            return this;
        }

        /**
         * 持续时间
         */
        public Optional<Integer> getDuration()
        {
            return duration;
        }

        @Required
        public Image getImage()
        {
            return image;
        }

        public Optional<Title> getTitle()
        {
            return title;
        }

        @Required
        public ImageCard setImage(Image image)
        {
            this.image=image;
            return this;
        }

        public ImageCard setTitle(Title title)
        {
            this.title=Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * The three required intent fields are plain Strings and stay null after the no-argument
     * constructor.
     */
    public static class ImageAndroidIntent
    {
        /**
         * intent type
         */
        @Required
        private String type;
        /**
         * intent pkg_name
         */
        @Required
        private String pkg_name;
        /**
         * intent uri
         */
        @Required
        private String uri;
        private Optional<String> permission = Optional.empty();
        /**
         * on_error
         */
        private Optional<OnError> on_error = Optional.empty();
        /**
         * 支持的最低版本号
         */
        private Optional<Integer> min_version = Optional.empty();
        /**
         * 透传给App端的参数
         */
        private Optional<com.fasterxml.jackson.databind.node.ObjectNode> params = Optional.empty();

        public ImageAndroidIntent()
        {

        }

        /**
         * @param type intent type
         * @param pkg_name intent pkg_name
         * @param uri intent uri
         */
        public ImageAndroidIntent(String type,String pkg_name,String uri)
        {
            this.type=type;
            this.pkg_name=pkg_name;
            this.uri=uri;
        }

        /**
         * 支持的最低版本号
         */
        @Deprecated
        public ImageAndroidIntent setMinVersion(int min_version)
        {
            // Autoboxing means this overload always stores a present value; only the Integer
            // overload can reset min_version to empty.
            this.min_version=Optional.ofNullable(min_version);
            return this;
        }

        /**
         * 支持的最低版本号
         */
        public ImageAndroidIntent setMinVersion(Integer min_version)
        {
            this.min_version=Optional.ofNullable(min_version);
            return this;
        }

        /**
         * 支持的最低版本号
         */
        public Optional<Integer> getMinVersion()
        {
            return min_version;
        }

        public Optional<OnError> getOnError()
        {
            return on_error;
        }

        /**
         * 透传给App端的参数
         */
        public Optional<com.fasterxml.jackson.databind.node.ObjectNode> getParams()
        {
            return params;
        }

        public Optional<String> getPermission()
        {
            return permission;
        }

        /**
         * intent pkg_name
         */
        @Required
        public String getPkgName()
        {
            return pkg_name;
        }

        /**
         * intent type
         */
        @Required
        public String getType()
        {
            return type;
        }

        /**
         * intent uri
         */
        @Required
        public String getUri()
        {
            return uri;
        }

        /**
         * on_error
         */
        public ImageAndroidIntent setOnError(OnError on_error)
        {
            this.on_error=Optional.ofNullable(on_error);
            return this;
        }

        /**
         * 透传给App端的参数
         */
        public ImageAndroidIntent setParams(com.fasterxml.jackson.databind.node.ObjectNode params)
        {
            this.params=Optional.ofNullable(params);
            return this;
        }

        public ImageAndroidIntent setPermission(String permission)
        {
            this.permission=Optional.ofNullable(permission);
            return this;
        }

        /**
         * intent pkg_name
         */
        @Required
        public ImageAndroidIntent setPkgName(String pkg_name)
        {
            this.pkg_name=pkg_name;
            return this;
        }

        /**
         * intent type
         */
        @Required
        public ImageAndroidIntent setType(String type)
        {
            this.type=type;
            return this;
        }

        /**
         * intent uri
         */
        @Required
        public ImageAndroidIntent setUri(String uri)
        {
            this.uri=uri;
            return this;
        }
    }

    /**
     * 图片
     */
    public static class Image
    {
        /**
         * 搜索Icon显示的描述字符串
         */
        @Required
        private String description;
        /**
         * The list reference is stored as given, so changes the caller makes afterwards are
         * visible through getSources().
         */
        @Required
        private java.util.List<ImageSource> sources;
        private Optional<ImageLauncher> launcher = Optional.empty();
        /**
         * 图片Icon对应的APP包名或者URL
         */
        private Optional<String> image_pkg_name = Optional.empty();

        public Image()
        {

        }

        public Image(String description,java.util.List<ImageSource> sources)
        {
            this.description=description;
            this.sources=sources;
        }

        /**
         * 搜索Icon显示的描述字符串
         */
        @Required
        public String getDescription()
        {
            return description;
        }

        /**
         * 图片Icon对应的APP包名或者URL
         */
        public Optional<String> getImagePkgName()
        {
            return image_pkg_name;
        }

        public Optional<ImageLauncher> getLauncher()
        {
            return launcher;
        }

        @Required
        public java.util.List<ImageSource> getSources()
        {
            return sources;
        }

        /**
         * 搜索Icon显示的描述字符串
         */
        @Required
        public Image setDescription(String description)
        {
            this.description=description;
            return this;
        }

        /**
         * 图片Icon对应的APP包名或者URL
         */
        public Image setImagePkgName(String image_pkg_name)
        {
            this.image_pkg_name=Optional.ofNullable(image_pkg_name);
            return this;
        }

        public Image setLauncher(ImageLauncher launcher)
        {
            this.launcher=Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Image setSources(java.util.List<ImageSource> sources)
        {
            this.sources=sources;
            return this;
        }
    }

    @NamespaceName(name = "HomeRoomSelectList", namespace = "Template")
    public static class HomeRoomSelectList implements InstructionPayload
    {
        /**
         * 技能 Icon
         */
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<HomeRoomSelectType> home_room_select_type = Optional.empty();
        /**
         * Required list of homes; it stays null until it is passed to the constructor or
         * setHomeDetailItems.
         */
        @Required
        private java.util.List<HomeDetail> home_detail_items;

        public HomeRoomSelectList()
        {

        }

        public HomeRoomSelectList(java.util.List<HomeDetail> home_detail_items)
        {
            this.home_detail_items=home_detail_items;
        }

        public Optional<CustomBackground> getBackground()
        {
            return background;
        }

        public Optional<DisplayCommon> getDisplay()
        {
            return display;
        }

        @Required
        public java.util.List<HomeDetail> getHomeDetailItems()
        {
            return home_detail_items;
        }

        public Optional<HomeRoomSelectType> getHomeRoomSelectType()
        {
            return home_room_select_type;
        }

        public Optional<Launcher> getLauncher()
        {
            return launcher;
        }

        /**
         * 技能 Icon
         */
        public Optional<Image> getSkillIcon()
        {
            return skill_icon;
        }

        public HomeRoomSelectList setBackground(CustomBackground background)
        {
            this.background=Optional.ofNullable(background);
            return this;
        }

        public HomeRoomSelectList setDisplay(DisplayCommon display)
        {
            this.display=Optional.ofNullable(display);
            return this;
        }

        @Required
        public HomeRoomSelectList setHomeDetailItems(java.util.List<HomeDetail> home_detail_items)
        {
            this.home_detail_items=home_detail_items;
            return this;
        }

        public HomeRoomSelectList setHomeRoomSelectType(HomeRoomSelectType home_room_select_type)
        {
            this.home_room_select_type=Optional.ofNullable(home_room_select_type);
            return this;
        }

        public HomeRoomSelectList setLauncher(Launcher launcher)
        {
            this.launcher=Optional.ofNullable(launcher);
            return this;
        }

        /**
         * 技能 Icon
         */
        public HomeRoomSelectList setSkillIcon(Image skill_icon)
        {
            this.skill_icon=Optional.ofNullable(skill_icon);
            return this;
        }

    }

    @NamespaceName(name = "HomeList", namespace = "Template")
    public static class HomeList implements InstructionPayload
    {
        /**
         * 技能 Icon
         */
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<String> tts = Optional.empty();
        @Required
        private java.util.List<HomeItem> items;
        /**
         * A primitive boolean, so leaving it unset means the index is not shown.
         */
        @Required
        private boolean show_index;

        public HomeList()
        {

        }

        public HomeList(java.util.List<HomeItem> items,boolean show_index)
        {
            this.items=items;
            this.show_index=show_index;
        }

        public Optional<CustomBackground> getBackground()
        {
            return background;
        }

        public Optional<DisplayCommon> getDisplay()
        {
            return display;
        }

        @Required
        public java.util.List<HomeItem> getItems()
        {
            return items;
        }

        public Optional<Launcher> getLauncher()
        {
            return launcher;
        }

        /**
         * 技能 Icon
         */
        public Optional<Image> getSkillIcon()
        {
            return skill_icon;
        }

        public Optional<String> getTts()
        {
            return tts;
        }

        @Required
        public boolean isShowIndex()
        {
            return show_index;
        }

        public HomeList setBackground(CustomBackground background)
        {
            this.background=Optional.ofNullable(background);
            return this;
        }

        public HomeList setDisplay(DisplayCommon display)
        {
            this.display=Optional.ofNullable(display);
            return this;
        }

        @Required
        public HomeList setItems(java.util.List<HomeItem> items)
        {
            this.items=items;
            return this;
        }

        public HomeList setLauncher(Launcher launcher)
        {
            this.launcher=Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public HomeList setShowIndex(boolean show_index)
        {
            this.show_index=show_index;
            return this;
        }

        /**
         * 技能 Icon
         */
        public HomeList setSkillIcon(Image skill_icon)
        {
            this.skill_icon=Optional.ofNullable(skill_icon);
            return this;
        }

        public HomeList setTts(String tts)
        {
            this.tts=Optional.ofNullable(tts);
            return this;
        }
    }

    public static class HomeItem
    {
        @Required
        private Title title;
        private Optional<java.util.List<Image>> images = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        /**
         * home operate result
         */
        private Optional<HomeOperateResult> home_operate_result = Optional.empty();
        private Optional<HomeInfo> info = Optional.empty();

        public HomeItem()
        {

        }

        public HomeItem(Title title)
        {
            this.title=title;
        }

        /**
         * home operate result
         */
        public Optional<HomeOperateResult> getHomeOperateResult()
        {
            return home_operate_result;
        }

        public Optional<java.util.List<Image>> getImages()
        {
            return images;
        }

        public Optional<HomeInfo> getInfo()
        {
            return info;
        }

        public Optional<Launcher> getLauncher()
        {
            return launcher;
        }

        @Required
        public Title getTitle()
        {
            return title;
        }

        /**
         * home operate result
         */
        public HomeItem setHomeOperateResult(HomeOperateResult home_operate_result)
        {
            this.home_operate_result=Optional.ofNullable(home_operate_result);
            return this;
        }

        public HomeItem setImages(java.util.List<Image> images)
        {
            this.images=Optional.ofNullable(images);
            return this;
        }

        public HomeItem setInfo(HomeInfo info)
        {
            this.info=Optional.ofNullable(info);
            return this;
        }

        public HomeItem setLauncher(Launcher launcher)
        {
            this.launcher=Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public HomeItem setTitle(Title title)
        {
            this.title=title;
            return this;
        }
    }

    public static class HomeInfo
    {
        @Required
        private String home_id;
        @Required
        private String home_name;
        private Optional<String> home_description = Optional.empty();
        private Optional<DeviceList> device_list = Optional.empty();
        /**
         * 是否是常住家庭
         */
        private Optional<Boolean> resident = Optional.empty();
        /**
         * Tri-state flag: empty means not stated, which differs from an explicit false.
         */
        private Optional<Boolean> is_device_list_show = Optional.empty();

        public HomeInfo()
        {

        }

        @Deprecated
        public HomeInfo setIsDeviceListShow(boolean is_device_list_show)
        {
            // The primitive overload always stores a present flag; use the Boolean overload with
            // null to make isDeviceListShow() empty again.
            this.is_device_list_show=Optional.ofNullable(is_device_list_show);
            return this;
        }

        /**
         * 是否是常住家庭
         */
        @Deprecated
        public HomeInfo setResident(boolean resident)
        {
            // Autoboxing means this overload always marks residency as known; the Boolean overload
            // with null clears it.
            this.resident=Optional.ofNullable(resident);
            return this;
        }

        public HomeInfo(String home_id,String home_name)
        {
            this.home_id=home_id;
            this.home_name=home_name;
        }

        public HomeInfo setIsDeviceListShow(Boolean is_device_list_show)
        {
            this.is_device_list_show=Optional.ofNullable(is_device_list_show);
            return this;
        }

        /**
         * 是否是常住家庭
         */
        public HomeInfo setResident(Boolean resident)
        {
            this.resident=Optional.ofNullable(resident);
            return this;
        }

        public Optional<DeviceList> getDeviceList()
        {
            return device_list;
        }

        public Optional<String> getHomeDescription()
        {
            return home_description;
        }

        @Required
        public String getHomeId()
        {
            return home_id;
        }

        @Required
        public String getHomeName()
        {
            return home_name;
        }

        public Optional<Boolean> isDeviceListShow()
        {
            return is_device_list_show;
        }

        /**
         * 是否是常住家庭
         */
        public Optional<Boolean> isResident()
        {
            return resident;
        }

        public HomeInfo setDeviceList(DeviceList device_list)
        {
            this.device_list=Optional.ofNullable(device_list);
            return this;
        }

        public HomeInfo setHomeDescription(String home_description)
        {
            this.home_description=Optional.ofNullable(home_description);
            return this;
        }

        @Required
        public HomeInfo setHomeId(String home_id)
        {
            this.home_id=home_id;
            return this;
        }

        @Required
        public HomeInfo setHomeName(String home_name)
        {
            this.home_name=home_name;
            return this;
        }
    }

    public static class HomeDetail
    {
        /**
         * Here the home id is a primitive long, while HomeInfo keeps its home id as a String.
         */
        @Required
        private long home_id;
        @Required
        private String home_name;
        @Required
        private java.util.List<RoomDetail> rooms;
        /**
         * Empty means not stated, which differs from an explicit false.
         */
        private Optional<Boolean> support_select_all = Optional.empty();

        public HomeDetail()
        {

        }

        /**
         * 是否支持按家庭全选
         */
        public HomeDetail setSupportSelectAll(Boolean support_select_all)
        {
            this.support_select_all=Optional.ofNullable(support_select_all);
            return this;
        }

        public HomeDetail(long home_id,String home_name,java.util.List<RoomDetail> rooms)
        {
            this.home_id=home_id;
            this.home_name=home_name;
            this.rooms=rooms;
        }

        /**
         * 是否支持按家庭全选
         */
        @Deprecated
        public HomeDetail setSupportSelectAll(boolean support_select_all)
        {
            // The primitive overload always records an explicit choice; the Boolean overload with
            // null leaves support_select_all empty.
            this.support_select_all=Optional.ofNullable(support_select_all);
            return this;
        }

        @Required
        public long getHomeId()
        {
            return home_id;
        }

        @Required
        public String getHomeName()
        {
            return home_name;
        }

        @Required
        public java.util.List<RoomDetail> getRooms()
        {
            return rooms;
        }

        /**
         * 是否支持按家庭全选
         */
        public Optional<Boolean> isSupportSelectAll()
        {
            return support_select_all;
        }

        @Required
        public HomeDetail setHomeId(long home_id)
        {
            this.home_id=home_id;
            return this;
        }

        @Required
        public HomeDetail setHomeName(String home_name)
        {
            this.home_name=home_name;
            return this;
        }

        @Required
        public HomeDetail setRooms(java.util.List<RoomDetail> rooms)
        {
            this.rooms=rooms;
            return this;
        }
    }

    /**
     * Marker payload with no fields; its presence alone carries the meaning.
     */
    @NamespaceName(name = "Help", namespace = "Template")
    public static class Help implements InstructionPayload
    {
    }

    @NamespaceName(name = "H5RefreshCard", namespace = "Template")
    public static class H5RefreshCard implements InstructionPayload
    {
        @Required
        private H5ParamType param_type;
        /**
         * The request carries an arbitrary JSON object; how param_type relates to it is not
         * checked here.
         */
        @Required
        private com.fasterxml.jackson.databind.node.ObjectNode param;
        private Optional<H5PageExtraData> extra_data = Optional.empty();
        private Optional<RefreshCardType> type = Optional.empty();
        private Optional<String> load_url = Optional.empty();

        public H5RefreshCard()
        {

        }

        public H5RefreshCard(H5ParamType param_type,com.fasterxml.jackson.databind.node.ObjectNode param)
        {
            this.param_type=param_type;
            this.param=param;
        }

        public Optional<H5PageExtraData> getExtraData()
        {
            return extra_data;
        }

        public Optional<String> getLoadUrl()
        {
            return load_url;
        }

        @Required
        public com.fasterxml.jackson.databind.node.ObjectNode getParam()
        {
            return param;
        }

        @Required
        public H5ParamType getParamType()
        {
            return param_type;
        }

        public Optional<RefreshCardType> getType()
        {
            return type;
        }

        public H5RefreshCard setExtraData(H5PageExtraData extra_data)
        {
            this.extra_data=Optional.ofNullable(extra_data);
            return this;
        }

        public H5RefreshCard setLoadUrl(String load_url)
        {
            this.load_url=Optional.ofNullable(load_url);
            return this;
        }

        @Required
        public H5RefreshCard setParam(com.fasterxml.jackson.databind.node.ObjectNode param)
        {
            this.param=param;
            return this;
        }

        @Required
        public H5RefreshCard setParamType(H5ParamType param_type)
        {
            this.param_type=param_type;
            return this;
        }

        public H5RefreshCard setType(RefreshCardType type)
        {
            this.type=Optional.ofNullable(type);
            return this;
        }
    }

    public static class H5PageExtraData
    {
        private Optional<String> text = Optional.empty();
        private Optional<String> query = Optional.empty();
        private Optional<String> to_speak = Optional.empty();

        public Optional<String> getQuery()
        {
            return query;
        }

        public Optional<String> getText()
        {
            return text;
        }

        public Optional<String> getToSpeak()
        {
            return to_speak;
        }

        public H5PageExtraData setQuery(String query)
        {
            this.query=Optional.ofNullable(query);
            return this;
        }

        public H5PageExtraData setText(String text)
        {
            this.text=Optional.ofNullable(text);
            return this;
        }

        public H5PageExtraData setToSpeak(String to_speak)
        {
            this.to_speak=Optional.ofNullable(to_speak);
            return this;
        }
    }

    public static enum RefreshCardType
    {
        /**
         * Marked as the Jackson fallback, so an unrecognised value in incoming JSON maps to
         * UNKNOWN instead of failing deserialisation, when that feature is enabled on the mapper.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        H5(0),
        RN(1);

        /**
         * The id is a separate number from ordinal(): UNKNOWN is -1 while its ordinal is 0, so
         * reordering constants changes ordinal() but not getId().
         */
        private int id;

        RefreshCardType(int id)
        {
            this.id=id;
        }

        public int getId()
        {
            return id;
        }
    }

    public static enum ImageContentScene
    {
        /**
         * Unrecognised scenes fall back to UNKNOWN under Jackson's default-value handling, so
         * callers must treat UNKNOWN as "no usable scene".
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        VIDEO_FUZZY_SEARCH(0),
        VIDEO_ANSWER(1);

        private int id;

        ImageContentScene(int id)
        {
            this.id=id;
        }

        public int getId()
        {
            return id;
        }
    }

    public static enum HomeRoomSelectType
    {
        /**
         * Unrecognised selection types fall back to UNKNOWN; HOOM is used with its name as spelt,
         * and changing that name changes the JSON value it matches.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        ROOM(0),
        HOOM(1);

        private int id;

        HomeRoomSelectType(int id)
        {
            this.id=id;
        }

        public int getId()
        {
            return id;
        }
    }

    public static enum HomeOperateResult
    {
        /**
         * Unrecognised results fall back to UNKNOWN, which is neither SUCCESS nor FAILED, so
         * checks for failure should not rely on "not SUCCESS" alone.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SUCCESS(0),
        FAILED(1);

        private int id;

        HomeOperateResult(int id)
        {
            this.id=id;
        }

        public int getId()
        {
            return id;
        }
    }

    /**
     * Each constant carries an explicit id that differs from its ordinal by one. For example,
     * TRANSLATION has ordinal 1 but id 0, because UNKNOWN takes ordinal 0 with id -1. Use getId()
     * when a numeric code is needed.
     */
    public enum H5ParamType {
        /**
         * Jackson maps unrecognised names to UNKNOWN when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled, so adding a constant on one
         * side does not break the other.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TRANSLATION(0),
        DICTIONARIES(1),
        TRANSLATION_V2(2),
        URL_ONLY(3),
        QABOT(4),
        WIKI_DETAIL(5),
        LISTS_DETAIL(6),
        VIDEO(7),
        RECIPE_DETAIL(8),
        RECIPE_LIST(9),
        COURSE_SCHEDULE(10),
        STATION(11),
        COMPOSITION(12),
        OPENPLATFORM(13),
        TRANSLATION_V3(14),
        DICTIONARY_TARGET(15),
        ASSIST_MEMO(16),
        /**
         * Mixed-case name. A rename changes the serialized value, so keep it as it is.
         */
        Anniversary(17),
        FEIHUALING(18),
        SPORTS(19),
        CONVERSATION_FLOW(20),
        NUCLEICACID(21),
        FOOD(22);

        /**
         * Assigned once in the constructor and never changed afterwards.
         */
        private int id;

        H5ParamType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * INNER is the Jackson fallback for unknown names, and its id is 0.
     */
    public enum H5PageSource {
        @JsonEnumDefaultValue
        INNER(0),
        BAIDU_BAIKE(1);

        private int id;

        H5PageSource(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * UNKNOWN (-1) is the Jackson fallback. URL and DATA presumably pair with load_url and
     * load_html, but nothing here enforces that pairing.
     */
    public enum H5PageLoadType {
        @JsonEnumDefaultValue
        UNKNOWN (-1),

        URL(0),

        DATA(1);

        private int id;

        H5PageLoadType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Instruction payload that opens an H5 page. The six required fields are set through the full
     * constructor or their setters; the rest are optional.
     */
    @NamespaceName(name = "H5Page", namespace = "Template")
    public static class H5Page implements InstructionPayload {
        private Optional<String> load_url = Optional.empty();

        private Optional<String> load_html = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        private Optional<Common.MultiExecutionSequences> secondaries = Optional.empty();

        private Optional<H5PageExtraData> extra_data = Optional.empty();

        private Optional<Boolean> all_ui_h5 = Optional.empty();

        private Optional<H5PageSource> source = Optional.empty();

        private Optional<Boolean> reback = Optional.empty();

        private Optional<Boolean> auto_play_audio = Optional.empty();

        @Required
        private H5PageLoadType load_type;

        /**
         * Primitive int, so it defaults to 0 when unset. No range is enforced.
         */
        @Required
        private int timeout_in_milli;

        @Required
        private ErrorDetail error_prompt;

        @Required
        private Image skill_icon;

        /**
         * Free-form JSON parameters. Their expected shape depends on param_type, which this class
         * does not validate. The node is stored as given, not copied.
         */
        @Required
        private ObjectNode param;

        @Required
        private H5ParamType param_type;

        public H5Page() {
        }

        /**
         * Assigns every required field in one call. Null arguments are stored as they are.
         */
        public H5Page(H5PageLoadType load_type, int timeout_in_milli, ErrorDetail error_prompt, Image skill_icon, ObjectNode param, H5ParamType param_type) {
            this.load_type = load_type;
            this.timeout_in_milli = timeout_in_milli;
            this.error_prompt = error_prompt;
            this.skill_icon = skill_icon;
            this.param = param;
            this.param_type = param_type;
        }

        /**
         * Primitive overload kept for older callers. The value is autoboxed, so this always yields
         * a present Optional; only the Boolean overload can clear the field by passing null.
         */
        @Deprecated
        public H5Page setAllUiH5(boolean allUiH5) {
            this.all_ui_h5 = Optional.ofNullable(allUiH5);
            return this;
        }

        /**
         * Passing null resets the flag to empty, which is different from false.
         */
        public H5Page setAllUiH5(Boolean allUiH5) {
            this.all_ui_h5 = Optional.ofNullable(allUiH5);
            return this;
        }

        /**
         * Autoboxed primitive overload. It always yields a present value.
         */
        @Deprecated
        public H5Page setAutoPlayAudio(boolean autoPlayAudio) {
            this.auto_play_audio = Optional.ofNullable(autoPlayAudio);
            return this;
        }

        /**
         * Passing null clears the flag.
         */
        public H5Page setAutoPlayAudio(Boolean autoPlayAudio) {
            this.auto_play_audio = Optional.ofNullable(autoPlayAudio);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public ErrorDetail getErrorPrompt() {
            return error_prompt;
        }

        public Optional<H5PageExtraData> getExtraData() {
            return extra_data;
        }

        public Optional<String> getLoadHtml() {
            return load_html;
        }

        @Required
        public H5PageLoadType getLoadType() {
            return load_type;
        }

        public Optional<String> getLoadUrl() {
            return load_url;
        }

        @Required
        public ObjectNode getParam() {
            return param;
        }

        @Required
        public H5ParamType getParamType() {
            return param_type;
        }

        public Optional<Common.MultiExecutionSequences> getSecondaries() {
            return secondaries;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public Optional<H5PageSource> getSource() {
            return source;
        }

        @Required
        public int getTimeoutInMilli() {
            return timeout_in_milli;
        }

        /**
         * Three states: empty (unset), true or false.
         */
        public Optional<Boolean> isAllUiH5() {
            return all_ui_h5;
        }

        public Optional<Boolean> isAutoPlayAudio() {
            return auto_play_audio;
        }

        /**
         * Autoboxed primitive overload. It always yields a present value.
         */
        @Deprecated
        public H5Page setReback(boolean reback) {
            this.reback = Optional.ofNullable(reback);
            return this;
        }

        /**
         * Passing null clears the flag.
         */
        public H5Page setReback(Boolean reback) {
            this.reback = Optional.ofNullable(reback);
            return this;
        }

        public Optional<Boolean> isReback() {
            return reback;
        }

        public H5Page setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        @Required
        public H5Page setErrorPrompt(ErrorDetail error_prompt) {
            this.error_prompt = error_prompt;
            return this;
        }

        public H5Page setExtraData(H5PageExtraData extra_data) {
            this.extra_data = Optional.ofNullable(extra_data);
            return this;
        }

        public H5Page setLoadHtml(String load_html) {
            this.load_html = Optional.ofNullable(load_html);
            return this;
        }

        @Required
        public H5Page setLoadType(H5PageLoadType load_type) {
            this.load_type = load_type;
            return this;
        }

        public H5Page setLoadUrl(String load_url) {
            this.load_url = Optional.ofNullable(load_url);
            return this;
        }

        @Required
        public H5Page setParam(ObjectNode param) {
            this.param = param;
            return this;
        }

        @Required
        public H5Page setParamType(H5ParamType param_type) {
            this.param_type = param_type;
            return this;
        }

        public H5Page setSecondaries(Common.MultiExecutionSequences secondaries) {
            this.secondaries = Optional.ofNullable(secondaries);
            return this;
        }

        @Required
        public H5Page setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        public H5Page setSource(H5PageSource source) {
            this.source = Optional.ofNullable(source);
            return this;
        }

        @Required
        public H5Page setTimeoutInMilli(int timeout_in_milli) {
            this.timeout_in_milli = timeout_in_milli;
            return this;
        }
    }

    /**
     * Memory entry. category, content and general_id are required; meta is free-form JSON stored
     * as given.
     */
    public static class GeneralMemoryItem {
        private Optional<String> entity_id = Optional.empty();
        private Optional<String> time = Optional.empty();
        private Optional<String> second_category = Optional.empty();
        private Optional<ObjectNode> meta = Optional.empty();

        @Required
        private String category;

        @Required
        private String content;

        @Required
        private String general_id;

        public GeneralMemoryItem() {
        }

        public GeneralMemoryItem(String category, String content, String general_id) {
            this.category = category;
            this.content = content;
            this.general_id = general_id;
        }

        @Required
        public String getCategory() {
            return category;
        }

        @Required
        public String getContent() {
            return content;
        }

        public Optional<String> getEntityId() {
            return entity_id;
        }

        @Required
        public String getGeneralId() {
            return general_id;
        }

        public Optional<ObjectNode> getMeta() {
            return meta;
        }

        public Optional<String> getSecondCategory() {
            return second_category;
        }

        public Optional<String> getTime() {
            return time;
        }

        @Required
        public GeneralMemoryItem setCategory(String category) {
            this.category = category;
            return this;
        }

        @Required
        public GeneralMemoryItem setContent(String content) {
            this.content = content;
            return this;
        }

        public GeneralMemoryItem setEntityId(String entity_id) {
            this.entity_id = Optional.ofNullable(entity_id);
            return this;
        }

        @Required
        public GeneralMemoryItem setGeneralId(String general_id) {
            this.general_id = general_id;
            return this;
        }

        public GeneralMemoryItem setMeta(ObjectNode meta) {
            this.meta = Optional.ofNullable(meta);
            return this;
        }

        public GeneralMemoryItem setSecondCategory(String second_category) {
            this.second_category = Optional.ofNullable(second_category);
            return this;
        }

        public GeneralMemoryItem setTime(String time) {
            this.time = Optional.ofNullable(time);
            return this;
        }
    }

    /**
     * Instruction payload with a rich-text title, subtitles and body. All four constructor
     * arguments are required.
     */
    @NamespaceName(name = "General2", namespace = "Template")
    public static class General2 implements InstructionPayload {
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<String> specification = Optional.empty();

        @Required
        private RichText main_title;

        /**
         * The list is stored by reference, so changes the caller makes later are visible here.
         * Required means it must be set; an empty list is not rejected.
         */
        @Required
        private List<RichText> sub_titles;

        @Required
        private List<RichText> texts;

        @Required
        private Image skill_icon;

        public General2() {
        }

        /**
         * The lists are kept as passed, without copies.
         */
        public General2(RichText main_title, List<RichText> sub_titles, List<RichText> texts, Image skill_icon) {
            this.main_title = main_title;
            this.sub_titles = sub_titles;
            this.texts = texts;
            this.skill_icon = skill_icon;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public RichText getMainTitle() {
            return main_title;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public Optional<String> getSpecification() {
            return specification;
        }

        @Required
        public List<RichText> getSubTitles() {
            return sub_titles;
        }

        @Required
        public List<RichText> getTexts() {
            return texts;
        }

        public General2 setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public General2 setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public General2 setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public General2 setMainTitle(RichText main_title) {
            this.main_title = main_title;
            return this;
        }

        @Required
        public General2 setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }
        public General2 setSpecification(String specification) {
            this.specification = Optional.ofNullable(specification);
            return this;
        }

        @Required
        public General2 setSubTitles(List<RichText> sub_titles) {
            this.sub_titles = sub_titles;
            return this;
        }

        @Required
        public General2 setTexts(List<RichText> texts) {
            this.texts = texts;
            return this;
        }
    }

    /**
     * Instruction payload with a title, plain text, icon and images. abstracts, type, background,
     * display, launcher and ui_type are optional.
     */
    @NamespaceName(name = "General", namespace = "Template")
    public static class General implements InstructionPayload {
        private Optional<Launcher> launcher = Optional.empty();

        /**
         * The whole list is wrapped as optional: an empty Optional means no list, which is
         * different from a present empty list.
         */
        private Optional<List<AbstractItem>> abstracts = Optional.empty();

        private Optional<GeneralDisplayType> type = Optional.empty();

        private Optional<CustomBackground> background = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        private Optional<GeneralUIType> ui_type = Optional.empty();

        @Required
        private Title title;

        @Required
        private String text;

        @Required
        private Image skill_icon;

        /**
         * Required but may be empty. The list is stored by reference.
         */
        @Required
        private List<Image> images;

        public General() {
        }

        public General(Title title, String text, Image skill_icon, List<Image> images) {
            this.title = title;
            this.text = text;
            this.skill_icon = skill_icon;
            this.images = images;
        }

        public Optional<List<AbstractItem>> getAbstracts() {
            return abstracts;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public List<Image> getImages() {
            return images;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public String getText() {
            return text;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public Optional<GeneralDisplayType> getType() {
            return type;
        }

        public Optional<GeneralUIType> getUiType() {
            return ui_type;
        }

        public General setAbstracts(List<AbstractItem> abstracts) {
            this.abstracts = Optional.ofNullable(abstracts);
            return this;
        }

        public General setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public General setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        @Required
        public General setImages(List<Image> images) {
            this.images = images;
            return this;
        }

        public General setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public General setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public General setText(String text) {
            this.text = text;
            return this;
        }

        @Required
        public General setTitle(Title title) {
            this.title = title;
            return this;
        }

        public General setType(GeneralDisplayType type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        public General setUiType(GeneralUIType ui_type) {
            this.ui_type = Optional.ofNullable(ui_type);
            return this;
        }


    }

    /**
     * Instruction payload for choosing a single gallery. Every field is optional and there is no
     * argument constructor.
     */
    @NamespaceName(name = "GalleryPickSingleBox", namespace = "Template")
    public static class GalleryPickSingleBox implements InstructionPayload {
        private Optional<String> desc = Optional.empty();
        /**
         * An empty Optional means no list was sent, while a present empty list means zero
         * candidates.
         */
        private Optional<List<GalleryInfo>> items = Optional.empty();
        private Optional<String> pick_text = Optional.empty();
        private Optional<Agent.Action> pick_action = Optional.empty();
        private Optional<ActionPhotoScenario> scene = Optional.empty();
        private Optional<GalleryInfo> picked_gallery = Optional.empty();

        public Optional<String> getDesc() {
            return desc;
        }

        public Optional<List<GalleryInfo>> getItems() {
            return items;
        }

        public Optional<Agent.Action> getPickAction() {
            return pick_action;
        }

        public Optional<String> getPickText() {
            return pick_text;
        }

        public Optional<GalleryInfo> getPickedGallery() {
            return picked_gallery;
        }

        public Optional<ActionPhotoScenario> getScene() {
            return scene;
        }

        public GalleryPickSingleBox setDesc(String desc) {
            this.desc = Optional.ofNullable(desc);
            return this;
        }

        public GalleryPickSingleBox setItems(List<GalleryInfo> items) {
            this.items = Optional.ofNullable(items);
            return this;
        }

        public GalleryPickSingleBox setPickAction(Agent.Action pick_action) {
            this.pick_action = Optional.ofNullable(pick_action);
            return this;
        }

        public GalleryPickSingleBox setPickText(String pick_text) {
            this.pick_text = Optional.ofNullable(pick_text);
            return this;
        }

        public GalleryPickSingleBox setPickedGallery(GalleryInfo picked_gallery) {
            this.picked_gallery = Optional.ofNullable(picked_gallery);
            return this;
        }

        public GalleryPickSingleBox setScene(ActionPhotoScenario scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }
    }

    /**
     * Event payload carrying the picked gallery back together with its scene. Both fields are
     * optional.
     */
    @NamespaceName(name = "GalleryPickResult", namespace = "Template")
    public static class GalleryPickResult implements EventPayload {
        private Optional<GalleryInfo> gallery_info = Optional.empty();
        private Optional<ActionPhotoScenario> scene = Optional.empty();

        public Optional<GalleryInfo> getGalleryInfo() {
            return gallery_info;
        }

        public Optional<ActionPhotoScenario> getScene() {
            return scene;
        }

        public GalleryPickResult setGalleryInfo(GalleryInfo gallery_info) {
            this.gallery_info = Optional.ofNullable(gallery_info);
            return this;
        }

        public GalleryPickResult setScene(ActionPhotoScenario scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }
    }

    /**
     * Gallery description. Every field is optional.
     */
    public static class GalleryInfo {
        private Optional<String> album_cover = Optional.empty();
        private Optional<String> album_id = Optional.empty();
        private Optional<String> album_name = Optional.empty();
        private Optional<AlbumType> album_type = Optional.empty();
        private Optional<Float> similarity = Optional.empty();
        private Optional<Boolean> is_select = Optional.empty();

        /**
         * Autoboxed primitive overload. It always stores a present value; use the Float overload
         * with null to clear it.
         */
        @Deprecated
        public GalleryInfo setSimilarity(float similarity) {
            this.similarity = Optional.ofNullable(similarity);
            return this;
        }

        public GalleryInfo setSimilarity(Float similarity) {
            this.similarity = Optional.ofNullable(similarity);
            return this;
        }

        /**
         * Autoboxed primitive overload. It always stores a present value.
         */
        @Deprecated
        public GalleryInfo setIsSelect(boolean is_select) {
            this.is_select = Optional.ofNullable(is_select);
            return this;
        }

        public GalleryInfo setIsSelect(Boolean is_select) {
            this.is_select = Optional.ofNullable(is_select);
            return this;
        }

        public Optional<String> getAlbumCover() {
            return album_cover;
        }

        public Optional<String> getAlbumId() {
            return album_id;
        }

        public Optional<String> getAlbumName() {
            return album_name;
        }

        public Optional<AlbumType> getAlbumType() {
            return album_type;
        }

        public Optional<Float> getSimilarity() {
            return similarity;
        }

        /**
         * Named isSelect rather than getIsSelect. Renaming it may change how Jackson derives the
         * property name.
         */
        public Optional<Boolean> isSelect() {
            return is_select;
        }

        public GalleryInfo setAlbumCover(String album_cover) {
            this.album_cover = Optional.ofNullable(album_cover);
            return this;
        }

        public GalleryInfo setAlbumId(String album_id) {
            this.album_id = Optional.ofNullable(album_id);
            return this;
        }

        public GalleryInfo setAlbumName(String album_name) {
            this.album_name = Optional.ofNullable(album_name);
            return this;
        }

        public GalleryInfo setAlbumType(AlbumType album_type) {
            this.album_type = Optional.ofNullable(album_type);
            return this;
        }
    }

    /**
     * Full-screen options. Every field is optional.
     */
    public static class FullScreen {
        private Optional<Launcher> action = Optional.empty();
        private Optional<String> task = Optional.empty();
        private Optional<List<ListsItem>> more_items = Optional.empty();
        private Optional<Boolean> background_play = Optional.empty();

        /**
         * Autoboxed primitive overload. It always stores a present value; the Boolean overload
         * accepts null to clear it.
         */
        @Deprecated
        public FullScreen setBackgroundPlay(boolean background_play) {
            this.background_play = Optional.ofNullable(background_play);
            return this;
        }

        public FullScreen setBackgroundPlay(Boolean background_play) {
            this.background_play = Optional.ofNullable(background_play);
            return this;
        }

        public Optional<Launcher> getAction() {
            return action;
        }

        public Optional<List<ListsItem>> getMoreItems() {
            return more_items;
        }

        public Optional<String> getTask() {
            return task;
        }

        public Optional<Boolean> isBackgroundPlay() {
            return background_play;
        }

        public FullScreen setAction(Launcher action) {
            this.action = Optional.ofNullable(action);
            return this;
        }

        public FullScreen setMoreItems(List<ListsItem> more_items) {
            this.more_items = Optional.ofNullable(more_items);
            return this;
        }

        public FullScreen setTask(String task) {
            this.task = Optional.ofNullable(task);
            return this;
        }
    }
    /**
     * Has the same three optional fields as H5PageExtraData but is a separate type, so the two are
     * not interchangeable.
     */
    public static class FrontendPageExtraData {
        private Optional<String> query = Optional.empty();
        private Optional<String> text = Optional.empty();
        private Optional<String> to_speak = Optional.empty();

        public Optional<String> getQuery() {
            return query;
        }

        public Optional<String> getText() {
            return text;
        }

        public Optional<String> getToSpeak() {
            return to_speak;
        }

        public FrontendPageExtraData setQuery(String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }

        public FrontendPageExtraData setText(String text) {
            this.text = Optional.ofNullable(text);
            return this;
        }

        public FrontendPageExtraData setToSpeak(String to_speak) {
            this.to_speak = Optional.ofNullable(to_speak);
            return this;
        }
    }

    public enum FrontendPageLoadType {
        /**
         * Marks UNKNOWN as the fallback Jackson uses for unrecognized names when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. Without that feature, an
         * unknown value still fails deserialization.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        URL(0),
        DATA(1);

        /**
         * The numeric id is kept separately from ordinal(). Reordering the constants therefore
         * does not change the value getId() reports, for example DATA stays 1.
         */
        private int id;

        FrontendPageLoadType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum ClientCardType {
        /**
         * Unknown card types fall back here under the same Jackson feature as
         * FrontendPageLoadType. Adding new types on one side only therefore degrades to UNKNOWN
         * instead of throwing, when that feature is on.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        LIST(0);

        private int id;

        ClientCardType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * The annotation carries the name and namespace pair for this payload. Renaming the Java class
     * does not change them, but editing these strings does.
     */
    @NamespaceName(name = "FrontendPage", namespace = "Template")
    public static class FrontendPage implements InstructionPayload {
        private Optional<String> load_url = Optional.empty();
        private Optional<String> load_html = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<Common.MultiExecutionSequences> secondaries = Optional.empty();
        private Optional<FrontendPageExtraData> extra_data = Optional.empty();
        private Optional<Boolean> reback = Optional.empty();
        private Optional<Boolean> auto_play_audio = Optional.empty();
        private Optional<Boolean> is_second_page = Optional.empty();
        private Optional<ClientCardType> card_type = Optional.empty();
        private Optional<Boolean> bottom_button_display = Optional.empty();
        private Optional<Boolean> is_show_history = Optional.empty();
        /**
         * Holds raw JSON nodes rather than typed payloads, so nothing in this class checks the
         * contents of the array.
         */
        private Optional<ArrayNode> instructions = Optional.empty();
        private Optional<String> toast_replace_history = Optional.empty();
        private Optional<MoreLink> more_link = Optional.empty();
        @Required
        private FrontendPageLoadType load_type;
        @Required
        private int timeout_in_milli;
        @Required
        private ErrorDetail error_prompt;
        @Required
        private Image skill_icon;
        /**
         * The ObjectNode is stored by reference. Later changes to the caller's node are visible
         * through getParam().
         */
        @Required
        private ObjectNode param;
        @Required
        private String param_type;

        public FrontendPage() {
        }

        public FrontendPage(FrontendPageLoadType load_type, int timeout_in_milli, ErrorDetail error_prompt,
                Image skill_icon, ObjectNode param, String param_type) {
            this.load_type = load_type;
            this.timeout_in_milli = timeout_in_milli;
            this.error_prompt = error_prompt;
            this.skill_icon = skill_icon;
            this.param = param;
            this.param_type = param_type;
        }

        @Deprecated
        public FrontendPage setAutoPlayAudio(boolean auto_play_audio) {
            // This primitive overload is picked over setAutoPlayAudio(Boolean) whenever a bare
            // true or false literal is passed, because Java prefers the exact primitive match to
            // boxing. The value is autoboxed, so the field can never be left empty by this path.
            // Call the Boolean overload with null to clear it.
            this.auto_play_audio = Optional.ofNullable(auto_play_audio);
            return this;
        }

        @Deprecated
        public FrontendPage setBottomButtonDisplay(boolean bottom_button_display) {
            // The primitive parameter is boxed before ofNullable, so this overload always stores a
            // present value. Only setBottomButtonDisplay(Boolean) with null resets the field to
            // empty.
            this.bottom_button_display = Optional.ofNullable(bottom_button_display);
            return this;
        }

        @Deprecated
        public FrontendPage setIsSecondPage(boolean is_second_page) {
            // A literal argument binds here rather than to the Boolean overload, so callers get
            // the deprecation warning even when they meant the non-deprecated setter.
            this.is_second_page = Optional.ofNullable(is_second_page);
            return this;
        }

        @Deprecated
        public FrontendPage setIsShowHistory(boolean is_show_history) {
            // The value is always present after this call, because a primitive cannot be null.
            this.is_show_history = Optional.ofNullable(is_show_history);
            return this;
        }

        @Deprecated
        public FrontendPage setReback(boolean reback) {
            // Boxing makes the Optional always present here. Passing null to setReback(Boolean) is
            // the only way to clear reback.
            this.reback = Optional.ofNullable(reback);
            return this;
        }

        public Optional<ClientCardType> getCardType() {
            return card_type;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public ErrorDetail getErrorPrompt() {
            return error_prompt;
        }

        public Optional<FrontendPageExtraData> getExtraData() {
            return extra_data;
        }

        public Optional<ArrayNode> getInstructions() {
            return instructions;
        }

        public Optional<String> getLoadHtml() {
            return load_html;
        }

        @Required
        public FrontendPageLoadType getLoadType() {
            return load_type;
        }

        public Optional<String> getLoadUrl() {
            return load_url;
        }

        public Optional<MoreLink> getMoreLink() {
            return more_link;
        }

        @Required
        public ObjectNode getParam() {
            return param;
        }

        @Required
        public String getParamType() {
            return param_type;
        }

        public Optional<Common.MultiExecutionSequences> getSecondaries() {
            return secondaries;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public int getTimeoutInMilli() {
            return timeout_in_milli;
        }

        public Optional<String> getToastReplaceHistory() {
            return toast_replace_history;
        }

        public Optional<Boolean> isAutoPlayAudio() {
            return auto_play_audio;
        }

        public Optional<Boolean> isBottomButtonDisplay() {
            return bottom_button_display;
        }

        public Optional<Boolean> isReback() {
            return reback;
        }

        public Optional<Boolean> isSecondPage() {
            return is_second_page;
        }

        public Optional<Boolean> isShowHistory() {
            return is_show_history;
        }

        /**
         * Passing null resets auto_play_audio to empty instead of storing null. The same rule
         * holds for every Optional-backed setter in this file.
         */
        public FrontendPage setAutoPlayAudio(Boolean auto_play_audio) {
            this.auto_play_audio = Optional.ofNullable(auto_play_audio);
            return this;
        }

        public FrontendPage setBottomButtonDisplay(Boolean bottom_button_display) {
            this.bottom_button_display = Optional.ofNullable(bottom_button_display);
            return this;
        }

        public FrontendPage setCardType(ClientCardType card_type) {
            this.card_type = Optional.ofNullable(card_type);
            return this;
        }

        public FrontendPage setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        @Required
        public FrontendPage setErrorPrompt(ErrorDetail error_prompt) {
            this.error_prompt = error_prompt;
            return this;
        }

        public FrontendPage setExtraData(FrontendPageExtraData extra_data) {
            this.extra_data = Optional.ofNullable(extra_data);
            return this;
        }

        /**
         * The array is stored by reference, not copied. Appending to the caller's ArrayNode
         * afterwards changes what this payload holds.
         */
        public FrontendPage setInstructions(ArrayNode instructions) {
            this.instructions = Optional.ofNullable(instructions);
            return this;
        }

        public FrontendPage setIsSecondPage(Boolean is_second_page) {
            this.is_second_page = Optional.ofNullable(is_second_page);
            return this;
        }

        public FrontendPage setIsShowHistory(Boolean is_show_history) {
            this.is_show_history = Optional.ofNullable(is_show_history);
            return this;
        }

        public FrontendPage setLoadHtml(String load_html) {
            this.load_html = Optional.ofNullable(load_html);
            return this;
        }

        @Required
        public FrontendPage setLoadType(FrontendPageLoadType load_type) {
            this.load_type = load_type;
            return this;
        }

        public FrontendPage setLoadUrl(String load_url) {
            this.load_url = Optional.ofNullable(load_url);
            return this;
        }

        public FrontendPage setMoreLink(MoreLink more_link) {
            this.more_link = Optional.ofNullable(more_link);
            return this;
        }

        @Required
        public FrontendPage setParam(ObjectNode param) {
            this.param = param;
            return this;
        }

        @Required
        public FrontendPage setParamType(String param_type) {
            this.param_type = param_type;
            return this;
        }

        public FrontendPage setReback(Boolean reback) {
            this.reback = Optional.ofNullable(reback);
            return this;
        }

        public FrontendPage setSecondaries(Common.MultiExecutionSequences secondaries) {
            this.secondaries = Optional.ofNullable(secondaries);
            return this;
        }

        @Required
        public FrontendPage setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public FrontendPage setTimeoutInMilli(int timeout_in_milli) {
            this.timeout_in_milli = timeout_in_milli;
            return this;
        }

        public FrontendPage setToastReplaceHistory(String toast_replace_history) {
            this.toast_replace_history = Optional.ofNullable(toast_replace_history);
            return this;
        }
    }

    /**
     * word is required and example_sentence optional. The one-argument constructor sets only the
     * word.
     */
    public static class ForeignDictionaryWordTranslations {
        private Optional<ForeignDictionaryExampleSentence> example_sentence = Optional.empty();
        @Required
        private ForeignDictionaryWord word;

        public ForeignDictionaryWordTranslations(){

        }

        public ForeignDictionaryWordTranslations(ForeignDictionaryWord foreignDictionaryWord) {
            this.word = foreignDictionaryWord;
        }

        public Optional<ForeignDictionaryExampleSentence> getExampleSentence() {
            return example_sentence;
        }

        @Required
        public ForeignDictionaryWord getWord() {
            return word;
        }

        public ForeignDictionaryWordTranslations setExampleSentence(ForeignDictionaryExampleSentence example_sentence) {
            this.example_sentence = Optional.ofNullable(example_sentence);
            return this;
        }

        @Required
        public ForeignDictionaryWordTranslations setWord(ForeignDictionaryWord word) {
            this.word = word;
            return this;
        }
    }

    public static class ForeignDictionaryWord {
        /**
         * The list is kept by reference. Edits to the caller's list show through
         * getSpeechInterpretations().
         */
        private Optional<List<String>> speech_interpretations = Optional.empty();

        private Optional<String> word_audio_url = Optional.empty();
        @Required
        private String word_name;

        public ForeignDictionaryWord() {

        }

        /**
         * Sets only word_name. The audio URL and interpretations stay empty.
         */
        public ForeignDictionaryWord(String wordName) {
            this.word_name = wordName;
        }
        public Optional<List<String>> getSpeechInterpretations() {
            return speech_interpretations;
        }

        public Optional<String> getWordAudioUrl() {
            return word_audio_url;
        }

        @Required
        public String getWordName() {
            return word_name;
        }

        public ForeignDictionaryWord setSpeechInterpretations(List<String> speech_interpretations) {
            this.speech_interpretations = Optional.ofNullable(speech_interpretations);
            return this;
        }

        public ForeignDictionaryWord setWordAudioUrl(String word_audio_url) {
            this.word_audio_url = Optional.ofNullable(word_audio_url);
            return this;
        }

        @Required
        public ForeignDictionaryWord setWordName(String word_name) {
            this.word_name = word_name;
            return this;
        }
    }

    /**
     * Both sentences are required. The two-argument constructor takes the foreign sentence first
     * and the Chinese one second, the reverse of the field order of the getters listed below.
     */
    public static class ForeignDictionarySentence {
        @Required
        private String foreign_sentence;
        @Required
        private String chinese_sentence;

        public ForeignDictionarySentence() {

        }

        public ForeignDictionarySentence(String foreignSentence, String chineseSentence) {
            this.foreign_sentence = foreignSentence;
            this.chinese_sentence = chineseSentence;
        }

        @Required
        public String getChineseSentence() {
            return chinese_sentence;
        }

        @Required
        public String getForeignSentence() {
            return foreign_sentence;
        }

        @Required
        public ForeignDictionarySentence setChineseSentence(String chinese_sentence) {
            this.chinese_sentence = chinese_sentence;
            return this;
        }

        @Required
        public ForeignDictionarySentence setForeignSentence(String foreign_sentence) {
            this.foreign_sentence = foreign_sentence;
            return this;
        }
    }

    public static class ForeignDictionaryExampleSentence {
        @Required
        private String example_sentence_title;
        /**
         * The list is stored without copying, and an empty list is accepted because nothing here
         * checks its size.
         */
        @Required
        private List<ForeignDictionarySentence> sentences;

        public ForeignDictionaryExampleSentence() {

        }

        public ForeignDictionaryExampleSentence(String exampleSentenceTitle, List<ForeignDictionarySentence> foreignDictionarySentenceList) {
            this.example_sentence_title = exampleSentenceTitle;
            this.sentences = foreignDictionarySentenceList;
        }

        @Required
        public String getExampleSentenceTitle() {
            return example_sentence_title;
        }

        @Required
        public List<ForeignDictionarySentence> getSentences() {
            return sentences;
        }

        @Required
        public ForeignDictionaryExampleSentence setExampleSentenceTitle(String example_sentence_title) {
            this.example_sentence_title = example_sentence_title;
            return this;
        }

        @Required
        public ForeignDictionaryExampleSentence setSentences(List<ForeignDictionarySentence> sentences) {
            this.sentences = sentences;
            return this;
        }
    }

    /**
     * Word translations are optional while description is required. A dictionary card with only
     * text is therefore a complete payload.
     */
    @NamespaceName(name = "ForeignDictionary", namespace = "Template")
    public static class ForeignDictionary implements InstructionPayload {
        @Required
        private String description;
        private Optional<List<ForeignDictionaryWordTranslations>> word_translations = Optional.empty();

        public ForeignDictionary() {

        }

        public ForeignDictionary(String description) {
            this.description = description;
        }

        @Required
        public String getDescription() {
            return description;
        }

        public Optional<List<ForeignDictionaryWordTranslations>> getWordTranslations() {
            return word_translations;
        }

        @Required
        public ForeignDictionary setDescription(String description) {
            this.description = description;
            return this;
        }

        public ForeignDictionary setWordTranslations(List<ForeignDictionaryWordTranslations> word_translations) {
            this.word_translations = Optional.ofNullable(word_translations);
            return this;
        }

    }

    /**
     * The registered name is "FinanceInfo", not the class name FinanceInfoCard. Any lookup by
     * namespace name must use the annotation value.
     */
    @NamespaceName(name = "FinanceInfo", namespace = "Template")
    public static class FinanceInfoCard implements InstructionPayload{
        /**
         * Required, but the no-arg constructor leaves it null until setItems or the list
         * constructor is used. The list is kept by reference.
         */
        @Required
        private List<StockItem> items;

        private Optional<Image> skill_icon = Optional.empty();

        public FinanceInfoCard(){

        }

        public FinanceInfoCard(List<StockItem> items){
            this.items = items;
        }

        @Required
        public List<StockItem> getItems() {
            return items;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        @Required
        public FinanceInfoCard setItems(List<StockItem> items) {
            this.items = items;

            return this;
        }

        public FinanceInfoCard setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);

            return this;
        }
    }

    /**
     * Wraps a raw ArrayNode of instructions. The optional id defaults to empty and setId(null)
     * clears it.
     */
    @NamespaceName(name = "FillPlaceHolder", namespace = "Template")
    public static class FillPlaceHolder implements InstructionPayload {
        private Optional<String> id = Optional.empty();
        @Required
        private ArrayNode instructions;

        public FillPlaceHolder() {
        }


        public FillPlaceHolder(ArrayNode instructions) {
            this.instructions = instructions;
        }

        public Optional<String> getId() {
            return id;
        }

        @Required
        public ArrayNode getInstructions() {
            return instructions;
        }

        public FillPlaceHolder setId(String id) {
            this.id = Optional.ofNullable(id);
            return this;
        }

        @Required
        public FillPlaceHolder setInstructions(ArrayNode instructions) {
            this.instructions = instructions;
            return this;
        }
    }

    @NamespaceName(name = "FeedbackCard", namespace = "Template")
    public static class FeedbackCard implements InstructionPayload {
        private Optional<String> package_name = Optional.empty();
        private Optional<String> module_name = Optional.empty();
        private Optional<Integer> module_id = Optional.empty();
        private Optional<String> source = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<AutoController.Position> sound_zone = Optional.empty();
        /**
         * The two rule lists are held by reference and default to empty Optional, not to empty
         * lists.
         */
        private Optional<List<String>> submit_rule = Optional.empty();
        private Optional<List<String>> cancel_rule = Optional.empty();

        /**
         * 该方法已废弃
         * @see  FeedbackCard#setModuleId(java.lang.Integer)
         */
        @Deprecated
        public FeedbackCard setModuleId(int module_id) {
            this.module_id = Optional.ofNullable(module_id);
            return this;
        }

        /**
         * Passing null clears module_id to empty. The int overload cannot do that.
         */
        public FeedbackCard setModuleId(Integer module_id) {
            this.module_id = Optional.ofNullable(module_id);
            return this;
        }

        public Optional<List<String>> getCancelRule() {
            return cancel_rule;
        }

        public Optional<Integer> getModuleId() {
            return module_id;
        }

        public Optional<String> getModuleName() {
            return module_name;
        }

        public Optional<String> getPackageName() {
            return package_name;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<AutoController.Position> getSoundZone() {
            return sound_zone;
        }

        public Optional<String> getSource() {
            return source;
        }

        public Optional<List<String>> getSubmitRule() {
            return submit_rule;
        }

        public FeedbackCard setCancelRule(List<String> cancel_rule) {
            this.cancel_rule = Optional.ofNullable(cancel_rule);
            return this;
        }

        public FeedbackCard setModuleName(String module_name) {
            this.module_name = Optional.ofNullable(module_name);
            return this;
        }

        public FeedbackCard setPackageName(String package_name) {
            this.package_name = Optional.ofNullable(package_name);
            return this;
        }

        public FeedbackCard setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        public FeedbackCard setSoundZone(AutoController.Position sound_zone) {
            this.sound_zone = Optional.ofNullable(sound_zone);
            return this;
        }

        public FeedbackCard setSource(String source) {
            this.source = Optional.ofNullable(source);
            return this;
        }

        public FeedbackCard setSubmitRule(List<String> submit_rule) {
            this.submit_rule = Optional.ofNullable(submit_rule);
            return this;
        }
    }

    /**
     * prompt, like and dislike_response are required, yet dislike itself is optional. The
     * three-argument constructor fills exactly the required three.
     */
    public static class FeedbackAttachment {
        @Required
        private String prompt;
        @Required
        private String like;
        /**
         * Empty until setDislike is called. Null also leaves it empty.
         */
        private Optional<String> dislike = Optional.empty();
        @Required
        private String dislike_response;
        private Optional<String> like_response = Optional.empty();
        private Optional<List<String>> dislike_reasons = Optional.empty();

        public FeedbackAttachment() {
        }

        public FeedbackAttachment(String prompt, String like, String dislike_response) {
            this.prompt = prompt;
            this.like = like;
            this.dislike_response = dislike_response;
        }

        public Optional<String> getDislike() {
            return dislike;
        }

        public Optional<List<String>> getDislikeReasons() {
            return dislike_reasons;
        }

        @Required
        public String getDislikeResponse() {
            return dislike_response;
        }

        @Required
        public String getLike() {
            return like;
        }

        public Optional<String> getLikeResponse() {
            return like_response;
        }

        @Required
        public String getPrompt() {
            return prompt;
        }

        public FeedbackAttachment setDislike(String dislike) {
            this.dislike = Optional.ofNullable(dislike);
            return this;
        }

        public FeedbackAttachment setDislikeReasons(List<String> dislike_reasons) {
            this.dislike_reasons = Optional.ofNullable(dislike_reasons);
            return this;
        }

        @Required
        public FeedbackAttachment setDislikeResponse(String dislike_response) {
            this.dislike_response = dislike_response;
            return this;
        }

        @Required
        public FeedbackAttachment setLike(String like) {
            this.like = like;
            return this;
        }

        public FeedbackAttachment setLikeResponse(String like_response) {
            this.like_response = Optional.ofNullable(like_response);
            return this;
        }

        @Required
        public FeedbackAttachment setPrompt(String prompt) {
            this.prompt = prompt;
            return this;
        }
    }

    /**
     * The three display texts are required, while the two response texts are optional and default
     * to empty.
     */
    public static class Feedback {
        @Required
        private String prompt_text;
        @Required
        private String like_text;
        @Required
        private String unlike_text;
        private Optional<String> like_response_text = Optional.empty();
        private Optional<String> unlike_response_text = Optional.empty();

        public Feedback() {
        }

        /**
         * Sets only the required texts. like_response_text and unlike_response_text stay empty.
         */
        public Feedback(String prompt_text, String like_text, String unlike_text) {
            this.prompt_text = prompt_text;
            this.like_text = like_text;
            this.unlike_text = unlike_text;
        }

        public Optional<String> getLikeResponseText() {
            return like_response_text;
        }

        @Required
        public String getLikeText() {
            return like_text;
        }

        @Required
        public String getPromptText() {
            return prompt_text;
        }

        public Optional<String> getUnlikeResponseText() {
            return unlike_response_text;
        }

        @Required
        public String getUnlikeText() {
            return unlike_text;
        }

        public Feedback setLikeResponseText(String like_response_text) {
            this.like_response_text = Optional.ofNullable(like_response_text);
            return this;
        }

        @Required
        public Feedback setLikeText(String like_text) {
            this.like_text = like_text;
            return this;
        }

        @Required
        public Feedback setPromptText(String prompt_text) {
            this.prompt_text = prompt_text;
            return this;
        }

        public Feedback setUnlikeResponseText(String unlike_response_text) {
            this.unlike_response_text = Optional.ofNullable(unlike_response_text);
            return this;
        }

        @Required
        public Feedback setUnlikeText(String unlike_text) {
            this.unlike_text = unlike_text;
            return this;
        }
    }

    /**
     * A single required text field. The no-arg constructor leaves it null until setText is called.
     */
    @NamespaceName(name = "ExceptionDescription", namespace = "Template")
    public static class ExceptionDescription implements InstructionPayload {
        @Required
        private String text;

        public ExceptionDescription() {
        }

        public ExceptionDescription(String text) {
            this.text = text;
        }

        @Required
        public String getText() {
            return text;
        }

        @Required
        public ExceptionDescription setText(String text) {
            this.text = text;
            return this;
        }
    }

    public enum ExecType {
        /**
         * With Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature enabled, names this
         * enum does not declare deserialize to UNKNOWN instead of failing. Keep UNKNOWN as the
         * only constant that carries the annotation.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        HOME_DEVICE_STATE_EVENT(0),
        LAUNCHER(1),
        ;

        /**
         * Numeric code carried alongside each constant. Nothing here annotates it for Jackson, so
         * JSON uses the constant name, not this id. Renaming a constant changes the wire value,
         * while renumbering does not.
         */
        private int id;

        ExecType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum DisplayMode {
        /**
         * Unrecognised display modes fall back to UNKNOWN (-1) when Jackson's default-value
         * feature is on. Real modes start at 0.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SMALL(0),
        FULL(1),
        ;

        private int id;

        DisplayMode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum DisplayControlType {
        /**
         * UNKNOWN is the Jackson fallback for types this enum does not list. Its id of -1 keeps it
         * apart from the real values, which start at 0.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        DISAPPEAR_BY_TTS_FINISHED(0),
        DISAPPEAR_BY_FIRST_AUDIO_FINISHED(1),
        ;

        private int id;

        DisplayControlType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum DirectionDef {
        /**
         * Same fallback rule as the other enums in this file: UNKNOWN (-1) absorbs directions this
         * enum does not declare.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        VERTICAL(0),
        HORIZONTAL(1),
        ;

        private int id;

        DirectionDef(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum DeviceOperateResult {
        /**
         * UNKNOWN (-1) is the Jackson fallback. SUCCESS, FAILED and OFFLINE take ids 0 to 2 in
         * declaration order, and each id must stay unique.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SUCCESS(0),
        FAILED(1),
        OFFLINE(2),
        ;

        private int id;

        DeviceOperateResult(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum DeviceOnlineStatus {
        /**
         * Note that OFFLINE has id 0 here but id 2 in DeviceOperateResult. The ids belong to each
         * enum and cannot be compared across enums.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        OFFLINE(0),
        ONLINE(1),
        ;

        private int id;

        DeviceOnlineStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class EntityInfo {
        @Required
        private String id;

        @Required
        public EntityInfo setId(String id) {
            this.id = id;
            return this;
        }

        @Required
        public String getId() {
            return id;
        }

        public EntityInfo() {
        }

        public EntityInfo(String id) {
            this.id = id;
        }
    }

    /**
     * Emoji animation settings. Only the url is required. Duration, speed and interpolator each
     * have a boxed setter and a deprecated primitive setter.
     */
    public static class EmojiConfig {
        private Optional<Long> duration_in_ms = Optional.empty();

        @Deprecated
        public EmojiConfig setDurationInMs(long durationInMs) {
            // The primitive overload boxes the argument, so the stored value is always present; it
            // is kept deprecated beside the boxed overload so that existing callers passing a
            // literal still compile.
            duration_in_ms = Optional.ofNullable(durationInMs);
            return this;
        }

        /**
         * Prefer this overload. A null argument is handed to Optional.ofNullable rather than being
         * unboxed, so it cannot throw here.
         */
        public EmojiConfig setDurationInMs(Long durationInMs) {
            duration_in_ms = Optional.ofNullable(durationInMs);
            return this;
        }

        public Optional<Long> getDurationInMs() {
            return duration_in_ms;
        }

        private Optional<Float> speed = Optional.empty();

        public EmojiConfig setSpeed(Float speed) {
            this.speed = Optional.ofNullable(speed);
            return this;
        }

        @Deprecated
        public EmojiConfig setSpeed(float speed) {
            this.speed = Optional.ofNullable(speed);
            return this;
        }

        public Optional<Float> getSpeed() {
            return speed;
        }

        private Optional<Integer> interpolator = Optional.empty();

        public EmojiConfig setInterpolator(Integer interpolator) {
            this.interpolator = Optional.ofNullable(interpolator);
            return this;
        }

        @Deprecated
        public EmojiConfig setInterpolator(int interpolator) {
            this.interpolator = Optional.ofNullable(interpolator);
            return this;
        }

        public Optional<Integer> getInterpolator() {
            return interpolator;
        }

        /**
         * Required, but the no-arg constructor leaves it null until setUrl is called.
         */
        @Required
        private String url;

        public EmojiConfig() {
        }

        public EmojiConfig(String url) {
            this.url = url;
        }

        @Required
        public EmojiConfig setUrl(String url) {
            this.url = url;
            return this;
        }

        @Required
        public String getUrl() {
            return url;
        }
    }

    /**
     * List embedded inside another card. The items and direction are required, and the title and
     * launcher are optional.
     */
    public static class EmbeddedList {
        private Optional<Title> title = Optional.empty();

        public EmbeddedList setTitle(Title title) {
            this.title = Optional.ofNullable(title);
            return this;
        }

        public Optional<Title> getTitle() {
            return title;
        }

        private Optional<Launcher> launcher = Optional.empty();

        public EmbeddedList setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        private List<ListsItem> items;

        /**
         * Stores the caller's list itself. Later changes to that list show through getItems.
         */
        @Required
        public EmbeddedList setItems(List<ListsItem> items) {
            this.items = items;
            return this;
        }

        @Required
        public List<ListsItem> getItems() {
            return items;
        }

        @Required
        private DirectionDef direction;

        @Required
        public EmbeddedList setDirection(DirectionDef direction) {
            this.direction = direction;
            return this;
        }

        @Required
        public DirectionDef getDirection() {
            return direction;
        }

        public EmbeddedList() {
        }

        public EmbeddedList(List<ListsItem> items, DirectionDef direction) {
            this.items = items;
            this.direction = direction;
        }
    }

    /**
     * Instruction payload identified as Template.DynamicDialogFlow. The skill icon is required.
     */
    @NamespaceName(name = "DynamicDialogFlow", namespace = "Template")
    public static class DynamicDialogFlow implements InstructionPayload {
        private Optional<Title> title = Optional.empty();

        public DynamicDialogFlow setTitle(Title title) {
            this.title = Optional.ofNullable(title);
            return this;
        }

        public Optional<Title> getTitle() {
            return title;
        }

        @Required
        private Image skill_icon;

        @Required
        public DynamicDialogFlow setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public DynamicDialogFlow() {
        }

        public DynamicDialogFlow(Image skill_icon) {
            this.skill_icon = skill_icon;
        }
    }

    /**
     * Display options shared by several templates. Every field is optional.
     */
    public static class DisplayCommon {
        private Optional<FullScreen> full_screen = Optional.empty();

        public DisplayCommon setFullScreen(FullScreen full_screen) {
            this.full_screen = Optional.ofNullable(full_screen);
            return this;
        }

        public Optional<FullScreen> getFullScreen() {
            return full_screen;
        }

        private Optional<DisplayMode> display_mode = Optional.empty();

        public DisplayCommon setDisplayMode(DisplayMode display_mode) {
            this.display_mode = Optional.ofNullable(display_mode);
            return this;
        }

        public Optional<DisplayMode> getDisplayMode() {
            return display_mode;
        }

        /**
         * 点赞和点踩的反馈控制（已废弃）
         */
        @Deprecated
        private Optional<Feedback> feedback = Optional.empty();

        @Deprecated
        public DisplayCommon setFeedback(Feedback feedback) {
            this.feedback = Optional.ofNullable(feedback);
            return this;
        }

        @Deprecated
        public Optional<Feedback> getFeedback() {
            return feedback;
        }

        private Optional<Boolean> disable_close_on_click_outside = Optional.empty();

        public DisplayCommon setDisableCloseOnClickOutside(Boolean disableCloseOnClickOutside) {
            disable_close_on_click_outside = Optional.ofNullable(disableCloseOnClickOutside);
            return this;
        }

        @Deprecated
        public DisplayCommon setDisableCloseOnClickOutside(boolean disableCloseOnClickOutside) {
            disable_close_on_click_outside = Optional.ofNullable(disableCloseOnClickOutside);
            return this;
        }

        public Optional<Boolean> isDisableCloseOnClickOutside() {
            return disable_close_on_click_outside;
        }

        private Optional<Boolean> replace_latest_card = Optional.empty();

        public DisplayCommon setReplaceLatestCard(Boolean replaceLatestCard) {
            replace_latest_card = Optional.ofNullable(replaceLatestCard);
            return this;
        }

        @Deprecated
        public DisplayCommon setReplaceLatestCard(boolean replaceLatestCard) {
            replace_latest_card = Optional.ofNullable(replaceLatestCard);
            return this;
        }

        public Optional<Boolean> isReplaceLatestCard() {
            return replace_latest_card;
        }
    }

    /**
     * Dictionary result that can combine a synonym card, a simple part, a word detail and a simple
     * word translation. All of them are optional.
     */
    public static class DictionaryTranslation {
        private Optional<SynonymCardV2> synonym_card = Optional.empty();

        public DictionaryTranslation setSynonymCard(SynonymCardV2 synonym_card) {
            this.synonym_card = Optional.ofNullable(synonym_card);
            return this;
        }

        public Optional<SynonymCardV2> getSynonymCard() {
            return synonym_card;
        }

        private Optional<FullScreenTemplate.PartSimple> part_simple = Optional.empty();

        public DictionaryTranslation setPartSimple(FullScreenTemplate.PartSimple part_simple) {
            this.part_simple = Optional.ofNullable(part_simple);
            return this;
        }

        public Optional<FullScreenTemplate.PartSimple> getPartSimple() {
            return part_simple;
        }

        private Optional<FullScreenTemplate.WordDetail> word_detail = Optional.empty();

        public DictionaryTranslation setWordDetail(FullScreenTemplate.WordDetail word_detail) {
            this.word_detail = Optional.ofNullable(word_detail);
            return this;
        }

        public Optional<FullScreenTemplate.WordDetail> getWordDetail() {
            return word_detail;
        }

        private Optional<MachineTranslation> word_simple = Optional.empty();

        public DictionaryTranslation setWordSimple(MachineTranslation word_simple) {
            this.word_simple = Optional.ofNullable(word_simple);
            return this;
        }

        public Optional<MachineTranslation> getWordSimple() {
            return word_simple;
        }
    }

    /**
     * Instruction payload Template.DeviceList. The items and show_index are required. The
     * remaining fields are optional.
     */
    @NamespaceName(name = "DeviceList", namespace = "Template")
    public static class DeviceList implements InstructionPayload {
        private Optional<Image> skill_icon = Optional.empty();

        public DeviceList setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        private Optional<CustomBackground> background = Optional.empty();

        public DeviceList setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        private Optional<DisplayCommon> display = Optional.empty();

        public DeviceList setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        private Optional<Boolean> support_multi_device = Optional.empty();

        public DeviceList setSupportMultiDevice(Boolean supportMultiDevice) {
            support_multi_device = Optional.ofNullable(supportMultiDevice);
            return this;
        }

        @Deprecated
        public DeviceList setSupportMultiDevice(boolean supportMultiDevice) {
            support_multi_device = Optional.ofNullable(supportMultiDevice);
            return this;
        }

        public Optional<Boolean> isSupportMultiDevice() {
            return support_multi_device;
        }

        @Required
        private List<DeviceItem> items;

        /**
         * Stores the caller's list itself, with no copy and no null or empty check.
         */
        @Required
        public DeviceList setItems(List<DeviceItem> items) {
            this.items = items;
            return this;
        }

        @Required
        public List<DeviceItem> getItems() {
            return items;
        }

        /**
         * A primitive boolean defaults to false, so a DeviceList built with the no-arg constructor
         * reports false here even though the field is marked required. Absence cannot be detected.
         */
        @Required
        private boolean show_index;

        @Required
        public DeviceList setShowIndex(boolean show_index) {
            this.show_index = show_index;
            return this;
        }

        @Required
        public boolean isShowIndex() {
            return show_index;
        }

        private Optional<String> tts = Optional.empty();

        public DeviceList setTts(String tts) {
            this.tts = Optional.ofNullable(tts);
            return this;
        }

        public Optional<String> getTts() {
            return tts;
        }

        public DeviceList() {
        }

        public DeviceList(List<DeviceItem> items, boolean show_index) {
            this.items = items;
            this.show_index = show_index;
        }
    }

    /**
     * One row of a DeviceList. Only the title is required. Status, result and exec type are
     * optional enums, each with an UNKNOWN fallback.
     */
    public static class DeviceItem {
        private Optional<DeviceInfoV1> info = Optional.empty();

        public DeviceItem setInfo(DeviceInfoV1 info) {
            this.info = Optional.ofNullable(info);
            return this;
        }

        public Optional<DeviceInfoV1> getInfo() {
            return info;
        }

        private Optional<List<Image>> images = Optional.empty();

        public DeviceItem setImages(List<Image> images) {
            this.images = Optional.ofNullable(images);
            return this;
        }

        public Optional<List<Image>> getImages() {
            return images;
        }

        private Optional<Launcher> launcher = Optional.empty();

        public DeviceItem setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        private Optional<Button> more_detail = Optional.empty();

        public DeviceItem setMoreDetail(Button more_detail) {
            this.more_detail = Optional.ofNullable(more_detail);
            return this;
        }

        public Optional<Button> getMoreDetail() {
            return more_detail;
        }

        private Optional<DeviceOperateResult> device_operate_result = Optional.empty();

        public DeviceItem setDeviceOperateResult(DeviceOperateResult device_operate_result) {
            this.device_operate_result = Optional.ofNullable(device_operate_result);
            return this;
        }

        public Optional<DeviceOperateResult> getDeviceOperateResult() {
            return device_operate_result;
        }

        private Optional<DeviceOnlineStatus> device_online_status = Optional.empty();

        public DeviceItem setDeviceOnlineStatus(DeviceOnlineStatus device_online_status) {
            this.device_online_status = Optional.ofNullable(device_online_status);
            return this;
        }

        public Optional<DeviceOnlineStatus> getDeviceOnlineStatus() {
            return device_online_status;
        }

        private Optional<MiotRichStatus> miot_rich_status = Optional.empty();

        public DeviceItem setMiotRichStatus(MiotRichStatus miot_rich_status) {
            this.miot_rich_status = Optional.ofNullable(miot_rich_status);
            return this;
        }

        public Optional<MiotRichStatus> getMiotRichStatus() {
            return miot_rich_status;
        }

        private Optional<ExecType> exec_type = Optional.empty();

        public DeviceItem setExecType(ExecType exec_type) {
            this.exec_type = Optional.ofNullable(exec_type);
            return this;
        }

        public Optional<ExecType> getExecType() {
            return exec_type;
        }

        @Required
        private Title title;

        @Required
        public DeviceItem setTitle(Title title) {
            this.title = title;
            return this;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public DeviceItem() {
        }

        public DeviceItem(Title title) {
            this.title = title;
        }
    }

    /**
     * Device identity. The device_id and category are required, and the room, name and icon are
     * optional.
     */
    public static class DeviceInfoV1 {
        @Required
        private String device_id;

        @Required
        public DeviceInfoV1 setDeviceId(String device_id) {
            this.device_id = device_id;
            return this;
        }

        @Required
        public String getDeviceId() {
            return device_id;
        }

        @Required
        private String category;

        @Required
        public DeviceInfoV1 setCategory(String category) {
            this.category = category;
            return this;
        }

        @Required
        public String getCategory() {
            return category;
        }

        private Optional<String> room = Optional.empty();

        public DeviceInfoV1 setRoom(String room) {
            this.room = Optional.ofNullable(room);
            return this;
        }

        public Optional<String> getRoom() {
            return room;
        }

        private Optional<String> name = Optional.empty();

        public DeviceInfoV1 setName(String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public Optional<String> getName() {
            return name;
        }

        private Optional<Image> icon = Optional.empty();

        public DeviceInfoV1 setIcon(Image icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public DeviceInfoV1() {
        }

        public DeviceInfoV1(String device_id, String category) {
            this.device_id = device_id;
            this.category = category;
        }
    }

    /**
     * Event payload Template.Details. It is an EventPayload, not an InstructionPayload, and it
     * carries just the required id.
     */
    @NamespaceName(name = "Details", namespace = "Template")
    public static class Details implements EventPayload {
        @Required
        private String id;

        @Required
        public Details setId(String id) {
            this.id = id;
            return this;
        }

        @Required
        public String getId() {
            return id;
        }

        public Details() {
        }

        public Details(String id) {
            this.id = id;
        }
    }

    /**
     * Instruction payload Template.Description. The text is required, and the image, launcher and
     * skill icon are optional.
     */
    @NamespaceName(name = "Description", namespace = "Template")
    public static class Description implements InstructionPayload {
        private Optional<Image> image = Optional.empty();

        public Description setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        public Optional<Image> getImage() {
            return image;
        }

        private Optional<Launcher> launcher = Optional.empty();

        public Description setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        private Optional<Image> skill_icon = Optional.empty();

        public Description setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        @Required
        private String text;

        @Required
        public Description setText(String text) {
            this.text = text;
            return this;
        }

        @Required
        public String getText() {
            return text;
        }

        public Description() {
        }

        public Description(String text) {
            this.text = text;
        }
    }

    /**
     * Courses for a single weekday. Both fields are required, and the list is kept by reference.
     */
    public static class DayCourseSchedule {
        @Required
        private Common.Weekday week_day;

        @Required
        public DayCourseSchedule setWeekDay(Common.Weekday week_day) {
            this.week_day = week_day;
            return this;
        }

        @Required
        public Common.Weekday getWeekDay() {
            return week_day;
        }

        @Required
        private List<Course> courses;

        @Required
        public DayCourseSchedule setCourses(List<Course> courses) {
            this.courses = courses;
            return this;
        }

        @Required
        public List<Course> getCourses() {
            return courses;
        }

        public DayCourseSchedule() {
        }

        public DayCourseSchedule(Common.Weekday week_day, List<Course> courses) {
            this.week_day = week_day;
            this.courses = courses;
        }
    }

    /**
     * Course schedule payload. Either field can be set, a single day or a list of days. Nothing
     * here enforces that exactly one of them is present.
     */
    @NamespaceName(name = "CourseSchedule", namespace = "Template")
    public static class CourseSchedule implements InstructionPayload {
        private Optional<DayCourseSchedule> day_courses = Optional.empty();

        public CourseSchedule setDayCourses(DayCourseSchedule day_courses) {
            this.day_courses = Optional.ofNullable(day_courses);
            return this;
        }

        public Optional<DayCourseSchedule> getDayCourses() {
            return day_courses;
        }

        private Optional<List<DayCourseSchedule>> week_courses = Optional.empty();

        public CourseSchedule setWeekCourses(List<DayCourseSchedule> week_courses) {
            this.week_courses = Optional.ofNullable(week_courses);
            return this;
        }

        public Optional<List<DayCourseSchedule>> getWeekCourses() {
            return week_courses;
        }
    }

    /**
     * A single course entry. Every field is an optional string, and time_range is stored as free
     * text without any parsing.
     */
    public static class Course {
        private Optional<String> name = Optional.empty();

        public Course setName(String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public Optional<String> getName() {
            return name;
        }

        private Optional<String> classroom = Optional.empty();

        public Course setClassroom(String classroom) {
            this.classroom = Optional.ofNullable(classroom);
            return this;
        }

        public Optional<String> getClassroom() {
            return classroom;
        }

        private Optional<String> teacher = Optional.empty();

        public Course setTeacher(String teacher) {
            this.teacher = Optional.ofNullable(teacher);
            return this;
        }

        public Optional<String> getTeacher() {
            return teacher;
        }

        private Optional<String> time_range = Optional.empty();

        public Course setTimeRange(String time_range) {
            this.time_range = Optional.ofNullable(time_range);
            return this;
        }

        public Optional<String> getTimeRange() {
            return time_range;
        }
    }

    /**
     * CancelInfo数据结构的定义。
     * 用于表示与取消结果相关的信息。
     */
    public static class CancelInfo {

        /**
         * This is the single optional field. A default CancelInfo carries nothing.
         */
        private Optional<String> cancel_text = Optional.empty();

        public CancelInfo() {

        }

        /**
         * 获取跳转启动端内应用的取消的文本。
         *
         * @return cancel text。
         */
        public Optional<String> getCancelText() {
            return cancel_text;
        }

        /**
         * 设置跳转启动端内应用的cancel文本。
         *
         * @param cancel_text 跳转启动端内应用的取消文本。
         * @return this
         */
        public CancelInfo setCancelText(String cancel_text) {
            // Null clears the text.
            this.cancel_text = Optional.ofNullable(cancel_text);
            return this;
        }
    }

  /**
   * A vehicle state reported in CarToHomeLocationSharing. The numeric id does not match the
   * ordinal: UNKNOWN is ordinal 0 but id -1, and NORMAL is ordinal 1 but id 0. Code that needs the
   * wire number must call getId, not ordinal(). Inserting a constant shifts the ordinals but
   * leaves the ids alone.
   */
  public enum VehicleStatus {
    /**
     * Jackson maps an unrecognised name to this constant only when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. Otherwise an unknown value fails
     * deserialization.
     */
    @JsonEnumDefaultValue
    UNKNOWN(-1),
    NORMAL(0),
    STOP(1),
    POWER_OFF(2);
    private int id;

    VehicleStatus(int id) {
      this.id = id;
    }

    public int getId() {
      return id;
    }
  }

  /**
   * Navigation state for location sharing. As in the other enums here, UNKNOWN carries id -1 and
   * the real states use ids 0 to 6 in declaration order, so each id is one less than the ordinal.
   */
  public enum NavigationStatus {
    @JsonEnumDefaultValue
    UNKNOWN(-1),
    TURN_ON(0),
    LONG_TIME_WAIT(1),
    MODIFY_DESTINATION(2),
    END_NAVIGATION_EARLY(3),
    TURN_OFF(4),
    POWER_OFF(5),
    ARRIVED(6);

    private int id;

    NavigationStatus(int id) {
      this.id = id;
    }

    public int getId() {
      return id;
    }
  }

  /**
   * Tells the receiver which kind of confirmation a ConfirmCancelBox or ConfirmCancelResult is
   * about. New categories should take the next free id and keep existing ids unchanged.
   */
  public enum ConfirmCategory {
    @JsonEnumDefaultValue
    UNKNOWN(-1),
    CLOSE_VOICE_WAKEUP(0),
    CAR_SUGGESTION(1),
    CAR_VOLUME_SET_TOO_LOUD(2),
    CAR_VOLUME_SET_TOO_LOW(3),
    ENABLE_AUTO_PROJECTION(4),
    FORM_FILL_TO_AI_MEMORY(5),
    PTZ_CAMERA_REAL_VIEWING(6);

    private int id;

    ConfirmCategory(int id) {
      this.id = id;
    }

    public int getId() {
      return id;
    }
  }

    /**
     * ConfirmInfo数据结构的定义。
     * 用于表示与确认结果相关的信息。
     * 在Template.CarAutoProjectConfirmCancelResult中使用。
     */
    public static class ConfirmInfo {

        /**
         * All three fields are optional. volume has no range check here.
         */
        private Optional<Integer> volume = Optional.empty();
        private Optional<Speaker.VolumeType> channel = Optional.empty();
        private Optional<String> confirm_text = Optional.empty();

        public ConfirmInfo() {

        }

        /**
         * 获取channel。
         *
         * @return channel。
         */
        public Optional<Speaker.VolumeType> getChannel() {
            return channel;
        }

        /**
         * 获取confirm_text。
         *
         * @return confirm_text。
         */
        public Optional<String> getConfirmText() {
            return confirm_text;
        }

        /**
         * 获取音量大小。
         *
         * @return volume。
         */
        public Optional<Integer> getVolume() {
            return volume;
        }

        /**
         * 设置音频的输出通道。
         *
         * @param channel 音频的输出通道。
         * @return this
         */
        public ConfirmInfo setChannel(Speaker.VolumeType channel) {
            // Null clears the channel.
            this.channel = Optional.ofNullable(channel);
            return this;
        }

        /**
         * 设置confirm页面的描述文本。
         *
         * @param confirm_text confirm页面的描述文本。
         * @return this
         */
        public ConfirmInfo setConfirmText(String confirm_text) {
            this.confirm_text = Optional.ofNullable(confirm_text);
            return this;
        }

        /**
         * 设置音量大小。
         *
         * @param volume 音量大小。
         * @return this
         */
        public ConfirmInfo setVolume(Integer volume) {
            // A null Integer clears the volume.
            this.volume = Optional.ofNullable(volume);
            return this;
        }

        /**
         * 设置音量大小。
         *
         * @param volume 音量大小。
         * @return this
         */
        @Deprecated
        public ConfirmInfo setVolume(int volume) {
            // The primitive overload autoboxes, so the volume is always present afterward.
            this.volume = Optional.ofNullable(volume);
            return this;
        }
    }

  /**
   * Event sent back with the user's answer to a ConfirmCancelBox.
   */
  @NamespaceName(name = "ConfirmCancelResult", namespace = "Template")
  public static class ConfirmCancelResult implements EventPayload {

    /**
     * A primitive, so an instance built with the no-arg constructor and never set reads false
     * rather than being missing.
     */
    @Required
    private boolean confirm_or_cancel;
    private Optional<ConfirmCategory> category = Optional.empty();
    private Optional<ConfirmInfo> confirmInfo = Optional.empty();

    public ConfirmCancelResult() {
    }

    public ConfirmCancelResult(boolean confirm_or_cancel) {
      this.confirm_or_cancel = confirm_or_cancel;
    }

    public Optional<ConfirmCategory> getCategory() {
      return category;
    }

    public Optional<ConfirmInfo> getConfirmInfo() {
      return confirmInfo;
    }

    @Required
    public boolean isConfirmOrCancel() {
      return confirm_or_cancel;
    }

    public ConfirmCancelResult setCategory(ConfirmCategory category) {
      this.category = Optional.ofNullable(category);
      return this;
    }

    public ConfirmCancelResult setConfirmInfo(ConfirmInfo confirmInfo) {
      this.confirmInfo = Optional.ofNullable(confirmInfo);
      return this;
    }

    @Required
    public ConfirmCancelResult setConfirmOrCancel(boolean confirm_or_cancel) {
      this.confirm_or_cancel = confirm_or_cancel;
      return this;
    }
  }

  /**
   * Instruction that shows a confirm/cancel dialog. Only text is required. Every other part,
   * including both button launchers and the timeout, may be absent, and how absence is handled is
   * up to the receiver.
   */
  @NamespaceName(name = "ConfirmCancelBox", namespace = "Template")
  public static class ConfirmCancelBox implements InstructionPayload {

    @Required
    private String text;
    private Optional<String> title = Optional.empty();
    private Optional<ConfirmCategory> category = Optional.empty();
    private Optional<Image> icon = Optional.empty();
    private Optional<Launcher> confirm = Optional.empty();
    private Optional<Launcher> cancel = Optional.empty();
    private Optional<Boolean> show_confirm_button = Optional.empty();
    private Optional<Boolean> show_cancel_button = Optional.empty();
    /**
     * No range check is made, so zero or negative values are stored as given.
     */
    private Optional<Integer> timeout_in_seconds = Optional.empty();
    private Optional<DisplayCommon> display = Optional.empty();
    private Optional<ConfirmInfo> confirmInfo = Optional.empty();
    private Optional<CancelInfo> cancel_info = Optional.empty();

    public ConfirmCancelBox() {
    }

    public ConfirmCancelBox(String text) {
      this.text = text;
    }

    public Optional<Launcher> getCancel() {
      return cancel;
    }

    public Optional<CancelInfo> getCancelInfo() {
      return cancel_info;
    }

    public Optional<ConfirmCategory> getCategory() {
      return category;
    }

    public Optional<Launcher> getConfirm() {
      return confirm;
    }

    public Optional<ConfirmInfo> getConfirmInfo() {
      return confirmInfo;
    }

    public Optional<DisplayCommon> getDisplay() {
      return display;
    }

    public Optional<Image> getIcon() {
      return icon;
    }

    @Required
    public String getText() {
      return text;
    }

    public Optional<Integer> getTimeoutInSeconds() {
      return timeout_in_seconds;
    }

    public Optional<String> getTitle() {
      return title;
    }

    public Optional<Boolean> isShowCancelButton() {
      return show_cancel_button;
    }

    public Optional<Boolean> isShowConfirmButton() {
      return show_confirm_button;
    }

    public ConfirmCancelBox setCancel(Launcher cancel) {
      this.cancel = Optional.ofNullable(cancel);
      return this;
    }

    public ConfirmCancelBox setCancelInfo(CancelInfo cancelInfo) {
      this.cancel_info = Optional.ofNullable(cancelInfo);
      return this;
    }

    public ConfirmCancelBox setCategory(ConfirmCategory category) {
      this.category = Optional.ofNullable(category);
      return this;
    }

    public ConfirmCancelBox setConfirm(Launcher confirm) {
      this.confirm = Optional.ofNullable(confirm);
      return this;
    }

    public ConfirmCancelBox setConfirmInfo(ConfirmInfo confirmInfo) {
      this.confirmInfo = Optional.ofNullable(confirmInfo);
      return this;
    }

    public ConfirmCancelBox setDisplay(DisplayCommon display) {
      this.display = Optional.ofNullable(display);
      return this;
    }

    public ConfirmCancelBox setIcon(Image icon) {
      this.icon = Optional.ofNullable(icon);
      return this;
    }

    @Required
    public ConfirmCancelBox setText(String text) {
      this.text = text;
      return this;
    }

    public ConfirmCancelBox setTitle(String title) {
      this.title = Optional.ofNullable(title);
      return this;
    }

    /**
     * @deprecated use {@code public ConfirmCancelBox setShowConfirmButton(Boolean showConfirmButton)} instead.
     */
    @Deprecated
    public ConfirmCancelBox setShowConfirmButton(boolean showConfirmButton) {
      // Autoboxing makes the wrapped value always present. Use the Boolean overload to reset the
      // flag to empty.
      this.show_confirm_button = Optional.ofNullable(showConfirmButton);
      return this;
    }

    public ConfirmCancelBox setShowConfirmButton(Boolean showConfirmButton) {
      this.show_confirm_button = Optional.ofNullable(showConfirmButton);
      return this;
    }

    /**
     * @deprecated use {@code public ConfirmCancelBox setShowCancelButton(Boolean showCancelButton)} instead.
     */
    @Deprecated
    public ConfirmCancelBox setShowCancelButton(boolean showCancelButton) {
      // Autoboxing makes the wrapped value always present. Use the Boolean overload to reset the
      // flag to empty.
      this.show_cancel_button = Optional.ofNullable(showCancelButton);
      return this;
    }

    public ConfirmCancelBox setShowCancelButton(Boolean showCancelButton) {
      this.show_cancel_button = Optional.ofNullable(showCancelButton);
      return this;
    }

    /**
     * @deprecated use {@code public ConfirmCancelBox setTimeoutInSeconds(Integer timeoutInSeconds)} instead.
     */
    @Deprecated
    public ConfirmCancelBox setTimeoutInSeconds(int timeoutInSeconds) {
      // Autoboxing makes the wrapped value always present. Use the Integer overload to reset the
      // timeout to empty.
      this.timeout_in_seconds = Optional.ofNullable(timeoutInSeconds);
      return this;
    }

    public ConfirmCancelBox setTimeoutInSeconds(Integer timeoutInSeconds) {
      this.timeout_in_seconds = Optional.ofNullable(timeoutInSeconds);
      return this;
    }
  }

  /**
   * Pairs a Cineaste with the video search tags that apply to that person. Both fields are
   * required.
   */
  public static class CineasteWithTag {

    @Required
    private Cineaste cineaste;
    @Required
    private List<Video.VideoSearchTags> tags;

    public CineasteWithTag() {
    }

    public CineasteWithTag(Cineaste cineaste, List<Video.VideoSearchTags> tags) {
      this.cineaste = cineaste;
      this.tags = tags;
    }

    @Required
    public Cineaste getCineaste() {
      return cineaste;
    }

    @Required
    public List<Video.VideoSearchTags> getTags() {
      return tags;
    }

    @Required
    public CineasteWithTag setCineaste(Cineaste cineaste) {
      this.cineaste = cineaste;
      return this;
    }

    @Required
    public CineasteWithTag setTags(List<Video.VideoSearchTags> tags) {
      this.tags = tags;
      return this;
    }
  }

  /**
   * Loading text that rotates through prefix and suffix lists, with fixed_loading_text as an
   * optional single text.
   */
  public static class CarouselLoadingText {

    @Required
    private List<String> loading_text_prefix;
    @Required
    private List<String> loading_text_suffix;
    /**
     * A primitive, so an unset value reads 0. No unit or range check is applied here.
     */
    @Required
    private int loading_text_switch_time;
    private Optional<String> fixed_loading_text = Optional.empty();

    public CarouselLoadingText() {
    }

    public CarouselLoadingText(List<String> loadingTextPrefix, List<String> loadingTextSuffix,
        int loadingTextSwitchTime) {
      this.loading_text_prefix = loadingTextPrefix;
      this.loading_text_suffix = loadingTextSuffix;
      this.loading_text_switch_time = loadingTextSwitchTime;
    }

    public Optional<String> getFixedLoadingText() {
      return fixed_loading_text;
    }

    @Required
    public List<String> getLoadingTextPrefix() {
      return loading_text_prefix;
    }

    @Required
    public List<String> getLoadingTextSuffix() {
      return loading_text_suffix;
    }

    @Required
    public int getLoadingTextSwitchTime() {
      return loading_text_switch_time;
    }

    public CarouselLoadingText setFixedLoadingText(String fixedLoadingText) {
      this.fixed_loading_text = Optional.ofNullable(fixedLoadingText);
      return this;
    }

    @Required
    public CarouselLoadingText setLoadingTextPrefix(List<String> loadingTextPrefix) {
      this.loading_text_prefix = loadingTextPrefix;
      return this;
    }

    @Required
    public CarouselLoadingText setLoadingTextSuffix(List<String> loadingTextSuffix) {
      this.loading_text_suffix = loadingTextSuffix;
      return this;
    }

    @Required
    public CarouselLoadingText setLoadingTextSwitchTime(int loadingTextSwitchTime) {
      this.loading_text_switch_time = loadingTextSwitchTime;
      return this;
    }
  }

  /**
   * Item written to AI memory from a card. meta is a free-form Jackson ObjectNode stored by
   * reference, so later edits to the node change this item.
   */
  public static class CardMemoryItem {

    @Required
    private ObjectNode meta;
    @Required
    private String category;
    private Optional<String> entity_id = Optional.empty();
    private Optional<String> privacy_id = Optional.empty();
    private Optional<String> second_category = Optional.empty();

    public CardMemoryItem() {
    }

    public CardMemoryItem(ObjectNode meta, String category) {
      this.meta = meta;
      this.category = category;
    }

    @Required
    public String getCategory() {
      return category;
    }

    public Optional<String> getEntityId() {
      return entity_id;
    }

    @Required
    public ObjectNode getMeta() {
      return meta;
    }

    public Optional<String> getPrivacyId() {
      return privacy_id;
    }

    public Optional<String> getSecondCategory() {
      return second_category;
    }

    @Required
    public CardMemoryItem setCategory(String category) {
      this.category = category;
      return this;
    }

    public CardMemoryItem setEntityId(String entityId) {
      this.entity_id = Optional.ofNullable(entityId);
      return this;
    }

    @Required
    public CardMemoryItem setMeta(ObjectNode meta) {
      this.meta = meta;
      return this;
    }

    public CardMemoryItem setPrivacyId(String privacyId) {
      this.privacy_id = Optional.ofNullable(privacyId);
      return this;
    }

    public CardMemoryItem setSecondCategory(String secondCategory) {
      this.second_category = Optional.ofNullable(secondCategory);
      return this;
    }
  }

  /**
   * Instruction carrying a car's navigation progress for display on another device.
   */
  @NamespaceName(name = "CarToHomeLocationSharing", namespace = "Template")
  public static class CarToHomeLocationSharing implements InstructionPayload {

    @Required
    private String caller_device_name;
    private Optional<String> collect_destination_name = Optional.empty();
    /**
     * Primitive fields such as last_update_time, left_distance and left_time default to 0 when the
     * no-arg constructor is used. An unset value is therefore indistinguishable from a real zero.
     */
    @Required
    private long last_update_time;
    @Required
    private String destination_name;
    @Required
    private float left_distance;
    @Required
    private int left_time;
    /**
     * Kept as a preformatted string. No time parsing is done here.
     */
    @Required
    private String estimate_arrive_time;
    private Optional<VehicleStatus> vehicle_status = Optional.empty();
    @Required
    private Image logo;
    @Required
    private Image profile_picture;
    private Optional<String> current_location_name = Optional.empty();
    @Required
    private NavigationStatus navigation_status;
    private Optional<Integer> dwell_time = Optional.empty();

    public CarToHomeLocationSharing() {
    }

    public CarToHomeLocationSharing(String caller_device_name, long last_update_time,
        String destination_name, float left_distance, int left_time, String estimate_arrive_time,
        Image logo, Image profile_picture, NavigationStatus navigation_status) {
      this.caller_device_name = caller_device_name;
      this.last_update_time = last_update_time;
      this.destination_name = destination_name;
      this.left_distance = left_distance;
      this.left_time = left_time;
      this.estimate_arrive_time = estimate_arrive_time;
      this.logo = logo;
      this.profile_picture = profile_picture;
      this.navigation_status = navigation_status;
    }

    /**
     * @deprecated use {@code public CarToHomeLocationSharing setDwellTime(Integer dwellTime)} instead
     */
    @Deprecated
    public CarToHomeLocationSharing setDwellTime(int dwellTime) {
      // The int argument is autoboxed, so dwell_time is always present after this call. Only the
      // Integer overload can clear it.
      this.dwell_time = Optional.ofNullable(dwellTime);
      return this;
    }

    public CarToHomeLocationSharing setDwellTime(Integer dwellTime) {
      this.dwell_time = Optional.ofNullable(dwellTime);
      return this;
    }

    @Required
    public String getCallerDeviceName() {
      return caller_device_name;
    }

    public Optional<String> getCollectDestinationName() {
      return collect_destination_name;
    }

    public Optional<String> getCurrentLocationName() {
      return current_location_name;
    }

    @Required
    public String getDestinationName() {
      return destination_name;
    }

    public Optional<Integer> getDwellTime() {
      return dwell_time;
    }

    @Required
    public String getEstimateArriveTime() {
      return estimate_arrive_time;
    }

    @Required
    public long getLastUpdateTime() {
      return last_update_time;
    }

    @Required
    public float getLeftDistance() {
      return left_distance;
    }

    @Required
    public int getLeftTime() {
      return left_time;
    }

    @Required
    public Image getLogo() {
      return logo;
    }

    @Required
    public NavigationStatus getNavigationStatus() {
      return navigation_status;
    }

    @Required
    public Image getProfilePicture() {
      return profile_picture;
    }

    public Optional<VehicleStatus> getVehicleStatus() {
      return vehicle_status;
    }

    @Required
    public CarToHomeLocationSharing setCallerDeviceName(String callerDeviceName) {
      this.caller_device_name = callerDeviceName;
      return this;
    }

    public CarToHomeLocationSharing setCollectDestinationName(String collectDestinationName) {
      this.collect_destination_name = Optional.ofNullable(collectDestinationName);
      return this;
    }

    public CarToHomeLocationSharing setCurrentLocationName(String currentLocationName) {
      this.current_location_name = Optional.ofNullable(currentLocationName);
      return this;
    }

    @Required
    public CarToHomeLocationSharing setDestinationName(String destinationName) {
      this.destination_name = destinationName;
      return this;
    }

    @Required
    public CarToHomeLocationSharing setEstimateArriveTime(String estimateArriveTime) {
      this.estimate_arrive_time = estimateArriveTime;
      return this;
    }

    @Required
    public CarToHomeLocationSharing setLastUpdateTime(long lastUpdateTime) {
      this.last_update_time = lastUpdateTime;
      return this;
    }

    @Required
    public CarToHomeLocationSharing setLeftDistance(float leftDistance) {
      this.left_distance = leftDistance;
      return this;
    }

    @Required
    public CarToHomeLocationSharing setLeftTime(int leftTime) {
      this.left_time = leftTime;
      return this;
    }

    @Required
    public CarToHomeLocationSharing setLogo(Image logo) {
      this.logo = logo;
      return this;
    }

    @Required
    public CarToHomeLocationSharing setNavigationStatus(NavigationStatus navigationStatus) {
      this.navigation_status = navigationStatus;
      return this;
    }

    @Required
    public CarToHomeLocationSharing setProfilePicture(Image profilePicture) {
      this.profile_picture = profilePicture;
      return this;
    }

    public CarToHomeLocationSharing setVehicleStatus(VehicleStatus vehicleStatus) {
      this.vehicle_status = Optional.ofNullable(vehicleStatus);
      return this;
    }
  }

  /**
   * One named switch and whether it is on, with an optional timestamp and image.
   */
  public static class CarSwitchStatusItem {

    @Required
    private String name;
    /**
     * The getter is isOpen and the setter is setIsOpen, so the accessor names do not mirror each
     * other. Keep both when renaming.
     */
    @Required
    private boolean is_open;
    private Optional<Long> timestamp = Optional.empty();
    private Optional<Image> image = Optional.empty();

    public CarSwitchStatusItem() {
    }

    public CarSwitchStatusItem(String name, boolean is_open) {
      this.name = name;
      this.is_open = is_open;
    }

    /**
     * @deprecated use {@code public CarSwitchStatusItem setTimestamp(Long timestamp)} instead
     */
    @Deprecated
    public CarSwitchStatusItem setTimestamp(long timestamp) {
      // Autoboxing means timestamp is always present after this call. Pass a null Long to the
      // other overload to clear it.
      this.timestamp = Optional.ofNullable(timestamp);
      return this;
    }

    public CarSwitchStatusItem setTimestamp(Long timestamp) {
      this.timestamp = Optional.ofNullable(timestamp);
      return this;
    }

    public Optional<Image> getImage() {
      return image;
    }

    @Required
    public String getName() {
      return name;
    }

    public Optional<Long> getTimestamp() {
      return timestamp;
    }

    @Required
    public boolean isOpen() {
      return is_open;
    }

    public CarSwitchStatusItem setImage(Image image) {
      this.image = Optional.ofNullable(image);
      return this;
    }

    @Required
    public CarSwitchStatusItem setIsOpen(boolean is_open) {
      this.is_open = is_open;
      return this;
    }

    @Required
    public CarSwitchStatusItem setName(String name) {
      this.name = name;
      return this;
    }
  }

  /**
   * Instruction listing the state of several car switches.
   */
  @NamespaceName(name = "CarSwitchListStatus", namespace = "Template")
  public static class CarSwitchListStatus implements InstructionPayload {

    /**
     * Stored by reference with no copy or null check, so an empty or null list is passed through
     * unchanged.
     */
    @Required
    private List<CarSwitchStatusItem> items;
    private Optional<Image> skill_icon = Optional.empty();
    private Optional<Launcher> launcher = Optional.empty();

    public CarSwitchListStatus() {
    }

    public CarSwitchListStatus(List<CarSwitchStatusItem> items) {
      this.items = items;
    }

    @Required
    public List<CarSwitchStatusItem> getItems() {
      return items;
    }

    public Optional<Launcher> getLauncher() {
      return launcher;
    }

    public Optional<Image> getSkillIcon() {
      return skill_icon;
    }

    @Required
    public CarSwitchListStatus setItems(List<CarSwitchStatusItem> items) {
      this.items = items;
      return this;
    }

    public CarSwitchListStatus setLauncher(Launcher launcher) {
      this.launcher = Optional.ofNullable(launcher);
      return this;
    }

    public CarSwitchListStatus setSkillIcon(Image skillIcon) {
      this.skill_icon = Optional.ofNullable(skillIcon);
      return this;
    }
  }

    /**
     * ArithRecord数据结构的定义。
     * 用于表示数学运算历史记录。
     * 在Calculator中使用。
     */
    public static class ArithRecord {

        /**
         * All four record fields are optional and independent. Nothing here ties approximate_value
         * to value or enforces that at least one is present.
         */
        private Optional<String> approximate_value = Optional.empty();
        private Optional<String> expression = Optional.empty();
        private Optional<String> result_unit = Optional.empty();
        private Optional<String> value = Optional.empty();

        public ArithRecord() {

        }

        /**
         * 获取approximate_value。
         *
         * @return approximate_value。
         */
        public Optional<String> getApproximateValue() {
            return approximate_value;
        }

        /**
         * 获取expression。
         *
         * @return expression。
         */
        public Optional<String> getExpression() {
            return expression;
        }

        /**
         * 获取result_unit。
         *
         * @return result_unit。
         */
        public Optional<String> getResultUnit() {
            return result_unit;
        }

        /**
         * 获取value。
         *
         * @return value。
         */
        public Optional<String> getValue() {
            return value;
        }

        /**
         * 设置近似值approximate_value，当result中的result_type为approximate时，取该字段作为计算结果。
         *
         * @param approximate_value 计算结果近似值，当result中的result_type为approximate时，取该字段作为计算结果。
         * @return this
         */
        public ArithRecord setApproximateValue(String approximate_value) {
            // Null becomes empty, so a record can be built with any subset of these strings.
            this.approximate_value = Optional.ofNullable(approximate_value);
            return this;
        }

        /**
         * 设置表达式expression，若为高级计算，则展示高级计算编号；若为普通的数学计算，则展示输入的表达式。
         *
         * @param expression 计算表达式，若为高级计算，则展示高级计算编号；若为普通的数学计算，则展示输入的表达式。
         * @return this
         */
        public ArithRecord setExpression(String expression) {
            this.expression = Optional.ofNullable(expression);
            return this;
        }

        /**
         * 设置计算结果的单位result_unit。
         *
         * @param result_unit 计算结果的单位，当计算的是单位转换时，携带单位。
         * @return this
         */
        public ArithRecord setResultUnit(String result_unit) {
            this.result_unit = Optional.ofNullable(result_unit);
            return this;
        }

        /**
         * 设置计算结果值value，当result_type为相应类型时，取该字段数值作为计算结果。
         *
         * @param value 计算结果值，当result_type为相应类型时，取该字段数值作为计算结果。
         * @return this
         */
        public ArithRecord setValue(String value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Calculator数据结构的定义。
     * 用于控制数学计算返回卡片的数据结构。
     * 在数学计算中使用。
     */
    @NamespaceName(name = "Calculator", namespace = "Template")
    public static class Calculator implements InstructionPayload {

        /**
         * Each field set by the setters below is an optional card attribute. Only skill_icon is
         * required.
         */
        private Optional<CalculatorType> calculator_type = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<String> data_source = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        /**
         * Required, but the no-argument constructor leaves it null. Nothing in this class checks
         * it, so callers must set it through the constructor or setSkillIcon before the payload is
         * used.
         */
        @Required
        private Image skill_icon;
        /**
         * These four fields repeat the shape of ArithRecord for the current result. recent_records
         * carries earlier results as separate ArithRecord objects.
         */
        private Optional<String> approximate_value = Optional.empty();
        private Optional<String> result_unit = Optional.empty();
        /**
         * The list is held by reference. Changes the caller makes to it after setRecentRecords are
         * visible through getRecentRecords.
         */
        private Optional<List<ArithRecord>> recent_records = Optional.empty();
        private Optional<String> expression = Optional.empty();
        private Optional<String> value = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();

        public Calculator() {

        }

        /**
         * @param skill_icon necessary
         */
        public Calculator(Image skill_icon) {
            // Stores the icon as given. Null is accepted here even though the field is marked
            // required.
            this.skill_icon = skill_icon;
        }

        /**
         * 计算结果近似值，当result中的result_type为approximate时，取该字段作为计算结果。
         *
         * @return 计算结果近似值，当result中的result_type为approximate时，取该字段作为计算结果。
         */
        public Optional<String> getApproximateValue() {
            return approximate_value;
        }

        /**
         * 自定义背景，封面图与设备的模式相匹配。
         *
         * @return 自定义背景，封面图与设备的模式相匹配。
         */
        public Optional<CustomBackground> getBackground() {
            return background;
        }

        /**
         * 高级频道的编号，支持汇率换算、折扣计算、温度单位等单位的转换、计算个税等。
         *
         * @return 高级频道的编号，支持汇率换算、折扣计算、温度单位等单位的转换、计算个税等。
         */
        public Optional<CalculatorType> getCalculatorType() {
            return calculator_type;
        }

        /**
         * 数据来源。
         *
         * @return 数据来源。
         */
        public Optional<String> getDataSource() {
            return data_source;
        }

        /**
         * 卡片展示内容相关的信息。
         *
         * @return 卡片展示内容相关的信息。
         */
        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        /**
         * 若为高级计算，则展示高级计算编号；若为普通的数学计算，则展示输入的表达式。
         *
         * @return 若为高级计算，则展示高级计算编号；若为普通的数学计算，则展示输入的表达式。
         */
        public Optional<String> getExpression() {
            return expression;
        }

        /**
         * 端外应用跳转行为。
         *
         * @return 端外应用跳转行为。
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 最近计算历史。
         *
         * @return 最近计算历史。
         */
        public Optional<List<ArithRecord>> getRecentRecords() {
            // Returns the stored Optional and, inside it, the same list instance that was passed
            // in, not a copy.
            return recent_records;
        }

        /**
         * 计算结果的单位，当计算的是单位转换时，携带单位。
         *
         * @return 计算结果的单位，当计算的是单位转换时，携带单位。
         */
        public Optional<String> getResultUnit() {
            return result_unit;
        }

        /**
         * 不可为空
         * 卡片left_image所使用的图标。
         *
         * @return 卡片left_image所使用的图标。
         */
        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        /**
         * 计算结果值，当result_type为相应类型时，取该字段数值作为计算结果。
         *
         * @return 计算结果值，当result_type为相应类型时，取该字段数值作为计算结果。
         */
        public Optional<String> getValue() {
            return value;
        }

        /**
         * 设置计算结果近似值，当result中的result_type为approximate时，取该字段作为计算结果。
         *
         * @param approximate_value 计算结果近似值，当result中的result_type为approximate时，取该字段作为计算结果。
         * @return this
         */
        public Calculator setApproximateValue(String approximate_value) {
            this.approximate_value = Optional.ofNullable(approximate_value);
            return this;
        }

        /**
         * 设置自定义背景，封面图与设备的模式相匹配。
         *
         * @param background 自定义背景，封面图与设备的模式相匹配。
         * @return this
         */
        public Calculator setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        /**
         * 设置高级频道的编号，支持汇率换算、折扣计算、温度单位等单位的转换、计算个税等。
         *
         * @param calculator_type 高级频道的编号，支持汇率换算、折扣计算、温度单位等单位的转换、计算个税等。
         * @return this
         */
        public Calculator setCalculatorType(CalculatorType calculator_type) {
            this.calculator_type = Optional.ofNullable(calculator_type);
            return this;
        }

        /**
         * 设置数据来源。
         *
         * @param data_source 数据来源。
         * @return this
         */
        public Calculator setDataSource(String data_source) {
            this.data_source = Optional.ofNullable(data_source);
            return this;
        }

        /**
         * 设置卡片展示内容相关的信息。
         *
         * @param display 卡片展示内容相关的信息。
         * @return this
         */
        public Calculator setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        /**
         * 设置表达式expression，若为高级计算，则展示高级计算编号；若为普通的数学计算，则展示输入的表达式。
         *
         * @param expression 计算表达式，若为高级计算，则展示高级计算编号；若为普通的数学计算，则展示输入的表达式。
         * @return this
         */
        public Calculator setExpression(String expression) {
            this.expression = Optional.ofNullable(expression);
            return this;
        }

        /**
         * 设置端外应用跳转行为。
         *
         * @param launcher 端外应用跳转行为。
         * @return this
         */
        public Calculator setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        /**
         * 设置最近计算历史。
         *
         * @param recent_records 最近计算历史。
         * @return this
         */
        public Calculator setRecentRecords(List<ArithRecord> recent_records) {
            // A null list becomes empty. An empty but non-null list stays present, as an Optional
            // holding zero records.
            this.recent_records = Optional.ofNullable(recent_records);
            return this;
        }

        /**
         * 设置计算结果的单位result_unit。
         *
         * @param result_unit 计算结果的单位，当计算的是单位转换时，携带单位。
         * @return this
         */
        public Calculator setResultUnit(String result_unit) {
            this.result_unit = Optional.ofNullable(result_unit);
            return this;
        }

        /**
         * 设置卡片left_image所使用的图标。
         *
         * @param skill_icon 不可为空，卡片left_image所使用的图标。
         * @return this
         */
        @Required
        public Calculator setSkillIcon(Image skill_icon) {
            // Unlike the optional setters, this does not wrap its argument, so null is stored as
            // null.
            this.skill_icon = skill_icon;
            return this;
        }

        /**
         * 设置计算结果值value，当result_type为相应类型时，取该字段数值作为计算结果。
         *
         * @param value 计算结果值，当result_type为相应类型时，取该字段数值作为计算结果。
         * @return this
         */
        public Calculator setValue(String value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * CarCardCategory类型的定义。
     * 卡片发声类型，不同类型对应的发声TTS固定。若不指定，使用技能下发的文案； 0：设备唤醒 1：设备休眠 其他：预留
     * 在车控状态查询中使用。
     */
    public enum CarCardCategory {
        @JsonEnumDefaultValue UNKNOWN(-1),
        /**
         * 设备唤醒
         */
        POWER_ON(0),
        /**
         * 设备休眠
         */
        POWER_OFF(1);

        /**
         * The numeric id is separate from the constant name and from its ordinal. Reordering the
         * constants does not change getId, but renaming a constant changes its name.
         */
        private int id;

        CarCardCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * CarStatusList数据结构的定义。
     * 用于展示车辆状态列表卡片/车辆状态历史记录等。
     * 在车控状态查询中使用。
     */
    @NamespaceName(name = "CarStatusList", namespace = "Template")
    public static class CarStatusList implements InstructionPayload {

        /**
         * skill_icon and launcher are optional here, unlike Calculator where skill_icon is
         * required.
         */
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        /**
         * Required, but it starts as null after the no-argument constructor, not as an empty list.
         */
        @Required
        private List<CarStatusItem> items;

        public CarStatusList() {

        }

        /**
         * 构造CarStatusList对象。
         *
         * @param items 车辆状态列表卡片设计如下：标题 标题图标 副标题 车型 车辆状态列表 其中，标题，标题图标，跳转动作共享skill的对应配置，若item中某一项为空，则这一行对应显示为空。
         */
        public CarStatusList(List<CarStatusItem> items) {
            // The caller's list is kept by reference, not copied.
            this.items = items;
        }

        /**
         * 获取items。
         *
         * @return items。
         */
        @Required
        public List<CarStatusItem> getItems() {
            return items;
        }

        /**
         * 获取launcher。
         *
         * @return launcher。
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 获取skill_icon。
         *
         * @return skill_icon。
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 设置列表项的值。
         *
         * @param items 列表项。
         * @return CarStatusList及其子类对象。
         */
        @Required
        public CarStatusList setItems(List<CarStatusItem> items) {
            // Stores null as null. There is no Optional wrapping for required fields.
            this.items = items;
            return this;
        }

        /**
         * 设置launcher。
         *
         * @param launcher launcher。
         * @return CarStatusList及其子类对象。
         */
        public CarStatusList setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        /**
         * 设置skill_icon。
         *
         * @param skill_icon skill_icon。
         * @return CarStatusList及其子类对象。
         */
        public CarStatusList setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }
    }

    /**
     * CarStatusItem数据结构的定义。
     * 用于车辆状态列表卡片的单个项。
     * 在车控状态查询中使用。
     */
    public static class CarStatusItem {

        /**
         * name and value are plain strings with no Optional wrapper. Both are null until set when
         * the no-argument constructor is used.
         */
        @Required
        private String name;
        @Required
        private String value;
        private Optional<Image> image = Optional.empty();
        /**
         * The flag and timestamp are boxed inside Optional, so absent, true and false are three
         * distinct states.
         */
        private Optional<Boolean> is_abnormal = Optional.empty();
        private Optional<Long> timestamp = Optional.empty();

        public CarStatusItem() {

        }

        /**
         * 构造CarStatusItem对象，用于构造车辆状态列表卡片的一项。
         *
         * @param name  车辆状态项名称。
         * @param value 车辆状态项数值。
         */
        public CarStatusItem(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * 获取image。
         *
         * @return image。
         */
        public Optional<Image> getImage() {
            return image;
        }

        /**
         * 获取车辆状态项名称。
         *
         * @return name。
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * 获取timestamp。
         *
         * @return timestamp。
         */
        public Optional<Long> getTimestamp() {
            return timestamp;
        }

        /**
         * 获取车辆状态项数值。
         *
         * @return value。
         */
        @Required
        public String getValue() {
            return value;
        }

        /**
         * 获取数值是否异常。
         *
         * @return Whether is_abnormal。
         */
        public Optional<Boolean> isAbnormal() {
            return is_abnormal;
        }

        /**
         * 设置车辆状态项图片。
         *
         * @param image 车辆状态项图片。
         * @return CarStatusItem及其子类对象。
         */
        public CarStatusItem setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        /**
         * 设置车辆状态项名称。
         *
         * @param name 车辆状态项名称。
         * @return CarStatusItem及其子类对象。
         */
        @Required
        public CarStatusItem setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 设置当前数值是否异常。
         *
         * @param is_abnormal 当前数值是否异常标识。
         * @return CarStatusItem及其子类对象。
         */
        public CarStatusItem setIsAbnormal(Boolean is_abnormal) {
            // A null Boolean clears the flag to empty rather than meaning false.
            this.is_abnormal = Optional.ofNullable(is_abnormal);
            return this;
        }

        /**
         * 设置当前数值是否异常。
         *
         * @param is_abnormal 当前数值是否异常标识。
         * @return CarStatusItem及其子类对象。
         */
        @Deprecated
        public CarStatusItem setIsAbnormal(boolean is_abnormal) {
            // The primitive overload autoboxes, so the Optional is always present after this call.
            // A Boolean object argument resolves to the overload above instead, and only that
            // overload can clear the flag.
            this.is_abnormal = Optional.ofNullable(is_abnormal);
            return this;
        }

        /**
         * 设置车辆状态项的时间戳。
         *
         * @param timestamp 车辆状态项的时间戳。
         * @return CarStatusItem及其子类对象。
         */
        public CarStatusItem setTimestamp(Long timestamp) {
            // A null Long clears the timestamp. Nothing checks the range or unit of the number.
            this.timestamp = Optional.ofNullable(timestamp);
            return this;
        }

        /**
         * 设置车辆状态项的时间戳。
         *
         * @param timestamp 车辆状态项的时间戳。
         * @return CarStatusItem及其子类对象。
         */
        @Deprecated
        public CarStatusItem setTimestamp(long timestamp) {
            // A literal long or a primitive variable binds to this deprecated overload, while a
            // Long object binds to the one above. The result is the same except that this one can
            // never produce empty.
            this.timestamp = Optional.ofNullable(timestamp);
            return this;
        }

        /**
         * 设置车辆状态项数值。
         *
         * @param value 车辆状态项数值。
         * @return CarStatusItem及其子类对象。
         */
        @Required
        public CarStatusItem setValue(String value) {
            this.value = value;
            return this;
        }
    }

    /**
     * CarStatisticItemList数据结构的定义。
     * 用于车辆统计信息列表卡片。
     * 在车控状态统计中使用。
     */
    @NamespaceName(name = "CarStatisticItemList", namespace = "Template")
    public static class CarStatisticItemList implements InstructionPayload {

        /**
         * This has the same layout as CarStatusList, but the items are CarStatisticItem.
         */
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        /**
         * This is null until set. It is stored by reference when set.
         */
        @Required
        private List<CarStatisticItem> items;

        public CarStatisticItemList() {

        }

        /**
         * 构造CarStatisticItemList对象。
         *
         * @param items 车辆统计信息列表卡片设计如下：标题 标题图标 副标题 车型 车辆状态列表 其中，标题，标题图标，跳转动作共享skill的对应配置，若item中某一项为空，则这一行对应显示为空。
         */
        public CarStatisticItemList(List<CarStatisticItem> items) {
            // The list is not copied.
            this.items = items;
        }

        /**
         * 获取items。
         *
         * @return items。
         */
        @Required
        public List<CarStatisticItem> getItems() {
            return items;
        }

        /**
         * 获取launcher。
         *
         * @return launcher。
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 获取skill_icon。
         *
         * @return skill_icon。
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 设置车辆统计项列表。
         *
         * @param items 车辆统计项列表。
         * @return CarStatisticItemList及其子类对象。
         */
        @Required
        public CarStatisticItemList setItems(List<CarStatisticItem> items) {
            this.items = items;
            return this;
        }

        /**
         * 设置launcher。
         *
         * @param launcher launcher。
         * @return CarStatisticItemList及其子类对象。
         */
        public CarStatisticItemList setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        /**
         * 设置skill_icon。
         *
         * @param skill_icon skill_icon。
         * @return CarStatisticItemList及其子类对象。
         */
        public CarStatisticItemList setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }
    }

    /**
     * CarStatisticItem数据结构的定义。
     * 用于车辆统计信息列表卡片的单个项。
     * 在车控状态统计中使用。
     */
    @NamespaceName(name = "CarStatisticItem", namespace = "Template")
    public static class CarStatisticItem implements InstructionPayload {

        /**
         * name, value and unit are required and unwrapped. The three-argument constructor is the
         * one that sets them all.
         */
        @Required
        private String name;
        /**
         * The sound category reuses CarCardCategory. An unrecognized name can map to UNKNOWN only
         * under the Jackson setting described on that enum.
         */
        private Optional<CarCardCategory> pattern = Optional.empty();
        private Optional<Image> image = Optional.empty();
        @Required
        private String value;
        @Required
        private String unit;
        /**
         * Float is boxed so that an unset bar is empty rather than 0. Nothing here limits the
         * range of the number.
         */
        private Optional<Float> progress_bar = Optional.empty();
        private Optional<Long> timestamp = Optional.empty();

        public CarStatisticItem() {

        }

        /**
         * 构造CarStatisticItem对象，用于构造车辆统计信息列表卡片的一项。
         *
         * @param name  车辆统计列表项的名称。
         * @param value 车辆统计项中的数字部分。
         * @param unit  车辆统计项中的单位部分。
         */
        public CarStatisticItem(String name, String value, String unit) {
            this.name = name;
            this.value = value;
            this.unit = unit;
        }

        /**
         * 获取image。
         *
         * @return image。
         */
        public Optional<Image> getImage() {
            return image;
        }

        /**
         * 获取车辆统计列表项的名称。
         *
         * @return name。
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * 获取pattern。
         *
         * @return pattern。
         */
        public Optional<CarCardCategory> getPattern() {
            return pattern;
        }

        /**
         * 获取车辆统计状态进度条。
         *
         * @return progress_bar。
         */
        public Optional<Float> getProgressBar() {
            return progress_bar;
        }

        /**
         * 获取timestamp。
         *
         * @return timestamp。
         */
        public Optional<Long> getTimestamp() {
            return timestamp;
        }

        /**
         * 获取车辆统计项中的单位部分。
         *
         * @return unit。
         */
        @Required
        public String getUnit() {
            return unit;
        }

        /**
         * 获取车辆统计项中的数字部分。
         *
         * @return value。
         */
        @Required
        public String getValue() {
            return value;
        }

        /**
         * 设置车辆统计项图片。
         *
         * @param image 车辆统计项图片。
         * @return CarStatisticItem及其子类对象。
         */
        public CarStatisticItem setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        /**
         * 设置车辆统计列表项的名称。
         *
         * @param name 车辆统计列表项的名称。
         * @return CarStatisticItem及其子类对象。
         */
        @Required
        public CarStatisticItem setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 设置pattern。
         *
         * @param pattern 卡片发声类型。
         * @return CarStatisticItem及其子类对象。
         */
        public CarStatisticItem setPattern(CarCardCategory pattern) {
            this.pattern = Optional.ofNullable(pattern);
            return this;
        }

        /**
         * 设置进度条。
         *
         * @param progress_bar 进度条。
         * @return CarStatisticItem及其子类对象。
         */
        public CarStatisticItem setProgressBar(Float progress_bar) {
            // A null Float clears the progress bar.
            this.progress_bar = Optional.ofNullable(progress_bar);
            return this;
        }

        /**
         * 设置进度条。
         *
         * @param progress_bar 进度条。
         * @return CarStatisticItem及其子类对象。
         */
        @Deprecated
        public CarStatisticItem setProgressBar(float progress_bar) {
            // The primitive float is autoboxed, so this overload never leaves the bar empty.
            // Passing a Float object selects the non-deprecated overload.
            this.progress_bar = Optional.ofNullable(progress_bar);
            return this;
        }

        /**
         * 设置车辆统计项的时间戳。
         *
         * @param timestamp 车辆统计项的时间戳。
         * @return CarStatisticItem及其子类对象。
         */
        public CarStatisticItem setTimestamp(Long timestamp) {
            this.timestamp = Optional.ofNullable(timestamp);
            return this;
        }

        /**
         * 设置车辆统计项的时间戳。
         *
         * @param timestamp 车辆统计项的时间戳。
         * @return CarStatisticItem及其子类对象。
         */
        @Deprecated
        public CarStatisticItem setTimestamp(long timestamp) {
            // This always produces a present timestamp, because a primitive long cannot be null.
            this.timestamp = Optional.ofNullable(timestamp);
            return this;
        }

        /**
         * 设置车辆统计项中的单位部分。
         *
         * @param unit 车辆统计项中的单位部分。
         * @return CarStatisticItem及其子类对象。
         */
        @Required
        public CarStatisticItem setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        /**
         * 设置车辆统计项中的数字部分。
         *
         * @param value 车辆统计项中的数字部分。
         * @return CarStatisticItem及其子类对象。
         */
        @Required
        public CarStatisticItem setValue(String value) {
            this.value = value;
            return this;
        }
    }

    /**
     * CarNumberStatus数据结构的定义。
     * 用于展示车辆里程数卡片。
     * 在车控状态查询中使用。
     */
    @NamespaceName(name = "CarNumberStatus", namespace = "Template")
    public static class CarNumberStatus implements InstructionPayload {

        private Optional<Image> skill_icon = Optional.empty();
        /**
         * A primitive double defaults to 0.0, so a missing value is indistinguishable from a real
         * reading of zero.
         */
        @Required
        private double value;
        @Required
        private String unit;
        private Optional<Launcher> launcher = Optional.empty();
        /**
         * The timestamp is optional and is not validated.
         */
        private Optional<Long> timestamp = Optional.empty();

        public CarNumberStatus() {

        }

        /**
         * 构造CarNumberStatus对象, value为车辆当前数值， unit为数值使用的单位。
         *
         * @param value 车辆当前数值。
         * @param unit  数值使用的单位。
         */
        public CarNumberStatus(double value, String unit) {
            // This sets both required fields. unit may still be null if null is passed.
            this.value = value;
            this.unit = unit;
        }

        /**
         * 获取launcher。
         *
         * @return launcher。
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 获取skill_icon。
         *
         * @return skill_icon。
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 获取timestamp。
         *
         * @return timestamp。
         */
        public Optional<Long> getTimestamp() {
            return timestamp;
        }

        /**
         * 获取数值使用的单位。
         *
         * @return unit。
         */
        @Required
        public String getUnit() {
            return unit;
        }

        /**
         * 获取车辆当前数值。
         *
         * @return value。
         */
        @Required
        public double getValue() {
            return value;
        }

        /**
         * 设置launcher。
         *
         * @param launcher launcher。
         * @return CarNumberStatus及其子类对象。
         */
        public CarNumberStatus setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        /**
         * 设置skill_icon。
         *
         * @param skill_icon skill_icon。
         * @return CarNumberStatus及其子类对象。
         */
        public CarNumberStatus setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        /**
         * 设置车辆状态项的时间戳。
         *
         * @param timestamp 车辆状态项的时间戳。
         * @return CarNumberStatus及其子类对象。
         */
        public CarNumberStatus setTimestamp(Long timestamp) {
            // Null clears the timestamp.
            this.timestamp = Optional.ofNullable(timestamp);
            return this;
        }

        /**
         * 设置车辆状态项的时间戳。
         *
         * @param timestamp 车辆状态项的时间戳。
         * @return CarNumberStatus及其子类对象。
         */
        @Deprecated
        public CarNumberStatus setTimestamp(long timestamp) {
            // The deprecated primitive overload always yields a present timestamp.
            this.timestamp = Optional.ofNullable(timestamp);
            return this;
        }

        /**
         * 设置数值使用的单位。
         *
         * @param unit 数值使用的单位。
         * @return CarNumberStatus及其子类对象。
         */
        @Required
        public CarNumberStatus setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        /**
         * 设置车辆当前数值。
         *
         * @param value 车辆当前数值。
         * @return CarNumberStatus及其子类对象。
         */
        @Required
        public CarNumberStatus setValue(double value) {
            // Any double is accepted, including NaN and infinities.
            this.value = value;
            return this;
        }
    }

    /**
     * CarImageNumberList数据结构的定义。
     * 用于车辆位置统计信息列表卡片。展示车辆四门车窗等内容，此处数据结构对其支持：展示项目数量 以及各展示项目对应的携带状态信息的图标 （开合状态、开合程度、胎压的高低）
     * 在车控状态统计中使用
     */
    @NamespaceName(name = "CarImageNumberList", namespace = "Template")
    public static class CarImageNumberList implements InstructionPayload {
        /**
         * skill_icon, image_background and launcher are optional. Only items is required.
         */
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<Image> image_background = Optional.empty();
        /**
         * This is null after the no-argument constructor and is stored by reference when set.
         */
        @Required
        private List<CarImageNumberItem> items;
        private Optional<Launcher> launcher = Optional.empty();
        public CarImageNumberList() {

        }

        /**
         * 构造CarImageNumberList对象。
         *
         * @param items 展示项目列表。
         */
        public CarImageNumberList(List<CarImageNumberItem> items) {
            // The list is kept as passed in.
            this.items = items;
        }

        /**
         * 获取展示图标。
         *
         * @return 展示图标。
         */
        public Optional<Image> getImageBackground() {
            return image_background;
        }

        /**
         * 获取展示项目列表。
         *
         * @return 展示项目列表。
         */
        @Required
        public List<CarImageNumberItem> getItems() {
            return items;
        }

        /**
         * 获取launcher。
         *
         * @return launcher。
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 获取skill_icon。
         *
         * @return skill_icon。
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 设置展示图标。
         *
         * @param image_background 图标。
         * @return CarImageNumberList及其子类对象。
         */
        public CarImageNumberList setImageBackground(Image image_background) {
            // Null clears the background image.
            this.image_background = Optional.ofNullable(image_background);
            return this;
        }

        /**
         * 设置展示项目列表。
         *
         * @param items 展示项目列表
         * @return CarImageNumberList及其子类对象。
         */
        @Required
        public CarImageNumberList setItems(List<CarImageNumberItem> items) {
            this.items = items;
            return this;
        }

        /**
         * 设置launcher。
         *
         * @param launcher launcher。
         * @return CarImageNumberList及其子类对象。
         */
        public CarImageNumberList setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        /**
         * 设置skill_icon。
         *
         * @param skill_icon skill_icon。
         * @return CarImageNumberList及其子类对象。
         */
        public CarImageNumberList setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }
    }

    /**
     * CarImageNumberItem数据结构的定义。
     * 用于每个展示项目
     * 在车控状态统计中使用
     */
    @NamespaceName(name = "CarImageNumberItem", namespace = "Template")
    public static class CarImageNumberItem implements InstructionPayload {
        /**
         * Every field of an item is optional. An item with nothing set is valid as far as this
         * class goes.
         */
        private Optional<Image> image = Optional.empty();
        private Optional<Boolean> is_abnormal = Optional.empty();
        private Optional<String> name = Optional.empty();
        private Optional<String> unit = Optional.empty();
        /**
         * This field is camelCase, unlike the snake_case fields around it. Any name-based mapping
         * sees it spelled exactly this way.
         */
        private Optional<Integer> positionIndex = Optional.empty();
        private Optional<String> value = Optional.empty();
        private Optional<Long> timestamp = Optional.empty();

        public CarImageNumberItem() {

        }

        /**
         * 获取图片。
         *
         * @return 图片。
         */
        public Optional<Image> getImage() {
            return image;
        }

        /**
         * 获取名称。
         *
         * @return 名称。
         */
        public Optional<String> getName() {
            // Returns the stored Optional. It is never null unless the field is assigned outside
            // these setters.
            return name;
        }

        /**
         * 获取展示的位置。
         *
         * @return 展示的位置。
         */
        public Optional<Integer> getPositionIndex() {
            return positionIndex;
        }

        /**
         * 获取timestamp。
         *
         * @return timestamp。
         */
        public Optional<Long> getTimestamp() {
            return timestamp;
        }

        /**
         * 获取unit。
         *
         * @return unit。
         */
        public Optional<String> getUnit() {
            return unit;
        }

        /**
         * 获取值。
         *
         * @return 值。
         */
        public Optional<String> getValue() {
            return value;
        }

        /**
         * 获取是否异常标识。
         *
         * @return 是否异常标识。
         */
        public Optional<Boolean> isAbnormal() {
            return is_abnormal;
        }

        /**
         * 设置图片。
         *
         * @param image 图片。
         * @return this
         */
        public CarImageNumberItem setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        /**
         * 设置是否异常标识。
         *
         * @param is_abnormal 是否异常标识。
         * @return this
         */
        public CarImageNumberItem setIsAbnormal(Boolean is_abnormal) {
            // A null Boolean clears the flag.
            this.is_abnormal = Optional.ofNullable(is_abnormal);
            return this;
        }

        /**
         * 设置是否异常标识。
         *
         * @param is_abnormal 是否异常标识。
         * @return this
         */
        @Deprecated
        public CarImageNumberItem setIsAbnormal(boolean is_abnormal) {
            // This autoboxed overload always sets the flag present.
            this.is_abnormal = Optional.ofNullable(is_abnormal);
            return this;
        }

        /**
         * 设置名称。
         *
         * @param name 名称。
         * @return this
         */
        public CarImageNumberItem setName(String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        /**
         * 设置展示的位置。
         *
         * @param positionIndex 展示的位置。
         * @return this
         */
        public CarImageNumberItem setPositionIndex(Integer positionIndex) {
            // Null clears the position. Nothing checks for negative numbers or duplicates across
            // items.
            this.positionIndex = Optional.ofNullable(positionIndex);
            return this;
        }

        /**
         * 设置展示的位置。
         *
         * @param positionIndex 展示的位置。
         * @return this
         */
        @Deprecated
        public CarImageNumberItem setPositionIndex(int positionIndex) {
            // The primitive overload always sets a present position. An Integer object resolves to
            // the overload above.
            this.positionIndex = Optional.ofNullable(positionIndex);
            return this;
        }

        /**
         * 设置timestamp。
         *
         * @param timestamp timestamp。
         * @return this
         */
        public CarImageNumberItem setTimestamp(Long timestamp) {
            this.timestamp = Optional.ofNullable(timestamp);
            return this;
        }

        /**
         * 设置timestamp。
         *
         * @param timestamp timestamp。
         * @return this
         */
        @Deprecated
        public CarImageNumberItem setTimestamp(long timestamp) {
            // This always sets a present timestamp.
            this.timestamp = Optional.ofNullable(timestamp);
            return this;
        }

        /**
         * 设置unit。
         *
         * @param unit unit。
         * @return this
         */
        public CarImageNumberItem setUnit(String unit) {
            this.unit = Optional.ofNullable(unit);
            return this;
        }

        /**
         * 设置值。
         *
         * @param value 值。
         * @return this
         */
        public CarImageNumberItem setValue(String value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }


    /**
     * CarAutoProjectConfirmCancelResult数据结构的定义。
     * 用于表示确认或取消的结果。
     */
    @NamespaceName(name = "CarAutoProjectConfirmCancelResult", namespace = "Template")
    public static class CarAutoProjectConfirmCancelResult implements EventPayload {

        /**
         * This payload is an EventPayload, unlike the card payloads that implement
         * InstructionPayload. The boolean defaults to false after the no-argument constructor, so
         * cancel and not-set look the same.
         */
        @Required
        private boolean confirm_or_cancel;
        /**
         * This field is camelCase while confirm_or_cancel is snake_case. Names are used exactly as
         * written.
         */
        private Optional<ConfirmInfo> confirmInfo = Optional.empty();
        private Optional<ConfirmCategory> category = Optional.empty();

        public CarAutoProjectConfirmCancelResult() {

        }
        /**
         * Sets only the required boolean. confirmInfo and category stay empty.
         */
        public CarAutoProjectConfirmCancelResult(boolean comfirm){
            this.confirm_or_cancel = comfirm;
        }

        /**
         * 获取category。
         *
         * @return category。
         */
        public Optional<ConfirmCategory> getCategory() {
            return category;
        }

        /**
         * 获取confirmInfo。
         *
         * @return confirmInfo。
         */
        public Optional<ConfirmInfo> getConfirmInfo() {
            return confirmInfo;
        }

        /**
         * 获取confirm_or_cancel。
         *
         * @return confirm_or_cancel。
         */
        @Required
        public boolean isConfirmOrCancel() {
            return confirm_or_cancel;
        }

        /**
         * 设置confirm或者cancel的分类。
         *
         * @param category confirm或者cancel的分类。
         * @return this
         */
        public CarAutoProjectConfirmCancelResult setCategory(ConfirmCategory category) {
            // Null clears the category.
            this.category = Optional.ofNullable(category);
            return this;
        }

        /**
         * 设置与确认结果相关的信息。
         *
         * @param confirmInfo confirm相关的信息。
         * @return this
         */
        public CarAutoProjectConfirmCancelResult setConfirmInfo(ConfirmInfo confirmInfo) {
            // Null clears the confirm info.
            this.confirmInfo = Optional.ofNullable(confirmInfo);
            return this;
        }

        /**
         * 设置confirm或者cancel。
         *
         * @param confirm_or_cancel confirm或者cancel。
         * @return this
         */
        @Required
        public CarAutoProjectConfirmCancelResult setConfirmOrCancel(boolean confirm_or_cancel) {
            this.confirm_or_cancel = confirm_or_cancel;
            return this;
        }
    }

    /**
     * Button数据结构的定义。
     * 用于控制卡片上按钮的数据结构。
     */
    public static class Button {

        /**
         * action and action_list are independent optional fields. Nothing here prevents both, or
         * neither, from being set.
         */
        private Optional<Agent.Action> action = Optional.empty();
        private Optional<List<Agent.Action>> action_list = Optional.empty();
        /**
         * launcher and text are required and unwrapped. Both are null after the no-argument
         * constructor.
         */
        @Required
        private Launcher launcher;
        @Required
        private String text;
        private Optional<String> bind_query = Optional.empty();

        public Button() {

        }

        /**
         * 构造Button对象。
         *
         * @param text     上屏文字。
         * @param launcher 端外应用跳转行为，未找到可用launcher时可以上屏，找到可点击跳转。
         */
        public Button(String text, Launcher launcher) {
            // This is the only constructor that sets both required fields.
            this.text = text;
            this.launcher = launcher;
        }


        /**
         * 获取执行动作。
         *
         * @return action。
         */
        public Optional<Agent.Action> getAction() {
            return action;
        }

        /**
         * 获取指令列表。
         *
         * @return action_list。
         */
        public Optional<List<Agent.Action>> getActionList() {
            // Returns the caller's list instance inside the Optional.
            return action_list;
        }

        /**
         * 获取bind_query。
         *
         * @return bind_query。
         */
        public Optional<String> getBindQuery() {
            return bind_query;
        }

        /**
         * 获取launcher。
         *
         * @return launcher。
         */
        @Required
        public Launcher getLauncher() {
            return launcher;
        }

        /**
         * 获取text。
         *
         * @return text。
         */
        @Required
        public String getText() {
            return text;
        }

        /**
         * 设置执行动作。
         *
         * @param action 执行动作。
         * @return Button及其子类对象。
         */
        public Button setAction(Agent.Action action) {
            this.action = Optional.ofNullable(action);
            return this;
        }

        /**
         * 设置指令列表。
         *
         * @param action_list 指令列表。
         * @return Button及其子类对象。
         */
        public Button setActionList(List<Agent.Action> action_list) {
            // The list is not copied. A null list clears the field.
            this.action_list = Optional.ofNullable(action_list);
            return this;
        }

        /**
         * 设置点击后追问的文本。
         *
         * @param bind_query 点击后追问的文本。
         * @return Button及其子类对象。
         */
        public Button setBindQuery(String bind_query) {
            this.bind_query = Optional.ofNullable(bind_query);
            return this;
        }

        /**
         * 设置端外应用跳转行为，未找到可用launcher时可以上屏，找到可点击跳转。
         *
         * @param launcher （必填项）：端外应用跳转行为，未找到可用launcher时可以上屏，找到可点击跳转。
         * @return Button及其子类对象。
         */
        @Required
        public Button setLauncher(Launcher launcher) {
            // Stores null as null. The field stays required.
            this.launcher = launcher;
            return this;
        }

        /**
         * 设置上屏文字。
         *
         * @param text 上屏文字。
         * @return Button及其子类对象。
         */
        @Required
        public Button setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * ButtonList数据结构的定义。
     * 用于表示卡片上的按钮列表。
     */
    @NamespaceName(name = "ButtonList", namespace = "Template")
    public static class ButtonList implements InstructionPayload {

        /**
         * This is null until set. It holds SingleButton elements, not the Button class defined
         * above.
         */
        @Required
        private List<SingleButton> buttons;

        public ButtonList() {

        }

        /**
         * 构造ButtonList对象。
         *
         * @param buttons 按钮列表。
         */
        public ButtonList(List<SingleButton> buttons) {
            // The list is stored by reference.
            this.buttons = buttons;
        }

        /**
         * 获取按钮列表。
         *
         * @return buttons。
         */
        @Required
        public List<SingleButton> getButtons() {
            return buttons;
        }

        /**
         * 设置按钮列表。
         *
         * @param buttons 按钮列表。
         * @return ButtonList及其子类对象。
         */
        @Required
        public ButtonList setButtons(List<SingleButton> buttons) {
            // Stores the caller's list as is, including null.
            this.buttons = buttons;
            return this;
        }
    }

    /**
     * CallConfirm数据结构的定义。
     * 用于表示通话二次确认卡片。
     * 在打电话侧Template中使用。
     */
    @NamespaceName(name = "CallConfirm", namespace = "Template")
    public static class CallConfirm implements InstructionPayload {

        /**
         * countdown is boxed, so an unset countdown is empty rather than 0. No range or unit is
         * enforced.
         */
        private Optional<Integer> countdown = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        /**
         * contact is required and unwrapped. It is null after the no-argument constructor.
         */
        @Required
        private Phone.Contact contact;
        private Optional<Phone.CardType> card_type = Optional.empty();
        private Optional<Phone.CallMode> call_mode = Optional.empty();

        public CallConfirm() {

        }

        /**
         * 构造CallConfirm。
         *
         * @param contact 联系人。
         */
        public CallConfirm(Phone.Contact contact) {
            // This sets the only required field.
            this.contact = contact;
        }

        /**
         * 获取通话模式。
         *
         * @return 通话模式。
         */
        public Optional<Phone.CallMode> getCallMode() {
            return call_mode;
        }

        /**
         * 获取卡片类型。
         *
         * @return 卡片类型。
         */
        public Optional<Phone.CardType> getCardType() {
            return card_type;
        }

        /**
         * 获取联系人。
         *
         * @return 联系人。
         */
        @Required
        public Phone.Contact getContact() {
            return contact;
        }

        /**
         * 获取countdown。
         *
         * @return countdown。
         */
        public Optional<Integer> getCountdown() {
            return countdown;
        }

        /**
         * 获取skill icon。
         *
         * @return skill icon。
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 设置通话模式。
         *
         * @param call_mode 通话模式。
         * @return CallConfirm及其子类对象。
         */
        public CallConfirm setCallMode(Phone.CallMode call_mode) {
            this.call_mode = Optional.ofNullable(call_mode);
            return this;
        }

        /**
         * 设置卡片类型。
         *
         * @param card_type 卡片类型。
         * @return CallConfirm及其子类对象。
         */
        public CallConfirm setCardType(Phone.CardType card_type) {
            this.card_type = Optional.ofNullable(card_type);
            return this;
        }

        /**
         * 设置联系人。
         *
         * @param contact 联系人。
         * @return CallConfirm及其子类对象。
         */
        @Required
        public CallConfirm setContact(Phone.Contact contact) {
            // Stores null as null.
            this.contact = contact;
            return this;
        }

        /**
         * 设置countdown。
         *
         * @param countdown countdown。
         * @return CallConfirm及其子类对象。
         */
        public CallConfirm setCountdown(Integer countdown) {
            // A null Integer clears the countdown.
            this.countdown = Optional.ofNullable(countdown);
            return this;
        }

        /**
         * 设置countdown。
         *
         * @param countdown countdown。
         * @return CallConfirm及其子类对象。
         */
        @Deprecated
        public CallConfirm setCountdown(int countdown) {
            // This deprecated overload always leaves the countdown present, because an int cannot
            // be null.
            this.countdown = Optional.ofNullable(countdown);
            return this;
        }

        /**
         * 设置skill icon。
         *
         * @param skill_icon skill icon。
         * @return CallConfirm及其子类对象。
         */
        public CallConfirm setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }
    }

    /**
     * CalculatorType类型的定义。
     * 高级计算的类型。
     * 在数学计算Template中使用。
     */
    public enum CalculatorType {
        /**
         * UNKNOWN is the Jackson fallback. The real types use ids 0 to 7.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        /**
         * 数学计算。
         */
        CALCULATE(0),
        /**
         * 汇率计算。
         */
        EXCHANGE_RATE(1),
        /**
         * 单位换算。
         */
        UNIT_CONVERSION(2),
        /**
         * 打折计算。
         */
        DISCOUNT_CALCULATION(3),
        /**
         * 小写转大写。
         */
        CAPITAL(4),
        /**
         * 比例计算。
         */
        RELATIVE(5),
        /**
         * 应用计算器。
         */
        GUIDE(6),
        /**
         * 个税计算器。
         */
        COMPUTE_TAX(7);

        /**
         * The id is independent of declaration order, so inserting a constant does not shift the
         * other ids.
         */
        private int id;

        CalculatorType(int id) {
            this.id = id;
        }

        /**
         * 获取计算器类型。
         *
         * @return 计算器Id。
         */
        public int getId() {
            return this.id;
        }
    }

    public enum AttachmentType {

        /**
         * When the mapper is set to read unknown enum values as the default, an unrecognised type
         * name deserializes to UNKNOWN instead of failing. That keeps the id -1 apart from the
         * real ids 0 and 1. Moving the annotation to another constant would silently relabel
         * unknown input as that constant.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        FEEDBACK(0),

        ADS(1);

        /**
         * The id is fixed at construction and has no setter. The numbers are part of the wire
         * contract, so renumbering a constant changes the meaning of every stored id.
         */
        private int id;

        AttachmentType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    public enum GradientOrientationType {

        /**
         * The fallback for unrecognised orientation names when the mapper reads unknown values as
         * the default. Its id is -1, so it cannot collide with the four real orientations, which
         * use ids 0 to 3.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TOPRIGHT_BOTTOMLEFT(0),
        TOPLEFT_BOTTOMRIGHT(1),
        TOP_BOTTOM(2),
        LEFT_RIGHT(3);

        private int id;

        GradientOrientationType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum BackgroundColorType {

        /**
         * Unlike the other enums here, the fallback is a real value, GRADIENT with id 0, not an
         * UNKNOWN entry. When the mapper reads unknown names as the default, an unrecognised name
         * therefore becomes GRADIENT, the same as a genuine gradient. Adding an UNKNOWN constant
         * would change what that input turns into.
         */
        @JsonEnumDefaultValue
        GRADIENT(0),
        PURE(1);

        private int id;

        private BackgroundColorType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * A payload sent under namespace "Template" with name "AutoAutomatic". It holds only the
     * required rule name.
     */
    @NamespaceName(name = "AutoAutomatic", namespace = "Template")
    public static class AutoAutomatic implements InstructionPayload {
        @Required
        private Title rule_name;

        public AutoAutomatic() {
        }

        public AutoAutomatic(Title ruleName) {
            this.rule_name = ruleName;
        }

        @Required
        public AutoAutomatic setRuleName(Title ruleName) {
            this.rule_name = ruleName;
            return this;
        }

        @Required
        public Title getRuleName() {
            return rule_name;
        }
    }

    /**
     * A payload sent under namespace "Template" with name "AutomationScenarioList". Only items is
     * required. The four optional parts start empty in both constructors.
     */
    @NamespaceName(name = "AutomationScenarioList", namespace = "Template")
    public static class AutomationScenarioList implements InstructionPayload {
        private Optional<Image> skill_icon;
        private Optional<CustomBackground> background;
        private Optional<DisplayCommon> display;
        private Optional<Launcher> launcher;
        @Required
        private List<ScenarioInfo> items;

        public AutomationScenarioList() {
            this.skill_icon = Optional.empty();
            this.background = Optional.empty();
            this.display = Optional.empty();
            this.launcher = Optional.empty();
        }

        public AutomationScenarioList(List<ScenarioInfo> items) {
            this.skill_icon = Optional.empty();
            this.background = Optional.empty();
            this.display = Optional.empty();
            this.launcher = Optional.empty();
            this.items = items;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public AutomationScenarioList setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        public AutomationScenarioList setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public AutomationScenarioList setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public AutomationScenarioList setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public AutomationScenarioList setItems(List<ScenarioInfo> items) {
            this.items = items;
            return this;
        }

        @Required
        public List<ScenarioInfo> getItems() {
            return items;
        }
    }

    /**
     * A payload sent under namespace "Template" with name "BuslineInfo". Lines, bus name and
     * current station are required, and the icon and display are optional.
     */
    @NamespaceName(name = "BuslineInfo", namespace = "Template")
    public static class BuslineInfo implements InstructionPayload {
        @Required
        private List<Maps.Busline> lines;
        @Required
        private String bus_name;
        @Required
        private String current_station;
        private Optional<Image> skill_icon;
        private Optional<DisplayCommon> display;

        public BuslineInfo() {
            this.skill_icon = Optional.empty();
            this.display = Optional.empty();
        }

        /**
         * The argument order is (lines, busName, currentStation). The last two are both Strings,
         * so swapping them compiles without error.
         */
        public BuslineInfo(List<Maps.Busline> lines, String busName, String currentStation) {
            this.skill_icon = Optional.empty();
            this.display = Optional.empty();
            this.lines = lines;
            this.bus_name = busName;
            this.current_station = currentStation;
        }

        @Required
        public BuslineInfo setLines(List<Maps.Busline> lines) {
            this.lines = lines;
            return this;
        }

        @Required
        public List<Maps.Busline> getLines() {
            return this.lines;
        }

        @Required
        public BuslineInfo setBusName(String busName) {
            this.bus_name = busName;
            return this;
        }

        @Required
        public String getBusName() {
            return this.bus_name;
        }

        @Required
        public BuslineInfo setCurrentStation(String currentStation) {
            this.current_station = currentStation;
            return this;
        }

        @Required
        public String getCurrentStation() {
            return this.current_station;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public BuslineInfo setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.ofNullable(skillIcon);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public BuslineInfo setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }
    }

    public static class AudioInfo {
        @Required
        private String audio_id;
        @Required
        private String audio_name;
        @Required
        private String artist_name;
        /**
         * The artist id is an int while album_id and audio_id are Strings. The no-arg constructor
         * leaves it at 0, which cannot be told apart from a real id of 0.
         */
        @Required
        private int artist_id;
        @Required
        private String album_name;
        @Required
        private String album_id;
        @Required
        private Image cover;
        /**
         * The list is kept by reference, and null is accepted as given. This holds even though the
         * field is marked required.
         */
        @Required
        private List<String> controls;
        private Optional<String> lyric_url;
        private Optional<Launcher> launcher;
        /**
         * Three states are possible: empty, true and false. isVip() returns the Optional itself,
         * not a boolean.
         */
        private Optional<Boolean> is_vip;
        private Optional<Boolean> is_original;
        private Optional<Boolean> payment;
        private Optional<EntityInfo> entity_info;

        /**
         * Every optional field starts empty here and in the full constructor, so the Optional
         * getters return empty rather than null for fields never set. A new Optional field must be
         * added to both constructors.
         */
        public AudioInfo() {
            this.lyric_url = Optional.empty();
            this.launcher = Optional.empty();
            this.is_vip = Optional.empty();
            this.is_original = Optional.empty();
            this.entity_info = Optional.empty();
            this.payment = Optional.empty();
        }

        public AudioInfo(String audio_id, String audio_name, String artist_name, int artist_id,
                String album_name, String album_id, Image cover, List<String> controls) {
            this.lyric_url = Optional.empty();
            this.launcher = Optional.empty();
            this.is_vip = Optional.empty();
            this.is_original = Optional.empty();
            this.entity_info = Optional.empty();
            this.payment = Optional.empty();
            this.audio_id = audio_id;
            this.audio_name = audio_name;
            this.artist_name = artist_name;
            this.artist_id = artist_id;
            this.album_name = album_name;
            this.album_id = album_id;
            this.cover = cover;
            this.controls = controls;
        }

        @Required
        public AudioInfo setAudioId(String audio_id) {
            this.audio_id = audio_id;
            return this;
        }

        @Required
        public String getAudioId() {
            return this.audio_id;
        }

        @Required
        public AudioInfo setAudioName(String audio_name) {
            this.audio_name = audio_name;
            return this;
        }

        @Required
        public String getAudioName() {
            return this.audio_name;
        }

        @Required
        public AudioInfo setArtistName(String artist_name) {
            this.artist_name = artist_name;
            return this;
        }

        @Required
        public String getArtistName() {
            return this.artist_name;
        }

        @Required
        public AudioInfo setArtistId(int artist_id) {
            this.artist_id = artist_id;
            return this;
        }

        @Required
        public int getArtistId() {
            return this.artist_id;
        }

        @Required
        public AudioInfo setAlbumName(String album_name) {
            this.album_name = album_name;
            return this;
        }

        @Required
        public String getAlbumName() {
            return this.album_name;
        }

        @Required
        public AudioInfo setAlbumId(String album_id) {
            this.album_id = album_id;
            return this;
        }

        @Required
        public String getAlbumId() {
            return this.album_id;
        }

        @Required
        public AudioInfo setCover(Image cover) {
            this.cover = cover;
            return this;
        }

        @Required
        public Image getCover() {
            return this.cover;
        }

        @Required
        public AudioInfo setControls(List<String> controls) {
            this.controls = controls;
            return this;
        }

        @Required
        public List<String> getControls() {
            return this.controls;
        }

        public Optional<String> getLyricUrl() {
            return this.lyric_url;
        }

        public AudioInfo setLyricUrl(String lyric_url) {
            this.lyric_url = Optional.ofNullable(lyric_url);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public AudioInfo setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public Optional<Boolean> isVip() {
            return this.is_vip;
        }

        public AudioInfo setIsVip(Boolean is_vip) {
            this.is_vip = Optional.ofNullable(is_vip);
            return this;
        }

        public Optional<Boolean> isOriginal() {
            return this.is_original;
        }

        public AudioInfo setIsOriginal(Boolean is_original) {
            this.is_original = Optional.ofNullable(is_original);
            return this;
        }

        /**
         * The getter is named isPayment, but it returns the Optional for the payment field, which
         * may be empty.
         */
        public Optional<Boolean> isPayment() {
            return this.payment;
        }

        public AudioInfo setPayment(Boolean payment) {
            this.payment = Optional.ofNullable(payment);
            return this;
        }

        public Optional<EntityInfo> getEntityInfo() {
            return this.entity_info;
        }

        public AudioInfo setEntityInfo(EntityInfo entity_info) {
            this.entity_info = Optional.ofNullable(entity_info);
            return this;
        }

        /**
         * This primitive overload boxes its argument, so it never stores empty. Java picks it for
         * a plain boolean argument such as setIsVip(true), because an exact primitive match wins
         * before boxing is tried. Only a Boolean object, or a null, reaches the Boolean overload
         * above. Removing this method sends plain boolean calls to the boxed overload with the
         * same result.
         */
        @Deprecated
        public AudioInfo setIsVip(boolean is_vip) {
            this.is_vip = Optional.ofNullable(is_vip);
            return this;
        }

        /**
         * Same overload rule as setIsVip(boolean): a primitive argument lands here, and the stored
         * Optional is always present.
         */
        @Deprecated
        public AudioInfo setIsOriginal(boolean is_original) {
            this.is_original = Optional.ofNullable(is_original);
            return this;
        }

        /**
         * Same overload rule as setIsVip(boolean): a primitive argument lands here, and payment is
         * never left empty by this call.
         */
        @Deprecated
        public AudioInfo setPayment(boolean payment) {
            this.payment = Optional.ofNullable(payment);
            return this;
        }
    }

    /**
     * Both app and control are required. Ads and source start empty, and passing null to their
     * setters clears them back to empty.
     */
    public static class AppEntity {
        @Required
        private AndroidApp app;
        @Required
        private AppControl control;
        private Optional<AppAds> ads;
        /**
         * Empty means no source was given. That is different from AppEntitySource.UNKNOWN, which
         * is what an unrecognised source name can turn into.
         */
        private Optional<AppEntitySource> source;

        public AppEntity() {
            this.ads = Optional.empty();
            this.source = Optional.empty();
        }

        public AppEntity(AndroidApp app, AppControl control) {
            this.ads = Optional.empty();
            this.source = Optional.empty();
            this.app = app;
            this.control = control;
        }

        @Required
        public AppEntity setApp(AndroidApp app) {
            this.app = app;
            return this;
        }

        @Required
        public AndroidApp getApp() {
            return this.app;
        }

        @Required
        public AppEntity setControl(AppControl control) {
            this.control = control;
            return this;
        }

        @Required
        public AppControl getControl() {
            return this.control;
        }

        public Optional<AppAds> getAds() {
            return this.ads;
        }

        public AppEntity setAds(AppAds ads) {
            this.ads = Optional.ofNullable(ads);
            return this;
        }

        public Optional<AppEntitySource> getSource() {
            return source;
        }

        public AppEntity setSource(AppEntitySource source) {
            this.source = Optional.ofNullable(source);
            return this;
        }
    }

    public static class AppControl {
        @Required
        private String name;
        /**
         * Nonce and app_sign are plain optional Strings. This class does not check them or relate
         * them to each other.
         */
        private Optional<String> nonce;
        @Required
        private String type;
        private Optional<String> app_sign;
        private Optional<Launcher> launcher;

        public AppControl() {
            this.nonce = Optional.empty();
            this.app_sign = Optional.empty();
            this.launcher = Optional.empty();
        }

        /**
         * Type comes before name here, while the fields declare name first. Both are Strings, so
         * swapped arguments compile and go unnoticed.
         */
        public AppControl(String type, String name) {
            this.nonce = Optional.empty();
            this.app_sign = Optional.empty();
            this.launcher = Optional.empty();
            this.type = type;
            this.name = name;
        }

        @Required
        public AppControl setType(String type) {
            this.type = type;
            return this;
        }

        @Required
        public String getType() {
            return this.type;
        }

        @Required
        public AppControl setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public String getName() {
            return this.name;
        }

        public Optional<String> getNonce() {
            return this.nonce;
        }

        public AppControl setNonce(String nonce) {
            this.nonce = Optional.ofNullable(nonce);
            return this;
        }

        public Optional<String> getAppSign() {
            return this.app_sign;
        }

        public AppControl setAppSign(String app_sign) {
            this.app_sign = Optional.ofNullable(app_sign);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public AppControl setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }
    }

    /**
     * A payload sent under namespace "Template" with name "Application". Both skill_icon and apps
     * are required, and neither is checked for null.
     */
    @NamespaceName(name = "Application", namespace = "Template")
    public static class Application implements InstructionPayload {
        @Required
        private Image skill_icon;
        @Required
        private List<AppEntity> apps;
        private Optional<CustomBackground> background;
        private Optional<DisplayCommon> display;
        /**
         * An empty Optional means no recommendations were given. An empty list inside the Optional
         * is a separate state that callers may need to handle on its own.
         */
        private Optional<List<AppEntity>> recommend_apps;
        /**
         * Three states are possible: empty (unset), true and false. Code reading it must not treat
         * empty as false unless it decides to on purpose.
         */
        private Optional<Boolean> with_interaction;
        private Optional<String> search_keyword;

        public Application() {
            this.background = Optional.empty();
            this.display = Optional.empty();
            this.recommend_apps = Optional.empty();
            this.with_interaction = Optional.empty();
            this.search_keyword = Optional.empty();
        }

        public Application(Image skill_icon, List<AppEntity> apps) {
            this.background = Optional.empty();
            this.display = Optional.empty();
            this.recommend_apps = Optional.empty();
            this.with_interaction = Optional.empty();
            this.search_keyword = Optional.empty();
            this.skill_icon = skill_icon;
            this.apps = apps;
        }

        @Required
        public Application setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }

        @Required
        public Image getSkillIcon() {
            return this.skill_icon;
        }

        @Required
        public Application setApps(List<AppEntity> apps) {
            this.apps = apps;
            return this;
        }

        @Required
        public List<AppEntity> getApps() {
            return this.apps;
        }

        public Application setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Application setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Application setRecommendApps(List<AppEntity> recommend_apps) {
            this.recommend_apps = Optional.ofNullable(recommend_apps);
            return this;
        }

        public Optional<List<AppEntity>> getRecommendApps() {
            return this.recommend_apps;
        }

        public Application setWithInteraction(Boolean with_interaction) {
            this.with_interaction = Optional.ofNullable(with_interaction);
            return this;
        }

        public Optional<Boolean> isWithInteraction() {
            return this.with_interaction;
        }

        public Optional<String> getSearchKeyword() {
            return this.search_keyword;
        }

        public Application setSearchKeyword(String search_keyword) {
            this.search_keyword = Optional.ofNullable(search_keyword);
            return this;
        }

        /**
         * Plain boolean arguments resolve to this deprecated overload, not the Boolean one. The
         * stored value is always present, so a caller cannot clear with_interaction through this
         * path.
         */
        @Deprecated
        public Application setWithInteraction(boolean with_interaction) {
            this.with_interaction = Optional.ofNullable(with_interaction);
            return this;
        }
    }

    public enum AppEntitySource {

        /**
         * The fallback here has id 0, while AttachmentType and GradientOrientationType use -1 for
         * UNKNOWN. A check written as id < 0 would not spot an unknown source in this enum.
         */
        @JsonEnumDefaultValue
        UNKNOWN(0),
        APP_SEARCH_HIGH(1),
        APP_SEARCH_LOW(2),
        AD(3);

        private int id;

        private AppEntitySource(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class AdsAttachment {
        @Required
        private String tag;
        @Required
        private Image image;
        /**
         * All three fields are required, and the no-arg constructor leaves them null. They are
         * only filled through the setters or the three-argument constructor.
         */
        @Required
        private Launcher img_launcher;

        public AdsAttachment() {
        }

        /**
         * The parameter order (image, launcher, tag) differs from the field order, and tag and
         * image are different types. A call that swaps launcher and tag will not compile, but
         * check the order when adding parameters.
         */
        public AdsAttachment(Image image, Launcher launcher, String tag) {
            this.image = image;
            this.img_launcher = launcher;
            this.tag = tag;

        }

        @Required
        public AdsAttachment setTag(String tag) {
            this.tag = tag;
            return this;
        }

        @Required
        public String getTag() {
            return this.tag;
        }

        @Required
        public AdsAttachment setImage(Image image) {
            this.image = image;
            return this;
        }

        @Required
        public Image getImage() {
            return this.image;
        }

        @Required
        public AdsAttachment setImgLauncher(Launcher imgLauncher) {
            this.img_launcher = imgLauncher;
            return this;
        }

        @Required
        public Launcher getImgLauncher() {
            return this.img_launcher;
        }
    }

    /**
     * A payload sent under namespace "Template" with name "Attachment". The type is not checked
     * against the optional parts. A FEEDBACK attachment can still carry ads, and an ADS attachment
     * can leave ads empty. Code reading this should look at the part that matches getType() and
     * still expect it to be empty.
     */
    @NamespaceName(name = "Attachment", namespace = "Template")
    public static class Attachment implements InstructionPayload {
        @Required
        private String id;
        /**
         * This must be one of the AttachmentType constants. An unrecognised name can deserialize
         * to UNKNOWN.
         */
        @Required
        private AttachmentType type;
        private Optional<FeedbackAttachment> feedback;
        private Optional<AdsAttachment> ads;

        public Attachment() {
            this.feedback = Optional.empty();
            this.ads = Optional.empty();
        }

        public Attachment(String id, AttachmentType type) {
            this.feedback = Optional.empty();
            this.ads = Optional.empty();
            this.id = id;
            this.type = type;
        }

        @Required
        public Attachment setId(String id) {
            this.id = id;
            return this;
        }

        @Required
        public String getId() {
            return this.id;
        }

        @Required
        public Attachment setType(AttachmentType type) {
            this.type = type;
            return this;
        }

        @Required
        public AttachmentType getType() {
            return this.type;
        }

        public Optional<FeedbackAttachment> getFeedback() {
            return this.feedback;
        }

        public Attachment setFeedback(FeedbackAttachment feedback) {
            this.feedback = Optional.ofNullable(feedback);
            return this;
        }

        public Optional<AdsAttachment> getAds() {
            return this.ads;
        }

        public Attachment setAds(AdsAttachment ads) {
            this.ads = Optional.ofNullable(ads);
            return this;
        }
    }

    /**
     * App card data. name, pkg_name and icon are required and are null after the no-argument
     * constructor until they are set. Every optional field starts empty, and passing null to its
     * setter empties it again.
     */
    public static class AndroidApp {
        @Required
        private String name;
        @Required
        private String pkg_name;
        @Required
        private Image icon;

        private Optional<String> slogan = Optional.empty();
        private Optional<String> tag = Optional.empty();
        private Optional<Float> rating_score = Optional.empty();
        private Optional<Integer> apk_size = Optional.empty();
        private Optional<AppVersion> version = Optional.empty();
        private Optional<Long> downloads = Optional.empty();
        private Optional<String> developer = Optional.empty();
        private Optional<Launcher> privacy  = Optional.empty();
        private Optional<Launcher> auth = Optional.empty();
        private Optional<Long> app_size = Optional.empty();
        private Optional<Launcher> open_page = Optional.empty();
        private Optional<String> page_identifier = Optional.empty();

        private Optional<AppDeviceCategory> app_device_category = Optional.empty();

        private Optional<String> project_device_id = Optional.empty();

        private Optional<Launcher> introduction = Optional.empty();

        private Optional<String> page_identifier_data = Optional.empty();

        private Optional<PinAppInfo> pin_app_info = Optional.empty();

        public AndroidApp() {
        }

        /**
         * The primitive overload is kept only for older callers. A primitive int is autoboxed
         * before ofNullable, so this setter can never clear the field. To clear it, call the
         * Integer overload with null.
         */
        @Deprecated
        public AndroidApp setApkSize(int apk_size) {
            this.apk_size = Optional.ofNullable(apk_size);
            return this;
        }

        /**
         * The long primitive is autoboxed, so this always stores a value. Use setAppSize(Long)
         * when null has to empty the field.
         */
        @Deprecated
        public AndroidApp setAppSize(long app_size) {
            this.app_size = Optional.ofNullable(app_size);
            return this;
        }

        /**
         * Passing a primitive always produces a present value. Only the Long overload can reset
         * downloads to empty.
         */
        @Deprecated
        public AndroidApp setDownloads(long downloads) {
            this.downloads = Optional.ofNullable(downloads);
            return this;
        }

        /**
         * The float primitive always stores a value. Only setRatingScore(Float) with null empties
         * the field.
         */
        @Deprecated
        public AndroidApp setRatingScore(float rating_score) {
            this.rating_score = Optional.ofNullable(rating_score);
            return this;
        }

        /**
         * Sets only the three required fields. Every Optional field stays empty until its setter
         * is called.
         */
        public AndroidApp(String name, String pkg_name, Image icon) {
            this.name = name;
            this.pkg_name = pkg_name;
            this.icon = icon;
        }

        /**
         * The boxed overload is the one to use. A null argument clears apk_size to empty instead
         * of storing null.
         */
        public AndroidApp setApkSize(Integer apk_size) {
            this.apk_size = Optional.ofNullable(apk_size);
            return this;
        }

        /**
         * A null argument empties app_size. This is the only way to clear it, because the long
         * overload always stores a value.
         */
        public AndroidApp setAppSize(Long app_size) {
            this.app_size = Optional.ofNullable(app_size);
            return this;
        }

        /**
         * A null argument empties downloads, unlike the deprecated primitive overload.
         */
        public AndroidApp setDownloads(Long downloads) {
            this.downloads = Optional.ofNullable(downloads);
            return this;
        }

        /**
         * A null argument empties rating_score, unlike the deprecated primitive overload.
         */
        public AndroidApp setRatingScore(Float rating_score) {
            this.rating_score = Optional.ofNullable(rating_score);
            return this;
        }

        /**
         * Returns the field's Optional, so a caller sees any later setter call only through a
         * fresh get.
         */
        public Optional<Integer> getApkSize() {
            return this.apk_size;
        }

        public Optional<AppDeviceCategory> getAppDeviceCategory() {
            return this.app_device_category;
        }

        public Optional<Long> getAppSize() {
            return this.app_size;
        }

        public Optional<Launcher> getAuth() {
            return this.auth;
        }

        public Optional<String> getDeveloper() {
            return this.developer;
        }

        public Optional<Long> getDownloads() {
            return this.downloads;
        }

        /**
         * Returns null when the object was built with the no-argument constructor and setIcon was
         * never called.
         */
        @Required
        public Image getIcon() {
            return this.icon;
        }

        public Optional<Launcher> getIntroduction() {
            return this.introduction;
        }

        /**
         * Returns null until a constructor or setName sets the name. Nothing here checks it.
         */
        @Required
        public String getName() {
            return this.name;
        }

        public Optional<Launcher> getOpenPage() {
            return this.open_page;
        }

        public Optional<String> getPageIdentifier() {
            return this.page_identifier;
        }

        public Optional<String> getPageIdentifierData() {
            return this.page_identifier_data;
        }

        public Optional<PinAppInfo> getPinAppInfo() {
            return this.pin_app_info;
        }

        /**
         * Returns null until a constructor or setPkgName sets it.
         */
        @Required
        public String getPkgName() {
            return this.pkg_name;
        }

        public Optional<Launcher> getPrivacy() {
            return this.privacy;
        }

        public Optional<String> getProjectDeviceId() {
            return this.project_device_id;
        }

        public Optional<Float> getRatingScore() {
            return this.rating_score;
        }

        public Optional<String> getSlogan() {
            return this.slogan;
        }

        public Optional<String> getTag() {
            return this.tag;
        }

        public Optional<AppVersion> getVersion() {
            return this.version;
        }

        public AndroidApp setAppDeviceCategory(AppDeviceCategory app_device_category) {
            this.app_device_category = Optional.ofNullable(app_device_category);
            return this;
        }

        public AndroidApp setAuth(Launcher auth) {
            this.auth = Optional.ofNullable(auth);
            return this;
        }

        public AndroidApp setDeveloper(String developer) {
            this.developer = Optional.ofNullable(developer);
            return this;
        }

        /**
         * No null check is made. Passing null leaves a required field unset.
         */
        @Required
        public AndroidApp setIcon(Image icon) {
            this.icon = icon;
            return this;
        }

        public AndroidApp setIntroduction(Launcher introduction) {
            this.introduction = Optional.ofNullable(introduction);
            return this;
        }

        /**
         * Stores the argument as given, even when it is null or empty.
         */
        @Required
        public AndroidApp setName(String name) {
            this.name = name;
            return this;
        }

        public AndroidApp setOpenPage(Launcher open_page) {
            this.open_page = Optional.ofNullable(open_page);
            return this;
        }

        public AndroidApp setPageIdentifier(String page_identifier) {
            this.page_identifier = Optional.ofNullable(page_identifier);
            return this;
        }

        public AndroidApp setPageIdentifierData(String page_identifier_data) {
            this.page_identifier_data = Optional.ofNullable(page_identifier_data);
            return this;
        }

        public AndroidApp setPinAppInfo(PinAppInfo pin_app_info) {
            this.pin_app_info = Optional.ofNullable(pin_app_info);
            return this;
        }

        /**
         * Stores the argument as given, with no check of the package-name format.
         */
        @Required
        public AndroidApp setPkgName(String pkg_name) {
            this.pkg_name = pkg_name;
            return this;
        }

        public AndroidApp setPrivacy(Launcher privacy) {
            this.privacy = Optional.ofNullable(privacy);
            return this;
        }

        public AndroidApp setProjectDeviceId(String project_device_id) {
            this.project_device_id = Optional.ofNullable(project_device_id);
            return this;
        }

        public AndroidApp setSlogan(String slogan) {
            this.slogan = Optional.ofNullable(slogan);
            return this;
        }

        public AndroidApp setTag(String tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public AndroidApp setVersion(AppVersion version) {
            this.version = Optional.ofNullable(version);
            return this;
        }
    }

    /**
     * Device category of an app. When Jackson deserialization is configured to read unknown enum
     * values as the default, an unknown value becomes LOCAL. Each id is a fixed int that is
     * separate from the ordinal. Keep ids unchanged when constants are added or reordered.
     */
    public enum AppDeviceCategory {
        @JsonEnumDefaultValue
        LOCAL(0),

        SECONDARY_SCREEN_PROJECTION(1),

        PHONE(2);

        /**
         * Set only by the constructor and never changed afterwards.
         */
        private int id;

        private AppDeviceCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ad tracking data. Each monitor-URL list is required and is stored by reference, not copied.
     * Changes a caller makes to a list after setting it are therefore visible here.
     */
    public static class AppAds {

        /**
         * This is a primitive, so the no-argument constructor leaves it false rather than unset.
         */
        @Required
        private boolean with_ads;

        @Required
        private String ext_apk_channel;

        @Required
        private List<String> view_monitor_urls;

        @Required
        private List<String> click_monitor_urls;

        @Required
        private List<String> launch_monitor_urls;

        @Required
        private List<String> start_download_monitor_urls;

        @Required
        private List<String> finish_download_monitor_urls;

        @Required
        private List<String> start_install_monitor_urls;

        @Required
        private List<String> finish_install_monitor_urls;

        private Optional<String> ex = Optional.empty();

        private Optional<String> app_ref = Optional.empty();

        private Optional<String> landing_page_url = Optional.empty();

        private Optional<String> float_card_url = Optional.empty();

        private Optional<String> ai_ex = Optional.empty();

        private Optional<String> deep_link = Optional.empty();

        private Optional<String> tracking_strategy = Optional.empty();

        public AppAds() {
        }

        /**
         * Takes all required fields in declaration order. Because every list parameter has the
         * same type, swapping two of them compiles without error. Callers have to keep the order
         * exactly: view, click, launch, start download, finish download, start install, finish
         * install.
         */
        public AppAds(boolean with_ads, String ext_apk_channel, List<String> view_monitor_urls, List<String> click_monitor_urls, List<String> launch_monitor_urls, List<String> start_download_monitor_urls, List<String> finish_download_monitor_urls, List<String> start_install_monitor_urls, List<String> finish_install_monitor_urls) {
            this.with_ads = with_ads;
            this.ext_apk_channel = ext_apk_channel;
            this.view_monitor_urls = view_monitor_urls;
            this.click_monitor_urls = click_monitor_urls;
            this.launch_monitor_urls = launch_monitor_urls;
            this.start_download_monitor_urls = start_download_monitor_urls;
            this.finish_download_monitor_urls = finish_download_monitor_urls;
            this.start_install_monitor_urls = start_install_monitor_urls;
            this.finish_install_monitor_urls = finish_install_monitor_urls;
        }

        public Optional<String> getAiEx() {
            return this.ai_ex;
        }

        public Optional<String> getAppRef() {
            return this.app_ref;
        }

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        @Required
        public List<String> getClickMonitorUrls() {
            return this.click_monitor_urls;
        }

        public Optional<String> getDeepLink() {
            return this.deep_link;
        }

        public Optional<String> getEx() {
            return this.ex;
        }

        @Required
        public String getExtApkChannel() {
            return this.ext_apk_channel;
        }

        @Required
        public List<String> getFinishDownloadMonitorUrls() {
            return this.finish_download_monitor_urls;
        }

        @Required
        public List<String> getFinishInstallMonitorUrls() {
            return this.finish_install_monitor_urls;
        }

        public Optional<String> getFloatCardUrl() {
            return this.float_card_url;
        }

        public Optional<String> getLandingPageUrl() {
            return this.landing_page_url;
        }

        @Required
        public List<String> getLaunchMonitorUrls() {
            return this.launch_monitor_urls;
        }

        @Required
        public List<String> getStartDownloadMonitorUrls() {
            return this.start_download_monitor_urls;
        }

        @Required
        public List<String> getStartInstallMonitorUrls() {
            return this.start_install_monitor_urls;
        }

        public Optional<String> getTrackingStrategy() {
            return this.tracking_strategy;
        }

        @Required
        public List<String> getViewMonitorUrls() {
            return this.view_monitor_urls;
        }

        /**
         * Returns false both when no ads are present and when the value was never set, because a
         * primitive cannot tell the two apart.
         */
        @Required
        public boolean isWithAds() {
            return this.with_ads;
        }

        public AppAds setAiEx(String ai_ex) {
            this.ai_ex = Optional.ofNullable(ai_ex);
            return this;
        }

        public AppAds setAppRef(String app_ref) {
            this.app_ref = Optional.ofNullable(app_ref);
            return this;
        }

        /**
         * Keeps the caller's list instance. Null is accepted here even though the field is
         * required.
         */
        @Required
        public AppAds setClickMonitorUrls(List<String> click_monitor_urls) {
            this.click_monitor_urls = click_monitor_urls;
            return this;
        }

        public AppAds setDeepLink(String deep_link) {
            this.deep_link = Optional.ofNullable(deep_link);
            return this;
        }

        public AppAds setEx(String ex) {
            this.ex = Optional.ofNullable(ex);
            return this;
        }

        @Required
        public AppAds setExtApkChannel(String ext_apk_channel) {
            this.ext_apk_channel = ext_apk_channel;
            return this;
        }

        @Required
        public AppAds setFinishDownloadMonitorUrls(List<String> finish_download_monitor_urls) {
            this.finish_download_monitor_urls = finish_download_monitor_urls;
            return this;
        }

        @Required
        public AppAds setFinishInstallMonitorUrls(List<String> finish_install_monitor_urls) {
            this.finish_install_monitor_urls = finish_install_monitor_urls;
            return this;
        }

        public AppAds setFloatCardUrl(String float_card_url) {
            this.float_card_url = Optional.ofNullable(float_card_url);
            return this;
        }

        public AppAds setLandingPageUrl(String landing_page_url) {
            this.landing_page_url = Optional.ofNullable(landing_page_url);
            return this;
        }

        @Required
        public AppAds setLaunchMonitorUrls(List<String> launch_monitor_urls) {
            this.launch_monitor_urls = launch_monitor_urls;
            return this;
        }

        @Required
        public AppAds setStartDownloadMonitorUrls(List<String> start_download_monitor_urls) {
            this.start_download_monitor_urls = start_download_monitor_urls;
            return this;
        }

        @Required
        public AppAds setStartInstallMonitorUrls(List<String> start_install_monitor_urls) {
            this.start_install_monitor_urls = start_install_monitor_urls;
            return this;
        }

        public AppAds setTrackingStrategy(String tracking_strategy) {
            this.tracking_strategy = Optional.ofNullable(tracking_strategy);
            return this;
        }

        @Required
        public AppAds setViewMonitorUrls(List<String> view_monitor_urls) {
            this.view_monitor_urls = view_monitor_urls;
            return this;
        }

        @Required
        public AppAds setWithAds(boolean with_ads) {
            this.with_ads = with_ads;
            return this;
        }
    }

    /**
     * Android intent description. type, pkg_name and uri are required. params holds a free-form
     * Jackson ObjectNode that is stored by reference.
     */
    public static class AndroidIntent {
        @Required
        private String type;
        @Required
        private String pkg_name;
        @Required
        private String uri;

        private Optional<String> permission = Optional.empty();
        private Optional<OnError> on_error = Optional.empty();
        private Optional<Integer> min_version = Optional.empty();
        private Optional<ObjectNode> params = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<Task> task = Optional.empty();
        private Optional<IntentTargetDisplay> target_display = Optional.empty();

        public AndroidIntent() {
        }

        /**
         * This setter can never clear min_version, because the int is autoboxed to a non-null
         * Integer.
         */
        @Deprecated
        public AndroidIntent setMinVersion(int min_version) {
            this.min_version = Optional.ofNullable(min_version);
            return this;
        }

        /**
         * Only the three required fields are set. Every Optional field remains empty.
         */
        public AndroidIntent(String type, String pkg_name, String uri) {
            this.type = type;
            this.pkg_name = pkg_name;
            this.uri = uri;
        }

        /**
         * A null argument empties min_version.
         */
        public AndroidIntent setMinVersion(Integer min_version) {
            this.min_version = Optional.ofNullable(min_version);
            return this;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<Integer> getMinVersion() {
            return this.min_version;
        }

        public Optional<OnError> getOnError() {
            return this.on_error;
        }

        public Optional<ObjectNode> getParams() {
            return this.params;
        }

        public Optional<String> getPermission() {
            return this.permission;
        }

        @Required
        public String getPkgName() {
            return this.pkg_name;
        }

        public Optional<IntentTargetDisplay> getTargetDisplay() {
            return this.target_display;
        }

        public Optional<Task> getTask() {
            return this.task;
        }

        @Required
        public String getType() {
            return this.type;
        }

        @Required
        public String getUri() {
            return this.uri;
        }

        public AndroidIntent setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public AndroidIntent setOnError(OnError on_error) {
            this.on_error = Optional.ofNullable(on_error);
            return this;
        }

        /**
         * Stores the node itself, so later changes to it through the caller's reference show up
         * here.
         */
        public AndroidIntent setParams(ObjectNode params) {
            this.params = Optional.ofNullable(params);
            return this;
        }

        public AndroidIntent setPermission(String permission) {
            this.permission = Optional.ofNullable(permission);
            return this;
        }

        @Required
        public AndroidIntent setPkgName(String pkg_name) {
            this.pkg_name = pkg_name;
            return this;
        }

        public AndroidIntent setTargetDisplay(IntentTargetDisplay target_display) {
            this.target_display = Optional.ofNullable(target_display);
            return this;
        }

        public AndroidIntent setTask(Task task) {
            this.task = Optional.ofNullable(task);
            return this;
        }

        @Required
        public AndroidIntent setType(String type) {
            this.type = type;
            return this;
        }

        @Required
        public AndroidIntent setUri(String uri) {
            this.uri = uri;
            return this;
        }
    }

    /**
     * Chooses the display an intent targets. When Jackson deserialization is configured to read
     * unknown enum values as the default, an unknown value becomes CURRENT_DEVICE_SCREEN. The ids
     * are explicit and have to stay stable.
     */
    public enum IntentTargetDisplay {
        @JsonEnumDefaultValue
        CURRENT_DEVICE_SCREEN(0),

        FLEX_PINNED_WINDOW(1),

        SECONDARY_PROJECT_SCREEN(2);

        private int id;

        private IntentTargetDisplay(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * key_code is a primitive int and is 0 until it is set. Nothing here checks its range.
     */
    public static class AndroidKeyCode {
        @Required
        private int key_code;

        private Optional<String> description = Optional.empty();
        private Optional<Task> task = Optional.empty();

        public AndroidKeyCode() {
        }

        public AndroidKeyCode(int key_code) {
            this.key_code = key_code;
        }

        public Optional<String> getDescription() {
            return this.description;
        }

        @Required
        public int getKeyCode() {
            return this.key_code;
        }

        public Optional<Task> getTask() {
            return this.task;
        }

        public AndroidKeyCode setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        @Required
        public AndroidKeyCode setKeyCode(int key_code) {
            this.key_code = key_code;
            return this;
        }

        public AndroidKeyCode setTask(Task task) {
            this.task = Optional.ofNullable(task);
            return this;
        }
    }

    /**
     * Instruction payload registered under the name "AncientPoem" in the "Template" namespace. The
     * class is marked deprecated.
     */
    @NamespaceName(name = "AncientPoem", namespace = "Template")
    @Deprecated
    public static class AncientPoem implements InstructionPayload {
        /**
         * The list is kept by reference, and it is null until it is set.
         */
        @Required
        private List<AncientPoemData> poems;

        public AncientPoem() {
        }

        public AncientPoem(List<AncientPoemData> poems) {
            this.poems = poems;
        }

        @Required
        public List<AncientPoemData> getPoems() {
            return this.poems;
        }

        @Required
        public AncientPoem setPoems(List<AncientPoemData> poems) {
            this.poems = poems;
            return this;
        }
    }

    /**
     * One poem entry. All fields except meaning are required. authors is stored by reference.
     */
    public static class AncientPoemData {
        @Required
        private String name;

        @Required
        private List<String> authors;

        @Required
        private String verse;

        @Required
        private String audio_id;

        @Required
        private String dynasty;

        private Optional<String> meaning = Optional.empty();

        public AncientPoemData() {
        }

        /**
         * Takes the required fields in declaration order. Every argument except authors is a
         * String, so swapped arguments will compile silently.
         */
        public AncientPoemData(String name, List<String> authors, String verse, String audio_id, String dynasty) {
            this.name = name;
            this.authors = authors;
            this.verse = verse;
            this.audio_id = audio_id;
            this.dynasty = dynasty;
        }

        @Required
        public String getAudioId() {
            return this.audio_id;
        }

        @Required
        public List<String> getAuthors() {
            return this.authors;
        }

        @Required
        public String getDynasty() {
            return this.dynasty;
        }

        public Optional<String> getMeaning() {
            return this.meaning;
        }

        @Required
        public String getName() {
            return this.name;
        }

        @Required
        public String getVerse() {
            return this.verse;
        }

        @Required
        public AncientPoemData setAudioId(String audio_id) {
            this.audio_id = audio_id;
            return this;
        }

        @Required
        public AncientPoemData setAuthors(List<String> authors) {
            this.authors = authors;
            return this;
        }

        @Required
        public AncientPoemData setDynasty(String dynasty) {
            this.dynasty = dynasty;
            return this;
        }

        public AncientPoemData setMeaning(String meaning) {
            this.meaning = Optional.ofNullable(meaning);
            return this;
        }

        @Required
        public AncientPoemData setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public AncientPoemData setVerse(String verse) {
            this.verse = verse;
            return this;
        }
    }

    /**
     * Instruction payload registered as "AliveStatus" in the "Template" namespace. Its only field,
     * text, is optional.
     */
    @NamespaceName(name = "AliveStatus", namespace = "Template")
    public static class AliveStatus implements InstructionPayload {
        private Optional<String> text = Optional.empty();

        public Optional<String> getText() {
            return this.text;
        }

        public AliveStatus setText(String text) {
            this.text = Optional.ofNullable(text);
            return this;
        }
    }

    public enum TimeOfDayType { // 时间阶段
        /**
         * Jackson maps an unrecognised enum name to this constant only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled; otherwise reading an unknown
         * value fails.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        MORNING(0),
        AFTERNOON(1);

        /**
         * This id is separate from ordinal(): UNKNOWN has ordinal 0 but id -1, so code that needs
         * the wire number must call getId().
         */
        private int id;

        TimeOfDayType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class AlarmDisplay {

        private Optional<String> weekday = Optional.empty(); //星期

        private Optional<String> circle = Optional.empty(); //循环

        private Optional<TimeOfDayType> time_of_day = Optional.empty(); //时间阶段

        private Optional<String> lunar_date_time = Optional.empty(); //农历

        private Optional<String> event_location = Optional.empty(); //地点

        @Required
        private String time; //时间

        @Required
        private String date; //日期

        public AlarmDisplay() {
        }

        /**
         * Sets only the two required fields. The optional fields keep their empty defaults.
         */
        public AlarmDisplay(String time, String date) {
            this.time = time;
            this.date = date;
        }

        public Optional<String> getWeekday() {
            return weekday;
        }

        public Optional<String> getCircle() {
            return circle;
        }

        public Optional<TimeOfDayType> getTimeOfDay() {
            return time_of_day;
        }

        public Optional<String> getLunarDateTime() {
            return lunar_date_time;
        }

        public Optional<String> getEventLocation() {
            return event_location;
        }

        @Required
        public String getTime() {
            return time;
        }

        @Required
        public String getDate() {
            return date;
        }

        /**
         * Every setter returns this so that calls can be chained; the same holds in every class
         * here.
         */
        public AlarmDisplay setWeekday(String weekday) {
            this.weekday = Optional.ofNullable(weekday);
            return this;
        }

        public AlarmDisplay setCircle(String circle) {
            this.circle = Optional.ofNullable(circle);
            return this;
        }

        public AlarmDisplay setTimeOfDay(TimeOfDayType time_of_day) {
            this.time_of_day = Optional.ofNullable(time_of_day);
            return this;
        }

        public AlarmDisplay setLunarDateTime(String lunar_date_time) {
            this.lunar_date_time = Optional.ofNullable(lunar_date_time);
            return this;
        }

        public AlarmDisplay setEventLocation(String event_location) {
            this.event_location = Optional.ofNullable(event_location);
            return this;
        }

        @Required
        public AlarmDisplay setTime(String time) {
            this.time = time;
            return this;
        }

        @Required
        public AlarmDisplay setDate(String date) {
            this.date = date;
            return this;
        }
    }

    public enum AlarmOperationStatus {
        /**
         * Unknown operation status names map here, under the same Jackson feature condition as
         * TimeOfDayType.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        /**
         * These ids do not match AlarmOperation for the same names. DELETE is 2 here and 6 there,
         * and MODIFY is 1 here and 8 there, so ids must never be converted between the two enums
         * by number.
         */
        CREATE(0), //	创建
        MODIFY(1), //	修改
        DELETE(2); //	删除

        private int id;

        AlarmOperationStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum AlarmOperation {
        /**
         * Unknown operation names fall back to UNKNOWN (-1) when Jackson's default-value feature
         * is enabled.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        /**
         * The ids run 0 to 8 with no gaps. Inserting a constant without renumbering the ones after
         * it changes their meaning to anything that stores the id.
         */
        CREATE(0), //创建
        QUERY(1), //查询
        OPEN(2), //开
        CLOSE(3), //关
        PAUSE(4), //暂停
        PROCEED(5), //继续
        DELETE(6), //删除
        STOP(7), //终止
        MODIFY(8); //修改

        private int id;

        AlarmOperation(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class AlarmItem {

        private Optional<Alerts.AlertCircleType> circle = Optional.empty(); //循环方式

        private Optional<String> circle_extra = Optional.empty(); //额外的循环信息

        @Required
        private String datetime; //触发时间

        private Optional<String> event = Optional.empty(); //内容

        private Optional<String> reminder = Optional.empty();

        private Optional<Integer> repeat_ringing = Optional.empty();

        private Optional<String> offset = Optional.empty(); //时间偏移

        private Optional<Integer> advance_reminder = Optional.empty();

        @Required
        private String id;

        private Optional<Alerts.Ringtone> ringtone = Optional.empty();

        @Required
        private Alerts.AlertType type;

        private Optional<String> time_reminder = Optional.empty();

        private Optional<String> end_datetime = Optional.empty(); //结束时间

        private Optional<AlarmDisplay> display = Optional.empty();

        private Optional<String> circle_rule = Optional.empty();

        private Optional<Alerts.AlertStatus> status = Optional.empty();

        private Optional<LocalTarget> target = Optional.empty();

        private Optional<Launcher> launcher = Optional.empty();

        private Optional<Image> icon = Optional.empty();

        private Optional<Alerts.ExamItemType> exam_item_type = Optional.empty();

        private Optional<AlarmOperationStatus> alarm_operation_status = Optional.empty();

        private Optional<Alerts.RemindType> remind_type = Optional.empty();

        private Optional<Boolean> is_all_day = Optional.empty(); //是否是全天事件

        private Optional<String> address = Optional.empty();

        private Optional<String> comment = Optional.empty();

        private Optional<Boolean> is_show_lunar = Optional.empty(); //是否展示农历

        private Optional<Boolean> snap_up_timer_switch = Optional.empty(); //抢购定时器开关状态

        public AlarmItem() {
        }

        /**
         * The parameter order is (id, type, datetime), which differs from the field order.
         * Swapping the two String arguments compiles without error and silently exchanges id and
         * datetime.
         */
        public AlarmItem(String id, Alerts.AlertType type, String datetime) {
            this.id = id;
            this.type = type;
            this.datetime = datetime;
        }

        /**
         * This primitive overload is boxed before reaching Optional.ofNullable, so it always
         * stores a value and can never clear the field. Use the Integer overload to pass null.
         */
        @Deprecated
        public AlarmItem setAdvanceReminder(int advance_reminder) {
            this.advance_reminder = Optional.ofNullable(advance_reminder);
            return this;
        }

        /**
         * A call with a literal null resolves to this overload, because a null cannot be passed as
         * int.
         */
        public AlarmItem setAdvanceReminder(Integer advance_reminder) {
            this.advance_reminder = Optional.ofNullable(advance_reminder);
            return this;
        }

        /**
         * The boolean form always stores a value. Only the Boolean overload can hand null to
         * Optional.ofNullable.
         */
        @Deprecated
        public AlarmItem setIsAllDay(final boolean is_all_day) {
            this.is_all_day = Optional.ofNullable(is_all_day);
            return this;
        }

        public AlarmItem setIsAllDay(final Boolean is_all_day) {
            this.is_all_day = Optional.ofNullable(is_all_day);
            return this;
        }

        /**
         * Same as setIsAllDay: the primitive form always stores true or false.
         */
        @Deprecated
        public AlarmItem setIsShowLunar(final boolean is_show_lunar) {
            this.is_show_lunar = Optional.ofNullable(is_show_lunar);
            return this;
        }

        public AlarmItem setIsShowLunar(final Boolean is_show_lunar) {
            this.is_show_lunar = Optional.ofNullable(is_show_lunar);
            return this;
        }

        /**
         * Same as setAdvanceReminder: the primitive form always stores a number.
         */
        @Deprecated
        public AlarmItem setRepeatRinging(int repeat_ringing) {
            this.repeat_ringing = Optional.ofNullable(repeat_ringing);
            return this;
        }

        public AlarmItem setRepeatRinging(Integer repeat_ringing) {
            this.repeat_ringing = Optional.ofNullable(repeat_ringing);
            return this;
        }

        public AlarmItem setSnapUpTimerSwitch(final Boolean snap_up_timer_switch) {
            this.snap_up_timer_switch = Optional.ofNullable(snap_up_timer_switch);
            return this;
        }

        /**
         * Same as the other primitive overloads: it always stores a value.
         */
        @Deprecated
        public AlarmItem setSnapUpTimerSwitch(final boolean snap_up_timer_switch) {
            this.snap_up_timer_switch = Optional.ofNullable(snap_up_timer_switch);
            return this;
        }

        public Optional<String> getAddress() {
            return address;
        }

        public Optional<Integer> getAdvanceReminder() {
            return advance_reminder;
        }

        public Optional<AlarmOperationStatus> getAlarmOperationStatus() {
            return alarm_operation_status;
        }

        public Optional<Alerts.AlertCircleType> getCircle() {
            return circle;
        }

        public Optional<String> getCircleExtra() {
            return circle_extra;
        }

        public Optional<String> getCircleRule() {
            return circle_rule;
        }

        public Optional<String> getComment() {
            return comment;
        }

        /**
         * Returns null, not an empty Optional, if datetime was never set.
         */
        @Required
        public String getDatetime() {
            return datetime;
        }

        public Optional<AlarmDisplay> getDisplay() {
            return display;
        }

        public Optional<String> getEndDatetime() {
            return end_datetime;
        }

        public Optional<String> getEvent() {
            return event;
        }

        public Optional<Alerts.ExamItemType> getExamItemType() {
            return exam_item_type;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * Returns null if id was never set; callers must not assume it is present.
         */
        @Required
        public String getId() {
            return id;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<String> getOffset() {
            return offset;
        }

        public Optional<Alerts.RemindType> getRemindType() {
            return remind_type;
        }

        public Optional<String> getReminder() {
            return reminder;
        }

        public Optional<Integer> getRepeatRinging() {
            return repeat_ringing;
        }

        public Optional<Alerts.Ringtone> getRingtone() {
            return ringtone;
        }

        public Optional<Alerts.AlertStatus> getStatus() {
            return status;
        }

        public Optional<LocalTarget> getTarget() {
            return target;
        }

        public Optional<String> getTimeReminder() {
            return time_reminder;
        }

        /**
         * Returns null if type was never set.
         */
        @Required
        public Alerts.AlertType getType() {
            return type;
        }

        /**
         * Returns the Optional itself, not a boolean. An empty result means unset, which is
         * distinct from false.
         */
        public Optional<Boolean> isAllDay() {
            return is_all_day;
        }

        public Optional<Boolean> isShowLunar() {
            return is_show_lunar;
        }

        public Optional<Boolean> isSnapUpTimerSwitch() {
            return snap_up_timer_switch;
        }

        public AlarmItem setAddress(String address) {
            this.address = Optional.ofNullable(address);
            return this;
        }

        public AlarmItem setAlarmOperationStatus(AlarmOperationStatus alarm_operation_status) {
            this.alarm_operation_status = Optional.ofNullable(alarm_operation_status);
            return this;
        }

        public AlarmItem setCircle(Alerts.AlertCircleType circle) {
            this.circle = Optional.ofNullable(circle);
            return this;
        }

        public AlarmItem setCircleExtra(String circle_extra) {
            this.circle_extra = Optional.ofNullable(circle_extra);
            return this;
        }

        public AlarmItem setCircleRule(String circle_rule) {
            this.circle_rule = Optional.ofNullable(circle_rule);
            return this;
        }

        public AlarmItem setComment(String comment) {
            this.comment = Optional.ofNullable(comment);
            return this;
        }

        /**
         * A null argument is stored as is, because required fields are not wrapped.
         */
        @Required
        public AlarmItem setDatetime(String datetime) {
            this.datetime = datetime;
            return this;
        }

        public AlarmItem setDisplay(AlarmDisplay display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public AlarmItem setEndDatetime(String end_datetime) {
            this.end_datetime = Optional.ofNullable(end_datetime);
            return this;
        }

        public AlarmItem setEvent(String event) {
            this.event = Optional.ofNullable(event);
            return this;
        }

        public AlarmItem setExamItemType(Alerts.ExamItemType exam_item_type) {
            this.exam_item_type = Optional.ofNullable(exam_item_type);
            return this;
        }

        public AlarmItem setIcon(Image icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        @Required
        public AlarmItem setId(String id) {
            this.id = id;
            return this;
        }

        public AlarmItem setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public AlarmItem setOffset(String offset) {
            this.offset = Optional.ofNullable(offset);
            return this;
        }

        public AlarmItem setRemindType(Alerts.RemindType remind_type) {
            this.remind_type = Optional.ofNullable(remind_type);
            return this;
        }

        public AlarmItem setReminder(String reminder) {
            this.reminder = Optional.ofNullable(reminder);
            return this;
        }

        public AlarmItem setRingtone(Alerts.Ringtone ringtone) {
            this.ringtone = Optional.ofNullable(ringtone);
            return this;
        }

        public AlarmItem setStatus(Alerts.AlertStatus status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        public AlarmItem setTarget(LocalTarget target) {
            this.target = Optional.ofNullable(target);
            return this;
        }

        public AlarmItem setTimeReminder(String time_reminder) {
            this.time_reminder = Optional.ofNullable(time_reminder);
            return this;
        }

        @Required
        public AlarmItem setType(Alerts.AlertType type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Payload for alarm instructions, registered as name "Alarm" in namespace "Template". Both
     * operation and items are required.
     */
    @NamespaceName(name = "Alarm", namespace = "Template")
    public static class Alarm implements InstructionPayload {

        /**
         * Kept only for callers that still use it. setSkillIcon writes skill_icon and never
         * touches this field.
         */
        @Deprecated
        private Optional<Image> icon = Optional.empty();

        @Required
        private AlarmOperation operation;

        @Required
        private List<AlarmItem> items;

        private Optional<Launcher> launcher = Optional.empty();

        private Optional<Image> skill_icon = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        public Alarm() {
        }

        /**
         * Stores the caller's list reference directly. Later changes the caller makes to that list
         * are visible through getItems().
         */
        public Alarm(AlarmOperation operation, List<AlarmItem> items) {
            this.operation = operation;
            this.items = items;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Deprecated
        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * Returns the stored list itself. Changes made through it alter this payload.
         */
        @Required
        public List<AlarmItem> getItems() {
            return items;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public AlarmOperation getOperation() {
            return operation;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Alarm setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        @Deprecated
        public Alarm setIcon(Image icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        /**
         * Replaces the list reference without copying it, and null is accepted.
         */
        @Required
        public Alarm setItems(List<AlarmItem> items) {
            this.items = items;
            return this;
        }

        public Alarm setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Alarm setOperation(AlarmOperation operation) {
            this.operation = operation;
            return this;
        }

        /**
         * The parameter is named icon, but only skill_icon changes. The deprecated icon field
         * stays as it was.
         */
        public Alarm setSkillIcon(Image icon) {
            this.skill_icon = Optional.ofNullable(icon);
            return this;
        }
    }

    /**
     * Describes one memory entry. Every field is optional and starts empty.
     */
    public static class AiMemoryInfo {
        private Optional<String> entity_id = Optional.empty();
        private Optional<String> category = Optional.empty();
        private Optional<String> second_category = Optional.empty();
        private Optional<String> name = Optional.empty();
        private Optional<String> nick_name = Optional.empty();
        private Optional<String> relationship = Optional.empty();
        /**
         * Holds a raw Jackson ObjectNode, so its contents have no fixed shape here.
         */
        private Optional<ObjectNode> meta = Optional.empty();
        private Optional<String> source = Optional.empty();
        private Optional<Long> create_time = Optional.empty();
        private Optional<String> privacy_id = Optional.empty();

        public AiMemoryInfo() {
        }

        /**
         * The primitive long overload always stores a value. Use the Long overload to pass null.
         */
        @Deprecated
        public AiMemoryInfo setCreateTime(long create_time) {
            this.create_time = Optional.ofNullable(create_time);
            return this;
        }

        public AiMemoryInfo setCreateTime(Long create_time) {
            this.create_time = Optional.ofNullable(create_time);
            return this;
        }

        public Optional<String> getCategory() {
            return category;
        }

        public Optional<Long> getCreateTime() {
            return create_time;
        }

        public Optional<String> getEntityId() {
            return entity_id;
        }

        public Optional<ObjectNode> getMeta() {
            return meta;
        }

        public Optional<String> getName() {
            return name;
        }

        public Optional<String> getNickName() {
            return nick_name;
        }

        public Optional<String> getPrivacyId() {
            return privacy_id;
        }

        public Optional<String> getRelationship() {
            return relationship;
        }

        public Optional<String> getSecondCategory() {
            return second_category;
        }

        public Optional<String> getSource() {
            return source;
        }

        public AiMemoryInfo setCategory(String category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public AiMemoryInfo setEntityId(String entity_id) {
            this.entity_id = Optional.ofNullable(entity_id);
            return this;
        }

        public AiMemoryInfo setMeta(ObjectNode meta) {
            this.meta = Optional.ofNullable(meta);
            return this;
        }

        public AiMemoryInfo setName(String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public AiMemoryInfo setNickName(String nick_name) {
            this.nick_name = Optional.ofNullable(nick_name);
            return this;
        }

        public AiMemoryInfo setPrivacyId(String privacy_id) {
            this.privacy_id = Optional.ofNullable(privacy_id);
            return this;
        }

        public AiMemoryInfo setRelationship(String relationship) {
            this.relationship = Optional.ofNullable(relationship);
            return this;
        }

        public AiMemoryInfo setSecondCategory(String second_category) {
            this.second_category = Optional.ofNullable(second_category);
            return this;
        }

        public AiMemoryInfo setSource(String source) {
            this.source = Optional.ofNullable(source);
            return this;
        }
    }

    /**
     * Groups memory entries under an optional title. The list is required.
     */
    public static class AiMemoryInfoItem {
        private Optional<String> title = Optional.empty();

        @Required
        private List<AiMemoryInfo> memory_info_list;

        public AiMemoryInfoItem() {
        }

        /**
         * Keeps the caller's list reference; it is not copied.
         */
        public AiMemoryInfoItem(List<AiMemoryInfo> memory_info_list) {
            this.memory_info_list = memory_info_list;
        }

        @Required
        public List<AiMemoryInfo> getMemoryInfoList() {
            return memory_info_list;
        }

        public Optional<String> getTitle() {
            return title;
        }

        @Required
        public AiMemoryInfoItem setMemoryInfoList(List<AiMemoryInfo> memory_info_list) {
            this.memory_info_list = memory_info_list;
            return this;
        }

        public AiMemoryInfoItem setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * Entry points a memory request can come from. UNKNOWN is the Jackson fallback, and the real
     * ids run 0 to 4.
     */
    public enum MemoryFromType {
        @JsonEnumDefaultValue
        UNKNOWN(-1), //未知
        THREE_GESTURE_UP(0), //三指上滑
        PHYSICAL_KEY(1), //物理键
        SCREEN(2),
        WAKE_UP_BUBBLE(3), //气泡入口
        QUERY(4); //文本入口

        private int id;

        MemoryFromType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Payload registered as "AiMemoryCard" in namespace "Template". Every field is optional.
     */
    @NamespaceName(name = "AiMemoryCard", namespace = "Template")
    public static class AiMemoryCard implements InstructionPayload {
        /**
         * The list is wrapped in Optional, so an empty Optional (unset) differs from an Optional
         * holding an empty list.
         */
        private Optional<List<CardMemoryItem>> card_memory_list = Optional.empty();
        private Optional<List<GeneralMemoryItem>> general_memory_list = Optional.empty();

        private Optional<Boolean> is_edit_status = Optional.empty(); //是否是编辑状态
        private Optional<Boolean> is_display_picture = Optional.empty(); //是否展示图片
        private Optional<Boolean> is_show_login_card = Optional.empty(); //是否显示登录卡片

        /**
         * Has the same element type as card_memory_list, but it is held and set independently.
         */
        private Optional<List<CardMemoryItem>> entity_conflict_card_list = Optional.empty();

        private Optional<MemoryFromType> from = Optional.empty();

        public AiMemoryCard() {
        }

        /**
         * The primitive boolean overloads in this class always store a value. Only the Boolean
         * forms can pass null.
         */
        @Deprecated
        public AiMemoryCard setIsDisplayPicture(boolean is_display_picture) {
            this.is_display_picture = Optional.ofNullable(is_display_picture);
            return this;
        }

        public AiMemoryCard setIsDisplayPicture(Boolean is_display_picture) {
            this.is_display_picture = Optional.ofNullable(is_display_picture);
            return this;
        }

        @Deprecated
        public AiMemoryCard setIsEditStatus(boolean is_edit_status) {
            this.is_edit_status = Optional.ofNullable(is_edit_status);
            return this;
        }

        public AiMemoryCard setIsEditStatus(Boolean is_edit_status) {
            this.is_edit_status = Optional.ofNullable(is_edit_status);
            return this;
        }

        @Deprecated
        public AiMemoryCard setIsShowLoginCard(boolean is_show_login_card) {
            this.is_show_login_card = Optional.ofNullable(is_show_login_card);
            return this;
        }

        public AiMemoryCard setIsShowLoginCard(Boolean is_show_login_card) {
            this.is_show_login_card = Optional.ofNullable(is_show_login_card);
            return this;
        }

        public Optional<List<CardMemoryItem>> getCardMemoryList() {
            return card_memory_list;
        }

        public Optional<List<CardMemoryItem>> getEntityConflictCardList() {
            return entity_conflict_card_list;
        }

        public Optional<MemoryFromType> getFrom() {
            return from;
        }

        public Optional<List<GeneralMemoryItem>> getGeneralMemoryList() {
            return general_memory_list;
        }

        public Optional<Boolean> isDisplayPicture() {
            return is_display_picture;
        }

        public Optional<Boolean> isEditStatus() {
            return is_edit_status;
        }

        public Optional<Boolean> isShowLoginCard() {
            return is_show_login_card;
        }

        public AiMemoryCard setCardMemoryList(List<CardMemoryItem> card_memory_list) {
            this.card_memory_list = Optional.ofNullable(card_memory_list);
            return this;
        }

        public AiMemoryCard setEntityConflictCardList(List<CardMemoryItem> entity_conflict_card_list) {
            this.entity_conflict_card_list = Optional.ofNullable(entity_conflict_card_list);
            return this;
        }

        public AiMemoryCard setFrom(MemoryFromType from) {
            this.from = Optional.ofNullable(from);
            return this;
        }

        public AiMemoryCard setGeneralMemoryList(List<GeneralMemoryItem> general_memory_list) {
            this.general_memory_list = Optional.ofNullable(general_memory_list);
            return this;
        }
    }

    /**
     * Payload registered as "AiMemoryEmbeddedCard". It carries plain strings instead of memory
     * item objects.
     */
    @NamespaceName(name = "AiMemoryEmbeddedCard", namespace = "Template")
    public static class AiMemoryEmbeddedCard implements InstructionPayload {
        private Optional<List<String>> general_memory_list = Optional.empty();

        public AiMemoryEmbeddedCard() {
        }

        public Optional<List<String>> getGeneralMemoryList() {
            return general_memory_list;
        }

        public AiMemoryEmbeddedCard setGeneralMemoryList(List<String> general_memory_list) {
            this.general_memory_list = Optional.ofNullable(general_memory_list);
            return this;
        }
    }

    /**
     * UNKNOWN (-1) is the Jackson fallback. DOCUMENT_NUMBER (0) is the only known scene.
     */
    public enum AiMemoryCardScene {
        @JsonEnumDefaultValue
        UNKNOWN(-1), //未知
        DOCUMENT_NUMBER(0); //证件号码

        private int id;

        AiMemoryCardScene(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Payload registered as "AiMemoryCardList". Items are required, and scene is optional.
     */
    @NamespaceName(name = "AiMemoryCardList", namespace = "Template")
    public static class AiMemoryCardList implements InstructionPayload {
        private Optional<AiMemoryCardScene> scene = Optional.empty();

        @Required
        private List<AiMemoryInfoItem> items;

        public AiMemoryCardList() {
        }

        /**
         * Stores the list reference without copying it.
         */
        public AiMemoryCardList(List<AiMemoryInfoItem> items) {
            this.items = items;
        }

        @Required
        public List<AiMemoryInfoItem> getItems() {
            return items;
        }

        public Optional<AiMemoryCardScene> getScene() {
            return scene;
        }

        @Required
        public AiMemoryCardList setItems(List<AiMemoryInfoItem> items) {
            this.items = items;
            return this;
        }

        public AiMemoryCardList setScene(AiMemoryCardScene scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }
    }

    /**
     * Each constant carries a fixed numeric id read through getId. Reordering the constants
     * changes ordinal() but not these ids, so code should compare by id or by name, never by
     * ordinal. UNKNOWN uses -1 so it cannot clash with the real ids, which start at 0.
     */
    public enum ActionPhotoScenario {
        /**
         * With Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature enabled, a scenario
         * name this enum does not list maps to UNKNOWN instead of failing the read. Without that
         * feature the marker has no effect.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        ALBUM_PROJECTION(0),
        MOVE_PHTOT_TO_ALBUM(1),
        NOTE_INSERT(2),
        MOVE_PHTOT_TO_GALLERY(3);
        private int id;

        private ActionPhotoScenario(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * The ids here follow the same scheme as ActionPhotoScenario: -1 is reserved for UNKNOWN and
     * real types count up from 0.
     */
    public enum ActionParameterType {
        /**
         * UNKNOWN is the Jackson fallback when an unlisted type name arrives and the default-value
         * feature is on.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TEXT(0);
        private int id;

        private ActionParameterType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * This class is registered as instruction AdjustProgress in namespace Template. Renaming the
     * Java class does not change that wire name, but changing the annotation does.
     */
    @NamespaceName(name = "AdjustProgress", namespace = "Template")
    public static class AdjustProgress implements InstructionPayload {
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<Image> left_icon = Optional.empty();
        private Optional<Image> right_icon = Optional.empty();
        @Required
        private Image skill_icon;
        @Required
        private Title title;
        private Optional<LocalTarget> target = Optional.empty();

        /**
         * This constructor leaves both title and skill_icon null. Only the two-argument
         * constructor fills the required fields.
         */
        public AdjustProgress() {
        }

        /**
         * The argument order is title first, then skill_icon, which is the reverse of the field
         * declaration order.
         */
        public AdjustProgress(Title title, Image skill_icon) {
            this.title = title;
            this.skill_icon = skill_icon;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public AdjustProgress setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public AdjustProgress setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public AdjustProgress setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public Optional<Image> getLeftIcon() {
            return this.left_icon;
        }

        public AdjustProgress setLeftIcon(Image left_icon) {
            this.left_icon = Optional.ofNullable(left_icon);
            return this;
        }

        public Optional<Image> getRightIcon() {
            return this.right_icon;
        }

        public AdjustProgress setRightIcon(Image right_icon) {
            this.right_icon = Optional.ofNullable(right_icon);
            return this;
        }

        @Required
        public Image getSkillIcon() {
            return this.skill_icon;
        }

        /**
         * Required setters store the value as given, including null. Only the Optional-typed
         * setters guard against null.
         */
        @Required
        public AdjustProgress setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        @Required
        public AdjustProgress setTitle(Title title) {
            this.title = title;
            return this;
        }

        public Optional<LocalTarget> getTarget() {
            return this.target;
        }

        public AdjustProgress setTarget(LocalTarget target) {
            this.target = Optional.ofNullable(target);
            return this;
        }
    }

    /**
     * Every field is optional, so a freshly built item has nothing present at all.
     */
    public static class ActionTableItem {
        private Optional<Agent.Action> action = Optional.empty();
        private Optional<String> bind_query = Optional.empty();
        private Optional<String> description = Optional.empty();
        private Optional<Boolean> is_select = Optional.empty();
        private Optional<String> title = Optional.empty();

        /**
         * The primitive overload autoboxes, so it always stores a present value and cannot clear
         * the field. Pass null to the Boolean overload below to empty it again.
         */
        @Deprecated
        public ActionTableItem setIsSelect(boolean is_select) {
            this.is_select = Optional.ofNullable(is_select);
            return this;
        }

        public Optional<Agent.Action> getAction() {
            return this.action;
        }

        public ActionTableItem setAction(Agent.Action action) {
            this.action = Optional.ofNullable(action);
            return this;
        }

        public Optional<String> getBindQuery() {
            return this.bind_query;
        }

        public ActionTableItem setBindQuery(String bind_query) {
            this.bind_query = Optional.ofNullable(bind_query);
            return this;
        }

        public Optional<String> getDescription() {
            return this.description;
        }

        public ActionTableItem setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        /**
         * This accessor returns Optional<Boolean>, not boolean, despite the "is" prefix. Callers
         * must unwrap it and decide what an empty value means.
         */
        public Optional<Boolean> isSelect() {
            return this.is_select;
        }

        /**
         * A null argument leaves is_select empty, which differs from Optional.of(false). Readers
         * should treat empty as "not stated" rather than as unselected.
         */
        public ActionTableItem setIsSelect(Boolean is_select) {
            this.is_select = Optional.ofNullable(is_select);
            return this;
        }

        public Optional<String> getTitle() {
            return this.title;
        }

        public ActionTableItem setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * This class is registered as ActionTableCard in namespace Template. The title is a full
     * ActionTableItem, not a plain string.
     */
    @NamespaceName(name = "ActionTableCard", namespace = "Template")
    public static class ActionTableCard implements InstructionPayload {
        private Optional<String> description = Optional.empty();
        @Required
        private List<ActionTableItem> items;
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<ActionTableItem> title = Optional.empty();

        /**
         * This constructor leaves items null. Set them before sending.
         */
        public ActionTableCard() {
        }

        /**
         * The list reference is stored as passed, so later changes to the caller's list are
         * visible through getItems.
         */
        public ActionTableCard(List<ActionTableItem> items) {
            this.items = items;
        }

        public Optional<String> getDescription() {
            return this.description;
        }

        public ActionTableCard setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        /**
         * This returns the stored list itself. Mutations made through it change this card.
         */
        @Required
        public List<ActionTableItem> getItems() {
            return this.items;
        }

        @Required
        public ActionTableCard setItems(List<ActionTableItem> items) {
            this.items = items;
            return this;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public ActionTableCard setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        public Optional<ActionTableItem> getTitle() {
            return this.title;
        }

        public ActionTableCard setTitle(ActionTableItem title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * This class is registered as ActionSwitchListCard in namespace Template. Each element of
     * items is itself a full ActionSwitchCard payload.
     */
    @NamespaceName(name = "ActionSwitchListCard", namespace = "Template")
    public static class ActionSwitchListCard implements InstructionPayload {
        @Required
        private List<ActionSwitchCard> items;
        private Optional<ActionLabel> jump = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();

        public ActionSwitchListCard() {
        }

        /**
         * The list is held by reference, not duplicated.
         */
        public ActionSwitchListCard(List<ActionSwitchCard> items) {
            this.items = items;
        }

        @Required
        public List<ActionSwitchCard> getItems() {
            return this.items;
        }

        @Required
        public ActionSwitchListCard setItems(List<ActionSwitchCard> items) {
            this.items = items;
            return this;
        }

        public Optional<ActionLabel> getJump() {
            return this.jump;
        }

        public ActionSwitchListCard setJump(ActionLabel jump) {
            this.jump = Optional.ofNullable(jump);
            return this;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public ActionSwitchListCard setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }
    }

    /**
     * This class is registered as ActionSwitchCard in namespace Template. It can also appear
     * nested inside ActionSwitchListCard.
     */
    @NamespaceName(name = "ActionSwitchCard", namespace = "Template")
    public static class ActionSwitchCard implements InstructionPayload {
        private Optional<Agent.Action> off_action = Optional.empty();
        private Optional<Agent.Action> on_action = Optional.empty();
        private Optional<String> description = Optional.empty();
        private Optional<Boolean> is_open = Optional.empty();
        private Optional<ActionLabel> jump = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<String> title = Optional.empty();

        /**
         * The primitive overload always stores a present value. Only the Boolean overload below
         * can reset is_open to empty by passing null.
         */
        @Deprecated
        public ActionSwitchCard setIsOpen(boolean is_open) {
            this.is_open = Optional.ofNullable(is_open);
            return this;
        }

        public Optional<Agent.Action> getOffAction() {
            return this.off_action;
        }

        public ActionSwitchCard setOffAction(Agent.Action off_action) {
            this.off_action = Optional.ofNullable(off_action);
            return this;
        }

        public Optional<Agent.Action> getOnAction() {
            return this.on_action;
        }

        public ActionSwitchCard setOnAction(Agent.Action on_action) {
            this.on_action = Optional.ofNullable(on_action);
            return this;
        }

        public Optional<String> getDescription() {
            return this.description;
        }

        public ActionSwitchCard setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        public Optional<ActionLabel> getJump() {
            return this.jump;
        }

        public ActionSwitchCard setJump(ActionLabel jump) {
            this.jump = Optional.ofNullable(jump);
            return this;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public ActionSwitchCard setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        public Optional<String> getTitle() {
            return this.title;
        }

        public ActionSwitchCard setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }

        /**
         * This returns Optional<Boolean>. An empty result means the state was never set.
         */
        public Optional<Boolean> isOpen() {
            return this.is_open;
        }

        /**
         * A null argument leaves is_open empty rather than false, so "state unknown" stays
         * distinct from "switched off".
         */
        public ActionSwitchCard setIsOpen(Boolean is_open) {
            this.is_open = Optional.ofNullable(is_open);
            return this;
        }
    }

    /**
     * All fields start empty. number is an Integer wrapped in an Optional, so "no number" is
     * distinguishable from 0.
     */
    public static class ActionSingleBoxItem {
        private Optional<Agent.Action> action = Optional.empty();
        private Optional<Device.DeviceType> device_type = Optional.empty();
        private Optional<Integer> number = Optional.empty();
        private Optional<String> sub_text = Optional.empty();
        private Optional<String> text = Optional.empty();

        /**
         * Autoboxing makes this behave like setNumber(Integer) with a non-null value, so it can
         * never clear the field.
         */
        @Deprecated
        public ActionSingleBoxItem setNumber(int number) {
            this.number = Optional.ofNullable(number);
            return this;
        }

        public Optional<Agent.Action> getAction() {
            return this.action;
        }

        public ActionSingleBoxItem setAction(Agent.Action action) {
            this.action = Optional.ofNullable(action);
            return this;
        }

        public Optional<Device.DeviceType> getDeviceType() {
            return this.device_type;
        }

        public ActionSingleBoxItem setDeviceType(Device.DeviceType device_type) {
            this.device_type = Optional.ofNullable(device_type);
            return this;
        }

        public Optional<Integer> getNumber() {
            return this.number;
        }

        public ActionSingleBoxItem setNumber(Integer number) {
            this.number = Optional.ofNullable(number);
            return this;
        }

        public Optional<String> getSubText() {
            return this.sub_text;
        }

        public ActionSingleBoxItem setSubText(String sub_text) {
            this.sub_text = Optional.ofNullable(sub_text);
            return this;
        }

        public Optional<String> getText() {
            return this.text;
        }

        public ActionSingleBoxItem setText(String text) {
            this.text = Optional.ofNullable(text);
            return this;
        }
    }

    /**
     * This class is registered as ActionSingleBox in namespace Template. items is required.
     * buttons and refresh_session_when_exit start empty.
     */
    @NamespaceName(name = "ActionSingleBox", namespace = "Template")
    public static class ActionSingleBox implements InstructionPayload {
        private Optional<List<Button>> buttons = Optional.empty();
        @Required
        private List<ActionSingleBoxItem> items;
        private Optional<Boolean> refresh_session_when_exit = Optional.empty();

        public ActionSingleBox() {
        }

        /**
         * The items list is stored by reference.
         */
        public ActionSingleBox(List<ActionSingleBoxItem> items) {
            this.items = items;
        }

        /**
         * The primitive overload always stores a present flag. Use the Boolean overload with null
         * to go back to empty.
         */
        @Deprecated
        public ActionSingleBox setRefreshSessionWhenExit(boolean refresh_session_when_exit) {
            this.refresh_session_when_exit = Optional.ofNullable(refresh_session_when_exit);
            return this;
        }

        public Optional<List<Button>> getButtons() {
            return this.buttons;
        }

        public ActionSingleBox setButtons(List<Button> buttons) {
            this.buttons = Optional.ofNullable(buttons);
            return this;
        }

        @Required
        public List<ActionSingleBoxItem> getItems() {
            return this.items;
        }

        @Required
        public ActionSingleBox setItems(List<ActionSingleBoxItem> items) {
            this.items = items;
            return this;
        }

        /**
         * This returns Optional<Boolean>. Empty differs from false.
         */
        public Optional<Boolean> isRefreshSessionWhenExit() {
            return this.refresh_session_when_exit;
        }

        public ActionSingleBox setRefreshSessionWhenExit(Boolean refresh_session_when_exit) {
            this.refresh_session_when_exit = Optional.ofNullable(refresh_session_when_exit);
            return this;
        }
    }

    /**
     * All fields start empty. duration and score are boxed inside Optionals so that 0 and "absent"
     * stay distinct.
     */
    public static class ActionPhotoItem {
        private Optional<Agent.Action> action = Optional.empty();
        private Optional<Integer> duration = Optional.empty();
        private Optional<String> material_url = Optional.empty();
        private Optional<String> media_id = Optional.empty();
        private Optional<String> mime_type = Optional.empty();
        private Optional<Double> score = Optional.empty();

        /**
         * The int overload autoboxes and always stores a present duration. Clearing needs
         * setDuration((Integer) null).
         */
        @Deprecated
        public ActionPhotoItem setDuration(int duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        /**
         * The double overload autoboxes and always stores a present score. Clearing needs
         * setScore((Double) null).
         */
        @Deprecated
        public ActionPhotoItem setScore(double score) {
            this.score = Optional.ofNullable(score);
            return this;
        }

        public Optional<Agent.Action> getAction() {
            return this.action;
        }

        public ActionPhotoItem setAction(Agent.Action action) {
            this.action = Optional.ofNullable(action);
            return this;
        }

        public Optional<Integer> getDuration() {
            return this.duration;
        }

        public ActionPhotoItem setDuration(Integer duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public Optional<String> getMaterialUrl() {
            return this.material_url;
        }

        public ActionPhotoItem setMaterialUrl(String material_url) {
            this.material_url = Optional.ofNullable(material_url);
            return this;
        }

        public Optional<String> getMediaId() {
            return this.media_id;
        }

        public ActionPhotoItem setMediaId(String media_id) {
            this.media_id = Optional.ofNullable(media_id);
            return this;
        }

        public Optional<String> getMimeType() {
            return this.mime_type;
        }

        public ActionPhotoItem setMimeType(String mime_type) {
            this.mime_type = Optional.ofNullable(mime_type);
            return this;
        }

        public Optional<Double> getScore() {
            return this.score;
        }

        public ActionPhotoItem setScore(Double score) {
            this.score = Optional.ofNullable(score);
            return this;
        }
    }

    /**
     * This class is registered as ActionPhoto in namespace Template. action_photo_items is
     * required and null until assigned.
     */
    @NamespaceName(name = "ActionPhoto", namespace = "Template")
    public static class ActionPhoto implements InstructionPayload {
        @Required
        private List<ActionPhotoItem> action_photo_items;
        private Optional<List<Button>> buttons = Optional.empty();
        private Optional<String> query = Optional.empty();
        /**
         * scenario may legitimately be empty, and may also hold UNKNOWN when Jackson falls back on
         * an unlisted name. Readers should handle both cases.
         */
        private Optional<ActionPhotoScenario> scenario = Optional.empty();

        public ActionPhoto() {
        }

        public ActionPhoto(List<ActionPhotoItem> action_photo_items) {
            this.action_photo_items = action_photo_items;
        }

        @Required
        public List<ActionPhotoItem> getActionPhotoItems() {
            return this.action_photo_items;
        }

        @Required
        public ActionPhoto setActionPhotoItems(List<ActionPhotoItem> action_photo_items) {
            this.action_photo_items = action_photo_items;
            return this;
        }

        public Optional<List<Button>> getButtons() {
            return this.buttons;
        }

        public ActionPhoto setButtons(List<Button> buttons) {
            this.buttons = Optional.ofNullable(buttons);
            return this;
        }

        public Optional<String> getQuery() {
            return this.query;
        }

        public ActionPhoto setQuery(String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }

        public Optional<ActionPhotoScenario> getScenario() {
            return this.scenario;
        }

        public ActionPhoto setScenario(ActionPhotoScenario scenario) {
            this.scenario = Optional.ofNullable(scenario);
            return this;
        }
    }

    /**
     * name and type are required and null after the no-arg constructor.
     */
    public static class ActionParameterItem {
        @Required
        private String name;
        private Optional<String> text_default = Optional.empty();
        @Required
        private ActionParameterType type;

        public ActionParameterItem() {
        }

        public ActionParameterItem(String name, ActionParameterType type) {
            this.name = name;
            this.type = type;
        }

        @Required
        public String getName() {
            return this.name;
        }

        @Required
        public ActionParameterItem setName(String name) {
            this.name = name;
            return this;
        }

        public Optional<String> getTextDefault() {
            return this.text_default;
        }

        public ActionParameterItem setTextDefault(String text_default) {
            this.text_default = Optional.ofNullable(text_default);
            return this;
        }

        @Required
        public ActionParameterType getType() {
            return this.type;
        }

        @Required
        public ActionParameterItem setType(ActionParameterType type) {
            this.type = type;
            return this;
        }
    }

    /**
     * This class is registered as ActionParameterInputCard in namespace Template. action and
     * params are required. photo_scene reuses the ActionPhotoScenario enum.
     */
    @NamespaceName(name = "ActionParameterInputCard", namespace = "Template")
    public static class ActionParameterInputCard implements InstructionPayload {
        @Required
        private Agent.Action action;
        @Required
        private List<ActionParameterItem> params;
        private Optional<ActionPhotoScenario> photo_scene = Optional.empty();

        public ActionParameterInputCard() {
        }

        /**
         * Both required fields are assigned here. params is kept by reference.
         */
        public ActionParameterInputCard(Agent.Action action, List<ActionParameterItem> params) {
            this.action = action;
            this.params = params;
        }

        @Required
        public Agent.Action getAction() {
            return this.action;
        }

        @Required
        public ActionParameterInputCard setAction(Agent.Action action) {
            this.action = action;
            return this;
        }

        @Required
        public List<ActionParameterItem> getParams() {
            return this.params;
        }

        @Required
        public ActionParameterInputCard setParams(List<ActionParameterItem> params) {
            this.params = params;
            return this;
        }

        public Optional<ActionPhotoScenario> getPhotoScene() {
            return this.photo_scene;
        }

        public ActionParameterInputCard setPhotoScene(ActionPhotoScenario photo_scene) {
            this.photo_scene = Optional.ofNullable(photo_scene);
            return this;
        }
    }

    /**
     * All fields start empty. ActionLabel is used as the jump target by the switch, switch-list
     * and confirm cards.
     */
    public static class ActionLabel {
        private Optional<Agent.Action> action = Optional.empty();
        private Optional<String> description = Optional.empty();
        private Optional<String> icon_url = Optional.empty();
        private Optional<String> title = Optional.empty();

        public Optional<Agent.Action> getAction() {
            return this.action;
        }

        public ActionLabel setAction(Agent.Action action) {
            this.action = Optional.ofNullable(action);
            return this;
        }

        public Optional<String> getDescription() {
            return this.description;
        }

        public ActionLabel setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        public Optional<String> getIconUrl() {
            return this.icon_url;
        }

        public ActionLabel setIconUrl(String icon_url) {
            this.icon_url = Optional.ofNullable(icon_url);
            return this;
        }

        public Optional<String> getTitle() {
            return this.title;
        }

        public ActionLabel setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * This class is registered as ActionConfirmCard in namespace Template. It has no required
     * fields, so an empty instance is structurally complete.
     */
    @NamespaceName(name = "ActionConfirmCard", namespace = "Template")
    public static class ActionConfirmCard implements InstructionPayload {
        private Optional<Agent.Action> cancel_action = Optional.empty();
        private Optional<Agent.Action> confirm_action = Optional.empty();
        private Optional<String> description = Optional.empty();
        private Optional<ActionLabel> jump = Optional.empty();
        private Optional<String> title = Optional.empty();

        public Optional<Agent.Action> getCancelAction() {
            return this.cancel_action;
        }

        public ActionConfirmCard setCancelAction(Agent.Action cancel_action) {
            this.cancel_action = Optional.ofNullable(cancel_action);
            return this;
        }

        public Optional<Agent.Action> getConfirmAction() {
            return this.confirm_action;
        }

        public ActionConfirmCard setConfirmAction(Agent.Action confirm_action) {
            this.confirm_action = Optional.ofNullable(confirm_action);
            return this;
        }

        public Optional<String> getDescription() {
            return this.description;
        }

        public ActionConfirmCard setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        public Optional<ActionLabel> getJump() {
            return this.jump;
        }

        public ActionConfirmCard setJump(ActionLabel jump) {
            this.jump = Optional.ofNullable(jump);
            return this;
        }

        public Optional<String> getTitle() {
            return this.title;
        }

        public ActionConfirmCard setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * All four values are optional strings and start empty. No format is checked on set.
     */
    public static class AIShortcutColor {
        private Optional<String> for_bg = Optional.empty();
        private Optional<String> for_border = Optional.empty();
        private Optional<String> for_icon_border = Optional.empty();
        private Optional<String> for_text = Optional.empty();

        public Optional<String> getForBg() {
            return this.for_bg;
        }

        public AIShortcutColor setForBg(String for_bg) {
            this.for_bg = Optional.ofNullable(for_bg);
            return this;
        }

        public Optional<String> getForBorder() {
            return this.for_border;
        }

        public AIShortcutColor setForBorder(String for_border) {
            this.for_border = Optional.ofNullable(for_border);
            return this;
        }

        public Optional<String> getForIconBorder() {
            return this.for_icon_border;
        }

        public AIShortcutColor setForIconBorder(String for_icon_border) {
            this.for_icon_border = Optional.ofNullable(for_icon_border);
            return this;
        }

        public Optional<String> getForText() {
            return this.for_text;
        }

        public AIShortcutColor setForText(String for_text) {
            this.for_text = Optional.ofNullable(for_text);
            return this;
        }
    }
	
	/**
	 * Each constant carries a numeric id separate from ordinal(), so reordering constants does not
	 * change getId(). UNKNOWN (-1) is the Jackson fallback for unrecognised names when that
	 * deserialisation feature is on.
	 */
	public enum InputFunctionGuideLocation 
	{
		/**
		 * Marks the constant Jackson uses when the incoming name matches no constant; it has no
		 * effect unless READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
		 */
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		ABOVE_INPUT_BOX(0),
		;
        private int id;
 
       	private InputFunctionGuideLocation(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}
	
	/**
	 * Sent as the instruction named AIShortcut in the Template namespace. pkg_name, text, icon and
	 * invoke_nlp_request are required; bg_image and color may stay empty.
	 */
	@NamespaceName(name = "AIShortcut", namespace = "Template")
	public static class AIShortcut implements InstructionPayload
	{
		private Optional<Template.Image> bg_image = Optional.empty();
		private Optional<Template.AIShortcutColor> color = Optional.empty();
		@Required
		private String pkg_name;
		@Required
		private String text;
		@Required
		private Template.Image icon;
		@Required
		private Nlp.InvokeNlpRequest invoke_nlp_request;
        
		public AIShortcut()
		{
		}
		
		/**
		 * Fills the four required fields only; bg_image and color stay empty until their setters
		 * are called.
		 */
		public AIShortcut(String pkg_name, String text, Template.Image icon, Nlp.InvokeNlpRequest invoke_nlp_request) 
		{
			this.pkg_name = pkg_name;
            this.text = text;
            this.icon = icon;
            this.invoke_nlp_request = invoke_nlp_request;
		}
		
		public Optional<Template.Image> getBgImage() 
		{
			return this.bg_image;
		}
		
		public Optional<Template.AIShortcutColor> getColor() 
		{
			return this.color;
		}
		
		@Required
		public Template.Image getIcon() 
		{
			return this.icon;
		}
		
		@Required
		public Nlp.InvokeNlpRequest getInvokeNlpRequest() 
		{
			return this.invoke_nlp_request;
		}
		
		@Required
		public String getPkgName() 
		{
			return this.pkg_name;
		}
		
		@Required
		public String getText() 
		{
			return this.text;
		}
		
		public AIShortcut setBgImage(Template.Image val) 
		{
			this.bg_image = Optional.ofNullable(val);
			return this;
		}
		
		public AIShortcut setColor(Template.AIShortcutColor val) 
		{
			this.color = Optional.ofNullable(val);
			return this;
		}
		
		@Required
		public AIShortcut setIcon(Template.Image val) 
		{
			this.icon = val;
			return this;
		}
		
		@Required
		public AIShortcut setInvokeNlpRequest(Nlp.InvokeNlpRequest val) 
		{
			this.invoke_nlp_request = val;
			return this;
		}
		
		@Required
		public AIShortcut setPkgName(String val) 
		{
			this.pkg_name = val;
			return this;
		}
		
		@Required
		public AIShortcut setText(String val) 
		{
			this.text = val;
			return this;
		}
	}
	
	/**
	 * Entry in an AIMemory launcher list; only name is required, icon and launcher are optional.
	 */
	public static class AIMemoryLauncher 
	{
		private Optional<Template.Image> icon = Optional.empty();
		private Optional<Template.Launcher> launcher = Optional.empty();
		@Required
		private String name;
        
		public AIMemoryLauncher()
		{
		}
		
		public AIMemoryLauncher(String name) 
		{
			this.name = name;
		}
		
		public Optional<Template.Image> getIcon() 
		{
			return this.icon;
		}
		
		public Optional<Template.Launcher> getLauncher() 
		{
			return this.launcher;
		}
		
		@Required
		public String getName() 
		{
			return this.name;
		}
		
		public AIMemoryLauncher setIcon(Template.Image val) 
		{
			this.icon = Optional.ofNullable(val);
			return this;
		}
		
		public AIMemoryLauncher setLauncher(Template.Launcher val) 
		{
			this.launcher = Optional.ofNullable(val);
			return this;
		}
		
		@Required
		public AIMemoryLauncher setName(String val) 
		{
			this.name = val;
			return this;
		}
	}
	
	/**
	 * Sent as the instruction named AIMemory in the Template namespace. title and content are
	 * required; launchers and skill_icon may stay empty.
	 */
	@NamespaceName(name = "AIMemory", namespace = "Template")
	public static class AIMemory implements InstructionPayload
	{
		/**
		 * The list is held as passed, not copied, so later changes by the caller show through
		 * getLaunchers(). An empty list is kept as present-but-empty, unlike null, which leaves
		 * the field absent.
		 */
		private Optional<List<Template.AIMemoryLauncher>> launchers = Optional.empty();
		private Optional<Template.Image> skill_icon = Optional.empty();
		@Required
		private Template.Title title;
		@Required
		private String content;
        
		public AIMemory()
		{
		}
		
		public AIMemory(Template.Title title, String content) 
		{
			this.title = title;
            this.content = content;
		}
		
		@Required
		public String getContent() 
		{
			return this.content;
		}
		
		public Optional<List<Template.AIMemoryLauncher>> getLaunchers() 
		{
			return this.launchers;
		}
		
		public Optional<Template.Image> getSkillIcon() 
		{
			return this.skill_icon;
		}
		
		@Required
		public Template.Title getTitle() 
		{
			return this.title;
		}
		
		@Required
		public AIMemory setContent(String val) 
		{
			this.content = val;
			return this;
		}
		
		public AIMemory setLaunchers(List<Template.AIMemoryLauncher> val) 
		{
			this.launchers = Optional.ofNullable(val);
			return this;
		}
		
		public AIMemory setSkillIcon(Template.Image val) 
		{
			this.skill_icon = Optional.ofNullable(val);
			return this;
		}
		
		@Required
		public AIMemory setTitle(Template.Title val) 
		{
			this.title = val;
			return this;
		}
	}
	
	/**
	 * One line of an input function guide: required text plus an optional icon.
	 */
	public static class AIInputFunctionGuideItem 
	{
		private Optional<Template.Image> icon = Optional.empty();
		@Required
		private String text;
        
		public AIInputFunctionGuideItem()
		{
		}
		
		public AIInputFunctionGuideItem(String text) 
		{
			this.text = text;
		}
		
		public Optional<Template.Image> getIcon() 
		{
			return this.icon;
		}
		
		@Required
		public String getText() 
		{
			return this.text;
		}
		
		public AIInputFunctionGuideItem setIcon(Template.Image val) 
		{
			this.icon = Optional.ofNullable(val);
			return this;
		}
		
		@Required
		public AIInputFunctionGuideItem setText(String val) 
		{
			this.text = val;
			return this;
		}
	}
	
	/**
	 * Sent as the instruction named AIInputFunctionGuide in the Template namespace. desc and items
	 * are required; enableItems and functionGuideLocation are optional, and an absent location is
	 * distinct from UNKNOWN.
	 */
	@NamespaceName(name = "AIInputFunctionGuide", namespace = "Template")
	public static class AIInputFunctionGuide implements InstructionPayload
	{
		/**
		 * Field names here are camelCase, unlike the snake_case fields elsewhere in this class;
		 * any name-based mapping sees them as written.
		 */
		private Optional<List<Template.AIInputEnableGuideItem>> enableItems = Optional.empty();
		private Optional<Template.InputFunctionGuideLocation> functionGuideLocation = Optional.empty();
		@Required
		private String desc;
		@Required
		private List<Template.AIInputFunctionGuideItem> items;
        
		public AIInputFunctionGuide()
		{
		}
		
		public AIInputFunctionGuide(String desc, List<Template.AIInputFunctionGuideItem> items) 
		{
			this.desc = desc;
            this.items = items;
		}
		
		@Required
		public String getDesc() 
		{
			return this.desc;
		}
		
		public Optional<List<Template.AIInputEnableGuideItem>> getEnableItems() 
		{
			return this.enableItems;
		}
		
		public Optional<Template.InputFunctionGuideLocation> getFunctionGuideLocation() 
		{
			return this.functionGuideLocation;
		}
		
		@Required
		public List<Template.AIInputFunctionGuideItem> getItems() 
		{
			return this.items;
		}
		
		@Required
		public AIInputFunctionGuide setDesc(String val) 
		{
			this.desc = val;
			return this;
		}
		
		public AIInputFunctionGuide setEnableItems(List<Template.AIInputEnableGuideItem> val) 
		{
			this.enableItems = Optional.ofNullable(val);
			return this;
		}
		
		public AIInputFunctionGuide setFunctionGuideLocation(Template.InputFunctionGuideLocation val) 
		{
			this.functionGuideLocation = Optional.ofNullable(val);
			return this;
		}
		
		@Required
		public AIInputFunctionGuide setItems(List<Template.AIInputFunctionGuideItem> val) 
		{
			this.items = val;
			return this;
		}
	}
	
	/**
	 * Group of guide items with a required name and collapse flag. collapse is a primitive
	 * boolean, so it defaults to false rather than being unset when never assigned.
	 */
	public static class AIInputEnableGuideItem 
	{
		private Optional<List<Template.AIInputFunctionGuideItem>> items = Optional.empty();
		private Optional<Template.Image> icon = Optional.empty();
		@Required
		private String name;
		@Required
		private boolean collapse;
        
		public AIInputEnableGuideItem()
		{
		}
		
		public AIInputEnableGuideItem(String name, boolean collapse) 
		{
			this.name = name;
            this.collapse = collapse;
		}
		
		public Optional<Template.Image> getIcon() 
		{
			return this.icon;
		}
		
		public Optional<List<Template.AIInputFunctionGuideItem>> getItems() 
		{
			return this.items;
		}
		
		@Required
		public String getName() 
		{
			return this.name;
		}
		
		@Required
		public boolean isCollapse() 
		{
			return this.collapse;
		}
		
		@Required
		public AIInputEnableGuideItem setCollapse(boolean val) 
		{
			this.collapse = val;
			return this;
		}
		
		public AIInputEnableGuideItem setIcon(Template.Image val) 
		{
			this.icon = Optional.ofNullable(val);
			return this;
		}
		
		public AIInputEnableGuideItem setItems(List<Template.AIInputFunctionGuideItem> val) 
		{
			this.items = Optional.ofNullable(val);
			return this;
		}
		
		@Required
		public AIInputEnableGuideItem setName(String val) 
		{
			this.name = val;
			return this;
		}
	}
	
	/**
	 * Ids run contiguously from 0 to 26 after UNKNOWN (-1). Add new categories with a new id
	 * instead of renumbering, since getId() values may already be stored or sent.
	 */
	public enum SmartHotelCategory 
	{
		@JsonEnumDefaultValue
		UNKNOWN(-1),
		SUMMARY(0),
		WIFI(1),
		RESTAURANT(2),
		BREAKFAST(3),
		LOBBYBAR(4),
		GYM(5),
		COSMETIC(6),
		SHOPPING(7),
		ATM(8),
		BUSINESS(9),
		MEETING(10),
		PARKING(11),
		STADIUM(12),
		CHILDCARE(13),
		GARDEN(14),
		AROUND(15),
		POOL(16),
		WASH_HOUSE(17),
		CARDS_ROOM(18),
		FRONT_PHONE(19),
		CHECKOUT_TIME(20),
		COMPLAINT_PHONE(21),
		UMBRELLA_BORROW(22),
		TAKEOUT_COLLECT(23),
		DELIVERY_COLLECT(24),
		LEFT_LUGGAGE(25),
		LOCATION(26),
		;
        private int id;
 
       	private SmartHotelCategory(int id) 
 	    {
  	        this.id = id;
   	    }
   	    
   		public int getId()
   		{
   			return id;
   		}
	}

    public enum AlbumType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),//未知
        NORMAL(0),//普通相册
        SHARE(1),//共享相册
        ;

        public int getId() {
            return id;
        }

        private int id;

        AlbumType(int id) {
            this.id = id;
        }
    }

    public enum GeneralUIType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),//未知
        COMPOSITION(0),
        LOGIN_GUIDE(1),//登录引导
        ;

        public int getId() {
            return id;
        }

        private int id;

        GeneralUIType(int id) {
            this.id = id;
        }
    }

    @NamespaceName(name = "AIGenerate", namespace = "Template")
    public static class AIGenerate implements InstructionPayload {
        private String id;

        public AIGenerate() {
        }

        public AIGenerate(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
