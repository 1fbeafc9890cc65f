/*
 * Models a plan intent entity that consists only of an entity type, with no slots. read resolves
 * the type through IntentUtils.readEntityType, passing the name "Plan" and the caller's tag. write
 * returns exactly what IntentUtils.writeEntityType produces for that type, so the JSON form is
 * whatever the entity type writes.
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

public class Plan<T extends EntityType> extends IntentionEntity<T, general> {
    public static Plan read(JsonNode node, Optional<String> entityTag) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Plan obj = new Plan(IntentUtils.readEntityType(node, "Plan", entityTag));
        return obj;
    }

    /**
     * The ObjectNode cast throws ClassCastException if writeEntityType returns another JsonNode
     * kind. A Plan from the no-argument constructor passes a null entity_type here.
     */
    public static JsonNode write(Plan obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        return node;
    }

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public Plan() {
    }

    public Plan(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    private T entity_type;

    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Plan setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
}
