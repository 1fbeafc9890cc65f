/*
 * Maps a task intent between a Jackson JsonNode and an entity with a required entity type and
 * three optional slots: content text, a Miai.Duration and a Miai.Datetime. read builds the entity
 * type through IntentUtils.readEntityType with the label "Task" and the replacement, then fills
 * only the slots whose keys exist. write starts from the writeEntityType node and adds only the
 * slots that are present. The getters and setters let callers inspect or replace each part, with
 * setters returning this for chaining.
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

public class Task<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Set by the one-argument constructor or setEntityType; the no-argument constructor leaves it
   * null, and write passes it to writeEntityType as is.
   */
  @Required
  private T entity_type;

  private Optional<Slot<String>> content = Optional.empty();
  private Optional<Slot<Miai.Duration>> duration = Optional.empty();
  private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

  public Task() {
  }

  public Task(T entityType) {
    this.entity_type = entityType;
  }

  @Override
  public T entityType() {
    return entity_type;
  }

  public static Task read(JsonNode jsonNode, Optional<String> replacement)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
      JsonProcessingException {
    Task result = new Task<EntityType>(IntentUtils.readEntityType(jsonNode, "Task", replacement));

    // The three slot checks are independent, so a node with only datetime gives an entity whose
    // content and duration stay empty.
    if (jsonNode.has("content")) {
      result.setContent(IntentUtils.<String>readSlot(jsonNode.get("content"), String.class));
    }
    if (jsonNode.has("duration")) {
      result.setDuration(IntentUtils.<Miai.Duration>readSlot(jsonNode.get("duration"), Miai.Duration.class));
    }
    if (jsonNode.has("datetime")) {
      result.setDatetime(IntentUtils.<Miai.Datetime>readSlot(jsonNode.get("datetime"), Miai.Datetime.class));
    }
    return result;
  }

  public static JsonNode write(Task data)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // Slots are put into the node returned for the entity type, so if that node already had a key
    // such as "content", the slot written here replaces it.
    ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);

    if (data.content.isPresent()) {
      result.put("content", IntentUtils.writeSlot((Slot) data.content.get()));
    }
    if (data.duration.isPresent()) {
      result.put("duration", IntentUtils.writeSlot((Slot) data.duration.get()));
    }
    if (data.datetime.isPresent()) {
      result.put("datetime", IntentUtils.writeSlot((Slot) data.datetime.get()));
    }
    return result;
  }

  public Optional<Slot<String>> getContent() {
    return content;
  }

  public Optional<Slot<Miai.Datetime>> getDatetime() {
    return datetime;
  }

  public Optional<Slot<Miai.Duration>> getDuration() {
    return duration;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Task setContent(Slot<String> value) {
    this.content = Optional.ofNullable(value);
    return this;
  }

  public Task setDatetime(Slot<Miai.Datetime> value) {
    this.datetime = Optional.ofNullable(value);
    return this;
  }

  public Task setDuration(Slot<Miai.Duration> value) {
    this.duration = Optional.ofNullable(value);
    return this;
  }

  @Required
  public Task setEntityType(T value) {
    this.entity_type = value;
    return this;
  }
}
