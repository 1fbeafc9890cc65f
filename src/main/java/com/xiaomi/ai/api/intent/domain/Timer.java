/*
 * Converts a timer intent entity to and from Jackson JSON trees. read first builds the entity type
 * through IntentUtils.readEntityType under the name "Timer", then fills four required slots from
 * their keys whether or not they appear, and seven optional slots only for keys the object has.
 * write mirrors that order: it starts from the node produced for the entity type and adds the same
 * keys into it, so slot keys and entity-type keys share one JSON object. The nested leftTime and
 * specific types are EntityType implementations carrying the same status and all slots. Setters
 * return this so calls can be chained.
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
 * T is the entity type stored in entity_type and exposed through both __1 and getEntityType;
 * general is the fixed second type argument of IntentionEntity.
 */
public class Timer<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The required keys are fetched with json.get and passed to readSlot even when absent, so a
     * missing key hands readSlot a null node. The optional keys are checked with has first, so an
     * absent key leaves that field as Optional.empty.
     */
    public static Timer read(JsonNode json, Optional<String> domain) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
      // The raw Timer type is used here and in write, which is why the generic getters and fields
      // lose their type arguments inside these static methods.
      Timer entity = new Timer(IntentUtils.readEntityType(json, "Timer", domain));
      {
        JsonNode slot = json.get("relative_timestamp");
        entity.setRelativeTimestamp(IntentUtils.readSlot(slot, Long.class));
      }
      {
        JsonNode slot = json.get("timezone");
        entity.setTimezone(IntentUtils.readSlot(slot, Miai.Timezone.class));
      }
      {
        JsonNode slot = json.get("keyword_type");
        entity.setKeywordType(IntentUtils.readSlot(slot, AlarmKeywordType.class));
      }
      {
        JsonNode slot = json.get("circle");
        entity.setCircle(IntentUtils.readSlot(slot, AlarmCircle.class));
      }
      // Guarding with has keeps the field empty instead of calling the setter, so a round trip
      // through read and write leaves out a key that was never sent.
      if (json.has("circle_extra")) {
        JsonNode slot = json.get("circle_extra");
        entity.setCircleExtra(IntentUtils.readSlot(slot, String.class));
      }
      if (json.has("datetime")) {
        JsonNode slot = json.get("datetime");
        entity.setDatetime(IntentUtils.readSlot(slot, Miai.Datetime.class));
      }
      if (json.has("duration")) {
        JsonNode slot = json.get("duration");
        entity.setDuration(IntentUtils.readSlot(slot, Miai.Duration.class));
      }
      if (json.has("event")) {
        JsonNode slot = json.get("event");
        entity.setEvent(IntentUtils.readSlot(slot, String.class));
      }
      if (json.has("answer_type")) {
        JsonNode slot = json.get("answer_type");
        entity.setAnswerType(IntentUtils.readSlot(slot, AlarmAnswer.AnswerType.class));
      }
      if (json.has("question_type")) {
        JsonNode slot = json.get("question_type");
        entity.setQuestionType(IntentUtils.readSlot(slot, AlarmAnswer.QuestionType.class));
      }
      if (json.has("prev_question_type")) {
        JsonNode slot = json.get("prev_question_type");
        entity.setPrevQuestionType(IntentUtils.readSlot(slot, AlarmAnswer.QuestionType.class));
      }
      return entity;
    }

    /**
     * The entity-type node is cast to ObjectNode because slot keys are added directly into it.
     * Required slots are written unconditionally, in the same order read uses.
     */
    public static JsonNode write(Timer entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
      {
        ObjectNode slot = IntentUtils.writeSlot(entity.relative_timestamp);
        json.put("relative_timestamp", slot);
      }
      {
        ObjectNode slot = IntentUtils.writeSlot(entity.timezone);
        json.put("timezone", slot);
      }
      {
        ObjectNode slot = IntentUtils.writeSlot(entity.keyword_type);
        json.put("keyword_type", slot);
      }
      {
        ObjectNode slot = IntentUtils.writeSlot(entity.circle);
        json.put("circle", slot);
      }
      // Because entity is a raw Timer, Optional.get returns Object here, so each optional value is
      // cast back to Slot before writeSlot is called.
      if (entity.circle_extra.isPresent()) {
        ObjectNode slot = IntentUtils.writeSlot((Slot) entity.circle_extra.get());
        json.put("circle_extra", slot);
      }
      if (entity.datetime.isPresent()) {
        ObjectNode slot = IntentUtils.writeSlot((Slot) entity.datetime.get());
        json.put("datetime", slot);
      }
      if (entity.duration.isPresent()) {
        ObjectNode slot = IntentUtils.writeSlot((Slot) entity.duration.get());
        json.put("duration", slot);
      }
      if (entity.event.isPresent()) {
        ObjectNode slot = IntentUtils.writeSlot((Slot) entity.event.get());
        json.put("event", slot);
      }
      if (entity.answer_type.isPresent()) {
        ObjectNode slot = IntentUtils.writeSlot((Slot) entity.answer_type.get());
        json.put("answer_type", slot);
      }
      if (entity.question_type.isPresent()) {
        ObjectNode slot = IntentUtils.writeSlot((Slot) entity.question_type.get());
        json.put("question_type", slot);
      }
      if (entity.prev_question_type.isPresent()) {
        ObjectNode slot = IntentUtils.writeSlot((Slot) entity.prev_question_type.get());
        json.put("prev_question_type", slot);
      }
      return json;
    }

    /**
     * Optional fields start as Optional.empty and their setters wrap with ofNullable, so their
     * getters return an empty Optional rather than null.
     */
    private Optional<Slot<AlarmAnswer.AnswerType>> answer_type = Optional.empty();
    private Optional<Slot<String>> circle_extra = Optional.empty();
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<String>> event = Optional.empty();
    /**
     * Required fields are plain references with no default, so they stay null until a constructor
     * or setter assigns them.
     */
    @Required
    private T entity_type;
    private Optional<Slot<AlarmAnswer.QuestionType>> prev_question_type = Optional.empty();
    private Optional<Slot<AlarmAnswer.QuestionType>> question_type = Optional.empty();
    @Required
    private Slot<AlarmKeywordType> keyword_type;
    @Required
    private Slot<AlarmCircle> circle;
    @Required
    private Slot<Long> relative_timestamp;
    @Required
    private Slot<Miai.Timezone> timezone;

    /**
     * Leaves every required field null; callers must set them before write, which reads all four
     * required slots and the entity type without checking.
     */
    public Timer() {
    }

    /**
     * read uses this constructor and then assigns every slot through the setters.
     */
    public Timer(T entity_type) {
      this.entity_type = entity_type;
    }

    /**
     * Assigns all five required values at once; optional slots keep their empty defaults.
     */
    public Timer(T entity_type, Slot<Long> relative_timestamp, Slot<Miai.Timezone> timezone, Slot<AlarmKeywordType> keyword_type, Slot<AlarmCircle> circle) {
      this.entity_type = entity_type;
      this.relative_timestamp = relative_timestamp;
      this.timezone = timezone;
      this.keyword_type = keyword_type;
      this.circle = circle;
    }

    /**
     * Returns the same reference as getEntityType; it is the IntentionEntity accessor for the
     * first type argument.
     */
    @Override
    public T __1() {
      return this.entity_type;
    }

    public Optional<Slot<AlarmAnswer.AnswerType>> getAnswerType() {
      return this.answer_type;
    }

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

    @Required
    public Slot<Miai.Timezone> getTimezone() {
      return this.timezone;
    }

    /**
     * Passing null clears the slot back to Optional.empty, so write will then omit answer_type.
     * Each optional setter below follows the same rule.
     */
    public Timer setAnswerType(Slot<AlarmAnswer.AnswerType> answer_type) {
      this.answer_type = Optional.ofNullable(answer_type);
      return this;
    }

    /**
     * Unlike the optional setters, required setters store the argument as given, including null.
     */
    @Required
    public Timer setCircle(Slot<AlarmCircle> circle) {
      this.circle = circle;
      return this;
    }

    public Timer setCircleExtra(Slot<String> circle_extra) {
      this.circle_extra = Optional.ofNullable(circle_extra);
      return this;
    }

    public Timer setDatetime(Slot<Miai.Datetime> datetime) {
      this.datetime = Optional.ofNullable(datetime);
      return this;
    }

    public Timer setDuration(Slot<Miai.Duration> duration) {
      this.duration = Optional.ofNullable(duration);
      return this;
    }

    @Required
    public Timer setEntityType(T entity_type) {
      this.entity_type = entity_type;
      return this;
    }

    public Timer setEvent(Slot<String> event) {
      this.event = Optional.ofNullable(event);
      return this;
    }

    @Required
    public Timer setKeywordType(Slot<AlarmKeywordType> keyword_type) {
      this.keyword_type = keyword_type;
      return this;
    }

    public Timer setPrevQuestionType(Slot<AlarmAnswer.QuestionType> prev_question_type) {
      this.prev_question_type = Optional.ofNullable(prev_question_type);
      return this;
    }

    public Timer setQuestionType(Slot<AlarmAnswer.QuestionType> question_type) {
      this.question_type = Optional.ofNullable(question_type);
      return this;
    }

    @Required
    public Timer setRelativeTimestamp(Slot<Long> relative_timestamp) {
      this.relative_timestamp = relative_timestamp;
      return this;
    }

    @Required
    public Timer setTimezone(Slot<Miai.Timezone> timezone) {
      this.timezone = timezone;
      return this;
    }

    /**
     * An entity type holding two required slots, status and all. Both keys are read and written
     * unconditionally.
     */
    public static class leftTime implements EntityType {
      /**
       * The keys are read with json.get, so a missing key gives readSlot a null node rather than
       * being skipped.
       */
      public static leftTime read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        leftTime entity = new leftTime();
        {
          JsonNode slot = json.get("status");
          entity.setStatus(IntentUtils.readSlot(slot, AlarmStatus.class));
        }
        {
          JsonNode slot = json.get("all");
          entity.setAll(IntentUtils.readSlot(slot, Boolean.class));
        }
        return entity;
      }

      /**
       * Unlike Timer.write, this builds a fresh ObjectNode from the shared
       * IntentUtils.objectMapper and puts status and then all into it. That key order comes from
       * these calls, not from the field declarations.
       */
      public static ObjectNode write(leftTime entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        {
          ObjectNode slot = IntentUtils.writeSlot(entity.status);
          json.put("status", slot);
        }
        {
          ObjectNode slot = IntentUtils.writeSlot(entity.all);
          json.put("all", slot);
        }
        return json;
      }
      /**
       * Both fields start null under the no-argument constructor and must be set before write.
       */
      @Required
      private Slot<Boolean> all;
      @Required
      private Slot<AlarmStatus> status;

      public leftTime() {
      }

      /**
       * The argument order is status first, then all, although the fields are declared with all
       * first.
       */
      public leftTime(Slot<AlarmStatus> status, Slot<Boolean> all) {
        this.status = status;
        this.all = all;
      }

      @Required
      public Slot<Boolean> getAll() {
        return this.all;
      }

      @Required
      public Slot<AlarmStatus> getStatus() {
        return this.status;
      }

      /**
       * Stores the argument unchanged, null included; there is no Optional wrapping here.
       */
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
     * Has the same slots, JSON keys and read and write steps as leftTime, so the two differ only
     * in their Java type.
     */
    public static class specific implements EntityType {
      /**
       * The keys are read unconditionally, so an absent status or all key reaches readSlot as a
       * null node.
       */
      public static specific read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        specific entity = new specific();
        {
          JsonNode slot = json.get("status");
          entity.setStatus(IntentUtils.readSlot(slot, AlarmStatus.class));
        }
        {
          JsonNode slot = json.get("all");
          entity.setAll(IntentUtils.readSlot(slot, Boolean.class));
        }
        return entity;
      }

      /**
       * Starts from a new object node rather than an entity-type node and writes status and then
       * all.
       */
      public static ObjectNode write(specific entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        {
          ObjectNode slot = IntentUtils.writeSlot(entity.status);
          json.put("status", slot);
        }
        {
          ObjectNode slot = IntentUtils.writeSlot(entity.all);
          json.put("all", slot);
        }
        return json;
      }
      /**
       * Required and unset under the no-argument constructor; write passes it to writeSlot
       * whatever its value.
       */
      @Required
      private Slot<Boolean> all;
      @Required
      private Slot<AlarmStatus> status;

      public specific() {
      }

      /**
       * The parameter order matches leftTime's constructor: status first, then all.
       */
      public specific(Slot<AlarmStatus> status, Slot<Boolean> all) {
        this.status = status;
        this.all = all;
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

      /**
       * Returns this, so setStatus and setAll can be chained in either order.
       */
      @Required
      public specific setStatus(Slot<AlarmStatus> status) {
        this.status = status;
        return this;
      }
    }
}
