/*
 * Holds an intent entity with seven optional slots and a required entity type of generic type T,
 * and converts it to and from Jackson JSON. Two entity types are nested: targetTime carries one
 * optional numeric value slot, and __switch carries nothing. The outer read resolves the type
 * through IntentUtils.readEntityType under the name "GermicidalLamp", then sets a field for each
 * slot key present. The outer write starts from IntentUtils.writeEntityType's object and adds the
 * present slots. Setters return the instance for chaining.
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
 * domain intention entity
 */
@SuppressWarnings ({"unused", "WeakerAccess"})
public class GermicidalLamp<T extends EntityType> extends IntentionEntity<T, general> {
    // -------------- entity type define --------------
    public static class targetTime implements EntityType {
        // optional fields for entity_type
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        // -------------- entity_type read & write json data to domain --------------
        public static targetTime read(JsonNode __data) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Unlike the field-less types, this read inspects its input: value is filled only when
            // the key exists and otherwise stays empty.
            targetTime __entity = new targetTime();

            if (__data.has("value")) {
                // The slot is parsed with Miai.Number as its value class.
                __entity.setValue(IntentUtils.readSlot(__data.get("value"), Miai.Number.class));
            }

            return __entity;
        }

        public static ObjectNode write(targetTime __entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Begins from an empty object, so the output is either {} or an object holding just
            // "value".
            ObjectNode __data = IntentUtils.objectMapper.createObjectNode();

            if (__entity.value.isPresent()) {
                // No cast is needed here because targetTime is not generic and value keeps its
                // declared type Slot<Miai.Number>.
                __data.put("value", IntentUtils.writeSlot(__entity.value.get()));
            }

            return __data;
        }

        // -------------- getter methods for entity type --------------
        public Optional<Slot<Miai.Number>> getValue() {
            // Returns the held Optional, empty when the JSON had no "value" key.
            return value;
        }

        // -------------- setter methods for entity type --------------
        public targetTime setValue(Slot<Miai.Number> value) {
            // Stores the slot through Optional.ofNullable and returns this, matching the outer
            // setters.
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    public static class __switch implements EntityType {
        /**
         * Ignores node and always returns a new instance, since __switch has no fields.
         */
        public static __switch read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            __switch __entity = new __switch();
            return __entity;
        }

        /**
         * Always yields a fresh empty ObjectNode from IntentUtils.objectMapper.
         */
        public static ObjectNode write(__switch __entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode __data = IntentUtils.objectMapper.createObjectNode();
            return __data;
        }
    }

    // -------------- fields of entity --------------
    // optional fields for entity
    private Optional<Slot<String>> device = Optional.empty();
    // Each slot field defaults to empty, so read leaves missing keys unset and write skips them.
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    // The only outer slot parsed as Miai.Datetime; the rest use String or Boolean.
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    // required fields for entity
    @Required
    private T entity_type;

    // -------------- constructors --------------
    public GermicidalLamp() {
        // empty constructor
    }

    // read builds its result here. The no-argument constructor leaves entity_type null until
    // setEntityType.
    public GermicidalLamp(T entity_type) {
        this.entity_type = entity_type;
    }

    // -------------- read & write json data to entity --------------
    public static GermicidalLamp read(JsonNode __data, Optional<String> entityName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The type is resolved from the whole node with the fixed name "GermicidalLamp" plus
        // entityName, before any slot is examined.
        GermicidalLamp entity__ = new GermicidalLamp<>(IntentUtils.readEntityType(__data, "GermicidalLamp", entityName));

        // JsonNode.has is true for an explicit null too, so such a key is still handed to
        // readSlot.
        if (__data.has("device")) {
            entity__.setDevice(IntentUtils.readSlot(__data.get("device"), String.class));
        }

        if (__data.has("room")) {
            entity__.setRoom(IntentUtils.readSlot(__data.get("room"), String.class));
        }

        if (__data.has("is_all_to_operate")) {
            entity__.setIsAllToOperate(IntentUtils.readSlot(__data.get("is_all_to_operate"), Boolean.class));
        }

        if (__data.has("sub_category")) {
            entity__.setSubCategory(IntentUtils.readSlot(__data.get("sub_category"), String.class));
        }

        if (__data.has("service_entity")) {
            entity__.setServiceEntity(IntentUtils.readSlot(__data.get("service_entity"), String.class));
        }

        if (__data.has("description")) {
            entity__.setDescription(IntentUtils.readSlot(__data.get("description"), String.class));
        }

        if (__data.has("timing")) {
            entity__.setTiming(IntentUtils.readSlot(__data.get("timing"), Miai.Datetime.class));
        }

        return entity__;
    }

    public static JsonNode write(GermicidalLamp __entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Requires an ObjectNode back from writeEntityType, or the cast throws ClassCastException.
        // Slot keys written next replace any same-named key in it.
        ObjectNode __data = (ObjectNode) IntentUtils.writeEntityType(__entity.entity_type);

        if (__entity.device.isPresent()) {
            // The parameter is a raw GermicidalLamp, so get() yields Object and the (Slot) cast is
            // required.
            __data.put("device", IntentUtils.writeSlot((Slot) __entity.device.get()));
        }

        if (__entity.room.isPresent()) {
            __data.put("room", IntentUtils.writeSlot((Slot) __entity.room.get()));
        }

        if (__entity.is_all_to_operate.isPresent()) {
            __data.put("is_all_to_operate", IntentUtils.writeSlot((Slot) __entity.is_all_to_operate.get()));
        }

        if (__entity.sub_category.isPresent()) {
            __data.put("sub_category", IntentUtils.writeSlot((Slot) __entity.sub_category.get()));
        }

        if (__entity.service_entity.isPresent()) {
            __data.put("service_entity", IntentUtils.writeSlot((Slot) __entity.service_entity.get()));
        }

        if (__entity.description.isPresent()) {
            __data.put("description", IntentUtils.writeSlot((Slot) __entity.description.get()));
        }

        if (__entity.timing.isPresent()) {
            __data.put("timing", IntentUtils.writeSlot((Slot) __entity.timing.get()));
        }

        // Example: with device and timing set, the result is the entity-type object plus "device"
        // and "timing".
        return __data;
    }

    // -------------- getter methods --------------

    public Optional<Slot<String>> getDevice() {
        // Returns the stored Optional, empty unless the slot was set or parsed.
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

    @Required
    public T getEntityType() {
        return entity_type;
    }

    // -------------- setter methods --------------
    public GermicidalLamp setDevice(Slot<String> device) {
        // Wraps the argument via Optional.ofNullable and returns this so calls chain.
        this.device = Optional.ofNullable(device);
        return this;
    }

    public GermicidalLamp setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public GermicidalLamp setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public GermicidalLamp setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public GermicidalLamp setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public GermicidalLamp setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public GermicidalLamp setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    @Required
    public GermicidalLamp setEntityType(T entity_type) {
        // Replaces the type value, for example with a targetTime or __switch instance, without
        // checking the existing slots.
        this.entity_type = entity_type;
        return this;
    }

    @Override
    public T entityType() {
        // Same field as getEntityType, exposed for IntentionEntity.
        return entity_type;
    }
}
