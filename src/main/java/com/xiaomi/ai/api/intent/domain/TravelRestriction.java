/*
 * Models a travel-restriction intent entity and converts it to and from a Jackson JsonNode. It
 * holds an entity type and three required slots: location, datetime and plate number. read
 * resolves the entity type under the name TravelRestriction before reading the three slots, and
 * write starts from the entity-type node and adds the three slot keys. Since every slot is
 * required, neither direction checks whether a key or field is present. Of the nested EntityType
 * variants, all but restrictNumber have no fields; restrictNumber reads and writes one integer
 * slot under the key name.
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

/**
 * T is the entity type for an instance; entityType() and getEntityType() both return the same
 * field.
 */
public class TravelRestriction<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    @Required
    private Slot<Miai.Location> location;
    @Required
    private Slot<Miai.Datetime> datetime;
    @Required
    private Slot<String> plate_number;

    /**
     * Leaves every field null; read and the chained setters fill them.
     */
    public TravelRestriction() {
    }

    public TravelRestriction(T entityType) {
        this.entity_type = entityType;
    }

    public TravelRestriction(T entityType, Slot<Miai.Location> location, Slot<Miai.Datetime> datetime,
                             Slot<String> plateNumber) {
        this.entity_type = entityType;
        this.location = location;
        this.datetime = datetime;
        this.plate_number = plateNumber;
    }

    /**
     * The entity type is resolved first because the constructor takes it. All three slots are then
     * read unconditionally with fact.get, which returns null for a missing key, and that value is
     * handed to IntentUtils.readSlot as is.
     */
    public static TravelRestriction read(JsonNode fact, Optional<String> customEntitiesPackage)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
            JsonProcessingException {
        TravelRestriction<EntityType> entity = new TravelRestriction<>(IntentUtils.readEntityType(fact,
                "TravelRestriction", customEntitiesPackage));
        entity.setLocation(IntentUtils.readSlot(fact.get("location"), Miai.Location.class));
        entity.setDatetime(IntentUtils.readSlot(fact.get("datetime"), Miai.Datetime.class));
        entity.setPlateNumber(IntentUtils.readSlot(fact.get("plate_number"), String.class));
        return entity;
    }

    /**
     * Casts the entity-type node to ObjectNode and adds the slots in place, so a
     * ClassCastException follows if another node kind comes back. writeSlot is called for all
     * three fields, even ones that were never set, and put replaces any same-named key already in
     * the node.
     */
    public static JsonNode write(TravelRestriction entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // No cast is needed because these fields are plain Slot types, which the raw entity
        // exposes as raw Slot.
        root.put("location", IntentUtils.writeSlot(entity.location));
        root.put("datetime", IntentUtils.writeSlot(entity.datetime));
        root.put("plate_number", IntentUtils.writeSlot(entity.plate_number));
        return root;
    }

    /// IntentionEntity 接口
    @Override
    public T entityType() {
        // Returns the same field as getEntityType.
        return this.entity_type;
    }

    /// 访问全部Slots/Entities的接口
    @Required
    public Slot<Miai.Datetime> getDatetime() {
        return this.datetime;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<Miai.Location> getLocation() {
        return this.location;
    }

    @Required
    public Slot<String> getPlateNumber() {
        return this.plate_number;
    }

    /// 设置全部Slots/Entities的接口
    @Required
    public TravelRestriction setDatetime(Slot<Miai.Datetime> datetime) {
        // Stores the argument directly, so null is kept as null; returns this so calls chain as
        // read uses them.
        this.datetime = datetime;
        return this;
    }

    @Required
    public TravelRestriction setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    @Required
    public TravelRestriction setLocation(Slot<Miai.Location> location) {
        this.location = location;
        return this;
    }

    @Required
    public TravelRestriction setPlateNumber(Slot<String> plateNumber) {
        this.plate_number = plateNumber;
        return this;
    }

    /// 内嵌的EntityType类
    public static class writeNumber implements EntityType {
        /**
         * Ignores fact and returns a new instance; there are no fields to read.
         */
        public static writeNumber read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new writeNumber();
        }

        public static ObjectNode write(writeNumber val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // val is never read, so the result is always an empty object node.
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class whyNot implements EntityType {
        public static whyNot read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new whyNot();
        }

        public static ObjectNode write(whyNot val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class whichCity implements EntityType {
        public static whichCity read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new whichCity();
        }

        public static ObjectNode write(whichCity val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class whenRestrict implements EntityType {
        public static whenRestrict read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new whenRestrict();
        }

        public static ObjectNode write(whenRestrict val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class restrictNumber implements EntityType {
        /**
         * Read from and written under the JSON key name as a Slot of Integer.
         */
        @Required
        private Slot<Integer> name;  // 尾号

        public restrictNumber() {
        }

        public restrictNumber(Slot<Integer> name) {
            this.name = name;
        }

        /**
         * Unlike the field-less variants, read dereferences fact to get the name key, so a null
         * fact throws NullPointerException here.
         */
        public static restrictNumber read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            restrictNumber entity = new restrictNumber();
            entity.setName(IntentUtils.readSlot(fact.get("name"), Integer.class));
            return entity;
        }

        /**
         * Builds a fresh object node rather than going through writeEntityType, and always writes
         * the name key, mirroring read.
         */
        public static ObjectNode write(restrictNumber entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            root.put("name", IntentUtils.writeSlot(entity.name));
            return root;
        }

        /// 访问全部Slots/Entities的接口
        @Required
        public Slot<Integer> getName() {
            return this.name;
        }

        /// 设置全部Slots/Entities的接口
        @Required
        public restrictNumber setName(Slot<Integer> name) {
            // Returns this so the call can be chained, as read does after constructing the empty
            // instance.
            this.name = name;
            return this;
        }

    }

    /// 内嵌的EntityType类
    public static class region implements EntityType {
        public static region read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            // Same field-less pattern: the result never depends on fact.
            return new region();
        }

        public static ObjectNode write(region val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class plateNumber implements EntityType {
        public static plateNumber read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new plateNumber();
        }

        public static ObjectNode write(plateNumber val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class outer implements EntityType {
        public static outer read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new outer();
        }

        public static ObjectNode write(outer val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Produces an empty node, so this type adds no keys of its own to an enclosing entity.
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class deduction implements EntityType {
        public static deduction read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new deduction();
        }

        public static ObjectNode write(deduction val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class city implements EntityType {
        public static city read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new city();
        }

        public static ObjectNode write(city val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Always returns an empty object node, whatever val is, including null.
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

}
