/*
 * Models an intent whose payload is one entity-type object in entity_type, read and written
 * through IntentUtils.readEntityType and writeEntityType. The nested setting class is the variant
 * defined here. It has no fields, so its read ignores the node and its write always returns an
 * empty JSON object.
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

public class NotificationLight<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Sole payload field; it stays null after the no-argument constructor until setEntityType or
     * the one-argument constructor fills it.
     */
    @Required private T entity_type;

    public NotificationLight() {}

    public NotificationLight(T entity_type) {
        this.entity_type = entity_type;
    }

    public static NotificationLight read(JsonNode node, Optional<String> parserKey) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The key passed is the literal "NotificationLight", which does not follow the class name.
        // parserKey goes through unchanged.
        return new NotificationLight(IntentUtils.readEntityType(node, "NotificationLight", parserKey));
    }

    public static JsonNode write(NotificationLight n) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast to ObjectNode means a non-object result from writeEntityType would throw
        // ClassCastException.
        return (ObjectNode) IntentUtils.writeEntityType(n.entity_type);
    }

    @Override public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public NotificationLight setEntityType(T domain) {
        // Replaces entity_type with the argument named domain and returns this so calls can be
        // chained.
        this.entity_type = domain;
        return this;
    }

    public static class setting implements EntityType {

        public setting() {

        }

        public static setting read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            setting i = new setting();
            return i;
        }

        public static ObjectNode write(setting i) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

}
