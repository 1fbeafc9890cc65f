/*
 * Handles an intent with no slots: read returns a blank instance, write emits an empty JSON
 * object, and the entity type is always a fresh general.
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

public class LivingPayment<T extends EntityType>
extends IntentionEntity<T, general> {
    /**
     * Both arguments are ignored, so any input yields the same empty instance.
     */
    public static LivingPayment read(JsonNode jsonNode, Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        LivingPayment instance = new LivingPayment();
        return instance;
    }

    public static JsonNode write(LivingPayment instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
        return jsonNode;
    }

    @Override
    public T entityType() {
        // A new general is created on each call and cast unchecked to T; nothing is stored on the
        // instance.
        return (T)new general();
    }
}
