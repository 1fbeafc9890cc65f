/*
 * Models a shopping-goods intent entity whose JSON form is an entity-type payload plus a required
 * brand slot and an optional name slot. The static read first resolves the entity type through
 * IntentUtils, then fills brand and, only when its key exists, name. The static write goes the
 * other way: it starts from the node produced for the entity type and adds the slots to that same
 * node. Each nested EntityType class pairs a static read and write for its own payload. Most of
 * them have no fields, so they read nothing and write an empty object; review and parameter carry
 * required string slots.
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
 * T is the type of the nested entity-type instance held in entity_type. The static read and write
 * work on the raw type, so values taken out of Optional fields come back as Object and must be
 * cast to Slot before writing.
 */
public class ShoppingGoods<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Unlike name, brand is read and written with no presence check, so every serialised
     * ShoppingGoods carries a brand key.
     */
    @Required
    private Slot<String> brand;

    /**
     * Starts empty so an instance built without a name writes no name key. setName(null) also
     * resets the field to empty rather than storing null.
     */
    private Optional<Slot<String>> name = Optional.empty();

    /**
     * Leaves entity_type and brand null until the setters fill them.
     */
    public ShoppingGoods() {
    }

    /**
     * Used by read. brand stays null here and is set immediately afterwards from the node.
     */
    public ShoppingGoods(T entityType) {
        this.entity_type = entityType;
    }

    public ShoppingGoods(T entityType, Slot<String> brand) {
        this.entity_type = entityType;
        this.brand = brand;
    }

    /**
     * Returns the same field as getEntityType; this override is the form IntentionEntity asks for.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    /**
     * Holds the entity-type instance that write serialises first; the slots are added on top of
     * its node.
     */
    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public ShoppingGoods setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public Slot<String> getBrand() {
        return this.brand;
    }

    @Required
    public ShoppingGoods setBrand(Slot<String> brand) {
        this.brand = brand;
        return this;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public ShoppingGoods setName(Slot<String> name) {
        // ofNullable turns a null argument into an empty Optional, so write later omits the name
        // key instead of failing on a null slot.
        this.name = Optional.ofNullable(name);
        return this;
    }

    public static ShoppingGoods read(JsonNode node, Optional<String> className)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
                    JsonProcessingException {
        // The entity type is resolved first, from the whole node, the literal domain name
        // "ShoppingGoods" and the optional class name. The slots are then read from the same node,
        // so slot keys and entity-type data share one JSON level.
        ShoppingGoods obj = new ShoppingGoods(IntentUtils.readEntityType(node, "ShoppingGoods", className));
        // There is no has check here. If the key is missing, Jackson's get returns null, and what
        // follows depends on readSlot.
        obj.setBrand(IntentUtils.readSlot(node.get("brand"), String.class));
        // name is read only when its key exists, so an absent key leaves the Optional empty.
        if (node.has("name")) {
            obj.setName(IntentUtils.readSlot(node.get("name"), String.class));
        }
        return obj;
    }

    public static JsonNode write(ShoppingGoods obj)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast assumes writeEntityType yields an ObjectNode; any other node type throws
        // ClassCastException here.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        node.put("brand", IntentUtils.writeSlot(obj.brand));
        if (obj.name.isPresent()) {
            // Because obj is raw, obj.name.get() is typed Object and must be cast to Slot to reach
            // writeSlot.
            node.put("name", IntentUtils.writeSlot((Slot) obj.name.get()));
        }
        return node;
    }

    /**
     * A marker entity type with no fields. read ignores its node and write returns a fresh empty
     * object, so a round trip yields {}.
     */
    public static class panicBuying implements EntityType {

        public static panicBuying read(JsonNode obj)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                        IllegalAccessException {
            panicBuying entityType = new panicBuying();
            return entityType;
        }

        public static ObjectNode write(panicBuying entityType)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * A marker entity type like panicBuying: nothing is read, and an empty object is written.
     */
    public static class stock implements EntityType {

        public static stock read(JsonNode obj)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                        IllegalAccessException {
            stock entityType = new stock();
            return entityType;
        }

        public static ObjectNode write(stock entityType)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * An entity type carrying two required string slots, source_name and object_name.
     */
    public static class review implements EntityType {

        @Required
        private Slot<String> source_name;

        @Required
        private Slot<String> object_name;

        /**
         * Leaves both slots null until the setters or read fill them.
         */
        public review() {
        }

        public review(Slot<String> sourceName, Slot<String> objectName) {
            this.source_name = sourceName;
            this.object_name = objectName;
        }

        @Required
        public Slot<String> getSourceName() {
            return this.source_name;
        }

        @Required
        public review setSourceName(Slot<String> sourceName) {
            this.source_name = sourceName;
            return this;
        }

        @Required
        public Slot<String> getObjectName() {
            return this.object_name;
        }

        @Required
        public review setObjectName(Slot<String> objectName) {
            this.object_name = objectName;
            return this;
        }

        public static review read(JsonNode obj)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                        IllegalAccessException {
            review entityType = new review();
            // Both slots are read without a presence check, like brand. A missing key hands null
            // to readSlot.
            entityType.setSourceName(IntentUtils.readSlot(obj.get("source_name"), String.class));
            entityType.setObjectName(IntentUtils.readSlot(obj.get("object_name"), String.class));
            return entityType;
        }

        public static ObjectNode write(review entityType)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // No cast is needed here, unlike ShoppingGoods.write, because review is not generic
            // and its fields keep their Slot type. Both keys are always written.
            node.put("source_name", IntentUtils.writeSlot(entityType.source_name));
            node.put("object_name", IntentUtils.writeSlot(entityType.object_name));
            return node;
        }
    }

    /**
     * A marker entity type with no fields; the payload is {} in both directions.
     */
    public static class price implements EntityType {

        public static price read(JsonNode obj)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                        IllegalAccessException {
            price entityType = new price();
            return entityType;
        }

        public static ObjectNode write(price entityType)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * An entity type carrying one required string slot, name. It is unrelated to the optional name
     * field of ShoppingGoods.
     */
    public static class parameter implements EntityType {

        @Required
        private Slot<String> name;

        public parameter() {
        }

        public parameter(Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public parameter setName(Slot<String> name) {
            this.name = name;
            return this;
        }

        public static parameter read(JsonNode obj)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                        IllegalAccessException {
            parameter entityType = new parameter();
            // name is read without a presence check, so an absent key hands null to readSlot.
            entityType.setName(IntentUtils.readSlot(obj.get("name"), String.class));
            return entityType;
        }

        public static ObjectNode write(parameter entityType)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Always writes the name key, even when the slot is null.
            node.put("name", IntentUtils.writeSlot(entityType.name));
            return node;
        }
    }

    /**
     * A marker entity type; read ignores the node and write returns an empty object.
     */
    public static class newProd implements EntityType {

        public static newProd read(JsonNode obj)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                        IllegalAccessException {
            newProd entityType = new newProd();
            return entityType;
        }

        public static ObjectNode write(newProd entityType)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * A marker entity type; read ignores the node and write returns an empty object.
     */
    public static class howBuy implements EntityType {

        public static howBuy read(JsonNode obj)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                        IllegalAccessException {
            howBuy entityType = new howBuy();
            return entityType;
        }

        public static ObjectNode write(howBuy entityType)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * A marker entity type; read ignores the node and write returns an empty object.
     */
    public static class evaluation implements EntityType {

        public static evaluation read(JsonNode obj)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                        IllegalAccessException {
            evaluation entityType = new evaluation();
            return entityType;
        }

        public static ObjectNode write(evaluation entityType)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * A marker entity type; read ignores the node and write returns an empty object.
     */
    public static class config implements EntityType {

        public static config read(JsonNode obj)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                        IllegalAccessException {
            config entityType = new config();
            return entityType;
        }

        public static ObjectNode write(config entityType)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
}
