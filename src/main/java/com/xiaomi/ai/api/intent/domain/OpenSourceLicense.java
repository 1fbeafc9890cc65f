/*
 * An intent with no slots and no stored entity type. read ignores both the node and
 * secondary_intent and returns a new instance, and write ignores the instance and returns a new
 * empty ObjectNode, so its JSON form is always {}. entityType() creates a new general object on
 * each call instead of reading a field.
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

/**
 * <h1>OpenSourceLicense</h1>
 * 开源协议<br>
 */
public class OpenSourceLicense<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * There is no field to return, so each call builds a fresh general object and casts it to T
     * unchecked.
     */
    @Override
    public T entityType() {
        return (T)(new general());
    }

    public static OpenSourceLicense read(JsonNode node, Optional<java.lang.String> secondary_intent) throws  java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        OpenSourceLicense t = new OpenSourceLicense();
        return t;
    }

    public static com.fasterxml.jackson.databind.JsonNode write(OpenSourceLicense t) throws  java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        com.fasterxml.jackson.databind.node.ObjectNode node = (com.fasterxml.jackson.databind.node.ObjectNode)IntentUtils.objectMapper.createObjectNode();
        return node;
    }

}
