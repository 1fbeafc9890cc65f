/*
 * Models a sunroof intent entity: a generic entity type plus an optional position slot, converted
 * to and from Jackson JSON trees. The static read decodes the entity type for the "VehicleSunRoof"
 * tag and then adds the position only when the key exists. The static write serialises the entity
 * type into an object node and appends the position only when one is present. openSize is the
 * nested entity type that carries an integer opening amount.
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
 * 车天窗模块，支持不同位置的天窗设置。
 */
public class VehicleSunRoof<T extends EntityType> extends IntentionEntity<T, general> {

  public VehicleSunRoof() {
  }

  /**
   * Position starts as Optional.empty() through its field initialiser, so this constructor yields
   * a roof with no position.
   */
  public VehicleSunRoof(T entityType) {
    this.entity_type = entityType;
  }

  public static VehicleSunRoof read(
      JsonNode obj,
      Optional<String> domainName)
      throws JsonProcessingException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    VehicleSunRoof model = new VehicleSunRoof(IntentUtils.readEntityType(obj, "VehicleSunRoof",
        domainName));
    // The has() guard keeps position empty when the key is absent; the write side skips it under
    // the same condition.
    if (obj.has("position")) {
      model.setPosition(IntentUtils.readSlot(obj.get("position"), VehiclePosition.class));
    }

    return model;
  }

  public static JsonNode write(VehicleSunRoof model)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires writeEntityType to produce an ObjectNode; any other node kind throws
    // ClassCastException.
    ObjectNode obj = (ObjectNode) IntentUtils.writeEntityType(model.entity_type);
    if (model.position.isPresent()) {
      // The raw Slot cast compensates for model being a raw VehicleSunRoof, where position.get()
      // is typed as Object.
      obj.put("position", IntentUtils.writeSlot((Slot) model.position.get()));
    }

    return obj;
  }

  /**
   * 车天窗。
   */
  @Required
  private T entity_type;

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public VehicleSunRoof setEntityType(T t) {
    this.entity_type = t;
    return this;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  /**
   * 哪一个天窗。
   */
  private Optional<Slot<VehiclePosition>> position = Optional.empty();

  public Optional<Slot<VehiclePosition>> getPosition() {
    return this.position;
  }

  /**
   * A null argument leaves position empty, so write will then omit the key.
   */
  public VehicleSunRoof setPosition(Slot<VehiclePosition> t) {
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
      // The "value" read is unconditional, so an absent key passes a null node to readSlot.
      model.value = IntentUtils.readSlot(obj.get("value"), java.lang.Integer.class);
      return model;
    }

    public static ObjectNode write(openSize model)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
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
