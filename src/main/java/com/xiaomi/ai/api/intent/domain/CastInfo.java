/*
 * Converts a cast-information intent between a Jackson JSON tree and a typed object with two
 * required slots, title and cast, and three optional ones. read creates an empty instance and
 * fills it through the setters. write walks the same fields, emitting the optional keys only when
 * they hold a value, so the keys that read found are the keys that write produces.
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
 * cast: 影人
 * title: 影片名
 */
public class CastInfo<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Optional slots start empty, so write leaves their keys out until read or a setter supplies a
   * value.
   */
  private Optional<Slot<Knowledge.Individual>> videos = Optional.empty();
  private Optional<Slot<Miai.Artist>> character = Optional.empty();
  private Optional<Slot<Knowledge.SemanticInfo>> semantic_info = Optional.empty();
  /**
   * The required slots have no default: after the no-argument constructor they stay null until
   * setTitle and setCast run.
   */
  @Required
  private Slot<Miai.MovieName> title;
  @Required
  private Slot<String> cast;
  
  public CastInfo() {
  }
  
  public CastInfo(Slot<Miai.MovieName> title,
      Slot<String> cast) {
    this.title = title;
    this.cast = cast;
  }
  
  /**
   * Title and cast are fetched with node.get and no has() check, while videos, character and
   * semantic_info are read only when their key exists. The version argument is not consulted here.
   */
  public static CastInfo read(JsonNode node, Optional<String> version)
      throws java.lang.reflect.InvocationTargetException,
      NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    CastInfo res = new CastInfo();
    res.setTitle(IntentUtils.readSlot(node.get("title"), Miai.MovieName.class));
    res.setCast(IntentUtils.readSlot(node.get("cast"), String.class));
    if (node.has("videos")) {
      res.setVideos(IntentUtils.readSlot(node.get("videos"), Knowledge.Individual.class));
    }
    if (node.has("character")) {
      res.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.Artist.class));
    }
    if (node.has("semantic_info")) {
      res.setSemanticInfo(IntentUtils.readSlot(node.get("semantic_info"), Knowledge.SemanticInfo.class));
    }
    return res;
  }
  
  /**
   * Title and cast are written on every call, whatever they hold. Each optional slot is written
   * only when isPresent() is true, so an instance with nothing but title and cast yields an object
   * with exactly those two keys.
   */
  public static JsonNode write(CastInfo node)
      throws java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode res = IntentUtils.objectMapper.createObjectNode();
    res.put("title", IntentUtils.writeSlot(node.title));
    res.put("cast", IntentUtils.writeSlot(node.cast));
    if (node.videos.isPresent()) {
      res.put("videos", IntentUtils.writeSlot((Slot) node.videos.get()));
    }
    if (node.character.isPresent()) {
      res.put("character", IntentUtils.writeSlot((Slot) node.character.get()));
    }
    if (node.semantic_info.isPresent()) {
      res.put("semantic_info", IntentUtils.writeSlot((Slot) node.semantic_info.get()));
    }
    return res;
  }
  
  /**
   * No entity type is stored: every call builds a new general and casts it to T, unchecked.
   */
  @Override
  public T entityType() {
    return (T) new com.xiaomi.ai.api.intent.general();
  }
  
  @Required
  public Slot<String> getCast() {
    return this.cast;
  }
  
  public Optional<Slot<Miai.Artist>> getCharacter() {
    return this.character;
  }
  
  public Optional<Slot<Knowledge.SemanticInfo>> getSemanticInfo() {
    return this.semantic_info;
  }
  
  @Required
  public Slot<Miai.MovieName> getTitle() {
    return this.title;
  }
  
  public Optional<Slot<Knowledge.Individual>> getVideos() {
    return this.videos;
  }
  
  /**
   * Required setters store the argument as given, without wrapping it in an Optional.
   */
  @Required
  public CastInfo setCast(Slot<String> cast) {
    this.cast = cast;
    return this;
  }
  
  /**
   * Optional setters pass the argument through Optional.ofNullable instead of storing it directly.
   * They return this, so calls can be chained the way read does.
   */
  public CastInfo setCharacter(Slot<Miai.Artist> character) {
    this.character = Optional.ofNullable(character);
    return this;
  }
  
  public CastInfo setSemanticInfo(Slot<Knowledge.SemanticInfo> semantic_info) {
    this.semantic_info = Optional.ofNullable(semantic_info);
    return this;
  }
  
  @Required
  public CastInfo setTitle(Slot<Miai.MovieName> title) {
    this.title = title;
    return this;
  }
  
  public CastInfo setVideos(Slot<Knowledge.Individual> videos) {
    this.videos = Optional.ofNullable(videos);
    return this;
  }
}
