/*
 * Models a sound intent entity with one required type slot and eight optional slots covering
 * names, text, subject, looping, play count and offset. read always decodes type, then fills each
 * optional slot whose key is present. write always emits type first and then a key for each
 * present slot, in the same order that read checks them. Both work from a plain object, and
 * entityType returns a new general instance rather than any stored value.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Sound<T extends EntityType>
  extends IntentionEntity<T, general>
{
  private Optional<Slot<String>> description = Optional.empty();
  private Optional<Slot<String>> last_name = Optional.empty();
  private Optional<Slot<String>> last_text = Optional.empty();
  private Optional<Slot<String>> name = Optional.empty();
  private Optional<Slot<Integer>> offset = Optional.empty();
  private Optional<Slot<Integer>> play_times = Optional.empty();
  private Optional<Slot<Boolean>> single_loop = Optional.empty();
  private Optional<Slot<String>> subject = Optional.empty();
  /**
   * Unlike the other fields, type is a bare Slot rather than an Optional; it is null after the
   * no-argument constructor until setType runs.
   */
  @Required
  private Slot<String> type;
  
  public Sound() {}
  
  public Sound(Slot<String> type)
  {
    this.type = type;
  }
  
  public static Sound read(JsonNode node, Optional<String> optional)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException
  {
    Sound sound = new Sound();
    // type is read without a has check because it is the required field; if the key is missing,
    // Jackson's node.get returns null and that null is passed to IntentUtils.readSlot.
    sound.setType(IntentUtils.readSlot(node.get("type"), String.class));
    if (node.has("name")) {
      sound.setName(IntentUtils.readSlot(node.get("name"), String.class));
    }
    // Optional keys are checked one by one: play_times and offset decode as Integer, single_loop
    // as Boolean, and the rest as String.
    if (node.has("single_loop")) {
      sound.setSingleLoop(IntentUtils.readSlot(node.get("single_loop"), Boolean.class));
    }
    if (node.has("description")) {
      sound.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
    }
    if (node.has("last_name")) {
      sound.setLastName(IntentUtils.readSlot(node.get("last_name"), String.class));
    }
    if (node.has("last_text")) {
      sound.setLastText(IntentUtils.readSlot(node.get("last_text"), String.class));
    }
    if (node.has("subject")) {
      sound.setSubject(IntentUtils.readSlot(node.get("subject"), String.class));
    }
    if (node.has("play_times")) {
      sound.setPlayTimes(IntentUtils.readSlot(node.get("play_times"), Integer.class));
    }
    if (node.has("offset")) {
      sound.setOffset(IntentUtils.readSlot(node.get("offset"), Integer.class));
    }
    return sound;
  }
  
  public static JsonNode write(Sound sound)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
  {
    // Written onto an empty object, with type placed before the optional keys; it is written even
    // if no type was ever set.
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    node.put("type", IntentUtils.writeSlot(sound.type));
    // Each optional slot adds its key only when present, so an instance with only type set writes
    // a one-key object.
    if (sound.name.isPresent()) {
      node.put("name", IntentUtils.writeSlot((Slot)sound.name.get()));
    }
    if (sound.single_loop.isPresent()) {
      node.put("single_loop", IntentUtils.writeSlot((Slot)sound.single_loop.get()));
    }
    if (sound.description.isPresent()) {
      node.put("description", IntentUtils.writeSlot((Slot)sound.description.get()));
    }
    if (sound.last_name.isPresent()) {
      node.put("last_name", IntentUtils.writeSlot((Slot)sound.last_name.get()));
    }
    if (sound.last_text.isPresent()) {
      node.put("last_text", IntentUtils.writeSlot((Slot)sound.last_text.get()));
    }
    if (sound.subject.isPresent()) {
      node.put("subject", IntentUtils.writeSlot((Slot)sound.subject.get()));
    }
    if (sound.play_times.isPresent()) {
      node.put("play_times", IntentUtils.writeSlot((Slot)sound.play_times.get()));
    }
    if (sound.offset.isPresent()) {
      node.put("offset", IntentUtils.writeSlot((Slot)sound.offset.get()));
    }
    return node;
  }
  
  @Override
  public T entityType()
  {
    // A new general object is created on each call and cast to T without a check; the type
    // parameter and the instance's fields play no part.
    return (T) new general();
  }
  
  public Optional<Slot<String>> getDescription()
  {
    return description;
  }
  
  public Optional<Slot<String>> getLastName()
  {
    return last_name;
  }
  
  public Optional<Slot<String>> getLastText()
  {
    return last_text;
  }
  
  public Optional<Slot<String>> getName()
  {
    return name;
  }
  
  public Optional<Slot<Integer>> getOffset()
  {
    return offset;
  }
  
  public Optional<Slot<Integer>> getPlayTimes()
  {
    return play_times;
  }
  
  public Optional<Slot<Boolean>> getSingleLoop()
  {
    return single_loop;
  }
  
  public Optional<Slot<String>> getSubject()
  {
    return subject;
  }
  
  @Required
  public Slot<String> getType()
  {
    return type;
  }
  
  /**
   * The optional setters wrap the slot with Optional.ofNullable and return this, so read can chain
   * them one per key.
   */
  public Sound setDescription(Slot<String> slot)
  {
    description = Optional.ofNullable(slot);
    return this;
  }
  
  public Sound setLastName(Slot<String> slot)
  {
    last_name = Optional.ofNullable(slot);
    return this;
  }
  
  public Sound setLastText(Slot<String> slot)
  {
    last_text = Optional.ofNullable(slot);
    return this;
  }
  
  public Sound setName(Slot<String> slot)
  {
    name = Optional.ofNullable(slot);
    return this;
  }
  
  public Sound setOffset(Slot<Integer> slot)
  {
    offset = Optional.ofNullable(slot);
    return this;
  }
  
  public Sound setPlayTimes(Slot<Integer> slot)
  {
    play_times = Optional.ofNullable(slot);
    return this;
  }
  
  public Sound setSingleLoop(Slot<Boolean> slot)
  {
    single_loop = Optional.ofNullable(slot);
    return this;
  }
  
  public Sound setSubject(Slot<String> slot)
  {
    subject = Optional.ofNullable(slot);
    return this;
  }
  
  /**
   * Stores the slot directly, unlike the optional setters, and returns this for chaining.
   */
  @Required
  public Sound setType(Slot<String> type)
  {
    this.type = type;
    return this;
  }
}
