/*
 * Models a MiuiLab intent entity with no fields: read discards its JSON node and tag and returns a
 * new instance, and write returns a new empty object node.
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

public class MiuiLab<T extends EntityType> extends IntentionEntity<T, general> {

  @Override
  public T __1() {
    // No entity type is stored, so each call builds a new general and casts it unchecked to T.
    return (T) new general();
  }

  public static MiuiLab read(JsonNode array, Optional<String> tag) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    MiuiLab entity = new MiuiLab();
    return entity;
  }

  public static com.fasterxml.jackson.databind.JsonNode write(MiuiLab entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // Nothing from the entity is written, so every instance serializes the same way.
    ObjectNode object_node = IntentUtils.objectMapper.createObjectNode();
    return object_node;
  }
}
