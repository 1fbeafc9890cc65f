/*
 * Models a cleaning intent entity that pairs a required entity type with an optional boolean
 * is_deep slot. read builds an instance from the entity type IntentUtils extracts under the name
 * "Cleaner" and copies is_deep only when the key exists. write starts from the JSON IntentUtils
 * produces for the entity type and adds is_deep only when it is set. The nested weChat, qq and
 * memory classes are entity types with no fields, and their JSON is an empty object.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Cleaner<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * required
     * use {@link #setEntityType(T)} to set value
     */
    @Required
    private T entity_type;

    /**
     * Starts empty so that an absent slot is Optional.empty rather than null, and write checks
     * this to leave the key out.
     */
    private Optional<Slot<Boolean>> is_deep = Optional.empty();

    public Cleaner() {
    }

    public Cleaner(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Cleaner read(JsonNode data, Optional<String> defaultEntityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The entity type is resolved first, so the instance is never created without one, and
        // defaultEntityType is handed to IntentUtils together with the entity name.
        Cleaner<?> value = new Cleaner(IntentUtils.readEntityType(data, "Cleaner", defaultEntityType));
        if (data.has("is_deep")) value.setIsDeep(IntentUtils.readSlot(data.get("is_deep"), Boolean.class));
        return value;
    }

    public static JsonNode write(Cleaner value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The result of writeEntityType is cast to ObjectNode so that is_deep can be added to the
        // same node, beside the entity type's own fields.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        if (value.is_deep.isPresent())
            root.put("is_deep", IntentUtils.writeSlot((Slot) value.is_deep.get()));
        return root;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Boolean>> getIsDeep() {
        return is_deep;
    }

    @Required
    public Cleaner setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Cleaner setIsDeep(Slot<Boolean> is_deep) {
        // ofNullable turns a null argument into an empty Optional, so setIsDeep(null) clears the
        // slot and write then leaves out is_deep.
        this.is_deep = Optional.ofNullable(is_deep);
        return this;
    }

    /**
     * Carries no fields: read ignores data and write returns a new empty object, the same as qq
     * and memory below.
     */
    public static class weChat implements EntityType {
        public static weChat read(JsonNode data) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            weChat value = new weChat();
            return value;
        }

        public static ObjectNode write(weChat value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class qq implements EntityType {
        public static qq read(JsonNode data) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            qq value = new qq();
            return value;
        }

        public static ObjectNode write(qq value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class memory implements EntityType {
        public static memory read(JsonNode data) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            memory value = new memory();
            return value;
        }

        public static ObjectNode write(memory value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

}
