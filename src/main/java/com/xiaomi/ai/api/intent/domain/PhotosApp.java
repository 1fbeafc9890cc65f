/*
 * Models the photos-app intent, which pairs a required entity type with a required package_name
 * slot and converts both to and from Jackson trees. read takes the entity type from
 * IntentUtils.readEntityType under the name PhotosApp and then always sets package_name. write
 * starts from the node IntentUtils.writeEntityType builds and always adds package_name. The nested
 * search entity type adds an optional keyword slot that is read and written only when present.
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

public class PhotosApp<T extends EntityType> extends IntentionEntity<T, general> {
  @Required private T entity_type;

  /**
   * Held as a bare Slot rather than an Optional, so read and write handle it unconditionally
   * instead of checking for presence first.
   */
  @Required private Slot<String> package_name;

  public PhotosApp() {}

  public PhotosApp(T entity_type) {
    this.entity_type = entity_type;
  }

  public PhotosApp(T entity_type, Slot<String> package_name) {
    this.entity_type = entity_type;
    this.package_name = package_name;
  }

  public static PhotosApp read(JsonNode node, Optional<String> domain)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
      JsonProcessingException {
    PhotosApp intentionEntity =
        new PhotosApp(
            IntentUtils.readEntityType(node, "PhotosApp", domain));
    // There is no has() check here. When the key is missing, JsonNode.get returns null and that
    // null is passed to readSlot, so the outcome for a missing package name rests with readSlot.
    intentionEntity.setPackageName(
        IntentUtils.readSlot(node.get("package_name"), String.class));
    return intentionEntity;
  }

  public static JsonNode write(PhotosApp data)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast requires writeEntityType to return an ObjectNode. package_name is then put even
    // when the field is null, leaving that case to writeSlot.
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);
    node.put("package_name", IntentUtils.writeSlot(data.package_name));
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
  public Slot<String> getPackageName() {
    return this.package_name;
  }

  @Required
  public PhotosApp setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  @Required
  public PhotosApp setPackageName(Slot<String> package_name) {
    this.package_name = package_name;
    return this;
  }

  /**
   * Unlike the other field-less entity types, this one holds state. keyword starts empty and is
   * written back only after read or setKeyword has set it.
   */
  public static class search implements EntityType {
    private Optional<Slot<String>> keyword = Optional.empty();

    public static search read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      search intentionEntity =
          new search();
      if (node.has("keyword")) {
        intentionEntity.setKeyword(
            IntentUtils.readSlot(node.get("keyword"), String.class));
      }
      return intentionEntity;
    }

    public static ObjectNode write(search data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (data.keyword.isPresent()) {
        node.put("keyword", IntentUtils.writeSlot(data.keyword.get()));
      }
      return node;
    }

    public Optional<Slot<String>> getKeyword() {
      return this.keyword;
    }

    public search setKeyword(Slot<String> slot) {
      this.keyword = Optional.ofNullable(slot);
      return this;
    }
  }
}
