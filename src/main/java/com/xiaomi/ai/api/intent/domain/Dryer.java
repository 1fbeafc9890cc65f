/*
 * Dryer holds a required entity type plus seven optional slots: device, room, is_all_to_operate,
 * sub_category, service_entity, description and timing. read asks IntentUtils.readEntityType for
 * the entity type under the domain name "Dryer", then fills each optional slot only when its key
 * exists; write does the reverse and emits only present slots, so the set of keys survives a round
 * trip. The nested __switch, childLock and leftTime types carry no data and serialize to empty
 * objects, while mode carries an optional DryerMode value. DryerMode maps the strings used in JSON
 * to constants and numeric ids.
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

public class Dryer<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * __switch has no fields: read ignores the node and write always returns {}, so the type alone
     * carries the meaning.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new __switch();
        }

        public static ObjectNode write(__switch source) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same shape as __switch: no fields, read ignores its input, write returns an empty object.
     */
    public static class childLock implements EntityType {
        public static childLock read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new childLock();
        }

        public static ObjectNode write(childLock lock) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Each constant pairs a numeric id with the string used in JSON; ids run 1 to 21 in
     * declaration order and each string equals its constant's name. Jackson's JsonEnumDefaultValue
     * marks DailyDry as the value Jackson uses for unknown input when its
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on.
     */
    public static enum DryerMode {
        @JsonEnumDefaultValue DailyDry(1, "DailyDry"),
        QuickDry(2, "QuickDry"),
        HeavyDry(3, "HeavyDry"),
        DownCoat(4, "DownCoat"),
        UserDefine(5, "UserDefine"),
        Cotton(6, "Cotton"),
        Synthetic(7, "Synthetic"),
        Shirt(8, "Shirt"),
        Wool(9, "Wool"),
        BabyCare(10, "BabyCare"),
        Silk(11, "Silk"),
        Jacket(12, "Jacket"),
        Underwear(13, "Underwear"),
        Degerming(14, "Degerming"),
        ColdAir(15, "ColdAir"),
        Timing(16, "Timing"),
        Towel(17, "Towel"),
        Jeans(18, "Jeans"),
        Bedding(19, "Bedding"),
        SmallClothes(20, "SmallClothes"),
        Heat(21, "Heat");

        private int id;
        private String name;

        private DryerMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * A linear scan over all constants comparing the stored string with equals, so matching is
         * exact and case-sensitive: find("QuickDry") gives QuickDry (id 2), while find("quickdry")
         * or find(null) matches nothing and drops to the fallback.
         */
        public static DryerMode find(String name) {
            for(DryerMode dryerMode : DryerMode.values()) {
                if(dryerMode.name.equals(name)) {
                    return dryerMode;
                }
            }

            // Unknown names fall back to the first constant
            return DryerMode.values().length > 0 ? DryerMode.values()[0] : null;
        }

        /**
         * Delegates to find, so unknown names give DailyDry instead of an error.
         */
        public static DryerMode read(String name) {
            return DryerMode.find(name);
        }

        /**
         * Returns the stored string, so write(read(s)) equals s for any of the 21 known names; a
         * null argument throws NullPointerException.
         */
        public static String write(DryerMode dryerMode) {
            return dryerMode.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Another data-free type: nothing is read, and write always yields {}.
     */
    public static class leftTime implements EntityType {
        public static leftTime read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new leftTime();
        }

        public static ObjectNode write(leftTime time) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class mode implements EntityType {
        /**
         * Empty until set, so write omits "value" for a mode built or read without one.
         */
        private Optional<Slot<DryerMode>> value;

        public mode() {
            super();
            this.value = Optional.empty();
        }

        public static mode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode result = new mode();
            // The "value" key is optional; when it is present the slot is read as DryerMode, whose
            // string mapping is defined above.
            if(node.has("value")) {
                result.setValue(IntentUtils.readSlot(node.get("value"), DryerMode.class));
            }

            return result;
        }

        public static ObjectNode write(mode source) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if(source.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(source.value.get()));
            }

            return node;
        }

        public Optional<Slot<DryerMode>> getValue() {
            return this.value;
        }

        public mode setValue(Slot<DryerMode> value) {
            // ofNullable lets a null argument clear the value back to empty.
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    @Required
    private T entity_type;
    /**
     * Every optional field starts empty in both constructors, which lets read and write call
     * isPresent on them without null checks.
     */
    private Optional<Slot<String>> device;
    private Optional<Slot<String>> room;
    /**
     * Boolean slot under the JSON key "is_all_to_operate"; like the other optionals it is only
     * written when present.
     */
    private Optional<Slot<Boolean>> is_all_to_operate;
    private Optional<Slot<String>> sub_category;
    private Optional<Slot<String>> service_entity;
    private Optional<Slot<String>> description;
    /**
     * Unlike the string slots, timing is typed as Miai.Datetime, and readSlot is asked for that
     * class.
     */
    private Optional<Slot<Miai.Datetime>> timing;

    /**
     * Leaves entity_type null, so it must be set through setEntityType before write uses it.
     */
    public Dryer() {
        super();
        this.device = Optional.empty();
        this.room = Optional.empty();
        this.is_all_to_operate = Optional.empty();
        this.sub_category = Optional.empty();
        this.service_entity = Optional.empty();
        this.description = Optional.empty();
        this.timing = Optional.empty();
    }

    /**
     * Initializes all seven optionals to empty before storing the entity type, the same state the
     * no-arg constructor leaves.
     */
    public Dryer(T entity_type) {
        super();
        this.device = Optional.empty();
        this.room = Optional.empty();
        this.is_all_to_operate = Optional.empty();
        this.sub_category = Optional.empty();
        this.service_entity = Optional.empty();
        this.description = Optional.empty();
        this.timing = Optional.empty();
        this.entity_type = entity_type;
    }

    /**
     * Each optional key is checked on its own, so absent keys keep their empty default. Example: a
     * node with only "room" and "timing" besides the entity-type data gives a Dryer whose room and
     * timing are present and whose other five optionals are empty.
     */
    public static Dryer read(JsonNode node, Optional<String> optional) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Dryer dryer = new Dryer<>(IntentUtils.readEntityType(node, "Dryer", optional));
        if(node.has("device")) {
            dryer.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }

        if(node.has("room")) {
            dryer.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }

        if(node.has("is_all_to_operate")) {
            dryer.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }

        if(node.has("sub_category")) {
            dryer.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }

        if(node.has("service_entity")) {
            dryer.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }

        if(node.has("description")) {
            dryer.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }

        if(node.has("timing")) {
            dryer.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }

        return dryer;
    }

    public static JsonNode write(Dryer dryer) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Requires writeEntityType to return an ObjectNode so the optional keys can be added to
        // the same node.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(dryer.entity_type);
        if(dryer.device.isPresent()) {
            // The raw Slot cast lets one writeSlot signature serve slots of String, Boolean and
            // Miai.Datetime alike.
            node.put("device", IntentUtils.writeSlot((Slot) dryer.device.get()));
        }

        if(dryer.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) dryer.room.get()));
        }

        if(dryer.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) dryer.is_all_to_operate.get()));
        }

        if(dryer.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) dryer.sub_category.get()));
        }

        if(dryer.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) dryer.service_entity.get()));
        }

        if(dryer.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) dryer.description.get()));
        }

        if(dryer.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) dryer.timing.get()));
        }

        return node;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    /**
     * Getters return the Optional itself, so callers test isPresent rather than checking for null.
     */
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
     * Each optional setter wraps its argument with ofNullable, so passing null removes that key
     * from the next write.
     */
    public Dryer setDescription(Slot<String> slot) {
        this.description = Optional.ofNullable(slot);
        return this;
    }

    public Dryer setDevice(Slot<String> slot) {
        this.device = Optional.ofNullable(slot);
        return this;
    }

    /**
     * Changes only the entity type; the optional slots already set are kept.
     */
    @Required
    public Dryer setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Dryer setIsAllToOperate(Slot<Boolean> slot) {
        this.is_all_to_operate = Optional.ofNullable(slot);
        return this;
    }

    public Dryer setRoom(Slot<String> slot) {
        this.room = Optional.ofNullable(slot);
        return this;
    }

    public Dryer setServiceEntity(Slot<String> slot) {
        this.service_entity = Optional.ofNullable(slot);
        return this;
    }

    public Dryer setSubCategory(Slot<String> slot) {
        this.sub_category = Optional.ofNullable(slot);
        return this;
    }

    public Dryer setTiming(Slot<Miai.Datetime> slot) {
        this.timing = Optional.ofNullable(slot);
        return this;
    }
}
