/*
 * Holds music-ranking features as seven optional values: three Boolean flags and four Double
 * scores. Each starts empty and is set through a chaining setter. Boolean features are read
 * through is-prefixed getters and numeric ones through get-prefixed getters. Every getter returns
 * the Optional itself.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainFeatureType;
import com.xiaomi.common.Optional;

public class MusicFeature implements DomainFeatureType {
  private Optional<Boolean> field_matched = Optional.empty();

  private Optional<Double> intent_score = Optional.empty();

  private Optional<Boolean> is_blacklist_entity = Optional.empty();

  private Optional<Boolean> is_meaningful_entity = Optional.empty();

  private Optional<Double> rank = Optional.empty();

  private Optional<Double> unuseful_info_rate = Optional.empty();

  private Optional<Double> whole_sim = Optional.empty();

  public Optional<Double> getIntentScore() {
    return intent_score;
  }

  public Optional<Double> getRank() {
    return rank;
  }

  public Optional<Double> getUnusefulInfoRate() {
    return unuseful_info_rate;
  }

  public Optional<Double> getWholeSim() {
    return whole_sim;
  }

  public Optional<Boolean> isBlacklistEntity() {
    return is_blacklist_entity;
  }

  public Optional<Boolean> isFieldMatched() {
    return field_matched;
  }

  public Optional<Boolean> isMeaningfulEntity() {
    return is_meaningful_entity;
  }

  /**
   * Each setter takes a primitive that is autoboxed before Optional.ofNullable wraps it, so the
   * value passed in is never null.
   */
  public MusicFeature setFieldMatched(boolean value) {
    this.field_matched = Optional.ofNullable(value);
    return this;
  }

  public MusicFeature setIntentScore(double value) {
    this.intent_score = Optional.ofNullable(value);
    return this;
  }

  public MusicFeature setIsBlacklistEntity(boolean value) {
    this.is_blacklist_entity = Optional.ofNullable(value);
    return this;
  }

  public MusicFeature setIsMeaningfulEntity(boolean value) {
    this.is_meaningful_entity = Optional.ofNullable(value);
    return this;
  }

  public MusicFeature setRank(double value) {
    this.rank = Optional.ofNullable(value);
    return this;
  }

  public MusicFeature setUnusefulInfoRate(double value) {
    this.unuseful_info_rate = Optional.ofNullable(value);
    return this;
  }

  public MusicFeature setWholeSim(double value) {
    this.whole_sim = Optional.ofNullable(value);
    return this;
  }
}
