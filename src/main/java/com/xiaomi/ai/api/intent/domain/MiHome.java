/*
 * Converts a home intent between a JSON tree and a typed object that holds an entity type plus an
 * optional city slot. read resolves the entity type under the name "MiHome" through IntentUtils,
 * then sets city only when the tree has that key. write starts from the tree IntentUtils builds
 * for the entity type and adds city only when present. Of the two nested entity types, nearby
 * carries nothing, while specified carries a required location slot that it reads and writes
 * itself.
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

public class MiHome<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * An entity type with no data. Its read ignores the tree, and its write yields an empty
     * object.
     */
    public static class nearby implements EntityType {

        public static nearby read(JsonNode tree) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException { 
            return new nearby();
        }
        public static ObjectNode write(nearby entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
          
        }
    }

    public static class specified implements EntityType {

        public static specified read(JsonNode tree) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException { 
            // location is read without a has() check, so for a missing key readSlot receives null
            // from JsonNode.get.
            specified entityType = new specified();
            
            entityType.setLocation(IntentUtils.readSlot(tree.get("location"), Miai.Location.class));
            
            return entityType;
        }
        public static ObjectNode write(specified entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
            
            // location is always written, including when the field is null, for example after the
            // no-argument constructor.
            tree.put("location", IntentUtils.writeSlot(entityType.location));
            
            return tree;
        }
        
        @Required
        private Slot<Miai.Location> location;
                  
        public specified() {
        }
              
        public specified(Slot<Miai.Location> location ) {
            this.location = location;
        }
              
        /**
         * Returns the stored slot, which is null until a constructor or setLocation assigns it.
         */
        @Required
        public Slot<Miai.Location> getLocation() {
            return this.location;
        }
              
        @Required
        public specified setLocation(Slot<Miai.Location> location) {
            this.location = location;
            return this;
        }
    }

    /**
     * Returns a raw MiHome. The entity type is resolved first because the constructor needs it;
     * city is then the only further key read.
     */
    public static MiHome read(JsonNode tree, Optional<String> defaultIntentName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException { 
        EntityType entityType = IntentUtils.readEntityType(tree, "MiHome", defaultIntentName);
        
        MiHome entity = new MiHome<>(entityType);
        if (tree.has("city")) {
            entity.setCity(IntentUtils.readSlot(tree.get("city"), Miai.City.class));
        }
        return entity;
    }

    public static JsonNode write(MiHome entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException { 
        // The cast assumes writeEntityType returns an ObjectNode. city, when present, is appended
        // after the entity-type keys.
        ObjectNode tree = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        
        if (entity.city.isPresent()) {
            // The (Slot) cast is needed because the raw MiHome makes get() return Object.
            tree.put("city", IntentUtils.writeSlot((Slot)entity.city.get()));
        }
        return tree;
    }

    /**
     * Defaults to empty so that write's isPresent check is safe on a fresh instance; setCity wraps
     * its argument with ofNullable, so null clears it.
     */
    private Optional<Slot<Miai.City>> city = Optional.empty();

    /**
     * Stays null after the no-argument constructor until setEntityType is called.
     */
    @Required
    private T entity_type;
    

    public MiHome() {
    }
    public MiHome(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    public T entityType(){
        return this.entity_type;
    }
    

    public Optional<Slot<Miai.City>> getCity() {
        return this.city;
    }
    
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public MiHome setCity(Slot<Miai.City> slot) {
        this.city = Optional.ofNullable(slot);
        return this;
    }
    
    @Required
    public MiHome setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
}
