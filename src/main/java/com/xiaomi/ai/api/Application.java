/*
 * Declares the Application message payloads: instructions for payment channels, local memory,
 * authorization and app checks, and resource upload; events for upload results and cross-device
 * messages; and contexts that report a list of apps, a linked device and application state. State
 * is the deepest structure: it nests a PrivacySetting with two lists of authorization and service
 * items, a list of SwitchStatus entries, an AppState and an ApplicationStatePayload. Optional
 * fields start as Optional.empty() and list fields as empty ArrayLists, while other object fields
 * stay null and primitives read false or 0 until set. Every setter is void, and ToneInfo with its
 * two enums is declared here though no payload in this file holds it.
 */
package com.xiaomi.ai.api;

import java.util.List;
import com.xiaomi.common.Optional;
import com.xiaomi.ai.api.common.OpenPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.ContextPayload;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Application resources. Only the types that other messages name: their properties are kept as read, and enum values
 * unknown here read as UNKNOWN.
 */
public class Application {

    /**
     * Read into UploadResourceResult.code; a new code must be added here before it can read as
     * itself rather than as the fallback.
     */
    public enum UploadResourceResultCode {
        @JsonEnumDefaultValue
        UNKNOWN,
        FILE_TOKEN_PHOTO_FAIL, FILE_LOW_POWER_FAIL, FILE_HIGH_TEMP_FAIL, FILE_LOW_STORAGE_FAIL,
        FILE_BLOCKED_PRIVATE_LIGHT_FAIL
    }

    /**
     * ScanPay and DirectPay have the same single field and differ only in the message name given
     * by their annotation.
     */
    @NamespaceName(name = "ScanPay", namespace = "Application")
    public static class ScanPay implements InstructionPayload {
        /**
         * Null until setChannel is called; ALIPAY and WECHAT are the only channels besides
         * UNKNOWN.
         */
        private PayChannel channel;

        public ScanPay() {
        }

        public PayChannel getChannel() {
            return channel;
        }

        public void setChannel(PayChannel channel) {
            this.channel = channel;
        }
    }
    @NamespaceName(name = "DirectPay", namespace = "Application")
    public static class DirectPay implements InstructionPayload {
        private PayChannel channel;

        public DirectPay() {
        }

        public PayChannel getChannel() {
            return channel;
        }

        public void setChannel(PayChannel channel) {
            this.channel = channel;
        }
    }
    public enum PayChannel {
        @JsonEnumDefaultValue
        UNKNOWN,
        ALIPAY, WECHAT;
    }
    @NamespaceName(name = "LocalMemory", namespace = "Application")
    public static class LocalMemory implements InstructionPayload {
        /**
         * An unset content is Optional.empty(), so callers test presence rather than compare with
         * null.
         */
        private Optional<String> content = Optional.empty();

        public LocalMemory() {
        }

        public Optional<String> getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = Optional.ofNullable(content);
        }
    }
    @NamespaceName(name = "CheckAuths", namespace = "Application")
    public static class CheckAuths implements InstructionPayload {
        /**
         * Starts as an empty list, so a CheckAuths built without the setter still returns a list;
         * the element type is declared with the Common messages.
         */
        private List<Common.MobileMIUI13DeviceAuthCode> voiceAssistantAuthCodes = new java.util.ArrayList<>();

        public CheckAuths() {
        }

        public List<Common.MobileMIUI13DeviceAuthCode> getVoiceAssistantAuthCodes() {
            return voiceAssistantAuthCodes;
        }

        public void setVoiceAssistantAuthCodes(List<Common.MobileMIUI13DeviceAuthCode> voiceAssistantAuthCodes) {
            this.voiceAssistantAuthCodes = voiceAssistantAuthCodes;
        }
    }
    @NamespaceName(name = "CheckApps", namespace = "Application")
    public static class CheckApps implements InstructionPayload {
        /**
         * Starts empty; its items are the same AppItem type that AppDetailV1 reports.
         */
        private List<AppItem> apps = new java.util.ArrayList<>();

        public CheckApps() {
        }

        public List<AppItem> getApps() {
            return apps;
        }

        public void setApps(List<AppItem> apps) {
            this.apps = apps;
        }
    }
    /**
     * One app record; versionCode is a primitive and reads 0 when never set, while the String
     * fields read null.
     */
    public static class AppItem {
        private String pkgName;
        private String versionName;
        private int versionCode;
        private String category;
        private String appName;

        public AppItem() {
        }

        public String getPkgName() {
            return pkgName;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }
    }
    @NamespaceName(name = "AppDetailV1", namespace = "Application")
    public static class AppDetailV1 implements ContextPayload {
        /**
         * Starts empty, so a context built without setAvailableApps reports zero apps rather than
         * null.
         */
        private List<AppItem> availableApps = new java.util.ArrayList<>();

        public AppDetailV1() {
        }

        public List<AppItem> getAvailableApps() {
            return availableApps;
        }

        public void setAvailableApps(List<AppItem> availableApps) {
            this.availableApps = availableApps;
        }
    }
    /**
     * All three fields are optional and start as Optional.empty(), so an upload request may carry
     * none of them.
     */
    @NamespaceName(name = "UploadResource", namespace = "Application")
    public static class UploadResource implements InstructionPayload {
        private Optional<String> resourceId = Optional.empty();
        private Optional<ImageParam> imageParam = Optional.empty();
        private Optional<UploadTargetService> uploadTargetService = Optional.empty();

        public UploadResource() {
        }

        public Optional<String> getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = Optional.ofNullable(resourceId);
        }

        public Optional<ImageParam> getImageParam() {
            return imageParam;
        }

        public void setImageParam(ImageParam imageParam) {
            this.imageParam = Optional.ofNullable(imageParam);
        }

        public Optional<UploadTargetService> getUploadTargetService() {
            return uploadTargetService;
        }

        public void setUploadTargetService(UploadTargetService uploadTargetService) {
            this.uploadTargetService = Optional.ofNullable(uploadTargetService);
        }
    }
    /**
     * Every field is Optional; imageLength and imageQualityRate accept any Integer, with no range
     * check here.
     */
    public static class ImageParam {
        private Optional<CircleImageType> circleImageType = Optional.empty();
        private Optional<Integer> imageLength = Optional.empty();
        private Optional<Integer> imageQualityRate = Optional.empty();
        private Optional<Boolean> skipOcr = Optional.empty();
        private Optional<ImageCropInfo> imageCropInfo = Optional.empty();

        public ImageParam() {
        }

        public Optional<CircleImageType> getCircleImageType() {
            return circleImageType;
        }

        public void setCircleImageType(CircleImageType circleImageType) {
            this.circleImageType = Optional.ofNullable(circleImageType);
        }

        public Optional<Integer> getImageLength() {
            return imageLength;
        }

        public void setImageLength(Integer imageLength) {
            this.imageLength = Optional.ofNullable(imageLength);
        }

        public Optional<Integer> getImageQualityRate() {
            return imageQualityRate;
        }

        public void setImageQualityRate(Integer imageQualityRate) {
            this.imageQualityRate = Optional.ofNullable(imageQualityRate);
        }

        /**
         * Named like a boolean getter but returns the Optional wrapper, so callers must unwrap it
         * before testing true or false.
         */
        public Optional<Boolean> isSkipOcr() {
            return skipOcr;
        }

        public void setSkipOcr(Boolean skipOcr) {
            this.skipOcr = Optional.ofNullable(skipOcr);
        }

        public Optional<ImageCropInfo> getImageCropInfo() {
            return imageCropInfo;
        }

        public void setImageCropInfo(ImageCropInfo imageCropInfo) {
            this.imageCropInfo = Optional.ofNullable(imageCropInfo);
        }
    }
    /**
     * Declares no members of its own; its content comes entirely from OpenPayload.
     */
    public static class ImageCropInfo extends OpenPayload {

        public ImageCropInfo() {
        }
    }
    public enum CircleImageType {
        @JsonEnumDefaultValue
        UNKNOWN,
        CIRCLE, SQUARE, FULL;
    }
    public enum UploadTargetService {
        @JsonEnumDefaultValue
        UNKNOWN,
        /**
         * Read into UploadResource.uploadTargetService; only MULTIMODAL_ACCESS and
         * IMAGE_UNDERSTAND are known besides UNKNOWN.
         */
        MULTIMODAL_ACCESS, IMAGE_UNDERSTAND;
    }
    @NamespaceName(name = "UploadResourceResult", namespace = "Application")
    public static class UploadResourceResult implements EventPayload {
        /**
         * Null when never set; a value comes from UploadResourceResultCode.
         */
        private UploadResourceResultCode code;
        private String desc;
        /**
         * A plain String here, unlike the Optional resourceId of UploadResource, so an unset id
         * reads as null.
         */
        private String resourceId;

        public UploadResourceResult() {
        }

        public UploadResourceResultCode getCode() {
            return code;
        }

        public void setCode(UploadResourceResultCode code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }
    }
    @NamespaceName(name = "CrossDeviceEvent", namespace = "Application")
    public static class CrossDeviceEvent implements EventPayload {
        private String event;
        /**
         * The payload travels as a String, so any structure inside it is left to the caller to
         * parse.
         */
        private String payload;

        public CrossDeviceEvent() {
        }

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public String getPayload() {
            return payload;
        }

        public void setPayload(String payload) {
            this.payload = payload;
        }
    }
    @NamespaceName(name = "CrossDeviceInfo", namespace = "Application")
    public static class CrossDeviceInfo implements ContextPayload {
        private String deviceId;
        private String deviceType;
        /**
         * A primitive, so a CrossDeviceInfo whose state was never set reads as offline (false).
         */
        private boolean online;

        public CrossDeviceInfo() {
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public boolean getOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }
    }
    @NamespaceName(name = "State", namespace = "Application")
    public static class State implements ContextPayload {
        /**
         * The object fields of State stay null until set; only switchStatus starts filled, as an
         * empty list.
         */
        private PrivacySetting privacySetting;
        /**
         * Each SwitchStatus pairs one SwitchFeature with an on flag; BACK_LOCATION_AUTH is the
         * only feature besides UNKNOWN.
         */
        private List<SwitchStatus> switchStatus = new java.util.ArrayList<>();
        private AppState appState;
        private ApplicationStatePayload nextLevelState;
        /**
         * Reads false unless set, since it is a primitive.
         */
        private boolean nodeToNodeAvailable;

        public State() {
        }

        public PrivacySetting getPrivacySetting() {
            return privacySetting;
        }

        public void setPrivacySetting(PrivacySetting privacySetting) {
            this.privacySetting = privacySetting;
        }

        public List<SwitchStatus> getSwitchStatus() {
            return switchStatus;
        }

        public void setSwitchStatus(List<SwitchStatus> switchStatus) {
            this.switchStatus = switchStatus;
        }

        public AppState getAppState() {
            return appState;
        }

        public void setAppState(AppState appState) {
            this.appState = appState;
        }

        public ApplicationStatePayload getNextLevelState() {
            return nextLevelState;
        }

        public void setNextLevelState(ApplicationStatePayload nextLevelState) {
            this.nextLevelState = nextLevelState;
        }

        public boolean getNodeToNodeAvailable() {
            return nodeToNodeAvailable;
        }

        public void setNodeToNodeAvailable(boolean nodeToNodeAvailable) {
            this.nodeToNodeAvailable = nodeToNodeAvailable;
        }
    }
    public static class PrivacySetting {
        private boolean aliPayAuth;
        /**
         * Both lists start empty, so a PrivacySetting with only aliPayAuth set still returns lists
         * from both getters.
         */
        private List<AliPaySubAuthItem> aliPaySubAuthItems = new java.util.ArrayList<>();
        private List<AliSubServiceItem> aliSubServiceItems = new java.util.ArrayList<>();

        public PrivacySetting() {
        }

        public boolean getAliPayAuth() {
            return aliPayAuth;
        }

        public void setAliPayAuth(boolean aliPayAuth) {
            this.aliPayAuth = aliPayAuth;
        }

        public List<AliPaySubAuthItem> getAliPaySubAuthItems() {
            return aliPaySubAuthItems;
        }

        public void setAliPaySubAuthItems(List<AliPaySubAuthItem> aliPaySubAuthItems) {
            this.aliPaySubAuthItems = aliPaySubAuthItems;
        }

        public List<AliSubServiceItem> getAliSubServiceItems() {
            return aliSubServiceItems;
        }

        public void setAliSubServiceItems(List<AliSubServiceItem> aliSubServiceItems) {
            this.aliSubServiceItems = aliSubServiceItems;
        }
    }
    public static class AliPaySubAuthItem {
        private AliPaySubAuthType type;
        private boolean auth;

        public AliPaySubAuthItem() {
        }

        /**
         * Fills both fields at once; the no-argument constructor leaves type null and auth false.
         */
        public AliPaySubAuthItem(AliPaySubAuthType type, boolean auth) {
            this.type = type;
            this.auth = auth;
        }

        public AliPaySubAuthType getType() {
            return type;
        }

        public void setType(AliPaySubAuthType type) {
            this.type = type;
        }

        public boolean getAuth() {
            return auth;
        }

        public void setAuth(boolean auth) {
            this.auth = auth;
        }
    }
    /**
     * ALI_PARKING_PAY is the only sub-authorization besides UNKNOWN, so every AliPaySubAuthItem
     * names it or the fallback.
     */
    public enum AliPaySubAuthType {
        @JsonEnumDefaultValue
        UNKNOWN,
        ALI_PARKING_PAY;
    }
    public static class AliSubServiceItem {
        private AliSubServiceType type;
        private boolean open;

        public AliSubServiceItem() {
        }

        /**
         * Same pattern as AliPaySubAuthItem: type and flag set together here, or null and false
         * through the empty constructor.
         */
        public AliSubServiceItem(AliSubServiceType type, boolean open) {
            this.type = type;
            this.open = open;
        }

        public AliSubServiceType getType() {
            return type;
        }

        public void setType(AliSubServiceType type) {
            this.type = type;
        }

        public boolean getOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
    public enum AliSubServiceType {
        @JsonEnumDefaultValue
        UNKNOWN,
        AQ_SERVICE;
    }
    public static class SwitchStatus {
        private SwitchFeature feature;
        private boolean on;

        public SwitchStatus() {
        }

        /**
         * Sets feature and flag together; the empty constructor leaves feature null and on false.
         */
        public SwitchStatus(SwitchFeature feature, boolean on) {
            this.feature = feature;
            this.on = on;
        }

        public SwitchFeature getFeature() {
            return feature;
        }

        public void setFeature(SwitchFeature feature) {
            this.feature = feature;
        }

        public boolean getOn() {
            return on;
        }

        public void setOn(boolean on) {
            this.on = on;
        }
    }
    public enum SwitchFeature {
        @JsonEnumDefaultValue
        UNKNOWN,
        BACK_LOCATION_AUTH;
    }
    public static class AppState {
        /**
         * Null until setInteractionMode is called; VOICE and TOUCH are the known modes besides
         * UNKNOWN.
         */
        private InteractionMode interactionMode;

        public AppState() {
        }

        public InteractionMode getInteractionMode() {
            return interactionMode;
        }

        public void setInteractionMode(InteractionMode interactionMode) {
            this.interactionMode = interactionMode;
        }
    }
    public enum InteractionMode {
        @JsonEnumDefaultValue
        UNKNOWN,
        VOICE, TOUCH;
    }
    public static class ApplicationStatePayload {
        /**
         * The field name starts with is, but the getter isSuperXiaoaiOn and setter
         * setSuperXiaoaiOn follow JavaBeans naming, so bean tools see a property called
         * superXiaoaiOn.
         */
        private boolean isSuperXiaoaiOn;

        public ApplicationStatePayload() {
        }

        public boolean isSuperXiaoaiOn() {
            return isSuperXiaoaiOn;
        }

        public void setSuperXiaoaiOn(boolean isSuperXiaoaiOn) {
            this.isSuperXiaoaiOn = isSuperXiaoaiOn;
        }
    }
    public static class ToneInfo {
        private ToneName toneName;
        private ToneType toneType;
        private String vendor;
        private String speaker;

        public ToneInfo() {
        }

        /**
         * Parameters come in the order vendor, toneType, toneName, not the field order above;
         * speaker is left null and only setSpeaker fills it.
         */
        public ToneInfo(String vendor, ToneType toneType, ToneName toneName) {
            this.vendor = vendor;
            this.toneType = toneType;
            this.toneName = toneName;
        }

        public ToneName getToneName() {
            return toneName;
        }

        public void setToneName(ToneName toneName) {
            this.toneName = toneName;
        }

        public ToneType getToneType() {
            return toneType;
        }

        public void setToneType(ToneType toneType) {
            this.toneType = toneType;
        }

        public String getVendor() {
            return vendor;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        public String getSpeaker() {
            return speaker;
        }

        public void setSpeaker(String speaker) {
            this.speaker = speaker;
        }
    }
    /**
     * The constants are bare names; nothing in this file maps them to vendor or speaker strings.
     */
    public enum ToneName {
        @JsonEnumDefaultValue
        UNKNOWN,
        DEFAULT,
        MI_TANG,
        MO_LI,
        QING_CONG,
        PAO_FU;
    }
    public enum ToneType {
        @JsonEnumDefaultValue
        UNKNOWN,
        DEFAULT,
        FEMALE,
        MALE,
        CHILD,
        WITHOUT_TONE;
    }
}
