/*
 * Models an alarm or reminder intent as a set of slots plus an entity-type payload, and converts
 * it to and from Jackson JSON trees. The static read first obtains the entity type from
 * IntentUtils. It then reads four required slots without checking for their keys, and reads each
 * optional slot only when its key exists. The static write mirrors this in the same key order: it
 * starts from the node produced for the entity type, always adds the required keys, and adds
 * optional keys only when they hold a value. The nested specific, ringtone and leftTime classes
 * are entity types that follow the same read/write pattern, and every setter returns this so calls
 * can be chained.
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

public class AlarmReminder<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Entity type with two required slots, all and status, stored under the JSON keys "all" and
   * "status". leftTime below has exactly the same fields and JSON shape.
   */
  public static class specific implements EntityType {

    /** All_Alarm */
    @Required
    private Slot<Boolean> all;
    /** Alarm Status, refer to AlarmStatus Class. */
    @Required
    private Slot<AlarmStatus> status;

    /**
     * Leaves both slots null; read relies on this constructor and then fills the slots through the
     * setters.
     */
    public specific() {

    }

    public specific(Slot<AlarmStatus> status, Slot<Boolean> all) {
      this.status = status;
      this.all = all;
    }

    /**
     * Reads status before all, passing the target class to IntentUtils.readSlot so each slot's
     * content is converted to AlarmStatus or Boolean. Neither key is checked first, so an absent
     * key reaches readSlot as the null that JsonNode.get returns. The checked exceptions declared
     * here come from the IntentUtils calls and are passed through unchanged.
     */
    public static specific read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
      specific intent_val = new specific();
      {
        Slot<AlarmStatus> built_val = IntentUtils.readSlot(node.get("status"), AlarmStatus.class);
        intent_val.setStatus(built_val);
      }
      {
        Slot<Boolean> built_val = IntentUtils.readSlot(node.get("all"), Boolean.class);
        intent_val.setAll(built_val);
      }
      return intent_val;
    }

    /**
     * Builds a fresh object node holding status and then all. A null slot is still handed to
     * IntentUtils.writeSlot, so what ends up under that key depends on that helper.
     */
    public static ObjectNode write(specific obj)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      {
        JsonNode json_node = IntentUtils.writeSlot(obj.status);
        result.put("status", json_node);
      }
      {
        JsonNode json_node = IntentUtils.writeSlot(obj.all);
        result.put("all", json_node);
      }
      return result;
    }

    @Required
    public Slot<Boolean> getAll() {
      return all;
    }

    @Required
    public Slot<AlarmStatus> getStatus() {
      return status;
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

  /**
   * Entity type with a required name slot and an optional type slot. read sets type only when the
   * JSON has a "type" key, and write emits "type" only when the optional holds a value, so an
   * absent key stays absent through a read-then-write round trip.
   */
  public static class ringtone implements EntityType {

    /** 铃声名称 */
    @Required
    private Slot<String> name;
    /** 铃声风格 */
    private Optional<Slot<String>> type = Optional.empty();

    public ringtone() {

    }

    public ringtone(Slot<String> name) {
      this.name = name;
    }

    public static ringtone read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
      ringtone intent_val = new ringtone();
      {
        Slot<String> built_val = IntentUtils.readSlot(node.get("name"), String.class);
        intent_val.setName(built_val);
      }
      {
        Slot<String> built_val = null;
        // node.has tests whether the key exists, not what it holds: Jackson reports true for a key
        // present with an explicit JSON null, and that null node is still passed to readSlot.
        if (node.has("type")) {
          built_val = IntentUtils.readSlot(node.get("type"), String.class);
          intent_val.setType(built_val);
        }
      }
      return intent_val;
    }

    public static ObjectNode write(ringtone obj)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      {
        JsonNode json_node = IntentUtils.writeSlot(obj.name);
        result.put("name", json_node);
      }
      // The optional key is written only when set; name, being required, is written
      // unconditionally above.
      if (obj.type.isPresent()) {
        JsonNode json_node = IntentUtils.writeSlot(obj.type.get());
        result.put("type", json_node);
      }
      return result;
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    public Optional<Slot<String>> getType() {
      return type;
    }

    @Required
    public ringtone setName(Slot<String> name) {
      this.name = name;
      return this;
    }

    /**
     * Stores the argument through Optional.ofNullable, in the same way as every optional setter in
     * this file; read calls this only after finding the key.
     */
    public ringtone setType(Slot<String> type) {
      this.type = Optional.ofNullable(type);
      return this;
    }
  }

  /**请问下一次闹钟多久响呢*/
  public static class leftTime implements EntityType {

    /** All_Alarm */
    @Required
    private Slot<Boolean> all;
    /** Alarm Status, refer to AlarmStatus Class. */
    @Required
    private Slot<AlarmStatus> status;

    /**
     * Both slots start null until read or the setters assign them.
     */
    public leftTime() {

    }

    public leftTime(Slot<AlarmStatus> status, Slot<Boolean> all) {
      this.status = status;
      this.all = all;
    }

    /**
     * Uses the same key order and handling as specific.read: status, then all, both read even when
     * the key is absent.
     */
    public static leftTime read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
      leftTime intent_val = new leftTime();
      {
        Slot<AlarmStatus> built_val = IntentUtils.readSlot(node.get("status"), AlarmStatus.class);
        intent_val.setStatus(built_val);
      }
      {
        Slot<Boolean> built_val = IntentUtils.readSlot(node.get("all"), Boolean.class);
        intent_val.setAll(built_val);
      }
      return intent_val;
    }

    /**
     * Output has the same two keys, in the same order, as specific.write.
     */
    public static ObjectNode write(leftTime obj)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      {
        JsonNode json_node = IntentUtils.writeSlot(obj.status);
        result.put("status", json_node);
      }
      {
        JsonNode json_node = IntentUtils.writeSlot(obj.all);
        result.put("all", json_node);
      }
      return result;
    }

    @Required
    public Slot<Boolean> getAll() {
      return all;
    }

    @Required
    public Slot<AlarmStatus> getStatus() {
      return status;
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
   * Every optional field starts as empty rather than null. write calls isPresent on each one
   * without a null check, so these fields must never be left null.
   */
  private Optional<Slot<Boolean>> repeat_ringing = Optional.empty();
  @Required
  private Slot<Miai.Timezone> timezone;
  private Optional<Slot<AlarmAnswer.AnswerType>> answer_type = Optional.empty();
  private Optional<Slot<String>> relationship = Optional.empty();
  /**
   * Payload chosen by IntentUtils.readEntityType during read; write builds its output node from
   * this object and then adds the slot keys to it.
   */
  @Required
  private T entity_type;
  private Optional<Slot<Boolean>> time_is_lunar = Optional.empty();
  private Optional<Slot<String>> event = Optional.empty();
  private Optional<Slot<AlarmAnswer.QuestionType>> prev_question_type = Optional.empty();
  private Optional<Slot<Miai.Duration>> duration = Optional.empty();
  private Optional<Slot<String>> circle_extra = Optional.empty();
  private Optional<Slot<AlarmAnswer.QuestionType>> question_type = Optional.empty();
  private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
  @Required
  private Slot<Long> relative_timestamp;
  private Optional<Slot<String>> nick_name = Optional.empty();
  @Required
  private Slot<AlarmCircle> circle;
  @Required
  private Slot<AlarmKeywordType> keyword_type;

  /**
   * Leaves entity_type and the required slots null, and the optional slots empty.
   */
  public AlarmReminder() {

  }

  /**
   * Used by read; the required slots stay null until read assigns them through the setters.
   */
  public AlarmReminder(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Sets the entity type and all four required slots in one call; every optional slot stays empty.
   */
  public AlarmReminder(T entity_type, Slot<Long> relative_timestamp,
          Slot<Miai.Timezone> timezone, Slot<AlarmKeywordType> keyword_type,
          Slot<AlarmCircle> circle) {
    this.entity_type = entity_type;
    this.relative_timestamp = relative_timestamp;
    this.timezone = timezone;
    this.keyword_type = keyword_type;
    this.circle = circle;
  }

  /**
   * Builds the entity type first, passing the intent name "AlarmReminder" and the caller's
   * optional type to IntentUtils.readEntityType, which receives the whole node. The four required
   * slots are then read without checking for their keys. The eleven optional slots are set only
   * when node.has finds their key, and the rest stay empty. The result uses the raw AlarmReminder
   * type, so its type parameter is unchecked.
   */
  public static AlarmReminder read(JsonNode node, Optional<String> type)
          throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
          JsonProcessingException {
    AlarmReminder intent_val = new AlarmReminder<>(
            IntentUtils.readEntityType(node, "AlarmReminder", type));
    {
      // Required slot: when "relative_timestamp" is missing, node.get yields null and that null
      // goes straight to readSlot.
      Slot<Long> built_val = IntentUtils.readSlot(node.get("relative_timestamp"), Long.class);
      intent_val.setRelativeTimestamp(built_val);
    }
    {
      Slot<Miai.Timezone> built_val = IntentUtils.readSlot(node.get("timezone"), Miai.Timezone.class);
      intent_val.setTimezone(built_val);
    }
    {
      Slot<AlarmKeywordType> built_val = IntentUtils.readSlot(node.get("keyword_type"), AlarmKeywordType.class);
      intent_val.setKeywordType(built_val);
    }
    {
      Slot<AlarmCircle> built_val = IntentUtils.readSlot(node.get("circle"), AlarmCircle.class);
      intent_val.setCircle(built_val);
    }
    {
      // Optional-slot pattern repeated for each of the eleven keys below: the key's presence
      // decides whether the setter runs, and a key holding JSON null is still passed to readSlot.
      Slot<String> built_val = null;
      if (node.has("circle_extra")) {
        built_val = IntentUtils.readSlot(node.get("circle_extra"), String.class);
        intent_val.setCircleExtra(built_val);
      }
    }
    {
      Slot<Miai.Datetime> built_val = null;
      if (node.has("datetime")) {
        built_val = IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class);
        intent_val.setDatetime(built_val);
      }
    }
    {
      Slot<Miai.Duration> built_val = null;
      if (node.has("duration")) {
        built_val = IntentUtils.readSlot(node.get("duration"), Miai.Duration.class);
        intent_val.setDuration(built_val);
      }
    }
    {
      Slot<Boolean> built_val = null;
      if (node.has("repeat_ringing")) {
        built_val = IntentUtils.readSlot(node.get("repeat_ringing"), Boolean.class);
        intent_val.setRepeatRinging(built_val);
      }
    }
    {
      Slot<String> built_val = null;
      if (node.has("event")) {
        built_val = IntentUtils.readSlot(node.get("event"), String.class);
        intent_val.setEvent(built_val);
      }
    }
    {
      Slot<AlarmAnswer.AnswerType> built_val = null;
      if (node.has("answer_type")) {
        built_val = IntentUtils.readSlot(node.get("answer_type"), AlarmAnswer.AnswerType.class);
        intent_val.setAnswerType(built_val);
      }
    }
    {
      Slot<AlarmAnswer.QuestionType> built_val = null;
      if (node.has("question_type")) {
        built_val = IntentUtils.readSlot(node.get("question_type"), AlarmAnswer.QuestionType.class);
        intent_val.setQuestionType(built_val);
      }
    }
    {
      // Uses the same QuestionType class as question_type, but is read from its own key and stored
      // in a separate field, so the two values never overwrite each other.
      Slot<AlarmAnswer.QuestionType> built_val = null;
      if (node.has("prev_question_type")) {
        built_val = IntentUtils.readSlot(node.get("prev_question_type"), AlarmAnswer.QuestionType.class);
        intent_val.setPrevQuestionType(built_val);
      }
    }
    {
      Slot<Boolean> built_val = null;
      if (node.has("time_is_lunar")) {
        built_val = IntentUtils.readSlot(node.get("time_is_lunar"), Boolean.class);
        intent_val.setTimeIsLunar(built_val);
      }
    }
    {
      Slot<String> built_val = null;
      if (node.has("relationship")) {
        built_val = IntentUtils.readSlot(node.get("relationship"), String.class);
        intent_val.setRelationship(built_val);
      }
    }
    {
      Slot<String> built_val = null;
      if (node.has("nick_name")) {
        built_val = IntentUtils.readSlot(node.get("nick_name"), String.class);
        intent_val.setNickName(built_val);
      }
    }
    return intent_val;
  }

  /**
   * Casts the node returned by IntentUtils.writeEntityType to ObjectNode, so that helper must
   * return an object node or a ClassCastException follows. Required slots are written in the order
   * read consumes them, and each optional key is added only when its Optional holds a value.
   * ObjectNode.put replaces an existing key of the same name, so a slot key overwrites any
   * same-named key that came from the entity type.
   */
  public static JsonNode write(AlarmReminder obj)
          throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
    {
      JsonNode json_node = IntentUtils.writeSlot(obj.relative_timestamp);
      result.put("relative_timestamp", json_node);
    }
    {
      JsonNode json_node = IntentUtils.writeSlot(obj.timezone);
      result.put("timezone", json_node);
    }
    {
      JsonNode json_node = IntentUtils.writeSlot(obj.keyword_type);
      result.put("keyword_type", json_node);
    }
    {
      JsonNode json_node = IntentUtils.writeSlot(obj.circle);
      result.put("circle", json_node);
    }
    if (obj.circle_extra.isPresent()) {
      // obj is a raw AlarmReminder, so its Optional fields lose their generic types and get()
      // returns Object; the cast back to Slot is what allows the call to writeSlot.
      JsonNode json_node = IntentUtils.writeSlot((Slot) obj.circle_extra.get());
      result.put("circle_extra", json_node);
    }
    if (obj.datetime.isPresent()) {
      JsonNode json_node = IntentUtils.writeSlot((Slot) obj.datetime.get());
      result.put("datetime", json_node);
    }
    if (obj.duration.isPresent()) {
      JsonNode json_node = IntentUtils.writeSlot((Slot) obj.duration.get());
      result.put("duration", json_node);
    }
    if (obj.repeat_ringing.isPresent()) {
      JsonNode json_node = IntentUtils.writeSlot((Slot) obj.repeat_ringing.get());
      result.put("repeat_ringing", json_node);
    }
    if (obj.event.isPresent()) {
      JsonNode json_node = IntentUtils.writeSlot((Slot) obj.event.get());
      result.put("event", json_node);
    }
    if (obj.answer_type.isPresent()) {
      JsonNode json_node = IntentUtils.writeSlot((Slot) obj.answer_type.get());
      result.put("answer_type", json_node);
    }
    if (obj.question_type.isPresent()) {
      JsonNode json_node = IntentUtils.writeSlot((Slot) obj.question_type.get());
      result.put("question_type", json_node);
    }
    if (obj.prev_question_type.isPresent()) {
      JsonNode json_node = IntentUtils.writeSlot((Slot) obj.prev_question_type.get());
      result.put("prev_question_type", json_node);
    }
    if (obj.time_is_lunar.isPresent()) {
      JsonNode json_node = IntentUtils.writeSlot((Slot) obj.time_is_lunar.get());
      result.put("time_is_lunar", json_node);
    }
    if (obj.relationship.isPresent()) {
      JsonNode json_node = IntentUtils.writeSlot((Slot) obj.relationship.get());
      result.put("relationship", json_node);
    }
    if (obj.nick_name.isPresent()) {
      JsonNode json_node = IntentUtils.writeSlot((Slot) obj.nick_name.get());
      result.put("nick_name", json_node);
    }
    return result;
  }

  /**
   * Get entity type.
   *
   * @return    Entity type.
   */
  @Override
  public T entityType() {
    // Returns the same field that getEntityType returns. That field is set by the constructor, by
    // setEntityType or by read.
    return entity_type;
  }

  public Optional<Slot<AlarmAnswer.AnswerType>> getAnswerType() {
    return answer_type;
  }

  @Required
  public Slot<AlarmCircle> getCircle() {
    return circle;
  }

  public Optional<Slot<String>> getCircleExtra() {
    return circle_extra;
  }

  public Optional<Slot<Miai.Datetime>> getDatetime() {
    return datetime;
  }

  public Optional<Slot<Miai.Duration>> getDuration() {
    return duration;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<String>> getEvent() {
    return event;
  }

  @Required
  public Slot<AlarmKeywordType> getKeywordType() {
    return keyword_type;
  }

  public Optional<Slot<String>> getNickName() {
    return nick_name;
  }

  public Optional<Slot<AlarmAnswer.QuestionType>> getPrevQuestionType() {
    return prev_question_type;
  }

  public Optional<Slot<AlarmAnswer.QuestionType>> getQuestionType() {
    return question_type;
  }

  public Optional<Slot<String>> getRelationship() {
    return relationship;
  }

  @Required
  public Slot<Long> getRelativeTimestamp() {
    return relative_timestamp;
  }

  public Optional<Slot<Boolean>> getRepeatRinging() {
    return repeat_ringing;
  }

  public Optional<Slot<Boolean>> getTimeIsLunar() {
    return time_is_lunar;
  }

  @Required
  public Slot<Miai.Timezone> getTimezone() {
    return timezone;
  }

  /**
   * Optional setters wrap the argument with Optional.ofNullable; write then emits the matching key
   * only while the wrapper reports a value.
   */
  public AlarmReminder setAnswerType(Slot<AlarmAnswer.AnswerType> answer_type) {
    this.answer_type = Optional.ofNullable(answer_type);
    return this;
  }

  /**
   * Required setters store the slot directly with no check, so a null argument is kept and later
   * passed to writeSlot as it is.
   */
  @Required
  public AlarmReminder setCircle(Slot<AlarmCircle> circle) {
    this.circle = circle;
    return this;
  }

  public AlarmReminder setCircleExtra(Slot<String> circle_extra) {
    this.circle_extra = Optional.ofNullable(circle_extra);
    return this;
  }

  public AlarmReminder setDatetime(Slot<Miai.Datetime> datetime) {
    this.datetime = Optional.ofNullable(datetime);
    return this;
  }

  public AlarmReminder setDuration(Slot<Miai.Duration> duration) {
    this.duration = Optional.ofNullable(duration);
    return this;
  }

  /**
   * Replaces the payload that write serializes first, and that entityType and getEntityType
   * return.
   */
  @Required
  public AlarmReminder setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public AlarmReminder setEvent(Slot<String> event) {
    this.event = Optional.ofNullable(event);
    return this;
  }

  @Required
  public AlarmReminder setKeywordType(Slot<AlarmKeywordType> keyword_type) {
    this.keyword_type = keyword_type;
    return this;
  }

  public AlarmReminder setNickName(Slot<String> nick_name) {
    this.nick_name = Optional.ofNullable(nick_name);
    return this;
  }

  public AlarmReminder setPrevQuestionType(Slot<AlarmAnswer.QuestionType> prev_question_type) {
    this.prev_question_type = Optional.ofNullable(prev_question_type);
    return this;
  }

  public AlarmReminder setQuestionType(Slot<AlarmAnswer.QuestionType> question_type) {
    this.question_type = Optional.ofNullable(question_type);
    return this;
  }

  public AlarmReminder setRelationship(Slot<String> relationship) {
    this.relationship = Optional.ofNullable(relationship);
    return this;
  }

  @Required
  public AlarmReminder setRelativeTimestamp(Slot<Long> relative_timestamp) {
    this.relative_timestamp = relative_timestamp;
    return this;
  }

  public AlarmReminder setRepeatRinging(Slot<Boolean> repeat_ringing) {
    this.repeat_ringing = Optional.ofNullable(repeat_ringing);
    return this;
  }

  public AlarmReminder setTimeIsLunar(Slot<Boolean> time_is_lunar) {
    this.time_is_lunar = Optional.ofNullable(time_is_lunar);
    return this;
  }

  @Required
  public AlarmReminder setTimezone(Slot<Miai.Timezone> timezone) {
    this.timezone = timezone;
    return this;
  }
}
