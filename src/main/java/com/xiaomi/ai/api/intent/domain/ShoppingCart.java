/*
 * Models a slot-free intent. read discards its JSON input and returns a new instance, and write
 * returns an empty JSON object, so serializing and parsing again yields another empty instance.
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

public class ShoppingCart<T extends EntityType>
        extends IntentionEntity<T, general> {

    public static ShoppingCart read(JsonNode jsonNode,
                                    Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        ShoppingCart value = new ShoppingCart();
        return value;
    }

    public static JsonNode write(ShoppingCart value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    @Override
    public T entityType() {
        // Returns a new general on every call, matching the second type argument given to
        // IntentionEntity.
        return (T)new general();
    }
}
