/*
 * Models a Microphone intent entity as a generic wrapper around one entity type value, with three
 * nested types a caller can plug in as T. The static read builds the wrapper from JSON by handing
 * the node, the literal "Microphone" and the optional tag to IntentUtils.readEntityType, and write
 * turns it back into a node through IntentUtils.writeEntityType. Two nested types carry no fields,
 * so their JSON form is an empty object; timer carries one required duration slot.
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

public class Microphone<T extends EntityType> extends IntentionEntity<T, general> {

  @Override
  public T __1() {
    return entity_type;
  }

  /**
   * Marker entity type with no fields: read ignores its node and write returns a new empty object,
   * so any input maps to an equivalent value.
   */
  public static class rearPosition implements EntityType {
    public static rearPosition read(JsonNode array) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      rearPosition entity = new rearPosition();
      return entity;
    }

    public static ObjectNode write(rearPosition entity) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      ObjectNode object_node = IntentUtils.objectMapper.createObjectNode();
      return object_node;
    }
  }

  public static class frontPosition implements EntityType {
    public static frontPosition read(JsonNode array) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      frontPosition entity = new frontPosition();
      return entity;
    }

    public static ObjectNode write(frontPosition entity) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      ObjectNode object_node = IntentUtils.objectMapper.createObjectNode();
      return object_node;
    }
  }

  /**
   * Entity type holding one required Miai.Duration slot under the JSON key duration.
   */
  public static class timer implements EntityType {
    public timer() {
    }

    public timer(Slot<Miai.Duration> duration) {
      this.duration = duration;
    }

    @Required
    public Slot<Miai.Duration> getDuration() {
      return duration;
    }

    @Required
    public timer setDuration(Slot<Miai.Duration> duration) {
      this.duration = duration;
      return this;
    }

    public static timer read(JsonNode array) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      timer entity = new timer();
      // There is no has() check here, unlike optional fields elsewhere: the result of get, which
      // is null when the key is absent, goes straight to readSlot.
      entity.setDuration(IntentUtils.readSlot(array.get("duration"), Miai.Duration.class));
      return entity;
    }

    public static ObjectNode write(timer entity) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      ObjectNode object_node = IntentUtils.objectMapper.createObjectNode();
      object_node.put("duration", IntentUtils.writeSlot(entity.duration));
      return object_node;
    }

    @Required
    private Slot<Miai.Duration> duration;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public Microphone setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public Microphone() {
  }

  public Microphone(T entity_type) {
    this.entity_type = entity_type;
  }

  public static Microphone read(JsonNode array, Optional<String> tag) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    // The literal "Microphone" and the caller's tag are forwarded as given; this wrapper has no
    // fields of its own, so the entity type is all that is read.
    Microphone entity = new Microphone(IntentUtils.readEntityType(array, "Microphone", tag));
    return entity;
  }

  public static com.fasterxml.jackson.databind.JsonNode write(Microphone entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The node from writeEntityType is cast to ObjectNode, so any other JsonNode kind would throw
    // ClassCastException here; nothing else is added.
    ObjectNode object_node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    return object_node;
  }

  @Required
  private T entity_type;
}
