/*
 * EarthquakeWarning is an entity with no data of its own: read ignores both arguments and returns
 * a new instance, write always produces an empty object, and entityType returns a new general
 * instance each time, so two calls never give the same object.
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

public class EarthquakeWarning<T extends EntityType> extends IntentionEntity<T, general> {
    public static EarthquakeWarning read(JsonNode node, Optional<String> optional) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new EarthquakeWarning<>();
    }

    public static JsonNode write(EarthquakeWarning warning) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    public T entityType() {
        // Unchecked cast: because of erasure it cannot fail here, and a mismatch only shows where
        // the result is used as a T other than general.
        return (T) new general();
    }
}
