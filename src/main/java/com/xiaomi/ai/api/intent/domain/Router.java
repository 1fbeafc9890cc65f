/*
 * Models an intent entity made of a generic entity type plus seven optional slots: five of String,
 * one of Boolean and one of Miai.Datetime. read resolves the entity type through
 * IntentUtils.readEntityType under the label "Router", then fills each slot only when its
 * snake_case key is in the tree. write starts from the entity-type node and adds each present slot
 * under the same key. Because read and write use identical key strings, a missing key stays
 * missing after a round trip, and renaming the key on one side alone breaks that symmetry.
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

public class Router<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Set by the constructor or by setEntityType; read always supplies it, while the no-argument
     * constructor leaves it null until setEntityType is called.
     */
    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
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
     * Every setter returns this so calls can be chained, as read does one key at a time.
     */
    public Router setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Router setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public Router setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Router setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Router setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Router setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Router setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Router setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    public Router() {
    }

    public Router(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * All seven slots start as Optional.empty(), and these initialisers run before either
     * constructor body, so a new Router has no slots set.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    @Override
    public T entityType() {
        return entity_type;
    }

    public static Router read(JsonNode tree, Optional<String> nodeName)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // For example, a tree holding only room and timing yields a Router with getRoom and
        // getTiming present and the other five slots empty.
        Router result = new Router<>(IntentUtils.readEntityType(tree, "Router", nodeName));
        if (tree.has("device")) {
            result.setDevice(IntentUtils.readSlot(tree.get("device"), String.class));
        }
        if (tree.has("room")) {
            result.setRoom(IntentUtils.readSlot(tree.get("room"), String.class));
        }
        // The Boolean slot is decoded through the same readSlot call as the strings, only with
        // Boolean.class as the value type.
        if (tree.has("is_all_to_operate")) {
            result.setIsAllToOperate(IntentUtils.readSlot(tree.get("is_all_to_operate"), Boolean.class));
        }
        if (tree.has("sub_category")) {
            result.setSubCategory(IntentUtils.readSlot(tree.get("sub_category"), String.class));
        }
        if (tree.has("service_entity")) {
            result.setServiceEntity(IntentUtils.readSlot(tree.get("service_entity"), String.class));
        }
        if (tree.has("description")) {
            result.setDescription(IntentUtils.readSlot(tree.get("description"), String.class));
        }
        if (tree.has("timing")) {
            // Miai.Datetime.class tells readSlot how to decode the timing slot's value.
            result.setTiming(IntentUtils.readSlot(tree.get("timing"), Miai.Datetime.class));
        }
        return result;
    }

    public static JsonNode write(Router entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The entity-type node is expected to be an ObjectNode so that slot keys can be added
        // beside its fields.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
            // The raw Slot cast drops the generic value type to match writeSlot's parameter, so
            // every slot is serialized the same way whatever its value type.
            result.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            result.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            result.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            result.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            result.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            result.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            result.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        // Slot keys follow the entity-type fields in the fixed order of these checks, not the
        // order they had in the input tree.
        return result;
    }
}
