/*
 * Wraps the entity type for the AdServices domain and converts it to and from JSON through
 * IntentUtils, passing the domain name "AdServices" on read. The nested personalized class is an
 * EntityType with no fields, whose read ignores its node and whose write returns an empty object.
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

public class AdServices<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    /**
     * Leaves entity_type null; read builds instances through the other constructor instead.
     */
    public AdServices() {}

    public AdServices(T entity_type) {
        this.entity_type = entity_type;
        
    }

    public static AdServices read(JsonNode entity, Optional<String> variant) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        EntityType entity_type = IntentUtils.readEntityType(entity, "AdServices", variant);
        return new AdServices(entity_type);
    }

    /**
     * Output is whatever IntentUtils.writeEntityType produces for the stored type, cast to
     * ObjectNode; no keys are added here.
     */
    public static JsonNode write(AdServices value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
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
     * Mutates this instance and returns it so calls can be chained.
     */
    @Required
    public AdServices setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public static class personalized implements EntityType {
        
        public static personalized read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new personalized();
        }

        /**
         * Always a new, empty object, since personalized has nothing to write.
         */
        public static ObjectNode write(personalized value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

}
