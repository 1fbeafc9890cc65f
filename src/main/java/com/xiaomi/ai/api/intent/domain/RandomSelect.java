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
public class RandomSelect<T extends EntityType> extends IntentionEntity<T, general> {
    /* Constructors */
    public RandomSelect() {
    }

    /* Read and write functions */
    /**
     * read intention entity RandomSelect
     * @param node: json node
     * @return RandomSelect
     */
    public static RandomSelect read(JsonNode node, Optional<String> name)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The node and name are ignored, so every input reads back as the same empty entity.
        return new RandomSelect();
    }

    /**
     * write intention entity RandomSelect
     * @param entity: RandomSelect object
     * @return: json object node
     */
    public static JsonNode write(RandomSelect entity)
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
