/*
 * Reads and writes a payload-free shut-up intent. read ignores the node and class name, write
 * returns an empty object, and entityType builds a new general on every call.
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

public class ShutUpIntent<T extends EntityType> extends IntentionEntity<T, general> {
    public static ShutUpIntent read(JsonNode node, Optional<String> className)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
                    JsonProcessingException {
        return new ShutUpIntent();
    }

    public static JsonNode write(ShutUpIntent obj)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    public T entityType() {
        // The unchecked cast to T holds only where T is general. A different T fails with
        // ClassCastException where the result is used.
        return (T) new general();
    }
}
