/*
 * Models a projector intent entity and converts it to and from Jackson JSON trees. The nested
 * request, volume, mode, inputSource and autoFocus classes implement EntityType, so any of them
 * can fill the generic entity_type field; each has its own static read/write pair over one object
 * node. The outer read first resolves the entity type through IntentUtils.readEntityType with the
 * domain label "Projector", then copies each optional slot whose key is present. Write starts from
 * the node that IntentUtils.writeEntityType produces and adds only the slots that are present,
 * leaving slot encoding to IntentUtils.writeSlot.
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

public class Projector<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Entity-type variant carrying one required query slot; unlike the optional slots elsewhere in
     * this file, it is read and written without any presence check.
     */
    public static class request implements EntityType {
        @Required
        private Slot<String> query;

        public request() {
        }

        public request(Slot<String> query) {
            this.query = query;
        }

        @Required
        public Slot<String> getQuery() {
            return query;
        }

        @Required
        public request setQuery(Slot<String> query) {
            this.query = query;
            return this;
        }

        /**
         * Reads "query" with no has() check, so a missing key hands the null from JsonNode.get
         * straight to IntentUtils.readSlot, which alone decides the outcome.
         */
        public static request read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            request result = new request();
            result.setQuery(IntentUtils.readSlot(node.get("query"), String.class));
            return result;
        }

        public static ObjectNode write(request value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Written unconditionally because the field is required and is a plain Slot rather
            // than an Optional, so there is nothing to test for presence.
            node.put("query", IntentUtils.writeSlot(value.query));
            return node;
        }
    }

    public static class volume implements EntityType {
        /**
         * Starts empty so that a volume read from a node without "value" stays empty and writes
         * back with no "value" key.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public volume() {
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public volume setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

        public static volume read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            volume result = new volume();
            // Only a present key reaches the setter; an absent one keeps the empty default, and
            // write mirrors this by emitting "value" only when present.
            if (node.has("value")) {
                result.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return result;
        }

        public static ObjectNode write(volume value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(value.value.get()));
            }
            return node;
        }
    }

    public static class mode implements EntityType {
        /**
         * Projector mode slot; readSlot decodes it with the ProjectorMode enum class defined at
         * the end of this file.
         */
        private Optional<Slot<ProjectorMode>> name = Optional.empty();

        public mode() {
        }

        public Optional<Slot<ProjectorMode>> getName() {
            return name;
        }

        public mode setName(Slot<ProjectorMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public static mode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode result = new mode();
            if (node.has("name")) {
                result.setName(IntentUtils.readSlot(node.get("name"), ProjectorMode.class));
            }
            return result;
        }

        public static ObjectNode write(mode value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(value.name.get()));
            }
            return node;
        }
    }

    public static class inputSource implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public inputSource() {
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public inputSource setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public static inputSource read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            inputSource result = new inputSource();
            if (node.has("name")) {
                result.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return result;
        }

        public static ObjectNode write(inputSource value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(value.name.get()));
            }
            return node;
        }
    }

    /**
     * Variant with no slots: read ignores the node and write always returns an empty object, so
     * only the variant's own type distinguishes it.
     */
    public static class autoFocus implements EntityType {
        public autoFocus() {
        }

        public static autoFocus read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new autoFocus();
        }

        public static ObjectNode write(autoFocus value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Optional slots of the entity; each starts empty and is changed only by its setter, which
     * read calls when it finds the matching key.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Required entity-type variant; the no-argument constructor leaves it null until setEntityType
     * is called, and write passes it directly to IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;

    public Projector() {
    }

    public Projector(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Projector setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Implements the IntentionEntity accessor by returning the same field as getEntityType.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    /**
     * Setters return this so calls can be chained, e.g. new Projector(et).setDevice(d).setRoom(r);
     * each wraps its argument with Optional.ofNullable.
     */
    public Projector setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Projector setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Projector setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
        return this;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Projector setSubCategory(Slot<String> subCategory) {
        this.sub_category = Optional.ofNullable(subCategory);
        return this;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Projector setServiceEntity(Slot<String> serviceEntity) {
        this.service_entity = Optional.ofNullable(serviceEntity);
        return this;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Projector setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    public Projector setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    public static Projector read(JsonNode node, Optional<String> entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The domain label and the caller's optional entity-type name go to readEntityType, which
        // chooses the variant; the raw Projector constructor accepts whatever EntityType comes
        // back.
        EntityType et = IntentUtils.readEntityType(node, "Projector", entityType);
        Projector result = new Projector(et);
        // Each optional key is copied only when present, so a node holding just "room" yields a
        // Projector whose other six slots stay empty.
        if (node.has("device")) {
            result.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            result.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            result.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            result.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            result.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            result.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            result.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return result;
    }

    public static JsonNode write(Projector record) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        EntityType et = record.entity_type;
        // The node from writeEntityType is the base object, so slot keys are added beside whatever
        // it already holds; the cast requires that it be an ObjectNode.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(et);
        if (record.device.isPresent()) {
            // record is a raw Projector, so its Optional fields lose their type arguments and
            // get() yields Object; the cast to raw Slot is what lets writeSlot accept it.
            node.put("device", IntentUtils.writeSlot((Slot) record.device.get()));
        }
        if (record.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) record.room.get()));
        }
        if (record.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) record.is_all_to_operate.get()));
        }
        if (record.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) record.sub_category.get()));
        }
        if (record.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) record.service_entity.get()));
        }
        if (record.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) record.description.get()));
        }
        if (record.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) record.timing.get()));
        }
        return node;
    }

    /**
     * Modes with a stored display name; Silent carries Jackson's JsonEnumDefaultValue marker, the
     * constant Jackson uses for unknown values when its read-unknown-as-default feature is
     * enabled.
     */
    public enum ProjectorMode{
        @JsonEnumDefaultValue
        Silent(1, "Silent")
        ;
        private int id;
        private String name;
        ProjectorMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Matches on the stored name field, not on Enum.name(); any label that matches nothing
         * falls back to the first constant, so find("Silent") and find("Loud") both return Silent,
         * and so does a null label, because equals(null) is false.
         */
        public static ProjectorMode find(String label) {
            for (ProjectorMode t : ProjectorMode.values()) {
                if (t.name.equals(label)) {
                    return t;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * read and write round-trip through the stored name: write(Silent) gives "Silent" and
         * read("Silent") gives Silent back.
         */
        public static ProjectorMode read(String name) {
           return find(name);
        }

        public static String write(ProjectorMode em) {
            return em.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }}
