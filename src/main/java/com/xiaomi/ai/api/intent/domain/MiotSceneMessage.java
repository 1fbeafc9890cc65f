/*
 * Models a MiotSceneMessage intent entity: a required entity type of generic T plus one optional
 * text slot. read gets the entity type through IntentUtils.readEntityType with the literal
 * "MiotSceneMessage" and the caller's tag, then sets text only when that key is present. write
 * reverses this, starting from the node IntentUtils.writeEntityType returns and adding text only
 * when it is present, so an absent text stays absent across a round trip.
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

public class MiotSceneMessage<T extends EntityType> extends IntentionEntity<T, general> {

  @Override
  public T __1() {
    return entity_type;
  }

  public Optional<Slot<String>> getText() {
    return text;
  }

  /**
   * Wraps the slot with Optional.ofNullable and returns this so the call can be chained after
   * construction.
   */
  public MiotSceneMessage setText(Slot<String> text) {
    this.text = Optional.ofNullable(text);
    return this;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public MiotSceneMessage setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public MiotSceneMessage() {
  }

  public MiotSceneMessage(T entity_type) {
    this.entity_type = entity_type;
  }

  public static MiotSceneMessage read(JsonNode array, Optional<String> tag) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    MiotSceneMessage entity = new MiotSceneMessage(IntentUtils.readEntityType(array, "MiotSceneMessage", tag));
    if (array.has("text")) {
      entity.setText(IntentUtils.readSlot(array.get("text"), String.class));
    }
    return entity;
  }

  public static com.fasterxml.jackson.databind.JsonNode write(MiotSceneMessage entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast requires writeEntityType to return an ObjectNode; text, when present, is added
    // after the entity type content.
    ObjectNode object_node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    if (entity.text.isPresent()) {
      object_node.put("text", IntentUtils.writeSlot((Slot) entity.text.get()));
    }
    return object_node;
  }

  private Optional<Slot<String>> text = Optional.empty();

  @Required
  private T entity_type;
}
