package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class Template {
    /**
     * A main and sub title pair that other templates reuse, for example TTSTextItem, TableTitle,
     * SwitchPanel and SwitchItem.
     */
    public static class Title {
        private Optional<Launcher> launcher = Optional.empty();
        @Required
        private String main_title;
        @Required
        private String sub_title;

        public Title() {
        }

        public Title(String main_title, String sub_title) {
            this.main_title = main_title;
            this.sub_title = sub_title;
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
         * A null launcher stores Optional.empty(), so this setter can also clear a launcher set
         * earlier.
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

    /**
     * 背景定制
     */
    public static class CustomBackground {
        /**
         * 是否为暗黑模式
         */
        @Required// 必填字段
        private boolean dark_mode;
        /**
         * 平台背景色-可选
         */
        private Optional<BackgroundColor> background_color;

        /**
         * dark_mode is a primitive boolean and defaults to false, so a missing value cannot be
         * told apart from an explicit false.
         */
        public CustomBackground() {
            background_color = Optional.empty();
        }

        public CustomBackground(boolean dark_mode) {
            background_color = Optional.empty();
            this.dark_mode = dark_mode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return this.background_color;
        }

        @Required
        public boolean isDarkMode() {
            return this.dark_mode;
        }

        /**
         * 平台背景色-可选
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

}
