/*
 * Converts a curtain entity, made of seven optional slots and a required entity type, between JSON
 * and Java. read resolves the type through IntentUtils.readEntityType under the name Curtain, then
 * fills each slot whose key is present. write starts from the type's node and adds the present
 * slots under the same keys. Of the nested EntityType classes, __switch and battery carry nothing,
 * while targetPosition holds an optional numeric value slot that it reads and writes itself.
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

/**
 * IntentionEntity中Curtain类, 用于将Curtain在java类和JsonNode之间转换
 */
public class Curtain<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * All slots start empty; only read or a setter fills them, and write emits only the filled
     * ones.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    /**
     * A Boolean slot, read against Boolean.class; its getter and setter are named IsAllToOperate.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    /**
     * Typed as Miai.Datetime, so read passes Miai.Datetime.class for the timing key.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    @Required
    private T entity_type;

    /**
     * Leaves entity_type null, so write hands null to writeEntityType unless setEntityType is
     * called first.
     */
    public Curtain() {

    }

    public Curtain(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    public T entityType() {
        // Returns the stored type, the same field getEntityType returns.
        return entity_type;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Curtain setSubCategory(Slot<String> val) {
        sub_category = Optional.ofNullable(val);
        return this;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    public Curtain setDevice(Slot<String> val) {
        device = Optional.ofNullable(val);
        return this;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Curtain setDescription(Slot<String> val) {
        description = Optional.ofNullable(val);
        return this;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Curtain setIsAllToOperate(Slot<Boolean> val) {
        is_all_to_operate = Optional.ofNullable(val);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    public Curtain setTiming(Slot<Miai.Datetime> val) {
        timing = Optional.ofNullable(val);
        return this;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Curtain setServiceEntity(Slot<String> val) {
        service_entity = Optional.ofNullable(val);
        return this;
    }

    public static class __switch implements EntityType {
        /**
         * Ignores the node; each call returns a new empty instance.
         */
        public static __switch read(JsonNode node) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            return new __switch();
        }

        public static ObjectNode write(__switch entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Always an empty object, because __switch keeps no state.
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class battery implements EntityType {
        public static battery read(JsonNode node) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            return new battery();
        }

        public static ObjectNode write(battery entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class targetPosition implements EntityType {
        /**
         * Starts empty, so a node without a value key yields a targetPosition that writes as {}.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static targetPosition read(JsonNode node) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            targetPosition entity = new targetPosition();
            // The value key is read only when present, and Miai.Number.class gives readSlot the
            // slot's type.
            if (node.has("value")) {
                entity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }

            return entity;
        }

        public static ObjectNode write(targetPosition entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                // Written only when set, under the same key read checks, so value survives a round
                // trip.
                node.put("value", IntentUtils.writeSlot(entity.value.get()));
            }

            return node;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public targetPosition setValue(Slot<Miai.Number> val) {
            // Returns this for chaining; a later call replaces the earlier value slot.
            value = Optional.ofNullable(val);
            return this;
        }
    }


    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Curtain setRoom(Slot<String> val) {
        room = Optional.ofNullable(val);
        return this;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Curtain setEntityType(T val) {
        // Stored without a check; null is accepted.
        entity_type = val;
        return this;
    }

    public static Curtain read(JsonNode node, Optional<String> intentionName) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The type is read before any slot so it can go to the constructor. The name Curtain and
        // intentionName are passed through to readEntityType.
        Curtain entity = new Curtain(IntentUtils.readEntityType(node, "Curtain", intentionName));
        // A slot whose key the node lacks stays empty, and keys other than these seven are
        // ignored.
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

        // For example, a node with only room and timing returns an entity whose device,
        // is_all_to_operate, sub_category, service_entity and description stay empty.
        return entity;
    }

    //////////////////////////////////
    // write
    //////////////////////////////////
    public static JsonNode write(Curtain entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

        // writeEntityType must return an ObjectNode or this cast throws ClassCastException; the
        // slots are then added to that same node.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
        // Each present slot goes under the key read checks, in the fixed order device, room,
        // is_all_to_operate, sub_category, service_entity, description, timing, which ObjectNode
        // preserves. Any key the type node already holds under one of these names is overwritten.
        if (entity.device.isPresent()) {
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
}
