/*
 * Maps an intent that has no slots: read returns a fresh instance whatever the node holds, and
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

public class DefaultIntent<T extends EntityType>
    extends IntentionEntity<T, general> {

    /**
     * Both node and prefix are ignored, so any input, even an empty node, yields the same empty
     * intent.
     */
    public static DefaultIntent read(
        JsonNode node, Optional<String> prefix
    ) throws JsonProcessingException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        DefaultIntent entity = new DefaultIntent();
        return entity;
    }

    public static JsonNode write(
        DefaultIntent entity
    ) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        return objectNode;
    }

    public DefaultIntent() {
    }

    @Override
    public T entityType() {
        // A new general object is made on each call and cast unchecked to T, so two calls never
        // return the same instance.
        return (T) new general();
    }
}
