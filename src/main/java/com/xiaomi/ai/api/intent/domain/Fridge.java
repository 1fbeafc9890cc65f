/*
 * Holds an intention entity made of a caller-chosen entity type plus seven optional slots (device,
 * room, is_all_to_operate, sub_category, service_entity, description, timing), along with the
 * nested entity types temperature, __switch, mode and iceMaker and their FridgeMode and
 * FridgeIceMaker value enums. write starts from the node IntentUtils.writeEntityType builds for
 * entity_type and adds each present slot under its snake_case key. read reverses this, resolving
 * the type through IntentUtils.readEntityType under the name "Fridge" and then filling only slots
 * whose keys exist.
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

public class Fridge<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each slot starts as Optional.empty() rather than null, so write and the getters can test
     * isPresent() directly; a slot stays empty unless a setter or read fills it.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * The no-arg constructor leaves this null until setEntityType is called; write hands it
     * straight to IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;

    public Fridge() {}

    public Fridge(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    /**
     * Entity type with one optional Miai.Number slot; its JSON is an object whose only possible
     * key is "value".
     */
    public static class temperature implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }
        public temperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

        public static ObjectNode write(temperature instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            // An empty value adds no key, so a temperature with nothing set serializes as {} and
            // reads back with value still empty.
            if (instance.value.isPresent()) {
                ret.put("value", IntentUtils.writeSlot(instance.value.get()));
            }
            return ret;
        }

        public static temperature read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            temperature ret = new temperature();
            if (node.has("value")) {
                // has() is checked first so an absent key leaves value empty; the slot is parsed
                // as Miai.Number through IntentUtils.readSlot.
                ret.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }

            return ret;
        }
    }


    /**
     * Entity type with no fields: write yields an empty object and read returns a new instance
     * without looking at the node.
     */
    public static class __switch implements EntityType {
        public static ObjectNode write(__switch instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();

            return ret;
        }

        public static __switch read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            __switch ret = new __switch();

            return ret;
        }
    }


    /**
     * Each mode pairs an int id with the exact string used in JSON; find, read and write convert
     * by that stored name, not by ordinal.
     */
    public static enum FridgeMode {
        @JsonEnumDefaultValue
        None(0, "None"),
        Holiday(1, "Holiday"),
        Smart(2, "Smart"),
        QuickCooling(3, "QuickCooling"),
        QuickFrozen(4, "QuickFrozen");
        private FridgeMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        private int id;
        private String name;

        /**
         * Linear scan comparing the stored name with case-sensitive equals. Any miss, including
         * null or "smart" in lower case, falls back to values()[0], which is None; e.g.
         * find("QuickFrozen") gives QuickFrozen with id 4, while find("Eco") gives None.
         */
        public static FridgeMode find(String name) {
            for (FridgeMode m: values()) {
                if (m.name.equals(name)) {
                    return m;
                }
            }
            if(values().length > 0){
                return values()[0];
            } else {
                return null;
            }
        }
        public static FridgeMode read(String name) {
            return find(name);
        }
        /**
         * Emits the name field, so write(read(s)) returns s for every known name and "None" for
         * any other.
         */
        public static String write(FridgeMode self) {
            return self.getName();
        }
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Entity type wrapping an optional FridgeMode slot, carried under "value" and parsed by
     * IntentUtils.readSlot with FridgeMode.class.
     */
    public static class mode implements EntityType {
        private Optional<Slot<FridgeMode>> value = Optional.empty();

        public Optional<Slot<FridgeMode>> getValue() {
            return value;
        }
        /**
         * Optional.ofNullable means setValue(null) clears the slot, and write then omits "value".
         */
        public mode setValue(Slot<FridgeMode> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

        public static ObjectNode write(mode instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (instance.value.isPresent()) {
                ret.put("value", IntentUtils.writeSlot(instance.value.get()));
            }
            return ret;
        }

        public static mode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode ret = new mode();
            if (node.has("value")) {
                ret.setValue(IntentUtils.readSlot(node.get("value"), FridgeMode.class));
            }

            return ret;
        }
    }


    /**
     * Uses the same name lookup as FridgeMode: unmatched or null names resolve to the first
     * constant, Normal (id 0); e.g. find("Clean") gives Clean with id 2.
     */
    public static enum FridgeIceMaker {
        @JsonEnumDefaultValue
        Normal(0, "Normal"),
        Quick(1, "Quick"),
        Clean(2, "Clean");
        private FridgeIceMaker(int id, String name) {
            this.id = id;
            this.name = name;
        }

        private int id;
        private String name;

        public static FridgeIceMaker find(String name) {
            for (FridgeIceMaker m: values()) {
                if (m.name.equals(name)) {
                    return m;
                }
            }
            if(values().length > 0){
                return values()[0];
            } else {
                return null;
            }
        }
        public static FridgeIceMaker read(String name) {
            return find(name);
        }
        public static String write(FridgeIceMaker self) {
            return self.getName();
        }
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Same shape as mode, but the slot holds a FridgeIceMaker read with FridgeIceMaker.class.
     */
    public static class iceMaker implements EntityType {
        private Optional<Slot<FridgeIceMaker>> value = Optional.empty();

        public Optional<Slot<FridgeIceMaker>> getValue() {
            return value;
        }
        public iceMaker setValue(Slot<FridgeIceMaker> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

        public static ObjectNode write(iceMaker instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (instance.value.isPresent()) {
                ret.put("value", IntentUtils.writeSlot(instance.value.get()));
            }
            return ret;
        }

        public static iceMaker read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            iceMaker ret = new iceMaker();
            if (node.has("value")) {
                ret.setValue(IntentUtils.readSlot(node.get("value"), FridgeIceMaker.class));
            }

            return ret;
        }
    }


    public Optional<Slot<String>> getDescription() {
        return description;
    }

    /**
     * Every slot setter returns this for chaining and wraps its argument with Optional.ofNullable,
     * so passing null empties the slot instead of storing null.
     */
    public Fridge setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    public Fridge setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Fridge setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Fridge setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Fridge setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Fridge setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    public Fridge setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }
    @Required
    public Fridge setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * The node from IntentUtils.writeEntityType is cast to ObjectNode, so that call must yield an
     * object node or the cast throws ClassCastException. Slots are then added in a fixed order,
     * each only when present; e.g. a Fridge with only room set gains just a "room" key beside
     * whatever the entity-type node already holds.
     */
    public static JsonNode write(Fridge instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode ret = (ObjectNode)IntentUtils.writeEntityType(instance.entity_type);

        if (instance.device.isPresent()) {
            ret.put("device", IntentUtils.writeSlot(instance.device.get()));
        }

        if (instance.room.isPresent()) {
            ret.put("room", IntentUtils.writeSlot(instance.room.get()));
        }

        if (instance.is_all_to_operate.isPresent()) {
            ret.put("is_all_to_operate", IntentUtils.writeSlot(instance.is_all_to_operate.get()));
        }

        if (instance.sub_category.isPresent()) {
            ret.put("sub_category", IntentUtils.writeSlot(instance.sub_category.get()));
        }

        if (instance.service_entity.isPresent()) {
            ret.put("service_entity", IntentUtils.writeSlot(instance.service_entity.get()));
        }

        if (instance.description.isPresent()) {
            ret.put("description", IntentUtils.writeSlot(instance.description.get()));
        }

        if (instance.timing.isPresent()) {
            ret.put("timing", IntentUtils.writeSlot(instance.timing.get()));
        }

        return ret;
    }

    /**
     * The entity type is resolved first, from "Fridge" and the caller's requiredEntityTypeName.
     * Each slot key is then tested with has(), so missing keys leave that slot empty and a
     * write/read round trip keeps exactly the slots that were set.
     */
    public static Fridge read(JsonNode node, Optional<String> requiredEntityTypeName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Fridge ret = new Fridge(IntentUtils.<EntityType>readEntityType(node, "Fridge", requiredEntityTypeName));

        if (node.has("device")) {
            ret.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }

        if (node.has("room")) {
            ret.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }

        if (node.has("is_all_to_operate")) {
            // The JSON key keeps the field's underscores, unlike the camel-case accessor
            // setIsAllToOperate.
            ret.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }

        if (node.has("sub_category")) {
            ret.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }

        if (node.has("service_entity")) {
            ret.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }

        if (node.has("description")) {
            ret.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }

        if (node.has("timing")) {
            // timing is the only slot on the entity itself parsed as Miai.Datetime.
            ret.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }

        return ret;
    }
}
