/*
 * Converts a light-control intent to and from Jackson JSON trees. read asks IntentUtils for the
 * entity type under "Light", fixes it through the constructor, then copies in each optional slot
 * whose key is present. write starts from the node produced for that entity type and adds each
 * present slot under the same key it was read from, so the two methods are symmetric. The nested
 * brightness, color, colorTemperature and mode classes are entity types with their own read/write
 * pairs over a single optional slot, and LightMode is the closed set of mode names with a fallback
 * lookup.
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

public class Light<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * entity_type is the only member not wrapped in Optional; write hands it straight to
     * IntentUtils.writeEntityType with no presence check, unlike the slots.
     */
    @Required
    private T entity_type;
    /**
     * Every slot starts as Optional.empty rather than null, so write can call isPresent directly;
     * a key missing from the input leaves its slot in this state and write then omits that key.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * The no-argument constructor leaves entity_type null; read uses the one-argument constructor
     * instead.
     */
    public Light() {
    }

    public Light(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The entity type is resolved first, then each of the seven slot keys is checked on its own,
     * so any subset may appear and keys other than these are not read. Jackson's has is true for a
     * key whose value is JSON null, so such a key still reaches readSlot as a NullNode. The name
     * argument is used only to resolve the entity type.
     */
    public static Light read(JsonNode jsonNode, Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        EntityType entity = IntentUtils.readEntityType(jsonNode, "Light", name);
        Light instance = new Light(entity);
        if (jsonNode.has("device")) {
            instance.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (jsonNode.has("room")) {
            instance.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        if (jsonNode.has("is_all_to_operate")) {
            // is_all_to_operate is the one slot read as Boolean, and timing below uses
            // Miai.Datetime; the other five are read as String.
            instance.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        if (jsonNode.has("sub_category")) {
            instance.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        }
        if (jsonNode.has("service_entity")) {
            instance.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        }
        if (jsonNode.has("description")) {
            instance.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        }
        if (jsonNode.has("timing")) {
            instance.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }
        return instance;
    }

    /**
     * The result of writeEntityType is cast to ObjectNode, so a different node type would throw
     * ClassCastException here. Slots are then put onto that same node, and ObjectNode.put replaces
     * an existing key, so a slot key equal to a field written for the entity type overwrites it.
     * Example: with only room and timing set, the output holds the entity fields plus "room" and
     * "timing".
     */
    public static JsonNode write(Light instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode jsonNode = (ObjectNode)IntentUtils.writeEntityType(instance.entity_type);
        if (instance.device.isPresent()) {
            jsonNode.put("device", IntentUtils.writeSlot((Slot) instance.device.get()));
        }
        if (instance.room.isPresent()) {
            jsonNode.put("room", IntentUtils.writeSlot((Slot) instance.room.get()));
        }
        if (instance.is_all_to_operate.isPresent()) {
            jsonNode.put("is_all_to_operate", IntentUtils.writeSlot((Slot) instance.is_all_to_operate.get()));
        }
        if (instance.sub_category.isPresent()) {
            jsonNode.put("sub_category", IntentUtils.writeSlot((Slot) instance.sub_category.get()));
        }
        if (instance.service_entity.isPresent()) {
            jsonNode.put("service_entity", IntentUtils.writeSlot((Slot) instance.service_entity.get()));
        }
        if (instance.description.isPresent()) {
            jsonNode.put("description", IntentUtils.writeSlot((Slot) instance.description.get()));
        }
        if (instance.timing.isPresent()) {
            jsonNode.put("timing", IntentUtils.writeSlot((Slot) instance.timing.get()));
        }
        return jsonNode;
    }

    /**
     * entityType and getEntityType return the same field; the first overrides IntentionEntity, the
     * second pairs with setEntityType.
     */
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
     * Setters return this so calls chain, e.g. new Light(t).setRoom(r).setDevice(d), and each call
     * replaces any earlier value for that slot.
     */
    public Light setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Light setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public Light setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Light setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Light setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Light setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Light setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Light setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * brightness carries one optional numeric slot under "value"; read and write mirror each
     * other, and an instance with no value writes an empty object.
     */
    public static class brightness
    implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static brightness read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            brightness instance = new brightness();
            if (jsonNode.has("value")) {
                instance.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return instance;
        }

        public static ObjectNode write(brightness instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Unlike Light.write, nested types start from a fresh node made by
            // IntentUtils.objectMapper instead of an entity-type node.
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (instance.value.isPresent()) {
                jsonNode.put("value", IntentUtils.writeSlot(instance.value.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public brightness setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * color keeps its "name" slot as a plain String, whereas mode reads the same key as a
     * LightMode.
     */
    public static class color
    implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public static color read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            color instance = new color();
            if (jsonNode.has("name")) {
                instance.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }
            return instance;
        }

        public static ObjectNode write(color instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (instance.name.isPresent()) {
                jsonNode.put("name", IntentUtils.writeSlot(instance.name.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public color setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * colorTemperature has the same shape and "value" key as brightness, so the JSON each writes
     * is identical in form and only the Java class tells them apart.
     */
    public static class colorTemperature
    implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static colorTemperature read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            colorTemperature instance = new colorTemperature();
            if (jsonNode.has("value")) {
                instance.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return instance;
        }

        public static ObjectNode write(colorTemperature instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (instance.value.isPresent()) {
                jsonNode.put("value", IntentUtils.writeSlot(instance.value.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public colorTemperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Day is marked as Jackson's default for unrecognized enum values, used when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled, which matches the fallback in find.
     * Ids run from 1 to 13 in declaration order.
     */
    public static enum LightMode {
        @JsonEnumDefaultValue
        Day(1, "Day"),
        Night(2, "Night"),
        Color(3, "Color"),
        Warmth(4, "Warmth"),
        Tv(5, "Tv"),
        Reading(6, "Reading"),
        Computer(7, "Computer"),
        Hospitality(8, "Hospitality"),
        Entertainment(9, "Entertainment"),
        Lighting(10, "Lighting"),
        NightLight(11, "NightLight"),
        Flow(12, "Flow"),
        WaterGrass(13, "WaterGrass");

        private int id;
        private String name;

        private LightMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Matching is exact and case-sensitive on the name field: find("Flow") returns Flow with
         * id 12, while find("flow") or find(null) fails every equals and falls through. With
         * thirteen constants the length check always succeeds, so the fallback is Day and null is
         * never returned.
         */
        public static LightMode find(String name) {
            for (LightMode value : LightMode.values()) {
                if (!value.name.equals(name)) continue;
                return value;
            }
            return LightMode.values().length > 0 ? LightMode.values()[0] : null;
        }

        /**
         * read and write both go through the name strings, so write(read(s)) gives back s for each
         * declared name and "Day" for any other string.
         */
        public static LightMode read(String name) {
            return LightMode.find(name);
        }

        public static String write(LightMode value) {
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * mode reads its "name" slot as LightMode; how an unrecognized mode string is turned into a
     * value is up to readSlot, not this class.
     */
    public static class mode
    implements EntityType {
        private Optional<Slot<LightMode>> name = Optional.empty();

        public static mode read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode instance = new mode();
            if (jsonNode.has("name")) {
                instance.setName(IntentUtils.readSlot(jsonNode.get("name"), LightMode.class));
            }
            return instance;
        }

        public static ObjectNode write(mode instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (instance.name.isPresent()) {
                jsonNode.put("name", IntentUtils.writeSlot(instance.name.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<LightMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<LightMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }
}
