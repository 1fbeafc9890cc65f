/*
 * Maps an intent entity carrying device, room, timing and similar slots between Jackson trees and
 * Java objects. The outer read first resolves the generic entity type through
 * IntentUtils.readEntityType. It then fills each optional top-level slot whose key is present, and
 * write reverses this by starting from the node IntentUtils.writeEntityType returns and adding
 * only the slots that are set. Each nested EntityType class repeats the same static read/write
 * pair for its own payload, which is either empty or a single optional slot, and the VacuumMode
 * enum supplies name-based lookup for the mode payload. Getters and setters share the Optional
 * fields, and setters return the instance for chaining.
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
 * 扫地机器人。
 */
public class Vacuum<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Carries no payload: read ignores its node entirely and write always returns an empty object,
     * so any fields sent with this type are dropped on a round trip.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new __switch();
        }

        public static ObjectNode write(__switch self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Holds one optional room slot; a node without "room" yields an instance whose getRoom is
     * empty, and writing that instance gives {}.
     */
    public static class sweep implements EntityType {
        public static sweep read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            sweep self = new sweep();
            // The has check keeps an absent key from reaching readSlot, so the field stays
            // Optional.empty instead of being set from a missing value.
            if (node.has("room")) {
                self.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
            }
            return self;
        }

        public static ObjectNode write(sweep self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Omitting the key when empty keeps read and write symmetric: a node with "room"
            // round-trips with it, and {} stays {}.
            if (self.room.isPresent()) {
                node.put("room", IntentUtils.writeSlot(self.room.get()));
            }
            return node;
        }

        /**
         * Starts empty so a freshly built sweep serialises to an empty object without any setter
         * call.
         */
        private Optional<Slot<String>> room = Optional.empty();

        public Optional<Slot<String>> getRoom() {
            return this.room;
        }

        /**
         * Wrapping with ofNullable means passing null clears the slot rather than storing null,
         * and returning this allows chained setters.
         */
        public sweep setRoom(Slot<String> room) {
            this.room = Optional.ofNullable(room);
            return this;
        }
    }

    /**
     * Same optional-slot pattern as sweep, but under the key "value" with a Miai.Number payload.
     */
    public static class mopWaterLevel implements EntityType {
        public static mopWaterLevel read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mopWaterLevel self = new mopWaterLevel();
            if (node.has("value")) {
                self.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return self;
        }

        public static ObjectNode write(mopWaterLevel self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (self.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(self.value.get()));
            }
            return node;
        }

        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public mopWaterLevel setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Like __switch, mopWash and the other slot-free types below keep no state; read and write
     * only create a new instance or an empty object.
     */
    public static class mopWash implements EntityType {
        public static mopWash read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new mopWash();
        }

        public static ObjectNode write(mopWash self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class mopDry implements EntityType {
        public static mopDry read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new mopDry();
        }

        public static ObjectNode write(mopDry self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * The single optional slot is typed with the nested VacuumMode enum declared at the end of
     * this class rather than a plain string.
     */
    public static class mode implements EntityType {
        public static mode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode self = new mode();
            if (node.has("value")) {
                self.setValue(IntentUtils.readSlot(node.get("value"), VacuumMode.class));
            }
            return self;
        }

        public static ObjectNode write(mode self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (self.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(self.value.get()));
            }
            return node;
        }

        private Optional<Slot<VacuumMode>> value = Optional.empty();

        public Optional<Slot<VacuumMode>> getValue() {
            return this.value;
        }

        public mode setValue(Slot<VacuumMode> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Shares its shape with mopWaterLevel, an optional Miai.Number under "value"; only the class
     * differs.
     */
    public static class level implements EntityType {
        public static level read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            level self = new level();
            if (node.has("value")) {
                self.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return self;
        }

        public static ObjectNode write(level self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (self.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(self.value.get()));
            }
            return node;
        }

        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public level setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    public static class identify implements EntityType {
        public static identify read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new identify();
        }

        public static ObjectNode write(identify self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class eject implements EntityType {
        public static eject read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new eject();
        }

        public static ObjectNode write(eject self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class dustArrest implements EntityType {
        public static dustArrest read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new dustArrest();
        }

        public static ObjectNode write(dustArrest self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class charge implements EntityType {
        public static charge read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new charge();
        }

        public static ObjectNode write(charge self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class callClean implements EntityType {
        public static callClean read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new callClean();
        }

        public static ObjectNode write(callClean self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class buildMap implements EntityType {
        public static buildMap read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new buildMap();
        }

        public static ObjectNode write(buildMap self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Last of the payload-free types; giving one of these a slot means adding a field plus a
     * has-checked read line and an isPresent-guarded write line, as in sweep.
     */
    public static class battery implements EntityType {
        public static battery read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new battery();
        }

        public static ObjectNode write(battery self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Builds the entity in a fixed order: entity type first, since the constructor needs it, then
     * the seven optional slots, each read only if its snake_case key exists.
     */
    public static Vacuum read(JsonNode node, Optional<String> grammar) throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException, JsonProcessingException {
        // Passes the literal "Vacuum" and the grammar together with the whole node to
        // readEntityType; its result is stored through the constructor as entity_type.
        Vacuum result = new Vacuum<>(IntentUtils.readEntityType(node, "Vacuum", grammar));
        // JSON keys and setters differ in spelling, e.g. "is_all_to_operate" feeds
        // setIsAllToOperate and "sub_category" feeds setSubCategory; a key renamed on one side
        // only is skipped by the has check and the slot stays empty.
        if (node.has("device")) {
            result.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            result.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            result.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            result.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            result.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            result.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            // timing is the only top-level slot read as neither String nor Boolean; it uses
            // Miai.Datetime.
            result.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return result;
    }

    /**
     * Inverse of read: empty slots are left out, so a Vacuum read from a node whose only slot key
     * is "device" writes back the entity-type node with just "device" added.
     */
    public static JsonNode write(Vacuum self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast assumes writeEntityType returns an ObjectNode; any other node kind would throw
        // ClassCastException here. entity_type is read directly, so it must be set through the
        // constructor or setEntityType before calling write.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(self.entity_type);
        if (self.device.isPresent()) {
            // self is a raw Vacuum, so its Optional fields are erased and get() returns Object;
            // the (Slot) cast restores the type writeSlot takes.
            node.put("device", IntentUtils.writeSlot((Slot) self.device.get()));
        }
        if (self.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) self.room.get()));
        }
        if (self.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) self.is_all_to_operate.get()));
        }
        if (self.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) self.sub_category.get()));
        }
        if (self.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) self.service_entity.get()));
        }
        if (self.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) self.description.get()));
        }
        if (self.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) self.timing.get()));
        }
        return node;
    }

    /**
     * Leaves entity_type null and every slot empty; the type must then be assigned through
     * setEntityType.
     */
    public Vacuum() {
    }

    public Vacuum(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * entityType and getEntityType return the same field; the first overrides the IntentionEntity
     * method, the second follows the getter naming of the slots.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    /**
     * Unlike the slot fields it is not an Optional, so it holds null after the no-arg constructor.
     */
    private @Required T entity_type;

    /**
     * Each slot field starts as Optional.empty, so an instance has no slots until a setter or read
     * fills them.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * Assigns directly without ofNullable, so null is stored as-is; returns the raw Vacuum type
     * for chaining.
     */
    @Required
    public Vacuum setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * All slot setters share this rule: null becomes Optional.empty, which write then omits.
     */
    public Vacuum setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    public Vacuum setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Vacuum setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Vacuum setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Vacuum setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Vacuum setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Vacuum setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Each constant pairs an id with a string name identical to its identifier; ids run from 1 to
     * 7 in declaration order, so Silent is 1 and SweepMop is 7.
     */
    public enum VacuumMode {
        
        
        /**
         * Silent is marked as the Jackson default for unknown values (when that deserialisation
         * feature is enabled) and, being first, is also the fallback returned by find.
         */
        @JsonEnumDefaultValue
        Silent (1, "Silent"),
        
        
        Basic (2, "Basic"),
        
        
        Strong (3, "Strong"),
        
        
        FullSpeed (4, "FullSpeed"),
        
        
        Sweep (5, "Sweep"),
        
        
        Mop (6, "Mop"),
        
        
        SweepMop (7, "SweepMop")
        
        ;

        private int id;

        private String name;

        VacuumMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear, case-sensitive scan over the declared names; find("Mop") returns Mop, but
         * find("mop"), find("Turbo") or find(null) all fall through to the first constant, Silent.
         */
        public static VacuumMode find(String name) {
            for(VacuumMode mode : VacuumMode.values()) {
                if (mode.name.equals(name)) {
                    return mode;
                }
            }
            // The length guard can only yield null for an enum with no constants; with seven here
            // an unmatched name always gets Silent, so callers never see null.
            return VacuumMode.values().length > 0 ? VacuumMode.values()[0] : null;
        }

        public static VacuumMode read(String name) {
            return VacuumMode.find(name);
        }

        /**
         * Emits the stored name, so read(write(m)) returns m for every constant because all seven
         * names are distinct; a null mode throws NullPointerException.
         */
        public static String write(VacuumMode mode) {
            return mode.getName();
        }

        /**
         * id is independent of ordinal(): ordinal() of Silent is 0 while getId returns 1.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

}
