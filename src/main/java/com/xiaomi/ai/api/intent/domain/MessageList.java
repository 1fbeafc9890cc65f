/*
 * Wraps a single required string slot, id, read from and written to the id key through
 * IntentUtils.readSlot and writeSlot. Both directions handle the key unconditionally, and
 * entityType builds a new general on each call since no entity type is stored.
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

public class MessageList<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private Slot<String> id;

    public MessageList() {
    }

    public MessageList(Slot<String> id) {
        this.id = id;
    }

    public static MessageList read(JsonNode jsonNode, Optional<String> intentionEntityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        MessageList value = new MessageList();
        // No has check: a missing id key passes null from jsonNode.get into readSlot.
        value.setId(IntentUtils.readSlot(jsonNode.get("id"), String.class));
        return value;
    }

    public static JsonNode write(MessageList value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
        // The id key is put whatever value the field holds, so the output always has exactly this
        // one key.
        jsonNode.put("id", IntentUtils.writeSlot(value.id));
        return jsonNode;
    }

    @Override
    public T entityType() {
        return (T) new general();
    }

    @Required
    public Slot<String> getId() {
        return this.id;
    }

    @Required
    public MessageList setId(Slot<String> id) {
        this.id = id;
        return this;
    }
}
