/*
 * Models the MassageChair intent entity, generic over the nested EntityType it carries, and
 * converts it to and from Jackson JSON trees. The static read builds the entity type first through
 * IntentUtils.readEntityType, then copies each of seven optional slots whose key is present. The
 * static write starts from the object that IntentUtils.writeEntityType returns and adds only the
 * slots that are set. Each nested type has its own static read/write pair on the same pattern and
 * carries either no data or one optional slot. The Manipulation enum maps slot strings to
 * constants and falls back to its first constant.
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

public class MassageChair<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Every slot starts empty. read fills a slot only when its JSON key exists, and write emits a
     * key only when the slot holds a value, so an absent key stays absent across a round trip.
     */
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<String>> device = Optional.empty();
    /**
     * The one mandatory field. read always sets it through the constructor, and write passes it to
     * IntentUtils.writeEntityType as the base of the output. The no-argument constructor leaves it
     * null until setEntityType is called.
     */
    @Required
    private T entity_type;
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Carries no data: read ignores its input and write returns a fresh empty object, so the type
     * itself is the whole payload.
     */
    public static class allAirbagSwitch implements EntityType {
        public static allAirbagSwitch read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new allAirbagSwitch();
        }

        public static ObjectNode write(allAirbagSwitch in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class backrestAngle implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        /**
         * A node without "value", such as {}, yields an instance whose getValue() is empty.
         * Otherwise the child node goes to IntentUtils.readSlot with Miai.Number as the slot type.
         */
        public static backrestAngle read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            backrestAngle res = new backrestAngle();
            if (in.has("value")) {
                res.setValue(IntentUtils.readSlot(in.get("value"), Miai.Number.class));
            }
            return res;
        }

        /**
         * Mirrors read. The raw Slot cast lets the typed slot pass to IntentUtils.writeSlot, and
         * an empty value produces {} rather than a null entry.
         */
        public static ObjectNode write(backrestAngle in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            if (in.value.isPresent()) {
                res.put("value", IntentUtils.writeSlot((Slot) in.value.get()));
            }
            return res;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public backrestAngle setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Same shape as allAirbagSwitch: there are no fields, so read and write carry no content.
     */
    public static class footRollerSwitch implements EntityType {
        public static footRollerSwitch read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new footRollerSwitch();
        }

        public static ObjectNode write(footRollerSwitch in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class massage implements EntityType {
        public static massage read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new massage();
        }

        public static ObjectNode write(massage in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same layout as backrestAngle: one optional Miai.Number slot stored under "value", read only
     * when the key exists and written only when set.
     */
    public static class massageStrength implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static massageStrength read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            massageStrength res = new massageStrength();
            if (in.has("value")) {
                res.setValue(IntentUtils.readSlot(in.get("value"), Miai.Number.class));
            }
            return res;
        }

        public static ObjectNode write(massageStrength in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            if (in.value.isPresent()) {
                res.put("value", IntentUtils.writeSlot((Slot) in.value.get()));
            }
            return res;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public massageStrength setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Holds an optional slot whose value is a Manipulation constant, stored under the JSON key
     * "name".
     */
    public static class mode implements EntityType {
        private Optional<Slot<Manipulation>> name = Optional.empty();

        public static mode read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode res = new mode();
            if (in.has("name")) {
                res.setName(IntentUtils.readSlot(in.get("name"), Manipulation.class));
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

        public Optional<Slot<Manipulation>> getName() {
            return this.name;
        }

        public mode setName(Slot<Manipulation> value) {
            this.name = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Ten constants, each pairing a numeric id from 1 to 10 with a string name equal to its
     * constant name. The string is what read and write exchange with slot text; the id is exposed
     * only through getId.
     */
    public enum Manipulation {
        /**
         * Marks FullBody as Jackson's fallback for unknown names when the deserializer has
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE enabled, which matches the fallback in
         * find.
         */
        @JsonEnumDefaultValue
        FullBody(1, "FullBody"),
        ShoulderAndNeck(2, "ShoulderAndNeck"),
        WaistAndHip(3, "WaistAndHip"),
        Vitality(4, "Vitality"),
        Relaxed(5, "Relaxed"),
        ZeroGravity(6, "ZeroGravity"),
        Reading(7, "Reading"),
        Sleep(8, "Sleep"),
        RelieveStress(9, "RelieveStress"),
        Favorites(10, "Favorites");
        
        private String name;
        private int id = 0;

        private Manipulation(int id, String name) {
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
         * Linear, case-sensitive scan that compares each constant's name with slotValue. A match
         * returns that constant, so find("Sleep") gives Sleep. Anything else, including "sleep" or
         * null (equals with a null argument returns false), falls through the loop.
         */
        public static Manipulation find(String slotValue) {
            for (Manipulation value : Manipulation.values()) {
                if (value.name.equals(slotValue)) {
                    return value;
                }
            }
            // With ten constants the array is never empty, so an unmatched value maps to FullBody
            // rather than null.
            return Manipulation.values().length > 0 ? Manipulation.values()[0] : null;
        }

        public static Manipulation read(String slotValue) {
            return find(slotValue);
        }

        /**
         * Returns the stored name, so write(find(s)) gives back s for any recognised s and
         * "FullBody" for any other. value must be non-null because getName is called on it.
         */
        public static String write(Manipulation value) {
            return value.getName();
        }
    }

    /**
     * A data-free entity type like allAirbagSwitch. The bare word switch is reserved in Java, so
     * it cannot serve as the class name.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new __switch();
        }

        public static ObjectNode write(__switch in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public MassageChair() {
    }

    /**
     * read uses this constructor, so the required entity type is set before any slot is filled.
     */
    public MassageChair(T EntityType) {
        this.entity_type = EntityType;
    }

    public MassageChair setDescription(Slot<String> value) {
        this.description = Optional.ofNullable(value);
        return this;
    }

    public MassageChair setDevice(Slot<String> value) {
        this.device = Optional.ofNullable(value);
        return this;
    }

    /**
     * Like the other setters, it returns the raw MassageChair type, so a chain of calls loses the
     * type parameter T.
     */
    @Required
    public MassageChair setEntityType(T EntityType) {
        this.entity_type = EntityType;
        return this;
    }

    public MassageChair setIsAllToOperate(Slot<Boolean> value) {
        this.is_all_to_operate = Optional.ofNullable(value);
        return this;
    }

    public MassageChair setRoom(Slot<String> value) {
        this.room = Optional.ofNullable(value);
        return this;
    }

    public MassageChair setServiceEntity(Slot<String> value) {
        this.service_entity = Optional.ofNullable(value);
        return this;
    }

    public MassageChair setSubCategory(Slot<String> value) {
        this.sub_category = Optional.ofNullable(value);
        return this;
    }

    public MassageChair setTiming(Slot<Miai.Datetime> value) {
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
     * Builds the chair from one JSON object. IntentUtils.readEntityType receives the node, the
     * literal "MassageChair" and entityTypeValue, and its result becomes entity_type before any
     * slot is examined. Each slot key is then checked on its own, so the order of checks does not
     * affect the result, and keys outside these seven are ignored.
     */
    public static MassageChair read(JsonNode in, Optional<String> entityTypeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        MassageChair res = new MassageChair(IntentUtils.readEntityType(in, "MassageChair", entityTypeValue));
        // JsonNode.has is also true for a key whose value is JSON null, so such a key still
        // reaches readSlot instead of leaving the slot empty.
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
     * Produces the JSON form. The node from IntentUtils.writeEntityType is cast to ObjectNode, so
     * it must be an object. Each present slot is then added in the fixed order device, room,
     * is_all_to_operate, sub_category, service_entity, description, timing.
     */
    public static JsonNode write(MassageChair in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(in.entity_type);
        if (in.device.isPresent()) {
            // ObjectNode.put replaces any existing property of the same name, so a slot value
            // overrides a same-named key already written for the entity type.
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
        // Example: a chair with only room set writes the entity-type object plus a single "room"
        // entry, and every other slot is omitted.
        return res;
    }
}
