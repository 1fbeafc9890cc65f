/*
 * Maps a body-health intent between Jackson JSON trees and typed slots. BodyHealth.read first gets
 * the entity type from IntentUtils.readEntityType under the name "BodyHealth". It then fills
 * category, and fills datetime and mode only when their keys exist. write reverses this, adding
 * keys onto the node that IntentUtils.writeEntityType returns. The nested sleep and left entity
 * types have their own static read/write pairs, and HealthCategory converts category strings to
 * constants and back.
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

public class BodyHealth <T extends EntityType> extends IntentionEntity<T,general> {

  /**
   * Entity type with two optional Boolean slots, time and score; each is read only when its key
   * exists in the JSON and written only when its Optional holds a value.
   */
  public static class sleep implements EntityType {
    private Optional<Slot<Boolean>> time = Optional.empty();

    private Optional<Slot<Boolean>> score = Optional.empty();

    public static sleep read(JsonNode root)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      sleep result = new sleep();
      if (root.has("time")) {
        result.setTime(IntentUtils.<java.lang.Boolean>readSlot(root.get("time"), Boolean.class));
      }
      if (root.has("score")) {
        result.setScore(IntentUtils.<java.lang.Boolean>readSlot(root.get("score"), Boolean.class));
      }
      return result;
    }

    /**
     * Builds a fresh node from the shared IntentUtils.objectMapper, so a sleep with neither slot
     * set yields an empty object.
     */
    public static ObjectNode write(sleep value)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      if (value.time.isPresent()) {
        result.put("time", IntentUtils.<java.lang.Boolean>writeSlot(value.time.get()));
      }
      if (value.score.isPresent()) {
        result.put("score", IntentUtils.<java.lang.Boolean>writeSlot(value.score.get()));
      }
      return result;
    }

    public Optional<Slot<Boolean>> getScore() {
      return score;
    }

    public Optional<Slot<Boolean>> getTime() {
      return time;
    }

    /**
     * Wraps with Optional.ofNullable, so write later decides by isPresent whether "score" appears;
     * setTime works the same way for "time".
     */
    public sleep setScore(Slot<Boolean> value) {
      score = Optional.ofNullable(value);
      return this;
    }

    public sleep setTime(Slot<Boolean> value) {
      time = Optional.ofNullable(value);
      return this;
    }
  }

  /**
   * Entity type with no fields: read ignores root, and write always returns an empty object node.
   */
  public static class left implements EntityType {
    public static left read(JsonNode root)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      left result = new left();
      return result;
    }

    public static ObjectNode write(left value)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }
  }

  /**
   * Category codes paired with the exact string used in JSON; Unknown is marked as Jackson's
   * default for unrecognized enum values and is also what find falls back to.
   */
  public enum HealthCategory {
    @JsonEnumDefaultValue
    Unknown(0, "Unknown"),

    HeartRate(1, "HeartRate"),

    Energy(2, "Energy"),

    Pressure(3, "Pressure"),

    Sleep(4, "Sleep"),

    Standing(5, "Standing"),

    Steps(6, "Steps"),

    OxygenUptake(7, "OxygenUptake"),

    Calories(8, "Calories"),

    Oxygen(9, "Oxygen"),

    Distance(10, "Distance"),

    Time(11, "Time"),

    Freq(12, "Freq"),

    SleepTime(13, "SleepTime"),

    SleepScore(14, "SleepScore"),

    SleepGeneral(15, "SleepGeneral"),

    GasPressure(16, "GasPressure"),

    Height(17, "Height"),

    SportRecord(18, "SportRecord"),

    BloodOxygen(19, "BloodOxygen"),

    TrainingExercise(20, "TrainingExercise"),

    WomenHealth(21, "WomenHealth"),

    ActivityGoal(22, "ActivityGoal"),

    ActivityRecord(23, "ActivityRecord"),

    SportMode(24, "SportMode"),

    DeepSleepTime(25, "DeepSleepTime"),

    ShallowSleepTime(26, "ShallowSleepTime"),

    EyeMoveTime(27, "EyeMoveTime"),

    FallSleepTime(28, "FallSleepTime"),

    WakeTime(29, "WakeTime");

    private int id;

    private String name;

    HealthCategory(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Linear, case-sensitive match on the stored name string; for example find("Steps") returns
     * Steps, while find("steps") and find(null) both return Unknown because equals is false for
     * every constant.
     */
    public static HealthCategory find(String name) {
      for (HealthCategory item : BodyHealth.HealthCategory.values()) {
        if (item.name.equals(name)) {
          return item;
        }
      }
      // Unmatched names fall back to the first constant
      final HealthCategory first = BodyHealth.HealthCategory.values().length > 0 ? BodyHealth.HealthCategory.values()[0] : null;
      return first;
    }

    /**
     * read and write are the string converters used for slot values; write calls getName on its
     * argument, so it needs a non-null value.
     */
    public static HealthCategory read(String name) {
      return BodyHealth.HealthCategory.find(name);
    }

    public static String write(HealthCategory value) {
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
   * The required fields entity_type and category have no default; they are set through the
   * constructors or setters, and write uses both without a presence check.
   */
  @Required
  private T entity_type;

  private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

  @Required
  private Slot<HealthCategory> category;

  private Optional<Slot<Fitness.FitnessMode>> mode = Optional.empty();

  public BodyHealth() {
  }

  public BodyHealth(T entity_type) {
    this.entity_type = entity_type;
  }

  public BodyHealth(T entity_type, Slot<HealthCategory> category) {
    this.entity_type = entity_type;
    this.category = category;
  }

  public static BodyHealth read(JsonNode root, Optional<String> sdkVersion)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException, JsonProcessingException {
    // The entity type is resolved first because the constructor takes it; sdkVersion is passed
    // through to IntentUtils.readEntityType unchanged.
    BodyHealth result = new BodyHealth(IntentUtils.readEntityType(root, "BodyHealth", sdkVersion));
    // category is read without a has check, unlike datetime and mode, matching its required
    // status.
    result.setCategory(IntentUtils.<BodyHealth.HealthCategory>readSlot(root.get("category"), BodyHealth.HealthCategory.class));
    if (root.has("datetime")) {
      result.setDatetime(IntentUtils.<Miai.Datetime>readSlot(root.get("datetime"), Miai.Datetime.class));
    }
    if (root.has("mode")) {
      result.setMode(IntentUtils.<Fitness.FitnessMode>readSlot(root.get("mode"), Fitness.FitnessMode.class));
    }
    return result;
  }

  public static JsonNode write(BodyHealth value)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The entity-type node becomes the output, so category, datetime and mode are added beside its
    // keys; the cast throws ClassCastException if that node is not an ObjectNode.
    ObjectNode result = (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
    result.put("category", IntentUtils.<BodyHealth.HealthCategory>writeSlot(value.category));
    if (value.datetime.isPresent()) {
      result.put("datetime", IntentUtils.<Miai.Datetime>writeSlot((Slot) value.datetime.get()));
    }
    if (value.mode.isPresent()) {
      result.put("mode", IntentUtils.<Fitness.FitnessMode>writeSlot((Slot) value.mode.get()));
    }
    return result;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  @Required
  public Slot<HealthCategory> getCategory() {
    return category;
  }

  public Optional<Slot<Miai.Datetime>> getDatetime() {
    return datetime;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<Fitness.FitnessMode>> getMode() {
    return mode;
  }

  /**
   * Stores the slot directly, with no Optional wrapper, so whatever is set here, null included, is
   * what write passes to writeSlot.
   */
  @Required
  public BodyHealth setCategory(Slot<HealthCategory> value) {
    category = value;
    return this;
  }

  public BodyHealth setDatetime(Slot<Miai.Datetime> value) {
    datetime = Optional.ofNullable(value);
    return this;
  }

  @Required
  public BodyHealth setEntityType(T value) {
    entity_type = value;
    return this;
  }

  /**
   * Like setDatetime, wrapping in ofNullable lets write skip "mode" whenever isPresent is false.
   */
  public BodyHealth setMode(Slot<Fitness.FitnessMode> value) {
    mode = Optional.ofNullable(value);
    return this;
  }
}
