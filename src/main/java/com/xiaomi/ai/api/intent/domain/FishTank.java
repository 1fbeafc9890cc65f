/*
 * Models a fish-tank intent entity that moves between a Jackson JsonNode tree and Java objects.
 * The static read builds the entity type first, through IntentUtils.readEntityType, and then fills
 * each optional slot whose key is present in the node. The static write goes the other way: it
 * starts from the node made by IntentUtils.writeEntityType and adds a key for each slot that holds
 * a value. The nested static classes are the entity types that can fill the type parameter T. Two
 * of them, pumpFlux and petFoodOut, carry a numeric slot and serialize it the same way the outer
 * class handles its slots.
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
 * The generic T is the entity type chosen at read time, and entity_type holds that value. Every
 * other field is an optional slot, and each one maps to a JSON key that has the same snake_case
 * name.
 */
public class FishTank<T extends EntityType> extends IntentionEntity<T, general> {
    public FishTank() { }

    public FishTank(T entityType) {
        // The fields below are only assigned after this constructor body runs, so they keep their
        // Optional.empty() defaults here and only entity_type is set.
        entity_type = entityType;
    }

    @Required private T entity_type;
    /**
     * Each slot starts as Optional.empty() rather than null, so write can call isPresent() on it
     * without a null check. The setters keep it that way by wrapping arguments with
     * Optional.ofNullable.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();


    /**
     * The intent argument is passed only to readEntityType; the slot reads ignore it. A key that
     * is missing leaves its field empty, so a node like {"room": ...} yields an object whose only
     * filled slot is room.
     */
    public static FishTank read(JsonNode node, Optional<String> intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The literal "FishTank" and the intent are handed to readEntityType, which returns the T
        // stored through the one-argument constructor.
        FishTank object = new FishTank<>(IntentUtils.readEntityType(node, "FishTank", intent));
        // A has() check guards each slot so that an absent key is never passed to readSlot. The
        // same pattern repeats for every slot below.
        if (node.has("device")) {
            object.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            object.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            object.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            object.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            object.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            object.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            object.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return object;
    }

    /**
     * The output is the entity-type node with slot keys added to it. If every Optional is empty,
     * the result is exactly what writeEntityType produced.
     */
    public static JsonNode write(FishTank obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast assumes writeEntityType returns an ObjectNode, because put is needed below to
        // add the slot fields.
        ObjectNode entityNode = (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);
        // Only present slots are written, so an object built with the no-argument constructor and
        // no setters adds no slot keys. ObjectNode.put replaces any earlier value stored under the
        // same key.
        if (obj.device.isPresent()) {
            entityNode.put("device", IntentUtils.writeSlot((Slot) obj.device.get()));
        }
        if (obj.room.isPresent()) {
            entityNode.put("room", IntentUtils.writeSlot((Slot) obj.room.get()));
        }
        if (obj.is_all_to_operate.isPresent()) {
            entityNode.put("is_all_to_operate", IntentUtils.writeSlot((Slot) obj.is_all_to_operate.get()));
        }
        if (obj.sub_category.isPresent()) {
            entityNode.put("sub_category", IntentUtils.writeSlot((Slot) obj.sub_category.get()));
        }
        if (obj.service_entity.isPresent()) {
            entityNode.put("service_entity", IntentUtils.writeSlot((Slot) obj.service_entity.get()));
        }
        if (obj.description.isPresent()) {
            entityNode.put("description", IntentUtils.writeSlot((Slot) obj.description.get()));
        }
        if (obj.timing.isPresent()) {
            entityNode.put("timing", IntentUtils.writeSlot((Slot) obj.timing.get()));
        }
        return entityNode;
    }

    /**
     * Returns the same stored type value as getEntityType. It is null for an instance made with
     * the no-argument constructor until setEntityType is called.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    /**
     * A field-less entity type: read ignores its node and write always emits an empty JSON object,
     * so a round trip keeps only which class was chosen.
     */
    public static class waterPumpStatus implements EntityType {
        /**
         * The node argument is never read, so any node, even an empty one, produces a fresh
         * instance.
         */
        public static waterPumpStatus read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            waterPumpStatus waterPumpStatus = new waterPumpStatus();
            return waterPumpStatus;
        }

        public static ObjectNode write(waterPumpStatus obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class waterPump implements EntityType {
        public static waterPump read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            waterPump waterPump = new waterPump();
            return waterPump;
        }

        public static ObjectNode write(waterPump obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class temperature implements EntityType {
        public static temperature read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            temperature temperature = new temperature();
            return temperature;
        }

        public static ObjectNode write(temperature obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class __switch implements EntityType {
        public static __switch read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            __switch __switch = new __switch();
            return __switch;
        }

        public static ObjectNode write(__switch obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * This entity type carries a single optional numeric value slot, stored under the JSON key
     * "value".
     */
    public static class pumpFlux implements EntityType {
        public static pumpFlux read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            pumpFlux pumpFlux = new pumpFlux();
            // Without the key, value stays Optional.empty(), and write then emits an empty object
            // for this type.
            if (node.has("value")) {
                pumpFlux.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return pumpFlux;
        }

        /**
         * Writes the "value" key only when the slot is present, mirroring the has() check in read
         * so that a round trip keeps absence.
         */
        public static ObjectNode write(pumpFlux obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();
            if (obj.value.isPresent()) {
                entityNode.put("value", IntentUtils.writeSlot(obj.value.get()));
            }
            return entityNode;
        }

        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public pumpFlux setValue(Slot<Miai.Number> value) {
            // Wrapping with ofNullable means that passing null clears the slot instead of storing
            // null, and returning this allows chained calls.
            this.value = Optional.ofNullable(value);
            return this;
        }

    }

    /**
     * Same shape as pumpFlux, but its one numeric slot uses the JSON key "feeding_measure".
     */
    public static class petFoodOut implements EntityType {
        public static petFoodOut read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            petFoodOut petFoodOut = new petFoodOut();
            if (node.has("feeding_measure")) {
                petFoodOut.setFeedingMeasure(IntentUtils.readSlot(node.get("feeding_measure"), Miai.Number.class));
            }
            return petFoodOut;
        }

        /**
         * Emits "feeding_measure" only when set; otherwise it returns an empty object, like the
         * field-less entity types.
         */
        public static ObjectNode write(petFoodOut obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();
            if (obj.feeding_measure.isPresent()) {
                entityNode.put("feeding_measure", IntentUtils.writeSlot(obj.feeding_measure.get()));
            }
            return entityNode;
        }

        private Optional<Slot<Miai.Number>> feeding_measure = Optional.empty();

        public Optional<Slot<Miai.Number>> getFeedingMeasure() {
            return feeding_measure;
        }

        public petFoodOut setFeedingMeasure(Slot<Miai.Number> feeding_measure) {
            this.feeding_measure = Optional.ofNullable(feeding_measure);
            return this;
        }

    }

    /**
     * Field-less entity type: read and write carry no data, as in waterPumpStatus.
     */
    public static class noDisturb implements EntityType {
        public static noDisturb read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            noDisturb noDisturb = new noDisturb();
            return noDisturb;
        }

        public static ObjectNode write(noDisturb obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class indicatorLight implements EntityType {
        public static indicatorLight read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            indicatorLight indicatorLight = new indicatorLight();
            return indicatorLight;
        }

        public static ObjectNode write(indicatorLight obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class childLock implements EntityType {
        public static childLock read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            childLock childLock = new childLock();
            return childLock;
        }

        public static ObjectNode write(childLock obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class automaticFeeding implements EntityType {
        public static automaticFeeding read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            automaticFeeding automaticFeeding = new automaticFeeding();
            return automaticFeeding;
        }

        public static ObjectNode write(automaticFeeding obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class alarm implements EntityType {
        public static alarm read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            alarm alarm = new alarm();
            return alarm;
        }

        public static ObjectNode write(alarm obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }



    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * Unlike the slot setters, this stores the value directly without Optional wrapping, so null
     * is kept as null.
     */
    @Required
    public FishTank setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * All slot setters below follow the same rule: a null argument becomes Optional.empty(), which
     * makes write skip that key.
     */
    public FishTank setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    public FishTank setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public FishTank setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public FishTank setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public FishTank setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public FishTank setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    /**
     * A timing slot holds a Miai.Datetime, read in read through IntentUtils.readSlot with that
     * class.
     */
    public FishTank setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

}
