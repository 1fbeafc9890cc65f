/*
 * Wraps one air-cleaner entity type value and converts it to and from JSON through IntentUtils.
 * The outer read passes the fixed label "VehicleAirCleaner" and an optional postfix to
 * readEntityType, and write hands the same value to writeEntityType. The nested mode type holds
 * two required slots, an AirCleanerMode name and a VehiclePosition, under the JSON keys "name" and
 * "position". AirCleanerMode serializes by its string name, and a lookup of an unknown name falls
 * back to its first constant.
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

public class VehicleAirCleaner<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * The only state of the outer entity; read sets it directly and write reads the field, not the
   * getter.
   */
  @Required
  private T entity_type;

  public VehicleAirCleaner() {
  }

  public VehicleAirCleaner(T t) {
    this.entity_type = t;
  }

  @Override
  public T entityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {return entity_type;}

  @Required
  public VehicleAirCleaner setEntityType(T t) {this.entity_type = t;return this;}

  /**
   * Builds an EntityType-typed instance and fills only entity_type. No other key of data is read
   * here; all parsing is done by readEntityType with the label and postfix.
   */
  public static VehicleAirCleaner read(JsonNode data, Optional<String> __postfix__) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    VehicleAirCleaner<EntityType> vehicleAirCleaner = new VehicleAirCleaner<>();
    vehicleAirCleaner.entity_type = IntentUtils.readEntityType(data, "VehicleAirCleaner", __postfix__);
    return vehicleAirCleaner;
  }

  /**
   * The node from writeEntityType is cast to ObjectNode, so a result of any other node kind fails
   * with ClassCastException.
   */
  public static JsonNode write(VehicleAirCleaner vehicleAirCleaner) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode __target__ = (ObjectNode)
    IntentUtils.writeEntityType(vehicleAirCleaner.entity_type);
    return __target__;
  }


  /**
  * 智能座舱，空气净化，操作类型
  */
  public static class mode implements EntityType {
    @Required
    private Slot<VehicleAirCleaner.AirCleanerMode> name;
    @Required
    private Slot<VehiclePosition> position;

    public mode() {
    }

    public mode(Slot<VehicleAirCleaner.AirCleanerMode> name, Slot<VehiclePosition> position) {
      this.name = name;
      this.position = position;
    }

    @Required
    public Slot<VehicleAirCleaner.AirCleanerMode> getName() {return name;}

    @Required
    public Slot<VehiclePosition> getPosition() {return position;}

    @Required
    public mode setName(Slot<VehicleAirCleaner.AirCleanerMode> name) {this.name = name;return this;}

    @Required
    public mode setPosition(Slot<VehiclePosition> position) {this.position = position;return this;}

    public static mode read(JsonNode data) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      VehicleAirCleaner.mode mode = new VehicleAirCleaner.mode();
      // JsonNode.get returns null for a missing key, and that null is passed on to readSlot
      // without a check.
      mode.name = IntentUtils.readSlot(data.get("name"), VehicleAirCleaner.AirCleanerMode.class);
      mode.position = IntentUtils.readSlot(data.get("position"), VehiclePosition.class);
      return mode;
    }

    public static ObjectNode write(VehicleAirCleaner.mode mode) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode $ = IntentUtils.objectMapper.createObjectNode();
      // Uses the same keys that read looks up, so a written mode can be read back into the same
      // two fields.
      $.put("name", IntentUtils.writeSlot(mode.name));
      $.put("position", IntentUtils.writeSlot(mode.position));
      return $;
    }
  }

  /**
  * 空气净化模式
  */
  public enum AirCleanerMode{
    /**
     * Jackson falls back to this constant for unrecognized input, and because it is declared
     * first, find also returns it when no name matches.
     */
    @JsonEnumDefaultValue
    UNKNOWN(-1, "UNKNOWN"),

    /**
    * 自动
    */
    AUTO(0, "AUTO"),

    /**
    * 操作
    */
    OPERATION(1, "OPERATION"),

    /**
    * 静音
    */
    MUTE(2, "MUTE");

    /**
     * The id is kept for callers of getId; read and write use only name.
     */
    private int id;
    private String name;

    private AirCleanerMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public int getId() {return id;}
    public String getName() {return name;}
    /**
     * Scans values() in declaration order with a case-sensitive equals: find("MUTE") gives MUTE,
     * while find("mute") or find(null) matches nothing and gives UNKNOWN.
     */
    public static AirCleanerMode find(String name) {
      for (VehicleAirCleaner.AirCleanerMode e: values()) {
        if (e.name.equals(name)) {
          return e;
        }
      }
      // The enum has four constants, so this returns values()[0], which is UNKNOWN.
      return values().length > 0 ? values()[0] : null;
    }
    public static AirCleanerMode read(String value) {
      return find(value);
    }
    /**
     * Dereferences value, so a null argument throws NullPointerException.
     */
    public static String write(VehicleAirCleaner.AirCleanerMode value) {
      return value.getName();
    }
  }
}
