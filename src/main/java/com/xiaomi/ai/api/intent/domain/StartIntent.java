/*
 * Represents a start intent with one optional string keyword slot and no stored entity type. read
 * sets the keyword only when the JSON has a "keyword" key, and write emits that key only when the
 * keyword is present. An intent with no keyword therefore round-trips as an empty JSON object.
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

public class StartIntent<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Starts empty, so write skips the key for intents built without a keyword.
     */
    private Optional<Slot<String>> keyword = Optional.empty();

    @Override
    public T entityType() {
        // Builds a fresh general instance on every call, through an unchecked cast to T.
        return (T) new general();
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public StartIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    public static StartIntent read(JsonNode json, Optional<String> useBy) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        StartIntent intent = new StartIntent();

        if (json.has("keyword")) {
            intent.setKeyword(IntentUtils.readSlot(json.get("keyword"), String.class));
        }
        return intent;
    }

    public static JsonNode write(StartIntent intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();

        if (intent.keyword.isPresent()) {
            node.put("keyword", IntentUtils.writeSlot((Slot) intent.keyword.get()));
        }

        return node;
    }
}
