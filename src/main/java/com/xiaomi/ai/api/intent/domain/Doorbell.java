/*
 * Maps a doorbell entity between JSON and a typed object with seven optional slots and a required
 * entity type T resolved under the key "Doorbell". read copies each slot only when its key is in
 * the node. write adds each slot only when present, in the same order, to the node made by
 * IntentUtils.writeEntityType, so absent slots stay absent across a round trip. The one nested
 * entity type, battery, carries no data.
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

public class Doorbell<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each has() guard keeps a missing key from touching its slot, so a node with only "room"
     * yields an entity whose other six slots stay empty. The JSON keys are snake_case and match
     * the field names, while the setters use camelCase.
     */
    public static Doorbell read(JsonNode node, Optional<String> intentName) throws InvocationTargetException,
            NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Doorbell doorbell = new Doorbell(IntentUtils.readEntityType(node, "Doorbell", intentName));
        if (node.has("device")) {
            doorbell.setDevice(IntentUtils.<String>readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            doorbell.setRoom(IntentUtils.<String>readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            doorbell.setIsAllToOperate(IntentUtils.<Boolean>readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            doorbell.setSubCategory(IntentUtils.<String>readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            doorbell.setServiceEntity(IntentUtils.<String>readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            doorbell.setDescription(IntentUtils.<String>readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            doorbell.setTiming(IntentUtils.<Miai.Datetime>readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return doorbell;
    }

    /**
     * Key order in the output follows the order of these checks, since Jackson's ObjectNode keeps
     * insertion order. The Slot casts are needed because the raw Doorbell parameter erases each
     * Optional's contents to Object. Example: with device and timing set, the result is the
     * entity-type node plus "device" then "timing".
     */
    public static JsonNode write(Doorbell entity) throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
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

    @Override
    public T entityType() {
        return entity_type;
    }

    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    /**
     * Empty means the key was absent, and write keeps it absent by leaving the key out rather than
     * writing false.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    /**
     * Datetime slot; it is the only slot here that is neither String nor Boolean.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    @Required
    private T entity_type;

    public Doorbell() {
    }

    public Doorbell(T entity_type) {
        this.entity_type = entity_type;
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

    public Doorbell setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Doorbell setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public Doorbell setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Like every setter here, this wraps its argument with Optional.ofNullable, so null clears the
     * slot and drops its key from write, and it returns this for chaining.
     */
    public Doorbell setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
        return this;
    }

    public Doorbell setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Doorbell setServiceEntity(Slot<String> serviceEntity) {
        this.service_entity = Optional.ofNullable(serviceEntity);
        return this;
    }

    public Doorbell setSubCategory(Slot<String> subCategory) {
        this.sub_category = Optional.ofNullable(subCategory);
        return this;
    }

    public Doorbell setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Field-less entity type: read ignores the node and write returns an empty object node.
     */
    public static class battery implements EntityType {
        public static battery read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            battery entity = new battery();
            return entity;
        }

        public static ObjectNode write(Doorbell.battery entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
}
