/*
 * Converts a backward-slide request between a Jackson JsonNode and a typed object with three
 * optional slots: page_name and relative hold String slots, and ordinal holds an Integer slot.
 * read checks each key, parses it with IntentUtils.readSlot and stores it through the matching
 * setter. write reverses this with IntentUtils.writeSlot and emits only the slots that are
 * present. Neither direction catches exceptions; the reflective and JSON exceptions they declare
 * go straight to the caller.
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
 * T only fixes the return type of entityType; the second type argument of IntentionEntity is
 * always general.
 */
public class SlideBackwardIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> page_name = Optional.empty();
    private Optional<Slot<String>> relative = Optional.empty();
    private Optional<Slot<Integer>> ordinal = Optional.empty();

    /**
     * A missing key leaves its slot empty, so input holding only page_name and ordinal yields an
     * object whose relative is absent. A key whose value is an explicit JSON null still passes
     * has(), so readSlot receives that null node.
     */
    public static SlideBackwardIntent read(JsonNode intentNode, Optional<String> slotRefId) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SlideBackwardIntent intent = new SlideBackwardIntent();
        if (intentNode.has("page_name")) {
            intent.setPageName(IntentUtils.readSlot(intentNode.get("page_name"), String.class));
        }
        if (intentNode.has("relative")) {
            intent.setRelative(IntentUtils.readSlot(intentNode.get("relative"), String.class));
        }
        if (intentNode.has("ordinal")) {
            // ordinal is parsed with Integer.class, while the other two slots use String.class.
            intent.setOrdinal(IntentUtils.readSlot(intentNode.get("ordinal"), Integer.class));
        }
        return intent;
    }

    /**
     * For the example above, the output holds only page_name and ordinal. Keys appear in the order
     * of these checks, because ObjectNode keeps insertion order.
     */
    public static JsonNode write(SlideBackwardIntent intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode intentNode = IntentUtils.objectMapper.createObjectNode();
        if (intent.page_name.isPresent()) {
            // The raw Slot cast removes the type argument before the slot is passed to writeSlot,
            // and the same form is used for String and Integer slots.
            intentNode.put("page_name", IntentUtils.writeSlot((Slot) intent.page_name.get()));
        }
        if (intent.relative.isPresent()) {
            intentNode.put("relative", IntentUtils.writeSlot((Slot) intent.relative.get()));
        }
        if (intent.ordinal.isPresent()) {
            intentNode.put("ordinal", IntentUtils.writeSlot((Slot) intent.ordinal.get()));
        }
        return intentNode;
    }

    @Override
    public T entityType() {
        // T is erased, so this unchecked cast cannot fail here. If a caller binds T to another
        // EntityType, the mismatch surfaces only where the caller uses the result.
        return (T) new general();
    }

    public Optional<Slot<Integer>> getOrdinal() {
        return this.ordinal;
    }

    public Optional<Slot<String>> getPageName() {
        return this.page_name;
    }

    public Optional<Slot<String>> getRelative() {
        return this.relative;
    }

    public SlideBackwardIntent setOrdinal(Slot<Integer> ordinal) {
        this.ordinal = Optional.ofNullable(ordinal);
        return this;
    }

    public SlideBackwardIntent setPageName(Slot<String> pageName) {
        this.page_name = Optional.ofNullable(pageName);
        return this;
    }

    public SlideBackwardIntent setRelative(Slot<String> relative) {
        this.relative = Optional.ofNullable(relative);
        return this;
    }
}
