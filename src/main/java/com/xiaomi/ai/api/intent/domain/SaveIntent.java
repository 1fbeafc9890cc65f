/*
 * An intent entity with no fields: read returns a new instance without looking at the tree or
 * nodeName, and write returns a newly created empty ObjectNode from IntentUtils.objectMapper.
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

public class SaveIntent<T extends EntityType> extends IntentionEntity<T, general> {

    public SaveIntent() {
    }

    @Override
    public T entityType() {
        // Returns a new general on each call, cast to T, since no entity type is stored.
        return (T) new general();
    }

    public static SaveIntent read(JsonNode tree, Optional<String> nodeName)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SaveIntent result = new SaveIntent<>();
        return result;
    }

    public static JsonNode write(SaveIntent entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // An empty object is the whole serialized form, which matches read needing no keys.
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        return result;
    }
}
