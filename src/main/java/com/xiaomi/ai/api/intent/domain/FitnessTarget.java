/*
 * Maps a fitness-target entity to and from Jackson JSON trees: read builds an instance from its
 * entity type plus a mode slot and optional goal and unit slots, and write emits the same keys
 * back. Both static methods work on the same private fields, which the chained setters fill. goal
 * and unit start empty and are written only when present, while mode is read and written with no
 * presence check.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class FitnessTarget<T extends EntityType> extends IntentionEntity<T, general> {


  public static FitnessTarget read(JsonNode jsonNode, Optional<String> type)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {

    // The entity type is resolved first, from the node, the "FitnessTarget" name and the caller's
    // type hint, so the slot setters below chain onto an instance that already carries it.
    FitnessTarget result = new FitnessTarget<>(IntentUtils.readEntityType(jsonNode, "FitnessTarget", type));
    // Unlike goal and unit, mode has no has() check: when the key is missing, Jackson's get
    // returns null and that null is what reaches readSlot.
    result.setMode(IntentUtils.readSlot(jsonNode.get("mode"), Fitness.FitnessMode.class));
    if(jsonNode.has("goal")) {
      result.setGoal(IntentUtils.readSlot(jsonNode.get("goal"), Double.class));
    }
    if(jsonNode.has("unit")) {
      result.setUnit(IntentUtils.readSlot(jsonNode.get("unit"), Fitness.UnitType.class));
    }
    return result;
  }

  public static JsonNode write(FitnessTarget FitnessTargetInstance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

    // The parameter is a raw FitnessTarget, so its field types erase and goal.get() below yields
    // Object, hence the Slot casts. The cast to ObjectNode throws ClassCastException if
    // writeEntityType returns another kind of node.
    ObjectNode result = (ObjectNode)IntentUtils.writeEntityType(FitnessTargetInstance.entity_type);
    result.put("mode", IntentUtils.writeSlot(FitnessTargetInstance.mode));
    if(FitnessTargetInstance.goal.isPresent()) {
      result.put("goal", IntentUtils.writeSlot((Slot) FitnessTargetInstance.goal.get()));
    }
    if(FitnessTargetInstance.unit.isPresent()) {
      result.put("unit", IntentUtils.writeSlot((Slot) FitnessTargetInstance.unit.get()));
    }
    return result;
  }

  public  FitnessTarget() {}

  public FitnessTarget(T entity_type) {
      this.entity_type = entity_type;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }


  @Required
  private T entity_type;

  @Required()
  public T getEntityType() {
    return entity_type;
  }

  private Optional<Slot<Double>> goal = Optional.empty();

  public Optional<Slot<Double>> getGoal() {
    return goal;
  }

  @Required
  private Slot<Fitness.FitnessMode> mode;

  public  FitnessTarget(T entity_type, Slot<Fitness.FitnessMode> mode) {
      this.entity_type = entity_type;
      this.mode = mode;
  }

  @Required()
  public Slot<Fitness.FitnessMode> getMode() {
    return mode;
  }

  private Optional<Slot<Fitness.UnitType>> unit = Optional.empty();

  public Optional<Slot<Fitness.UnitType>> getUnit() {
    return unit;
  }

  @Required()
  public FitnessTarget setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public FitnessTarget setGoal(Slot<Double> goal) {
    this.goal = Optional.ofNullable(goal);
    return this;
  }

  @Required()
  public FitnessTarget setMode(Slot<Fitness.FitnessMode> mode) {
    this.mode = mode;
    return this;
  }

  public FitnessTarget setUnit(Slot<Fitness.UnitType> unit) {
    this.unit = Optional.ofNullable(unit);
    return this;
  }
}
