/*
 * Wraps an intent entity whose only data is its generic entity type, with no slots of its own.
 * read hands all parsing to IntentUtils.readEntityType under the label "RolePlay". write returns
 * the node produced by IntentUtils.writeEntityType, so the JSON form holds just the entity-type
 * fields.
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

public class RolePlay<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public RolePlay setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public RolePlay() {
    }

    public RolePlay(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    public static RolePlay read(JsonNode tree, Optional<String> nodeName)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The nodeName argument is passed through unchanged, and no other keys of the tree are
        // read.
        RolePlay result = new RolePlay<>(IntentUtils.readEntityType(tree, "RolePlay", nodeName));
        return result;
    }

    public static JsonNode write(RolePlay entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast expects writeEntityType to yield an object node; any other node kind would
        // throw ClassCastException here.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        return result;
    }
}
