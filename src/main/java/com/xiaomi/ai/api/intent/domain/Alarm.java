/*
 * Represents an alarm intent with no slots and no entity type of its own: read ignores both the
 * node and the intent name and returns a new instance, and write always returns an empty object
 * node.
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

public class Alarm<T extends EntityType> extends IntentionEntity<T, general> {

    public Alarm() {
    }

    public static Alarm read(JsonNode node, Optional<String> inputIntentName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Alarm alarm = new Alarm();
        return alarm;
    }

    public static JsonNode write(Alarm alarm) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Nothing to write, so every Alarm serializes to the same empty object.
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    // No entity types of its own; always reports the general one.
    @Override
    public T entityType() {
        return (T) new general();
    }

}
