/*
 * Represents a status-bar intent that carries no data. read ignores both its JSON and useBy
 * arguments and returns a new empty instance, and write returns a new empty JSON object.
 * entityType builds a fresh general instance on each call through an unchecked cast to T.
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

public class StatusBar<T extends EntityType> extends IntentionEntity<T, general> {
    @Override
    public T entityType() {
        return (T) new general();
    }

    public static StatusBar read(JsonNode json, Optional<String> useBy) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        StatusBar intent = new StatusBar();

        return intent;
    }

    public static JsonNode write(StatusBar intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();

        return node;
    }
}
