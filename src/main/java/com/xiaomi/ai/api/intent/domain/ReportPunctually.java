/*
 * Intent with no slots and a fixed general entity type. read ignores both the node and the type
 * hint and returns a new instance, and write always returns a new empty object node, so the intent
 * is carried by its class alone.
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

public class ReportPunctually<T extends EntityType> extends IntentionEntity<T, general> {

    public ReportPunctually() {
    }

    /**
     * Returns a new general on every call; the cast to T is unchecked.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }

    public static ReportPunctually read(final JsonNode node, final Optional<String> type) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        final ReportPunctually o = new ReportPunctually();
        return o;
    }

    public static JsonNode write(final ReportPunctually value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        final ObjectNode o = IntentUtils.objectMapper.createObjectNode();
        return o;
    }
}
