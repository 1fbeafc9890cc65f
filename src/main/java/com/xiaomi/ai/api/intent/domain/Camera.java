/*
 * Models the Camera intent: a required entity type from three variants (__switch, mode,
 * motionDetection) plus seven optional slots, such as device, room, an all-devices flag and a
 * Miai.Datetime timing. read first resolves the entity type through IntentUtils.readEntityType and
 * then copies each slot whose key appears in the JSON node. write starts from the
 * IntentUtils.writeEntityType output and adds only the slots that are present, so an absent key
 * stays absent in both directions. The mode variant carries a CameraMode slot whose JSON strings
 * map to enum constants; unknown strings fall back to the first constant.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Camera<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Every slot field starts as Optional.empty() rather than null, so write can test isPresent
   * directly. Each setter replaces its field with Optional.ofNullable of the argument.
   */
  private Optional<Slot<String>> device = Optional.empty();
  private Optional<Slot<String>> room = Optional.empty();
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
  private Optional<Slot<String>> sub_category = Optional.empty();
  private Optional<Slot<String>> service_entity = Optional.empty();
  private Optional<Slot<String>> description = Optional.empty();
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
  /**
   * Required: write hands it to writeEntityType with no check, so an instance built with the
   * no-argument constructor needs setEntityType before it is written.
   */
  @Required
  private T entity_type;

  public Camera() {
  }

  public Camera(T type) {
    entity_type = type;
  }

  public static Camera read(JsonNode node, Optional<String> forwardLaunchName)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    // The entity type is resolved first, and the optional slots are then set on the object it
    // produced. The JSON keys follow the field names (is_all_to_operate, sub_category,
    // service_entity), not the setter names.
    Camera object = new Camera(IntentUtils.readEntityType(node, "Camera", forwardLaunchName));
    // Each slot is read only when its key exists. For example, a node with only a room key fills
    // room and leaves the other six slots empty.
    if (node.has("device")) {
      object.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
    }
    if (node.has("room")) {
      object.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
    }
    if (node.has("is_all_to_operate")) {
      object.setIsAllToOperate(IntentUtils
          .readSlot(node.get("is_all_to_operate"), Boolean.class));
    }
    if (node.has("sub_category")) {
      object.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
    }
    if (node.has("service_entity")) {
      object.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
    }
    if (node.has("description")) {
      object.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
    }
    // timing is the one slot parsed as Miai.Datetime instead of String or Boolean; readSlot is
    // given the target class for each key.
    if (node.has("timing")) {
      object.setTiming(
          IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
    }
    return object;
  }

  public static JsonNode write(Camera object)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The slot keys below can only be added to an ObjectNode, so the cast fails if writeEntityType
    // returns another node type.
    ObjectNode node =
        (ObjectNode) IntentUtils.writeEntityType(object.entity_type);
    // Slots are written under the same keys read looks for, and only present ones are emitted. The
    // raw Slot cast drops the generic parameter before writeSlot is called.
    if (object.device.isPresent()) {
      node.put("device", IntentUtils.writeSlot((Slot) object.device.get()));
    }
    if (object.room.isPresent()) {
      node.put("room", IntentUtils.writeSlot((Slot) object.room.get()));
    }
    if (object.is_all_to_operate.isPresent()) {
      node.put("is_all_to_operate",
          IntentUtils.writeSlot((Slot) object.is_all_to_operate.get()));
    }
    if (object.sub_category.isPresent()) {
      node.put("sub_category", IntentUtils.writeSlot((Slot) object.sub_category.get()));
    }
    if (object.service_entity.isPresent()) {
      node.put("service_entity", IntentUtils.writeSlot((Slot) object.service_entity.get()));
    }
    if (object.description.isPresent()) {
      node.put("description", IntentUtils.writeSlot((Slot) object.description.get()));
    }
    if (object.timing.isPresent()) {
      node.put("timing", IntentUtils.writeSlot((Slot) object.timing.get()));
    }
    return node;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  public Optional<Slot<String>> getDescription() {
    return this.description;
  }

  public Optional<Slot<String>> getDevice() {
    return this.device;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<Boolean>> getIsAllToOperate() {
    return this.is_all_to_operate;
  }

  public Optional<Slot<String>> getRoom() {
    return this.room;
  }

  public Optional<Slot<String>> getServiceEntity() {
    return this.service_entity;
  }

  public Optional<Slot<String>> getSubCategory() {
    return this.sub_category;
  }

  public Optional<Slot<Miai.Datetime>> getTiming() {
    return this.timing;
  }

  /**
   * Setters return this so they can be chained after a constructor.
   */
  public Camera setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public Camera setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  @Required
  public Camera setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public Camera setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
    this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
    return this;
  }

  public Camera setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public Camera setServiceEntity(Slot<String> service_entity) {
    this.service_entity = Optional.ofNullable(service_entity);
    return this;
  }

  public Camera setSubCategory(Slot<String> sub_category) {
    this.sub_category = Optional.ofNullable(sub_category);
    return this;
  }

  public Camera setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  /**
   * __switch variant: no fields; read ignores the node and write returns a new empty object.
   */
  public static class __switch implements EntityType {

    public __switch() {
    }

    public static __switch read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      __switch object = new __switch();
      return object;
    }

    public static ObjectNode write(__switch object)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * The only Camera variant with data: an optional name slot typed by Camera.CameraMode.
   */
  public static class mode implements EntityType {

    private Optional<Slot<Camera.CameraMode>> name = Optional.empty();

    public mode() {
    }

    public static mode read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      mode object = new mode();
      // name is read only when present, and readSlot gets the enum class to convert the value into
      // a CameraMode.
      if (node.has("name")) {
        object.setName(
            IntentUtils
                .readSlot(node.get("name"), Camera.CameraMode.class));
      }
      return object;
    }

    public static ObjectNode write(mode object)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (object.name.isPresent()) {
        node.put("name", IntentUtils.writeSlot(object.name.get()));
      }
      return node;
    }

    public Optional<Slot<Camera.CameraMode>> getName() {
      return this.name;
    }

    public mode setName(Slot<Camera.CameraMode> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  /**
   * motionDetection variant, empty like __switch.
   */
  public static class motionDetection implements EntityType {

    public motionDetection() {
    }

    public static motionDetection read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      motionDetection object = new motionDetection();
      return object;
    }

    public static ObjectNode write(motionDetection object)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Each constant pairs a numeric id with the string used in JSON. read and write go through that
   * string rather than the Java constant name, although the two match here.
   */
  public enum CameraMode {
    /**
     * Marked as the Jackson default for unknown values, which agrees with find falling back to the
     * first constant.
     */
    @JsonEnumDefaultValue
    NightShot(1, "NightShot"),
    Sleep(2, "Sleep");

    private int id;
    private String name;

    CameraMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    /**
     * Linear search on the JSON string. With no match, including a null name (equals(null) is
     * false), it returns values()[0], so find("Daylight") yields NightShot. The length check never
     * fails, because the enum has two constants.
     */
    public static CameraMode find(String name) {
      for (CameraMode e : CameraMode.values()) {
        if (e.name.equals(name)) {
          return e;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static CameraMode read(String name) {
      return find(name);
    }

    /**
     * Returns the JSON string for a constant; a null argument throws NullPointerException.
     */
    public static String write(CameraMode e) {
      return e.getName();
    }
  }
}
