/*
 * Slot-less do-not-disturb entity: read returns a bare instance whatever the node or intent name
 * holds, and write always yields an empty JSON object.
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

public class DoNotDisturb<T extends EntityType> extends IntentionEntity<T, general> {
    public static DoNotDisturb read(JsonNode node, Optional<String> intentName) throws InvocationTargetException,
            NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new DoNotDisturb();
    }

    public static JsonNode write(DoNotDisturb entity) throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    public T entityType() {
        // No entity_type field exists here, so each call builds a fresh general and casts it to T
        // without a runtime check.
        return (T) new general();
    }
}
