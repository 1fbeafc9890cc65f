/*
 * Models an intent that carries no slots. read ignores both the node and the event and returns a
 * new instance, and write returns an empty JSON object, so every round trip yields an empty
 * object.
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

public class MalfunctionDiagnose<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Makes a new general on each call, cast unchecked to T.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T entityType() {
        return (T)new general();
    }

    public static MalfunctionDiagnose read(JsonNode node, Optional<String> event) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        MalfunctionDiagnose ret = new MalfunctionDiagnose();
        return ret;
    }

    public static JsonNode write(MalfunctionDiagnose obj) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        return ret;
    }
}
