/*
 * Models a high-beam intent entity holding only a required entity type, converted to and from
 * Jackson JSON trees. The static read resolves that type through IntentUtils under the name
 * "HighBeam". The static write returns the node IntentUtils builds for it with nothing added. Both
 * nested variants, brightness and brightnessLevel, carry one required Integer slot under the key
 * "value" that is read without a presence check and always written.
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

public class HighBeam<T extends EntityType> extends IntentionEntity<T, general> {
  
  /**
   * Left null by the no-arg constructor until setEntityType is called.
   */
  @Required
  private T entity_type;
  
  
  public HighBeam() {
  }
  public HighBeam(T entity_type) {
    this.entity_type = entity_type;
  }
  
  /**
   * nodeName and the fixed name "HighBeam" go to readEntityType, which chooses the variant.
   */
  public static HighBeam read(JsonNode node, Optional<String> nodeName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    HighBeam intentionEntity = new HighBeam(IntentUtils.readEntityType(node, "HighBeam", nodeName));
  
    return intentionEntity;
  }
  
  public static JsonNode write(HighBeam intentionEntity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
    return node;
  }
  
  @Override
  public T entityType() {
    return this.entity_type;
  }
  
  
  @Required
  public T getEntityType() {
    return this.entity_type;
  }
  
  @Required
  public HighBeam setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
  
  public static class brightness implements EntityType {
    @Required
    private Slot<Integer> value;
    
    
    public brightness() {
    
    }
  
    public brightness(Slot<Integer> value) {
      this.value = value;
    }
  
    /**
     * A missing "value" key makes Jackson's get return null, which is passed straight to readSlot.
     */
    public static brightness read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      brightness entityType = new brightness();
    
      entityType.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
      return entityType;
    }
  
    /**
     * Writes "value" unconditionally, so even an instance from the no-arg constructor produces the
     * key.
     */
    public static ObjectNode write(brightness entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    
      node.put("value", IntentUtils.writeSlot(entityType.value));
      return node;
    }
  
  
    @Required
    public Slot<Integer> getValue() {
      return this.value;
    }
  
    /**
     * Stored without Optional wrapping; getValue returns exactly what was set, null included.
     */
    @Required
    public brightness setValue(Slot<Integer> value) {
      this.value = value;
      return this;
    }
  }
  
  /**
   * Same shape and key as brightness, so the two variants write structurally identical objects;
   * which one a node stands for cannot be recovered from this body alone.
   */
  public static class brightnessLevel implements EntityType {
    @Required
    private Slot<Integer> value;
    
    
    public brightnessLevel() {
    
    }
  
    public brightnessLevel(Slot<Integer> value) {
      this.value = value;
    }
  
    public static brightnessLevel read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      brightnessLevel entityType = new brightnessLevel();
    
      entityType.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
      return entityType;
    }
  
    public static ObjectNode write(brightnessLevel entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    
      node.put("value", IntentUtils.writeSlot(entityType.value));
      return node;
    }
  
  
    @Required
    public Slot<Integer> getValue() {
      return this.value;
    }
  
    /**
     * Returns this for chaining, like the other setters.
     */
    @Required
    public brightnessLevel setValue(Slot<Integer> value) {
      this.value = value;
      return this;
    }
  }
}
