package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * The user slot of intercom
 *
 * <p>
 *   <h3>Slots:</h3>
 *   <table border=0 cellspacing=3 cellpadding=0 summary="Slot table">
 *     <tr><th align="left">slot name</th><th align="left">type</th><th align="left">required</th><th align="left">multiple</th></tr>
 *     <tr><td>device_category</td><td>String</td><td>No</td><td>No</td></tr>
 *     <tr><td>device_name</td><td>String</td><td>No</td><td>No</td></tr>
 *     <tr><td>is_send_all</td><td>Boolean</td><td>No</td><td>No</td></tr>
 *     <tr><td>room</td><td>String</td><td>No</td><td>No</td></tr>
 *     <tr><td>home</td><td>String</td><td>No</td><td>No</td></tr>
 *   </table>
 *   
 * </p>
 * 
 * @see IntentionEntity
 */
public class IntercomUser<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Every optional slot starts as an empty Optional rather than null, so read and write can test
   * isPresent without a null check on the field.
   */
  private Optional<Slot<String>> device_category = Optional.empty();
  private Optional<Slot<String>> device_name = Optional.empty();
  private Optional<Slot<Boolean>> is_send_all = Optional.empty();
  private Optional<Slot<String>> room = Optional.empty();
  private Optional<Slot<String>> home = Optional.empty();

  public IntercomUser() {
  }

  /**
   * Read an instance of {@link IntercomUser} from the JSON tree.
   *
   * @param objectNode the {@link JsonNode} to read from
   * @return { @link IntercomUser } The instance represented by the JSON tree
   */
  public static IntercomUser read(JsonNode objectNode, Optional<String> instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    // Only keys present in the node are copied; a missing key leaves the slot empty. A key that is
    // present with a JSON null value is still handed to readSlot.
    IntercomUser intner = new IntercomUser();
    if (objectNode.has("device_category")) {
      // The class token passed to readSlot must match the slot's declared type, here String; a
      // mismatch would be caught only when the slot is read.
      intner.setDeviceCategory(IntentUtils.<String>readSlot(objectNode.get("device_category"), String.class));
    }
    if (objectNode.has("device_name")) {
      intner.setDeviceName(IntentUtils.<String>readSlot(objectNode.get("device_name"), String.class));
    }
    if (objectNode.has("is_send_all")) {
      // is_send_all is the only Boolean slot here, so it is read with Boolean.class rather than
      // String.class.
      intner.setIsSendAll(IntentUtils.<Boolean>readSlot(objectNode.get("is_send_all"), Boolean.class));
    }
    if (objectNode.has("room")) {
      intner.setRoom(IntentUtils.<String>readSlot(objectNode.get("room"), String.class));
    }
    if (objectNode.has("home")) {
      intner.setHome(IntentUtils.<String>readSlot(objectNode.get("home"), String.class));
    }
    return intner;
  }

  /**
   * Create the JSON representation of a {@link IntercomUser}.
   *
   * @param instance the instance
   * @return { @link IntercomUser } The JSON representation of the instance
   */
  public static JsonNode write(IntercomUser instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // This type has no entity_type field, so it starts from a fresh empty object node instead of
    // one produced by writeEntityType.
    ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
    // An empty slot writes no key at all, so read followed by write yields the same keys as the
    // input.
    if (instance.device_category.isPresent()) {
      objectNode.put("device_category", IntentUtils.<String>writeSlot(instance.device_category.get()));
    }
    if (instance.device_name.isPresent()) {
      objectNode.put("device_name", IntentUtils.<String>writeSlot(instance.device_name.get()));
    }
    if (instance.is_send_all.isPresent()) {
      objectNode.put("is_send_all", IntentUtils.<Boolean>writeSlot(instance.is_send_all.get()));
    }
    if (instance.room.isPresent()) {
      objectNode.put("room", IntentUtils.<String>writeSlot(instance.room.get()));
    }
    if (instance.home.isPresent()) {
      objectNode.put("home", IntentUtils.<String>writeSlot(instance.home.get()));
    }
    return objectNode;
  }

  /**
   * Get the platform private entity type {@link general}
   *  which is converted from the {@link IntercomUser}.
   *  
   * @return a new instance of {@link general}
   */
  @SuppressWarnings("unchecked")
  @Override public T __1() {
    // A new general instance is made on every call, so two calls never return the same object. The
    // unchecked cast holds only when T is general.
    return (T) new general();
  }

  /**
   * Get the slot <b>device_category</b>.
   *
   * @return { @link SlotType#String } The slot value of <b>device_category</b>
   */
  public Optional<Slot<String>> getDeviceCategory() {
    return device_category;
  }

  /**
   * Get the slot <b>device_name</b>.
   *
   * @return { @link SlotType#String } The slot value of <b>device_name</b>
   */
  public Optional<Slot<String>> getDeviceName() {
    return device_name;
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
   * Get the slot <b>is_send_all</b>.
   *
   * @return { @link SlotType#Boolean } The slot value of <b>is_send_all</b>
   */
  public Optional<Slot<Boolean>> getIsSendAll() {
    return is_send_all;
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
   * Set the slot <b>device_category</b>.
   *
   * @return this object
   */
  public IntercomUser setDeviceCategory(Slot<String> newValue) {
    // Passing null clears the slot to empty, so a later write omits the key rather than writing a
    // null value.
    this.device_category = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>device_name</b>.
   *
   * @return this object
   */
  public IntercomUser setDeviceName(Slot<String> newValue) {
    this.device_name = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>home</b>.
   *
   * @return this object
   */
  public IntercomUser setHome(Slot<String> newValue) {
    this.home = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>is_send_all</b>.
   *
   * @return this object
   */
  public IntercomUser setIsSendAll(Slot<Boolean> newValue) {
    this.is_send_all = Optional.ofNullable(newValue);
    return this;
  }

  /**
   * Set the slot <b>room</b>.
   *
   * @return this object
   */
  public IntercomUser setRoom(Slot<String> newValue) {
    this.room = Optional.ofNullable(newValue);
    return this;
  }
}
