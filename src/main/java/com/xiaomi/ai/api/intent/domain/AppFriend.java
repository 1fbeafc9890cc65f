/*
 * Converts the AppFriend intention, which holds one string slot named "name", between a JSON
 * object and a Java object. read takes "name" from the intention node through
 * IntentUtils.readSlot, and write puts it back under the same key through writeSlot, so the two
 * are symmetric on that one key. entityType returns a new general instance because this class
 * stores no entity type.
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

public class AppFriend<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private Slot<String> name;

  public AppFriend() {
  }

  public AppFriend(Slot<String> name) {
    this.name = name;
  }

  public static AppFriend read(JsonNode intentionNode, Optional<String> domain)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    AppFriend<?> entity = new AppFriend();
    // If the "name" key is missing, get returns null and that null is passed on to readSlot
    // unchanged.
    entity.setName(IntentUtils.readSlot(intentionNode.get("name"), String.class));

    return entity;
  }

  public static JsonNode write(AppFriend entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
    objectNode.put("name", IntentUtils.writeSlot(entity.name));

    return objectNode;
  }

  @Override
  public T entityType() {
    return (T) new general();
  }

  @Required
  public Slot<String> getName() {
    return this.name;
  }

  @Required
  public AppFriend setName(Slot<String> name) {
    this.name = name;
    return this;
  }
}
