/*
 * Represents an entity with no slots: read ignores both the node and lang and returns a new
 * instance, and write always yields an empty JSON object. No entity type is stored, so __1 builds
 * a new general on each call.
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

public class SunShineMode<T extends EntityType> extends IntentionEntity<T, general> {

    public static SunShineMode read(JsonNode t, Optional<java.lang.String> lang) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SunShineMode result = new SunShineMode();
        return result;
    }

    public static JsonNode write(SunShineMode t) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    public T __1() {
        return (T) new general();
    }
}
