/*
 * Converts the field-less ApplicationNetwork intention to and from JSON. read ignores its node and
 * domain arguments and returns a new instance, and write ignores the entity it receives and
 * returns a new empty ObjectNode. entityType supplies a freshly created general instance on each
 * call because nothing is stored.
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

public class ApplicationNetwork<T extends EntityType> extends IntentionEntity<T, general> {
  public static ApplicationNetwork read(JsonNode intentionNode, Optional<String> domain)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    return new ApplicationNetwork();
  }

  public static JsonNode write(ApplicationNetwork entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

    return objectNode;
  }

  @Override
  public T entityType() {
    return (T) new general();
  }
}
