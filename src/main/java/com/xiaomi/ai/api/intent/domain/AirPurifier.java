/*
 * Maps an air purifier intent between Jackson JSON trees and a typed object. The static read
 * builds an instance from a node, and the static write turns one back into an object node under
 * the same keys. Seven optional slots sit beside a required entity type, which IntentUtils reads
 * and writes. Each slot is read only when its key is present and written only when its Optional
 * holds a value, so an absent key stays absent on a round trip. The nested static classes are
 * entity types T can take, each with its own read/write pair, and the two enums are the value sets
 * of the mode and fan-level name slots.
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
 * T picks which entity-type class the instance carries, for example one of the nested classes
 * below; the second type argument of IntentionEntity is fixed to general for every instance.
 */
public class AirPurifier<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Entity type with no fields: read ignores the node and returns a fresh instance, and write
     * returns an empty object node, so the type itself is all it carries.
     */
    public static class __switch implements EntityType  {

        public static __switch read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException  {
             __switch __switch = new __switch();
            return __switch;
        }
        public static ObjectNode write(__switch __switch) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException  {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Entity type carrying one optional name slot whose value class is AirPurifierMode.
     */
    public static class mode implements EntityType  {

        private Optional<Slot<AirPurifierMode>> name = Optional.empty();

        public static mode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException  {
             mode mode = new mode();
            // A missing name key leaves name empty, and write then omits the key.
            if (node.has("name")) {
                 // readSlot is given AirPurifierMode.class as the target value class; the cast to
                 // the generic Slot type is unchecked.
                 mode.setName((Slot<AirPurifierMode>)IntentUtils.readSlot(node.get("name"), AirPurifierMode.class));
            }
            return mode;
        }
        public static ObjectNode write(mode mode) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException  {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (mode.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(mode.name.get()));
            }
            return node;
        }

        public Optional<Slot<AirPurifierMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<AirPurifierMode> name) {
            // Passing null stores an empty Optional rather than null, which clears the slot and
            // keeps write from emitting the name key.
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Same empty shape as __switch: nothing is read from or written to the node.
     */
    public static class horizontalSwing implements EntityType  {

        public static horizontalSwing read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException  {
             horizontalSwing horizontalSwing = new horizontalSwing();
            return horizontalSwing;
        }
        public static ObjectNode write(horizontalSwing horizontalSwing) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException  {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Field-less entity type; a round trip through write and read yields an empty object and a new
     * instance.
     */
    public static class filterLife implements EntityType  {

        public static filterLife read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException  {
             filterLife filterLife = new filterLife();
            return filterLife;
        }
        public static ObjectNode write(filterLife filterLife) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException  {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Entity type with two independent optional slots, a number and a named level; either, both or
     * neither may be set, and each uses its own key.
     */
    public static class fanLevel implements EntityType  {

        private Optional<Slot<Miai.Number>> number = Optional.empty();

        private Optional<Slot<AirPurifierFanLevel>> name = Optional.empty();

        public static fanLevel read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException  {
             fanLevel fanLevel = new fanLevel();
            // number and name are checked separately, so a node with only a name key fills only
            // name and leaves number empty.
            if (node.has("number")) {
                 fanLevel.setNumber((Slot<Miai.Number>)IntentUtils.readSlot(node.get("number"), Miai.Number.class));
            }
            if (node.has("name")) {
                 fanLevel.setName((Slot<AirPurifierFanLevel>)IntentUtils.readSlot(node.get("name"), AirPurifierFanLevel.class));
            }
            return fanLevel;
        }
        public static ObjectNode write(fanLevel fanLevel) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException  {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Keys are written number first, then name; a slot cleared by passing null to its
            // setter is skipped.
            if (fanLevel.number.isPresent()) {
                node.put("number", IntentUtils.writeSlot(fanLevel.number.get()));
            }
            if (fanLevel.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(fanLevel.name.get()));
            }
            return node;
        }

        public Optional<Slot<AirPurifierFanLevel>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return this.number;
        }

        public fanLevel setName(Slot<AirPurifierFanLevel> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public fanLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }
    }

    /**
     * Field-less entity type, handled like __switch.
     */
    public static class childLock implements EntityType  {

        public static childLock read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException  {
             childLock childLock = new childLock();
            return childLock;
        }
        public static ObjectNode write(childLock childLock) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException  {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Field-less entity type; write always gives an empty object node.
     */
    public static class alarm implements EntityType  {

        public static alarm read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException  {
             alarm alarm = new alarm();
            return alarm;
        }
        public static ObjectNode write(alarm alarm) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException  {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Each constant has an explicit id and a stored name; ids run 1 to 9 in declaration order, and
     * each name equals the constant's identifier.
     */
    public enum AirPurifierMode {
        @JsonEnumDefaultValue Smart(1, "Smart"), 
        Silent(2, "Silent"), 
        Strong(3, "Strong"), 
        None(4, "None"), 
        Sleep(5, "Sleep"), 
        Favorite(6, "Favorite"), 
        Auto(7, "Auto"), 
        Fan(8, "Fan"), 
        Purification(9, "Purification");

        private int id;
        private String name;

        private AirPurifierMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear scan comparing each stored name with equals, so matching is exact and
         * case-sensitive; a null or unmatched name falls through to the first constant, e.g.
         * find("smart") or find("Quiet") returns Smart.
         */
        public static AirPurifierMode find(String name) {
            for (AirPurifierMode _AirPurifierMode : AirPurifierMode.values()) {
                if (_AirPurifierMode.name.equals(name)) return _AirPurifierMode;
            }
            if (AirPurifierMode.values().length > 0) {
                return AirPurifierMode.values()[0];
            } else {
                return null;
            }
        }

        /**
         * String-level entry point for this enum; it never returns null because find falls back to
         * Smart.
         */
        public static AirPurifierMode read(String value) {
            return find(value);
        }

        /**
         * The argument must be non-null, since getName is called on it; the result is the stored
         * name, not the id.
         */
        public static String write(AirPurifierMode name) {
            return name.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Ids run 0 to 5 in declaration order, so getId equals the ordinal here.
     */
    public enum AirPurifierFanLevel {
        /**
         * Auto's stored name has extra text after the word Auto, so find("Auto") matches no stored
         * name; it still returns Auto only because the fallback picks the first constant, and
         * write(Auto) emits the full stored text.
         */
        @JsonEnumDefaultValue Auto(0, "Auto（value=0）"), 
        Low(1, "Low"), 
        Medium(2, "Medium"), 
        High(3, "High"), 
        Quiet(4, "Quiet"), 
        Turbo(5, "Turbo");

        private int id;
        private String name;

        private AirPurifierFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Same lookup as AirPurifierMode.find: an exact, case-sensitive match on the stored name,
         * otherwise the first constant, Auto.
         */
        public static AirPurifierFanLevel find(String name) {
            for (AirPurifierFanLevel _AirPurifierFanLevel : AirPurifierFanLevel.values()) {
                if (_AirPurifierFanLevel.name.equals(name)) return _AirPurifierFanLevel;
            }
            if (AirPurifierFanLevel.values().length > 0) {
                return AirPurifierFanLevel.values()[0];
            } else {
                return null;
            }
        }

        public static AirPurifierFanLevel read(String value) {
            return find(value);
        }

        public static String write(AirPurifierFanLevel name) {
            return name.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }


    /**
     * Set by the one-argument constructor or setEntityType; the no-arg constructor leaves it null.
     */
    @Required
    private T entity_type;

    /**
     * Every slot starts as an empty Optional, never null, so write can test isPresent without a
     * null check.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public AirPurifier() {
    }

    public AirPurifier(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * inputIntentName is only passed on to IntentUtils.readEntityType together with the fixed
     * domain name. Each of the seven slot keys is then checked on its own, and keys not listed
     * here are ignored.
     */
    public static AirPurifier read(JsonNode node, Optional<String> inputIntentName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        AirPurifier airPurifier = new AirPurifier(IntentUtils.readEntityType(node, "AirPurifier", inputIntentName));
        if (node.has("device")) {
             airPurifier.setDevice((Slot<String>)IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
             airPurifier.setRoom((Slot<String>)IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
             airPurifier.setIsAllToOperate((Slot<Boolean>)IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
             airPurifier.setSubCategory((Slot<String>)IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
             airPurifier.setServiceEntity((Slot<String>)IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
             airPurifier.setDescription((Slot<String>)IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
             airPurifier.setTiming((Slot<Miai.Datetime>)IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return airPurifier;
    }

    public static JsonNode write(AirPurifier airPurifier) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The entity type's own node is the base, so its fields and the slot keys share one flat
        // object; the cast requires writeEntityType to return an ObjectNode, and put replaces any
        // same-named key from that node.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(airPurifier.entity_type);
        // Only present slots are written, so a slot set to null through its setter leaves no key
        // at all rather than a JSON null.
        if (airPurifier.device.isPresent()) {
            node.put("device", IntentUtils.writeSlot((Slot) airPurifier.device.get()));
        }
        if (airPurifier.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) airPurifier.room.get()));
        }
        if (airPurifier.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) airPurifier.is_all_to_operate.get()));
        }
        if (airPurifier.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) airPurifier.sub_category.get()));
        }
        if (airPurifier.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) airPurifier.service_entity.get()));
        }
        if (airPurifier.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) airPurifier.description.get()));
        }
        if (airPurifier.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) airPurifier.timing.get()));
        }
        return node;
    }

    /**
     * getEntityType and entityType return the same field; both give null on an instance built with
     * the no-arg constructor until setEntityType is called.
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    /**
     * Null clears the slot; every slot setter below follows the same ofNullable pattern and
     * returns this for chaining.
     */
    public AirPurifier setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public AirPurifier setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    /**
     * @param room 设置 房间名
     * @return this
     */
    public AirPurifier setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    /**
     * @param isAllToOperate 设置 是否全屋操作
     * @return this
     */
    public AirPurifier setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
        return this;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    /**
     * @param subCategory 设置 品类槽位
     * @return this
     */
    public AirPurifier setSubCategory(Slot<String> subCategory) {
        this.sub_category = Optional.ofNullable(subCategory);
        return this;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    /**
     * @param serviceEntity 设置 服务实体
     * @return this
     */
    public AirPurifier setServiceEntity(Slot<String> serviceEntity) {
        this.service_entity = Optional.ofNullable(serviceEntity);
        return this;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    /**
     * @param description 设置 描述
     * @return this
     */
    public AirPurifier setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * @param timing 设置 时间点
     * @return this
     */
    public AirPurifier setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }
}
