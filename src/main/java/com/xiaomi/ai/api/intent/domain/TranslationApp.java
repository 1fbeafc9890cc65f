/*
 * Models the TranslationApp intent entity and its JSON conversion, with the same shape as
 * Translation but without a word slot. read resolves the entity type through
 * IntentUtils.readEntityType under the name "TranslationApp", then sets each language slot only
 * when its key is present. write starts from the entity type's node and adds only the languages
 * that are present. dailyEnglish and guide are the nested entity types defined here.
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

public class TranslationApp<T extends EntityType> extends
    IntentionEntity<T, general> {

  /**
   * An entity type with no slots: read ignores the JSON and write produces an empty object.
   */
  public static class dailyEnglish implements EntityType {

    public static dailyEnglish read(final JsonNode json)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      dailyEnglish result = new dailyEnglish();
      return result;
    }

    public static ObjectNode write(final dailyEnglish t)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }
  }

  /**
   * guide has a required target_language slot of its own, separate from the optional one on the
   * enclosing TranslationApp.
   */
  public static class guide implements EntityType {

    @Required
    private Slot<String> target_language;

    public guide() {
    }

    public guide(Slot<String> target_language) {
      this.target_language = target_language;
    }

    public static guide read(final JsonNode json)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      guide result = new guide();
      // There is no json.has check here, so a missing key passes null from json.get into readSlot.
      result.setTargetLanguage(
          IntentUtils.readSlot(json.get("target_language"), String.class));
      return result;
    }

    public static ObjectNode write(final guide t)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      result.put("target_language", IntentUtils.writeSlot(t.target_language));
      return result;
    }

    @Required
    public Slot<String> getTargetLanguage() {
      return this.target_language;
    }

    @Required
    public guide setTargetLanguage(Slot<String> target_language) {
      this.target_language = target_language;
      return this;
    }
  }

  @Required
  private T entity_type;
  /**
   * Both language slots start empty in every constructor, which write relies on when it calls
   * isPresent.
   */
  private Optional<Slot<String>> source_language;
  private Optional<Slot<String>> target_language;

  public TranslationApp() {
    this.source_language = Optional.empty();
    this.target_language = Optional.empty();
  }

  public TranslationApp(final T entity_type) {
    this.source_language = Optional.empty();
    this.target_language = Optional.empty();
    this.entity_type = entity_type;
  }

  public static TranslationApp read(
      final JsonNode json, Optional<String> domainName)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException, JsonProcessingException {
    // The entity type must be resolved first, since it is the constructor argument.
    TranslationApp result = new TranslationApp<>(
        IntentUtils.readEntityType(json, "TranslationApp", domainName));
    // Keys that are absent leave the language slots empty, and write then leaves those keys out as
    // well.
    if (json.has("source_language")) {
      result.setSourceLanguage(
          IntentUtils.readSlot(json.get("source_language"), String.class));
    }
    if (json.has("target_language")) {
      result.setTargetLanguage(
          IntentUtils.readSlot(json.get("target_language"), String.class));
    }
    return result;
  }

  public static JsonNode write(final TranslationApp t)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
    // The cast expects writeEntityType to return an ObjectNode; the language fields are added at
    // the same level as the entity type's fields.
    ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(t.entity_type);
    if (t.source_language.isPresent()) {
      // The (Slot) cast is needed because t is raw, so get() on the erased Optional returns
      // Object.
      result.put("source_language",
          IntentUtils.writeSlot((Slot) t.source_language.get()));
    }
    if (t.target_language.isPresent()) {
      result.put("target_language",
          IntentUtils.writeSlot((Slot) t.target_language.get()));
    }
    return result;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<String>> getSourceLanguage() {
    return this.source_language;
  }

  public Optional<Slot<String>> getTargetLanguage() {
    return this.target_language;
  }

  @Required
  public TranslationApp setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * A null argument becomes an empty Optional, which clears the language and removes its key from
   * the next write.
   */
  public TranslationApp setSourceLanguage(Slot<String> source_language) {
    this.source_language = Optional.ofNullable(source_language);
    return this;
  }

  public TranslationApp setTargetLanguage(Slot<String> target_language) {
    this.target_language = Optional.ofNullable(target_language);
    return this;
  }
}
