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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * The domain of IoT device
 *
 * <p>
 *   <h3>Slots:</h3>
 *   <table border=0 cellspacing=3 cellpadding=0 summary="Slot table">
 *     <tr><th align="left">slot name</th><th align="left">type</th><th align="left">required</th><th align="left">multiple</th></tr>
 *     <tr><td>position</td><td>IoTDevicePosition</td><td>No</td><td>No</td></tr>
 *     <tr><td>target_position</td><td>TargetPosition</td><td>No</td><td>No</td></tr>
 *     <tr><td>device</td><td>IoTDeviceDevice</td><td>No</td><td>No</td></tr>
 *     <tr><td>property</td><td>IoTDeviceProperty</td><td>No</td><td>No</td></tr>
 *     <tr><td>is_all_operate</td><td>Boolean</td><td>No</td><td>No</td></tr>
 *     <tr><td>timing</td><td>Datetime</td><td>No</td><td>No</td></tr>
 *   </table>
 *   
 * </p>
 * 
 * @see IntentionEntity
 */
public class IoTDevice<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * The six optional slots start empty. entity_type is the only required field, and it is supplied
   * through the constructor or setEntityType.
   */
  private Optional<Slot<IoTDevicePosition>> position = Optional.empty();
  private Optional<Slot<TargetPosition>> target_position = Optional.empty();
  private Optional<Slot<IoTDeviceDevice>> device = Optional.empty();
  private Optional<Slot<IoTDeviceProperty>> property = Optional.empty();
  private Optional<Slot<Boolean>> is_all_operate = Optional.empty();
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
  @Required private T entity_type;

  public IoTDevice() {
  }

  /**
   * Create a new instance of {@link IoTDevice}.
   * 
   * @return { @link IoTDevice }
   */
  public IoTDevice(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Read an instance of {@link IoTDevice} from the JSON tree.
   *
   * @param objectNode the {@link JsonNode} to read from
   * @return { @link IoTDevice } The instance represented by the JSON tree
   */
  public static IoTDevice read(JsonNode objectNode, Optional<String> instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    // The entity type is resolved first under the name "IoTDevice", so a failure there stops the
    // read before any slot is parsed.
    IoTDevice intner = new IoTDevice(IntentUtils.readEntityType(objectNode, "IoTDevice", instance));
    if (objectNode.has("position")) {
      // Each nested slot type, such as IoTDevicePosition, is passed as a class token so readSlot
      // can build that type from the node.
      intner.setPosition(IntentUtils.<IoTDevicePosition>readSlot(objectNode.get("position"), IoTDevicePosition.class));
    }
    if (objectNode.has("target_position")) {
      intner.setTargetPosition(IntentUtils.<TargetPosition>readSlot(objectNode.get("target_position"), TargetPosition.class));
    }
    if (objectNode.has("device")) {
      intner.setDevice(IntentUtils.<IoTDeviceDevice>readSlot(objectNode.get("device"), IoTDeviceDevice.class));
    }
    if (objectNode.has("property")) {
      intner.setProperty(IntentUtils.<IoTDeviceProperty>readSlot(objectNode.get("property"), IoTDeviceProperty.class));
    }
    if (objectNode.has("is_all_operate")) {
      intner.setIsAllOperate(IntentUtils.<Boolean>readSlot(objectNode.get("is_all_operate"), Boolean.class));
    }
    if (objectNode.has("timing")) {
      // timing uses Miai.Datetime, so the class token has to name the nested type explicitly.
      intner.setTiming(IntentUtils.<Miai.Datetime>readSlot(objectNode.get("timing"), Miai.Datetime.class));
    }
    return intner;
  }

  /**
   * Create the JSON representation of a {@link IoTDevice}.
   *
   * @param instance the instance
   * @return { @link IoTDevice } The JSON representation of the instance
   */
  public static JsonNode write(IoTDevice instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // Optional slots are added to the node produced for entity_type. If a slot uses the same key
    // as that node, the slot overwrites it, because put replaces existing keys.
    ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
    if (instance.position.isPresent()) {
      objectNode.put("position", IntentUtils.<IoTDevicePosition>writeSlot(instance.position.get()));
    }
    if (instance.target_position.isPresent()) {
      objectNode.put("target_position", IntentUtils.<TargetPosition>writeSlot(instance.target_position.get()));
    }
    if (instance.device.isPresent()) {
      objectNode.put("device", IntentUtils.<IoTDeviceDevice>writeSlot(instance.device.get()));
    }
    if (instance.property.isPresent()) {
      objectNode.put("property", IntentUtils.<IoTDeviceProperty>writeSlot(instance.property.get()));
    }
    if (instance.is_all_operate.isPresent()) {
      objectNode.put("is_all_operate", IntentUtils.<Boolean>writeSlot(instance.is_all_operate.get()));
    }
    if (instance.timing.isPresent()) {
      objectNode.put("timing", IntentUtils.<Miai.Datetime>writeSlot(instance.timing.get()));
    }
    return objectNode;
  }

  /**
   * Get the entity type
   *  which is converted from the {@link IoTDevice}.
   *  
   * @return the entity type
   */
  @SuppressWarnings("unchecked")
  @Override public T __1() {
    // This returns the stored entity type unchanged. The cast is unchecked and is null if
    // entity_type was never set.
    return entity_type;
  }

  /**
   * Get the slot <b>device</b>.
   *
   * @return { @link SlotType#IoTDeviceDevice } The slot value of <b>device</b>
   */
  public Optional<Slot<IoTDeviceDevice>> getDevice() {
    return device;
  }

  /**
   * Get entity type.
   *
   * @return The entity_type
   */
  @Required public T getEntityType() {
    return this.entity_type;
  }

  /**
   * Get the slot <b>is_all_operate</b>.
   *
   * @return { @link SlotType#Boolean } The slot value of <b>is_all_operate</b>
   */
  public Optional<Slot<Boolean>> getIsAllOperate() {
    return is_all_operate;
  }

  /**
   * Get the slot <b>position</b>.
   *
   * @return { @link SlotType#IoTDevicePosition } The slot value of <b>position</b>
   */
  public Optional<Slot<IoTDevicePosition>> getPosition() {
    return position;
  }

  /**
   * Get the slot <b>property</b>.
   *
   * @return { @link SlotType#IoTDeviceProperty } The slot value of <b>property</b>
   */
  public Optional<Slot<IoTDeviceProperty>> getProperty() {
    return property;
  }

  /**
   * Get the slot <b>target_position</b>.
   *
   * @return { @link SlotType#TargetPosition } The slot value of <b>target_position</b>
   */
  public Optional<Slot<TargetPosition>> getTargetPosition() {
    return target_position;
  }

  /**
   * Get the slot <b>timing</b>.
   *
   * @return { @link SlotType#Datetime } The slot value of <b>timing</b>
   */
  public Optional<Slot<Miai.Datetime>> getTiming() {
    return timing;
  }

  /**
   * Set the slot <b>device</b>.
   *
   * @return this object
   */
  public IoTDevice setDevice(Slot<IoTDeviceDevice> newValue) {
    // Setting null clears device to empty, so write leaves the device key out.
    this.device = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the entity_type
   *
   * @param entity_type The entity_type
   * @return this object
   */
  @Required public IoTDevice setEntityType(T entity_type) {
    // No null check is made here, although the field is required and write passes it straight to
    // writeEntityType.
    this.entity_type = entity_type;
    return this;
  }

  /**
   * Set the slot <b>is_all_operate</b>.
   *
   * @return this object
   */
  public IoTDevice setIsAllOperate(Slot<Boolean> newValue) {
    this.is_all_operate = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>position</b>.
   *
   * @return this object
   */
  public IoTDevice setPosition(Slot<IoTDevicePosition> newValue) {
    this.position = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>property</b>.
   *
   * @return this object
   */
  public IoTDevice setProperty(Slot<IoTDeviceProperty> newValue) {
    this.property = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>target_position</b>.
   *
   * @return this object
   */
  public IoTDevice setTargetPosition(Slot<TargetPosition> newValue) {
    this.target_position = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>timing</b>.
   *
   * @return this object
   */
  public IoTDevice setTiming(Slot<Miai.Datetime> newValue) {
    this.timing = Optional.ofNullable(newValue);
    return this;
  }
}
