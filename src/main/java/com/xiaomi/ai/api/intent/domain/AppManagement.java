/*
 * Converts the AppManagement intention, whose only content is one entity type, between JSON and
 * Java objects. read passes the node, the literal "AppManagement" and the optional value to
 * IntentUtils.readEntityType to obtain that entity type, and write turns it back into an object
 * through IntentUtils.writeEntityType. The two nested kinds, __default and permission, have no
 * fields, so each reads to a new empty instance and writes an empty JSON object.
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

public class AppManagement<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * The no-argument constructor leaves this null until it is set.
   */
  @Required
  private T entity_type;

  public AppManagement() {
  }

  public AppManagement(T entityType) {
    this.entity_type = entityType;
  }

  public static AppManagement read(JsonNode intentionNode, Optional<String> optional)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    return new AppManagement(IntentUtils.readEntityType(intentionNode, "AppManagement", optional));
  }

  public static JsonNode write(AppManagement entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast throws ClassCastException unless writeEntityType returns an ObjectNode. Nothing is
    // added on top of the entity type's output.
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
  public AppManagement setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  /**
   * Kind with no fields: read ignores the node and write ignores the entity, so it round-trips as
   * an empty object. Only its class tells it apart from permission.
   */
  public static class __default implements EntityType {

    public __default() {
    }

    public static __default read(JsonNode entityTypeNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      __default defaultEntityType = new __default();

      return defaultEntityType;
    }

    public static ObjectNode write(__default entity)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

      return objectNode;
    }

  }

  public static class permission implements EntityType {

    public permission() {
    }

    public static permission read(JsonNode entityTypeNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      permission permissionEntityType = new permission();

      return permissionEntityType;
    }

    public static ObjectNode write(permission entity)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

      return objectNode;
    }

  }
}
