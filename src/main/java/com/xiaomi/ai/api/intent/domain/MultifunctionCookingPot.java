/*
 * Models the MultifunctionCookingPot intent, with the same seven optional slots and the same
 * required entity type as the other appliance intents. read resolves the entity type from the JSON
 * under the name "MultifunctionCookingPot" and then fills each slot whose key is present. write
 * puts the present slots onto the node produced for the entity type. The two nested entity types
 * are heatLevel, which carries one number, and leftTime, which carries nothing.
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
 * Slots are all Optional.empty() by default, so an instance carries only what read or a setter put
 * in. The setters return this and can be chained.
 */
public class MultifunctionCookingPot<T extends EntityType> extends IntentionEntity<T, general> {
  private Optional<Slot<String>> description = Optional.empty();

  private Optional<Slot<String>> device = Optional.empty();

  /**
   * The one field that is not Optional. It is null after the no-argument constructor until
   * setEntityType or the typed constructor sets it.
   */
  @Required
  private T entity_type;

  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  private Optional<Slot<String>> room = Optional.empty();

  private Optional<Slot<String>> service_entity = Optional.empty();

  private Optional<Slot<String>> sub_category = Optional.empty();

  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  /**
   * Entity type whose only data is an optional Miai.Number under the JSON key "number". read sets
   * it only if the key exists, and write emits it only if it is present, so {} stays {} across a
   * round trip.
   */
  public static class heatLevel implements EntityType {
    private Optional<Slot<Miai.Number>> number = Optional.empty();

    public static heatLevel read(JsonNode json) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
      heatLevel entity =  new heatLevel();
      if (json.has("number")) {
        entity.setNumber(IntentUtils.<Miai.Number>readSlot(json.get("number"), Miai.Number.class));
      }
      return entity;
    }

    public static ObjectNode write(heatLevel entity) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
      ObjectNode json =  IntentUtils.objectMapper.createObjectNode();
      if (entity.number.isPresent()) {
        json.put("number", (JsonNode)IntentUtils.writeSlot(entity.number.get()));
      }
      return json;
    }

    public Optional<Slot<Miai.Number>> getNumber() {
      return number;
    }

    public heatLevel setNumber(Slot<Miai.Number> number) {
      this.number = Optional.ofNullable(number);
      return this;
    }
  }

  /**
   * Carries no data: read ignores its input and write returns a fresh empty object.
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

  public MultifunctionCookingPot() {
  }

  public MultifunctionCookingPot(T entity_type) {
    this.entity_type =  entity_type;
  }

  /**
   * Resolves the entity type before touching any slot, because the constructor needs it. Each of
   * the seven keys is then checked on its own, and absent keys leave their slots empty. queries is
   * used only for the entity-type lookup.
   */
  public static MultifunctionCookingPot read(JsonNode json, Optional<String> queries) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, JsonProcessingException {
    // Whatever readEntityType returns is cast to EntityType, so the result is typed
    // MultifunctionCookingPot<EntityType> regardless of which nested class it is.
    MultifunctionCookingPot<EntityType> entity =  new MultifunctionCookingPot<EntityType>((EntityType)IntentUtils.readEntityType(json, "MultifunctionCookingPot", queries));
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
   * Uses the same seven key names as read, and only for slots that hold a value.
   */
  public static JsonNode write(MultifunctionCookingPot entity) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
    // Slots are layered onto this node, so it must be an ObjectNode; any other node kind makes the
    // cast throw ClassCastException.
    ObjectNode json =  (ObjectNode)IntentUtils.writeEntityType((EntityType)entity.entity_type);
    // The parameter is a raw type, so field accesses see erased types and get() returns Object;
    // the (Slot) cast restores what writeSlot expects. put overwrites any same-named key that is
    // already on the node.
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

  /**
   * Returns the same field as getEntityType.
   */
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

  public MultifunctionCookingPot setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public MultifunctionCookingPot setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  @Required
  public MultifunctionCookingPot setEntityType(T entity_type) {
    this.entity_type =  entity_type;
    return this;
  }

  public MultifunctionCookingPot setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
    this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
    return this;
  }

  public MultifunctionCookingPot setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public MultifunctionCookingPot setServiceEntity(Slot<String> service_entity) {
    this.service_entity = Optional.ofNullable(service_entity);
    return this;
  }

  public MultifunctionCookingPot setSubCategory(Slot<String> sub_category) {
    this.sub_category = Optional.ofNullable(sub_category);
    return this;
  }

  public MultifunctionCookingPot setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }
}
