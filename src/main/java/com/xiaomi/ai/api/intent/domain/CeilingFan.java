/*
 * Models a ceiling-fan control intent: an entity type, which is the one required value and says
 * which fan action is meant, plus seven optional slots such as device, room and timing. read takes
 * the entity type from IntentUtils.readEntityType using the "CeilingFan" key and the version, then
 * copies each optional slot whose key is present. write starts from the JSON of the entity type
 * and adds the present slots to that same object. The nested classes are the entity types declared
 * here: three carry no data, and fanLevel carries an optional number and a named level from
 * CeilingFanFanLevel.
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

/**
 * 吊扇
 * @apiNote 已经标注的槽
 * device 所控制的具体的设备名称，比如电灯、灯带、窗帘、风扇、空调、插座等。
 * room 所在的房间，无论是已知的还是未知的房间都填入该槽位
 * is_all_to_operate 是否针对所有设备操作。适用于小爱回复：“请说出你需要操作的设备”，然后用户说“全部”、“全都”、“所有”的场景。
 */
public class CeilingFan<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Every slot starts empty and is written only when a value has been set.
   */
  private Optional<Slot<String>> device = Optional.empty();
  private Optional<Slot<String>> room = Optional.empty();
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
  private Optional<Slot<String>> sub_category = Optional.empty();
  private Optional<Slot<String>> service_entity = Optional.empty();
  private Optional<Slot<String>> description = Optional.empty();
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
  @Required
  private T entity_type;
  
  public CeilingFan() {
  }
  
  /**
   * This constructor does not validate entity_type; the no-argument constructor leaves it null.
   */
  public CeilingFan(T entity_type) {
    this.entity_type = entity_type;
  }
  
  /**
   * The entity type is resolved before any slot is read, because the constructor needs it. Each
   * optional slot is read only when node.has(key) is true, so missing keys leave their fields
   * empty instead of storing an empty slot.
   */
  public static CeilingFan read(JsonNode node, Optional<String> version)
      throws java.lang.reflect.InvocationTargetException,
      NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    CeilingFan res = new CeilingFan<>(
        IntentUtils.readEntityType(node, "CeilingFan", version));
    if (node.has("device")) {
      res.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
    }
    if (node.has("room")) {
      res.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
    }
    if (node.has("is_all_to_operate")) {
      res.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
    }
    if (node.has("sub_category")) {
      res.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
    }
    if (node.has("service_entity")) {
      res.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
    }
    if (node.has("description")) {
      res.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
    }
    if (node.has("timing")) {
      res.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
    }
    return res;
  }
  
  /**
   * The result is the entity type's own JSON, cast to ObjectNode, with the slot keys added to that
   * same object. If writeEntityType returns a node that is not an ObjectNode, the cast throws
   * ClassCastException. A slot key written here replaces any key of the same name that the entity
   * type produced.
   */
  public static JsonNode write(CeilingFan node)
      throws java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(node.entity_type);
    if (node.device.isPresent()) {
      res.put("device", IntentUtils.writeSlot((Slot) node.device.get()));
    }
    if (node.room.isPresent()) {
      res.put("room", IntentUtils.writeSlot((Slot) node.room.get()));
    }
    if (node.is_all_to_operate.isPresent()) {
      res.put("is_all_to_operate", IntentUtils.writeSlot((Slot) node.is_all_to_operate.get()));
    }
    if (node.sub_category.isPresent()) {
      res.put("sub_category", IntentUtils.writeSlot((Slot) node.sub_category.get()));
    }
    if (node.service_entity.isPresent()) {
      res.put("service_entity", IntentUtils.writeSlot((Slot) node.service_entity.get()));
    }
    if (node.description.isPresent()) {
      res.put("description", IntentUtils.writeSlot((Slot) node.description.get()));
    }
    if (node.timing.isPresent()) {
      res.put("timing", IntentUtils.writeSlot((Slot) node.timing.get()));
    }
    return res;
  }
  
  /**
   * Returns the stored entity type, unlike the general-typed intents, which build a fresh general
   * on each call.
   */
  @Override
  public T entityType() {
    return entity_type;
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
  
  public CeilingFan setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }
  
  public CeilingFan setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }
  
  @Required
  public CeilingFan setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
  
  public CeilingFan setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
    this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
    return this;
  }
  
  public CeilingFan setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }
  
  public CeilingFan setServiceEntity(Slot<String> service_entity) {
    this.service_entity = Optional.ofNullable(service_entity);
    return this;
  }
  
  public CeilingFan setSubCategory(Slot<String> sub_category) {
    this.sub_category = Optional.ofNullable(sub_category);
    return this;
  }
  
  public CeilingFan setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }
  
  /**
   * Entity types with no fields: read ignores the node and write always returns an empty object,
   * so only the class chosen tells these actions apart.
   */
  public static class verticalSwing implements EntityType {
    public static verticalSwing read(JsonNode node)
        throws JsonProcessingException, java.lang.reflect.InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      verticalSwing res = new verticalSwing();
      return res;
    }
    
    public static ObjectNode write(verticalSwing node)
        throws java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode res = IntentUtils.objectMapper.createObjectNode();
      return res;
    }
  }
  
  public static class horizontalSwing implements EntityType {
    public static horizontalSwing read(JsonNode node)
        throws JsonProcessingException, java.lang.reflect.InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      horizontalSwing res = new horizontalSwing();
      return res;
    }
    
    public static ObjectNode write(horizontalSwing node)
        throws java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode res = IntentUtils.objectMapper.createObjectNode();
      return res;
    }
  }
  
  public static class __switch implements EntityType {
    public static __switch read(JsonNode node)
        throws JsonProcessingException, java.lang.reflect.InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      __switch res = new __switch();
      return res;
    }
    
    public static ObjectNode write(__switch node)
        throws java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode res = IntentUtils.objectMapper.createObjectNode();
      return res;
    }
  }
  
  /**
   * The fan-level entity type, which can name a level through a number, a named value, both, or
   * neither.
   */
  public static class fanLevel implements EntityType {
    private Optional<Slot<Miai.Number>> number = Optional.empty();
    private Optional<Slot<CeilingFanFanLevel>> name = Optional.empty();
    
    /**
     * Each key is read only when it is present; a node with neither key gives a fanLevel whose
     * fields are both empty.
     */
    public static fanLevel read(JsonNode node)
        throws JsonProcessingException, java.lang.reflect.InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      fanLevel res = new fanLevel();
      if (node.has("number")) {
        res.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
      }
      if (node.has("name")) {
        res.setName(IntentUtils.readSlot(node.get("name"), CeilingFanFanLevel.class));
      }
      return res;
    }
    
    /**
     * Keys are written only for present values, so an empty fanLevel writes {}.
     */
    public static ObjectNode write(fanLevel node)
        throws java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode res = IntentUtils.objectMapper.createObjectNode();
      if (node.number.isPresent()) {
        res.put("number", IntentUtils.writeSlot(node.number.get()));
      }
      if (node.name.isPresent()) {
        res.put("name", IntentUtils.writeSlot(node.name.get()));
      }
      return res;
    }
    
    public Optional<Slot<CeilingFanFanLevel>> getName() {
      return this.name;
    }
    
    public Optional<Slot<Miai.Number>> getNumber() {
      return this.number;
    }
    
    public fanLevel setName(Slot<CeilingFanFanLevel> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
    
    public fanLevel setNumber(Slot<Miai.Number> number) {
      this.number = Optional.ofNullable(number);
      return this;
    }
  }
  
  public enum CeilingFanFanLevel {
    @JsonEnumDefaultValue
    Auto(0, "Auto（value=0）"), Low(1, "Low"), Medium(2, "Medium"), High(3, "High"), Quiet(4, "Quiet"), Turbo(5, "Turbo");
    
    private int id;
    private String name;
    
    CeilingFanFanLevel(int id, String name) {
      this.id = id;
      this.name = name;
    }
    
    /**
     * Matches on the JSON string, not the constant name, and falls back to the first constant,
     * Auto, when nothing matches. For example, "High" returns High. "Auto" matches no string,
     * because Auto's string is "Auto（value=0）", and so it also returns Auto through the fallback.
     * A null name makes equals return false for every constant, which also yields Auto.
     */
    public static CeilingFanFanLevel find(String name) {
      for (CeilingFanFanLevel e : CeilingFanFanLevel.values()) {
        if (e.name.equals(name)) {
          return e;
        }
      }
      return CeilingFanFanLevel.values().length > 0 ? CeilingFanFanLevel.values()[0] : null;
    }
    
    public static CeilingFanFanLevel read(String name) {
      return CeilingFanFanLevel.find(name);
    }
    
    /**
     * Writes the JSON string, so Auto is written as "Auto（value=0）", which find maps back to Auto.
     * Passing null throws NullPointerException.
     */
    public static String write(CeilingFanFanLevel e) {
      return e.getName();
    }
    
    public int getId() {
      return id;
    }
    
    public String getName() {
      return name;
    }
  }
}
