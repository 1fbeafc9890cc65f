/*
 * Models the CameraScan intent: a required entity type from seven field-less variants (car, card,
 * ocr, purchase, question, translate, whatIs) and a required package_name string slot. read
 * resolves the entity type through IntentUtils.readEntityType and then reads package_name
 * unconditionally. write starts from the IntentUtils.writeEntityType output and always adds
 * package_name. Unlike the optional slots elsewhere in this package, package_name is a plain Slot,
 * not wrapped in Optional, so it is null after the no-argument or one-argument constructor.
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

public class CameraScan<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;
  /**
   * A plain Slot, so no isPresent check guards it in write. It stays null until the two-argument
   * constructor, read or setPackageName fills it.
   */
  @Required
  private Slot<String> package_name;

  public CameraScan() {
  }

  public CameraScan(T type) {
    entity_type = type;
  }

  /**
   * Fills both required fields at once; the other two constructors leave package_name null.
   */
  public CameraScan(T type, Slot<String> package_name) {
    entity_type = type;
    this.package_name = package_name;
  }

  public static CameraScan read(JsonNode node, Optional<String> forwardLaunchName)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    CameraScan object = new CameraScan(IntentUtils.readEntityType(node, "CameraScan", forwardLaunchName));
    // There is no has() check here. If the key is missing, Jackson's JsonNode.get returns null,
    // and that null is passed to readSlot, so readSlot decides how a missing package_name is
    // handled.
    object.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
    return object;
  }

  public static JsonNode write(CameraScan object)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node =
        (ObjectNode) IntentUtils.writeEntityType(object.entity_type);
    // Written every time, so the output always has a package_name key. The constructor, read or
    // setPackageName must have supplied a slot first.
    node.put("package_name", IntentUtils.writeSlot(object.package_name));
    return node;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public Slot<String> getPackageName() {
    return this.package_name;
  }

  @Required
  public CameraScan setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  @Required
  public CameraScan setPackageName(Slot<String> package_name) {
    this.package_name = package_name;
    return this;
  }

  /**
   * car variant: read ignores the node and write returns a new empty object. The six variants
   * below have the same shape and differ only by class.
   */
  public static class car implements EntityType {

    public car() {
    }

    public static car read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      car object = new car();
      return object;
    }

    public static ObjectNode write(car object)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  public static class card implements EntityType {

    public card() {
    }

    public static card read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      card object = new card();
      return object;
    }

    public static ObjectNode write(card object)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  public static class ocr implements EntityType {

    public ocr() {
    }

    public static ocr read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ocr object = new ocr();
      return object;
    }

    public static ObjectNode write(ocr object)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  public static class purchase implements EntityType {

    public purchase() {
    }

    public static purchase read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      purchase object = new purchase();
      return object;
    }

    public static ObjectNode write(purchase object)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  public static class question implements EntityType {

    public question() {
    }

    public static question read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      question object = new question();
      return object;
    }

    public static ObjectNode write(question object)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  public static class translate implements EntityType {

    public translate() {
    }

    public static translate read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      translate object = new translate();
      return object;
    }

    public static ObjectNode write(translate object)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * whatIs, the last of the seven field-less variants. Like the others it holds no state, so every
   * instance writes an identical empty object.
   */
  public static class whatIs implements EntityType {

    public whatIs() {
    }

    public static whatIs read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      whatIs object = new whatIs();
      return object;
    }

    public static ObjectNode write(whatIs object)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
}
