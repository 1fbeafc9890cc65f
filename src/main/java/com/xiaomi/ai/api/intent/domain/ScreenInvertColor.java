/*
 * Stands for an intent entity with no state. Its read and write pair maps any input tree to a new
 * empty instance and any instance to an empty JSON object built by IntentUtils.objectMapper.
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

public class ScreenInvertColor<T extends EntityType> extends IntentionEntity<T, general> {

    public ScreenInvertColor() {
    }

    @Override
    public T entityType() {
        // The entity type is always general, built fresh and cast to T on each call.
        return (T) new general();
    }

    public static ScreenInvertColor read(JsonNode tree, Optional<String> nodeName)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // Any keys in the tree are ignored.
        ScreenInvertColor result = new ScreenInvertColor<>();
        return result;
    }

    public static JsonNode write(ScreenInvertColor entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        return result;
    }
}
