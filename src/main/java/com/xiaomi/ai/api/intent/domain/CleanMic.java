/*
 * Defines an intent entity with no slots. read discards both the JSON node and defaultEntityType
 * and returns a new instance, while write always produces a new empty ObjectNode.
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

public class CleanMic<T extends EntityType> extends IntentionEntity<T, general> {

    public static CleanMic read(JsonNode data, Optional<String> defaultEntityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new CleanMic();
    }

    public static JsonNode write(CleanMic value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        return root;
    }

    @Override
    public T entityType() {
        // The type is fixed rather than stored, so every call builds a fresh general and casts it
        // to T, and two results are never the same object.
        return (T) new general();
    }
}
