/*
 * Converts a temperature-and-humidity-sensor intent between Jackson JSON trees and objects, using
 * the same shape as Television: one required entity type plus seven optional slots. read builds
 * the entity type through IntentUtils.readEntityType with the domain name and version, then fills
 * each slot whose key is in the node. write starts from the entity type's node and adds a key for
 * each slot that is present. The only payload declared in this file, battery, has no slots.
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
 * T is the entity-type payload; read returns the raw type, so callers must cast to reach T.
 */
public class TemperatureHumiditySensor<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Slot fields default to Optional.empty(), so an instance built by hand writes only the entity
     * type until its setters are called.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Held bare, not in Optional: the no-argument constructor leaves it null.
     */
    @Required
    private T entity_type;

    public TemperatureHumiditySensor() {
    }

    public TemperatureHumiditySensor(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Looks up the entity type under the name "TemperatureHumiditySensor" before any slot, because
     * the constructor needs it. Each slot is copied only when node.has finds its key. A key that
     * is present with a JSON null value still passes has() and is handed to readSlot.
     */
    public static TemperatureHumiditySensor read(final JsonNode node, Optional<String> version) throws InvocationTargetException,
            NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        TemperatureHumiditySensor intentionEntity = new TemperatureHumiditySensor(
                IntentUtils.readEntityType(node, "TemperatureHumiditySensor", version));
        if (node.has("device")) {
            intentionEntity.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            intentionEntity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            // Read as Boolean; timing below is read as Miai.Datetime and the other slots as
            // String.
            intentionEntity.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            intentionEntity.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            intentionEntity.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            intentionEntity.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            intentionEntity.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return intentionEntity;
    }

    /**
     * Adds slot keys into the object that writeEntityType produced, so entity-type fields and
     * slots share one level, and put overwrites a key already there. A slot left empty writes no
     * key, so read on the output leaves it empty again.
     */
    public static JsonNode write(final TemperatureHumiditySensor intentionEntity) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode objectNode =
                (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        if (intentionEntity.device.isPresent()) {
            // The raw parameter type makes get() return Object, hence the cast to Slot.
            objectNode.put("device", IntentUtils.writeSlot((Slot) intentionEntity.device.get()));
        }
        if (intentionEntity.room.isPresent()) {
            objectNode.put("room", IntentUtils.writeSlot((Slot) intentionEntity.room.get()));
        }
        if (intentionEntity.is_all_to_operate.isPresent()) {
            objectNode.put("is_all_to_operate", IntentUtils.writeSlot((Slot) intentionEntity.is_all_to_operate.get()));
        }
        if (intentionEntity.sub_category.isPresent()) {
            objectNode.put("sub_category", IntentUtils.writeSlot((Slot) intentionEntity.sub_category.get()));
        }
        if (intentionEntity.service_entity.isPresent()) {
            objectNode.put("service_entity", IntentUtils.writeSlot((Slot) intentionEntity.service_entity.get()));
        }
        if (intentionEntity.description.isPresent()) {
            objectNode.put("description", IntentUtils.writeSlot((Slot) intentionEntity.description.get()));
        }
        if (intentionEntity.timing.isPresent()) {
            objectNode.put("timing", IntentUtils.writeSlot((Slot) intentionEntity.timing.get()));
        }
        return objectNode;
    }

    @Override
    public T entityType() {
        return entity_type;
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
     * Null clears the slot rather than storing null, which keeps the isPresent tests in write
     * valid; returning this lets setters chain.
     */
    public TemperatureHumiditySensor setDescription(Slot<String> s) {
        this.description = Optional.ofNullable(s);
        return this;
    }

    public TemperatureHumiditySensor setDevice(Slot<String> s) {
        this.device = Optional.ofNullable(s);
        return this;
    }

    /**
     * Stores t as is; a null here reaches writeEntityType unchanged.
     */
    @Required
    public TemperatureHumiditySensor setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    public TemperatureHumiditySensor setIsAllToOperate(Slot<Boolean> s) {
        this.is_all_to_operate = Optional.ofNullable(s);
        return this;
    }

    public TemperatureHumiditySensor setRoom(Slot<String> s) {
        this.room = Optional.ofNullable(s);
        return this;
    }

    public TemperatureHumiditySensor setServiceEntity(Slot<String> s) {
        this.service_entity = Optional.ofNullable(s);
        return this;
    }

    public TemperatureHumiditySensor setSubCategory(Slot<String> s) {
        this.sub_category = Optional.ofNullable(s);
        return this;
    }

    public TemperatureHumiditySensor setTiming(Slot<Miai.Datetime> s) {
        this.timing = Optional.ofNullable(s);
        return this;
    }

    /**
     * Payload with no slots: read returns a new instance without reading the node, and write
     * returns an empty ObjectNode.
     */
    public static class battery implements EntityType {
        public static battery read(final JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            battery entityType = new battery();
            return entityType;
        }

        public static ObjectNode write(final battery entityType) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }
}
