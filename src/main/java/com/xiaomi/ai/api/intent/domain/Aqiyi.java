/*
 * Converts the Aqiyi intention between JSON and Java objects. The intention carries one entity
 * type plus a top-level "package_name" string slot. read first builds the entity type through
 * IntentUtils.readEntityType, using the literal "Aqiyi" and the optional value, and then reads
 * "package_name" from the same intention node rather than from inside the entity type. write does
 * the reverse: it starts from the object produced for the entity type and adds "package_name" to
 * it, so both end up in one flat JSON object. The nested kinds include field-less ones, one with a
 * required name slot (channel) and two with an optional name (page, videoName).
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

public class Aqiyi<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * The one- and two-argument constructors fill this field. The no-argument constructor leaves
   * both fields null.
   */
  @Required
  private T entity_type;
  @Required
  private Slot<String> package_name;

  public Aqiyi() {
  }

  /**
   * Leaves package_name null. read uses this constructor and then sets the package name in a
   * separate step.
   */
  public Aqiyi(T entityType) {
    this.entity_type = entityType;
  }

  public Aqiyi(T entityType, Slot<String> package_name) {
    this.entity_type = entityType;
    this.package_name = package_name;
  }

  public static Aqiyi read(JsonNode intentionNode, Optional<String> optional)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    // The entity type is read first because it is the only constructor argument. The package name
    // is attached afterwards to the returned instance.
    Aqiyi<?> intention = new Aqiyi(IntentUtils.readEntityType(intentionNode, "Aqiyi", optional));
    // Read from the intention node itself, so "package_name" sits beside the entity type's keys
    // rather than nested under them. If the key is missing, readSlot receives null.
    intention.setPackageName(IntentUtils.readSlot(intentionNode.get("package_name"), String.class));

    return intention;
  }

  public static JsonNode write(Aqiyi entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The entity type's ObjectNode becomes the output object. The cast throws ClassCastException
    // if writeEntityType returns any other node type.
    ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    // Added after the entity type's fields, so put overwrites any "package_name" key already
    // present in the entity type's output.
    objectNode.put("package_name", IntentUtils.writeSlot(entity.package_name));

    return objectNode;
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
  public Aqiyi setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  @Required
  public Aqiyi setPackageName(Slot<String> packageName) {
    this.package_name = packageName;
    return this;
  }

  /**
   * Entity type with a "name" string slot that is read and written under that key with no presence
   * check.
   */
  public static class channel implements EntityType {
    @Required
    private Slot<String> name;

    public channel() {
    }

    public channel(Slot<String> name) {
      this.name = name;
    }

    public static channel read(JsonNode entityTypeNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      channel channel = new channel();
      // A missing "name" key makes get return null, which is passed on to readSlot.
      channel.setName(IntentUtils.readSlot(entityTypeNode.get("name"), String.class));

      return channel;
    }

    public static ObjectNode write(channel entity)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.put("name", IntentUtils.writeSlot(entity.name));

      return objectNode;
    }

    @Required
    public Slot<String> getName() {
      return this.name;
    }

    @Required
    public channel setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }

  /**
   * Field-less kind, as are fullScreen and screenProjection. read ignores the node and write
   * returns an empty object, so only the class tells these three apart.
   */
  public static class danmu implements EntityType {
    public danmu() {
    }

    public static danmu read(JsonNode entityTypeNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      danmu danmuEntityType = new danmu();

      return danmuEntityType;
    }

    public static ObjectNode write(danmu entity)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

      return objectNode;
    }
  }

  public static class fullScreen implements EntityType {
    public fullScreen() {
    }

    public static fullScreen read(JsonNode entityTypeNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      fullScreen fullScreenEntityType = new fullScreen();

      return fullScreenEntityType;
    }

    public static ObjectNode write(fullScreen entity)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

      return objectNode;
    }
  }

  public static class page implements EntityType {
    /**
     * Starts empty, so a page read from a node without "name" reports no name rather than null.
     */
    private Optional<Slot<String>> name = Optional.empty();

    public page() {
    }

    public static page read(JsonNode entityTypeNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      page pageEntityType = new page();
      // The has check means an absent key leaves name empty instead of sending null to readSlot. A
      // key that is present with a JSON null value still counts as present for has.
      if (entityTypeNode.has("name")) {
        pageEntityType.setName(IntentUtils.readSlot(entityTypeNode.get("name"), String.class));
      }

      return pageEntityType;
    }

    public static ObjectNode write(page entity)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // The key is written only when a name is present, so an empty name round-trips to an object
      // without "name".
      if (entity.name.isPresent()) {
        objectNode.put("name", IntentUtils.writeSlot(entity.name.get()));
      }

      return objectNode;
    }

    public Optional<Slot<String>> getName() {
      return this.name;
    }

    /**
     * Takes the bare slot and wraps it, so callers never build the Optional themselves.
     */
    public page setName(Slot<String> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  public static class screenProjection implements EntityType {
    public screenProjection() {
    }

    public static screenProjection read(JsonNode entityTypeNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      screenProjection screenProjectionEntityType = new screenProjection();

      return screenProjectionEntityType;
    }

    public static ObjectNode write(screenProjection entity)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

      return objectNode;
    }
  }

  /**
   * Handles its optional name the same way as page: "name" is read only when the key exists and
   * written only when a name is present.
   */
  public static class videoName implements EntityType {
    private Optional<Slot<String>> name = Optional.empty();

    public videoName() {
    }

    public static videoName read(JsonNode entityTypeNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      videoName videoNameEntityType = new videoName();
      if (entityTypeNode.has("name")) {
        videoNameEntityType.setName(IntentUtils.readSlot(entityTypeNode.get("name"), String.class));
      }

      return videoNameEntityType;
    }

    public static ObjectNode write(videoName entity)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      if (entity.name.isPresent()) {
        objectNode.put("name", IntentUtils.writeSlot(entity.name.get()));
      }

      return objectNode;
    }

    public Optional<Slot<String>> getName() {
      return this.name;
    }

    public videoName setName(Slot<String> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }
}
