/*
 * Represents an integrated-stove intention entity with a required entity type and seven optional
 * slots, and converts it to and from Jackson JSON trees. Read resolves the entity type first, then
 * sets the slots whose keys are present. Write starts from the node for the entity type and adds
 * only the slots that hold values. The file also defines a fan-level enum and a fanLevel entity
 * type, whose number and name slots are read and written the same way, with name parsed as that
 * enum.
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

public class IntegratedStove<T extends EntityType>
    extends IntentionEntity<T, general> {
  /**
   * Left null by the no-argument constructor until setEntityType runs. Write hands it directly to
   * writeEntityType.
   */
  @Required
  private T entity_type;
  private Optional<Slot<String>> device = Optional.empty();
  private Optional<Slot<String>> room = Optional.empty();
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
  private Optional<Slot<String>> sub_category = Optional.empty();
  private Optional<Slot<String>> service_entity = Optional.empty();
  private Optional<Slot<String>> description = Optional.empty();
  /**
   * Read as a Miai.Datetime slot, unlike the other six, which are String or Boolean.
   */
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  public IntegratedStove() {
  }

  public IntegratedStove(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * Returns the stored field, so it agrees with getEntityType.
   */
  @Override
  public T entityType() {
    return this.entity_type;
  }

  public Optional<Slot<String>> getDescription() {
    return description;
  }

  public Optional<Slot<String>> getDevice() {
    return device;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<Boolean>> getIsAllToOperate() {
    return is_all_to_operate;
  }

  public Optional<Slot<String>> getRoom() {
    return room;
  }

  public Optional<Slot<String>> getServiceEntity() {
    return service_entity;
  }

  public Optional<Slot<String>> getSubCategory() {
    return sub_category;
  }

  public Optional<Slot<Miai.Datetime>> getTiming() {
    return timing;
  }

  /**
   * Setters wrap the slot with Optional.ofNullable and return this for chaining.
   */
  public IntegratedStove setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public IntegratedStove setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  @Required
  public IntegratedStove setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public IntegratedStove setIsAllToOperate(Slot<Boolean> isAllToOperate) {
    this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
    return this;
  }

  public IntegratedStove setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public IntegratedStove setServiceEntity(Slot<String> serviceEntity) {
    this.service_entity = Optional.ofNullable(serviceEntity);
    return this;
  }

  public IntegratedStove setSubCategory(Slot<String> subCategory) {
    this.sub_category = Optional.ofNullable(subCategory);
    return this;
  }

  public IntegratedStove setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  /**
   * The type comes from the whole node with the label "IntegratedStove" and the optional name, and
   * it is needed by the constructor before any slot is set. For example, a node with only
   * "sub_category" and "room" yields those two slots set and five empty. Keys outside these seven
   * are ignored.
   */
  public static IntegratedStove read(JsonNode node, Optional<String> name)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException, JsonProcessingException {
    IntegratedStove entity = new IntegratedStove(
        IntentUtils.readEntityType(node, "IntegratedStove", name)
    );
    if (node.has("device")) {
      entity.setDevice(
              IntentUtils.readSlot(node.get("device"),
          String.class));
    }
    if (node.has("room")) {
      entity.setRoom(IntentUtils.readSlot(node.get("room"),
          String.class));
    }
    if (node.has("is_all_to_operate")) {
      entity.setIsAllToOperate(
              IntentUtils.readSlot(node.get("is_all_to_operate"),
          Boolean.class));
    }
    if (node.has("sub_category")) {
      entity.setSubCategory(
              IntentUtils.readSlot(node.get("sub_category"),
          String.class));
    }
    if (node.has("service_entity")) {
      entity.setServiceEntity(
              IntentUtils.readSlot(node.get("service_entity"),
          String.class));
    }
    if (node.has("description")) {
      entity.setDescription(
              IntentUtils.readSlot(node.get("description"),
          String.class));
    }
    if (node.has("timing")) {
      entity.setTiming(
              IntentUtils.readSlot(node.get("timing"),
          Miai.Datetime.class));
    }

    return entity;
  }

  public static JsonNode write(IntegratedStove entity)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
    // Casting to ObjectNode requires writeEntityType to return an object node, or a
    // ClassCastException is thrown. Slots are added to that node.
    ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(
        entity.entity_type
    );
    // Absent slots write no key, matching read's has-checks. ObjectNode.put overwrites an existing
    // key of the same name.
    if (entity.device.isPresent()) {
      objectNode.put("device", IntentUtils.writeSlot(
              (Slot) (entity.device.get()))
      );
    }
    if (entity.room.isPresent()) {
      objectNode.put("room", IntentUtils.writeSlot(
              (Slot) (entity.room.get()))
      );
    }
    if (entity.is_all_to_operate.isPresent()) {
      objectNode.put("is_all_to_operate", IntentUtils.writeSlot(
              (Slot) (entity.is_all_to_operate.get()))
      );
    }
    if (entity.sub_category.isPresent()) {
      objectNode.put("sub_category", IntentUtils.writeSlot(
              (Slot) (entity.sub_category.get()))
      );
    }
    if (entity.service_entity.isPresent()) {
      objectNode.put("service_entity", IntentUtils.writeSlot(
              (Slot) (entity.service_entity.get()))
      );
    }
    if (entity.description.isPresent()) {
      objectNode.put("description", IntentUtils.writeSlot(
              (Slot) (entity.description.get()))
      );
    }
    if (entity.timing.isPresent()) {
      objectNode.put("timing", IntentUtils.writeSlot(
              (Slot) (entity.timing.get()))
      );
    }

    return objectNode;
  }

  /**
   * Two fan levels, each with a numeric id and the string name used in JSON. Write emits the name,
   * and read looks it up with find.
   */
  public static enum IntegratedStoveFanLevel {
    @JsonEnumDefaultValue Low(0, "Low"),
    High(1, "High");

    private int id;
    private String name;

    private IntegratedStoveFanLevel(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Matches by exact, case-sensitive equality on the stored name, and otherwise returns the
     * first declared constant instead of failing. For example, find("High") gives High, while
     * find("high") and find(null) both give Low because equals never matches them.
     */
    public static IntegratedStoveFanLevel find(String name) {
      for (IntegratedStoveFanLevel type : IntegratedStoveFanLevel.values()) {
        if (type.getName().equals(name)) {
          return type;
        }
      }
      if (IntegratedStoveFanLevel.values().length > 0) {
        return IntegratedStoveFanLevel.values()[0];
      }
      return null;
    }

    /**
     * Delegates to find, so unknown or differently cased text reads as Low rather than raising an
     * error.
     */
    public static IntegratedStoveFanLevel read(String name) {
      return find(name);
    }

    /**
     * Calls getName on the argument, so a null type throws NullPointerException.
     */
    public static String write(IntegratedStoveFanLevel type) {
      return type.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }

  /**
   * Entity type carrying two optional slots, a Miai.Number and a fan-level name. Unlike the marker
   * types, its read and write actually use the node.
   */
  public static class fanLevel implements EntityType {
    private Optional<Slot<Miai.Number>> number = Optional.empty();
    private Optional<Slot<IntegratedStoveFanLevel>> name = Optional.empty();

    public Optional<Slot<IntegratedStoveFanLevel>> getName() {
      return name;
    }

    public Optional<Slot<Miai.Number>> getNumber() {
      return number;
    }

    public fanLevel setName(Slot<IntegratedStoveFanLevel> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

    public fanLevel setNumber(Slot<Miai.Number> number) {
      this.number = Optional.ofNullable(number);
      return this;
    }

    public static fanLevel read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      fanLevel fanLevel = new fanLevel();

      // Each key is read only if present. An empty node gives a fanLevel with both slots empty,
      // and write then returns an empty object.
      if (node.has("number")) {
        fanLevel.setNumber(
                IntentUtils.readSlot(node.get("number"),
            Miai.Number.class));
      }
      // The name slot is parsed with IntegratedStoveFanLevel.class, so its text maps to one of the
      // two enum constants.
      if (node.has("name")) {
        fanLevel.setName(
                IntentUtils.readSlot(node.get("name"),
            IntegratedStoveFanLevel.class));
      }

      return fanLevel;
    }

    public static ObjectNode write(fanLevel fanLevel)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

      // Only present slots are written, under the same "number" and "name" keys that read checks.
      if (fanLevel.number.isPresent()) {
        objectNode.put("number", IntentUtils.writeSlot(
                (fanLevel.number.get()))
        );
      }
      if (fanLevel.name.isPresent()) {
        objectNode.put("name", IntentUtils.writeSlot(
                (fanLevel.name.get()))
        );
      }

      return objectNode;
    }
  }
}
