/*
 * Wraps one dashboard entity type value and converts it to and from JSON through IntentUtils. read
 * passes the fixed label "VehicleDashboard" and an optional postfix to readEntityType, and write
 * hands the value to writeEntityType and returns the result as an ObjectNode. Two nested entity
 * types, brightnessLevel and brightness, each hold one required Integer slot under the key
 * "value". Their JSON bodies have the same shape, so a written body does not record which of the
 * two classes produced it.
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

public class VehicleDashboard<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Sole state of the outer entity, filled by read and emitted unchanged by write.
   */
  @Required
  private T entity_type;

  public VehicleDashboard() {
  }

  public VehicleDashboard(T t) {
    this.entity_type = t;
  }

  @Override
  public T entityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {return entity_type;}

  @Required
  public VehicleDashboard setEntityType(T t) {this.entity_type = t;return this;}

  /**
   * Fills only entity_type; any other key in data is left to readEntityType.
   */
  public static VehicleDashboard read(JsonNode data, Optional<String> __postfix__) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    VehicleDashboard<EntityType> vehicleDashboard = new VehicleDashboard<>();
    vehicleDashboard.entity_type = IntentUtils.readEntityType(data, "VehicleDashboard", __postfix__);
    return vehicleDashboard;
  }

  /**
   * The cast requires writeEntityType to return an object node; any other node kind throws
   * ClassCastException.
   */
  public static JsonNode write(VehicleDashboard vehicleDashboard) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode __target__ = (ObjectNode)
    IntentUtils.writeEntityType(vehicleDashboard.entity_type);
    return __target__;
  }


  /**
  * 智能座舱，调亮度
  */
  public static class brightnessLevel implements EntityType {
    /**
     * Integer slot; nothing here checks its range.
     */
    @Required
    private Slot<Integer> value;

    public brightnessLevel() {
    }

    public brightnessLevel(Slot<Integer> value) {
      this.value = value;
    }

    @Required
    public Slot<Integer> getValue() {return value;}

    @Required
    public brightnessLevel setValue(Slot<Integer> value) {this.value = value;return this;}

    public static brightnessLevel read(JsonNode data) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      VehicleDashboard.brightnessLevel brightnessLevel = new VehicleDashboard.brightnessLevel();
      // A missing "value" key gives null from get, which is passed straight to readSlot.
      brightnessLevel.value = IntentUtils.readSlot(data.get("value"), Integer.class);
      return brightnessLevel;
    }

    public static ObjectNode write(VehicleDashboard.brightnessLevel brightnessLevel) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode $ = IntentUtils.objectMapper.createObjectNode();
      // The output holds exactly one key, mirroring the single key read consumes.
      $.put("value", IntentUtils.writeSlot(brightnessLevel.value));
      return $;
    }
  }

  /**
  * 智能座舱，调节变化
  */
  public static class brightness implements EntityType {
    /**
     * Same Integer slot shape as brightnessLevel; the two differ only in class.
     */
    @Required
    private Slot<Integer> value;

    public brightness() {
    }

    public brightness(Slot<Integer> value) {
      this.value = value;
    }

    @Required
    public Slot<Integer> getValue() {return value;}

    @Required
    public brightness setValue(Slot<Integer> value) {this.value = value;return this;}

    public static brightness read(JsonNode data) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      VehicleDashboard.brightness brightness = new VehicleDashboard.brightness();
      // Same handling as brightnessLevel.read: a missing key passes null to readSlot.
      brightness.value = IntentUtils.readSlot(data.get("value"), Integer.class);
      return brightness;
    }

    public static ObjectNode write(VehicleDashboard.brightness brightness) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode $ = IntentUtils.objectMapper.createObjectNode();
      $.put("value", IntentUtils.writeSlot(brightness.value));
      return $;
    }
  }
}
