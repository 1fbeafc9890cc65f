/*
 * Maps the open intent, whose only data is an optional keyword slot, to and from JSON. read
 * ignores the domain and sets keyword only when the node has that key, and write emits the key
 * only when the stored Optional is present, so {} reads and writes back as {}. entityType answers
 * a new general instance on every call.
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

public class OpenIntent<T extends EntityType> extends IntentionEntity<T, com.xiaomi.ai.api.intent.general> {
    private com.xiaomi.common.Optional<Slot<String>> keyword = Optional.empty();

    public static OpenIntent read(JsonNode objectNode, com.xiaomi.common.Optional<java.lang.String> domain) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        OpenIntent openIntent = new OpenIntent();

        if (objectNode.has("keyword")) {
            openIntent.setKeyword(IntentUtils.readSlot(objectNode.get("keyword"), String.class));
        }

        return openIntent;
    }

    public static JsonNode write(OpenIntent openIntent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

        if (openIntent.keyword.isPresent()) {
            // openIntent is the raw OpenIntent type, so keyword.get() is erased to Object and is
            // cast back to Slot before writeSlot.
            objectNode.put("keyword", IntentUtils.writeSlot((Slot) openIntent.keyword.get()));
        }

        return objectNode;
    }

    @Override
    public T entityType() {
        return (T) new general();
    }

    public com.xiaomi.common.Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    public OpenIntent setKeyword(Slot<String> slot) {
        // Stores Optional.ofNullable(slot) and returns this, so it can be chained after new
        // OpenIntent().
        this.keyword = com.xiaomi.common.Optional.ofNullable(slot);
        return this;
    }
}
