/*
 * Converts a switch-style intent between Jackson JSON trees and an object holding one optional
 * string slot named keyword. read creates the object and sets keyword only when the root has that
 * key. write emits an ObjectNode containing only the slots that are present, so an input without
 * keyword writes back as an empty object. The entity type is fixed to general and is never taken
 * from the input.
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

public class SwitchIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> keyword = Optional.empty();

    /**
     * The entityType argument is not used here, because entityType() answers general regardless of
     * the payload.
     */
    public static SwitchIntent read(JsonNode root, Optional<String> entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SwitchIntent result = new SwitchIntent();
        if (root.has("keyword")) result.setKeyword(IntentUtils.readSlot(root.get("keyword"), String.class));
        return result;
    }

    public static JsonNode write(SwitchIntent node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        if (node.keyword.isPresent()) result.put("keyword", IntentUtils.writeSlot((Slot) node.keyword.get()));
        return result;
    }

    @Override
    public T entityType() {
        // Each call builds a new general and casts it unchecked to T.
        return (T) new general();
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    public SwitchIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

}
