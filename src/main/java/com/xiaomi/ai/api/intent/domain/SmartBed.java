/*
 * Models a smart-bed intent. It holds an entity-type payload of generic type T and seven optional
 * slots: device, room, is_all_to_operate, sub_category, service_entity, description and timing.
 * Nested entity types cover backrest and leg-rest angles, child lock, hardness and mode, and two
 * enums map to and from name strings. Each type pairs a static read, which builds an instance from
 * a JsonNode, with a static write, which turns it back into an ObjectNode. The outer read resolves
 * the entity type through IntentUtils.readEntityType before filling only the slots whose keys are
 * present. Write starts from the entity type's own JSON and appends only the slots that are set,
 * with slot values converted by IntentUtils.readSlot and writeSlot.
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
 * T is the concrete entity type chosen when the intent is read, while the second type argument of
 * IntentionEntity is fixed to general.
 */
public class SmartBed<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Every slot starts empty, so an instance built by a constructor carries none of them until a
     * setter or read fills it, and write skips any that stay empty.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    @Required
    private T entity_type;
    
    /**
     * Entity type carrying one optional numeric slot under the JSON key "value"; legRestAngle has
     * the same fields and code and differs only in name.
     */
    public static class backrestAngle implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public backrestAngle setValue(Slot<Miai.Number> value2) {
            this.value = Optional.ofNullable(value2);
            return this;
        }

        /**
         * Only the "value" key is looked at; other keys in json are ignored, and a missing key
         * gives an entity whose value stays empty.
         */
        public static backrestAngle read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            backrestAngle entity = new backrestAngle();
            if (json.has("value")) {
                entity.setValue(IntentUtils.readSlot(json.get("value"), Miai.Number.class));
            }
            return entity;
        }

        /**
         * With no value set the result is an empty object, so writing a freshly constructed
         * instance yields {}.
         */
        public static ObjectNode write(backrestAngle value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (value.value.isPresent()) {
                json.put("value", IntentUtils.writeSlot(value.value.get()));
            }
            return json;
        }
    }
    
    /**
     * Entity type with no fields: read ignores its input entirely and write always returns a new
     * empty object, so only the type itself carries meaning.
     */
    public static class childLock implements EntityType {
        public static childLock read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new childLock();
        }

        public static ObjectNode write(childLock value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
    
    /**
     * The static read and write convert through the name field, not through the id or the ordinal.
     */
    public enum SmartBedMode {
        @JsonEnumDefaultValue
        Reading(1, "Reading"),
        Tv(2, "Tv"),
        ZeroGravity(3, "ZeroGravity"),
        LieFlat(4, "LieFlat"),
        AntiSnoring(5, "AntiSnoring"),
        Idle(6, "Idle"),
        Smart(7, "Smart"),
        Yoga(8, "Yoga");

        private int id;
        private String name;

        SmartBedMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first constant when no name matches
        public static SmartBedMode find(String name2) {
            // Matching uses String.equals, so it is exact and case-sensitive: "ZeroGravity"
            // returns ZeroGravity, while "zerogravity", an unknown name or null all miss and fall
            // through.
            for (SmartBedMode res : values()) {
                if (res.name.equals(name2)) {
                    return res;
                }
            }
            // With eight constants the length test always passes, so any miss returns Reading; for
            // example find("Massage") gives Reading.
            int n = values().length;
            return n > 0 ? values()[0] : null;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Delegates to find, so read never rejects input: an unknown string becomes Reading rather
         * than an exception.
         */
        public static SmartBedMode read(String s) {
            return find(s);
        }

        /**
         * Each constant's stored name equals its identifier, so write followed by read gives back
         * the same constant.
         */
        public static String write(SmartBedMode value) {
            return value.getName();
        }
    }

    /**
     * Entity type holding an optional SmartBedHardness slot under the key "name"; mode has the
     * same layout with SmartBedMode.
     */
    public static class hardness implements EntityType {
        private Optional<Slot<SmartBedHardness>> name = Optional.empty();

        public Optional<Slot<SmartBedHardness>> getName() {
            return this.name;
        }

        public hardness setName(Slot<SmartBedHardness> name2) {
            this.name = Optional.ofNullable(name2);
            return this;
        }

        public static hardness read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            hardness entity = new hardness();
            if (json.has("name")) {
                // readSlot receives SmartBedHardness.class as the target type of the slot's value.
                entity.setName(IntentUtils.readSlot(json.get("name"), SmartBedHardness.class));
            }
            return entity;
        }

        public static ObjectNode write(hardness value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent()) {
                json.put("name", IntentUtils.writeSlot(value.name.get()));
            }
            return json;
        }
    }
    
    /**
     * Same layout as backrestAngle: one optional numeric slot keyed "value", absent from the
     * output when unset.
     */
    public static class legRestAngle implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public legRestAngle setValue(Slot<Miai.Number> value2) {
            this.value = Optional.ofNullable(value2);
            return this;
        }

        public static legRestAngle read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            legRestAngle entity = new legRestAngle();
            if (json.has("value")) {
                entity.setValue(IntentUtils.readSlot(json.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(legRestAngle value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (value.value.isPresent()) {
                json.put("value", IntentUtils.writeSlot(value.value.get()));
            }
            return json;
        }
    }
    
    /**
     * Entity type holding an optional SmartBedMode slot under the key "name"; a missing key leaves
     * it empty and write then emits {}.
     */
    public static class mode implements EntityType {
        private Optional<Slot<SmartBedMode>> name = Optional.empty();

        public Optional<Slot<SmartBedMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<SmartBedMode> name2) {
            this.name = Optional.ofNullable(name2);
            return this;
        }

        public static mode read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode entity = new mode();
            if (json.has("name")) {
                // readSlot receives SmartBedMode.class as the target type of the slot's value.
                entity.setName(IntentUtils.readSlot(json.get("name"), SmartBedMode.class));
            }
            return entity;
        }

        public static ObjectNode write(mode value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent()) {
                json.put("name", IntentUtils.writeSlot(value.name.get()));
            }
            return json;
        }
    }
    
    public enum SmartBedHardness {
        @JsonEnumDefaultValue
        Soft(1, "Soft"),
        Medium(2, "Medium"),
        Hard(3, "Hard");

        private int id;
        private String name;

        SmartBedHardness(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first constant when no name matches
        public static SmartBedHardness find(String name2) {
            for (SmartBedHardness res : values()) {
                if (res.name.equals(name2)) {
                    return res;
                }
            }
            int n = values().length;
            return n > 0 ? values()[0] : null;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public static SmartBedHardness read(String s) {
            return find(s);
        }

        public static String write(SmartBedHardness value) {
            return value.getName();
        }
    }
    
    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    /**
     * Setters return this for chaining, but typed as the raw SmartBed, so chained calls lose the
     * type argument T.
     */
    public SmartBed setDevice(Slot<String> device2) {
        this.device = Optional.ofNullable(device2);
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public SmartBed setRoom(Slot<String> room2) {
        this.room = Optional.ofNullable(room2);
        return this;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public SmartBed setIsAllToOperate(Slot<Boolean> is_all_to_operate2) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate2);
        return this;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public SmartBed setSubCategory(Slot<String> sub_category2) {
        this.sub_category = Optional.ofNullable(sub_category2);
        return this;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public SmartBed setServiceEntity(Slot<String> service_entity2) {
        this.service_entity = Optional.ofNullable(service_entity2);
        return this;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public SmartBed setDescription(Slot<String> description2) {
        this.description = Optional.ofNullable(description2);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    public SmartBed setTiming(Slot<Miai.Datetime> timing2) {
        this.timing = Optional.ofNullable(timing2);
        return this;
    }

    /**
     * Returns the same field as getEntityType; calls made through the IntentionEntity type reach
     * this override.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public SmartBed setEntityType(T entity_type2) {
        this.entity_type = entity_type2;
        return this;
    }

    /**
     * Leaves entity_type null until setEntityType is called; read uses the one-argument
     * constructor instead.
     */
    public SmartBed() {
    }

    public SmartBed(T entity_type2) {
        this.entity_type = entity_type2;
    }

    /**
     * The entity type is resolved first, from the whole json, the name "SmartBed" and preresult,
     * and passed to the constructor. The seven slots are then read only for keys that exist, so a
     * missing key leaves its slot empty instead of failing.
     */
    public static SmartBed read(JsonNode json, Optional<String> preresult) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SmartBed result = new SmartBed<>(IntentUtils.readEntityType(json, "SmartBed", preresult));
        if (json.has("device")) {
            result.setDevice(IntentUtils.readSlot(json.get("device"), String.class));
        }
        if (json.has("room")) {
            result.setRoom(IntentUtils.readSlot(json.get("room"), String.class));
        }
        if (json.has("is_all_to_operate")) {
            result.setIsAllToOperate(IntentUtils.readSlot(json.get("is_all_to_operate"), Boolean.class));
        }
        if (json.has("sub_category")) {
            result.setSubCategory(IntentUtils.readSlot(json.get("sub_category"), String.class));
        }
        if (json.has("service_entity")) {
            result.setServiceEntity(IntentUtils.readSlot(json.get("service_entity"), String.class));
        }
        if (json.has("description")) {
            result.setDescription(IntentUtils.readSlot(json.get("description"), String.class));
        }
        if (json.has("timing")) {
            result.setTiming(IntentUtils.readSlot(json.get("timing"), Miai.Datetime.class));
        }
        return result;
    }

    public static JsonNode write(SmartBed value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The entity type's JSON is the base object, so its keys and the slot keys end up in one
        // object. Because put replaces an existing entry, a slot key that also appears in the
        // entity-type output keeps the slot's value.
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        // Slots are appended after the entity-type keys in a fixed order: device, room,
        // is_all_to_operate, sub_category, service_entity, description, timing. ObjectNode keeps
        // insertion order, so the output keys follow that sequence.
        if (value.device.isPresent()) {
            json.put("device", IntentUtils.writeSlot((Slot) value.device.get()));
        }
        if (value.room.isPresent()) {
            json.put("room", IntentUtils.writeSlot((Slot) value.room.get()));
        }
        if (value.is_all_to_operate.isPresent()) {
            json.put("is_all_to_operate", IntentUtils.writeSlot((Slot) value.is_all_to_operate.get()));
        }
        if (value.sub_category.isPresent()) {
            json.put("sub_category", IntentUtils.writeSlot((Slot) value.sub_category.get()));
        }
        if (value.service_entity.isPresent()) {
            json.put("service_entity", IntentUtils.writeSlot((Slot) value.service_entity.get()));
        }
        if (value.description.isPresent()) {
            json.put("description", IntentUtils.writeSlot((Slot) value.description.get()));
        }
        if (value.timing.isPresent()) {
            json.put("timing", IntentUtils.writeSlot((Slot) value.timing.get()));
        }
        return json;
    }
}
