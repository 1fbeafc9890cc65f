/*
 * Models a washer intent as a required entity type of generic type T plus seven optional slots,
 * and converts it to and from Jackson JSON trees. The static read builds the entity type first and
 * then fills each slot whose key exists in the node; write starts from the node produced for the
 * entity type and adds one key per present slot. The nested enums map wire strings to constants
 * and fall back to their first constant on a miss. The nested static classes are EntityType
 * payloads with their own read/write pair: some carry number/level, number/lever or enum name
 * slots, the rest carry no fields and always serialize to an empty object.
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

public class Washer<T extends EntityType> extends IntentionEntity<T, general> {

  //设备
  private Optional<Slot<String>> device = Optional.empty();

  //房间
  private Optional<Slot<String>> room = Optional.empty();

  //是否全部操作
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  /**
   * Serialized under the JSON key "sub_category"; the key string, not the field name, is what read
   * and write match on.
   */
  private Optional<Slot<String>> sub_category = Optional.empty();

  //服务
  private Optional<Slot<String>> service_entity = Optional.empty();

  /**
   * Serialized under the JSON key "description"; unset until read finds that key or setDescription
   * is called.
   */
  private Optional<Slot<String>> description = Optional.empty();

  //定时
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  /**
   * The only field not wrapped in Optional; write hands it straight to IntentUtils.writeEntityType
   * with no check, so it has to be set before write is called.
   */
  @Required
  private T entity_type;

  /**
   * Leaves entity_type null and every slot empty; setEntityType must run before this instance is
   * written.
   */
  public Washer() {
  }

  public Washer(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * The name argument goes to IntentUtils.readEntityType together with the literal "Washer";
   * checked exceptions from the reflective helpers and from Jackson are passed on to the caller.
   */
  public static Washer read(JsonNode node, Optional<String> name)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    // The entity type is read before any slot, because the Washer instance that the slots are
    // stored on is built around it.
    Washer data = new Washer<>(IntentUtils.readEntityType(node, "Washer", name));
    // JsonNode.has is true even when the key holds an explicit JSON null, so such a key still
    // reaches readSlot and sets the slot; only a missing key leaves the slot empty.
    if (node.has("device")) {
      Slot<String> slot = IntentUtils.readSlot(node.get("device"), String.class);
      data.setDevice(slot);
    }
    if (node.has("room")) {
      Slot<String> slot = IntentUtils.readSlot(node.get("room"), String.class);
      data.setRoom(slot);
    }
    if (node.has("is_all_to_operate")) {
      // Boolean.class tells readSlot the slot's value type; the other slots pass String.class, and
      // timing passes Miai.Datetime.class.
      Slot<Boolean> slot = IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class);
      data.setIsAllToOperate(slot);
    }
    if (node.has("sub_category")) {
      Slot<String> slot = IntentUtils.readSlot(node.get("sub_category"), String.class);
      data.setSubCategory(slot);
    }
    if (node.has("service_entity")) {
      Slot<String> slot = IntentUtils.readSlot(node.get("service_entity"), String.class);
      data.setServiceEntity(slot);
    }
    if (node.has("description")) {
      Slot<String> slot = IntentUtils.readSlot(node.get("description"), String.class);
      data.setDescription(slot);
    }
    if (node.has("timing")) {
      Slot<Miai.Datetime> slot =
          IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class);
      data.setTiming(slot);
    }
    return data;
  }

  /**
   * Takes the raw Washer type, so T is not checked here; any entity type that writeEntityType
   * accepts is serialized.
   */
  public static JsonNode write(Washer data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

    // The cast assumes writeEntityType returns an ObjectNode; any other JsonNode subtype throws
    // ClassCastException before a slot is written.
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);

    // Keys the entity type already wrote come first, and put replaces a key of the same name. If
    // the entity-type node held "device", this slot's value would overwrite it.
    if (data.device.isPresent()) {
      Optional<Slot<String>> optional = data.device;
      // ObjectNode keeps insertion order, so the output lists slots in the order of these blocks,
      // from device to timing, after the entity-type keys.
      node.put("device", IntentUtils.writeSlot(optional.get()));
    }
    if (data.room.isPresent()) {
      Optional<Slot<String>> optional = data.room;
      node.put("room", IntentUtils.writeSlot(optional.get()));
    }
    if (data.is_all_to_operate.isPresent()) {
      Optional<Slot<Boolean>> optional = data.is_all_to_operate;
      node.put("is_all_to_operate", IntentUtils.writeSlot(optional.get()));
    }
    if (data.sub_category.isPresent()) {
      Optional<Slot<String>> optional = data.sub_category;
      node.put("sub_category", IntentUtils.writeSlot(optional.get()));
    }
    if (data.service_entity.isPresent()) {
      Optional<Slot<String>> optional = data.service_entity;
      node.put("service_entity", IntentUtils.writeSlot(optional.get()));
    }
    if (data.description.isPresent()) {
      Optional<Slot<String>> optional = data.description;
      node.put("description", IntentUtils.writeSlot(optional.get()));
    }
    if (data.timing.isPresent()) {
      Optional<Slot<Miai.Datetime>> optional = data.timing;
      node.put("timing", IntentUtils.writeSlot(optional.get()));
    }
    return node;
  }

  /**
   * Implements the IntentionEntity contract by returning the same field as getEntityType.
   */
  @Override
  public T entityType() {
    return this.entity_type;
  }

  public Optional<Slot<String>> getDescription() {
    return description;
  }

  public Optional<Slot<String>> getDevice() {
    return device;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<Boolean>> getIsAllToOperate() {
    return is_all_to_operate;
  }

  public Optional<Slot<String>> getRoom() {
    return room;
  }

  public Optional<Slot<String>> getServiceEntity() {
    return service_entity;
  }

  public Optional<Slot<String>> getSubCategory() {
    return sub_category;
  }

  public Optional<Slot<Miai.Datetime>> getTiming() {
    return timing;
  }

  /**
   * Each setter stores the slot through Optional.ofNullable and returns this so calls can be
   * chained; the return type is the raw Washer, so a chain loses T.
   */
  public Washer setDescription(Slot<String> value) {
    this.description = Optional.ofNullable(value);
    return this;
  }

  public Washer setDevice(Slot<String> value) {
    this.device = Optional.ofNullable(value);
    return this;
  }

  /**
   * Unlike the slot setters, this stores the value as given, without an Optional wrapper.
   */
  @Required
  public Washer setEntityType(T value) {
    this.entity_type = value;
    return this;
  }

  public Washer setIsAllToOperate(Slot<Boolean> value) {
    this.is_all_to_operate = Optional.ofNullable(value);
    return this;
  }

  public Washer setRoom(Slot<String> value) {
    this.room = Optional.ofNullable(value);
    return this;
  }

  public Washer setServiceEntity(Slot<String> value) {
    this.service_entity = Optional.ofNullable(value);
    return this;
  }

  public Washer setSubCategory(Slot<String> value) {
    this.sub_category = Optional.ofNullable(value);
    return this;
  }

  public Washer setTiming(Slot<Miai.Datetime> value) {
    this.timing = Optional.ofNullable(value);
    return this;
  }


  /**
   * Each constant pairs a numeric id with a wire name. Lookups compare the name field, not
   * Enum.name(), so renaming a constant while keeping its string leaves the JSON format unchanged.
   */
  public enum WashStainsType {
@JsonEnumDefaultValue    UnKnown(0, "UnKnown"),
Protein(1, "Protein"),
NonProtein(2, "NonProtein"),
; 

    // Unmatched names fall back to the first constant
    public static WashStainsType find(String action) {
      // Matching is exact and case-sensitive: find("Protein") returns Protein, but find("protein")
      // matches nothing and returns UnKnown. A null action also falls through, because
      // String.equals(null) is false.
      for (WashStainsType value : values()) {
        if (value.name.equals(action)) {
          return value;
        }
      }
      // This enum has three constants, so the null branch is never taken here and a lookup never
      // returns null.
      return values().length > 0 ? values()[0] : null;
    }

    /**
     * Same lookup and fallback as find; read(write(x)) gives back x for every constant.
     */
    public static WashStainsType read(String name) {
      return find(name);
    }

    /**
     * obj must be non-null, since getName is called on it directly.
     */
    public static String write(WashStainsType obj) {
       return obj.getName();
    }

    /**
     * Not used by find, read or write; it is reachable only through getId.
     */
    private int id;
    private String name;

    WashStainsType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * The ids run from 1 to 35 in declaration order, so each id equals ordinal() + 1. For example
   * Spin is the eighth constant, with ordinal 7 and id 8.
   */
  public enum WashMode {
/**
 * DailyWash is first, so it is both the Jackson default and the value find returns for any
 * unmatched or null name.
 */
@JsonEnumDefaultValue    DailyWash(1, "DailyWash"),//日常洗
QuickWash(2, "QuickWash"),//快洗
DelicateWash(3, "DelicateWash"),//轻柔洗
DownCoat(4, "DownCoat"),//羽绒服
HeavyWash(5, "HeavyWash"),//强力洗
UserDefine(6, "UserDefine"),//用户自定义
Rinse(7, "Rinse"),//漂洗
Spin(8, "Spin"),//单脱水
Cotton(9, "Cotton"),//棉麻
Synthetic(10, "Synthetic"),//化纤
Shirt(11, "Shirt"),//衬衫
Boiling(12, "Boiling"),//煮洗
Wool(13, "Wool"),//羊毛
DrumClean(14, "DrumClean"),//清洗桶
BabyCare(15, "BabyCare"),//婴儿护理
Intensive(16, "Intensive"),
Jacket(17, "Jacket"),//外套
WashDry(18, "WashDry"),//洗烘
Underwear(19, "Underwear"),//内衣
Dry(20, "Dry"),//烘干
DryAirWash(21, "DryAirWash"),//空气洗
DryTiming(22, "DryTiming"),//定时烘干
QuickWashDry(23, "QuickWashDry"),//快洗烘干
Silk(24, "Silk"),//真丝
Soak(25, "Soak"),//浸泡
Sportswear(26, "Sportswear"),//运动服
Mix(27, "Mix"),//混合洗
Sterilization(28, "Sterilization"),//灭菌洗
RinseSpin(29, "RinseSpin"),//漂洗脱水
Smart(30, "Smart"),//智能洗
MiteRemoval(31, "MiteRemoval"),//除螨洗
NewClothesWash(32, "NewClothesWash"),//新衣洗
AromatherapyWash(33, "AromatherapyWash"),//熏香洗
PleasedWashDry(34, "PleasedWashDry"),
SteamIroning(35, "SteamIroning"),//蒸汽熨烫
; 

    // Unmatched names fall back to the first constant
    public static WashMode find(String action) {
      // For example, find("Quick") matches no name and returns DailyWash, while find("QuickWash")
      // returns QuickWash with id 2.
      for (WashMode value : values()) {
        if (value.name.equals(action)) {
          return value;
        }
      }
      // Thirty-five constants exist, so the first constant is always returned on a miss, never
      // null.
      return values().length > 0 ? values()[0] : null;
    }

    public static WashMode read(String name) {
      return find(name);
    }

    /**
     * Produces the string that find matches, so a constant written here reads back as itself.
     */
    public static String write(WashMode obj) {
       return obj.getName();
    }

    private int id;
    private String name;

    WashMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * Ids start at 0 here, as in WashStainsType, so id equals ordinal() for all three constants.
   */
  public enum WashDirtyLevel {
@JsonEnumDefaultValue    Default(0, "Default"),
Dirty(1, "Dirty"),
NotDirty(2, "NotDirty"),
; 

    // Unmatched names fall back to the first constant
    public static WashDirtyLevel find(String action) {
      // An unknown level such as "VeryDirty" matches no name and yields Default, the first
      // constant.
      for (WashDirtyLevel value : values()) {
        if (value.name.equals(action)) {
          return value;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static WashDirtyLevel read(String name) {
      return find(name);
    }

    public static String write(WashDirtyLevel obj) {
       return obj.getName();
    }

    private int id;
    private String name;

    WashDirtyLevel(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * Holds two Miai.Number slots, number and level. read and write handle only these keys and
   * ignore any other content in the node.
   */
  public static class temperature implements EntityType {

    //数字
    private Optional<Slot<Miai.Number>> number = Optional.empty();

    //量级
    private Optional<Slot<Miai.Number>> level = Optional.empty();

    public temperature() {
    }


    public static temperature read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      // Built with the no-argument constructor, so a node with neither key yields an instance
      // whose slots are both empty.
      temperature data = new temperature();
      if (node.has("number")) {
        Slot<Miai.Number> slot =
            IntentUtils.readSlot(node.get("number"), Miai.Number.class);
        data.setNumber(slot);
      }
      if (node.has("level")) {
        Slot<Miai.Number> slot =
            IntentUtils.readSlot(node.get("level"), Miai.Number.class);
        data.setLevel(slot);
      }
      return data;
    }

    public static ObjectNode write(temperature data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {


      // Starts from a fresh object, so an instance with no slots set serializes to {}.
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      if (data.number.isPresent()) {
        Optional<Slot<Miai.Number>> optional = data.number;
        // The number key is put before level, which fixes their order in the output object.
        node.put("number", IntentUtils.writeSlot(optional.get()));
      }
      if (data.level.isPresent()) {
        Optional<Slot<Miai.Number>> optional = data.level;
        node.put("level", IntentUtils.writeSlot(optional.get()));
      }
      return node;
    }


    public Optional<Slot<Miai.Number>> getLevel() {
      return level;
    }

    public Optional<Slot<Miai.Number>> getNumber() {
      return number;
    }

    public temperature setLevel(Slot<Miai.Number> value) {
      this.level = Optional.ofNullable(value);
      return this;
    }

    public temperature setNumber(Slot<Miai.Number> value) {
      this.number = Optional.ofNullable(value);
      return this;
    }


  }
  /**
   * Wraps one slot whose value is a WashStainsType constant, read from and written to the key
   * "name".
   */
  public static class stainsType implements EntityType {

    //衣服污渍类型
    private Optional<Slot<WashStainsType>> name = Optional.empty();

    public stainsType() {
    }


    public static stainsType read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      stainsType data = new stainsType();
      if (node.has("name")) {
        Slot<WashStainsType> slot =
            IntentUtils.readSlot(node.get("name"), WashStainsType.class);
        data.setName(slot);
      }
      return data;
    }

    public static ObjectNode write(stainsType data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {


      // A stainsType with an empty name slot writes an empty object.
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      if (data.name.isPresent()) {
        Optional<Slot<WashStainsType>> optional = data.name;
        node.put("name", IntentUtils.writeSlot(optional.get()));
      }
      return node;
    }


    public Optional<Slot<WashStainsType>> getName() {
      return name;
    }



    public stainsType setName(Slot<WashStainsType> value) {
      this.name = Optional.ofNullable(value);
      return this;
    }


  }
  /**
   * The second key is spelled "lever", unlike the "level" key of temperature and dryingTime. The
   * JSON key, the field and its accessors all use that spelling, so a node that carries "level"
   * leaves the slot empty.
   */
  public static class spinSpeed implements EntityType {

    //数字
    private Optional<Slot<Miai.Number>> number = Optional.empty();

    //挡位
    private Optional<Slot<Miai.Number>> lever = Optional.empty();

    public spinSpeed() {
    }


    public static spinSpeed read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      spinSpeed data = new spinSpeed();
      if (node.has("number")) {
        Slot<Miai.Number> slot =
            IntentUtils.readSlot(node.get("number"), Miai.Number.class);
        data.setNumber(slot);
      }
      // Checked on its own, so a node with only "lever" still sets that slot and leaves number
      // empty.
      if (node.has("lever")) {
        Slot<Miai.Number> slot =
            IntentUtils.readSlot(node.get("lever"), Miai.Number.class);
        data.setLever(slot);
      }
      return data;
    }

    public static ObjectNode write(spinSpeed data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {


      // Only present slots become keys, so for a spinSpeed with just number set, the output holds
      // the single key "number".
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      if (data.number.isPresent()) {
        Optional<Slot<Miai.Number>> optional = data.number;
        node.put("number", IntentUtils.writeSlot(optional.get()));
      }
      if (data.lever.isPresent()) {
        Optional<Slot<Miai.Number>> optional = data.lever;
        node.put("lever", IntentUtils.writeSlot(optional.get()));
      }
      return node;
    }


    public Optional<Slot<Miai.Number>> getLever() {
      return lever;
    }

    public Optional<Slot<Miai.Number>> getNumber() {
      return number;
    }

    public spinSpeed setLever(Slot<Miai.Number> value) {
      this.lever = Optional.ofNullable(value);
      return this;
    }

    public spinSpeed setNumber(Slot<Miai.Number> value) {
      this.number = Optional.ofNullable(value);
      return this;
    }


  }
  /**
   * Has no fields: read ignores the node's content and write always returns a new empty object.
   */
  public static class soakTime implements EntityType {


    public soakTime() {
    }


    public static soakTime read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      // The incoming node is not inspected, so any keys it holds are dropped.
      soakTime data = new soakTime();

      return data;
    }

    public static ObjectNode write(soakTime data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {


      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }



  }
  /**
   * Same shape as soakTime: no slots, with read and write both independent of any data.
   */
  public static class selfDelivery implements EntityType {


    public selfDelivery() {
    }


    public static selfDelivery read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      selfDelivery data = new selfDelivery();

      return data;
    }

    public static ObjectNode write(selfDelivery data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {


      // A fresh empty node on each call, so no output is shared between instances.
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }



  }
  /**
   * Carries no slots; its read and write only mark which entity type is meant.
   */
  public static class runStatus implements EntityType {


    public runStatus() {
    }


    public static runStatus read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      runStatus data = new runStatus();

      return data;
    }

    public static ObjectNode write(runStatus data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {


      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }



  }
  /**
   * Same two slots as spinSpeed, including the "lever" key spelling.
   */
  public static class rinshTimes implements EntityType {

    //数字
    private Optional<Slot<Miai.Number>> number = Optional.empty();

    //挡位
    private Optional<Slot<Miai.Number>> lever = Optional.empty();

    public rinshTimes() {
    }


    public static rinshTimes read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      rinshTimes data = new rinshTimes();
      if (node.has("number")) {
        Slot<Miai.Number> slot =
            IntentUtils.readSlot(node.get("number"), Miai.Number.class);
        data.setNumber(slot);
      }
      if (node.has("lever")) {
        Slot<Miai.Number> slot =
            IntentUtils.readSlot(node.get("lever"), Miai.Number.class);
        data.setLever(slot);
      }
      return data;
    }

    public static ObjectNode write(rinshTimes data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {


      // Writes number then lever, each only when present; with neither set, the result is {}.
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      if (data.number.isPresent()) {
        Optional<Slot<Miai.Number>> optional = data.number;
        node.put("number", IntentUtils.writeSlot(optional.get()));
      }
      if (data.lever.isPresent()) {
        Optional<Slot<Miai.Number>> optional = data.lever;
        node.put("lever", IntentUtils.writeSlot(optional.get()));
      }
      return node;
    }


    public Optional<Slot<Miai.Number>> getLever() {
      return lever;
    }

    public Optional<Slot<Miai.Number>> getNumber() {
      return number;
    }

    public rinshTimes setLever(Slot<Miai.Number> value) {
      this.lever = Optional.ofNullable(value);
      return this;
    }

    public rinshTimes setNumber(Slot<Miai.Number> value) {
      this.number = Optional.ofNullable(value);
      return this;
    }


  }
  /**
   * Wraps one WashMode slot under the key "name".
   */
  public static class mode implements EntityType {

    //模式
    private Optional<Slot<WashMode>> name = Optional.empty();

    public mode() {
    }


    public static mode read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      mode data = new mode();
      if (node.has("name")) {
        // The constant is resolved by readSlot with WashMode.class as the target type.
        Slot<WashMode> slot =
            IntentUtils.readSlot(node.get("name"), WashMode.class);
        data.setName(slot);
      }
      return data;
    }

    public static ObjectNode write(mode data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {


      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      if (data.name.isPresent()) {
        Optional<Slot<WashMode>> optional = data.name;
        // writeSlot receives the whole Slot, not the bare WashMode constant.
        node.put("name", IntentUtils.writeSlot(optional.get()));
      }
      return node;
    }


    public Optional<Slot<WashMode>> getName() {
      return name;
    }



    public mode setName(Slot<WashMode> value) {
      this.name = Optional.ofNullable(value);
      return this;
    }


  }
  /**
   * No slots: any instance reads from and writes to an empty object.
   */
  public static class leftTime implements EntityType {


    public leftTime() {
    }


    public static leftTime read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      leftTime data = new leftTime();

      return data;
    }

    public static ObjectNode write(leftTime data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {


      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }



  }
  /**
   * No slots, so nothing from the node is kept after read.
   */
  public static class fabricSoftenerLeftLevel implements EntityType {


    public fabricSoftenerLeftLevel() {
    }


    public static fabricSoftenerLeftLevel read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      fabricSoftenerLeftLevel data = new fabricSoftenerLeftLevel();

      return data;
    }

    public static ObjectNode write(fabricSoftenerLeftLevel data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {


      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }



  }
  /**
   * Same number/level layout and key spelling as temperature.
   */
  public static class dryingTime implements EntityType {

    //数字
    private Optional<Slot<Miai.Number>> number = Optional.empty();

    //量级
    private Optional<Slot<Miai.Number>> level = Optional.empty();

    public dryingTime() {
    }


    public static dryingTime read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      dryingTime data = new dryingTime();
      if (node.has("number")) {
        Slot<Miai.Number> slot =
            IntentUtils.readSlot(node.get("number"), Miai.Number.class);
        data.setNumber(slot);
      }
      // A node with only "level" sets that slot and leaves number empty.
      if (node.has("level")) {
        Slot<Miai.Number> slot =
            IntentUtils.readSlot(node.get("level"), Miai.Number.class);
        data.setLevel(slot);
      }
      return data;
    }

    public static ObjectNode write(dryingTime data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {


      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      if (data.number.isPresent()) {
        Optional<Slot<Miai.Number>> optional = data.number;
        node.put("number", IntentUtils.writeSlot(optional.get()));
      }
      if (data.level.isPresent()) {
        Optional<Slot<Miai.Number>> optional = data.level;
        node.put("level", IntentUtils.writeSlot(optional.get()));
      }
      return node;
    }


    public Optional<Slot<Miai.Number>> getLevel() {
      return level;
    }

    public Optional<Slot<Miai.Number>> getNumber() {
      return number;
    }

    public dryingTime setLevel(Slot<Miai.Number> value) {
      this.level = Optional.ofNullable(value);
      return this;
    }

    public dryingTime setNumber(Slot<Miai.Number> value) {
      this.number = Optional.ofNullable(value);
      return this;
    }


  }
  /**
   * No fields; serializes to {} whatever its state.
   */
  public static class door implements EntityType {


    public door() {
    }


    public static door read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      door data = new door();

      return data;
    }

    public static ObjectNode write(door data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {


      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }



  }
  /**
   * Wraps one WashDirtyLevel slot under the key "name".
   */
  public static class dirtyLevel implements EntityType {

    //弄脏度
    private Optional<Slot<WashDirtyLevel>> name = Optional.empty();

    public dirtyLevel() {
    }


    public static dirtyLevel read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      dirtyLevel data = new dirtyLevel();
      if (node.has("name")) {
        Slot<WashDirtyLevel> slot =
            IntentUtils.readSlot(node.get("name"), WashDirtyLevel.class);
        data.setName(slot);
      }
      return data;
    }

    public static ObjectNode write(dirtyLevel data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {


      // An instance with no name set writes an empty object.
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      if (data.name.isPresent()) {
        Optional<Slot<WashDirtyLevel>> optional = data.name;
        node.put("name", IntentUtils.writeSlot(optional.get()));
      }
      return node;
    }


    public Optional<Slot<WashDirtyLevel>> getName() {
      return name;
    }



    public dirtyLevel setName(Slot<WashDirtyLevel> value) {
      this.name = Optional.ofNullable(value);
      return this;
    }


  }
  /**
   * No slots, like the other empty payload types here.
   */
  public static class detergentLeftLevel implements EntityType {


    public detergentLeftLevel() {
    }


    public static detergentLeftLevel read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      detergentLeftLevel data = new detergentLeftLevel();

      return data;
    }

    public static ObjectNode write(detergentLeftLevel data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {


      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }



  }
  /**
   * Carries no data; read returns a fresh instance whatever the node contains.
   */
  public static class childLock implements EntityType {


    public childLock() {
    }


    public static childLock read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      childLock data = new childLock();

      return data;
    }

    public static ObjectNode write(childLock data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {


      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }



  }
  /**
   * No slots, so write always returns a fresh empty ObjectNode.
   */
  public static class alarm implements EntityType {


    public alarm() {
    }


    public static alarm read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      alarm data = new alarm();

      return data;
    }

    public static ObjectNode write(alarm data) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {


      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }



  }
}
