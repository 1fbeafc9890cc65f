/*
 * An intent whose only member is a required entity type, with no slots. read passes the node, the
 * intent name and secondary_intent to IntentUtils.readEntityType and wraps the result. write
 * returns the entity type's node cast to ObjectNode and adds no keys. The nested heating class is
 * a stateless entity type whose own write produces an empty object.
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

public class OuterViewMirror<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public OuterViewMirror() {
    }

    public OuterViewMirror(T entity_type) {
        this.entity_type = entity_type;
    }

    public static OuterViewMirror read(JsonNode node, Optional<java.lang.String> secondary_intent) throws  java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        OuterViewMirror t = new OuterViewMirror(IntentUtils.readEntityType(node,"OuterViewMirror",secondary_intent));
        return t;
    }

    /**
     * Adds nothing to the node, so the output is exactly what writeEntityType produces for the
     * entity type. The cast throws ClassCastException if that node is not an ObjectNode.
     */
    public static com.fasterxml.jackson.databind.JsonNode write(OuterViewMirror t) throws  java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        com.fasterxml.jackson.databind.node.ObjectNode node = (com.fasterxml.jackson.databind.node.ObjectNode)IntentUtils.writeEntityType(t.entity_type);
        return node;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Returns the same field as getEntityType.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }
    @Required
    public OuterViewMirror setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * read ignores its node and write ignores its argument; write returns a new empty ObjectNode
     * on every call.
     */
    public static class heating implements EntityType {

        public static heating read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new heating();
        }

        public static ObjectNode write(heating t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


}
