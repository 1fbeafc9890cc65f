/*
 * Models a general-purpose intent entity that holds three optional slots (trunk_query,
 * specific_index and about_slot) and stores no entity type. read fills each slot whose key appears
 * in the JSON node, and write emits one key per present slot onto an empty object in the same
 * order. entityType returns a new general instance on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Something<T extends EntityType>
  extends IntentionEntity<T, general>
{
  private Optional<Slot<String>> about_slot = Optional.empty();
  private Optional<Slot<Integer>> specific_index = Optional.empty();
  private Optional<Slot<String>> trunk_query = Optional.empty();
  
  public static Something read(JsonNode node, Optional<String> optional)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException
  {
    // The no-argument constructor is used because there is no entity type to resolve.
    Something something = new Something();
    if (node.has("trunk_query")) {
      something.setTrunkQuery(IntentUtils.readSlot(node.get("trunk_query"), String.class));
    }
    if (node.has("specific_index")) {
      // specific_index is decoded as Integer, while trunk_query and about_slot are decoded as
      // String.
      something.setSpecificIndex(IntentUtils.readSlot(node.get("specific_index"), Integer.class));
    }
    if (node.has("about_slot")) {
      something.setAboutSlot(IntentUtils.readSlot(node.get("about_slot"), String.class));
    }
    return something;
  }
  
  public static JsonNode write(Something something)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
  {
    // Starts from an empty object rather than an entity-type node, so an instance with no slots
    // set writes {}.
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    if (something.trunk_query.isPresent()) {
      node.put("trunk_query", IntentUtils.writeSlot((Slot)something.trunk_query.get()));
    }
    if (something.specific_index.isPresent()) {
      node.put("specific_index", IntentUtils.writeSlot((Slot)something.specific_index.get()));
    }
    if (something.about_slot.isPresent()) {
      node.put("about_slot", IntentUtils.writeSlot((Slot)something.about_slot.get()));
    }
    return node;
  }
  
  @Override
  public T entityType()
  {
    // Builds a fresh general object on every call and casts it to T; the cast is unchecked, so
    // nothing about T is verified here.
    return (T) new general();
  }
  
  public Optional<Slot<String>> getAboutSlot()
  {
    return about_slot;
  }
  
  public Optional<Slot<Integer>> getSpecificIndex()
  {
    return specific_index;
  }
  
  public Optional<Slot<String>> getTrunkQuery()
  {
    return trunk_query;
  }
  
  public Something setAboutSlot(Slot<String> slot)
  {
    about_slot = Optional.ofNullable(slot);
    return this;
  }
  
  public Something setSpecificIndex(Slot<Integer> slot)
  {
    specific_index = Optional.ofNullable(slot);
    return this;
  }
  
  public Something setTrunkQuery(Slot<String> slot)
  {
    trunk_query = Optional.ofNullable(slot);
    return this;
  }
}
