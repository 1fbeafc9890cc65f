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

    /**
     * Styled text unit. Only text is required; color, bg_color and html are optional overrides,
     * and their setters pass the argument through Optional.ofNullable.
     */
    public static class RichText {
        private Optional<String> color = Optional.empty();
        private Optional<String> bg_color = Optional.empty();
        private Optional<String> html = Optional.empty();

        @Required
        private String text;

        public RichText() {
        }

        /**
         * Sets only the required text; the optional styling stays empty.
         */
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

        /**
         * Stores the argument as given, including null; there is no Optional wrapper on required
         * fields.
         */
        @Required
        public RichText setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * Extra query, display text and speech text attached to an H5Page. All three are optional and
     * independent of each other.
     */
    public static class H5PageExtraData {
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

        public H5PageExtraData setQuery(String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }

        public H5PageExtraData setText(String text) {
            this.text = Optional.ofNullable(text);
            return this;
        }

        public H5PageExtraData setToSpeak(String to_speak) {
            this.to_speak = Optional.ofNullable(to_speak);
            return this;
        }
    }

    /**
     * Error prompt for an H5Page. The description is required and the audio URL is optional.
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
            return audio_url;
        }

        @Required
        public String getDescription() {
            return description;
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
     * dark_mode is a primitive, so a CustomBackground built with the no-argument constructor
     * reports false until it is set.
     */
    public static class CustomBackground {
        private Optional<BackgroundColor> background_color = Optional.empty();

        @Required
        private boolean dark_mode;

        public CustomBackground() {
        }

        public CustomBackground(boolean dark_mode) {
            this.dark_mode = dark_mode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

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
     * Key/value pair shown in General.abstracts. Both k and v are required; entity is deprecated
     * but is still stored and returned.
     */
    public static class AbstractItem {
        @Deprecated
        private Optional<String> entity = Optional.empty();

        @Required
        private String k;

        @Required
        private String v;

        public AbstractItem() {
        }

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

}
