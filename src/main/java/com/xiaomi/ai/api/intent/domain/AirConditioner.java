/*
 * Models an air-conditioner control intent as a generic entity whose type parameter holds the
 * action payload, and converts it to and from Jackson JSON trees. The static read first resolves
 * the entity type through IntentUtils, then fills each optional slot only for keys found in the
 * input. The static write reverses this: it starts from the node IntentUtils builds for the entity
 * type and adds a field only for each slot that is present. The nested static classes implement
 * EntityType, and each pairs a read and a write over the same key names; those with no fields
 * ignore their input and write an empty object. The four enums map wire names to constants, and
 * any name they do not recognise falls back to the first constant.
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
 * <b>AirConditioner</b> 是对家庭空调的控制，比如设置温度，模式与风量
 */
public class AirConditioner<T extends EntityType> extends IntentionEntity<T,general> {

    /**
     * The seven slot fields start empty, so a newly built entity writes no slot keys. A slot is
     * filled only through its setter, which read calls when the matching JSON key exists.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Unlike the slots, the entity type is not wrapped in Optional. It stays null after the no-arg
     * constructor until setEntityType is called.
     */
    @Required
    private T entity_type;

    /**
     * Leaves entity_type unset. write passes that field straight to IntentUtils.writeEntityType
     * without any check, so it must be set before write is called.
     */
    public AirConditioner() {
        super();
    }

    /**
     * read uses this constructor, so an entity from read always carries whatever type
     * IntentUtils.readEntityType returned.
     */
    public AirConditioner(T entityType) {
        super();
        this.entity_type = entityType;
    }


    /**
     * Resolves the entity type first, passing "AirConditioner" and the raw text to
     * IntentUtils.readEntityType. Each slot key is then checked on its own, so a missing key
     * leaves that slot empty instead of failing. This method reads no other key itself. For
     * example, input holding only "room" yields an entity whose room is present and whose other
     * six slots are empty. The declared reflection and JSON exceptions come from the IntentUtils
     * calls and propagate unchanged.
     */
    public static AirConditioner read(JsonNode data, Optional<String> raw)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        AirConditioner entityRet = new AirConditioner(IntentUtils.readEntityType(data, "AirConditioner",
                    raw));
        // JsonNode.has is true even for an explicit JSON null. In that case the branch still runs
        // and readSlot receives a NullNode.
        if (data.has("device")) {
            JsonNode value = data.get("device");
            Slot<String> slotRet = IntentUtils.readSlot(value, String.class);
            entityRet.setDevice(slotRet);
        }
        if (data.has("room")) {
            JsonNode value = data.get("room");
            Slot<String> slotRet = IntentUtils.readSlot(value, String.class);
            entityRet.setRoom(slotRet);
        }
        // This is the only Boolean slot. Its JSON value is read with Boolean.class, not
        // String.class.
        if (data.has("is_all_to_operate")) {
            JsonNode value = data.get("is_all_to_operate");
            Slot<Boolean> slotRet = IntentUtils.readSlot(value, Boolean.class);
            entityRet.setIsAllToOperate(slotRet);
        }
        if (data.has("sub_category")) {
            JsonNode value = data.get("sub_category");
            Slot<String> slotRet = IntentUtils.readSlot(value, String.class);
            entityRet.setSubCategory(slotRet);
        }
        if (data.has("service_entity")) {
            JsonNode value = data.get("service_entity");
            Slot<String> slotRet = IntentUtils.readSlot(value, String.class);
            entityRet.setServiceEntity(slotRet);
        }
        if (data.has("description")) {
            JsonNode value = data.get("description");
            Slot<String> slotRet = IntentUtils.readSlot(value, String.class);
            entityRet.setDescription(slotRet);
        }
        // timing is read as Miai.Datetime, so its JSON shape is whatever readSlot expects for that
        // class.
        if (data.has("timing")) {
            JsonNode value = data.get("timing");
            Slot<Miai.Datetime> slotRet = IntentUtils.readSlot(value, Miai.Datetime.class);
            entityRet.setTiming(slotRet);
        }
        return entityRet;
    }

    /**
     * Takes the raw type, so each slot is cast back to its element type before writeSlot. The cast
     * to ObjectNode requires writeEntityType to return an object node; any other node type throws
     * ClassCastException. Slot fields are added after the entity-type fields. put replaces an
     * existing field of the same name, so a slot overrides an entity-type field with the same key.
     * An empty slot adds no key at all, not a null value.
     */
    public static JsonNode write(AirConditioner entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode data = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        // ObjectNode keeps insertion order, so the order of these checks sets the field order in
        // the output: device, room, is_all_to_operate, sub_category, service_entity, description,
        // timing. The key strings match those in read, which keeps a read of written output
        // aligned.
        if (entity.device.isPresent()) {
            JsonNode value = IntentUtils.writeSlot((Slot<String>) entity.device.get());
            data.put("device", value);
        }
        if (entity.room.isPresent()) {
            JsonNode value = IntentUtils.writeSlot((Slot<String>) entity.room.get());
            data.put("room", value);
        }
        if (entity.is_all_to_operate.isPresent()) {
            JsonNode value = IntentUtils.writeSlot((Slot<Boolean>) entity.is_all_to_operate.get());
            data.put("is_all_to_operate", value);
        }
        if (entity.sub_category.isPresent()) {
            JsonNode value = IntentUtils.writeSlot((Slot<String>) entity.sub_category.get());
            data.put("sub_category", value);
        }
        if (entity.service_entity.isPresent()) {
            JsonNode value = IntentUtils.writeSlot((Slot<String>) entity.service_entity.get());
            data.put("service_entity", value);
        }
        if (entity.description.isPresent()) {
            JsonNode value = IntentUtils.writeSlot((Slot<String>) entity.description.get());
            data.put("description", value);
        }
        if (entity.timing.isPresent()) {
            JsonNode value = IntentUtils.writeSlot((Slot<Miai.Datetime>) entity.timing.get());
            data.put("timing", value);
        }
        return data;
    }

    /**
     * Returns the same field as getEntityType. If the storage of the type changes, both accessors
     * must change together.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    /**
     * The getters return the stored Optional itself, so callers test isPresent rather than
     * comparing against null.
     */
    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * Each setter overwrites any earlier value of its slot and returns this, which allows chaining
     * such as new AirConditioner(t).setRoom(r).setDevice(d).
     */
    public AirConditioner setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public AirConditioner setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * Replaces the payload that write serializes first and that both entityType and getEntityType
     * return.
     */
    @Required
    public AirConditioner setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public AirConditioner setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public AirConditioner setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public AirConditioner setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public AirConditioner setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public AirConditioner setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }


    /**
     * Carries no fields. read ignores its input entirely and write always returns a new empty
     * object, so only the payload's class carries meaning.
     */
    public static class verticalSwing implements EntityType {

        public static verticalSwing read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            verticalSwing entityRet = new verticalSwing();
            return entityRet;
        }

        public static ObjectNode write(verticalSwing entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Holds one optional "name" slot typed by ACVerticalPosition. read and write both use the key
     * "name", so an absent name round-trips as an empty object.
     */
    public static class verticalPosition implements EntityType {

        private Optional<Slot<ACVerticalPosition>> name = Optional.empty();

        public static verticalPosition read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            verticalPosition entityRet = new verticalPosition();
            if (data.has("name")) {
                JsonNode value = data.get("name");
                // The class literal tells readSlot which enum to produce for the slot's value.
                Slot<ACVerticalPosition> slotRet = IntentUtils.readSlot(value, ACVerticalPosition.class);
                entityRet.setName(slotRet);
            }
            return entityRet;
        }

        /**
         * Builds a fresh object each time. An empty name gives {}, which is the same output as the
         * field-less payloads.
         */
        public static ObjectNode write(verticalPosition entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();

            if (entity.name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot((Slot<ACVerticalPosition>) entity.name.get());
                data.put("name", value);
            }
            return data;
        }

        public Optional<Slot<ACVerticalPosition>> getName() {
            return name;
        }

        public verticalPosition setName(Slot<ACVerticalPosition> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Holds one optional numeric slot under the key "value", typed as Miai.Number rather than a
     * Java primitive.
     */
    public static class temperature implements EntityType {

        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static temperature read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            temperature entityRet = new temperature();
            if (data.has("value")) {
                // The local value is the JSON node. The Optional field of the same name is reached
                // only through entityRet.setValue.
                JsonNode value = data.get("value");
                Slot<Miai.Number> slotRet = IntentUtils.readSlot(value, Miai.Number.class);
                entityRet.setValue(slotRet);
            }
            return entityRet;
        }

        public static ObjectNode write(temperature entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                JsonNode value = IntentUtils.writeSlot((Slot<Miai.Number>) entity.value.get());
                data.put("value", value);
            }
            return data;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public temperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Like verticalSwing, this class has no fields. read discards data and write returns a new
     * empty object.
     */
    public static class __switch implements EntityType {

        public static __switch read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            __switch entityRet = new __switch();
            return entityRet;
        }

        public static ObjectNode write(__switch entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Holds one optional "name" slot typed by ACMode. It has the same read and write shape as
     * verticalPosition.
     */
    public static class mode implements EntityType {

        private Optional<Slot<ACMode>> name = Optional.empty();

        public static mode read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            mode entityRet = new mode();
            if (data.has("name")) {
                JsonNode value = data.get("name");
                Slot<ACMode> slotRet = IntentUtils.readSlot(value, ACMode.class);
                entityRet.setName(slotRet);
            }
            return entityRet;
        }

        public static ObjectNode write(mode entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();

            if (entity.name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot((Slot<ACMode>) entity.name.get());
                data.put("name", value);
            }
            return data;
        }

        public Optional<Slot<ACMode>> getName() {
            return name;
        }

        public mode setName(Slot<ACMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Has no fields, so read and write carry nothing beyond the class itself.
     */
    public static class horizontalSwing implements EntityType {

        public static horizontalSwing read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            horizontalSwing entityRet = new horizontalSwing();
            return entityRet;
        }

        public static ObjectNode write(horizontalSwing entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Holds one optional "name" slot typed by ACHorizontalPosition, using the same key in both
     * directions.
     */
    public static class horizontalPosition implements EntityType {

        private Optional<Slot<ACHorizontalPosition>> name = Optional.empty();

        public static horizontalPosition read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            horizontalPosition entityRet = new horizontalPosition();
            if (data.has("name")) {
                JsonNode value = data.get("name");
                Slot<ACHorizontalPosition> slotRet = IntentUtils.readSlot(value, ACHorizontalPosition.class);
                entityRet.setName(slotRet);
            }
            return entityRet;
        }

        public static ObjectNode write(horizontalPosition entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();

            if (entity.name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot((Slot<ACHorizontalPosition>) entity.name.get());
                data.put("name", value);
            }
            return data;
        }

        public Optional<Slot<ACHorizontalPosition>> getName() {
            return name;
        }

        public horizontalPosition setName(Slot<ACHorizontalPosition> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Has no fields. read ignores its input and write returns an empty object.
     */
    public static class heater implements EntityType {

        public static heater read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            heater entityRet = new heater();
            return entityRet;
        }

        public static ObjectNode write(heater entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Holds two independent optional slots. A numeric "number" and an enum "name" are each read
     * and written separately, so either, both or neither may appear. Nothing here reconciles the
     * two when both are set.
     */
    public static class fanLevel implements EntityType {

        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<ACFanLevel>> name = Optional.empty();

        public static fanLevel read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            fanLevel entityRet = new fanLevel();
            // The "number" key is read before "name". Neither depends on the other, so the order
            // does not affect the result.
            if (data.has("number")) {
                JsonNode value = data.get("number");
                Slot<Miai.Number> slotRet = IntentUtils.readSlot(value, Miai.Number.class);
                entityRet.setNumber(slotRet);
            }
            if (data.has("name")) {
                JsonNode value = data.get("name");
                Slot<ACFanLevel> slotRet = IntentUtils.readSlot(value, ACFanLevel.class);
                entityRet.setName(slotRet);
            }
            return entityRet;
        }

        public static ObjectNode write(fanLevel entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            // Because "number" is put first, it comes before "name" in the output object when both
            // are present.
            if (entity.number.isPresent()) {
                JsonNode value = IntentUtils.writeSlot((Slot<Miai.Number>) entity.number.get());
                data.put("number", value);
            }
            if (entity.name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot((Slot<ACFanLevel>) entity.name.get());
                data.put("name", value);
            }
            return data;
        }

        public Optional<Slot<ACFanLevel>> getName() {
            return name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public fanLevel setName(Slot<ACFanLevel> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public fanLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }
    }



    public enum ACVerticalPosition {
        @JsonEnumDefaultValue TopRating  (0,"TopRating"),
        FreezeTop  (1,"FreezeTop"),
        MiddleTop  (2,"MiddleTop"),
        MiddlePosition  (3,"MiddlePosition"),
        MiddleDown  (4,"MiddleDown"),
        FreezeDown  (5,"FreezeDown"),
        LowerRating  (6,"LowerRating");

        private int id;
        private String name;

        ACVerticalPosition(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans every constant and matches name exactly and case-sensitively. When nothing
         * matches, it returns values()[0]. This includes a null argument, because equals(null) is
         * false. For example, find("FreezeDown") returns FreezeDown (id 5), but find("freezedown")
         * returns TopRating. With seven constants, the null branch of the length check is not
         * reached.
         */
        public static ACVerticalPosition find(String name) {
            for (ACVerticalPosition item : values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * Delegates to find, so an unknown string yields TopRating rather than null or an
         * exception.
         */
        public static ACVerticalPosition read(String name) {
            return find(name);
        }

        /**
         * Emits the stored name, not name(). A null argument throws NullPointerException.
         */
        public static String write(ACVerticalPosition value) {
            return value.getName();
        }

        /**
         * For every constant here, id currently equals ordinal(). Reordering the declarations
         * would change ordinal() but not id.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Auto's stored name is "Auto（value=0）", not "Auto". So write(Auto) emits that longer string.
     * find("Auto") matches no constant but still returns Auto through the first-constant fallback,
     * so both spellings read back as Auto.
     */
    public enum ACMode {
        @JsonEnumDefaultValue Auto  (0,"Auto（value=0）"),
        Heat  (1,"Heat"),
        Cool  (2,"Cool"),
        Dry  (3,"Dry"),
        Fan  (4,"Fan"),
        EnergySaving  (5,"EnergySaving"),
        SoftWind  (6,"SoftWind"),
        Sleep  (7,"Sleep"),
        UnStraightBlowing  (8,"UnStraightBlowing"),
        Strong  (9,"Strong");

        private int id;
        private String name;

        ACMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Uses the same exact-match rule. find("Strong") returns Strong (id 9), and any unmatched
         * string returns Auto.
         */
        public static ACMode find(String name) {
            for (ACMode item : values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static ACMode read(String name) {
            return find(name);
        }

        /**
         * For Auto this returns "Auto（value=0）". Every other constant returns its identifier.
         */
        public static String write(ACMode value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * MiddlePosition has id 2 here but id 3 in ACVerticalPosition. The two share a name but are
     * separate types, so their ids cannot be compared across enums.
     */
    public enum ACHorizontalPosition {
        @JsonEnumDefaultValue LeftSweep  (0,"LeftSweep"),
        FreezeLeft  (1,"FreezeLeft"),
        MiddlePosition  (2,"MiddlePosition"),
        FreezeRight  (3,"FreezeRight"),
        RightSweep  (4,"RightSweep");

        private int id;
        private String name;

        ACHorizontalPosition(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * An exact name match returns that constant. Otherwise it returns LeftSweep, the first
         * constant. For example, find("RightSweep") returns id 4.
         */
        public static ACHorizontalPosition find(String name) {
            for (ACHorizontalPosition item : values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static ACHorizontalPosition read(String name) {
            return find(name);
        }

        public static String write(ACHorizontalPosition value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * As in ACMode, Auto carries the name "Auto（value=0）", so a bare "Auto" resolves only through
     * the fallback. Strong has id 6 here and id 9 in ACMode.
     */
    public enum ACFanLevel {
        @JsonEnumDefaultValue Auto  (0,"Auto（value=0）"),
        Low  (1,"Low"),
        Medium  (2,"Medium"),
        High  (3,"High"),
        Quiet  (4,"Quiet"),
        Turbo  (5,"Turbo"),
        Strong  (6,"Strong");

        private int id;
        private String name;

        ACFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Any name that matches no constant, including null, returns Auto, because Auto is
         * declared first. find("Turbo") returns Turbo with id 5.
         */
        public static ACFanLevel find(String name) {
            for (ACFanLevel item : values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static ACFanLevel read(String name) {
            return find(name);
        }

        /**
         * Emits the stored name, so Auto serializes as "Auto（value=0）".
         */
        public static String write(ACFanLevel value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

}
