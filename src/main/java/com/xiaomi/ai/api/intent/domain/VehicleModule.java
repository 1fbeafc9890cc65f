/*
 * Models the "VehicleModule" intent entity as a required entity-type value plus eleven optional
 * slots, and converts it to and from Jackson JSON trees. The static read builds an instance from
 * the entity type that IntentUtils.readEntityType returns, then fills each slot whose key appears
 * in the node. The static write starts from the node IntentUtils.writeEntityType returns and adds
 * a key for each present slot. The nested adjustment, mode and status classes implement EntityType
 * and have their own read/write pairs over their own slots. Field names double as JSON keys, so
 * renaming a key on one side means renaming it in both read and write.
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
 * T is the entity-type value held in entity_type; the second IntentionEntity type argument is
 * fixed to general.
 */
public class VehicleModule<T extends EntityType>
        extends IntentionEntity<T, general> {

    /**
     * This field has no default, so it stays null after the no-argument constructor until
     * setEntityType is called; write passes it straight to IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;
    /**
     * Each slot starts as Optional.empty(), so an instance built without setters serializes only
     * the entity-type part. Write calls isPresent on every slot, so these fields must never be
     * assigned null directly.
     */
    private Optional<Slot<String>> attribute = Optional.empty();
    private Optional<Slot<String>> attribute_type = Optional.empty();
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<String>> vehicle_device = Optional.empty();
    private Optional<Slot<String>> position = Optional.empty();
    private Optional<Slot<String>> execution_device = Optional.empty();
    private Optional<Slot<String>> execution_device_custom_name = Optional.empty();
    private Optional<Slot<String>> relative_position = Optional.empty();
    private Optional<Slot<String>> select = Optional.empty();
    private Optional<Slot<String>> driver_range = Optional.empty();

    public VehicleModule() {
    }

    /**
     * Used by read with whatever IntentUtils.readEntityType resolved; the value is stored as
     * given, with no null check.
     */
    public VehicleModule(T t) {
        entity_type = t;
    }

    public Optional<Slot<String>> getAttribute() {
        return attribute;
    }

    public Optional<Slot<String>> getAttributeType() {
        return attribute_type;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public Optional<Slot<String>> getDriverRange() {
        return driver_range;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }

    /**
     * Returns the same field as entityType(): this is the bean-style getter, and the other is the
     * IntentionEntity override.
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getExecutionDevice() {
        return execution_device;
    }

    public Optional<Slot<String>> getExecutionDeviceCustomName() {
        return execution_device_custom_name;
    }

    public Optional<Slot<String>> getPosition() {
        return position;
    }

    public Optional<Slot<String>> getRelativePosition() {
        return relative_position;
    }

    public Optional<Slot<String>> getSelect() {
        return select;
    }

    public Optional<Slot<String>> getVehicleDevice() {
        return vehicle_device;
    }

    /**
     * Every slot setter returns this (typed as raw VehicleModule) so calls can be chained. Each
     * wraps its argument with Optional.ofNullable instead of storing it bare, so a null argument
     * never reaches the isPresent checks in write as a null field.
     */
    public VehicleModule setAttribute(Slot<String> t) {
        attribute = Optional.ofNullable(t);
        return this;
    }

    public VehicleModule setAttributeType(Slot<String> t) {
        attribute_type = Optional.ofNullable(t);
        return this;
    }

    public VehicleModule setDatetime(Slot<Miai.Datetime> t) {
        datetime = Optional.ofNullable(t);
        return this;
    }

    public VehicleModule setDriverRange(Slot<String> t) {
        driver_range = Optional.ofNullable(t);
        return this;
    }

    public VehicleModule setDuration(Slot<Miai.Duration> t) {
        duration = Optional.ofNullable(t);
        return this;
    }

    /**
     * Unlike the slot setters, this stores its argument unwrapped, so passing null leaves
     * entity_type null for write.
     */
    @Required
    public VehicleModule setEntityType(T t) {
        entity_type = t;
        return this;
    }

    public VehicleModule setExecutionDevice(Slot<String> t) {
        execution_device = Optional.ofNullable(t);
        return this;
    }

    public VehicleModule setExecutionDeviceCustomName(Slot<String> t) {
        execution_device_custom_name = Optional.ofNullable(t);
        return this;
    }

    public VehicleModule setPosition(Slot<String> t) {
        position = Optional.ofNullable(t);
        return this;
    }

    public VehicleModule setRelativePosition(Slot<String> t) {
        relative_position = Optional.ofNullable(t);
        return this;
    }

    public VehicleModule setSelect(Slot<String> t) {
        select = Optional.ofNullable(t);
        return this;
    }

    public VehicleModule setVehicleDevice(Slot<String> t) {
        vehicle_device = Optional.ofNullable(t);
        return this;
    }

    /**
     * Entity type with five optional slots: a name, a number, a percent held as a fraction, a
     * multiple and a unit.
     */
    public static class adjustment
            implements EntityType {

        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<Miai.Fraction>> percent = Optional.empty();
        private Optional<Slot<Miai.Multiple>> multiple = Optional.empty();
        private Optional<Slot<String>> unit = Optional.empty();

        /**
         * Each of the five keys is checked on its own, so any subset may be present, and keys
         * outside these five are ignored. For example, an object with only "number" and "unit"
         * yields those two slots set and name, percent and multiple left empty.
         */
        public static adjustment read(JsonNode jsonNode)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            adjustment t = new adjustment();
            if (jsonNode.has("name")) {
                t.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }
            if (jsonNode.has("number")) {
                t.setNumber(IntentUtils.readSlot(jsonNode.get("number"), Miai.Number.class));
            }
            if (jsonNode.has("percent")) {
                t.setPercent(IntentUtils.readSlot(jsonNode.get("percent"), Miai.Fraction.class));
            }
            if (jsonNode.has("multiple")) {
                t.setMultiple(IntentUtils.readSlot(jsonNode.get("multiple"), Miai.Multiple.class));
            }
            if (jsonNode.has("unit")) {
                t.setUnit(IntentUtils.readSlot(jsonNode.get("unit"), String.class));
            }
            return t;
        }

        /**
         * Mirrors read: only present slots are emitted, in the order name, number, percent,
         * multiple, unit, under the same keys read looks for.
         */
        public static ObjectNode write(adjustment t)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (t.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(t.name.get()));
            }
            if (t.number.isPresent()) {
                node.put("number", IntentUtils.writeSlot(t.number.get()));
            }
            if (t.percent.isPresent()) {
                node.put("percent", IntentUtils.writeSlot(t.percent.get()));
            }
            if (t.multiple.isPresent()) {
                node.put("multiple", IntentUtils.writeSlot(t.multiple.get()));
            }
            if (t.unit.isPresent()) {
                node.put("unit", IntentUtils.writeSlot(t.unit.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Multiple>> getMultiple() {
            return multiple;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public Optional<Slot<Miai.Fraction>> getPercent() {
            return percent;
        }

        public Optional<Slot<String>> getUnit() {
            return unit;
        }

        public adjustment setMultiple(Slot<Miai.Multiple> t) {
            multiple = Optional.ofNullable(t);
            return this;
        }

        public adjustment setName(Slot<String> t) {
            name = Optional.ofNullable(t);
            return this;
        }

        public adjustment setNumber(Slot<Miai.Number> t) {
            number = Optional.ofNullable(t);
            return this;
        }

        public adjustment setPercent(Slot<Miai.Fraction> t) {
            percent = Optional.ofNullable(t);
            return this;
        }

        public adjustment setUnit(Slot<String> t) {
            unit = Optional.ofNullable(t);
            return this;
        }
    }

    /**
     * Entity type with no slots of its own.
     */
    public static class mode
            implements EntityType {

        /**
         * The node is never inspected, so every read yields an equivalent empty instance, and
         * write below always yields an empty object.
         */
        public static mode read(JsonNode jsonNode)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new mode();
        }

        public static ObjectNode write(mode t)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Entity type with a single optional slot, read and written under the key "sub_type".
     */
    public static class status
            implements EntityType {

        private Optional<Slot<String>> sub_type = Optional.empty();

        /**
         * When "sub_type" is absent, the slot stays empty and writing the result back produces an
         * empty object.
         */
        public static status read(JsonNode jsonNode)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            status t = new status();
            if (jsonNode.has("sub_type")) {
                t.setSubType(IntentUtils.readSlot(jsonNode.get("sub_type"), String.class));
            }
            return t;
        }

        public static ObjectNode write(status t)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (t.sub_type.isPresent()) {
                node.put("sub_type", IntentUtils.writeSlot(t.sub_type.get()));
            }
            return node;
        }

        public Optional<Slot<String>> getSubType() {
            return sub_type;
        }

        public status setSubType(Slot<String> t) {
            sub_type = Optional.ofNullable(t);
            return this;
        }
    }

    /**
     * The optional argument is passed only to IntentUtils.readEntityType, together with the fixed
     * name "VehicleModule". The slot keys are read from the same jsonNode.
     */
    public static VehicleModule read(JsonNode jsonNode, Optional<String> optional)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        VehicleModule t = new VehicleModule(IntentUtils.readEntityType(jsonNode, "VehicleModule", optional));
        // Jackson's has is true even when a key maps to JSON null, so such a key still reaches
        // readSlot; only an absent key leaves the slot empty.
        if (jsonNode.has("attribute")) {
            t.setAttribute(IntentUtils.readSlot(jsonNode.get("attribute"), String.class));
        }
        if (jsonNode.has("attribute_type")) {
            t.setAttributeType(IntentUtils.readSlot(jsonNode.get("attribute_type"), String.class));
        }
        if (jsonNode.has("datetime")) {
            t.setDatetime(IntentUtils.readSlot(jsonNode.get("datetime"), Miai.Datetime.class));
        }
        if (jsonNode.has("duration")) {
            t.setDuration(IntentUtils.readSlot(jsonNode.get("duration"), Miai.Duration.class));
        }
        if (jsonNode.has("vehicle_device")) {
            t.setVehicleDevice(IntentUtils.readSlot(jsonNode.get("vehicle_device"), String.class));
        }
        if (jsonNode.has("position")) {
            t.setPosition(IntentUtils.readSlot(jsonNode.get("position"), String.class));
        }
        if (jsonNode.has("execution_device")) {
            t.setExecutionDevice(IntentUtils.readSlot(jsonNode.get("execution_device"), String.class));
        }
        if (jsonNode.has("execution_device_custom_name")) {
            t.setExecutionDeviceCustomName(IntentUtils.readSlot(jsonNode.get("execution_device_custom_name"), String.class));
        }
        if (jsonNode.has("relative_position")) {
            t.setRelativePosition(IntentUtils.readSlot(jsonNode.get("relative_position"), String.class));
        }
        if (jsonNode.has("select")) {
            t.setSelect(IntentUtils.readSlot(jsonNode.get("select"), String.class));
        }
        if (jsonNode.has("driver_range")) {
            t.setDriverRange(IntentUtils.readSlot(jsonNode.get("driver_range"), String.class));
        }
        return t;
    }

    /**
     * The return type is declared as JsonNode, but the result is the node from the entity-type
     * writer with slot keys added.
     */
    public static JsonNode write(VehicleModule t)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires writeEntityType to return an ObjectNode; otherwise a
        // ClassCastException is thrown. Slots are put into that same node, so a slot key that
        // matches one of its keys replaces that value.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(t.entity_type);
        // Keys are added in field-declaration order and only for present slots. An absent slot
        // produces no key rather than a JSON null, and read then leaves that slot empty again.
        if (t.attribute.isPresent()) {
            node.put("attribute", IntentUtils.writeSlot((Slot) t.attribute.get()));
        }
        if (t.attribute_type.isPresent()) {
            node.put("attribute_type", IntentUtils.writeSlot((Slot) t.attribute_type.get()));
        }
        if (t.datetime.isPresent()) {
            node.put("datetime", IntentUtils.writeSlot((Slot) t.datetime.get()));
        }
        if (t.duration.isPresent()) {
            node.put("duration", IntentUtils.writeSlot((Slot) t.duration.get()));
        }
        if (t.vehicle_device.isPresent()) {
            node.put("vehicle_device", IntentUtils.writeSlot((Slot) t.vehicle_device.get()));
        }
        if (t.position.isPresent()) {
            node.put("position", IntentUtils.writeSlot((Slot) t.position.get()));
        }
        if (t.execution_device.isPresent()) {
            node.put("execution_device", IntentUtils.writeSlot((Slot) t.execution_device.get()));
        }
        if (t.execution_device_custom_name.isPresent()) {
            node.put("execution_device_custom_name", IntentUtils.writeSlot((Slot) t.execution_device_custom_name.get()));
        }
        if (t.relative_position.isPresent()) {
            node.put("relative_position", IntentUtils.writeSlot((Slot) t.relative_position.get()));
        }
        if (t.select.isPresent()) {
            node.put("select", IntentUtils.writeSlot((Slot) t.select.get()));
        }
        if (t.driver_range.isPresent()) {
            node.put("driver_range", IntentUtils.writeSlot((Slot) t.driver_range.get()));
        }
        return node;
    }
}
