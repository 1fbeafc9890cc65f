/*
 * Converts a water-heater intent entity between a Jackson JSON tree and typed Java fields. The
 * static read first resolves the generic entity type through IntentUtils.readEntityType, using the
 * node, the domain name and the intent. It then copies each optional slot key that is present. The
 * static write reverses this: it starts from the node that IntentUtils.writeEntityType produces
 * and adds only the slots that are set. Five nested entity types each carry the same static
 * read/write pair over their own fields; two hold a slot and three hold nothing. An enum maps mode
 * name strings to constants.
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
 * T is the entity type that read resolves; it is kept in the single entity_type field and returned
 * by both getEntityType and entityType.
 */
public class WaterHeater<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * Every slot starts as Optional.empty rather than null, so write can test isPresent without a
     * null check. The fields are private and are assigned only by the setters below, which read
     * also goes through.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Each constant's name string equals its Java identifier, and its id is its 1-based
     * declaration position, running from Auto = 1 to LargeWaterVolume = 8. find and write work
     * from the name string and never from the id.
     */
    public enum WaterHeaterMode {
        /**
         * Jackson treats this constant as the fallback for unknown names only when the mapper
         * enables reading unknown enum values as the default. find applies its own fallback to the
         * same constant.
         */
        @JsonEnumDefaultValue
        Auto(1, "Auto"),
        BabyCare(2, "BabyCare"),
        Comfortable(3, "Comfortable"),
        PetWashing(4, "PetWashing"),
        Kitchen(5, "Kitchen"),
        Smart(6, "Smart"),
        Single(7, "Single"),
        LargeWaterVolume(8, "LargeWaterVolume")
        ;

        // Falls back to the first constant when no name matches
        public static WaterHeaterMode find(String k) {
            // Matching uses equals, so it is exact and case-sensitive. find("Kitchen") returns
            // Kitchen, while find("kitchen") or find(null) matches no constant and falls through
            // to Auto.
            for (WaterHeaterMode v: WaterHeaterMode.values()) {
                if (v.name.equals(k)) {
                    return v;
                }
            }
            return WaterHeaterMode.values().length > 0 ? WaterHeaterMode.values()[0] : null;
        }

        /**
         * read delegates to find, so an unrecognised string yields Auto here instead of throwing.
         */
        public static WaterHeaterMode read(String k) {
            return WaterHeaterMode.find(k);
        }

        /**
         * A null argument throws NullPointerException from getName. For any of the eight names s,
         * write(find(s)) gives back s.
         */
        public static String write(WaterHeaterMode k) {
            return k.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        private int id;
        private String name;

        private WaterHeaterMode(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Holds one optional numeric slot under the key "value". A node without that key gives an
     * entity whose value is empty, and write then emits an empty object.
     */
    public static class temperature implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static temperature read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            temperature entity = new temperature();
            if (node.has("value")) {
                entity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(temperature entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(entity.value.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public temperature setValue(Slot<Miai.Number> k) {
            this.value = Optional.ofNullable(k);
            return this;
        }
    }

    /**
     * Has no fields. read ignores the node entirely, and write always returns a fresh empty
     * object, so only the class itself tells this entity type apart.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            __switch entity = new __switch();
            return entity;
        }

        public static ObjectNode write(__switch entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

    /**
     * Same shape as temperature, but the slot under "name" is typed as WaterHeaterMode; readSlot
     * is given the enum class to produce that type.
     */
    public static class mode implements EntityType {
        private Optional<Slot<WaterHeaterMode>> name = Optional.empty();

        public static mode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode entity = new mode();
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), WaterHeaterMode.class));
            }
            return entity;
        }

        public static ObjectNode write(mode entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return node;
        }

        public Optional<Slot<WaterHeaterMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<WaterHeaterMode> k) {
            this.name = Optional.ofNullable(k);
            return this;
        }
    }

    /**
     * Like __switch, it carries no data: any input node reads to a bare instance and writes back
     * as {}.
     */
    public static class childLock implements EntityType {
        public static childLock read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            childLock entity = new childLock();
            return entity;
        }

        public static ObjectNode write(childLock entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

    /**
     * Another empty entity type: read discards the node and write returns {} every time.
     */
    public static class alarm implements EntityType {
        public static alarm read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            alarm entity = new alarm();
            return entity;
        }

        public static ObjectNode write(alarm entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

    /**
     * Leaves entity_type null until setEntityType is called; write passes that field as is to
     * IntentUtils.writeEntityType.
     */
    public WaterHeater() {
    }

    public WaterHeater(T k) {
        this.entity_type = k;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public WaterHeater setEntityType(T k) {
        this.entity_type = k;
        return this;
    }

    /**
     * Slot keys are copied one by one through readSlot, each typed for its field. An absent key
     * leaves the field empty. An explicit JSON null still passes has and is handed to readSlot.
     * Keys not listed here are ignored.
     */
    public static WaterHeater read(JsonNode node, Optional<String> intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        WaterHeater entity = new WaterHeater(IntentUtils.readEntityType(node, "WaterHeater", intent));
        if (node.has("device")) {
            entity.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            entity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            entity.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            entity.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return entity;
    }

    /**
     * The entity-type node becomes the base object and the slots are added onto it, so its keys
     * and these sit side by side. A same-named key from writeEntityType would be replaced by put.
     * The cast fails with ClassCastException if writeEntityType returns anything other than an
     * object node.
     */
    public static JsonNode write(WaterHeater entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
            // entity is a raw WaterHeater, so get() yields Object; the (Slot) cast is what lets
            // writeSlot be called.
            node.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return node;
    }

    /**
     * Returns the same field as getEntityType; both exist because the parent contract requires
     * entityType.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * Each setter replaces the whole slot and returns this, so calls can be chained. read calls
     * one setter per present key.
     */
    public WaterHeater setDevice(Slot<String> k) {
        this.device = Optional.ofNullable(k);
        return this;
    }

    public WaterHeater setRoom(Slot<String> k) {
        this.room = Optional.ofNullable(k);
        return this;
    }

    public WaterHeater setIsAllToOperate(Slot<Boolean> k) {
        this.is_all_to_operate = Optional.ofNullable(k);
        return this;
    }

    public WaterHeater setSubCategory(Slot<String> k) {
        this.sub_category = Optional.ofNullable(k);
        return this;
    }

    public WaterHeater setServiceEntity(Slot<String> k) {
        this.service_entity = Optional.ofNullable(k);
        return this;
    }

    public WaterHeater setDescription(Slot<String> k) {
        this.description = Optional.ofNullable(k);
        return this;
    }

    /**
     * timing is the only top-level slot typed as Miai.Datetime; like every other slot, write emits
     * it only when it is present.
     */
    public WaterHeater setTiming(Slot<Miai.Datetime> k) {
        this.timing = Optional.ofNullable(k);
        return this;
    }
}
