/*
 * Models a media-player intent whose data is one entity type chosen from the nested classes. Each
 * nested class pairs a static read(JsonNode) with a static write that convert between JSON and the
 * class. The outer read passes the node, the name "MediaPlayer" and an optional version to
 * IntentUtils.readEntityType and stores the result as entity_type. The outer write hands
 * entity_type to IntentUtils.writeEntityType and returns that node as is, so every other key in
 * the JSON belongs to the chosen entity type. Types with options keep each option as an Optional
 * slot that read fills only when its key exists and write emits only when present;
 * PlayerResolution supplies the values for the resolution slot.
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
 * Generic over the entity type, but the static read and write use the raw type, so the concrete
 * type held is only known at run time.
 */
public class MediaPlayer<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Sole state of this intent. write passes it straight to writeEntityType, so an instance built
     * with the no-arg constructor must have setEntityType called before it is written.
     */
    @Required
    private T entity_type;

    public MediaPlayer() {
        super();
    }

    /**
     * Used by read; chains to the no-arg constructor so the superclass setup runs before the type
     * is stored.
     */
    public MediaPlayer(T entityType) {
        this();
        this.entity_type = entityType;
    }

    
    /**
     * Entity type carrying one optional slot, name, whose value is a PlayerResolution constant.
     */
    public static class resolution implements EntityType {

        /**
         * Starts with an empty name and sets it only if the key exists. A key present with JSON
         * null still passes has and is handed to readSlot with PlayerResolution as the target
         * class.
         */
        public static resolution read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            resolution obj = new resolution();
            if (node.has("name")) {
                obj.setName(IntentUtils.readSlot(node.get("name"), PlayerResolution.class));
            }
            return obj;
        }


        /**
         * Writes name only when present, so reading {} and writing the result back gives {} again.
         */
        public static ObjectNode write(resolution obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
            return node;
        }

        /**
         * Starts empty so getName and write can call isPresent on an object whose setter was never
         * used.
         */
        private Optional<Slot<PlayerResolution>> name = Optional.empty();

        public Optional<Slot<PlayerResolution>> getName() {
            return this.name;
        }

        /**
         * Returns this for chaining; the stored Optional is what write tests with isPresent.
         */
        public resolution setName(Slot<PlayerResolution> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

    }


    /**
     * Marker entity type with no slots: read ignores the node and write always produces an empty
     * object, so the type alone carries the meaning.
     */
    public static class fullScreen implements EntityType {

        public static fullScreen read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            return new fullScreen();
        }


        public static ObjectNode write(fullScreen obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Same marker shape as fullScreen: any keys in the input are dropped, and write gives {}.
     */
    public static class clearHistory implements EntityType {

        public static clearHistory read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            return new clearHistory();
        }


        public static ObjectNode write(clearHistory obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type. Because read discards the node, a round trip of {"x":1} comes back as {}.
     */
    public static class skipStart implements EntityType {

        public static skipStart read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            return new skipStart();
        }


        public static ObjectNode write(skipStart obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type with the same no-data read and write as skipStart.
     */
    public static class skipEnd implements EntityType {

        public static skipEnd read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            return new skipEnd();
        }


        public static ObjectNode write(skipEnd obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Entity type with two independent optional slots, duration and scale; either, both or neither
     * may be set.
     */
    public static class seek implements EntityType {

        /**
         * Each key is checked on its own, so {"scale": ...} yields a seek with scale set and
         * duration left empty.
         */
        public static seek read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            seek obj = new seek();
            if (node.has("duration")) {
                obj.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
            }
            if (node.has("scale")) {
                obj.setScale(IntentUtils.readSlot(node.get("scale"), Miai.Fraction.class));
            }
            return obj;
        }


        /**
         * Emits duration before scale. ObjectNode keeps insertion order, so the output key order
         * follows these steps whatever the input order was.
         */
        public static ObjectNode write(seek obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (obj.duration.isPresent()) {
                node.put("duration", IntentUtils.writeSlot(obj.duration.get()));
            }
            if (obj.scale.isPresent()) {
                node.put("scale", IntentUtils.writeSlot(obj.scale.get()));
            }
            return node;
        }

        private Optional<Slot<Miai.Duration>> duration = Optional.empty();

        public Optional<Slot<Miai.Duration>> getDuration() {
            return this.duration;
        }

        public seek setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        private Optional<Slot<Miai.Fraction>> scale = Optional.empty();

        public Optional<Slot<Miai.Fraction>> getScale() {
            return this.scale;
        }

        public seek setScale(Slot<Miai.Fraction> scale) {
            this.scale = Optional.ofNullable(scale);
            return this;
        }

    }


    /**
     * Entity type with four optional slots: a Miai.Number speed, a Miai.Duration duration, a
     * Miai.Fraction scale and a String position.
     */
    public static class rewind implements EntityType {

        /**
         * Reads speed, duration, scale and position in that order, each guarded by has. Missing
         * keys leave the matching Optional empty, and keys other than these four are ignored.
         */
        public static rewind read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            rewind obj = new rewind();
            if (node.has("speed")) {
                obj.setSpeed(IntentUtils.readSlot(node.get("speed"), Miai.Number.class));
            }
            if (node.has("duration")) {
                obj.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
            }
            if (node.has("scale")) {
                obj.setScale(IntentUtils.readSlot(node.get("scale"), Miai.Fraction.class));
            }
            if (node.has("position")) {
                obj.setPosition(IntentUtils.readSlot(node.get("position"), String.class));
            }
            return obj;
        }


        /**
         * Mirror of read: only present slots are written, so a rewind with just speed set
         * serializes to an object whose single key is speed.
         */
        public static ObjectNode write(rewind obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (obj.speed.isPresent()) {
                node.put("speed", IntentUtils.writeSlot(obj.speed.get()));
            }
            if (obj.duration.isPresent()) {
                node.put("duration", IntentUtils.writeSlot(obj.duration.get()));
            }
            if (obj.scale.isPresent()) {
                node.put("scale", IntentUtils.writeSlot(obj.scale.get()));
            }
            if (obj.position.isPresent()) {
                node.put("position", IntentUtils.writeSlot(obj.position.get()));
            }
            return node;
        }

        private Optional<Slot<Miai.Number>> speed = Optional.empty();

        public Optional<Slot<Miai.Number>> getSpeed() {
            return this.speed;
        }

        public rewind setSpeed(Slot<Miai.Number> speed) {
            this.speed = Optional.ofNullable(speed);
            return this;
        }

        private Optional<Slot<Miai.Duration>> duration = Optional.empty();

        public Optional<Slot<Miai.Duration>> getDuration() {
            return this.duration;
        }

        public rewind setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        private Optional<Slot<Miai.Fraction>> scale = Optional.empty();

        public Optional<Slot<Miai.Fraction>> getScale() {
            return this.scale;
        }

        public rewind setScale(Slot<Miai.Fraction> scale) {
            this.scale = Optional.ofNullable(scale);
            return this;
        }

        /**
         * Typed as String rather than an enum, so no lookup or fallback like PlayerResolution's
         * applies to it.
         */
        private Optional<Slot<String>> position = Optional.empty();

        public Optional<Slot<String>> getPosition() {
            return this.position;
        }

        public rewind setPosition(Slot<String> position) {
            this.position = Optional.ofNullable(position);
            return this;
        }

    }


    /**
     * Entity type whose only option is a String slot, read and written under the key position.
     */
    public static class repeat implements EntityType {

        public static repeat read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            repeat obj = new repeat();
            if (node.has("position")) {
                obj.setPosition(IntentUtils.readSlot(node.get("position"), String.class));
            }
            return obj;
        }


        public static ObjectNode write(repeat obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (obj.position.isPresent()) {
                node.put("position", IntentUtils.writeSlot(obj.position.get()));
            }
            return node;
        }

        private Optional<Slot<String>> position = Optional.empty();

        public Optional<Slot<String>> getPosition() {
            return this.position;
        }

        public repeat setPosition(Slot<String> position) {
            this.position = Optional.ofNullable(position);
            return this;
        }

    }


    /**
     * Same four slots, keys, types and read/write order as rewind; the two differ only in which
     * entity type they are.
     */
    public static class fastForward implements EntityType {

        /**
         * A key added here must also be added to write, or it is read but dropped when the object
         * is serialized.
         */
        public static fastForward read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            fastForward obj = new fastForward();
            if (node.has("speed")) {
                obj.setSpeed(IntentUtils.readSlot(node.get("speed"), Miai.Number.class));
            }
            if (node.has("duration")) {
                obj.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
            }
            if (node.has("scale")) {
                obj.setScale(IntentUtils.readSlot(node.get("scale"), Miai.Fraction.class));
            }
            if (node.has("position")) {
                obj.setPosition(IntentUtils.readSlot(node.get("position"), String.class));
            }
            return obj;
        }


        public static ObjectNode write(fastForward obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (obj.speed.isPresent()) {
                node.put("speed", IntentUtils.writeSlot(obj.speed.get()));
            }
            if (obj.duration.isPresent()) {
                node.put("duration", IntentUtils.writeSlot(obj.duration.get()));
            }
            if (obj.scale.isPresent()) {
                node.put("scale", IntentUtils.writeSlot(obj.scale.get()));
            }
            if (obj.position.isPresent()) {
                node.put("position", IntentUtils.writeSlot(obj.position.get()));
            }
            return node;
        }

        private Optional<Slot<Miai.Number>> speed = Optional.empty();

        public Optional<Slot<Miai.Number>> getSpeed() {
            return this.speed;
        }

        public fastForward setSpeed(Slot<Miai.Number> speed) {
            this.speed = Optional.ofNullable(speed);
            return this;
        }

        private Optional<Slot<Miai.Duration>> duration = Optional.empty();

        public Optional<Slot<Miai.Duration>> getDuration() {
            return this.duration;
        }

        public fastForward setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        private Optional<Slot<Miai.Fraction>> scale = Optional.empty();

        public Optional<Slot<Miai.Fraction>> getScale() {
            return this.scale;
        }

        public fastForward setScale(Slot<Miai.Fraction> scale) {
            this.scale = Optional.ofNullable(scale);
            return this;
        }

        private Optional<Slot<String>> position = Optional.empty();

        public Optional<Slot<String>> getPosition() {
            return this.position;
        }

        public fastForward setPosition(Slot<String> position) {
            this.position = Optional.ofNullable(position);
            return this;
        }

    }


    /**
     * Marker type with no slots; read ignores its input and write produces {}.
     */
    public static class ads implements EntityType {

        public static ads read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            return new ads();
        }


        public static ObjectNode write(ads obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Resolution values, each with a numeric id and a wire name. For the last three the wire name
     * differs from the constant name because Java identifiers cannot start with a digit: _720P is
     * written as "720P".
     */
    public enum PlayerResolution {
        /**
         * Jackson uses this constant for unrecognized values when deserialization has
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE enabled; find applies its own fallback
         * independently of that setting.
         */
        @JsonEnumDefaultValue
        Default(0, "Default"),
        StandardDefinition(1, "StandardDefinition"),
        HighDefinition(2, "HighDefinition"),
        UltraHighDefinition(3, "UltraHighDefinition"),
        BlueRay(4, "BlueRay"),
        _720P(5, "720P"),
        _1080P(6, "1080P"),
        _4K(7, "4K");

        /**
         * The ids 0 to 7 follow declaration order, so they equal ordinal() for the current list.
         * Inserting a constant in the middle breaks that equality unless the ids are renumbered.
         */
        private int id;
        /**
         * Lookup key for find and the string returned by write; find compares it case-sensitively.
         */
        private String name;

        PlayerResolution(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        // Unknown names fall back to the first constant.
        public static PlayerResolution find(String name) {
            // Matches against the wire name, not the constant name: "4K" finds _4K, while "_4K" or
            // "4k" match nothing and fall back. A null name also falls through, since equals(null)
            // is false.
            for (PlayerResolution type : PlayerResolution.values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return PlayerResolution.values().length > 0 ? PlayerResolution.values()[0] : null;
        }

        /**
         * Alias of find, giving the enum the same read/write pair shape as the entity types.
         */
        public static PlayerResolution read(String name) {
            return find(name);
        }

        /**
         * Returns the wire name, so write(_1080P) gives "1080P" and find on that string returns
         * _1080P again.
         */
        public static String write(PlayerResolution obj) {
            return obj.getName();
        }
    }

    /**
     * Hands the whole node to readEntityType together with the intent name; nothing besides the
     * entity type is read at this level.
     */
    public static MediaPlayer read(JsonNode node, Optional<String> version) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        MediaPlayer obj = new MediaPlayer(
            IntentUtils.readEntityType(node, "MediaPlayer", version));
        return obj;
    }

    public static JsonNode write(MediaPlayer obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires writeEntityType to return an ObjectNode; any other JsonNode subtype
        // raises ClassCastException here.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        return node;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Returns this for chaining; it writes the same field that entityType() and getEntityType
     * read.
     */
    @Required
    public MediaPlayer setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

}
