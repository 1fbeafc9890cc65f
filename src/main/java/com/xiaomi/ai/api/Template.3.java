package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class Template {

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
     * Background settings for a Toast. dark_mode is a primitive, so it is false until it is set.
     */
    public static class CustomBackground {
        private Optional<BackgroundColor> background_color = Optional.empty();

        @Required
        private boolean dark_mode;

        /**
         * dark_mode starts false and background_color starts empty.
         */
        public CustomBackground() {
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        /**
         * A null argument makes background_color empty again rather than storing null.
         */
        public CustomBackground setBackgroundColor(BackgroundColor value) {
            this.background_color = Optional.ofNullable(value);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean value) {
            this.dark_mode = value;
            return this;
        }

        /**
         * Fills the required flag. background_color stays empty.
         */
        public CustomBackground(boolean dark_mode) {
            this.dark_mode = dark_mode;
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

    /**
     * Title pair. Both main_title and sub_title are required, and launcher is optional.
     */
    public static class Title {
        private Optional<Launcher> launcher = Optional.empty();

        @Required
        private String main_title;

        @Required
        private String sub_title;

        public Title() {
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

        public Title setLauncher(Launcher value) {
            this.launcher = Optional.ofNullable(value);
            return this;
        }

        @Required
        public Title setMainTitle(String value) {
            this.main_title = value;
            return this;
        }

        @Required
        public Title setSubTitle(String value) {
            this.sub_title = value;
            return this;
        }

        /**
         * Fills both required titles. launcher stays empty.
         */
        public Title(String main_title, String sub_title) {
            this.main_title = main_title;
            this.sub_title = sub_title;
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

}
