/*
 * Models an intent with no slots and no stored entity type. read ignores its arguments and returns
 * a new instance, write returns an empty JSON object, and entityType builds a new general on each
 * call, so every instance serializes identically.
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

public class FestivalRushTime<T extends EntityType>
    extends IntentionEntity<T, general> {

  public FestivalRushTime() {}

  @Override
  public T entityType() {
    // Cast unchecked to T; no field backs this value.
    return (T) new general();
  }

  public static FestivalRushTime read(final JsonNode tree, final Optional<String> name)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
      JsonProcessingException {
    final FestivalRushTime obj = new FestivalRushTime();
    return obj;
  }

  public static JsonNode write(final FestivalRushTime obj)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    final ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
    return tree;
  }
}
