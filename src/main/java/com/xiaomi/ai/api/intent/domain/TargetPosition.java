/*
 * Holds a target position as up to four optional slots: a room string, a furniture string, a
 * SweepType and a SweepDirection, typed as a DomainType. Each field starts empty, and each setter
 * wraps its slot with Optional.ofNullable.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.common.Optional;

/**
 * Unlike the intent entities in this package, this type has no read or write of its own and no
 * entity type.
 */
public class TargetPosition implements DomainType {

  private Optional<Slot<String>> room = Optional.empty();

  private Optional<Slot<String>> furniture = Optional.empty();

  private Optional<Slot<SweepType>> type = Optional.empty();

  private Optional<Slot<SweepDirection>> direction = Optional.empty();

  public Optional<Slot<String>> getRoom() {
    return room;
  }

  public Optional<Slot<String>> getFurniture() {
    return furniture;
  }

  public Optional<Slot<SweepType>> getType() {
    return type;
  }

  public Optional<Slot<SweepDirection>> getDirection() {
    return direction;
  }

  /**
   * Returns this, so several setters can be chained on one new instance.
   */
  public TargetPosition setRoom(Slot<String> value) {
    this.room = Optional.ofNullable(value);
    return this;
  }

  public TargetPosition setFurniture(Slot<String> value) {
    this.furniture = Optional.ofNullable(value);
    return this;
  }

  public TargetPosition setType(Slot<SweepType> value) {
    this.type = Optional.ofNullable(value);
    return this;
  }

  public TargetPosition setDirection(Slot<SweepDirection> value) {
    this.direction = Optional.ofNullable(value);
    return this;
  }
}
