/*
 * Models a back intent that carries three optional string slots, keyword, target and app, and
 * converts it to and from a Jackson JSON object. The static read copies each slot only when its
 * key exists in the input node, and the static write emits each slot only when it is present, so a
 * key absent on input stays absent on output. No entity type is stored; entityType builds a
 * general value when asked.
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

public class BackIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> keyword = Optional.empty();
    private Optional<Slot<String>> target = Optional.empty();
    private Optional<Slot<String>> app = Optional.empty();

    /**
     * The key argument is not consulted; only the three field names in root decide what gets set.
     * Each node found is passed to IntentUtils.readSlot as a String slot, and any exception it
     * throws propagates to the caller.
     */
    public static BackIntent read(final JsonNode root, final Optional<String> key) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        final BackIntent back = new BackIntent();
        if (root.has("keyword")) {
            final JsonNode keyword = root.get("keyword");
            back.setKeyword(IntentUtils.readSlot(keyword, String.class));
        }
        if (root.has("target")) {
            final JsonNode target = root.get("target");
            back.setTarget(IntentUtils.readSlot(target, String.class));
        }
        if (root.has("app")) {
            final JsonNode target = root.get("app");
            back.setApp(IntentUtils.readSlot(target, String.class));
        }
        return back;
    }

    /**
     * Starts from an empty object made by the shared IntentUtils.objectMapper; the raw Slot casts
     * let writeSlot accept each slot whatever its generic parameter.
     */
    public static JsonNode write(final BackIntent back) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        if (back.keyword.isPresent()) {
            result.put("keyword", IntentUtils.writeSlot((Slot) back.keyword.get()));
        }
        if (back.target.isPresent()) {
            result.put("target", IntentUtils.writeSlot((Slot) back.target.get()));
        }
        if (back.app.isPresent()) {
            result.put("app", IntentUtils.writeSlot((Slot) back.app.get()));
        }
        return result;
    }

    @Override
    public T entityType() {
        // A new general instance is made on every call and cast unchecked to T, so the cast is not
        // verified at runtime here.
        return (T) new general();
    }

    public Optional<Slot<String>> getApp() {
        return this.app;
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    public Optional<Slot<String>> getTarget() {
        return this.target;
    }

    public BackIntent setApp(final Slot<String> val) {
        // Wrapping with ofNullable is what write relies on when it tests isPresent before emitting
        // the app key; keyword and target follow the same pattern.
        this.app = Optional.ofNullable(val);
        return this;
    }

    public BackIntent setKeyword(final Slot<String> val) {
        this.keyword = Optional.ofNullable(val);
        return this;
    }

    public BackIntent setTarget(final Slot<String> val) {
        this.target = Optional.ofNullable(val);
        return this;
    }
}
