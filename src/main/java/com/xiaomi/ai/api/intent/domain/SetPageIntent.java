/*
 * Holds up to three optional slots for moving to a page (a page name, an integer ordinal and a
 * relative string) and converts them to and from the JSON keys page_name, ordinal and relative.
 * read fills a slot only when its key is present, and write emits a key only when the slot is
 * present, so a round trip preserves exactly which of the three were given. The slots are
 * independent: nothing here requires any one of them or rejects several at once.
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

public class SetPageIntent<T extends EntityType>
        extends IntentionEntity<T, general> {

    /**
     * Each slot starts empty, so an instance read from {} writes back as {}.
     */
    private Optional<Slot<String>> page_name = Optional.empty();

    private Optional<Slot<Integer>> ordinal = Optional.empty();

    private Optional<Slot<String>> relative = Optional.empty();

    /**
     * The ordinal key is parsed with Integer.class and the other two with String.class; other keys
     * in jsonNode are ignored.
     */
    public static SetPageIntent read(JsonNode jsonNode,
                                     Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SetPageIntent value = new SetPageIntent();
        if (jsonNode.has("page_name")) {
            value.setPageName(
                    IntentUtils.readSlot(jsonNode.get("page_name"), String.class));
        }
        if (jsonNode.has("ordinal")) {
            value.setOrdinal(
                    IntentUtils.readSlot(jsonNode.get("ordinal"), Integer.class));
        }
        if (jsonNode.has("relative")) {
            value.setRelative(
                    IntentUtils.readSlot(jsonNode.get("relative"), String.class));
        }
        return value;
    }

    public static JsonNode write(SetPageIntent value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (value.page_name.isPresent()) {
            node.put("page_name",
                    IntentUtils.writeSlot(value.page_name.get()));
        }
        if (value.ordinal.isPresent()) {
            node.put("ordinal",
                    IntentUtils.writeSlot(value.ordinal.get()));
        }
        if (value.relative.isPresent()) {
            node.put("relative",
                    IntentUtils.writeSlot(value.relative.get()));
        }
        return node;
    }

    public Optional<Slot<Integer>> getOrdinal() {
        return ordinal;
    }

    public Optional<Slot<String>> getPageName() {
        return page_name;
    }

    public Optional<Slot<String>> getRelative() {
        return relative;
    }

    /**
     * Setters return this, so new SetPageIntent().setPageName(p).setOrdinal(n) builds an instance
     * whose write output has exactly those two keys.
     */
    public SetPageIntent setOrdinal(
            Slot<Integer> value) {
        this.ordinal = Optional.ofNullable(value);
        return this;
    }

    public SetPageIntent setPageName(
            Slot<String> value) {
        this.page_name = Optional.ofNullable(value);
        return this;
    }

    public SetPageIntent setRelative(
            Slot<String> value) {
        this.relative = Optional.ofNullable(value);
        return this;
    }

    @Override
    public T entityType() {
        return (T)new general();
    }
}
