/*
 * Defines TourismTicket as a slot-free intent entity whose read ignores both its JSON input and
 * intent type, and whose write always yields an empty JSON object.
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

public class TourismTicket<T extends EntityType> extends IntentionEntity<T, general> {
    public static TourismTicket read(JsonNode jsonNode, Optional<String> intentType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new TourismTicket();
    }

    public static JsonNode write(TourismTicket intentionEntity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        return IntentUtils.objectMapper.createObjectNode();
    }

    /**
     * Returns a new general instance on every call, cast unchecked to T; no entity type is stored
     * on the instance.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }
}
