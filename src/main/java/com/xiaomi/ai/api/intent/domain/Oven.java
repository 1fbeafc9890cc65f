/*
 * Maps an oven intent entity to and from JSON trees and defines its oven modes. The outer class
 * follows a read-required-type-then-optional-slots pattern: `read` fills a slot only when its key
 * exists, and `write` emits a key only when its slot is present. Nested entity types choose what
 * the intent targets. `cookTime`, `cooking` and `temperature` each wrap one optional slot.
 * `__switch`, `childLock`, `filterLife` and `leftTime` carry no data. `OvenMode` gives
 * `cooking.mode` its values and falls back to its first constant for unknown names.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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
 * The slot set matches the outlet entity: seven optional slots plus the required type T. All seven
 * start empty, so a new instance writes only its entity-type JSON.
 */
public class Oven<T extends EntityType> extends IntentionEntity<T, general> {
   private Optional<Slot<String>> description = Optional.empty();
   private Optional<Slot<String>> device = Optional.empty();
   @Required
   private T entity_type;
   private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
   private Optional<Slot<String>> room = Optional.empty();
   private Optional<Slot<String>> service_entity = Optional.empty();
   private Optional<Slot<String>> sub_category = Optional.empty();
   private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

   public Oven() {
   }

   public Oven(T entityType) {
      this.entity_type = entityType;
   }

   /**
    * A node holding "timing" and "device" produces an Oven with those two slots present and the
    * other five empty. Keys outside the seven listed are not read.
    */
   public static Oven read(JsonNode node, Optional<String> typeName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
      Oven oven = new Oven(IntentUtils.readEntityType(node, "Oven", typeName));
      if (node.has("device")) {
         oven.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
      }

      if (node.has("room")) {
         oven.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
      }

      if (node.has("is_all_to_operate")) {
         oven.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
      }

      if (node.has("sub_category")) {
         oven.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
      }

      if (node.has("service_entity")) {
         oven.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
      }

      if (node.has("description")) {
         oven.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
      }

      if (node.has("timing")) {
         oven.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
      }

      return oven;
   }

   /**
    * The cast requires `writeEntityType` to return an `ObjectNode`. Each present slot is then
    * added under the same key `read` looks for, so a read followed by a write keeps the key names.
    */
   public static JsonNode write(Oven oven) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(oven.entity_type);
      if (oven.device.isPresent()) {
         node.put("device", IntentUtils.writeSlot((Slot)oven.device.get()));
      }

      if (oven.room.isPresent()) {
         node.put("room", IntentUtils.writeSlot((Slot)oven.room.get()));
      }

      if (oven.is_all_to_operate.isPresent()) {
         node.put("is_all_to_operate", IntentUtils.writeSlot((Slot)oven.is_all_to_operate.get()));
      }

      if (oven.sub_category.isPresent()) {
         node.put("sub_category", IntentUtils.writeSlot((Slot)oven.sub_category.get()));
      }

      if (oven.service_entity.isPresent()) {
         node.put("service_entity", IntentUtils.writeSlot((Slot)oven.service_entity.get()));
      }

      if (oven.description.isPresent()) {
         node.put("description", IntentUtils.writeSlot((Slot)oven.description.get()));
      }

      if (oven.timing.isPresent()) {
         node.put("timing", IntentUtils.writeSlot((Slot)oven.timing.get()));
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
    * `ofNullable` turns a null argument into an empty slot, which `write` then omits. Setters
    * return this for chaining.
    */
   public Oven setDescription(Slot<String> slot) {
      this.description = Optional.ofNullable(slot);
      return this;
   }

   public Oven setDevice(Slot<String> slot) {
      this.device = Optional.ofNullable(slot);
      return this;
   }

   @Required
   public Oven setEntityType(T entityType) {
      this.entity_type = entityType;
      return this;
   }

   public Oven setIsAllToOperate(Slot<Boolean> slot) {
      this.is_all_to_operate = Optional.ofNullable(slot);
      return this;
   }

   public Oven setRoom(Slot<String> slot) {
      this.room = Optional.ofNullable(slot);
      return this;
   }

   public Oven setServiceEntity(Slot<String> slot) {
      this.service_entity = Optional.ofNullable(slot);
      return this;
   }

   public Oven setSubCategory(Slot<String> slot) {
      this.sub_category = Optional.ofNullable(slot);
      return this;
   }

   public Oven setTiming(Slot<Miai.Datetime> slot) {
      this.timing = Optional.ofNullable(slot);
      return this;
   }

   /**
    * Each constant pairs a numeric id from 1 to 8 with a name. The name, not the Java constant, is
    * what `read` matches and `write` emits.
    */
   public static enum OvenMode {
      /**
       * Jackson uses this marked constant as the default for unknown enum values only when its
       * read-unknown-enum-values-using-default-value feature is enabled. `find` applies its own
       * fallback separately.
       */
      @JsonEnumDefaultValue
      AirFry(1, "AirFry"),
      Bake(2, "Bake"),
      Roast(3, "Roast"),
      AirDrying(4, "AirDrying"),
      Ferment(5, "Ferment"),
      KeepWarm(6, "KeepWarm"),
      Defrost(7, "Defrost"),
      CavitySterilize(8, "CavitySterilize");

      /**
       * The id is exposed through `getId` but takes no part in `read` or `write`.
       */
      private int id;
      private String name;

      private OvenMode(int id, String name) {
         this.id = id;
         this.name = name;
      }

      // Unknown names fall back to the first constant
      public static Oven.OvenMode find(String name) {
         Oven.OvenMode[] modes = values();
         int count = modes.length;

         // The match is an exact, case-sensitive `equals` on the stored name. `find("Bake")`
         // returns Bake, while `find("bake")` or `find(null)` matches nothing, because
         // `equals(null)` is false, and so falls through to AirFry.
         for(int i = 0; i < count; ++i) {
            Oven.OvenMode mode = modes[i];
            if (mode.name.equals(name)) {
               return mode;
            }
         }

         if (values().length > 0) {
            return values()[0];
         } else {
            return null;
         }
      }

      /**
       * JSON-facing alias for `find`, so unknown strings also map to AirFry instead of throwing.
       */
      public static Oven.OvenMode read(String name) {
         return find(name);
      }

      /**
       * Emits the stored name. For example, `write(Defrost)` gives "Defrost", which `read` maps
       * back to the same constant. A null mode throws a `NullPointerException`.
       */
      public static String write(Oven.OvenMode mode) {
         return mode.getName();
      }

      public int getId() {
         return this.id;
      }

      public String getName() {
         return this.name;
      }
   }

   public static class __switch implements EntityType {
      public static Oven.__switch read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         return new Oven.__switch();
      }

      public static ObjectNode write(Oven.__switch entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }

   /**
    * Entity type whose optional "value" is a `Miai.Number` slot. Unlike
    * `OutlineMarkerLamp.brightness`, a missing key is tolerated and leaves the value empty.
    */
   public static class cookTime implements EntityType {
      private Optional<Slot<Miai.Number>> value = Optional.empty();

      public static Oven.cookTime read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         Oven.cookTime time = new Oven.cookTime();
         if (node.has("value")) {
            time.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
         }

         return time;
      }

      /**
       * Yields an empty object when no value is set, otherwise an object with a single "value"
       * key.
       */
      public static ObjectNode write(Oven.cookTime time) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         ObjectNode node = IntentUtils.objectMapper.createObjectNode();
         if (time.value.isPresent()) {
            node.put("value", IntentUtils.writeSlot(time.value.get()));
         }

         return node;
      }

      public Optional<Slot<Miai.Number>> getValue() {
         return this.value;
      }

      public Oven.cookTime setValue(Slot<Miai.Number> slot) {
         this.value = Optional.ofNullable(slot);
         return this;
      }
   }

   /**
    * Entity type holding an optional oven mode slot. The conversion between the JSON slot and
    * `OvenMode` is done inside `IntentUtils.readSlot`, which is given the enum class.
    */
   public static class cooking implements EntityType {
      private Optional<Slot<Oven.OvenMode>> mode = Optional.empty();

      public static Oven.cooking read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         Oven.cooking entity = new Oven.cooking();
         if (node.has("mode")) {
            // A missing "mode" key leaves the slot empty rather than defaulting to AirFry. The
            // AirFry fallback only applies to a name that `find` receives.
            entity.setMode(IntentUtils.readSlot(node.get("mode"), Oven.OvenMode.class));
         }

         return entity;
      }

      public static ObjectNode write(Oven.cooking entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         ObjectNode node = IntentUtils.objectMapper.createObjectNode();
         if (entity.mode.isPresent()) {
            node.put("mode", IntentUtils.writeSlot(entity.mode.get()));
         }

         return node;
      }

      public Optional<Slot<Oven.OvenMode>> getMode() {
         return this.mode;
      }

      public Oven.cooking setMode(Slot<Oven.OvenMode> slot) {
         this.mode = Optional.ofNullable(slot);
         return this;
      }
   }

   /**
    * Like `filterLife` and `leftTime` below, this is a data-free entity type: `read` ignores the
    * node and `write` always returns an empty object.
    */
   public static class childLock implements EntityType {
      public static Oven.childLock read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         return new Oven.childLock();
      }

      public static ObjectNode write(Oven.childLock lock) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }

   public static class filterLife implements EntityType {
      public static Oven.filterLife read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         return new Oven.filterLife();
      }

      public static ObjectNode write(Oven.filterLife life) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }

   public static class leftTime implements EntityType {
      public static Oven.leftTime read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         return new Oven.leftTime();
      }

      public static ObjectNode write(Oven.leftTime time) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }

   /**
    * Same optional single-value shape as `cookTime`, holding a `Miai.Number` slot under "value".
    */
   public static class temperature implements EntityType {
      private Optional<Slot<Miai.Number>> value = Optional.empty();

      public static Oven.temperature read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         Oven.temperature entity = new Oven.temperature();
         if (node.has("value")) {
            entity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
         }

         return entity;
      }

      public static ObjectNode write(Oven.temperature entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         ObjectNode node = IntentUtils.objectMapper.createObjectNode();
         if (entity.value.isPresent()) {
            node.put("value", IntentUtils.writeSlot(entity.value.get()));
         }

         return node;
      }

      public Optional<Slot<Miai.Number>> getValue() {
         return this.value;
      }

      public Oven.temperature setValue(Slot<Miai.Number> slot) {
         this.value = Optional.ofNullable(slot);
         return this;
      }
   }
}
