/*
 * Models a heater intent entity: a required entity type plus seven optional slots, converted to
 * and from Jackson JSON trees. The static read resolves the entity type through IntentUtils under
 * the name "Heater", then fills each slot whose key appears in the node. The static write starts
 * from the node IntentUtils builds for the entity type and adds only the slots that are present,
 * so an absent slot stays absent in both directions. The nested classes are the entity-type
 * variants, each with its own static read and write, and HeaterHeatLevel maps level names to
 * constants for the heatLevel variant.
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

public class Heater<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Every slot starts as an empty Optional and the setters wrap with ofNullable, so a getter never
   * returns null for an unset slot; it returns empty instead.
   */
  private Optional<Slot<String>> device = Optional.empty();
  private Optional<Slot<String>> room = Optional.empty();
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
  private Optional<Slot<String>> sub_category = Optional.empty();
  private Optional<Slot<String>> service_entity = Optional.empty();
  private Optional<Slot<String>> description = Optional.empty();
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
  
  /**
   * Only the one-argument constructor, read and setEntityType assign this; the no-arg constructor
   * leaves it null.
   */
  @Required
  private T entity_type;
  
  
  public Heater() {
  }
  public Heater(T entity_type) {
    this.entity_type = entity_type;
  }
  
  /**
   * The fixed name "Heater" and nodeName are both handed to readEntityType, which picks the
   * variant. Keys must match the snake_case names exactly. Jackson's has() is true for a key
   * holding JSON null, so such a key still reaches readSlot, while a missing key leaves the slot
   * empty.
   */
  public static Heater read(JsonNode node, Optional<String> nodeName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    Heater intentionEntity = new Heater(IntentUtils.readEntityType(node, "Heater", nodeName));
  
    if(node.has("device")) {
      intentionEntity.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
    }
    if(node.has("room")) {
      intentionEntity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
    }
    if(node.has("is_all_to_operate")) {
      intentionEntity.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
    }
    if(node.has("sub_category")) {
      intentionEntity.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
    }
    if(node.has("service_entity")) {
      intentionEntity.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
    }
    if(node.has("description")) {
      intentionEntity.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
    }
    if(node.has("timing")) {
      intentionEntity.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
    }
    return intentionEntity;
  }
  
  /**
   * The node from writeEntityType is cast to ObjectNode and the slots are added onto it, so slot
   * keys sit beside whatever fields the entity type wrote. A slot key equal to one of those fields
   * would replace it. Slots are written in declaration order, device first and timing last.
   */
  public static JsonNode write(Heater intentionEntity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
  
    if(intentionEntity.device.isPresent()) {
      node.put("device", IntentUtils.writeSlot(intentionEntity.device.get()));
    }
    if(intentionEntity.room.isPresent()) {
      node.put("room", IntentUtils.writeSlot(intentionEntity.room.get()));
    }
    if(intentionEntity.is_all_to_operate.isPresent()) {
      node.put("is_all_to_operate", IntentUtils.writeSlot(intentionEntity.is_all_to_operate.get()));
    }
    if(intentionEntity.sub_category.isPresent()) {
      node.put("sub_category", IntentUtils.writeSlot(intentionEntity.sub_category.get()));
    }
    if(intentionEntity.service_entity.isPresent()) {
      node.put("service_entity", IntentUtils.writeSlot(intentionEntity.service_entity.get()));
    }
    if(intentionEntity.description.isPresent()) {
      node.put("description", IntentUtils.writeSlot(intentionEntity.description.get()));
    }
    if(intentionEntity.timing.isPresent()) {
      node.put("timing", IntentUtils.writeSlot(intentionEntity.timing.get()));
    }
    return node;
  }
  
  /**
   * Returns the same field as getEntityType; this is the IntentionEntity override.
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
   * Like every slot setter here, returns this for chaining, and passing null resets the slot to
   * empty instead of storing null.
   */
  public Heater setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }
  
  public Heater setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }
  
  /**
   * Stores the value as given; null is accepted and not wrapped, unlike the slot setters.
   */
  @Required
  public Heater setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
  
  public Heater setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
    this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
    return this;
  }
  
  public Heater setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }
  
  public Heater setServiceEntity(Slot<String> service_entity) {
    this.service_entity = Optional.ofNullable(service_entity);
    return this;
  }
  
  public Heater setSubCategory(Slot<String> sub_category) {
    this.sub_category = Optional.ofNullable(sub_category);
    return this;
  }
  
  public Heater setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }
  
  /**
   * Variant with no fields: read ignores the node entirely and write returns a new empty object on
   * each call.
   */
  public static class __switch implements EntityType {
    public __switch() {
    
    }
  
    public static __switch read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      __switch entityType = new __switch();
      return entityType;
    }
  
    public static ObjectNode write(__switch entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Also field-free; any node, including one with extra keys, yields a fresh alarm.
   */
  public static class alarm implements EntityType {
    public alarm() {
    
    }
  
    public static alarm read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      alarm entityType = new alarm();
      return entityType;
    }
  
    public static ObjectNode write(alarm entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Field-free variant whose JSON form is always an empty object.
   */
  public static class childLock implements EntityType {
    public childLock() {
    
    }
  
    public static childLock read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      childLock entityType = new childLock();
      return entityType;
    }
  
    public static ObjectNode write(childLock entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Variant carrying a level as a number, a named HeaterHeatLevel, both or neither; read and write
   * treat each slot independently.
   */
  public static class heatLevel implements EntityType {
    private Optional<Slot<Miai.Number>> number = Optional.empty();
    private Optional<Slot<HeaterHeatLevel>> name = Optional.empty();
    
    
    public heatLevel() {
    
    }
  
    public static heatLevel read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      heatLevel entityType = new heatLevel();
    
      if(node.has("number")) {
        entityType.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
      }
      if(node.has("name")) {
        // The name slot is read as HeaterHeatLevel. Low carries @JsonEnumDefaultValue, which
        // Jackson applies to unknown strings only when
        // READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
        entityType.setName(IntentUtils.readSlot(node.get("name"), HeaterHeatLevel.class));
      }
      return entityType;
    }
  
    /**
     * Writes number before name; a heatLevel with neither slot writes {}.
     */
    public static ObjectNode write(heatLevel entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    
      if(entityType.number.isPresent()) {
        node.put("number", IntentUtils.writeSlot(entityType.number.get()));
      }
      if(entityType.name.isPresent()) {
        node.put("name", IntentUtils.writeSlot(entityType.name.get()));
      }
      return node;
    }
  
  
    public Optional<Slot<HeaterHeatLevel>> getName() {
      return this.name;
    }
  
  
    public Optional<Slot<Miai.Number>> getNumber() {
      return this.number;
    }
  
  
    /**
     * Null clears the slot to empty, as in the outer setters.
     */
    public heatLevel setName(Slot<HeaterHeatLevel> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  
    public heatLevel setNumber(Slot<Miai.Number> number) {
      this.number = Optional.ofNullable(number);
      return this;
    }
  }
  
  /**
   * Variant with a single optional numeric value; a node without "value" gives a temperature whose
   * getValue is empty.
   */
  public static class temperature implements EntityType {
    private Optional<Slot<Miai.Number>> value = Optional.empty();
    
    
    public temperature() {
    
    }
  
    public static temperature read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      temperature entityType = new temperature();
    
      if(node.has("value")) {
        entityType.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
      }
      return entityType;
    }
  
    public static ObjectNode write(temperature entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    
      if(entityType.value.isPresent()) {
        node.put("value", IntentUtils.writeSlot(entityType.value.get()));
      }
      return node;
    }
  
  
    public Optional<Slot<Miai.Number>> getValue() {
      return this.value;
    }
  
    public temperature setValue(Slot<Miai.Number> value) {
      this.value = Optional.ofNullable(value);
      return this;
    }
  }
  
  /**
   * Each constant carries an id and a name string; here the name strings equal the constant names.
   */
  public enum HeaterHeatLevel {
    @JsonEnumDefaultValue
    Low(1, "Low"),
    High(2, "High");
  
    private int id;
    private String name;
  
    private HeaterHeatLevel(int id, String name) {
      this.id = id;
      this.name = name;
    }
  
    /**
     * Matches case-sensitively on the name field. For example, find("High") returns High, while
     * find("high") or find(null) match nothing and fall through to Low, since equals(null) is
     * false.
     */
    public static HeaterHeatLevel find(String name) {
      for(HeaterHeatLevel type : HeaterHeatLevel.values()) {
        if(type.name.equals(name)) {
          return type;
        }
      }
    
      // 如果没有匹配的情况，返回第一个；枚举非空时永不返回null
      return HeaterHeatLevel.values().length > 0 ? HeaterHeatLevel.values()[0] : null;
    }
  
    public static HeaterHeatLevel read(String name) {
      return find(name);
    }
  
    /**
     * Returns the name field, so write(read(s)) gives s back for "Low" or "High" and gives "Low"
     * for any other input.
     */
    public static String write(HeaterHeatLevel type) {
      return type.getName();
    }
  
    /**
     * The ids 1 and 2 are not used by find, read or write, which go by name only.
     */
    public int getId() {
      return id;
    }
  
    public String getName() {
      return name;
    }
  }
}
