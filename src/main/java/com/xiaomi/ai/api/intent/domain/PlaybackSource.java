/*
 * Maps a JSON object to and from an entity that carries an entity type plus two optional string
 * slots, app_name and package_name. read first resolves the entity type through
 * IntentUtils.readEntityType, passing the tag PlaybackSource and the caller's path. It then builds
 * the instance around that type and fills the slots whose keys are present. write reverses this:
 * the node from writeEntityType becomes the root, and the present slots are added to it. The
 * nested music class is an entity type with no fields; its read ignores its input and its write
 * yields an empty object.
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

public class PlaybackSource<T extends com.xiaomi.ai.api.intent.EntityType> extends IntentionEntity<T, general> {
  
  /**
   * This stored type is what entityType returns, so the entity keeps whatever readEntityType or
   * the caller supplied rather than a fixed general.
   */
  @Required
  private T entity_type;
  
  public static class music implements EntityType {
    public static music read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      music entity = new music();
      return entity;
    }
    
    public static ObjectNode write(music entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      return root;
    }
  }
  
  public static PlaybackSource read(JsonNode root, Optional<String> pathOp) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    EntityType entity_type = IntentUtils.readEntityType(root, "PlaybackSource", pathOp);
    // The raw type lets the EntityType read above fill the T parameter.
    PlaybackSource entity = new PlaybackSource(entity_type);
    if (root.has("app_name")) {
      JsonNode field = root.get("app_name");
      entity.setAppName(IntentUtils.<java.lang.String>readSlot(field, java.lang.String.class));
    }
    if (root.has("package_name")) {
      JsonNode field = root.get("package_name");
      entity.setPackageName(IntentUtils.<java.lang.String>readSlot(field, java.lang.String.class));
    }
    return entity;
  }
  
  public static JsonNode write(PlaybackSource entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast assumes writeEntityType returns an object node. The slot keys are then added
    // alongside whatever that node already holds.
    ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    if (entity.app_name.isPresent()) {
      root.put("app_name", IntentUtils.writeSlot((Slot) entity.app_name.get()));
    }
    if (entity.package_name.isPresent()) {
      root.put("package_name", IntentUtils.writeSlot((Slot) entity.package_name.get()));
    }
    return root;
  }
  
  @Override
  public T entityType() {
    return (T) entity_type;
  }
  
  private Optional<Slot<java.lang.String>> app_name = Optional.empty();
  
  private Optional<Slot<java.lang.String>> package_name = Optional.empty();
  
  /**
   * Leaves entity_type null, so entityType returns null until setEntityType runs.
   */
  public PlaybackSource() {
  }
  
  public PlaybackSource(T entity_type) {
    this.entity_type = entity_type;
  }
  
  @Required
  public T getEntityType() {
    return entity_type;
  }
  
  @Required
  public PlaybackSource setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
  
  public Optional<Slot<java.lang.String>> getAppName() {
    return app_name;
  }
  
  public PlaybackSource setAppName(Slot<java.lang.String> app_name) {
    // Wraps the argument with Optional.ofNullable and returns this, so setters can be chained.
    this.app_name = Optional.ofNullable(app_name);
    return this;
  }
  
  public Optional<Slot<java.lang.String>> getPackageName() {
    return package_name;
  }
  
  public PlaybackSource setPackageName(Slot<java.lang.String> package_name) {
    this.package_name = Optional.ofNullable(package_name);
    return this;
  }
}
