/*
 * A plain mutable holder of six optional confidence values, four Boolean and two Double. Each
 * starts as Optional.empty(), so an unset value stays distinguishable from false or 0.0.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

public class Confidence {
  private Optional<Boolean> strong = Optional.empty();
  private Optional<Boolean> hit_key_slots = Optional.empty();
  private Optional<Boolean> exact_entity = Optional.empty();
  private Optional<Double> entity_degree = Optional.empty();
  private Optional<Boolean> hit_white = Optional.empty();

  /**
   * Leaves every field empty. This includes effective_ratio, declared after this constructor,
   * because field initializers run before any constructor body whatever their position in the
   * source.
   */
  public Confidence() {}
  private Optional<Double> effective_ratio = Optional.empty();
  /**
   * Stores each Optional exactly as passed, with no defaulting, so a null argument replaces the
   * empty default with null.
   */
  public Confidence(Optional<Boolean> strong, Optional<Boolean> hit_key_slots, Optional<Boolean> exact_entity, Optional<Double> entity_degree, Optional<Boolean> hit_white, Optional<Double> effective_ratio) {
    this.strong = strong;
    this.hit_key_slots = hit_key_slots;
    this.exact_entity = exact_entity;
    this.entity_degree = entity_degree;
    this.hit_white = hit_white;
    this.effective_ratio = effective_ratio;
  }

  public Optional<Double> getEffective_ratio() { return effective_ratio; }

  public Optional<Double> getEntity_degree() { return entity_degree; }

  public Optional<Boolean> getExact_entity() { return exact_entity; }

  public Optional<Boolean> getHit_key_slots() { return hit_key_slots; }

  public Optional<Boolean> getHit_white() { return hit_white; }

  public Optional<Boolean> getStrong() { return strong; }

  /**
   * Setters and getters hand the same Optional reference in and out; since Optional is immutable,
   * sharing it cannot change this object's state.
   */
  public void setEffective_ratio(Optional<Double> effective_ratio) { this.effective_ratio = effective_ratio; }

  public void setEntity_degree(Optional<Double> entity_degree) { this.entity_degree = entity_degree; }

  public void setExact_entity(Optional<Boolean> exact_entity) { this.exact_entity = exact_entity; }

  public void setHit_key_slots(Optional<Boolean> hit_key_slots) { this.hit_key_slots = hit_key_slots; }

  public void setHit_white(Optional<Boolean> hit_white) { this.hit_white = hit_white; }

  public void setStrong(Optional<Boolean> strong) { this.strong = strong; }
}
