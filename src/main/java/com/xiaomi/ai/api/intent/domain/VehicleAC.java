/*
 * Maps an intent entity for a vehicle air conditioner between Jackson trees and Java objects,
 * using the same static read/write pairing as Vacuum. The outer read resolves the entity type and
 * then copies the single optional position slot, while write starts from the entity-type node and
 * adds position only when set. Unlike the optional payloads, the temperature, mode and fanLevel
 * payloads hold required slots that are read and written without presence checks.
 * AirConditioningMode gives name-based lookup with UNKNOWN as the fallback.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * 车辆空调。
 */
public class VehicleAC<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Its value slot is required: read has no has check, so a node without "value" passes null
     * from node.get straight to readSlot.
     */
    public static class temperature implements EntityType {
        public static temperature read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            temperature self = new temperature();
            self.setValue(IntentUtils.readSlot(node.get("value"), Double.class));
            return self;
        }

        public static ObjectNode write(temperature self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Always writes the key, even when value was never set, so the output shape does not
            // depend on which setters ran.
            node.put("value", IntentUtils.writeSlot(self.value));
            return node;
        }

        /**
         * Plain field rather than Optional; both the no-arg constructor and setValue(null) leave
         * it null.
         */
        private @Required Slot<Double> value;

        @Required
        public Slot<Double> getValue() {
            return this.value;
        }

        @Required
        public temperature setValue(Slot<Double> value) {
            this.value = value;
            return this;
        }

        public temperature() {
        }

        public temperature(Slot<Double> value) {
            this.value = value;
        }
    }

    /**
     * Same required-slot pattern, keyed "name" instead of "value" and typed with the
     * AirConditioningMode enum below.
     */
    public static class mode implements EntityType {
        public static mode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode self = new mode();
            self.setName(IntentUtils.readSlot(node.get("name"), AirConditioningMode.class));
            return self;
        }

        public static ObjectNode write(mode self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(self.name));
            return node;
        }

        private @Required Slot<AirConditioningMode> name;

        @Required
        public Slot<AirConditioningMode> getName() {
            return this.name;
        }

        @Required
        public mode setName(Slot<AirConditioningMode> name) {
            this.name = name;
            return this;
        }

        public mode() {
        }

        public mode(Slot<AirConditioningMode> name) {
            this.name = name;
        }
    }

    /**
     * Required Integer slot under "value"; setter and constructor store whatever they get,
     * including null.
     */
    public static class fanLevel implements EntityType {
        public static fanLevel read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            fanLevel self = new fanLevel();
            self.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return self;
        }

        public static ObjectNode write(fanLevel self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("value", IntentUtils.writeSlot(self.value));
            return node;
        }

        private @Required Slot<Integer> value;

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public fanLevel setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }

        public fanLevel() {
        }

        public fanLevel(Slot<Integer> value) {
            this.value = value;
        }
    }

    /**
     * Slot-free: read ignores its node and write returns an empty object.
     */
    public static class cold implements EntityType {
        public static cold read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new cold();
        }

        public static ObjectNode write(cold self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Reads the entity type with the literal "VehicleAC" and the grammar, then the lone optional
     * top-level slot; an absent "position" leaves getPosition empty.
     */
    public static VehicleAC read(JsonNode node, Optional<String> grammar) throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException, JsonProcessingException {
        VehicleAC result = new VehicleAC<>(IntentUtils.readEntityType(node, "VehicleAC", grammar));
        if (node.has("position")) {
            result.setPosition(IntentUtils.readSlot(node.get("position"), VehiclePosition.class));
        }
        return result;
    }

    /**
     * Same casts as Vacuum.write: the ObjectNode cast expects writeEntityType to return an object
     * node, and (Slot) is needed because self is raw and position.get() returns Object.
     */
    public static JsonNode write(VehicleAC self) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(self.entity_type);
        if (self.position.isPresent()) {
            node.put("position", IntentUtils.writeSlot((Slot) self.position.get()));
        }
        return node;
    }

    /**
     * entity_type stays null here until setEntityType is called, and write reads it directly.
     */
    public VehicleAC() {
    }

    public VehicleAC(T entityType) {
        this.entity_type = entityType;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    private @Required T entity_type;

    /**
     * position starts empty, and setPosition(null) resets it to empty.
     */
    private Optional<Slot<VehiclePosition>> position = Optional.empty();

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<VehiclePosition>> getPosition() {
        return this.position;
    }

    /**
     * Stores the value directly, null included, and returns the raw VehicleAC for chaining.
     */
    @Required
    public VehicleAC setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public VehicleAC setPosition(Slot<VehiclePosition> position) {
        this.position = Optional.ofNullable(position);
        return this;
    }

    /**
     * ids start at -1 for UNKNOWN, so each id is one less than ordinal(): REFRIGERATION has
     * ordinal 1 and id 0, BLOW_WINDOW ordinal 13 and id 12.
     */
    public enum AirConditioningMode {
        
        /**
         * UNKNOWN is first, so it is both the Jackson default for unrecognised values (when that
         * feature is enabled) and what find returns on a miss.
         */
        @JsonEnumDefaultValue
        UNKNOWN (-1, "UNKNOWN"),
        
        REFRIGERATION (0, "REFRIGERATION"),
        
        HEATING (1, "HEATING"),
        
        INNER_RECIRCULATION (2, "INNER_RECIRCULATION"),
        
        OUTER_RECIRCULATION (3, "OUTER_RECIRCULATION"),
        
        AUTOMATIC_RECIRCULATION (4, "AUTOMATIC_RECIRCULATION"),
        
        BLOW_FACE (5, "BLOW_FACE"),
        
        BLOW_FOOT (6, "BLOW_FOOT"),
        
        DEFROST (7, "DEFROST"),
        
        AUTO (8, "AUTO"),
        
        COMFORTABLE (9, "COMFORTABLE"),
        
        VENTILATION (10, "VENTILATION"),
        
        ENERGY_SAVING (11, "ENERGY_SAVING"),
        
        BLOW_WINDOW (12, "BLOW_WINDOW")
        
        ;

        private int id;

        private String name;

        AirConditioningMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Exact, case-sensitive match on the stored name: find("AUTO") gives AUTO, while
         * find("auto"), find("COOLING") or find(null) give UNKNOWN.
         */
        public static AirConditioningMode find(String name) {
            for(AirConditioningMode mode : AirConditioningMode.values()) {
                if (mode.name.equals(name)) {
                    return mode;
                }
            }
            // Never null here, since the enum has fourteen constants; by return value alone a miss
            // cannot be told apart from a real UNKNOWN.
            return AirConditioningMode.values().length > 0 ? AirConditioningMode.values()[0] : null;
        }

        public static AirConditioningMode read(String name) {
            return AirConditioningMode.find(name);
        }

        /**
         * Inverse of read for every constant, since the fourteen names are distinct; a null mode
         * throws NullPointerException.
         */
        public static String write(AirConditioningMode mode) {
            return mode.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

}
