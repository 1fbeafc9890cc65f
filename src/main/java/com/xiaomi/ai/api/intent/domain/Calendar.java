/*
 * Models a calendar intent entity and converts it to and from Jackson JSON trees. Calendar holds a
 * required entity type and a required CalendarType slot, plus thirteen optional slots kept as
 * Optional and empty by default. The static read fills a fresh instance through the chained
 * setters, and the static write emits only the keys whose Optional is present, so absent keys stay
 * absent across a read and write round trip. Each nested entity class has its own static read and
 * write; only birthday and shujiu carry a field. The two enums map wire names to constants, and
 * any unmatched name resolves to the first constant.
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

public class Calendar<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Carries no state: read ignores its JSON and returns a new instance, and write returns a new
   * empty ObjectNode, so any keys in the incoming payload are lost on a round trip.
   */
  public static class abroadWeekDay implements EntityType {

    public static abroadWeekDay read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new abroadWeekDay();
    }
    
    public static ObjectNode write(abroadWeekDay value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Stateless like abroadWeekDay: read discards the node, and write always produces an empty
   * object.
   */
  public static class age implements EntityType {

    public static age read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new age();
    }
    
    public static ObjectNode write(age value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Entity with one optional Integer slot under the key "age", read and written only when present.
   */
  public static class birthday implements EntityType {

    public static birthday read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      birthday value = new birthday();
      // The key is checked first, so a payload without "age" leaves the field as Optional.empty
      // rather than holding a slot built from a missing node.
      if (json.has("age")) {
        value.setAge(IntentUtils.readSlot(json.get("age"), Integer.class));
      }
      return value;
    }
    
    public static ObjectNode write(birthday value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      // Mirrors read: an empty age writes {} and a present age writes {"age": <slot>}, so the
      // round trip keeps the key's presence or absence.
      if (value.age.isPresent()) {
        json.put("age",
            IntentUtils.writeSlot(value.age.get()));
      }
      return json;
    }

    /**
     * Starts empty so getAge never returns null even when read found no "age" key.
     */
    private Optional< Slot< Integer >> age = Optional.empty();

    public Optional< Slot< Integer >> getAge() {
      return age;
    }

    /**
     * Optional.ofNullable means passing null clears the field back to empty, and write then omits
     * "age".
     */
    public birthday setAge(Slot< Integer > v) {
      this.age = Optional.ofNullable(v);
      return this;
    }

  }

  /**
   * No fields; both conversions ignore content, and write always yields {}.
   */
  public static class dateExist implements EntityType {

    public static dateExist read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new dateExist();
    }
    
    public static ObjectNode write(dateExist value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less entity; its read and write follow the same empty pattern as abroadWeekDay.
   */
  public static class festivalDate implements EntityType {

    public static festivalDate read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new festivalDate();
    }
    
    public static ObjectNode write(festivalDate value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less; read never inspects json, so even a null-free but malformed node yields an
   * instance.
   */
  public static class festivalTime implements EntityType {

    public static festivalTime read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new festivalTime();
    }
    
    public static ObjectNode write(festivalTime value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less entity whose serialized form is always an empty object.
   */
  public static class holidayArrangements implements EntityType {

    public static holidayArrangements read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new holidayArrangements();
    }
    
    public static ObjectNode write(holidayArrangements value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less; write ignores its argument, so it returns {} whatever instance it is given.
   */
  public static class interval implements EntityType {

    public static interval read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new interval();
    }
    
    public static ObjectNode write(interval value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less entity with the same empty read and write pattern.
   */
  public static class intervalToFutureDate implements EntityType {

    public static intervalToFutureDate read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new intervalToFutureDate();
    }
    
    public static ObjectNode write(intervalToFutureDate value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less entity; any payload keys are dropped on read.
   */
  public static class intervalToFutureFestival implements EntityType {

    public static intervalToFutureFestival read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new intervalToFutureFestival();
    }
    
    public static ObjectNode write(intervalToFutureFestival value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less entity serialized as {}.
   */
  public static class intervalToFutureTime implements EntityType {

    public static intervalToFutureTime read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new intervalToFutureTime();
    }
    
    public static ObjectNode write(intervalToFutureTime value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less entity with the same empty conversions as the other interval classes.
   */
  public static class intervalToPastDate implements EntityType {

    public static intervalToPastDate read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new intervalToPastDate();
    }
    
    public static ObjectNode write(intervalToPastDate value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less; read returns a new instance without touching json.
   */
  public static class intervalToPastFestival implements EntityType {

    public static intervalToPastFestival read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new intervalToPastFestival();
    }
    
    public static ObjectNode write(intervalToPastFestival value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less entity serialized as an empty object.
   */
  public static class intervalToPastTime implements EntityType {

    public static intervalToPastTime read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new intervalToPastTime();
    }
    
    public static ObjectNode write(intervalToPastTime value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less entity; its read and write carry no data.
   */
  public static class leapMonth implements EntityType {

    public static leapMonth read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new leapMonth();
    }
    
    public static ObjectNode write(leapMonth value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less entity serialized as {}.
   */
  public static class leapYear implements EntityType {

    public static leapYear read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new leapYear();
    }
    
    public static ObjectNode write(leapYear value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less; both conversions ignore content.
   */
  public static class localDate implements EntityType {

    public static localDate read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new localDate();
    }
    
    public static ObjectNode write(localDate value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less entity with empty read and write.
   */
  public static class localTime implements EntityType {

    public static localTime read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new localTime();
    }
    
    public static ObjectNode write(localTime value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less entity serialized as {}.
   */
  public static class localWeekDay implements EntityType {

    public static localWeekDay read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new localWeekDay();
    }
    
    public static ObjectNode write(localWeekDay value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less entity; payload keys are discarded on read.
   */
  public static class nearestFestival implements EntityType {

    public static nearestFestival read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new nearestFestival();
    }
    
    public static ObjectNode write(nearestFestival value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Entity with one optional Integer slot under the key "index", handled like birthday's "age".
   */
  public static class shujiu implements EntityType {

    public static shujiu read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      shujiu value = new shujiu();
      // Only a present "index" key sets the field, so {} reads back as an instance with an empty
      // index.
      if (json.has("index")) {
        value.setIndex(IntentUtils.readSlot(json.get("index"), Integer.class));
      }
      return value;
    }
    
    public static ObjectNode write(shujiu value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      // An empty index writes {}, and a present index writes {"index": <slot>}.
      if (value.index.isPresent()) {
        json.put("index",
            IntentUtils.writeSlot(value.index.get()));
      }
      return json;
    }

    /**
     * Defaults to empty so getIndex never returns null.
     */
    private Optional< Slot< Integer >> index = Optional.empty();

    public Optional< Slot< Integer >> getIndex() {
      return index;
    }

    /**
     * Passing null resets the field to empty through ofNullable, which removes "index" from the
     * next write.
     */
    public shujiu setIndex(Slot< Integer > v) {
      this.index = Optional.ofNullable(v);
      return this;
    }

  }

  /**
   * Field-less entity serialized as {}.
   */
  public static class solarLunarConversion implements EntityType {

    public static solarLunarConversion read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new solarLunarConversion();
    }
    
    public static ObjectNode write(solarLunarConversion value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less; read returns a new instance and ignores json.
   */
  public static class tgdz implements EntityType {

    public static tgdz read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new tgdz();
    }
    
    public static ObjectNode write(tgdz value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less entity with empty read and write.
   */
  public static class weekOfDuration implements EntityType {

    public static weekOfDuration read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new weekOfDuration();
    }
    
    public static ObjectNode write(weekOfDuration value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less entity serialized as an empty object.
   */
  public static class workday implements EntityType {

    public static workday read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new workday();
    }
    
    public static ObjectNode write(workday value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less entity; both conversions carry no data.
   */
  public static class worldDate implements EntityType {

    public static worldDate read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new worldDate();
    }
    
    public static ObjectNode write(worldDate value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Field-less entity, the last of the nested types, with the same empty read and write.
   */
  public static class worldTime implements EntityType {

    public static worldTime read(JsonNode json)
            throws JsonProcessingException, InvocationTargetException,
                   NoSuchMethodException, IllegalAccessException {
      return new worldTime();
    }
    
    public static ObjectNode write(worldTime value)
            throws InvocationTargetException, NoSuchMethodException,
                   IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

  }

  /**
   * Leaves both required fields, entity_type and type, null until setEntityType and setType are
   * called; the optional fields already start empty.
   */
  public Calendar() {
  }

  public Calendar(T entityType) {
    this.entity_type = entityType;
  }

  public Calendar(T entityType, Slot< CalendarType > type) {
    this.entity_type = entityType;
    this.type = type;
  }

  /**
   * Builds the entity type first, then sets type, then each optional slot in a fixed key order;
   * each setter returns this, so the fields are filled on one shared instance.
   */
  public static Calendar read(JsonNode json,
      Optional< String > entityTypeName)
      throws InvocationTargetException, NoSuchMethodException,
             IllegalAccessException, JsonProcessingException {
    // The literal "Calendar" and the optional name are passed to IntentUtils.readEntityType, which
    // picks the entity type; the wildcard lets any EntityType result be stored.
    Calendar< ? > value = new Calendar<>(
        IntentUtils.readEntityType(json, "Calendar", entityTypeName));
    // Unlike every other key, "type" is read with no has check, in keeping with its @Required
    // mark; the result of a missing key depends on readSlot handling the null that json.get
    // returns.
    value.setType(IntentUtils.readSlot(json.get("type"), CalendarType.class));
    // Each optional key is guarded by has, so a missing key leaves its field at Optional.empty
    // instead of calling the setter.
    if (json.has("start_time")) {
      value.setStartTime(IntentUtils.readSlot(
          json.get("start_time"), Miai.Datetime.class));
    }
    if (json.has("start_time_type")) {
      value.setStartTimeType(IntentUtils.readSlot(
          json.get("start_time_type"), TimeType.class));
    }
    // Festival flags are read as Boolean slots, while the matching time values above are
    // Miai.Datetime slots.
    if (json.has("is_start_time_festival")) {
      value.setIsStartTimeFestival(IntentUtils.readSlot(
          json.get("is_start_time_festival"), Boolean.class));
    }
    if (json.has("end_time")) {
      value.setEndTime(IntentUtils.readSlot(
          json.get("end_time"), Miai.Datetime.class));
    }
    if (json.has("end_time_type")) {
      value.setEndTimeType(IntentUtils.readSlot(
          json.get("end_time_type"), TimeType.class));
    }
    if (json.has("is_end_time_festival")) {
      value.setIsEndTimeFestival(IntentUtils.readSlot(
          json.get("is_end_time_festival"), Boolean.class));
    }
    if (json.has("timezone")) {
      value.setTimezone(IntentUtils.readSlot(
          json.get("timezone"), Miai.Timezone.class));
    }
    if (json.has("target")) {
      value.setTarget(IntentUtils.readSlot(
          json.get("target"), String.class));
    }
    // day_index is the only Integer slot on Calendar itself; season, festival_tag, unit and target
    // are plain String slots.
    if (json.has("day_index")) {
      value.setDayIndex(IntentUtils.readSlot(
          json.get("day_index"), Integer.class));
    }
    if (json.has("season")) {
      value.setSeason(IntentUtils.readSlot(
          json.get("season"), String.class));
    }
    if (json.has("festival_tag")) {
      value.setFestivalTag(IntentUtils.readSlot(
          json.get("festival_tag"), String.class));
    }
    if (json.has("unit")) {
      value.setUnit(IntentUtils.readSlot(
          json.get("unit"), String.class));
    }
    if (json.has("remains")) {
      value.setRemains(IntentUtils.readSlot(
          json.get("remains"), Boolean.class));
    }
    return value;
  }

  /**
   * Produces the inverse of read: the entity-type object is the base node, "type" is always added,
   * and each optional key is added only when its Optional is present.
   */
  public static JsonNode write(Calendar< ? > value)
      throws InvocationTargetException, NoSuchMethodException,
             IllegalAccessException {
    // The cast requires writeEntityType to return an ObjectNode; any other JsonNode kind would
    // throw ClassCastException here before any slot is written.
    ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
    // Written unconditionally, so an instance built with the no-arg constructor and no setType
    // passes null to writeSlot.
    json.put("type", IntentUtils.writeSlot(value.type));
    // The presence checks mean a value read from JSON without "start_time" writes back without it,
    // rather than as an explicit null.
    if (value.start_time.isPresent()) {
      json.put("start_time",
          IntentUtils.writeSlot(value.start_time.get()));
    }
    if (value.start_time_type.isPresent()) {
      json.put("start_time_type",
          IntentUtils.writeSlot(value.start_time_type.get()));
    }
    if (value.is_start_time_festival.isPresent()) {
      json.put("is_start_time_festival",
          IntentUtils.writeSlot(value.is_start_time_festival.get()));
    }
    if (value.end_time.isPresent()) {
      json.put("end_time",
          IntentUtils.writeSlot(value.end_time.get()));
    }
    if (value.end_time_type.isPresent()) {
      json.put("end_time_type",
          IntentUtils.writeSlot(value.end_time_type.get()));
    }
    if (value.is_end_time_festival.isPresent()) {
      json.put("is_end_time_festival",
          IntentUtils.writeSlot(value.is_end_time_festival.get()));
    }
    if (value.timezone.isPresent()) {
      json.put("timezone",
          IntentUtils.writeSlot(value.timezone.get()));
    }
    if (value.target.isPresent()) {
      json.put("target",
          IntentUtils.writeSlot(value.target.get()));
    }
    if (value.day_index.isPresent()) {
      json.put("day_index",
          IntentUtils.writeSlot(value.day_index.get()));
    }
    if (value.season.isPresent()) {
      json.put("season",
          IntentUtils.writeSlot(value.season.get()));
    }
    if (value.festival_tag.isPresent()) {
      json.put("festival_tag",
          IntentUtils.writeSlot(value.festival_tag.get()));
    }
    if (value.unit.isPresent()) {
      json.put("unit",
          IntentUtils.writeSlot(value.unit.get()));
    }
    if (value.remains.isPresent()) {
      json.put("remains",
          IntentUtils.writeSlot(value.remains.get()));
    }
    return json;
  }

  /**
   * Every optional field defaults to Optional.empty, so its getter never returns null and write
   * can test isPresent directly.
   */
  private Optional< Slot< Integer >> day_index = Optional.empty();

  private Optional< Slot< Miai.Datetime >> end_time = Optional.empty();

  private Optional< Slot< TimeType >> end_time_type = Optional.empty();

  /**
   * Not wrapped in Optional: the no-arg constructor leaves it null, and only the constructors or
   * setEntityType fill it.
   */
  @Required
  private T entity_type;

  private Optional< Slot< String >> festival_tag = Optional.empty();

  private Optional< Slot< Boolean >> is_end_time_festival = Optional.empty();

  private Optional< Slot< Boolean >> is_start_time_festival = Optional.empty();

  private Optional< Slot< Boolean >> remains = Optional.empty();

  private Optional< Slot< String >> season = Optional.empty();

  private Optional< Slot< Miai.Datetime >> start_time = Optional.empty();

  private Optional< Slot< TimeType >> start_time_type = Optional.empty();

  private Optional< Slot< String >> target = Optional.empty();

  private Optional< Slot< Miai.Timezone >> timezone = Optional.empty();

  /**
   * Kept as a bare slot like entity_type; read always sets it, but the no-arg constructor leaves
   * it null.
   */
  @Required
  private Slot< CalendarType > type;

  private Optional< Slot< String >> unit = Optional.empty();

  /**
   * Returns the same field as getEntityType; this is the accessor required by IntentionEntity.
   */
  @Override
  public T entityType() {
    return entity_type;
  }

  public Optional< Slot< Integer >> getDayIndex() {
    return day_index;
  }

  public Optional< Slot< Miai.Datetime >> getEndTime() {
    return end_time;
  }

  public Optional< Slot< TimeType >> getEndTimeType() {
    return end_time_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional< Slot< String >> getFestivalTag() {
    return festival_tag;
  }

  public Optional< Slot< Boolean >> getIsEndTimeFestival() {
    return is_end_time_festival;
  }

  public Optional< Slot< Boolean >> getIsStartTimeFestival() {
    return is_start_time_festival;
  }

  public Optional< Slot< Boolean >> getRemains() {
    return remains;
  }

  public Optional< Slot< String >> getSeason() {
    return season;
  }

  public Optional< Slot< Miai.Datetime >> getStartTime() {
    return start_time;
  }

  public Optional< Slot< TimeType >> getStartTimeType() {
    return start_time_type;
  }

  public Optional< Slot< String >> getTarget() {
    return target;
  }

  public Optional< Slot< Miai.Timezone >> getTimezone() {
    return timezone;
  }

  @Required
  public Slot< CalendarType > getType() {
    return type;
  }

  public Optional< Slot< String >> getUnit() {
    return unit;
  }

  /**
   * Each optional setter wraps v with ofNullable, so null clears the field and write then omits
   * its key; it returns this for chaining, as read relies on.
   */
  public Calendar setDayIndex(Slot< Integer > v) {
    this.day_index = Optional.ofNullable(v);
    return this;
  }

  public Calendar setEndTime(Slot< Miai.Datetime > v) {
    this.end_time = Optional.ofNullable(v);
    return this;
  }

  public Calendar setEndTimeType(Slot< TimeType > v) {
    this.end_time_type = Optional.ofNullable(v);
    return this;
  }

  /**
   * Stores v directly, with no Optional, so a null argument makes the required field null.
   */
  @Required
  public Calendar setEntityType(T v) {
    this.entity_type = v;
    return this;
  }

  public Calendar setFestivalTag(Slot< String > v) {
    this.festival_tag = Optional.ofNullable(v);
    return this;
  }

  public Calendar setIsEndTimeFestival(Slot< Boolean > v) {
    this.is_end_time_festival = Optional.ofNullable(v);
    return this;
  }

  public Calendar setIsStartTimeFestival(Slot< Boolean > v) {
    this.is_start_time_festival = Optional.ofNullable(v);
    return this;
  }

  public Calendar setRemains(Slot< Boolean > v) {
    this.remains = Optional.ofNullable(v);
    return this;
  }

  public Calendar setSeason(Slot< String > v) {
    this.season = Optional.ofNullable(v);
    return this;
  }

  public Calendar setStartTime(Slot< Miai.Datetime > v) {
    this.start_time = Optional.ofNullable(v);
    return this;
  }

  public Calendar setStartTimeType(Slot< TimeType > v) {
    this.start_time_type = Optional.ofNullable(v);
    return this;
  }

  public Calendar setTarget(Slot< String > v) {
    this.target = Optional.ofNullable(v);
    return this;
  }

  public Calendar setTimezone(Slot< Miai.Timezone > v) {
    this.timezone = Optional.ofNullable(v);
    return this;
  }

  /**
   * Stores the slot as given, without Optional; the unconditional write of "type" depends on this
   * being set.
   */
  @Required
  public Calendar setType(Slot< CalendarType > v) {
    this.type = v;
    return this;
  }

  public Calendar setUnit(Slot< String > v) {
    this.unit = Optional.ofNullable(v);
    return this;
  }

  public enum CalendarType {
    @JsonEnumDefaultValue
    Lunar(1, "lunar"),
    Solar(2, "solar"),
    Factoid_lunar(3, "factoid_lunar");

    // Unknown names fall back to the first constant.
    public static CalendarType find(String name) {
      for (CalendarType value : CalendarType.values()) {
        if (value.name.equals(name)) {
          return value;
        }
      }
      return CalendarType.values().length > 0 ? CalendarType.values()[0] : null;
    }

    /**
     * Delegates to find, so read never fails on unknown input and inherits its fallback to the
     * first constant.
     */
    public static CalendarType read(String name) {
      return CalendarType.find(name);
    }

    /**
     * Returns the wire name, so read(write(Solar)) gives Solar again; a null argument throws
     * NullPointerException at getName.
     */
    public static String write(CalendarType value) {
      return value.getName();
    }

    private CalendarType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    /**
     * id is set by the constructor and only exposed through getId; name is the value that find
     * matches and write emits.
     */
    private int id;
    private String name;
  }

  /**
   * Maps wire names to time kinds; unlike CalendarType, the third name "LunarDate" is mixed case,
   * so a lookup must use exactly that spelling.
   */
  public enum TimeType {
    @JsonEnumDefaultValue
    Date(1, "date"),
    Duration(2, "duration"),
    LunarDate(3, "LunarDate");

    // Unknown names fall back to the first constant.
    public static TimeType find(String name) {
      for (TimeType value : TimeType.values()) {
        if (value.name.equals(name)) {
          return value;
        }
      }
      return TimeType.values().length > 0 ? TimeType.values()[0] : null;
    }

    /**
     * Delegates to find, so unmatched or null names read as Date.
     */
    public static TimeType read(String name) {
      return TimeType.find(name);
    }

    /**
     * Emits the stored name, for example "LunarDate" for LunarDate, which find maps back to the
     * same constant.
     */
    public static String write(TimeType value) {
      return value.getName();
    }

    private TimeType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    /**
     * id holds 1 to 3 in declaration order and is only exposed through getId; name drives both
     * lookup and output.
     */
    private int id;
    private String name;
  }

}
