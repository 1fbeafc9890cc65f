/*
 * Maps an intent that has no slots and no stored entity type. read ignores both json and domain,
 * write always emits an empty object, and entityType builds a fresh general instance on each call.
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

public class HospitalVisit<T extends EntityType> extends IntentionEntity<T, general> {
  public static HospitalVisit read(JsonNode json, Optional<String> domain)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    HospitalVisit intent = new HospitalVisit(
    );
    return intent;
  }

  public static JsonNode write(HospitalVisit intent)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode json = IntentUtils.objectMapper.createObjectNode();
    return json;
  }

  /**
   * The cast to T is unchecked, so the returned object is a general whatever T the caller
   * declared.
   */
  @Override
  public T entityType() {
    return (T)new general();
  }

}
