/*
 * Models an intent that carries no slots. read ignores its JSON input and returns a new, empty
 * instance, and write always produces an empty JSON object, so a round trip keeps nothing but the
 * type.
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

public class SelectAllIntent<T extends EntityType>
        extends IntentionEntity<T, general> {

    public static SelectAllIntent read(JsonNode jsonNode,
                                       Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SelectAllIntent value = new SelectAllIntent();
        return value;
    }

    public static JsonNode write(SelectAllIntent value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    @Override
    public T entityType() {
        // Each call builds a new general instance, the same type passed as the second type
        // argument to IntentionEntity.
        return (T)new general();
    }
}
