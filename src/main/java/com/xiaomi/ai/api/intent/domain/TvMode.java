/*
 * Represents an entity with no slots and no stored entity type. read ignores its JSON and intent
 * name and returns a new TvMode, and write returns an empty object node for any argument.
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

public class TvMode<T extends EntityType> extends IntentionEntity<T, general> {
    public static JsonNode write(TvMode entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        return json;
    }

    public static TvMode read(JsonNode json, Optional<String> intentName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        TvMode entity = new TvMode();
        return entity;
    }

    /**
     * Builds a fresh general on every call and casts it unchecked to T. Because of erasure, a T
     * other than general fails only where the caller uses the result as that type.
     */
    @Override
    public T __1() {
        general entityType = new general();
        return (T) entityType;
    }
}
