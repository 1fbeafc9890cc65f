/*
 * Models an intent with no payload. read ignores both node and parserKey and returns a new empty
 * instance, write ignores its argument and returns an empty JSON object, and entityType builds a
 * new general on every call.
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

public class NormalMode<T extends EntityType> extends IntentionEntity<T, general> {

    public static NormalMode read(JsonNode node, Optional<String> parserKey) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return (NormalMode)new NormalMode();
    }

    public static JsonNode write(NormalMode n) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        return IntentUtils.objectMapper.createObjectNode();    }

    @Override public T entityType() {
        // The cast to T is unchecked, so T is expected to be general or a supertype of it.
        return (T)new general();
    }

}
