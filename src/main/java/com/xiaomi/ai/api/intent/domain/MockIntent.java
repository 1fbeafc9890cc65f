/*
 * Models a MockIntent intent entity as a wrapper around one required entity type of generic T,
 * with a single nested field-free entity type, iot. read passes the node, the literal "MockIntent"
 * and the tag to IntentUtils.readEntityType and wraps the result. write casts the node from
 * IntentUtils.writeEntityType to ObjectNode and adds nothing, so the entity type alone makes up
 * the JSON.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class MockIntent<T extends EntityType> extends IntentionEntity<T, general> {

  @Override
  public T __1() {
    // Returns the stored entity type, which is null for an instance built with the no-argument
    // constructor until setEntityType is called.
    return entity_type;
  }

  /**
   * Carries no data: read ignores the node and write returns an empty object, so every iot is
   * equivalent in JSON.
   */
  public static class iot implements EntityType {
    public static iot read(JsonNode array) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      iot entity = new iot();
      return entity;
    }

    public static ObjectNode write(iot entity) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      ObjectNode object_node = IntentUtils.objectMapper.createObjectNode();
      return object_node;
    }
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public MockIntent setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public MockIntent() {
  }

  public MockIntent(T entity_type) {
    this.entity_type = entity_type;
  }

  public static MockIntent read(JsonNode array, Optional<String> tag) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    MockIntent entity = new MockIntent(IntentUtils.readEntityType(array, "MockIntent", tag));
    return entity;
  }

  public static com.fasterxml.jackson.databind.JsonNode write(MockIntent entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode object_node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    return object_node;
  }

  @Required
  private T entity_type;
}
