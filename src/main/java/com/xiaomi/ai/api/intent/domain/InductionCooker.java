/*
 * Models an induction-cooker intention entity: a required entity type and seven optional slots
 * (device, room, is_all_to_operate, sub_category, service_entity, description and timing), mapped
 * to and from Jackson JSON trees. Read resolves the entity type through IntentUtils before
 * anything else, then sets each slot whose key is present in the node. Write begins with the node
 * IntentUtils builds for the entity type and adds only the slots that hold a value. Read and write
 * use identical key names, so absent slots stay absent across a round trip. The nested leftTime
 * type carries no data.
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

public class InductionCooker<T extends EntityType>
    extends IntentionEntity<T, general> {
  /**
   * Null after the no-argument constructor until setEntityType is called. Write passes it straight
   * to writeEntityType, and entityType() returns it as stored.
   */
  @Required
  private T entity_type;
  /**
   * All seven slots start empty, so an entity built in code or read from a sparse node writes only
   * the keys that were set.
   */
  private Optional<Slot<String>> device = Optional.empty();
  private Optional<Slot<String>> room = Optional.empty();
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
  private Optional<Slot<String>> sub_category = Optional.empty();
  private Optional<Slot<String>> service_entity = Optional.empty();
  private Optional<Slot<String>> description = Optional.empty();
  /**
   * The only slot whose value is a Miai.Datetime rather than a String or Boolean. Read parses it
   * with Miai.Datetime.class.
   */
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  public InductionCooker() {
  }

  public InductionCooker(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * Returns the stored field, the same value getEntityType gives.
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
   * Each setter wraps its argument with Optional.ofNullable and returns this, which lets read
   * chain one key at a time.
   */
  public InductionCooker setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public InductionCooker setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  @Required
  public InductionCooker setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public InductionCooker setIsAllToOperate(Slot<Boolean> isAllToOperate) {
    this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
    return this;
  }

  public InductionCooker setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public InductionCooker setServiceEntity(Slot<String> serviceEntity) {
    this.service_entity = Optional.ofNullable(serviceEntity);
    return this;
  }

  public InductionCooker setSubCategory(Slot<String> subCategory) {
    this.sub_category = Optional.ofNullable(subCategory);
    return this;
  }

  public InductionCooker setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  /**
   * The entity type is resolved from the whole node with the label "InductionCooker" before any
   * slot is read. For example, a node holding "device" and "timing" gives an entity with those two
   * slots set and the other five left empty. Keys not checked here are ignored.
   */
  public static InductionCooker read(JsonNode node, Optional<String> name)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException, JsonProcessingException {
    InductionCooker entity = new InductionCooker(
        IntentUtils.readEntityType(node, "InductionCooker", name)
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

  /**
   * The cast requires writeEntityType to return an object node, otherwise a ClassCastException is
   * thrown. Each present slot is then added to that node under its read-side key.
   */
  public static JsonNode write(InductionCooker entity)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
    ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(
        entity.entity_type
    );
    // An empty slot writes no key, not null. ObjectNode.put overwrites any value already under the
    // key, including one from the entity-type node.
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
   * Data-less entity type. Read returns a new instance without looking at the node, and write
   * returns a fresh empty object node.
   */
  public static class leftTime implements EntityType {
    public static leftTime read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return new leftTime();
    }

    public static ObjectNode write(leftTime time)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }
}
