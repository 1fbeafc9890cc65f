/*
 * Represents an input-method intention entity that carries no slots and no stored entity type. Its
 * JSON form is an empty object, and reading ignores both the node and the name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class InputMethod<T extends EntityType>
    extends IntentionEntity<T, general> {
  /**
   * Builds a new general instance on every call and casts it unchecked to T, since no type is
   * stored.
   */
  @Override
  public T entityType() {
    return (T) new general();
  }

  public static InputMethod read(JsonNode node, Optional<String> name)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException, JsonProcessingException {
    InputMethod entity = new InputMethod();

    return entity;
  }

  public static JsonNode write(InputMethod entity)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
    ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

    return objectNode;
  }
}
