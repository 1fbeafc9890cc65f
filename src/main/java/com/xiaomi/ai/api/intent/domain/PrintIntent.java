/*
 * Models a print intent with no parameters. Its JSON form is always an empty object, so reading
 * any node and writing the result back gives an equivalent empty instance and an empty object.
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

public class PrintIntent<T extends EntityType> extends IntentionEntity<T, general> {
    public static PrintIntent read(JsonNode node, Optional<String> namespace) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        PrintIntent result = new PrintIntent();
        return result;
    }

    public static JsonNode write(PrintIntent obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        return result;
    }

    /**
     * A new general is created on each call rather than cached, and the cast to T is unchecked, so
     * T does not affect what is returned.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T entityType() {
        return (T) new general();
    }
}
