/*
 * Models a shortcut intent entity that carries only an entity-type payload. read resolves the
 * entity type through IntentUtils using the literal "Shortcut" and the optional class name. write
 * returns the entity type's node as is. The two nested entity types, volButton and button, have no
 * fields, so each reads nothing and writes an empty object.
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

public class Shortcut<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Leaves entity_type null until setEntityType runs.
     */
    public Shortcut() {
    }

    public Shortcut(T entityType) {
        this.entity_type = entityType;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Shortcut setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public static Shortcut read(JsonNode node, Optional<String> className)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
                    JsonProcessingException {
        // No slots follow, so the result holds only the resolved entity type.
        Shortcut obj = new Shortcut(IntentUtils.readEntityType(node, "Shortcut", className));
        return obj;
    }

    public static JsonNode write(Shortcut obj)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast assumes writeEntityType returns an ObjectNode. Nothing is added to the node, so
        // the output is exactly the entity type's serialised form.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        return node;
    }

    /**
     * A marker entity type; read ignores its node and write returns an empty object.
     */
    public static class volButton implements EntityType {

        public static volButton read(JsonNode obj)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                        IllegalAccessException {
            volButton entityType = new volButton();
            return entityType;
        }

        public static ObjectNode write(volButton entityType)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * A marker entity type; a round trip yields {}.
     */
    public static class button implements EntityType {

        public static button read(JsonNode obj)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                        IllegalAccessException {
            button entityType = new button();
            return entityType;
        }

        public static ObjectNode write(button entityType)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
}
