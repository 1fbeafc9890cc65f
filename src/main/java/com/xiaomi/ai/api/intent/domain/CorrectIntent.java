/*
 * Handles an intent entity that has no slots. read ignores its JSON and intention name and returns
 * a blank instance. write returns an empty object node from the shared mapper, so whatever the
 * input, the entity writes back as {}.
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
 * IntentionEntity中CorrectIntent类, 用于将CorrectIntent在java类和JsonNode之间转换
 */
public class CorrectIntent<T extends EntityType> extends IntentionEntity<T, general> {

    @Override
    public T entityType() {
        // The class stores no entity_type field, so every call builds a new general and casts it
        // to T without a check.
        return (T)new general();
    }

    public static CorrectIntent read(JsonNode node, Optional<String> intentionName)
        throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        CorrectIntent entity = new CorrectIntent();
        return entity;
    }

    public static JsonNode write(CorrectIntent entity)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }
}
