/*
 * Models user feedback whose whole content is its entity type. read builds a Feedback around the
 * entity type that IntentUtils reads from the tree, and write returns exactly the tree IntentUtils
 * produces for that entity type. Five nested entity types (defect, swear, chat, evaluation,
 * active) carry no data and read and write as empty objects. satisfactionEvaluation carries a
 * required source slot and an optional result, whose values come from the
 * SatisfactionEvaluationResult enum; that enum maps names to constants and falls back to its first
 * constant.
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

public class Feedback<T extends EntityType>
    extends IntentionEntity<T, general> {

  /**
   * The only state on Feedback: there are no slots, so read and write deal in this value alone.
   */
  @Required
  private T entity_type;

  /**
   * Leaves entity_type null; read uses the one-argument constructor instead.
   */
  public Feedback() {}

  public Feedback(final T entity_type) {
    this.entity_type = entity_type;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public Feedback setEntityType(final T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public static Feedback read(final JsonNode tree, final Optional<String> name)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
      JsonProcessingException {
    // The class name and name are passed to IntentUtils.readEntityType; nothing else in the tree
    // is read at this level.
    final Feedback obj = new Feedback(IntentUtils.readEntityType(tree, "Feedback", name));
    return obj;
  }

  public static JsonNode write(final Feedback obj)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // No keys are added, so the output is whatever writeEntityType builds; the cast relies on it
    // returning an ObjectNode.
    final ObjectNode tree = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
    return tree;
  }

  /**
   * Empty entity type: read ignores the tree and write returns {}. swear, chat, evaluation and
   * active repeat this pattern.
   */
  public static class defect implements EntityType {

    public defect() {}

    public static defect read(final JsonNode tree)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
      final defect obj = new defect();
      return obj;
    }

    public static ObjectNode write(final defect obj)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
      return tree;
    }
  }

  public static class swear implements EntityType {

    public swear() {}

    public static swear read(final JsonNode tree)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
      final swear obj = new swear();
      return obj;
    }

    public static ObjectNode write(final swear obj)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
      return tree;
    }
  }

  public static class chat implements EntityType {

    public chat() {}

    public static chat read(final JsonNode tree)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
      final chat obj = new chat();
      return obj;
    }

    public static ObjectNode write(final chat obj)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
      return tree;
    }
  }

  public static class evaluation implements EntityType {

    public evaluation() {}

    public static evaluation read(final JsonNode tree)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
      final evaluation obj = new evaluation();
      return obj;
    }

    public static ObjectNode write(final evaluation obj)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
      return tree;
    }
  }

  public static class satisfactionEvaluation implements EntityType {

    /**
     * Required: read sets it from the source key with no has check, and write always emits it.
     */
    @Required
    private Slot<String> source;

    /**
     * Starts empty, and stays empty unless the tree has a result key or setResult is given a
     * non-null slot.
     */
    private Optional<Slot<SatisfactionEvaluationResult>> result =
        Optional.empty();

    public satisfactionEvaluation() {}

    public satisfactionEvaluation(final Slot<String> source) {
      this.source = source;
    }

    @Required
    public Slot<String> getSource() {
      return this.source;
    }

    @Required
    public satisfactionEvaluation setSource(final Slot<String> source) {
      this.source = source;
      return this;
    }

    public Optional<Slot<SatisfactionEvaluationResult>> getResult() {
      return this.result;
    }

    public satisfactionEvaluation setResult(
        final Slot<SatisfactionEvaluationResult> result) {
      this.result = Optional.ofNullable(result);
      return this;
    }

    public static satisfactionEvaluation read(final JsonNode tree)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
      final satisfactionEvaluation obj = new satisfactionEvaluation();
      obj.setSource(IntentUtils.readSlot(tree.get("source"), String.class));
      // For example, a tree with source and no result yields an object whose result is empty, and
      // write then emits only source.
      if (tree.has("result")) {
        obj.setResult(
            IntentUtils.readSlot(
                tree.get("result"),
                SatisfactionEvaluationResult.class));
      }
      return obj;
    }

    public static ObjectNode write(final satisfactionEvaluation obj)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
      tree.put("source", IntentUtils.writeSlot(obj.source));
      if (obj.result.isPresent()) {
        tree.put("result", IntentUtils.writeSlot(obj.result.get()));
      }
      return tree;
    }
  }

  public enum SatisfactionEvaluationResult {
    /**
     * Jackson uses this constant for unknown names when its read-unknown-enum-as-default feature
     * is enabled; find likewise falls back to LIKE as the first constant.
     */
    @JsonEnumDefaultValue
    LIKE(0, "LIKE"),

    DISLIKE(1, "DISLIKE"),

    OTHER(2, "OTHER");

    /**
     * id keeps the number given in the declaration (0, 1 or 2), and name keeps the string that
     * find matches and write returns.
     */
    private int id;

    private String name;

    private SatisfactionEvaluationResult(final int id, final String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Compares the stored name with case-sensitive equals and returns the first match; with no
     * match it returns values()[0]. For example, find("DISLIKE") gives DISLIKE, while
     * find("dislike") and find(null) both give LIKE because equals never matches them. The null
     * branch would apply only to an enum with no constants, and this one has three.
     */
    public static SatisfactionEvaluationResult find(final String name) {
      for (final SatisfactionEvaluationResult _enum : values()) {
        if (_enum.name.equals(name)) return _enum;
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static SatisfactionEvaluationResult read(final String name) {
      return find(name);
    }

    /**
     * Writes the name field, which here equals the constant's declared name; a null argument
     * throws NullPointerException at getName.
     */
    public static String write(final SatisfactionEvaluationResult _enum) {
      return _enum.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }

  /**
   * Empty entity type like defect: it has no fields and writes as {}.
   */
  public static class active implements EntityType {

    public active() {}

    public static active read(final JsonNode tree)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
      final active obj = new active();
      return obj;
    }

    public static ObjectNode write(final active obj)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
      return tree;
    }
  }
}
