/*
 * Defines an intent with no slots and a fixed general entity type. read ignores both the JSON root
 * and the entityType argument and returns a new empty instance. write returns an empty ObjectNode,
 * so the JSON form of this intent carries no data in either direction.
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

public class SystemLanguage<T extends EntityType> extends IntentionEntity<T, general> {
    public static SystemLanguage read(JsonNode root, Optional<String> entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SystemLanguage result = new SystemLanguage();
        return result;
    }

    public static JsonNode write(SystemLanguage node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        return result;
    }

    @Override
    public T entityType() {
        // A new general is created on every call and cast unchecked to T, whatever T the caller
        // declared.
        return (T) new general();
    }

}
