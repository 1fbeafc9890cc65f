/*
 * Represents a cut intent with no slots and no entity type of its own: read ignores its input and
 * returns a new instance, write emits an empty JSON object, and entityType reports a fresh
 * general.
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

public class CutIntent<T extends EntityType> extends IntentionEntity<T, general> {


    public static CutIntent read(JsonNode node, Optional<String> type) throws  InvocationTargetException, NoSuchMethodException,
            IllegalAccessException, JsonProcessingException {
        CutIntent value = new CutIntent();
        return value;
    }

    public static JsonNode write(CutIntent value) throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    /**
     * Get entity_type
     * @return entity_type
     */
    @Override
    public T entityType() {
        // A new general is created on each call; the cast to T is unchecked, so it only holds when
        // T is general or a supertype of it.
        return (T) new general();
    }

}
