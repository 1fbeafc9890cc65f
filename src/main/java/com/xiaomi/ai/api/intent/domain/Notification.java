/*
 * Models an intent whose payload is one entity-type object in entity_type, read and written
 * through IntentUtils.readEntityType and writeEntityType. The nested folder class is the variant
 * defined here. It has no fields, so its read ignores the node and its write returns an empty JSON
 * object.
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

public class Notification<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Sole payload field; it is null after the no-argument constructor until setEntityType or the
     * one-argument constructor sets it.
     */
    @Required private T entity_type;

    public Notification() {}

    public Notification(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Notification read(JsonNode node, Optional<String> parserKey) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The key is the literal "Notification", independent of the class name, and parserKey is
        // forwarded unchanged.
        return new Notification(IntentUtils.readEntityType(node, "Notification", parserKey));
    }

    public static JsonNode write(Notification n) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The writeEntityType result is cast to ObjectNode, so a non-object result would throw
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
    public Notification setEntityType(T domain) {
        // The argument named domain replaces entity_type, and this is returned for chaining.
        this.entity_type = domain;
        return this;
    }

    public static class folder implements EntityType {

        public folder() {

        }

        public static folder read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            folder i = new folder();
            return i;
        }

        public static ObjectNode write(folder i) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

}
