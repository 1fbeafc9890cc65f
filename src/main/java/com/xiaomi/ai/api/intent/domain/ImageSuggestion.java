/*
 * Models the "ImageSuggestion" intention entity, whose only state is its entity type. read obtains
 * that type from IntentUtils.readEntityType, using the name "ImageSuggestion" and the given slot.
 * write returns IntentUtils.writeEntityType's node unchanged except for the cast to ObjectNode.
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

public class ImageSuggestion<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * 意图类型
   */
  @Required
  private T entity_type;

  public ImageSuggestion() {
  }

  /**
   * read builds instances through this constructor, so entity_type is set as soon as the instance
   * exists.
   */
  public ImageSuggestion(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * No keys are read beyond what readEntityType consumes; ImageSuggestion has no slots of its own.
   */
  public static ImageSuggestion read(JsonNode input, Optional<String> slot)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    ImageSuggestion result = new ImageSuggestion<>(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(input, "ImageSuggestion", slot));
    return result;
  }

  @Override
  public T entityType() {
    return entity_type;
  }

  /**
   * A null entity_type, left by the no-argument constructor, is passed straight to
   * writeEntityType.
   */
  public static JsonNode write(ImageSuggestion input)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode output = (ObjectNode) IntentUtils.writeEntityType(input.entity_type);
    return output;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public ImageSuggestion setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }
}
