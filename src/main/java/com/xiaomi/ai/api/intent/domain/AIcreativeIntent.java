/*
 * Wraps a single entity-type value for the AIcreativeIntent domain and converts it to and from
 * JSON through IntentUtils. read hands the whole node, the literal domain name and the variant to
 * IntentUtils.readEntityType and stores the result. write delegates back to
 * IntentUtils.writeEntityType, so the JSON shape is decided there and not in this class.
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

public class AIcreativeIntent<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    /**
     * Leaves entity_type null until setEntityType is called; read builds instances through the
     * other constructor instead.
     */
    public AIcreativeIntent() {}

    public AIcreativeIntent(T entity_type) {
        this.entity_type = entity_type;
        
    }

    public static AIcreativeIntent read(JsonNode entity, Optional<String> variant) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        EntityType entity_type = IntentUtils.readEntityType(entity, "AIcreativeIntent", variant);
        return new AIcreativeIntent(entity_type);
    }

    public static JsonNode write(AIcreativeIntent value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        return result;
    }

    /**
     * Returns the same stored value as getEntityType.
     */
    @Override
    public T __1() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }
    /**
     * Assigns the field in place and returns this so calls can be chained.
     */
    @Required
    public AIcreativeIntent setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

}
