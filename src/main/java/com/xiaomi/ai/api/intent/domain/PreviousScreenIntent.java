/*
 * Stands for a general-typed intent that carries no slots. read returns a fresh instance for any
 * node, write always returns a new empty JSON object, and entityType returns a new general on each
 * call.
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

public class PreviousScreenIntent<T extends EntityType> extends IntentionEntity<T, general> {
    public static PreviousScreenIntent read(JsonNode node, Optional<String> namespace) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        PreviousScreenIntent result = new PreviousScreenIntent();
        return result;
    }

    public static JsonNode write(PreviousScreenIntent obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        return result;
    }

    /**
     * The unchecked cast compiles for any T but is not checked at runtime, so the returned object
     * is a general instance whatever T is.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T entityType() {
        return (T) new general();
    }
}
