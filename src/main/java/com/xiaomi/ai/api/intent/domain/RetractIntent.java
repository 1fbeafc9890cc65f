/*
 * Intent with no slots whose entity type is always general. read ignores the node and type hint
 * and returns a new instance, and write returns a new empty object node.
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

public class RetractIntent<T extends EntityType> extends IntentionEntity<T, general> {

    public RetractIntent() {
    }

    /**
     * Builds a new general per call instead of storing one; the cast to T is unchecked.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }

    public static RetractIntent read(final JsonNode node, final Optional<String> type) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        final RetractIntent o = new RetractIntent();
        return o;
    }

    /**
     * An empty object is the whole serialized form, so nothing in the JSON distinguishes one
     * instance from another.
     */
    public static JsonNode write(final RetractIntent value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        final ObjectNode o = IntentUtils.objectMapper.createObjectNode();
        return o;
    }
}
