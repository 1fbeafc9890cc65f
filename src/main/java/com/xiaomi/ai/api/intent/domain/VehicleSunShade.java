/*
 * Models a sun-shade intent entity: a generic entity type plus an optional position slot,
 * serialised with Jackson trees. The static read decodes the entity type tagged "VehicleSunShade"
 * and attaches the position only when the key is in the input. The static write emits the entity
 * type's object node and then adds "position" only when one is set. The nested openSize is the
 * entity type for an integer opening amount.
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

/**
 * 车遮阳帘模块，支持不同位置的遮阳帘设置。
 */
public class VehicleSunShade<T extends EntityType> extends IntentionEntity<T, general> {

  public VehicleSunShade() {
  }

  public VehicleSunShade(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * domainName is used only by readEntityType, together with the class tag, to pick the concrete
   * type for T.
   */
  public static VehicleSunShade read(
      JsonNode obj,
      Optional<String> domainName)
      throws JsonProcessingException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    VehicleSunShade model = new VehicleSunShade(IntentUtils.readEntityType(obj, "VehicleSunShade",
        domainName));
    // A missing key leaves position at Optional.empty() instead of handing readSlot a null node.
    if (obj.has("position")) {
      model.setPosition(IntentUtils.readSlot(obj.get("position"), VehiclePosition.class));
    }

    return model;
  }

  public static JsonNode write(VehicleSunShade model)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity type's node is the base object, so its fields appear beside "position" in the
    // output. It must be an ObjectNode, or the cast throws.
    ObjectNode obj = (ObjectNode) IntentUtils.writeEntityType(model.entity_type);
    if (model.position.isPresent()) {
      // position is guaranteed present here. The raw cast is needed because on a raw
      // VehicleSunShade, get() returns Object.
      obj.put("position", IntentUtils.writeSlot((Slot) model.position.get()));
    }

    return obj;
  }

  /**
   * 车遮阳帘。
   */
  @Required
  private T entity_type;

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public VehicleSunShade setEntityType(T t) {
    this.entity_type = t;
    return this;
  }

  /**
   * Returns the same field as getEntityType and setEntityType.
   */
  @Override
  public T entityType() {
    return this.entity_type;
  }

  /**
   * 设置车遮阳帘位置。
   */
  private Optional<Slot<VehiclePosition>> position = Optional.empty();

  public Optional<Slot<VehiclePosition>> getPosition() {
    return this.position;
  }

  /**
   * Optional.ofNullable maps null to empty, which clears the position.
   */
  public VehicleSunShade setPosition(Slot<VehiclePosition> t) {
    this.position = Optional.ofNullable(t);
    return this;
  }

  /**
   * 开启程度。
   */
  public static class openSize implements EntityType {

    public openSize() {
    }

    public openSize(Slot<java.lang.Integer> value) {
      this.value = value;
    }

    public static openSize read(
        JsonNode obj)
        throws JsonProcessingException, IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      openSize model = new openSize();
      // The read is unguarded: an absent "value" key means readSlot receives null.
      model.value = IntentUtils.readSlot(obj.get("value"), java.lang.Integer.class);
      return model;
    }

    public static ObjectNode write(openSize model)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      // The key is written even when value is null.
      obj.put("value", IntentUtils.writeSlot(model.value));
      return obj;
    }

    @Required
    private Slot<java.lang.Integer> value;

    @Required
    public Slot<java.lang.Integer> getValue() {
      return this.value;
    }

    @Required
    public openSize setValue(Slot<java.lang.Integer> t) {
      this.value = t;
      return this;
    }
  }
}
