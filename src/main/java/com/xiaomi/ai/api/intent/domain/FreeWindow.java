/*
 * Intention entity with no slots whose entity type is a fresh general object on every call; its
 * JSON form is always an empty object, and read builds a new instance without inspecting the node
 * or the required type name.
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

public class FreeWindow<T extends EntityType> extends IntentionEntity<T, general> {
    @Override
    public T entityType() {
        return (T) new general();
    }


    /**
     * The instance is not consulted; the result is a new empty object node from the shared
     * IntentUtils.objectMapper.
     */
    public static JsonNode write(FreeWindow instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();

        return ret;
    }

    public static FreeWindow read(JsonNode node, Optional<String> requiredEntityTypeName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        FreeWindow ret = new FreeWindow();

        return ret;
    }
}
