/*
 * Unlike the slot-based intents, this one keeps its entity type as state. read passes the whole
 * node, the fixed name "Privacy" and the namespace to IntentUtils.readEntityType and stores the
 * result. write serializes that stored value through IntentUtils.writeEntityType, and entityType
 * returns the same stored value. The nested userExperience class is an entity type with no fields
 * whose JSON form is an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Privacy<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * This is null after the no-arg constructor until the entity-type constructor or setEntityType
     * supplies it; write and entityType use whatever value is stored.
     */
    @Required
    private T entity_type;

    public Privacy() {
    }

    public Privacy(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Privacy read(JsonNode node, Optional<String> namespace) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new Privacy(IntentUtils.readEntityType(node, "Privacy", namespace));
    }

    @SuppressWarnings("unchecked")
    public static JsonNode write(Privacy obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast assumes writeEntityType returns an ObjectNode; any other JsonNode subtype would
        // throw ClassCastException here.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        return result;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Privacy setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T entityType() {
        // The stored field is returned as is, unlike the general-typed intents that create a new
        // general on each call.
        return (T) entity_type;
    }

    public static class userExperience implements EntityType {
        /**
         * The node is not consulted because this type has no fields to fill.
         */
        public static userExperience read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new userExperience();
        }

        public static ObjectNode write(userExperience obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }
}
