/*
 * Maps the slotless CoverScreen entity to and from JSON. read discards both the node and the
 * intention name and returns a fresh, empty entity. write yields an empty object from the shared
 * mapper, so every write produces {} whatever the entity holds.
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

/**
 * IntentionEntity中CoverScreen类, 用于将CoverScreen在java类和JsonNode之间转换
 */
public class CoverScreen<T extends EntityType> extends IntentionEntity<T, general> {

    @Override
    public T entityType() {
        // No entity type is stored, so each call returns a new general instance under an unchecked
        // cast to T.
        return (T)new general();
    }

    public static CoverScreen read(JsonNode node, Optional<String> intentionName)
        throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        CoverScreen entity = new CoverScreen();
        return entity;
    }

    public static JsonNode write(CoverScreen entity)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }
}
