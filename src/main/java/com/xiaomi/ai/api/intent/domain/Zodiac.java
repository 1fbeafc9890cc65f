/*
 * Models a zodiac query intent whose entity type T is one of the nested variants, each converting
 * itself to and from Jackson JSON through a static read and write pair. Zodiac.read first resolves
 * the entity type through IntentUtils using the name "Zodiac" and the session cache, then fills
 * the entity, attribute_name and attribute_info string slots from fields of the same names.
 * Zodiac.write reverses this: it takes the object node produced for the entity type and adds the
 * three slot fields to it, so read and write use identical keys.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * Extends IntentionEntity with general as its second type argument; the three slots here belong to
 * the intent itself, while variant-specific slots live on the nested T instance.
 */
public class Zodiac<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * 实体类型
     */
    @Required
    private T entity_type;

    /**
     * String slot serialized under the "entity" key by both read and write.
     */
    @Required
    private Slot<String> entity;

    /**
     * 哪个属性，例如：性格、运势、年龄等
     */
    @Required
    private Slot<String> attribute_name;

    /**
     * String slot serialized under the "attribute_info" key; like the other fields it is assigned
     * only by the four-argument constructor or its setter.
     */
    @Required
    private Slot<String> attribute_info;

    /**
     * Leaves all four fields null until the setters are called.
     */
    public Zodiac() {
    }

    /**
     * Used by read, which supplies the entity type first and then sets the three slots through
     * setters.
     */
    public Zodiac(T entity_type) {
        this.entity_type = entity_type;
    }

    public Zodiac(T entity_type, Slot<String> entity, Slot<String> attribute_name, Slot<String> attribute_info) {
        this.entity_type = entity_type;
        this.entity = entity;
        this.attribute_name = attribute_name;
        this.attribute_info = attribute_info;
    }

    /**
     * Returns a raw Zodiac whose slots come from the matching fields of object; JsonNode.get
     * yields null for an absent field, so readSlot receives null in that case and its handling
     * decides the slot value.
     */
    public static Zodiac read(final JsonNode object, final Optional<String> session_cache) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {

        // The entity type is resolved before any slot, with the name "Zodiac" and the optional
        // session cache passed to IntentUtils; its result becomes T of the new instance.
        Zodiac result = new Zodiac(IntentUtils.readEntityType(object, "Zodiac", session_cache));

        result.setEntity(IntentUtils.readSlot(object.get("entity"), String.class));
        result.setAttributeName(IntentUtils.readSlot(object.get("attribute_name"), String.class));
        result.setAttributeInfo(IntentUtils.readSlot(object.get("attribute_info"), String.class));

        return result;
    }


    /**
     * Serializes object into one JSON object made of the entity type's node plus three slot
     * entries; a null argument throws NullPointerException at the first field access.
     */
    public static JsonNode write(Zodiac object) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

        // The cast requires writeEntityType to return an ObjectNode, otherwise a
        // ClassCastException is thrown; all slot fields are then added to this same node.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(object.entity_type);

        // ObjectNode.put replaces an existing field with the same key, so an "entity" field
        // already present in the entity-type node would be overwritten.
        node.put("entity", IntentUtils.writeSlot(object.entity));

        node.put("attribute_name", IntentUtils.writeSlot(object.attribute_name));

        node.put("attribute_info", IntentUtils.writeSlot(object.attribute_info));

        return node;
    }

    /**
     * Implements the IntentionEntity accessor and returns the same value as getEntityType.
     */
    @Override
    public T entityType() {
        return entity_type;
    }


    @Required
    public Slot<String> getAttributeInfo() {
        return attribute_info;
    }

    /**
     * 哪个属性，例如：性格、运势、年龄等
     */
    @Required
    public Slot<String> getAttributeName() {
        return attribute_name;
    }

    @Required
    public Slot<String> getEntity() {
        return entity;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Setters return this, allowing calls to be chained.
     */
    @Required
    public Zodiac setAttributeInfo(Slot<String> v) {
        attribute_info = v;
        return this;
    }

    /**
     * 哪个属性，例如：性格、运势、年龄等
     */
    @Required
    public Zodiac setAttributeName(Slot<String> v) {
        attribute_name = v;
        return this;
    }

    @Required
    public Zodiac setEntity(Slot<String> v) {
        entity = v;
        return this;
    }

    @Required
    public Zodiac setEntityType(T v) {
        entity_type = v;
        return this;
    }

    /**
     * Variant with no slots: read ignores its input and write returns a new empty object node.
     */
    public static class character implements EntityType {

        public static character read(final JsonNode object) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            character result = new character();

            return result;
        }

        public static ObjectNode write(character object) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    /**
     * Variant with a single additional_info string slot, serialized under the key of the same
     * name.
     */
    public static class year implements EntityType {

        @Required
        private Slot<String> additional_info;

        public year() {
        }

        public year(Slot<String> additional_info) {
            this.additional_info = additional_info;
        }

        /**
         * JsonNode.get returns null when additional_info is absent, and that null is passed on to
         * readSlot.
         */
        public static year read(final JsonNode object) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            year result = new year();

            result.setAdditionalInfo(IntentUtils.readSlot(object.get("additional_info"), String.class));

            return result;
        }

        /**
         * Writes only additional_info, under the same key that read looks up.
         */
        public static ObjectNode write(year object) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            node.put("additional_info", IntentUtils.writeSlot(object.additional_info));

            return node;
        }

        @Required
        public Slot<String> getAdditionalInfo() {
            return additional_info;
        }

        @Required
        public year setAdditionalInfo(Slot<String> v) {
            additional_info = v;
            return this;
        }
    }

    /**
     * Same shape as year: one additional_info slot with matching read and write keys.
     */
    public static class ranking implements EntityType {

        @Required
        private Slot<String> additional_info;

        public ranking() {
        }

        public ranking(Slot<String> additional_info) {
            this.additional_info = additional_info;
        }

        public static ranking read(final JsonNode object) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            ranking result = new ranking();

            result.setAdditionalInfo(IntentUtils.readSlot(object.get("additional_info"), String.class));

            return result;
        }

        public static ObjectNode write(ranking object) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            node.put("additional_info", IntentUtils.writeSlot(object.additional_info));

            return node;
        }

        @Required
        public Slot<String> getAdditionalInfo() {
            return additional_info;
        }

        @Required
        public ranking setAdditionalInfo(Slot<String> v) {
            additional_info = v;
            return this;
        }
    }

    /**
     * Like character, carries no fields; read discards object and write yields an empty object
     * node.
     */
    public static class matching implements EntityType {

        public static matching read(final JsonNode object) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            matching result = new matching();

            return result;
        }

        public static ObjectNode write(matching object) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }


    /**
     * Variant with two string slots, date_desc and additional_info, read and written in that order
     * under their own names.
     */
    public static class fortune implements EntityType {

        /**
         * 时间
         */
        @Required
        private Slot<String> date_desc;

        @Required
        private Slot<String> additional_info;

        public fortune() {
        }

        public fortune(Slot<String> date_desc, Slot<String> additional_info) {
            this.date_desc = date_desc;
            this.additional_info = additional_info;
        }

        /**
         * Each slot is read independently, so a missing key affects only its own slot.
         */
        public static fortune read(final JsonNode object) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            fortune result = new fortune();

            result.setDateDesc(IntentUtils.readSlot(object.get("date_desc"), String.class));

            result.setAdditionalInfo(IntentUtils.readSlot(object.get("additional_info"), String.class));

            return result;
        }

        public static ObjectNode write(fortune object) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            node.put("date_desc", IntentUtils.writeSlot(object.date_desc));

            node.put("additional_info", IntentUtils.writeSlot(object.additional_info));

            return node;
        }

        @Required
        public Slot<String> getAdditionalInfo() {
            return additional_info;
        }

        /**
         * 时间
         */
        @Required
        public Slot<String> getDateDesc() {
            return date_desc;
        }

        @Required
        public fortune setAdditionalInfo(Slot<String> v) {
            additional_info = v;
            return this;
        }

        /**
         * 时间
         */
        @Required
        public fortune setDateDesc(Slot<String> v) {
            date_desc = v;
            return this;
        }
    }

    /**
     * Shares fortune's layout and keys, date_desc and additional_info, but is a separate
     * EntityType class.
     */
    public static class age implements EntityType {

        @Required
        private Slot<String> date_desc;

        @Required
        private Slot<String> additional_info;

        public age() {
        }

        public age(Slot<String> date_desc, Slot<String> additional_info) {
            this.date_desc = date_desc;
            this.additional_info = additional_info;
        }

        /**
         * Reads date_desc before additional_info like fortune.read; the order has no effect
         * because the two setters touch different fields.
         */
        public static age read(final JsonNode object) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            age result = new age();

            result.setDateDesc(IntentUtils.readSlot(object.get("date_desc"), String.class));

            result.setAdditionalInfo(IntentUtils.readSlot(object.get("additional_info"), String.class));

            return result;
        }

        /**
         * Both keys are always put on the new node, in the same order that read uses.
         */
        public static ObjectNode write(age object) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            node.put("date_desc", IntentUtils.writeSlot(object.date_desc));

            node.put("additional_info", IntentUtils.writeSlot(object.additional_info));

            return node;
        }

        @Required
        public Slot<String> getAdditionalInfo() {
            return additional_info;
        }

        @Required
        public Slot<String> getDateDesc() {
            return date_desc;
        }

        @Required
        public age setAdditionalInfo(Slot<String> v) {
            additional_info = v;
            return this;
        }

        @Required
        public age setDateDesc(Slot<String> v) {
            date_desc = v;
            return this;
        }
    }
}
