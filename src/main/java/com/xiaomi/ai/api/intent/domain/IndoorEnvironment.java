/*
 * Holds one indoor-environment intention entity, made of a required entity type plus optional
 * device, room and is_all_to_operate slots, and converts it to and from Jackson JSON trees. The
 * static read builds the entity from the type that IntentUtils resolves, then fills only the slots
 * whose keys appear in the node. Write starts from the node IntentUtils produces for the entity
 * type and adds only the slots that are present. Both use the same three key names, so a node
 * written here reads back with the same slots. The nested classes are field-less entity types that
 * read and write as empty objects.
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

public class IndoorEnvironment<T extends EntityType>
    extends IntentionEntity<T, general> {
  /**
   * Marked required, but only the one-argument constructor or setEntityType fills it. The
   * no-argument constructor leaves it null, and entityType(), getEntityType and write all read it
   * directly.
   */
  @Required
  private T entity_type;
  /**
   * Each slot starts as Optional.empty() rather than null, so write can test isPresent with no
   * null check. Read replaces a slot only when its key is in the JSON.
   */
  private Optional<Slot<String>> device = Optional.empty();
  private Optional<Slot<String>> room = Optional.empty();
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  public IndoorEnvironment() {
  }

  public IndoorEnvironment(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * Returns the same stored field as getEntityType, so the base class and direct callers see one
   * value.
   */
  @Override
  public T entityType() {
    return this.entity_type;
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

  /**
   * Setters wrap the argument with Optional.ofNullable and return this, so calls can be chained,
   * as read does one key at a time.
   */
  public IndoorEnvironment setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  @Required
  public IndoorEnvironment setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public IndoorEnvironment setIsAllToOperate(Slot<Boolean> isAllToOperate) {
    this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
    return this;
  }

  public IndoorEnvironment setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  /**
   * The entity type is resolved first, from the whole node, the label "IndoorEnvironment" and the
   * optional name, because the constructor needs it. Slot keys are checked after that. For
   * example, a node holding only "room" yields an entity whose room is set while device and
   * is_all_to_operate stay empty. Keys other than these three are never looked at.
   */
  public static IndoorEnvironment read(JsonNode node, Optional<String> name)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException, JsonProcessingException {
    IndoorEnvironment entity = new IndoorEnvironment(
        IntentUtils.readEntityType(node, "IndoorEnvironment", name)
    );
    // A slot is read only when its key exists, so a missing key leaves it empty. device and room
    // are read as String slots and is_all_to_operate as a Boolean slot.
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

    return entity;
  }

  /**
   * The result of writeEntityType is cast to ObjectNode, so it must be an object node or the cast
   * throws ClassCastException. Slot keys are added to that same node.
   */
  public static JsonNode write(IndoorEnvironment entity)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
    ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(
        entity.entity_type
    );
    // An empty slot produces no key at all, not a JSON null, which matches read since read only
    // looks at keys that exist. ObjectNode.put replaces any value already stored under the same
    // key, including one written by writeEntityType.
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

    return objectNode;
  }

  /**
   * Entity-type marker with no fields. Read ignores the node and returns a new instance, and write
   * returns a new empty object node, so only the class itself carries the information. Every
   * nested type below follows the same pattern.
   */
  public static class temperature implements EntityType {
    public static temperature read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return new temperature();
    }

    public static ObjectNode write(temperature tmp)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class relativeHumidity implements EntityType {
    public static relativeHumidity read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return new relativeHumidity();
    }

    public static ObjectNode write(relativeHumidity rh)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class airQuality implements EntityType {
    public static airQuality read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return new airQuality();
    }

    public static ObjectNode write(airQuality quality)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class co2Density implements EntityType {
    public static co2Density read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return new co2Density();
    }

    public static ObjectNode write(co2Density density)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class hchoDensity implements EntityType {
    public static hchoDensity read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return new hchoDensity();
    }

    public static ObjectNode write(hchoDensity density)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class pm10Density implements EntityType {
    public static pm10Density read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return new pm10Density();
    }

    public static ObjectNode write(pm10Density density)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class pm25Density implements EntityType {
    public static pm25Density read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return new pm25Density();
    }

    public static ObjectNode write(pm25Density density)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class tvocDensity implements EntityType {
    public static tvocDensity read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return new tvocDensity();
    }

    public static ObjectNode write(tvocDensity density)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class vocDensity implements EntityType {
    public static vocDensity read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return new vocDensity();
    }

    public static ObjectNode write(vocDensity density)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }
}
