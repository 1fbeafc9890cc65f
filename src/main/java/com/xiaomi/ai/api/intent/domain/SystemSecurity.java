/*
 * Defines an intent with no slots whose entity type is fixed to general. read takes nothing from
 * the JSON root or the entityType argument and returns a new instance. write always returns an
 * empty ObjectNode, so the JSON carries no fields.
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

public class SystemSecurity<T extends EntityType> extends IntentionEntity<T, general> {
    public static SystemSecurity read(JsonNode root, Optional<String> entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SystemSecurity result = new SystemSecurity();
        return result;
    }

    public static JsonNode write(SystemSecurity node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        return result;
    }

    @Override
    public T entityType() {
        // Creates a new general on each call and casts it unchecked to T.
        return (T) new general();
    }

}
