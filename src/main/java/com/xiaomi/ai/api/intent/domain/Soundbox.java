/*
 * Holds a Soundbox intent: a required entity type plus seven optional slots. Five of them (device,
 * room, sub_category, service_entity, description) are String slots, is_all_to_operate is a
 * Boolean slot and timing is a Miai.Datetime slot. read gets the entity type from
 * IntentUtils.readEntityType under the name "Soundbox" and type_name, then sets each slot whose
 * key exists in the node. write starts from the JSON that IntentUtils.writeEntityType produces and
 * adds the key of each present slot. JSON keys are snake_case while accessors are camelCase, so
 * each key string in read must match the one in write for a round trip.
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

public class Soundbox<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * entity_type stays null here, yet write passes it to IntentUtils.writeEntityType. Set it
     * through the other constructor or setEntityType first.
     */
    public Soundbox() {
    }

    public Soundbox(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Soundbox read(JsonNode node, Optional<String> type_name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // A key missing from the node leaves the matching field empty rather than failing. Only
        // keys present in the node cause a readSlot call.
        var intention = new Soundbox(IntentUtils.readEntityType(node, "Soundbox", type_name));
        if (node.has("device")) {
            intention.setDevice(IntentUtils.<String>readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            intention.setRoom(IntentUtils.<String>readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            intention.setIsAllToOperate(IntentUtils.<Boolean>readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            intention.setSubCategory(IntentUtils.<String>readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            intention.setServiceEntity(IntentUtils.<String>readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            intention.setDescription(IntentUtils.<String>readSlot(node.get("description"), String.class));
        }
        // timing is the only slot parsed into a Miai type rather than String or Boolean.
        if (node.has("timing")) {
            intention.setTiming(IntentUtils.<Miai.Datetime>readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return intention;
    }

    public static JsonNode write(Soundbox intention) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Requires writeEntityType to return an ObjectNode. Slot keys are appended to it in field
        // order from device through timing, and ObjectNode preserves that order.
        var object = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        if (intention.device.isPresent()) {
            object.put("device", IntentUtils.writeSlot(((Slot<String>) intention.device.get())));
        }
        if (intention.room.isPresent()) {
            object.put("room", IntentUtils.writeSlot(((Slot<String>) intention.room.get())));
        }
        // The key is emitted whenever the slot is present, whatever the slot holds. An unset
        // is_all_to_operate and one never parsed both produce no key.
        if (intention.is_all_to_operate.isPresent()) {
            object.put("is_all_to_operate", IntentUtils.writeSlot(((Slot<Boolean>) intention.is_all_to_operate.get())));
        }
        if (intention.sub_category.isPresent()) {
            object.put("sub_category", IntentUtils.writeSlot(((Slot<String>) intention.sub_category.get())));
        }
        if (intention.service_entity.isPresent()) {
            object.put("service_entity", IntentUtils.writeSlot(((Slot<String>) intention.service_entity.get())));
        }
        if (intention.description.isPresent()) {
            object.put("description", IntentUtils.writeSlot(((Slot<String>) intention.description.get())));
        }
        if (intention.timing.isPresent()) {
            object.put("timing", IntentUtils.writeSlot(((Slot<Miai.Datetime>) intention.timing.get())));
        }
        return object;
    }
    /**
     * Nothing in this class checks it for null.
     */
    @Required
    private T entity_type;
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Returns the same field as getEntityType.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }
    /**
     * Setters wrap their argument with Optional.ofNullable and return this for chaining. Accessors
     * are listed alphabetically, not in JSON key order.
     */
    public Soundbox setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }
    public Soundbox setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }
    @Required
    public Soundbox setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }
    public Soundbox setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }
    public Soundbox setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }
    public Soundbox setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }
    public Soundbox setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }
    public Soundbox setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

}
