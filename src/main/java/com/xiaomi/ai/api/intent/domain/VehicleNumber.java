/*
 * Represents an intent entity with no slots. Read ignores both its arguments and returns a fresh
 * instance, and write always returns an empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

// Intent Entity "VehicleNumber"

public class VehicleNumber<T extends EntityType> extends IntentionEntity<T, general> {
    public static VehicleNumber read(JsonNode jsonNode, Optional<String> id) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        VehicleNumber t = new VehicleNumber<general>();
        return t;
    }

    public static JsonNode write(VehicleNumber t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        JsonNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    /**
     * Creates a new general on each call. The cast is unchecked, so for a T other than general, a
     * ClassCastException surfaces where the result is used as T.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T entityType() {
        return (T) new general();
    }
}
