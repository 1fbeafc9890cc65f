/*
 * Represents a cellular-data intent that has no slots. read ignores the node and version and
 * returns a new instance, and write always returns an empty object, so read then write gives {}
 * whatever the input held.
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

public class CellularData<T extends EntityType> extends IntentionEntity<T, general> {
  
  public CellularData() {
  }
  
  public static CellularData read(JsonNode node, Optional<String> version)
      throws java.lang.reflect.InvocationTargetException,
      NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    CellularData res = new CellularData();
    return res;
  }
  
  public static JsonNode write(CellularData node)
      throws java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode res = IntentUtils.objectMapper.createObjectNode();
    return res;
  }
  
  /**
   * Builds and returns a new general, cast to T, on each call; nothing is stored.
   */
  @Override
  public T entityType() {
    return (T) new com.xiaomi.ai.api.intent.general();
  }
}
