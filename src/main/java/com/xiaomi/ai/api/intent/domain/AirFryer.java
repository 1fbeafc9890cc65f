/*
 * Converts a second kind of intent entity between Jackson JSON trees and Java, with the same
 * required entity type and seven optional slots as AirFresh. read has IntentUtils resolve the
 * entity type under the name "AirFryer", then copies in each slot key that is present. write
 * starts from the entity type's object node and adds only the slots that are set. The three nested
 * entity types hold no data of their own.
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

/**
 * T is the resolved entity type. Every other field is an Optional slot that starts empty until
 * read or a setter fills it.
 */
public class AirFryer<T extends EntityType> extends IntentionEntity<T, general> {
  private Optional<Slot<String>> device = Optional.empty();
  private Optional<Slot<String>> room = Optional.empty();
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
  private Optional<Slot<String>> sub_category = Optional.empty();
  private Optional<Slot<String>> service_entity = Optional.empty();
  private Optional<Slot<String>> description = Optional.empty();
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
  /**
   * Left null by the no-argument constructor, so it must be set through setEntityType before the
   * entity is complete.
   */
  @Required
  private T entity_type;

  public AirFryer() {

  }

  public AirFryer(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * Passes "AirFryer" and the caller's option to IntentUtils to choose the entity type; the slot
   * reads below do not use that result. A key that is absent leaves its slot empty, while a key
   * present with JSON null is still handed to readSlot.
   */
  @SuppressWarnings("rawtypes")
  public static AirFryer read(JsonNode node, Optional<String> option)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    EntityType _entity_type = IntentUtils.readEntityType(node, "AirFryer", option);
    AirFryer airFryer = new AirFryer(_entity_type);
    if (node.has("device")) {
      airFryer.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
    }
    if (node.has("room")) {
      airFryer.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
    }
    if (node.has("is_all_to_operate")) {
      airFryer.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
    }
    if (node.has("sub_category")) {
      airFryer.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
    }
    if (node.has("service_entity")) {
      airFryer.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
    }
    if (node.has("description")) {
      airFryer.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
    }
    if (node.has("timing")) {
      airFryer.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
    }
    return airFryer;
  }

  /**
   * The entity-type fields come first, then one key per set slot, using the same key names read
   * looks for. Example: an entity with only timing set writes the entity-type fields plus
   * "timing". The cast throws ClassCastException if IntentUtils returns a node that is not an
   * object.
   */
  public static JsonNode write(AirFryer entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
    if (entity.device.isPresent()) {
      node.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
    }
    if (entity.room.isPresent()) {
      node.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
    }
    if (entity.is_all_to_operate.isPresent()) {
      node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
    }
    if (entity.sub_category.isPresent()) {
      node.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
    }
    if (entity.service_entity.isPresent()) {
      node.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
    }
    if (entity.description.isPresent()) {
      node.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
    }
    if (entity.timing.isPresent()) {
      node.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
    }
    return node;
  }

  /**
   * Returns the same value as getEntityType, to satisfy IntentionEntity.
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
   * Setters overwrite the slot wrapper and return this so calls can be chained.
   */
  public AirFryer setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public AirFryer setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  /**
   * Supplies the required type to an instance built without one.
   */
  @Required
  public AirFryer setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public AirFryer setIsAllToOperate(Slot<Boolean> isAllToOperate) {
    this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
    return this;
  }

  public AirFryer setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public AirFryer setServiceEntity(Slot<String> serviceEntity) {
    this.service_entity = Optional.ofNullable(serviceEntity);
    return this;
  }

  public AirFryer setSubCategory(Slot<String> subCategory) {
    this.sub_category = Optional.ofNullable(subCategory);
    return this;
  }

  public AirFryer setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  /**
   * Data-free entity type: read ignores its node and write returns a new, empty object node.
   */
  public static class __switch implements EntityType {
    public static __switch read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new __switch();
    }

    public static ObjectNode write(__switch entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Holds no fields; any node reads to a fresh instance, which writes back as an empty object.
   */
  public static class cooking implements EntityType {
    public static cooking read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new cooking();
    }

    public static ObjectNode write(cooking entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Also empty, so it behaves like __switch and cooking.
   */
  public static class leftTime implements EntityType {
    public static leftTime read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new leftTime();
    }

    public static ObjectNode write(leftTime entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
}
