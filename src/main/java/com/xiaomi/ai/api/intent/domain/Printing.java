/*
 * Represents a general-typed intent with no slots. read builds a new instance regardless of the
 * node's contents, write returns a freshly created empty ObjectNode, and entityType hands back a
 * new general.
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

public class Printing<T extends EntityType> extends IntentionEntity<T, general> {
    public static Printing read(JsonNode node, Optional<String> namespace) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Printing result = new Printing();
        return result;
    }

    public static JsonNode write(Printing obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        return result;
    }

    /**
     * The result is always a general instance; the unchecked cast to T only satisfies the generic
     * signature.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T entityType() {
        return (T) new general();
    }
}
