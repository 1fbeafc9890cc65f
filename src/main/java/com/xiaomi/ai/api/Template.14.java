package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class Template {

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
}
