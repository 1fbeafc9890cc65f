/*
 * Maps a range-hood intent to and from Jackson JSON trees. The intent is an entity type plus seven
 * optional slots (device, room, is_all_to_operate, sub_category, service_entity, description and
 * timing). read builds the instance from the entity type, then copies each slot whose key is
 * present. write starts from the entity type's object node and adds each present slot under the
 * same snake_case key it was read from. Of the nested entity types, fanLevel carries a number slot
 * and a name slot, while childLock and __switch carry nothing. HoodFanLevel maps fan-level
 * constants to wire names.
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

public class Hood<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Every slot field starts as Optional.empty, so a key missing from the JSON reads as absent
   * rather than null.
   */
  private Optional<Slot<String>> device = Optional.empty();

  private Optional<Slot<String>> room = Optional.empty();

  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  private Optional<Slot<String>> sub_category = Optional.empty();

  private Optional<Slot<String>> service_entity = Optional.empty();

  private Optional<Slot<String>> description = Optional.empty();

  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  /**
   * Required entity type. It is set by read through the constructor and is the base node for
   * write.
   */
  @Required
  private T entity_type;

  public Hood() {
  }

  public Hood(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Each slot key is handled independently in a fixed order. readSlot gets the class to read the
   * slot value with, e.g. Boolean for is_all_to_operate and Miai.Datetime for timing.
   */
  public static Hood read(JsonNode json, Optional<String> domain)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    Hood intent = new Hood(
      IntentUtils.<EntityType>readEntityType(json, "Hood", domain)
    );
    // Keys not present skip the setter and keep the slot empty. A key holding JSON null is still
    // passed on to readSlot.
    if (json.has("device")) {
      intent.setDevice(IntentUtils.<String>readSlot(json.get("device"), String.class));
    }
    if (json.has("room")) {
      intent.setRoom(IntentUtils.<String>readSlot(json.get("room"), String.class));
    }
    if (json.has("is_all_to_operate")) {
      intent.setIsAllToOperate(IntentUtils.<Boolean>readSlot(json.get("is_all_to_operate"), Boolean.class));
    }
    if (json.has("sub_category")) {
      intent.setSubCategory(IntentUtils.<String>readSlot(json.get("sub_category"), String.class));
    }
    if (json.has("service_entity")) {
      intent.setServiceEntity(IntentUtils.<String>readSlot(json.get("service_entity"), String.class));
    }
    if (json.has("description")) {
      intent.setDescription(IntentUtils.<String>readSlot(json.get("description"), String.class));
    }
    if (json.has("timing")) {
      intent.setTiming(IntentUtils.<Miai.Datetime>readSlot(json.get("timing"), Miai.Datetime.class));
    }
    return intent;
  }

  public static JsonNode write(Hood intent)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // Slot keys are added onto the entity type's node. ObjectNode.put replaces an existing key, so
    // a slot would overwrite any same-named key that node already holds.
    ObjectNode json = (ObjectNode)IntentUtils.writeEntityType(intent.getEntityType());
    // Only present slots are emitted, so the output has exactly the slot keys the intent holds, in
    // the same order read checks them.
    if (intent.getDevice().isPresent()) {
      json.put("device", IntentUtils.<String>writeSlot(intent.getDevice().get()));
    }
    if (intent.getRoom().isPresent()) {
      json.put("room", IntentUtils.<String>writeSlot(intent.getRoom().get()));
    }
    if (intent.getIsAllToOperate().isPresent()) {
      json.put("is_all_to_operate", IntentUtils.<Boolean>writeSlot(intent.getIsAllToOperate().get()));
    }
    if (intent.getSubCategory().isPresent()) {
      json.put("sub_category", IntentUtils.<String>writeSlot(intent.getSubCategory().get()));
    }
    if (intent.getServiceEntity().isPresent()) {
      json.put("service_entity", IntentUtils.<String>writeSlot(intent.getServiceEntity().get()));
    }
    if (intent.getDescription().isPresent()) {
      json.put("description", IntentUtils.<String>writeSlot(intent.getDescription().get()));
    }
    if (intent.getTiming().isPresent()) {
      json.put("timing", IntentUtils.<Miai.Datetime>writeSlot(intent.getTiming().get()));
    }
    return json;
  }

  /**
   * Same field as getEntityType.
   */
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
   * As with every setter here, null clears the slot to Optional.empty, and this is returned for
   * chaining.
   */
  public Hood setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public Hood setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  @Required
  public Hood setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public Hood setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
    this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
    return this;
  }

  public Hood setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public Hood setServiceEntity(Slot<String> service_entity) {
    this.service_entity = Optional.ofNullable(service_entity);
    return this;
  }

  public Hood setSubCategory(Slot<String> sub_category) {
    this.sub_category = Optional.ofNullable(sub_category);
    return this;
  }

  public Hood setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  /**
   * Fan-level entity type with two independent optional slots. Either, both or neither may be set,
   * and each is written only when present.
   */
  public static class fanLevel implements EntityType {
    private Optional<Slot<Miai.Number>> number = Optional.empty();

    private Optional<Slot<HoodFanLevel>> name = Optional.empty();

    public Optional<Slot<HoodFanLevel>> getName() {
      return this.name;
    }

    public Optional<Slot<Miai.Number>> getNumber() {
      return this.number;
    }

    public fanLevel setName(Slot<HoodFanLevel> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

    public fanLevel setNumber(Slot<Miai.Number> number) {
      this.number = Optional.ofNullable(number);
      return this;
    }

    /**
     * number is read as Miai.Number and name through HoodFanLevel. Neither key depends on the
     * other.
     */
    public static fanLevel read(JsonNode json)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      fanLevel entity = new fanLevel();
      if (json.has("number")) {
        entity.setNumber(IntentUtils.<Miai.Number>readSlot(json.get("number"), (Class<Miai.Number>)Miai.Number.class));
      }
      if (json.has("name")) {
        entity.setName(IntentUtils.<HoodFanLevel>readSlot(json.get("name"), (Class<HoodFanLevel>)HoodFanLevel.class));
      }
      return entity;
    }

    public static ObjectNode write(fanLevel entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      // Keys are written in the order read checks them: "number" first, then "name".
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      if (entity.number.isPresent()) {
        json.put("number", IntentUtils.writeSlot(entity.number.get()));
      }
      if (entity.name.isPresent()) {
        json.put("name", IntentUtils.writeSlot(entity.name.get()));
      }
      return json;
    }

  }

  /**
   * Marker entity type with no slots; read ignores json and write yields {}.
   */
  public static class childLock implements EntityType {
    public static childLock read(JsonNode json)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      childLock entity = new childLock();
      return entity;
    }

    public static ObjectNode write(childLock entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }

  }

  /**
   * Ids run 0 to 6, with Auto at 0 and marked as the Jackson default constant.
   */
  public static enum HoodFanLevel {
    @JsonEnumDefaultValue
    Auto(0, "Auto（value=0）"),

    Low(1, "Low"),

    Medium(2, "Medium"),

    High(3, "High"),

    Quiet(4, "Quiet"),

    Turbo(5, "Turbo"),

    Stirfry(6, "Stirfry");

    private int id;
    private String name;
    private HoodFanLevel(final int id, final String name) {
      this.id = id;
      this.name = name;
    }
    /**
     * Matching is exact and case-sensitive. For example, "High" gives High, while "high" or null
     * falls back to the first constant, Auto.
     */
    public static HoodFanLevel find(String name) {
      for (HoodFanLevel i : values()) {
        if (i.name.equals(name)) {
          return i;
        }
      }
      // unknown names fall back to the first constant
      return values().length > 0 ? values()[0] : null;
    }
    public static HoodFanLevel read(String name) {
      return find(name);
    }
    /**
     * Emits the stored wire name, not the constant name. A null argument throws
     * NullPointerException.
     */
    public static String write(HoodFanLevel t) {
      return t.getName();
    }
    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

  }

  /**
   * Marker entity type with no slots, like childLock.
   */
  public static class __switch implements EntityType {
    public static __switch read(JsonNode json)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      __switch entity = new __switch();
      return entity;
    }

    public static ObjectNode write(__switch entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }

  }

}
