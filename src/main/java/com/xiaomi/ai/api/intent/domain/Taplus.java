/*
 * Represents a Taplus intent that carries no slots. read returns a new instance, write returns an
 * empty JSON object, and entityType makes a fresh general through an unchecked cast to T.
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

public class Taplus<T extends EntityType> extends IntentionEntity<T, general> {

  public Taplus() {
  }

  @Override
  public T entityType() {
    return (T) new general();
  }

  /**
   * The node's contents do not affect the result; any input, {} included, gives a new slotless
   * entity.
   */
  public static Taplus read(JsonNode jsonNode, Optional<String> replacement)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
      JsonProcessingException {
    Taplus result = new Taplus();

    return result;
  }

  public static JsonNode write(Taplus data)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode result = IntentUtils.objectMapper.createObjectNode();

    return result;
  }
}
