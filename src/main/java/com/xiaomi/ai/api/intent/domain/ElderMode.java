/*
 * ElderMode is an entity with no fields: read ignores the node and the optional, write always
 * returns an empty object, and entityType reports a new general instance on every call, so the
 * JSON round trip carries no information beyond the type itself.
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

public class ElderMode<T extends EntityType> extends IntentionEntity<T, general> {
    public static ElderMode read(JsonNode node, Optional<String> optional) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new ElderMode<>();
    }

    public static JsonNode write(ElderMode mode) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    public T entityType() {
        // The cast to T is unchecked; a caller expecting a T other than general fails only when it
        // uses the value.
        return (T) new general();
    }
}
