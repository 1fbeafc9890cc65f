/*
 * Maps a find-phone intent entity to and from JSON. It holds a required entity type and a required
 * name slot, plus optional resource_id, phone_brief and device_type slots. read builds the entity
 * type through IntentUtils, always reads name, then reads each optional key only if it is present.
 * write starts from the entity type's JSON object, always adds name, and adds each optional slot
 * only when it is set. DeviceType is the value type of the device_type slot, and setting is the
 * one entity type declared here.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class FindPhone<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Reads the entity type with the name "FindPhone" and the caller's domain name. The required
   * name slot is read before the optional ones. device_type is read with DeviceType.class as its
   * value type.
   */
  public static FindPhone read(JsonNode in_json, Optional<String> domainName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    FindPhone item = new FindPhone<>(IntentUtils.readEntityType(in_json, "FindPhone", domainName));
    // Unlike the optional keys, this read runs without a has check. A missing "name" key makes
    // Jackson's get return null, and that null is what readSlot receives.
    item.setName(IntentUtils.readSlot(in_json.get("name"), java.lang.String.class));
    if (in_json.has("resource_id")) {
      item.setResourceId(IntentUtils.readSlot(in_json.get("resource_id"), java.lang.String.class));
    }
    if (in_json.has("phone_brief")) {
      item.setPhoneBrief(IntentUtils.readSlot(in_json.get("phone_brief"), java.lang.String.class));
    }
    if (in_json.has("device_type")) {
      item.setDeviceType(IntentUtils.readSlot(in_json.get("device_type"), com.xiaomi.ai.api.intent.domain.FindPhone.DeviceType.class));
    }
    return item;
  }

  /**
   * Output keys are added after the entity type's own keys, and put replaces any key that has the
   * same name. The optional slots need a cast to Slot because the raw parameter makes get() return
   * Object.
   */
  public static JsonNode write(FindPhone in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode out_json = (ObjectNode) IntentUtils.writeEntityType(in.entity_type);
    // Runs whether name is set or not. A FindPhone built with a constructor that leaves name null
    // passes null to writeSlot.
    out_json.put("name", IntentUtils.writeSlot(in.name));
    if (in.resource_id.isPresent()) {
      out_json.put("resource_id", IntentUtils.writeSlot((Slot) in.resource_id.get()));
    }
    if (in.phone_brief.isPresent()) {
      out_json.put("phone_brief", IntentUtils.writeSlot((Slot) in.phone_brief.get()));
    }
    if (in.device_type.isPresent()) {
      out_json.put("device_type", IntentUtils.writeSlot((Slot) in.device_type.get()));
    }
    return out_json;
  }

  /**
   * Device kinds, each with an id and a string name, used as slot values. Phone is also marked as
   * Jackson's default for unknown enum values.
   */
  public enum DeviceType {
      @JsonEnumDefaultValue
      Phone(1, "Phone"),
      Pad(2, "Pad");
    private int id;
    private String name;
    DeviceType(int id, String name) {

      this.id = id;
      this.name = name;
    }
    public static DeviceType read(String in) {
      return find(in);
    }
    public static String write(DeviceType in) {
      return in.getName();
    }
    /**
     * Matches the name exactly and falls back to the first constant. "Pad" returns Pad (id 2),
     * while an unknown value such as "Watch", or null, returns Phone (id 1).
     */
    public static DeviceType find(String name) {
      for (DeviceType item : DeviceType.values()) {
        if (item.name.equals(name)) return item;
      }
      return DeviceType.values().length > 0 ? DeviceType.values()[0] : null;
    }
    public int getId() {
      return this.id;
    }
    public String getName() {
      return this.name;
    }
  }
  /**
   * Reads nothing from its input and writes an empty object, so the class itself is its only
   * content.
   */
  public static class setting implements EntityType {
    public static setting read(JsonNode in) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
  return new setting();
    }

    public static ObjectNode write(setting in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
       return IntentUtils.objectMapper.createObjectNode();
    }
  }
  @Required
  private T entity_type;
  @Required
  private Slot<String> name;

  public FindPhone() {

  }

  public FindPhone(T entity_type) {

    this.entity_type = entity_type;
  }

  /**
   * The only constructor that sets both required fields. The other two leave name null.
   */
  public FindPhone(T entity_type, Slot<String> name) {

    this.entity_type = entity_type;
    this.name = name;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public FindPhone setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  @Required
  public Slot<String> getName() {
    return this.name;
  }

  @Required
  public FindPhone setName(Slot<String> name) {
    this.name = name;
    return this;
  }

  private Optional<Slot<String>> resource_id = Optional.empty();

  public Optional<Slot<String>> getResourceId() {
    return this.resource_id;
  }

  public FindPhone setResourceId(Slot<String> resource_id) {
    this.resource_id = Optional.ofNullable(resource_id);
    return this;
  }

  private Optional<Slot<String>> phone_brief = Optional.empty();

  public Optional<Slot<String>> getPhoneBrief() {
    return this.phone_brief;
  }

  public FindPhone setPhoneBrief(Slot<String> phone_brief) {
    this.phone_brief = Optional.ofNullable(phone_brief);
    return this;
  }

  private Optional<Slot<FindPhone.DeviceType>> device_type = Optional.empty();

  public Optional<Slot<FindPhone.DeviceType>> getDeviceType() {
    return this.device_type;
  }

  public FindPhone setDeviceType(Slot<FindPhone.DeviceType> device_type) {
    this.device_type = Optional.ofNullable(device_type);
    return this;
  }
}
