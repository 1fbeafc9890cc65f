/*
 * Holds a Kettle device intent read from JSON: an entity type plus seven optional slots for
 * device, room, is_all_to_operate, sub_category, service_entity, description and a Miai.Datetime
 * timing. Static read resolves the entity type under the name "Kettle" and sets only the slots
 * whose keys exist. Static write begins with the entity-type node and adds only the present slots,
 * under the same keys. The nested entity types __switch and tdsOut carry no data, while
 * temperature carries one optional Miai.Number value slot.
 */
package com.xiaomi.ai.api.intent.domain;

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

public class Kettle<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Every slot is guarded by has, so a node holding only entity-type data yields a Kettle whose
     * seven slot fields all stay Optional.empty. The fixed name "Kettle" and customEntityType both
     * go to readEntityType.
     */
    public static Kettle read(JsonNode node, Optional<String> customEntityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Kettle obj = new Kettle(
            IntentUtils.readEntityType(node, "Kettle", customEntityType)
        );
        if (node.has("device")) {
            obj.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            obj.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            obj.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            obj.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            obj.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            obj.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        // timing is the only slot here read with a Miai type instead of String or Boolean.
        if (node.has("timing")) {
            obj.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return obj;
    }

    public static JsonNode write(Kettle intention) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Casting to ObjectNode needs writeEntityType to return an object node, else it throws
        // ClassCastException. Each slot key is added only when its Optional is present, so empty
        // slots are left out rather than written as null.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        if (intention.device.isPresent()) {
            node.put("device", IntentUtils.writeSlot((Slot) intention.device.get()));
        }
        if (intention.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) intention.room.get()));
        }
        if (intention.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) intention.is_all_to_operate.get()));
        }
        if (intention.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) intention.sub_category.get()));
        }
        if (intention.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) intention.service_entity.get()));
        }
        if (intention.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) intention.description.get()));
        }
        if (intention.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) intention.timing.get()));
        }
        return node;
    }

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<String>> device = Optional.empty();

    /**
     * The no-arg constructor leaves this null until setEntityType runs, and write passes it
     * straight to writeEntityType.
     */
    @Required
    private T entity_type;

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    /**
     * Read with Miai.Datetime.class, so the timing slot holds the shared datetime type, not a
     * string.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public Kettle() {
    }

    /**
     * read passes the resolved entity type through this constructor.
     */
    public Kettle(T entityType) {
        entity_type = entityType;
    }

    /**
     * Returns the same field as getEntityType; this is the IntentionEntity override.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        return entity_type;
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

    public Kettle setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Kettle setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public Kettle setEntityType(T entityType) {
        entity_type = entityType;
        return this;
    }

    /**
     * Uses a camel-case setter name but sets the underscored field that write emits under the
     * "is_all_to_operate" key.
     */
    public Kettle setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        is_all_to_operate = Optional.ofNullable(isAllToOperate);
        return this;
    }

    public Kettle setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Kettle setServiceEntity(Slot<String> serviceEntity) {
        service_entity = Optional.ofNullable(serviceEntity);
        return this;
    }

    public Kettle setSubCategory(Slot<String> subCategory) {
        sub_category = Optional.ofNullable(subCategory);
        return this;
    }

    public Kettle setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * 开关
     */
    public static class __switch implements EntityType {
        /**
         * __switch has no fields: read ignores the node, and write returns an empty object node.
         */
        public static __switch read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            __switch object = new __switch(
            );
            return object;
        }

        public static ObjectNode write(__switch entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * TDS出
     */
    public static class tdsOut implements EntityType {
        /**
         * Like __switch, tdsOut keeps no state, so any content in the node is dropped on read.
         */
        public static tdsOut read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            tdsOut object = new tdsOut(
            );
            return object;
        }

        public static ObjectNode write(tdsOut entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 温度
     */
    public static class temperature implements EntityType {
        public static temperature read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            temperature object = new temperature(
            );
            // The "value" key is parsed as a Miai.Number slot. Without that key the temperature
            // stays empty and write emits {}.
            if (node.has("value")) {
                object.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return object;
        }

        public static ObjectNode write(temperature entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Starts from a fresh object node, not an entity-type node, so the output holds only
            // the value key, and only when it is set.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(entity.value.get()));
            }
            return node;
        }

        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        /**
         * Returns this for chaining; read calls it only when the "value" key exists.
         */
        public temperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }
}
