/*
 * Wraps a vehicle-model entity type value plus two optional slots: a VehicleModelPosition and a
 * free String style. read takes the entity type from readEntityType with the label "VehicleModel"
 * and fills each optional slot only when its key is in data. write adds each slot's key to
 * writeEntityType's node only when that slot is present. Nested types sticker, original and style
 * are entity types. Only sticker carries data, an optional String content slot, while original and
 * style read and write an empty object. VehicleModelPosition maps door, trunk and paint positions
 * to string names and falls back to CarPainting for unknown names.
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

public class VehicleModel<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;

  /**
   * Both optional fields start empty; their setters wrap with ofNullable, so a null argument
   * clears the field instead of storing null.
   */
  private Optional<Slot<VehicleModelPosition>> vehicle_model_position = Optional.empty();

  private Optional<Slot<String>> style = Optional.empty();

  public VehicleModel() {
  }

  public VehicleModel(T t) {
    this.entity_type = t;
  }

  @Override
  public T entityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {return entity_type;}

  public Optional<Slot<String>> getStyle() {return style;}

  public Optional<Slot<VehicleModelPosition>> getVehicleModelPosition() {return vehicle_model_position;}

  @Required
  public VehicleModel setEntityType(T t) {this.entity_type = t;return this;}

  public static VehicleModel read(JsonNode data, Optional<String> __postfix__) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    VehicleModel<EntityType> vehicleModel = new VehicleModel<>();
    vehicleModel.entity_type = IntentUtils.readEntityType(data, "VehicleModel", __postfix__);
    // Each optional key is checked separately, so either may be present without the other; an
    // explicit JSON null still counts as present for has.
    if (data.has("vehicle_model_position")) {
      vehicleModel.setVehicleModelPosition(IntentUtils.readSlot(data.get("vehicle_model_position"), VehicleModelPosition.class));
    }
    if (data.has("style")) {
      vehicleModel.setStyle(IntentUtils.readSlot(data.get("style"), String.class));
    }
    return vehicleModel;
  }

  public static JsonNode write(VehicleModel vehicleModel) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode __target__ = (ObjectNode)
    IntentUtils.writeEntityType(vehicleModel.entity_type);
    if (vehicleModel.vehicle_model_position.isPresent()) {
      // The raw Slot cast is needed because the field's generic type is not kept on the raw
      // vehicleModel parameter.
      __target__.put("vehicle_model_position", IntentUtils.writeSlot((Slot) vehicleModel.vehicle_model_position.get()));
    }
    if (vehicleModel.style.isPresent()) {
      // The String slot held in this field is separate from the nested style type, which holds no
      // data.
      __target__.put("style", IntentUtils.writeSlot((Slot) vehicleModel.style.get()));
    }
    return __target__;
  }
  public VehicleModel setVehicleModelPosition(Slot<VehicleModelPosition> vehicle_model_position) {
    this.vehicle_model_position = Optional.ofNullable(vehicle_model_position);
    return this;
  }
  public VehicleModel setStyle(Slot<String> style) {
    this.style = Optional.ofNullable(style);
    return this;
  }


  /**
  * 灵感车型封面各个位置
  */
  public enum VehicleModelPosition{
    /**
     * First declared, so it is both Jackson's default for unrecognized input and find's fallback.
     */
    @JsonEnumDefaultValue
    CarPainting(0, "CarPainting"),

    FrontTrunk(1, "FrontTrunk"),

    RearTrunk(2, "RearTrunk"),

    LeftRow1Door(3, "LeftRow1Door"),

    RightRow1Door(4, "RightRow1Door"),

    LeftRow2Door(5, "LeftRow2Door"),

    RightRow2Door(6, "RightRow2Door"),

    LeftRow3Door(7, "LeftRow3Door"),

    RightRow3Door(8, "RightRow3Door");

    private int id;
    private String name;

    private VehicleModelPosition(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public int getId() {return id;}
    public String getName() {return name;}
    /**
     * Matching is exact and case-sensitive: find("FrontTrunk") gives FrontTrunk, while
     * find("fronttrunk") or find("Roof") gives CarPainting.
     */
    public static VehicleModelPosition find(String name) {
      for (VehicleModel.VehicleModelPosition e: values()) {
        if (e.name.equals(name)) {
          return e;
        }
      }
      // With nine constants this always yields CarPainting, never null.
      return values().length > 0 ? values()[0] : null;
    }
    public static VehicleModelPosition read(String value) {
      return find(value);
    }
    public static String write(VehicleModel.VehicleModelPosition value) {
      return value.getName();
    }
  }

  /**
  * 智能座舱，贴纸
  */
  public static class sticker implements EntityType {
    /**
     * Starts empty; setContent keeps it non-null even when given null.
     */
    private Optional<Slot<String>> content = Optional.empty();

    public Optional<Slot<String>> getContent() {return content;}

    public static sticker read(JsonNode data) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      VehicleModel.sticker sticker = new VehicleModel.sticker();
      if (data.has("content")) {
        // Only keys present in data reach readSlot, so a sticker without content stays empty.
        sticker.setContent(IntentUtils.readSlot(data.get("content"), String.class));
      }
      return sticker;
    }

    public static ObjectNode write(VehicleModel.sticker sticker) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode $ = IntentUtils.objectMapper.createObjectNode();
      if (sticker.content.isPresent()) {
        // An empty content yields "{}", which read turns back into an empty sticker.
        $.put("content", IntentUtils.writeSlot(sticker.content.get()));
      }
      return $;
    }
    public sticker setContent(Slot<String> content) {
      this.content = Optional.ofNullable(content);
      return this;
    }


  }

  /**
  * 智能座舱-原车主题
  */
  public static class original implements EntityType {
    /**
     * Ignores data and returns a new instance; this type carries no fields.
     */
    public static VehicleModel.original read(JsonNode data) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      VehicleModel.original original = new VehicleModel.original();
      return original;
    }

    public static ObjectNode write(VehicleModel.original original) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode $ = IntentUtils.objectMapper.createObjectNode();
      return $;
    }
  }

  /**
  * 灵感车型样式
  */
  public static class style implements EntityType {

    /**
     * Like original, it reads nothing and writes an empty object, so instances of these two types
     * carry no data.
     */
    public static VehicleModel.style read(JsonNode data) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      VehicleModel.style style = new VehicleModel.style();
      return style;
    }

    public static ObjectNode write(VehicleModel.style style) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode $ = IntentUtils.objectMapper.createObjectNode();
      return $;
    }
  }
}
