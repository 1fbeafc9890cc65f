package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * Intention entity whose only declared nested type is an empty setting.
 */
public class Recorder<T extends EntityType> extends IntentionEntity<T, general> {
    /* Entity Types */
    public static class setting implements EntityType {
        /**
         * read entity type setting
         * @param node: json node
         * @return the setting object
         */
        public static setting read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // The setting type carries no fields, so any node yields an empty instance.
            return new setting();
        }

        /**
         * write entity type setting
         * @param entity: the setting object
         * @return: json object node
         */
        public static ObjectNode write(setting entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /* Properties */
    @Required
    private T entity_type;

    /* Constructors */
    public Recorder() {
    }

    public Recorder(T entity_type) {
        this.entity_type = entity_type;
    }

    /* Read and write functions */
    /**
     * read intention entity Recorder
     * @param node: json node
     * @return Recorder
     */
    public static Recorder read(JsonNode node, Optional<String> name)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // "Recorder" is the entity name used to resolve which nested type the node holds.
        return new Recorder<>(IntentUtils.readEntityType(node, "Recorder", name));
    }

    /**
     * write intention entity Recorder
     * @param entity: Recorder object
     * @return: json object node
     */
    public static JsonNode write(Recorder entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast assumes writeEntityType returns an object node.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        return result;
    }

    /* Getter and Setter */
    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Recorder setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
}
