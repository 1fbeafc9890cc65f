/*
 * Models an electric-blanket intent as a required entity type plus optional slots, and converts it
 * to and from Jackson trees. The static read first builds the entity type through
 * IntentUtils.readEntityType, then copies each slot whose key is present in the node. Write starts
 * from the tree that IntentUtils.writeEntityType produces for the entity type and adds only the
 * slots that are present. Because read and write use the same key names, reading a node and
 * writing it back keeps the same set of slot keys. The nested __switch and temperature types carry
 * their own read/write pairs.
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

public class ElectricBlanket<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each optional slot starts empty, so a slot absent from the input stays empty and write
     * leaves it out. The setters wrap their argument with Optional.ofNullable, so passing null
     * also empties the slot.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * Marked required but not set by the no-argument constructor. It stays null until
     * setEntityType or the one-argument constructor supplies it, and write passes it as is to
     * IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;

    /**
     * Entity type with no slots: read ignores the node and returns a new instance, and write
     * always returns an empty object node.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new __switch();
        }

        public static ObjectNode write(__switch instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    public ElectricBlanket() {
    }
    public ElectricBlanket(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The entity type is resolved first, from the node, the fixed name "ElectricBlanket" and the
     * optional override, so the result exists before any slot is copied. Each slot is then read
     * only if its key exists, so a missing key leaves that slot empty rather than passing null to
     * readSlot.
     */
    public static ElectricBlanket read(JsonNode node, Optional<String> override_entity_type) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        ElectricBlanket result = new ElectricBlanket(IntentUtils.readEntityType(node, "ElectricBlanket", override_entity_type));
        if (node.has("device")) {
            result.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            result.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            result.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            result.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            result.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            result.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            result.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return result;
    }

    /**
     * Entity type carrying one optional numeric value slot. Read sets it only when the node has a
     * "value" key, and write emits "value" only when it is present, so an empty instance reads and
     * writes as an empty object.
     */
    public static class temperature implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static temperature read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            temperature result = new temperature();
            if (node.has("value")) {
                result.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return result;
        }

        public static ObjectNode write(temperature instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (instance.value.isPresent()) {
                result.put("value", IntentUtils.writeSlot(instance.value.get()));
            }
            return result;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }
        public temperature setValue(Slot<Miai.Number> slot) {
            this.value = Optional.ofNullable(slot);
            return this;
        }

    }

    /**
     * The cast requires IntentUtils.writeEntityType to return an ObjectNode, since the slot keys
     * are added onto that same node. For example, an instance with only room set yields the
     * entity-type fields plus a single "room" key.
     */
    public static JsonNode write(ElectricBlanket instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        if (instance.device.isPresent()) {
            result.put("device", IntentUtils.writeSlot(instance.device.get()));
        }
        if (instance.room.isPresent()) {
            result.put("room", IntentUtils.writeSlot(instance.room.get()));
        }
        if (instance.is_all_to_operate.isPresent()) {
            result.put("is_all_to_operate", IntentUtils.writeSlot(instance.is_all_to_operate.get()));
        }
        if (instance.sub_category.isPresent()) {
            result.put("sub_category", IntentUtils.writeSlot(instance.sub_category.get()));
        }
        if (instance.service_entity.isPresent()) {
            result.put("service_entity", IntentUtils.writeSlot(instance.service_entity.get()));
        }
        if (instance.description.isPresent()) {
            result.put("description", IntentUtils.writeSlot(instance.description.get()));
        }
        if (instance.timing.isPresent()) {
            result.put("timing", IntentUtils.writeSlot(instance.timing.get()));
        }
        return result;
    }

    /**
     * Returns the stored entity type unchanged; the cast to T adds nothing because the field is
     * already typed T.
     */
    @Override
    public T entityType() {
        return (T)entity_type;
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
     * Like every slot setter here, null clears the slot instead of storing null, and the instance
     * is returned so that calls can be chained.
     */
    public ElectricBlanket setDescription(Slot<String> slot) {
        this.description = Optional.ofNullable(slot);
        return this;
    }
    public ElectricBlanket setDevice(Slot<String> slot) {
        this.device = Optional.ofNullable(slot);
        return this;
    }
    @Required
    public ElectricBlanket setEntityType(T t) {
        this.entity_type = t;
        return this;
    }
    public ElectricBlanket setIsAllToOperate(Slot<Boolean> slot) {
        this.is_all_to_operate = Optional.ofNullable(slot);
        return this;
    }
    public ElectricBlanket setRoom(Slot<String> slot) {
        this.room = Optional.ofNullable(slot);
        return this;
    }
    public ElectricBlanket setServiceEntity(Slot<String> slot) {
        this.service_entity = Optional.ofNullable(slot);
        return this;
    }
    public ElectricBlanket setSubCategory(Slot<String> slot) {
        this.sub_category = Optional.ofNullable(slot);
        return this;
    }
    public ElectricBlanket setTiming(Slot<Miai.Datetime> slot) {
        this.timing = Optional.ofNullable(slot);
        return this;
    }
}
