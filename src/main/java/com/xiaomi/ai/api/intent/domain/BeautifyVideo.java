/*
 * Intent with no slots and no stored entity type: read ignores both the node and service_slot,
 * write returns an empty object node, and entityType builds a general on each call.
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

public class BeautifyVideo<T extends EntityType> extends IntentionEntity<T, general> {
  public BeautifyVideo() {
  }

  public static BeautifyVideo read(JsonNode node, Optional<String> service_slot) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    final BeautifyVideo intent = new BeautifyVideo<>();
    return intent;
  }

  public static JsonNode write(BeautifyVideo intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    final ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    return node;
  }

  /**
   * Creates a new general on every call and casts it to T without a runtime check.
   */
  @Override
  public T entityType() {
    return (T) (new general());
  }
}
