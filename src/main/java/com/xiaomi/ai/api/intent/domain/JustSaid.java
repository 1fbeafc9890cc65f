/*
 * Represents a JustSaid intent with no entity type field and no slots. read ignores both the node
 * and customEntityType and returns a new instance, and write returns an empty object node.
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

public class JustSaid<T extends EntityType> extends IntentionEntity<T, general> {
    public static JustSaid read(JsonNode node, Optional<String> customEntityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        JustSaid obj = new JustSaid(
        );
        return obj;
    }

    public static JsonNode write(JustSaid intention) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    @Override
    public T entityType() {
        // A new general is created on each call and cast unchecked to T. If T is some other type,
        // the ClassCastException appears where the caller uses the result.
        return (T)new general();
    }
}
