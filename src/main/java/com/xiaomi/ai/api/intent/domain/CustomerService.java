/*
 * Maps a customer-service intent entity to and from Jackson JSON trees. The static read builds an
 * instance from a node: the entity type comes from IntentUtils.readEntityType under the name
 * "CustomerService", and the optional "entity" string slot is read only when that key exists. The
 * static write reverses this. It starts from the object produced for the entity type and adds
 * "entity" only when the slot is present. The nested classes are the selectable entity types; none
 * carries data, so each reads to a fresh instance and writes to an empty object.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * T is the entity type held in entity_type; the second type argument of IntentionEntity is fixed
 * to general.
 */
public class CustomerService<T extends EntityType> extends IntentionEntity<T, general> {
    // children entities
    private Optional<Slot<String>> entity = Optional.empty();

    // entity type
    @Required
    private T entity_type;

    /**
     * Leaves entity_type unset; callers then supply it through setEntityType.
     */
    public CustomerService() {}

    public CustomerService(T entity_type) {
        this.entity_type = entity_type;
    }

    /*
    * entity types
    */
    public static class virtualItems implements EntityType {
        /**
         * The JSON node is ignored: these types have no fields, so every input yields a new empty
         * instance, and the same holds for each sibling type below.
         */
        public static virtualItems read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            virtualItems entityType = new virtualItems();
            return entityType;
        }
    
        /**
         * Always an empty object, since there is nothing to write; the sibling types behave the
         * same way.
         */
        public static ObjectNode write(virtualItems entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class upKeep implements EntityType {
        public static upKeep read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            upKeep entityType = new upKeep();
            return entityType;
        }
    
        public static ObjectNode write(upKeep entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class specificDevice implements EntityType {
        public static specificDevice read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            specificDevice entityType = new specificDevice();
            return entityType;
        }
    
        public static ObjectNode write(specificDevice entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class comparison implements EntityType {
        public static comparison read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            comparison entityType = new comparison();
            return entityType;
        }
    
        public static ObjectNode write(comparison entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class policy implements EntityType {
        public static policy read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            policy entityType = new policy();
            return entityType;
        }
    
        public static ObjectNode write(policy entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class miui_2 implements EntityType {
        public static miui_2 read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            miui_2 entityType = new miui_2();
            return entityType;
        }
    
        public static ObjectNode write(miui_2 entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class instruction implements EntityType {
        public static instruction read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            instruction entityType = new instruction();
            return entityType;
        }
    
        public static ObjectNode write(instruction entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class faultSolution implements EntityType {
        public static faultSolution read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            faultSolution entityType = new faultSolution();
            return entityType;
        }
    
        public static ObjectNode write(faultSolution entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class chehejiaUsage implements EntityType {
        public static chehejiaUsage read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            chehejiaUsage entityType = new chehejiaUsage();
            return entityType;
        }
    
        public static ObjectNode write(chehejiaUsage entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class wuhanUniversity implements EntityType {
        public static wuhanUniversity read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            wuhanUniversity entityType = new wuhanUniversity();
            return entityType;
        }
    
        public static ObjectNode write(wuhanUniversity entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Unlike the nested types, this reader consumes the node. The type argument is passed through
     * to IntentUtils.readEntityType together with the domain name, and the resulting entity type
     * is fixed through the constructor before any child is read.
     */
    public static CustomerService read(JsonNode node, Optional<String> type) throws  InvocationTargetException, NoSuchMethodException,
            IllegalAccessException, JsonProcessingException {
        CustomerService value = new CustomerService(IntentUtils.readEntityType(node, "CustomerService", type));
        // has() guards the slot, so a missing "entity" key leaves the field at Optional.empty()
        // instead of handing the null from node.get to readSlot.
        if(node.has("entity"))
            value.setEntity(IntentUtils.readSlot(node.get("entity"), String.class));
        return value;
    }

    public static JsonNode write(CustomerService value) throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        // The cast assumes writeEntityType returns an ObjectNode; any other JsonNode kind raises
        // ClassCastException here. Child slots are then added onto that same node, so the entity
        // type's own keys and "entity" share one object.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
        // An unset entity is skipped entirely rather than written as a null member.
        if (value.entity.isPresent())
            node.put("entity", IntentUtils.writeSlot((Slot) value.entity.get()));
        return node;
    }

    /**
     * Get entity_type
     * @return entity_type
     */
    @Override
    public T entityType() {
        // Returns the same field as getEntityType; this is the override that the IntentionEntity
        // base class exposes.
        return this.entity_type;
    }

    /**
     * child entity <entity, String>
     * @return Optional<Slot<java.lang.String>>
     */
    public Optional<Slot<String>> getEntity() {
        return entity;
    }

    /**
     * entity type
     * @return T
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    public CustomerService setEntity(Slot<String> entity) {
        // Returns this so calls chain, e.g. new CustomerService<>(type).setEntity(slot).
        this.entity = Optional.ofNullable(entity);
        return this;
    }
    
    @Required
    public CustomerService setEntityType(T entity_type) {
        // Replaces the entity type in place; write picks up the new value on its next call.
        this.entity_type = entity_type;
        return this;
    }

}
