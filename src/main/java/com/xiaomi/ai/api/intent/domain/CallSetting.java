/*
 * Models the CallSetting intent, whose only data is its entity type: either blockList or
 * whiteList, and neither of them has fields. read builds the object from a JSON node by passing
 * the node, the literal "CallSetting" and the forward launch name to IntentUtils.readEntityType.
 * write turns the object back into JSON with IntentUtils.writeEntityType. Each nested variant's
 * read ignores its node and its write returns an empty JSON object, so only the variant's class
 * distinguishes one setting from the other.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class CallSetting<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Required, and set only through the one-argument constructor or setEntityType. The no-argument
   * constructor leaves it null, and write passes it to writeEntityType with no check.
   */
  @Required
  private T entity_type;

  public CallSetting() {
  }

  public CallSetting(T type) {
    entity_type = type;
  }

  public static CallSetting read(JsonNode node, Optional<String> forwardLaunchName)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
      JsonProcessingException {
    CallSetting object = new CallSetting(
        IntentUtils.readEntityType(node, "CallSetting", forwardLaunchName));
    return object;
  }

  public static JsonNode write(CallSetting object)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast requires writeEntityType to return an ObjectNode for this variant. Any other
    // JsonNode type fails here with ClassCastException.
    ObjectNode node =
        (ObjectNode) IntentUtils.writeEntityType(object.entity_type);
    return node;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public CallSetting setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  /**
   * Variant with no fields: read ignores the node and write returns a new empty object node.
   */
  public static class blockList implements EntityType {

    public blockList() {
    }

    public static blockList read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      blockList object = new blockList();
      return object;
    }

    public static ObjectNode write(blockList object)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Same shape as blockList; only the class tells the two apart.
   */
  public static class whiteList implements EntityType {

    public whiteList() {
    }

    public static whiteList read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      whiteList object = new whiteList();
      return object;
    }

    public static ObjectNode write(whiteList object)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
}
