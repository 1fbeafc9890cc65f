/*
 * Models a smart-home intent holding nine optional slots, mostly strings, plus a Boolean
 * is_all_to_operate and a Miai.Datetime timing. The static read copies each slot from JSON only
 * when its key is present. Write emits only the slots that are set, and both go through
 * IntentUtils.readSlot and writeSlot. No entity type is stored: entityType() returns a new general
 * on each call, read ignores preresult, and the nested auth type is an empty entity type whose
 * read and write carry nothing.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * T is never stored in a field, so it only affects the cast in entityType().
 */
public class SmartHome<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * All slots start empty, so a newly constructed instance writes as {} until setters or read
     * fill it.
     */
    private Optional<Slot<String>> action = Optional.empty();
    private Optional<Slot<String>> category = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Keys are read in the order device, category, room, is_all_to_operate, sub_category,
     * service_entity, description, action, timing, which differs from the field declaration order.
     * The order has no effect on the result, because each key sets a separate field.
     */
    public static SmartHome read(JsonNode json, Optional<String> preresult) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SmartHome t = new SmartHome();
        // has checks only that the key exists, so an explicit JSON null under a key is still
        // passed to readSlot.
        if (json.has("device")) {
            t.setDevice(IntentUtils.readSlot(json.get("device"), String.class));
        }
        if (json.has("category")) {
            t.setCategory(IntentUtils.readSlot(json.get("category"), String.class));
        }
        if (json.has("room")) {
            t.setRoom(IntentUtils.readSlot(json.get("room"), String.class));
        }
        if (json.has("is_all_to_operate")) {
            t.setIsAllToOperate(IntentUtils.readSlot(json.get("is_all_to_operate"), Boolean.class));
        }
        if (json.has("sub_category")) {
            t.setSubCategory(IntentUtils.readSlot(json.get("sub_category"), String.class));
        }
        if (json.has("service_entity")) {
            t.setServiceEntity(IntentUtils.readSlot(json.get("service_entity"), String.class));
        }
        if (json.has("description")) {
            t.setDescription(IntentUtils.readSlot(json.get("description"), String.class));
        }
        if (json.has("action")) {
            t.setAction(IntentUtils.readSlot(json.get("action"), String.class));
        }
        if (json.has("timing")) {
            t.setTiming(IntentUtils.readSlot(json.get("timing"), Miai.Datetime.class));
        }
        return t;
    }

    /**
     * Present slots are written in the same order read uses, and ObjectNode keeps insertion order.
     * For example, a value with only room and timing set writes an object whose keys are room and
     * then timing.
     */
    public static JsonNode write(SmartHome value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        if (value.device.isPresent()) {
            json.put("device", IntentUtils.writeSlot((Slot) value.device.get()));
        }
        if (value.category.isPresent()) {
            json.put("category", IntentUtils.writeSlot((Slot) value.category.get()));
        }
        if (value.room.isPresent()) {
            json.put("room", IntentUtils.writeSlot((Slot) value.room.get()));
        }
        if (value.is_all_to_operate.isPresent()) {
            json.put("is_all_to_operate", IntentUtils.writeSlot((Slot) value.is_all_to_operate.get()));
        }
        if (value.sub_category.isPresent()) {
            json.put("sub_category", IntentUtils.writeSlot((Slot) value.sub_category.get()));
        }
        if (value.service_entity.isPresent()) {
            json.put("service_entity", IntentUtils.writeSlot((Slot) value.service_entity.get()));
        }
        if (value.description.isPresent()) {
            json.put("description", IntentUtils.writeSlot((Slot) value.description.get()));
        }
        if (value.action.isPresent()) {
            json.put("action", IntentUtils.writeSlot((Slot) value.action.get()));
        }
        if (value.timing.isPresent()) {
            json.put("timing", IntentUtils.writeSlot((Slot) value.timing.get()));
        }
        return json;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    /**
     * Setters return this, typed as the raw SmartHome, for chaining such as new
     * SmartHome().setRoom(r).setAction(a).
     */
    public SmartHome setDevice(Slot<String> device2) {
        this.device = Optional.ofNullable(device2);
        return this;
    }

    public Optional<Slot<String>> getCategory() {
        return this.category;
    }

    public SmartHome setCategory(Slot<String> category2) {
        this.category = Optional.ofNullable(category2);
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public SmartHome setRoom(Slot<String> room2) {
        this.room = Optional.ofNullable(room2);
        return this;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public SmartHome setIsAllToOperate(Slot<Boolean> is_all_to_operate2) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate2);
        return this;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public SmartHome setSubCategory(Slot<String> sub_category2) {
        this.sub_category = Optional.ofNullable(sub_category2);
        return this;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public SmartHome setServiceEntity(Slot<String> service_entity2) {
        this.service_entity = Optional.ofNullable(service_entity2);
        return this;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public SmartHome setDescription(Slot<String> description2) {
        this.description = Optional.ofNullable(description2);
        return this;
    }

    public Optional<Slot<String>> getAction() {
        return this.action;
    }

    public SmartHome setAction(Slot<String> action2) {
        this.action = Optional.ofNullable(action2);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    public SmartHome setTiming(Slot<Miai.Datetime> timing2) {
        this.timing = Optional.ofNullable(timing2);
        return this;
    }

    /**
     * Unchecked cast: the value is only a real T when T is general, and a new instance is created
     * per call.
     */
    @Override // com.xiaomi.ai.api.intent.IntentionEntity
    public T entityType() {
        return (T) new general();
    }

    /**
     * auth carries no data: read ignores its json argument and write always returns a new empty
     * object, so only the type distinguishes it.
     */
    public static class auth implements EntityType {
        public static auth read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new auth();
        }

        public static ObjectNode write(auth value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
