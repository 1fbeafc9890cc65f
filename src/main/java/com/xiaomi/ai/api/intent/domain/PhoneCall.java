/*
 * Models the phone-call intent: one required entity type plus fifteen optional slots, converted to
 * and from Jackson trees. read takes the entity type from IntentUtils.readEntityType under the
 * name PhoneCall. It then fills, through the chained setters, each slot whose key appears in the
 * node. write starts from the node IntentUtils.writeEntityType builds and adds a key only for each
 * present slot, so unset slots never appear in the output. The nested classes are field-less
 * entity types whose read ignores its input and whose write yields an empty object. Each enum
 * pairs its constants with an id and a name string, and has read and write helpers.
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

public class PhoneCall<T extends EntityType> extends IntentionEntity<T, general> {
  @Required private T entity_type;

  /**
   * Every slot starts as Optional.empty(), so a fresh instance writes no slot keys. read and the
   * setters replace the whole Optional rather than changing it, and write emits a key only while
   * isPresent() is true.
   */
  private Optional<Slot<CardType>> card_type = Optional.empty();
  private Optional<Slot<PlayType>> play_type = Optional.empty();
  private Optional<Slot<PhoneCallType>> call_type = Optional.empty();
  private Optional<Slot<PhoneContactsType>> phone_contact_type = Optional.empty();
  private Optional<Slot<PhoneRecordType>> phone_record_type = Optional.empty();
  private Optional<Slot<DeviceType>> device_type = Optional.empty();
  private Optional<Slot<String>> text = Optional.empty();
  private Optional<Slot<String>> name = Optional.empty();
  private Optional<Slot<String>> tag = Optional.empty();
  private Optional<Slot<String>> relative_name = Optional.empty();
  private Optional<Slot<String>> tail_number = Optional.empty();
  private Optional<Slot<String>> head_number = Optional.empty();
  private Optional<Slot<String>> phone_number = Optional.empty();
  /**
   * The city slot uses Miai.City from the shared slot package instead of an enum nested in this
   * class.
   */
  private Optional<Slot<Miai.City>> city = Optional.empty();
  private Optional<Slot<String>> company = Optional.empty();

  /**
   * Leaves entity_type null; callers must follow up with setEntityType before write relies on it.
   */
  public PhoneCall() {}

  public PhoneCall(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Returns a raw PhoneCall because T is only known once the entity type has been read. The domain
   * argument is used only by readEntityType. Only the fifteen named keys are looked up, so any
   * other key in the node is ignored.
   */
  public static PhoneCall read(JsonNode node, Optional<String> domain)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
      JsonProcessingException {
    // The entity type is read first because it is the constructor argument. The slots are then set
    // on that same instance.
    PhoneCall intentionEntity =
        new PhoneCall(IntentUtils.readEntityType(node, "PhoneCall", domain));
    // JsonNode.has is true for a key that is present with an explicit JSON null, so such a key
    // still reaches readSlot. Only a missing key, or a node that is not an object, leaves the slot
    // empty.
    if (node.has("card_type")) {
      intentionEntity.setCardType(IntentUtils.readSlot(node.get("card_type"), CardType.class));
    }
    if (node.has("play_type")) {
      intentionEntity.setPlayType(IntentUtils.readSlot(node.get("play_type"), PlayType.class));
    }
    if (node.has("call_type")) {
      intentionEntity.setCallType(
          IntentUtils.readSlot(node.get("call_type"), PhoneCallType.class));
    }
    if (node.has("phone_contact_type")) {
      // The JSON key phone_contact_type maps to the PhoneContactsType enum. write uses the same
      // key string, so renaming it must change both methods together.
      intentionEntity.setPhoneContactType(IntentUtils.readSlot(node.get("phone_contact_type"), PhoneContactsType.class));
    }
    if (node.has("phone_record_type")) {
      intentionEntity.setPhoneRecordType(IntentUtils.readSlot(node.get("phone_record_type"), PhoneRecordType.class));
    }
    if (node.has("device_type")) {
      intentionEntity.setDeviceType(IntentUtils.readSlot(node.get("device_type"), DeviceType.class));
    }
    if (node.has("text")) {
      intentionEntity.setText(IntentUtils.readSlot(node.get("text"), String.class));
    }
    if (node.has("name")) {
      intentionEntity.setName(IntentUtils.readSlot(node.get("name"), String.class));
    }
    if (node.has("tag")) {
      intentionEntity.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
    }
    if (node.has("relative_name")) {
      intentionEntity.setRelativeName(IntentUtils.readSlot(node.get("relative_name"), String.class));
    }
    if (node.has("tail_number")) {
      intentionEntity.setTailNumber(IntentUtils.readSlot(node.get("tail_number"), String.class));
    }
    if (node.has("head_number")) {
      intentionEntity.setHeadNumber(IntentUtils.readSlot(node.get("head_number"), String.class));
    }
    if (node.has("phone_number")) {
      intentionEntity.setPhoneNumber(IntentUtils.readSlot(node.get("phone_number"), String.class));
    }
    if (node.has("city")) {
      intentionEntity.setCity(IntentUtils.readSlot(node.get("city"), Miai.City.class));
    }
    if (node.has("company")) {
      intentionEntity.setCompany(IntentUtils.readSlot(node.get("company"), String.class));
    }
    // The instance is returned with exactly the slots whose keys were present; all others remain
    // Optional.empty().
    return intentionEntity;
  }

  /**
   * Uses the same fifteen key strings that read looks up. The parameter is a raw PhoneCall, so the
   * field types are erased when accessed through it.
   */
  public static JsonNode write(PhoneCall data)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast requires writeEntityType to return an ObjectNode; any other JsonNode throws
    // ClassCastException here. Slots are added onto that node, and ObjectNode.put replaces any
    // existing field with the same name.
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);
    if (data.card_type.isPresent()) {
      // Because data is raw, card_type.get() returns Object, and the (Slot) cast is what lets it
      // be passed to writeSlot. The same cast repeats for every slot below.
      node.put("card_type", IntentUtils.writeSlot((Slot) data.card_type.get()));
    }
    if (data.play_type.isPresent()) {
      node.put("play_type", IntentUtils.writeSlot((Slot) data.play_type.get()));
    }
    if (data.call_type.isPresent()) {
      node.put("call_type", IntentUtils.writeSlot((Slot) data.call_type.get()));
    }
    if (data.phone_contact_type.isPresent()) {
      node.put("phone_contact_type", IntentUtils.writeSlot((Slot) data.phone_contact_type.get()));
    }
    if (data.phone_record_type.isPresent()) {
      node.put("phone_record_type", IntentUtils.writeSlot((Slot) data.phone_record_type.get()));
    }
    if (data.device_type.isPresent()) {
      node.put("device_type", IntentUtils.writeSlot((Slot) data.device_type.get()));
    }
    if (data.text.isPresent()) {
      node.put("text", IntentUtils.writeSlot((Slot) data.text.get()));
    }
    if (data.name.isPresent()) {
      node.put("name", IntentUtils.writeSlot((Slot) data.name.get()));
    }
    if (data.tag.isPresent()) {
      node.put("tag", IntentUtils.writeSlot((Slot) data.tag.get()));
    }
    if (data.relative_name.isPresent()) {
      node.put("relative_name", IntentUtils.writeSlot((Slot) data.relative_name.get()));
    }
    if (data.tail_number.isPresent()) {
      node.put("tail_number", IntentUtils.writeSlot((Slot) data.tail_number.get()));
    }
    if (data.head_number.isPresent()) {
      node.put("head_number", IntentUtils.writeSlot((Slot) data.head_number.get()));
    }
    if (data.phone_number.isPresent()) {
      node.put("phone_number", IntentUtils.writeSlot((Slot) data.phone_number.get()));
    }
    if (data.city.isPresent()) {
      node.put("city", IntentUtils.writeSlot((Slot) data.city.get()));
    }
    if (data.company.isPresent()) {
      node.put("company", IntentUtils.writeSlot((Slot) data.company.get()));
    }
    // The returned node contains the entity-type content plus one key per present slot. For
    // example, an instance with only name and city set adds exactly those two keys.
    return node;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  /**
   * Getters return the stored Optional itself, which is empty rather than null for a slot that was
   * never set.
   */
  public Optional<Slot<PhoneCallType>> getCallType() {
    return this.call_type;
  }

  public Optional<Slot<CardType>> getCardType() {
    return this.card_type;
  }

  public Optional<Slot<Miai.City>> getCity() {
    return this.city;
  }

  public Optional<Slot<String>> getCompany() {
    return this.company;
  }

  public Optional<Slot<DeviceType>> getDeviceType() {
    return this.device_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<String>> getHeadNumber() {
    return this.head_number;
  }

  public Optional<Slot<String>> getName() {
    return this.name;
  }

  public Optional<Slot<PhoneContactsType>> getPhoneContactType() {
    return this.phone_contact_type;
  }

  public Optional<Slot<String>> getPhoneNumber() {
    return this.phone_number;
  }

  public Optional<Slot<PhoneRecordType>> getPhoneRecordType() {
    return this.phone_record_type;
  }

  public Optional<Slot<PlayType>> getPlayType() {
    return this.play_type;
  }

  public Optional<Slot<String>> getRelativeName() {
    return this.relative_name;
  }

  public Optional<Slot<String>> getTag() {
    return this.tag;
  }

  public Optional<Slot<String>> getTailNumber() {
    return this.tail_number;
  }

  public Optional<Slot<String>> getText() {
    return this.text;
  }

  /**
   * Each slot setter replaces the whole Optional through Optional.ofNullable and returns this,
   * which is what lets read chain them. Any earlier value of that slot is dropped.
   */
  public PhoneCall setCallType(Slot<PhoneCallType> slot) {
    this.call_type = Optional.ofNullable(slot);
    return this;
  }

  public PhoneCall setCardType(Slot<CardType> slot) {
    this.card_type = Optional.ofNullable(slot);
    return this;
  }

  public PhoneCall setCity(Slot<Miai.City> slot) {
    this.city = Optional.ofNullable(slot);
    return this;
  }

  public PhoneCall setCompany(Slot<String> slot) {
    this.company = Optional.ofNullable(slot);
    return this;
  }

  public PhoneCall setDeviceType(Slot<DeviceType> slot) {
    this.device_type = Optional.ofNullable(slot);
    return this;
  }

  /**
   * Stores the value directly, with no Optional wrapper, unlike the slot setters.
   */
  @Required
  public PhoneCall setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public PhoneCall setHeadNumber(Slot<String> slot) {
    this.head_number = Optional.ofNullable(slot);
    return this;
  }

  public PhoneCall setName(Slot<String> slot) {
    this.name = Optional.ofNullable(slot);
    return this;
  }

  public PhoneCall setPhoneContactType(Slot<PhoneContactsType> slot) {
    this.phone_contact_type = Optional.ofNullable(slot);
    return this;
  }

  public PhoneCall setPhoneNumber(Slot<String> slot) {
    this.phone_number = Optional.ofNullable(slot);
    return this;
  }

  public PhoneCall setPhoneRecordType(Slot<PhoneRecordType> slot) {
    this.phone_record_type = Optional.ofNullable(slot);
    return this;
  }

  public PhoneCall setPlayType(Slot<PlayType> slot) {
    this.play_type = Optional.ofNullable(slot);
    return this;
  }

  public PhoneCall setRelativeName(Slot<String> slot) {
    this.relative_name = Optional.ofNullable(slot);
    return this;
  }

  public PhoneCall setTag(Slot<String> slot) {
    this.tag = Optional.ofNullable(slot);
    return this;
  }

  public PhoneCall setTailNumber(Slot<String> slot) {
    this.tail_number = Optional.ofNullable(slot);
    return this;
  }

  public PhoneCall setText(Slot<String> slot) {
    this.text = Optional.ofNullable(slot);
    return this;
  }

  /**
   * A field-less entity type. read ignores its node and returns a new instance, and write returns
   * an empty node from IntentUtils.objectMapper, so nothing but the type itself survives a round
   * trip.
   */
  public static class voice implements EntityType {
    public static voice read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      voice intentionEntity =
          new voice();
      return intentionEntity;
    }

    public static ObjectNode write(voice data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Same shape as voice: no fields, read discards the node, and write yields an empty object.
   */
  public static class video implements EntityType {
    public static video read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      video intentionEntity =
          new video();
      return intentionEntity;
    }

    public static ObjectNode write(video data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  public static class redial implements EntityType {
    public static redial read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      redial intentionEntity =
          new redial();
      return intentionEntity;
    }

    public static ObjectNode write(redial data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Holds no data; read and write behave exactly as in voice.
   */
  public static class record_ implements EntityType {
    public static record_ read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      record_ intentionEntity =
          new record_();
      return intentionEntity;
    }

    public static ObjectNode write(record_ data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  public static class message implements EntityType {
    public static message read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      message intentionEntity =
          new message();
      return intentionEntity;
    }

    public static ObjectNode write(message data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Like the other nested entity types, this one carries no state, so write always returns an
   * empty object.
   */
  public static class contacts implements EntityType {
    public static contacts read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      contacts intentionEntity =
          new contacts();
      return intentionEntity;
    }

    public static ObjectNode write(contacts data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  public static class back implements EntityType {
    public static back read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      back intentionEntity =
          new back();
      return intentionEntity;
    }

    public static ObjectNode write(back data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Contact categories for the phone_contact_type slot. Each constant's id equals its declaration
   * position (Default 0 through Normal 5), and each name equals its identifier.
   */
  public static enum PhoneContactsType {
		/**
		 * Jackson maps unknown strings to the annotated constant when
		 * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. find falls back to the same
		 * first constant by position.
		 */
		@JsonEnumDefaultValue
    Default(0, "Default"),
    Organization(1, "Organization"),
    Appellation(2, "Appellation"),
    Celebrity(3, "Celebrity"),
    Number(4, "Number"),
    Normal(5, "Normal");

    private int id;
    private String name;

    private PhoneContactsType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Linear, case-sensitive match on the stored name. find("Celebrity") returns Celebrity, while
     * find("celebrity") and find(null) both fall through to Default, because
     * type.name.equals(null) is false.
     */
    public static PhoneContactsType find(String name) {
      for (PhoneContactsType type: values()) {
		    if (type.name.equals(name)) {
          return type;
        }
      }
      // With constants declared, this returns the first one. An unrecognised name therefore gives
      // the same result as an explicit "Default".
      return values().length > 0 ? values()[0] : null;
    }

    /**
     * Delegates to find, so unknown input gets the fallback constant instead of an exception.
     */
    public static PhoneContactsType read(String name) {
      return find(name);
    }

    /**
     * Returns the stored name, which read maps back to the same constant. A null obj throws
     * NullPointerException.
     */
    public static String write(PhoneContactsType obj) {
      return obj.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }

  /**
   * Call mode for the call_type slot. Matching is case-sensitive, so find("video") falls back to
   * Voice while find("Video") returns Video.
   */
  public static enum PhoneCallType {
		@JsonEnumDefaultValue
    Voice(0, "Voice"),
    Video(1, "Video");

    private int id;
    private String name;

    private PhoneCallType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public static PhoneCallType find(String name) {
      for (PhoneCallType type: values()) {
		    if (type.name.equals(name)) {
          return type;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static PhoneCallType read(String name) {
      return find(name);
    }

    public static String write(PhoneCallType obj) {
      return obj.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }

  /**
   * Target for the device_type slot. Any string other than "App" or "Watch", including "watch",
   * resolves to App.
   */
  public static enum DeviceType {
		@JsonEnumDefaultValue
    App(0, "App"),
    Watch(1, "Watch");

    private int id;
    private String name;

    private DeviceType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public static DeviceType find(String name) {
      for (DeviceType type: values()) {
		    if (type.name.equals(name)) {
          return type;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static DeviceType read(String name) {
      return find(name);
    }

    public static String write(DeviceType obj) {
      return obj.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }

  /**
   * Values for the card_type slot. Default, at id 0, is also the fallback, so find("CardThree")
   * returns Default.
   */
  public static enum CardType {
		@JsonEnumDefaultValue
    Default(0, "Default"),
    CardOne(1, "CardOne"),
    CardTwo(2, "CardTwo");

    private int id;
    private String name;

    private CardType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public static CardType find(String name) {
      for (CardType type: values()) {
		    if (type.name.equals(name)) {
          return type;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static CardType read(String name) {
      return find(name);
    }

    public static String write(CardType obj) {
      return obj.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }

  /**
   * Ids 0 to 3 follow declaration order. find("Missed") returns Missed, but find("missed") returns
   * Default.
   */
  public static enum PhoneRecordType {
		@JsonEnumDefaultValue
    Default(0, "Default"),
    Callout(1, "Callout"),
    Missed(2, "Missed"),
    Call(3, "Call");

    private int id;
    private String name;

    private PhoneRecordType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public static PhoneRecordType find(String name) {
      for (PhoneRecordType type: values()) {
		    if (type.name.equals(name)) {
          return type;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static PhoneRecordType read(String name) {
      return find(name);
    }

    public static String write(PhoneRecordType obj) {
      return obj.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }

  /**
   * This enum has one constant, so find returns HandFree for every input, matched or not, and read
   * can yield no other value.
   */
  public static enum PlayType {
		@JsonEnumDefaultValue
    HandFree(0, "HandFree");

    private int id;
    private String name;

    private PlayType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public static PlayType find(String name) {
      for (PlayType type: values()) {
		    if (type.name.equals(name)) {
          return type;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static PlayType read(String name) {
      return find(name);
    }

    public static String write(PlayType obj) {
      return obj.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }
}
