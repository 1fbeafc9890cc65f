/*
 * Holds a required entity type and seven optional slots: device, room, a Boolean
 * is_all_to_operate, sub-category, service entity, description and a timing datetime. read
 * resolves the entity type through IntentUtils.readEntityType with the label "Switch", then sets
 * only the slots whose keys exist. write starts from the node built for the entity type and adds
 * only the slots that are present. Optional fields default to empty and setters wrap values with
 * ofNullable, so a null slot and an absent slot behave alike. The nested status class is a
 * stateless entity type whose JSON form is an empty object.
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

public class Switch<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Marker entity type with no fields; read ignores its node and write returns an empty object.
     */
    public static class status implements EntityType {

        public static status read(JsonNode t) throws JsonProcessingException, InvocationTargetException,
            NoSuchMethodException, IllegalAccessException {
            return new status();
        }

        public static ObjectNode write(status t) throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Defaults to empty, so write omits the key unless read or a setter supplied a slot; the other
     * optional fields follow the same rule.
     */
    private Optional<Slot<java.lang.String>> device = Optional.empty();

    private Optional<Slot<java.lang.String>> room = Optional.empty();

    /**
     * Read with java.lang.Boolean as the target type, unlike the string slots around it.
     */
    private Optional<Slot<java.lang.Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<java.lang.String>> sub_category = Optional.empty();

    private Optional<Slot<java.lang.String>> service_entity = Optional.empty();

    private Optional<Slot<java.lang.String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Required and not wrapped in Optional. It stays null after the no-arg constructor until
     * setEntityType is called, while read sets it through the one-arg constructor.
     */
    @Required
    private T entity_type;

    public Switch() {
    }

    public Switch(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * lang is passed only to the entity type lookup; any slot key absent from t leaves its field
     * empty.
     */
    public static Switch read(JsonNode t, Optional<java.lang.String> lang) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException, JsonProcessingException{
        Switch result = new Switch(IntentUtils.readEntityType(t, "Switch", lang));
        if (t.has("device")) {
            result.setDevice(IntentUtils.readSlot(t.get("device"), java.lang.String.class));
        }
        if (t.has("room")) {
            result.setRoom(IntentUtils.readSlot(t.get("room"), java.lang.String.class));
        }
        if (t.has("is_all_to_operate")) {
            result.setIsAllToOperate(IntentUtils.readSlot(t.get("is_all_to_operate"), java.lang.Boolean.class));
        }
        if (t.has("sub_category")) {
            result.setSubCategory(IntentUtils.readSlot(t.get("sub_category"), java.lang.String.class));
        }
        if (t.has("service_entity")) {
            result.setServiceEntity(IntentUtils.readSlot(t.get("service_entity"), java.lang.String.class));
        }
        if (t.has("description")) {
            result.setDescription(IntentUtils.readSlot(t.get("description"), java.lang.String.class));
        }
        if (t.has("timing")) {
            result.setTiming(IntentUtils.readSlot(t.get("timing"), Miai.Datetime.class));
        }
        return result;
    }

    public static JsonNode write(Switch t) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
        // Slot keys go onto the entity-type node, in a fixed order; ObjectNode.put overwrites any
        // same-named key already there.
        ObjectNode result = (ObjectNode)IntentUtils.writeEntityType(t.entity_type);
        if (t.device.isPresent()) {
            result.put("device", IntentUtils.writeSlot(t.device.get()));
        }
        if (t.room.isPresent()) {
            result.put("room", IntentUtils.writeSlot(t.room.get()));
        }
        if (t.is_all_to_operate.isPresent()) {
            result.put("is_all_to_operate", IntentUtils.writeSlot(t.is_all_to_operate.get()));
        }
        if (t.sub_category.isPresent()) {
            result.put("sub_category", IntentUtils.writeSlot(t.sub_category.get()));
        }
        if (t.service_entity.isPresent()) {
            result.put("service_entity", IntentUtils.writeSlot(t.service_entity.get()));
        }
        if (t.description.isPresent()) {
            result.put("description", IntentUtils.writeSlot(t.description.get()));
        }
        if (t.timing.isPresent()) {
            result.put("timing", IntentUtils.writeSlot(t.timing.get()));
        }
        return result;
    }

    /**
     * Returns the stored entity type, the same value as getEntityType, rather than building a new
     * general.
     */
    @Override
    public T __1() {
        return this.entity_type;
    }

    public Optional<Slot<java.lang.String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<java.lang.String>> getDevice() {
        return this.device;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<java.lang.Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public Optional<Slot<java.lang.String>> getRoom() {
        return this.room;
    }

    public Optional<Slot<java.lang.String>> getServiceEntity() {
        return this.service_entity;
    }

    public Optional<Slot<java.lang.String>> getSubCategory() {
        return this.sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * Passing null resets the slot to empty so that write drops it; every setter returns this for
     * chaining.
     */
    public Switch setDescription(Slot<java.lang.String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Switch setDevice(Slot<java.lang.String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * Stores the value as given, null included, because entity_type is not wrapped in Optional.
     */
    @Required
    public Switch setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Switch setIsAllToOperate(Slot<java.lang.Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Switch setRoom(Slot<java.lang.String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Switch setServiceEntity(Slot<java.lang.String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Switch setSubCategory(Slot<java.lang.String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Switch setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }
}
