/*
 * Maps a television intent between Jackson JSON trees and typed objects: the static read builds an
 * instance from a node, and the static write turns one back into a node. Each instance holds one
 * required entity type, built by IntentUtils.readEntityType from the node, the domain name and the
 * version. It also holds seven optional slots kept as Optional values, which stay empty when their
 * key is missing. The nested classes are the entity-type payloads this domain carries, each with
 * its own read and write pair, and TelevisionMode is the enum held by the mode payload's name
 * slot. write reverses read key for key, so absent slots stay absent.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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
 * Generic over the entity-type payload T; the second type argument of IntentionEntity is fixed to
 * general.
 */
public class Television<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Slot fields start as Optional.empty() rather than null, so read and write can test
     * isPresent() without null checks; the setters keep this by wrapping their input with
     * ofNullable.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Held bare, not in Optional: the no-argument constructor leaves it null until setEntityType
     * is called, and write passes it straight to writeEntityType.
     */
    @Required
    private T entity_type;

    public Television() {
    }

    public Television(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Builds the entity type first, because the constructor needs it, then copies each slot only
     * if its key exists, so a missing key leaves that field empty. The raw Television type is
     * returned, so callers lose T. Example: a node holding "room" but no other slot key yields
     * room present and the other six slots empty.
     */
    public static Television read(final JsonNode node, Optional<String> version) throws InvocationTargetException,
            NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Television intentionEntity = new Television(
                IntentUtils.readEntityType(node, "Television", version));
        if (node.has("device")) {
            intentionEntity.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            intentionEntity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            // is_all_to_operate is the only slot read as Boolean and timing the only one read as
            // Miai.Datetime; the rest are read as String.
            intentionEntity.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            intentionEntity.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            intentionEntity.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            intentionEntity.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            intentionEntity.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return intentionEntity;
    }

    /**
     * Starts from the node that writeEntityType returns, so the slot keys land in the same flat
     * object as the entity type's own fields, and put replaces any key of the same name. Empty
     * slots add no key, which mirrors read.
     */
    public static JsonNode write(final Television intentionEntity) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast throws ClassCastException if writeEntityType returns a node that is not an
        // object.
        ObjectNode objectNode =
                (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        if (intentionEntity.device.isPresent()) {
            // Because the parameter is the raw Television type, get() returns Object here, so the
            // cast to Slot is needed for writeSlot to accept it.
            objectNode.put("device", IntentUtils.writeSlot((Slot) intentionEntity.device.get()));
        }
        if (intentionEntity.room.isPresent()) {
            objectNode.put("room", IntentUtils.writeSlot((Slot) intentionEntity.room.get()));
        }
        if (intentionEntity.is_all_to_operate.isPresent()) {
            objectNode.put("is_all_to_operate", IntentUtils.writeSlot((Slot) intentionEntity.is_all_to_operate.get()));
        }
        if (intentionEntity.sub_category.isPresent()) {
            objectNode.put("sub_category", IntentUtils.writeSlot((Slot) intentionEntity.sub_category.get()));
        }
        if (intentionEntity.service_entity.isPresent()) {
            objectNode.put("service_entity", IntentUtils.writeSlot((Slot) intentionEntity.service_entity.get()));
        }
        if (intentionEntity.description.isPresent()) {
            objectNode.put("description", IntentUtils.writeSlot((Slot) intentionEntity.description.get()));
        }
        if (intentionEntity.timing.isPresent()) {
            objectNode.put("timing", IntentUtils.writeSlot((Slot) intentionEntity.timing.get()));
        }
        return objectNode;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * Passing null clears the slot to empty instead of storing null, so write will omit it. Every
     * setter returns this so that calls can chain.
     */
    public Television setDescription(Slot<String> s) {
        this.description = Optional.ofNullable(s);
        return this;
    }

    public Television setDevice(Slot<String> s) {
        this.device = Optional.ofNullable(s);
        return this;
    }

    /**
     * Stores the value as given, null included, with no Optional wrapping.
     */
    @Required
    public Television setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    public Television setIsAllToOperate(Slot<Boolean> s) {
        this.is_all_to_operate = Optional.ofNullable(s);
        return this;
    }

    public Television setRoom(Slot<String> s) {
        this.room = Optional.ofNullable(s);
        return this;
    }

    public Television setServiceEntity(Slot<String> s) {
        this.service_entity = Optional.ofNullable(s);
        return this;
    }

    public Television setSubCategory(Slot<String> s) {
        this.sub_category = Optional.ofNullable(s);
        return this;
    }

    public Television setTiming(Slot<Miai.Datetime> s) {
        this.timing = Optional.ofNullable(s);
        return this;
    }

    /**
     * Entity-type payload holding one optional numeric value slot; read and write follow the same
     * key-present and isPresent rule as the outer class.
     */
    public static class volume implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static volume read(final JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            volume entityType = new volume();
            if (node.has("value")) {
                entityType.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return entityType;
        }

        public static ObjectNode write(final volume entityType) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entityType.value.isPresent()) {
                // No cast to Slot is needed here: entityType has its concrete type, so get()
                // already yields a Slot.
                objectNode.put("value", IntentUtils.writeSlot(entityType.value.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public volume setValue(Slot<Miai.Number> s) {
            this.value = Optional.ofNullable(s);
            return this;
        }
    }

    /**
     * Payload whose query slot is required and stored bare rather than in Optional.
     */
    public static class request implements EntityType {
        @Required
        private Slot<String> query;

        public request() {
        }

        public request(Slot<String> s) {
            this.query = s;
        }

        public static request read(final JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            request entityType = new request();
            // Unlike the optional slots, there is no has() check: a missing query key makes
            // node.get return null, and that null goes to readSlot.
            entityType.setQuery(IntentUtils.readSlot(node.get("query"), String.class));
            return entityType;
        }

        public static ObjectNode write(final request entityType) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Writes query unconditionally, whatever it holds.
            objectNode.put("query", IntentUtils.writeSlot(entityType.query));
            return objectNode;
        }

        @Required
        public Slot<String> getQuery() {
            return this.query;
        }

        @Required
        public request setQuery(Slot<String> s) {
            this.query = s;
            return this;
        }
    }

    /**
     * Payload whose optional name slot holds a TelevisionMode constant instead of a string.
     */
    public static class mode implements EntityType {
        private Optional<Slot<TelevisionMode>> name = Optional.empty();

        public static mode read(final JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            mode entityType = new mode();
            if (node.has("name")) {
                entityType.setName(IntentUtils.readSlot(node.get("name"), TelevisionMode.class));
            }
            return entityType;
        }

        public static ObjectNode write(final mode entityType) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entityType.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(entityType.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<TelevisionMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<TelevisionMode> s) {
            this.name = Optional.ofNullable(s);
            return this;
        }
    }

    /**
     * Payload with no slots: read ignores the node and write yields an empty object, so the chosen
     * payload type itself is all it records.
     */
    public static class keystoneEffect implements EntityType {
        public static keystoneEffect read(final JsonNode node) throws JsonProcessingException,
                InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            keystoneEffect entityType = new keystoneEffect();
            return entityType;
        }

        public static ObjectNode write(final keystoneEffect entityType) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Payload with one optional string name slot.
     */
    public static class inputSource implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public static inputSource read(final JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            inputSource entityType = new inputSource();
            if (node.has("name")) {
                entityType.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return entityType;
        }

        public static ObjectNode write(final inputSource entityType) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entityType.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(entityType.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public inputSource setName(Slot<String> s) {
            this.name = Optional.ofNullable(s);
            return this;
        }
    }

    /**
     * Payload whose name and number slots are independent: either, both or neither may be present,
     * and write emits only the ones that are.
     */
    public static class channel implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        private Optional<Slot<Miai.Number>> number = Optional.empty();

        public static channel read(final JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            channel entityType = new channel();
            if (node.has("name")) {
                entityType.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            if (node.has("number")) {
                entityType.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
            }
            return entityType;
        }

        public static ObjectNode write(final channel entityType) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entityType.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(entityType.name.get()));
            }
            if (entityType.number.isPresent()) {
                objectNode.put("number", IntentUtils.writeSlot(entityType.number.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return this.number;
        }

        public channel setName(Slot<String> s) {
            this.name = Optional.ofNullable(s);
            return this;
        }

        public channel setNumber(Slot<Miai.Number> s) {
            this.number = Optional.ofNullable(s);
            return this;
        }
    }

    /**
     * Like keystoneEffect, this payload carries no slots; read returns a fresh instance without
     * looking at the node.
     */
    public static class camera implements EntityType {
        public static camera read(final JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            camera entityType = new camera();
            return entityType;
        }

        public static ObjectNode write(final camera entityType) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static enum TelevisionMode {
        @JsonEnumDefaultValue
        Silent(1, "Silent");

        private int id;
        private String name;

        private TelevisionMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans the constants comparing the stored name exactly, case included, and falls back to
         * the first constant when nothing matches. Example: find("Silent") returns Silent, and
         * find("silent") or find(null) also return Silent through the fallback. The null branch
         * applies only if the enum has no constants.
         */
        public static TelevisionMode find(String name) {
            for (TelevisionMode value : TelevisionMode.values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            return TelevisionMode.values().length > 0 ? TelevisionMode.values()[0] : null;
        }

        public static TelevisionMode read(String name) {
            return find(name);
        }

        /**
         * value must be non-null; a null argument throws NullPointerException from getName.
         */
        public static String write(TelevisionMode value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
