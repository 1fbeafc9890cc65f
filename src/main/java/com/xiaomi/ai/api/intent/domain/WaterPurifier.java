/*
 * Converts a water-purifier intent entity between a Jackson JSON tree and typed Java fields, using
 * the same seven top-level slots as the water-heater domain. read resolves the generic entity type
 * through IntentUtils.readEntityType with the name "WaterPurifier", then fills each slot whose key
 * is present. write starts from the entity-type node and adds only the slots that are set. Three
 * nested entity types carry static read/write pairs, and only filterLife holds data: an optional
 * slot typed by the filter-type enum.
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
 * T is the entity type resolved by read and held in entity_type; getEntityType and entityType both
 * return it.
 */
public class WaterPurifier<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * Slots default to Optional.empty, so read can skip absent keys and write can test isPresent
     * safely without a null check. Only the private setters assign these fields.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * The ids run 1 to 7 in declaration order, and each name string equals its identifier. Lookup
     * and output use the name only.
     */
    public enum WaterPurifierFilterType {
        /**
         * Jackson maps unknown names to Ro only when the default-for-unknown-enum feature is
         * enabled on the mapper. find falls back to Ro regardless.
         */
        @JsonEnumDefaultValue
        Ro(1, "Ro"),
        Ppc(2, "Ppc"),
        Composite(3, "Composite"),
        Ro800(4, "Ro800"),
        Ro400(5, "Ro400"),
        Pp(6, "Pp"),
        ThreeInOne(7, "ThreeInOne")
        ;

        // Falls back to the first constant when no name matches
        public static WaterPurifierFilterType find(String k) {
            // equals compares whole strings, so there is no prefix matching. find("Ro400") returns
            // Ro400, not Ro, while find("ro400") or find(null) matches nothing and yields Ro
            // through the fallback.
            for (WaterPurifierFilterType v: WaterPurifierFilterType.values()) {
                if (v.name.equals(k)) {
                    return v;
                }
            }
            return WaterPurifierFilterType.values().length > 0 ? WaterPurifierFilterType.values()[0] : null;
        }

        /**
         * Delegates to find, so unknown names resolve to Ro rather than raising an error.
         */
        public static WaterPurifierFilterType read(String k) {
            return WaterPurifierFilterType.find(k);
        }

        /**
         * Throws NullPointerException for a null constant. Otherwise it returns the exact string
         * that find accepts for that constant.
         */
        public static String write(WaterPurifierFilterType k) {
            return k.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        private int id;
        private String name;

        private WaterPurifierFilterType(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * A marker type with no fields: read ignores the node and write always produces an empty
     * object.
     */
    public static class tdsOut implements EntityType {
        public static tdsOut read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            tdsOut entity = new tdsOut();
            return entity;
        }

        public static ObjectNode write(tdsOut entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

    /**
     * Same as tdsOut, a bare type whose JSON form is always {}.
     */
    public static class tdsIn implements EntityType {
        public static tdsIn read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            tdsIn entity = new tdsIn();
            return entity;
        }

        public static ObjectNode write(tdsIn entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

    /**
     * The one nested type with data: an optional "type" slot. Without that key it reads as an
     * empty slot, and write then emits {}.
     */
    public static class filterLife implements EntityType {
        private Optional<Slot<WaterPurifierFilterType>> type = Optional.empty();

        public static filterLife read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            filterLife entity = new filterLife();
            if (node.has("type")) {
                // readSlot receives the enum class so the slot comes back typed as
                // WaterPurifierFilterType.
                entity.setType(IntentUtils.readSlot(node.get("type"), WaterPurifierFilterType.class));
            }
            return entity;
        }

        public static ObjectNode write(filterLife entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.type.isPresent()) {
                node.put("type", IntentUtils.writeSlot(entity.type.get()));
            }
            return node;
        }

        public Optional<Slot<WaterPurifierFilterType>> getType() {
            return this.type;
        }

        public filterLife setType(Slot<WaterPurifierFilterType> k) {
            this.type = Optional.ofNullable(k);
            return this;
        }
    }

    /**
     * Leaves entity_type null; write hands it unchanged to writeEntityType, so setEntityType is
     * the way to fill it.
     */
    public WaterPurifier() {
    }

    public WaterPurifier(T k) {
        this.entity_type = k;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public WaterPurifier setEntityType(T k) {
        this.entity_type = k;
        return this;
    }

    /**
     * The entity type is resolved before any slot is read, then each listed key is copied through
     * a readSlot call typed for its field. Missing keys leave the defaults in place. Explicit JSON
     * nulls pass has and reach readSlot. Any other keys in the node are ignored.
     */
    public static WaterPurifier read(JsonNode node, Optional<String> intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        WaterPurifier entity = new WaterPurifier(IntentUtils.readEntityType(node, "WaterPurifier", intent));
        if (node.has("device")) {
            entity.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            entity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            entity.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            entity.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return entity;
    }

    /**
     * Slots are written onto the node from writeEntityType, so both sets of keys share one object,
     * and put overwrites any key of the same name. A non-object result from writeEntityType makes
     * the cast throw ClassCastException.
     */
    public static JsonNode write(WaterPurifier entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
            // Because entity is raw, get() returns Object, and the (Slot) cast lets writeSlot
            // accept it.
            node.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return node;
    }

    /**
     * Overrides the parent's accessor and returns the same field as getEntityType.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * Setters swap in a new Optional around the given slot and return this for chaining; read
     * relies on them for every present key.
     */
    public WaterPurifier setDevice(Slot<String> k) {
        this.device = Optional.ofNullable(k);
        return this;
    }

    public WaterPurifier setRoom(Slot<String> k) {
        this.room = Optional.ofNullable(k);
        return this;
    }

    public WaterPurifier setIsAllToOperate(Slot<Boolean> k) {
        this.is_all_to_operate = Optional.ofNullable(k);
        return this;
    }

    public WaterPurifier setSubCategory(Slot<String> k) {
        this.sub_category = Optional.ofNullable(k);
        return this;
    }

    public WaterPurifier setServiceEntity(Slot<String> k) {
        this.service_entity = Optional.ofNullable(k);
        return this;
    }

    public WaterPurifier setDescription(Slot<String> k) {
        this.description = Optional.ofNullable(k);
        return this;
    }

    /**
     * Only timing is typed as Miai.Datetime among the top-level slots; write includes it only when
     * it is present.
     */
    public WaterPurifier setTiming(Slot<Miai.Datetime> k) {
        this.timing = Optional.ofNullable(k);
        return this;
    }
}
