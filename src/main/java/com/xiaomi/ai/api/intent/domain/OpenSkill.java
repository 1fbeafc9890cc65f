/*
 * Holds an intent made of a required skill type slot, a required entity type and ten optional
 * slots, and converts it to and from Jackson JSON trees. read builds an instance from the entity
 * type that IntentUtils.readEntityType returns for the node, then fills each slot whose key the
 * node contains. write starts from the ObjectNode that IntentUtils.writeEntityType produces for
 * the entity type, adds the type key, and adds each optional key whose slot holds a value. The
 * nested EntityType classes carry no state, and their own read and write ignore their input. The
 * two enums map slot values to and from name strings and fall back to their first constant when a
 * name is unknown.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * <h1>OpenSkill</h1>
 * 调起其他skill<br>
 */
public class OpenSkill<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Every optional slot starts as Optional.empty() in each constructor and changes only through
     * its setter. read calls a setter only when the node has the matching key, and write emits a
     * key only when isPresent reports a value, so a slot that is never set is left out of the
     * JSON.
     */
    private Optional<Slot<String>> app_id;
    private Optional<Slot<String>> developer_id;
    /**
     * Typed with the nested RequestType enum, whose read and write turn a name string into a
     * constant and back.
     */
    private Optional<Slot<RequestType>> request_type;
    private Optional<Slot<Boolean>> is_direct_wakeup;
    /**
     * Kept as a single string slot, not a structured value, so any structure inside it is not
     * interpreted here.
     */
    private Optional<Slot<String>> skill_slots;
    private Optional<Slot<String>> file_id;
    private Optional<Slot<String>> file_name;
    private Optional<Slot<Boolean>> is_suggestion;
    /**
     * Unlike the other slots, this one carries a whole Jackson ObjectNode instead of a scalar, so
     * it can hold nested JSON.
     */
    private Optional<Slot<com.fasterxml.jackson.databind.node.ObjectNode>> skill_extra;
    private Optional<Slot<String>> exit_skill_id;
    /**
     * <h1>type</h1>
     * <p>查询type</p>
     */
    @Required
    private Slot<SkillType> type;
    /**
     * Set by the one- and two-argument constructors, by read, or by setEntityType; the no-argument
     * constructor leaves both this field and type null.
     */
    @Required
    private T entity_type;

    /**
     * Leaves entity_type and type unset. Callers are expected to set both through setEntityType
     * and setType, because write passes them on without checking.
     */
    public OpenSkill() {
        this.app_id = Optional.empty();
        this.developer_id = Optional.empty();
        this.request_type = Optional.empty();
        this.is_direct_wakeup = Optional.empty();
        this.skill_slots = Optional.empty();
        this.file_id = Optional.empty();
        this.file_name = Optional.empty();
        this.is_suggestion = Optional.empty();
        this.skill_extra = Optional.empty();
        this.exit_skill_id = Optional.empty();
    }

    /**
     * Sets only the entity type. read uses this form and assigns type directly right after.
     */
    public OpenSkill(T entity_type) {
        this.app_id = Optional.empty();
        this.developer_id = Optional.empty();
        this.request_type = Optional.empty();
        this.is_direct_wakeup = Optional.empty();
        this.skill_slots = Optional.empty();
        this.file_id = Optional.empty();
        this.file_name = Optional.empty();
        this.is_suggestion = Optional.empty();
        this.skill_extra = Optional.empty();
        this.exit_skill_id = Optional.empty();
        this.entity_type = entity_type;
    }

    /**
     * Sets both required members and leaves every optional slot empty.
     */
    public OpenSkill(T entity_type, Slot<SkillType> type) {
        this.app_id = Optional.empty();
        this.developer_id = Optional.empty();
        this.request_type = Optional.empty();
        this.is_direct_wakeup = Optional.empty();
        this.skill_slots = Optional.empty();
        this.file_id = Optional.empty();
        this.file_name = Optional.empty();
        this.is_suggestion = Optional.empty();
        this.skill_extra = Optional.empty();
        this.exit_skill_id = Optional.empty();
        this.entity_type = entity_type;
        this.type = type;
    }

    /**
     * Builds an OpenSkill from a JSON object node. secondary_intent is used only by passing it,
     * with the intent name, to IntentUtils.readEntityType, and the result becomes entity_type.
     */
    public static OpenSkill read(JsonNode node, Optional<java.lang.String> secondary_intent) throws  java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        OpenSkill t = new OpenSkill(IntentUtils.readEntityType(node,"OpenSkill",secondary_intent));
        // type is read without a has check, unlike the optional slots below, because it is a
        // required member. A missing key gives readSlot the null that JsonNode.get returns.
        t.type = IntentUtils.<SkillType>readSlot(node.get("type"), SkillType.class);
        // Each optional key is checked with has before it is read, so a missing key leaves the
        // slot at the constructor's Optional.empty(). A key that is present but holds JSON null
        // still reaches readSlot, because has reports true for it.
        if(node.has("app_id")) {
            t.setAppId(IntentUtils.<java.lang.String>readSlot(node.get("app_id"), java.lang.String.class));
        }
        if(node.has("developer_id")) {
            t.setDeveloperId(IntentUtils.<java.lang.String>readSlot(node.get("developer_id"), java.lang.String.class));
        }
        if(node.has("request_type")) {
            t.setRequestType(IntentUtils.<RequestType>readSlot(node.get("request_type"), RequestType.class));
        }
        if(node.has("is_direct_wakeup")) {
            t.setIsDirectWakeup(IntentUtils.<java.lang.Boolean>readSlot(node.get("is_direct_wakeup"), java.lang.Boolean.class));
        }
        if(node.has("skill_slots")) {
            t.setSkillSlots(IntentUtils.<java.lang.String>readSlot(node.get("skill_slots"), java.lang.String.class));
        }
        if(node.has("file_id")) {
            t.setFileId(IntentUtils.<java.lang.String>readSlot(node.get("file_id"), java.lang.String.class));
        }
        if(node.has("file_name")) {
            t.setFileName(IntentUtils.<java.lang.String>readSlot(node.get("file_name"), java.lang.String.class));
        }
        if(node.has("is_suggestion")) {
            t.setIsSuggestion(IntentUtils.<java.lang.Boolean>readSlot(node.get("is_suggestion"), java.lang.Boolean.class));
        }
        if(node.has("skill_extra")) {
            t.setSkillExtra(IntentUtils.readSlot(node.get("skill_extra"), com.fasterxml.jackson.databind.JsonNode.class));
        }
        if(node.has("exit_skill_id")) {
            t.setExitSkillId(IntentUtils.<java.lang.String>readSlot(node.get("exit_skill_id"), java.lang.String.class));
        }
        return t;
    }

    /**
     * Produces the JSON form of t. It starts from the node that IntentUtils.writeEntityType
     * returns for the entity type and adds keys to that node in place. The cast throws
     * ClassCastException if that node is not an ObjectNode.
     */
    public static com.fasterxml.jackson.databind.JsonNode write(OpenSkill t) throws  java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        com.fasterxml.jackson.databind.node.ObjectNode node = (com.fasterxml.jackson.databind.node.ObjectNode)IntentUtils.writeEntityType(t.entity_type);
        // type is written unconditionally because it is a required member.
        node.put("type", IntentUtils.<SkillType>writeSlot(t.type));
        // Optional slots are written only when present, so an OpenSkill built by read and then
        // written keeps absent keys absent. The raw Slot cast lets the generic writeSlot accept
        // the stored value. ObjectNode keeps insertion order, so these keys follow the order of
        // the checks, after any keys the entity type node already had.
        if (t.app_id.isPresent()) {
            node.put("app_id", IntentUtils.<java.lang.String>writeSlot((Slot) t.app_id.get()));
        }
        if (t.developer_id.isPresent()) {
            node.put("developer_id", IntentUtils.<java.lang.String>writeSlot((Slot) t.developer_id.get()));
        }
        if (t.request_type.isPresent()) {
            node.put("request_type", IntentUtils.<RequestType>writeSlot((Slot) t.request_type.get()));
        }
        if (t.is_direct_wakeup.isPresent()) {
            node.put("is_direct_wakeup", IntentUtils.<java.lang.Boolean>writeSlot((Slot) t.is_direct_wakeup.get()));
        }
        if (t.skill_slots.isPresent()) {
            node.put("skill_slots", IntentUtils.<java.lang.String>writeSlot((Slot) t.skill_slots.get()));
        }
        if (t.file_id.isPresent()) {
            node.put("file_id", IntentUtils.<java.lang.String>writeSlot((Slot) t.file_id.get()));
        }
        if (t.file_name.isPresent()) {
            node.put("file_name", IntentUtils.<java.lang.String>writeSlot((Slot) t.file_name.get()));
        }
        if (t.is_suggestion.isPresent()) {
            node.put("is_suggestion", IntentUtils.<java.lang.Boolean>writeSlot((Slot) t.is_suggestion.get()));
        }
        if (t.skill_extra.isPresent()) {
            node.put("skill_extra", IntentUtils.<com.fasterxml.jackson.databind.node.ObjectNode>writeSlot((Slot) t.skill_extra.get()));
        }
        if (t.exit_skill_id.isPresent()) {
            node.put("exit_skill_id", IntentUtils.<java.lang.String>writeSlot((Slot) t.exit_skill_id.get()));
        }
        // The returned node is the same object obtained from writeEntityType, with the slot keys
        // now added.
        return node;
    }

    /**
     * Returns the same field as entityType(), so the value can be reached both under the getter
     * name and through the IntentionEntity override.
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }
    /**
     * <h1>type</h1>
     * <p>查询type</p>
     * <ul>
     * <li>{@link SkillType#Custom Custom}</li>
     * <li>{@link SkillType#FlashBriefing FlashBriefing}</li>
     * <li>{@link SkillType#OpenHome OpenHome}</li>
     * <li>{@link SkillType#Device Device}</li>
     * <li>{@link SkillType#Enterprise Enterprise}</li>
     * <li>{@link SkillType#Builtin Builtin}</li>
     * <li>{@link SkillType#Game Game}</li>
     * <li>{@link SkillType#NoCode NoCode}</li>
     * <li>{@link SkillType#Bluetooth Bluetooth}</li>
     * <li>{@link SkillType#LargeModel LargeModel}</li>
     * </ul>
     */
    @Required
    public Slot<SkillType> getType() {
        return this.type;
    }

    /**
     * 应用id
     */
    public Optional<Slot<java.lang.String>> getAppId() {
        return this.app_id;
    }

    /**
     * 开发者id
     */
    public Optional<Slot<java.lang.String>> getDeveloperId() {
        return this.developer_id;
    }

    /**
     * 请求类型
     * <ul>
     * <li>{@link RequestType#Start Start}</li>
     * <li>{@link RequestType#Intent Intent}</li>
     * <li>{@link RequestType#End End}</li>
     * <li>{@link RequestType#Event Event}</li>
     * </ul>
     */
    public Optional<Slot<RequestType>> getRequestType() {
        return this.request_type;
    }

    /**
     * 直接唤醒
     */
    public Optional<Slot<java.lang.Boolean>> getIsDirectWakeup() {
        return this.is_direct_wakeup;
    }

    /**
     * skill槽位
     */
    public Optional<Slot<java.lang.String>> getSkillSlots() {
        return this.skill_slots;
    }

    /**
     * 文件id
     */
    public Optional<Slot<java.lang.String>> getFileId() {
        return this.file_id;
    }

    /**
     * 文件名
     */
    public Optional<Slot<java.lang.String>> getFileName() {
        return this.file_name;
    }

    /**
     * 是否是建议调起
     */
    public Optional<Slot<java.lang.Boolean>> getIsSuggestion() {
        return this.is_suggestion;
    }

    /**
     * skill额外参数，json形式
     */
    public Optional<Slot<com.fasterxml.jackson.databind.node.ObjectNode>> getSkillExtra() {
        return this.skill_extra;
    }

    /**
     * 要退出的来源skill id
     */
    public Optional<Slot<java.lang.String>> getExitSkillId() {
        return this.exit_skill_id;
    }

    /**
     * The setters return this so calls can be chained. read uses the optional setters to fill each
     * slot it finds.
     */
    @Required
    public OpenSkill setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * <h1>type</h1>
     * <p>查询type</p>
     * <ul>
     * <li>{@link SkillType#Custom Custom}</li>
     * <li>{@link SkillType#FlashBriefing FlashBriefing}</li>
     * <li>{@link SkillType#OpenHome OpenHome}</li>
     * <li>{@link SkillType#Device Device}</li>
     * <li>{@link SkillType#Enterprise Enterprise}</li>
     * <li>{@link SkillType#Builtin Builtin}</li>
     * <li>{@link SkillType#Game Game}</li>
     * <li>{@link SkillType#NoCode NoCode}</li>
     * <li>{@link SkillType#Bluetooth Bluetooth}</li>
     * <li>{@link SkillType#LargeModel LargeModel}</li>
     * </ul>
     */
    @Required
    public OpenSkill setType(Slot<SkillType> type) {
         // Unlike the optional setters, setType stores the Slot directly, so getType returns the
         // bare Slot rather than an Optional.
         this.type = type;
         return this;
    }

    /**
     * 应用id
     */
    public OpenSkill setAppId(Slot<java.lang.String> app_id) {
         // The optional setters wrap their argument with Optional.ofNullable instead of storing
         // the Slot itself, which matches the Optional type the getters of these slots return.
         this.app_id = Optional.ofNullable(app_id);
         return this;
    }

    /**
     * 开发者id
     */
    public OpenSkill setDeveloperId(Slot<java.lang.String> developer_id) {
         this.developer_id = Optional.ofNullable(developer_id);
         return this;
    }

    /**
     * 请求类型
     * <ul>
     * <li>{@link RequestType#Start Start}</li>
     * <li>{@link RequestType#Intent Intent}</li>
     * <li>{@link RequestType#End End}</li>
     * <li>{@link RequestType#Event Event}</li>
     * </ul>
     */
    public OpenSkill setRequestType(Slot<RequestType> request_type) {
         this.request_type = Optional.ofNullable(request_type);
         return this;
    }

    /**
     * 直接唤醒
     */
    public OpenSkill setIsDirectWakeup(Slot<java.lang.Boolean> is_direct_wakeup) {
         this.is_direct_wakeup = Optional.ofNullable(is_direct_wakeup);
         return this;
    }

    /**
     * skill槽位
     */
    public OpenSkill setSkillSlots(Slot<java.lang.String> skill_slots) {
         this.skill_slots = Optional.ofNullable(skill_slots);
         return this;
    }

    /**
     * 文件id
     */
    public OpenSkill setFileId(Slot<java.lang.String> file_id) {
         this.file_id = Optional.ofNullable(file_id);
         return this;
    }

    /**
     * 文件名
     */
    public OpenSkill setFileName(Slot<java.lang.String> file_name) {
         this.file_name = Optional.ofNullable(file_name);
         return this;
    }

    /**
     * 是否是建议调起
     */
    public OpenSkill setIsSuggestion(Slot<java.lang.Boolean> is_suggestion) {
         this.is_suggestion = Optional.ofNullable(is_suggestion);
         return this;
    }

    /**
     * skill额外参数，json形式
     */
    public OpenSkill setSkillExtra(Slot<com.fasterxml.jackson.databind.node.ObjectNode> skill_extra) {
         this.skill_extra = Optional.ofNullable(skill_extra);
         return this;
    }

    /**
     * 要退出的来源skill id
     */
    public OpenSkill setExitSkillId(Slot<java.lang.String> exit_skill_id) {
         this.exit_skill_id = Optional.ofNullable(exit_skill_id);
         return this;
    }

    /**
     * A stateless entity type: read ignores the node and returns a new instance, and write ignores
     * the instance and returns a new empty ObjectNode, so its own JSON form is always {}. Each
     * nested EntityType class below follows the same pattern.
     */
    public static class xiaoice implements EntityType {

        public static xiaoice read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new xiaoice();
        }

        public static ObjectNode write(xiaoice t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class virtualBoyfriend implements EntityType {

        public static virtualBoyfriend read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new virtualBoyfriend();
        }

        public static ObjectNode write(virtualBoyfriend t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class plantTrees implements EntityType {

        public static plantTrees read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new plantTrees();
        }

        public static ObjectNode write(plantTrees t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miSweetNothings implements EntityType {

        public static miSweetNothings read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new miSweetNothings();
        }

        public static ObjectNode write(miSweetNothings t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miRiddle implements EntityType {

        public static miRiddle read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new miRiddle();
        }

        public static ObjectNode write(miRiddle t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miPlayInstrument implements EntityType {

        public static miPlayInstrument read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new miPlayInstrument();
        }

        public static ObjectNode write(miPlayInstrument t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miEmojiGame implements EntityType {

        public static miEmojiGame read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new miEmojiGame();
        }

        public static ObjectNode write(miEmojiGame t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miCompliments implements EntityType {

        public static miCompliments read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new miCompliments();
        }

        public static ObjectNode write(miCompliments t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miChitchat implements EntityType {

        public static miChitchat read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new miChitchat();
        }

        public static ObjectNode write(miChitchat t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miBrainTeasers implements EntityType {

        public static miBrainTeasers read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new miBrainTeasers();
        }

        public static ObjectNode write(miBrainTeasers t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miAprilFools implements EntityType {

        public static miAprilFools read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new miAprilFools();
        }

        public static ObjectNode write(miAprilFools t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miApplePolishers implements EntityType {

        public static miApplePolishers read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new miApplePolishers();
        }

        public static ObjectNode write(miApplePolishers t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class meituan implements EntityType {

        public static meituan read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new meituan();
        }

        public static ObjectNode write(meituan t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * This llm is a different type from the llm nested in OperationalActivity; the two are
     * declared in separate classes and cannot be used in place of each other.
     */
    public static class llm implements EntityType {

        public static llm read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new llm();
        }

        public static ObjectNode write(llm t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * The last of the stateless entity types; like the others, it discards any fields in the node
     * passed to read.
     */
    public static class chineseStringUpPuzzle implements EntityType {

        public static chineseStringUpPuzzle read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new chineseStringUpPuzzle();
        }

        public static ObjectNode write(chineseStringUpPuzzle t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    /**
     * Values for the type slot. Each constant pairs an id with the name used as its JSON string,
     * and every name equals its constant identifier, so write(Game) returns "Game".
     */
    public enum SkillType{
        /**
         *第三方Skill
         */
        @JsonEnumDefaultValue Custom (0, "Custom"),
        /**
         *第三方Skill 第三方全AI
         */
        FlashBriefing (1, "FlashBriefing"),
        /**
         *openhome
         */
        OpenHome (2, "OpenHome"),
        /**
         *device
         */
        Device (3, "Device"),
        /**
         *企业版
         */
        Enterprise (4, "Enterprise"),
        /**
         *内置
         */
        Builtin (5, "Builtin"),
        /**
         *小游戏
         */
        Game (6, "Game"),
        /**
         *低码
         */
        NoCode (7, "NoCode"),
        /**
         *蓝牙
         */
        Bluetooth (8, "Bluetooth"),
        /**
         *大模型
         */
        LargeModel (9, "LargeModel"),
        /**
         * The ids run from 0 to 9 in declaration order, so each id equals the constant's ordinal.
         * Neither read nor write uses id.
         */
        ;

        private int id;
        private String name;

        SkillType(int id, java.lang.String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }
        public java.lang.String getName() {
            return this.name;
        }

        public static SkillType find(java.lang.String name) {
            for( SkillType t : SkillType.values()){
                if(t.getName().equals(name)){
                    return t;
                }
            }
            // With ten constants declared, values() is never empty here, so the null branch is not
            // reached.
            if (SkillType.values().length > 0) {
                return SkillType.values()[0];
            } else {
                return null;
            }
        }

        /**
         * Delegates to find, so an unknown name yields Custom instead of the
         * IllegalArgumentException that valueOf would throw.
         */
        public static SkillType read(java.lang.String name) {
            return find(name);
        }
        /**
         * Returns the constant's name string. A null argument throws NullPointerException when
         * getName is called.
         */
        public static java.lang.String write(SkillType t) {
            return t.getName();
        }
    }

    public enum RequestType{
        /**
         *start
         */
        @JsonEnumDefaultValue Start (0, "Start"),
        /**
         *intent
         */
        Intent (1, "Intent"),
        /**
         *end
         */
        End (2, "End"),
        /**
         *event
         */
        Event (3, "Event"),
        ;

        private int id;
        private String name;

        RequestType(int id, java.lang.String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }
        public java.lang.String getName() {
            return this.name;
        }

        /**
         * The same lookup as SkillType.find: find("Event") returns Event, and an unknown name such
         * as "stop", or null, returns Start.
         */
        public static RequestType find(java.lang.String name) {
            for( RequestType t : RequestType.values()){
                if(t.getName().equals(name)){
                    return t;
                }
            }
            if (RequestType.values().length > 0) {
                return RequestType.values()[0];
            } else {
                return null;
            }
        }

        /**
         * Delegates to find, so unknown names map to Start instead of throwing.
         */
        public static RequestType read(java.lang.String name) {
            return find(name);
        }
        public static java.lang.String write(RequestType t) {
            return t.getName();
        }
    }
}
