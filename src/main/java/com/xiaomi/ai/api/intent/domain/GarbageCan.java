/*
 * Holds an intent entity made of seven optional slots plus a required entity-type value of generic
 * type T, and converts it to and from Jackson JSON. read gets the type object from
 * IntentUtils.readEntityType, then copies into the matching field, through the setters, each slot
 * key the JSON has. write starts from the object that IntentUtils.writeEntityType returns and adds
 * a key only for slots that are present. Four nested types carry no data: their read ignores its
 * input and their write yields an empty object. Setters return the instance, so calls can be
 * chained.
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
public class GarbageCan<T extends EntityType> extends IntentionEntity<T, general> {
    // -------------- entity type define --------------
    public static class battery implements EntityType {
        /**
         * Never looks at node; it always returns a fresh instance, because the type has no fields
         * to fill. None of its statements throws the declared checked exceptions.
         */
        public static battery read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            battery __entity = new battery();
            return __entity;
        }

        /**
         * The result is always a new, empty ObjectNode from the shared IntentUtils.objectMapper,
         * since there is nothing to serialize.
         */
        public static ObjectNode write(battery __entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode __data = IntentUtils.objectMapper.createObjectNode();
            return __data;
        }
    }

    // Same field-less shape as battery: read discards its input and write returns an empty object.
    public static class childLock implements EntityType {
        public static childLock read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            childLock __entity = new childLock();
            return __entity;
        }

        public static ObjectNode write(childLock __entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode __data = IntentUtils.objectMapper.createObjectNode();
            return __data;
        }
    }

    // Another field-less type with the same read and write behaviour as battery.
    public static class garbagePackage implements EntityType {
        public static garbagePackage read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            garbagePackage __entity = new garbagePackage();
            return __entity;
        }

        public static ObjectNode write(garbagePackage __entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode __data = IntentUtils.objectMapper.createObjectNode();
            return __data;
        }
    }

    // Field-less as well, so it round-trips to an empty JSON object.
    public static class lid implements EntityType {
        public static lid read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            lid __entity = new lid();
            return __entity;
        }

        public static ObjectNode write(lid __entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode __data = IntentUtils.objectMapper.createObjectNode();
            return __data;
        }
    }

    // -------------- fields of entity --------------
    // optional fields for entity
    private Optional<Slot<String>> device = Optional.empty();
    // Every slot field starts as Optional.empty(). A key missing from the input therefore stays
    // empty after read, and write then leaves that key out, so absence survives a round trip.
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    // Unlike the string and Boolean slots, timing is parsed with Miai.Datetime as its value class.
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    // required fields for entity
    @Required
    private T entity_type;

    // -------------- constructors --------------
    public GarbageCan() {
        // empty constructor
    }

    // The no-argument constructor leaves entity_type null until setEntityType is called. This one
    // sets it directly, which is how read builds its result.
    public GarbageCan(T entity_type) {
        this.entity_type = entity_type;
    }

    // -------------- read & write json data to entity --------------
    public static GarbageCan read(JsonNode __data, Optional<String> entityName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The entity type is resolved first, from the whole data node together with the fixed name
        // "GarbageCan" and the caller's entityName. Only then are the slot keys checked one by
        // one.
        GarbageCan entity__ = new GarbageCan<>(IntentUtils.readEntityType(__data, "GarbageCan", entityName));

        // JsonNode.has is also true when the key holds an explicit JSON null, so in that case
        // readSlot receives a null node rather than being skipped.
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

    public static JsonNode write(GarbageCan __entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires writeEntityType to return an ObjectNode, or a ClassCastException
        // follows. The slot keys are put afterwards, so any same-named key already in that object
        // is replaced.
        ObjectNode __data = (ObjectNode) IntentUtils.writeEntityType(__entity.entity_type);

        if (__entity.device.isPresent()) {
            // __entity is a raw GarbageCan, so get() returns Object and the (Slot) cast is needed
            // before writeSlot.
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

        // Example: an entity read from JSON with only "device" and "timing" keys comes back as the
        // entity-type object plus exactly those two keys.
        return __data;
    }

    // -------------- getter methods --------------

    public Optional<Slot<String>> getDevice() {
        // Returns the held Optional itself, which is empty when the slot was never set or was
        // absent from the parsed JSON.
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
        // Returns the same field as entityType(), the override required by IntentionEntity.
        return entity_type;
    }

    // -------------- setter methods --------------
    public GarbageCan setDevice(Slot<String> device) {
        // The argument is stored through Optional.ofNullable rather than being wrapped as given,
        // and returning this lets read and callers chain setters.
        this.device = Optional.ofNullable(device);
        return this;
    }

    public GarbageCan setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public GarbageCan setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public GarbageCan setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public GarbageCan setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public GarbageCan setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public GarbageCan setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    @Required
    public GarbageCan setEntityType(T entity_type) {
        // Replaces the type value outright. Nothing here checks it against the slots already set.
        this.entity_type = entity_type;
        return this;
    }

    @Override
    public T entityType() {
        return entity_type;
    }
}
