/*
 * Models a fitness-report intent entity with no data of its own: read returns an empty instance,
 * write emits an empty JSON object, and entityType returns a new general.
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

public class FitnessReport<T extends EntityType> extends IntentionEntity<T, general> {
    public FitnessReport() { }


    /**
     * Both arguments are ignored, so any node yields the same empty object.
     */
    public static FitnessReport read(JsonNode node, Optional<String> intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        FitnessReport object = new FitnessReport();
        return object;
    }

    /**
     * Always returns a new, empty ObjectNode, so a read-then-write round trip gives {} whatever
     * the input held.
     */
    public static JsonNode write(FitnessReport obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();
        return entityNode;
    }

    /**
     * Each call makes a new general and casts it unchecked to T, as Fitness.entityType does.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }

}
