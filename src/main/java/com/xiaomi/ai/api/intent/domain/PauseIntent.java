/*
 * Represents a pause intent with two optional string slots, "keyword" and "position", and no
 * selectable entity type. `read` fills a slot only when its key is present, and `write` emits only
 * slots that hold a value. An empty input therefore becomes an empty intent, which writes back as
 * an empty object.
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

public class PauseIntent<T extends EntityType> extends IntentionEntity<T, general> {
   private Optional<Slot<String>> keyword = Optional.empty();
   private Optional<Slot<String>> position = Optional.empty();

   /**
    * `typeName` is unused. Keys other than "keyword" and "position" are ignored, and a missing key
    * leaves its slot empty.
    */
   public static PauseIntent read(JsonNode node, Optional<String> typeName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
      PauseIntent intent = new PauseIntent();
      if (node.has("keyword")) {
         intent.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
      }

      if (node.has("position")) {
         intent.setPosition(IntentUtils.readSlot(node.get("position"), String.class));
      }

      return intent;
   }

   /**
    * The output object is built from scratch rather than from an entity-type object, since the
    * intent has no stored entity type.
    */
   public static JsonNode write(PauseIntent intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (intent.keyword.isPresent()) {
         node.put("keyword", IntentUtils.writeSlot((Slot)intent.keyword.get()));
      }

      if (intent.position.isPresent()) {
         node.put("position", IntentUtils.writeSlot((Slot)intent.position.get()));
      }

      return node;
   }

   @Override
   public T entityType() {
      // Like `PasteIntent`, this returns a fresh `general` instance on every call, cast unchecked
      // to T.
      return (T) new general();
   }

   public Optional<Slot<String>> getKeyword() {
      return this.keyword;
   }

   public Optional<Slot<String>> getPosition() {
      return this.position;
   }

   /**
    * `ofNullable` makes a null argument clear the slot, so `write` then leaves "keyword" out.
    */
   public PauseIntent setKeyword(Slot<String> slot) {
      this.keyword = Optional.ofNullable(slot);
      return this;
   }

   public PauseIntent setPosition(Slot<String> slot) {
      this.position = Optional.ofNullable(slot);
      return this;
   }
}
