package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.common.Optional;

/**
 * The 位置 slot of IoT domain
 *
 * <p>
 *   <h3>Slots:</h3>
 *   <table border=0 cellspacing=3 cellpadding=0 summary="Slot table">
 *     <tr><th align="left">slot name</th><th align="left">type</th><th align="left">required</th><th align="left">multiple</th></tr>
 *     <tr><td>home</td><td>String</td><td>No</td><td>No</td></tr>
 *     <tr><td>room</td><td>String</td><td>No</td><td>No</td></tr>
 *     <tr><td>area</td><td>String</td><td>No</td><td>No</td></tr>
 *   </table>
 *   
 * </p>
 * 
 * @see DomainType
 */
public class IoTDevicePosition implements DomainType {
  /**
   * home, room and area are all optional and independent; any subset may be present.
   */
  private Optional<Slot<String>> home = Optional.empty();
  private Optional<Slot<String>> room = Optional.empty();
  private Optional<Slot<String>> area = Optional.empty();

  public IoTDevicePosition() {
  }

  /**
   * Get the slot <b>area</b>.
   *
   * @return { @link SlotType#String } The slot value of <b>area</b>
   */
  public Optional<Slot<String>> getArea() {
    return area;
  }

  /**
   * Get the slot <b>home</b>.
   *
   * @return { @link SlotType#String } The slot value of <b>home</b>
   */
  public Optional<Slot<String>> getHome() {
    return home;
  }

  /**
   * Get the slot <b>room</b>.
   *
   * @return { @link SlotType#String } The slot value of <b>room</b>
   */
  public Optional<Slot<String>> getRoom() {
    return room;
  }

  /**
   * Set the slot <b>area</b>.
   *
   * @return this object
   */
  public IoTDevicePosition setArea(Slot<String> newValue) {
    // A null argument empties the slot; getters never return null, only empty Optionals.
    this.area = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>home</b>.
   *
   * @return this object
   */
  public IoTDevicePosition setHome(Slot<String> newValue) {
    this.home = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>room</b>.
   *
   * @return this object
   */
  public IoTDevicePosition setRoom(Slot<String> newValue) {
    this.room = Optional.ofNullable(newValue);
    return this;
  }
}
