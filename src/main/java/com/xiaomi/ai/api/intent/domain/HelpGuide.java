/*
 * Models a help-guide intent entity that holds only a required entity type and no slots of its
 * own, converted to and from Jackson JSON trees. The static read resolves the entity type through
 * IntentUtils under the name "HelpGuide". The static write returns the node IntentUtils builds for
 * that type with nothing added. The nested classes are the entity-type variants: newFunction and
 * detailedFunction each hold one required string slot that is read and written without a presence
 * check. The remaining variants have no fields, so their read ignores the node and their write
 * returns a new empty object.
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

public class HelpGuide<T extends EntityType> extends IntentionEntity<T, general> {
  
  /**
   * Set by the one-argument constructor, read or setEntityType; the no-arg constructor leaves it
   * null.
   */
  @Required
  private T entity_type;
  
  
  public HelpGuide() {
  }
  public HelpGuide(T entity_type) {
    this.entity_type = entity_type;
  }
  
  /**
   * nodeName is forwarded to readEntityType together with the fixed name "HelpGuide"; no other
   * keys of the node are read here.
   */
  public static HelpGuide read(JsonNode node, Optional<String> nodeName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    HelpGuide intentionEntity = new HelpGuide(IntentUtils.readEntityType(node, "HelpGuide", nodeName));
  
    return intentionEntity;
  }
  
  /**
   * The cast to ObjectNode is kept although nothing is added, so the declared JsonNode result is
   * always the entity type's own node.
   */
  public static JsonNode write(HelpGuide intentionEntity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
    return node;
  }
  
  /**
   * Same field as getEntityType, exposed through the IntentionEntity override.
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
   * Stores the argument as given; null is not rejected.
   */
  @Required
  public HelpGuide setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
  
  /**
   * Variant carrying one required String slot under the key "version"; unlike an Optional slot,
   * the field can hold null directly.
   */
  public static class newFunction implements EntityType {
    @Required
    private Slot<String> version;
    
    
    public newFunction() {
    
    }
  
    /**
     * Builds a complete instance in one step; the no-arg constructor leaves version null until
     * setVersion or read fills it.
     */
    public newFunction(Slot<String> version) {
      this.version = version;
    }
  
    /**
     * There is no has() check here. When "version" is missing, Jackson's get returns null and that
     * null is passed to readSlot, whose handling decides the outcome.
     */
    public static newFunction read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      newFunction entityType = new newFunction();
    
      entityType.setVersion(IntentUtils.readSlot(node.get("version"), String.class));
      return entityType;
    }
  
    /**
     * The "version" key is written every time, whatever writeSlot returns for the field, including
     * when it was never set.
     */
    public static ObjectNode write(newFunction entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    
      node.put("version", IntentUtils.writeSlot(entityType.version));
      return node;
    }
  
  
    @Required
    public Slot<String> getVersion() {
      return this.version;
    }
  
    /**
     * Stores the slot directly, without Optional wrapping, so getVersion returns exactly what was
     * passed, null included.
     */
    @Required
    public newFunction setVersion(Slot<String> version) {
      this.version = version;
      return this;
    }
  }
  
  /**
   * Same shape as newFunction, with the key "name" instead of "version".
   */
  public static class detailedFunction implements EntityType {
    @Required
    private Slot<String> name;
    
    
    public detailedFunction() {
    
    }
  
    public detailedFunction(Slot<String> name) {
      this.name = name;
    }
  
    /**
     * As in newFunction.read, a missing "name" key sends null to readSlot rather than leaving the
     * field unset.
     */
    public static detailedFunction read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      detailedFunction entityType = new detailedFunction();
    
      entityType.setName(IntentUtils.readSlot(node.get("name"), String.class));
      return entityType;
    }
  
    /**
     * Always emits the "name" key, so its output is never an empty object.
     */
    public static ObjectNode write(detailedFunction entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    
      node.put("name", IntentUtils.writeSlot(entityType.name));
      return node;
    }
  
  
    @Required
    public Slot<String> getName() {
      return this.name;
    }
  
    /**
     * No null check or wrapping; the field is replaced as given.
     */
    @Required
    public detailedFunction setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }
  
  /**
   * Field-free variant: read discards the node and write builds a new empty object from
   * IntentUtils.objectMapper.
   */
  public static class blackTechnology implements EntityType {
    public blackTechnology() {
    
    }
  
    /**
     * The node argument is never inspected, so any JSON, even null, yields a fresh instance.
     */
    public static blackTechnology read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      blackTechnology entityType = new blackTechnology();
      return entityType;
    }
  
    public static ObjectNode write(blackTechnology entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Field-free; its JSON form is always {}.
   */
  public static class deviceControl implements EntityType {
    public deviceControl() {
    
    }
  
    public static deviceControl read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      deviceControl entityType = new deviceControl();
      return entityType;
    }
  
    public static ObjectNode write(deviceControl entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Field-free variant with the same empty read and write as blackTechnology.
   */
  public static class doSomething implements EntityType {
    public doSomething() {
    
    }
  
    public static doSomething read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      doSomething entityType = new doSomething();
      return entityType;
    }
  
    /**
     * A new ObjectNode is created per call, so a caller may add keys to the result without
     * affecting other writes.
     */
    public static ObjectNode write(doSomething entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Field-free; read returns a new instance regardless of the node's content.
   */
  public static class egg implements EntityType {
    public egg() {
    
    }
  
    public static egg read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      egg entityType = new egg();
      return entityType;
    }
  
    public static ObjectNode write(egg entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Field-free variant. Nothing in its JSON form distinguishes it from the other empty variants,
   * so which variant a node stands for must come from outside this class's own read and write.
   */
  public static class interesting implements EntityType {
    public interesting() {
    
    }
  
    public static interesting read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      interesting entityType = new interesting();
      return entityType;
    }
  
    public static ObjectNode write(interesting entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Field-free; read and write carry no data.
   */
  public static class language implements EntityType {
    public language() {
    
    }
  
    public static language read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      language entityType = new language();
      return entityType;
    }
  
    public static ObjectNode write(language entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Field-free variant; write returns {}.
   */
  public static class mode implements EntityType {
    public mode() {
    
    }
  
    public static mode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      mode entityType = new mode();
      return entityType;
    }
  
    public static ObjectNode write(mode entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Field-free; every instance is interchangeable with any other, as there is no state.
   */
  public static class music implements EntityType {
    public music() {
    
    }
  
    public static music read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      music entityType = new music();
      return entityType;
    }
  
    public static ObjectNode write(music entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Field-free variant whose read takes nothing from the node.
   */
  public static class needHelp implements EntityType {
    public needHelp() {
    
    }
  
    public static needHelp read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      needHelp entityType = new needHelp();
      return entityType;
    }
  
    public static ObjectNode write(needHelp entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Field-free; write ignores its argument, so passing null still returns an empty object.
   */
  public static class phoneAnswer implements EntityType {
    public phoneAnswer() {
    
    }
  
    public static phoneAnswer read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      phoneAnswer entityType = new phoneAnswer();
      return entityType;
    }
  
    public static ObjectNode write(phoneAnswer entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Field-free variant; read and write mirror phoneAnswer.
   */
  public static class phoneCall implements EntityType {
    public phoneCall() {
    
    }
  
    public static phoneCall read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      phoneCall entityType = new phoneCall();
      return entityType;
    }
  
    public static ObjectNode write(phoneCall entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Field-free; read ignores the node.
   */
  public static class playGame implements EntityType {
    public playGame() {
    
    }
  
    public static playGame read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      playGame entityType = new playGame();
      return entityType;
    }
  
    public static ObjectNode write(playGame entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Field-free variant; its JSON form is {}.
   */
  public static class record_ implements EntityType {
    public record_() {
    
    }
  
    public static record_ read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      record_ entityType = new record_();
      return entityType;
    }
  
    public static ObjectNode write(record_ entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Field-free; neither method touches its argument.
   */
  public static class videoPhone implements EntityType {
    public videoPhone() {
    
    }
  
    public static videoPhone read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      videoPhone entityType = new videoPhone();
      return entityType;
    }
  
    public static ObjectNode write(videoPhone entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Field-free variant; read returns a new instance and write a new empty object on every call.
   */
  public static class whoAreYou implements EntityType {
    public whoAreYou() {
    
    }
  
    public static whoAreYou read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      whoAreYou entityType = new whoAreYou();
      return entityType;
    }
  
    public static ObjectNode write(whoAreYou entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
}
