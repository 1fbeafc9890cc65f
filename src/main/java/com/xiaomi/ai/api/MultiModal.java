/*
 * Defines the message model for the MultiModal namespace as static nested classes and enums.
 * Payload classes carry a @NamespaceName whose namespace is "MultiModal" and implement
 * EventPayload, InstructionPayload or ContextPayload. Plain value classes such as VisionImage,
 * ImageInfo, OCR or ResourceInfo appear inside them as single fields or lists. Optional fields
 * start as Optional.empty(), and every setter returns this, so a payload is built by chaining
 * calls on one instance. Required fields are plain fields filled through a constructor or setter.
 * Each enum pairs its constants with an int id and marks its first constant as the Jackson
 * default.
 */
package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;
import java.util.Map;

/**
 * Acts only as a container: it declares no fields or methods of its own, and every member is a
 * static nested class or an enum. Nested types can therefore be created without any MultiModal
 * instance, for example new MultiModal.UITips(MultiModal.UIState.SHOW_WINDOW). Types from sibling
 * classes such as Settings, Agent, Application, Common and AutoController are referenced by simple
 * name because they share this package.
 */
public class MultiModal {

    /**
     * Voice settings held in MediaStreamStarted.voice_config. It bundles an ASR config and a TTS
     * config taken from Settings with an async-audio flag. All three start as Optional.empty(),
     * and the class has only the implicit no-argument constructor, so a bare instance carries no
     * settings until its setters run.
     */
    public static class VoiceModalConfig {
        private Optional<Settings.AsrConfig> asr = Optional.empty();
        private Optional<Settings.TtsConfig> tts = Optional.empty();
        /**
         * Tri-state Boolean wrapped in Optional: it starts empty and, once set, holds true or
         * false. Callers reading it through isAsyncTtsAudio() must unwrap the Optional before
         * using it in a condition.
         */
        private Optional<Boolean> is_async_tts_audio = Optional.empty();

        /**
         * Boxed overload. A call with a Boolean variable binds here, and so does a null literal,
         * because null can never convert to primitive boolean and so cannot reach the other
         * overload.
         */
        public VoiceModalConfig setIsAsyncTtsAudio(final Boolean value) {
            this.is_async_tts_audio = Optional.ofNullable(value);
            return this;
        }

        /**
         * Primitive overload kept beside the boxed one and marked deprecated. A call with a
         * literal such as setIsAsyncTtsAudio(true) binds here, because Java prefers an exact
         * primitive match before it considers boxing. The autoboxed argument handed to ofNullable
         * is never null.
         */
        @Deprecated
        public VoiceModalConfig setIsAsyncTtsAudio(final boolean value) {
            this.is_async_tts_audio = Optional.ofNullable(value);
            return this;
        }

        public Optional<Settings.AsrConfig> getAsr() {
            return this.asr;
        }

        public Optional<Settings.TtsConfig> getTts() {
            return this.tts;
        }

        /**
         * Named with the is prefix because the wrapped type is Boolean, yet it returns
         * Optional<Boolean>, not boolean. It hands back the field's Optional object itself.
         */
        public Optional<Boolean> isAsyncTtsAudio() {
            return this.is_async_tts_audio;
        }

        /**
         * Stores an ASR config taken from the Settings class; this class does not check it against
         * the TTS config set by setTts.
         */
        public VoiceModalConfig setAsr(final Settings.AsrConfig asr) {
            this.asr = Optional.ofNullable(asr);
            return this;
        }

        public VoiceModalConfig setTts(final Settings.TtsConfig tts) {
            this.tts = Optional.ofNullable(tts);
            return this;
        }
    }

    /**
     * Empty event payload: it declares no fields or methods, so its type and its annotation name
     * are all it carries. VisionRecognizeFinished has the same empty shape.
     */
    @NamespaceName(name = "VisionRecognizeStarted", namespace = "MultiModal")
    public static class VisionRecognizeStarted implements EventPayload {
    }

    /**
     * Event payload for a single recognition result. type is the only required field. The three
     * optional parts (face list, gesture, image list) are independent of it: nothing ties type
     * GESTURE to gesture_param being set, and nothing stops all three being set at once.
     */
    @NamespaceName(name = "VisionRecognizeResult", namespace = "MultiModal")
    public static class VisionRecognizeResult implements EventPayload {
        /**
         * List of faces, named face_param here but faces in VisionRecognizeAggregateResult, so
         * code handling both result types must use each class's own accessor.
         */
        private Optional<List<FaceParam>> face_param = Optional.empty();

        private Optional<GestureParam> gesture_param = Optional.empty();

        private Optional<List<VisionImage>> images = Optional.empty();

        /**
         * Plain enum field, not wrapped in Optional. The no-argument constructor leaves it null.
         * Only the one-argument constructor or setType give it a value.
         */
        @Required
        private VisionRecognizeType type;

        /**
         * Leaves type null and the three optional parts at Optional.empty(); setType must run
         * before the required field holds a value.
         */
        public VisionRecognizeResult() {
        }

        /**
         * Fills the required field in one step, for example new
         * VisionRecognizeResult(VisionRecognizeType.FACE), whose getType().getId() is 0.
         */
        public VisionRecognizeResult(VisionRecognizeType type) {
            this.type = type;
        }

        public Optional<List<FaceParam>> getFaceParam() {
            return this.face_param;
        }

        public Optional<GestureParam> getGestureParam() {
            return this.gesture_param;
        }

        public Optional<List<VisionImage>> getImages() {
            return this.images;
        }

        /**
         * Returns the raw field. It can return null when the instance came from the no-argument
         * constructor and setType was never called.
         */
        @Required
        public VisionRecognizeType getType() {
            return this.type;
        }

        public VisionRecognizeResult setFaceParam(final List<FaceParam> face_param) {
            this.face_param = Optional.ofNullable(face_param);
            return this;
        }

        public VisionRecognizeResult setGestureParam(final GestureParam gesture_param) {
            this.gesture_param = Optional.ofNullable(gesture_param);
            return this;
        }

        public VisionRecognizeResult setImages(final List<VisionImage> images) {
            this.images = Optional.ofNullable(images);
            return this;
        }

        /**
         * Unlike the optional setters it stores the argument as given, so passing null leaves type
         * null and getType returns null.
         */
        @Required
        public VisionRecognizeResult setType(final VisionRecognizeType type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Empty event payload like VisionRecognizeStarted; only its type and annotation name
     * distinguish it.
     */
    @NamespaceName(name = "VisionRecognizeFinished", namespace = "MultiModal")
    public static class VisionRecognizeFinished implements EventPayload {
    }

    /**
     * Event payload gathering faces, gesture, human detection and images in one message. Unlike
     * VisionRecognizeResult it has no required type field, so all four parts are optional and any
     * combination, including none at all, can be built. It has only the implicit no-argument
     * constructor.
     */
    @NamespaceName(name = "VisionRecognizeAggregateResult", namespace = "MultiModal")
    public static class VisionRecognizeAggregateResult implements EventPayload {
        private Optional<List<FaceParam>> faces = Optional.empty();

        private Optional<GestureParam> gesture = Optional.empty();

        /**
         * Holds a HumanDetectionParam, whose single boolean defaults to false. A value built with
         * new HumanDetectionParam() and placed here therefore reads as human_detected == false.
         */
        private Optional<HumanDetectionParam> human_detection = Optional.empty();

        private Optional<List<VisionImage>> images = Optional.empty();

        public Optional<List<FaceParam>> getFaces() {
            return this.faces;
        }

        public Optional<GestureParam> getGesture() {
            return this.gesture;
        }

        public Optional<HumanDetectionParam> getHumanDetection() {
            return this.human_detection;
        }

        public Optional<List<VisionImage>> getImages() {
            return this.images;
        }

        public VisionRecognizeAggregateResult setFaces(final List<FaceParam> faces) {
            this.faces = Optional.ofNullable(faces);
            return this;
        }

        public VisionRecognizeAggregateResult setGesture(final GestureParam gesture) {
            this.gesture = Optional.ofNullable(gesture);
            return this;
        }

        public VisionRecognizeAggregateResult setHumanDetection(final HumanDetectionParam human_detection) {
            this.human_detection = Optional.ofNullable(human_detection);
            return this;
        }

        public VisionRecognizeAggregateResult setImages(final List<VisionImage> images) {
            this.images = Optional.ofNullable(images);
            return this;
        }
    }

    /**
     * One image description. file_id, width and height are required plain fields; format and
     * image_source start as Optional.empty(). format is a free String, not the ImageFormat enum,
     * so any text is accepted.
     */
    public static class VisionImage {
        private Optional<String> format = Optional.empty();

        private Optional<VisionImageSource> image_source = Optional.empty();

        /**
         * Required String with no wrapper; null after the no-argument constructor until setFileId
         * or the three-argument constructor runs.
         */
        @Required
        private String file_id;

        /**
         * Primitive int, so the no-argument constructor leaves it 0. Neither the constructor nor
         * setWidth checks for positive values, so a 0 x 0 image passes through unchanged.
         */
        @Required
        private int width;

        @Required
        private int height;

        /**
         * Leaves file_id null and both dimensions 0.
         */
        public VisionImage() {
        }

        /**
         * Fills all three required fields at once. For example new VisionImage("f1", 1920, 1080)
         * gives getWidth() == 1920 and getHeight() == 1080, while format and image_source stay at
         * Optional.empty().
         */
        public VisionImage(String file_id, int width, int height) {
            this.file_id = file_id;
            this.width = width;
            this.height = height;
        }

        @Required
        public String getFileId() {
            return this.file_id;
        }

        public Optional<String> getFormat() {
            return this.format;
        }

        @Required
        public int getHeight() {
            return this.height;
        }

        public Optional<VisionImageSource> getImageSource() {
            return this.image_source;
        }

        @Required
        public int getWidth() {
            return this.width;
        }

        /**
         * Stores the id exactly as given, including null.
         */
        @Required
        public VisionImage setFileId(final String file_id) {
            this.file_id = file_id;
            return this;
        }

        public VisionImage setFormat(final String format) {
            this.format = Optional.ofNullable(format);
            return this;
        }

        /**
         * Accepts any int, including 0 or a negative number, and keeps it unchanged.
         */
        @Required
        public VisionImage setHeight(final int height) {
            this.height = height;
            return this;
        }

        public VisionImage setImageSource(final VisionImageSource image_source) {
            this.image_source = Optional.ofNullable(image_source);
            return this;
        }

        @Required
        public VisionImage setWidth(final int width) {
            this.width = width;
            return this;
        }
    }

    /**
     * Video stream settings held in MediaStreamStarted.video_config. codec, fps, width and height
     * all start as Optional.empty(). Each numeric field has a deprecated primitive setter and a
     * boxed one, and the deprecated group is declared first.
     */
    public static class VideoConfig {
        private Optional<MediaCodecType> codec = Optional.empty();
        private Optional<Integer> fps = Optional.empty();
        private Optional<Integer> width = Optional.empty();
        private Optional<Integer> height = Optional.empty();

        /**
         * Deprecated int overload. setFps(30) with a literal binds here, since an exact primitive
         * match wins before boxing is tried; the boxed Integer it wraps is never null.
         */
        @Deprecated
        public VideoConfig setFps(final int fps) {
            this.fps = Optional.ofNullable(fps);
            return this;
        }

        /**
         * Deprecated int overload; setHeight(720) binds here, while
         * setHeight(Integer.valueOf(720)) binds to the boxed overload below. Both wrap the same
         * value 720.
         */
        @Deprecated
        public VideoConfig setHeight(final int height) {
            this.height = Optional.ofNullable(height);
            return this;
        }

        /**
         * Deprecated int overload; a call with an int variable or literal lands here rather than
         * in setWidth(Integer).
         */
        @Deprecated
        public VideoConfig setWidth(final int width) {
            this.width = Optional.ofNullable(width);
            return this;
        }

        /**
         * Boxed overload. setFps(null) or a call with an Integer variable binds here; null is not
         * convertible to int, so it can only reach this version.
         */
        public VideoConfig setFps(final Integer fps) {
            this.fps = Optional.ofNullable(fps);
            return this;
        }

        /**
         * Boxed overload for an Integer variable or null; a primitive int argument never reaches
         * it because the int overload matches first.
         */
        public VideoConfig setHeight(final Integer height) {
            this.height = Optional.ofNullable(height);
            return this;
        }

        /**
         * Boxed overload; setWidth(null) binds here.
         */
        public VideoConfig setWidth(final Integer width) {
            this.width = Optional.ofNullable(width);
            return this;
        }

        /**
         * Codec uses MediaCodecType, whose unknown constant has id 0 rather than -1.
         */
        public Optional<MediaCodecType> getCodec() {
            return this.codec;
        }

        public Optional<Integer> getFps() {
            return this.fps;
        }

        public Optional<Integer> getHeight() {
            return this.height;
        }

        public Optional<Integer> getWidth() {
            return this.width;
        }

        /**
         * Only setter in this class with a single overload, since the codec is an enum and has no
         * primitive form.
         */
        public VideoConfig setCodec(final MediaCodecType codec) {
            this.codec = Optional.ofNullable(codec);
            return this;
        }
    }

    /**
     * Empty instruction payload: no fields or methods, so its type and annotation name carry all
     * it has.
     */
    @NamespaceName(name = "UploadRequestAck", namespace = "MultiModal")
    public static class UploadRequestAck implements InstructionPayload {
    }

    /**
     * Code-plus-text pair listed in UploadMultiModal.messages. Both fields are required plain
     * fields, so the no-argument constructor leaves code and message null.
     */
    public static class UploadMultiModalMessage {
        @Required
        private UploadMultiModalMessageCode code;

        @Required
        private String message;

        public UploadMultiModalMessage() {
        }

        /**
         * Fills both fields at once; for example (UploadMultiModalMessageCode.LOAD_IMAGE_FAIL,
         * text) stores a code whose getId() is 1.
         */
        public UploadMultiModalMessage(UploadMultiModalMessageCode code, String message) {
            this.code = code;
            this.message = message;
        }

        @Required
        public UploadMultiModalMessageCode getCode() {
            return this.code;
        }

        @Required
        public String getMessage() {
            return this.message;
        }

        /**
         * Stores the code as given; null is accepted.
         */
        @Required
        public UploadMultiModalMessage setCode(final UploadMultiModalMessageCode code) {
            this.code = code;
            return this;
        }

        @Required
        public UploadMultiModalMessage setMessage(final String message) {
            this.message = message;
            return this;
        }
    }

    /**
     * Instruction payload with one required field, scene, and seventeen optional ones that start
     * as Optional.empty(). Eight of the optional fields (delay_time, index and six Boolean flags)
     * each have a deprecated primitive setter and a boxed one. The two kinds are declared in mixed
     * order around the two constructors.
     */
    @NamespaceName(name = "UploadMultiModal", namespace = "MultiModal")
    public static class UploadMultiModal implements InstructionPayload {
        /**
         * Field spelled with a capital I, unlike its siblings; its accessors are
         * getRequestCarIdentify and setRequestCarIdentify. Anything keyed on the field name must
         * use this exact spelling.
         */
        private Optional<RequestCarIdentify> request_car_Identify = Optional.empty();

        /**
         * List of code-plus-text messages; nothing bounds its size or rejects repeated codes.
         */
        private Optional<List<UploadMultiModalMessage>> messages = Optional.empty();

        private Optional<RequestRobotIdentify> request_robot_identify = Optional.empty();

        /**
         * Integer index; the deprecated setIndex(int) and the boxed setIndex(Integer) both write
         * here.
         */
        private Optional<Integer> index = Optional.empty();

        private Optional<ResourceType> resource_type = Optional.empty();

        private Optional<Boolean> store_record = Optional.empty();

        private Optional<Boolean> skip_ocr = Optional.empty();

        private Optional<ImageQuality> image_quality = Optional.empty();

        private Optional<String> image_id = Optional.empty();

        private Optional<Boolean> skip_cartoon = Optional.empty();

        /**
         * Long value written by both setDelayTime overloads; the int and long cases below show
         * which one a call reaches.
         */
        private Optional<Long> delay_time = Optional.empty();

        private Optional<ImageResolution> image_resolution = Optional.empty();

        private Optional<Boolean> is_syn = Optional.empty();

        private Optional<String> pin_app_name = Optional.empty();

        /**
         * Holds an Agent.Action from the sibling Agent class.
         */
        private Optional<Agent.Action> action = Optional.empty();

        private Optional<Boolean> need_to_add_album = Optional.empty();

        private Optional<Boolean> need_extract_todo = Optional.empty();

        /**
         * The only required field. No-argument construction leaves it null until setScene or the
         * one-argument constructor supplies it.
         */
        @Required
        private UploadMultiModalScene scene;

        /**
         * Leaves scene null and every optional field at Optional.empty().
         */
        public UploadMultiModal() {
        }

        /**
         * Deprecated long overload. setDelayTime(500L) binds here, and so does setDelayTime(500):
         * widening int to long is allowed before boxing, and an int can never box to Long, so the
         * boxed overload is not even applicable.
         */
        @Deprecated
        public UploadMultiModal setDelayTime(final long delay_time) {
            this.delay_time = Optional.ofNullable(delay_time);
            return this;
        }

        /**
         * Deprecated int overload; setIndex(0) binds here and wraps a boxed 0, which differs from
         * the initial Optional.empty() left when setIndex is never called.
         */
        @Deprecated
        public UploadMultiModal setIndex(final int index) {
            this.index = Optional.ofNullable(index);
            return this;
        }

        /**
         * Boxed overload declared ahead of the one-argument constructor; a Boolean variable or a
         * null literal binds here.
         */
        public UploadMultiModal setIsSyn(final Boolean is_syn) {
            this.is_syn = Optional.ofNullable(is_syn);
            return this;
        }

        /**
         * Boxed overload; setNeedExtractTodo(null) reaches only this method.
         */
        public UploadMultiModal setNeedExtractTodo(final Boolean need_extract_todo) {
            this.need_extract_todo = Optional.ofNullable(need_extract_todo);
            return this;
        }

        public UploadMultiModal setNeedToAddAlbum(final Boolean need_to_add_album) {
            this.need_to_add_album = Optional.ofNullable(need_to_add_album);
            return this;
        }

        public UploadMultiModal setSkipCartoon(final Boolean skip_cartoon) {
            this.skip_cartoon = Optional.ofNullable(skip_cartoon);
            return this;
        }

        public UploadMultiModal setSkipOcr(final Boolean skip_ocr) {
            this.skip_ocr = Optional.ofNullable(skip_ocr);
            return this;
        }

        public UploadMultiModal setStoreRecord(final Boolean store_record) {
            this.store_record = Optional.ofNullable(store_record);
            return this;
        }

        /**
         * Sets only scene; all seventeen optional fields keep their initial Optional.empty() until
         * their setters run.
         */
        public UploadMultiModal(UploadMultiModalScene scene) {
            this.scene = scene;
        }

        /**
         * Boxed overload reached with a Long variable, Long.valueOf(...) or null; an int literal
         * never reaches it because int cannot box to Long.
         */
        public UploadMultiModal setDelayTime(final Long delay_time) {
            this.delay_time = Optional.ofNullable(delay_time);
            return this;
        }

        /**
         * Boxed overload for an Integer variable or null.
         */
        public UploadMultiModal setIndex(final Integer index) {
            this.index = Optional.ofNullable(index);
            return this;
        }

        /**
         * Deprecated primitive overload; setIsSyn(true) binds here because an exact boolean match
         * wins over boxing.
         */
        @Deprecated
        public UploadMultiModal setIsSyn(final boolean is_syn) {
            this.is_syn = Optional.ofNullable(is_syn);
            return this;
        }

        /**
         * The deprecated boolean setters from here to setStoreRecord each mirror a boxed setter
         * declared above. A literal true or false binds to these; a Boolean variable or null binds
         * to the boxed ones. Both write the same field.
         */
        @Deprecated
        public UploadMultiModal setNeedExtractTodo(final boolean need_extract_todo) {
            this.need_extract_todo = Optional.ofNullable(need_extract_todo);
            return this;
        }

        @Deprecated
        public UploadMultiModal setNeedToAddAlbum(final boolean need_to_add_album) {
            this.need_to_add_album = Optional.ofNullable(need_to_add_album);
            return this;
        }

        @Deprecated
        public UploadMultiModal setSkipCartoon(final boolean skip_cartoon) {
            this.skip_cartoon = Optional.ofNullable(skip_cartoon);
            return this;
        }

        @Deprecated
        public UploadMultiModal setSkipOcr(final boolean skip_ocr) {
            this.skip_ocr = Optional.ofNullable(skip_ocr);
            return this;
        }

        @Deprecated
        public UploadMultiModal setStoreRecord(final boolean store_record) {
            this.store_record = Optional.ofNullable(store_record);
            return this;
        }

        public Optional<Agent.Action> getAction() {
            return this.action;
        }

        public Optional<Long> getDelayTime() {
            return this.delay_time;
        }

        public Optional<String> getImageId() {
            return this.image_id;
        }

        public Optional<ImageQuality> getImageQuality() {
            return this.image_quality;
        }

        public Optional<ImageResolution> getImageResolution() {
            return this.image_resolution;
        }

        public Optional<Integer> getIndex() {
            return this.index;
        }

        public Optional<List<UploadMultiModalMessage>> getMessages() {
            return this.messages;
        }

        public Optional<String> getPinAppName() {
            return this.pin_app_name;
        }

        public Optional<RequestCarIdentify> getRequestCarIdentify() {
            return this.request_car_Identify;
        }

        public Optional<RequestRobotIdentify> getRequestRobotIdentify() {
            return this.request_robot_identify;
        }

        public Optional<ResourceType> getResourceType() {
            return this.resource_type;
        }

        /**
         * May return null for an instance built with the no-argument constructor if setScene was
         * never called.
         */
        @Required
        public UploadMultiModalScene getScene() {
            return this.scene;
        }

        /**
         * The is-prefixed getters here return Optional<Boolean>, not boolean, so each result must
         * be unwrapped before it can be tested.
         */
        public Optional<Boolean> isNeedExtractTodo() {
            return this.need_extract_todo;
        }

        public Optional<Boolean> isNeedToAddAlbum() {
            return this.need_to_add_album;
        }

        public Optional<Boolean> isSkipCartoon() {
            return this.skip_cartoon;
        }

        public Optional<Boolean> isSkipOcr() {
            return this.skip_ocr;
        }

        public Optional<Boolean> isStoreRecord() {
            return this.store_record;
        }

        public Optional<Boolean> isSyn() {
            return this.is_syn;
        }

        public UploadMultiModal setAction(final Agent.Action action) {
            this.action = Optional.ofNullable(action);
            return this;
        }

        public UploadMultiModal setImageId(final String image_id) {
            this.image_id = Optional.ofNullable(image_id);
            return this;
        }

        public UploadMultiModal setImageQuality(final ImageQuality image_quality) {
            this.image_quality = Optional.ofNullable(image_quality);
            return this;
        }

        public UploadMultiModal setImageResolution(final ImageResolution image_resolution) {
            this.image_resolution = Optional.ofNullable(image_resolution);
            return this;
        }

        public UploadMultiModal setMessages(final List<UploadMultiModalMessage> messages) {
            this.messages = Optional.ofNullable(messages);
            return this;
        }

        public UploadMultiModal setPinAppName(final String pin_app_name) {
            this.pin_app_name = Optional.ofNullable(pin_app_name);
            return this;
        }

        public UploadMultiModal setRequestCarIdentify(final RequestCarIdentify request_car_Identify) {
            this.request_car_Identify = Optional.ofNullable(request_car_Identify);
            return this;
        }

        public UploadMultiModal setRequestRobotIdentify(final RequestRobotIdentify request_robot_identify) {
            this.request_robot_identify = Optional.ofNullable(request_robot_identify);
            return this;
        }

        public UploadMultiModal setResourceType(final ResourceType resource_type) {
            this.resource_type = Optional.ofNullable(resource_type);
            return this;
        }

        /**
         * Stores the argument directly with no Optional wrapping, so null is accepted and getScene
         * then returns null.
         */
        @Required
        public UploadMultiModal setScene(final UploadMultiModalScene scene) {
            this.scene = scene;
            return this;
        }
    }

    /**
     * Instruction payload carrying one required UIState; the ids are -1 for UNKNOWN, 0 for
     * SHOW_WINDOW and 1 for CLOSE_WINDOW.
     */
    @NamespaceName(name = "UITips", namespace = "MultiModal")
    public static class UITips implements InstructionPayload {
        /**
         * Plain enum field, null after the no-argument constructor.
         */
        @Required
        private UIState type;

        public UITips() {
        }

        /**
         * For example new UITips(UIState.CLOSE_WINDOW) gives getType().getId() == 1.
         */
        public UITips(UIState type) {
            this.type = type;
        }

        @Required
        public UIState getType() {
            return this.type;
        }

        @Required
        public UITips setType(final UIState type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Source and destination language as plain strings, both optional. Nothing checks them against
     * a fixed set of codes or keeps them distinct. ImageUnderstand nests this class, while
     * ImageRequest uses the separate ImageTranslateParam with differently named fields.
     */
    public static class TranslationParam {
        private Optional<String> src_language = Optional.empty();

        private Optional<String> dest_language = Optional.empty();

        public Optional<String> getDestLanguage() {
            return this.dest_language;
        }

        public Optional<String> getSrcLanguage() {
            return this.src_language;
        }

        public TranslationParam setDestLanguage(final String dest_language) {
            this.dest_language = Optional.ofNullable(dest_language);
            return this;
        }

        public TranslationParam setSrcLanguage(final String src_language) {
            this.src_language = Optional.ofNullable(src_language);
            return this;
        }
    }

    /**
     * One entry of Switch.operations: a required FeatureName and a required primitive boolean. The
     * no-argument constructor leaves name null and enabled false.
     */
    public static class SwitchOperation {
        @Required
        private FeatureName name;

        @Required
        private boolean enabled;

        public SwitchOperation() {
        }

        /**
         * For example new SwitchOperation(FeatureName.EYE_CONTACT_WAKEUP, true) gives
         * getName().getId() == 0 and isEnabled() == true.
         */
        public SwitchOperation(FeatureName name, boolean enabled) {
            this.name = name;
            this.enabled = enabled;
        }

        @Required
        public FeatureName getName() {
            return this.name;
        }

        /**
         * Returns the primitive directly, so no unwrapping is needed, unlike the
         * Optional-returning is-getters elsewhere.
         */
        @Required
        public boolean isEnabled() {
            return this.enabled;
        }

        @Required
        public SwitchOperation setEnabled(final boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        @Required
        public SwitchOperation setName(final FeatureName name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Instruction payload holding a required list of SwitchOperation. Nothing rejects an empty
     * list or repeated names: two entries for the same FeatureName with opposite flags are both
     * kept, in list order.
     */
    @NamespaceName(name = "Switch", namespace = "MultiModal")
    public static class Switch implements InstructionPayload {
        /**
         * Null after the no-argument constructor; set through the one-argument constructor or
         * setOperations.
         */
        @Required
        private List<SwitchOperation> operations;

        public Switch() {
        }

        /**
         * Stores the list by reference, so later changes the caller makes to that list show
         * through getOperations.
         */
        public Switch(List<SwitchOperation> operations) {
            this.operations = operations;
        }

        @Required
        public List<SwitchOperation> getOperations() {
            return this.operations;
        }

        @Required
        public Switch setOperations(final List<SwitchOperation> operations) {
            this.operations = operations;
            return this;
        }
    }

    /**
     * Instruction payload for a recognition result on one image. image_index and item_list are
     * required; eight other fields start as Optional.empty(). Its layout mirrors CarIdentifyResult
     * but uses ImageLocation and SubjectIdentifyItem, and it adds architectures and resource_id.
     */
    @NamespaceName(name = "SubjectIdentifyResult", namespace = "MultiModal")
    public static class SubjectIdentifyResult implements InstructionPayload {
        /**
         * Candidate locations as ImageLocation values; nothing links them to the coordinates
         * inside item_list.
         */
        private Optional<List<ImageLocation>> possible_location = Optional.empty();

        private Optional<Boolean> is_circle_upload = Optional.empty();

        private Optional<Boolean> is_guide = Optional.empty();

        private Optional<String> guide_info = Optional.empty();

        private Optional<List<Architecture>> architectures = Optional.empty();

        /**
         * Free-form string; no coordinate format is enforced here, so parsing is left to the
         * reader.
         */
        private Optional<String> geo_coordinates = Optional.empty();

        /**
         * Double value written by both setSnapshotDirection overloads.
         */
        private Optional<Double> snapshot_direction = Optional.empty();

        private Optional<String> resource_id = Optional.empty();

        /**
         * Primitive int, so it is 0 under the no-argument constructor, which cannot be told apart
         * from a real index 0.
         */
        @Required
        private int image_index;

        @Required
        private List<SubjectIdentifyItem> item_list;

        /**
         * Leaves image_index 0 and item_list null; both need setting for the required fields to
         * hold real values.
         */
        public SubjectIdentifyResult() {
        }

        /**
         * Boxed overload declared before the two-argument constructor; null or a Boolean variable
         * binds here.
         */
        public SubjectIdentifyResult setIsCircleUpload(final Boolean is_circle_upload) {
            this.is_circle_upload = Optional.ofNullable(is_circle_upload);
            return this;
        }

        public SubjectIdentifyResult setIsGuide(final Boolean is_guide) {
            this.is_guide = Optional.ofNullable(is_guide);
            return this;
        }

        /**
         * Deprecated double overload. setSnapshotDirection(90.0) binds here, and so does
         * setSnapshotDirection(90), because int widens to double before boxing is tried and an int
         * can never box to Double.
         */
        @Deprecated
        public SubjectIdentifyResult setSnapshotDirection(final double snapshot_direction) {
            this.snapshot_direction = Optional.ofNullable(snapshot_direction);
            return this;
        }

        /**
         * Fills both required fields. item_list is stored by reference, so changes to the caller's
         * list show through getItemList.
         */
        public SubjectIdentifyResult(int image_index, List<SubjectIdentifyItem> item_list) {
            this.image_index = image_index;
            this.item_list = item_list;
        }

        @Deprecated
        public SubjectIdentifyResult setIsCircleUpload(final boolean is_circle_upload) {
            this.is_circle_upload = Optional.ofNullable(is_circle_upload);
            return this;
        }

        @Deprecated
        public SubjectIdentifyResult setIsGuide(final boolean is_guide) {
            this.is_guide = Optional.ofNullable(is_guide);
            return this;
        }

        /**
         * Boxed overload for null or a Double variable; a primitive argument never reaches it.
         */
        public SubjectIdentifyResult setSnapshotDirection(final Double snapshot_direction) {
            this.snapshot_direction = Optional.ofNullable(snapshot_direction);
            return this;
        }

        public Optional<List<Architecture>> getArchitectures() {
            return this.architectures;
        }

        public Optional<String> getGeoCoordinates() {
            return this.geo_coordinates;
        }

        public Optional<String> getGuideInfo() {
            return this.guide_info;
        }

        @Required
        public int getImageIndex() {
            return this.image_index;
        }

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        @Required
        public List<SubjectIdentifyItem> getItemList() {
            return this.item_list;
        }

        public Optional<List<ImageLocation>> getPossibleLocation() {
            return this.possible_location;
        }

        public Optional<String> getResourceId() {
            return this.resource_id;
        }

        public Optional<Double> getSnapshotDirection() {
            return this.snapshot_direction;
        }

        public Optional<Boolean> isCircleUpload() {
            return this.is_circle_upload;
        }

        public Optional<Boolean> isGuide() {
            return this.is_guide;
        }

        public SubjectIdentifyResult setArchitectures(final List<Architecture> architectures) {
            this.architectures = Optional.ofNullable(architectures);
            return this;
        }

        public SubjectIdentifyResult setGeoCoordinates(final String geo_coordinates) {
            this.geo_coordinates = Optional.ofNullable(geo_coordinates);
            return this;
        }

        public SubjectIdentifyResult setGuideInfo(final String guide_info) {
            this.guide_info = Optional.ofNullable(guide_info);
            return this;
        }

        /**
         * Accepts any int, including negative values.
         */
        @Required
        public SubjectIdentifyResult setImageIndex(final int image_index) {
            this.image_index = image_index;
            return this;
        }

        @Required
        public SubjectIdentifyResult setItemList(final List<SubjectIdentifyItem> item_list) {
            // Stores the list reference as given; null is accepted.
            this.item_list = item_list;
            return this;
        }

        public SubjectIdentifyResult setPossibleLocation(final List<ImageLocation> possible_location) {
            this.possible_location = Optional.ofNullable(possible_location);
            return this;
        }

        public SubjectIdentifyResult setResourceId(final String resource_id) {
            this.resource_id = Optional.ofNullable(resource_id);
            return this;
        }
    }

    /**
     * One recognized subject. identify_coordinate, an ImageLocation, is required; image source,
     * image id and category id are optional. CarIdentifyItem has the same layout with a
     * CarIdentifyCoordinate and an extra side image URL.
     */
    public static class SubjectIdentifyItem {
        private Optional<VisionImageSource> image_source = Optional.empty();

        private Optional<String> image_id = Optional.empty();

        private Optional<Integer> category_id = Optional.empty();

        /**
         * Null after the no-argument constructor.
         */
        @Required
        private ImageLocation identify_coordinate;

        public SubjectIdentifyItem() {
        }

        /**
         * Deprecated int overload; setCategoryId(3) binds here, while setCategoryId(null) binds to
         * the Integer overload.
         */
        @Deprecated
        public SubjectIdentifyItem setCategoryId(final int category_id) {
            this.category_id = Optional.ofNullable(category_id);
            return this;
        }

        /**
         * For example new SubjectIdentifyItem(new ImageLocation(10, 20, 300, 400)) stores that
         * location and leaves the three optional fields at Optional.empty().
         */
        public SubjectIdentifyItem(ImageLocation identify_coordinate) {
            this.identify_coordinate = identify_coordinate;
        }

        public SubjectIdentifyItem setCategoryId(final Integer category_id) {
            this.category_id = Optional.ofNullable(category_id);
            return this;
        }

        public Optional<Integer> getCategoryId() {
            return this.category_id;
        }

        @Required
        public ImageLocation getIdentifyCoordinate() {
            return this.identify_coordinate;
        }

        public Optional<String> getImageId() {
            return this.image_id;
        }

        public Optional<VisionImageSource> getImageSource() {
            return this.image_source;
        }

        @Required
        public SubjectIdentifyItem setIdentifyCoordinate(final ImageLocation identify_coordinate) {
            this.identify_coordinate = identify_coordinate;
            return this;
        }

        public SubjectIdentifyItem setImageId(final String image_id) {
            this.image_id = Optional.ofNullable(image_id);
            return this;
        }

        public SubjectIdentifyItem setImageSource(final VisionImageSource image_source) {
            this.image_source = Optional.ofNullable(image_source);
            return this;
        }
    }

    /**
     * One recognized character inside Line.character: its text, a Float confidence and a Location,
     * all optional.
     */
    public static class SingleChar {
        private Optional<String> char_text = Optional.empty();

        private Optional<Float> char_confidence = Optional.empty();

        private Optional<Location> location = Optional.empty();

        /**
         * Deprecated float overload. setCharConfidence(0.9f) binds here, and setCharConfidence(1)
         * does too by widening int to float. setCharConfidence(0.9) compiles against neither
         * overload, because a double can neither narrow to float nor box to Float.
         */
        @Deprecated
        public SingleChar setCharConfidence(float char_confidence) {
            this.char_confidence = Optional.ofNullable(char_confidence);
            return this;
        }

        /**
         * Boxed overload for a Float variable or null.
         */
        public SingleChar setCharConfidence(Float char_confidence) {
            this.char_confidence = Optional.ofNullable(char_confidence);
            return this;
        }

        public Optional<Float> getCharConfidence() {
            return this.char_confidence;
        }

        public Optional<String> getCharText() {
            return this.char_text;
        }

        public Optional<Location> getLocation() {
            return this.location;
        }

        public SingleChar setCharText(final String char_text) {
            this.char_text = Optional.ofNullable(char_text);
            return this;
        }

        public SingleChar setLocation(final Location location) {
            this.location = Optional.ofNullable(location);
            return this;
        }
    }

    /**
     * Generic description of a stored resource: index, title, description, type, content chunks,
     * id, time stamp, two highlight index lists and a suffix, all optional. Lists of it appear in
     * PersonalDataContext, MultiModalContext and the deprecated resource_infos of
     * PersonalDataUnderstand and PersonalDataSearch.
     */
    public static class ResourceInfo {
        private Optional<Integer> index = Optional.empty();

        private Optional<String> title = Optional.empty();

        private Optional<String> desc = Optional.empty();

        private Optional<String> type = Optional.empty();

        /**
         * A list of strings here, whereas RefItem.contents is one string.
         */
        private Optional<List<String>> contents = Optional.empty();

        private Optional<String> resource_id = Optional.empty();

        /**
         * The only camelCase field in this class; its accessors are getTimeStamp and setTimeStamp.
         */
        private Optional<Long> timeStamp = Optional.empty();

        /**
         * Integer positions. Nothing here bounds their values, so a highlight index of 5 alongside
         * a three-element contents list is stored unchanged.
         */
        private Optional<List<Integer>> high_light_title_index = Optional.empty();

        private Optional<List<Integer>> high_light_chunk_index = Optional.empty();

        private Optional<String> resource_suffix = Optional.empty();

        /**
         * Deprecated int overload; setIndex(2) binds here and setIndex(null) binds to the Integer
         * overload.
         */
        @Deprecated
        public ResourceInfo setIndex(int index) {
            this.index = Optional.ofNullable(index);
            return this;
        }

        /**
         * Deprecated long overload. A long argument such as System.currentTimeMillis() binds here,
         * as does an int literal through widening; the Long overload only receives a Long object
         * or null.
         */
        @Deprecated
        public ResourceInfo setTimeStamp(long timeStamp) {
            this.timeStamp = Optional.ofNullable(timeStamp);
            return this;
        }

        public ResourceInfo setIndex(Integer index) {
            this.index = Optional.ofNullable(index);
            return this;
        }

        /**
         * Boxed overload; unlike setIndex(Integer) above, its parameter is declared final, which
         * does not change the behaviour.
         */
        public ResourceInfo setTimeStamp(final Long timeStamp) {
            this.timeStamp = Optional.ofNullable(timeStamp);
            return this;
        }

        public Optional<List<String>> getContents() {
            return this.contents;
        }

        public Optional<String> getDesc() {
            return this.desc;
        }

        public Optional<List<Integer>> getHighLightChunkIndex() {
            return this.high_light_chunk_index;
        }

        public Optional<List<Integer>> getHighLightTitleIndex() {
            return this.high_light_title_index;
        }

        public Optional<Integer> getIndex() {
            return this.index;
        }

        public Optional<String> getResourceId() {
            return this.resource_id;
        }

        public Optional<String> getResourceSuffix() {
            return this.resource_suffix;
        }

        public Optional<Long> getTimeStamp() {
            return this.timeStamp;
        }

        public Optional<String> getTitle() {
            return this.title;
        }

        public Optional<String> getType() {
            return this.type;
        }

        public ResourceInfo setContents(final List<String> contents) {
            this.contents = Optional.ofNullable(contents);
            return this;
        }

        public ResourceInfo setDesc(final String desc) {
            this.desc = Optional.ofNullable(desc);
            return this;
        }

        public ResourceInfo setHighLightChunkIndex(final List<Integer> high_light_chunk_index) {
            this.high_light_chunk_index = Optional.ofNullable(high_light_chunk_index);
            return this;
        }

        public ResourceInfo setHighLightTitleIndex(final List<Integer> high_light_title_index) {
            this.high_light_title_index = Optional.ofNullable(high_light_title_index);
            return this;
        }

        public ResourceInfo setResourceId(final String resource_id) {
            this.resource_id = Optional.ofNullable(resource_id);
            return this;
        }

        public ResourceInfo setResourceSuffix(final String resource_suffix) {
            this.resource_suffix = Optional.ofNullable(resource_suffix);
            return this;
        }

        public ResourceInfo setTitle(final String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }

        public ResourceInfo setType(final String type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Wraps one required camera location, null after the no-argument constructor.
     * RobotIdentifyCameraLocation ids are -1 for UNKNOWN, 0 for FRONT and 1 for UPWARD.
     * UploadMultiModal holds it in request_robot_identify.
     */
    public static class RequestRobotIdentify {
        @Required
        private RobotIdentifyCameraLocation location;

        public RequestRobotIdentify() {
        }

        public RequestRobotIdentify(RobotIdentifyCameraLocation location) {
            this.location = location;
        }

        @Required
        public RobotIdentifyCameraLocation getLocation() {
            return this.location;
        }

        @Required
        public RequestRobotIdentify setLocation(final RobotIdentifyCameraLocation location) {
            this.location = location;
            return this;
        }
    }

    /**
     * Same shape as RequestRobotIdentify, but CarIdentifyLocation offers only FRONT (id 0) besides
     * UNKNOWN (-1). UploadMultiModal holds it in request_car_Identify.
     */
    public static class RequestCarIdentify {
        @Required
        private CarIdentifyLocation location;

        public RequestCarIdentify() {
        }

        public RequestCarIdentify(CarIdentifyLocation location) {
            this.location = location;
        }

        @Required
        public CarIdentifyLocation getLocation() {
            return this.location;
        }

        @Required
        public RequestCarIdentify setLocation(final CarIdentifyLocation location) {
            this.location = location;
            return this;
        }
    }

    /**
     * Reference entry listed in PersonalData.ref_items: six optional strings, including category
     * and second_category. Nothing checks that second_category is set only when category is.
     */
    public static class RefItem {
        private Optional<String> title = Optional.empty();

        private Optional<String> type = Optional.empty();

        private Optional<String> contents = Optional.empty();

        private Optional<String> resource_id = Optional.empty();

        private Optional<String> category = Optional.empty();

        private Optional<String> second_category = Optional.empty();

        public Optional<String> getCategory() {
            return this.category;
        }

        public Optional<String> getContents() {
            return this.contents;
        }

        public Optional<String> getResourceId() {
            return this.resource_id;
        }

        public Optional<String> getSecondCategory() {
            return this.second_category;
        }

        public Optional<String> getTitle() {
            return this.title;
        }

        public Optional<String> getType() {
            return this.type;
        }

        public RefItem setCategory(final String category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public RefItem setContents(final String contents) {
            this.contents = Optional.ofNullable(contents);
            return this;
        }

        public RefItem setResourceId(final String resource_id) {
            this.resource_id = Optional.ofNullable(resource_id);
            return this;
        }

        public RefItem setSecondCategory(final String second_category) {
            this.second_category = Optional.ofNullable(second_category);
            return this;
        }

        public RefItem setTitle(final String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }

        public RefItem setType(final String type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Event payload with an optional query, a tri-state personal-search flag and a resource_infos
     * list that is deprecated along with both of its accessors. It has only the implicit
     * no-argument constructor.
     */
    @NamespaceName(name = "PersonalDataUnderstand", namespace = "MultiModal")
    public static class PersonalDataUnderstand implements EventPayload {
        @Deprecated
        private Optional<List<ResourceInfo>> resource_infos = Optional.empty();

        private Optional<String> query = Optional.empty();

        private Optional<Boolean> is_personal_search_intent = Optional.empty();

        /**
         * Boxed overload; null or a Boolean variable binds here.
         */
        public PersonalDataUnderstand setIsPersonalSearchIntent(final Boolean is_personal_search_intent) {
            this.is_personal_search_intent = Optional.ofNullable(is_personal_search_intent);
            return this;
        }

        /**
         * Deprecated boolean overload; setIsPersonalSearchIntent(true) binds here.
         */
        @Deprecated
        public PersonalDataUnderstand setIsPersonalSearchIntent(final boolean is_personal_search_intent) {
            this.is_personal_search_intent = Optional.ofNullable(is_personal_search_intent);
            return this;
        }

        public Optional<String> getQuery() {
            return this.query;
        }

        @Deprecated
        public Optional<List<ResourceInfo>> getResourceInfos() {
            return this.resource_infos;
        }

        public Optional<Boolean> isPersonalSearchIntent() {
            return this.is_personal_search_intent;
        }

        public PersonalDataUnderstand setQuery(final String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }

        @Deprecated
        public PersonalDataUnderstand setResourceInfos(final List<ResourceInfo> resource_infos) {
            this.resource_infos = Optional.ofNullable(resource_infos);
            return this;
        }
    }

    /**
     * Event payload repeating the PersonalDataUnderstand fields and adding two resource strings, a
     * UseAiMemoryScene and an l4_tag flag. The two classes share no superclass, so code handling
     * both must read each one separately.
     */
    @NamespaceName(name = "PersonalDataSearch", namespace = "MultiModal")
    public static class PersonalDataSearch implements EventPayload {
        @Deprecated
        private Optional<List<ResourceInfo>> resource_infos = Optional.empty();

        private Optional<String> query = Optional.empty();

        private Optional<Boolean> is_personal_search_intent = Optional.empty();

        private Optional<String> xiaoai_resources = Optional.empty();

        private Optional<UseAiMemoryScene> scene = Optional.empty();

        private Optional<Boolean> l4_tag = Optional.empty();

        /**
         * Held as an opaque string; nothing here decodes or parses it.
         */
        private Optional<String> encrypted_miai_resources = Optional.empty();

        public PersonalDataSearch setIsPersonalSearchIntent(final Boolean is_personal_search_intent) {
            this.is_personal_search_intent = Optional.ofNullable(is_personal_search_intent);
            return this;
        }

        /**
         * Boxed overload for a Boolean variable or null.
         */
        public PersonalDataSearch setL4Tag(final Boolean l4_tag) {
            this.l4_tag = Optional.ofNullable(l4_tag);
            return this;
        }

        @Deprecated
        public PersonalDataSearch setIsPersonalSearchIntent(final boolean is_personal_search_intent) {
            this.is_personal_search_intent = Optional.ofNullable(is_personal_search_intent);
            return this;
        }

        /**
         * Deprecated boolean overload; setL4Tag(false) binds here and wraps a boxed false, never
         * null.
         */
        @Deprecated
        public PersonalDataSearch setL4Tag(final boolean l4_tag) {
            this.l4_tag = Optional.ofNullable(l4_tag);
            return this;
        }

        public Optional<String> getEncryptedMiaiResources() {
            return this.encrypted_miai_resources;
        }

        public Optional<String> getQuery() {
            return this.query;
        }

        @Deprecated
        public Optional<List<ResourceInfo>> getResourceInfos() {
            return this.resource_infos;
        }

        public Optional<UseAiMemoryScene> getScene() {
            return this.scene;
        }

        public Optional<String> getXiaoaiResources() {
            return this.xiaoai_resources;
        }

        public Optional<Boolean> isL4Tag() {
            return this.l4_tag;
        }

        public Optional<Boolean> isPersonalSearchIntent() {
            return this.is_personal_search_intent;
        }

        public PersonalDataSearch setEncryptedMiaiResources(final String encrypted_miai_resources) {
            this.encrypted_miai_resources = Optional.ofNullable(encrypted_miai_resources);
            return this;
        }

        public PersonalDataSearch setQuery(final String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }

        @Deprecated
        public PersonalDataSearch setResourceInfos(final List<ResourceInfo> resource_infos) {
            this.resource_infos = Optional.ofNullable(resource_infos);
            return this;
        }

        /**
         * Scene uses UseAiMemoryScene; for example PARKING_LOT has id 3.
         */
        public PersonalDataSearch setScene(final UseAiMemoryScene scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }

        public PersonalDataSearch setXiaoaiResources(final String xiaoai_resources) {
            this.xiaoai_resources = Optional.ofNullable(xiaoai_resources);
            return this;
        }
    }

    /**
     * Context payload carrying lists of ResourceInfo and ParkingLotInfo. Both are optional, so a
     * context may carry either list, both or neither.
     */
    @NamespaceName(name = "PersonalDataContext", namespace = "MultiModal")
    public static class PersonalDataContext implements ContextPayload {
        private Optional<List<ResourceInfo>> infos = Optional.empty();

        private Optional<List<ParkingLotInfo>> parking_infos = Optional.empty();

        public Optional<List<ResourceInfo>> getInfos() {
            return this.infos;
        }

        public Optional<List<ParkingLotInfo>> getParkingInfos() {
            return this.parking_infos;
        }

        public PersonalDataContext setInfos(final List<ResourceInfo> infos) {
            this.infos = Optional.ofNullable(infos);
            return this;
        }

        public PersonalDataContext setParkingInfos(final List<ParkingLotInfo> parking_infos) {
            this.parking_infos = Optional.ofNullable(parking_infos);
            return this;
        }
    }

    /**
     * Instruction payload whose required has_result is a primitive boolean, false after the
     * no-argument constructor. ref_items and is_definite are optional and not checked against
     * has_result, so has_result false with a non-empty ref_items list is accepted.
     */
    @NamespaceName(name = "PersonalData", namespace = "MultiModal")
    public static class PersonalData implements InstructionPayload {
        private Optional<List<RefItem>> ref_items = Optional.empty();

        private Optional<Boolean> is_definite = Optional.empty();

        @Required
        private boolean has_result;

        public PersonalData() {
        }

        /**
         * Boxed overload declared ahead of the one-argument constructor.
         */
        public PersonalData setIsDefinite(final Boolean is_definite) {
            this.is_definite = Optional.ofNullable(is_definite);
            return this;
        }

        /**
         * Sets only has_result; ref_items and is_definite stay at Optional.empty().
         */
        public PersonalData(boolean has_result) {
            this.has_result = has_result;
        }

        @Deprecated
        public PersonalData setIsDefinite(final boolean is_definite) {
            this.is_definite = Optional.ofNullable(is_definite);
            return this;
        }

        public Optional<List<RefItem>> getRefItems() {
            return this.ref_items;
        }

        public Optional<Boolean> isDefinite() {
            return this.is_definite;
        }

        /**
         * The getter keeps the is prefix before has, following the field name has_result.
         */
        @Required
        public boolean isHasResult() {
            return this.has_result;
        }

        @Required
        public PersonalData setHasResult(final boolean has_result) {
            this.has_result = has_result;
            return this;
        }

        public PersonalData setRefItems(final List<RefItem> ref_items) {
            this.ref_items = Optional.ofNullable(ref_items);
            return this;
        }
    }

    /**
     * Parking photo record with thirteen optional fields: strings, Long times and sizes, Double
     * coordinates and Integer codes. Each of the six numeric fields has a deprecated primitive
     * setter, declared first, and a boxed one.
     */
    public static class ParkingLotInfo {
        private Optional<String> picture_type = Optional.empty();

        /**
         * Plain optional string stored and returned unchanged; nothing here derives or checks it.
         */
        private Optional<String> secret_key = Optional.empty();

        private Optional<Long> photo_time = Optional.empty();

        private Optional<Integer> picture_stitch_status = Optional.empty();

        private Optional<String> download_url = Optional.empty();

        private Optional<String> origin_hash = Optional.empty();

        private Optional<Long> origin_size = Optional.empty();

        private Optional<String> ai_desc = Optional.empty();

        private Optional<List<String>> keywords = Optional.empty();

        private Optional<String> parking_spot = Optional.empty();

        /**
         * Latitude and longitude are separate Doubles rather than one packed string as in
         * geo_coordinates elsewhere, and neither range is checked.
         */
        private Optional<Double> latitude = Optional.empty();

        private Optional<Double> longitude = Optional.empty();

        private Optional<Integer> code = Optional.empty();

        /**
         * Deprecated int overload; setCode(0) binds here and wraps a boxed 0.
         */
        @Deprecated
        public ParkingLotInfo setCode(int code) {
            this.code = Optional.ofNullable(code);
            return this;
        }

        /**
         * Deprecated double overload; setLatitude(39.9) binds here, and setLatitude(40) does too
         * by widening int to double.
         */
        @Deprecated
        public ParkingLotInfo setLatitude(double latitude) {
            this.latitude = Optional.ofNullable(latitude);
            return this;
        }

        @Deprecated
        public ParkingLotInfo setLongitude(double longitude) {
            this.longitude = Optional.ofNullable(longitude);
            return this;
        }

        /**
         * Deprecated long overload; an int or long argument binds here.
         */
        @Deprecated
        public ParkingLotInfo setOriginSize(long origin_size) {
            this.origin_size = Optional.ofNullable(origin_size);
            return this;
        }

        /**
         * Deprecated long overload; setPhotoTime(null) cannot reach it and goes to the Long
         * overload below.
         */
        @Deprecated
        public ParkingLotInfo setPhotoTime(long photo_time) {
            this.photo_time = Optional.ofNullable(photo_time);
            return this;
        }

        @Deprecated
        public ParkingLotInfo setPictureStitchStatus(int picture_stitch_status) {
            this.picture_stitch_status = Optional.ofNullable(picture_stitch_status);
            return this;
        }

        /**
         * The boxed overloads from here on take a wrapper object or null.
         */
        public ParkingLotInfo setCode(final Integer code) {
            this.code = Optional.ofNullable(code);
            return this;
        }

        public ParkingLotInfo setLatitude(final Double latitude) {
            this.latitude = Optional.ofNullable(latitude);
            return this;
        }

        public ParkingLotInfo setLongitude(final Double longitude) {
            this.longitude = Optional.ofNullable(longitude);
            return this;
        }

        public ParkingLotInfo setOriginSize(final Long origin_size) {
            this.origin_size = Optional.ofNullable(origin_size);
            return this;
        }

        public ParkingLotInfo setPhotoTime(final Long photo_time) {
            this.photo_time = Optional.ofNullable(photo_time);
            return this;
        }

        public ParkingLotInfo setPictureStitchStatus(final Integer picture_stitch_status) {
            this.picture_stitch_status = Optional.ofNullable(picture_stitch_status);
            return this;
        }

        public Optional<String> getAiDesc() {
            return this.ai_desc;
        }

        public Optional<Integer> getCode() {
            return this.code;
        }

        public Optional<String> getDownloadUrl() {
            return this.download_url;
        }

        public Optional<List<String>> getKeywords() {
            return this.keywords;
        }

        public Optional<Double> getLatitude() {
            return this.latitude;
        }

        public Optional<Double> getLongitude() {
            return this.longitude;
        }

        public Optional<String> getOriginHash() {
            return this.origin_hash;
        }

        public Optional<Long> getOriginSize() {
            return this.origin_size;
        }

        public Optional<String> getParkingSpot() {
            return this.parking_spot;
        }

        public Optional<Long> getPhotoTime() {
            return this.photo_time;
        }

        public Optional<Integer> getPictureStitchStatus() {
            return this.picture_stitch_status;
        }

        public Optional<String> getPictureType() {
            return this.picture_type;
        }

        public Optional<String> getSecretKey() {
            return this.secret_key;
        }

        public ParkingLotInfo setAiDesc(final String ai_desc) {
            this.ai_desc = Optional.ofNullable(ai_desc);
            return this;
        }

        public ParkingLotInfo setDownloadUrl(final String download_url) {
            this.download_url = Optional.ofNullable(download_url);
            return this;
        }

        public ParkingLotInfo setKeywords(final List<String> keywords) {
            this.keywords = Optional.ofNullable(keywords);
            return this;
        }

        public ParkingLotInfo setOriginHash(final String origin_hash) {
            this.origin_hash = Optional.ofNullable(origin_hash);
            return this;
        }

        public ParkingLotInfo setParkingSpot(final String parking_spot) {
            this.parking_spot = Optional.ofNullable(parking_spot);
            return this;
        }

        public ParkingLotInfo setPictureType(final String picture_type) {
            this.picture_type = Optional.ofNullable(picture_type);
            return this;
        }

        public ParkingLotInfo setSecretKey(final String secret_key) {
            this.secret_key = Optional.ofNullable(secret_key);
            return this;
        }
    }

    /**
     * OCR text block: the whole paragraph string plus optional Line entries, each of which can
     * hold SingleChar entries. Nothing keeps paragraph_text in step with the joined line texts, so
     * the two can disagree.
     */
    public static class Paragraph {
        private Optional<String> paragraph_text = Optional.empty();

        private Optional<List<Line>> lines = Optional.empty();

        public Optional<List<Line>> getLines() {
            return this.lines;
        }

        public Optional<String> getParagraphText() {
            return this.paragraph_text;
        }

        public Paragraph setLines(final List<Line> lines) {
            this.lines = Optional.ofNullable(lines);
            return this;
        }

        public Paragraph setParagraphText(final String paragraph_text) {
            this.paragraph_text = Optional.ofNullable(paragraph_text);
            return this;
        }
    }

    /**
     * Instruction payload with optional index, resource type and list of scene messages. It has no
     * required fields and only the implicit no-argument constructor.
     */
    @NamespaceName(name = "OpenMultiModal", namespace = "MultiModal")
    public static class OpenMultiModal implements InstructionPayload {
        private Optional<Integer> index = Optional.empty();

        private Optional<ResourceType> resource_type = Optional.empty();

        private Optional<List<MultiModalScenesMessage>> scenes_message = Optional.empty();

        /**
         * Deprecated int overload; setIndex(1) binds here and setIndex(null) goes to the Integer
         * overload.
         */
        @Deprecated
        public OpenMultiModal setIndex(final int index) {
            this.index = Optional.ofNullable(index);
            return this;
        }

        public OpenMultiModal setIndex(final Integer index) {
            this.index = Optional.ofNullable(index);
            return this;
        }

        public Optional<Integer> getIndex() {
            return this.index;
        }

        public Optional<ResourceType> getResourceType() {
            return this.resource_type;
        }

        public Optional<List<MultiModalScenesMessage>> getScenesMessage() {
            return this.scenes_message;
        }

        public OpenMultiModal setResourceType(final ResourceType resource_type) {
            this.resource_type = Optional.ofNullable(resource_type);
            return this;
        }

        public OpenMultiModal setScenesMessage(final List<MultiModalScenesMessage> scenes_message) {
            this.scenes_message = Optional.ofNullable(scenes_message);
            return this;
        }
    }

    /**
     * Typed span found by OCR. entity_type (UNKNOWN -1, NUMBER 0, ADDRESS 1) and content are both
     * required, and the no-argument constructor leaves both null.
     */
    public static class OCREntity {
        @Required
        private OCREntityType entity_type;

        @Required
        private String content;

        public OCREntity() {
        }

        /**
         * For example new OCREntity(OCREntityType.ADDRESS, text) gives getEntityType().getId() ==
         * 1.
         */
        public OCREntity(OCREntityType entity_type, String content) {
            this.entity_type = entity_type;
            this.content = content;
        }

        @Required
        public String getContent() {
            return this.content;
        }

        @Required
        public OCREntityType getEntityType() {
            return this.entity_type;
        }

        @Required
        public OCREntity setContent(final String content) {
            this.content = content;
            return this;
        }

        @Required
        public OCREntity setEntityType(final OCREntityType entity_type) {
            this.entity_type = entity_type;
            return this;
        }
    }

    /**
     * Top-level OCR result: total text, one optional Paragraph (a single value, not a list) and an
     * optional OCREntity list. ImageUnderstand and ImageStreamFinished carry it in their ocr_info
     * fields.
     */
    public static class OCR {
        private Optional<String> total_text = Optional.empty();

        private Optional<Paragraph> paragraph = Optional.empty();

        private Optional<List<OCREntity>> entities = Optional.empty();

        public Optional<List<OCREntity>> getEntities() {
            return this.entities;
        }

        public Optional<Paragraph> getParagraph() {
            return this.paragraph;
        }

        public Optional<String> getTotalText() {
            return this.total_text;
        }

        public OCR setEntities(final List<OCREntity> entities) {
            this.entities = Optional.ofNullable(entities);
            return this;
        }

        public OCR setParagraph(final Paragraph paragraph) {
            this.paragraph = Optional.ofNullable(paragraph);
            return this;
        }

        public OCR setTotalText(final String total_text) {
            this.total_text = Optional.ofNullable(total_text);
            return this;
        }
    }

    /**
     * Context payload for the current multimodal state: car seat, driver, suggestion flag, image,
     * document, text, image id and image-generation inputs, all optional. generate_image_params is
     * a raw Jackson ObjectNode, so its keys are not fixed by any type here.
     */
    @NamespaceName(name = "MultiModalState", namespace = "MultiModal")
    public static class MultiModalState implements ContextPayload {
        private Optional<CarSeatInfo> car_seat = Optional.empty();
        private Optional<DriverInfo> driver_info = Optional.empty();
        private Optional<Boolean> is_from_suggestion = Optional.empty();
        private Optional<ImageInfo> image_info = Optional.empty();
        private Optional<DocInfo> doc_info = Optional.empty();
        private Optional<String> text_info = Optional.empty();
        private Optional<String> image_id = Optional.empty();
        private Optional<ObjectNode> generate_image_params = Optional.empty();
        /**
         * Reuses MultiModalContentScene (EDIT_IMG 0, UNDERSTAND_IMG 1, CREATE_IMG 2), the same
         * enum as MultiModalContent.content_scene.
         */
        private Optional<MultiModalContentScene> generate_image_scene = Optional.empty();

        /**
         * Boxed overload; null or a Boolean variable binds here.
         */
        public MultiModalState setIsFromSuggestion(final Boolean is_from_suggestion) {
            this.is_from_suggestion = Optional.ofNullable(is_from_suggestion);
            return this;
        }

        /**
         * Deprecated boolean overload; setIsFromSuggestion(true) binds here.
         */
        @Deprecated
        public MultiModalState setIsFromSuggestion(final boolean is_from_suggestion) {
            this.is_from_suggestion = Optional.ofNullable(is_from_suggestion);
            return this;
        }

        public Optional<CarSeatInfo> getCarSeat() {
            return this.car_seat;
        }

        public Optional<DocInfo> getDocInfo() {
            return this.doc_info;
        }

        public Optional<DriverInfo> getDriverInfo() {
            return this.driver_info;
        }

        public Optional<ObjectNode> getGenerateImageParams() {
            return this.generate_image_params;
        }

        public Optional<MultiModalContentScene> getGenerateImageScene() {
            return this.generate_image_scene;
        }

        public Optional<String> getImageId() {
            return this.image_id;
        }

        public Optional<ImageInfo> getImageInfo() {
            return this.image_info;
        }

        public Optional<String> getTextInfo() {
            return this.text_info;
        }

        public Optional<Boolean> isFromSuggestion() {
            return this.is_from_suggestion;
        }

        public MultiModalState setCarSeat(final CarSeatInfo car_seat) {
            this.car_seat = Optional.ofNullable(car_seat);
            return this;
        }

        public MultiModalState setDocInfo(final DocInfo doc_info) {
            this.doc_info = Optional.ofNullable(doc_info);
            return this;
        }

        public MultiModalState setDriverInfo(final DriverInfo driver_info) {
            this.driver_info = Optional.ofNullable(driver_info);
            return this;
        }

        public MultiModalState setGenerateImageParams(final ObjectNode generate_image_params) {
            this.generate_image_params = Optional.ofNullable(generate_image_params);
            return this;
        }

        public MultiModalState setGenerateImageScene(final MultiModalContentScene generate_image_scene) {
            this.generate_image_scene = Optional.ofNullable(generate_image_scene);
            return this;
        }

        public MultiModalState setImageId(final String image_id) {
            this.image_id = Optional.ofNullable(image_id);
            return this;
        }

        public MultiModalState setImageInfo(final ImageInfo image_info) {
            this.image_info = Optional.ofNullable(image_info);
            return this;
        }

        public MultiModalState setTextInfo(final String text_info) {
            this.text_info = Optional.ofNullable(text_info);
            return this;
        }
    }

    /**
     * Code-plus-text pair listed in OpenMultiModal.scenes_message. MultiModalScenesCode offers
     * only EXCEED_SEARCH_RESULT_INDEX (id 0) besides UNKNOWN (-1). Both fields are null after the
     * no-argument constructor.
     */
    public static class MultiModalScenesMessage {
        @Required
        private MultiModalScenesCode code;

        @Required
        private String message;

        public MultiModalScenesMessage() {
        }

        public MultiModalScenesMessage(MultiModalScenesCode code, String message) {
            this.code = code;
            this.message = message;
        }

        @Required
        public MultiModalScenesCode getCode() {
            return this.code;
        }

        @Required
        public String getMessage() {
            return this.message;
        }

        @Required
        public MultiModalScenesMessage setCode(final MultiModalScenesCode code) {
            this.code = code;
            return this;
        }

        @Required
        public MultiModalScenesMessage setMessage(final String message) {
            this.message = message;
            return this;
        }
    }

    /**
     * Pairs an optional ResourceType with an optional MultiModalContent; either may be set without
     * the other.
     */
    public static class MultiModalParam {
        private Optional<ResourceType> resource_type = Optional.empty();

        private Optional<MultiModalContent> multi_modal_content = Optional.empty();

        public Optional<MultiModalContent> getMultiModalContent() {
            return this.multi_modal_content;
        }

        public Optional<ResourceType> getResourceType() {
            return this.resource_type;
        }

        public MultiModalParam setMultiModalContent(final MultiModalContent multi_modal_content) {
            this.multi_modal_content = Optional.ofNullable(multi_modal_content);
            return this;
        }

        public MultiModalParam setResourceType(final ResourceType resource_type) {
            this.resource_type = Optional.ofNullable(resource_type);
            return this;
        }
    }

    /**
     * Instruction payload whose required enable_e2e is a primitive boolean, false after the
     * no-argument constructor. ASR audio settings and the RTC flag are optional. asr_audio_codec
     * is a free string, unlike the MediaCodecType used by AudioConfig and VideoConfig.
     */
    @NamespaceName(name = "MultiModalModelConfig", namespace = "MultiModal")
    public static class MultiModalModelConfig implements InstructionPayload {
        private Optional<String> asr_audio_codec = Optional.empty();

        private Optional<Integer> asr_audio_samplerate = Optional.empty();

        private Optional<Integer> asr_audio_bitrate = Optional.empty();

        private Optional<Integer> asr_audio_depth = Optional.empty();

        private Optional<Integer> asr_audio_channels = Optional.empty();

        private Optional<Boolean> enable_rtc_channel = Optional.empty();

        @Required
        private boolean enable_e2e;

        public MultiModalModelConfig() {
        }

        /**
         * The four deprecated int setters from here down match the Integer setters declared after
         * the constructor. setAsrAudioBitrate(32000) binds to the int form,
         * setAsrAudioBitrate(null) to the Integer form; both write the same field.
         */
        @Deprecated
        public MultiModalModelConfig setAsrAudioBitrate(final int asr_audio_bitrate) {
            this.asr_audio_bitrate = Optional.ofNullable(asr_audio_bitrate);
            return this;
        }

        @Deprecated
        public MultiModalModelConfig setAsrAudioChannels(final int asr_audio_channels) {
            this.asr_audio_channels = Optional.ofNullable(asr_audio_channels);
            return this;
        }

        @Deprecated
        public MultiModalModelConfig setAsrAudioDepth(final int asr_audio_depth) {
            this.asr_audio_depth = Optional.ofNullable(asr_audio_depth);
            return this;
        }

        @Deprecated
        public MultiModalModelConfig setAsrAudioSamplerate(final int asr_audio_samplerate) {
            this.asr_audio_samplerate = Optional.ofNullable(asr_audio_samplerate);
            return this;
        }

        /**
         * Boxed overload; setEnableRtcChannel(null) binds here.
         */
        public MultiModalModelConfig setEnableRtcChannel(final Boolean enable_rtc_channel) {
            this.enable_rtc_channel = Optional.ofNullable(enable_rtc_channel);
            return this;
        }

        /**
         * Sets only enable_e2e; the five ASR fields and enable_rtc_channel keep their initial
         * Optional.empty().
         */
        public MultiModalModelConfig(boolean enable_e2e) {
            this.enable_e2e = enable_e2e;
        }

        public MultiModalModelConfig setAsrAudioBitrate(final Integer asr_audio_bitrate) {
            this.asr_audio_bitrate = Optional.ofNullable(asr_audio_bitrate);
            return this;
        }

        public MultiModalModelConfig setAsrAudioChannels(final Integer asr_audio_channels) {
            this.asr_audio_channels = Optional.ofNullable(asr_audio_channels);
            return this;
        }

        public MultiModalModelConfig setAsrAudioDepth(final Integer asr_audio_depth) {
            this.asr_audio_depth = Optional.ofNullable(asr_audio_depth);
            return this;
        }

        public MultiModalModelConfig setAsrAudioSamplerate(final Integer asr_audio_samplerate) {
            this.asr_audio_samplerate = Optional.ofNullable(asr_audio_samplerate);
            return this;
        }

        /**
         * Deprecated boolean overload; a literal true or false binds here.
         */
        @Deprecated
        public MultiModalModelConfig setEnableRtcChannel(final boolean enable_rtc_channel) {
            this.enable_rtc_channel = Optional.ofNullable(enable_rtc_channel);
            return this;
        }

        public Optional<Integer> getAsrAudioBitrate() {
            return this.asr_audio_bitrate;
        }

        public Optional<Integer> getAsrAudioChannels() {
            return this.asr_audio_channels;
        }

        public Optional<String> getAsrAudioCodec() {
            return this.asr_audio_codec;
        }

        public Optional<Integer> getAsrAudioDepth() {
            return this.asr_audio_depth;
        }

        public Optional<Integer> getAsrAudioSamplerate() {
            return this.asr_audio_samplerate;
        }

        @Required
        public boolean isEnableE2e() {
            return this.enable_e2e;
        }

        public Optional<Boolean> isEnableRtcChannel() {
            return this.enable_rtc_channel;
        }

        public MultiModalModelConfig setAsrAudioCodec(final String asr_audio_codec) {
            this.asr_audio_codec = Optional.ofNullable(asr_audio_codec);
            return this;
        }

        /**
         * Stores the primitive directly; unlike MediaStreamStarted.enable_e2e there is no unset
         * state.
         */
        @Required
        public MultiModalModelConfig setEnableE2e(final boolean enable_e2e) {
            this.enable_e2e = enable_e2e;
            return this;
        }
    }

    /**
     * Context payload holding one ResourceInfo list per resource kind (doc, image, note,
     * recording, message), an orders list of ResourceType and a UseAiMemoryScene. The five list
     * names match ResourceType's DOCUMENT, IMAGE, NOTE, RECORDING and MESSAGE constants, but
     * nothing checks that orders names only kinds whose lists are set, or that it has no repeats.
     */
    @NamespaceName(name = "MultiModalContext", namespace = "MultiModal")
    public static class MultiModalContext implements ContextPayload {
        private Optional<List<ResourceInfo>> doc_infos = Optional.empty();

        private Optional<List<ResourceInfo>> image_infos = Optional.empty();

        private Optional<List<ResourceInfo>> note_infos = Optional.empty();

        private Optional<List<ResourceInfo>> recording_infos = Optional.empty();

        private Optional<List<ResourceInfo>> message_infos = Optional.empty();

        private Optional<List<ResourceType>> orders = Optional.empty();

        private Optional<UseAiMemoryScene> scene = Optional.empty();

        public Optional<List<ResourceInfo>> getDocInfos() {
            return this.doc_infos;
        }

        public Optional<List<ResourceInfo>> getImageInfos() {
            return this.image_infos;
        }

        public Optional<List<ResourceInfo>> getMessageInfos() {
            return this.message_infos;
        }

        public Optional<List<ResourceInfo>> getNoteInfos() {
            return this.note_infos;
        }

        public Optional<List<ResourceType>> getOrders() {
            return this.orders;
        }

        public Optional<List<ResourceInfo>> getRecordingInfos() {
            return this.recording_infos;
        }

        public Optional<UseAiMemoryScene> getScene() {
            return this.scene;
        }

        public MultiModalContext setDocInfos(final List<ResourceInfo> doc_infos) {
            this.doc_infos = Optional.ofNullable(doc_infos);
            return this;
        }

        public MultiModalContext setImageInfos(final List<ResourceInfo> image_infos) {
            this.image_infos = Optional.ofNullable(image_infos);
            return this;
        }

        public MultiModalContext setMessageInfos(final List<ResourceInfo> message_infos) {
            this.message_infos = Optional.ofNullable(message_infos);
            return this;
        }

        public MultiModalContext setNoteInfos(final List<ResourceInfo> note_infos) {
            this.note_infos = Optional.ofNullable(note_infos);
            return this;
        }

        public MultiModalContext setOrders(final List<ResourceType> orders) {
            this.orders = Optional.ofNullable(orders);
            return this;
        }

        public MultiModalContext setRecordingInfos(final List<ResourceInfo> recording_infos) {
            this.recording_infos = Optional.ofNullable(recording_infos);
            return this;
        }

        public MultiModalContext setScene(final UseAiMemoryScene scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }
    }

    /**
     * One multimodal content request: id, title, tag, image task, content scene, two flags, image
     * resource type, image list, circled region and free-form params, all optional. imageInfoList
     * is the only camelCase field here; params is an untyped Jackson ObjectNode.
     */
    public static class MultiModalContent {
        private Optional<String> id = Optional.empty();

        private Optional<String> title = Optional.empty();

        /**
         * MultiModalContentTag offers only MI_CAR (id 0) besides UNKNOWN (-1).
         */
        private Optional<MultiModalContentTag> tag = Optional.empty();

        /**
         * MultiModalContentImageTask ids run from 0 for CHANGE_BACKGROUND to 3 for CHANGE_STYLE;
         * nothing ties the task to content_scene.
         */
        private Optional<MultiModalContentImageTask> task = Optional.empty();

        private Optional<MultiModalContentScene> content_scene = Optional.empty();

        private Optional<Boolean> again = Optional.empty();

        private Optional<Boolean> is_mock_query = Optional.empty();

        private Optional<ImageResourceType> image_resource = Optional.empty();

        private Optional<List<ImageInfo>> imageInfoList = Optional.empty();

        private Optional<CircleInfo> circle_info = Optional.empty();

        private Optional<ObjectNode> params = Optional.empty();

        /**
         * Boxed overload; setAgain(null) reaches only this method.
         */
        public MultiModalContent setAgain(final Boolean again) {
            this.again = Optional.ofNullable(again);
            return this;
        }

        public MultiModalContent setIsMockQuery(final Boolean is_mock_query) {
            this.is_mock_query = Optional.ofNullable(is_mock_query);
            return this;
        }

        /**
         * Deprecated boolean overload; setAgain(true) binds here.
         */
        @Deprecated
        public MultiModalContent setAgain(final boolean again) {
            this.again = Optional.ofNullable(again);
            return this;
        }

        @Deprecated
        public MultiModalContent setIsMockQuery(final boolean is_mock_query) {
            this.is_mock_query = Optional.ofNullable(is_mock_query);
            return this;
        }

        public Optional<CircleInfo> getCircleInfo() {
            return this.circle_info;
        }

        public Optional<MultiModalContentScene> getContentScene() {
            return this.content_scene;
        }

        public Optional<String> getId() {
            return this.id;
        }

        public Optional<List<ImageInfo>> getImageInfoList() {
            return this.imageInfoList;
        }

        public Optional<ImageResourceType> getImageResource() {
            return this.image_resource;
        }

        public Optional<ObjectNode> getParams() {
            return this.params;
        }

        public Optional<MultiModalContentTag> getTag() {
            return this.tag;
        }

        public Optional<MultiModalContentImageTask> getTask() {
            return this.task;
        }

        public Optional<String> getTitle() {
            return this.title;
        }

        public Optional<Boolean> isAgain() {
            return this.again;
        }

        public Optional<Boolean> isMockQuery() {
            return this.is_mock_query;
        }

        public MultiModalContent setCircleInfo(final CircleInfo circle_info) {
            this.circle_info = Optional.ofNullable(circle_info);
            return this;
        }

        public MultiModalContent setContentScene(final MultiModalContentScene content_scene) {
            this.content_scene = Optional.ofNullable(content_scene);
            return this;
        }

        public MultiModalContent setId(final String id) {
            this.id = Optional.ofNullable(id);
            return this;
        }

        public MultiModalContent setImageInfoList(final List<ImageInfo> imageInfoList) {
            this.imageInfoList = Optional.ofNullable(imageInfoList);
            return this;
        }

        public MultiModalContent setImageResource(final ImageResourceType image_resource) {
            this.image_resource = Optional.ofNullable(image_resource);
            return this;
        }

        public MultiModalContent setParams(final ObjectNode params) {
            this.params = Optional.ofNullable(params);
            return this;
        }

        public MultiModalContent setTag(final MultiModalContentTag tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public MultiModalContent setTask(final MultiModalContentImageTask task) {
            this.task = Optional.ofNullable(task);
            return this;
        }

        public MultiModalContent setTitle(final String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * Event payload for a media stream: three Boolean flags, a MediaModalName and optional voice,
     * video and audio configs. Nothing checks that the configs match the chosen model or each
     * other.
     */
    @NamespaceName(name = "MediaStreamStarted", namespace = "MultiModal")
    public static class MediaStreamStarted implements EventPayload {
        private Optional<Boolean> storage_only = Optional.empty();

        private Optional<Boolean> need_encrypt = Optional.empty();

        /**
         * MediaModalName has four model constants with ids 0 to 3 besides UNKNOWN (-1).
         */
        private Optional<MediaModalName> modal_name = Optional.empty();

        private Optional<VoiceModalConfig> voice_config = Optional.empty();

        private Optional<VideoConfig> video_config = Optional.empty();

        private Optional<AudioConfig> audio_config = Optional.empty();

        /**
         * Optional Boolean here, whereas MultiModalModelConfig.enable_e2e is a required primitive;
         * in this event an unset value stays distinct from false.
         */
        private Optional<Boolean> enable_e2e = Optional.empty();

        /**
         * The three boxed setters come first; null or a Boolean variable binds to them.
         */
        public MediaStreamStarted setEnableE2e(final Boolean enable_e2e) {
            this.enable_e2e = Optional.ofNullable(enable_e2e);
            return this;
        }

        public MediaStreamStarted setNeedEncrypt(final Boolean need_encrypt) {
            this.need_encrypt = Optional.ofNullable(need_encrypt);
            return this;
        }

        public MediaStreamStarted setStorageOnly(final Boolean storage_only) {
            this.storage_only = Optional.ofNullable(storage_only);
            return this;
        }

        /**
         * The three deprecated boolean setters mirror the boxed ones above; literal arguments bind
         * here.
         */
        @Deprecated
        public MediaStreamStarted setEnableE2e(final boolean enable_e2e) {
            this.enable_e2e = Optional.ofNullable(enable_e2e);
            return this;
        }

        @Deprecated
        public MediaStreamStarted setNeedEncrypt(final boolean need_encrypt) {
            this.need_encrypt = Optional.ofNullable(need_encrypt);
            return this;
        }

        @Deprecated
        public MediaStreamStarted setStorageOnly(final boolean storage_only) {
            this.storage_only = Optional.ofNullable(storage_only);
            return this;
        }

        public Optional<AudioConfig> getAudioConfig() {
            return this.audio_config;
        }

        public Optional<MediaModalName> getModalName() {
            return this.modal_name;
        }

        public Optional<VideoConfig> getVideoConfig() {
            return this.video_config;
        }

        public Optional<VoiceModalConfig> getVoiceConfig() {
            return this.voice_config;
        }

        public Optional<Boolean> isEnableE2e() {
            return this.enable_e2e;
        }

        public Optional<Boolean> isNeedEncrypt() {
            return this.need_encrypt;
        }

        public Optional<Boolean> isStorageOnly() {
            return this.storage_only;
        }

        public MediaStreamStarted setAudioConfig(final AudioConfig audio_config) {
            this.audio_config = Optional.ofNullable(audio_config);
            return this;
        }

        public MediaStreamStarted setModalName(final MediaModalName modal_name) {
            this.modal_name = Optional.ofNullable(modal_name);
            return this;
        }

        public MediaStreamStarted setVideoConfig(final VideoConfig video_config) {
            this.video_config = Optional.ofNullable(video_config);
            return this;
        }

        public MediaStreamStarted setVoiceConfig(final VoiceModalConfig voice_config) {
            this.voice_config = Optional.ofNullable(voice_config);
            return this;
        }
    }

    /**
     * Empty event payload: no fields or methods, so only its type and annotation name carry
     * information.
     */
    @NamespaceName(name = "MediaStreamFinished", namespace = "MultiModal")
    public static class MediaStreamFinished implements EventPayload {
    }

    /**
     * Seven optional strings describing a vehicle entry. Every field is camelCase, and every
     * value, numbers included, is kept as a String.
     */
    public static class MIAIVehicleInfo {
        private Optional<String> carNumber = Optional.empty();

        private Optional<String> carBrand = Optional.empty();

        private Optional<String> attributeNumber = Optional.empty();

        private Optional<String> info = Optional.empty();

        private Optional<String> privacyLevel = Optional.empty();

        private Optional<String> sourceInfo = Optional.empty();

        private Optional<String> carType = Optional.empty();

        public Optional<String> getAttributeNumber() {
            return this.attributeNumber;
        }

        public Optional<String> getCarBrand() {
            return this.carBrand;
        }

        public Optional<String> getCarNumber() {
            return this.carNumber;
        }

        public Optional<String> getCarType() {
            return this.carType;
        }

        public Optional<String> getInfo() {
            return this.info;
        }

        public Optional<String> getPrivacyLevel() {
            return this.privacyLevel;
        }

        public Optional<String> getSourceInfo() {
            return this.sourceInfo;
        }

        public MIAIVehicleInfo setAttributeNumber(final String attributeNumber) {
            this.attributeNumber = Optional.ofNullable(attributeNumber);
            return this;
        }

        public MIAIVehicleInfo setCarBrand(final String carBrand) {
            this.carBrand = Optional.ofNullable(carBrand);
            return this;
        }

        public MIAIVehicleInfo setCarNumber(final String carNumber) {
            this.carNumber = Optional.ofNullable(carNumber);
            return this;
        }

        public MIAIVehicleInfo setCarType(final String carType) {
            this.carType = Optional.ofNullable(carType);
            return this;
        }

        public MIAIVehicleInfo setInfo(final String info) {
            this.info = Optional.ofNullable(info);
            return this;
        }

        public MIAIVehicleInfo setPrivacyLevel(final String privacyLevel) {
            this.privacyLevel = Optional.ofNullable(privacyLevel);
            return this;
        }

        public MIAIVehicleInfo setSourceInfo(final String sourceInfo) {
            this.sourceInfo = Optional.ofNullable(sourceInfo);
            return this;
        }
    }

    /**
     * Generic memory item: name, nick name, relationship, two category levels, a free-form meta
     * ObjectNode, a Float vector and Long create and update times, all optional. Nothing checks
     * vector length or that updateTime is not earlier than createTime.
     */
    public static class MIAIResourceItem {
        private Optional<String> name = Optional.empty();

        private Optional<String> nickName = Optional.empty();

        private Optional<String> relationship = Optional.empty();

        private Optional<String> category = Optional.empty();

        private Optional<String> secondCategory = Optional.empty();

        private Optional<ObjectNode> meta = Optional.empty();

        private Optional<List<Float>> vector = Optional.empty();

        private Optional<Long> createTime = Optional.empty();

        private Optional<Long> updateTime = Optional.empty();

        /**
         * Deprecated long overload; setCreateTime(0L) binds here, while setCreateTime(null) goes
         * to the Long overload.
         */
        @Deprecated
        public MIAIResourceItem setCreateTime(long createTime) {
            this.createTime = Optional.ofNullable(createTime);
            return this;
        }

        /**
         * Deprecated long overload; an int or long argument lands here.
         */
        @Deprecated
        public MIAIResourceItem setUpdateTime(long updateTime) {
            this.updateTime = Optional.ofNullable(updateTime);
            return this;
        }

        /**
         * Boxed overload for a Long object or null.
         */
        public MIAIResourceItem setCreateTime(final Long createTime) {
            this.createTime = Optional.ofNullable(createTime);
            return this;
        }

        public MIAIResourceItem setUpdateTime(final Long updateTime) {
            this.updateTime = Optional.ofNullable(updateTime);
            return this;
        }

        public Optional<String> getCategory() {
            return this.category;
        }

        public Optional<Long> getCreateTime() {
            return this.createTime;
        }

        public Optional<ObjectNode> getMeta() {
            return this.meta;
        }

        public Optional<String> getName() {
            return this.name;
        }

        public Optional<String> getNickName() {
            return this.nickName;
        }

        public Optional<String> getRelationship() {
            return this.relationship;
        }

        public Optional<String> getSecondCategory() {
            return this.secondCategory;
        }

        public Optional<Long> getUpdateTime() {
            return this.updateTime;
        }

        public Optional<List<Float>> getVector() {
            return this.vector;
        }

        public MIAIResourceItem setCategory(final String category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public MIAIResourceItem setMeta(final ObjectNode meta) {
            this.meta = Optional.ofNullable(meta);
            return this;
        }

        public MIAIResourceItem setName(final String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public MIAIResourceItem setNickName(final String nickName) {
            this.nickName = Optional.ofNullable(nickName);
            return this;
        }

        public MIAIResourceItem setRelationship(final String relationship) {
            this.relationship = Optional.ofNullable(relationship);
            return this;
        }

        public MIAIResourceItem setSecondCategory(final String secondCategory) {
            this.secondCategory = Optional.ofNullable(secondCategory);
            return this;
        }

        public MIAIResourceItem setVector(final List<Float> vector) {
            this.vector = Optional.ofNullable(vector);
            return this;
        }
    }

    /**
     * Like most of the records in this group, it ends with info, privacyLevel and sourceInfo
     * strings. privacyLevel is a free String, not an enum, so any value is accepted.
     */
    public static class MIAIPhoneNumberInfo {
        private Optional<String> mobileNumber = Optional.empty();

        private Optional<String> info = Optional.empty();

        private Optional<String> privacyLevel = Optional.empty();

        private Optional<String> sourceInfo = Optional.empty();

        public Optional<String> getInfo() {
            return this.info;
        }

        public Optional<String> getMobileNumber() {
            return this.mobileNumber;
        }

        public Optional<String> getPrivacyLevel() {
            return this.privacyLevel;
        }

        public Optional<String> getSourceInfo() {
            return this.sourceInfo;
        }

        public MIAIPhoneNumberInfo setInfo(final String info) {
            this.info = Optional.ofNullable(info);
            return this;
        }

        public MIAIPhoneNumberInfo setMobileNumber(final String mobileNumber) {
            this.mobileNumber = Optional.ofNullable(mobileNumber);
            return this;
        }

        public MIAIPhoneNumberInfo setPrivacyLevel(final String privacyLevel) {
            this.privacyLevel = Optional.ofNullable(privacyLevel);
            return this;
        }

        public MIAIPhoneNumberInfo setSourceInfo(final String sourceInfo) {
            this.sourceInfo = Optional.ofNullable(sourceInfo);
            return this;
        }
    }

    /**
     * Fourteen optional strings. Dates such as birthday, effectiveTime and expiryTime are kept as
     * text and never parsed, so their format is whatever the sender used.
     */
    public static class MIAIPassportInfo {
        private Optional<String> pinyin = Optional.empty();

        private Optional<String> nationality = Optional.empty();

        private Optional<String> gender = Optional.empty();

        private Optional<String> birthday = Optional.empty();

        private Optional<String> cardNumber = Optional.empty();

        private Optional<String> cardAddress = Optional.empty();

        private Optional<String> effectiveTime = Optional.empty();

        private Optional<String> expiryTime = Optional.empty();

        private Optional<String> issuingAuthority = Optional.empty();

        private Optional<String> info = Optional.empty();

        private Optional<String> privacyLevel = Optional.empty();

        private Optional<String> sourceInfo = Optional.empty();

        /**
         * The fields placeofIssue and placeofBirth keep a lowercase o, and their accessors follow
         * it as getPlaceofIssue and getPlaceofBirth.
         */
        private Optional<String> placeofIssue = Optional.empty();

        private Optional<String> placeofBirth = Optional.empty();

        public Optional<String> getBirthday() {
            return this.birthday;
        }

        public Optional<String> getCardAddress() {
            return this.cardAddress;
        }

        public Optional<String> getCardNumber() {
            return this.cardNumber;
        }

        public Optional<String> getEffectiveTime() {
            return this.effectiveTime;
        }

        public Optional<String> getExpiryTime() {
            return this.expiryTime;
        }

        public Optional<String> getGender() {
            return this.gender;
        }

        public Optional<String> getInfo() {
            return this.info;
        }

        public Optional<String> getIssuingAuthority() {
            return this.issuingAuthority;
        }

        public Optional<String> getNationality() {
            return this.nationality;
        }

        public Optional<String> getPinyin() {
            return this.pinyin;
        }

        public Optional<String> getPlaceofBirth() {
            return this.placeofBirth;
        }

        public Optional<String> getPlaceofIssue() {
            return this.placeofIssue;
        }

        public Optional<String> getPrivacyLevel() {
            return this.privacyLevel;
        }

        public Optional<String> getSourceInfo() {
            return this.sourceInfo;
        }

        public MIAIPassportInfo setBirthday(final String birthday) {
            this.birthday = Optional.ofNullable(birthday);
            return this;
        }

        public MIAIPassportInfo setCardAddress(final String cardAddress) {
            this.cardAddress = Optional.ofNullable(cardAddress);
            return this;
        }

        public MIAIPassportInfo setCardNumber(final String cardNumber) {
            this.cardNumber = Optional.ofNullable(cardNumber);
            return this;
        }

        public MIAIPassportInfo setEffectiveTime(final String effectiveTime) {
            this.effectiveTime = Optional.ofNullable(effectiveTime);
            return this;
        }

        public MIAIPassportInfo setExpiryTime(final String expiryTime) {
            this.expiryTime = Optional.ofNullable(expiryTime);
            return this;
        }

        public MIAIPassportInfo setGender(final String gender) {
            this.gender = Optional.ofNullable(gender);
            return this;
        }

        public MIAIPassportInfo setInfo(final String info) {
            this.info = Optional.ofNullable(info);
            return this;
        }

        public MIAIPassportInfo setIssuingAuthority(final String issuingAuthority) {
            this.issuingAuthority = Optional.ofNullable(issuingAuthority);
            return this;
        }

        public MIAIPassportInfo setNationality(final String nationality) {
            this.nationality = Optional.ofNullable(nationality);
            return this;
        }

        public MIAIPassportInfo setPinyin(final String pinyin) {
            this.pinyin = Optional.ofNullable(pinyin);
            return this;
        }

        public MIAIPassportInfo setPlaceofBirth(final String placeofBirth) {
            this.placeofBirth = Optional.ofNullable(placeofBirth);
            return this;
        }

        public MIAIPassportInfo setPlaceofIssue(final String placeofIssue) {
            this.placeofIssue = Optional.ofNullable(placeofIssue);
            return this;
        }

        public MIAIPassportInfo setPrivacyLevel(final String privacyLevel) {
            this.privacyLevel = Optional.ofNullable(privacyLevel);
            return this;
        }

        public MIAIPassportInfo setSourceInfo(final String sourceInfo) {
            this.sourceInfo = Optional.ofNullable(sourceInfo);
            return this;
        }
    }

    /**
     * Catch-all card record: cardType is a free string, and the date fields are strings as in the
     * passport and ID records.
     */
    public static class MIAIOtherCardInfo {
        private Optional<String> cardNumber = Optional.empty();

        private Optional<String> cardType = Optional.empty();

        private Optional<String> effectiveTime = Optional.empty();

        private Optional<String> expiryTime = Optional.empty();

        private Optional<String> info = Optional.empty();

        private Optional<String> privacyLevel = Optional.empty();

        private Optional<String> sourceInfo = Optional.empty();

        public Optional<String> getCardNumber() {
            return this.cardNumber;
        }

        public Optional<String> getCardType() {
            return this.cardType;
        }

        public Optional<String> getEffectiveTime() {
            return this.effectiveTime;
        }

        public Optional<String> getExpiryTime() {
            return this.expiryTime;
        }

        public Optional<String> getInfo() {
            return this.info;
        }

        public Optional<String> getPrivacyLevel() {
            return this.privacyLevel;
        }

        public Optional<String> getSourceInfo() {
            return this.sourceInfo;
        }

        public MIAIOtherCardInfo setCardNumber(final String cardNumber) {
            this.cardNumber = Optional.ofNullable(cardNumber);
            return this;
        }

        public MIAIOtherCardInfo setCardType(final String cardType) {
            this.cardType = Optional.ofNullable(cardType);
            return this;
        }

        public MIAIOtherCardInfo setEffectiveTime(final String effectiveTime) {
            this.effectiveTime = Optional.ofNullable(effectiveTime);
            return this;
        }

        public MIAIOtherCardInfo setExpiryTime(final String expiryTime) {
            this.expiryTime = Optional.ofNullable(expiryTime);
            return this;
        }

        public MIAIOtherCardInfo setInfo(final String info) {
            this.info = Optional.ofNullable(info);
            return this;
        }

        public MIAIOtherCardInfo setPrivacyLevel(final String privacyLevel) {
            this.privacyLevel = Optional.ofNullable(privacyLevel);
            return this;
        }

        public MIAIOtherCardInfo setSourceInfo(final String sourceInfo) {
            this.sourceInfo = Optional.ofNullable(sourceInfo);
            return this;
        }
    }

    /**
     * Ten optional strings; licenseClass is the one field not shared with MIAIIDCardInfo or
     * MIAIPassportInfo.
     */
    public static class MIAILicenseInfo {
        private Optional<String> nationality = Optional.empty();

        private Optional<String> gender = Optional.empty();

        private Optional<String> cardNumber = Optional.empty();

        private Optional<String> licenseClass = Optional.empty();

        private Optional<String> effectiveTime = Optional.empty();

        private Optional<String> expiryTime = Optional.empty();

        private Optional<String> issuingAuthority = Optional.empty();

        private Optional<String> info = Optional.empty();

        private Optional<String> privacyLevel = Optional.empty();

        private Optional<String> sourceInfo = Optional.empty();

        public Optional<String> getCardNumber() {
            return this.cardNumber;
        }

        public Optional<String> getEffectiveTime() {
            return this.effectiveTime;
        }

        public Optional<String> getExpiryTime() {
            return this.expiryTime;
        }

        public Optional<String> getGender() {
            return this.gender;
        }

        public Optional<String> getInfo() {
            return this.info;
        }

        public Optional<String> getIssuingAuthority() {
            return this.issuingAuthority;
        }

        public Optional<String> getLicenseClass() {
            return this.licenseClass;
        }

        public Optional<String> getNationality() {
            return this.nationality;
        }

        public Optional<String> getPrivacyLevel() {
            return this.privacyLevel;
        }

        public Optional<String> getSourceInfo() {
            return this.sourceInfo;
        }

        public MIAILicenseInfo setCardNumber(final String cardNumber) {
            this.cardNumber = Optional.ofNullable(cardNumber);
            return this;
        }

        public MIAILicenseInfo setEffectiveTime(final String effectiveTime) {
            this.effectiveTime = Optional.ofNullable(effectiveTime);
            return this;
        }

        public MIAILicenseInfo setExpiryTime(final String expiryTime) {
            this.expiryTime = Optional.ofNullable(expiryTime);
            return this;
        }

        public MIAILicenseInfo setGender(final String gender) {
            this.gender = Optional.ofNullable(gender);
            return this;
        }

        public MIAILicenseInfo setInfo(final String info) {
            this.info = Optional.ofNullable(info);
            return this;
        }

        public MIAILicenseInfo setIssuingAuthority(final String issuingAuthority) {
            this.issuingAuthority = Optional.ofNullable(issuingAuthority);
            return this;
        }

        public MIAILicenseInfo setLicenseClass(final String licenseClass) {
            this.licenseClass = Optional.ofNullable(licenseClass);
            return this;
        }

        public MIAILicenseInfo setNationality(final String nationality) {
            this.nationality = Optional.ofNullable(nationality);
            return this;
        }

        public MIAILicenseInfo setPrivacyLevel(final String privacyLevel) {
            this.privacyLevel = Optional.ofNullable(privacyLevel);
            return this;
        }

        public MIAILicenseInfo setSourceInfo(final String sourceInfo) {
            this.sourceInfo = Optional.ofNullable(sourceInfo);
            return this;
        }
    }

    /**
     * Unlike the card and contact records, it has no info, privacyLevel or sourceInfo fields; it
     * holds only a company name and a tax id.
     */
    public static class MIAIInvoiceInfo {
        private Optional<String> invoiceCompanyName = Optional.empty();

        private Optional<String> companyTaxID = Optional.empty();

        public Optional<String> getCompanyTaxID() {
            return this.companyTaxID;
        }

        public Optional<String> getInvoiceCompanyName() {
            return this.invoiceCompanyName;
        }

        public MIAIInvoiceInfo setCompanyTaxID(final String companyTaxID) {
            this.companyTaxID = Optional.ofNullable(companyTaxID);
            return this;
        }

        public MIAIInvoiceInfo setInvoiceCompanyName(final String invoiceCompanyName) {
            this.invoiceCompanyName = Optional.ofNullable(invoiceCompanyName);
            return this;
        }
    }

    /**
     * Eleven optional strings. One field is named nation here but nationality in the passport and
     * license records, so code mapping between them must rename it.
     */
    public static class MIAIIDCardInfo {
        private Optional<String> gender = Optional.empty();

        private Optional<String> nation = Optional.empty();

        private Optional<String> birthday = Optional.empty();

        private Optional<String> cardNumber = Optional.empty();

        private Optional<String> cardAddress = Optional.empty();

        private Optional<String> effectiveTime = Optional.empty();

        private Optional<String> expiryTime = Optional.empty();

        private Optional<String> issuingAuthority = Optional.empty();

        private Optional<String> info = Optional.empty();

        private Optional<String> privacyLevel = Optional.empty();

        private Optional<String> sourceInfo = Optional.empty();

        public Optional<String> getBirthday() {
            return this.birthday;
        }

        public Optional<String> getCardAddress() {
            return this.cardAddress;
        }

        public Optional<String> getCardNumber() {
            return this.cardNumber;
        }

        public Optional<String> getEffectiveTime() {
            return this.effectiveTime;
        }

        public Optional<String> getExpiryTime() {
            return this.expiryTime;
        }

        public Optional<String> getGender() {
            return this.gender;
        }

        public Optional<String> getInfo() {
            return this.info;
        }

        public Optional<String> getIssuingAuthority() {
            return this.issuingAuthority;
        }

        public Optional<String> getNation() {
            return this.nation;
        }

        public Optional<String> getPrivacyLevel() {
            return this.privacyLevel;
        }

        public Optional<String> getSourceInfo() {
            return this.sourceInfo;
        }

        public MIAIIDCardInfo setBirthday(final String birthday) {
            this.birthday = Optional.ofNullable(birthday);
            return this;
        }

        public MIAIIDCardInfo setCardAddress(final String cardAddress) {
            this.cardAddress = Optional.ofNullable(cardAddress);
            return this;
        }

        public MIAIIDCardInfo setCardNumber(final String cardNumber) {
            this.cardNumber = Optional.ofNullable(cardNumber);
            return this;
        }

        public MIAIIDCardInfo setEffectiveTime(final String effectiveTime) {
            this.effectiveTime = Optional.ofNullable(effectiveTime);
            return this;
        }

        public MIAIIDCardInfo setExpiryTime(final String expiryTime) {
            this.expiryTime = Optional.ofNullable(expiryTime);
            return this;
        }

        public MIAIIDCardInfo setGender(final String gender) {
            this.gender = Optional.ofNullable(gender);
            return this;
        }

        public MIAIIDCardInfo setInfo(final String info) {
            this.info = Optional.ofNullable(info);
            return this;
        }

        public MIAIIDCardInfo setIssuingAuthority(final String issuingAuthority) {
            this.issuingAuthority = Optional.ofNullable(issuingAuthority);
            return this;
        }

        public MIAIIDCardInfo setNation(final String nation) {
            this.nation = Optional.ofNullable(nation);
            return this;
        }

        public MIAIIDCardInfo setPrivacyLevel(final String privacyLevel) {
            this.privacyLevel = Optional.ofNullable(privacyLevel);
            return this;
        }

        public MIAIIDCardInfo setSourceInfo(final String sourceInfo) {
            this.sourceInfo = Optional.ofNullable(sourceInfo);
            return this;
        }
    }

    /**
     * Email record with address and display name as separate optional strings, plus the shared
     * info, privacyLevel and sourceInfo trio.
     */
    public static class MIAIEmailInfo {
        private Optional<String> emailAddress = Optional.empty();

        private Optional<String> info = Optional.empty();

        private Optional<String> privacyLevel = Optional.empty();

        private Optional<String> sourceInfo = Optional.empty();

        private Optional<String> emailName = Optional.empty();

        public Optional<String> getEmailAddress() {
            return this.emailAddress;
        }

        public Optional<String> getEmailName() {
            return this.emailName;
        }

        public Optional<String> getInfo() {
            return this.info;
        }

        public Optional<String> getPrivacyLevel() {
            return this.privacyLevel;
        }

        public Optional<String> getSourceInfo() {
            return this.sourceInfo;
        }

        public MIAIEmailInfo setEmailAddress(final String emailAddress) {
            this.emailAddress = Optional.ofNullable(emailAddress);
            return this;
        }

        public MIAIEmailInfo setEmailName(final String emailName) {
            this.emailName = Optional.ofNullable(emailName);
            return this;
        }

        public MIAIEmailInfo setInfo(final String info) {
            this.info = Optional.ofNullable(info);
            return this;
        }

        public MIAIEmailInfo setPrivacyLevel(final String privacyLevel) {
            this.privacyLevel = Optional.ofNullable(privacyLevel);
            return this;
        }

        public MIAIEmailInfo setSourceInfo(final String sourceInfo) {
            this.sourceInfo = Optional.ofNullable(sourceInfo);
            return this;
        }
    }

    /**
     * Ten optional strings. cardType is free text, and effectiveTime and expiryTime are kept as
     * text with no parsing.
     */
    public static class MIAIBankCardInfo {
        private Optional<String> bankName = Optional.empty();

        private Optional<String> bankAddress = Optional.empty();

        private Optional<String> cardNumber = Optional.empty();

        private Optional<String> cardType = Optional.empty();

        private Optional<String> securityCode = Optional.empty();

        private Optional<String> effectiveTime = Optional.empty();

        private Optional<String> expiryTime = Optional.empty();

        private Optional<String> info = Optional.empty();

        private Optional<String> privacyLevel = Optional.empty();

        private Optional<String> sourceInfo = Optional.empty();

        public Optional<String> getBankAddress() {
            return this.bankAddress;
        }

        public Optional<String> getBankName() {
            return this.bankName;
        }

        public Optional<String> getCardNumber() {
            return this.cardNumber;
        }

        public Optional<String> getCardType() {
            return this.cardType;
        }

        public Optional<String> getEffectiveTime() {
            return this.effectiveTime;
        }

        public Optional<String> getExpiryTime() {
            return this.expiryTime;
        }

        public Optional<String> getInfo() {
            return this.info;
        }

        public Optional<String> getPrivacyLevel() {
            return this.privacyLevel;
        }

        public Optional<String> getSecurityCode() {
            return this.securityCode;
        }

        public Optional<String> getSourceInfo() {
            return this.sourceInfo;
        }

        public MIAIBankCardInfo setBankAddress(final String bankAddress) {
            this.bankAddress = Optional.ofNullable(bankAddress);
            return this;
        }

        public MIAIBankCardInfo setBankName(final String bankName) {
            this.bankName = Optional.ofNullable(bankName);
            return this;
        }

        public MIAIBankCardInfo setCardNumber(final String cardNumber) {
            this.cardNumber = Optional.ofNullable(cardNumber);
            return this;
        }

        public MIAIBankCardInfo setCardType(final String cardType) {
            this.cardType = Optional.ofNullable(cardType);
            return this;
        }

        public MIAIBankCardInfo setEffectiveTime(final String effectiveTime) {
            this.effectiveTime = Optional.ofNullable(effectiveTime);
            return this;
        }

        public MIAIBankCardInfo setExpiryTime(final String expiryTime) {
            this.expiryTime = Optional.ofNullable(expiryTime);
            return this;
        }

        public MIAIBankCardInfo setInfo(final String info) {
            this.info = Optional.ofNullable(info);
            return this;
        }

        public MIAIBankCardInfo setPrivacyLevel(final String privacyLevel) {
            this.privacyLevel = Optional.ofNullable(privacyLevel);
            return this;
        }

        public MIAIBankCardInfo setSecurityCode(final String securityCode) {
            this.securityCode = Optional.ofNullable(securityCode);
            return this;
        }

        public MIAIBankCardInfo setSourceInfo(final String sourceInfo) {
            this.sourceInfo = Optional.ofNullable(sourceInfo);
            return this;
        }
    }

    /**
     * Address record; addressType is free text, so nothing limits it to a fixed set of kinds.
     */
    public static class MIAIAddressInfo {
        private Optional<String> address = Optional.empty();

        private Optional<String> info = Optional.empty();

        private Optional<String> privacyLevel = Optional.empty();

        private Optional<String> sourceInfo = Optional.empty();

        private Optional<String> addressType = Optional.empty();

        public Optional<String> getAddress() {
            return this.address;
        }

        public Optional<String> getAddressType() {
            return this.addressType;
        }

        public Optional<String> getInfo() {
            return this.info;
        }

        public Optional<String> getPrivacyLevel() {
            return this.privacyLevel;
        }

        public Optional<String> getSourceInfo() {
            return this.sourceInfo;
        }

        public MIAIAddressInfo setAddress(final String address) {
            this.address = Optional.ofNullable(address);
            return this;
        }

        public MIAIAddressInfo setAddressType(final String addressType) {
            this.addressType = Optional.ofNullable(addressType);
            return this;
        }

        public MIAIAddressInfo setInfo(final String info) {
            this.info = Optional.ofNullable(info);
            return this;
        }

        public MIAIAddressInfo setPrivacyLevel(final String privacyLevel) {
            this.privacyLevel = Optional.ofNullable(privacyLevel);
            return this;
        }

        public MIAIAddressInfo setSourceInfo(final String sourceInfo) {
            this.sourceInfo = Optional.ofNullable(sourceInfo);
            return this;
        }
    }

    /**
     * Account record pairing an account string with its name, plus the shared trio.
     */
    public static class MIAIAccountInfo {
        private Optional<String> accountName = Optional.empty();

        private Optional<String> account = Optional.empty();

        private Optional<String> info = Optional.empty();

        private Optional<String> privacyLevel = Optional.empty();

        private Optional<String> sourceInfo = Optional.empty();

        public Optional<String> getAccount() {
            return this.account;
        }

        public Optional<String> getAccountName() {
            return this.accountName;
        }

        public Optional<String> getInfo() {
            return this.info;
        }

        public Optional<String> getPrivacyLevel() {
            return this.privacyLevel;
        }

        public Optional<String> getSourceInfo() {
            return this.sourceInfo;
        }

        public MIAIAccountInfo setAccount(final String account) {
            this.account = Optional.ofNullable(account);
            return this;
        }

        public MIAIAccountInfo setAccountName(final String accountName) {
            this.accountName = Optional.ofNullable(accountName);
            return this;
        }

        public MIAIAccountInfo setInfo(final String info) {
            this.info = Optional.ofNullable(info);
            return this;
        }

        public MIAIAccountInfo setPrivacyLevel(final String privacyLevel) {
            this.privacyLevel = Optional.ofNullable(privacyLevel);
            return this;
        }

        public MIAIAccountInfo setSourceInfo(final String sourceInfo) {
            this.sourceInfo = Optional.ofNullable(sourceInfo);
            return this;
        }
    }

    /**
     * Geometry for OCR lines and characters: poly and box are flat Float lists with no length
     * enforced. A four-element box and an eight-element polygon are stored the same way, and a
     * three-element box is not rejected.
     */
    public static class Location {
        private Optional<List<Float>> poly = Optional.empty();

        private Optional<List<Float>> box = Optional.empty();

        public Optional<List<Float>> getBox() {
            return this.box;
        }

        public Optional<List<Float>> getPoly() {
            return this.poly;
        }

        public Location setBox(final List<Float> box) {
            this.box = Optional.ofNullable(box);
            return this;
        }

        public Location setPoly(final List<Float> poly) {
            this.poly = Optional.ofNullable(poly);
            return this;
        }
    }

    /**
     * Instruction payload naming an image by task id, file id or URL, plus a LoadImageScene
     * (CURRENT_QUERY 0, CLOUD 1, USER_UPLOAD 2). All four fields are optional and nothing requires
     * at least one identifier to be set.
     */
    @NamespaceName(name = "LoadXiaoAiImage", namespace = "MultiModal")
    public static class LoadXiaoAiImage implements InstructionPayload {
        private Optional<String> taskId = Optional.empty();

        private Optional<String> fileId = Optional.empty();

        private Optional<String> url = Optional.empty();

        private Optional<LoadImageScene> scene = Optional.empty();

        public Optional<String> getFileId() {
            return this.fileId;
        }

        public Optional<LoadImageScene> getScene() {
            return this.scene;
        }

        public Optional<String> getTaskId() {
            return this.taskId;
        }

        public Optional<String> getUrl() {
            return this.url;
        }

        public LoadXiaoAiImage setFileId(final String fileId) {
            this.fileId = Optional.ofNullable(fileId);
            return this;
        }

        public LoadXiaoAiImage setScene(final LoadImageScene scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }

        public LoadXiaoAiImage setTaskId(final String taskId) {
            this.taskId = Optional.ofNullable(taskId);
            return this;
        }

        public LoadXiaoAiImage setUrl(final String url) {
            this.url = Optional.ofNullable(url);
            return this;
        }
    }

    /**
     * One OCR text line: text, Integer id, Float confidence, Location and its SingleChar list, all
     * optional.
     */
    public static class Line {
        private Optional<String> line_text = Optional.empty();

        private Optional<Integer> line_id = Optional.empty();

        private Optional<Float> line_confidence = Optional.empty();

        private Optional<Location> location = Optional.empty();

        private Optional<List<SingleChar>> character = Optional.empty();

        /**
         * Deprecated float overload; setLineConfidence(0.8f) binds here, while a double argument
         * such as 0.8 compiles against neither overload.
         */
        @Deprecated
        public Line setLineConfidence(float line_confidence) {
            this.line_confidence = Optional.ofNullable(line_confidence);
            return this;
        }

        /**
         * Deprecated int overload; setLineId(0) binds here and setLineId(null) goes to the Integer
         * overload.
         */
        @Deprecated
        public Line setLineId(int line_id) {
            this.line_id = Optional.ofNullable(line_id);
            return this;
        }

        public Line setLineConfidence(Float line_confidence) {
            this.line_confidence = Optional.ofNullable(line_confidence);
            return this;
        }

        public Line setLineId(final Integer line_id) {
            this.line_id = Optional.ofNullable(line_id);
            return this;
        }

        public Optional<List<SingleChar>> getCharacter() {
            return this.character;
        }

        public Optional<Float> getLineConfidence() {
            return this.line_confidence;
        }

        public Optional<Integer> getLineId() {
            return this.line_id;
        }

        public Optional<String> getLineText() {
            return this.line_text;
        }

        public Optional<Location> getLocation() {
            return this.location;
        }

        public Line setCharacter(final List<SingleChar> character) {
            this.character = Optional.ofNullable(character);
            return this;
        }

        public Line setLineText(final String line_text) {
            this.line_text = Optional.ofNullable(line_text);
            return this;
        }

        public Line setLocation(final Location location) {
            this.location = Optional.ofNullable(location);
            return this;
        }
    }

    /**
     * Event payload for an image-understanding request. image_ids is the only required field;
     * twenty other fields are optional and cover query text, OCR, circled region, scene,
     * translation, device, clipboard and several result codes.
     */
    @NamespaceName(name = "ImageUnderstand", namespace = "MultiModal")
    public static class ImageUnderstand implements EventPayload {
        private Optional<String> query = Optional.empty();

        private Optional<OCR> ocr_info = Optional.empty();

        private Optional<List<String>> xml_ids = Optional.empty();

        private Optional<CircleInfo> circle_info = Optional.empty();

        private Optional<UploadMultiModalScene> scene = Optional.empty();

        private Optional<TranslationParam> translation_param = Optional.empty();

        /**
         * image_types, like the image_ids, file_ids, image_contents and image_resolution lists, is
         * set on its own. Nothing checks equal lengths, so two ids with one resolution is
         * accepted.
         */
        private Optional<List<VisionImageSource>> image_types = Optional.empty();

        private Optional<String> clipboard_content = Optional.empty();

        private Optional<Boolean> is_last_action_intercepted = Optional.empty();

        private Optional<String> geo_coordinates = Optional.empty();

        private Optional<Boolean> is_fileid_empty = Optional.empty();

        private Optional<List<String>> image_contents = Optional.empty();

        private Optional<String> query_request_id = Optional.empty();

        private Optional<String> resource_id = Optional.empty();

        /**
         * Typed as Application.UploadResourceResultCode from a sibling class, while
         * check_access_result_code and screen_capture_result_code are raw Integers.
         */
        private Optional<Application.UploadResourceResultCode> code = Optional.empty();

        private Optional<Integer> check_access_result_code = Optional.empty();

        private Optional<Integer> screen_capture_result_code = Optional.empty();

        private Optional<List<ImageResolution>> image_resolution = Optional.empty();

        private Optional<List<String>> file_ids = Optional.empty();

        private Optional<String> device_id = Optional.empty();

        /**
         * Required list, null after the no-argument constructor.
         */
        @Required
        private List<String> image_ids;

        public ImageUnderstand() {
        }

        /**
         * Deprecated int overload; setCheckAccessResultCode(0) binds here.
         */
        @Deprecated
        public ImageUnderstand setCheckAccessResultCode(int check_access_result_code) {
            this.check_access_result_code = Optional.ofNullable(check_access_result_code);
            return this;
        }

        public ImageUnderstand setIsFileidEmpty(final Boolean is_fileid_empty) {
            this.is_fileid_empty = Optional.ofNullable(is_fileid_empty);
            return this;
        }

        public ImageUnderstand setIsLastActionIntercepted(final Boolean is_last_action_intercepted) {
            this.is_last_action_intercepted = Optional.ofNullable(is_last_action_intercepted);
            return this;
        }

        /**
         * Deprecated int overload; an Integer variable or null instead binds to
         * setScreenCaptureResultCode(Integer).
         */
        @Deprecated
        public ImageUnderstand setScreenCaptureResultCode(int screen_capture_result_code) {
            this.screen_capture_result_code = Optional.ofNullable(screen_capture_result_code);
            return this;
        }

        /**
         * Stores the list by reference, so later changes to the caller's list show through
         * getImageIds; every optional field stays at Optional.empty().
         */
        public ImageUnderstand(List<String> image_ids) {
            this.image_ids = image_ids;
        }

        public ImageUnderstand setCheckAccessResultCode(final Integer check_access_result_code) {
            this.check_access_result_code = Optional.ofNullable(check_access_result_code);
            return this;
        }

        /**
         * The two deprecated boolean setters here mirror the boxed ones declared before the
         * constructor; literal arguments bind to them.
         */
        @Deprecated
        public ImageUnderstand setIsFileidEmpty(final boolean is_fileid_empty) {
            this.is_fileid_empty = Optional.ofNullable(is_fileid_empty);
            return this;
        }

        @Deprecated
        public ImageUnderstand setIsLastActionIntercepted(final boolean is_last_action_intercepted) {
            this.is_last_action_intercepted = Optional.ofNullable(is_last_action_intercepted);
            return this;
        }

        public ImageUnderstand setScreenCaptureResultCode(final Integer screen_capture_result_code) {
            this.screen_capture_result_code = Optional.ofNullable(screen_capture_result_code);
            return this;
        }

        public Optional<Integer> getCheckAccessResultCode() {
            return this.check_access_result_code;
        }

        public Optional<CircleInfo> getCircleInfo() {
            return this.circle_info;
        }

        public Optional<String> getClipboardContent() {
            return this.clipboard_content;
        }

        public Optional<Application.UploadResourceResultCode> getCode() {
            return this.code;
        }

        public Optional<String> getDeviceId() {
            return this.device_id;
        }

        public Optional<List<String>> getFileIds() {
            return this.file_ids;
        }

        public Optional<String> getGeoCoordinates() {
            return this.geo_coordinates;
        }

        public Optional<List<String>> getImageContents() {
            return this.image_contents;
        }

        @Required
        public List<String> getImageIds() {
            return this.image_ids;
        }

        public Optional<List<ImageResolution>> getImageResolution() {
            return this.image_resolution;
        }

        public Optional<List<VisionImageSource>> getImageTypes() {
            return this.image_types;
        }

        public Optional<OCR> getOcrInfo() {
            return this.ocr_info;
        }

        public Optional<String> getQuery() {
            return this.query;
        }

        public Optional<String> getQueryRequestId() {
            return this.query_request_id;
        }

        public Optional<String> getResourceId() {
            return this.resource_id;
        }

        public Optional<UploadMultiModalScene> getScene() {
            return this.scene;
        }

        public Optional<Integer> getScreenCaptureResultCode() {
            return this.screen_capture_result_code;
        }

        public Optional<TranslationParam> getTranslationParam() {
            return this.translation_param;
        }

        public Optional<List<String>> getXmlIds() {
            return this.xml_ids;
        }

        public Optional<Boolean> isFileidEmpty() {
            return this.is_fileid_empty;
        }

        public Optional<Boolean> isLastActionIntercepted() {
            return this.is_last_action_intercepted;
        }

        public ImageUnderstand setCircleInfo(final CircleInfo circle_info) {
            this.circle_info = Optional.ofNullable(circle_info);
            return this;
        }

        public ImageUnderstand setClipboardContent(final String clipboard_content) {
            this.clipboard_content = Optional.ofNullable(clipboard_content);
            return this;
        }

        public ImageUnderstand setCode(final Application.UploadResourceResultCode code) {
            this.code = Optional.ofNullable(code);
            return this;
        }

        public ImageUnderstand setDeviceId(final String device_id) {
            this.device_id = Optional.ofNullable(device_id);
            return this;
        }

        public ImageUnderstand setFileIds(final List<String> file_ids) {
            this.file_ids = Optional.ofNullable(file_ids);
            return this;
        }

        public ImageUnderstand setGeoCoordinates(final String geo_coordinates) {
            this.geo_coordinates = Optional.ofNullable(geo_coordinates);
            return this;
        }

        public ImageUnderstand setImageContents(final List<String> image_contents) {
            this.image_contents = Optional.ofNullable(image_contents);
            return this;
        }

        /**
         * Stores the list directly with no wrapper; null is accepted and getImageIds then returns
         * null.
         */
        @Required
        public ImageUnderstand setImageIds(final List<String> image_ids) {
            this.image_ids = image_ids;
            return this;
        }

        public ImageUnderstand setImageResolution(final List<ImageResolution> image_resolution) {
            this.image_resolution = Optional.ofNullable(image_resolution);
            return this;
        }

        public ImageUnderstand setImageTypes(final List<VisionImageSource> image_types) {
            this.image_types = Optional.ofNullable(image_types);
            return this;
        }

        public ImageUnderstand setOcrInfo(final OCR ocr_info) {
            this.ocr_info = Optional.ofNullable(ocr_info);
            return this;
        }

        public ImageUnderstand setQuery(final String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }

        public ImageUnderstand setQueryRequestId(final String query_request_id) {
            this.query_request_id = Optional.ofNullable(query_request_id);
            return this;
        }

        public ImageUnderstand setResourceId(final String resource_id) {
            this.resource_id = Optional.ofNullable(resource_id);
            return this;
        }

        public ImageUnderstand setScene(final UploadMultiModalScene scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }

        public ImageUnderstand setTranslationParam(final TranslationParam translation_param) {
            this.translation_param = Optional.ofNullable(translation_param);
            return this;
        }

        public ImageUnderstand setXmlIds(final List<String> xml_ids) {
            this.xml_ids = Optional.ofNullable(xml_ids);
            return this;
        }
    }

    /**
     * Translation settings for ImageRequest: target and source language strings, an
     * ImageTranslateSubAction (ids 0 to 4 besides UNKNOWN -1) and a task id, all optional. Its
     * field names differ from TranslationParam (source_language versus src_language), so the two
     * classes are not interchangeable.
     */
    public static class ImageTranslateParam {
        private Optional<String> target_language = Optional.empty();

        private Optional<String> source_language = Optional.empty();

        private Optional<ImageTranslateSubAction> sub_action = Optional.empty();

        private Optional<String> task_id = Optional.empty();

        public Optional<String> getSourceLanguage() {
            return this.source_language;
        }

        public Optional<ImageTranslateSubAction> getSubAction() {
            return this.sub_action;
        }

        public Optional<String> getTargetLanguage() {
            return this.target_language;
        }

        public Optional<String> getTaskId() {
            return this.task_id;
        }

        public ImageTranslateParam setSourceLanguage(final String source_language) {
            this.source_language = Optional.ofNullable(source_language);
            return this;
        }

        public ImageTranslateParam setSubAction(final ImageTranslateSubAction sub_action) {
            this.sub_action = Optional.ofNullable(sub_action);
            return this;
        }

        public ImageTranslateParam setTargetLanguage(final String target_language) {
            this.target_language = Optional.ofNullable(target_language);
            return this;
        }

        public ImageTranslateParam setTaskId(final String task_id) {
            this.task_id = Optional.ofNullable(task_id);
            return this;
        }
    }

    /**
     * Event payload for an image stream: five Boolean flags, an Integer upload size, a
     * Common.FileConfig, a vision source list, a query request id and a resource id, all optional.
     * Nothing checks combinations of flags, so storage_only and upload_only may both be true.
     */
    @NamespaceName(name = "ImageStreamStarted", namespace = "MultiModal")
    public static class ImageStreamStarted implements EventPayload {
        private Optional<Boolean> storage_only = Optional.empty();

        private Optional<Boolean> need_encrypt = Optional.empty();

        private Optional<Boolean> upload_only = Optional.empty();

        private Optional<Common.FileConfig> image_config = Optional.empty();

        private Optional<Boolean> is_upload_async = Optional.empty();

        private Optional<Integer> upload_size = Optional.empty();

        private Optional<List<VisionImageSource>> vision_sources = Optional.empty();

        private Optional<String> query_request_id = Optional.empty();

        private Optional<Boolean> enable_passthrough = Optional.empty();

        private Optional<String> resource_id = Optional.empty();

        /**
         * The five boxed Boolean setters come first; null or a Boolean variable binds to them.
         */
        public ImageStreamStarted setEnablePassthrough(final Boolean enable_passthrough) {
            this.enable_passthrough = Optional.ofNullable(enable_passthrough);
            return this;
        }

        public ImageStreamStarted setIsUploadAsync(final Boolean is_upload_async) {
            this.is_upload_async = Optional.ofNullable(is_upload_async);
            return this;
        }

        public ImageStreamStarted setNeedEncrypt(final Boolean need_encrypt) {
            this.need_encrypt = Optional.ofNullable(need_encrypt);
            return this;
        }

        public ImageStreamStarted setStorageOnly(final Boolean storage_only) {
            this.storage_only = Optional.ofNullable(storage_only);
            return this;
        }

        public ImageStreamStarted setUploadOnly(final Boolean upload_only) {
            this.upload_only = Optional.ofNullable(upload_only);
            return this;
        }

        /**
         * Deprecated int overload sitting among the boolean ones; setUploadSize(1024) binds here,
         * while setUploadSize(null) goes to the Integer overload further down.
         */
        @Deprecated
        public ImageStreamStarted setUploadSize(final int upload_size) {
            this.upload_size = Optional.ofNullable(upload_size);
            return this;
        }

        /**
         * Deprecated boolean overloads from here mirror the boxed setters above; literal arguments
         * bind to them.
         */
        @Deprecated
        public ImageStreamStarted setEnablePassthrough(final boolean enable_passthrough) {
            this.enable_passthrough = Optional.ofNullable(enable_passthrough);
            return this;
        }

        @Deprecated
        public ImageStreamStarted setIsUploadAsync(final boolean is_upload_async) {
            this.is_upload_async = Optional.ofNullable(is_upload_async);
            return this;
        }

        @Deprecated
        public ImageStreamStarted setNeedEncrypt(final boolean need_encrypt) {
            this.need_encrypt = Optional.ofNullable(need_encrypt);
            return this;
        }

        @Deprecated
        public ImageStreamStarted setStorageOnly(final boolean storage_only) {
            this.storage_only = Optional.ofNullable(storage_only);
            return this;
        }

        @Deprecated
        public ImageStreamStarted setUploadOnly(final boolean upload_only) {
            this.upload_only = Optional.ofNullable(upload_only);
            return this;
        }

        public ImageStreamStarted setUploadSize(final Integer upload_size) {
            this.upload_size = Optional.ofNullable(upload_size);
            return this;
        }

        public Optional<Common.FileConfig> getImageConfig() {
            return this.image_config;
        }

        public Optional<String> getQueryRequestId() {
            return this.query_request_id;
        }

        public Optional<String> getResourceId() {
            return this.resource_id;
        }

        public Optional<Integer> getUploadSize() {
            return this.upload_size;
        }

        public Optional<List<VisionImageSource>> getVisionSources() {
            return this.vision_sources;
        }

        public Optional<Boolean> isEnablePassthrough() {
            return this.enable_passthrough;
        }

        public Optional<Boolean> isNeedEncrypt() {
            return this.need_encrypt;
        }

        public Optional<Boolean> isStorageOnly() {
            return this.storage_only;
        }

        public Optional<Boolean> isUploadAsync() {
            return this.is_upload_async;
        }

        public Optional<Boolean> isUploadOnly() {
            return this.upload_only;
        }

        public ImageStreamStarted setImageConfig(final Common.FileConfig image_config) {
            this.image_config = Optional.ofNullable(image_config);
            return this;
        }

        public ImageStreamStarted setQueryRequestId(final String query_request_id) {
            this.query_request_id = Optional.ofNullable(query_request_id);
            return this;
        }

        public ImageStreamStarted setResourceId(final String resource_id) {
            this.resource_id = Optional.ofNullable(resource_id);
            return this;
        }

        public ImageStreamStarted setVisionSources(final List<VisionImageSource> vision_sources) {
            this.vision_sources = Optional.ofNullable(vision_sources);
            return this;
        }
    }

    /**
     * Event payload carrying an optional query and OCR result. It shares no field with
     * ImageStreamStarted, so no request id links the two messages within these classes.
     */
    @NamespaceName(name = "ImageStreamFinished", namespace = "MultiModal")
    public static class ImageStreamFinished implements EventPayload {
        private Optional<String> query = Optional.empty();

        private Optional<OCR> ocr_info = Optional.empty();

        public Optional<OCR> getOcrInfo() {
            return this.ocr_info;
        }

        public Optional<String> getQuery() {
            return this.query;
        }

        public ImageStreamFinished setOcrInfo(final OCR ocr_info) {
            this.ocr_info = Optional.ofNullable(ocr_info);
            return this;
        }

        public ImageStreamFinished setQuery(final String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }
    }

    /**
     * Required width and height ints; the no-argument constructor gives 0 x 0, and no setter
     * checks the sign. ImageUnderstand holds a list of these and UploadMultiModal a single one.
     */
    public static class ImageResolution {
        @Required
        private int width;

        @Required
        private int height;

        public ImageResolution() {
        }

        /**
         * For example new ImageResolution(1280, 720) gives getWidth() == 1280 and getHeight() ==
         * 720.
         */
        public ImageResolution(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Required
        public int getHeight() {
            return this.height;
        }

        @Required
        public int getWidth() {
            return this.width;
        }

        @Required
        public ImageResolution setHeight(final int height) {
            this.height = height;
            return this;
        }

        @Required
        public ImageResolution setWidth(final int width) {
            this.width = width;
            return this;
        }
    }

    /**
     * Event payload with a request type (only IMAGE_TRANSLATE, id 0, besides UNKNOWN), an
     * ImageInfo list, a Settings.ClientInfo and an ImageTranslateParam, all optional. Nothing ties
     * IMAGE_TRANSLATE to image_translate_param being set.
     */
    @NamespaceName(name = "ImageRequest", namespace = "MultiModal")
    public static class ImageRequest implements EventPayload {
        private Optional<ImageRequestType> request_type = Optional.empty();

        private Optional<List<ImageInfo>> image_list = Optional.empty();

        private Optional<Settings.ClientInfo> client_info = Optional.empty();

        private Optional<ImageTranslateParam> image_translate_param = Optional.empty();

        public Optional<Settings.ClientInfo> getClientInfo() {
            return this.client_info;
        }

        public Optional<List<ImageInfo>> getImageList() {
            return this.image_list;
        }

        public Optional<ImageTranslateParam> getImageTranslateParam() {
            return this.image_translate_param;
        }

        public Optional<ImageRequestType> getRequestType() {
            return this.request_type;
        }

        public ImageRequest setClientInfo(final Settings.ClientInfo client_info) {
            this.client_info = Optional.ofNullable(client_info);
            return this;
        }

        public ImageRequest setImageList(final List<ImageInfo> image_list) {
            this.image_list = Optional.ofNullable(image_list);
            return this;
        }

        public ImageRequest setImageTranslateParam(final ImageTranslateParam image_translate_param) {
            this.image_translate_param = Optional.ofNullable(image_translate_param);
            return this;
        }

        public ImageRequest setRequestType(final ImageRequestType request_type) {
            this.request_type = Optional.ofNullable(request_type);
            return this;
        }
    }

    /**
     * Four required long values x, y, w_scale and h_scale, all 0 after the no-argument
     * constructor. CarIdentifyCoordinate has the same fields but is a separate type, so converting
     * between them means copying field by field.
     */
    public static class ImageLocation {
        @Required
        private long x;

        @Required
        private long y;

        @Required
        private long w_scale;

        @Required
        private long h_scale;

        public ImageLocation() {
        }

        /**
         * Argument order is x, y, w_scale, h_scale; for example new ImageLocation(10, 20, 300,
         * 400) gives getX() == 10, getY() == 20, getWScale() == 300 and getHScale() == 400.
         */
        public ImageLocation(long x, long y, long w_scale, long h_scale) {
            this.x = x;
            this.y = y;
            this.w_scale = w_scale;
            this.h_scale = h_scale;
        }

        /**
         * The accessors drop the underscore: h_scale maps to getHScale and setHScale, w_scale to
         * getWScale and setWScale.
         */
        @Required
        public long getHScale() {
            return this.h_scale;
        }

        @Required
        public long getWScale() {
            return this.w_scale;
        }

        @Required
        public long getX() {
            return this.x;
        }

        @Required
        public long getY() {
            return this.y;
        }

        @Required
        public ImageLocation setHScale(final long h_scale) {
            this.h_scale = h_scale;
            return this;
        }

        @Required
        public ImageLocation setWScale(final long w_scale) {
            this.w_scale = w_scale;
            return this;
        }

        @Required
        public ImageLocation setX(final long x) {
            this.x = x;
            return this;
        }

        @Required
        public ImageLocation setY(final long y) {
            this.y = y;
            return this;
        }
    }

    /**
     * One image reference: id, type string, upload request id, location, source, inline base64
     * data, geo coordinates, direction, and the last target's location and category, all optional.
     * An ImageInfo may therefore carry an id, inline data, both or neither.
     */
    public static class ImageInfo {
        private Optional<String> image_id = Optional.empty();

        private Optional<String> image_type = Optional.empty();

        private Optional<String> upload_request_id = Optional.empty();

        private Optional<ImageLocation> image_location = Optional.empty();

        private Optional<VisionImageSource> image_source = Optional.empty();

        /**
         * camelCase field holding inline image data as a string; nothing here decodes it or checks
         * its size.
         */
        private Optional<String> base64Data = Optional.empty();

        private Optional<String> geo_coordinates = Optional.empty();

        private Optional<Double> snapshot_direction = Optional.empty();

        /**
         * A second ImageLocation, independent of image_location; the two can be set to different
         * or identical values.
         */
        private Optional<ImageLocation> last_target_location = Optional.empty();

        private Optional<Integer> last_target_category_id = Optional.empty();

        /**
         * Deprecated int overload; setLastTargetCategoryId(2) binds here.
         */
        @Deprecated
        public ImageInfo setLastTargetCategoryId(int last_target_category_id) {
            this.last_target_category_id = Optional.ofNullable(last_target_category_id);
            return this;
        }

        /**
         * Deprecated double overload; setSnapshotDirection(180) binds here by widening int to
         * double.
         */
        @Deprecated
        public ImageInfo setSnapshotDirection(double snapshot_direction) {
            this.snapshot_direction = Optional.ofNullable(snapshot_direction);
            return this;
        }

        public ImageInfo setLastTargetCategoryId(final Integer last_target_category_id) {
            this.last_target_category_id = Optional.ofNullable(last_target_category_id);
            return this;
        }

        public ImageInfo setSnapshotDirection(final Double snapshot_direction) {
            this.snapshot_direction = Optional.ofNullable(snapshot_direction);
            return this;
        }

        public Optional<String> getBase64Data() {
            return this.base64Data;
        }

        public Optional<String> getGeoCoordinates() {
            return this.geo_coordinates;
        }

        public Optional<String> getImageId() {
            return this.image_id;
        }

        public Optional<ImageLocation> getImageLocation() {
            return this.image_location;
        }

        public Optional<VisionImageSource> getImageSource() {
            return this.image_source;
        }

        public Optional<String> getImageType() {
            return this.image_type;
        }

        public Optional<Integer> getLastTargetCategoryId() {
            return this.last_target_category_id;
        }

        public Optional<ImageLocation> getLastTargetLocation() {
            return this.last_target_location;
        }

        public Optional<Double> getSnapshotDirection() {
            return this.snapshot_direction;
        }

        public Optional<String> getUploadRequestId() {
            return this.upload_request_id;
        }

        public ImageInfo setBase64Data(final String base64Data) {
            this.base64Data = Optional.ofNullable(base64Data);
            return this;
        }

        public ImageInfo setGeoCoordinates(final String geo_coordinates) {
            this.geo_coordinates = Optional.ofNullable(geo_coordinates);
            return this;
        }

        public ImageInfo setImageId(final String image_id) {
            this.image_id = Optional.ofNullable(image_id);
            return this;
        }

        public ImageInfo setImageLocation(final ImageLocation image_location) {
            this.image_location = Optional.ofNullable(image_location);
            return this;
        }

        public ImageInfo setImageSource(final VisionImageSource image_source) {
            this.image_source = Optional.ofNullable(image_source);
            return this;
        }

        public ImageInfo setImageType(final String image_type) {
            this.image_type = Optional.ofNullable(image_type);
            return this;
        }

        public ImageInfo setLastTargetLocation(final ImageLocation last_target_location) {
            this.last_target_location = Optional.ofNullable(last_target_location);
            return this;
        }

        public ImageInfo setUploadRequestId(final String upload_request_id) {
            this.upload_request_id = Optional.ofNullable(upload_request_id);
            return this;
        }
    }

    /**
     * Event payload for an image generation request: optional source image ids, query text, a biz
     * string, free-form ObjectNode params and a retry flag.
     */
    @NamespaceName(name = "ImageGeneration", namespace = "MultiModal")
    public static class ImageGeneration implements EventPayload {
        private Optional<List<String>> image_ids = Optional.empty();

        private Optional<String> query = Optional.empty();

        private Optional<String> biz = Optional.empty();

        private Optional<ObjectNode> params = Optional.empty();

        private Optional<Boolean> retry = Optional.empty();

        /**
         * Boxed overload; null or a Boolean variable binds here.
         */
        public ImageGeneration setRetry(final Boolean retry) {
            this.retry = Optional.ofNullable(retry);
            return this;
        }

        /**
         * Deprecated boolean overload; setRetry(true) binds here.
         */
        @Deprecated
        public ImageGeneration setRetry(final boolean retry) {
            this.retry = Optional.ofNullable(retry);
            return this;
        }

        public Optional<String> getBiz() {
            return this.biz;
        }

        public Optional<List<String>> getImageIds() {
            return this.image_ids;
        }

        public Optional<ObjectNode> getParams() {
            return this.params;
        }

        public Optional<String> getQuery() {
            return this.query;
        }

        public Optional<Boolean> isRetry() {
            return this.retry;
        }

        public ImageGeneration setBiz(final String biz) {
            this.biz = Optional.ofNullable(biz);
            return this;
        }

        public ImageGeneration setImageIds(final List<String> image_ids) {
            this.image_ids = Optional.ofNullable(image_ids);
            return this;
        }

        public ImageGeneration setParams(final ObjectNode params) {
            this.params = Optional.ofNullable(params);
            return this;
        }

        public ImageGeneration setQuery(final String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }
    }

    /**
     * Single required boolean, false after the no-argument constructor;
     * VisionRecognizeAggregateResult holds it in human_detection.
     */
    public static class HumanDetectionParam {
        @Required
        private boolean human_detected;

        public HumanDetectionParam() {
        }

        public HumanDetectionParam(boolean human_detected) {
            this.human_detected = human_detected;
        }

        @Required
        public boolean isHumanDetected() {
            return this.human_detected;
        }

        @Required
        public HumanDetectionParam setHumanDetected(final boolean human_detected) {
            this.human_detected = human_detected;
            return this;
        }
    }

    /**
     * Single required GestureType. The no-argument constructor leaves type null, not INVALID, so
     * null and INVALID are separate states.
     */
    public static class GestureParam {
        @Required
        private GestureType type;

        public GestureParam() {
        }

        /**
         * For example new GestureParam(GestureType.STOP) gives getType().getId() == 3.
         */
        public GestureParam(GestureType type) {
            this.type = type;
        }

        @Required
        public GestureType getType() {
            return this.type;
        }

        @Required
        public GestureParam setType(final GestureType type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Event payload whose required result is a String-to-String map kept by reference. Keys and
     * values are unconstrained and an empty map is accepted.
     */
    @NamespaceName(name = "FormChooseResultEvent", namespace = "MultiModal")
    public static class FormChooseResultEvent implements EventPayload {
        @Required
        private Map<String, String> result;

        public FormChooseResultEvent() {
        }

        public FormChooseResultEvent(Map<String, String> result) {
            this.result = result;
        }

        @Required
        public Map<String, String> getResult() {
            return this.result;
        }

        @Required
        public FormChooseResultEvent setResult(final Map<String, String> result) {
            this.result = result;
            return this;
        }
    }

    /**
     * Instruction payload with one required list of FileUploadInfo, stored by reference. Repeated
     * entries for the same file_id are all kept.
     */
    @NamespaceName(name = "FileUploadResult", namespace = "MultiModal")
    public static class FileUploadResult implements InstructionPayload {
        @Required
        private List<FileUploadInfo> file_upload_info_list;

        public FileUploadResult() {
        }

        public FileUploadResult(List<FileUploadInfo> file_upload_info_list) {
            this.file_upload_info_list = file_upload_info_list;
        }

        @Required
        public List<FileUploadInfo> getFileUploadInfoList() {
            return this.file_upload_info_list;
        }

        @Required
        public FileUploadResult setFileUploadInfoList(final List<FileUploadInfo> file_upload_info_list) {
            this.file_upload_info_list = file_upload_info_list;
            return this;
        }
    }

    /**
     * Per-file upload status: file_id and upload_status (UPLOAD_FAILED 0, UPLOAD_SUCCESS 1,
     * UPLOADING 2, UNKNOWN -1) are required, vision_source is optional.
     */
    public static class FileUploadInfo {
        private Optional<VisionImageSource> vision_source = Optional.empty();

        @Required
        private String file_id;

        @Required
        private FileUploadStatus upload_status;

        public FileUploadInfo() {
        }

        /**
         * For example new FileUploadInfo(id, FileUploadStatus.UPLOADING) gives
         * getUploadStatus().getId() == 2.
         */
        public FileUploadInfo(String file_id, FileUploadStatus upload_status) {
            this.file_id = file_id;
            this.upload_status = upload_status;
        }

        @Required
        public String getFileId() {
            return this.file_id;
        }

        @Required
        public FileUploadStatus getUploadStatus() {
            return this.upload_status;
        }

        public Optional<VisionImageSource> getVisionSource() {
            return this.vision_source;
        }

        @Required
        public FileUploadInfo setFileId(final String file_id) {
            this.file_id = file_id;
            return this;
        }

        @Required
        public FileUploadInfo setUploadStatus(final FileUploadStatus upload_status) {
            this.upload_status = upload_status;
            return this;
        }

        public FileUploadInfo setVisionSource(final VisionImageSource vision_source) {
            this.vision_source = Optional.ofNullable(vision_source);
            return this;
        }
    }

    /**
     * Six optional Integer measurements for one face. Each has a deprecated int setter and a boxed
     * one, and nothing checks ranges, so a negative age is stored unchanged.
     */
    public static class FaceParam {
        private Optional<Integer> age = Optional.empty();

        private Optional<Integer> distance = Optional.empty();

        private Optional<Integer> eye_right_y = Optional.empty();

        private Optional<Integer> eye_right_x = Optional.empty();

        private Optional<Integer> eye_left_y = Optional.empty();

        private Optional<Integer> eye_left_x = Optional.empty();

        /**
         * Deprecated int overloads start here; setAge(30) binds to this one, setAge(null) to the
         * Integer overload.
         */
        @Deprecated
        public FaceParam setAge(int age) {
            this.age = Optional.ofNullable(age);
            return this;
        }

        @Deprecated
        public FaceParam setDistance(int distance) {
            this.distance = Optional.ofNullable(distance);
            return this;
        }

        @Deprecated
        public FaceParam setEyeLeftX(int eye_left_x) {
            this.eye_left_x = Optional.ofNullable(eye_left_x);
            return this;
        }

        @Deprecated
        public FaceParam setEyeLeftY(int eye_left_y) {
            this.eye_left_y = Optional.ofNullable(eye_left_y);
            return this;
        }

        @Deprecated
        public FaceParam setEyeRightX(int eye_right_x) {
            this.eye_right_x = Optional.ofNullable(eye_right_x);
            return this;
        }

        @Deprecated
        public FaceParam setEyeRightY(int eye_right_y) {
            this.eye_right_y = Optional.ofNullable(eye_right_y);
            return this;
        }

        /**
         * Boxed overloads start here; they take an Integer object or null.
         */
        public FaceParam setAge(final Integer age) {
            this.age = Optional.ofNullable(age);
            return this;
        }

        public FaceParam setDistance(final Integer distance) {
            this.distance = Optional.ofNullable(distance);
            return this;
        }

        public FaceParam setEyeLeftX(final Integer eye_left_x) {
            this.eye_left_x = Optional.ofNullable(eye_left_x);
            return this;
        }

        public FaceParam setEyeLeftY(final Integer eye_left_y) {
            this.eye_left_y = Optional.ofNullable(eye_left_y);
            return this;
        }

        public FaceParam setEyeRightX(final Integer eye_right_x) {
            this.eye_right_x = Optional.ofNullable(eye_right_x);
            return this;
        }

        public FaceParam setEyeRightY(final Integer eye_right_y) {
            this.eye_right_y = Optional.ofNullable(eye_right_y);
            return this;
        }

        public Optional<Integer> getAge() {
            return this.age;
        }

        public Optional<Integer> getDistance() {
            return this.distance;
        }

        public Optional<Integer> getEyeLeftX() {
            return this.eye_left_x;
        }

        public Optional<Integer> getEyeLeftY() {
            return this.eye_left_y;
        }

        public Optional<Integer> getEyeRightX() {
            return this.eye_right_x;
        }

        public Optional<Integer> getEyeRightY() {
            return this.eye_right_y;
        }
    }

    /**
     * Event payload with a required list of EyeContactInfo kept by reference; an empty list is
     * accepted.
     */
    @NamespaceName(name = "EyeContactRecognizeResult", namespace = "MultiModal")
    public static class EyeContactRecognizeResult implements EventPayload {
        @Required
        private List<EyeContactInfo> results;

        public EyeContactRecognizeResult() {
        }

        public EyeContactRecognizeResult(List<EyeContactInfo> results) {
            this.results = results;
        }

        @Required
        public List<EyeContactInfo> getResults() {
            return this.results;
        }

        @Required
        public EyeContactRecognizeResult setResults(final List<EyeContactInfo> results) {
            this.results = results;
            return this;
        }
    }

    /**
     * Two required booleans, both false after the no-argument constructor. Nothing prevents
     * is_eye_open true with has_face false.
     */
    public static class EyeContactInfo {
        @Required
        private boolean has_face;

        @Required
        private boolean is_eye_open;

        public EyeContactInfo() {
        }

        public EyeContactInfo(boolean has_face, boolean is_eye_open) {
            this.has_face = has_face;
            this.is_eye_open = is_eye_open;
        }

        /**
         * Named isEyeOpen for the field is_eye_open, while the setter keeps the prefix as
         * setIsEyeOpen.
         */
        @Required
        public boolean isEyeOpen() {
            return this.is_eye_open;
        }

        @Required
        public boolean isHasFace() {
            return this.has_face;
        }

        @Required
        public EyeContactInfo setHasFace(final boolean has_face) {
            this.has_face = has_face;
            return this;
        }

        @Required
        public EyeContactInfo setIsEyeOpen(final boolean is_eye_open) {
            this.is_eye_open = is_eye_open;
            return this;
        }
    }

    /**
     * Outcome for one feature: a required FeatureName and a required boolean. The getter for
     * is_success is isSuccess and the setter is setIsSuccess.
     */
    public static class ExecutionResultDetail {
        @Required
        private FeatureName name;

        @Required
        private boolean is_success;

        public ExecutionResultDetail() {
        }

        public ExecutionResultDetail(FeatureName name, boolean is_success) {
            this.name = name;
            this.is_success = is_success;
        }

        @Required
        public FeatureName getName() {
            return this.name;
        }

        @Required
        public boolean isSuccess() {
            return this.is_success;
        }

        @Required
        public ExecutionResultDetail setIsSuccess(final boolean is_success) {
            this.is_success = is_success;
            return this;
        }

        @Required
        public ExecutionResultDetail setName(final FeatureName name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Instruction payload with a required list of ExecutionResultDetail kept by reference. It
     * mirrors the shape of Switch, but nothing links its entries to those of a Switch.
     */
    @NamespaceName(name = "ExecutionResult", namespace = "MultiModal")
    public static class ExecutionResult implements InstructionPayload {
        @Required
        private List<ExecutionResultDetail> results;

        public ExecutionResult() {
        }

        public ExecutionResult(List<ExecutionResultDetail> results) {
            this.results = results;
        }

        @Required
        public List<ExecutionResultDetail> getResults() {
            return this.results;
        }

        @Required
        public ExecutionResult setResults(final List<ExecutionResultDetail> results) {
            this.results = results;
            return this;
        }
    }

    /**
     * Optional hold-phone and gaze-area readings, each a pair of an enum value and an int
     * confidence.
     */
    public static class DriverInfo {
        private Optional<DriverHoldPhoneInfo> hold_phone_position = Optional.empty();

        private Optional<DriverGazeAreaInfo> gaze_area = Optional.empty();

        public Optional<DriverGazeAreaInfo> getGazeArea() {
            return this.gaze_area;
        }

        public Optional<DriverHoldPhoneInfo> getHoldPhonePosition() {
            return this.hold_phone_position;
        }

        public DriverInfo setGazeArea(final DriverGazeAreaInfo gaze_area) {
            this.gaze_area = Optional.ofNullable(gaze_area);
            return this;
        }

        public DriverInfo setHoldPhonePosition(final DriverHoldPhoneInfo hold_phone_position) {
            this.hold_phone_position = Optional.ofNullable(hold_phone_position);
            return this;
        }
    }

    /**
     * position and confidence are required. confidence is a plain int with no range check, and the
     * no-argument constructor leaves position null and confidence 0.
     */
    public static class DriverHoldPhoneInfo {
        @Required
        private DriverHoldPhonePosition position;

        @Required
        private int confidence;

        public DriverHoldPhoneInfo() {
        }

        public DriverHoldPhoneInfo(DriverHoldPhonePosition position, int confidence) {
            this.position = position;
            this.confidence = confidence;
        }

        @Required
        public int getConfidence() {
            return this.confidence;
        }

        @Required
        public DriverHoldPhonePosition getPosition() {
            return this.position;
        }

        @Required
        public DriverHoldPhoneInfo setConfidence(final int confidence) {
            this.confidence = confidence;
            return this;
        }

        @Required
        public DriverHoldPhoneInfo setPosition(final DriverHoldPhonePosition position) {
            this.position = position;
            return this;
        }
    }

    /**
     * Same layout as DriverHoldPhoneInfo, but with a DriverGazeArea (ids 0 to 8 besides UNKNOWN
     * -1). Its field gaze_area has the same name as the DriverInfo field holding this object.
     */
    public static class DriverGazeAreaInfo {
        @Required
        private DriverGazeArea gaze_area;

        @Required
        private int confidence;

        public DriverGazeAreaInfo() {
        }

        public DriverGazeAreaInfo(DriverGazeArea gaze_area, int confidence) {
            this.gaze_area = gaze_area;
            this.confidence = confidence;
        }

        @Required
        public int getConfidence() {
            return this.confidence;
        }

        @Required
        public DriverGazeArea getGazeArea() {
            return this.gaze_area;
        }

        @Required
        public DriverGazeAreaInfo setConfidence(final int confidence) {
            this.confidence = confidence;
            return this;
        }

        @Required
        public DriverGazeAreaInfo setGazeArea(final DriverGazeArea gaze_area) {
            this.gaze_area = gaze_area;
            return this;
        }
    }

    /**
     * Optional document id, DocType (XML 0, PDF 1, DOC 2) and upload request id.
     */
    public static class DocInfo {
        private Optional<String> doc_id = Optional.empty();

        private Optional<DocType> doc_type = Optional.empty();

        private Optional<String> upload_request_id = Optional.empty();

        public Optional<String> getDocId() {
            return this.doc_id;
        }

        public Optional<DocType> getDocType() {
            return this.doc_type;
        }

        public Optional<String> getUploadRequestId() {
            return this.upload_request_id;
        }

        public DocInfo setDocId(final String doc_id) {
            this.doc_id = Optional.ofNullable(doc_id);
            return this;
        }

        public DocInfo setDocType(final DocType doc_type) {
            this.doc_type = Optional.ofNullable(doc_type);
            return this;
        }

        public DocInfo setUploadRequestId(final String upload_request_id) {
            this.upload_request_id = Optional.ofNullable(upload_request_id);
            return this;
        }
    }

    /**
     * Circled region on an image: a source, an ancestor request id and a CircleBox, plus a
     * deprecated ImageLocation kept together with its accessors. Both region fields are optional
     * and can be set at the same time.
     */
    public static class CircleInfo {
        private Optional<VisionImageSource> image_source = Optional.empty();

        /**
         * Deprecated field; its getter and setter carry the same annotation.
         */
        @Deprecated
        private Optional<ImageLocation> image_location = Optional.empty();

        private Optional<String> ancestor_request_id = Optional.empty();

        private Optional<CircleBox> circle_box = Optional.empty();

        public Optional<String> getAncestorRequestId() {
            return this.ancestor_request_id;
        }

        public Optional<CircleBox> getCircleBox() {
            return this.circle_box;
        }

        @Deprecated
        public Optional<ImageLocation> getImageLocation() {
            return this.image_location;
        }

        public Optional<VisionImageSource> getImageSource() {
            return this.image_source;
        }

        public CircleInfo setAncestorRequestId(final String ancestor_request_id) {
            this.ancestor_request_id = Optional.ofNullable(ancestor_request_id);
            return this;
        }

        public CircleInfo setCircleBox(final CircleBox circle_box) {
            this.circle_box = Optional.ofNullable(circle_box);
            return this;
        }

        @Deprecated
        public CircleInfo setImageLocation(final ImageLocation image_location) {
            this.image_location = Optional.ofNullable(image_location);
            return this;
        }

        public CircleInfo setImageSource(final VisionImageSource image_source) {
            this.image_source = Optional.ofNullable(image_source);
            return this;
        }
    }

    /**
     * Four required long coordinates x1, y1, x2 and y2, all 0 after the no-argument constructor.
     * No ordering is enforced, so x1 greater than x2 is stored as given.
     */
    public static class CircleBox {
        @Required
        private long x1;

        @Required
        private long y1;

        @Required
        private long x2;

        @Required
        private long y2;

        public CircleBox() {
        }

        /**
         * Argument order is x1, y1, x2, y2; for example new CircleBox(5, 6, 50, 60) gives getX2()
         * == 50 and getY1() == 6.
         */
        public CircleBox(long x1, long y1, long x2, long y2) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
        }

        @Required
        public long getX1() {
            return this.x1;
        }

        @Required
        public long getX2() {
            return this.x2;
        }

        @Required
        public long getY1() {
            return this.y1;
        }

        @Required
        public long getY2() {
            return this.y2;
        }

        @Required
        public CircleBox setX1(final long x1) {
            this.x1 = x1;
            return this;
        }

        @Required
        public CircleBox setX2(final long x2) {
            this.x2 = x2;
            return this;
        }

        @Required
        public CircleBox setY1(final long y1) {
            this.y1 = y1;
            return this;
        }

        @Required
        public CircleBox setY2(final long y2) {
            this.y2 = y2;
            return this;
        }
    }

    /**
     * Required AutoController.Position from a sibling class and a CarSeatStatus (EMPTY 0, OCCUPIED
     * 1, UNKNOWN -1); both are null after the no-argument constructor.
     */
    public static class CarSeatInfo {
        @Required
        private AutoController.Position position;

        @Required
        private CarSeatStatus seat_status;

        public CarSeatInfo() {
        }

        public CarSeatInfo(AutoController.Position position, CarSeatStatus seat_status) {
            this.position = position;
            this.seat_status = seat_status;
        }

        @Required
        public AutoController.Position getPosition() {
            return this.position;
        }

        @Required
        public CarSeatStatus getSeatStatus() {
            return this.seat_status;
        }

        @Required
        public CarSeatInfo setPosition(final AutoController.Position position) {
            this.position = position;
            return this;
        }

        @Required
        public CarSeatInfo setSeatStatus(final CarSeatStatus seat_status) {
            this.seat_status = seat_status;
            return this;
        }
    }

    /**
     * Instruction payload with required image_index and item_list. possible_location uses
     * CarIdentifyCoordinate, and unlike SubjectIdentifyResult there is no architectures or
     * resource_id field.
     */
    @NamespaceName(name = "CarIdentifyResult", namespace = "MultiModal")
    public static class CarIdentifyResult implements InstructionPayload {
        private Optional<List<CarIdentifyCoordinate>> possible_location = Optional.empty();

        private Optional<Boolean> is_circle_upload = Optional.empty();

        private Optional<Boolean> is_guide = Optional.empty();

        private Optional<String> guide_info = Optional.empty();

        private Optional<String> geo_coordinates = Optional.empty();

        private Optional<Double> snapshot_direction = Optional.empty();

        /**
         * Primitive int, 0 after the no-argument constructor, which cannot be told apart from a
         * real index 0.
         */
        @Required
        private int image_index;

        @Required
        private List<CarIdentifyItem> item_list;

        public CarIdentifyResult() {
        }

        /**
         * Boxed overload declared before the two-argument constructor.
         */
        public CarIdentifyResult setIsCircleUpload(final Boolean is_circle_upload) {
            this.is_circle_upload = Optional.ofNullable(is_circle_upload);
            return this;
        }

        public CarIdentifyResult setIsGuide(final Boolean is_guide) {
            this.is_guide = Optional.ofNullable(is_guide);
            return this;
        }

        /**
         * Deprecated double overload; setSnapshotDirection(45) binds here by widening int to
         * double.
         */
        @Deprecated
        public CarIdentifyResult setSnapshotDirection(final double snapshot_direction) {
            this.snapshot_direction = Optional.ofNullable(snapshot_direction);
            return this;
        }

        /**
         * Stores item_list by reference; the optional fields stay at Optional.empty().
         */
        public CarIdentifyResult(int image_index, List<CarIdentifyItem> item_list) {
            this.image_index = image_index;
            this.item_list = item_list;
        }

        @Deprecated
        public CarIdentifyResult setIsCircleUpload(final boolean is_circle_upload) {
            this.is_circle_upload = Optional.ofNullable(is_circle_upload);
            return this;
        }

        @Deprecated
        public CarIdentifyResult setIsGuide(final boolean is_guide) {
            this.is_guide = Optional.ofNullable(is_guide);
            return this;
        }

        public CarIdentifyResult setSnapshotDirection(final Double snapshot_direction) {
            this.snapshot_direction = Optional.ofNullable(snapshot_direction);
            return this;
        }

        public Optional<String> getGeoCoordinates() {
            return this.geo_coordinates;
        }

        public Optional<String> getGuideInfo() {
            return this.guide_info;
        }

        @Required
        public int getImageIndex() {
            return this.image_index;
        }

        @Required
        public List<CarIdentifyItem> getItemList() {
            return this.item_list;
        }

        public Optional<List<CarIdentifyCoordinate>> getPossibleLocation() {
            return this.possible_location;
        }

        public Optional<Double> getSnapshotDirection() {
            return this.snapshot_direction;
        }

        public Optional<Boolean> isCircleUpload() {
            return this.is_circle_upload;
        }

        public Optional<Boolean> isGuide() {
            return this.is_guide;
        }

        public CarIdentifyResult setGeoCoordinates(final String geo_coordinates) {
            this.geo_coordinates = Optional.ofNullable(geo_coordinates);
            return this;
        }

        public CarIdentifyResult setGuideInfo(final String guide_info) {
            this.guide_info = Optional.ofNullable(guide_info);
            return this;
        }

        @Required
        public CarIdentifyResult setImageIndex(final int image_index) {
            this.image_index = image_index;
            return this;
        }

        @Required
        public CarIdentifyResult setItemList(final List<CarIdentifyItem> item_list) {
            this.item_list = item_list;
            return this;
        }

        public CarIdentifyResult setPossibleLocation(final List<CarIdentifyCoordinate> possible_location) {
            this.possible_location = Optional.ofNullable(possible_location);
            return this;
        }
    }

    /**
     * One recognized car: car_identify_coordinate is required; a side image URL, image source,
     * image id and category id are optional.
     */
    public static class CarIdentifyItem {
        private Optional<String> side_img_url = Optional.empty();

        private Optional<VisionImageSource> image_source = Optional.empty();

        private Optional<String> image_id = Optional.empty();

        private Optional<Integer> category_id = Optional.empty();

        @Required
        private CarIdentifyCoordinate car_identify_coordinate;

        public CarIdentifyItem() {
        }

        /**
         * Deprecated int overload; setCategoryId(1) binds here, setCategoryId(null) to the Integer
         * overload.
         */
        @Deprecated
        public CarIdentifyItem setCategoryId(final int category_id) {
            this.category_id = Optional.ofNullable(category_id);
            return this;
        }

        public CarIdentifyItem(CarIdentifyCoordinate car_identify_coordinate) {
            this.car_identify_coordinate = car_identify_coordinate;
        }

        public CarIdentifyItem setCategoryId(final Integer category_id) {
            this.category_id = Optional.ofNullable(category_id);
            return this;
        }

        @Required
        public CarIdentifyCoordinate getCarIdentifyCoordinate() {
            return this.car_identify_coordinate;
        }

        public Optional<Integer> getCategoryId() {
            return this.category_id;
        }

        public Optional<String> getImageId() {
            return this.image_id;
        }

        public Optional<VisionImageSource> getImageSource() {
            return this.image_source;
        }

        public Optional<String> getSideImgUrl() {
            return this.side_img_url;
        }

        @Required
        public CarIdentifyItem setCarIdentifyCoordinate(final CarIdentifyCoordinate car_identify_coordinate) {
            this.car_identify_coordinate = car_identify_coordinate;
            return this;
        }

        public CarIdentifyItem setImageId(final String image_id) {
            this.image_id = Optional.ofNullable(image_id);
            return this;
        }

        public CarIdentifyItem setImageSource(final VisionImageSource image_source) {
            this.image_source = Optional.ofNullable(image_source);
            return this;
        }

        public CarIdentifyItem setSideImgUrl(final String side_img_url) {
            this.side_img_url = Optional.ofNullable(side_img_url);
            return this;
        }
    }

    /**
     * Same four long fields as ImageLocation (x, y, w_scale, h_scale), all 0 after the no-argument
     * constructor, but a distinct type.
     */
    public static class CarIdentifyCoordinate {
        @Required
        private long x;

        @Required
        private long y;

        @Required
        private long w_scale;

        @Required
        private long h_scale;

        public CarIdentifyCoordinate() {
        }

        /**
         * Argument order matches ImageLocation: x, y, w_scale, h_scale.
         */
        public CarIdentifyCoordinate(long x, long y, long w_scale, long h_scale) {
            this.x = x;
            this.y = y;
            this.w_scale = w_scale;
            this.h_scale = h_scale;
        }

        @Required
        public long getHScale() {
            return this.h_scale;
        }

        @Required
        public long getWScale() {
            return this.w_scale;
        }

        @Required
        public long getX() {
            return this.x;
        }

        @Required
        public long getY() {
            return this.y;
        }

        @Required
        public CarIdentifyCoordinate setHScale(final long h_scale) {
            this.h_scale = h_scale;
            return this;
        }

        @Required
        public CarIdentifyCoordinate setWScale(final long w_scale) {
            this.w_scale = w_scale;
            return this;
        }

        @Required
        public CarIdentifyCoordinate setX(final long x) {
            this.x = x;
            return this;
        }

        @Required
        public CarIdentifyCoordinate setY(final long y) {
            this.y = y;
            return this;
        }
    }

    /**
     * Optional codec, sample rate and channel count for MediaStreamStarted.audio_config.
     * MediaCodecType's unknown constant has id 0, so codec ids here run UNKNOWN 0, H264 1, PCM 2,
     * PCM_A 3, OPUS 4.
     */
    public static class AudioConfig {
        private Optional<MediaCodecType> codec = Optional.empty();

        private Optional<Integer> sample_rate = Optional.empty();

        private Optional<Integer> channel = Optional.empty();

        /**
         * Deprecated int overload; setChannel(1) binds here, setChannel(null) to the Integer
         * overload.
         */
        @Deprecated
        public AudioConfig setChannel(final int channel) {
            this.channel = Optional.ofNullable(channel);
            return this;
        }

        /**
         * Deprecated int overload; setSampleRate(16000) binds here.
         */
        @Deprecated
        public AudioConfig setSampleRate(final int sample_rate) {
            this.sample_rate = Optional.ofNullable(sample_rate);
            return this;
        }

        public AudioConfig setChannel(final Integer channel) {
            this.channel = Optional.ofNullable(channel);
            return this;
        }

        public AudioConfig setSampleRate(final Integer sample_rate) {
            this.sample_rate = Optional.ofNullable(sample_rate);
            return this;
        }

        public Optional<Integer> getChannel() {
            return this.channel;
        }

        public Optional<MediaCodecType> getCodec() {
            return this.codec;
        }

        public Optional<Integer> getSampleRate() {
            return this.sample_rate;
        }

        public AudioConfig setCodec(final MediaCodecType codec) {
            this.codec = Optional.ofNullable(codec);
            return this;
        }
    }

    /**
     * Three optional strings. distance is a String rather than a number, so any arithmetic on it
     * needs parsing first.
     */
    public static class Architecture {
        private Optional<String> name = Optional.empty();

        private Optional<String> type = Optional.empty();

        private Optional<String> distance = Optional.empty();

        public Optional<String> getDistance() {
            return this.distance;
        }

        public Optional<String> getName() {
            return this.name;
        }

        public Optional<String> getType() {
            return this.type;
        }

        public Architecture setDistance(final String distance) {
            this.distance = Optional.ofNullable(distance);
            return this;
        }

        public Architecture setName(final String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public Architecture setType(final String type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Instruction payload with an optional AppAuths list stored in a field named appAuths.
     * AppAuthsInfo keeps the same kind of list in a field named app_auths, though both classes
     * expose getAppAuths and setAppAuths.
     */
    @NamespaceName(name = "AppAuthsResult", namespace = "MultiModal")
    public static class AppAuthsResult implements InstructionPayload {
        private Optional<List<AppAuths>> appAuths = Optional.empty();

        public Optional<List<AppAuths>> getAppAuths() {
            return this.appAuths;
        }

        public AppAuthsResult setAppAuths(final List<AppAuths> appAuths) {
            this.appAuths = Optional.ofNullable(appAuths);
            return this;
        }
    }

    /**
     * Event payload counterpart of AppAuthsResult with the same single optional list.
     */
    @NamespaceName(name = "AppAuthsInfo", namespace = "MultiModal")
    public static class AppAuthsInfo implements EventPayload {
        private Optional<List<AppAuths>> app_auths = Optional.empty();

        public Optional<List<AppAuths>> getAppAuths() {
            return this.app_auths;
        }

        public AppAuthsInfo setAppAuths(final List<AppAuths> app_auths) {
            this.app_auths = Optional.ofNullable(app_auths);
            return this;
        }
    }

    /**
     * Authorization entry: a Common.MobileSearchQAType, a tri-state has_auth flag and an Integer
     * scope, each optional.
     */
    public static class AppAuths {
        private Optional<Common.MobileSearchQAType> app_auth_type = Optional.empty();

        private Optional<Boolean> has_auth = Optional.empty();

        private Optional<Integer> scope = Optional.empty();

        public AppAuths setHasAuth(final Boolean has_auth) {
            this.has_auth = Optional.ofNullable(has_auth);
            return this;
        }

        /**
         * Deprecated int overload; setScope(0) binds here.
         */
        @Deprecated
        public AppAuths setScope(final int scope) {
            this.scope = Optional.ofNullable(scope);
            return this;
        }

        /**
         * Deprecated boolean overload; setHasAuth(true) binds here.
         */
        @Deprecated
        public AppAuths setHasAuth(final boolean has_auth) {
            this.has_auth = Optional.ofNullable(has_auth);
            return this;
        }

        public AppAuths setScope(final Integer scope) {
            this.scope = Optional.ofNullable(scope);
            return this;
        }

        public Optional<Common.MobileSearchQAType> getAppAuthType() {
            return this.app_auth_type;
        }

        public Optional<Integer> getScope() {
            return this.scope;
        }

        public Optional<Boolean> isHasAuth() {
            return this.has_auth;
        }

        public AppAuths setAppAuthType(final Common.MobileSearchQAType app_auth_type) {
            this.app_auth_type = Optional.ofNullable(app_auth_type);
            return this;
        }
    }

    /**
     * Instruction payload for a search: query, keywords, two relation levels with descriptions,
     * entity, scene, two Integer counts, flags, a String map, app search codes, scope and a
     * description, all optional. second_relation_map is a plain Map with nothing linking it to
     * second_relation.
     */
    @NamespaceName(name = "AiSearch", namespace = "MultiModal")
    public static class AiSearch implements InstructionPayload {
        private Optional<String> query = Optional.empty();

        private Optional<List<String>> keywords = Optional.empty();

        private Optional<String> relation = Optional.empty();

        private Optional<String> relation_desc = Optional.empty();

        private Optional<String> second_relation = Optional.empty();

        private Optional<String> second_relation_desc = Optional.empty();

        private Optional<Boolean> l4_tag = Optional.empty();

        private Optional<String> entity = Optional.empty();

        private Optional<UseAiMemoryScene> scene = Optional.empty();

        private Optional<Integer> topn = Optional.empty();

        private Optional<Integer> expend = Optional.empty();

        private Optional<Boolean> is_personal_search_intent = Optional.empty();

        private Optional<Map<String, String>> second_relation_map = Optional.empty();

        /**
         * List of Common.MobileSearchQAType values, the same type AppAuths uses for app_auth_type;
         * nothing checks that each listed code has a matching authorization.
         */
        private Optional<List<Common.MobileSearchQAType>> app_search_codes = Optional.empty();

        private Optional<Integer> scope = Optional.empty();

        private Optional<String> search_info_desc = Optional.empty();

        /**
         * Deprecated int overload; setExpend(0) binds here, setExpend(null) to the Integer
         * overload.
         */
        @Deprecated
        public AiSearch setExpend(int expend) {
            this.expend = Optional.ofNullable(expend);
            return this;
        }

        public AiSearch setIsPersonalSearchIntent(final Boolean is_personal_search_intent) {
            this.is_personal_search_intent = Optional.ofNullable(is_personal_search_intent);
            return this;
        }

        public AiSearch setL4Tag(final Boolean l4_tag) {
            this.l4_tag = Optional.ofNullable(l4_tag);
            return this;
        }

        /**
         * Deprecated int overload; an int literal binds here.
         */
        @Deprecated
        public AiSearch setScope(int scope) {
            this.scope = Optional.ofNullable(scope);
            return this;
        }

        /**
         * Deprecated int overload; setTopn(5) binds here and wraps a boxed 5.
         */
        @Deprecated
        public AiSearch setTopn(int topn) {
            this.topn = Optional.ofNullable(topn);
            return this;
        }

        public AiSearch setExpend(final Integer expend) {
            this.expend = Optional.ofNullable(expend);
            return this;
        }

        @Deprecated
        public AiSearch setIsPersonalSearchIntent(final boolean is_personal_search_intent) {
            this.is_personal_search_intent = Optional.ofNullable(is_personal_search_intent);
            return this;
        }

        @Deprecated
        public AiSearch setL4Tag(final boolean l4_tag) {
            this.l4_tag = Optional.ofNullable(l4_tag);
            return this;
        }

        /**
         * Boxed overloads for scope and topn; null or an Integer variable binds to them.
         */
        public AiSearch setScope(final Integer scope) {
            this.scope = Optional.ofNullable(scope);
            return this;
        }

        public AiSearch setTopn(final Integer topn) {
            this.topn = Optional.ofNullable(topn);
            return this;
        }

        public Optional<List<Common.MobileSearchQAType>> getAppSearchCodes() {
            return this.app_search_codes;
        }

        public Optional<String> getEntity() {
            return this.entity;
        }

        public Optional<Integer> getExpend() {
            return this.expend;
        }

        public Optional<List<String>> getKeywords() {
            return this.keywords;
        }

        public Optional<String> getQuery() {
            return this.query;
        }

        public Optional<String> getRelation() {
            return this.relation;
        }

        public Optional<String> getRelationDesc() {
            return this.relation_desc;
        }

        public Optional<UseAiMemoryScene> getScene() {
            return this.scene;
        }

        public Optional<Integer> getScope() {
            return this.scope;
        }

        public Optional<String> getSearchInfoDesc() {
            return this.search_info_desc;
        }

        public Optional<String> getSecondRelation() {
            return this.second_relation;
        }

        public Optional<String> getSecondRelationDesc() {
            return this.second_relation_desc;
        }

        public Optional<Map<String, String>> getSecondRelationMap() {
            return this.second_relation_map;
        }

        public Optional<Integer> getTopn() {
            return this.topn;
        }

        public Optional<Boolean> isL4Tag() {
            return this.l4_tag;
        }

        public Optional<Boolean> isPersonalSearchIntent() {
            return this.is_personal_search_intent;
        }

        public AiSearch setAppSearchCodes(final List<Common.MobileSearchQAType> app_search_codes) {
            this.app_search_codes = Optional.ofNullable(app_search_codes);
            return this;
        }

        public AiSearch setEntity(final String entity) {
            this.entity = Optional.ofNullable(entity);
            return this;
        }

        public AiSearch setKeywords(final List<String> keywords) {
            this.keywords = Optional.ofNullable(keywords);
            return this;
        }

        public AiSearch setQuery(final String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }

        public AiSearch setRelation(final String relation) {
            this.relation = Optional.ofNullable(relation);
            return this;
        }

        public AiSearch setRelationDesc(final String relation_desc) {
            this.relation_desc = Optional.ofNullable(relation_desc);
            return this;
        }

        public AiSearch setScene(final UseAiMemoryScene scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }

        public AiSearch setSearchInfoDesc(final String search_info_desc) {
            this.search_info_desc = Optional.ofNullable(search_info_desc);
            return this;
        }

        public AiSearch setSecondRelation(final String second_relation) {
            this.second_relation = Optional.ofNullable(second_relation);
            return this;
        }

        public AiSearch setSecondRelationDesc(final String second_relation_desc) {
            this.second_relation_desc = Optional.ofNullable(second_relation_desc);
            return this;
        }

        public AiSearch setSecondRelationMap(final Map<String, String> second_relation_map) {
            this.second_relation_map = Optional.ofNullable(second_relation_map);
            return this;
        }
    }

    /**
     * Instruction payload with a query, entity id list, flags, scene and categories given both as
     * single strings and as lists. Nothing reconciles category with category_list when both are
     * set.
     */
    @NamespaceName(name = "AiMemorySearch", namespace = "MultiModal")
    public static class AiMemorySearch implements InstructionPayload {
        private Optional<String> query = Optional.empty();

        private Optional<List<String>> entity_id_list = Optional.empty();

        private Optional<Boolean> l4_tag = Optional.empty();

        private Optional<UseAiMemoryScene> scene = Optional.empty();

        private Optional<Boolean> is_personal_search_intent = Optional.empty();

        private Optional<String> category = Optional.empty();

        private Optional<String> second_category = Optional.empty();

        private Optional<List<String>> category_list = Optional.empty();

        private Optional<List<String>> second_category_list = Optional.empty();

        /**
         * Boxed overloads first; null or a Boolean variable binds to them.
         */
        public AiMemorySearch setIsPersonalSearchIntent(final Boolean is_personal_search_intent) {
            this.is_personal_search_intent = Optional.ofNullable(is_personal_search_intent);
            return this;
        }

        public AiMemorySearch setL4Tag(final Boolean l4_tag) {
            this.l4_tag = Optional.ofNullable(l4_tag);
            return this;
        }

        /**
         * Deprecated boolean overloads; literal arguments bind to them.
         */
        @Deprecated
        public AiMemorySearch setIsPersonalSearchIntent(final boolean is_personal_search_intent) {
            this.is_personal_search_intent = Optional.ofNullable(is_personal_search_intent);
            return this;
        }

        @Deprecated
        public AiMemorySearch setL4Tag(final boolean l4_tag) {
            this.l4_tag = Optional.ofNullable(l4_tag);
            return this;
        }

        public Optional<String> getCategory() {
            return this.category;
        }

        public Optional<List<String>> getCategoryList() {
            return this.category_list;
        }

        public Optional<List<String>> getEntityIdList() {
            return this.entity_id_list;
        }

        public Optional<String> getQuery() {
            return this.query;
        }

        public Optional<UseAiMemoryScene> getScene() {
            return this.scene;
        }

        public Optional<String> getSecondCategory() {
            return this.second_category;
        }

        public Optional<List<String>> getSecondCategoryList() {
            return this.second_category_list;
        }

        public Optional<Boolean> isL4Tag() {
            return this.l4_tag;
        }

        public Optional<Boolean> isPersonalSearchIntent() {
            return this.is_personal_search_intent;
        }

        public AiMemorySearch setCategory(final String category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public AiMemorySearch setCategoryList(final List<String> category_list) {
            this.category_list = Optional.ofNullable(category_list);
            return this;
        }

        public AiMemorySearch setEntityIdList(final List<String> entity_id_list) {
            this.entity_id_list = Optional.ofNullable(entity_id_list);
            return this;
        }

        public AiMemorySearch setQuery(final String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }

        public AiMemorySearch setScene(final UseAiMemoryScene scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }

        public AiMemorySearch setSecondCategory(final String second_category) {
            this.second_category = Optional.ofNullable(second_category);
            return this;
        }

        public AiMemorySearch setSecondCategoryList(final List<String> second_category_list) {
            this.second_category_list = Optional.ofNullable(second_category_list);
            return this;
        }
    }

    /**
     * Instruction payload sharing AiSearch's query, keywords, relation and l4_tag fields, plus an
     * entity, an Integer rank and an AiInsertScene (NOTE 0, SYSTEM_TXT 1), all optional.
     */
    @NamespaceName(name = "AiInsert", namespace = "MultiModal")
    public static class AiInsert implements InstructionPayload {
        private Optional<String> query = Optional.empty();

        private Optional<List<String>> keywords = Optional.empty();

        private Optional<String> relation = Optional.empty();

        private Optional<String> relation_desc = Optional.empty();

        private Optional<Boolean> l4_tag = Optional.empty();

        private Optional<String> entity = Optional.empty();

        private Optional<Integer> rank = Optional.empty();

        private Optional<AiInsertScene> scene = Optional.empty();

        private Optional<String> second_relation = Optional.empty();

        private Optional<String> second_relation_desc = Optional.empty();

        public AiInsert setL4Tag(final Boolean l4_tag) {
            this.l4_tag = Optional.ofNullable(l4_tag);
            return this;
        }

        /**
         * Deprecated int overload; setRank(1) binds here, setRank(null) to the Integer overload.
         */
        @Deprecated
        public AiInsert setRank(int rank) {
            this.rank = Optional.ofNullable(rank);
            return this;
        }

        @Deprecated
        public AiInsert setL4Tag(final boolean l4_tag) {
            this.l4_tag = Optional.ofNullable(l4_tag);
            return this;
        }

        public AiInsert setRank(final Integer rank) {
            this.rank = Optional.ofNullable(rank);
            return this;
        }

        public Optional<String> getEntity() {
            return this.entity;
        }

        public Optional<List<String>> getKeywords() {
            return this.keywords;
        }

        public Optional<String> getQuery() {
            return this.query;
        }

        public Optional<Integer> getRank() {
            return this.rank;
        }

        public Optional<String> getRelation() {
            return this.relation;
        }

        public Optional<String> getRelationDesc() {
            return this.relation_desc;
        }

        public Optional<AiInsertScene> getScene() {
            return this.scene;
        }

        public Optional<String> getSecondRelation() {
            return this.second_relation;
        }

        public Optional<String> getSecondRelationDesc() {
            return this.second_relation_desc;
        }

        public Optional<Boolean> isL4Tag() {
            return this.l4_tag;
        }

        public AiInsert setEntity(final String entity) {
            this.entity = Optional.ofNullable(entity);
            return this;
        }

        public AiInsert setKeywords(final List<String> keywords) {
            this.keywords = Optional.ofNullable(keywords);
            return this;
        }

        public AiInsert setQuery(final String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }

        public AiInsert setRelation(final String relation) {
            this.relation = Optional.ofNullable(relation);
            return this;
        }

        public AiInsert setRelationDesc(final String relation_desc) {
            this.relation_desc = Optional.ofNullable(relation_desc);
            return this;
        }

        public AiInsert setScene(final AiInsertScene scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }

        public AiInsert setSecondRelation(final String second_relation) {
            this.second_relation = Optional.ofNullable(second_relation);
            return this;
        }

        public AiInsert setSecondRelationDesc(final String second_relation_desc) {
            this.second_relation_desc = Optional.ofNullable(second_relation_desc);
            return this;
        }
    }

    /**
     * getId returns the protocol number, not ordinal(): FACE has ordinal 1 but id 0. When Jackson
     * runs with READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE enabled, an unrecognised value reads
     * as UNKNOWN.
     */
    public enum VisionRecognizeType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        FACE(0),
        GESTURE(1),
        IMAGES(2);

        private int id;

        VisionRecognizeType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Ids 0 to 7 follow declaration order after UNKNOWN, so here id equals ordinal() minus 1;
     * SCREEN_RECOGNITION_DEFAULT has ordinal 8 and id 7. The enum offers no method mapping an id
     * back to a constant, so callers must scan values().
     */
    public enum VisionImageSource {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        CAMERA_FOV30(0),
        CAMERA_FOV120(1),
        CAMERA_BACK(2),
        CAMERA_LEFT_REAR(3),
        CAMERA_RIGHT_REAR(4),
        SCREEN_RECOGNITION_SCREEN(5),
        SCREEN_RECOGNITION_PHOTO(6),
        SCREEN_RECOGNITION_DEFAULT(7);

        private int id;

        VisionImageSource(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Scene shared by PersonalDataSearch, MultiModalContext, AiSearch and AiMemorySearch; for
     * example MAP_NAVIGATION has id 6.
     */
    public enum UseAiMemoryScene {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        PERSONAL_DATA(0),
        AI_SEARCH(1),
        PERSONAL_DATA_FILL(2),
        PARKING_LOT(3),
        FORM_FILL(4),
        PERSONAL_CLICK(5),
        MAP_NAVIGATION(6);

        private int id;

        UseAiMemoryScene(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * The largest enum here, with ids -1 through 23 in declaration order. UploadMultiModal.scene
     * holds it as a required field and ImageUnderstand.scene as an optional one.
     */
    public enum UploadMultiModalScene {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        CAR_IDENTIFY(0),
        PERSON_IDENTIFY(1),
        AI_SEARCH(2),
        RESOUCE_OPEN(3),
        SCREEN_ANSWER(4),
        SCREEN_DOCUMENT_ANSWER(5),
        SCREEN_ARTICLE_ANSWER(6),
        SCREEN_MAP(7),
        SCREEN_PHONE_CALL(8),
        SCREEN_EXPRESS(9),
        SCREEN_OPEN_TAO(10),
        SCREEN_PHONE_PROJECT(11),
        SCREEN_CAR_MAIN(12),
        SCREEN_PHONE_CAR(13),
        SCREEN_FORM(14),
        CARD(15),
        UI_MULTI_STEP(16),
        SCREEN_PHONE_FULL_PROJECT(17),
        SCREEN_PIN_PROJECT(18),
        SCREEN_COLLECT(19),
        SCREEN_TRANSLATION(20),
        ARCHITECTURE_IDENTIFY(21),
        PROACTIVE_CONTINUOUS(22),
        PROACTIVE_SINGLE_UPLOAD(23);

        private int id;

        UploadMultiModalScene(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Codes for UploadMultiModalMessage: NO_IMAGE_LOAD 0, LOAD_IMAGE_FAIL 1, NO_DOCUMENT_LOAD 2,
     * LOAD_DOCUMENT_FAIL 3.
     */
    public enum UploadMultiModalMessageCode {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        NO_IMAGE_LOAD(0),
        LOAD_IMAGE_FAIL(1),
        NO_DOCUMENT_LOAD(2),
        LOAD_DOCUMENT_FAIL(3);

        private int id;

        UploadMultiModalMessageCode(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Window state for UITips.
     */
    public enum UIState {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SHOW_WINDOW(0),
        CLOSE_WINDOW(1);

        private int id;

        UIState(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Camera location for RequestRobotIdentify.
     */
    public enum RobotIdentifyCameraLocation {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        FRONT(0),
        UPWARD(1);

        private int id;

        RobotIdentifyCameraLocation(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Resource kind used by UploadMultiModal, OpenMultiModal, MultiModalParam and
     * MultiModalContext.orders; for example RECORDING has id 3.
     */
    public enum ResourceType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        IMAGE(0),
        DOCUMENT(1),
        NOTE(2),
        RECORDING(3),
        MESSAGE(4);

        private int id;

        ResourceType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Entity kind for OCREntity.
     */
    public enum OCREntityType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        NUMBER(0),
        ADDRESS(1);

        private int id;

        OCREntityType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Code for MultiModalScenesMessage, with a single non-default constant.
     */
    public enum MultiModalScenesCode {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        EXCEED_SEARCH_RESULT_INDEX(0);

        private int id;

        MultiModalScenesCode(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Tag for MultiModalContent, with a single non-default constant.
     */
    public enum MultiModalContentTag {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        MI_CAR(0);

        private int id;

        MultiModalContentTag(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Scene for MultiModalContent and MultiModalState; CREATE_IMG has id 2.
     */
    public enum MultiModalContentScene {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        EDIT_IMG(0),
        UNDERSTAND_IMG(1),
        CREATE_IMG(2);

        private int id;

        MultiModalContentScene(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Image task for MultiModalContent; PASSER_ERASE has id 2.
     */
    public enum MultiModalContentImageTask {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        CHANGE_BACKGROUND(0),
        EXPAND_IMAGE(1),
        PASSER_ERASE(2),
        CHANGE_STYLE(3);

        private int id;

        MultiModalContentImageTask(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Model choice for MediaStreamStarted.modal_name, ids 0 to 3 after UNKNOWN.
     */
    public enum MediaModalName {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SENSETIME(0),
        GPT_4O(1),
        QWEN_OMNI(2),
        DOUBAO_REALTIME(3);

        private int id;

        MediaModalName(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * The only enum in this class whose default constant has id 0 rather than -1, so H264 through
     * OPUS carry ids 1 to 4 and id equals ordinal(). Code that treats -1 as the unknown id will
     * not match here.
     */
    public enum MediaCodecType {
        @JsonEnumDefaultValue
        UNKNOWN(0),
        H264(1),
        PCM(2),
        PCM_A(3),
        OPUS(4);

        private int id;

        MediaCodecType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Scene for LoadXiaoAiImage; USER_UPLOAD has id 2.
     */
    public enum LoadImageScene {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        CURRENT_QUERY(0),
        CLOUD(1),
        USER_UPLOAD(2);

        private int id;

        LoadImageScene(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Sub-action for ImageTranslateParam; AI_PHOTO_TRANSLATE has id 4.
     */
    public enum ImageTranslateSubAction {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SCREEN_TRANSLATE(0),
        PHOTO_TRANSLATE(1),
        AI_QUERY_TRANSLATE(2),
        AI_SCREEN_TRANSLATE(3),
        AI_PHOTO_TRANSLATE(4);

        private int id;

        ImageTranslateSubAction(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Image resource kind for MultiModalContent, with a single non-default constant.
     */
    public enum ImageResourceType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        FROM_SESSION(0);

        private int id;

        ImageResourceType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Request kind for ImageRequest, with a single non-default constant.
     */
    public enum ImageRequestType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        IMAGE_TRANSLATE(0);

        private int id;

        ImageRequestType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Quality level for UploadMultiModal.image_quality: HIGH 0, MIDDLE 1, LOW 2, so a lower id
     * names a higher level.
     */
    public enum ImageQuality {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        HIGH(0),
        MIDDLE(1),
        LOW(2);

        private int id;

        ImageQuality(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * JPEG 0 and PNG 1. VisionImage.format is a String, so moving between the two needs an
     * explicit name() or getId() conversion.
     */
    public enum ImageFormat {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        JPEG(0),
        PNG(1);

        private int id;

        ImageFormat(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Decode algorithm constant with HUMAN_DETECTION as id 0.
     */
    public enum ImageDecodeAlgo {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        HUMAN_DETECTION(0);

        private int id;

        ImageDecodeAlgo(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * The default constant here is INVALID rather than UNKNOWN, still with id -1; for example STOP
     * has id 3 and ordinal 4.
     */
    public enum GestureType {
        @JsonEnumDefaultValue
        INVALID(-1),
        OK(0),
        FAST_BACKWARD(1),
        FAST_FORWARD(2),
        STOP(3),
        THUMS_UP(4);

        private int id;

        GestureType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Status for FileUploadInfo; UPLOAD_SUCCESS has id 1.
     */
    public enum FileUploadStatus {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        UPLOAD_FAILED(0),
        UPLOAD_SUCCESS(1),
        UPLOADING(2);

        private int id;

        FileUploadStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Feature names used by SwitchOperation and ExecutionResultDetail; MORNING_GREET has id 1.
     */
    public enum FeatureName {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        EYE_CONTACT_WAKEUP(0),
        MORNING_GREET(1);

        private int id;

        FeatureName(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Position reported in DriverHoldPhoneInfo; ids 0 to 3 after UNKNOWN.
     */
    public enum DriverHoldPhonePosition {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        HOLD_PHONE_POSITION_NO_PHONE(0),
        HOLD_PHONE_POSITION_LEFT_EAR(1),
        HOLD_PHONE_POSITION_RIGHT_EAR(2),
        HOLD_PHONE_POSITION_MOUTH(3);

        private int id;

        DriverHoldPhonePosition(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Gaze area reported in DriverGazeAreaInfo; ids 0 to 8 after UNKNOWN, with
     * GAZE_AREA_FRONT_PASSENGER_SEAT as 8.
     */
    public enum DriverGazeArea {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        GAZE_AREA_OTHER(0),
        GAZE_AREA_FRONT_WINDSHIELD(1),
        GAZE_AREA_LEFT_REAR_MIRROR(2),
        GAZE_AREA_RIGHT_REAR_MIRROR(3),
        GAZE_AREA_REAR_MIRROR(4),
        GAZE_AREA_CENTRAL_CONTROL_PANNEL(5),
        GAZE_AREA_DASHBOARD(6),
        GAZE_AREA_FRONT_PASSENGER_SEAT_WINDSHIELD(7),
        GAZE_AREA_FRONT_PASSENGER_SEAT(8);

        private int id;

        DriverGazeArea(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Document type for DocInfo.
     */
    public enum DocType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        XML(0),
        PDF(1),
        DOC(2);

        private int id;

        DocType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Seat status for CarSeatInfo.
     */
    public enum CarSeatStatus {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        EMPTY(0),
        OCCUPIED(1);

        private int id;

        CarSeatStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Location for RequestCarIdentify, with FRONT as its only non-default constant.
     */
    public enum CarIdentifyLocation {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        FRONT(0);

        private int id;

        CarIdentifyLocation(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Scene for AiInsert.
     */
    public enum AiInsertScene {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        NOTE(0),
        SYSTEM_TXT(1);

        private int id;

        AiInsertScene(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }
}
