/*
 * Holds an intent with no slots. read ignores both the node and type_name and returns a fresh
 * instance, and write always returns an empty JSON object, so any fields in the input are dropped
 * on a round trip.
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

public class SplitScreen<T extends EntityType> extends IntentionEntity<T, general> {

    public SplitScreen() {
        
    }


    public static SplitScreen read(JsonNode node, Optional<String> type_name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        var intention = new SplitScreen();
        return intention;
    }

    public static JsonNode write(SplitScreen intention) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        var object = IntentUtils.objectMapper.createObjectNode();
        return object;
    }
    
    /**
     * No entity type is stored, so each call builds a new general.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }

}
