/*
 * Converts a ride-hailing intent between a Jackson JSON tree and a typed object: the static read
 * builds an instance from a node, and the static write turns one back into a node. The entity type
 * T is resolved first and seeds the object. The required package_name slot is handled next, and
 * the origin, destination and car-type slots are carried only when present. The nested EntityType
 * classes hold no data, so their read and write just create an empty instance or an empty object
 * node. Setters return this, so calls can be chained.
 */
package com.xiaomi.ai.api.intent.domain;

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
 * T is the EntityType subtype an instance carries, such as one of the nested classes below; the
 * second type argument of IntentionEntity is fixed to general.
 */
public class DidiTravel<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * 打车出发地
   */
  private Optional<Slot<String>> origin = Optional.empty();

  /**
   * 打车目的地
   */
  private Optional<Slot<String>> destination = Optional.empty();

  /**
   * 车型
   */
  private Optional<Slot<String>> car_type = Optional.empty();

  /**
   * 实体类型
   */
  @Required
  private T entity_type;

  /**
   * Unlike the three Optional slots, this is a bare Slot that read and write handle
   * unconditionally; it stays null until setPackageName or the two-argument constructor assigns
   * it.
   */
  @Required
  private Slot<String> package_name;

  /**
   * Leaves entity_type and package_name null; write passes both on as they are, so set them before
   * writing.
   */
  public DidiTravel() {
  }

  /**
   * Used by read, which assigns package_name right afterwards through setPackageName.
   */
  public DidiTravel(T entityType) {
    this.entity_type = entityType;
  }

  public DidiTravel(T entityType, Slot<String> package_name) {
    this.entity_type = entityType;
    this.package_name = package_name;
  }

  /**
   * Resolves the entity type from the node via readEntityType, keyed by this class's name string
   * and package_name, then fills slots from the same node; an absent optional key leaves its slot
   * at Optional.empty().
   */
  public static DidiTravel read(JsonNode node, Optional<String> package_name) throws InvocationTargetException,NoSuchMethodException,IllegalAccessException,JsonProcessingException {
    DidiTravel didiTravel = new DidiTravel(IntentUtils.readEntityType(node,"DidiTravel", package_name));
    // There is no has() check here, so when the key is missing Jackson's node.get returns null and
    // that null goes straight to readSlot.
    didiTravel.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
    // Each optional key is tested with has() first, so a setter runs only for keys the node
    // actually contains.
    if (node.has("origin")) {
      didiTravel.setOrigin(IntentUtils.readSlot(node.get("origin"), String.class));
    }
    if (node.has("destination")) {
      didiTravel.setDestination(IntentUtils.readSlot(node.get("destination"), String.class));
    }
    if (node.has("car_type")) {
      didiTravel.setCarType(IntentUtils.readSlot(node.get("car_type"), String.class));
    }
    return didiTravel;
  }

  /**
   * Mirrors read: an empty Optional slot produces no key at all, so reading a node and writing it
   * back keeps absent slots absent.
   */
  public static JsonNode write(DidiTravel didiTravel) throws InvocationTargetException,NoSuchMethodException,IllegalAccessException {
    // The entity-type node is cast and reused as the container, so the slot keys land in the same
    // object as the entity-type fields; a slot key equal to one of those field names would
    // overwrite it through put.
    ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(didiTravel.getEntityType());
    // Written without a presence check; if package_name was never set, null is handed to
    // writeSlot.
    objectNode.put("package_name", IntentUtils.writeSlot(didiTravel.getPackageName()));
    if(didiTravel.origin.isPresent()){
      objectNode.put("origin", IntentUtils.writeSlot((Slot)didiTravel.origin.get()));
    }
    if(didiTravel.destination.isPresent()){
      objectNode.put("destination", IntentUtils.writeSlot((Slot)didiTravel.destination.get()));
    }
    if(didiTravel.car_type.isPresent()){
      objectNode.put("car_type", IntentUtils.writeSlot((Slot)didiTravel.car_type.get()));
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
   * Returns the same field as getEntityType, through the accessor declared by IntentionEntity.
   */
  @Override
  public T __1() {
    return entity_type;
  }

  @Required
  public Slot<String> getPackageName() {
    return package_name;
  }

  /**
   * 打车出发地
   * @return origin  打车出发地
   */
  public Optional<Slot<String>> getOrigin() {
    return origin;
  }

  /**
   * 打车目的地
   * @return destination  打车目的地
   */
  public Optional<Slot<String>> getDestination() {
    return destination;
  }

  /**
   * 车型
   * @return car_type  车型
   */
  public Optional<Slot<String>> getCarType() {
    return car_type;
  }

  /**
   * 实体类型
   * @param entityType 实体类型
   * @return this
   */
  @Required
  public DidiTravel setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  @Required
  public DidiTravel setPackageName(Slot<String> package_name) {
    this.package_name = package_name;
    return this;
  }

  /**
   * 打车出发地
   * @param origin 打车出发地
   * @return this
   */
  public DidiTravel setOrigin(Slot<String> origin) {
    // Wrapping with ofNullable keeps the field an Optional object even when null is passed, so
    // write's isPresent checks never dereference a null field.
    this.origin = Optional.ofNullable(origin);
    return this;
  }

  /**
   * 打车目的地
   * @param destination 打车目的地
   * @return this
   */
  public DidiTravel setDestination(Slot<String> destination) {
    this.destination = Optional.ofNullable(destination);
    return this;
  }

  /**
   * 车型
   * @param carType 车型
   * @return this
   */
  public DidiTravel setCarType(Slot<String> carType) {
    this.car_type = Optional.ofNullable(carType);
    return this;
  }

  /**
   * 叫一辆车
   */
  public static class taxiToDestZ implements EntityType {

    /**
     * Ignores node: this type has no fields, so any input yields a fresh empty instance; every
     * other nested type in this class follows the same pattern.
     */
    public static taxiToDestZ read(JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      taxiToDestZ entity = new taxiToDestZ();
      return entity;
    }

    /**
     * Returns an empty object node from the shared IntentUtils.objectMapper, since the type has
     * nothing to serialize.
     */
    public static ObjectNode write(taxiToDestZ entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  /**
   * 叫一辆车
   */
  public static class taxiFreeToFreeZ implements EntityType {

    public static taxiFreeToFreeZ read(JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      taxiFreeToFreeZ entity = new taxiFreeToFreeZ();
      return entity;
    }

    public static ObjectNode write(taxiFreeToFreeZ entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  /**
   * 叫一辆车
   */
  public static class helpSbZ implements EntityType {

    public static helpSbZ read(JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      helpSbZ entity = new helpSbZ();
      return entity;
    }

    public static ObjectNode write(helpSbZ entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  /**
   * 叫一辆车
   */
  public static class helpSbK implements EntityType {

    public static helpSbK read(JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      helpSbK entity = new helpSbK();
      return entity;
    }

    public static ObjectNode write(helpSbK entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  /**
   * 叫一辆车
   */
  public static class defaultToHomeZ implements EntityType {

    public static defaultToHomeZ read(JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      defaultToHomeZ entity = new defaultToHomeZ();
      return entity;
    }

    public static ObjectNode write(defaultToHomeZ entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  /**
   * 叫一辆车
   */
  public static class defaultToCompanyZ implements EntityType {

    public static defaultToCompanyZ read(JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      defaultToCompanyZ entity = new defaultToCompanyZ();
      return entity;
    }

    public static ObjectNode write(defaultToCompanyZ entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  /**
   * 叫一辆车
   */
  public static class toHomeZ implements EntityType {

    public static toHomeZ read(JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      toHomeZ entity = new toHomeZ();
      return entity;
    }

    public static ObjectNode write(toHomeZ entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  /**
   * 叫一辆车
   */
  public static class toCompanyZ implements EntityType {

    /**
     * Same empty read/write pattern as taxiToDestZ.
     */
    public static toCompanyZ read(JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      toCompanyZ entity = new toCompanyZ();
      return entity;
    }

    public static ObjectNode write(toCompanyZ entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

}
