/*
 * Converts a pet drinking fountain intent between a Jackson JSON tree and a typed object. Static
 * read first resolves the entity type through IntentUtils.readEntityType under the name
 * "PetDrinkingFountain", then copies in each optional slot whose key is present in the node.
 * Static write works the other way: it starts from the node IntentUtils.writeEntityType builds for
 * the entity type and adds only the slots that are present. Three nested EntityType classes (mode,
 * filterLife, __switch) each have their own read/write pair, and only mode holds data, a slot over
 * the DrinkingMode enum.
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

public class PetDrinkingFountain<T extends EntityType> extends IntentionEntity<T, general> {
@Required
private T entity_type;
@Override
public T entityType() { return this.entity_type; }

public PetDrinkingFountain() {}

public PetDrinkingFountain(T entity_type) {
  this.entity_type = entity_type;
}

public static class mode implements EntityType {

  /**
   * Starts empty, so a mode read from a node with no "name" key writes back with no "name" key.
   */
  private Optional<Slot<DrinkingMode>> name = Optional.empty();

  public static com.xiaomi.ai.api.intent.domain.PetDrinkingFountain.mode read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    com.xiaomi.ai.api.intent.domain.PetDrinkingFountain.mode obj = new com.xiaomi.ai.api.intent.domain.PetDrinkingFountain.mode();
    if (node.has("name")) {
      // readSlot is only reached when the key exists, so a missing key keeps the Optional empty
      // instead of storing a slot built from a null node.
      obj.setName(IntentUtils.readSlot(node.get("name"), DrinkingMode.class));
    }
    return obj;
  }

  public static ObjectNode write(com.xiaomi.ai.api.intent.domain.PetDrinkingFountain.mode obj)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    // Mirrors read: the key is emitted only when the slot is present, so a read-then-write round
    // trip keeps an absent key absent.
    if (obj.name.isPresent()) {
      node.put("name", IntentUtils.writeSlot(obj.name.get()));
    }
    return node;
  }

  public Optional<Slot<DrinkingMode>> getName() {
    return this.name;
  }

  public com.xiaomi.ai.api.intent.domain.PetDrinkingFountain.mode setName(Slot<DrinkingMode> name) {
    this.name = Optional.ofNullable(name);
    return this;
  }

}

public static class filterLife implements EntityType {

  /**
   * Ignores the node's contents entirely; any node, even one with extra keys, yields a fresh
   * instance, and write always returns an empty object.
   */
  public static com.xiaomi.ai.api.intent.domain.PetDrinkingFountain.filterLife read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    return new com.xiaomi.ai.api.intent.domain.PetDrinkingFountain.filterLife();
  }

  public static ObjectNode write(com.xiaomi.ai.api.intent.domain.PetDrinkingFountain.filterLife obj)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    return node;
  }


}

public static class __switch implements EntityType {

  /**
   * Like filterLife, it carries no fields, so read discards the node and write always produces an
   * empty object.
   */
  public static com.xiaomi.ai.api.intent.domain.PetDrinkingFountain.__switch read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    return new com.xiaomi.ai.api.intent.domain.PetDrinkingFountain.__switch();
  }

  public static ObjectNode write(com.xiaomi.ai.api.intent.domain.PetDrinkingFountain.__switch obj)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    return node;
  }


}

/**
 * Every slot field starts empty. Read fills one only when its key exists, and write emits only the
 * present ones.
 */
private Optional<Slot<String>> device = Optional.empty();

private Optional<Slot<String>> room = Optional.empty();

private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

private Optional<Slot<String>> sub_category = Optional.empty();

private Optional<Slot<String>> service_entity = Optional.empty();

private Optional<Slot<String>> description = Optional.empty();

private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

public static PetDrinkingFountain read(JsonNode node, Optional<String> fieldName)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
    JsonProcessingException {
  // The entity type is resolved first because the constructor needs it; fieldName is passed
  // through unchanged to readEntityType.
  PetDrinkingFountain obj =
      new PetDrinkingFountain(
          IntentUtils.readEntityType(node, "PetDrinkingFountain", fieldName));
  if (node.has("device")) {
    obj.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
  }
  if (node.has("room")) {
    obj.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
  }
  if (node.has("is_all_to_operate")) {
    obj.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
  }
  if (node.has("sub_category")) {
    obj.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
  }
  if (node.has("service_entity")) {
    obj.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
  }
  if (node.has("description")) {
    obj.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
  }
  if (node.has("timing")) {
    obj.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
  }
  return obj;
}

public static JsonNode write(PetDrinkingFountain obj)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
  // Slot keys are added into the node that writeEntityType returns, which must be an ObjectNode
  // for this cast to succeed. ObjectNode.put replaces any key already there with the same name.
  ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
  if (obj.device.isPresent()) {
    node.put("device", IntentUtils.writeSlot((Slot) obj.device.get()));
  }
  if (obj.room.isPresent()) {
    node.put("room", IntentUtils.writeSlot((Slot) obj.room.get()));
  }
  if (obj.is_all_to_operate.isPresent()) {
    node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) obj.is_all_to_operate.get()));
  }
  if (obj.sub_category.isPresent()) {
    node.put("sub_category", IntentUtils.writeSlot((Slot) obj.sub_category.get()));
  }
  if (obj.service_entity.isPresent()) {
    node.put("service_entity", IntentUtils.writeSlot((Slot) obj.service_entity.get()));
  }
  if (obj.description.isPresent()) {
    node.put("description", IntentUtils.writeSlot((Slot) obj.description.get()));
  }
  if (obj.timing.isPresent()) {
    node.put("timing", IntentUtils.writeSlot((Slot) obj.timing.get()));
  }
  return node;
}

public Optional<Slot<String>> getDescription() {
  return this.description;
}

public Optional<Slot<String>> getDevice() {
  return this.device;
}

/**
 * Returns the same field as entityType().
 */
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

public PetDrinkingFountain setDescription(Slot<String> description) {
  // Optional.ofNullable turns a null argument into empty, so passing null clears the slot and
  // write then omits the "description" key; the other setters behave the same way.
  this.description = Optional.ofNullable(description);
  return this;
}

public PetDrinkingFountain setDevice(Slot<String> device) {
  this.device = Optional.ofNullable(device);
  return this;
}

@Required
public PetDrinkingFountain setEntityType(T entity_type) {
  this.entity_type = entity_type;
  return this;
}

public PetDrinkingFountain setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
  this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
  return this;
}

public PetDrinkingFountain setRoom(Slot<String> room) {
  this.room = Optional.ofNullable(room);
  return this;
}

public PetDrinkingFountain setServiceEntity(Slot<String> service_entity) {
  this.service_entity = Optional.ofNullable(service_entity);
  return this;
}

public PetDrinkingFountain setSubCategory(Slot<String> sub_category) {
  this.sub_category = Optional.ofNullable(sub_category);
  return this;
}

public PetDrinkingFountain setTiming(Slot<Miai.Datetime> timing) {
  this.timing = Optional.ofNullable(timing);
  return this;
}

/**
 * Each constant pairs an id with a name string. That name is what find matches against and what
 * write emits.
 */
public static enum DrinkingMode {
  /**
   * When Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on, Jackson
   * deserializes unrecognised values to this constant.
   */
  @JsonEnumDefaultValue
    Smart(1, "Smart"),
  Common(2, "Common"),
  Circle(3, "Circle");

  private int id;
  private String name;

  DrinkingMode(int id, String name) {
    this.id = id;
    this.name = name;
  }

  // Unknown names fall back to the first constant.
  public static DrinkingMode find(String value) {
    // Linear, case-sensitive match on the name field. For example, "Common" returns Common, while
    // "common" or null matches nothing and falls through to Smart.
    for (DrinkingMode e : values()) {
      if (e.name.equals(value)) {
        return e;
      }
    }
    // The enum declares three constants, so values() is never empty here and the null branch is
    // never taken.
    return values().length > 0 ? values()[0] : null;
  }

  public static DrinkingMode read(String value) {
    return find(value);
  }

  /**
   * Because the names are distinct, read(write(x)) returns x for every constant; a null argument
   * throws NullPointerException at getName.
   */
  public static String write(DrinkingMode enumValue) {
    return enumValue.getName();
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
}
