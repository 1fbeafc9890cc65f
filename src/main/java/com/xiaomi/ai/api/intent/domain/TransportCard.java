/*
 * Defines TransportCard as an intent entity with no slots and no stored entity type. read ignores
 * both its JSON and domainName, and write always returns an empty object. entityType builds a
 * general instance on each call instead of reading a field.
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

public class TransportCard<T extends EntityType> extends
    IntentionEntity<T, general> {
  public TransportCard() {
  }

  public static TransportCard read(
      final JsonNode json, Optional<String> domainName)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException, JsonProcessingException {
    TransportCard result = new TransportCard<>();
    return result;
  }

  public static JsonNode write(
      final TransportCard t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode result = IntentUtils.objectMapper.createObjectNode();
    return result;
  }

  @Override
  public T entityType() {
    // A new general is created on every call, and the cast to T is unchecked, so nothing is
    // verified here.
    return (T) (new general());
  }
}
