/*
 * Models a bath-heater intent as a generic entity whose type parameter holds the chosen entity
 * type, plus seven optional slots shared by every entity type, and converts it to and from Jackson
 * JSON trees. The static read builds the entity type first through IntentUtils.readEntityType and
 * then copies each slot whose key is present. The static write starts from the tree
 * IntentUtils.writeEntityType gives for that type and adds only the slots that are set. Nested
 * entity-type classes follow the same read/write pattern for their own slots, and the two nested
 * enums map slot text to constants, falling back to the first constant when nothing matches.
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

public class BathHeater<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Entity type with no slots of its own: read ignores the node and write always yields an empty
   * object node, so only its class carries information.
   */
  public static class __switch implements EntityType {
    public __switch() {
    }

    public static __switch read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final __switch entity = new __switch();
      return entity;
    }

    public static ObjectNode write(BathHeater.__switch entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Entity type carrying one optional number slot under the JSON key "value"; read and write use
   * the same key, so renaming it on one side alone would drop the value on a round trip.
   */
  public static class temperature implements EntityType {
    /**
     * Starts empty, so an entity read from a node without "value" also writes no "value" key.
     */
    private Optional<Slot<Miai.Number>> value = Optional.empty();

    public temperature() {
    }

    public static temperature read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final temperature entity = new temperature();
      if(node.has("value")){
        entity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
      }

      return entity;
    }

    public static ObjectNode write(BathHeater.temperature entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if(entity.value.isPresent()){
        node.put("value", IntentUtils.writeSlot(entity.value.get()));
      }

      return node;
    }

    public Optional<Slot<Miai.Number>> getValue() {
      return this.value;
    }

    public BathHeater.temperature setValue(Slot<Miai.Number> value) {
      this.value = Optional.ofNullable(value);
      return this;
    }
  }

  /**
   * Entity type with two independent optional slots, a number under "number" and a named level
   * under "name"; either, both or neither may be present, and each is read and written on its own.
   */
  public static class fanLevel implements EntityType {
    private Optional<Slot<Miai.Number>> number = Optional.empty();
    private Optional<Slot<BathHeater.BathHeaterFanLevel>> name = Optional.empty();

    public fanLevel() {
    }

    public static fanLevel read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final fanLevel entity = new fanLevel();
      if(node.has("number")){
        entity.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
      }

      if(node.has("name")){
        entity.setName(IntentUtils.readSlot(node.get("name"), BathHeater.BathHeaterFanLevel.class));
      }

      return entity;
    }

    public static ObjectNode write(BathHeater.fanLevel entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if(entity.number.isPresent()){
        node.put("number", IntentUtils.writeSlot(entity.number.get()));
      }

      if(entity.name.isPresent()){
        node.put("name", IntentUtils.writeSlot(entity.name.get()));
      }

      return node;
    }

    public Optional<Slot<BathHeater.BathHeaterFanLevel>> getName() {
      return this.name;
    }

    public Optional<Slot<Miai.Number>> getNumber() {
      return this.number;
    }

    public BathHeater.fanLevel setName(Slot<BathHeater.BathHeaterFanLevel> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

    public BathHeater.fanLevel setNumber(Slot<Miai.Number> number) {
      this.number = Optional.ofNullable(number);
      return this;
    }
  }

  /**
   * Entity type holding one optional mode slot under "name", whose value type is BathHeaterMode.
   */
  public static class mode implements EntityType {
    private Optional<Slot<BathHeater.BathHeaterMode>> name = Optional.empty();

    public mode() {
    }

    public static mode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final mode entity = new mode();
      if(node.has("name")){
        entity.setName(IntentUtils.readSlot(node.get("name"), BathHeater.BathHeaterMode.class));
      }

      return entity;
    }

    public static ObjectNode write(BathHeater.mode entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if(entity.name.isPresent()){
        node.put("name", IntentUtils.writeSlot(entity.name.get()));
      }

      return node;
    }

    public Optional<Slot<BathHeater.BathHeaterMode>> getName() {
      return this.name;
    }

    public BathHeater.mode setName(Slot<BathHeater.BathHeaterMode> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  /**
   * Like __switch, it carries no slots: read ignores the node and write returns an empty object
   * node.
   */
  public static class horizontalSwing implements EntityType {
    public horizontalSwing() {
    }

    public static horizontalSwing read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final horizontalSwing entity = new horizontalSwing();
      return entity;
    }

    public static ObjectNode write(BathHeater.horizontalSwing entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Slots common to every entity type; each starts empty and becomes present only through its
   * setter, which read calls just when the matching key exists in the node.
   */
  private Optional<Slot<String>> device = Optional.empty();
  private Optional<Slot<String>> room = Optional.empty();
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
  private Optional<Slot<String>> sub_category = Optional.empty();
  private Optional<Slot<String>> service_entity = Optional.empty();
  private Optional<Slot<String>> description = Optional.empty();
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
  /**
   * Set by the one-argument constructor that read uses; the no-argument constructor leaves it null
   * until setEntityType is called.
   */
  @Required
  private T entity_type;

  public BathHeater() {
  }

  public BathHeater(T slotType) {
    this.entity_type = slotType;
  }

  /**
   * Builds the intent in two steps: first the entity type, from IntentUtils.readEntityType given
   * the node, the intent name "BathHeater" and service_slot; then each of the seven slots whose
   * key the node has. A missing key leaves its slot empty instead of failing, and exceptions from
   * the helpers are not caught here.
   */
  public static BathHeater read(JsonNode node, Optional<String> service_slot) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    EntityType entity_type = IntentUtils.readEntityType(node, "BathHeater", service_slot);
    final BathHeater intent = new BathHeater<>(entity_type);
    if(node.has("device")){
      intent.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
    }

    if(node.has("room")){
      intent.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
    }

    if(node.has("is_all_to_operate")){
      // The JSON key is snake_case while the setter is camelCase; this key string and the one in
      // write must stay identical for a round trip to keep the slot.
      intent.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
    }

    if(node.has("sub_category")){
      intent.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
    }

    if(node.has("service_entity")){
      intent.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
    }

    if(node.has("description")){
      intent.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
    }

    if(node.has("timing")){
      intent.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
    }

    return intent;
  }

  /**
   * Mirrors read: it starts from the tree written for entity_type and adds each set slot under the
   * same key read uses. The cast needs writeEntityType to return an object node; any other
   * JsonNode kind throws ClassCastException here. A slot key that writeEntityType already wrote
   * would be replaced by the put.
   */
  public static JsonNode write(BathHeater intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    final ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(intent.entity_type);
    if(intent.device.isPresent()){
      node.put("device", IntentUtils.writeSlot((Slot) intent.device.get()));
    }

    if(intent.room.isPresent()){
      node.put("room", IntentUtils.writeSlot((Slot) intent.room.get()));
    }

    if(intent.is_all_to_operate.isPresent()){
      node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) intent.is_all_to_operate.get()));
    }

    if(intent.sub_category.isPresent()){
      node.put("sub_category", IntentUtils.writeSlot((Slot) intent.sub_category.get()));
    }

    if(intent.service_entity.isPresent()){
      node.put("service_entity", IntentUtils.writeSlot((Slot) intent.service_entity.get()));
    }

    if(intent.description.isPresent()){
      node.put("description", IntentUtils.writeSlot((Slot) intent.description.get()));
    }

    if(intent.timing.isPresent()){
      node.put("timing", IntentUtils.writeSlot((Slot) intent.timing.get()));
    }

    return node;
  }

  public Optional<Slot<String>> getDescription() {
    return this.description;
  }

  public Optional<Slot<String>> getDevice() {
    return this.device;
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
   * Setters return this so calls chain, as in new BathHeater<>(type).setRoom(r).setDevice(d).
   */
  public BathHeater setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  public BathHeater setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  public BathHeater setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
    this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
    return this;
  }

  public BathHeater setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  public BathHeater setServiceEntity(Slot<String> service_entity) {
    this.service_entity = Optional.ofNullable(service_entity);
    return this;
  }

  public BathHeater setSubCategory(Slot<String> sub_category) {
    this.sub_category = Optional.ofNullable(sub_category);
    return this;
  }

  public BathHeater setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  /**
   * Returns the same field as getEntityType; the annotated getter and setter pair exposes it under
   * bean-style names.
   */
  @Override
  public T entityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public BathHeater setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * Fan levels are looked up by the display text in name; id holds a numeric code per level, 0 to
   * 5 in declaration order.
   */
  public static enum BathHeaterFanLevel {
    /**
     * Marked as Jackson's default constant; it is also first, so find's fallback yields the same
     * constant.
     */
    @JsonEnumDefaultValue
    Auto(0, "Auto（value=0）"),
    Low(1, "Low"),
    Medium(2, "Medium"),
    High(3, "High"),
    Quiet(4, "Quiet"),
    Turbo(5, "Turbo");

    private int id;
    private String name;

    private BathHeaterFanLevel(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Linear search comparing the display text exactly and case-sensitively; when nothing matches,
     * including a null argument, it returns the first constant. For example find("Low") gives Low,
     * find("low") gives Auto, and find("Auto") also gives Auto, but only through the fallback,
     * since that constant's text is "Auto（value=0）".
     */
    public static BathHeater.BathHeaterFanLevel find(String name){
      for(final BathHeater.BathHeaterFanLevel status : values()){
        if(status.name.equals(name)){
          return status;
        }
      }
      if(values().length > 0) {
        return values()[0];
      } else {
        return null;
      }
    }

    public static BathHeater.BathHeaterFanLevel read(String name) {
      return BathHeaterFanLevel.find(name);
    }

    /**
     * Emits the display text, so write(Auto) gives "Auto（value=0）", which read maps back to Auto
     * by exact match; a null argument throws NullPointerException.
     */
    public static String write(BathHeater.BathHeaterFanLevel status) {
      return status.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }

  /**
   * Modes numbered 1 to 9 in declaration order, each with display text equal to its constant name,
   * so find matches on the exact constant name.
   */
  public static enum BathHeaterMode {
    @JsonEnumDefaultValue
    Heat(1, "Heat"),
    Ventilate(2, "Ventilate"),
    Dry(3, "Dry"),
    Fan(4, "Fan"),
    Idle(5, "Idle"),
    Shower(6, "Shower"),
    QuickHeat(7, "QuickHeat"),
    QuickDefog(8, "QuickDefog"),
    Defog(9, "Defog");

    private int id;
    private String name;

    private BathHeaterMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Same exact-match lookup as BathHeaterFanLevel.find: find("Dry") gives Dry, while "dry" or
     * any unknown text falls back to Heat, the first constant.
     */
    public static BathHeater.BathHeaterMode find(String name){
      for(final BathHeater.BathHeaterMode status : values()){
        if(status.name.equals(name)){
          return status;
        }
      }
      if(values().length > 0) {
        return values()[0];
      } else {
        return null;
      }
    }

    public static BathHeater.BathHeaterMode read(String name) {
      return BathHeaterMode.find(name);
    }

    public static String write(BathHeater.BathHeaterMode status) {
      return status.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }
}
