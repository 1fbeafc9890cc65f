/*
 * Maps an intent with no slots: read ignores the node and prefix and returns a new instance, and
 * write returns an empty object.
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

public class DenyIntent<T extends EntityType>
    extends IntentionEntity<T, general> {

    /**
     * Neither node nor prefix is read, so every input gives an equivalent empty DenyIntent.
     */
    public static DenyIntent read(
        JsonNode node, Optional<String> prefix
    ) throws JsonProcessingException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        DenyIntent entity = new DenyIntent();
        return entity;
    }

    public static JsonNode write(
        DenyIntent entity
    ) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        return objectNode;
    }

    public DenyIntent() {
    }

    @Override
    public T entityType() {
        // Returns a new general on each call, cast unchecked to T; nothing is stored.
        return (T) new general();
    }
}
