/*
 * Converts a phone bill intent between a Jackson JSON tree and an object holding four optional
 * string slots. Unlike the device intents, it stores no entity type: read starts from a plain new
 * instance, write starts from an empty object node, and entityType() builds a fresh general on
 * each call. Slots missing from the node stay empty and are left out again on write.
 */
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

public class PhoneBill<T extends EntityType> extends IntentionEntity<T, general> {

private Optional<Slot<String>> value = Optional.empty();

private Optional<Slot<String>> recharge_name = Optional.empty();

private Optional<Slot<String>> recharge_code = Optional.empty();

private Optional<Slot<String>> multi_person = Optional.empty();

public static PhoneBill read(JsonNode node, Optional<String> fieldName)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
    JsonProcessingException {
  // No entity type is read from the node, so only the four slot keys affect the result.
  PhoneBill obj =
      new PhoneBill();
  if (node.has("value")) {
    obj.setValue(IntentUtils.readSlot(node.get("value"), String.class));
  }
  if (node.has("recharge_name")) {
    obj.setRechargeName(IntentUtils.readSlot(node.get("recharge_name"), String.class));
  }
  if (node.has("recharge_code")) {
    obj.setRechargeCode(IntentUtils.readSlot(node.get("recharge_code"), String.class));
  }
  if (node.has("multi_person")) {
    obj.setMultiPerson(IntentUtils.readSlot(node.get("multi_person"), String.class));
  }
  return obj;
}

public static JsonNode write(PhoneBill obj)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
  // Starts from an empty node instead of an entity-type node, so the output contains only the
  // present slot keys, and is {} when none are set.
  ObjectNode node = IntentUtils.objectMapper.createObjectNode();
  if (obj.value.isPresent()) {
    node.put("value", IntentUtils.writeSlot((Slot) obj.value.get()));
  }
  if (obj.recharge_name.isPresent()) {
    node.put("recharge_name", IntentUtils.writeSlot((Slot) obj.recharge_name.get()));
  }
  if (obj.recharge_code.isPresent()) {
    node.put("recharge_code", IntentUtils.writeSlot((Slot) obj.recharge_code.get()));
  }
  if (obj.multi_person.isPresent()) {
    node.put("multi_person", IntentUtils.writeSlot((Slot) obj.multi_person.get()));
  }
  return node;
}

@Override
public T entityType() {
  // Creates a new general on every call, so two calls never return the same object.
  return (T) new general();
}

public Optional<Slot<String>> getMultiPerson() {
  return this.multi_person;
}

public Optional<Slot<String>> getRechargeCode() {
  return this.recharge_code;
}

public Optional<Slot<String>> getRechargeName() {
  return this.recharge_name;
}

public Optional<Slot<String>> getValue() {
  return this.value;
}

public PhoneBill setMultiPerson(Slot<String> multi_person) {
  this.multi_person = Optional.ofNullable(multi_person);
  return this;
}

public PhoneBill setRechargeCode(Slot<String> recharge_code) {
  this.recharge_code = Optional.ofNullable(recharge_code);
  return this;
}

public PhoneBill setRechargeName(Slot<String> recharge_name) {
  this.recharge_name = Optional.ofNullable(recharge_name);
  return this;
}

public PhoneBill setValue(Slot<String> value) {
  // Optional.ofNullable turns null into empty, which removes "value" from later output; the other
  // setters follow the same rule.
  this.value = Optional.ofNullable(value);
  return this;
}
}
