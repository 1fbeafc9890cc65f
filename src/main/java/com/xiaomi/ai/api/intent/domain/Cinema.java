/*
 * Converts a cinema lookup intent to and from JSON. Its two slots, a name string and a
 * Miai.Location, are both optional. read sets a slot only when its key exists, and write emits a
 * key only when the slot is present, so an empty JSON object reads into an empty Cinema and writes
 * back as {}.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

/**
 * @apiNote 已经标注的槽
 * location: 地理位置
 * name: 影院名字
 */
public class Cinema<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Neither slot is required; both start empty.
   */
  private Optional<Slot<String>> name = Optional.empty();
  private Optional<Slot<Miai.Location>> location = Optional.empty();
  
  public Cinema() {
  }
  
  /**
   * A node with only "location" yields a Cinema whose name stays empty. The version argument has
   * no effect here.
   */
  public static Cinema read(JsonNode node, Optional<String> version)
      throws java.lang.reflect.InvocationTargetException,
      NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    Cinema res = new Cinema();
    if (node.has("name")) {
      res.setName(IntentUtils.readSlot(node.get("name"), String.class));
    }
    if (node.has("location")) {
      res.setLocation(IntentUtils.readSlot(node.get("location"), Miai.Location.class));
    }
    return res;
  }
  
  /**
   * The (Slot) casts drop the generic type, which writeSlot's parameter apparently requires; the
   * keys match those that read looks for.
   */
  public static JsonNode write(Cinema node)
      throws java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode res = IntentUtils.objectMapper.createObjectNode();
    if (node.name.isPresent()) {
      res.put("name", IntentUtils.writeSlot((Slot) node.name.get()));
    }
    if (node.location.isPresent()) {
      res.put("location", IntentUtils.writeSlot((Slot) node.location.get()));
    }
    return res;
  }
  
  @Override
  public T entityType() {
    return (T) new com.xiaomi.ai.api.intent.general();
  }
  
  public Optional<Slot<Miai.Location>> getLocation() {
    return this.location;
  }
  
  public Optional<Slot<String>> getName() {
    return this.name;
  }
  
  /**
   * Setters wrap their argument with Optional.ofNullable and return this for chaining.
   */
  public Cinema setLocation(Slot<Miai.Location> location) {
    this.location = Optional.ofNullable(location);
    return this;
  }
  
  public Cinema setName(Slot<String> name) {
    this.name = Optional.ofNullable(name);
    return this;
  }
}
