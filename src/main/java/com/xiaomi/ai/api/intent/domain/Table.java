/*
 * Wraps a required entity type T and has no slots of its own. read passes the name "Table" and the
 * caller's entityType hint to IntentUtils.readEntityType, which parses T. write returns whatever
 * IntentUtils.writeEntityType produces for that value, cast to ObjectNode.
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

public class Table<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public static Table read(JsonNode root, Optional<String> entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Table result = new Table(IntentUtils.readEntityType(root, "Table", entityType));
        return result;
    }

    public static JsonNode write(Table node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast assumes writeEntityType returns an object node; any other JsonNode kind would
        // throw ClassCastException here.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(node.entity_type);
        return result;
    }

    /**
     * Leaves entity_type null until setEntityType or the one-argument constructor supplies it.
     */
    public Table() {
    }

    public Table(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Table setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

}
