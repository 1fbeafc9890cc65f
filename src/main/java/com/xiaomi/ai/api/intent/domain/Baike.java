/*
 * Models an encyclopedia intent with no slots: read ignores the node and key and returns a new
 * instance, write returns an empty object from the shared IntentUtils.objectMapper, and entityType
 * makes a new general value on each call, cast to T without a runtime check.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Baike<T extends EntityType> extends IntentionEntity<T, general> {
    public static Baike read(final JsonNode root, final Optional<String> key) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new Baike();
    }

    public static JsonNode write(final Baike baike) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    public T entityType() {
        return (T) new general();
    }
}
