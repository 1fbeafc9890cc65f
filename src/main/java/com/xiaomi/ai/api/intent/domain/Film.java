/*
 * Maps a film intent entity to and from JSON: an entity type plus up to three optional slots
 * (name, artist and playtime). read builds the entity type first, then fills in only the slot keys
 * that are present. write reverses this: it starts from the entity type's JSON object and adds
 * each slot that is set. The nested classes are the entity types that can fill T. They carry no
 * fields, so their JSON is always an empty object.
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

public class Film<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Builds the entity type through IntentUtils.readEntityType, passing "Film" and the caller's
   * domain name, and wraps it before any slot is read. Each slot key is then checked separately,
   * so any subset of the three may appear. The result is a raw Film, so callers lose the type
   * argument.
   */
  public static Film read(JsonNode in_json, Optional<String> domainName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    Film item = new Film<>(IntentUtils.readEntityType(in_json, "Film", domainName));
    // A missing key is skipped rather than read, so its field keeps its initial Optional.empty(),
    // and write will later leave that key out.
    if (in_json.has("name")) {
      item.setName(IntentUtils.readSlot(in_json.get("name"), java.lang.String.class));
    }
    if (in_json.has("artist")) {
      item.setArtist(IntentUtils.readSlot(in_json.get("artist"), com.xiaomi.ai.api.intent.slots.Miai.Artist.class));
    }
    if (in_json.has("playtime")) {
      item.setPlaytime(IntentUtils.readSlot(in_json.get("playtime"), com.xiaomi.ai.api.intent.slots.Miai.Datetime.class));
    }
    return item;
  }

  /**
   * The object returned by writeEntityType becomes the output, so slot keys sit beside the entity
   * type's own keys. A slot whose key matches one of those would replace it, because
   * ObjectNode.put overwrites. The cast needs writeEntityType to return an ObjectNode here, or it
   * throws ClassCastException.
   */
  public static JsonNode write(Film in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode out_json = (ObjectNode) IntentUtils.writeEntityType(in.entity_type);
    // Because the parameter is a raw Film, in.name is a raw Optional and get() returns Object, so
    // the value must be cast to Slot before it is passed to writeSlot.
    if (in.name.isPresent()) {
      out_json.put("name", IntentUtils.writeSlot((Slot) in.name.get()));
    }
    if (in.artist.isPresent()) {
      out_json.put("artist", IntentUtils.writeSlot((Slot) in.artist.get()));
    }
    if (in.playtime.isPresent()) {
      out_json.put("playtime", IntentUtils.writeSlot((Slot) in.playtime.get()));
    }
    return out_json;
  }


  /**
   * Each entity type class ignores its input on read and writes an empty object. Only the class
   * chosen for T carries meaning, not any field.
   */
  public static class boxOffice implements EntityType {
    public static boxOffice read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
  return new boxOffice();
    }

    public static ObjectNode write(boxOffice in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
       return IntentUtils.objectMapper.createObjectNode();
    }
  }
  public static class duration implements EntityType {
    public static duration read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
  return new duration();
    }

    public static ObjectNode write(duration in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
       return IntentUtils.objectMapper.createObjectNode();
    }
  }
  public static class onShow implements EntityType {
    public static onShow read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
  return new onShow();
    }

    public static ObjectNode write(onShow in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
       return IntentUtils.objectMapper.createObjectNode();
    }
  }
  public static class rating implements EntityType {
    public static rating read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
  return new rating();
    }

    public static ObjectNode write(rating in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
       return IntentUtils.objectMapper.createObjectNode();
    }
  }
  public static class review implements EntityType {
    public static review read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
  return new review();
    }

    public static ObjectNode write(review in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
       return IntentUtils.objectMapper.createObjectNode();
    }
  }
  public static class showtime implements EntityType {
    public static showtime read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
  return new showtime();
    }

    public static ObjectNode write(showtime in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
       return IntentUtils.objectMapper.createObjectNode();
    }
  }
  public static class upcoming implements EntityType {
    public static upcoming read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
  return new upcoming();
    }

    public static ObjectNode write(upcoming in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
       return IntentUtils.objectMapper.createObjectNode();
    }
  }
  @Required
  private T entity_type;

  /**
   * Leaves entity_type null, so setEntityType must be called before write, which reads
   * in.entity_type.
   */
  public Film() {

  }

  public Film(T entity_type) {

    this.entity_type = entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public Film setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  /**
   * Starts empty so a Film built in code writes no "name" key until setName is called. The same
   * holds for artist and playtime.
   */
  private Optional<Slot<String>> name = Optional.empty();

  public Optional<Slot<String>> getName() {
    return this.name;
  }

  /**
   * Wraps the slot with Optional.ofNullable and returns this, so setters can be chained, as read
   * does when it fills in slots.
   */
  public Film setName(Slot<String> name) {
    this.name = Optional.ofNullable(name);
    return this;
  }

  private Optional<Slot<Miai.Artist>> artist = Optional.empty();

  public Optional<Slot<Miai.Artist>> getArtist() {
    return this.artist;
  }

  public Film setArtist(Slot<Miai.Artist> artist) {
    this.artist = Optional.ofNullable(artist);
    return this;
  }

  private Optional<Slot<Miai.Datetime>> playtime = Optional.empty();

  public Optional<Slot<Miai.Datetime>> getPlaytime() {
    return this.playtime;
  }

  public Film setPlaytime(Slot<Miai.Datetime> playtime) {
    this.playtime = Optional.ofNullable(playtime);
    return this;
  }
}
