/*
 * Converts a diffuser device intent between a Jackson JSON tree and a typed object. read resolves
 * the entity type first, then copies each of seven optional slots only when its key exists; write
 * emits only the slots that are present. The nested classes are the entity types an instance may
 * carry. Some carry no data, some carry one numeric value slot, and fanLevel and mode carry an
 * enum-valued name slot. The two enums map between display strings and constants, falling back to
 * their first constant when a string matches none.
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

public class Diffuser<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * 设备名称
   */
  private Optional<Slot<String>> device = Optional.empty();

  /**
   * 房间
   */
  private Optional<Slot<String>> room = Optional.empty();

  /**
   * Boolean-typed, so read passes Boolean.class to readSlot for this key, unlike the String slots
   * around it.
   */
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  private Optional<Slot<String>> sub_category = Optional.empty();

  private Optional<Slot<String>> service_entity = Optional.empty();

  private Optional<Slot<String>> description = Optional.empty();

  /**
   * 定时信息
   */
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  /**
   * 实体类型
   */
  @Required
  private T entity_type;

  /**
   * Leaves entity_type null until setEntityType is called; write passes it to writeEntityType
   * without checking.
   */
  public Diffuser() {
  }

  public Diffuser(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * Each of the seven keys is checked with has() before reading, so a node holding only
   * entity-type data yields an instance with all slots empty. The value class passed to readSlot
   * must match the setter's slot type: String for most keys, Boolean for is_all_to_operate,
   * Miai.Datetime for timing.
   */
  public static Diffuser read(JsonNode node, Optional<String> package_name) throws InvocationTargetException,NoSuchMethodException,IllegalAccessException,JsonProcessingException {
    Diffuser diffuser = new Diffuser(IntentUtils.readEntityType(node,"Diffuser", package_name));
    if (node.has("device")) {
      diffuser.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
    }
    if (node.has("room")) {
      diffuser.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
    }
    if (node.has("is_all_to_operate")) {
      diffuser.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
    }
    if (node.has("sub_category")) {
      diffuser.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
    }
    if (node.has("service_entity")) {
      diffuser.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
    }
    if (node.has("description")) {
      diffuser.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
    }
    if (node.has("timing")) {
      diffuser.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
    }
    return diffuser;
  }

  /**
   * Appends one key per present slot in a fixed order: device, room, is_all_to_operate,
   * sub_category, service_entity, description, timing. An instance with no slots set writes only
   * what writeEntityType produced.
   */
  public static JsonNode write(Diffuser diffuser) throws InvocationTargetException,NoSuchMethodException,IllegalAccessException {
    // The cast requires writeEntityType to return an object node; any other JsonNode subtype would
    // throw ClassCastException here.
    ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(diffuser.getEntityType());
    if(diffuser.device.isPresent()){
      objectNode.put("device", IntentUtils.writeSlot((Slot)diffuser.device.get()));
    }
    if(diffuser.room.isPresent()){
      objectNode.put("room", IntentUtils.writeSlot((Slot)diffuser.room.get()));
    }
    if(diffuser.is_all_to_operate.isPresent()){
      objectNode.put("is_all_to_operate", IntentUtils.writeSlot((Slot)diffuser.is_all_to_operate.get()));
    }
    if(diffuser.sub_category.isPresent()){
      objectNode.put("sub_category", IntentUtils.writeSlot((Slot)diffuser.sub_category.get()));
    }
    if(diffuser.service_entity.isPresent()){
      objectNode.put("service_entity", IntentUtils.writeSlot((Slot)diffuser.service_entity.get()));
    }
    if(diffuser.description.isPresent()){
      objectNode.put("description", IntentUtils.writeSlot((Slot)diffuser.description.get()));
    }
    if(diffuser.timing.isPresent()){
      objectNode.put("timing", IntentUtils.writeSlot((Slot)diffuser.timing.get()));
    }
    return objectNode;
  }

  /**
   * 实体类型
   * @return entityType  实体类型
   */
  @Required
  public T getEntityType() {
    return entity_type;
  }

  /**
   * Same field as getEntityType, exposed through the accessor inherited from IntentionEntity.
   */
  @Override
  public T __1() {
    return entity_type;
  }

  /**
   * 设备名称
   * @return device  设备名称
   */
  public Optional<Slot<String>> getDevice() {
    return device;
  }

  public Optional<Slot<String>> getRoom() {
    return room;
  }

  public Optional<Slot<Boolean>> getIsAllToOperate() {
    return is_all_to_operate;
  }

  public Optional<Slot<String>> getSubCategory() {
    return sub_category;
  }

  public Optional<Slot<String>> getServiceEntity() {
    return service_entity;
  }

  public Optional<Slot<String>> getDescription() {
    return description;
  }

  /**
   * 定时信息
   * @return timing  定时信息
   */
  public Optional<Slot<Miai.Datetime>> getTiming() {
    return timing;
  }

  /**
   * 实体类型
   * @param entityType 实体类型
   * @return this
   */
  @Required
  public Diffuser setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  /**
   * 设备名称
   * @param device 设备名称
   * @return this
   */
  public Diffuser setDevice(Slot<String> device) {
    this.device = Optional.ofNullable(device);
    return this;
  }

  public Diffuser setRoom(Slot<String> room) {
    this.room = Optional.ofNullable(room);
    return this;
  }

  /**
   * ofNullable keeps the field an Optional even for a null argument, so write's isPresent checks
   * stay valid; every setter here uses the same wrapping.
   */
  public Diffuser setIsAllToOperate(Slot<Boolean> isAllToOperate) {
    this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
    return this;
  }

  public Diffuser setSubCategory(Slot<String> subCategory) {
    this.sub_category = Optional.ofNullable(subCategory);
    return this;
  }

  public Diffuser setServiceEntity(Slot<String> serviceEntity) {
    this.service_entity = Optional.ofNullable(serviceEntity);
    return this;
  }

  public Diffuser setDescription(Slot<String> description) {
    this.description = Optional.ofNullable(description);
    return this;
  }

  /**
   * 定时信息
   * @param timing 定时信息
   * @return this
   */
  public Diffuser setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.ofNullable(timing);
    return this;
  }

  /**
   * Carries one optional Miai.Number slot under the key "value"; read and write are symmetric, so
   * a node without that key reads to an empty value and writes back as an empty object node.
   */
  public static class relativeHumidity implements EntityType {
    private Optional<Slot<Miai.Number>> value = Optional.empty();

    public static relativeHumidity read(JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      relativeHumidity entity = new relativeHumidity();
      if (node.has("value")) {
        entity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
      }
      return entity;
    }

    public static ObjectNode write(relativeHumidity entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if(entity.value.isPresent()){
        node.put("value", IntentUtils.writeSlot((Slot)entity.value.get()));
      }
      return node;
    }

    public Optional<Slot<Miai.Number>> getValue() {
      return value;
    }

    public relativeHumidity setValue(Slot<Miai.Number> value) {
      this.value = Optional.ofNullable(value);
      return this;
    }

  }

  /**
   * Same shape and behaviour as relativeHumidity: one optional Miai.Number under "value".
   */
  public static class temperature implements EntityType {
    private Optional<Slot<Miai.Number>> value = Optional.empty();

    public static temperature read(JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      temperature entity = new temperature();
      if (node.has("value")) {
        entity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
      }
      return entity;
    }

    public static ObjectNode write(temperature entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if(entity.value.isPresent()){
        node.put("value", IntentUtils.writeSlot((Slot)entity.value.get()));
      }
      return node;
    }

    public Optional<Slot<Miai.Number>> getValue() {
      return value;
    }

    public temperature setValue(Slot<Miai.Number> value) {
      this.value = Optional.ofNullable(value);
      return this;
    }

  }

  /**
   * No fields: read ignores node and write yields an empty object node.
   */
  public static class anion implements EntityType {

    public static anion read(JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      anion entity = new anion();
      return entity;
    }

    public static ObjectNode write(anion entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  public static enum DiffuserFanLevel {
    @JsonEnumDefaultValue
    Auto("Auto（value=0）", 0),
    Low("Low", 1),
    Medium("Medium", 2),
    High("High", 3),
    Quiet("Quiet", 4),
    Turbo("Turbo", 5);

    private int id;

    /**
     * Display string compared by find and returned by write; it is separate from the constant
     * identifier that Enum.name() returns.
     */
    private String name;

    DiffuserFanLevel(String name, int id) {
      this.name = name;
      this.id = id;
    }

    public static DiffuserFanLevel read(String str) {
      return find(str);
    }

    public static String write(DiffuserFanLevel diffuserFanLevel) {
      return diffuserFanLevel.getName();
    }

    /**
     * Linear scan with exact, case-sensitive equals against each constant's display string.
     * find("High") returns High (id 3), while find("high"), find("Fast") or find(null) match
     * nothing and return types[0], which is Auto. The null branch would apply only to an enum with
     * no constants.
     */
    public static DiffuserFanLevel find(String str) {
      DiffuserFanLevel[] types = values();
      for (DiffuserFanLevel type : types) {
        if (type.name.equals(str)) {
          return type;
        }
      }
      return types.length > 0 ? types[0] : null;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * Holds two independent optional slots, a numeric level under "number" and a named level under
   * "name"; either, both or neither may be present.
   */
  public static class fanLevel implements EntityType {
    private Optional<Slot<Miai.Number>> number = Optional.empty();

    private Optional<Slot<DiffuserFanLevel>> name = Optional.empty();

    public static fanLevel read(JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      fanLevel entity = new fanLevel();
      if (node.has("number")) {
        entity.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
      }
      if (node.has("name")) {
        // Passes the enum class, so the name slot holds a DiffuserFanLevel constant rather than a
        // raw string.
        entity.setName(IntentUtils.readSlot(node.get("name"), DiffuserFanLevel.class));
      }
      return entity;
    }

    public static ObjectNode write(fanLevel entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if(entity.number.isPresent()){
        node.put("number", IntentUtils.writeSlot((Slot)entity.number.get()));
      }
      if(entity.name.isPresent()){
        node.put("name", IntentUtils.writeSlot((Slot)entity.name.get()));
      }
      return node;
    }

    public Optional<Slot<Miai.Number>> getNumber() {
      return number;
    }

    public fanLevel setNumber(Slot<Miai.Number> number) {
      this.number = Optional.ofNullable(number);
      return this;
    }

    public Optional<Slot<DiffuserFanLevel>> getName() {
      return name;
    }

    public fanLevel setName(Slot<DiffuserFanLevel> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

  }

  /**
   * Like anion, carries no data and serializes to an empty object node.
   */
  public static class __switch implements EntityType {

    public static __switch read(JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      __switch entity = new __switch();
      return entity;
    }

    public static ObjectNode write(__switch entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  /**
   * Has a single constant, so find returns Auto for every input, matched or not, and write always
   * yields "Auto"; here Auto's id is 1, not 0 as in DiffuserFanLevel.
   */
  public static enum DiffuserMode {
    @JsonEnumDefaultValue
    Auto("Auto", 1);

    private int id;

    private String name;

    DiffuserMode(String name, int id) {
      this.name = name;
      this.id = id;
    }

    public static DiffuserMode read(String str) {
      return find(str);
    }

    public static String write(DiffuserMode diffuserMode) {
      return diffuserMode.getName();
    }

    public static DiffuserMode find(String str) {
      DiffuserMode[] types = values();
      for (DiffuserMode type : types) {
        if (type.name.equals(str)) {
          return type;
        }
      }
      return types.length > 0 ? types[0] : null;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * A single optional enum slot under "name", read with DiffuserMode.class.
   */
  public static class mode implements EntityType {
    private Optional<Slot<DiffuserMode>> name = Optional.empty();

    public static mode read(JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      mode entity = new mode();
      if (node.has("name")) {
        entity.setName(IntentUtils.readSlot(node.get("name"), DiffuserMode.class));
      }
      return entity;
    }

    public static ObjectNode write(mode entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if(entity.name.isPresent()){
        node.put("name", IntentUtils.writeSlot((Slot)entity.name.get()));
      }
      return node;
    }

    public Optional<Slot<DiffuserMode>> getName() {
      return name;
    }

    public mode setName(Slot<DiffuserMode> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

  }

  /**
   * Same single-value shape as relativeHumidity, one optional Miai.Number under "value".
   */
  public static class fragranceOutTime implements EntityType {
    private Optional<Slot<Miai.Number>> value = Optional.empty();

    public static fragranceOutTime read(JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      fragranceOutTime entity = new fragranceOutTime();
      if (node.has("value")) {
        entity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
      }
      return entity;
    }

    public static ObjectNode write(fragranceOutTime entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if(entity.value.isPresent()){
        node.put("value", IntentUtils.writeSlot((Slot)entity.value.get()));
      }
      return node;
    }

    public Optional<Slot<Miai.Number>> getValue() {
      return value;
    }

    public fragranceOutTime setValue(Slot<Miai.Number> value) {
      this.value = Optional.ofNullable(value);
      return this;
    }

  }

  /**
   * No fields; read and write follow the empty pattern of anion.
   */
  public static class battery implements EntityType {

    public static battery read(JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      battery entity = new battery();
      return entity;
    }

    public static ObjectNode write(battery entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

}
