/*
 * Models an intent entity with neither an entity-type field nor slots. Its read ignores the node
 * and the node name and returns a fresh instance, and its write always returns a new empty object.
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

public class HideApp<T extends EntityType> extends IntentionEntity<T, general> {
  
  public HideApp() {
  }
  
  public static HideApp read(JsonNode node, Optional<String> nodeName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    HideApp intentionEntity = new HideApp();
  
    return intentionEntity;
  }
  
  public static JsonNode write(HideApp intentionEntity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    return node;
  }
  
  /**
   * Creates a new general on each call. The cast to T is unchecked, so the object is a general
   * whatever T the caller chose.
   */
  @Override
  public T entityType() {
    return (T) new general();
  }
}
