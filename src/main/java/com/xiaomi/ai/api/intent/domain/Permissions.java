/*
 * Permissions is an intention entity with no slots of its own: read builds an empty instance
 * without looking at the JSON, write returns a fresh empty object node, and the entity type is a
 * new general built on each call.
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

public class Permissions<T extends EntityType>
        extends IntentionEntity<T, general> {

    /**
     * Neither json nor arg is consulted; every call returns a new instance with nothing set.
     */
    public static Permissions read(JsonNode json, Optional<String> arg)
            throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException, JsonProcessingException {
        Permissions r = new Permissions();
        return r;
    }

    public static JsonNode write(Permissions object)
            throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        return json;
    }

    @Override
    public T entityType() {
        // Returns a new general on each call, cast unchecked to T, since no entity type is stored.
        return (T) new general();
    }

}
