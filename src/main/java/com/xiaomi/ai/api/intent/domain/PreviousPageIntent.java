/*
 * Carries two optional slots, a page name string and an integer ordinal, for a general-typed
 * intent, and maps them to the JSON keys page_name and ordinal. read sets a slot only when its key
 * is present, and write emits a key only for a present slot. An absent slot is therefore left out
 * of the output entirely rather than written as a JSON null.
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

public class PreviousPageIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> page_name = Optional.empty();

    private Optional<Slot<Integer>> ordinal = Optional.empty();

    /**
     * An empty node yields an instance with both slots empty; keys other than these two are not
     * looked at.
     */
    public static PreviousPageIntent read(JsonNode node, Optional<String> namespace) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        PreviousPageIntent result = new PreviousPageIntent();
        if (node.has("page_name")) {
            result.setPageName(IntentUtils.readSlot(node.get("page_name"), String.class));
        }
        if (node.has("ordinal")) {
            result.setOrdinal(IntentUtils.readSlot(node.get("ordinal"), Integer.class));
        }
        return result;
    }

    public static JsonNode write(PreviousPageIntent obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
                // page_name is always written before ordinal, so the output key order does not
                // depend on which setter ran first.
                if (obj.page_name.isPresent()) {
            result.put("page_name", IntentUtils.writeSlot((Slot<String> ) obj.page_name.get()));
        }
        if (obj.ordinal.isPresent()) {
            result.put("ordinal", IntentUtils.writeSlot((Slot<Integer> ) obj.ordinal.get()));
        }
        return result;
    }

    public Optional<Slot<Integer>> getOrdinal() {
        return ordinal;
    }

    public PreviousPageIntent setOrdinal(Slot<Integer> ordinal) {
        this.ordinal = Optional.ofNullable(ordinal);
        return this;
    }

    public Optional<Slot<String>> getPageName() {
        return page_name;
    }

    public PreviousPageIntent setPageName(Slot<String> page_name) {
        this.page_name = Optional.ofNullable(page_name);
        return this;
    }

    /**
     * T is ignored and each call allocates a new general, so two calls return distinct objects.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T entityType() {
        return (T) new general();
    }
}
