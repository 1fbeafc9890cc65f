/*
 * Models the CancelIntent intent, which carries only an optional keyword string slot and no stored
 * entity type. read copies keyword when its key exists and otherwise returns an empty object.
 * write emits a fresh JSON object that holds at most that key. Neither method calls
 * IntentUtils.readEntityType or writeEntityType, and read does not use forwardLaunchName.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class CancelIntent<T extends EntityType> extends IntentionEntity<T, general> {

  private Optional<Slot<String>> keyword = Optional.empty();

  public static CancelIntent read(JsonNode node, Optional<String> forwardLaunchName)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    CancelIntent object = new CancelIntent();
    if (node.has("keyword")) {
      object.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
    }
    return object;
  }

  public static JsonNode write(CancelIntent object)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    if (object.keyword.isPresent()) {
      node.put("keyword", IntentUtils.writeSlot((Slot) object.keyword.get()));
    }
    return node;
  }

  @Override
  public T entityType() {
    // No field backs the entity type: each call builds a new general. The cast to T is unchecked,
    // so a caller whose T is not general fails only where it uses the result.
    general type = new general();
    return (T) type;
  }

  public Optional<Slot<String>> getKeyword() {
    return this.keyword;
  }

  public CancelIntent setKeyword(Slot<String> keyword) {
    this.keyword = Optional.ofNullable(keyword);
    return this;
  }
}
