/*
 * Maps a device intent entity to and from Jackson JSON trees. The static read builds a Device from
 * an object node: it resolves the generic entity type through IntentUtils.readEntityType with the
 * label "Device", always reads device_type as a DeviceType slot, and reads device_name and
 * device_id only when their keys exist. Write reverses this, starting from the node that
 * IntentUtils.writeEntityType produces for the entity type and then adding the slots. The nested
 * classes are entity-type variants with their own static read/write pairs, and the two enums
 * convert between JSON names and constants through find.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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

public class Device<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    @Required
    private Slot<DeviceType> device_type;
    /**
     * Starts as Optional.empty() so that write leaves out device_name unless read or a setter has
     * filled it; device_id below works the same way.
     */
    private Optional<Slot<String>> device_name = Optional.empty();
    private Optional<Slot<String>> device_id = Optional.empty();

    public Device() {
    }

    /**
     * Leaves device_type null; read uses this form and sets device_type right after.
     */
    public Device(T entity_type) {
        this.entity_type = entity_type;
    }

    public Device(T entity_type, Slot<DeviceType> device_type) {
        this.entity_type = entity_type;
        this.device_type = device_type;
    }

    /**
     * The entity argument is only forwarded to IntentUtils.readEntityType together with the fixed
     * label "Device". The returned Device's type argument is whatever that call resolves.
     */
    public static Device read(JsonNode obj, Optional<String> entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        Device<?> d = new Device<>(IntentUtils.readEntityType(obj, "Device", entity));
        // device_type is read with no has check, so for input without that key the null from
        // obj.get goes to IntentUtils.readSlot as is.
        d.setDeviceType(IntentUtils.readSlot(obj.get("device_type"), DeviceType.class));
        // Optional keys are read only when present: for {"device_type": ..., "device_id": ...} the
        // result has device_id set and device_name left empty.
        if (obj.has("device_name")) {
            d.setDeviceName(IntentUtils.readSlot(obj.get("device_name"), String.class));
        }
        if (obj.has("device_id")) {
            d.setDeviceId(IntentUtils.readSlot(obj.get("device_id"), String.class));
        }
        return d;
    }

    /**
     * The result of writeEntityType is cast to ObjectNode, so that call must return an object node
     * for the slot keys to be added to it.
     */
    public static JsonNode write(Device d) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(d.entity_type);
        // device_type is written unconditionally, matching read, which always reads it.
        result.put("device_type", IntentUtils.writeSlot(d.device_type));
        if (d.device_name.isPresent()) {
            // The raw Slot cast drops the String type argument for the writeSlot call.
            result.put("device_name", IntentUtils.writeSlot((Slot) d.device_name.get()));
        }
        if (d.device_id.isPresent()) {
            result.put("device_id", IntentUtils.writeSlot((Slot) d.device_id.get()));
        }
        return result;
    }

    public enum DeviceInfo {
        @JsonEnumDefaultValue
        Imei(1, "imei"),

        Model(2, "model"),

        Cpu(3, "cpu"),
        ;

        private int id;
        private String name;

        DeviceInfo(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear, case-sensitive match on name: find("model") gives Model, while find("Model"),
         * find("gpu") or find(null) all give values()[0], which is Imei. The null branch is
         * reached only by an enum with no constants, and this one has three.
         */
        public static DeviceInfo find(String name) {
            for (DeviceInfo device_info : DeviceInfo.values()) {
                if (device_info.name.equals(name)) {
                    return device_info;
                }
            }
            return DeviceInfo.values().length > 0 ? DeviceInfo.values()[0] : null;
        }

        public static DeviceInfo read(String name) {
            return find(name);
        }

        /**
         * Returns the JSON string, the inverse of read for the three known names; a null argument
         * throws NullPointerException.
         */
        public static String write(DeviceInfo device_info) {
            return device_info.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Entity-type variant with an optional DeviceInfo slot; an object without "info" reads as an
     * empty status and writes back as {}.
     */
    public static class status implements EntityType {
        private Optional<Slot<DeviceInfo>> info = Optional.empty();

        public static status read(JsonNode obj) throws com.fasterxml.jackson.core.JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            status result = new status();
            if (obj.has("info")) {
                result.setInfo(IntentUtils.readSlot(obj.get("info"), DeviceInfo.class));
            }
            return result;
        }

        /**
         * Builds a fresh node from IntentUtils.objectMapper and adds info only when present, so
         * the output has zero keys or one.
         */
        public static ObjectNode write(status e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (e.info.isPresent()) {
                result.put("info", IntentUtils.writeSlot(e.info.get()));
            }
            return result;
        }

        public Optional<Slot<DeviceInfo>> getInfo() {
            return this.info;
        }

        public status setInfo(Slot<DeviceInfo> info) {
            this.info = Optional.ofNullable(info);
            return this;
        }
    }

    /**
     * Field-less variant: read ignores its node and returns a new instance, and write always
     * returns an empty object, so the class alone carries the meaning. screen, storage,
     * systemVersion, ringtone, mic, flashlight and bluetooth below follow the same pattern.
     */
    public static class setting implements EntityType {
        public static setting read(JsonNode obj) throws com.fasterxml.jackson.core.JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new setting();
        }

        public static ObjectNode write(setting e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class screen implements EntityType {
        public static screen read(JsonNode obj) throws com.fasterxml.jackson.core.JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new screen();
        }

        public static ObjectNode write(screen e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class storage implements EntityType {
        public static storage read(JsonNode obj) throws com.fasterxml.jackson.core.JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new storage();
        }

        public static ObjectNode write(storage e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class systemVersion implements EntityType {
        public static systemVersion read(JsonNode obj) throws com.fasterxml.jackson.core.JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new systemVersion();
        }

        public static ObjectNode write(systemVersion e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class ringtone implements EntityType {
        public static ringtone read(JsonNode obj) throws com.fasterxml.jackson.core.JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new ringtone();
        }

        public static ObjectNode write(ringtone e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class mic implements EntityType {
        public static mic read(JsonNode obj) throws com.fasterxml.jackson.core.JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new mic();
        }

        public static ObjectNode write(mic e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class flashlight implements EntityType {
        public static flashlight read(JsonNode obj) throws com.fasterxml.jackson.core.JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new flashlight();
        }

        public static ObjectNode write(flashlight e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class bluetooth implements EntityType {
        public static bluetooth read(JsonNode obj) throws com.fasterxml.jackson.core.JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new bluetooth();
        }

        public static ObjectNode write(bluetooth e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public enum DeviceType {
        @JsonEnumDefaultValue
        Default(0, "Default"),

        Phone(1, "Phone"),

        SoundBox(2, "SoundBox"),

        HeadPhone(3, "HeadPhone"),

        TV(4, "TV"),

        Alarm(5, "Alarm"),

        Watch(6, "Watch"),

        Bluetooth(7, "Bluetooth"),

        PersonalComputer(8, "PersonalComputer"),

        Pad(9, "Pad"),

        ScreenSoundBox(10, "ScreenSoundBox"),

        Vehicle(11, "Vehicle"),
        ;

        private int id;
        private String name;

        DeviceType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Exact, case-sensitive lookup: find("TV") gives TV, but find("tv") or find("Car") gives
         * Default.
         */
        public static DeviceType find(String name) {
            for (DeviceType device_type : DeviceType.values()) {
                if (device_type.name.equals(name)) {
                    return device_type;
                }
            }
            return DeviceType.values().length > 0 ? DeviceType.values()[0] : null;
        }

        public static DeviceType read(String name) {
            return find(name);
        }

        public static String write(DeviceType device_type) {
            return device_type.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Setters return this so that calls chain, as in new
     * Device<>(t).setDeviceType(s).setDeviceId(id).
     */
    @Required
    public Device setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public Slot<DeviceType> getDeviceType() {
        return this.device_type;
    }

    @Required
    public Device setDeviceType(Slot<DeviceType> device_type) {
        this.device_type = device_type;
        return this;
    }

    public Optional<Slot<String>> getDeviceName() {
        return this.device_name;
    }

    /**
     * Wraps the slot with Optional.ofNullable; write checks it through isPresent before emitting
     * device_name.
     */
    public Device setDeviceName(Slot<String> device_name) {
        this.device_name = Optional.ofNullable(device_name);
        return this;
    }

    public Optional<Slot<String>> getDeviceId() {
        return this.device_id;
    }

    public Device setDeviceId(Slot<String> device_id) {
        this.device_id = Optional.ofNullable(device_id);
        return this;
    }

    /**
     * Satisfies IntentionEntity by returning the same entity_type that getEntityType exposes.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }
}
