/*
 * Models the continue intent, which has no variants: its only data is an optional keyword slot
 * held in a flat JSON object, and its entity type is always general.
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

public class ContinueIntent<T extends EntityType> extends IntentionEntity<T, general> {
    // 非必须属性slot 'keyword'
    private Optional<Slot<String>> keyword = Optional.empty();

    // json serializer and deserializer
    public static ContinueIntent read(JsonNode node, Optional<String> slotName)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // No entity type is read; the instance starts with an empty keyword, so a node without
        // "keyword" reads back as a bare intent.
        ContinueIntent i = new ContinueIntent<>();
        if (node.has("keyword")) {
            i.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
        }
        return i;
    }

    public static JsonNode write(ContinueIntent i) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // An absent keyword gives an empty object, which read turns back into an intent with no
        // keyword.
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (i.keyword.isPresent()) {
            // The raw ContinueIntent parameter makes keyword.get() an Object, hence the cast to
            // Slot.
            node.put("keyword", IntentUtils.writeSlot((Slot) i.keyword.get()));
        }
        return node;
    }

    @Override
    public T entityType() {
        // Each call builds a new general instance and casts it unchecked to T.
        return (T) (new general());
    }

    // feature 'keyword' setter and getter
    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public ContinueIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

}
