package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

/**
 * Holder for the Template namespace payloads and the value types they nest. Required members are
 * plain fields that start null (or false for booleans) until set, while optional members are
 * Optional values that start empty and are never null.
 */
public class Template {
    public static class ClickAlbum {
        /**
         * Optional members default to empty so getters never return null; setters turn a null
         * argument into empty.
         */
        private Optional<Launcher> launcher = Optional.empty();
        @Required private List<Image> images;

        public ClickAlbum() {}

        public ClickAlbum(List<Image> images) {
            this.images = images;
        }

        /**
         * image array
         */
        @Required
        public List<Image> getImages() {
            return images;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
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

    public static class AbstractItem {
        /**
         * key of key-value data
         */
        @Required private String k;
        /**
         * value corresponding to k
         */
        @Required private String v;
        /**
         * Kept only for older payloads; new data belongs in k and v.
         */
        @Deprecated private Optional<String> entity = Optional.empty();

        public AbstractItem() {}

        public AbstractItem(String k, String v) {
            this.k = k;
            this.v = v;
        }

        @Deprecated
        public Optional<String> getEntity() {
            return entity;
        }

        @Required
        public String getK() {
            return k;
        }

        @Required
        public String getV() {
            return v;
        }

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

    public static class Title {
        /**
         * The field names use snake_case while the accessors use camelCase; any mapping between
         * the two depends on the serializer settings, not on this class.
         */
        @Required private String main_title;
        @Required private String sub_title;

        private Optional<Launcher> launcher = Optional.empty();

        public Title() {}

        public Title(String mainTitle, String subTitle) {
            this.main_title = mainTitle;
            this.sub_title = subTitle;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public String getMainTitle() {
            return main_title;
        }

        @Required
        public String getSubTitle() {
            return sub_title;
        }

        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Title setMainTitle(String mainTitle) {
            this.main_title = mainTitle;
            return this;
        }

        @Required
        public Title setSubTitle(String subTitle) {
            this.sub_title = subTitle;
            return this;
        }
    }

    public static class TTSTextItem {
        @Required private Title title;
        @Required private String text;

        public TTSTextItem() {}

        public TTSTextItem(Title title, String text) {
            this.title = title;
            this.text = text;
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

    public static class CustomBackground {
        /**
         * Empty means no colour override; dark_mode has no such absent state and reads false until
         * it is set.
         */
        private Optional<BackgroundColor> background_color = Optional.empty();
        @Required private boolean dark_mode;

        public CustomBackground() {}

        public CustomBackground(boolean isDarkMode) {
            this.dark_mode = isDarkMode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
            this.background_color = Optional.ofNullable(backgroundColor);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean darkMode) {
            this.dark_mode = darkMode;
            return this;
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

    public static class Pronunciation {

        @Required private List<String> text;

        private Optional<String> url = Optional.empty();

        public Pronunciation() {}

        public Pronunciation(List<String> text) {
            this.text = text;
        }

        @Required
        public List<String> getText() {
            return text;
        }

        public Optional<String> getUrl() {
            return url;
        }

        @Required
        public Pronunciation setText(List<String> text) {
            this.text = text;
            return this;
        }

        public Pronunciation setUrl(String url) {
            this.url = Optional.ofNullable(url);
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


}
