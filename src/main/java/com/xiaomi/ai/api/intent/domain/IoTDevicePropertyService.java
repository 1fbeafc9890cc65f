package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.common.Optional;

/**
 * The 属性服务 slot of IoT domain
 *
 * <p>
 *   <h3>Slots:</h3>
 *   <table border=0 cellspacing=3 cellpadding=0 summary="Slot table">
 *     <tr><th align="left">slot name</th><th align="left">type</th><th align="left">required</th><th align="left">multiple</th></tr>
 *     <tr><td>name</td><td>String</td><td>No</td><td>No</td></tr>
 *     <tr><td>category</td><td>String</td><td>No</td><td>No</td></tr>
 *     <tr><td>sub_module</td><td>String</td><td>No</td><td>No</td></tr>
 *   </table>
 *   
 * </p>
 * 
 * @see DomainType
 */
public class IoTDevicePropertyService implements DomainType {
  /**
   * The three optional slots start empty, and getters never return null.
   */
  private Optional<Slot<String>> name = Optional.empty();
  private Optional<Slot<String>> category = Optional.empty();
  private Optional<Slot<String>> sub_module = Optional.empty();

  public IoTDevicePropertyService() {
  }

  /**
   * Get the slot <b>category</b>.
   *
   * @return { @link SlotType#String } The slot value of <b>category</b>
   */
  public Optional<Slot<String>> getCategory() {
    return category;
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
   * Get the slot <b>sub_module</b>.
   *
   * @return { @link SlotType#String } The slot value of <b>sub_module</b>
   */
  public Optional<Slot<String>> getSubModule() {
    return sub_module;
  }

  /**
   * Set the slot <b>category</b>.
   *
   * @return this object
   */
  public IoTDevicePropertyService setCategory(Slot<String> newValue) {
    // A null argument empties the slot; the setter returns this, so calls can be chained.
    this.category = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>name</b>.
   *
   * @return this object
   */
  public IoTDevicePropertyService setName(Slot<String> newValue) {
    this.name = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>sub_module</b>.
   *
   * @return this object
   */
  public IoTDevicePropertyService setSubModule(Slot<String> newValue) {
    this.sub_module = Optional.ofNullable(newValue);
    return this;
  }
}
