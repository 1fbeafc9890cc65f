/*
 * Maps a JSON object to and from an entity whose single required slot, name, holds a PlayMode
 * value. read always looks up the name key and decodes it with IntentUtils.readSlot, and write
 * always emits it, with no presence check on either side. PlayMode lists four modes, each with a
 * numeric id and a wire name, and converts between wire names and constants.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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

public class PlaybackMode<T extends com.xiaomi.ai.api.intent.EntityType> extends IntentionEntity<T, general> {
  
  public static PlaybackMode read(JsonNode root, Optional<String> pathOp) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    PlaybackMode entity = new PlaybackMode();
    {
      // There is no has check because name is required. If the key is missing, Jackson's get
      // returns null and readSlot receives that null.
      JsonNode field = root.get("name");
      entity.setName(IntentUtils.<PlayMode>readSlot(field, PlayMode.class));
    }
    return entity;
  }
  
  public static JsonNode write(PlaybackMode entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode root = IntentUtils.objectMapper.createObjectNode();
    // name is a plain Slot, not an Optional, so it is written unconditionally and needs no cast.
    root.put("name", IntentUtils.writeSlot(entity.name));
    return root;
  }
  
  @Override
  public T entityType() {
    return (T) new general();
  }
  
  public static enum PlayMode {
    @JsonEnumDefaultValue Normal(0, "Normal"),
    
    /**
     * 循环
     */
    RepeatAll(1, "RepeatAll"),
    
    /**
     * 随机
     */
    RepeatShuffle(2, "RepeatShuffle"),
    
    /**
     * 循环一个
     */
    RepeatOne(3, "RepeatOne");
    
    private int id;
    
    private java.lang.String name;
    
    private PlayMode(int id, java.lang.String name) {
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
     * Matches the wire name exactly and case-sensitively. Unmatched input, such as "Shuffle" or
     * null, returns the first constant, Normal, which is also the Jackson default value.
     */
    public static PlayMode find(java.lang.String name) {
      for (PlayMode c : values()) {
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
    public static PlayMode read(java.lang.String str) {
      return find(str);
    }
    
    /**
     * Serialization function
     */
    public static java.lang.String write(PlayMode entity) {
      // entity must be non-null, because getName is called on it without a check.
      return entity.getName();
    }
  }
  
  @Required
  private Slot<PlayMode> name;
  
  /**
   * Leaves name null until setName runs, and write reads it without a check.
   */
  public PlaybackMode() {
  }
  
  public PlaybackMode(Slot<PlayMode> name) {
    this.name = name;
  }
  
  @Required
  public Slot<PlayMode> getName() {
    return name;
  }
  
  @Required
  public PlaybackMode setName(Slot<PlayMode> name) {
    this.name = name;
    return this;
  }
}
