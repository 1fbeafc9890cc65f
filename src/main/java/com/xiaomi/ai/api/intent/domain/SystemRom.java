/*
 * Defines a slot-less intent whose entity type is fixed to general. read discards the JSON root
 * and the entityType hint and returns a new instance, while write produces an empty ObjectNode, so
 * nothing about this intent survives serialization beyond its class.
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

public class SystemRom<T extends EntityType> extends IntentionEntity<T, general> {
    public static SystemRom read(JsonNode root, Optional<String> entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SystemRom result = new SystemRom();
        return result;
    }

    public static JsonNode write(SystemRom node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        return result;
    }

    @Override
    public T entityType() {
        // Every call returns a new general, cast unchecked to T.
        return (T) new general();
    }

}
