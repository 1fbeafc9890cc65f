/*
 * Slot-free intent with a fixed general entity type; read and write carry no data, so the class
 * itself is the whole message.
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

public class ReturnHome<T extends EntityType> extends IntentionEntity<T, general> {

    public ReturnHome() {
    }

    /**
     * Each call returns a fresh general cast unchecked to T; no entity type is stored.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }

    /**
     * Neither the node nor the type hint is consulted, so any input yields an equivalent empty
     * instance.
     */
    public static ReturnHome read(final JsonNode node, final Optional<String> type) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        final ReturnHome o = new ReturnHome();
        return o;
    }

    public static JsonNode write(final ReturnHome value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        final ObjectNode o = IntentUtils.objectMapper.createObjectNode();
        return o;
    }
}
