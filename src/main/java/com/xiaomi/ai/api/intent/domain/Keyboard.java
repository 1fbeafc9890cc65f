/*
 * Holds a Keyboard intent that has an entity type and no slots. read resolves the entity type
 * under the name "Keyboard" and returns the new instance. write returns the node produced by
 * writeEntityType with nothing added.
 */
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

public class Keyboard<T extends EntityType> extends IntentionEntity<T, general> {
    public static Keyboard read(JsonNode node, Optional<String> customEntityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Keyboard obj = new Keyboard(
                IntentUtils.readEntityType(node, "Keyboard", customEntityType)
        );
        return obj;
    }

    public static JsonNode write(Keyboard intention) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast throws ClassCastException if writeEntityType returns a node that is not an
        // ObjectNode.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        return node;
    }

    /**
     * This is null after the no-arg constructor until setEntityType is called, and write passes it
     * to writeEntityType as is.
     */
    @Required
    private T entity_type;

    public Keyboard() {
    }

    /**
     * read passes its resolved entity type through this constructor.
     */
    public Keyboard(T entityType) {
        entity_type = entityType;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Keyboard setEntityType(T entityType) {
        entity_type = entityType;
        return this;
    }

    /**
     * virtual carries no fields: read ignores the node, and write returns an empty object node.
     */
    public static class virtual implements EntityType {
        public static virtual read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            virtual object = new virtual(
            );
            return object;
        }

        public static ObjectNode write(virtual entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
}
