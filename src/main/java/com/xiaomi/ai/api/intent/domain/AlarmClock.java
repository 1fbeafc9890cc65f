/*
 * Models an alarm-clock intent entity whose kind is the type parameter T, which may be any
 * EntityType, such as the nested leftTime, ringtone or specific classes. Static read first
 * resolves the entity type through IntentUtils.readEntityType, then fills four required slots
 * unconditionally and each optional slot only when its key is present. Static write reverses this:
 * it starts from the node written for the entity type, always adds the required slots and adds
 * optional ones only when set. Each nested kind has its own read and write pair, which builds a
 * fresh ObjectNode from its slots. Setters return the object so calls can be chained.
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
 * The second IntentionEntity parameter is fixed to general for every alarm kind; only T varies.
 */
public class AlarmClock<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Required slots are stored bare, so they stay null until a constructor, read or a setter
     * fills them.
     */
    @Required
    private Slot<Long> relative_timestamp;

    @Required
    private Slot<Miai.Timezone> timezone;

    @Required
    private Slot<AlarmKeywordType> keyword_type;

    @Required
    private Slot<AlarmCircle> circle;

    /**
     * Optional slots start as Optional.empty rather than null, so write can test isPresent
     * directly, and a key absent on read stays absent on write.
     */
    private Optional<Slot<String>> circle_extra = Optional.empty();
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<Boolean>> repeat_ringing = Optional.empty();
    private Optional<Slot<String>> event = Optional.empty();
    private Optional<Slot<AlarmAnswer.AnswerType>> answer_type = Optional.empty();
    private Optional<Slot<AlarmAnswer.QuestionType>> question_type = Optional.empty();
    private Optional<Slot<AlarmAnswer.QuestionType>> prev_question_type = Optional.empty();

    /**
     * The entity kind; write builds its output node from this value's JSON form before adding any
     * slot.
     */
    @Required
    private T entity_type;

    /**
     * Leaves the entity type and every required slot null, for callers that fill the fields
     * through the chained setters.
     */
    public AlarmClock() {
    }

    public AlarmClock(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Sets the entity type and all four required slots; the optional slots stay empty.
     */
    public AlarmClock(T entity_type, Slot<Long> relative_timestamp, Slot<Miai.Timezone> timezone, Slot<AlarmKeywordType> keyword_type, Slot<AlarmCircle> circle) {
        this.entity_type = entity_type;
        this.relative_timestamp = relative_timestamp;
        this.timezone = timezone;
        this.keyword_type = keyword_type;
        this.circle = circle;
    }

    /**
     * Builds the object around whatever type IntentUtils.readEntityType returns for this node, the
     * "AlarmClock" name and expected; the raw AlarmClock type lets any EntityType come back. The
     * declared checked exceptions come from these IntentUtils calls.
     */
    public static AlarmClock read(JsonNode _node, Optional<String> expected) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        AlarmClock _object = new AlarmClock<>(IntentUtils.readEntityType(_node, "AlarmClock", expected));
        // Required slots are read without checking for the key; for a missing key Jackson's get
        // returns null, and that null is what readSlot receives.
        _object.setRelativeTimestamp(IntentUtils.readSlot(_node.get("relative_timestamp"), Long.class));
        _object.setTimezone(IntentUtils.readSlot(_node.get("timezone"), Miai.Timezone.class));
        _object.setKeywordType(IntentUtils.readSlot(_node.get("keyword_type"), AlarmKeywordType.class));
        _object.setCircle(IntentUtils.readSlot(_node.get("circle"), AlarmCircle.class));
        // Each optional slot is read only when has finds its key, so a missing key leaves the
        // field empty. A key that holds JSON null still counts as present and is read.
        if (_node.has("circle_extra")) {
            _object.setCircleExtra(IntentUtils.readSlot(_node.get("circle_extra"), String.class));
        }
        if (_node.has("datetime")) {
            _object.setDatetime(IntentUtils.readSlot(_node.get("datetime"), Miai.Datetime.class));
        }
        if (_node.has("duration")) {
            _object.setDuration(IntentUtils.readSlot(_node.get("duration"), Miai.Duration.class));
        }
        if (_node.has("repeat_ringing")) {
            _object.setRepeatRinging(IntentUtils.readSlot(_node.get("repeat_ringing"), Boolean.class));
        }
        if (_node.has("event")) {
            _object.setEvent(IntentUtils.readSlot(_node.get("event"), String.class));
        }
        if (_node.has("answer_type")) {
            _object.setAnswerType(IntentUtils.readSlot(_node.get("answer_type"), AlarmAnswer.AnswerType.class));
        }
        if (_node.has("question_type")) {
            _object.setQuestionType(IntentUtils.readSlot(_node.get("question_type"), AlarmAnswer.QuestionType.class));
        }
        if (_node.has("prev_question_type")) {
            _object.setPrevQuestionType(IntentUtils.readSlot(_node.get("prev_question_type"), AlarmAnswer.QuestionType.class));
        }
        return _object;
    }

    /**
     * Takes a raw AlarmClock, so its fields lose their generic types inside this method.
     */
    public static JsonNode write(AlarmClock value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires writeEntityType to return an ObjectNode, or a ClassCastException is
        // thrown. The slots are then added to that same node, next to whatever keys it already
        // holds.
        ObjectNode _node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        // The four required slots are written with no presence check, in the same order read uses.
        _node.put("relative_timestamp", IntentUtils.writeSlot(value.relative_timestamp));
        _node.put("timezone", IntentUtils.writeSlot(value.timezone));
        _node.put("keyword_type", IntentUtils.writeSlot(value.keyword_type));
        _node.put("circle", IntentUtils.writeSlot(value.circle));
        // Because value is raw, circle_extra is a raw Optional and get returns Object, hence the
        // cast to Slot. Only present slots get a key, which mirrors the has checks in read.
        if (value.circle_extra.isPresent()) {
            _node.put("circle_extra", IntentUtils.writeSlot((Slot) value.circle_extra.get()));
        }
        if (value.datetime.isPresent()) {
            _node.put("datetime", IntentUtils.writeSlot((Slot) value.datetime.get()));
        }
        if (value.duration.isPresent()) {
            _node.put("duration", IntentUtils.writeSlot((Slot) value.duration.get()));
        }
        if (value.repeat_ringing.isPresent()) {
            _node.put("repeat_ringing", IntentUtils.writeSlot((Slot) value.repeat_ringing.get()));
        }
        if (value.event.isPresent()) {
            _node.put("event", IntentUtils.writeSlot((Slot) value.event.get()));
        }
        if (value.answer_type.isPresent()) {
            _node.put("answer_type", IntentUtils.writeSlot((Slot) value.answer_type.get()));
        }
        if (value.question_type.isPresent()) {
            _node.put("question_type", IntentUtils.writeSlot((Slot) value.question_type.get()));
        }
        if (value.prev_question_type.isPresent()) {
            _node.put("prev_question_type", IntentUtils.writeSlot((Slot) value.prev_question_type.get()));
        }
        return _node;
    }

    /**
     * Returns the same field as getEntityType; this is the IntentionEntity override.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    /**
     * Returns the stored Optional itself, empty when the slot was never set or was set to null.
     */
    public Optional<Slot<AlarmAnswer.AnswerType>> getAnswerType() {
        return this.answer_type;
    }

    /**
     * May return null when the entity came from the no-argument constructor and setCircle was
     * never called.
     */
    @Required
    public Slot<AlarmCircle> getCircle() {
        return this.circle;
    }

    public Optional<Slot<String>> getCircleExtra() {
        return this.circle_extra;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return this.datetime;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return this.duration;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getEvent() {
        return this.event;
    }

    @Required
    public Slot<AlarmKeywordType> getKeywordType() {
        return this.keyword_type;
    }

    public Optional<Slot<AlarmAnswer.QuestionType>> getPrevQuestionType() {
        return this.prev_question_type;
    }

    public Optional<Slot<AlarmAnswer.QuestionType>> getQuestionType() {
        return this.question_type;
    }

    @Required
    public Slot<Long> getRelativeTimestamp() {
        return this.relative_timestamp;
    }

    public Optional<Slot<Boolean>> getRepeatRinging() {
        return this.repeat_ringing;
    }

    @Required
    public Slot<Miai.Timezone> getTimezone() {
        return this.timezone;
    }

    /**
     * Optional setters wrap the argument with ofNullable, so passing null clears the slot and
     * write then leaves its key out.
     */
    public AlarmClock setAnswerType(Slot<AlarmAnswer.AnswerType> answer_type) {
        this.answer_type = Optional.ofNullable(answer_type);
        return this;
    }

    /**
     * Required setters store the argument as given, null included; they have no empty state to
     * fall back on.
     */
    @Required
    public AlarmClock setCircle(Slot<AlarmCircle> circle) {
        this.circle = circle;
        return this;
    }

    public AlarmClock setCircleExtra(Slot<String> circle_extra) {
        this.circle_extra = Optional.ofNullable(circle_extra);
        return this;
    }

    public AlarmClock setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public AlarmClock setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    /**
     * Replaces the kind; a later write then starts from the new type's JSON form.
     */
    @Required
    public AlarmClock setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public AlarmClock setEvent(Slot<String> event) {
        this.event = Optional.ofNullable(event);
        return this;
    }

    @Required
    public AlarmClock setKeywordType(Slot<AlarmKeywordType> keyword_type) {
        this.keyword_type = keyword_type;
        return this;
    }

    public AlarmClock setPrevQuestionType(Slot<AlarmAnswer.QuestionType> prev_question_type) {
        this.prev_question_type = Optional.ofNullable(prev_question_type);
        return this;
    }

    public AlarmClock setQuestionType(Slot<AlarmAnswer.QuestionType> question_type) {
        this.question_type = Optional.ofNullable(question_type);
        return this;
    }

    @Required
    public AlarmClock setRelativeTimestamp(Slot<Long> relative_timestamp) {
        this.relative_timestamp = relative_timestamp;
        return this;
    }

    public AlarmClock setRepeatRinging(Slot<Boolean> repeat_ringing) {
        this.repeat_ringing = Optional.ofNullable(repeat_ringing);
        return this;
    }

    @Required
    public AlarmClock setTimezone(Slot<Miai.Timezone> timezone) {
        this.timezone = timezone;
        return this;
    }

    /**
     * Entity kind with a required status slot and a required all flag. Its fields, read and write
     * match specific exactly; only the class differs.
     */
    public static class leftTime implements EntityType {

        @Required
        private Slot<AlarmStatus> status;

        @Required
        private Slot<Boolean> all;

        public leftTime() {
        }

        public leftTime(Slot<AlarmStatus> status, Slot<Boolean> all) {
            this.status = status;
            this.all = all;
        }

        /**
         * Reads both slots without checking for their keys, so a missing key passes null to
         * readSlot.
         */
        public static leftTime read(JsonNode _node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            leftTime _object = new leftTime();
            _object.setStatus(IntentUtils.readSlot(_node.get("status"), AlarmStatus.class));
            _object.setAll(IntentUtils.readSlot(_node.get("all"), Boolean.class));
            return _object;
        }

        public static ObjectNode write(leftTime value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Starts from a fresh node made by the shared IntentUtils.objectMapper, unlike
            // AlarmClock.write, which extends the entity type's node.
            ObjectNode _node = IntentUtils.objectMapper.createObjectNode();
            _node.put("status", IntentUtils.writeSlot(value.status));
            _node.put("all", IntentUtils.writeSlot(value.all));
            return _node;
        }

        @Required
        public Slot<Boolean> getAll() {
            return this.all;
        }

        @Required
        public Slot<AlarmStatus> getStatus() {
            return this.status;
        }

        @Required
        public leftTime setAll(Slot<Boolean> all) {
            this.all = all;
            return this;
        }

        @Required
        public leftTime setStatus(Slot<AlarmStatus> status) {
            this.status = status;
            return this;
        }
    }

    /**
     * Entity kind with a required name slot and an optional type slot.
     */
    public static class ringtone implements EntityType {

        @Required
        private Slot<String> name;

        private Optional<Slot<String>> type = Optional.empty();

        public ringtone() {
        }

        public ringtone(Slot<String> name) {
            this.name = name;
        }

        /**
         * name is always read; type is read only when its key exists, so it otherwise stays empty.
         */
        public static ringtone read(JsonNode _node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ringtone _object = new ringtone();
            _object.setName(IntentUtils.readSlot(_node.get("name"), String.class));
            if (_node.has("type")) {
                _object.setType(IntentUtils.readSlot(_node.get("type"), String.class));
            }
            return _object;
        }

        public static ObjectNode write(ringtone value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode _node = IntentUtils.objectMapper.createObjectNode();
            _node.put("name", IntentUtils.writeSlot(value.name));
            // value is a non-generic ringtone here, so type.get() already returns a Slot and needs
            // no cast, unlike the raw AlarmClock.write.
            if (value.type.isPresent()) {
                _node.put("type", IntentUtils.writeSlot(value.type.get()));
            }
            return _node;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        @Required
        public ringtone setName(Slot<String> name) {
            this.name = name;
            return this;
        }

        /**
         * Null clears type, and write then omits its key.
         */
        public ringtone setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Entity kind with the same required status and all slots as leftTime, read and written the
     * same way.
     */
    public static class specific implements EntityType {

        @Required
        private Slot<AlarmStatus> status;

        @Required
        private Slot<Boolean> all;

        public specific() {
        }

        public specific(Slot<AlarmStatus> status, Slot<Boolean> all) {
            this.status = status;
            this.all = all;
        }

        /**
         * Both keys are read unconditionally; a missing key hands null to readSlot.
         */
        public static specific read(JsonNode _node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            specific _object = new specific();
            _object.setStatus(IntentUtils.readSlot(_node.get("status"), AlarmStatus.class));
            _object.setAll(IntentUtils.readSlot(_node.get("all"), Boolean.class));
            return _object;
        }

        public static ObjectNode write(specific value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode _node = IntentUtils.objectMapper.createObjectNode();
            _node.put("status", IntentUtils.writeSlot(value.status));
            _node.put("all", IntentUtils.writeSlot(value.all));
            return _node;
        }

        @Required
        public Slot<Boolean> getAll() {
            return this.all;
        }

        @Required
        public Slot<AlarmStatus> getStatus() {
            return this.status;
        }

        @Required
        public specific setAll(Slot<Boolean> all) {
            this.all = all;
            return this;
        }

        @Required
        public specific setStatus(Slot<AlarmStatus> status) {
            this.status = status;
            return this;
        }
    }
}
