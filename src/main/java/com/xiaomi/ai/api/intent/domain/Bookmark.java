/*
 * Represents a bookmark intent that carries no slots and stores no entity type. read ignores both
 * the JSON root and sdkVersion and returns a new instance. write ignores its argument and returns
 * an empty object node from IntentUtils.objectMapper. entityType builds a new general on every
 * call.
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

public class Bookmark <T extends EntityType> extends IntentionEntity<T,general> {

  public Bookmark() {
  }

  public static Bookmark read(JsonNode root, Optional<String> sdkVersion)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException, JsonProcessingException {
    Bookmark result = new Bookmark();
    return result;
  }

  public static JsonNode write(Bookmark value)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode result = IntentUtils.objectMapper.createObjectNode();
    return result;
  }

  @Override
  public T entityType() {
    return (T)(new general());
  }
}
