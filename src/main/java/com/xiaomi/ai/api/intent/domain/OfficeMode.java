/*
 * Models an intent with no payload. read ignores node and parserKey and returns a new instance,
 * write ignores its argument and yields an empty JSON object, and entityType makes a new general
 * on each call.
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

public class OfficeMode<T extends EntityType> extends IntentionEntity<T, general> {

    public static OfficeMode read(JsonNode node, Optional<String> parserKey) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return (OfficeMode)new OfficeMode();
    }

    public static JsonNode write(OfficeMode n) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        return IntentUtils.objectMapper.createObjectNode();    }

    @Override public T entityType() {
        // Unchecked cast: T is expected to be general or a supertype of it.
        return (T)new general();
    }

}
