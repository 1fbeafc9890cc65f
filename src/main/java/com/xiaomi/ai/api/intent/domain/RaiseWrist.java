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
 * Entity with no properties of its own; its type is always general.
 */
public class RaiseWrist<T extends EntityType> extends IntentionEntity<T, general> {
    /* Constructors */
    public RaiseWrist() {
    }

    /* Read and write functions */
    /**
     * read intention entity RaiseWrist
     * @param node: json node
     * @return RaiseWrist
     */
    public static RaiseWrist read(JsonNode node, Optional<String> name)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The node and name are ignored, so every input reads back as the same empty entity.
        return new RaiseWrist();
    }

    /**
     * write intention entity RaiseWrist
     * @param entity: RaiseWrist object
     * @return: json object node
     */
    public static JsonNode write(RaiseWrist entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Nothing to serialize, so the output is always an empty object.
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        return result;
    }

    /* Getter and Setter */
    @Override
    public T entityType() {
        // Unchecked cast: a fresh general is returned whatever T the caller declared, so T must
        // accept general.
        return (T) new general();
    }

}
