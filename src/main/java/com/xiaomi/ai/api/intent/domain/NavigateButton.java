/*
 * Represents a NavigateButton intent entity that carries no data. write and read ignore their
 * inputs and produce an empty JSON object and a fresh instance.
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

public class NavigateButton<T extends EntityType> extends IntentionEntity<T, general> {
    public static JsonNode write(NavigateButton navigateButton) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        return IntentUtils.objectMapper.createObjectNode();
    }

    /**
     * Ignores both arguments, so any JSON input gives the same empty instance.
     */
    public static NavigateButton read(JsonNode jsonNode, Optional<String> optional) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new NavigateButton<>();
    }

    /**
     * Creates a new general object on each call and casts it to T without a check.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }

}
