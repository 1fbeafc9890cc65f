/*
 * Represents a car-control task intent that carries no slots. Its entity type is always a new
 * general instance, read builds a fresh AutomaticTask regardless of the node and dialog id, and
 * write returns an empty JSON object.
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
 * Car control tasks.
 */
public class AutomaticTask<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Automobile Entity Type
     */
    @Override
    public T entityType() {
        // The cast to T is unchecked under erasure, so nothing is checked here. Each call returns
        // a separate new general object.
        return (T) new general();
    }

    /**
     * Read entity from intent payload.
     */
    public static AutomaticTask read(JsonNode node, Optional<String> dialogId) throws
        InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {

        AutomaticTask entity = new AutomaticTask<>();
        return entity;
    }

    /**
     * Write entity into Json node.
     */
    public static JsonNode write(AutomaticTask entity) throws
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {

        // The output depends on nothing in entity; every call yields an empty object from the
        // shared mapper.
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();

        return node;
    }

}
