/*
 * Represents a focus-mode entity with no slots. read discards its node and type hint and returns a
 * bare instance, and write returns an empty JSON object regardless of the instance. entityType
 * builds a new general each time and casts it to T without a check.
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

public class FocusMode<T extends EntityType> extends IntentionEntity<T, general> {


  public static FocusMode read(JsonNode jsonNode, Optional<String> type)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {

    FocusMode result = new FocusMode<>();
    return result;
  }

  public static JsonNode write(FocusMode FocusModeInstance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

    ObjectNode result = IntentUtils.objectMapper.createObjectNode();
    return result;
  }

  @Override
  public T entityType() {
    return (T)new general();
  }
}
