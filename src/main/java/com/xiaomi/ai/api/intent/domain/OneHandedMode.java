/*
 * Maps the one-handed-mode intent between Jackson JSON and an entity that holds only an entity
 * type. read passes the whole node to IntentUtils.readEntityType with the key "OneHandedMode" and
 * the caller's domain. write passes the stored entity type back to IntentUtils.writeEntityType, so
 * both directions depend on that helper. The nested setting variant has no fields: its read
 * ignores the node and its write emits an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;

import java.lang.reflect.InvocationTargetException;

public class OneHandedMode<T extends EntityType> extends IntentionEntity<T, com.xiaomi.ai.api.intent.general> {
    @Required
    private T entity_type;

    public OneHandedMode(){}

    public OneHandedMode(T entityType) {
        this.entity_type = entityType;
    }

    public static OneHandedMode read(JsonNode objectNode, com.xiaomi.common.Optional<java.lang.String> domain) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new OneHandedMode(IntentUtils.readEntityType(objectNode, "OneHandedMode", domain));
    }

    public static JsonNode write(OneHandedMode oneHandedMode) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires writeEntityType to return an ObjectNode; any other JsonNode subtype
        // throws ClassCastException here.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(oneHandedMode.entity_type);
        return objectNode;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public OneHandedMode setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public static class setting implements com.xiaomi.ai.api.intent.EntityType {
        public static setting read(JsonNode objectNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new setting();
        }

        public static ObjectNode write(setting setting) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
