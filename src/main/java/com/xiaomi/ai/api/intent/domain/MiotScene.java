/*
 * Models a MiotScene intent entity: a required entity type of generic T plus an optional name
 * slot. read builds the wrapper from IntentUtils.readEntityType with the literal "MiotScene" and
 * the caller's tag, then reads name only when that key exists; write starts from the node
 * IntentUtils.writeEntityType returns and adds name only when it is present.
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

public class MiotScene<T extends EntityType> extends IntentionEntity<T, general> {

  @Override
  public T __1() {
    return entity_type;
  }

  public Optional<Slot<String>> getName() {
    return name;
  }

  /**
   * Stores the slot via Optional.ofNullable and returns this for chaining.
   */
  public MiotScene setName(Slot<String> name) {
    this.name = Optional.ofNullable(name);
    return this;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public MiotScene setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public MiotScene() {
  }

  public MiotScene(T entity_type) {
    this.entity_type = entity_type;
  }

  public static MiotScene read(JsonNode array, Optional<String> tag) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    MiotScene entity = new MiotScene(IntentUtils.readEntityType(array, "MiotScene", tag));
    // A missing name key skips readSlot and leaves the field at Optional.empty().
    if (array.has("name")) {
      entity.setName(IntentUtils.readSlot(array.get("name"), String.class));
    }
    return entity;
  }

  public static com.fasterxml.jackson.databind.JsonNode write(MiotScene entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The result of writeEntityType must be an ObjectNode, or this cast throws ClassCastException.
    ObjectNode object_node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    if (entity.name.isPresent()) {
      object_node.put("name", IntentUtils.writeSlot((Slot) entity.name.get()));
    }
    return object_node;
  }

  /**
   * Defaults to empty, so an entity built without a name writes no name key.
   */
  private Optional<Slot<String>> name = Optional.empty();

  @Required
  private T entity_type;
}
