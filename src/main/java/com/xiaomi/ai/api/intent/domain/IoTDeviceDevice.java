package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.common.Optional;

/**
 * The 设备 slot of IoT domain
 *
 * <p>
 *   <h3>Slots:</h3>
 *   <table border=0 cellspacing=3 cellpadding=0 summary="Slot table">
 *     <tr><th align="left">slot name</th><th align="left">type</th><th align="left">required</th><th align="left">multiple</th></tr>
 *     <tr><td>category</td><td>String</td><td>No</td><td>No</td></tr>
 *     <tr><td>sub_category</td><td>String</td><td>No</td><td>No</td></tr>
 *     <tr><td>name</td><td>String</td><td>No</td><td>No</td></tr>
 *   </table>
 *   
 * </p>
 * 
 * @see DomainType
 */
public class IoTDeviceDevice implements DomainType {
  /**
   * All three slots are optional and start empty. This type carries no read or write methods of
   * its own, so its conversion happens wherever readSlot and writeSlot handle it.
   */
  private Optional<Slot<String>> category = Optional.empty();
  private Optional<Slot<String>> sub_category = Optional.empty();
  private Optional<Slot<String>> name = Optional.empty();

  public IoTDeviceDevice() {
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
   * Get the slot <b>sub_category</b>.
   *
   * @return { @link SlotType#String } The slot value of <b>sub_category</b>
   */
  public Optional<Slot<String>> getSubCategory() {
    return sub_category;
  }

  /**
   * Set the slot <b>category</b>.
   *
   * @return this object
   */
  public IoTDeviceDevice setCategory(Slot<String> newValue) {
    // A null argument empties the slot and does not throw.
    this.category = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>name</b>.
   *
   * @return this object
   */
  public IoTDeviceDevice setName(Slot<String> newValue) {
    this.name = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>sub_category</b>.
   *
   * @return this object
   */
  public IoTDeviceDevice setSubCategory(Slot<String> newValue) {
    this.sub_category = Optional.ofNullable(newValue);
    return this;
  }
}
