/*
 * Converts a flowerpot entity between Jackson JSON trees and an object with a required entity type
 * and seven optional slots: device, room, is_all_to_operate, sub_category, service_entity,
 * description and timing. read resolves the entity type first and then fills each slot only when
 * its key exists. write starts from the node produced for the entity type and adds each slot only
 * when present, under the same snake_case keys. The nested watering type is an entity type with no
 * fields.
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

public class Flowerpot<T extends EntityType> extends IntentionEntity<T, general> {


  public static Flowerpot read(JsonNode jsonNode, Optional<String> type)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {

    // "Flowerpot" and the type hint go to readEntityType, and the result is set through the
    // constructor so every later setter chains onto that one instance.
    Flowerpot result = new Flowerpot<>(IntentUtils.readEntityType(jsonNode, "Flowerpot", type));
    // Each optional key is guarded by has(), so an absent key leaves that slot at Optional.empty()
    // rather than calling readSlot with the null that get returns.
    if(jsonNode.has("device")) {
      result.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
    }
    if(jsonNode.has("room")) {
      result.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
    }
    if(jsonNode.has("is_all_to_operate")) {
      result.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
    }
    if(jsonNode.has("sub_category")) {
      result.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
    }
    if(jsonNode.has("service_entity")) {
      result.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
    }
    if(jsonNode.has("description")) {
      result.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
    }
    if(jsonNode.has("timing")) {
      // timing is the only slot read as Miai.Datetime; the others here are String, apart from
      // is_all_to_operate, which is Boolean.
      result.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), com.xiaomi.ai.api.intent.slots.Miai.Datetime.class));
    }
    return result;
  }

  public static JsonNode write(Flowerpot FlowerpotInstance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

    // FlowerpotInstance is a raw Flowerpot, so its Optional fields erase and get() returns Object;
    // each write below casts back to Slot. Keys are added in the same order read checks them.
    ObjectNode result = (ObjectNode)IntentUtils.writeEntityType(FlowerpotInstance.entity_type);
    if(FlowerpotInstance.device.isPresent()) {
      result.put("device", IntentUtils.writeSlot((Slot) FlowerpotInstance.device.get()));
    }
    if(FlowerpotInstance.room.isPresent()) {
      result.put("room", IntentUtils.writeSlot((Slot) FlowerpotInstance.room.get()));
    }
    if(FlowerpotInstance.is_all_to_operate.isPresent()) {
      result.put("is_all_to_operate", IntentUtils.writeSlot((Slot) FlowerpotInstance.is_all_to_operate.get()));
    }
    if(FlowerpotInstance.sub_category.isPresent()) {
      result.put("sub_category", IntentUtils.writeSlot((Slot) FlowerpotInstance.sub_category.get()));
    }
    if(FlowerpotInstance.service_entity.isPresent()) {
      result.put("service_entity", IntentUtils.writeSlot((Slot) FlowerpotInstance.service_entity.get()));
    }
    if(FlowerpotInstance.description.isPresent()) {
      result.put("description", IntentUtils.writeSlot((Slot) FlowerpotInstance.description.get()));
    }
    if(FlowerpotInstance.timing.isPresent()) {
      result.put("timing", IntentUtils.writeSlot((Slot) FlowerpotInstance.timing.get()));
    }
    return result;
  }

  public  Flowerpot() {}

  public Flowerpot(T entity_type) {
      this.entity_type = entity_type;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }


  @Required
  private T entity_type;

  @Required()
  public T getEntityType() {
    return entity_type;
  }

  /**
   * Each optional slot starts as Optional.empty(), so a freshly built instance writes only the
   * entity type's own node.
   */
  private Optional<Slot<String>> device = Optional.empty();

  public Optional<Slot<String>> getDevice() {
    return device;
  }

  private Optional<Slot<String>> room = Optional.empty();

  public Optional<Slot<String>> getRoom() {
    return room;
  }

  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  public Optional<Slot<Boolean>> getIsAllToOperate() {
    return is_all_to_operate;
  }

  private Optional<Slot<String>> sub_category = Optional.empty();

  public Optional<Slot<String>> getSubCategory() {
    return sub_category;
  }

  private Optional<Slot<String>> service_entity = Optional.empty();

  public Optional<Slot<String>> getServiceEntity() {
    return service_entity;
  }

  private Optional<Slot<String>> description = Optional.empty();

  public Optional<Slot<String>> getDescription() {
    return description;
  }

  private Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> timing = Optional.empty();

  public Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> getTiming() {
    return timing;
  }

  /**
   * Setters return this so calls can be chained. Unlike the slot setters, this one stores the
   * value as given, null included.
   */
  @Required()
  public Flowerpot setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * Wrapping in ofNullable means a null argument clears the slot instead of storing a raw null,
   * and write then skips the device key.
   */
  public Flowerpot setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  public Flowerpot setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public Flowerpot setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
    this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
    return this;
  }

  public Flowerpot setSubCategory(Slot<String> sub_category) {
    this.sub_category = Optional.ofNullable(sub_category);
    return this;
  }

  public Flowerpot setServiceEntity(Slot<String> service_entity) {
    this.service_entity = Optional.ofNullable(service_entity);
    return this;
  }

  public Flowerpot setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public Flowerpot setTiming(Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  /**
   * An entity type with no slots: read ignores its node and write yields an empty object, so a
   * round trip loses nothing.
   */
  public static class watering implements EntityType {


    public static watering read(JsonNode jsonNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {

      watering result = new watering();
      return result;
    }

    public static ObjectNode write(watering wateringInstance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }
}
