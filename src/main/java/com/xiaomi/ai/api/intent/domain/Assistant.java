/*
 * Converts the Assistant intention, whose content is a single entity type, between JSON and Java
 * objects. read obtains that entity type from IntentUtils.readEntityType using the literal
 * "Assistant" and the optional value. write hands the entity type to IntentUtils.writeEntityType
 * and returns the resulting object unchanged. The one nested kind, setting, has no fields, so it
 * reads to a new empty instance and writes an empty JSON object.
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

public class Assistant<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * The no-argument constructor leaves this null. entityType and getEntityType both return it as
   * it is.
   */
  @Required
  private T entity_type;

  public Assistant() {
  }

  public Assistant(T entityType) {
    this.entity_type = entityType;
  }

  public static Assistant read(JsonNode intentionNode, Optional<String> optional)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    return new Assistant(IntentUtils.readEntityType(intentionNode, "Assistant", optional));
  }

  public static JsonNode write(Assistant entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast throws ClassCastException unless writeEntityType returns an ObjectNode.
    ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

    return objectNode;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public Assistant setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public static class setting implements EntityType {

    public setting() {
    }

    public static setting read(JsonNode entityTypeNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      setting settingEntityType = new setting();

      return settingEntityType;
    }

    public static ObjectNode write(setting entity)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

      return objectNode;
    }
  }
}
