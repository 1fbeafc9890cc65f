/*
 * Converts an entity whose only data is an optional keyword slot. read sets keyword only when the
 * node has that key, and write puts it back only when present, so a missing keyword stays missing
 * across a round trip. The entity type is always general.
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

/**
 * IntentionEntity中CreateIntent类, 用于将CreateIntent在java类和JsonNode之间转换
 */
public class CreateIntent<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Starts empty, so an instance read from a node without keyword reports no keyword.
     */
    private Optional<Slot<String>> keyword = Optional.empty();

    @Override
    public T entityType() {
        // Not read from JSON; a new general is returned on each call.
        return (T)new general();
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public CreateIntent setKeyword(Slot<String> val) {
        // Returns this for chaining; a later call replaces the earlier keyword slot.
        keyword = Optional.ofNullable(val);
        return this;
    }

    public static CreateIntent read(JsonNode node, Optional<String> intentionName)
        throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        CreateIntent entity = new CreateIntent();
        if (node.has("keyword")) {
            entity.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
        }

        return entity;
    }

    public static JsonNode write(CreateIntent entity)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (entity.keyword.isPresent()) {
            // The raw Slot cast passes the typed slot to writeSlot, under the same key read
            // checks.
            node.put("keyword", IntentUtils.writeSlot((Slot) entity.keyword.get()));
        }

        return node;
    }
}
