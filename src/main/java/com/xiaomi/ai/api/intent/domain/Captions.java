/*
 * Models the Captions intent, whose only data is its required entity type; the single variant
 * here, setting, has no fields. read passes the node, the literal "Captions" and the forward
 * launch name to IntentUtils.readEntityType and wraps the result. write returns what
 * IntentUtils.writeEntityType produces for that type, cast to ObjectNode. With no slots, the JSON
 * form depends entirely on those two helpers.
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

public class Captions<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Null after the no-argument constructor. Set it before write, which passes it unchecked to
   * writeEntityType.
   */
  @Required
  private T entity_type;

  public Captions() {
  }

  public Captions(T type) {
    entity_type = type;
  }

  public static Captions read(JsonNode node, Optional<String> forwardLaunchName)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    Captions object = new Captions(IntentUtils.readEntityType(node, "Captions", forwardLaunchName));
    return object;
  }

  public static JsonNode write(Captions object)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node =
        (ObjectNode) IntentUtils.writeEntityType(object.entity_type);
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

  @Required
  public Captions setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  /**
   * setting variant: read ignores its node and write returns a new empty object.
   */
  public static class setting implements EntityType {

    public setting() {
    }

    public static setting read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      setting object = new setting();
      return object;
    }

    public static ObjectNode write(setting object)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
}
