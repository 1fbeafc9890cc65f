/*
 * A dial-style entity with no data of its own: read ignores both the node and the entity name and
 * returns a new instance, write always returns an empty object node, and entityType builds a new
 * general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class DialStyle<T extends EntityType> extends IntentionEntity<T, general> {
    public DialStyle() {
    }

    public static DialStyle read(JsonNode obj, Optional<String> entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        DialStyle<?> d = new DialStyle<>();
        return d;
    }

    public static JsonNode write(DialStyle d) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        return result;
    }

    /**
     * The cast is unchecked, so the value returned is a general whatever T is declared as.
     */
    @Override
    public T entityType() {
        return (T)new general();
    }
}
