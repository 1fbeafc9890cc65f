/*
 * Models the Moxibustion intent: one required entity type plus seven optional slots, each a Slot
 * inside an Optional. The static read builds an instance from a JsonNode in two steps: it resolves
 * the entity type through IntentUtils.readEntityType, then copies in each slot key that is
 * present. The static write does the reverse, starting from the node IntentUtils.writeEntityType
 * gives for the entity type and adding only the slots that hold a value. The nested classes are
 * entity types with their own read and write pair.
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
 * T is the entity type the instance carries, and the second IntentionEntity argument is fixed to
 * general. Every slot starts as Optional.empty() and stays empty until a setter or read fills it.
 */
public class Moxibustion<T extends EntityType> extends IntentionEntity<T, general> {
  private Optional<Slot<String>> description = Optional.empty();

  private Optional<Slot<String>> device = Optional.empty();

  @Required
  private T entity_type;

  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  private Optional<Slot<String>> room = Optional.empty();

  private Optional<Slot<String>> service_entity = Optional.empty();

  private Optional<Slot<String>> sub_category = Optional.empty();

  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  /**
   * Entity type with no data of its own. read ignores the node it is given and write always
   * returns an empty object, so any input comes back out as {}.
   */
  public static class __switch implements EntityType {
    public static __switch read(JsonNode json) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
      __switch entity =  new __switch();
      return entity;
    }

    public static ObjectNode write(__switch entity) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
      ObjectNode json =  IntentUtils.objectMapper.createObjectNode();
      return json;
    }
  }

  /**
   * Same shape as __switch: read discards its input and write yields an empty object.
   */
  public static class leftTime implements EntityType {
    public static leftTime read(JsonNode json) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
      leftTime entity =  new leftTime();
      return entity;
    }

    public static ObjectNode write(leftTime entity) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
      ObjectNode json =  IntentUtils.objectMapper.createObjectNode();
      return json;
    }
  }

  /**
   * Entity type with a single optional Miai.Number slot under the key "value". read and write use
   * the same key, so an input of {} reads to an empty value and writes back as {}.
   */
  public static class targetTime implements EntityType {
    private Optional<Slot<Miai.Number>> value = Optional.empty();

    public static targetTime read(JsonNode json) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
      targetTime entity =  new targetTime();
      if (json.has("value")) {
        entity.setValue(IntentUtils.<Miai.Number>readSlot(json.get("value"), Miai.Number.class));
      }
      return entity;
    }

    public static ObjectNode write(targetTime entity) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
      ObjectNode json =  IntentUtils.objectMapper.createObjectNode();
      // Only a present slot is written, so an empty value adds no key at all.
      if (entity.value.isPresent()) {
        json.put("value", (JsonNode)IntentUtils.writeSlot(entity.value.get()));
      }
      return json;
    }

    public Optional<Slot<Miai.Number>> getValue() {
      return value;
    }

    public targetTime setValue(Slot<Miai.Number> value) {
      this.value = Optional.ofNullable(value);
      return this;
    }
  }

  /**
   * Built the same way as targetTime: one optional Miai.Number slot read from and written to
   * "value".
   */
  public static class temperature implements EntityType {
    private Optional<Slot<Miai.Number>> value = Optional.empty();

    public static temperature read(JsonNode json) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
      temperature entity =  new temperature();
      if (json.has("value")) {
        entity.setValue(IntentUtils.<Miai.Number>readSlot(json.get("value"), Miai.Number.class));
      }
      return entity;
    }

    public static ObjectNode write(temperature entity) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
      ObjectNode json =  IntentUtils.objectMapper.createObjectNode();
      if (entity.value.isPresent()) {
        json.put("value", (JsonNode)IntentUtils.writeSlot(entity.value.get()));
      }
      return json;
    }

    public Optional<Slot<Miai.Number>> getValue() {
      return value;
    }

    public temperature setValue(Slot<Miai.Number> value) {
      this.value = Optional.ofNullable(value);
      return this;
    }
  }

  public Moxibustion() {
  }

  public Moxibustion(T entity_type) {
    this.entity_type =  entity_type;
  }

  /**
   * The queries argument goes only to readEntityType, together with the fixed name "Moxibustion".
   * Each slot is then set only if json.has finds its key, so a missing key leaves that slot empty.
   * The checks are independent of each other, so their order does not change the result.
   */
  public static Moxibustion read(JsonNode json, Optional<String> queries) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, JsonProcessingException {
    // The entity type is resolved first because the constructor takes it. The result is cast to
    // EntityType, so the instance is Moxibustion<EntityType> whatever concrete class comes back.
    Moxibustion<EntityType> entity =  new Moxibustion<EntityType>((EntityType)IntentUtils.readEntityType(json, "Moxibustion", queries));
    if (json.has("device")) {
      entity.setDevice(IntentUtils.<String>readSlot(json.get("device"), String.class));
    }
    if (json.has("room")) {
      entity.setRoom(IntentUtils.<String>readSlot(json.get("room"), String.class));
    }
    if (json.has("is_all_to_operate")) {
      entity.setIsAllToOperate(IntentUtils.<Boolean>readSlot(json.get("is_all_to_operate"), Boolean.class));
    }
    if (json.has("sub_category")) {
      entity.setSubCategory(IntentUtils.<String>readSlot(json.get("sub_category"), String.class));
    }
    if (json.has("service_entity")) {
      entity.setServiceEntity(IntentUtils.<String>readSlot(json.get("service_entity"), String.class));
    }
    if (json.has("description")) {
      entity.setDescription(IntentUtils.<String>readSlot(json.get("description"), String.class));
    }
    if (json.has("timing")) {
      entity.setTiming(IntentUtils.<Miai.Datetime>readSlot(json.get("timing"), Miai.Datetime.class));
    }
    return entity;
  }

  /**
   * Writes under the same key names that read looks for, one key per present slot; empty slots
   * produce nothing.
   */
  public static JsonNode write(Moxibustion entity) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
    // The cast lets slots be added to the entity-type node. If writeEntityType returned a node
    // that is not an object, this line would throw ClassCastException.
    ObjectNode json =  (ObjectNode)IntentUtils.writeEntityType((EntityType)entity.entity_type);
    // Because entity is a raw Moxibustion, its fields have erased types and get() returns Object,
    // hence the (Slot) cast. ObjectNode.put replaces a key that is already there, so a slot key
    // would overwrite a same-named key written for the entity type.
    if (entity.device.isPresent()) {
      json.put("device", (JsonNode)IntentUtils.writeSlot((Slot)entity.device.get()));
    }
    if (entity.room.isPresent()) {
      json.put("room", (JsonNode)IntentUtils.writeSlot((Slot)entity.room.get()));
    }
    if (entity.is_all_to_operate.isPresent()) {
      json.put("is_all_to_operate", (JsonNode)IntentUtils.writeSlot((Slot)entity.is_all_to_operate.get()));
    }
    if (entity.sub_category.isPresent()) {
      json.put("sub_category", (JsonNode)IntentUtils.writeSlot((Slot)entity.sub_category.get()));
    }
    if (entity.service_entity.isPresent()) {
      json.put("service_entity", (JsonNode)IntentUtils.writeSlot((Slot)entity.service_entity.get()));
    }
    if (entity.description.isPresent()) {
      json.put("description", (JsonNode)IntentUtils.writeSlot((Slot)entity.description.get()));
    }
    if (entity.timing.isPresent()) {
      json.put("timing", (JsonNode)IntentUtils.writeSlot((Slot)entity.timing.get()));
    }
    return json;
  }

  @Override
  public T  entityType() {
    return entity_type;
  }

  public Optional<Slot<String>> getDescription() {
    return description;
  }

  public Optional<Slot<String>> getDevice() {
    return device;
  }

  @Required
  public T getEntityType() {
    return entity_type;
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

  public Moxibustion setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public Moxibustion setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  @Required
  public Moxibustion setEntityType(T entity_type) {
    this.entity_type =  entity_type;
    return this;
  }

  public Moxibustion setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
    this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
    return this;
  }

  public Moxibustion setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public Moxibustion setServiceEntity(Slot<String> service_entity) {
    this.service_entity = Optional.ofNullable(service_entity);
    return this;
  }

  public Moxibustion setSubCategory(Slot<String> sub_category) {
    this.sub_category = Optional.ofNullable(sub_category);
    return this;
  }

  public Moxibustion setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }
}
