/*
 * Converts a screen-projection intent entity between Jackson trees and objects, keeping the chosen
 * variant in entity_type. read passes the node, the "ScreenProjection" name and readContext to
 * IntentUtils.readEntityType and stores what comes back. write hands entity_type to
 * IntentUtils.writeEntityType. The three nested variants carry no slots, so their read ignores the
 * node and their write returns an empty object.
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

public class ScreenProjection<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Null after the no-argument constructor; it must be set before write, which passes it on
   * without a check.
   */
  @Required
  private T entity_type;

  public ScreenProjection() {
    super();
  }

  public ScreenProjection(T entity_type) {
    super();
    this.entity_type = entity_type;
  }

  public static ScreenProjection read(JsonNode entity, Optional<String> readContext) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    return new ScreenProjection(IntentUtils.readEntityType(entity, "ScreenProjection", readContext));
  }

  public static JsonNode write(ScreenProjection writeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast requires writeEntityType to return an ObjectNode; any other JsonNode subtype throws
    // ClassCastException.
    return (ObjectNode)IntentUtils.writeEntityType(writeValue.entity_type);
  }

  /**
   * Same value as getEntityType, reached through the IntentionEntity type.
   */
  @Override
  public T entityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  /**
   * Returns this for chaining; the raw return type drops T, so a chained result needs a cast to
   * get it back.
   */
  @Required
  public ScreenProjection setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * smallWindow, restScreen and privacyProtection differ only by class; none of them reads or
   * writes any key.
   */
  public static class smallWindow implements EntityType {

    public smallWindow() {
      super();
    }

    public static smallWindow read(JsonNode entity) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      smallWindow data = new smallWindow();
      return data;
    }

    public static ObjectNode write(smallWindow writeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  public static class restScreen implements EntityType {

    public restScreen() {
      super();
    }

    public static restScreen read(JsonNode entity) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      restScreen data = new restScreen();
      return data;
    }

    public static ObjectNode write(restScreen writeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  public static class privacyProtection implements EntityType {

    public privacyProtection() {
      super();
    }

    public static privacyProtection read(JsonNode entity) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      privacyProtection data = new privacyProtection();
      return data;
    }

    public static ObjectNode write(privacyProtection writeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }
}
