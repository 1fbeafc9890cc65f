/*
 * Maps an outline-marker-lamp intent entity to and from JSON. Unlike most entities it has no slots
 * of its own, so `read` and `write` reduce to converting the required entity type. The nested
 * `brightness` and `brightnessLevel` types each carry one required integer slot named "value".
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

public class OutlineMarkerLamp<T extends EntityType> extends IntentionEntity<T, general> {
   @Required
   private T entity_type;

   public OutlineMarkerLamp() {
   }

   public OutlineMarkerLamp(T entityType) {
      this.entity_type = entityType;
   }

   /**
    * `typeName` is passed through with the "OutlineMarkerLamp" label. No other keys of the node
    * are read.
    */
   public static OutlineMarkerLamp read(JsonNode node, Optional<String> typeName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
      OutlineMarkerLamp lamp = new OutlineMarkerLamp(IntentUtils.readEntityType(node, "OutlineMarkerLamp", typeName));
      return lamp;
   }

   /**
    * The output is exactly the object produced for `entity_type`, cast to `ObjectNode`.
    */
   public static JsonNode write(OutlineMarkerLamp lamp) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(lamp.entity_type);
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
   public OutlineMarkerLamp setEntityType(T entityType) {
      this.entity_type = entityType;
      return this;
   }

   /**
    * Required-value entity type. Unlike the optional slots elsewhere, its value is stored directly
    * rather than wrapped in an Optional, and both `read` and `write` handle it unconditionally.
    */
   public static class brightness implements EntityType {
      @Required
      private Slot<Integer> value;

      public brightness() {
      }

      public brightness(Slot<Integer> value) {
         this.value = value;
      }

      public static OutlineMarkerLamp.brightness read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         OutlineMarkerLamp.brightness entity = new OutlineMarkerLamp.brightness();
         // No `has` check precedes this call. When "value" is absent, Jackson's `get` returns
         // null, and that null is what `readSlot` receives.
         entity.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
         return entity;
      }

      public static ObjectNode write(OutlineMarkerLamp.brightness entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         ObjectNode node = IntentUtils.objectMapper.createObjectNode();
         // The "value" key is always emitted, even for an instance built with the no-argument
         // constructor whose slot is still null.
         node.put("value", IntentUtils.writeSlot(entity.value));
         return node;
      }

      @Required
      public Slot<Integer> getValue() {
         return this.value;
      }

      @Required
      public OutlineMarkerLamp.brightness setValue(Slot<Integer> value) {
         this.value = value;
         return this;
      }
   }

   public static class brightnessLevel implements EntityType {
      @Required
      private Slot<Integer> value;

      public brightnessLevel() {
      }

      public brightnessLevel(Slot<Integer> value) {
         this.value = value;
      }

      public static OutlineMarkerLamp.brightnessLevel read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         OutlineMarkerLamp.brightnessLevel level = new OutlineMarkerLamp.brightnessLevel();
         // Reads the same required "value" integer slot as `brightness`, with the same lack of a
         // presence check.
         level.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
         return level;
      }

      public static ObjectNode write(OutlineMarkerLamp.brightnessLevel level) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
         ObjectNode node = IntentUtils.objectMapper.createObjectNode();
         node.put("value", IntentUtils.writeSlot(level.value));
         return node;
      }

      @Required
      public Slot<Integer> getValue() {
         return this.value;
      }

      @Required
      public OutlineMarkerLamp.brightnessLevel setValue(Slot<Integer> value) {
         this.value = value;
         return this;
      }
   }
}
