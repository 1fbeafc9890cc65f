package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

/**
 * 模板数据类
 */
public class Template {

    /* nested class */

    /**
     * 追加卡片信息
     */
    public static class CardLoadInfo {
        /* member */
        private Optional<AdditionalCardType> bundle_type = Optional.empty();

        /**
         * Every field in this class is optional and starts as Optional.empty(). Setters return
         * this so calls can be chained.
         */
        private Optional<String> load_url = Optional.empty();

        private Optional<CardPosition> position = Optional.empty();

        /* getter */

        public Optional<AdditionalCardType> getBundleType() {
            // Returns the Optional itself, never a bare value.
            return bundle_type;
        }

        public Optional<String> getLoadUrl() {
            return load_url;
        }

        public Optional<CardPosition> getPosition() {
            return position;
        }

        /* setter */

        public CardLoadInfo setBundleType(AdditionalCardType bundleType) {
            // Returns this so setters can be chained.
            this.bundle_type = Optional.ofNullable(bundleType);
            return this;
        }

        public CardLoadInfo setLoadUrl(String loadUrl) {
            this.load_url = Optional.ofNullable(loadUrl);
            return this;
        }

        public CardLoadInfo setPosition(CardPosition position) {
            this.position = Optional.ofNullable(position);
            return this;
        }
    }

    /**
     * Mobile Search QA Card
     */
    @NamespaceName(name = "MobileSearchQACard", namespace = "Template")
    public static class MobileSearchQACard implements InstructionPayload {
        /* member */
        private Optional<List<MobileSearchQASourceInfo>> first_card_list = Optional.empty();

        /**
         * Optional like the other two fields. All three start empty.
         */
        private Optional<Image> skill_icon = Optional.empty();

        private Optional<CardLoadInfo> load_info = Optional.empty();

        /* getter */

        public Optional<List<MobileSearchQASourceInfo>> getFirstCardList() {
            return first_card_list;
        }

        public Optional<CardLoadInfo> getLoadInfo() {
            return load_info;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /* setter */

        public MobileSearchQACard setFirstCardList(List<MobileSearchQASourceInfo> firstCardList) {
            // Keeps the caller's list reference inside the Optional. No copy is made here.
            this.first_card_list = Optional.ofNullable(firstCardList);
            return this;
        }

        public MobileSearchQACard setLoadInfo(CardLoadInfo loadInfo) {
            this.load_info = Optional.ofNullable(loadInfo);
            return this;
        }

        public MobileSearchQACard setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.ofNullable(skillIcon);
            return this;
        }
    }

    /**
     * Miot Scenes
     */
    @NamespaceName(name = "MiotScenes", namespace = "Template")
    public static class MiotScenes implements InstructionPayload {
        /* member */
        @Required
        private String tts;

        /**
         * Required fields are plain references, not Optional. The no-argument constructor leaves
         * them null until the matching setters run, so build through the two-argument constructor
         * or call both setters.
         */
        @Required
        private ScenesOperateResult scenes_operate_result;

        /**
         * Optional field. If it is present, every field inside MiotRichStatus is itself marked
         * required.
         */
        private Optional<MiotRichStatus> miot_rich_status = Optional.empty();

        /* constructor */

        public MiotScenes() {
        }

        /**
         * Fills both required fields at once. The optional rich status starts empty.
         */
        public MiotScenes(String tts, ScenesOperateResult scenesOperateResult) {
            this.tts = tts;
            this.scenes_operate_result = scenesOperateResult;
        }

        /* getter */

        public Optional<MiotRichStatus> getMiotRichStatus() {
            return miot_rich_status;
        }

        /**
         * Marked required. It returns null when the no-argument constructor was used and no setter
         * has run.
         */
        @Required
        public ScenesOperateResult getScenesOperateResult() {
            return scenes_operate_result;
        }

        @Required
        public String getTts() {
            return tts;
        }

        /* setter */

        public MiotScenes setMiotRichStatus(MiotRichStatus miotRichStatus) {
            this.miot_rich_status = Optional.ofNullable(miotRichStatus);
            return this;
        }

        @Required
        public MiotScenes setScenesOperateResult(ScenesOperateResult scenesOperateResult) {
            this.scenes_operate_result = scenesOperateResult;
            return this;
        }

        @Required
        public MiotScenes setTts(String tts) {
            this.tts = tts;
            return this;
        }
    }

    /**
     * Status line shown with a scene result. All four fields are required, and the no-argument
     * constructor leaves them null.
     */
    public static class MiotRichStatus {
        @Required
        private String label;

        @Required
        private MiotRichStatusCode code;

        @Required
        private String label_color;

        @Required
        private String label_bg_color;

        public MiotRichStatus() {
        }

        /**
         * Arguments are assigned in declaration order: label, code, then the two colour strings.
         * The two colours share the String type, so swapping them still compiles.
         */
        public MiotRichStatus(String label, MiotRichStatusCode code,
                              String labelColor, String labelBgColor) {
            this.label = label;
            this.code = code;
            this.label_color = labelColor;
            this.label_bg_color = labelBgColor;
        }

        @Required
        public MiotRichStatusCode getCode() {
            return code;
        }

        @Required
        public String getLabel() {
            return label;
        }

        @Required
        public String getLabelBgColor() {
            return label_bg_color;
        }

        @Required
        public String getLabelColor() {
            return label_color;
        }

        @Required
        public MiotRichStatus setCode(MiotRichStatusCode code) {
            this.code = code;
            return this;
        }

        @Required
        public MiotRichStatus setLabel(String label) {
            this.label = label;
            return this;
        }

        @Required
        public MiotRichStatus setLabelBgColor(String labelBgColor) {
            this.label_bg_color = labelBgColor;
            return this;
        }

        @Required
        public MiotRichStatus setLabelColor(String labelColor) {
            this.label_color = labelColor;
            return this;
        }
    }

    public enum MiotRichStatusCode {
        /**
         * When Jackson's read-unknown-enum-values-as-default feature is on, any name not listed
         * here deserialises to UNKNOWN. The id of -1 keeps it apart from the real codes, which
         * start at 0.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TURN_ON_SUCCESS(0),
        TURN_OFF_SUCCESS(1),
        OPERATE_SUCCESS(2),
        OPERATE_FAIL(3),
        SCENE_EXECUTE_SUCCESS(4),
        SCENE_EXECUTE_FAIL(5),
        DEVICE_OFFLINE(6);

        /**
         * Numeric code kept next to the constant name. The constant name and this id are separate
         * values, so renaming a constant does not change its id. Keep ids unique within the enum.
         */
        private int id;

        MiotRichStatusCode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum ScenesOperateResult {
        /**
         * UNKNOWN is the Jackson fallback for unrecognised names, with id -1. The real results
         * start at 0.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SUCCESS(0),
        FAILED(1);

        private int id;

        ScenesOperateResult(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Message
     */
    @NamespaceName(name = "Message", namespace = "Template")
    public static class Message implements InstructionPayload {
        /* member */
        @Required
        private MessageSendType send_type;

        /**
         * The three send fields are required and have no Optional wrapper. The no-argument
         * constructor leaves them null.
         */
        @Required
        private MessageSendDeviceType send_device_type;

        @Required
        private MessageSendDeviceCategory send_device_category;

        private Optional<String> asr_text = Optional.empty();

        private Optional<String> room_name = Optional.empty();

        private Optional<String> device_name = Optional.empty();

        private Optional<String> home_name = Optional.empty();

        private Optional<String> home_id = Optional.empty();

        private Optional<String> room_id = Optional.empty();

        private Optional<String> sender_device_id = Optional.empty();

        private Optional<Image> family_avatar = Optional.empty();

        private Optional<Image> personal_avatar = Optional.empty();

        /**
         * Optional message id, set only through setId.
         */
        private Optional<String> id = Optional.empty();

        /* constructor */

        public Message() {
        }

        /**
         * Sets only the three required send fields. Every optional field keeps its
         * Optional.empty() starting value.
         */
        public Message(MessageSendType sendType, MessageSendDeviceType sendDeviceType,
                        MessageSendDeviceCategory sendDeviceCategory) {
            this.send_type = sendType;
            this.send_device_type = sendDeviceType;
            this.send_device_category = sendDeviceCategory;
        }

        /* getter */

        public Optional<String> getAsrText() {
            return asr_text;
        }

        public Optional<String> getDeviceName() {
            return device_name;
        }

        public Optional<Image> getFamilyAvatar() {
            return family_avatar;
        }

        public Optional<String> getHomeId() {
            return home_id;
        }

        public Optional<String> getHomeName() {
            return home_name;
        }

        public Optional<String> getId() {
            return id;
        }

        public Optional<Image> getPersonalAvatar() {
            return personal_avatar;
        }

        public Optional<String> getRoomId() {
            return room_id;
        }

        public Optional<String> getRoomName() {
            return room_name;
        }

        @Required
        public MessageSendDeviceCategory getSendDeviceCategory() {
            return send_device_category;
        }

        @Required
        public MessageSendDeviceType getSendDeviceType() {
            return send_device_type;
        }

        @Required
        public MessageSendType getSendType() {
            return send_type;
        }

        public Optional<String> getSenderDeviceId() {
            return sender_device_id;
        }

        /* setter */

        public Message setAsrText(String asrText) {
            this.asr_text = Optional.ofNullable(asrText);
            return this;
        }

        public Message setDeviceName(String deviceName) {
            this.device_name = Optional.ofNullable(deviceName);
            return this;
        }

        public Message setFamilyAvatar(Image familyAvatar) {
            this.family_avatar = Optional.ofNullable(familyAvatar);
            return this;
        }

        public Message setHomeId(String homeId) {
            this.home_id = Optional.ofNullable(homeId);
            return this;
        }

        public Message setHomeName(String homeName) {
            this.home_name = Optional.ofNullable(homeName);
            return this;
        }

        public Message setId(String id) {
            this.id = Optional.ofNullable(id);
            return this;
        }

        public Message setPersonalAvatar(Image personalAvatar) {
            this.personal_avatar = Optional.ofNullable(personalAvatar);
            return this;
        }

        public Message setRoomId(String roomId) {
            this.room_id = Optional.ofNullable(roomId);
            return this;
        }

        public Message setRoomName(String roomName) {
            this.room_name = Optional.ofNullable(roomName);
            return this;
        }

        @Required
        public Message setSendDeviceCategory(MessageSendDeviceCategory sendDeviceCategory) {
            this.send_device_category = sendDeviceCategory;
            return this;
        }

        @Required
        public Message setSendDeviceType(MessageSendDeviceType sendDeviceType) {
            this.send_device_type = sendDeviceType;
            return this;
        }

        @Required
        public Message setSendType(MessageSendType sendType) {
            this.send_type = sendType;
            return this;
        }

        public Message setSenderDeviceId(String senderDeviceId) {
            this.sender_device_id = Optional.ofNullable(senderDeviceId);
            return this;
        }
    }

    public enum MessageSendDeviceCategory {
        /**
         * Unlike the other enums here, the Jackson default is PHONE, not an UNKNOWN constant. When
         * Jackson reads unknown enum values as the default, an unrecognised category therefore
         * arrives as PHONE.
         */
        @JsonEnumDefaultValue
        PHONE(0),
        SOUNDBOX(1),
        TV(2),
        PC(3),
        SOUNDBOX_APP(4);

        private int id;

        MessageSendDeviceCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MessageSendDeviceType {
        /**
         * Jackson's default is FAMILY, and there is no UNKNOWN constant. When Jackson reads
         * unknown enum values as the default, an unrecognised value becomes FAMILY.
         */
        @JsonEnumDefaultValue
        FAMILY(0),
        PERSONAL(1);

        private int id;

        MessageSendDeviceType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MessageSendType {
        /**
         * Jackson's default is SINGLE, and there is no UNKNOWN constant. When Jackson reads
         * unknown enum values as the default, an unrecognised value becomes SINGLE.
         */
        @JsonEnumDefaultValue
        SINGLE(0),
        GROUP(1);
        private int id;

        MessageSendType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Menstruation
     */
    @NamespaceName(name = "Menstruation", namespace = "Template")
    public static class Menstruation implements InstructionPayload {
        /* member */
        @Required
        private ApplicationSettings.MenstruationOperationType operation_type;

        /**
         * Required list, stored by reference. The getter returns this same list object, so changes
         * to it show up in this payload.
         */
        @Required
        private List<ApplicationSettings.MenstrualPeriod> items;

        private Optional<Launcher> intent = Optional.empty();

        private Optional<Image> skill_icon = Optional.empty();

        /* constructor */

        public Menstruation() {
        }

        /**
         * Sets the two required fields. Intent and skill icon stay empty until their setters run.
         */
        public Menstruation(
                ApplicationSettings.MenstruationOperationType operationType,
                List<ApplicationSettings.MenstrualPeriod> items) {
            this.operation_type = operationType;
            this.items = items;
        }

        /* getter */

        public Optional<Launcher> getIntent() {
            return intent;
        }

        @Required
        public List<ApplicationSettings.MenstrualPeriod> getItems() {
            return items;
        }

        @Required
        public ApplicationSettings.MenstruationOperationType getOperationType() {
            return operation_type;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /* setter */

        public Menstruation setIntent(Launcher intent) {
            this.intent = Optional.ofNullable(intent);
            return this;
        }

        @Required
        public Menstruation setItems(
                List<ApplicationSettings.MenstrualPeriod> items) {
            // Stores the caller's list itself, not a copy.
            this.items = items;
            return this;
        }

        @Required
        public Menstruation setOperationType(
                ApplicationSettings.MenstruationOperationType operationType) {
            this.operation_type = operationType;
            return this;
        }

        public Menstruation setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.ofNullable(skillIcon);
            return this;
        }
    }

    /**
     * MemoryUse
     */
    @NamespaceName(name = "MemoryUse", namespace = "Template")
    public static class MemoryUse implements InstructionPayload {
        /* member */
        @Required
        private String content;

        /* constructor */

        public MemoryUse() {
        }

        /**
         * Sets the single required field. The no-argument constructor leaves it null.
         */
        public MemoryUse(String content) {
            this.content = content;
        }

        /* getter */

        @Required
        public String getContent() {
            return content;
        }

        /* setter */

        @Required
        public MemoryUse setContent(String content) {
            // Required field, so the value is stored directly without an Optional wrapper.
            this.content = content;
            return this;
        }
    }

    /**
     * MemoryUpdate
     */
    @NamespaceName(name = "MemoryUpdate", namespace = "Template")
    public static class MemoryUpdate implements InstructionPayload {
        /* member */
        @Required
        private List<MemoryBaseInfo> memory_base_infos;

        /**
         * Optional flag. isFull returns the Optional, not a boolean, so callers must handle the
         * empty case.
         */
        private Optional<Boolean> is_full = Optional.empty();

        /* constructor */

        public MemoryUpdate() {
        }

        /**
         * Stores the given list reference as the required memory entries.
         */
        public MemoryUpdate(List<MemoryBaseInfo> memoryBaseInfos) {
            this.memory_base_infos = memoryBaseInfos;
        }

        /* getter */

        @Required
        public List<MemoryBaseInfo> getMemoryBaseInfos() {
            return memory_base_infos;
        }

        /**
         * Named like a boolean getter but returns Optional<Boolean>. It is empty unless setIsFull
         * ran.
         */
        public Optional<Boolean> isFull() {
            return is_full;
        }

        /* setter */

        @Required
        public MemoryUpdate setMemoryBaseInfos(List<MemoryBaseInfo> memoryBaseInfos) {
            // Replaces the list reference. No copy or merge happens here.
            this.memory_base_infos = memoryBaseInfos;
            return this;
        }

        public MemoryUpdate setIsFull(Boolean isFull) {
            this.is_full = Optional.ofNullable(isFull);
            return this;
        }

        /**
         * This primitive overload is deprecated, yet a call such as setIsFull(true) still binds
         * here and not to the Boolean overload. Java resolves overloads without boxing first, so
         * an exact primitive match always wins. Pass a Boolean to reach the non-deprecated setter.
         * The value is boxed either way, so both overloads store the same thing.
         */
        @Deprecated
        public MemoryUpdate setIsFull(boolean isFull) {
            this.is_full = Optional.ofNullable(isFull);
            return this;
        }

    }

    /**
     * A single memory entry. Type and content are required, and every other field defaults to
     * Optional.empty().
     */
    public static class MemoryBaseInfo {
        /* member */
        @Required
        private MemoryCategory type;

        @Required
        private String content;

        private Optional<String> memory_id = Optional.empty();

        private Optional<String> secondary_category = Optional.empty();

        private Optional<String> page_name = Optional.empty();

        private Optional<Boolean> l4_tag = Optional.empty();

        /**
         * Holds a free-form Jackson ObjectNode, stored as given.
         */
        private Optional<ObjectNode> soft_data = Optional.empty();

        /**
         * Stored as a Long inside Optional. setCreateTime has a boxed overload and a deprecated
         * primitive overload.
         */
        private Optional<Long> create_time = Optional.empty();

        private Optional<MemoryModifyType> modify_type = Optional.empty();

        /* constructor */

        public MemoryBaseInfo() {
        }

        /**
         * Sets only the two required fields.
         */
        public MemoryBaseInfo(
                MemoryCategory type, String content) {
            this.type = type;
            this.content = content;
        }

        /* getter */

        @Required
        public String getContent() {
            return content;
        }

        public Optional<Long> getCreateTime() {
            return create_time;
        }

        public Optional<String> getMemoryId() {
            return memory_id;
        }

        public Optional<MemoryModifyType> getModifyType() {
            return modify_type;
        }

        public Optional<String> getPageName() {
            return page_name;
        }

        public Optional<String> getSecondaryCategory() {
            return secondary_category;
        }

        public Optional<ObjectNode> getSoftData() {
            return soft_data;
        }

        @Required
        public MemoryCategory getType() {
            return type;
        }

        /**
         * Returns the Optional, not a boolean. It is empty until setL4Tag is called.
         */
        public Optional<Boolean> isL4Tag() {
            return l4_tag;
        }

        /* setter */

        @Required
        public MemoryBaseInfo setContent(String content) {
            this.content = content;
            return this;
        }

        public MemoryBaseInfo setCreateTime(Long createTime) {
            this.create_time = Optional.ofNullable(createTime);
            return this;
        }

        /**
         * Deprecated primitive twin of setCreateTime(Long). A long argument, or a literal such as
         * 0L, resolves here first because Java tries overloads without boxing before boxing.
         * Callers holding a Long reach the other overload. The stored value is identical.
         */
        @Deprecated
        public MemoryBaseInfo setCreateTime(long createTime) {
            this.create_time = Optional.ofNullable(createTime);
            return this;
        }

        public MemoryBaseInfo setMemoryId(String memoryId) {
            this.memory_id = Optional.ofNullable(memoryId);
            return this;
        }

        public MemoryBaseInfo setModifyType(MemoryModifyType modifyType) {
            this.modify_type = Optional.ofNullable(modifyType);
            return this;
        }

        public MemoryBaseInfo setPageName(String pageName) {
            this.page_name = Optional.ofNullable(pageName);
            return this;
        }

        public MemoryBaseInfo setSecondaryCategory(String secondaryCategory) {
            this.secondary_category = Optional.ofNullable(secondaryCategory);
            return this;
        }

        public MemoryBaseInfo setSoftData(ObjectNode softData) {
            this.soft_data = Optional.ofNullable(softData);
            return this;
        }

        @Required
        public MemoryBaseInfo setType(MemoryCategory type) {
            this.type = type;
            return this;
        }

        public MemoryBaseInfo setL4Tag(Boolean l4Tag) {
            this.l4_tag = Optional.ofNullable(l4Tag);
            return this;
        }

        /**
         * Deprecated primitive twin of setL4Tag(Boolean). A literal true or false selects this
         * overload over the boxed one, so callers see the deprecation warning unless they pass a
         * Boolean.
         */
        @Deprecated
        public MemoryBaseInfo setL4Tag(boolean l4Tag) {
            this.l4_tag = Optional.ofNullable(l4Tag);
            return this;
        }
    }

    public enum MemoryCategory {
        /**
         * Jackson fallback for unrecognised categories, with id -1 so it never collides with a
         * real category id.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        ABOUT_ME(0),
        TOPIC(1),
        KNOWLEDGE(2);

        private int id;

        MemoryCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MemoryModifyType {
        /**
         * Jackson fallback for unrecognised modify types. Real types use ids 0 and up.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        ADD(0),
        UPDATE(1);

        private int id;

        MemoryModifyType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MemoryAddressScene {
        /**
         * Jackson fallback for unrecognised scenes, with id -1. The real scenes are numbered 0
         * through 3.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SEARCH(0),
        NAVIGATION(1),
        NAVIGATION_ANSWER_SINGLE(2),
        NAVIGATION_ANSWER_MULTIPLE(3);

        private int id;

        MemoryAddressScene(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Memory Address List
     */
    @NamespaceName(name = "MemoryAddressList", namespace = "Template")
    public static class MemoryAddressList implements InstructionPayload {
        /* member */
        @Required
        private List<MemoryAddressItem> items;

        /**
         * Optional scene. When present it is one of the MemoryAddressScene constants, with UNKNOWN
         * as the Jackson fallback.
         */
        private Optional<MemoryAddressScene> scene = Optional.empty();

        /* constructor */

        public MemoryAddressList() {
        }

        /**
         * Stores the given item list by reference as the required field.
         */
        public MemoryAddressList(List<MemoryAddressItem> items) {
            this.items = items;
        }

        /* getter */

        @Required
        public List<MemoryAddressItem> getItems() {
            return items;
        }

        public Optional<MemoryAddressScene> getScene() {
            return scene;
        }

        /* setter */

        @Required
        public MemoryAddressList setItems(List<MemoryAddressItem> items) {
            this.items = items;
            return this;
        }

        public MemoryAddressList setScene(MemoryAddressScene scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }
    }

    /**
     * One titled group of addresses. The address list is required, and the title is optional.
     */
    public static class MemoryAddressItem {
        /* member */
        @Required
        private List<MemoryAddress> addressList;

        private Optional<String> title = Optional.empty();

        /* constructor */

        public MemoryAddressItem() {
        }

        /**
         * Stores the given address list reference. The title stays empty.
         */
        public MemoryAddressItem(List<MemoryAddress> addressList) {
            this.addressList = addressList;
        }

        /* getter */

        @Required
        public List<MemoryAddress> getAddressList() {
            return addressList;
        }

        public Optional<String> getTitle() {
            return title;
        }

        /* setter */

        @Required
        public MemoryAddressItem setAddressList(List<MemoryAddress> addressList) {
            this.addressList = addressList;
            return this;
        }

        public MemoryAddressItem setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * Every field is optional and starts as Optional.empty(), so a new instance carries no data.
     */
    public static class MemoryAddress {
        /* member */
        private Optional<String> entity_id = Optional.empty();

        private Optional<String> category = Optional.empty();

        private Optional<String> second_category = Optional.empty();

        private Optional<String> name = Optional.empty();

        private Optional<String> nick_name = Optional.empty();

        private Optional<String> relationship = Optional.empty();

        /**
         * Free-form Jackson ObjectNode, stored as given.
         */
        private Optional<ObjectNode> meta = Optional.empty();

        private Optional<Boolean> is_navigated = Optional.empty();

        private Optional<String> privacy_id = Optional.empty();

        public Optional<String> getCategory() {
            return category;
        }

        public Optional<String> getEntityId() {
            return entity_id;
        }

        public Optional<ObjectNode> getMeta() {
            return meta;
        }

        public Optional<String> getName() {
            return name;
        }

        public Optional<String> getNickName() {
            return nick_name;
        }

        public Optional<String> getPrivacyId() {
            return privacy_id;
        }

        public Optional<String> getRelationship() {
            return relationship;
        }

        public Optional<String> getSecondCategory() {
            return second_category;
        }

        /* setter */

        public MemoryAddress setCategory(String category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public MemoryAddress setEntityId(String entityId) {
            this.entity_id = Optional.ofNullable(entityId);
            return this;
        }

        public MemoryAddress setMeta(ObjectNode meta) {
            this.meta = Optional.ofNullable(meta);
            return this;
        }

        public MemoryAddress setName(String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public MemoryAddress setNickName(String nickName) {
            this.nick_name = Optional.ofNullable(nickName);
            return this;
        }

        public MemoryAddress setPrivacyId(String privacyId) {
            this.privacy_id = Optional.ofNullable(privacyId);
            return this;
        }

        public MemoryAddress setRelationship(String relationship) {
            this.relationship = Optional.ofNullable(relationship);
            return this;
        }

        public MemoryAddress setSecondCategory(String secondCategory) {
            this.second_category = Optional.ofNullable(secondCategory);
            return this;
        }

        /**
         * Returns Optional<Boolean>, empty until setIsNavigated is called.
         */
        public Optional<Boolean> isNavigated() {
            return is_navigated;
        }

        public MemoryAddress setIsNavigated(Boolean isNavigated) {
            this.is_navigated = Optional.ofNullable(isNavigated);
            return this;
        }

        /**
         * Deprecated primitive twin of setIsNavigated(Boolean). Java overload resolution picks
         * this method for a plain boolean argument before it considers boxing.
         */
        @Deprecated
        public MemoryAddress setIsNavigated(boolean isNavigated) {
            this.is_navigated = Optional.ofNullable(isNavigated);
            return this;
        }
    }

    /**
     * Memo entry. Item id and text are required, while time, image and audio are optional.
     */
    public static class MemoItem {
        /* member */
        @Required
        private String item_id;

        @Required
        private String text;

        private Optional<Long> create_time = Optional.empty();

        private Optional<Image> image = Optional.empty();

        private Optional<AudioPlayer.Stream> audio = Optional.empty();

        /* constructor */

        public MemoItem() {
        }

        /**
         * Sets the two required fields. Time, image and audio stay empty.
         */
        public MemoItem(String itemId, String text) {
            this.item_id = itemId;
            this.text = text;
        }

        /* getter */
        public Optional<AudioPlayer.Stream> getAudio() {
            return audio;
        }

        public Optional<Long> getCreateTime() {
            return create_time;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public String getItemId() {
            return item_id;
        }

        @Required
        public String getText() {
            return text;
        }

        /* setter */

        public MemoItem setAudio(AudioPlayer.Stream audio) {
            this.audio = Optional.ofNullable(audio);
            return this;
        }

        public MemoItem setCreateTime(Long createTime) {
            this.create_time = Optional.ofNullable(createTime);
            return this;
        }

        /**
         * Deprecated primitive twin of setCreateTime(Long). A long argument always lands here, and
         * a Long argument lands on the other overload.
         */
        @Deprecated
        public MemoItem setCreateTime(long createTime) {
            this.create_time = Optional.ofNullable(createTime);
            return this;
        }

        public MemoItem setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        @Required
        public MemoItem setItemId(String itemId) {
            this.item_id = itemId;
            return this;
        }

        @Required
        public MemoItem setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * Memo Draft Panel
     */
    @NamespaceName(name = "MemoDraftPanel", namespace = "Template")
    public static class MemoDraftPanel implements InstructionPayload {

    }
}
