/*
 * Models a pillow intent entity made of an entity type from IntentUtils plus seven optional slots,
 * stored under snake_case JSON keys: device, room, is_all_to_operate, sub_category,
 * service_entity, description and timing. read resolves the type with the name "Pillow" and the
 * caller's tag, then fills each slot whose key appears in the node. write starts from the written
 * entity type and adds only the present slots, always in the same fixed order. Of the nested
 * entity types, battery and __switch carry nothing, heatLevel carries an optional number slot, and
 * mode carries a name slot typed by the PillowMode enum, which falls back to Sleep.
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
 * T is the entity type stored in entity_type; the second type argument is fixed to general.
 */
public class Pillow<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each slot is read independently. A key missing from the node keeps that field at
     * Optional.empty(), and keys not listed here are ignored.
     */
    public static Pillow read(JsonNode node, Optional<String> entityTag) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Pillow obj = new Pillow(IntentUtils.readEntityType(node, "Pillow", entityTag));
        if (node.has("device"))
            obj.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        if (node.has("room"))
            obj.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        if (node.has("is_all_to_operate"))
            obj.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        if (node.has("sub_category"))
            obj.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        if (node.has("service_entity"))
            obj.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        if (node.has("description"))
            obj.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        // timing is the only slot typed Miai.Datetime; is_all_to_operate is Boolean and the other
        // five are String.
        if (node.has("timing"))
            obj.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        return obj;
    }

    /**
     * Output key order follows this method rather than the input node: device, room,
     * is_all_to_operate, sub_category, service_entity, description, timing. The cast needs
     * writeEntityType to return an ObjectNode, and the Slot casts are needed because obj is a raw
     * Pillow whose field generics are erased.
     */
    public static JsonNode write(Pillow obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        if (obj.device.isPresent())
            node.put("device", IntentUtils.writeSlot((Slot) obj.device.get()));
        if (obj.room.isPresent())
            node.put("room", IntentUtils.writeSlot((Slot) obj.room.get()));
        if (obj.is_all_to_operate.isPresent())
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) obj.is_all_to_operate.get()));
        if (obj.sub_category.isPresent())
            node.put("sub_category", IntentUtils.writeSlot((Slot) obj.sub_category.get()));
        if (obj.service_entity.isPresent())
            node.put("service_entity", IntentUtils.writeSlot((Slot) obj.service_entity.get()));
        if (obj.description.isPresent())
            node.put("description", IntentUtils.writeSlot((Slot) obj.description.get()));
        if (obj.timing.isPresent())
            node.put("timing", IntentUtils.writeSlot((Slot) obj.timing.get()));
        return node;
    }

    /**
     * Leaves entity_type null until setEntityType runs; write builds on that field.
     */
    public Pillow() {
    }

    public Pillow(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    private T entity_type;

    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Pillow setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * All slot fields start empty and stay empty until their setter runs; write skips the empty
     * ones.
     */
    private Optional<Slot<String>> device = Optional.empty();

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    public Pillow setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    private Optional<Slot<String>> room = Optional.empty();

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Pillow setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    /**
     * The Java accessors are getIsAllToOperate/setIsAllToOperate, while the JSON key used by read
     * and write stays is_all_to_operate.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Pillow setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    private Optional<Slot<String>> sub_category = Optional.empty();

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Pillow setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    private Optional<Slot<String>> service_entity = Optional.empty();

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Pillow setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    private Optional<Slot<String>> description = Optional.empty();

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Pillow setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    /**
     * The only date-time slot; it is read with Miai.Datetime.class.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    public Pillow setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Carries no slots: read ignores the node and write returns an empty object node {}.
     */
    public static class battery implements EntityType {
        public static battery read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            battery p = new battery();
            return p;
        }

        public static ObjectNode write(battery p) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public enum PillowMode {
        @JsonEnumDefaultValue
        Sleep(0, "Sleep"),

        WakeUp(1, "WakeUp"),

        Favorite(2, "Favorite");

        private int id;
        private String name;

        PillowMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Linear scan with an exact, case-sensitive match on name. With no match, including a null
         * argument, it returns values()[0], which is Sleep. Example: find("WakeUp") returns
         * WakeUp, but find("wakeup") returns Sleep. With three constants the length check is
         * always true.
         */
        public static PillowMode find(String name) {
            for (PillowMode obj : values()) {
                if (obj.name.equals(name))
                    return obj;
            }
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * Never fails on an unrecognised name, because find falls back; such a value becomes
         * Sleep.
         */
        public static PillowMode read(String name) {
            return find(name);
        }

        /**
         * Returns the JSON name, e.g. Favorite writes "Favorite". A null mode throws
         * NullPointerException from getName.
         */
        public static String write(PillowMode mode) {
            return mode.getName();
        }
    }

    /**
     * Only slot is number, a Miai.Number. When the node has no "number", write later emits {}.
     */
    public static class heatLevel implements EntityType {
        public static heatLevel read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            heatLevel p = new heatLevel();
            if (node.has("number"))
                p.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
            return p;
        }

        /**
         * No Slot cast is needed here because p is a typed heatLevel rather than a raw generic
         * entity.
         */
        public static ObjectNode write(heatLevel p) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (p.number.isPresent())
                node.put("number", IntentUtils.writeSlot(p.number.get()));
            return node;
        }

        private Optional<Slot<Miai.Number>> number = Optional.empty();

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public heatLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }
    }

    /**
     * The name slot is typed Slot<PillowMode>, read with PillowMode.class. It is the only nested
     * type whose slot uses the enum above.
     */
    public static class mode implements EntityType {
        public static mode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode p = new mode();
            if (node.has("name"))
                p.setName(IntentUtils.readSlot(node.get("name"), PillowMode.class));
            return p;
        }

        public static ObjectNode write(mode p) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (p.name.isPresent())
                node.put("name", IntentUtils.writeSlot(p.name.get()));
            return node;
        }

        private Optional<Slot<PillowMode>> name = Optional.empty();

        public Optional<Slot<PillowMode>> getName() {
            return name;
        }

        public mode setName(Slot<PillowMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Carries no slots: read ignores the node and write returns an empty object node {}.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            __switch p = new __switch();
            return p;
        }

        public static ObjectNode write(__switch p) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
}
