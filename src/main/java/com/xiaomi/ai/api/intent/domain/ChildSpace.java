/*
 * Handles a child-space intent that carries no slots. read discards its input and returns a new
 * instance, and write always emits an empty object, so no data survives a round trip.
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

public class ChildSpace<T extends EntityType> extends IntentionEntity<T, general> {
  
  public ChildSpace() {
  }
  
  public static ChildSpace read(JsonNode node, Optional<String> version)
      throws java.lang.reflect.InvocationTargetException,
      NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    ChildSpace res = new ChildSpace();
    return res;
  }
  
  public static JsonNode write(ChildSpace node)
      throws java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode res = IntentUtils.objectMapper.createObjectNode();
    return res;
  }
  
  /**
   * Returns a newly made general on each call, cast to T, because no entity type is stored.
   */
  @Override
  public T entityType() {
    return (T) new com.xiaomi.ai.api.intent.general();
  }
}
