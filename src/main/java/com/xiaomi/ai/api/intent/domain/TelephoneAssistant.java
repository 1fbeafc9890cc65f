/*
 * Maps a telephone-assistant intent between a Jackson JsonNode and an entity with one required
 * package_name slot. read always takes package_name from the node and write always emits it. The
 * entity type is not stored; entityType creates a new general on each call through an unchecked
 * cast to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class TelephoneAssistant<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private Slot<String> package_name;

  public TelephoneAssistant() {
  }

  public TelephoneAssistant(Slot<String> packageName) {
    this.package_name = packageName;
  }

  @Override
  public T entityType() {
    return (T) new general();
  }

  public static TelephoneAssistant read(JsonNode jsonNode, Optional<String> replacement)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
      JsonProcessingException {
    TelephoneAssistant result = new TelephoneAssistant();

    // Read without a has check, so a missing key gives jsonNode.get's null to readSlot instead of
    // leaving the field unset.
    result.setPackageName(IntentUtils.<String>readSlot(jsonNode.get("package_name"), String.class));

    return result;
  }

  public static JsonNode write(TelephoneAssistant data)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode result = IntentUtils.objectMapper.createObjectNode();

    // Written even when unset; an instance from the no-argument constructor reaches writeSlot with
    // a null slot.
    result.put("package_name", IntentUtils.writeSlot(data.package_name));
    return result;
  }

  @Required
  public Slot<String> getPackageName() {
    return package_name;
  }

  @Required
  public TelephoneAssistant setPackageName(Slot<String> value) {
    this.package_name = value;
    return this;
  }
}
