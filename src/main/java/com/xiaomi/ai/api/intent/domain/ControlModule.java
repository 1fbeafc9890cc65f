/*
 * Maps a control-module intent entity between a Jackson JSON tree and typed fields. read builds
 * the object from a node, and write rebuilds a node from the object. Each field holds a Slot. read
 * always assigns attribute and entity_type. The fourteen optional slots stay empty unless their
 * key appears in the input, and write emits a key only for optionals that are present. The generic
 * T is the entity type, resolved through IntentUtils.readEntityType with the tag ControlModule and
 * the caller's domain; write serialises it first, then adds the slot keys onto that object. The
 * nested adjustment and status classes implement EntityType and follow the same read/write
 * pattern.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * T is the entity-type payload, and the second IntentionEntity argument is fixed to general.
 * Instances are mutable and every setter returns this, so calls chain, e.g. new
 * ControlModule<>(type).setRoom(r).setDevice(d).
 */
public class ControlModule<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * read always reads it and write always writes it, unlike the optional slots below. The no-arg
     * and one-arg constructors leave it null until setAttribute runs.
     */
    @Required
    private Slot<String> attribute;
    /**
     * Set only through a constructor or setEntityType. It is the first thing write serialises, via
     * IntentUtils.writeEntityType, and its result becomes the base object node.
     */
    @Required
    private T entity_type;
    /**
     * Each optional slot starts empty rather than null, so write can call isPresent on every one
     * without a null check. A fresh instance therefore serialises only its required keys.
     */
    private Optional<Slot<Miai.Date>> date = Optional.empty();
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<Miai.TimeInterval>> interval = Optional.empty();
    private Optional<Slot<ControlCircle>> circle = Optional.empty();
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<SoundVolume.SoundVolumeType>> target = Optional.empty();
    private Optional<Slot<String>> attribute_type = Optional.empty();
    private Optional<Slot<String>> app = Optional.empty();
    private Optional<Slot<Integer>> ordinal = Optional.empty();
    private Optional<Slot<String>> target_window = Optional.empty();
    private Optional<Slot<String>> target_brightness = Optional.empty();
    private Optional<Slot<String>> position = Optional.empty();
    public ControlModule() {
    }
    
    /**
     * Sets both required fields at once; the optional slots keep their empty defaults.
     */
    public ControlModule(T entity_type, Slot<String> attribute) {
        this.entity_type = entity_type;
        this.attribute = attribute;
    }
    
    /**
     * Used by read, which fills attribute immediately afterwards with setAttribute.
     */
    public ControlModule(T entity_type) {
        this.entity_type = entity_type;
    }
    
    
    /**
     * Builds an entity from one JSON object. The entity type comes from IntentUtils.readEntityType
     * with the tag ControlModule and the given domain. Each slot key is then converted by
     * IntentUtils.readSlot with its value class, and keys not listed here are ignored. Example: an
     * object with attribute and room yields room present and every other optional empty.
     */
    public static ControlModule read(JsonNode node, Optional<String> domain) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        ControlModule entity = new ControlModule(IntentUtils.readEntityType(node, "ControlModule", domain));
        // attribute has no has() guard. If the key is absent, node.get returns null, and that null
        // is what readSlot receives.
        entity.setAttribute(IntentUtils.readSlot(node.get("attribute"), String.class));
        // Jackson's has() is true for a key whose value is JSON null, so such a key still reaches
        // readSlot as a NullNode. Only a missing key leaves the slot empty.
        if (node.has("attribute_type")) {
            entity.setAttributeType(IntentUtils.readSlot(node.get("attribute_type"), String.class));
        }
        if (node.has("datetime")) {
            entity.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
        }
        if (node.has("duration")) {
            entity.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
        }
        if (node.has("device")) {
            entity.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            entity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("date")) {
            entity.setDate(IntentUtils.readSlot(node.get("date"), Miai.Date.class));
        }
        if (node.has("interval")) {
            entity.setInterval(IntentUtils.readSlot(node.get("interval"), Miai.TimeInterval.class));
        }
        if (node.has("circle")) {
            entity.setCircle(IntentUtils.readSlot(node.get("circle"), ControlCircle.class));
        }
        if (node.has("target")) {
            entity.setTarget(IntentUtils.readSlot(node.get("target"), SoundVolume.SoundVolumeType.class));
        }
        if (node.has("app")) {
            entity.setApp(IntentUtils.readSlot(node.get("app"), String.class));
        }
        if (node.has("ordinal")) {
            entity.setOrdinal(IntentUtils.readSlot(node.get("ordinal"), Integer.class));
        }
        if (node.has("target_window")) {
            entity.setTargetWindow(IntentUtils.readSlot(node.get("target_window"), String.class));
        }
        if (node.has("target_brightness")) {
            entity.setTargetBrightness(IntentUtils.readSlot(node.get("target_brightness"), String.class));
        }
        if (node.has("position")) {
            entity.setPosition(IntentUtils.readSlot(node.get("position"), String.class));
        }
        return entity;
    }
    
    /**
     * Inverse of read. Keys go onto the node returned by writeEntityType. Because Jackson's
     * ObjectNode keeps insertion order, the output lists the type's own fields, then attribute,
     * then the optional keys in the order tested below. A same-named key already produced by
     * writeEntityType would be replaced by put.
     */
    public static JsonNode write(ControlModule entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast assumes writeEntityType returns an object node; any other JsonNode subtype
        // raises ClassCastException here.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // attribute is written with no presence check, matching read, which always reads it.
        node.put("attribute", IntentUtils.writeSlot(entity.attribute));
        if (entity.attribute_type.isPresent()) {
            // The parameter is a raw ControlModule, so the field's generic type is erased and
            // get() returns Object. The cast recovers the Slot type for writeSlot, and the same
            // applies to every optional key below.
            node.put("attribute_type", IntentUtils.writeSlot(((Slot) entity.attribute_type.get())));
        }
        if (entity.datetime.isPresent()) {
            node.put("datetime", IntentUtils.writeSlot(((Slot) entity.datetime.get())));
        }
        if (entity.duration.isPresent()) {
            node.put("duration", IntentUtils.writeSlot(((Slot) entity.duration.get())));
        }
        if (entity.device.isPresent()) {
            node.put("device", IntentUtils.writeSlot(((Slot) entity.device.get())));
        }
        if (entity.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot(((Slot) entity.room.get())));
        }
        if (entity.date.isPresent()) {
            node.put("date", IntentUtils.writeSlot(((Slot) entity.date.get())));
        }
        if (entity.interval.isPresent()) {
            node.put("interval", IntentUtils.writeSlot(((Slot) entity.interval.get())));
        }
        if (entity.circle.isPresent()) {
            node.put("circle", IntentUtils.writeSlot(((Slot) entity.circle.get())));
        }
        if (entity.target.isPresent()) {
            node.put("target", IntentUtils.writeSlot(((Slot) entity.target.get())));
        }
        if (entity.app.isPresent()) {
            node.put("app", IntentUtils.writeSlot(((Slot) entity.app.get())));
        }
        if (entity.ordinal.isPresent()) {
            node.put("ordinal", IntentUtils.writeSlot(((Slot) entity.ordinal.get())));
        }
        if (entity.target_window.isPresent()) {
            node.put("target_window", IntentUtils.writeSlot(((Slot) entity.target_window.get())));
        }
        if (entity.target_brightness.isPresent()) {
            node.put("target_brightness", IntentUtils.writeSlot(((Slot) entity.target_brightness.get())));
        }
        if (entity.position.isPresent()) {
            node.put("position", IntentUtils.writeSlot(((Slot) entity.position.get())));
        }
        return node;
    }
    
    /**
     * Implements the IntentionEntity accessor by handing back the same object as getEntityType.
     */
    @Override
    public T __1() {
        return entity_type;
    }
    
    public Optional<Slot<String>> getApp() {
        return app;
    }
    
    
    /**
     * Every optional setter in this class wraps its argument with Optional.ofNullable, replaces
     * whatever was stored, and returns this for chaining. write then emits the key only when
     * isPresent reports true.
     */
    public ControlModule setApp(Slot<String> value) {
        this.app = Optional.ofNullable(value);
        return this;
    }
    
    @Required
    public Slot<String> getAttribute() {
        return this.attribute;
    }
    
    /**
     * Unlike the optional setters, the required ones store the value directly with no Optional
     * wrapper.
     */
    @Required
    public ControlModule setAttribute(Slot<String> value) {
        this.attribute = value;
        return this;
    }
    
    public Optional<Slot<String>> getAttributeType() {
        return attribute_type;
    }
    
    
    public ControlModule setAttributeType(Slot<String> value) {
        this.attribute_type = Optional.ofNullable(value);
        return this;
    }
    
    public Optional<Slot<ControlCircle>> getCircle() {
        return circle;
    }
    
    
    public ControlModule setCircle(Slot<ControlCircle> value) {
        this.circle = Optional.ofNullable(value);
        return this;
    }
    
    public Optional<Slot<Miai.Date>> getDate() {
        return date;
    }
    
    
    public ControlModule setDate(Slot<Miai.Date> value) {
        this.date = Optional.ofNullable(value);
        return this;
    }
    
    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }
    
    
    public ControlModule setDatetime(Slot<Miai.Datetime> value) {
        this.datetime = Optional.ofNullable(value);
        return this;
    }
    
    public Optional<Slot<String>> getDevice() {
        return device;
    }
    
    
    public ControlModule setDevice(Slot<String> value) {
        this.device = Optional.ofNullable(value);
        return this;
    }
    
    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }
    
    
    public ControlModule setDuration(Slot<Miai.Duration> value) {
        this.duration = Optional.ofNullable(value);
        return this;
    }
    
    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    
    @Required
    public ControlModule setEntityType(T value) {
        this.entity_type = value;
        return this;
    }
    
    public Optional<Slot<Miai.TimeInterval>> getInterval() {
        return interval;
    }
    
    
    public ControlModule setInterval(Slot<Miai.TimeInterval> value) {
        this.interval = Optional.ofNullable(value);
        return this;
    }
    
    public Optional<Slot<Integer>> getOrdinal() {
        return ordinal;
    }
    
    
    public ControlModule setOrdinal(Slot<Integer> value) {
        this.ordinal = Optional.ofNullable(value);
        return this;
    }
    
    public Optional<Slot<String>> getPosition() {
        return position;
    }
    
    
    public ControlModule setPosition(Slot<String> value) {
        this.position = Optional.ofNullable(value);
        return this;
    }
    
    public Optional<Slot<String>> getRoom() {
        return room;
    }
    
    
    public ControlModule setRoom(Slot<String> value) {
        this.room = Optional.ofNullable(value);
        return this;
    }
    
    public Optional<Slot<SoundVolume.SoundVolumeType>> getTarget() {
        return target;
    }
    
    
    public ControlModule setTarget(Slot<SoundVolume.SoundVolumeType> value) {
        this.target = Optional.ofNullable(value);
        return this;
    }
    
    public Optional<Slot<String>> getTargetBrightness() {
        return target_brightness;
    }
    
    
    public ControlModule setTargetBrightness(Slot<String> value) {
        this.target_brightness = Optional.ofNullable(value);
        return this;
    }
    
    public Optional<Slot<String>> getTargetWindow() {
        return target_window;
    }
    
    
    public ControlModule setTargetWindow(Slot<String> value) {
        this.target_window = Optional.ofNullable(value);
        return this;
    }
    
    
    /**
     * Entity type with six optional slots and no required field. A JSON object with none of its
     * keys reads into an instance with all slots empty, and that instance writes back as an empty
     * object.
     */
    public static class adjustment implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<Miai.Fraction>> percent = Optional.empty();
        private Optional<Slot<Miai.Multiple>> multiple = Optional.empty();
        private Optional<Slot<SoundVolume.SoundVolumeType>> target = Optional.empty();
        private Optional<Slot<String>> description = Optional.empty();
        public adjustment() {
        }
        
        
        /**
         * Each key is copied only when has() is true. Keys outside the six handled here are
         * dropped, so a read followed by write keeps just these.
         */
        public static adjustment read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ControlModule.adjustment entity = new ControlModule.adjustment();
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            if (node.has("number")) {
                entity.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
            }
            if (node.has("percent")) {
                entity.setPercent(IntentUtils.readSlot(node.get("percent"), Miai.Fraction.class));
            }
            if (node.has("multiple")) {
                entity.setMultiple(IntentUtils.readSlot(node.get("multiple"), Miai.Multiple.class));
            }
            if (node.has("target")) {
                entity.setTarget(IntentUtils.readSlot(node.get("target"), SoundVolume.SoundVolumeType.class));
            }
            if (node.has("description")) {
                entity.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
            }
            return entity;
        }
        
        /**
         * Starts from a fresh empty ObjectNode created by the shared IntentUtils.objectMapper
         * rather than from an entity-type node, and returns ObjectNode, not JsonNode. entity is a
         * non-generic type here, so get() already yields a Slot and no cast is needed. Example:
         * with only percent set, the result has the single key percent.
         */
        public static ObjectNode write(adjustment entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            if (entity.number.isPresent()) {
                node.put("number", IntentUtils.writeSlot(entity.number.get()));
            }
            if (entity.percent.isPresent()) {
                node.put("percent", IntentUtils.writeSlot(entity.percent.get()));
            }
            if (entity.multiple.isPresent()) {
                node.put("multiple", IntentUtils.writeSlot(entity.multiple.get()));
            }
            if (entity.target.isPresent()) {
                node.put("target", IntentUtils.writeSlot(entity.target.get()));
            }
            if (entity.description.isPresent()) {
                node.put("description", IntentUtils.writeSlot(entity.description.get()));
            }
            return node;
        }
        
        
        public Optional<Slot<String>> getDescription() {
            return description;
        }
        
        
        public adjustment setDescription(Slot<String> value) {
            this.description = Optional.ofNullable(value);
            return this;
        }
        
        public Optional<Slot<Miai.Multiple>> getMultiple() {
            return multiple;
        }
        
        
        public adjustment setMultiple(Slot<Miai.Multiple> value) {
            this.multiple = Optional.ofNullable(value);
            return this;
        }
        
        public Optional<Slot<String>> getName() {
            return name;
        }
        
        
        public adjustment setName(Slot<String> value) {
            this.name = Optional.ofNullable(value);
            return this;
        }
        
        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }
        
        
        public adjustment setNumber(Slot<Miai.Number> value) {
            this.number = Optional.ofNullable(value);
            return this;
        }
        
        public Optional<Slot<Miai.Fraction>> getPercent() {
            return percent;
        }
        
        
        public adjustment setPercent(Slot<Miai.Fraction> value) {
            this.percent = Optional.ofNullable(value);
            return this;
        }
        
        public Optional<Slot<SoundVolume.SoundVolumeType>> getTarget() {
            return target;
        }
        
        
        public adjustment setTarget(Slot<SoundVolume.SoundVolumeType> value) {
            this.target = Optional.ofNullable(value);
            return this;
        }
        
    }
    
    
    /**
     * Entity type with a single optional sub_type slot; an instance without it writes as an empty
     * object.
     */
    public static class status implements EntityType {
        private Optional<Slot<String>> sub_type = Optional.empty();
        public status() {
        }
        
        
        public static status read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ControlModule.status entity = new ControlModule.status();
            if (node.has("sub_type")) {
                entity.setSubType(IntentUtils.readSlot(node.get("sub_type"), String.class));
            }
            return entity;
        }
        
        /**
         * Mirrors read: sub_type is emitted only when present, so read and write handle the same
         * single key.
         */
        public static ObjectNode write(status entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.sub_type.isPresent()) {
                node.put("sub_type", IntentUtils.writeSlot(entity.sub_type.get()));
            }
            return node;
        }
        
        
        public Optional<Slot<String>> getSubType() {
            return sub_type;
        }
        
        
        public status setSubType(Slot<String> value) {
            this.sub_type = Optional.ofNullable(value);
            return this;
        }
        
    }
    
    
}
