/*
 * Maps a screen-lock intent entity to and from Jackson JSON trees, keeping the concrete variant in
 * the generic entity_type. The static read passes the whole node, the "ScreenLock" name and the
 * read context to IntentUtils.readEntityType and wraps the result. The static write hands the held
 * variant to IntentUtils.writeEntityType. Each nested EntityType class has its own static read and
 * write over its slots: auto needs a datetime slot, sleep has two optional slots, and the other
 * three carry no data and map to an empty object.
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

public class ScreenLock<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  public ScreenLock() {
    super();
  }

  public ScreenLock(T entity_type) {
    super();
    this.entity_type = entity_type;
  }

  public static ScreenLock read(JsonNode entity, Optional<String> readContext) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    return new ScreenLock(IntentUtils.readEntityType(entity, "ScreenLock", readContext));
  }

  public static JsonNode write(ScreenLock writeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast requires writeEntityType to return an ObjectNode; any other JsonNode subtype throws
    // ClassCastException here.
    return (ObjectNode)IntentUtils.writeEntityType(writeValue.entity_type);
  }

  /**
   * Returns the same field as getEntityType; calls made through the IntentionEntity type dispatch
   * here.
   */
  @Override
  public T entityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public ScreenLock setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public static class auto implements EntityType {

    /**
     * Required: read always sets it from the "datetime" key, and write always emits it, with no
     * presence check on either side.
     */
    @Required
    private Slot<Miai.Datetime> datetime;

    public auto() {
      super();
    }

    public auto(Slot<Miai.Datetime> datetime) {
      super();
      this.datetime = datetime;
    }

    public static auto read(JsonNode entity) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      auto data = new auto();
      // entity.get returns null when the key is missing, so unlike sleep.read, a node without
      // "datetime" still calls readSlot, passing null.
      data.setDatetime(IntentUtils.readSlot(entity.get("datetime"), Miai.Datetime.class));
      return data;
    }

    public static ObjectNode write(auto writeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      // Written unconditionally; if datetime was never set, writeSlot receives null.
      node.put("datetime", IntentUtils.writeSlot(writeValue.datetime));
      return node;
    }

    @Required
    public Slot<Miai.Datetime> getDatetime() {
      return datetime;
    }

    @Required
    public auto setDatetime(Slot<Miai.Datetime> datetime) {
      this.datetime = datetime;
      return this;
    }

  }

  public static class sleep implements EntityType {

    /**
     * Both fields start as Optional.empty() rather than null, so write can test isPresent without
     * a null check.
     */
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();

    private Optional<Slot<Boolean>> is_never_lock = Optional.empty();

    public sleep() {
      super();
    }

    public static sleep read(JsonNode entity) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      sleep data = new sleep();
      // has() is true even for a key holding an explicit JSON null, so such a key still goes to
      // readSlot; only a missing key leaves the field empty.
      if (entity.has("duration")) {
        data.setDuration(IntentUtils.readSlot(entity.get("duration"), Miai.Duration.class));
      }
      if (entity.has("is_never_lock")) {
        data.setIsNeverLock(IntentUtils.readSlot(entity.get("is_never_lock"), Boolean.class));
      }
      return data;
    }

    public static ObjectNode write(sleep writeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      // Absent optionals produce no key at all, so a default sleep writes {} and reading that back
      // gives an equally empty sleep.
      if (writeValue.duration.isPresent()) {
        node.put("duration", IntentUtils.writeSlot(writeValue.duration.get()));
      }
      if (writeValue.is_never_lock.isPresent()) {
        node.put("is_never_lock", IntentUtils.writeSlot(writeValue.is_never_lock.get()));
      }
      return node;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
      return duration;
    }

    public Optional<Slot<Boolean>> getIsNeverLock() {
      return is_never_lock;
    }

    /**
     * Optional.ofNullable means passing null clears the slot instead of storing null, keeping the
     * field itself non-null.
     */
    public sleep setDuration(Slot<Miai.Duration> duration) {
      this.duration = Optional.ofNullable(duration);
      return this;
    }

    public sleep setIsNeverLock(Slot<Boolean> is_never_lock) {
      this.is_never_lock = Optional.ofNullable(is_never_lock);
      return this;
    }

  }

  /**
   * Like alwaysOnDisplay and pictorial below, a variant without fields: read ignores its node and
   * write returns an empty object, so only the chosen class carries meaning.
   */
  public static class speedCamera implements EntityType {

    public speedCamera() {
      super();
    }

    public static speedCamera read(JsonNode entity) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      speedCamera data = new speedCamera();
      return data;
    }

    public static ObjectNode write(speedCamera writeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  public static class alwaysOnDisplay implements EntityType {

    public alwaysOnDisplay() {
      super();
    }

    public static alwaysOnDisplay read(JsonNode entity) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      alwaysOnDisplay data = new alwaysOnDisplay();
      return data;
    }

    public static ObjectNode write(alwaysOnDisplay writeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  public static class pictorial implements EntityType {

    public pictorial() {
      super();
    }

    public static pictorial read(JsonNode entity) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      pictorial data = new pictorial();
      return data;
    }

    public static ObjectNode write(pictorial writeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }
}
