/*
 * Maps a JSON object to and from an entity that pairs an entity type with one required string
 * slot, name, and five optional string slots: poet, dynasty, verse, type and property. read first
 * resolves the entity type through IntentUtils.readEntityType, with the tag PoemInfo and the
 * caller's path, and constructs the instance around it. It then always decodes name, and decodes
 * each optional slot only when its key is present. write starts from the node that writeEntityType
 * returns, always adds name, then adds the optional slots that are present. The four nested
 * classes, poet, meaning, dynasty and appreciation, are entity types with no fields: each read
 * ignores its node and each write returns an empty object.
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

public class PoemInfo<T extends com.xiaomi.ai.api.intent.EntityType> extends IntentionEntity<T, general> {
  
  /**
   * Returned by entityType and used for the root node of write. The no-arg constructor leaves it
   * null.
   */
  @Required
  private T entity_type;
  
  /**
   * Entity type with no fields: read ignores its node and write gives an empty object. The three
   * classes below have the same shape.
   */
  public static class poet implements EntityType {
    public static poet read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      poet entity = new poet();
      return entity;
    }
    
    public static ObjectNode write(poet entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      return root;
    }
  }
  
  public static class meaning implements EntityType {
    public static meaning read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      meaning entity = new meaning();
      return entity;
    }
    
    public static ObjectNode write(meaning entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      return root;
    }
  }
  
  public static class dynasty implements EntityType {
    public static dynasty read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      dynasty entity = new dynasty();
      return entity;
    }
    
    public static ObjectNode write(dynasty entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      return root;
    }
  }
  
  public static class appreciation implements EntityType {
    public static appreciation read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      appreciation entity = new appreciation();
      return entity;
    }
    
    public static ObjectNode write(appreciation entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      return root;
    }
  }
  
  public static PoemInfo read(JsonNode root, Optional<String> pathOp) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    EntityType entity_type = IntentUtils.readEntityType(root, "PoemInfo", pathOp);
    // The raw type lets the EntityType read above fill the T parameter.
    PoemInfo entity = new PoemInfo(entity_type);
    {
      // There is no has check because name is required. A missing key makes Jackson's get return
      // null, and that null is passed to readSlot.
      JsonNode field = root.get("name");
      entity.setName(IntentUtils.<java.lang.String>readSlot(field, java.lang.String.class));
    }
    // Optional slots are read only when their key exists, so unset ones keep their empty default.
    if (root.has("poet")) {
      JsonNode field = root.get("poet");
      entity.setPoet(IntentUtils.<java.lang.String>readSlot(field, java.lang.String.class));
    }
    if (root.has("dynasty")) {
      JsonNode field = root.get("dynasty");
      entity.setDynasty(IntentUtils.<java.lang.String>readSlot(field, java.lang.String.class));
    }
    if (root.has("verse")) {
      JsonNode field = root.get("verse");
      entity.setVerse(IntentUtils.<java.lang.String>readSlot(field, java.lang.String.class));
    }
    if (root.has("type")) {
      JsonNode field = root.get("type");
      entity.setType(IntentUtils.<java.lang.String>readSlot(field, java.lang.String.class));
    }
    if (root.has("property")) {
      JsonNode field = root.get("property");
      entity.setProperty(IntentUtils.<java.lang.String>readSlot(field, java.lang.String.class));
    }
    return entity;
  }
  
  public static JsonNode write(PoemInfo entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast assumes writeEntityType yields an object node. name and the slots are added to that
    // same object, next to the type's own output.
    ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    // name is a plain Slot, so it is written without a presence check and without the raw cast
    // that the Optional slots need.
    root.put("name", IntentUtils.writeSlot(entity.name));
    if (entity.poet.isPresent()) {
      // entity.poet here is the Optional field, not the nested poet class: with a variable as
      // qualifier, Java resolves the name as a field. The same holds for dynasty.
      root.put("poet", IntentUtils.writeSlot((Slot) entity.poet.get()));
    }
    if (entity.dynasty.isPresent()) {
      root.put("dynasty", IntentUtils.writeSlot((Slot) entity.dynasty.get()));
    }
    if (entity.verse.isPresent()) {
      root.put("verse", IntentUtils.writeSlot((Slot) entity.verse.get()));
    }
    if (entity.type.isPresent()) {
      root.put("type", IntentUtils.writeSlot((Slot) entity.type.get()));
    }
    if (entity.property.isPresent()) {
      root.put("property", IntentUtils.writeSlot((Slot) entity.property.get()));
    }
    return root;
  }
  
  @Override
  public T entityType() {
    // Unchecked cast of the stored type. It is null if neither a constructor nor setEntityType
    // supplied one.
    return (T) entity_type;
  }
  
  /**
   * Optional slots start empty so write can skip them. name, declared below, has no such default.
   */
  private Optional<Slot<java.lang.String>> poet = Optional.empty();
  
  private Optional<Slot<java.lang.String>> dynasty = Optional.empty();
  
  private Optional<Slot<java.lang.String>> verse = Optional.empty();
  
  private Optional<Slot<java.lang.String>> type = Optional.empty();
  
  private Optional<Slot<java.lang.String>> property = Optional.empty();
  
  @Required
  private Slot<java.lang.String> name;
  
  public PoemInfo() {
  }
  
  public PoemInfo(T entity_type) {
    this.entity_type = entity_type;
  }
  
  /**
   * Sets both required members at once, and the optional slots stay empty.
   */
  public PoemInfo(T entity_type, Slot<java.lang.String> name) {
    this.entity_type = entity_type;
    this.name = name;
  }
  
  @Required
  public T getEntityType() {
    return entity_type;
  }
  
  @Required
  public PoemInfo setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
  
  public Optional<Slot<java.lang.String>> getPoet() {
    return poet;
  }
  
  public PoemInfo setPoet(Slot<java.lang.String> poet) {
    // Wraps the argument with Optional.ofNullable and returns this, so setters chain.
    this.poet = Optional.ofNullable(poet);
    return this;
  }
  
  public Optional<Slot<java.lang.String>> getDynasty() {
    return dynasty;
  }
  
  public PoemInfo setDynasty(Slot<java.lang.String> dynasty) {
    this.dynasty = Optional.ofNullable(dynasty);
    return this;
  }
  
  public Optional<Slot<java.lang.String>> getVerse() {
    return verse;
  }
  
  public PoemInfo setVerse(Slot<java.lang.String> verse) {
    this.verse = Optional.ofNullable(verse);
    return this;
  }
  
  public Optional<Slot<java.lang.String>> getType() {
    return type;
  }
  
  public PoemInfo setType(Slot<java.lang.String> type) {
    this.type = Optional.ofNullable(type);
    return this;
  }
  
  public Optional<Slot<java.lang.String>> getProperty() {
    return property;
  }
  
  public PoemInfo setProperty(Slot<java.lang.String> property) {
    this.property = Optional.ofNullable(property);
    return this;
  }
  
  @Required
  public Slot<java.lang.String> getName() {
    return name;
  }
  
  @Required
  public PoemInfo setName(Slot<java.lang.String> name) {
    // Assigned as is, with no Optional wrapping, so passing null leaves name null when write reads
    // it.
    this.name = name;
    return this;
  }
}
