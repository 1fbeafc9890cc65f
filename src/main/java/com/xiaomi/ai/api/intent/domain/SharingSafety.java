/*
 * Represents an intent with no slots. read returns a new instance without looking at its JSON
 * input, and write returns an empty object, so only the type survives serialization.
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

public class SharingSafety<T extends EntityType>
        extends IntentionEntity<T, general> {

    public static SharingSafety read(JsonNode jsonNode,
                                     Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SharingSafety value = new SharingSafety();
        return value;
    }

    public static JsonNode write(SharingSafety value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The node comes from the shared IntentUtils.objectMapper, as in the other intent writers,
        // and gets no fields.
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    @Override
    public T entityType() {
        // Each call returns a new general, the type given as IntentionEntity's second type
        // argument.
        return (T)new general();
    }
}
