/*
 * Wraps the entity type of the AiCall domain and converts it to and from JSON through IntentUtils,
 * naming the domain "AiCall" on read. Two nested EntityType classes, timbre and autoReply, are
 * defined here. Neither has fields, so each read ignores the node it gets and each write returns
 * an empty object.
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

public class AiCall<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    /**
     * entity_type is null after this constructor until setEntityType assigns it.
     */
    public AiCall() {}

    public AiCall(T entity_type) {
        this.entity_type = entity_type;
        
    }

    /**
     * The variant is passed on unchanged to IntentUtils.readEntityType, and the result is stored
     * without a type check because the raw AiCall type is used.
     */
    public static AiCall read(JsonNode entity, Optional<String> variant) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        EntityType entity_type = IntentUtils.readEntityType(entity, "AiCall", variant);
        return new AiCall(entity_type);
    }

    public static JsonNode write(AiCall value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Only the entity type is written; this class adds no keys of its own.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        return result;
    }

    @Override
    public T __1() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }
    /**
     * Returns this so calls can be chained.
     */
    @Required
    public AiCall setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public static class timbre implements EntityType {
        
        public static timbre read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new timbre();
        }

        public static ObjectNode write(timbre value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Same shape as timbre: read ignores the node, write yields {}.
     */
    public static class autoReply implements EntityType {
        
        public static autoReply read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new autoReply();
        }

        public static ObjectNode write(autoReply value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

}
