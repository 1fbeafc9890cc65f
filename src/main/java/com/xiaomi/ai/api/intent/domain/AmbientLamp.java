/*
 * Converts the AmbientLamp intention between Jackson JSON trees and Java objects. The intention
 * holds one entity type, and this file declares three kinds for it: color, brightnessLevel and
 * brightness. read passes the node, the literal "AmbientLamp" and the optional value to
 * IntentUtils.readEntityType to build that entity type, and write turns it back into JSON through
 * IntentUtils.writeEntityType. Each nested kind reads and writes a single "value" slot through
 * IntentUtils.readSlot and writeSlot.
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

public class AmbientLamp<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;

  public AmbientLamp() {
  }

  public AmbientLamp(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * The lookup key "AmbientLamp" is a string literal rather than the class name, so renaming the
   * class does not change what readEntityType receives.
   */
  public static AmbientLamp read(JsonNode intentionNode, Optional<String> optional)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    return new AmbientLamp(IntentUtils.readEntityType(intentionNode, "AmbientLamp", optional));
  }

  public static JsonNode write(AmbientLamp entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast succeeds only when writeEntityType returns an ObjectNode and otherwise throws
    // ClassCastException. No intention-level keys are added, so the result is the entity type's
    // object alone.
    ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

    return objectNode;
  }

  /**
   * Returns the same field as getEntityType. This method fulfils the IntentionEntity contract.
   */
  @Override
  public T entityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  /**
   * Returns this so that calls can be chained. The value is stored without a null check.
   */
  @Required
  public AmbientLamp setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  /**
   * Entity type whose slot holds a Miai.Color. Its JSON form is an object with one "value" key.
   */
  public static class color implements EntityType {
    @Required
    private Slot<Miai.Color> value;

    public color() {
    }

    public color(Slot<Miai.Color> value) {
      this.value = value;
    }

    public static color read(JsonNode entityTypeNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      color colorEntityType = new color();
      // JsonNode.get returns null when "value" is absent, so in that case readSlot receives null
      // and its handling decides the outcome.
      colorEntityType.setValue(IntentUtils.readSlot(entityTypeNode.get("value"), Miai.Color.class));

      return colorEntityType;
    }

    public static ObjectNode write(color entity)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // put replaces any earlier "value" key. The slot is written with no presence check, unlike
      // the optional name fields in Aqiyi.
      objectNode.put("value", IntentUtils.writeSlot(entity.value));

      return objectNode;
    }

    @Required
    public Slot<Miai.Color> getValue() {
      return this.value;
    }

    @Required
    public color setValue(Slot<Miai.Color> value) {
      this.value = value;
      return this;
    }
  }

  /**
   * Same shape as color, but the slot is read and written as an Integer. No range check is applied
   * to the number here.
   */
  public static class brightnessLevel implements EntityType {
    @Required
    private Slot<Integer> value;

    public brightnessLevel() {
    }

    public brightnessLevel(Slot<Integer> value) {
      this.value = value;
    }

    public static brightnessLevel read(JsonNode entityTypeNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      brightnessLevel brightnessLevelEntityType = new brightnessLevel();
      brightnessLevelEntityType.setValue(IntentUtils.readSlot(entityTypeNode.get("value"), Integer.class));

      return brightnessLevelEntityType;
    }

    public static ObjectNode write(brightnessLevel entity)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.put("value", IntentUtils.writeSlot(entity.value));

      return objectNode;
    }

    @Required
    public Slot<Integer> getValue() {
      return this.value;
    }

    @Required
    public brightnessLevel setValue(Slot<Integer> value) {
      this.value = value;
      return this;
    }
  }

  /**
   * Identical in structure and slot type to brightnessLevel. Only the class tells a brightness
   * entity apart from a brightnessLevel one.
   */
  public static class brightness implements EntityType {
    @Required
    private Slot<Integer> value;

    public brightness() {
    }

    public brightness(Slot<Integer> value) {
      this.value = value;
    }

    public static brightness read(JsonNode entityTypeNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      brightness brightnessEntityType = new brightness();
      // As in color.read, a missing "value" key reaches readSlot as null.
      brightnessEntityType.setValue(IntentUtils.readSlot(entityTypeNode.get("value"), Integer.class));
      
      return brightnessEntityType;
    }

    public static ObjectNode write(brightness entity)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.put("value", IntentUtils.writeSlot(entity.value));

      return objectNode;
    }

    @Required
    public Slot<Integer> getValue() {
      return this.value;
    }

    @Required
    public brightness setValue(Slot<Integer> value) {
      this.value = value;
      return this;
    }
  }
}
