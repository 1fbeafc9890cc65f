/*
 * Holds a required user_id slot and an optional content slot, both strings, converted to and from
 * JSON through IntentUtils. read fills user_id first and content only when its key exists; write
 * mirrors this, always emitting user_id and adding content only when present. entityType returns a
 * new general on each call.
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

public class Message<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> content = Optional.empty();
    /**
     * A plain Slot rather than Optional: the no-argument constructor leaves it null until
     * setUserId or the one-argument constructor assigns it.
     */
    @Required
    private Slot<String> user_id;

    public Message() {
    }

    public Message(Slot<String> userId) {
        this.user_id = userId;
    }

    public static Message read(JsonNode jsonNode, Optional<String> intentionEntityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Message value = new Message();
        // No has check, unlike content: a missing user_id key hands jsonNode.get's null to
        // readSlot, and the outcome depends on that method.
        value.setUserId(IntentUtils.readSlot(jsonNode.get("user_id"), String.class));
        if (jsonNode.has("content")) {
            value.setContent(IntentUtils.readSlot(jsonNode.get("content"), String.class));
        }

        return value;
    }

    public static JsonNode write(Message value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
        // Written unconditionally; user_id erases to a raw Slot under the raw Message, so no cast
        // is needed here, unlike the Optional content below.
        jsonNode.put("user_id", IntentUtils.writeSlot(value.user_id));
        if (value.content.isPresent()) {
            jsonNode.put("content", IntentUtils.writeSlot((Slot) value.content.get()));
        }

        return jsonNode;
    }

    @Override
    public T entityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getContent() {
        return this.content;
    }

    @Required
    public Slot<String> getUserId() {
        return this.user_id;
    }

    public Message setContent(Slot<String> content) {
        this.content = Optional.ofNullable(content);
        return this;
    }

    @Required
    public Message setUserId(Slot<String> userId) {
        this.user_id = userId;
        return this;
    }
}
