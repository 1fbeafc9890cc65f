/*
 * Models a vehicle seat intent entity, with a seat position and an adjustable unit, and converts
 * it to and from Jackson JSON trees. The static read builds an instance from the generic entity
 * type that IntentUtils decodes for the "VehicleSeat" name, then fills the position and unit
 * slots. The static write runs the same steps in reverse: it serialises the entity type into an
 * object node and then adds the two slots. The nested EntityType classes (heating, ventilation,
 * fanLevel, mode, reclineDegree, temperature) are the concrete payloads that T can hold, and each
 * has its own read/write pair over a flat object.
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

/**
 * 车座椅模块，支持不同位置的座椅设置。
 */
public class VehicleSeat<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * 车座椅单位项。BACK: 靠背，LUMBAR：腰部，FRONT_BACK：前后。
   */
  public enum SeatUnit {
    /**
     * Unknown unit, undefined or no value would be parsed as this
     */
    @JsonEnumDefaultValue
    UNKNOWN(-1, "UNKNOWN"),

    /**
     * 位置为 0
     */
    BACK(0, "BACK"),

    /**
     * 位置为 1
     */
    LUMBAR(1, "LUMBAR"),

    /**
     * 位置为 2
     */
    FRONT_BACK(2, "FRONT_BACK");

    /**
     * Numeric code passed to the constructor and returned by getId; lookups by text never consult
     * it, they match only on name.
     */
    private int id;
    private String name;

    SeatUnit(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Case-sensitive linear scan on name. For example, find("LUMBAR") returns LUMBAR, but
     * find("lumbar"), find("") or find(null) match nothing, because equals is called on the
     * constant's name and so a null argument is safe.
     */
    public static SeatUnit find(String s) {
      for (SeatUnit item : values()) {
        if (item.name.equals(s)) {
          return item;
        }
      }

      // Unmatched input falls back to the first declared constant, which is UNKNOWN, so a lookup
      // never returns null while the enum has members.
      return values().length > 0 ? values()[0] : null;
    }

    /**
     * Together with write, this round-trips a unit through its name: write(FRONT_BACK) gives
     * "FRONT_BACK", and read("FRONT_BACK") gives FRONT_BACK back.
     */
    public static SeatUnit read(String t) {
      return find(t);
    }

    /**
     * A null argument throws NullPointerException, because getName is called on it.
     */
    public static String write(SeatUnit t) {
      return t.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * There is only one constant, so find returns DEFAULT for every input: a matching name and the
   * values()[0] fallback both lead to it.
   */
  public enum SeatMode {
    /**
     * Default mode, undefined or no value would be parsed as this
     */
    @JsonEnumDefaultValue
    DEFAULT(0, "DEFAULT");

    private int id;
    private String name;

    SeatMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public static SeatMode find(String s) {
      for (SeatMode item : values()) {
        if (item.name.equals(s)) {
          return item;
        }
      }

      return values().length > 0 ? values()[0] : null;
    }

    public static SeatMode read(String t) {
      return find(t);
    }

    public static String write(SeatMode t) {
      return t.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * Leaves entity_type, position and unit null until setters or read fill them.
   */
  public VehicleSeat() {
  }

  public VehicleSeat(T entityType, Slot<VehiclePosition> position,
                     Slot<SeatUnit> unit) {
    this.entity_type = entityType;
    this.position = position;
    this.unit = unit;
  }

  public VehicleSeat(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * domainName is only passed to IntentUtils.readEntityType along with the "VehicleSeat" tag,
   * which selects the concrete entity type. The constructor receives that type before the slots
   * are read.
   */
  public static VehicleSeat read(
      JsonNode obj,
      Optional<String> domainName)
      throws JsonProcessingException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    VehicleSeat model = new VehicleSeat(IntentUtils.readEntityType(obj, "VehicleSeat", domainName));
    // Unlike the has() guards used for optional fields elsewhere, these two reads are
    // unconditional; when a key is absent, obj.get yields null and that null goes straight to
    // readSlot.
    model.position = IntentUtils.readSlot(obj.get("position"), VehiclePosition.class);
    model.unit = IntentUtils.readSlot(obj.get("unit"), SeatUnit.class);
    return model;
  }

  public static JsonNode write(VehicleSeat model)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires writeEntityType to produce an ObjectNode; if it returns any other node
    // kind, a ClassCastException is thrown here.
    ObjectNode obj = (ObjectNode) IntentUtils.writeEntityType(model.entity_type);
    // The entity type's fields are written first. Because put replaces an existing key, a
    // "position" or "unit" field already emitted by the entity type would be overwritten by the
    // slot.
    obj.put("position", IntentUtils.writeSlot(model.position));
    obj.put("unit", IntentUtils.writeSlot(model.unit));
    return obj;
  }

  /**
   * 座椅类别。
   */
  @Required
  private T entity_type;

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public VehicleSeat setEntityType(T t) {
    this.entity_type = t;
    return this;
  }

  /**
   * Returns the same field as getEntityType, so both accessors see whatever setEntityType or a
   * constructor last stored.
   */
  @Override
  public T entityType() {
    return this.entity_type;
  }

  /**
   * 哪一个座椅。
   */
  @Required
  private Slot<VehiclePosition> position;

  @Required
  public Slot<VehiclePosition> getPosition() {
    return this.position;
  }

  @Required
  public VehicleSeat setPosition(Slot<VehiclePosition> t) {
    this.position = t;
    return this;
  }

  /**
   * 座椅调节的具体单位项。
   */
  @Required
  private Slot<SeatUnit> unit;

  @Required
  public Slot<SeatUnit> getUnit() {
    return this.unit;
  }

  @Required
  public VehicleSeat setUnit(Slot<SeatUnit> t) {
    this.unit = t;
    return this;
  }

  /**
   * 加热。
   */
  public static class heating implements EntityType {

    /**
     * The input must be a JSON object node; only its "value" key is read.
     */
    public static heating read(
        JsonNode obj)
        throws JsonProcessingException, IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      heating model = new heating();
      // The has() check keeps value empty when the key is missing, rather than passing null to
      // readSlot.
      if (obj.has("value")) {
        model.setValue(IntentUtils.readSlot(obj.get("value"), java.lang.Integer.class));
      }

      return model;
    }

    public static ObjectNode write(heating model)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      // The present check mirrors the guard in read, so an empty heating value serialises as {}
      // and reads back as empty.
      if (model.value.isPresent()) {
        obj.put("value", IntentUtils.writeSlot(model.value.get()));
      }

      return obj;
    }

    /**
     * 加热强度。
     */
    private Optional<Slot<java.lang.Integer>> value = Optional.empty();

    public Optional<Slot<java.lang.Integer>> getValue() {
      return this.value;
    }

    /**
     * Optional.ofNullable turns a null argument into an empty value, which clears a previously set
     * slot.
     */
    public heating setValue(Slot<java.lang.Integer> t) {
      this.value = Optional.ofNullable(t);
      return this;
    }
  }

  /**
   * 送风。
   */
  public static class ventilation implements EntityType {

    /**
     * The input node is ignored; every result is a fresh, field-less instance.
     */
    public static ventilation read(
        JsonNode obj)
        throws JsonProcessingException, IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      ventilation model =
          new ventilation();
      return model;
    }

    public static ObjectNode write(ventilation model)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Always emits an empty object, which is the exact counterpart of read.
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();

      return obj;
    }

  }

  /**
   * 风量等级。
   */
  public static class fanLevel implements EntityType {

    public fanLevel() {
    }

    public fanLevel(Slot<java.lang.Integer> value) {
      this.value = value;
    }

    public static fanLevel read(
        JsonNode obj)
        throws JsonProcessingException, IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      fanLevel model = new fanLevel();
      // Unconditional read: a missing "value" key gives a null node, unlike the guarded optional
      // field in heating.
      model.value = IntentUtils.readSlot(obj.get("value"), java.lang.Integer.class);
      return model;
    }

    public static ObjectNode write(fanLevel model)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      // Writes the slot even when value was never set, so the output always carries a "value" key.
      obj.put("value", IntentUtils.writeSlot(model.value));
      return obj;
    }

    @Required
    private Slot<java.lang.Integer> value;

    @Required
    public Slot<java.lang.Integer> getValue() {
      return this.value;
    }

    @Required
    public fanLevel setValue(Slot<java.lang.Integer> t) {
      this.value = t;
      return this;
    }
  }

  /**
   * 座椅模式。
   */
  public static class mode implements EntityType {

    public mode() {
    }

    public mode(Slot<SeatMode> name) {
      this.name = name;
    }

    public static mode read(
        JsonNode obj)
        throws JsonProcessingException, IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      mode model = new mode();
      // The mode's slot lives under "name", not "value", and is decoded as a SeatMode.
      model.name = IntentUtils.readSlot(obj.get("name"), SeatMode.class);
      return model;
    }

    public static ObjectNode write(mode model)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      obj.put("name", IntentUtils.writeSlot(model.name));
      return obj;
    }

    /**
     * 模式。
     */
    @Required
    private Slot<SeatMode> name;

    @Required
    public Slot<SeatMode> getName() {
      return this.name;
    }

    @Required
    public mode setName(Slot<SeatMode> t) {
      this.name = t;
      return this;
    }
  }

  /**
   * 靠背角度。
   */
  public static class reclineDegree implements EntityType {

    public reclineDegree() {
    }

    public reclineDegree(Slot<java.lang.Integer> value) {
      this.value = value;
    }

    public static reclineDegree read(
        JsonNode obj)
        throws JsonProcessingException, IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      reclineDegree model = new reclineDegree();
      // Same layout as fanLevel: a single required integer slot under "value".
      model.value = IntentUtils.readSlot(obj.get("value"), java.lang.Integer.class);
      return model;
    }

    public static ObjectNode write(reclineDegree model)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      obj.put("value", IntentUtils.writeSlot(model.value));
      return obj;
    }

    @Required
    private Slot<java.lang.Integer> value;

    @Required
    public Slot<java.lang.Integer> getValue() {
      return this.value;
    }

    @Required
    public reclineDegree setValue(Slot<java.lang.Integer> t) {
      this.value = t;
      return this;
    }
  }

  /**
   * 温度。
   */
  public static class temperature implements EntityType {

    public temperature() {
    }

    public temperature(Slot<java.lang.Double> value) {
      this.value = value;
    }

    public static temperature read(
        JsonNode obj)
        throws JsonProcessingException, IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      temperature model = new temperature();
      // The only nested type here whose slot is decoded as Double rather than Integer.
      model.value = IntentUtils.readSlot(obj.get("value"), java.lang.Double.class);
      return model;
    }

    public static ObjectNode write(temperature model)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      obj.put("value", IntentUtils.writeSlot(model.value));
      return obj;
    }

    @Required
    private Slot<java.lang.Double> value;

    @Required
    public Slot<java.lang.Double> getValue() {
      return this.value;
    }

    @Required
    public temperature setValue(Slot<java.lang.Double> t) {
      this.value = t;
      return this;
    }
  }
}
