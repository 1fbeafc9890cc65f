/*
 * Maps a JSON object to and from an entity made of seven optional string slots: poet, name,
 * dynasty, type, tag, verse and property. read starts from an empty instance. For each of these
 * keys the node contains, it decodes the slot with IntentUtils.readSlot and stores it through its
 * setter, and it ignores keys outside this set. write creates a new object node and adds only the
 * slots that are present, in the same fixed order. No slot is required, and entityType returns a
 * new general on each call.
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

public class Poem<T extends com.xiaomi.ai.api.intent.EntityType> extends IntentionEntity<T, general> {
  
  /**
   * pathOp goes unused. Each key is handled on its own, so a node with only verse gives an entity
   * whose other six slots stay empty.
   */
  public static Poem read(JsonNode root, Optional<String> pathOp) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    Poem entity = new Poem();
    if (root.has("poet")) {
      JsonNode field = root.get("poet");
      // Every slot here decodes to a String, so all seven calls use the same String type argument
      // and class token.
      entity.setPoet(IntentUtils.<java.lang.String>readSlot(field, java.lang.String.class));
    }
    if (root.has("name")) {
      JsonNode field = root.get("name");
      entity.setName(IntentUtils.<java.lang.String>readSlot(field, java.lang.String.class));
    }
    if (root.has("dynasty")) {
      JsonNode field = root.get("dynasty");
      entity.setDynasty(IntentUtils.<java.lang.String>readSlot(field, java.lang.String.class));
    }
    if (root.has("type")) {
      JsonNode field = root.get("type");
      entity.setType(IntentUtils.<java.lang.String>readSlot(field, java.lang.String.class));
    }
    if (root.has("tag")) {
      JsonNode field = root.get("tag");
      entity.setTag(IntentUtils.<java.lang.String>readSlot(field, java.lang.String.class));
    }
    if (root.has("verse")) {
      JsonNode field = root.get("verse");
      entity.setVerse(IntentUtils.<java.lang.String>readSlot(field, java.lang.String.class));
    }
    if (root.has("property")) {
      JsonNode field = root.get("property");
      entity.setProperty(IntentUtils.<java.lang.String>readSlot(field, java.lang.String.class));
    }
    return entity;
  }
  
  /**
   * ObjectNode keeps insertion order, so output keys appear as poet, name, dynasty, type, tag,
   * verse, property, minus any absent ones. For example, an entity with only name and verse set
   * writes an object with just those two keys, name first.
   */
  public static JsonNode write(Poem entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode root = IntentUtils.objectMapper.createObjectNode();
    if (entity.poet.isPresent()) {
      // The raw Slot cast hands the Optional's content to writeSlot, which takes an untyped Slot
      // here.
      root.put("poet", IntentUtils.writeSlot((Slot) entity.poet.get()));
    }
    if (entity.name.isPresent()) {
      root.put("name", IntentUtils.writeSlot((Slot) entity.name.get()));
    }
    if (entity.dynasty.isPresent()) {
      root.put("dynasty", IntentUtils.writeSlot((Slot) entity.dynasty.get()));
    }
    if (entity.type.isPresent()) {
      root.put("type", IntentUtils.writeSlot((Slot) entity.type.get()));
    }
    if (entity.tag.isPresent()) {
      root.put("tag", IntentUtils.writeSlot((Slot) entity.tag.get()));
    }
    if (entity.verse.isPresent()) {
      root.put("verse", IntentUtils.writeSlot((Slot) entity.verse.get()));
    }
    if (entity.property.isPresent()) {
      root.put("property", IntentUtils.writeSlot((Slot) entity.property.get()));
    }
    return root;
  }
  
  @Override
  public T entityType() {
    // Unchecked cast: the returned general ignores whatever T the caller chose.
    return (T) new general();
  }
  
  /**
   * Each slot starts as an empty Optional, so write can test isPresent without a null check.
   */
  private Optional<Slot<java.lang.String>> poet = Optional.empty();
  
  private Optional<Slot<java.lang.String>> name = Optional.empty();
  
  private Optional<Slot<java.lang.String>> dynasty = Optional.empty();
  
  private Optional<Slot<java.lang.String>> type = Optional.empty();
  
  private Optional<Slot<java.lang.String>> tag = Optional.empty();
  
  private Optional<Slot<java.lang.String>> verse = Optional.empty();
  
  private Optional<Slot<java.lang.String>> property = Optional.empty();
  
  public Optional<Slot<java.lang.String>> getPoet() {
    return poet;
  }
  
  public Poem setPoet(Slot<java.lang.String> poet) {
    // Setters wrap the argument with Optional.ofNullable and return this, so calls chain, as in
    // new Poem().setPoet(a).setName(b).
    this.poet = Optional.ofNullable(poet);
    return this;
  }
  
  public Optional<Slot<java.lang.String>> getName() {
    return name;
  }
  
  public Poem setName(Slot<java.lang.String> name) {
    this.name = Optional.ofNullable(name);
    return this;
  }
  
  public Optional<Slot<java.lang.String>> getDynasty() {
    return dynasty;
  }
  
  public Poem setDynasty(Slot<java.lang.String> dynasty) {
    this.dynasty = Optional.ofNullable(dynasty);
    return this;
  }
  
  public Optional<Slot<java.lang.String>> getType() {
    return type;
  }
  
  public Poem setType(Slot<java.lang.String> type) {
    this.type = Optional.ofNullable(type);
    return this;
  }
  
  public Optional<Slot<java.lang.String>> getTag() {
    return tag;
  }
  
  public Poem setTag(Slot<java.lang.String> tag) {
    this.tag = Optional.ofNullable(tag);
    return this;
  }
  
  public Optional<Slot<java.lang.String>> getVerse() {
    return verse;
  }
  
  public Poem setVerse(Slot<java.lang.String> verse) {
    this.verse = Optional.ofNullable(verse);
    return this;
  }
  
  public Optional<Slot<java.lang.String>> getProperty() {
    return property;
  }
  
  public Poem setProperty(Slot<java.lang.String> property) {
    this.property = Optional.ofNullable(property);
    return this;
  }
}
