/*
 * Stands for a refresh-rate intent that holds no data. read returns a new instance regardless of
 * the node or readContext, and write returns an empty object node, so any round trip ends with {}.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class ScreenRefreshRate<T extends EntityType> extends IntentionEntity<T, general> {

  public static ScreenRefreshRate read(JsonNode entity, Optional<String> readContext) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    return new ScreenRefreshRate();
  }

  public static JsonNode write(ScreenRefreshRate writeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    return IntentUtils.objectMapper.createObjectNode();
  }

  /**
   * Builds a new general on each call and casts it unchecked to T, since no variant is stored.
   */
  @Override
  public T entityType() {
    return (T) new general();
  }

}
