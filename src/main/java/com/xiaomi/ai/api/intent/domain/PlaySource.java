/*
 * Maps a JSON object to and from an entity with two optional slots: about_slot, holding a value of
 * the nested ContentType enum, and keyword, holding a string. read starts from an empty instance
 * and fills only the slots whose keys appear in the node, passing each one to
 * IntentUtils.readSlot. write builds a new object node and emits only the slots that are present,
 * so keys that were absent on input stay absent on output. The entity type is not stored;
 * entityType creates a new general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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

public class PlaySource<T extends com.xiaomi.ai.api.intent.EntityType> extends IntentionEntity<T, general> {
  
  /**
   * pathOp is accepted but not used here. Neither slot is required, so a node with no matching
   * keys yields an entity with both slots empty.
   */
  public static PlaySource read(JsonNode root, Optional<String> pathOp) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    PlaySource entity = new PlaySource();
    if (root.has("about_slot")) {
      JsonNode field = root.get("about_slot");
      // The ContentType type argument and class token tell readSlot which value type to decode the
      // slot into.
      entity.setAboutSlot(IntentUtils.<ContentType>readSlot(field, ContentType.class));
    }
    if (root.has("keyword")) {
      JsonNode field = root.get("keyword");
      entity.setKeyword(IntentUtils.<String>readSlot(field, String.class));
    }
    return entity;
  }
  
  public static JsonNode write(PlaySource entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode root = IntentUtils.objectMapper.createObjectNode();
    if (entity.about_slot.isPresent()) {
      // The raw Slot cast hands the Optional's content to writeSlot. Keys are added in this order:
      // about_slot, then keyword.
      root.put("about_slot", IntentUtils.writeSlot((Slot) entity.about_slot.get()));
    }
    if (entity.keyword.isPresent()) {
      root.put("keyword", IntentUtils.writeSlot((Slot) entity.keyword.get()));
    }
    return root;
  }
  
  @Override
  public T entityType() {
    // Unchecked cast: a new general is returned whatever T the caller chose.
    return (T) new general();
  }
  
  public static enum ContentType {
    @JsonEnumDefaultValue Name(1, "Name"),
    
    /**
     * 按歌手
     */
    Artist(2, "Artist"),
    
    Episode(3, "Episode");
    
    private int id;
    
    private java.lang.String name;
    
    private ContentType(int id, java.lang.String name) {
      this.id = id;
      this.name = name;
    }
    
    public int getId() {
      return this.id;
    }
    
    public java.lang.String getName() {
      return this.name;
    }
    
    /**
     * Matches by exact, case-sensitive name, and any other input, including null, falls back to
     * the first constant. For example, find("artist") returns Name, not Artist.
     */
    public static ContentType find(java.lang.String name) {
      for (ContentType c : values()) {
        if (c.getName().equals(name)) {
          return c;
        }
      }
      if (values().length > 0) {
        return values()[0];
      } else {
        return null;
      }
    }
    
    /**
     * Deserialization function
     */
    public static ContentType read(java.lang.String str) {
      return find(str);
    }
    
    /**
     * Serialization function
     */
    public static java.lang.String write(ContentType entity) {
      // entity must be non-null, since getName is called on it directly.
      return entity.getName();
    }
  }
  
  private Optional<Slot<ContentType>> about_slot = Optional.empty();
  
  private Optional<Slot<java.lang.String>> keyword = Optional.empty();
  
  public Optional<Slot<ContentType>> getAboutSlot() {
    return about_slot;
  }
  
  public PlaySource setAboutSlot(Slot<ContentType> about_slot) {
    this.about_slot = Optional.ofNullable(about_slot);
    return this;
  }
  
  public Optional<Slot<java.lang.String>> getKeyword() {
    return keyword;
  }
  
  public PlaySource setKeyword(Slot<java.lang.String> keyword) {
    this.keyword = Optional.ofNullable(keyword);
    return this;
  }
}
