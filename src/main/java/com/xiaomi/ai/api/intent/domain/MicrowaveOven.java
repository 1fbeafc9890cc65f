/*
 * Models a MicrowaveOven intent entity: a required entity type of generic T plus seven optional
 * slots (device, room, is_all_to_operate, sub_category, service_entity, description, timing). read
 * first builds the wrapper from the entity type via IntentUtils.readEntityType, then fills each
 * optional slot only when its JSON key is present. write starts from the node
 * IntentUtils.writeEntityType returns and adds a key only for slots that are present. Fluent
 * setters wrap their argument with Optional.ofNullable and return this, so calls can be chained.
 * Two nested entity types, leftTime and childLock, have no fields and serialize as empty objects.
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

public class MicrowaveOven<T extends EntityType> extends IntentionEntity<T, general> {

  @Override
  public T __1() {
    return entity_type;
  }

  /**
   * Field-free entity type; read ignores the node it gets and write yields a new empty object.
   */
  public static class leftTime implements EntityType {
    public static leftTime read(JsonNode array) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      leftTime entity = new leftTime();
      return entity;
    }

    public static ObjectNode write(leftTime entity) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      ObjectNode object_node = IntentUtils.objectMapper.createObjectNode();
      return object_node;
    }
  }

  public static class childLock implements EntityType {
    public static childLock read(JsonNode array) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      childLock entity = new childLock();
      return entity;
    }

    public static ObjectNode write(childLock entity) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      ObjectNode object_node = IntentUtils.objectMapper.createObjectNode();
      return object_node;
    }
  }

  /**
   * Getters hand back the stored Optional itself, which starts as Optional.empty() until a setter
   * or read fills it.
   */
  public Optional<Slot<String>> getDevice() {
    return device;
  }

  /**
   * Wraps the slot with Optional.ofNullable and returns this so setters can be chained, as read
   * does one key at a time.
   */
  public MicrowaveOven setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  public Optional<Slot<String>> getRoom() {
    return room;
  }

  public MicrowaveOven setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public Optional<Slot<Boolean>> getIsAllToOperate() {
    return is_all_to_operate;
  }

  public MicrowaveOven setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
    this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
    return this;
  }

  public Optional<Slot<String>> getSubCategory() {
    return sub_category;
  }

  public MicrowaveOven setSubCategory(Slot<String> sub_category) {
    this.sub_category = Optional.ofNullable(sub_category);
    return this;
  }

  public Optional<Slot<String>> getServiceEntity() {
    return service_entity;
  }

  public MicrowaveOven setServiceEntity(Slot<String> service_entity) {
    this.service_entity = Optional.ofNullable(service_entity);
    return this;
  }

  public Optional<Slot<String>> getDescription() {
    return description;
  }

  public MicrowaveOven setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public Optional<Slot<Miai.Datetime>> getTiming() {
    return timing;
  }

  public MicrowaveOven setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public MicrowaveOven setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public MicrowaveOven() {
  }

  public MicrowaveOven(T entity_type) {
    this.entity_type = entity_type;
  }

  public static MicrowaveOven read(JsonNode array, Optional<String> tag) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    // The entity type is read before any optional key because the constructor needs it; each
    // following block checks has() so a missing key leaves that slot at its empty default instead
    // of calling readSlot.
    MicrowaveOven entity = new MicrowaveOven(IntentUtils.readEntityType(array, "MicrowaveOven", tag));
    if (array.has("device")) {
      entity.setDevice(IntentUtils.readSlot(array.get("device"), String.class));
    }
    // For input holding only room and timing keys, only setRoom and setTiming run; the other five
    // slots stay empty and write later omits them.
    if (array.has("room")) {
      entity.setRoom(IntentUtils.readSlot(array.get("room"), String.class));
    }
    if (array.has("is_all_to_operate")) {
      // is_all_to_operate is the only slot read as Boolean; timing uses Miai.Datetime and the rest
      // use String.
      entity.setIsAllToOperate(IntentUtils.readSlot(array.get("is_all_to_operate"), Boolean.class));
    }
    if (array.has("sub_category")) {
      entity.setSubCategory(IntentUtils.readSlot(array.get("sub_category"), String.class));
    }
    if (array.has("service_entity")) {
      entity.setServiceEntity(IntentUtils.readSlot(array.get("service_entity"), String.class));
    }
    if (array.has("description")) {
      entity.setDescription(IntentUtils.readSlot(array.get("description"), String.class));
    }
    if (array.has("timing")) {
      entity.setTiming(IntentUtils.readSlot(array.get("timing"), Miai.Datetime.class));
    }
    return entity;
  }

  public static com.fasterxml.jackson.databind.JsonNode write(MicrowaveOven entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast requires writeEntityType to return an ObjectNode; the optional keys are then added
    // in a fixed order after whatever that node already holds.
    ObjectNode object_node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    if (entity.device.isPresent()) {
      // The raw Slot cast drops the generic type for writeSlot; an absent slot produces no key at
      // all rather than a null value, so read and write keep the same key set.
      object_node.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
    }
    if (entity.room.isPresent()) {
      object_node.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
    }
    if (entity.is_all_to_operate.isPresent()) {
      object_node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
    }
    if (entity.sub_category.isPresent()) {
      object_node.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
    }
    if (entity.service_entity.isPresent()) {
      object_node.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
    }
    if (entity.description.isPresent()) {
      object_node.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
    }
    if (entity.timing.isPresent()) {
      object_node.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
    }
    return object_node;
  }

  /**
   * Every optional slot defaults to Optional.empty(), which both read and write rely on to skip
   * absent keys.
   */
  private Optional<Slot<String>> device = Optional.empty();

  private Optional<Slot<String>> room = Optional.empty();

  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  private Optional<Slot<String>> sub_category = Optional.empty();

  private Optional<Slot<String>> service_entity = Optional.empty();

  private Optional<Slot<String>> description = Optional.empty();

  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  /**
   * Required entity type, set through the constructor in read and used as the starting node in
   * write.
   */
  @Required
  private T entity_type;
}
