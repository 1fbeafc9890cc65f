/*
 * Maps a taxi intent between a Jackson JsonNode and an entity with one optional user_name slot.
 * read sets the slot only when the key exists, write emits it only when present, and entityType
 * returns a new general through an unchecked cast to T.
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

public class Taxi<T extends EntityType> extends IntentionEntity<T, general> {

  private Optional<Slot<String>> user_name = Optional.empty();

  public Taxi() {
  }

  @Override
  public T entityType() {
    return (T) new general();
  }

  public static Taxi read(JsonNode jsonNode, Optional<String> replacement)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
      JsonProcessingException {
    Taxi result = new Taxi();

    // A node lacking user_name reads to an entity whose write yields {}, so the round trip keeps
    // the key absent.
    if (jsonNode.has("user_name")) {
      result.setUserName(IntentUtils.<String>readSlot(jsonNode.get("user_name"), String.class));
    }
    return result;
  }

  public static JsonNode write(Taxi data)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode result = IntentUtils.objectMapper.createObjectNode();

    if (data.user_name.isPresent()) {
      result.put("user_name", IntentUtils.writeSlot((Slot) data.user_name.get()));
    }
    return result;
  }

  public Optional<Slot<String>> getUserName() {
    return user_name;
  }

  /**
   * Replaces any earlier value and returns this for chaining.
   */
  public Taxi setUserName(Slot<String> value) {
    this.user_name = Optional.ofNullable(value);
    return this;
  }
}
