/*
 * Models the Massager intent entity, generic over the nested EntityType it carries, and translates
 * it to and from Jackson JSON nodes. Reading resolves the entity type through
 * IntentUtils.readEntityType, then fills each of seven optional slots whose key appears. Writing
 * begins with the object that IntentUtils.writeEntityType returns and appends only the filled
 * slots. The nested __switch, level and mode types follow the same static read/write convention.
 * MassagerMode converts slot text to constants and falls back to its first constant.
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

public class Massager<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Optional slots default to empty, so a JSON key that never appeared is also never written
     * back.
     */
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<String>> device = Optional.empty();
    /**
     * Required. read supplies it through the one-argument constructor. With the no-argument
     * constructor it stays null until setEntityType runs, and write hands it to writeEntityType
     * either way.
     */
    @Required
    private T entity_type;
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Has no fields: its JSON form is an empty object, and read discards the node it is given. The
     * name cannot be plain switch because that is a Java keyword.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new __switch();
        }

        public static ObjectNode write(__switch in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Carries one optional Miai.Number slot under the key "value". read on {} leaves it empty, and
     * write on an empty instance returns {}.
     */
    public static class level implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static level read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            level res = new level();
            if (in.has("value")) {
                res.setValue(IntentUtils.readSlot(in.get("value"), Miai.Number.class));
            }
            return res;
        }

        public static ObjectNode write(level in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            // The raw Slot cast is what lets the typed value be passed to IntentUtils.writeSlot.
            if (in.value.isPresent()) {
                res.put("value", IntentUtils.writeSlot((Slot) in.value.get()));
            }
            return res;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public level setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Holds an optional MassagerMode slot under the key "name", read only when that key exists and
     * written only when set.
     */
    public static class mode implements EntityType {
        private Optional<Slot<MassagerMode>> name = Optional.empty();

        public static mode read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode res = new mode();
            if (in.has("name")) {
                res.setName(IntentUtils.readSlot(in.get("name"), MassagerMode.class));
            }
            return res;
        }

        public static ObjectNode write(mode in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            if (in.name.isPresent()) {
                res.put("name", IntentUtils.writeSlot((Slot) in.name.get()));
            }
            return res;
        }

        public Optional<Slot<MassagerMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<MassagerMode> value) {
            this.name = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Four constants whose ids run from 0 to 3 and whose string names equal their constant names.
     * Slot text is matched against the name, and the id is exposed only through getId.
     */
    public enum MassagerMode {
        /**
         * Auto is both Jackson's default for unrecognised names, when that deserialization feature
         * is on, and find's fallback, so the two paths agree.
         */
        @JsonEnumDefaultValue
        Auto(0, "Auto"),
        ShoulderAndNeck(1, "ShoulderAndNeck"),
        Head(2, "Head"),
        Eyes(3, "Eyes");
        
        private String name;
        private int id = 0;

        private MassagerMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Scans the constants in declaration order for an exact, case-sensitive name match.
         * find("Head") returns Head, while "head" or null matches nothing.
         */
        public static MassagerMode find(String slotValue) {
            for (MassagerMode value : MassagerMode.values()) {
                if (value.name.equals(slotValue)) {
                    return value;
                }
            }
            // The enum is never empty, so an unmatched value yields Auto and never null. A caller
            // therefore cannot tell an unknown mode from a real Auto.
            return MassagerMode.values().length > 0 ? MassagerMode.values()[0] : null;
        }

        public static MassagerMode read(String slotValue) {
            return find(slotValue);
        }

        /**
         * Inverse of read for known names: write(read("Eyes")) is "Eyes", whereas an unknown input
         * comes back as "Auto". A null value throws because getName is called on it.
         */
        public static String write(MassagerMode value) {
            return value.getName();
        }
    }

    public Massager() {
    }

    public Massager(T EntityType) {
        this.entity_type = EntityType;
    }

    public Massager setDescription(Slot<String> value) {
        this.description = Optional.ofNullable(value);
        return this;
    }

    public Massager setDevice(Slot<String> value) {
        this.device = Optional.ofNullable(value);
        return this;
    }

    /**
     * Like the other setters, it returns the raw Massager type, so the type parameter is lost
     * across a chain.
     */
    @Required
    public Massager setEntityType(T EntityType) {
        this.entity_type = EntityType;
        return this;
    }

    public Massager setIsAllToOperate(Slot<Boolean> value) {
        this.is_all_to_operate = Optional.ofNullable(value);
        return this;
    }

    public Massager setRoom(Slot<String> value) {
        this.room = Optional.ofNullable(value);
        return this;
    }

    public Massager setServiceEntity(Slot<String> value) {
        this.service_entity = Optional.ofNullable(value);
        return this;
    }

    public Massager setSubCategory(Slot<String> value) {
        this.sub_category = Optional.ofNullable(value);
        return this;
    }

    public Massager setTiming(Slot<Miai.Datetime> value) {
        this.timing = Optional.ofNullable(value);
        return this;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * Takes the JSON object and an optional entity-type string. readEntityType gets the node, the
     * literal "Massager" and that string, and its result seeds the constructor. The seven slot
     * keys are then tested one by one. Keys beyond these are ignored, and a key whose value is
     * JSON null still passes has and goes to readSlot.
     */
    public static Massager read(JsonNode in, Optional<String> entityTypeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Massager res = new Massager(IntentUtils.readEntityType(in, "Massager", entityTypeValue));
        if (in.has("device")) {
            res.setDevice(IntentUtils.readSlot(in.get("device"), String.class));
        }
        if (in.has("room")) {
            res.setRoom(IntentUtils.readSlot(in.get("room"), String.class));
        }
        if (in.has("is_all_to_operate")) {
            res.setIsAllToOperate(IntentUtils.readSlot(in.get("is_all_to_operate"), Boolean.class));
        }
        if (in.has("sub_category")) {
            res.setSubCategory(IntentUtils.readSlot(in.get("sub_category"), String.class));
        }
        if (in.has("service_entity")) {
            res.setServiceEntity(IntentUtils.readSlot(in.get("service_entity"), String.class));
        }
        if (in.has("description")) {
            res.setDescription(IntentUtils.readSlot(in.get("description"), String.class));
        }
        if (in.has("timing")) {
            res.setTiming(IntentUtils.readSlot(in.get("timing"), Miai.Datetime.class));
        }
        return res;
    }

    /**
     * The node from writeEntityType must be an ObjectNode for the cast to succeed. Present slots
     * are then added in the fixed order device, room, is_all_to_operate, sub_category,
     * service_entity, description, timing. put overwrites any same-named key already in that node.
     */
    public static JsonNode write(Massager in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(in.entity_type);
        if (in.device.isPresent()) {
            res.put("device", IntentUtils.writeSlot((Slot) in.device.get()));
        }
        if (in.room.isPresent()) {
            res.put("room", IntentUtils.writeSlot((Slot) in.room.get()));
        }
        if (in.is_all_to_operate.isPresent()) {
            res.put("is_all_to_operate", IntentUtils.writeSlot((Slot) in.is_all_to_operate.get()));
        }
        if (in.sub_category.isPresent()) {
            res.put("sub_category", IntentUtils.writeSlot((Slot) in.sub_category.get()));
        }
        if (in.service_entity.isPresent()) {
            res.put("service_entity", IntentUtils.writeSlot((Slot) in.service_entity.get()));
        }
        if (in.description.isPresent()) {
            res.put("description", IntentUtils.writeSlot((Slot) in.description.get()));
        }
        if (in.timing.isPresent()) {
            res.put("timing", IntentUtils.writeSlot((Slot) in.timing.get()));
        }
        // Example: an instance holding only its entity type and a device slot yields the
        // entity-type object with one extra "device" property.
        return res;
    }
}
