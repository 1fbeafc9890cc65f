/*
 * Represents an intent with no slots at all: read ignores both the node and the domain and returns
 * a fresh instance, and write always yields an empty JSON object, so any input writes back out as
 * {}.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

public class OneYuanFlow<T extends EntityType> extends IntentionEntity<T, com.xiaomi.ai.api.intent.general> {
    public static OneYuanFlow read(JsonNode objectNode, com.xiaomi.common.Optional<java.lang.String> domain) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new OneYuanFlow();
    }

    public static JsonNode write(OneYuanFlow oneYuanFlow) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        return objectNode;
    }

    @Override
    public T entityType() {
        // Each call builds a new general instance; the cast to T is unchecked, so a mismatch only
        // fails where a caller uses the value as another type.
        return (T) new general();
    }
}
