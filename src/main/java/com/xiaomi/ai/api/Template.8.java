package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class Template {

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

    public static class Title {
        /**
         * Required title strings are plain fields and not Optionals. Null is accepted and stored
         * as is.
         */
        @Required
        private String main_title;
        @Required
        private String sub_title;
        /**
         * Optional launcher starts empty and is replaced through ofNullable in setLauncher.
         */
        private Optional<Launcher> launcher = Optional.empty();

        public Title() {
        }

        /**
         * Fills both required fields. launcher stays empty.
         */
        public Title(String mainTitle, String subTitle) {
            this.main_title = mainTitle;
            this.sub_title = subTitle;
        }

        @Required
        public String getMainTitle() {
            return main_title;
        }

        @Required
        public String getSubTitle() {
            return sub_title;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * Setters return this so calls can be chained. No null check is done.
         */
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

        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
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

    public static class CustomBackground {
        /**
         * Primitive boolean: an instance from the no-arg constructor reports false, the same as an
         * explicit false.
         */
        @Required
        private boolean dark_mode;
        /**
         * Empty unless setBackgroundColor is called with a value.
         */
        private Optional<BackgroundColor> background_color = Optional.empty();

        public CustomBackground() {
        }

        public CustomBackground(boolean darkMode) {
            this.dark_mode = darkMode;
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        @Required
        public CustomBackground setDarkMode(boolean darkMode) {
            this.dark_mode = darkMode;
            return this;
        }

        public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
            this.background_color = Optional.ofNullable(backgroundColor);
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
}
