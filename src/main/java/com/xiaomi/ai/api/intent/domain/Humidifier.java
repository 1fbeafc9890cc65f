/*
 * Models a humidifier intent entity and maps it to and from Jackson trees. read resolves the
 * entity type through IntentUtils.readEntityType, then fills each of the seven optional slots
 * whose key appears in the root. write starts from the entity-type node and appends every present
 * slot. The nested EntityType classes supply the possible T values: __switch, childLock and alarm
 * have no fields, while relativeHumidity, mode and fanLevel carry their own optional slots and
 * serialise them key by key. The HumidifierFanLevel and HumidifierMode enums hold the named values
 * that fanLevel and mode slots carry, looked up by exact name with the first constant as fallback.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * T selects one of the nested EntityType classes, for example Humidifier<Humidifier.fanLevel>; the
 * second IntentionEntity type argument is fixed to general.
 */
public class Humidifier<T extends EntityType> extends IntentionEntity<T, general> {


    /**
     * All seven slots start empty. Each becomes present only through its setter, which read calls
     * only for keys found in the JSON.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    /**
     * is_all_to_operate is the only Boolean slot; it is read with Boolean.class and written back
     * under the same snake_case key.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    /**
     * timing holds a Miai.Datetime slot rather than a plain String.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    @Required
    private T entity_type;

    public Humidifier() { }

    public Humidifier(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
    * 从 JsonNode 反序列化 Humidifier
    */
    public static Humidifier read(JsonNode root, Optional<String> defaultEntityTypeName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The entity type comes first because it is the constructor argument. "Humidifier" and
        // defaultEntityTypeName go to IntentUtils.readEntityType with root, and checked exceptions
        // from it propagate unchanged.
        Humidifier instance = new Humidifier(IntentUtils.readEntityType(root, "Humidifier", defaultEntityTypeName));
        // JSON keys are snake_case while setters are camelCase; for example, "is_all_to_operate"
        // feeds setIsAllToOperate. has is true even for an explicit JSON null, so such a key still
        // goes to readSlot.
        if (root.has("device")) {
            instance.setDevice(IntentUtils.readSlot(root.get("device"), String.class));
        }
        if (root.has("room")) {
            instance.setRoom(IntentUtils.readSlot(root.get("room"), String.class));
        }
        if (root.has("is_all_to_operate")) {
            instance.setIsAllToOperate(IntentUtils.readSlot(root.get("is_all_to_operate"), Boolean.class));
        }
        if (root.has("sub_category")) {
            instance.setSubCategory(IntentUtils.readSlot(root.get("sub_category"), String.class));
        }
        if (root.has("service_entity")) {
            instance.setServiceEntity(IntentUtils.readSlot(root.get("service_entity"), String.class));
        }
        if (root.has("description")) {
            instance.setDescription(IntentUtils.readSlot(root.get("description"), String.class));
        }
        if (root.has("timing")) {
            instance.setTiming(IntentUtils.readSlot(root.get("timing"), Miai.Datetime.class));
        }
        return instance;
    }

    /**
    * 序列化 Humidifier 为 JsonNode
    */
    public static JsonNode write(Humidifier src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Cast to ObjectNode so slots can be added. Each present slot is then put under its JSON
        // key in field declaration order, and put overwrites any same-named key from the
        // entity-type node.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(src.entity_type);
        if (src.device.isPresent()) {
            node.put("device", IntentUtils.writeSlot((Slot) src.device.get()));
        }
        if (src.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) src.room.get()));
        }
        if (src.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) src.is_all_to_operate.get()));
        }
        if (src.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) src.sub_category.get()));
        }
        if (src.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) src.service_entity.get()));
        }
        if (src.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) src.description.get()));
        }
        if (src.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) src.timing.get()));
        }
        return node;
    }

    /**
     * Overrides the IntentionEntity accessor; getEntityType returns the same field under a
     * bean-style name.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * Each setter wraps its argument with Optional.ofNullable and returns this. The return type is
     * raw Humidifier, so a chain loses the T parameter.
     */
    public Humidifier setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Humidifier setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public Humidifier setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Humidifier setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Humidifier setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Humidifier setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Humidifier setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Humidifier setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Named fan levels held in fanLevel.name; each constant pairs an int id with the string that
     * find matches and write emits.
     */
    public enum HumidifierFanLevel {

        /**
        * Auto（value=0）
        */
        @JsonEnumDefaultValue
        Auto(0, "Auto（value=0）"),
        /**
        * Low
        */
        Low(1, "Low"),
        /**
        * Medium
        */
        Medium(2, "Medium"),
        /**
        * High
        */
        High(3, "High"),
        /**
        * Quiet
        */
        Quiet(4, "Quiet"),
        /**
        * Turbo
        */
        Turbo(5, "Turbo");

        /**
         * id equals the declaration position here (Auto 0 through Turbo 5), but neither find nor
         * write consults it.
         */
        private int id;

        /**
         * The key for find and the text write emits; for Auto it is "Auto（value=0）", not "Auto".
         */
        private String name;

        HumidifierFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static HumidifierFanLevel find(String name) {
            for (HumidifierFanLevel entry : HumidifierFanLevel.values()) {
                if (entry.name.equals(name)) {
                    return entry;
                }
            }
            // Six constants are declared, so the array is non-empty and this returns Auto.
            return HumidifierFanLevel.values().length > 0 ? HumidifierFanLevel.values()[0] : null;
        }

        /**
         * An alias for find, so an unknown name yields Auto rather than null.
         */
        public static HumidifierFanLevel read(String name) {
            return HumidifierFanLevel.find(name);
        }

        /**
         * A null target throws NullPointerException at getName. write(Auto) gives "Auto（value=0）",
         * and find on that string returns Auto again; the six names are distinct, so write then
         * read returns the same constant for each of them.
         */
        public static String write(HumidifierFanLevel target) {
            return target.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }


    /**
    * __switch 意图实体类型
    */
    public static class __switch implements EntityType {

        /**
        * 从 JsonNode 反序列化 __switch
        */
        public static __switch read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // __switch holds no fields, so read returns a new instance whatever root contains.
            __switch instance = new __switch();
            return instance;
        }

        /**
        * 序列化 __switch 为 JsonNode
        */
        public static ObjectNode write(__switch src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Serialises to an empty object from the shared IntentUtils.objectMapper.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


    /**
    * relativeHumidity 意图实体类型
    */
    public static class relativeHumidity implements EntityType {


        /**
         * An optional Miai.Number slot that stays empty unless the input had a "value" key or
         * setValue was called.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        /**
        * 从 JsonNode 反序列化 relativeHumidity
        */
        public static relativeHumidity read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            relativeHumidity instance = new relativeHumidity();
            // Only the "value" key is inspected, and other keys in root are ignored. For example,
            // {"value": ...} fills the slot, while {} leaves it empty and write then yields {}.
            if (root.has("value")) {
                instance.setValue(IntentUtils.readSlot(root.get("value"), Miai.Number.class));
            }
            return instance;
        }

        /**
        * 序列化 relativeHumidity 为 JsonNode
        */
        public static ObjectNode write(relativeHumidity src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Nested types start from a fresh empty object; in this file only the outer entity's
            // write goes through IntentUtils.writeEntityType.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (src.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(src.value.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        /**
         * Returns this typed as relativeHumidity, so calls chain without casts.
         */
        public relativeHumidity setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

    }


    /**
    * mode 意图实体类型
    */
    public static class mode implements EntityType {


        /**
         * Holds a HumidifierMode slot; readSlot is given HumidifierMode.class as its target type.
         */
        private Optional<Slot<HumidifierMode>> name = Optional.empty();

        /**
        * 从 JsonNode 反序列化 mode
        */
        public static mode read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode instance = new mode();
            // A missing "name" key leaves the slot empty, and write then omits it, so {} maps to
            // {}.
            if (root.has("name")) {
                instance.setName(IntentUtils.readSlot(root.get("name"), HumidifierMode.class));
            }
            return instance;
        }

        /**
        * 序列化 mode 为 JsonNode
        */
        public static ObjectNode write(mode src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (src.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(src.name.get()));
            }
            return node;
        }

        public Optional<Slot<HumidifierMode>> getName() {
            return name;
        }

        public mode setName(Slot<HumidifierMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

    }


    /**
    * fanLevel 意图实体类型
    */
    public static class fanLevel implements EntityType {


        /**
         * fanLevel may carry a numeric level, a named HumidifierFanLevel, both, or neither; read
         * and write treat the two keys independently.
         */
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<HumidifierFanLevel>> name = Optional.empty();

        /**
        * 从 JsonNode 反序列化 fanLevel
        */
        public static fanLevel read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            fanLevel instance = new fanLevel();
            // number is read before name, and write emits them in the same order. Neither key is
            // required, so {} yields a fanLevel with both slots empty.
            if (root.has("number")) {
                instance.setNumber(IntentUtils.readSlot(root.get("number"), Miai.Number.class));
            }
            if (root.has("name")) {
                instance.setName(IntentUtils.readSlot(root.get("name"), HumidifierFanLevel.class));
            }
            return instance;
        }

        /**
        * 序列化 fanLevel 为 JsonNode
        */
        public static ObjectNode write(fanLevel src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (src.number.isPresent()) {
                node.put("number", IntentUtils.writeSlot(src.number.get()));
            }
            if (src.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(src.name.get()));
            }
            return node;
        }

        public Optional<Slot<HumidifierFanLevel>> getName() {
            return name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        /**
         * Replaces only the named level and leaves number as it was, so both can be present at
         * once.
         */
        public fanLevel setName(Slot<HumidifierFanLevel> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public fanLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }

    }


    /**
    * childLock 意图实体类型
    */
    public static class childLock implements EntityType {

        /**
        * 从 JsonNode 反序列化 childLock
        */
        public static childLock read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // childLock keeps no state; any root, including an empty object, yields a new
            // instance.
            childLock instance = new childLock();
            return instance;
        }

        /**
        * 序列化 childLock 为 JsonNode
        */
        public static ObjectNode write(childLock src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Returns {} in every case, since childLock has nothing to write.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


    /**
    * alarm 意图实体类型
    */
    public static class alarm implements EntityType {

        /**
        * 从 JsonNode 反序列化 alarm
        */
        public static alarm read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Like childLock, alarm reads nothing from root and returns a new instance.
            alarm instance = new alarm();
            return instance;
        }

        /**
        * 序列化 alarm 为 JsonNode
        */
        public static ObjectNode write(alarm src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // An empty object is the whole serialised form of alarm.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


    public enum HumidifierMode {

        /**
        * ConstHumidity
        */
        @JsonEnumDefaultValue
        ConstHumidity(0, "ConstHumidity"),
        /**
        * Strong
        */
        Strong(1, "Strong"),
        /**
        * Sleep
        */
        Sleep(2, "Sleep");

        /**
         * ids 0 to 2 follow declaration order, but lookups use name only.
         */
        private int id;

        private String name;

        HumidifierMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Exact, case-sensitive name match. For example, find("Sleep") gives Sleep, while
         * find("sleep"), find("Eco") and find(null) all give ConstHumidity.
         */
        public static HumidifierMode find(String name) {
            for (HumidifierMode entry : HumidifierMode.values()) {
                if (entry.name.equals(name)) {
                    return entry;
                }
            }
            // Three constants exist, so this returns ConstHumidity rather than null.
            return HumidifierMode.values().length > 0 ? HumidifierMode.values()[0] : null;
        }

        public static HumidifierMode read(String name) {
            return HumidifierMode.find(name);
        }

        /**
         * Emits the name string, which equals the constant identifier for all three modes, so
         * write then read returns the same constant; a null target throws NullPointerException.
         */
        public static String write(HumidifierMode target) {
            return target.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }


}
