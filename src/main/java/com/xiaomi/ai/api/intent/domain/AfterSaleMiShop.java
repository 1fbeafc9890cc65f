/*
 * Combines a required entity type with an optional Miai.City slot for the AfterSaleMiShop domain.
 * read first resolves the entity type from the node through IntentUtils, then adds the city if a
 * city key exists. write reverses this by writing the entity type and putting city into that same
 * object. The nested nearby class is a field-less EntityType that serialises to an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class AfterSaleMiShop<T extends EntityType> extends IntentionEntity<T, general> {

    
    /**
     * Initialised at declaration, so both constructors start with an empty city rather than null.
     */
    private Optional<Slot<Miai.City>> city = Optional.empty();

    @Required
    private T entity_type;

    public AfterSaleMiShop() {
        
    }

    public AfterSaleMiShop(T entity_type) {
        this.entity_type = entity_type;
        
    }

    public static AfterSaleMiShop read(JsonNode entity, Optional<String> variant) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        EntityType entity_type = IntentUtils.readEntityType(entity, "AfterSaleMiShop", variant);
        // The city is read from the same node that supplied the entity type, not from a nested
        // object.
        AfterSaleMiShop result = new AfterSaleMiShop(entity_type);
        if(entity.has("city")) {
            result.setCity(IntentUtils.readSlot(entity.get("city"), Miai.City.class));}
        return result;
    }

    public static JsonNode write(AfterSaleMiShop value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        // put replaces any city key that writeEntityType may already have placed in the node, so
        // the slot value wins.
        if(value.city.isPresent()){ result.put("city", IntentUtils.writeSlot(value.city.get()));}
        return result;
    }

    @Override
    public T __1() {
        return entity_type;
    }

    
    public Optional<Slot<Miai.City>> getCity() {
        return this.city;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }
    /**
     * A null argument becomes an empty city via ofNullable; returns this for chaining.
     */
    public AfterSaleMiShop setCity(Slot<Miai.City> value) {
        this.city = Optional.ofNullable(value);
        return this;
    }
    @Required
    public AfterSaleMiShop setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public static class nearby implements EntityType {
        
        public static nearby read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new nearby();
        }

        /**
         * Returns {} regardless of input, since nearby has no fields.
         */
        public static ObjectNode write(nearby value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

}
