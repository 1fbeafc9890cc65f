package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

public class Template {

    /**
     * Heading shown on cards: a required main and sub title plus an optional launcher.
     */
    public static class Title {
        private Optional<Launcher> launcher;

        @Required
        private String main_title;

        @Required
        private String sub_title;

        /**
         * Required titles start null; setters or deserialization must fill them before the object
         * is complete.
         */
        public Title() {
            launcher = Optional.empty();
            main_title = null;
            sub_title = null;
        }

        public Title(String main_title, String sub_title) {
            launcher = Optional.empty();
            this.main_title = main_title;
            this.sub_title = sub_title;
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

        /**
         * A null launcher leaves the title without one.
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
     * Win probabilities or odds for a match; only home_win and away_win are required, draw stays
     * empty unless set.
     */
    public static class PredictRate {
        private Optional<Double> draw;

        @Required
        private double home_win;

        @Required
        private double away_win;

        /**
         * Both required rates start at 0 rather than null because they are primitives, so an unset
         * PredictRate cannot be told apart from one explicitly set to zero.
         */
        public PredictRate() {
            draw = Optional.empty();
            home_win = 0;
            away_win = 0;
        }

        /**
         * Overload taking a primitive: a plain double argument binds here rather than to
         * setDraw(Double), so a draw of 0.0 is stored as present, not empty.
         */
        @Deprecated
        public PredictRate setDraw(double draw) {
            // Autoboxes the primitive, so draw is always present after this call and can never be
            // cleared through this overload; setDraw(Double) with null is the only way back to
            // empty.
            this.draw = Optional.ofNullable(draw);
            return this;
        }

        public PredictRate(double home_win, double away_win) {
            draw = Optional.empty();
            this.home_win = home_win;
            this.away_win = away_win;
        }

        /**
         * Passing null clears draw to empty instead of storing a null inside the Optional.
         */
        public PredictRate setDraw(Double draw) {
            this.draw = Optional.ofNullable(draw);
            return this;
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
        public PredictRate setAwayWin(double away_win) {
            this.away_win = away_win;
            return this;
        }

        @Required
        public PredictRate setHomeWin(double home_win) {
            this.home_win = home_win;
            return this;
        }
    }

    /**
     * Link to further content; both the title and the launcher are required and neither is wrapped
     * in Optional.
     */
    public static class MoreLink {
        @Required
        private Title title;

        @Required
        private Launcher launcher;

        public MoreLink() {
            title = null;
            launcher = null;
        }

        public MoreLink(Title title, Launcher launcher) {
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
        public MoreLink setLauncher(Launcher launcher) {
            this.launcher = launcher;
            return this;
        }

        @Required
        public MoreLink setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Background styling; dark_mode is a required primitive, so it defaults to false when not set.
     */
    public static class CustomBackground {
        private Optional<BackgroundColor> background_color;

        @Required
        private boolean dark_mode;

        public CustomBackground() {
            background_color = Optional.empty();
            dark_mode = false;
        }

        public CustomBackground(boolean dark_mode) {
            background_color = Optional.empty();
            this.dark_mode = dark_mode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        /**
         * Null clears the colour to empty.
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
     * Local target: a required name and an optional identifier.
     */
    public static class LocalTarget {
        private Optional<String> identifier;

        @Required
        private String name;

        public LocalTarget() {
            identifier = Optional.empty();
            name = null;
        }

        public LocalTarget(String name) {
            identifier = Optional.empty();
            this.name = name;
        }

        public Optional<String> getIdentifier() {
            return identifier;
        }

        @Required
        public String getName() {
            return name;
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
}
