package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

// Nested payload and info types for titles, events, knowledge, keyboard, image and launcher content.
public class Template {
    // 主标题 & 副标题
    public static class Title {

        /**
         * The no-argument constructor leaves both required titles null. They must be set before
         * the object is used, because neither setter nor getter checks for null.
         */
        public Title() {
        }

        public Title(
           String main_title,
           String sub_title
        ) {
          this.main_title = main_title;
          this.sub_title = sub_title;
        }

        /**
         * 跳转
         */
        private Optional<Launcher> launcher = Optional.empty();

        /**
         * 主标题
         */
        private @Required String main_title;

        /**
         * 副标题
         */
        private @Required String sub_title;

        /**
         * This returns the wrapper itself, never null. The wrapper starts empty and is replaced
         * only by setLauncher.
         */
        public Optional<Launcher> getLauncher() { return launcher; }

        /**
         * 主标题
         */
        public @Required String getMainTitle() { return main_title; }

        /**
         * 副标题
         */
        public @Required String getSubTitle() { return sub_title; }

        public Title setLauncher(Launcher value) {
          // Null is wrapped with ofNullable instead of being stored raw. This differs from
          // setMainTitle and setSubTitle, which store whatever they receive.
          this.launcher = Optional.ofNullable(value);
          return this;
        }

        /**
         * 主标题
         */
        public @Required Title setMainTitle(String value) {
          // The @Required mark does not stop null here. The value is assigned directly, and every
          // setter returns this so calls can be chained.
          this.main_title = value;
          return this;
        }

        /**
         * 副标题
         */
        public @Required Title setSubTitle(String value) {
          this.sub_title = value;
          return this;
        }
    }


    // 跳转事件
    public static class EventRequestInfo {

        /**
         * The required namespace and name stay null after this constructor until their setters
         * run.
         */
        public EventRequestInfo() {
        }

        /**
         * The order is namespace first, then name. Both parameters are Strings, so swapping the
         * arguments compiles but stores each value in the wrong field.
         */
        public EventRequestInfo(
           String namespace,
           String name
        ) {
          this.namespace = namespace;
          this.name = name;
        }

        /**
         * file id
         */
        private Optional<String> file_id = Optional.empty();

        /**
         * id
         */
        private Optional<String> id = Optional.empty();

        /**
         * name
         */
        private @Required String name;

        /**
         * Namespace 名称
         */
        private @Required String namespace;

        public Optional<String> getFileId() { return file_id; }

        public Optional<String> getId() { return id; }

        /**
         * name
         */
        public @Required String getName() { return name; }

        /**
         * Namespace 名称
         */
        public @Required String getNamespace() { return namespace; }

        public EventRequestInfo setFileId(String value) {
          // A null file id is wrapped with ofNullable, the same way as setId below. The two
          // optional fields behave the same on null.
          this.file_id = Optional.ofNullable(value);
          return this;
        }

        public EventRequestInfo setId(String value) {
          this.id = Optional.ofNullable(value);
          return this;
        }

        /**
         * name
         */
        public @Required EventRequestInfo setName(String value) {
          this.name = value;
          return this;
        }

        /**
         * Namespace 名称
         */
        public @Required EventRequestInfo setNamespace(String value) {
          // This is stored directly with no check, so a null namespace is kept as null rather than
          // becoming empty.
          this.namespace = value;
          return this;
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



    // 图片资源
    public static class ImageGalleryItem {

        public ImageGalleryItem() {
        }

        /**
         * The required image is stored as given. The price stays an empty wrapper until set.
         */
        public ImageGalleryItem(
           Image img
        ) {
          this.img = img;
        }

        /**
         * 图片
         */
        private @Required Image img;

        /**
         * 价格
         */
        private Optional<String> price = Optional.empty();

        /**
         * 图片
         */
        public @Required Image getImg() { return img; }

        /**
         * 价格
         */
        public Optional<String> getPrice() { return price; }

        /**
         * 图片
         */
        public @Required ImageGalleryItem setImg(Image value) {
          // The value is assigned raw, so null leaves the required image missing.
          this.img = value;
          return this;
        }

        /**
         * 价格
         */
        public ImageGalleryItem setPrice(String value) {
          // The price is kept as free text, and no number format is checked.
          this.price = Optional.ofNullable(value);
          return this;
        }
    }

}
