/*
 * Represents an intercom-message intention entity with a single optional text slot and no stored
 * entity type. Read sets text only when the node has a "text" key, and write emits that key only
 * when text holds a value, so the two stay symmetric.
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

public class IntercomMessage<T extends EntityType>
    extends IntentionEntity<T, general> {
  private Optional<Slot<String>> text = Optional.empty();

  /**
   * Returns a new general instance, cast unchecked to T, on every call, because there is no type
   * field.
   */
  @Override
  public T entityType() {
    return (T) new general();
  }

  public Optional<Slot<String>> getText() {
    return text;
  }

  public IntercomMessage setText(Slot<String> text) {
    this.text = Optional.ofNullable(text);
    return this;
  }

  public static IntercomMessage read(JsonNode node, Optional<String> name)
          throws InvocationTargetException, NoSuchMethodException,
          IllegalAccessException, JsonProcessingException {
    IntercomMessage entity = new IntercomMessage();
    if (node.has("text")) {
      entity.setText(
              IntentUtils.readSlot(node.get("text"),
                      String.class));
    }

    return entity;
  }

  public static JsonNode write(IntercomMessage entity)
          throws InvocationTargetException, NoSuchMethodException,
          IllegalAccessException {
    // Starts from an empty object rather than an entity-type node, since this class stores no
    // type. With no text the result is {}.
    ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
    if (entity.text.isPresent()) {
      objectNode.put("text", IntentUtils.writeSlot(
              (Slot) (entity.text.get()))
      );
    }

    return objectNode;
  }
}
