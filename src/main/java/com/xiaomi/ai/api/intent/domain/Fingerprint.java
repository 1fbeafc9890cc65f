/*
 * Maps a fingerprint intent entity that has an entity type and no slots. Both read and write only
 * delegate to IntentUtils for the entity type, so the JSON holds nothing beyond what that type
 * writes. The nested setting class is the entity type declared here, and its JSON is always an
 * empty object.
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

public class Fingerprint<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Passes "Fingerprint" and the caller's domain name to readEntityType. No other keys of in_json
   * are looked at.
   */
  public static Fingerprint read(JsonNode in_json, Optional<String> domainName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    Fingerprint item = new Fingerprint<>(IntentUtils.readEntityType(in_json, "Fingerprint", domainName));
    return item;
  }

  public static JsonNode write(Fingerprint in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode out_json = (ObjectNode) IntentUtils.writeEntityType(in.entity_type);
    return out_json;
  }

  /**
   * Its read ignores the given node and its write returns a new empty object, so it holds no data
   * of its own.
   */
  public static class setting implements EntityType {
    public static setting read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
  return new setting();
    }

    public static ObjectNode write(setting in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
       return IntentUtils.objectMapper.createObjectNode();
    }
  }
  @Required
  private T entity_type;

  public Fingerprint() {

  }

  public Fingerprint(T entity_type) {

    this.entity_type = entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public Fingerprint setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }
}
