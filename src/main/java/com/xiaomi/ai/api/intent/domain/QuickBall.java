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
 * Intention entity whose payload is a single entity type chosen at read time; "setting" is the
 * only nested type declared here.
 */
public class QuickBall<T extends EntityType> extends IntentionEntity<T, general> {
    /* Entity Types */
    public static class setting implements EntityType {
        /**
         * read entity type setting
         * @param node: json node
         * @return the setting object
         */
        public static setting read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // The setting type carries no fields, so the node contents are ignored and any node
            // yields an empty instance.
            return new setting();
        }

        /**
         * write entity type setting
         * @param entity: the setting object
         * @return: json object node
         */
        public static ObjectNode write(setting entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Always an empty object, the mirror of read, so a round trip keeps nothing beyond the
            // type itself.
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /* Properties */
    @Required
    private T entity_type;

    /* Constructors */
    public QuickBall() {
    }

    public QuickBall(T entity_type) {
        this.entity_type = entity_type;
    }

    /* Read and write functions */
    /**
     * read intention entity QuickBall
     * @param node: json node
     * @return QuickBall
     */
    public static QuickBall read(JsonNode node, Optional<String> name)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The entity name "QuickBall" and the optional name are passed on so IntentUtils can
        // resolve which nested type to build.
        return new QuickBall<>(IntentUtils.readEntityType(node, "QuickBall", name));
    }

    /**
     * write intention entity QuickBall
     * @param entity: QuickBall object
     * @return: json object node
     */
    public static JsonNode write(QuickBall entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast assumes writeEntityType returns an object node; a null entity_type is passed
        // through unchecked.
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
    public QuickBall setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
}
