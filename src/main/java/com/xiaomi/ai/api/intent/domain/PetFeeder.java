/*
 * Converts a pet feeder intent between a Jackson JSON tree and a typed object, using the same
 * pattern as the other domain intents. Static read resolves the entity type under the name
 * "PetFeeder", then copies in each optional slot whose key is present. Static write starts from
 * the entity type's node and adds only the present slots. The nested petFoodOut type carries one
 * required numeric slot that is read and written without a presence check, while __switch carries
 * nothing.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class PetFeeder<T extends EntityType> extends IntentionEntity<T, general> {
@Required
private T entity_type;
@Override
public T entityType() { return this.entity_type; }

public PetFeeder() {}

public PetFeeder(T entity_type) {
  this.entity_type = entity_type;
}

public static class petFoodOut implements EntityType {

  /**
   * Unlike the outer slots, this is a bare Slot rather than an Optional, so it may hold null until
   * set.
   */
  @Required
  private Slot<Miai.Number> value;

  public petFoodOut() {}

  public petFoodOut(Slot<Miai.Number> value) {
    this.value = value;
  }
  public static com.xiaomi.ai.api.intent.domain.PetFeeder.petFoodOut read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    com.xiaomi.ai.api.intent.domain.PetFeeder.petFoodOut obj = new com.xiaomi.ai.api.intent.domain.PetFeeder.petFoodOut();
    // There is no has() check here: if "value" is absent, Jackson's get returns null and that null
    // is passed to readSlot, so the outcome rests on how readSlot handles it.
    obj.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
    return obj;
  }

  public static ObjectNode write(com.xiaomi.ai.api.intent.domain.PetFeeder.petFoodOut obj)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    // Written unconditionally, so an instance built with the no-arg constructor passes a null slot
    // to writeSlot.
    node.put("value", IntentUtils.writeSlot(obj.value));
    return node;
  }

  @Required
  public Slot<Miai.Number> getValue() {
    return this.value;
  }

  @Required
  public com.xiaomi.ai.api.intent.domain.PetFeeder.petFoodOut setValue(Slot<Miai.Number> value) {
    this.value = value;
    return this;
  }

}

public static class __switch implements EntityType {

  /**
   * Has no fields: read ignores the node's contents and write always returns an empty object.
   */
  public static com.xiaomi.ai.api.intent.domain.PetFeeder.__switch read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    return new com.xiaomi.ai.api.intent.domain.PetFeeder.__switch();
  }

  public static ObjectNode write(com.xiaomi.ai.api.intent.domain.PetFeeder.__switch obj)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    return node;
  }


}

/**
 * Every slot starts empty. Read sets one only when the node has the matching key, and write emits
 * only the present ones, so an absent key survives a round trip as absent.
 */
private Optional<Slot<String>> device = Optional.empty();

private Optional<Slot<String>> room = Optional.empty();

private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

private Optional<Slot<String>> sub_category = Optional.empty();

private Optional<Slot<String>> service_entity = Optional.empty();

private Optional<Slot<String>> description = Optional.empty();

private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

public static PetFeeder read(JsonNode node, Optional<String> fieldName)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
    JsonProcessingException {
  // The entity type must be resolved before any slots are read because the constructor takes it;
  // fieldName is forwarded unchanged.
  PetFeeder obj =
      new PetFeeder(IntentUtils.readEntityType(node, "PetFeeder", fieldName));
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

public static JsonNode write(PetFeeder obj)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
  // Slots are put into the node returned for the entity type, which must be an ObjectNode for the
  // cast to hold. A slot key that matches one already in that node replaces it.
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

public PetFeeder setDescription(Slot<String> description) {
  this.description = Optional.ofNullable(description);
  return this;
}

public PetFeeder setDevice(Slot<String> device) {
  // Optional.ofNullable maps null to empty, so passing null clears the slot and write then skips
  // "device"; the other slot setters behave the same way.
  this.device = Optional.ofNullable(device);
  return this;
}

@Required
public PetFeeder setEntityType(T entity_type) {
  this.entity_type = entity_type;
  return this;
}

public PetFeeder setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
  this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
  return this;
}

public PetFeeder setRoom(Slot<String> room) {
  this.room = Optional.ofNullable(room);
  return this;
}

public PetFeeder setServiceEntity(Slot<String> service_entity) {
  this.service_entity = Optional.ofNullable(service_entity);
  return this;
}

public PetFeeder setSubCategory(Slot<String> sub_category) {
  this.sub_category = Optional.ofNullable(sub_category);
  return this;
}

public PetFeeder setTiming(Slot<Miai.Datetime> timing) {
  this.timing = Optional.ofNullable(timing);
  return this;
}
}
