/*
 * Models a MobileNetwork intent entity that holds no data: read ignores both its JSON node and tag
 * and returns a new instance, and write returns a new empty object node.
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

public class MobileNetwork<T extends EntityType> extends IntentionEntity<T, general> {

  @Override
  public T __1() {
    // Returns a new general on each call, cast unchecked to T, since there is no entity type field
    // here.
    return (T) new general();
  }

  public static MobileNetwork read(JsonNode array, Optional<String> tag) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    MobileNetwork entity = new MobileNetwork();
    return entity;
  }

  public static com.fasterxml.jackson.databind.JsonNode write(MobileNetwork entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The entity argument is not consulted.
    ObjectNode object_node = IntentUtils.objectMapper.createObjectNode();
    return object_node;
  }
}
