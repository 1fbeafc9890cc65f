/*
 * Holds one required string slot, name, and converts it to and from a Jackson object node stored
 * under the key "name".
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

public class AliPayUser<T extends EntityType> extends IntentionEntity<T, general> {

  @Required private Slot<String> name;

  public AliPayUser() {}

  public AliPayUser(Slot<String> name) {
    this.name = name;
  }

  /**
   * The type argument is not consulted and no entity type is read. The result is a raw AliPayUser
   * whose only state is the name slot, and that slot is read even when the key is absent.
   */
  public static AliPayUser read(JsonNode node, Optional<String> type)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
          JsonProcessingException {
    AliPayUser intent_val = new AliPayUser();
    {
      Slot<String> built_val = IntentUtils.readSlot(node.get("name"), String.class);
      intent_val.setName(built_val);
    }
    return intent_val;
  }

  /**
   * The output contains only "name"; unlike AlarmReminder.write, nothing from an entity type is
   * included.
   */
  public static JsonNode write(AliPayUser obj)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode result = IntentUtils.objectMapper.createObjectNode();
    {
      JsonNode json_node = IntentUtils.writeSlot(obj.name);
      result.put("name", json_node);
    }
    return result;
  }

  /**
   * Get entity type.
   *
   * @return Entity type.
   */
  @Override
  public T entityType() {
    // Creates a new general on every call and casts it to T without a check, so each call returns
    // a distinct object whatever T is.
    return (T) new general();
  }

  @Required
  public Slot<String> getName() {
    return name;
  }

  @Required
  public AliPayUser setName(Slot<String> name) {
    this.name = name;
    return this;
  }
}
