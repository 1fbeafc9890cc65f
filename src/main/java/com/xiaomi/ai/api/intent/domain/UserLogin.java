/*
 * Marks a login intent that carries no data: read ignores its node and logId, and write always
 * yields an empty object node.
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

/**
 * 识别到触发账号登录的意图
 **/
public class UserLogin<T extends EntityType> extends IntentionEntity<T, general> {

  public static UserLogin read(JsonNode node, Optional<String> logId)
    throws InvocationTargetException, NoSuchMethodException,
    IllegalAccessException, JsonProcessingException {
    return new UserLogin<>();
  }

  public static JsonNode write(UserLogin value)
    throws InvocationTargetException, NoSuchMethodException,
    IllegalAccessException {
    return IntentUtils.objectMapper.createObjectNode();
  }

  @Override
  public T entityType() {
    // Builds a new general on each call; the cast to T is unchecked, so the type is only checked
    // where a caller uses the result as T.
    return (T) new general();
  }

}
