/*
 * Models a music-playlist intent entity made of a required entity type plus optional name,
 * media-player and self-built slots. read builds the type through IntentUtils.readEntityType with
 * the label "MusicPlaylist", then fills each optional slot only if its key is present. write
 * starts from the object produced for the entity type and adds only the slots that are present.
 * Setters wrap values with Optional.ofNullable, so a present field always holds a non-null slot.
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

public class MusicPlaylist<T extends EntityType> extends IntentionEntity<T, general> {
  public MusicPlaylist() {
  }

  public MusicPlaylist(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * All three optional fields start empty, so a playlist built without setters writes only its
   * entity-type fields.
   */
  private Optional<Slot<String>> name = Optional.empty();

  private Optional<Slot<MusicPlayer>> media_player = Optional.empty();

  private Optional<Slot<Boolean>> self_build = Optional.empty();

  @Required
  private T entity_type;

  public static MusicPlaylist read(JsonNode node, Optional<String> intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    MusicPlaylist entity = new MusicPlaylist<>(IntentUtils.readEntityType(node, "MusicPlaylist", intent));
    // Keys missing from the node leave the matching field empty. For example, {"name": …} alone
    // sets name and leaves media_player and self_build empty.
    if (node.has("name")) {
      entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
    }
    if (node.has("media_player")) {
      // The slot value type is MusicPlayer, so readSlot receives the enum class. How the raw value
      // maps to a constant is left to readSlot.
      entity.setMediaPlayer(IntentUtils.readSlot(node.get("media_player"), MusicPlayer.class));
    }
    if (node.has("self_build")) {
      entity.setSelfBuild(IntentUtils.readSlot(node.get("self_build"), Boolean.class));
    }
    return entity;
  }

  public static JsonNode write(MusicPlaylist entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast to ObjectNode is needed to add the optional keys. A non-object result from
    // writeEntityType would throw ClassCastException here.
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    if (entity.name.isPresent()) {
      // The raw Slot cast matches writeSlot's parameter regardless of the slot's value type.
      node.put("name", IntentUtils.writeSlot((Slot) entity.name.get()));
    }
    if (entity.media_player.isPresent()) {
      node.put("media_player", IntentUtils.writeSlot((Slot) entity.media_player.get()));
    }
    if (entity.self_build.isPresent()) {
      node.put("self_build", IntentUtils.writeSlot((Slot) entity.self_build.get()));
    }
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

  public Optional<Slot<MusicPlayer>> getMediaPlayer() {
    return this.media_player;
  }

  public Optional<Slot<String>> getName() {
    return this.name;
  }

  public Optional<Slot<Boolean>> getSelfBuild() {
    return this.self_build;
  }

  @Required
  public MusicPlaylist setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public MusicPlaylist setMediaPlayer(Slot<MusicPlayer> media_player) {
    // Passing null resets the field to empty, so write then omits "media_player"; the same applies
    // to setName and setSelfBuild.
    this.media_player = Optional.ofNullable(media_player);
    return this;
  }

  public MusicPlaylist setName(Slot<String> name) {
    this.name = Optional.ofNullable(name);
    return this;
  }

  public MusicPlaylist setSelfBuild(Slot<Boolean> self_build) {
    this.self_build = Optional.ofNullable(self_build);
    return this;
  }

  public static class collect implements EntityType {
    /**
     * collect is the only entity type here and has no fields, so it reads from any node and writes
     * {}.
     */
    public static collect read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new collect();
    }

    public static ObjectNode write(collect entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }
}
