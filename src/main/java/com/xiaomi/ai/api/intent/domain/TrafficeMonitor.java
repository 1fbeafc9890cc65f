/*
 * Defines an intent entity that carries no data. read ignores both the JSON node and the id and
 * returns a fresh instance, and write ignores its argument and returns a new empty object node.
 * entityType builds a new general instance on every call rather than storing one.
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

public class TrafficeMonitor<T extends EntityType> extends IntentionEntity<T, general> {
    @Override
    public T entityType() {
        return (T) new general();
    }

    public static TrafficeMonitor read(JsonNode node, Optional<String> id) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new TrafficeMonitor<>();
    }

    public static JsonNode write(TrafficeMonitor intentionEntity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }
}
