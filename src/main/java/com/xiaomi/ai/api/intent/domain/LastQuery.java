/*
 * Represents an intent that carries no data. read ignores both the JSON and the package name and
 * returns a fresh instance, and write always produces an empty object node.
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

/**
 * Declares no fields, so nothing is carried between read and write.
 */
public class LastQuery<T extends EntityType> extends IntentionEntity<T,general> {


    public LastQuery() {
    }


    /**
     * Creates a new general instance on every call and casts it to T; no entity type is stored.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }


    public static LastQuery read(JsonNode jsonNode, Optional<String> packageName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        LastQuery instance = new LastQuery<>();
        return instance;
    }

    public static JsonNode write(LastQuery instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
        return jsonNode;
    }

}
