/*
 * DualApps is an entity that carries no data: read ignores both the node and the optional and
 * returns a new instance, write always emits an empty object, and entityType builds a new general
 * instance on every call.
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

public class DualApps<T extends EntityType> extends IntentionEntity<T, general> {
    public static DualApps read(JsonNode node, Optional<String> optional) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new DualApps<>();
    }

    public static JsonNode write(DualApps apps) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    public T entityType() {
        // The cast to T is unchecked because of erasure, so a caller that typed T as something
        // other than general gets a ClassCastException only where the value is used as T.
        return (T) new general();
    }
}
