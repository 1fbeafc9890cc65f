/*
 * Holds a cockpit intent made of a required entity type and an optional status slot, and defines
 * four entity types that can fill T: buttonLocation, buttonManipulate, information and telltale.
 * Each nested type keeps its slots in Optional fields that start empty. Its static write turns the
 * present slots into a JSON object, and its static read builds a fresh instance and fills only the
 * keys the JSON contains, using the fluent setters. CockpitInfo.read and write do the same for
 * status on top of the entity type, which IntentUtils.readEntityType and writeEntityType handle.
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

import java.lang.reflect.InvocationTargetException;

/**
 * Generic over the entity type T; entityType() and getEntityType() both return the same
 * entity_type field, and general is the second type argument passed to IntentionEntity.
 */
public class CockpitInfo<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Eight optional slots: similar_score holds a Float, fuzzy holds a Boolean and the other six
     * hold Strings. All are empty until set, so a freshly built instance writes as an empty
     * object.
     */
    public static class buttonLocation implements EntityType {
        private com.xiaomi.common.Optional<Slot<String>> car_version;
        private com.xiaomi.common.Optional<Slot<String>> control;
        private com.xiaomi.common.Optional<Slot<Boolean>> fuzzy;
        private com.xiaomi.common.Optional<Slot<String>> mention;
        private com.xiaomi.common.Optional<Slot<String>> similar_query;
        private com.xiaomi.common.Optional<Slot<Float>> similar_score;
        private com.xiaomi.common.Optional<Slot<String>> similar_source;
        private com.xiaomi.common.Optional<Slot<String>> type;

        /**
         * Every field must start as an empty Optional rather than null, because write calls
         * isPresent on each field without a null check.
         */
        public buttonLocation() {
            this.car_version = com.xiaomi.common.Optional.empty();
            this.control = com.xiaomi.common.Optional.empty();
            this.type = com.xiaomi.common.Optional.empty();
            this.mention = com.xiaomi.common.Optional.empty();
            this.similar_query = com.xiaomi.common.Optional.empty();
            this.similar_source = com.xiaomi.common.Optional.empty();
            this.similar_score = com.xiaomi.common.Optional.empty();
            this.fuzzy = com.xiaomi.common.Optional.empty();
        }

        /**
         * Keys are added in the order of the checks below, not in field declaration order, and
         * ObjectNode keeps insertion order. For example, with only fuzzy and control set, the
         * result has control first and then fuzzy, each holding what IntentUtils.writeSlot
         * produced for that slot. Empty fields are left out entirely rather than written as null.
         */
        public static ObjectNode write(buttonLocation location) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (location.car_version.isPresent()) {
                objectNode.put("car_version", IntentUtils.writeSlot(location.car_version.get()));
            }
            if (location.control.isPresent()) {
                objectNode.put("control", IntentUtils.writeSlot(location.control.get()));
            }
            if (location.type.isPresent()) {
                objectNode.put("type", IntentUtils.writeSlot(location.type.get()));
            }
            if (location.mention.isPresent()) {
                objectNode.put("mention", IntentUtils.writeSlot(location.mention.get()));
            }
            if (location.similar_query.isPresent()) {
                objectNode.put("similar_query", IntentUtils.writeSlot(location.similar_query.get()));
            }
            if (location.similar_source.isPresent()) {
                objectNode.put("similar_source", IntentUtils.writeSlot(location.similar_source.get()));
            }
            if (location.similar_score.isPresent()) {
                objectNode.put("similar_score", IntentUtils.writeSlot(location.similar_score.get()));
            }
            if (location.fuzzy.isPresent()) {
                objectNode.put("fuzzy", IntentUtils.writeSlot(location.fuzzy.get()));
            }
            return objectNode;
        }

        /**
         * Each key is read only when the JSON has it. A node holding just a type key therefore
         * yields an instance whose other seven fields stay empty, and write leaves them out again,
         * so the shape survives a round trip.
         */
        public static buttonLocation read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            buttonLocation location = new buttonLocation();
            if (jsonNode.has("car_version")) {
                // The class given to readSlot must agree with the field's slot type: String here
                // and for five other keys, Float for similar_score and Boolean for fuzzy.
                location.setCarVersion(IntentUtils.readSlot(jsonNode.get("car_version"), String.class));
            }
            if (jsonNode.has("control")) {
                location.setControl(IntentUtils.readSlot(jsonNode.get("control"), String.class));
            }
            if (jsonNode.has("type")) {
                location.setType(IntentUtils.readSlot(jsonNode.get("type"), String.class));
            }
            if (jsonNode.has("mention")) {
                location.setMention(IntentUtils.readSlot(jsonNode.get("mention"), String.class));
            }
            if (jsonNode.has("similar_query")) {
                location.setSimilarQuery(IntentUtils.readSlot(jsonNode.get("similar_query"), String.class));
            }
            if (jsonNode.has("similar_source")) {
                location.setSimilarSource(IntentUtils.readSlot(jsonNode.get("similar_source"), String.class));
            }
            if (jsonNode.has("similar_score")) {
                // similar_score is the only numeric slot in this class and is read back as a
                // Float.
                location.setSimilarScore(IntentUtils.readSlot(jsonNode.get("similar_score"), Float.class));
            }
            if (jsonNode.has("fuzzy")) {
                location.setFuzzy(IntentUtils.readSlot(jsonNode.get("fuzzy"), Boolean.class));
            }
            return location;
        }

        /**
         * Each setter stores the slot through Optional.ofNullable and returns this, which lets
         * read and callers chain calls. Within this class, fields change only through the
         * constructor and these setters.
         */
        public buttonLocation setFuzzy(Slot<Boolean> slot) {
            this.fuzzy = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public buttonLocation setSimilarQuery(Slot<String> slot) {
            this.similar_query = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public buttonLocation setSimilarScore(Slot<Float> slot) {
            this.similar_score = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public buttonLocation setSimilarSource(Slot<String> slot) {
            this.similar_source = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public buttonLocation setMention(Slot<String> slot) {
            this.mention = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public buttonLocation setControl(Slot<String> slot) {
            this.control = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public buttonLocation setCarVersion(Slot<String> slot) {
            this.car_version = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public buttonLocation setType(Slot<String> slot) {
            this.type = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        /**
         * Getters return the Optional itself rather than the slot, so callers test isPresent
         * before calling get, as write does.
         */
        public com.xiaomi.common.Optional<Slot<Boolean>> getFuzzy() {
            return this.fuzzy;
        }

        public com.xiaomi.common.Optional<Slot<String>> getSimilarQuery() {
            return this.similar_query;
        }

        public com.xiaomi.common.Optional<Slot<Float>> getSimilarScore() {
            return this.similar_score;
        }

        public com.xiaomi.common.Optional<Slot<String>> getSimilarSource() {
            return this.similar_source;
        }

        public com.xiaomi.common.Optional<Slot<String>> getMention() {
            return this.mention;
        }

        public com.xiaomi.common.Optional<Slot<String>> getControl() {
            return this.control;
        }

        public com.xiaomi.common.Optional<Slot<String>> getCarVersion() {
            return this.car_version;
        }

        public com.xiaomi.common.Optional<Slot<String>> getType() {
            return this.type;
        }
    }

    /**
     * Follows the same pattern as buttonLocation with four String slots. write emits them in the
     * order car_version, control, mention, action, whatever order they were set in.
     */
    public static class buttonManipulate implements EntityType {
        private com.xiaomi.common.Optional<Slot<String>> action;
        private com.xiaomi.common.Optional<Slot<String>> car_version;
        private com.xiaomi.common.Optional<Slot<String>> control;
        private com.xiaomi.common.Optional<Slot<String>> mention;

        /**
         * All four fields start empty so that write can call isPresent on each without a null
         * check.
         */
        public buttonManipulate() {
            this.car_version = com.xiaomi.common.Optional.empty();
            this.control = com.xiaomi.common.Optional.empty();
            this.mention = com.xiaomi.common.Optional.empty();
            this.action = com.xiaomi.common.Optional.empty();
        }

        /**
         * An unset field is omitted from the object, so an instance with only action set writes as
         * an object with the single key action.
         */
        public static ObjectNode write(buttonManipulate manipulate) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (manipulate.car_version.isPresent()) {
                objectNode.put("car_version", IntentUtils.writeSlot(manipulate.car_version.get()));
            }
            if (manipulate.control.isPresent()) {
                objectNode.put("control", IntentUtils.writeSlot(manipulate.control.get()));
            }
            if (manipulate.mention.isPresent()) {
                objectNode.put("mention", IntentUtils.writeSlot(manipulate.mention.get()));
            }
            if (manipulate.action.isPresent()) {
                objectNode.put("action", IntentUtils.writeSlot(manipulate.action.get()));
            }
            return objectNode;
        }

        /**
         * All four keys are read as String slots, and a key missing from the JSON leaves its field
         * empty.
         */
        public static buttonManipulate read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            buttonManipulate manipulate = new buttonManipulate();
            if (jsonNode.has("car_version")) {
                manipulate.setCarVersion(IntentUtils.readSlot(jsonNode.get("car_version"), String.class));
            }
            if (jsonNode.has("control")) {
                manipulate.setControl(IntentUtils.readSlot(jsonNode.get("control"), String.class));
            }
            if (jsonNode.has("mention")) {
                manipulate.setMention(IntentUtils.readSlot(jsonNode.get("mention"), String.class));
            }
            if (jsonNode.has("action")) {
                manipulate.setAction(IntentUtils.readSlot(jsonNode.get("action"), String.class));
            }
            return manipulate;
        }

        /**
         * Setters return this for chaining, in the same way as the setters in buttonLocation.
         */
        public buttonManipulate setAction(Slot<String> slot) {
            this.action = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public buttonManipulate setMention(Slot<String> slot) {
            this.mention = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public buttonManipulate setControl(Slot<String> slot) {
            this.control = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public buttonManipulate setCarVersion(Slot<String> slot) {
            this.car_version = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        /**
         * Returns the Optional wrapper, which is empty unless read found an action key or
         * setAction was called.
         */
        public com.xiaomi.common.Optional<Slot<String>> getAction() {
            return this.action;
        }

        public com.xiaomi.common.Optional<Slot<String>> getMention() {
            return this.mention;
        }

        public com.xiaomi.common.Optional<Slot<String>> getControl() {
            return this.control;
        }

        public com.xiaomi.common.Optional<Slot<String>> getCarVersion() {
            return this.car_version;
        }
    }

    /**
     * Holds a single optional String slot named parameters. An instance with parameters unset
     * writes as an empty object, and an object without that key reads back to the same empty
     * state.
     */
    public static class information implements EntityType {
        private com.xiaomi.common.Optional<Slot<String>> parameters;

        public information() {
            this.parameters = com.xiaomi.common.Optional.empty();
        }

        /**
         * Adds parameters only when present; otherwise returns the empty object.
         */
        public static ObjectNode write(information info) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (info.parameters.isPresent()) {
                objectNode.put("parameters", IntentUtils.writeSlot(info.parameters.get()));
            }
            return objectNode;
        }

        /**
         * Starts from a new instance with parameters empty and sets it only when the key exists.
         */
        public static information read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            information info = new information();
            if (jsonNode.has("parameters")) {
                info.setParameters(IntentUtils.readSlot(jsonNode.get("parameters"), String.class));
            }
            return info;
        }

        public information setParameters(Slot<String> slot) {
            this.parameters = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public com.xiaomi.common.Optional<Slot<String>> getParameters() {
            return this.parameters;
        }
    }

    /**
     * Eight optional slots of four kinds: Boolean for reverse and use_client_signal, Miai.Color
     * for color, Miai.Ordinal for order, and String for ref, position, tags and signal.
     */
    public static class telltale implements EntityType {
        private com.xiaomi.common.Optional<Slot<Boolean>> reverse;
        private com.xiaomi.common.Optional<Slot<Boolean>> use_client_signal;
        private com.xiaomi.common.Optional<Slot<Miai.Color>> color;
        private com.xiaomi.common.Optional<Slot<Miai.Ordinal>> order;
        private com.xiaomi.common.Optional<Slot<String>> position;
        private com.xiaomi.common.Optional<Slot<String>> ref;
        private com.xiaomi.common.Optional<Slot<String>> signal;
        private com.xiaomi.common.Optional<Slot<String>> tags;

        /**
         * Every field starts as an empty Optional, which write's isPresent checks rely on.
         */
        public telltale() {
            this.ref = com.xiaomi.common.Optional.empty();
            this.order = com.xiaomi.common.Optional.empty();
            this.position = com.xiaomi.common.Optional.empty();
            this.reverse = com.xiaomi.common.Optional.empty();
            this.color = com.xiaomi.common.Optional.empty();
            this.tags = com.xiaomi.common.Optional.empty();
            this.signal = com.xiaomi.common.Optional.empty();
            this.use_client_signal = com.xiaomi.common.Optional.empty();
        }

        /**
         * Output keys follow the order ref, order, position, reverse, color, tags, signal,
         * use_client_signal, which differs from the field declaration order.
         */
        public static ObjectNode write(telltale telltale1) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (telltale1.ref.isPresent()) {
                objectNode.put("ref", IntentUtils.writeSlot(telltale1.ref.get()));
            }
            if (telltale1.order.isPresent()) {
                objectNode.put("order", IntentUtils.writeSlot(telltale1.order.get()));
            }
            if (telltale1.position.isPresent()) {
                objectNode.put("position", IntentUtils.writeSlot(telltale1.position.get()));
            }
            if (telltale1.reverse.isPresent()) {
                objectNode.put("reverse", IntentUtils.writeSlot(telltale1.reverse.get()));
            }
            if (telltale1.color.isPresent()) {
                objectNode.put("color", IntentUtils.writeSlot(telltale1.color.get()));
            }
            if (telltale1.tags.isPresent()) {
                objectNode.put("tags", IntentUtils.writeSlot(telltale1.tags.get()));
            }
            if (telltale1.signal.isPresent()) {
                objectNode.put("signal", IntentUtils.writeSlot(telltale1.signal.get()));
            }
            if (telltale1.use_client_signal.isPresent()) {
                objectNode.put("use_client_signal", IntentUtils.writeSlot(telltale1.use_client_signal.get()));
            }
            return objectNode;
        }

        /**
         * order and color are read with Miai.Ordinal.class and Miai.Color.class, so their values
         * come back as those types and not as plain strings. reverse and use_client_signal are
         * read as Boolean, and the remaining keys as String.
         */
        public static telltale read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            telltale telltale1 = new telltale();
            if (jsonNode.has("ref")) {
                telltale1.setRef(IntentUtils.readSlot(jsonNode.get("ref"), String.class));
            }
            if (jsonNode.has("order")) {
                telltale1.setOrder(IntentUtils.readSlot(jsonNode.get("order"), Miai.Ordinal.class));
            }
            if (jsonNode.has("position")) {
                telltale1.setPosition(IntentUtils.readSlot(jsonNode.get("position"), String.class));
            }
            if (jsonNode.has("reverse")) {
                telltale1.setReverse(IntentUtils.readSlot(jsonNode.get("reverse"), Boolean.class));
            }
            if (jsonNode.has("color")) {
                telltale1.setColor(IntentUtils.readSlot(jsonNode.get("color"), Miai.Color.class));
            }
            if (jsonNode.has("tags")) {
                telltale1.setTags(IntentUtils.readSlot(jsonNode.get("tags"), String.class));
            }
            if (jsonNode.has("signal")) {
                telltale1.setSignal(IntentUtils.readSlot(jsonNode.get("signal"), String.class));
            }
            if (jsonNode.has("use_client_signal")) {
                telltale1.setUseClientSignal(IntentUtils.readSlot(jsonNode.get("use_client_signal"), Boolean.class));
            }
            return telltale1;
        }

        /**
         * Setters wrap the slot through Optional.ofNullable and return this, so read can fill
         * fields in any order.
         */
        public telltale setColor(Slot<Miai.Color> slot) {
            this.color = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public telltale setUseClientSignal(Slot<Boolean> slot) {
            this.use_client_signal = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public telltale setSignal(Slot<String> slot) {
            this.signal = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public telltale setTags(Slot<String> slot) {
            this.tags = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public telltale setReverse(Slot<Boolean> slot) {
            this.reverse = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public telltale setPosition(Slot<String> slot) {
            this.position = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public telltale setOrder(Slot<Miai.Ordinal> slot) {
            this.order = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public telltale setRef(Slot<String> slot) {
            this.ref = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        /**
         * Returns the Optional wrapper for color; it is present only after setColor, either
         * directly or through read.
         */
        public com.xiaomi.common.Optional<Slot<Miai.Color>> getColor() {
            return this.color;
        }

        public com.xiaomi.common.Optional<Slot<Boolean>> getUseClientSignal() {
            return this.use_client_signal;
        }

        public com.xiaomi.common.Optional<Slot<String>> getSignal() {
            return this.signal;
        }

        public com.xiaomi.common.Optional<Slot<String>> getTags() {
            return this.tags;
        }

        public com.xiaomi.common.Optional<Slot<Boolean>> getReverse() {
            return this.reverse;
        }

        public com.xiaomi.common.Optional<Slot<String>> getPosition() {
            return this.position;
        }

        public com.xiaomi.common.Optional<Slot<Miai.Ordinal>> getOrder() {
            return this.order;
        }

        public com.xiaomi.common.Optional<Slot<String>> getRef() {
            return this.ref;
        }
    }

    @Required
    private T entity_type;
    /**
     * The only field CockpitInfo adds beyond the entity type. It is an Optional, so write can omit
     * it.
     */
    private com.xiaomi.common.Optional<Slot<AutoStatus>> status;

    /**
     * Leaves entity_type unset, so setEntityType must be called before write, because write passes
     * entity_type straight to writeEntityType.
     */
    public CockpitInfo() {
        this.status = com.xiaomi.common.Optional.empty();
    }

    /**
     * readEntityType decodes the entity type first, given the JSON, the name CockpitInfo and the
     * caller's optional string, and the result becomes the constructor argument. status is then
     * added only when the JSON has that key.
     */
    public static CockpitInfo read(JsonNode jsonNode, com.xiaomi.common.Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, JsonProcessingException {
        CockpitInfo cockpitInfo = new CockpitInfo<>(IntentUtils.readEntityType(jsonNode, "CockpitInfo", optional));
        if (jsonNode.has("status")) {
            cockpitInfo.setStatus(IntentUtils.readSlot(jsonNode.get("status"), AutoStatus.class));
        }
        return cockpitInfo;
    }

    /**
     * Starts from the node writeEntityType produced for entity_type and adds status to it, so the
     * entity type's keys and status share one flat object. The cast requires writeEntityType to
     * return an ObjectNode.
     */
    public static JsonNode write(CockpitInfo cockpitInfo) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(cockpitInfo.entity_type);
        if (cockpitInfo.status.isPresent()) {
            // cockpitInfo is a raw CockpitInfo, so status.get() yields Object and needs the Slot
            // cast before it can go to writeSlot.
            objectNode.put("status", IntentUtils.writeSlot((Slot) cockpitInfo.status.get()));
        }
        return objectNode;
    }

    /**
     * Sets entity_type and starts status empty; read builds every instance through this
     * constructor.
     */
    public CockpitInfo(T t) {
        this.status = com.xiaomi.common.Optional.empty();
        this.entity_type = t;
    }

    /**
     * Returns the same field as entityType(), and may be null if the no-argument constructor was
     * used and no setter followed.
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Replaces the entity type and returns this; status is left as it was.
     */
    @Required
    public CockpitInfo setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    /**
     * Stores status through Optional.ofNullable; write includes the status key only while the
     * field is present.
     */
    public CockpitInfo setStatus(Slot<AutoStatus> slot) {
        this.status = com.xiaomi.common.Optional.ofNullable(slot);
        return this;
    }

    /**
     * Returns the Optional wrapper, which is empty unless read found a status key or setStatus was
     * called.
     */
    public com.xiaomi.common.Optional<Slot<AutoStatus>> getStatus() {
        return this.status;
    }

    /**
     * Implements IntentionEntity's accessor by returning the stored entity_type directly.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }
}
