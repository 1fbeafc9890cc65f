/*
 * Holds an intent entity with seven optional slots and a required entity-type value of generic
 * type T, and maps it to and from Jackson JSON. read obtains the type object from
 * IntentUtils.readEntityType under the name "Gateway", then fills a field for each slot key found.
 * write takes IntentUtils.writeEntityType's object and appends only the slots that are present. No
 * nested entity types are declared in this class.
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
public class Gateway<T extends EntityType> extends IntentionEntity<T, general> {
    // -------------- fields of entity --------------
    // optional fields for entity
    private Optional<Slot<String>> device = Optional.empty();
    // Like every slot field here, room defaults to empty, so an unset slot is never written out.
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    // required fields for entity
    @Required
    private T entity_type;

    // -------------- constructors --------------
    public Gateway() {
        // empty constructor
    }

    // Used by read. The no-argument form leaves entity_type null until setEntityType is called.
    public Gateway(T entity_type) {
        this.entity_type = entity_type;
    }

    // -------------- read & write json data to entity --------------
    public static Gateway read(JsonNode __data, Optional<String> entityName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // "Gateway" is passed with entityName so that readEntityType can pick the type value
        // before any slot is read.
        Gateway entity__ = new Gateway<>(IntentUtils.readEntityType(__data, "Gateway", entityName));

        // Keys are tested with JsonNode.has, so an explicit JSON null still reaches readSlot; keys
        // not listed here are ignored.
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

    public static JsonNode write(Gateway __entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The ObjectNode cast fails with ClassCastException if writeEntityType returns another
        // node kind. Slots are added after it, so a clashing key is overwritten.
        ObjectNode __data = (ObjectNode) IntentUtils.writeEntityType(__entity.entity_type);

        if (__entity.device.isPresent()) {
            // The raw Gateway parameter erases the field's generic type, hence the (Slot) cast on
            // get().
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

        // Example: with only room and is_all_to_operate set, the result is the entity-type object
        // plus those two keys.
        return __data;
    }

    // -------------- getter methods --------------

    public Optional<Slot<String>> getDevice() {
        // Hands back the stored Optional, empty when the slot was never set.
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
    public Gateway setDevice(Slot<String> device) {
        // Stores the argument via Optional.ofNullable and returns this for chaining, as read does
        // across all seven slots.
        this.device = Optional.ofNullable(device);
        return this;
    }

    public Gateway setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Gateway setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Gateway setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Gateway setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Gateway setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Gateway setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    @Required
    public Gateway setEntityType(T entity_type) {
        // Changes the type value with no check against the existing slots.
        this.entity_type = entity_type;
        return this;
    }

    @Override
    public T entityType() {
        // Gives the same value as getEntityType, serving the IntentionEntity contract.
        return entity_type;
    }
}
