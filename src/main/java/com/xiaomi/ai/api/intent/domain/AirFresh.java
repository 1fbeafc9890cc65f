/*
 * Converts an intent entity between Jackson JSON trees and a Java object holding a required entity
 * type and seven optional slots. The static read asks IntentUtils to resolve the entity type under
 * the name "AirFresh" and then copies each slot key found in the node into its field. write does
 * the reverse: it starts from the object node IntentUtils produces for the entity type and adds
 * only the slots that are set. The nested EntityType classes are the entity types defined here,
 * each with its own read/write pair. The two enums supply the values that the fanLevel and mode
 * name slots carry, matched by their string names.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * Generic over the entity type T, which is the only field not wrapped in an Optional. The slot
 * fields start empty, so an entity built by either constructor writes no slot keys until a setter
 * fills them.
 */
public class AirFresh<T extends EntityType> extends IntentionEntity<T, general> {
  private Optional<Slot<String>> device = Optional.empty();
  private Optional<Slot<String>> room = Optional.empty();
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
  private Optional<Slot<String>> sub_category = Optional.empty();
  private Optional<Slot<String>> service_entity = Optional.empty();
  private Optional<Slot<String>> description = Optional.empty();
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
  @Required
  private T entity_type;

  public AirFresh() {

  }

  public AirFresh(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * Resolves the entity type first because the constructor needs it. Each slot is then read only
   * if its key exists, so a missing key leaves the field empty instead of failing. Jackson's has()
   * is true for a key whose value is JSON null, so such a key still reaches readSlot. Example: a
   * node with only "room" and "timing" fills those two fields and leaves the other five empty.
   */
  @SuppressWarnings("rawtypes")
  public static AirFresh read(JsonNode node, Optional<String> option)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    EntityType _entity_type = IntentUtils.readEntityType(node, "AirFresh", option);
    AirFresh airFresh = new AirFresh(_entity_type);
    if (node.has("device")) {
      airFresh.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
    }
    if (node.has("room")) {
      airFresh.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
    }
    if (node.has("is_all_to_operate")) {
      airFresh.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
    }
    if (node.has("sub_category")) {
      airFresh.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
    }
    if (node.has("service_entity")) {
      airFresh.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
    }
    if (node.has("description")) {
      airFresh.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
    }
    if (node.has("timing")) {
      airFresh.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
    }
    return airFresh;
  }

  /**
   * Starts from the entity type's node, so its fields come first, then adds each set slot under
   * the same key read checks. The cast throws ClassCastException if IntentUtils returns anything
   * other than an ObjectNode. Example: an entity with only device set writes the entity-type
   * fields plus one "device" key, which read turns back into an entity with only device set.
   */
  public static JsonNode write(AirFresh entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
    if (entity.device.isPresent()) {
      node.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
    }
    if (entity.room.isPresent()) {
      node.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
    }
    if (entity.is_all_to_operate.isPresent()) {
      node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
    }
    if (entity.sub_category.isPresent()) {
      node.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
    }
    if (entity.service_entity.isPresent()) {
      node.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
    }
    if (entity.description.isPresent()) {
      node.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
    }
    if (entity.timing.isPresent()) {
      node.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
    }
    return node;
  }

  /**
   * Returns the same field as getEntityType; this is the accessor IntentionEntity declares.
   */
  @Override
  public T entityType() {
    return this.entity_type;
  }

  public Optional<Slot<String>> getDescription() {
    return this.description;
  }

  public Optional<Slot<String>> getDevice() {
    return this.device;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<Boolean>> getIsAllToOperate() {
    return this.is_all_to_operate;
  }

  public Optional<Slot<String>> getRoom() {
    return this.room;
  }

  public Optional<Slot<String>> getServiceEntity() {
    return this.service_entity;
  }

  public Optional<Slot<String>> getSubCategory() {
    return this.sub_category;
  }

  public Optional<Slot<Miai.Datetime>> getTiming() {
    return this.timing;
  }

  /**
   * Each setter replaces the whole slot wrapper rather than merging into it, and returns this so
   * calls can be chained.
   */
  public AirFresh setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public AirFresh setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  /**
   * Lets an entity made with the no-argument constructor receive its required type after
   * construction.
   */
  @Required
  public AirFresh setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public AirFresh setIsAllToOperate(Slot<Boolean> isAllToOperate) {
    this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
    return this;
  }

  public AirFresh setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public AirFresh setServiceEntity(Slot<String> serviceEntity) {
    this.service_entity = Optional.ofNullable(serviceEntity);
    return this;
  }

  public AirFresh setSubCategory(Slot<String> subCategory) {
    this.sub_category = Optional.ofNullable(subCategory);
    return this;
  }

  public AirFresh setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  /**
   * Carries no data: read ignores the node and write returns a new, empty object node on every
   * call.
   */
  public static class __switch implements EntityType {
    public static __switch read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new __switch();
    }

    public static ObjectNode write(__switch entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Holds no fields; read and write behave exactly as in __switch.
   */
  public static class alarm implements EntityType {
    public static alarm read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new alarm();
    }

    public static ObjectNode write(alarm entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Also data-free, so any node reads to a fresh instance and writes to an empty object.
   */
  public static class childLock implements EntityType {
    public static childLock read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new childLock();
    }

    public static ObjectNode write(childLock entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Entity type that can hold a fan level as a number slot, as a named AirFreshFanLevel slot, or
   * both. The two keys are handled independently, so either one may be absent.
   */
  public static class fanLevel implements EntityType {
    private Optional<Slot<Miai.Number>> number = Optional.empty();
    private Optional<Slot<AirFresh.AirFreshFanLevel>> name = Optional.empty();

    public static fanLevel read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      fanLevel entity = new fanLevel();
      if (node.has("number")) {
        entity.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
      }
      if (node.has("name")) {
        entity.setName(IntentUtils.readSlot(node.get("name"), AirFresh.AirFreshFanLevel.class));
      }
      return entity;
    }

    /**
     * Omits unset slots, so an instance read from a node holding only "number" writes back with
     * only "number".
     */
    public static ObjectNode write(fanLevel entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (entity.number.isPresent()) {
        node.put("number", IntentUtils.writeSlot(entity.number.get()));
      }
      if (entity.name.isPresent()) {
        node.put("name", IntentUtils.writeSlot(entity.name.get()));
      }
      return node;
    }

    public Optional<Slot<AirFresh.AirFreshFanLevel>> getName() {
      return this.name;
    }

    public Optional<Slot<Miai.Number>> getNumber() {
      return this.number;
    }

    public fanLevel setName(Slot<AirFresh.AirFreshFanLevel> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

    public fanLevel setNumber(Slot<Miai.Number> number) {
      this.number = Optional.ofNullable(number);
      return this;
    }
  }

  /**
   * Entity type with one optional name slot of AirFreshMode values; an empty node reads to a mode
   * with no name.
   */
  public static class mode implements EntityType {
    private Optional<Slot<AirFresh.AirFreshMode>> name = Optional.empty();

    public static mode read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      mode entity = new mode();
      if (node.has("name")) {
        entity.setName(IntentUtils.readSlot(node.get("name"), AirFresh.AirFreshMode.class));
      }
      return entity;
    }

    public static ObjectNode write(mode entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (entity.name.isPresent()) {
        node.put("name", IntentUtils.writeSlot(entity.name.get()));
      }
      return node;
    }

    public Optional<Slot<AirFresh.AirFreshMode>> getName() {
      return this.name;
    }

    public mode setName(Slot<AirFresh.AirFreshMode> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  public static enum AirFreshFanLevel {
    @JsonEnumDefaultValue() Auto(0, "Auto\uFF08value=0\uFF09"), Low(1, "Low"), Medium(2, "Medium"), High(3, "High"), Quiet(4, "Quiet"), Turbo(
        5, "Turbo");

    private int id;
    private String name;

    /**
     * Does a linear, case-sensitive scan of the stored names. When nothing matches, including null
     * input, it returns the first constant rather than null. Example: find("High") gives High,
     * while find("high") gives Auto. Auto's stored name is not the plain word "Auto", so
     * find("Auto") also misses every name and reaches Auto only through this fallback.
     */
    public static AirFreshFanLevel find(String value) {
      for (AirFreshFanLevel v : AirFreshFanLevel.values()) {
        if (v.name.equals(value)) {
          return v;
        }
      }
      return AirFreshFanLevel.values().length > 0 ? AirFreshFanLevel.values()[0] : null;
    }

    public static AirFreshFanLevel read(String value) {
      return AirFreshFanLevel.find(value);
    }

    /**
     * The value must be non-null because its name is read directly. Since every stored name
     * differs, read(write(v)) returns v for each constant.
     */
    public static String write(AirFreshFanLevel value) {
      return value.getName();
    }

    private AirFreshFanLevel(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }

  /**
   * Modes with ids from 1 to 4, matched by name exactly as AirFreshFanLevel is. Unknown or null
   * input to find resolves to Auto, the first constant.
   */
  public static enum AirFreshMode {
    @JsonEnumDefaultValue() Auto(1, "Auto"), Sleep(2, "Sleep"), Favorite(3, "Favorite"), None(4, "None");

    private int id;
    private String name;

    public static AirFreshMode find(String value) {
      for (AirFreshMode v : AirFreshMode.values()) {
        if (v.name.equals(value)) {
          return v;
        }
      }
      return AirFreshMode.values().length > 0 ? AirFreshMode.values()[0] : null;
    }

    public static AirFreshMode read(String value) {
      return AirFreshMode.find(value);
    }

    /**
     * The value must be non-null. The four names are distinct and each equals its constant's
     * label, so read(write(m)) returns m.
     */
    public static String write(AirFreshMode value) {
      return value.getName();
    }

    private AirFreshMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }
}
