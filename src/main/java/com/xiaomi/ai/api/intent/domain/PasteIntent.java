/*
 * Represents a paste intent that carries no slots and no selectable entity type, so its JSON form
 * is always an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class PasteIntent<T extends EntityType> extends IntentionEntity<T, general> {
   /**
    * Both the node and `typeName` are ignored, so any input produces the same empty intent.
    */
   public static PasteIntent read(JsonNode node, Optional<String> typeName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
      PasteIntent intent = new PasteIntent();
      return intent;
   }

   public static JsonNode write(PasteIntent intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
   }

   @Override
   public T entityType() {
      // Each call returns a new `general` instance behind an unchecked cast to T.
      return (T) new general();
   }
}
