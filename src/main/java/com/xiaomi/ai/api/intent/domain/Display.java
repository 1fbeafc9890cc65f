/*
 * Slot-less display entity: read ignores both the node and the intent name and returns a bare
 * instance, and write always produces an empty JSON object.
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

public class Display<T extends EntityType> extends IntentionEntity<T, general> {
    public static Display read(JsonNode node, Optional<String> intentName) throws InvocationTargetException,
            NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new Display();
    }

    public static JsonNode write(Display entity) throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    public T entityType() {
        // Builds a new general on every call and casts it to T unchecked, so any mismatch only
        // surfaces where the caller uses the value as its own T.
        return (T) new general();
    }
}
