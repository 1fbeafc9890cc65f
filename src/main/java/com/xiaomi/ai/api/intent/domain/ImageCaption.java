/*
 * Models the "ImageCaption" intention entity, whose only state is its entity type. read hands the
 * whole input node and slot name to IntentUtils.readEntityType under the name "ImageCaption".
 * write returns writeEntityType's output cast to ObjectNode, so every key in the JSON comes from
 * the entity type.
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

public class ImageCaption<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;

  public ImageCaption() {
  }

  public ImageCaption(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * No slot keys are read here; any extra keys in input are left to readEntityType.
   */
  public static ImageCaption read(JsonNode input, Optional<String> slot)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    ImageCaption result = new ImageCaption<>(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(input, "ImageCaption", slot));
    return result;
  }

  @Override
  public T entityType() {
    return entity_type;
  }

  /**
   * The cast throws ClassCastException if writeEntityType returns a node that is not an object.
   */
  public static JsonNode write(ImageCaption input)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode output = (ObjectNode) IntentUtils.writeEntityType(input.entity_type);
    return output;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public ImageCaption setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }
}
