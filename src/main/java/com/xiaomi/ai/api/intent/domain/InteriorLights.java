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

/**
 * The domain of interior lights
 *
 * <p>
 *   <h3>Slots:</h3>
 *   <table border=0 cellspacing=3 cellpadding=0 summary="Slot table">
 *     <tr><th align="left">slot name</th><th align="left">type</th><th align="left">required</th><th align="left">multiple</th></tr>
 *   </table>
 *   
 * </p>
 * 
 * @see IntentionEntity
 */
public class InteriorLights<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * entity_type is marked required, yet the no-argument constructor leaves it null until
   * setEntityType is called.
   */
  @Required private T entity_type;

  public InteriorLights() {
  }

  /**
   * Create a new instance of {@link InteriorLights}.
   * 
   * @return { @link InteriorLights }
   */
  public InteriorLights(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Read an instance of {@link InteriorLights} from the JSON tree.
   *
   * @param objectNode the {@link JsonNode} to read from
   * @return { @link InteriorLights } The instance represented by the JSON tree
   */
  public static InteriorLights read(JsonNode objectNode, Optional<String> instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    // The whole node is handed to readEntityType under the name "InteriorLights"; this domain
    // reads no slots of its own.
    return new InteriorLights(IntentUtils.readEntityType(objectNode, "InteriorLights", instance));
  }

  /**
   * Create the JSON representation of a {@link InteriorLights}.
   *
   * @param instance the instance
   * @return { @link InteriorLights } The JSON representation of the instance
   */
  public static JsonNode write(InteriorLights instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast assumes writeEntityType returns an object node; any other node kind would throw
    // ClassCastException here.
    return (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
  }

  /**
   * Get the entity type
   *  which is converted from the {@link InteriorLights}.
   *  
   * @return the entity type
   */
  @SuppressWarnings("unchecked")
  @Override public T __1() {
    // This returns the held entity_type and not a new general, so it returns null if entity_type
    // was never set.
    return entity_type;
  }

  /**
   * Get entity type.
   *
   * @return The entity_type
   */
  @Required public T getEntityType() {
    return this.entity_type;
  }

  /**
   * Set the entity_type
   *
   * @param entity_type The entity_type
   * @return this object
   */
  @Required public InteriorLights setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * The 亮度级别 of interior lights
   *
   * <p>
   *   <h3>Slots:</h3>
   *   <table border=0 cellspacing=3 cellpadding=0 summary="Slot table">
   *     <tr><th align="left">slot name</th><th align="left">type</th><th align="left">required</th><th align="left">multiple</th></tr>
   *     <tr><td>value</td><td>Integer</td><td>Yes</td><td>No</td></tr>
   *   </table>
   *   
   * </p>
   * 
   * @see EntityType
   */
  public static class brightnessLevel implements EntityType {
    /**
     * value is required and kept as a bare Slot, not an Optional, so the no-argument constructor
     * leaves it null.
     */
    @Required private Slot<Integer> value;

    public brightnessLevel() {
    }

    /**
     * Create a new instance of {@link brightnessLevel}.
     * 
     * @return { @link brightnessLevel }
     */
    public brightnessLevel(Slot<Integer> value) {
      this.value = value;
    }

    /**
     * Read an instance of {@link brightnessLevel} from the JSON tree.
     *
     * @param objectNode the {@link JsonNode} to read from
     * @return { @link brightnessLevel } The instance represented by the JSON tree
     */
    public static brightnessLevel read(JsonNode objectNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      brightnessLevel domain = new brightnessLevel();
      // The value key is read without a has check; if it is absent, get returns null, and that
      // null is what readSlot receives.
      domain.setValue(IntentUtils.<Integer>readSlot(objectNode.get("value"), Integer.class));
      return domain;
    }

    /**
     * Create the JSON representation of a {@link brightnessLevel}.
     *
     * @param instance the instance
     * @return { @link brightnessLevel } The JSON representation of the instance
     */
    public static ObjectNode write(brightnessLevel instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // instance.value is written even when it is null, so whatever writeSlot returns for null
      // ends up under the value key.
      objectNode.put("value", IntentUtils.<Integer>writeSlot(instance.value));
      return objectNode;
    }

    /**
     * Get the slot <b>value</b>.
     *
     * @return { @link SlotType#Integer } The slot value of <b>value</b>
     */
    @Required public Slot<Integer> getValue() {
      return this.value;
    }

    /**
     * Set the value
     *
     * @param value The value
     * @return this object
     */
    @Required public brightnessLevel setValue(Slot<Integer> value) {
      this.value = value;
      return this;
    }
  }
  /**
   * The 亮度 of interior lights
   *
   * <p>
   *   <h3>Slots:</h3>
   *   <table border=0 cellspacing=3 cellpadding=0 summary="Slot table">
   *     <tr><th align="left">slot name</th><th align="left">type</th><th align="left">required</th><th align="left">multiple</th></tr>
   *     <tr><td>value</td><td>Integer</td><td>Yes</td><td>No</td></tr>
   *   </table>
   *   
   * </p>
   * 
   * @see EntityType
   */
  public static class brightness implements EntityType {
    @Required private Slot<Integer> value;

    public brightness() {
    }

    /**
     * Create a new instance of {@link brightness}.
     * 
     * @return { @link brightness }
     */
    public brightness(Slot<Integer> value) {
      this.value = value;
    }

    /**
     * Read an instance of {@link brightness} from the JSON tree.
     *
     * @param objectNode the {@link JsonNode} to read from
     * @return { @link brightness } The instance represented by the JSON tree
     */
    public static brightness read(JsonNode objectNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      brightness domain = new brightness();
      // This matches brightnessLevel.read: value is read unconditionally because the slot is
      // required.
      domain.setValue(IntentUtils.<Integer>readSlot(objectNode.get("value"), Integer.class));
      return domain;
    }

    /**
     * Create the JSON representation of a {@link brightness}.
     *
     * @param instance the instance
     * @return { @link brightness } The JSON representation of the instance
     */
    public static ObjectNode write(brightness instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // This writes the required value slot with no presence check, in the same way as
      // brightnessLevel.
      objectNode.put("value", IntentUtils.<Integer>writeSlot(instance.value));
      return objectNode;
    }

    /**
     * Get the slot <b>value</b>.
     *
     * @return { @link SlotType#Integer } The slot value of <b>value</b>
     */
    @Required public Slot<Integer> getValue() {
      return this.value;
    }

    /**
     * Set the value
     *
     * @param value The value
     * @return this object
     */
    @Required public brightness setValue(Slot<Integer> value) {
      this.value = value;
      return this;
    }
  }
}
