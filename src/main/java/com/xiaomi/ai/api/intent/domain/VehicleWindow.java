/*
 * Models a window intent entity: a generic entity type plus an optional position slot, converted
 * to and from Jackson JSON trees. The static read decodes the entity type for the "VehicleWindow"
 * tag and then adds the position only if the key exists. The static write starts from the entity
 * type's object node and appends "position" only when one is set. The nested types openSize (an
 * integer opening amount) and defrost (no fields) are the concrete entity types that T can hold.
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
 * 车窗模块，支持不同位置的窗户设置。
 */
public class VehicleWindow<T extends EntityType> extends IntentionEntity<T, general> {

  public VehicleWindow() {
  }

  /**
   * Position starts out as Optional.empty() through its field initialiser.
   */
  public VehicleWindow(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * The entity type must be decoded first because the constructor needs it; the optional position
   * is attached afterwards.
   */
  public static VehicleWindow read(
      JsonNode obj,
      Optional<String> domainName)
      throws JsonProcessingException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    VehicleWindow model = new VehicleWindow(IntentUtils.readEntityType(obj, "VehicleWindow",
        domainName));
    // Without this guard, an absent key would send a null node to readSlot; with it, position
    // simply stays empty.
    if (obj.has("position")) {
      model.setPosition(IntentUtils.readSlot(obj.get("position"), VehiclePosition.class));
    }

    return model;
  }

  public static JsonNode write(VehicleWindow model)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // writeEntityType must return an ObjectNode for this cast to succeed, otherwise
    // ClassCastException is thrown.
    ObjectNode obj = (ObjectNode) IntentUtils.writeEntityType(model.entity_type);
    if (model.position.isPresent()) {
      // The raw cast is needed because on a raw VehicleWindow, position.get() is typed as Object.
      obj.put("position", IntentUtils.writeSlot((Slot) model.position.get()));
    }

    return obj;
  }

  /**
   * 车窗。
   */
  @Required
  private T entity_type;

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public VehicleWindow setEntityType(T t) {
    this.entity_type = t;
    return this;
  }

  /**
   * Shares the entity_type field with getEntityType and setEntityType.
   */
  @Override
  public T entityType() {
    return this.entity_type;
  }

  /**
   * （可选）哪一个车窗。
   */
  private Optional<Slot<VehiclePosition>> position = Optional.empty();

  public Optional<Slot<VehiclePosition>> getPosition() {
    return this.position;
  }

  /**
   * Passing null clears the position, so write leaves the key out.
   */
  public VehicleWindow setPosition(Slot<VehiclePosition> t) {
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
      // The read is unconditional, so a missing "value" key hands readSlot a null node.
      model.value = IntentUtils.readSlot(obj.get("value"), java.lang.Integer.class);
      return model;
    }

    public static ObjectNode write(openSize model)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      // The key is emitted even when value is null.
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

  /**
   * 除雾。
   */
  public static class defrost implements EntityType {

    /**
     * The input node is ignored; defrost carries no data, and write produces {} to match.
     */
    public static defrost read(
        JsonNode obj)
        throws JsonProcessingException, IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      defrost model = new defrost();
      return model;
    }

    public static ObjectNode write(defrost model)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();

      return obj;
    }

  }
}
