/*
 * Converts the field-less AntiMissingMode intention to and from JSON. read ignores both arguments
 * and returns a new empty instance, and write ignores its entity and returns a new empty
 * ObjectNode. entityType builds a fresh general instance on every call because no entity type is
 * stored.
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

public class AntiMissingMode<T extends EntityType> extends IntentionEntity<T, general> {
  public static AntiMissingMode read(JsonNode intentionNode, Optional<String> domain)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    return new AntiMissingMode();
  }

  public static JsonNode write(AntiMissingMode entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

    return objectNode;
  }

  @Override
  public T entityType() {
    return (T) new general();
  }
}
