/*
 * Intention entity with no slots; its entity type is a newly created general object per call,
 * write always returns an empty object node, and read constructs a plain FullScreen without
 * looking at the node or the requested type name.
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

public class FullScreen<T extends EntityType> extends IntentionEntity<T, general> {
    @Override
    public T entityType() {
        return (T) new general();
    }


    /**
     * Nothing from the instance reaches the output, so all FullScreen objects serialize
     * identically as {}.
     */
    public static JsonNode write(FullScreen instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();

        return ret;
    }

    public static FullScreen read(JsonNode node, Optional<String> requiredEntityTypeName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        FullScreen ret = new FullScreen();

        return ret;
    }
}
