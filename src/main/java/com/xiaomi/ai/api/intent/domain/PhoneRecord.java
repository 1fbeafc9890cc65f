/*
 * Declares the phone-record intent with no slots and no stored entity type. read ignores the node
 * and the domain, write ignores its argument and returns an empty object node, and entityType()
 * builds a general on demand.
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

public class PhoneRecord<T extends EntityType> extends IntentionEntity<T, general> {
  public static PhoneRecord read(JsonNode node, Optional<String> domain)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
      JsonProcessingException {
    PhoneRecord intentionEntity =
        new PhoneRecord(
            );
    return intentionEntity;
  }

  public static JsonNode write(PhoneRecord data)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    return node;
  }

  /**
   * Builds a new general on each call and casts it to T, since the class keeps no entity-type
   * field.
   */
  @Override
  public T entityType() {
    return (T) (new general());
  }


}
