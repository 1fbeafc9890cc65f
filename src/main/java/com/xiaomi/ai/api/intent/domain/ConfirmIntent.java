/*
 * Carries one optional String slot, keyword, and unlike the other intents in this package stores
 * no entity type. write builds a new object that holds only keyword when it is present, read
 * ignores its optional string argument, and entityType() returns a newly created general instance.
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

import java.lang.reflect.InvocationTargetException;

public class ConfirmIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private com.xiaomi.common.Optional<Slot<String>> keyword;

    public ConfirmIntent() {
        this.keyword = com.xiaomi.common.Optional.empty();
    }

    /**
     * Does not call writeEntityType, so the output has no entity type keys, and an instance
     * without keyword writes as an empty object.
     */
    public static JsonNode write(ConfirmIntent confirmIntent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        if (confirmIntent.keyword.isPresent()) {
            objectNode.put("keyword", IntentUtils.writeSlot((Slot) confirmIntent.keyword.get()));
        }
        return objectNode;
    }

    /**
     * The optional argument is not used; only the keyword key is read from the JSON, and only when
     * present.
     */
    public static ConfirmIntent read(JsonNode jsonNode, com.xiaomi.common.Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, JsonProcessingException {
        ConfirmIntent confirmIntent = new ConfirmIntent<>();
        if (jsonNode.has("keyword")) {
            confirmIntent.setKeyword(IntentUtils.readSlot(jsonNode.get("keyword"), String.class));
        }
        return confirmIntent;
    }

    public ConfirmIntent setKeyword(Slot<String> slot) {
        this.keyword = com.xiaomi.common.Optional.ofNullable(slot);
        return this;
    }

    public com.xiaomi.common.Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    /**
     * Creates a new general on each call and casts it to T unchecked, which holds only when T is
     * general.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }
}
