/*
 * Models a smart-mirror intent entity as a typed entity-type value plus seven optional slots, and
 * converts it to and from Jackson JSON trees. read builds the object from the entity type that
 * IntentUtils.readEntityType produces for the name "SmartMirror", then copies each slot key found
 * in the node through the matching fluent setter. write reverses this: it starts from the node
 * made for the entity type and adds one key per present slot. The nested __switch type is an
 * entity type with no fields.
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

public class SmartMirror<T extends EntityType>
  extends IntentionEntity<T, general>
{
  /**
   * Each optional slot starts empty, so a fresh instance with only an entity type writes nothing
   * but the entity-type part.
   */
  private Optional<Slot<String>> description = Optional.empty();
  private Optional<Slot<String>> device = Optional.empty();
  /**
   * Required, and the only field not wrapped in Optional: the one-argument constructor or
   * setEntityType sets it, and the no-argument constructor leaves it null.
   */
  @Required
  private T entity_type;
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
  private Optional<Slot<String>> room = Optional.empty();
  private Optional<Slot<String>> service_entity = Optional.empty();
  private Optional<Slot<String>> sub_category = Optional.empty();
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
  
  public SmartMirror() {}
  
  public SmartMirror(T entityType)
  {
    entity_type = entityType;
  }
  
  public static SmartMirror read(JsonNode node, Optional<String> optional)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException
  {
    // The entity type is resolved first because the constructor needs it; the name "SmartMirror"
    // and the optional argument are passed to IntentUtils.readEntityType unchanged.
    SmartMirror mirror = new SmartMirror(IntentUtils.readEntityType(node, "SmartMirror", optional));
    // A missing key is skipped and leaves that slot empty; a present key is decoded with the Java
    // type of the field it fills, for example is_all_to_operate as Boolean and timing as
    // Miai.Datetime.
    if (node.has("device")) {
      mirror.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
    }
    if (node.has("room")) {
      mirror.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
    }
    if (node.has("is_all_to_operate")) {
      mirror.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
    }
    if (node.has("sub_category")) {
      mirror.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
    }
    if (node.has("service_entity")) {
      mirror.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
    }
    if (node.has("description")) {
      mirror.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
    }
    if (node.has("timing")) {
      mirror.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
    }
    return mirror;
  }
  
  public static JsonNode write(SmartMirror mirror)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
  {
    // The entity type's own JSON is the base object that slot keys are added to, and the cast
    // throws ClassCastException if IntentUtils.writeEntityType returns a node that is not an
    // ObjectNode. ObjectNode.put replaces any key of the same name that is already there.
    ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(mirror.entity_type);
    // Keys are written in the same order that read checks them, and only for present slots, so an
    // empty slot produces no key at all.
    if (mirror.device.isPresent()) {
      node.put("device", IntentUtils.writeSlot((Slot)mirror.device.get()));
    }
    if (mirror.room.isPresent()) {
      node.put("room", IntentUtils.writeSlot((Slot)mirror.room.get()));
    }
    if (mirror.is_all_to_operate.isPresent()) {
      node.put("is_all_to_operate", IntentUtils.writeSlot((Slot)mirror.is_all_to_operate.get()));
    }
    if (mirror.sub_category.isPresent()) {
      node.put("sub_category", IntentUtils.writeSlot((Slot)mirror.sub_category.get()));
    }
    if (mirror.service_entity.isPresent()) {
      node.put("service_entity", IntentUtils.writeSlot((Slot)mirror.service_entity.get()));
    }
    if (mirror.description.isPresent()) {
      node.put("description", IntentUtils.writeSlot((Slot)mirror.description.get()));
    }
    if (mirror.timing.isPresent()) {
      node.put("timing", IntentUtils.writeSlot((Slot)mirror.timing.get()));
    }
    return node;
  }
  
  /**
   * Returns the stored entity type, the same value that getEntityType returns; it stays null until
   * one is set.
   */
  @Override
  public T entityType()
  {
    return entity_type;
  }
  
  public Optional<Slot<String>> getDescription()
  {
    return description;
  }
  
  public Optional<Slot<String>> getDevice()
  {
    return device;
  }
  
  @Required
  public T getEntityType()
  {
    return entity_type;
  }
  
  public Optional<Slot<Boolean>> getIsAllToOperate()
  {
    return is_all_to_operate;
  }
  
  public Optional<Slot<String>> getRoom()
  {
    return room;
  }
  
  public Optional<Slot<String>> getServiceEntity()
  {
    return service_entity;
  }
  
  public Optional<Slot<String>> getSubCategory()
  {
    return sub_category;
  }
  
  public Optional<Slot<Miai.Datetime>> getTiming()
  {
    return timing;
  }
  
  /**
   * The optional setters wrap the slot with Optional.ofNullable instead of storing it bare, and
   * return this so that read can chain one call per key.
   */
  public SmartMirror setDescription(Slot<String> slot)
  {
    description = Optional.ofNullable(slot);
    return this;
  }
  
  public SmartMirror setDevice(Slot<String> slot)
  {
    device = Optional.ofNullable(slot);
    return this;
  }
  
  @Required
  public SmartMirror setEntityType(T entityType)
  {
    entity_type = entityType;
    return this;
  }
  
  public SmartMirror setIsAllToOperate(Slot<Boolean> slot)
  {
    is_all_to_operate = Optional.ofNullable(slot);
    return this;
  }
  
  public SmartMirror setRoom(Slot<String> slot)
  {
    room = Optional.ofNullable(slot);
    return this;
  }
  
  public SmartMirror setServiceEntity(Slot<String> slot)
  {
    service_entity = Optional.ofNullable(slot);
    return this;
  }
  
  public SmartMirror setSubCategory(Slot<String> slot)
  {
    sub_category = Optional.ofNullable(slot);
    return this;
  }
  
  public SmartMirror setTiming(Slot<Miai.Datetime> slot)
  {
    timing = Optional.ofNullable(slot);
    return this;
  }
  
  /**
   * An entity type with no fields: read ignores the node and write yields an empty object node, so
   * the type itself carries all of its meaning.
   */
  public static class __switch
    implements EntityType
  {
    public static __switch read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException
    {
      return new __switch();
    }
    
    public static ObjectNode write(__switch entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
    {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }
}
