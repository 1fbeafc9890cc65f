/*
 * Maps an outlet intent entity to and from Jackson JSON trees. `read` builds the entity from the
 * required entity type and then copies each optional slot whose key is present. `write` starts
 * from the JSON object produced for the entity type and adds a key only for slots that hold a
 * value. The optional slot fields are therefore the only state that `read`, `write` and the fluent
 * setters share. The nested `__switch` and `usbPower` types carry no data and serve as the type
 * parameter.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * The type parameter T selects which kind of outlet entity this is, such as `__switch` or
 * `usbPower`. Every other field is an optional slot that starts empty, so a freshly built instance
 * serializes to the entity-type object alone.
 */
public class Outlet<T extends EntityType> extends IntentionEntity<T, general> {
   private Optional<Slot<String>> description = Optional.empty();
   private Optional<Slot<String>> device = Optional.empty();
   /**
    * Marked required because `write` dereferences it with no presence check. The no-argument
    * constructor leaves it null until `setEntityType` is called.
    */
   @Required
   private T entity_type;
   private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
   private Optional<Slot<String>> room = Optional.empty();
   private Optional<Slot<String>> service_entity = Optional.empty();
   private Optional<Slot<String>> sub_category = Optional.empty();
   private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

   public Outlet() {
   }

   /**
    * Used by `read` so that the entity type is fixed before any slot is filled.
    */
   public Outlet(T entityType) {
      this.entity_type = entityType;
   }

   /**
    * Keys missing from the node leave the matching slot empty rather than null. An input holding
    * only "room" yields an Outlet whose `getRoom` is present while the other six slots stay empty.
    * Keys not listed here are ignored.
    */
   public static Outlet read(JsonNode node, Optional<String> typeName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
      // `typeName` and the "Outlet" label are passed to `IntentUtils.readEntityType`. Its result
      // becomes `entity_type`, so any exception it throws aborts the whole read.
      Outlet outlet = new Outlet(IntentUtils.readEntityType(node, "Outlet", typeName));
      if (node.has("device")) {
         outlet.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
      }

      if (node.has("room")) {
         outlet.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
      }

      if (node.has("is_all_to_operate")) {
         outlet.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
      }

      if (node.has("sub_category")) {
         outlet.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
      }

      if (node.has("service_entity")) {
         outlet.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
      }

      if (node.has("description")) {
         outlet.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
      }

      if (node.has("timing")) {
         outlet.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
      }

      return outlet;
   }

   /**
    * Only present slots become keys, so an empty slot is omitted rather than written as null. A
    * value read in and written back keeps the same key names, and the slots are handled in the
    * same order `read` uses.
    */
   public static JsonNode write(Outlet outlet) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      // The entity-type JSON is the base object that the slot keys are added to. The cast requires
      // `writeEntityType` to return an `ObjectNode`; any other node type would throw a
      // `ClassCastException` here.
      ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(outlet.entity_type);
      if (outlet.device.isPresent()) {
         node.put("device", IntentUtils.writeSlot((Slot)outlet.device.get()));
      }

      if (outlet.room.isPresent()) {
         node.put("room", IntentUtils.writeSlot((Slot)outlet.room.get()));
      }

      if (outlet.is_all_to_operate.isPresent()) {
         node.put("is_all_to_operate", IntentUtils.writeSlot((Slot)outlet.is_all_to_operate.get()));
      }

      if (outlet.sub_category.isPresent()) {
         node.put("sub_category", IntentUtils.writeSlot((Slot)outlet.sub_category.get()));
      }

      if (outlet.service_entity.isPresent()) {
         node.put("service_entity", IntentUtils.writeSlot((Slot)outlet.service_entity.get()));
      }

      if (outlet.description.isPresent()) {
         node.put("description", IntentUtils.writeSlot((Slot)outlet.description.get()));
      }

      if (outlet.timing.isPresent()) {
         node.put("timing", IntentUtils.writeSlot((Slot)outlet.timing.get()));
      }

      return node;
   }

   @Override
   public T entityType() {
      return this.entity_type;
   }

   public Optional<Slot<String>> getDescription() {
      return this.description;
   }

   public Optional<Slot<String>> getDevice() {
      return this.device;
   }

   @Required
   public T getEntityType() {
      return this.entity_type;
   }

   public Optional<Slot<Boolean>> getIsAllToOperate() {
      return this.is_all_to_operate;
   }

   public Optional<Slot<String>> getRoom() {
      return this.room;
   }

   public Optional<Slot<String>> getServiceEntity() {
      return this.service_entity;
   }

   public Optional<Slot<String>> getSubCategory() {
      return this.sub_category;
   }

   public Optional<Slot<Miai.Datetime>> getTiming() {
      return this.timing;
   }

   /**
    * Each optional setter wraps its argument with `ofNullable`. Passing null clears the slot back
    * to empty, so `write` then drops that key. Every setter returns this so that calls can be
    * chained.
    */
   public Outlet setDescription(Slot<String> slot) {
      this.description = Optional.ofNullable(slot);
      return this;
   }

   public Outlet setDevice(Slot<String> slot) {
      this.device = Optional.ofNullable(slot);
      return this;
   }

   @Required
   public Outlet setEntityType(T entityType) {
      this.entity_type = entityType;
      return this;
   }

   public Outlet setIsAllToOperate(Slot<Boolean> slot) {
      this.is_all_to_operate = Optional.ofNullable(slot);
      return this;
   }

   public Outlet setRoom(Slot<String> slot) {
      this.room = Optional.ofNullable(slot);
      return this;
   }

   public Outlet setServiceEntity(Slot<String> slot) {
      this.service_entity = Optional.ofNullable(slot);
      return this;
   }

   public Outlet setSubCategory(Slot<String> slot) {
      this.sub_category = Optional.ofNullable(slot);
      return this;
   }

   public Outlet setTiming(Slot<Miai.Datetime> slot) {
      this.timing = Optional.ofNullable(slot);
      return this;
   }

   /**
    * Marker entity type with no fields. `read` ignores the node and `write` always yields an empty
    * object, so it adds nothing to the outlet JSON beyond what `writeEntityType` produces.
    */
   public static class __switch implements EntityType {
      public static Outlet.__switch read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         return new Outlet.__switch();
      }

      public static ObjectNode write(Outlet.__switch entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }

   /**
    * Same data-free pattern as `__switch`, used as a second outlet entity type.
    */
   public static class usbPower implements EntityType {
      public static Outlet.usbPower read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         return new Outlet.usbPower();
      }

      public static ObjectNode write(Outlet.usbPower entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }
}
