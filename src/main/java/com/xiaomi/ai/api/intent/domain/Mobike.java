/*
 * Models a Mobike intent entity with a required entity type of generic T and a required
 * package_name slot, plus two nested entity types: page, with an optional name, and code, with a
 * required Long value. read builds the wrapper from IntentUtils.readEntityType using the literal
 * "Mobike" and the tag, then always reads package_name; write starts from the node
 * IntentUtils.writeEntityType returns and always writes package_name. The nested types follow the
 * same pattern: optional slots are read and written only when present, required ones
 * unconditionally.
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

public class Mobike<T extends EntityType> extends IntentionEntity<T, general> {

  @Override
  public T __1() {
    return entity_type;
  }

  public static class page implements EntityType {
    public Optional<Slot<String>> getName() {
      return name;
    }

    public page setName(Slot<String> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

    public static page read(JsonNode array) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      page entity = new page();
      // Only a present name key is read, so an empty object yields a page whose name is
      // Optional.empty(), and that page writes back as an empty object.
      if (array.has("name")) {
        entity.setName(IntentUtils.readSlot(array.get("name"), String.class));
      }
      return entity;
    }

    public static ObjectNode write(page entity) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      ObjectNode object_node = IntentUtils.objectMapper.createObjectNode();
      if (entity.name.isPresent()) {
        object_node.put("name", IntentUtils.writeSlot(entity.name.get()));
      }
      return object_node;
    }

    private Optional<Slot<String>> name = Optional.empty();
  }

  public static class code implements EntityType {
    public code() {
    }

    public code(Slot<Long> value) {
      this.value = value;
    }

    @Required
    public Slot<Long> getValue() {
      return value;
    }

    @Required
    public code setValue(Slot<Long> value) {
      this.value = value;
      return this;
    }

    public static code read(JsonNode array) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      code entity = new code();
      // value is required, so it is read with no has() check; a missing key hands null from get
      // straight to readSlot.
      entity.setValue(IntentUtils.readSlot(array.get("value"), Long.class));
      return entity;
    }

    public static ObjectNode write(code entity) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      ObjectNode object_node = IntentUtils.objectMapper.createObjectNode();
      object_node.put("value", IntentUtils.writeSlot(entity.value));
      return object_node;
    }

    @Required
    private Slot<Long> value;
  }

  @Required
  public Slot<String> getPackageName() {
    return package_name;
  }

  @Required
  public Mobike setPackageName(Slot<String> package_name) {
    this.package_name = package_name;
    return this;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public Mobike setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public Mobike() {
  }

  public Mobike(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Sets both required fields at once, matching what read fills through the one-argument
   * constructor followed by setPackageName.
   */
  public Mobike(T entity_type, Slot<String> package_name) {
    this.entity_type = entity_type;
    this.package_name = package_name;
  }

  public static Mobike read(JsonNode array, Optional<String> tag) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    Mobike entity = new Mobike(IntentUtils.readEntityType(array, "Mobike", tag));
    // package_name is required and read without a has() check, so unlike the optional name in
    // page, an absent key is not skipped here.
    entity.setPackageName(IntentUtils.readSlot(array.get("package_name"), String.class));
    return entity;
  }

  public static com.fasterxml.jackson.databind.JsonNode write(Mobike entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The entity type node is cast to ObjectNode, and package_name is then added to it
    // unconditionally.
    ObjectNode object_node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    object_node.put("package_name", IntentUtils.writeSlot(entity.package_name));
    return object_node;
  }

  @Required
  private T entity_type;

  @Required
  private Slot<String> package_name;
}
