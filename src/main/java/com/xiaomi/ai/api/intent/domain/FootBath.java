/*
 * Converts a foot-bath entity between Jackson JSON trees and an object with a required entity type
 * and seven optional slots: device, room, is_all_to_operate, sub_category, service_entity,
 * description and timing. read resolves the entity type and then reads only the keys that are
 * present, and write starts from the entity type's node and adds only present slots. Three nested
 * entity types sit alongside: __switch with no fields, mode holding an optional FootBathMode name,
 * and heatLevel holding an optional Miai.Number value. FootBathMode maps its constants to and from
 * their name strings.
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

public class FootBath<T extends EntityType> extends IntentionEntity<T, general> {


  public static FootBath read(JsonNode jsonNode, Optional<String> type)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {

    // The "FootBath" name and the caller's type hint go to readEntityType, and the result is fixed
    // through the constructor before any slot setter runs.
    FootBath result = new FootBath<>(IntentUtils.readEntityType(jsonNode, "FootBath", type));
    // has() guards every optional key, so an absent key leaves the slot empty instead of passing
    // Jackson's null from get into readSlot.
    if(jsonNode.has("device")) {
      result.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
    }
    if(jsonNode.has("room")) {
      result.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
    }
    if(jsonNode.has("is_all_to_operate")) {
      result.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
    }
    if(jsonNode.has("sub_category")) {
      result.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
    }
    if(jsonNode.has("service_entity")) {
      result.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
    }
    if(jsonNode.has("description")) {
      result.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
    }
    if(jsonNode.has("timing")) {
      result.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), com.xiaomi.ai.api.intent.slots.Miai.Datetime.class));
    }
    return result;
  }

  public static JsonNode write(FootBath FootBathInstance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

    // The cast assumes writeEntityType returns an ObjectNode; slots are then appended under their
    // snake_case keys. Because FootBathInstance is raw, the Optional fields erase and get()
    // returns Object, which is why each value is cast to Slot.
    ObjectNode result = (ObjectNode)IntentUtils.writeEntityType(FootBathInstance.entity_type);
    if(FootBathInstance.device.isPresent()) {
      result.put("device", IntentUtils.writeSlot((Slot) FootBathInstance.device.get()));
    }
    if(FootBathInstance.room.isPresent()) {
      result.put("room", IntentUtils.writeSlot((Slot) FootBathInstance.room.get()));
    }
    if(FootBathInstance.is_all_to_operate.isPresent()) {
      result.put("is_all_to_operate", IntentUtils.writeSlot((Slot) FootBathInstance.is_all_to_operate.get()));
    }
    if(FootBathInstance.sub_category.isPresent()) {
      result.put("sub_category", IntentUtils.writeSlot((Slot) FootBathInstance.sub_category.get()));
    }
    if(FootBathInstance.service_entity.isPresent()) {
      result.put("service_entity", IntentUtils.writeSlot((Slot) FootBathInstance.service_entity.get()));
    }
    if(FootBathInstance.description.isPresent()) {
      result.put("description", IntentUtils.writeSlot((Slot) FootBathInstance.description.get()));
    }
    if(FootBathInstance.timing.isPresent()) {
      result.put("timing", IntentUtils.writeSlot((Slot) FootBathInstance.timing.get()));
    }
    return result;
  }

  public  FootBath() {}

  public FootBath(T entity_type) {
      this.entity_type = entity_type;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }


  @Required
  private T entity_type;

  @Required()
  public T getEntityType() {
    return entity_type;
  }

  /**
   * Optional slots begin empty, so write on a new instance emits nothing beyond the entity type's
   * node.
   */
  private Optional<Slot<String>> device = Optional.empty();

  public Optional<Slot<String>> getDevice() {
    return device;
  }

  private Optional<Slot<String>> room = Optional.empty();

  public Optional<Slot<String>> getRoom() {
    return room;
  }

  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  public Optional<Slot<Boolean>> getIsAllToOperate() {
    return is_all_to_operate;
  }

  private Optional<Slot<String>> sub_category = Optional.empty();

  public Optional<Slot<String>> getSubCategory() {
    return sub_category;
  }

  private Optional<Slot<String>> service_entity = Optional.empty();

  public Optional<Slot<String>> getServiceEntity() {
    return service_entity;
  }

  private Optional<Slot<String>> description = Optional.empty();

  public Optional<Slot<String>> getDescription() {
    return description;
  }

  private Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> timing = Optional.empty();

  public Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> getTiming() {
    return timing;
  }

  /**
   * Stores entity_type as given, null included, unlike the slot setters, which wrap their
   * argument.
   */
  @Required()
  public FootBath setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * ofNullable turns a null argument into an empty slot, so passing null removes device from the
   * next write rather than writing a null value.
   */
  public FootBath setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  public FootBath setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public FootBath setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
    this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
    return this;
  }

  public FootBath setSubCategory(Slot<String> sub_category) {
    this.sub_category = Optional.ofNullable(sub_category);
    return this;
  }

  public FootBath setServiceEntity(Slot<String> service_entity) {
    this.service_entity = Optional.ofNullable(service_entity);
    return this;
  }

  public FootBath setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public FootBath setTiming(Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  /**
   * A slot-free entity type: read ignores its node and write returns an empty object.
   */
  public static class __switch implements EntityType {


    public static __switch read(JsonNode jsonNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {

      __switch result = new __switch();
      return result;
    }

    public static ObjectNode write(__switch __switchInstance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  /**
   * Unlike Font.SetingOpt, each name string equals the constant's own identifier, such as
   * "DrySteaming" for DrySteaming. The ids run 1 to 3, and find does not consult them.
   */
  public static enum FootBathMode {

    /**
     * Auto is Jackson's fallback for unknown strings when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled, and it is also the first constant,
     * which find falls back to.
     */
    @JsonEnumDefaultValue
    Auto(1, "Auto"),

    DrySteaming(2, "DrySteaming"),

    WetSteaming(3, "WetSteaming");

    private int id;

    private String name;

    FootBathMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Exact, case-sensitive match on name: "WetSteaming" gives WetSteaming, but "wetsteaming"
     * finds nothing and falls back to values()[0], Auto. null also yields Auto, since equals(null)
     * is false.
     */
    public static FootBathMode find(String name) {
      for (FootBathMode e : FootBathMode.values()) {
        if (e.name.equals(name)) {
          return e;
        }
      }
      return FootBathMode.values().length > 0 ? FootBathMode.values()[0] : null;
    }

    public static FootBathMode read(String value) {
      return find(value);
    }

    /**
     * Returns the name string, e.g. DrySteaming gives "DrySteaming"; null throws
     * NullPointerException.
     */
    public static String write(FootBathMode value) {
      return value.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

  }

  /**
   * Entity type wrapping an optional FootBathMode slot under the key "name". Its getName returns
   * that Optional slot, not a string, so it differs from FootBathMode.getName despite the shared
   * method name.
   */
  public static class mode implements EntityType {


    public static mode read(JsonNode jsonNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {

      mode result = new mode();
      if(jsonNode.has("name")) {
        result.setName(IntentUtils.readSlot(jsonNode.get("name"), FootBathMode.class));
      }
      return result;
    }

    public static ObjectNode write(mode modeInstance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      // mode is not generic, so name.get() is a typed Slot and needs no cast before writeSlot.
      if(modeInstance.name.isPresent()) {
        result.put("name", IntentUtils.writeSlot(modeInstance.name.get()));
      }
      return result;
    }

    private Optional<Slot<FootBathMode>> name = Optional.empty();

    public Optional<Slot<FootBathMode>> getName() {
      return name;
    }

    public mode setName(Slot<FootBathMode> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  /**
   * Entity type carrying an optional numeric value, read as Miai.Number under the key "value".
   * When the key is absent on read, the slot stays empty and write omits it too.
   */
  public static class heatLevel implements EntityType {


    public static heatLevel read(JsonNode jsonNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {

      heatLevel result = new heatLevel();
      if(jsonNode.has("value")) {
        result.setValue(IntentUtils.readSlot(jsonNode.get("value"), com.xiaomi.ai.api.intent.slots.Miai.Number.class));
      }
      return result;
    }

    public static ObjectNode write(heatLevel heatLevelInstance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      if(heatLevelInstance.value.isPresent()) {
        result.put("value", IntentUtils.writeSlot(heatLevelInstance.value.get()));
      }
      return result;
    }

    private Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Number>> value = Optional.empty();

    public Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Number>> getValue() {
      return value;
    }

    /**
     * A null argument leaves value empty, so write then produces an empty object for this entity
     * type.
     */
    public heatLevel setValue(Slot<com.xiaomi.ai.api.intent.slots.Miai.Number> value) {
      this.value = Optional.ofNullable(value);
      return this;
    }
  }
}
