/*
 * Defines a family of vehicle intent entities and the enums their slots carry, each able to
 * convert itself to and from Jackson JSON trees. The generic Vehicle wrapper holds one EntityType
 * payload and hands reading and writing of that payload to IntentUtils.readEntityType and
 * writeEntityType, passing the domain label "Vehicle". Each nested entity class has static
 * read(JsonNode) and write(entity) methods that map its own fields to JSON keys through
 * IntentUtils.readSlot and writeSlot, or map nothing when the class has no fields. Each nested
 * enum pairs every constant with an integer id and a string name, and converts from a string by a
 * linear name match that falls back to its first constant.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * Generic intent entity whose whole payload is one EntityType value; the type parameter T fixes
 * which nested entity class is carried, and the second IntentionEntity argument is the general
 * type imported alongside it.
 */
public class Vehicle<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    /**
     * Leaves entity_type null, so setEntityType must run before write or the getters are relied
     * on.
     */
    public Vehicle() {
    }

    public Vehicle(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Implements the IntentionEntity contract by returning the same field as getEntityType, so
     * both paths always agree.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    /**
     * Builds a Vehicle from JSON by letting IntentUtils.readEntityType resolve the concrete
     * payload under the "Vehicle" label, using entityTypeName when present; reflective lookups
     * there surface as the declared reflection exceptions, and the result comes back as a raw
     * Vehicle.
     */
    public static Vehicle read(JsonNode node, Optional<String> entityTypeName) throws InvocationTargetException,
            NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new Vehicle<>(IntentUtils.readEntityType(node, "Vehicle", entityTypeName));
    }

    /**
     * Serializes only the payload, not a wrapper object: the output is whatever writeEntityType
     * produces for entity.entity_type, cast to ObjectNode, so that call has to return an object
     * node or the cast throws ClassCastException.
     */
    public static JsonNode write(Vehicle entity) throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        return (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Fluent setter returning this so construction and assignment can be chained; it replaces any
     * earlier payload without checks.
     */
    @Required
    public Vehicle setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Entity carrying one required CameraDirective slot, stored under the JSON key "directive".
     */
    public static class camera implements EntityType {
        @Required
        private Slot<CameraDirective> directive;

        public camera() {
        }

        /**
         * Sets the slot directly, giving the same state as the no-arg constructor followed by
         * setDirective.
         */
        public camera(Slot<CameraDirective> directive) {
            this.directive = directive;
        }

        /**
         * Reads the "directive" key into a CameraDirective slot; other keys in the node are
         * ignored.
         */
        public static camera read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            camera entity = new camera();
            // node.get returns null when "directive" is absent, and that null is passed straight
            // to IntentUtils.readSlot, so the outcome for a missing key rests on readSlot.
            entity.setDirective(IntentUtils.readSlot(node.get("directive"), CameraDirective.class));
            return entity;
        }

        /**
         * Always emits the "directive" key, since the field is required, with the value built by
         * IntentUtils.writeSlot.
         */
        public static ObjectNode write(camera entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // ObjectNode.put with a JsonNode value replaces any existing entry of the same key; on
            // a fresh node it simply adds it.
            node.put("directive", IntentUtils.writeSlot(entity.directive));
            return node;
        }

        @Required
        public Slot<CameraDirective> getDirective() {
            return directive;
        }

        /**
         * Fluent setter; it returns this so read can assign and return in one flow.
         */
        @Required
        public camera setDirective(Slot<CameraDirective> directive) {
            this.directive = directive;
            return this;
        }
    }

    /**
     * Field-less entity: its identity is the class itself, so read ignores the node entirely and
     * write always produces an empty JSON object, which reads back to an equal-state instance.
     */
    public static class comprehensiveEndurance implements EntityType {
        public static comprehensiveEndurance read(JsonNode node) throws JsonProcessingException,
                InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            comprehensiveEndurance entity = new comprehensiveEndurance();
            return entity;
        }

        /**
         * Produces {} from the shared IntentUtils.objectMapper, so round-trips carry no data
         * beyond the chosen class.
         */
        public static ObjectNode write(comprehensiveEndurance entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * String-coded enum of recording and capture commands; each constant's name field equals its
     * identifier, and ids run from -1 for UNKNOWN up to 9.
     */
    public static enum DRDirective {
        /**
         * With Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature on, unrecognized
         * strings deserialize to this UNKNOWN constant; find applies the same fallback by hand
         * because UNKNOWN is declared first.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1, "UNKNOWN"),
        PHOTOGRAPH(0, "PHOTOGRAPH"),
        CAPTURE_VIDEO(1, "CAPTURE_VIDEO"),
        SWITCH_FRONT_VIDEO_RECORDING(2, "SWITCH_FRONT_VIDEO_RECORDING"),
        SWITCH_BACK_VIDEO_RECORDING(3, "SWITCH_BACK_VIDEO_RECORDING"),
        OPEN_STOP_MONITOR(4, "OPEN_STOP_MONITOR"),
        CLOSE_STOP_MONITOR(5, "CLOSE_STOP_MONITOR"),
        START_VIDEO_RECORDING(6, "START_VIDEO_RECORDING"),
        STOP_VIDEO_RECORDING(7, "STOP_VIDEO_RECORDING"),
        START_SOUND_RECORDING(8, "START_SOUND_RECORDING"),
        STOP_SOUND_RECORDING(9, "STOP_SOUND_RECORDING");

        /**
         * Numeric code kept alongside the name; find and write never consult it, so it is only
         * read through getId.
         */
        private int id;
        private String name;

        DRDirective(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear scan comparing the stored name exactly and case-sensitively; for example
         * find("PHOTOGRAPH") returns PHOTOGRAPH, while find("photograph") or find(null) matches
         * nothing and falls through to UNKNOWN.
         */
        public static DRDirective find(String value) {
            for (DRDirective type : DRDirective.values()) {
                if (type.name.equals(value)) {
                    return type;
                }
            }
            // The length check is always true for this non-empty enum, so the method returns
            // values()[0], which is UNKNOWN, whenever no name matches.
            return DRDirective.values().length > 0 ? DRDirective.values()[0] : null;
        }

        /**
         * String-to-enum entry point used by slot reading; it adds nothing beyond find, so unknown
         * input also yields UNKNOWN here.
         */
        public static DRDirective read(String value) {
            return find(value);
        }

        /**
         * Returns the stored name, so write(find(s)) gives back s for any exact constant name; a
         * null argument throws NullPointerException.
         */
        public static String write(DRDirective value) {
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
     * Entity carrying one required VehiclePosition slot under the JSON key "position"; its read,
     * write and accessors follow the same pattern as camera.
     */
    public static class doorHandle implements EntityType {
        @Required
        private Slot<VehiclePosition> position;

        public doorHandle() {
        }

        public doorHandle(Slot<VehiclePosition> position) {
            this.position = position;
        }

        public static doorHandle read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            doorHandle entity = new doorHandle();
            // A missing "position" key makes node.get return null, which goes unchanged into
            // IntentUtils.readSlot.
            entity.setPosition(IntentUtils.readSlot(node.get("position"), VehiclePosition.class));
            return entity;
        }

        public static ObjectNode write(doorHandle entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // The key is written unconditionally, even when position was never set, so its output
            // for a null field depends on IntentUtils.writeSlot.
            node.put("position", IntentUtils.writeSlot(entity.position));
            return node;
        }

        @Required
        public Slot<VehiclePosition> getPosition() {
            return position;
        }

        @Required
        public doorHandle setPosition(Slot<VehiclePosition> position) {
            this.position = position;
            return this;
        }
    }

    /**
     * Same shape as doorHandle: one required VehiclePosition slot read from and written to
     * "position".
     */
    public static class greetingSeat implements EntityType {
        @Required
        private Slot<VehiclePosition> position;

        public greetingSeat() {
        }

        public greetingSeat(Slot<VehiclePosition> position) {
            this.position = position;
        }

        public static greetingSeat read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            greetingSeat entity = new greetingSeat();
            // Reads only "position"; any other keys in the incoming node are dropped.
            entity.setPosition(IntentUtils.readSlot(node.get("position"), VehiclePosition.class));
            return entity;
        }

        public static ObjectNode write(greetingSeat entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Always writes "position", because the slot is required rather than Optional.
            node.put("position", IntentUtils.writeSlot(entity.position));
            return node;
        }

        @Required
        public Slot<VehiclePosition> getPosition() {
            return position;
        }

        @Required
        public greetingSeat setPosition(Slot<VehiclePosition> position) {
            this.position = position;
            return this;
        }
    }

    /**
     * Marker entity with no fields; read discards the node and write yields an empty object.
     */
    public static class fullView implements EntityType {
        public static fullView read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            fullView entity = new fullView();
            return entity;
        }

        public static ObjectNode write(fullView entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields, serialized as {} and rebuilt without reading the node.
     */
    public static class adas implements EntityType {
        public static adas read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            adas entity = new adas();
            return entity;
        }

        public static ObjectNode write(adas entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields; its JSON form is always an empty object.
     */
    public static class esp implements EntityType {
        public static esp read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            esp entity = new esp();
            return entity;
        }

        public static ObjectNode write(esp entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Entity whose only slot, a ScreenMode, is optional: the "mode" key may be absent both when
     * reading and when writing.
     */
    public static class screen implements EntityType {
        /**
         * Starts empty, so an instance built by the constructor or read from a node without "mode"
         * writes no "mode" key.
         */
        private Optional<Slot<ScreenMode>> mode = Optional.empty();

        public static screen read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            screen entity = new screen();
            // The has check keeps an absent key from reaching readSlot; a key that is present,
            // including one holding JSON null, is passed on.
            if (node.has("mode")) {
                entity.setMode(IntentUtils.readSlot(node.get("mode"), ScreenMode.class));
            }
            return entity;
        }

        public static ObjectNode write(screen entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Only a present value is written, so an empty mode round-trips as {} rather than as a
            // key holding a null slot.
            if (entity.mode.isPresent()) {
                node.put("mode", IntentUtils.writeSlot(entity.mode.get()));
            }
            return node;
        }

        public Optional<Slot<ScreenMode>> getMode() {
            return mode;
        }

        /**
         * Wraps the argument with Optional.ofNullable, the same wrapper read uses, and returns
         * this for chaining.
         */
        public screen setMode(Slot<ScreenMode> mode) {
            this.mode = Optional.ofNullable(mode);
            return this;
        }
    }

    /**
     * String-coded enum of screen layouts; UNKNOWN is first with id -1, and LANDSCAPE, PORTRAIT
     * and CINEMA take ids 0 to 2.
     */
    public static enum ScreenMode {
        @JsonEnumDefaultValue
        UNKNOWN(-1, "UNKNOWN"),
        LANDSCAPE(0, "LANDSCAPE"),
        PORTRAIT(1, "PORTRAIT"),
        CINEMA(2, "CINEMA");

        private int id;
        private String name;

        ScreenMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Exact, case-sensitive match on the stored name; find("CINEMA") returns CINEMA, and
         * find("Cinema") returns UNKNOWN.
         */
        public static ScreenMode find(String value) {
            for (ScreenMode type : ScreenMode.values()) {
                if (type.name.equals(value)) {
                    return type;
                }
            }
            // Falls back to values()[0], which is UNKNOWN given the declaration order; reordering
            // the constants would change this default.
            return ScreenMode.values().length > 0 ? ScreenMode.values()[0] : null;
        }

        public static ScreenMode read(String value) {
            return find(value);
        }

        /**
         * Emits the constant's name string; passing null throws NullPointerException.
         */
        public static String write(ScreenMode value) {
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
     * Marker entity with no fields; read ignores its input and write returns an empty object.
     */
    public static class lka implements EntityType {
        public static lka read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            lka entity = new lka();
            return entity;
        }

        public static ObjectNode write(lka entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields, written as {} and read without inspecting the node.
     */
    public static class ldw implements EntityType {
        public static ldw read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ldw entity = new ldw();
            return entity;
        }

        public static ObjectNode write(ldw entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields; its JSON form carries nothing.
     */
    public static class hdc implements EntityType {
        public static hdc read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            hdc entity = new hdc();
            return entity;
        }

        public static ObjectNode write(hdc entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields; read builds a fresh instance regardless of the node's
     * contents.
     */
    public static class wirelessPower implements EntityType {
        public static wirelessPower read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            wirelessPower entity = new wirelessPower();
            return entity;
        }

        public static ObjectNode write(wirelessPower entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields; write always produces an empty object node.
     */
    public static class energyManagement implements EntityType {
        public static energyManagement read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            energyManagement entity = new energyManagement();
            return entity;
        }

        public static ObjectNode write(energyManagement entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * String-coded enum of climate modes; UNKNOWN comes first with id -1, so unmatched strings in
     * find resolve to it.
     */
    public static enum ACGeneralMode {
        @JsonEnumDefaultValue
        UNKNOWN(-1, "UNKNOWN"),
        BLOW_MODE(0, "BLOW_MODE"),
        RECIRCULATION_MODE(1, "RECIRCULATION_MODE"),
        AC_MODE(2, "AC_MODE");

        private int id;
        private String name;

        ACGeneralMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans the three real modes and UNKNOWN in order; find("AC_MODE") returns AC_MODE, while
         * find("HEAT_MODE") matches nothing and returns UNKNOWN.
         */
        public static ACGeneralMode find(String value) {
            for (ACGeneralMode type : ACGeneralMode.values()) {
                if (type.name.equals(value)) {
                    return type;
                }
            }
            return ACGeneralMode.values().length > 0 ? ACGeneralMode.values()[0] : null;
        }

        public static ACGeneralMode read(String value) {
            return find(value);
        }

        /**
         * Returns the stored name, for example "RECIRCULATION_MODE" for RECIRCULATION_MODE; a null
         * value throws NullPointerException.
         */
        public static String write(ACGeneralMode value) {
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
     * Marker entity with no fields; read and write carry no data.
     */
    public static class acc implements EntityType {
        public static acc read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            acc entity = new acc();
            return entity;
        }

        public static ObjectNode write(acc entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields, serialized as an empty object.
     */
    public static class bsd implements EntityType {
        public static bsd read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            bsd entity = new bsd();
            return entity;
        }

        public static ObjectNode write(bsd entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields; read ignores the node.
     */
    public static class rainAndSnowMode implements EntityType {
        public static rainAndSnowMode read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            rainAndSnowMode entity = new rainAndSnowMode();
            return entity;
        }

        public static ObjectNode write(rainAndSnowMode entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields; write returns {}.
     */
    public static class fuelEndurance implements EntityType {
        public static fuelEndurance read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            fuelEndurance entity = new fuelEndurance();
            return entity;
        }

        public static ObjectNode write(fuelEndurance entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields; its read and write keep the same empty pattern.
     */
    public static class scentSystem implements EntityType {
        public static scentSystem read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            scentSystem entity = new scentSystem();
            return entity;
        }

        public static ObjectNode write(scentSystem entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields; the class alone carries its meaning.
     */
    public static class negativeOxygenIon implements EntityType {
        public static negativeOxygenIon read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            negativeOxygenIon entity = new negativeOxygenIon();
            return entity;
        }

        public static ObjectNode write(negativeOxygenIon entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields; read and write exchange only an empty object.
     */
    public static class syncTemperatureControl implements EntityType {
        public static syncTemperatureControl read(JsonNode node) throws JsonProcessingException,
                InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            syncTemperatureControl entity = new syncTemperatureControl();
            return entity;
        }

        public static ObjectNode write(syncTemperatureControl entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields; note its class name starts with a capital letter, unlike most
     * of its siblings.
     */
    public static class FmRadio implements EntityType {
        public static FmRadio read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            FmRadio entity = new FmRadio();
            return entity;
        }

        public static ObjectNode write(FmRadio entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields, written as {} and read without looking at the node.
     */
    public static class scanRadio implements EntityType {
        public static scanRadio read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            scanRadio entity = new scanRadio();
            return entity;
        }

        public static ObjectNode write(scanRadio entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Entity with one required VehiclePosition slot under "position", handled exactly as in
     * doorHandle.
     */
    public static class ventilationMode implements EntityType {
        @Required
        private Slot<VehiclePosition> position;

        public ventilationMode() {
        }

        public ventilationMode(Slot<VehiclePosition> position) {
            this.position = position;
        }

        public static ventilationMode read(JsonNode node) throws JsonProcessingException,
                InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ventilationMode entity = new ventilationMode();
            // An absent "position" key reaches IntentUtils.readSlot as null rather than being
            // skipped, unlike the optional fields of screen.
            entity.setPosition(IntentUtils.readSlot(node.get("position"), VehiclePosition.class));
            return entity;
        }

        public static ObjectNode write(ventilationMode entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Writes "position" unconditionally, so an unset slot is still passed to writeSlot.
            node.put("position", IntentUtils.writeSlot(entity.position));
            return node;
        }

        @Required
        public Slot<VehiclePosition> getPosition() {
            return position;
        }

        @Required
        public ventilationMode setPosition(Slot<VehiclePosition> position) {
            this.position = position;
            return this;
        }
    }

    /**
     * Marker entity with no fields; read and write exchange an empty object.
     */
    public static class cellularData implements EntityType {
        public static cellularData read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            cellularData entity = new cellularData();
            return entity;
        }

        public static ObjectNode write(cellularData entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Entity with one required VehiclePosition slot under the "position" key.
     */
    public static class autoArea implements EntityType {
        @Required
        private Slot<VehiclePosition> position;

        public autoArea() {
        }

        public autoArea(Slot<VehiclePosition> position) {
            this.position = position;
        }

        public static autoArea read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            autoArea entity = new autoArea();
            // No presence check, so an absent key goes to readSlot as null.
            entity.setPosition(IntentUtils.readSlot(node.get("position"), VehiclePosition.class));
            return entity;
        }

        public static ObjectNode write(autoArea entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Always emits "position" with whatever writeSlot returns for the field.
            node.put("position", IntentUtils.writeSlot(entity.position));
            return node;
        }

        @Required
        public Slot<VehiclePosition> getPosition() {
            return position;
        }

        @Required
        public autoArea setPosition(Slot<VehiclePosition> position) {
            this.position = position;
            return this;
        }
    }

    /**
     * Marker entity with no fields; its JSON form is always {}.
     */
    public static class rearArea implements EntityType {
        public static rearArea read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            rearArea entity = new rearArea();
            return entity;
        }

        public static ObjectNode write(rearArea entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields; read discards the node.
     */
    public static class centralLock implements EntityType {
        public static centralLock read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            centralLock entity = new centralLock();
            return entity;
        }

        public static ObjectNode write(centralLock entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Entity with one required DrivingMode slot stored under the JSON key "name", not "mode".
     */
    public static class mode implements EntityType {
        @Required
        private Slot<DrivingMode> name;

        public mode() {
        }

        public mode(Slot<DrivingMode> name) {
            this.name = name;
        }

        public static mode read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            mode entity = new mode();
            // Reads the "name" key; a node that only has "mode" leaves readSlot receiving null.
            entity.setName(IntentUtils.readSlot(node.get("name"), DrivingMode.class));
            return entity;
        }

        public static ObjectNode write(mode entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Writes under "name", matching read, so the pair round-trips the slot.
            node.put("name", IntentUtils.writeSlot(entity.name));
            return node;
        }

        @Required
        public Slot<DrivingMode> getName() {
            return name;
        }

        @Required
        public mode setName(Slot<DrivingMode> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Marker entity with no fields; write returns an empty object.
     */
    public static class tailGate implements EntityType {
        public static tailGate read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            tailGate entity = new tailGate();
            return entity;
        }

        public static ObjectNode write(tailGate entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields; read ignores its input.
     */
    public static class fuelLock implements EntityType {
        public static fuelLock read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            fuelLock entity = new fuelLock();
            return entity;
        }

        public static ObjectNode write(fuelLock entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Entity whose only slot, an EnergyLevel, is optional under the key "level"; it follows the
     * same presence rules as screen.
     */
    public static class energyRecovery implements EntityType {
        /**
         * Starts empty, so a node without "level" reads back to an instance that writes {}.
         */
        private Optional<Slot<EnergyLevel>> level = Optional.empty();

        public static energyRecovery read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            energyRecovery entity = new energyRecovery();
            // Only calls readSlot when "level" exists in the node; an absent key leaves the field
            // empty.
            if (node.has("level")) {
                entity.setLevel(IntentUtils.readSlot(node.get("level"), EnergyLevel.class));
            }
            return entity;
        }

        public static ObjectNode write(energyRecovery entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Emits "level" only when a value is present; otherwise the result is an empty object.
            if (entity.level.isPresent()) {
                node.put("level", IntentUtils.writeSlot(entity.level.get()));
            }
            return node;
        }

        public Optional<Slot<EnergyLevel>> getLevel() {
            return level;
        }

        /**
         * Wraps the slot with Optional.ofNullable and returns this, matching how read fills the
         * field.
         */
        public energyRecovery setLevel(Slot<EnergyLevel> level) {
            this.level = Optional.ofNullable(level);
            return this;
        }
    }

    /**
     * Entity with one required VehiclePosition slot under "position", same handling as doorHandle.
     */
    public static class acSweepWind implements EntityType {
        @Required
        private Slot<VehiclePosition> position;

        public acSweepWind() {
        }

        public acSweepWind(Slot<VehiclePosition> position) {
            this.position = position;
        }

        public static acSweepWind read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            acSweepWind entity = new acSweepWind();
            // A missing "position" key is passed to readSlot as null rather than being checked
            // first.
            entity.setPosition(IntentUtils.readSlot(node.get("position"), VehiclePosition.class));
            return entity;
        }

        public static ObjectNode write(acSweepWind entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Always writes "position", because the slot is required.
            node.put("position", IntentUtils.writeSlot(entity.position));
            return node;
        }

        @Required
        public Slot<VehiclePosition> getPosition() {
            return position;
        }

        @Required
        public acSweepWind setPosition(Slot<VehiclePosition> position) {
            this.position = position;
            return this;
        }
    }

    /**
     * String-coded enum of drive modes; UNKNOWN with id -1 is first, and the nine real modes take
     * ids 0 to 8.
     */
    public static enum DrivingMode {
        @JsonEnumDefaultValue
        UNKNOWN(-1, "UNKNOWN"),
        NORMAL(0, "NORMAL"),
        ECONOMICAL(1, "ECONOMICAL"),
        DEFAULT(2, "DEFAULT"),
        HYBRID_FIRST(3, "HYBRID_FIRST"),
        ELECTRIC_FIRST(4, "ELECTRIC_FIRST"),
        DRIVING_CHARGE(5, "DRIVING_CHARGE"),
        SPORT(6, "SPORT"),
        PERFORMANCE(7, "PERFORMANCE"),
        CUSTOM(8, "CUSTOM");

        private int id;
        private String name;

        DrivingMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Case-sensitive scan by stored name: find("SPORT") returns SPORT, while find("sport") and
         * find("ECO") both fall back to UNKNOWN.
         */
        public static DrivingMode find(String value) {
            for (DrivingMode type : DrivingMode.values()) {
                if (type.name.equals(value)) {
                    return type;
                }
            }
            // The default is values()[0], which is UNKNOWN only because it is declared first.
            return DrivingMode.values().length > 0 ? DrivingMode.values()[0] : null;
        }

        public static DrivingMode read(String value) {
            return find(value);
        }

        /**
         * Returns the stored name; write(DEFAULT) yields "DEFAULT", and null throws
         * NullPointerException.
         */
        public static String write(DrivingMode value) {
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
     * Marker entity with no fields; read and write carry no data.
     */
    public static class totalEndurance implements EntityType {
        public static totalEndurance read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            totalEndurance entity = new totalEndurance();
            return entity;
        }

        public static ObjectNode write(totalEndurance entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields, serialized as an empty object.
     */
    public static class frontArea implements EntityType {
        public static frontArea read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            frontArea entity = new frontArea();
            return entity;
        }

        public static ObjectNode write(frontArea entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields; read builds a fresh instance without reading the node.
     */
    public static class radarWarning implements EntityType {
        public static radarWarning read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            radarWarning entity = new radarWarning();
            return entity;
        }

        public static ObjectNode write(radarWarning entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * String-coded enum of vehicle status topics used by condition; UNKNOWN is first with id -1,
     * and the other sixteen constants run from 0 to 15.
     */
    public static enum VehicleConditionType {
        @JsonEnumDefaultValue
        UNKNOWN(-1, "UNKNOWN"),
        COMPREHENSIVE_ENDURANCE(0, "COMPREHENSIVE_ENDURANCE"),
        TOTAL_ENDURANCE(1, "TOTAL_ENDURANCE"),
        EV_ENDURANCE(2, "EV_ENDURANCE"),
        FUEL_ENDURANCE(3, "FUEL_ENDURANCE"),
        TYRE_PRESSURE(4, "TYRE_PRESSURE"),
        TYRE_TEMPERATURE(5, "TYRE_TEMPERATURE"),
        TYRE_CONDITION(6, "TYRE_CONDITION"),
        MILEAGE(7, "MILEAGE"),
        TOTAL_ENERGY_CONSUMPTION(8, "TOTAL_ENERGY_CONSUMPTION"),
        AVERAGE_ENERGY_CONSUMPTION(9, "AVERAGE_ENERGY_CONSUMPTION"),
        TRAVEL_TIME(10, "TRAVEL_TIME"),
        SERVICE_CYCLE(11, "SERVICE_CYCLE"),
        ECU_AND_SENSOR_FAULT(12, "ECU_AND_SENSOR_FAULT"),
        BATTERY(13, "BATTERY"),
        VEHICLE_CONFIGURATION(14, "VEHICLE_CONFIGURATION"),
        ENERGY(15, "ENERGY");

        private int id;
        private String name;

        VehicleConditionType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear, case-sensitive scan over seventeen constants; find("BATTERY") returns BATTERY,
         * and an unmatched or null string yields UNKNOWN.
         */
        public static VehicleConditionType find(String value) {
            for (VehicleConditionType type : VehicleConditionType.values()) {
                if (type.name.equals(value)) {
                    return type;
                }
            }
            // The fallback relies on UNKNOWN being values()[0]; the length check never fails for
            // this non-empty enum.
            return VehicleConditionType.values().length > 0 ? VehicleConditionType.values()[0] : null;
        }

        public static VehicleConditionType read(String value) {
            return find(value);
        }

        /**
         * Returns the stored name, so write(TYRE_PRESSURE) gives "TYRE_PRESSURE"; a null value
         * throws NullPointerException.
         */
        public static String write(VehicleConditionType value) {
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
     * String-coded enum of camera capture commands used by camera; UNKNOWN is first with id -1,
     * and the four real commands take ids 0 to 3.
     */
    public static enum CameraDirective {
        @JsonEnumDefaultValue
        UNKNOWN(-1, "UNKNOWN"),
        SELFIE_PHOTO(0, "SELFIE_PHOTO"),
        SELFIE_VIDEO(1, "SELFIE_VIDEO"),
        PHOTO_IN_CAR(2, "PHOTO_IN_CAR"),
        VIDEO_IN_CAR(3, "VIDEO_IN_CAR");

        private int id;
        private String name;

        CameraDirective(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Exact match by stored name; find("SELFIE_VIDEO") returns SELFIE_VIDEO, and any other
         * string returns UNKNOWN.
         */
        public static CameraDirective find(String value) {
            for (CameraDirective type : CameraDirective.values()) {
                if (type.name.equals(value)) {
                    return type;
                }
            }
            return CameraDirective.values().length > 0 ? CameraDirective.values()[0] : null;
        }

        public static CameraDirective read(String value) {
            return find(value);
        }

        /**
         * Emits the stored name; passing null throws NullPointerException.
         */
        public static String write(CameraDirective value) {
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
     * Marker entity with no fields; write returns {}.
     */
    public static class pullMode implements EntityType {
        public static pullMode read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            pullMode entity = new pullMode();
            return entity;
        }

        public static ObjectNode write(pullMode entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields; read and write exchange an empty object.
     */
    public static class evEndurance implements EntityType {
        public static evEndurance read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            evEndurance entity = new evEndurance();
            return entity;
        }

        public static ObjectNode write(evEndurance entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields; read ignores the node.
     */
    public static class autoDefogDefrost implements EntityType {
        public static autoDefogDefrost read(JsonNode node) throws JsonProcessingException,
                InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            autoDefogDefrost entity = new autoDefogDefrost();
            return entity;
        }

        public static ObjectNode write(autoDefogDefrost entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Marker entity with no fields, written as an empty object.
     */
    public static class screensaver implements EntityType {
        public static screensaver read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            screensaver entity = new screensaver();
            return entity;
        }

        public static ObjectNode write(screensaver entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Entity with one required VehicleConditionType slot stored under the JSON key "name".
     */
    public static class condition implements EntityType {
        @Required
        private Slot<VehicleConditionType> name;

        public condition() {
        }

        public condition(Slot<VehicleConditionType> name) {
            this.name = name;
        }

        public static condition read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            condition entity = new condition();
            // Reads "name" with no presence check, so an absent key passes null into readSlot.
            entity.setName(IntentUtils.readSlot(node.get("name"), VehicleConditionType.class));
            return entity;
        }

        public static ObjectNode write(condition entity) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Always writes "name", mirroring read so the slot round-trips.
            node.put("name", IntentUtils.writeSlot(entity.name));
            return node;
        }

        @Required
        public Slot<VehicleConditionType> getName() {
            return name;
        }

        @Required
        public condition setName(Slot<VehicleConditionType> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Entity with one required VehiclePosition slot under "position", handled like doorHandle.
     */
    public static class wiperMaintenance implements EntityType {
        @Required
        private Slot<VehiclePosition> position;

        public wiperMaintenance() {
        }

        public wiperMaintenance(Slot<VehiclePosition> position) {
            this.position = position;
        }

        public static wiperMaintenance read(JsonNode node) throws JsonProcessingException,
                InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            wiperMaintenance entity = new wiperMaintenance();
            // A missing "position" key reaches readSlot as null.
            entity.setPosition(IntentUtils.readSlot(node.get("position"), VehiclePosition.class));
            return entity;
        }

        public static ObjectNode write(wiperMaintenance entity) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Writes "position" unconditionally, even for an unset slot.
            node.put("position", IntentUtils.writeSlot(entity.position));
            return node;
        }

        @Required
        public Slot<VehiclePosition> getPosition() {
            return position;
        }

        @Required
        public wiperMaintenance setPosition(Slot<VehiclePosition> position) {
            this.position = position;
            return this;
        }
    }

    /**
     * Two-value enum used by energyRecovery; unlike its sibling enums it has no UNKNOWN constant,
     * and its ids start at 1.
     */
    public static enum EnergyLevel {
        @JsonEnumDefaultValue
        Standard(1, "Standard"),
        Strong(2, "Strong");

        private int id;
        private String name;

        EnergyLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Case-sensitive match on the stored name; find("Strong") returns Strong, while
         * find("STRONG") or find("Weak") falls back to Standard.
         */
        public static EnergyLevel find(String value) {
            for (EnergyLevel type : EnergyLevel.values()) {
                if (type.name.equals(value)) {
                    return type;
                }
            }
            // Returns values()[0], which is Standard, so an unrecognized level is read as a real
            // level rather than as an unknown marker.
            return EnergyLevel.values().length > 0 ? EnergyLevel.values()[0] : null;
        }

        public static EnergyLevel read(String value) {
            return find(value);
        }

        /**
         * Returns the mixed-case stored name, such as "Standard"; a null value throws
         * NullPointerException.
         */
        public static String write(EnergyLevel value) {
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
