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
     * Card heading. Both titles are required, and the launcher is optional. Setters return this so
     * calls can be chained.
     */
    public static class Title {
        @Required
        private String main_title;

        @Required
        public Title setMainTitle(String main_title) {
            this.main_title = main_title;
            return this;
        }

        @Required
        public String getMainTitle() {
            return main_title;
        }

        @Required
        private String sub_title;

        @Required
        public Title setSubTitle(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }

        @Required
        public String getSubTitle() {
            return sub_title;
        }

        /**
         * Optional fields start as Optional.empty(), so a getter never returns null unless the
         * setter has stored one.
         */
        private Optional<Launcher> launcher = Optional.empty();

        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * The no-arg constructor leaves both required titles null. Callers must set them before
         * the object is sent.
         */
        public Title() {
        }

        public Title(String main_title, String sub_title) {
            this.main_title = main_title;
            this.sub_title = sub_title;
        }
    }

    /**
     * Synonym card with optional translation and synonym-word lists. The lists are stored by
     * reference, not copied.
     */
    public static class SynonymCardV2 {
        private Optional<List<MachineTranslation>> translations = Optional.empty();

        public SynonymCardV2 setTranslations(List<MachineTranslation> translations) {
            this.translations = Optional.ofNullable(translations);
            return this;
        }

        public Optional<List<MachineTranslation>> getTranslations() {
            return translations;
        }

        private Optional<List<String>> synonym_words = Optional.empty();

        public SynonymCardV2 setSynonymWords(List<String> synonym_words) {
            this.synonym_words = Optional.ofNullable(synonym_words);
            return this;
        }

        public Optional<List<String>> getSynonymWords() {
            return synonym_words;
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

    /**
     * Error shown to the user. The description is required, and the audio URL is optional.
     */
    public static class ErrorDetail {
        private Optional<String> audio_url = Optional.empty();

        public ErrorDetail setAudioUrl(String audio_url) {
            this.audio_url = Optional.ofNullable(audio_url);
            return this;
        }

        public Optional<String> getAudioUrl() {
            return audio_url;
        }

        @Required
        private String description;

        @Required
        public ErrorDetail setDescription(String description) {
            this.description = description;
            return this;
        }

        @Required
        public String getDescription() {
            return description;
        }

        public ErrorDetail() {
        }

        public ErrorDetail(String description) {
            this.description = description;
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
     * Controls how long a card stays on screen, or which event dismisses it.
     */
    public static class DisplayControl {
        private Optional<Integer> duration = Optional.empty();

        @Deprecated
        public DisplayControl setDuration(int duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public DisplayControl setDuration(Integer duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public Optional<Integer> getDuration() {
            return duration;
        }

        private Optional<DisplayControlType> type = Optional.empty();

        public DisplayControl setType(DisplayControlType type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        public Optional<DisplayControlType> getType() {
            return type;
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
     * Background options. The colour is optional, while dark_mode is a required primitive.
     */
    public static class CustomBackground {
        private Optional<BackgroundColor> background_color = Optional.empty();

        public CustomBackground setBackgroundColor(BackgroundColor background_color) {
            this.background_color = Optional.ofNullable(background_color);
            return this;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        @Required
        private boolean dark_mode;

        @Required
        public CustomBackground setDarkMode(boolean dark_mode) {
            this.dark_mode = dark_mode;
            return this;
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        public CustomBackground() {
        }

        public CustomBackground(boolean dark_mode) {
            this.dark_mode = dark_mode;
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

}
