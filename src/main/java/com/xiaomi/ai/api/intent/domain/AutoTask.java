/*
 * Represents a car-task intent with no slots. Its entity type is always a new general instance,
 * read builds a fresh AutoTask without consulting the node or dialog id, and write returns an
 * empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * Car tasks.
 */
public class AutoTask<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Automobile Entity Type
     */
    @Override
    public T entityType() {
        // The cast to T is unchecked under erasure. A caller expecting a T other than general
        // fails only where the result is used. Each call makes a new instance.
        return (T) new general();
    }

    /**
     * Read entity from intent payload.
     */
    public static AutoTask read(JsonNode node, Optional<String> dialogId) throws
        InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {

        AutoTask entity = new AutoTask<>();
        return entity;
    }

    /**
     * Write entity into Json node.
     */
    public static JsonNode write(AutoTask entity) throws
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {

        ObjectNode node = IntentUtils.objectMapper.createObjectNode();

        return node;
    }

}
