/*
 * Converts the field-less ApplicationSelfStart intention to and from JSON. read ignores the node
 * and the domain and returns a new instance, and write ignores the entity it is given and returns
 * a new empty ObjectNode. entityType supplies a freshly created general instance on each call
 * because no entity type is kept.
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

public class ApplicationSelfStart<T extends EntityType> extends IntentionEntity<T, general> {
  public static ApplicationSelfStart read(JsonNode intentionNode, Optional<String> domain)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    return new ApplicationSelfStart();
  }

  public static JsonNode write(ApplicationSelfStart entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

    return objectNode;
  }

  @Override
  public T entityType() {
    return (T) new general();
  }
}
