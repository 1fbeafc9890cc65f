/*
 * Intent with no slots and no stored entity type: read ignores its arguments and returns a fresh
 * instance, and write always gives an empty object node.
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

public class BlackList<T extends EntityType> extends IntentionEntity<T, general> {
  public BlackList() {
  }

  public static BlackList read(JsonNode node, Optional<String> service_slot) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    final BlackList intent = new BlackList<>();
    return intent;
  }

  public static JsonNode write(BlackList intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    final ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    return node;
  }

  /**
   * No field holds the result; each call returns a distinct general, cast unchecked to T.
   */
  @Override
  public T entityType() {
    return (T) (new general());
  }
}
