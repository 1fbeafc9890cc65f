package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.common.Optional;

/**
 * The 属性 slot of IoT domain
 *
 * <p>
 *   <h3>Slots:</h3>
 *   <table border=0 cellspacing=3 cellpadding=0 summary="Slot table">
 *     <tr><th align="left">slot name</th><th align="left">type</th><th align="left">required</th><th align="left">multiple</th></tr>
 *     <tr><td>name</td><td>String</td><td>No</td><td>No</td></tr>
 *     <tr><td>service</td><td>IoTDevicePropertyService</td><td>No</td><td>No</td></tr>
 *     <tr><td>value</td><td>String</td><td>No</td><td>No</td></tr>
 *     <tr><td>value_type</td><td>String</td><td>No</td><td>No</td></tr>
 *     <tr><td>value_unit</td><td>String</td><td>No</td><td>No</td></tr>
 *   </table>
 *   
 * </p>
 * 
 * @see DomainType
 */
public class IoTDeviceProperty implements DomainType {
  /**
   * value is held as a String even though value_type and value_unit describe it; nothing here
   * converts or checks the value against them.
   */
  private Optional<Slot<String>> name = Optional.empty();
  /**
   * service nests a further DomainType, so a property can carry a structured slot inside a slot.
   */
  private Optional<Slot<IoTDevicePropertyService>> service = Optional.empty();
  private Optional<Slot<String>> value = Optional.empty();
  private Optional<Slot<String>> value_type = Optional.empty();
  private Optional<Slot<String>> value_unit = Optional.empty();

  public IoTDeviceProperty() {
  }

  /**
   * Get the slot <b>name</b>.
   *
   * @return { @link SlotType#String } The slot value of <b>name</b>
   */
  public Optional<Slot<String>> getName() {
    return name;
  }

  /**
   * Get the slot <b>service</b>.
   *
   * @return { @link SlotType#IoTDevicePropertyService } The slot value of <b>service</b>
   */
  public Optional<Slot<IoTDevicePropertyService>> getService() {
    return service;
  }

  /**
   * Get the slot <b>value</b>.
   *
   * @return { @link SlotType#String } The slot value of <b>value</b>
   */
  public Optional<Slot<String>> getValue() {
    return value;
  }

  /**
   * Get the slot <b>value_type</b>.
   *
   * @return { @link SlotType#String } The slot value of <b>value_type</b>
   */
  public Optional<Slot<String>> getValueType() {
    return value_type;
  }

  /**
   * Get the slot <b>value_unit</b>.
   *
   * @return { @link SlotType#String } The slot value of <b>value_unit</b>
   */
  public Optional<Slot<String>> getValueUnit() {
    return value_unit;
  }

  /**
   * Set the slot <b>name</b>.
   *
   * @return this object
   */
  public IoTDeviceProperty setName(Slot<String> newValue) {
    this.name = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>service</b>.
   *
   * @return this object
   */
  public IoTDeviceProperty setService(Slot<IoTDevicePropertyService> newValue) {
    // A null argument clears service to empty, as the other setters do.
    this.service = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>value</b>.
   *
   * @return this object
   */
  public IoTDeviceProperty setValue(Slot<String> newValue) {
    this.value = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>value_type</b>.
   *
   * @return this object
   */
  public IoTDeviceProperty setValueType(Slot<String> newValue) {
    this.value_type = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>value_unit</b>.
   *
   * @return this object
   */
  public IoTDeviceProperty setValueUnit(Slot<String> newValue) {
    this.value_unit = Optional.ofNullable(newValue);
    return this;
  }
}
