/*
 * Represents an intent entity with no slots and no stored entity type. read ignores both the node
 * and the domain, and write always produces an empty object. __1 builds a new general value on
 * each call instead of returning stored state.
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

public class CopyIntent<T extends EntityType> extends IntentionEntity<T, general> {
    public CopyIntent() {
    }
    
    public static CopyIntent read(JsonNode node, Optional<String> domain) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        CopyIntent entity = new CopyIntent();
        return entity;
    }
    
    public static JsonNode write(CopyIntent entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }
    
    /**
     * Unchecked cast: because of erasure, no type check happens here, and each call returns a
     * distinct general instance under whatever T the caller chose.
     */
    @Override
    public T __1() {
        return (T) new general();
    }
    
}
