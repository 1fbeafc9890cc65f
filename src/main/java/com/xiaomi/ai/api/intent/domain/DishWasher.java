/*
 * Models a dishwasher intent entity: a required entity type plus seven optional slots for device,
 * room, is_all_to_operate, sub_category, service_entity, description and a Miai.Datetime timing.
 * read gets the entity type from IntentUtils.readEntityType with the literal "DishWasher" and the
 * from hint, then fills each optional slot only if its key exists. write mirrors this, adding set
 * slots to the node returned by writeEntityType. Of the six nested kinds, temperature carries an
 * optional Miai.Number value and mode an optional DishWasherMode name, while the other four carry
 * nothing. DishWasherMode maps mode strings to constants and falls back to Basic for unknown ones.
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

public class DishWasher<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * All seven optional fields default to Optional.empty(), so a newly constructed instance
     * writes only its entity type.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    /**
     * Apart from timing, this is the only slot not read as String: read passes Boolean.class as
     * the target type.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * This field is required and not defaulted. write dereferences it through writeEntityType, so
     * it must be supplied by a constructor or by setEntityType first.
     */
    @Required
    private T entity_type;

    public DishWasher() {
    }

    public DishWasher(T entity_type) {
        this.entity_type = entity_type;
    }

    public static DishWasher read(JsonNode node, Optional<String> from)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
            JsonProcessingException {
        // The type argument is fixed to EntityType because the concrete nested kind is only known
        // from readEntityType's result.
        DishWasher<EntityType> ret = new DishWasher<EntityType>(
                IntentUtils.readEntityType(node, "DishWasher", from));
        // Each key is checked with has before reading, so only present keys replace the empty
        // defaults. Jackson's has is also true for an explicit JSON null, so such a value still
        // reaches readSlot.
        if (node.has("device")) {
            ret.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            ret.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            ret.setIsAllToOperate(
                    IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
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
        // timing is read as Miai.Datetime, the only structured slot type on this outer class.
        if (node.has("timing")) {
            ret.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return ret;
    }

    public static JsonNode write(DishWasher<?> d) throws InvocationTargetException,
            NoSuchMethodException, IllegalAccessException {
        // The cast requires writeEntityType to return an object node; otherwise ClassCastException
        // is thrown.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(d.entity_type);
        // Keys are added in the same order that read checks them. Jackson's ObjectNode keeps
        // insertion order, so the type's fields come first and these slots follow.
        if (d.device.isPresent()) {
            node.put("device", IntentUtils.writeSlot(d.device.get()));
        }
        if (d.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot(d.room.get()));
        }
        if (d.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot(d.is_all_to_operate.get()));
        }
        if (d.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot(d.sub_category.get()));
        }
        if (d.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot(d.service_entity.get()));
        }
        if (d.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot(d.description.get()));
        }
        if (d.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot(d.timing.get()));
        }
        return node;
    }

    @Override
    public T entityType() {
        return this.entity_type;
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
     * Each optional setter stores its argument through Optional.ofNullable and returns this. This
     * allows chains such as new DishWasher<>(type).setDevice(a).setRoom(b).
     */
    public DishWasher setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public DishWasher setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public DishWasher setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public DishWasher setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public DishWasher setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public DishWasher setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public DishWasher setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public DishWasher setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Unlike DippedBeam's required Integer value, value here is an optional Miai.Number that is
     * read and written only when present. A temperature with no value therefore serialises to an
     * empty object.
     */
    public static class temperature implements EntityType {

        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static temperature read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            temperature ret = new temperature();
            if (node.has("value")) {
                ret.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return ret;
        }

        public static ObjectNode write(temperature t) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (t.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(t.value.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public temperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Carries no fields: read ignores its input and write always returns an empty object.
     */
    public static class __switch implements EntityType {

        public static __switch read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            __switch ret = new __switch();
            return ret;
        }

        public static ObjectNode write(__switch s) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    /**
     * This is the only nested kind whose slot holds an enum; readSlot is given
     * DishWasherMode.class as the target type.
     */
    public static class mode implements EntityType {

        private Optional<Slot<DishWasherMode>> name = Optional.empty();

        public static mode read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            mode ret = new mode();
            if (node.has("name")) {
                ret.setName(IntentUtils.readSlot(node.get("name"), DishWasherMode.class));
            }
            return ret;
        }

        public static ObjectNode write(mode m) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            // name is emitted only when set, so an unset mode produces an empty object, just like
            // the field-less kinds.
            if (m.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(m.name.get()));
            }
            return node;
        }

        public Optional<Slot<DishWasherMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<DishWasherMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * leftTime, childLock and alarm hold no fields, like __switch, so a round trip preserves only
     * which class was chosen.
     */
    public static class leftTime implements EntityType {

        public static leftTime read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            leftTime ret = new leftTime();
            return ret;
        }

        public static ObjectNode write(leftTime l) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    public static class childLock implements EntityType {

        public static childLock read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            childLock ret = new childLock();
            return ret;
        }

        public static ObjectNode write(childLock c) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    public static class alarm implements EntityType {

        public static alarm read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            alarm ret = new alarm();
            return ret;
        }

        public static ObjectNode write(alarm a) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    /**
     * Each constant pairs an id from 1 to 13, in declaration order, with a name string identical
     * to the constant's own identifier.
     */
    public enum DishWasherMode {

        @JsonEnumDefaultValue
        Basic(1, "Basic"),

        EnergySaving(2, "EnergySaving"),

        QuickWash(3, "QuickWash"),

        Intensive(4, "Intensive"),

        Glass(5, "Glass"),

        Prewash(6, "Prewash"),

        BitWash(7, "BitWash"),

        Dry(8, "Dry"),

        SelfClean(9, "SelfClean"),

        Disinfecting(10, "Disinfecting"),

        Bottle(11, "Bottle"),

        Fresh(12, "Fresh"),

        Seafood(13, "Seafood");

        /**
         * id is exposed only through getId; find, read and write all go by name.
         */
        private int id;

        private String name;

        DishWasherMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first mode when no name matches.
        public static DishWasherMode find(String name) {
            // This is a linear, case-sensitive match on name. find("QuickWash") returns QuickWash
            // on the third comparison, while find("quickwash") or find(null) matches nothing and
            // falls through.
            for (DishWasherMode mode : values()) {
                if (mode.name.equals(name)) {
                    return mode;
                }
            }
            // values() returns a fresh copy of the 13 constants on each call. With 13 constants
            // the length check always passes, so the fallback is Basic and the null branch is
            // never reached.
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * read and write are inverses for known names: write(QuickWash) yields "QuickWash" and
         * reading that returns QuickWash. Any unknown string reads back as Basic.
         */
        public static DishWasherMode read(String s) {
            return find(s);
        }

        /**
         * Returns the stored name field rather than the enum's name(), though the two currently
         * hold the same text for every constant.
         */
        public static String write(DishWasherMode m) {
            return m.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
