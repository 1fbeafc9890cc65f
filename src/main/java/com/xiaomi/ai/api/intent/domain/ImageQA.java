/*
 * Models the "ImageQA" intention entity, which holds only an entity type read and written through
 * IntentUtils, plus the VehicleRecognize entity type and the Direction enum it uses.
 * VehicleRecognize maps three optional slots, direction, color and vehicleModel, to JSON keys of
 * the same names. Its read sets each slot only when the key is present, and its write emits each
 * only when the slot is set. Direction converts between its constants and their names, falling
 * back to Front for unknown text.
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

public class ImageQA<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;

  public ImageQA() {
  }

  public ImageQA(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * Only the entity type is taken from input, looked up under the name "ImageQA"; ImageQA itself
   * defines no slot keys.
   */
  public static ImageQA read(JsonNode input, Optional<String> slot)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    ImageQA result = new ImageQA<>(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(input, "ImageQA", slot));
    return result;
  }

  @Override
  public T entityType() {
    return entity_type;
  }

  /**
   * Returns the entity type's node, cast to ObjectNode, with nothing added.
   */
  public static JsonNode write(ImageQA input)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode output = (ObjectNode) IntentUtils.writeEntityType(input.entity_type);
    return output;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public ImageQA setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  /**
   * Holds vehicle attributes as optional slots; direction is typed by the Direction enum below,
   * while color and vehicleModel are free strings with no check against any list.
   */
  public static class VehicleRecognize implements EntityType {
    /**
     * 方向
     */
    private Optional<Slot<Direction>> direction = Optional.empty();

    /**
     * 车辆颜色
     */
    private Optional<Slot<String>> color = Optional.empty();

    /**
     * 车辆型号
     */
    private Optional<Slot<String>> vehicleModel = Optional.empty();

    /**
     * Reads the keys in the order direction, color, vehicleModel; for example, an input holding
     * only "color" yields an instance where only getColor() is present.
     */
    public static VehicleRecognize read(JsonNode input)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      VehicleRecognize result = new VehicleRecognize();
      if (input.has("direction")) {
        result.setDirection(
            com.xiaomi.ai.api.intent.IntentUtils.<Direction>readSlot(input.get("direction"), Direction.class));
      }
      if (input.has("color")) {
        result.setColor(
            com.xiaomi.ai.api.intent.IntentUtils.<String>readSlot(input.get("color"), String.class));
      }
      if (input.has("vehicleModel")) {
        result.setVehicleModel(
            com.xiaomi.ai.api.intent.IntentUtils.<String>readSlot(input.get("vehicleModel"), String.class));
      }
      return result;
    }

    /**
     * Writes the present slots in the same order as read, so an instance with nothing set becomes
     * {}.
     */
    public static ObjectNode write(VehicleRecognize input)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      if (input.direction.isPresent()) {
        result.put("direction", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(input.direction.get()));
      }
      if (input.color.isPresent()) {
        result.put("color", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(input.color.get()));
      }
      if (input.vehicleModel.isPresent()) {
        result.put("vehicleModel", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(input.vehicleModel.get()));
      }
      return result;
    }

    public Optional<Slot<String>> getColor() {
      return color;
    }

    public Optional<Slot<Direction>> getDirection() {
      return direction;
    }

    public Optional<Slot<String>> getVehicleModel() {
      return vehicleModel;
    }

    public VehicleRecognize setColor(Slot<String> color) {
      this.color = Optional.ofNullable(color);
      return this;
    }

    public VehicleRecognize setDirection(Slot<Direction> direction) {
      this.direction = Optional.ofNullable(direction);
      return this;
    }

    public VehicleRecognize setVehicleModel(Slot<String> vehicleModel) {
      this.vehicleModel = Optional.ofNullable(vehicleModel);
      return this;
    }
  }

  /**
   * Each constant's name equals its JSON text exactly, and the ids follow declaration order, from
   * 0 for Front to 8 for Side; find, read and write never use the ids.
   */
  public enum Direction {
    @JsonEnumDefaultValue Front(0, "Front"),
    Left(1, "Left"),
    LeftFront(2, "LeftFront"),
    LeftBehind(3, "LeftBehind"),
    Right(4, "Right"),
    RightFront(5, "RightFront"),
    RightBehind(6, "RightBehind"),
    Behind(7, "Behind"),
    Side(8, "Side");


    private int id;

    private String name;

    Direction(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Exact, case-sensitive name match, otherwise the first constant. For example, find("Left")
     * returns Left, while find("left"), find("Up") and find(null) all return Front. The null
     * return is never reached here, because Direction has nine constants.
     */
    public static Direction find(String name) {
      for (Direction x : values()) {
        if (x.name.equals(name)) {
          return x;
        }
      }
      if (values().length > 0) {
        return values()[0];
      } else {
        return null;
      }
    }

    public static Direction read(String name) {
      return find(name);
    }

    /**
     * Expects a non-null constant; null throws NullPointerException at getName.
     */
    public static String write(Direction direction) {
      return direction.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }
}
