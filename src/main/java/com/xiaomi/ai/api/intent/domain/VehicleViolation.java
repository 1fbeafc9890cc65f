/*
 * Models a traffic-violation query entity with an optional car name and an optional plate number,
 * both held as string slots. Unlike the other vehicle entities, it stores no entity type. Its read
 * and write handle only those two keys, and entityType() makes a new general instance on demand.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * 车辆违章模块。
 */
public class VehicleViolation<T extends EntityType> extends IntentionEntity<T, general> {

  public VehicleViolation() {
  }

  /**
   * domainName is accepted but not used, and no entity type is decoded; only "car_name" and
   * "car_number" are read, each guarded by has().
   */
  public static VehicleViolation read(
      JsonNode obj,
      Optional<String> domainName)
      throws JsonProcessingException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    VehicleViolation model = new VehicleViolation();
    if (obj.has("car_name")) {
      model.setCarName(
          IntentUtils.readSlot(obj.get("car_name"), java.lang.String.class));
    }

    if (obj.has("car_number")) {
      model.setCarNumber(
          IntentUtils.readSlot(obj.get("car_number"), java.lang.String.class));
    }

    return model;
  }

  public static JsonNode write(VehicleViolation model)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Starts from an empty object rather than an entity-type node, so the output holds at most the
    // two car keys; for example, a model with only a car number set gives {"car_number": …}.
    ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
    if (model.car_name.isPresent()) {
      obj.put("car_name", IntentUtils.writeSlot((Slot) model.car_name.get()));
    }

    if (model.car_number.isPresent()) {
      obj.put("car_number", IntentUtils.writeSlot((Slot) model.car_number.get()));
    }

    return obj;
  }

  @Override
  public T entityType() {
    // Each call returns a new general instance through an unchecked cast to T, so two calls never
    // return the same object.
    return (T) new general();
  }

  /**
   * 车的名字。
   */
  private Optional<Slot<java.lang.String>> car_name = Optional.empty();

  public Optional<Slot<java.lang.String>> getCarName() {
    return this.car_name;
  }

  /**
   * A null argument leaves car_name empty, and write then omits it.
   */
  public VehicleViolation setCarName(Slot<java.lang.String> t) {
    this.car_name = Optional.ofNullable(t);
    return this;
  }

  /**
   * 车牌号。
   */
  private Optional<Slot<java.lang.String>> car_number = Optional.empty();

  public Optional<Slot<java.lang.String>> getCarNumber() {
    return this.car_number;
  }

  /**
   * Same nullable handling as setCarName: null clears the plate number.
   */
  public VehicleViolation setCarNumber(Slot<java.lang.String> t) {
    this.car_number = Optional.ofNullable(t);
    return this;
  }
}
