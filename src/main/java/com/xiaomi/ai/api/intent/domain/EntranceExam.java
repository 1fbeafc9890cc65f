/*
 * Models an intent with four optional slots, type, province, score_year and score, and converts it
 * to and from Jackson JSON trees. read fills only the slots whose keys are present, parsing
 * province as Miai.Province, score_year as Miai.Date and the other two as strings. write emits
 * only the slots that are set, under the same keys, and setters return this for chaining.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class EntranceExam<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Returns a new general instance on each call rather than a stored value. The instance is cast
   * to T without a check.
   */
  @Override
  public T entityType() {
    return (T) new general();
  }

  private Optional<Slot<String>> type = Optional.empty();

  public Optional<Slot<String>> getType() {
    return this.type;
  }

  public EntranceExam setType(Slot<String> v) {
    // Passing null resets the slot to empty.
    this.type = Optional.ofNullable(v);
    return this;
  }

  /**
   * Unlike type and score, holds a Miai.Province slot, matching the class that read passes for
   * this key.
   */
  private Optional<Slot<Miai.Province>> province = Optional.empty();

  public Optional<Slot<Miai.Province>> getProvince() {
    return this.province;
  }

  public EntranceExam setProvince(Slot<Miai.Province> v) {
    this.province = Optional.ofNullable(v);
    return this;
  }

  private Optional<Slot<Miai.Date>> score_year = Optional.empty();

  public Optional<Slot<Miai.Date>> getScoreYear() {
    return this.score_year;
  }

  public EntranceExam setScoreYear(Slot<Miai.Date> v) {
    this.score_year = Optional.ofNullable(v);
    return this;
  }

  private Optional<Slot<String>> score = Optional.empty();

  public Optional<Slot<String>> getScore() {
    return this.score;
  }

  public EntranceExam setScore(Slot<String> v) {
    this.score = Optional.ofNullable(v);
    return this;
  }

  /**
   * The name argument is not used. Nothing is required, so an empty object {} yields an intent
   * with all four slots empty.
   */
  public static EntranceExam read(JsonNode node, Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    EntranceExam intent = new EntranceExam<>();
    if (node.has("type")) {
      intent.setType(IntentUtils.readSlot(node.get("type"), String.class));
    }

    if (node.has("province")) {
      intent.setProvince(IntentUtils.readSlot(node.get("province"), Miai.Province.class));
    }

    if (node.has("score_year")) {
      intent.setScoreYear(IntentUtils.readSlot(node.get("score_year"), Miai.Date.class));
    }

    if (node.has("score")) {
      intent.setScore(IntentUtils.readSlot(node.get("score"), String.class));
    }

    return intent;
  }

  public static JsonNode write(EntranceExam intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // Starts from a fresh empty object rather than an entity type node as EntityFeature.write
    // does, so only the four slot keys can appear.
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    if (intent.type.isPresent()) {
      node.put("type", IntentUtils.writeSlot((Slot) intent.type.get()));
    }

    if (intent.province.isPresent()) {
      node.put("province", IntentUtils.writeSlot((Slot) intent.province.get()));
    }

    if (intent.score_year.isPresent()) {
      node.put("score_year", IntentUtils.writeSlot((Slot) intent.score_year.get()));
    }

    if (intent.score.isPresent()) {
      node.put("score", IntentUtils.writeSlot((Slot) intent.score.get()));
    }

    return node;
  }
}
