/*
 * Reads and writes a short-message intent that has no payload. read ignores the node and class
 * name, write emits an empty object, and the entity type is always a fresh general.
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

public class ShortMessage<T extends EntityType> extends IntentionEntity<T, general> {
    public static ShortMessage read(JsonNode node, Optional<String> className)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
                    JsonProcessingException {
        return new ShortMessage();
    }

    public static JsonNode write(ShortMessage obj)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    public T entityType() {
        // The cast to T is unchecked; it holds only where T is general.
        return (T) new general();
    }
}
