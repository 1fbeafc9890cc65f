/*
 * Models a music-info intent entity whose only data is a required entity type T, chosen from the
 * nested marker classes below. The static read builds the entity from whatever
 * IntentUtils.readEntityType returns for the node, the label "MusicInfo" and the optional intent
 * name. The static write hands the stored entity type back to IntentUtils.writeEntityType. Each
 * nested class has its own static read/write pair. Five of them carry no fields and read or write
 * an empty JSON object, while lyric and song each hold one song slot.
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

import java.lang.reflect.InvocationTargetException;

/**
 * The second type argument of IntentionEntity is fixed to general, so only the entity-type
 * parameter varies between instances.
 */
public class MusicInfo<T extends EntityType> extends IntentionEntity<T, general> {
  public MusicInfo() {
  }

  public MusicInfo(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Marked required but not checked here: the no-argument constructor leaves it null until
   * setEntityType is called.
   */
  @Required
  private T entity_type;

  public static MusicInfo read(JsonNode node, Optional<String> intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    // The "MusicInfo" label and the intent are passed through unchanged. Which nested class is
    // built depends entirely on readEntityType.
    return new MusicInfo<>(IntentUtils.readEntityType(node, "MusicInfo", intent));
  }

  public static JsonNode write(MusicInfo entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The declared return type is JsonNode, but the result is cast to ObjectNode, so a non-object
    // result from writeEntityType fails with ClassCastException.
    return (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
  }

  @Override
  public T entityType() {
    // Returns the same field as getEntityType; this override is the accessor the IntentionEntity
    // base declares.
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public MusicInfo setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public static class album implements EntityType {
    /**
     * The node is ignored because album has no fields. Reading any node yields a fresh empty
     * instance, and write below yields {}.
     */
    public static album read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new album();
    }

    public static ObjectNode write(album entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class artist implements EntityType {
    /**
     * Same shape as album: no fields, the input node is unused, and the output is an empty object.
     */
    public static artist read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new artist();
    }

    public static ObjectNode write(artist entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class composer implements EntityType {
    public static composer read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new composer();
    }

    public static ObjectNode write(composer entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class lyric implements EntityType {
    public lyric() {
    }

    public lyric(Slot<Miai.Song> song) {
      this.song = song;
    }

    @Required
    private Slot<Miai.Song> song;

    public static lyric read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      // node.get returns null when the "song" key is absent. That null is passed to readSlot
      // unchanged, and whatever readSlot returns is stored.
      return new lyric().setSong(IntentUtils.readSlot(node.get("song"), Miai.Song.class));
    }

    public static ObjectNode write(lyric entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      // Nests the slot's JSON under "song", so a lyric holding slot s writes as {"song":
      // writeSlot(s)}.
      node.put("song", IntentUtils.writeSlot(entity.song));
      return node;
    }

    @Required
    public Slot<Miai.Song> getSong() {
      return this.song;
    }

    @Required
    public lyric setSong(Slot<Miai.Song> song) {
      this.song = song;
      return this;
    }
  }

  public static class lyricist implements EntityType {
    /**
     * Like album, lyricist carries no data, so read and write are symmetric empty operations.
     */
    public static lyricist read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new lyricist();
    }

    public static ObjectNode write(lyricist entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class song implements EntityType {
    public song() {
    }

    public song(Slot<Miai.Song> name) {
      this.name = name;
    }

    @Required
    private Slot<Miai.Song> name;

    public static song read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      // Uses the key "name" even though the slot type matches lyric's "song" field. The two
      // classes are told apart only by the key each reads and writes.
      return new song().setName(IntentUtils.readSlot(node.get("name"), Miai.Song.class));
    }

    public static ObjectNode write(song entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      // A song holding slot n writes as {"name": writeSlot(n)}, which mirrors the key read uses.
      node.put("name", IntentUtils.writeSlot(entity.name));
      return node;
    }

    @Required
    public Slot<Miai.Song> getName() {
      return this.name;
    }

    @Required
    public song setName(Slot<Miai.Song> name) {
      this.name = name;
      return this;
    }
  }

  public static class songwriter implements EntityType {
    /**
     * Like album, songwriter carries no data, so read ignores the node and write returns an empty
     * object.
     */
    public static songwriter read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new songwriter();
    }

    public static ObjectNode write(songwriter entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }
}
