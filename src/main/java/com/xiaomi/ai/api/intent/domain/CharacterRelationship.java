/*
 * Converts a relationship query between two people to and from JSON. Three slots are required:
 * start, end and relations. Two are optional: common_relation_entities and semantic_info. read
 * fills a blank instance through the setters, and write emits the required keys on every call and
 * the optional keys only when they hold a value.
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

/**
 * @apiNote 已经标注的槽
 * end: 哪个明星
 * relations: 关系
 * start: 哪个明星
 */
public class CharacterRelationship<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * These two begin empty and are omitted from write's output until read or a setter fills them.
   */
  private Optional<Slot<Knowledge.RelationEntity>> common_relation_entities = Optional.empty();
  private Optional<Slot<Knowledge.SemanticInfo>> semantic_info = Optional.empty();
  /**
   * Start and end share the Miai.Artist slot type, so what tells the two people apart is which
   * field holds each one, not the value's type.
   */
  @Required
  private Slot<Miai.Artist> start;
  @Required
  private Slot<Miai.Artist> end;
  @Required
  private Slot<Knowledge.Relation> relations;
  
  public CharacterRelationship() {
  }
  
  /**
   * Arguments are stored in the order start, end, relations; swapping the first two reverses the
   * direction of the relationship being asked about.
   */
  public CharacterRelationship(Slot<Miai.Artist> start,
      Slot<Miai.Artist> end,
      Slot<Knowledge.Relation> relations) {
    this.start = start;
    this.end = end;
    this.relations = relations;
  }
  
  /**
   * The three required keys are read with node.get and no has() check, while the optional keys are
   * read only when present. version is accepted but not used.
   */
  public static CharacterRelationship read(JsonNode node, Optional<String> version)
      throws java.lang.reflect.InvocationTargetException,
      NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    CharacterRelationship res = new CharacterRelationship();
    res.setStart(IntentUtils.readSlot(node.get("start"), Miai.Artist.class));
    res.setEnd(IntentUtils.readSlot(node.get("end"), Miai.Artist.class));
    res.setRelations(IntentUtils.readSlot(node.get("relations"), Knowledge.Relation.class));
    if (node.has("common_relation_entities")) {
      res.setCommonRelationEntities(IntentUtils.readSlot(node.get("common_relation_entities"), Knowledge.RelationEntity.class));
    }
    if (node.has("semantic_info")) {
      res.setSemanticInfo(IntentUtils.readSlot(node.get("semantic_info"), Knowledge.SemanticInfo.class));
    }
    return res;
  }
  
  /**
   * Keys are added in the same order that read consumes them. Required slots are written on every
   * call, even if they were never set, and optional slots only when isPresent() is true.
   */
  public static JsonNode write(CharacterRelationship node)
      throws java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode res = IntentUtils.objectMapper.createObjectNode();
    res.put("start", IntentUtils.writeSlot(node.start));
    res.put("end", IntentUtils.writeSlot(node.end));
    res.put("relations", IntentUtils.writeSlot(node.relations));
    if (node.common_relation_entities.isPresent()) {
      res.put("common_relation_entities", IntentUtils.writeSlot((Slot) node.common_relation_entities.get()));
    }
    if (node.semantic_info.isPresent()) {
      res.put("semantic_info", IntentUtils.writeSlot((Slot) node.semantic_info.get()));
    }
    return res;
  }
  
  /**
   * The entity type is always a new general, created on each call and cast to T without a check.
   */
  @Override
  public T entityType() {
    return (T) new com.xiaomi.ai.api.intent.general();
  }
  
  public Optional<Slot<Knowledge.RelationEntity>> getCommonRelationEntities() {
    return this.common_relation_entities;
  }
  
  @Required
  public Slot<Miai.Artist> getEnd() {
    return this.end;
  }
  
  @Required
  public Slot<Knowledge.Relation> getRelations() {
    return this.relations;
  }
  
  public Optional<Slot<Knowledge.SemanticInfo>> getSemanticInfo() {
    return this.semantic_info;
  }
  
  @Required
  public Slot<Miai.Artist> getStart() {
    return this.start;
  }
  
  /**
   * Optional setters wrap the argument with Optional.ofNullable. The required setters below assign
   * it directly, so a null there stays null.
   */
  public CharacterRelationship setCommonRelationEntities(Slot<Knowledge.RelationEntity> common_relation_entities) {
    this.common_relation_entities = Optional.ofNullable(common_relation_entities);
    return this;
  }
  
  @Required
  public CharacterRelationship setEnd(Slot<Miai.Artist> end) {
    this.end = end;
    return this;
  }
  
  @Required
  public CharacterRelationship setRelations(Slot<Knowledge.Relation> relations) {
    this.relations = relations;
    return this;
  }
  
  public CharacterRelationship setSemanticInfo(Slot<Knowledge.SemanticInfo> semantic_info) {
    this.semantic_info = Optional.ofNullable(semantic_info);
    return this;
  }
  
  @Required
  public CharacterRelationship setStart(Slot<Miai.Artist> start) {
    this.start = start;
    return this;
  }
}
