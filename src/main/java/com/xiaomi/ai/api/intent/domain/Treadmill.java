/*
 * Converts a treadmill intent entity to and from Jackson JSON trees. The static read builds the
 * entity around whatever IntentUtils.readEntityType returns for the name "Treadmill". It then
 * copies each of seven optional slot keys found in the same node. write starts from the entity
 * type's own JSON object and adds back only the slots that are present, so a key missing on input
 * stays missing on output. The nested classes implement EntityType, so each can serve as T, and
 * each has its own static read/write pair; only speedLevel carries data.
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
 * T is the type held in entity_type and returned by __1 and getEntityType; the second
 * IntentionEntity type argument is fixed to general.
 */
public class Treadmill<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Has no fields: read ignores its JSON and write returns an empty object, so an instance
     * always serializes as {}.
     */
    public static class __switch implements EntityType {

        public static __switch read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            __switch entity = new __switch();
            return entity;
        }

        public static ObjectNode write(__switch entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            return json;
        }

    }

    /**
     * Holds one optional numeric slot under the JSON key "value"; read looks at no other key.
     */
    public static class speedLevel implements EntityType {
        /**
         * Starts empty, so write emits {} for an instance whose setter was never called.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static speedLevel read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            speedLevel entity = new speedLevel();
            // The has check keeps the field empty when the key is absent, instead of passing
            // Jackson's null result from get to readSlot.
            if (json.has("value")) {
                entity.setValue(IntentUtils.readSlot(json.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(speedLevel entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            // Mirrors read: the key is written only when the slot is present, so an absent value
            // stays absent.
            if (entity.value.isPresent()) {
                json.put("value", IntentUtils.writeSlot(entity.value.get()));
            }
            return json;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        /**
         * Returns this so calls can be chained, like the outer class's setters.
         */
        public speedLevel setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

    }

    /**
     * Another field-less type: read discards its input and write yields an empty object.
     */
    public static class workingTime implements EntityType {

        public static workingTime read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            workingTime entity = new workingTime();
            return entity;
        }

        public static ObjectNode write(workingTime entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            return json;
        }

    }

    public static class currentDistance implements EntityType {

        public static currentDistance read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            currentDistance entity = new currentDistance();
            return entity;
        }

        public static ObjectNode write(currentDistance entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            return json;
        }

    }

    /**
     * Field-less as well, with the same empty read and write.
     */
    public static class currentStepCount implements EntityType {

        public static currentStepCount read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            currentStepCount entity = new currentStepCount();
            return entity;
        }

        public static ObjectNode write(currentStepCount entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            return json;
        }

    }

    /**
     * Field-less too; an instance always writes as {}.
     */
    public static class currentCalorieConsumption implements EntityType {

        public static currentCalorieConsumption read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            currentCalorieConsumption entity = new currentCalorieConsumption();
            return entity;
        }

        public static ObjectNode write(currentCalorieConsumption entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            return json;
        }

    }

    /**
     * Each slot starts empty. read fills only the keys present in the JSON, and write emits only
     * the present slots. JSON keys use the field names exactly as spelled, in snake_case, while
     * the accessors use camelCase.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Unlike the slots, not wrapped in Optional. The no-argument constructor leaves it null until
     * setEntityType is called, and write passes it straight to IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;

    public Treadmill() {
    }

    public Treadmill(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Passes the whole node, not a sub-key, to readEntityType together with the name "Treadmill"
     * and the intent name. The slot keys are then read from that same top-level node. The result
     * is a raw Treadmill, so its T is unchecked.
     */
    public static Treadmill read(JsonNode json, Optional<String> intentName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Treadmill entity = new Treadmill(IntentUtils.readEntityType(json, "Treadmill", intentName));
        // Each key is optional and gated by has. For example, "is_all_to_operate" feeds
        // setIsAllToOperate and "timing" is decoded as Miai.Datetime.
        if (json.has("device")) {
            entity.setDevice(IntentUtils.readSlot(json.get("device"), String.class));
        }
        if (json.has("room")) {
            entity.setRoom(IntentUtils.readSlot(json.get("room"), String.class));
        }
        if (json.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.readSlot(json.get("is_all_to_operate"), Boolean.class));
        }
        if (json.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(json.get("sub_category"), String.class));
        }
        if (json.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(json.get("service_entity"), String.class));
        }
        if (json.has("description")) {
            entity.setDescription(IntentUtils.readSlot(json.get("description"), String.class));
        }
        if (json.has("timing")) {
            entity.setTiming(IntentUtils.readSlot(json.get("timing"), Miai.Datetime.class));
        }
        return entity;
    }

    /**
     * The slots go into the very object writeEntityType returns, so the output is one flat object
     * holding both the entity type's keys and the slot keys. The cast requires writeEntityType to
     * return an ObjectNode; any other node type throws ClassCastException.
     */
    public static JsonNode write(Treadmill entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // Each present slot is written under the same key read looks up.
        if (entity.device.isPresent()) {
            json.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            json.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            json.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            json.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            json.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            json.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            json.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return json;
    }

    /**
     * Overrides IntentionEntity's accessor and returns the same field as getEntityType.
     */
    @Override
    public T __1() {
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

    /**
     * Setters return this for chaining; read calls them one at a time and ignores the returned
     * value.
     */
    public Treadmill setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Treadmill setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }


    /**
     * Besides the one-argument constructor, the only place entity_type is assigned.
     */
    @Required
    public Treadmill setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Treadmill setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Treadmill setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Treadmill setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Treadmill setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    /**
     * Takes a Miai.Datetime slot, the type read decodes for the "timing" key.
     */
    public Treadmill setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }
}
