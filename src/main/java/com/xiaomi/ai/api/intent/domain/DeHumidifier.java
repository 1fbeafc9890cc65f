/*
 * Converts a dehumidifier intent between Jackson JSON trees and typed objects. The static read
 * builds a DeHumidifier from a node: it takes the entity type from IntentUtils.readEntityType and
 * then copies in each optional slot key it finds. The static write goes the other way, starting
 * from the node that IntentUtils.writeEntityType produces and adding only the slots that are
 * present. The nested static classes are EntityType variants, each with its own read/write pair,
 * and the two enums supply the name-to-constant mapping used by the mode and fanLevel slots.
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
 * Unlike the other intents here, this class stores its type parameter value in entity_type and
 * reports it from entityType(), alongside seven optional slots shared by read, write and the
 * getters and setters.
 */
public class DeHumidifier<T extends EntityType>
    extends IntentionEntity<T, general> {

    /**
     * Has no slots, so read ignores the node it is given and write always returns an empty object;
     * the class itself is the only thing that sets it apart from the other variants.
     */
    public static class __switch
        implements EntityType {

        public static __switch read(
            JsonNode node
        ) throws JsonProcessingException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            __switch entity = new __switch();
            return entity;
        }

        public static ObjectNode write(
            __switch entity
        ) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class mode
        implements EntityType {
        /**
         * Starts empty, so a mode read from a node with no "name" key writes back as an empty
         * object.
         */
        private Optional<Slot<DeHumidifierMode>> name = Optional.empty();

        public static mode read(
            JsonNode node
        ) throws JsonProcessingException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            mode entity = new mode();
            // Checking has before get matters because Jackson's get returns null for a missing
            // key; without the check readSlot would be handed null instead of the field being left
            // empty.
            if (node.has("name")) {
                entity.setName(IntentUtils.<DeHumidifierMode>readSlot(node.get("name"), DeHumidifierMode.class));
            }
            return entity;
        }

        public static ObjectNode write(
            mode entity
        ) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Only a present slot is emitted, so an empty field produces no key at all rather than
            // a JSON null.
            if (entity.name.isPresent()) {
                objectNode.put("name", IntentUtils.<DeHumidifierMode>writeSlot(entity.name.get()));
            }
            return objectNode;
        }

        /* ********************************
         *
         *          mode.name getter
         * ********************************
         */
        public Optional<Slot<DeHumidifierMode>> getName() {
            return name;
        }

        /* ********************************
         *
         *          mode.name setter
         * ********************************
         */
        public mode setName(Slot<DeHumidifierMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    public static class fanLevel
        implements EntityType {
        /**
         * Number and name are independent: read fills each only from its own key, nothing here
         * needs either one, and both may be set at once without being checked against each other.
         */
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<DeHumidifierFanLevel>> name = Optional.empty();

        public static fanLevel read(
            JsonNode node
        ) throws JsonProcessingException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            fanLevel entity = new fanLevel();
            if (node.has("number")) {
                entity.setNumber(IntentUtils.<Miai.Number>readSlot(node.get("number"), Miai.Number.class));
            }
            if (node.has("name")) {
                entity.setName(IntentUtils.<DeHumidifierFanLevel>readSlot(node.get("name"), DeHumidifierFanLevel.class));
            }
            return entity;
        }

        public static ObjectNode write(
            fanLevel entity
        ) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.number.isPresent()) {
                objectNode.put("number", IntentUtils.<Miai.Number>writeSlot(entity.number.get()));
            }
            if (entity.name.isPresent()) {
                objectNode.put("name", IntentUtils.<DeHumidifierFanLevel>writeSlot(entity.name.get()));
            }
            return objectNode;
        }

        /* ********************************
         *
         *          fanLevel.number getter
         * ********************************
         */
        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        /* ********************************
         *
         *          fanLevel.name getter
         * ********************************
         */
        public Optional<Slot<DeHumidifierFanLevel>> getName() {
            return name;
        }

        /* ********************************
         *
         *          fanLevel.number setter
         * ********************************
         */
        public fanLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            // Returning this lets calls chain, e.g. new fanLevel().setNumber(n).setName(s) yields
            // one object with both slots filled.
            return this;
        }

        /* ********************************
         *
         *          fanLevel.name setter
         * ********************************
         */
        public fanLevel setName(Slot<DeHumidifierFanLevel> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    public static class targetHumidity
        implements EntityType {
        /**
         * Reads from and writes to the key "value", which differs from the "name" and "number"
         * keys that the other variants use.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static targetHumidity read(
            JsonNode node
        ) throws JsonProcessingException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            targetHumidity entity = new targetHumidity();
            if (node.has("value")) {
                entity.setValue(IntentUtils.<Miai.Number>readSlot(node.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(
            targetHumidity entity
        ) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                objectNode.put("value", IntentUtils.<Miai.Number>writeSlot(entity.value.get()));
            }
            return objectNode;
        }

        /* ********************************
         *
         *          targetHumidity.value getter
         * ********************************
         */
        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        /* ********************************
         *
         *          targetHumidity.value setter
         * ********************************
         */
        public targetHumidity setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Has the same empty shape as __switch: read discards the node and write returns an empty
     * object.
     */
    public static class alarm
        implements EntityType {

        public static alarm read(
            JsonNode node
        ) throws JsonProcessingException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            alarm entity = new alarm();
            return entity;
        }

        public static ObjectNode write(
            alarm entity
        ) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Also carries no slots; a round trip through write and read gives back a new childLock with
     * nothing in it.
     */
    public static class childLock
        implements EntityType {

        public static childLock read(
            JsonNode node
        ) throws JsonProcessingException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            childLock entity = new childLock();
            return entity;
        }

        public static ObjectNode write(
            childLock entity
        ) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Set by read and by the one-argument constructor; the no-argument constructor leaves it null,
     * and entityType() then returns null.
     */
    @Required
    private T entity_type;

    public static DeHumidifier read(
        JsonNode node, Optional<String> prefix
    ) throws JsonProcessingException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // prefix is used only to resolve the entity type; every slot below is looked up by its
        // fixed key in node itself, and a missing key leaves that field empty.
        DeHumidifier entity = new DeHumidifier(IntentUtils.readEntityType(node, "DeHumidifier", prefix));
        if (node.has("device")) {
            entity.setDevice(IntentUtils.<String>readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            entity.setRoom(IntentUtils.<String>readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.<Boolean>readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            entity.setSubCategory(IntentUtils.<String>readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.<String>readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            entity.setDescription(IntentUtils.<String>readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            // timing is the one slot here read with the Miai.Datetime class token instead of
            // String or Boolean.
            entity.setTiming(IntentUtils.<Miai.Datetime>readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return entity;
    }

    public static JsonNode write(
        DeHumidifier entity
    ) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // The cast assumes writeEntityType returns an object node; if it does not, a
        // ClassCastException is thrown before any slot is added.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
            // entity has the raw DeHumidifier type, so device.get() is typed as Object and has to
            // be cast to the raw Slot before writeSlot accepts it.
            objectNode.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            objectNode.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            objectNode.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            objectNode.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            objectNode.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            objectNode.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            objectNode.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return objectNode;
    }

    /**
     * Each slot starts empty; field initializers run before either constructor body, so a new
     * instance writes only its entity type until a setter or read fills a slot.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public DeHumidifier() {
    }

    public DeHumidifier(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the same field as getEntityType, so both accessors see any later setEntityType call.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    /* ********************************
     *
     ***         device getter
     * ********************************
     */
    public Optional<Slot<String>> getDevice() {
        return device;
    }


    /* ********************************
     *
     ***         room getter
     * ********************************
     */
    public Optional<Slot<String>> getRoom() {
        return room;
    }


    /* ********************************
     *
     ***         is_all_to_operate getter
     * ********************************
     */
    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }


    /* ********************************
     *
     ***         sub_category getter
     * ********************************
     */
    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }


    /* ********************************
     *
     ***         service_entity getter
     * ********************************
     */
    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }


    /* ********************************
     *
     ***         description getter
     * ********************************
     */
    public Optional<Slot<String>> getDescription() {
        return description;
    }


    /* ********************************
     *
     ***         timing getter
     * ********************************
     */
    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }


    /* ********************************
     *
     ***         device setter
     * ********************************
     */
    public DeHumidifier setDevice(Slot<String> device) {
        // Replaces any earlier value and returns this, so several setters can be chained on one
        // instance, as read does one call at a time.
        this.device = Optional.ofNullable(device);
        return this;
    }


    /* ********************************
     *
     ***         room setter
     * ********************************
     */
    public DeHumidifier setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }


    /* ********************************
     *
     ***         is_all_to_operate setter
     * ********************************
     */
    public DeHumidifier setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }


    /* ********************************
     *
     ***         sub_category setter
     * ********************************
     */
    public DeHumidifier setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }


    /* ********************************
     *
     ***         service_entity setter
     * ********************************
     */
    public DeHumidifier setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }


    /* ********************************
     *
     ***         description setter
     * ********************************
     */
    public DeHumidifier setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }


    /* ********************************
     *
     ***         timing setter
     * ********************************
     */
    public DeHumidifier setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Returns this, so it can be chained with the slot setters on a DeHumidifier built with the
     * no-argument constructor.
     */
    @Required
    public DeHumidifier setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Each constant's name text equals its constant name, so find(x.getName()) returns x for every
     * mode, e.g. find("Sleep") gives Sleep (id 2).
     */
    public enum DeHumidifierMode {
        /**
         * Jackson maps unknown JSON values to Auto when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled; find below falls back to Auto
         * too, since it is the first constant.
         */
        @JsonEnumDefaultValue
        Auto(1, "Auto"),
        Sleep(2, "Sleep"),
        Smart(3, "Smart"),
        ClothesDrying(4, "ClothesDrying"),
        ;

        private int id;
        private String name;

        private DeHumidifierMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static DeHumidifierMode find(String name) {
            for (DeHumidifierMode e : DeHumidifierMode.values()) {
                // The match is exact and case-sensitive: find("sleep") matches nothing and falls
                // through to the default.
                if (e.getName().equals(name)) {
                    return e;
                }
            }
            // With four constants declared this returns the first one, Auto, for any name that
            // does not match, including null, since String.equals(null) is false.
            return DeHumidifierMode.values().length > 0 ? DeHumidifierMode.values()[0] : null;
        }

        public static DeHumidifierMode read(String name) {
            return find(name);
        }

        public static String write(DeHumidifierMode value) {
            // write(null) throws a NullPointerException because getName is called on the argument.
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Ids run from 0 to 5, and Auto is the only constant whose name text is not its bare constant
     * name.
     */
    public enum DeHumidifierFanLevel {
        @JsonEnumDefaultValue
        Auto(0, "Auto（value=0）"),
        Low(1, "Low"),
        Medium(2, "Medium"),
        High(3, "High"),
        Quiet(4, "Quiet"),
        Turbo(5, "Turbo"),
        ;

        private int id;
        private String name;

        private DeHumidifierFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static DeHumidifierFanLevel find(String name) {
            for (DeHumidifierFanLevel e : DeHumidifierFanLevel.values()) {
                // Trace: find("High") matches the fourth constant and returns High (id 3);
                // find("Auto") matches no name exactly, because Auto's text is longer.
                if (e.getName().equals(name)) {
                    return e;
                }
            }
            // Unmatched names, among them "Auto" and null, return the first constant, Auto, so
            // read("Auto") still yields Auto, though only by this fallback.
            return DeHumidifierFanLevel.values().length > 0 ? DeHumidifierFanLevel.values()[0] : null;
        }

        public static DeHumidifierFanLevel read(String name) {
            return find(name);
        }

        public static String write(DeHumidifierFanLevel value) {
            // write(Auto) gives Auto's full name text, and reading that text back matches it
            // exactly, so each constant survives a write and read round trip.
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
