/*
 * Converts an upward-slide request between a Jackson JsonNode and a typed object with four
 * optional String slots: page_name, relative, target and app. read looks up each key and stores
 * the slot built by IntentUtils.readSlot through the matching setter. write turns each present
 * slot back into a node with IntentUtils.writeSlot. Like the downward slide and unlike the other
 * slide directions, there is no ordinal slot; target and app take its place. entityType always
 * returns a new general.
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
 * T only fixes entityType's declared return type; the domain type argument is general.
 */
public class SlideUpIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> page_name = Optional.empty();
    private Optional<Slot<String>> relative = Optional.empty();
    private Optional<Slot<String>> target = Optional.empty();
    private Optional<Slot<String>> app = Optional.empty();

    /**
     * Keys are independent, so any subset may appear. Input holding only page_name leaves
     * relative, target and app empty. A key whose value is explicit JSON null still passes has()
     * and is parsed from a null node.
     */
    public static SlideUpIntent read(JsonNode intentNode, Optional<String> slotRefId) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SlideUpIntent intent = new SlideUpIntent();
        if (intentNode.has("page_name")) {
            intent.setPageName(IntentUtils.readSlot(intentNode.get("page_name"), String.class));
        }
        if (intentNode.has("relative")) {
            intent.setRelative(IntentUtils.readSlot(intentNode.get("relative"), String.class));
        }
        if (intentNode.has("target")) {
            intent.setTarget(IntentUtils.readSlot(intentNode.get("target"), String.class));
        }
        // app is read with String.class like every other slot in this class.
        if (intentNode.has("app")) {
            intent.setApp(IntentUtils.readSlot(intentNode.get("app"), String.class));
        }
        return intent;
    }

    /**
     * Only present slots become keys, in the order of these checks, since ObjectNode preserves
     * insertion order. For the page_name-only example, the result has a single key.
     */
    public static JsonNode write(SlideUpIntent intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode intentNode = IntentUtils.objectMapper.createObjectNode();
        if (intent.page_name.isPresent()) {
            intentNode.put("page_name", IntentUtils.writeSlot((Slot) intent.page_name.get()));
        }
        if (intent.relative.isPresent()) {
            intentNode.put("relative", IntentUtils.writeSlot((Slot) intent.relative.get()));
        }
        if (intent.target.isPresent()) {
            // The raw Slot cast drops the String argument before the slot is passed to writeSlot.
            intentNode.put("target", IntentUtils.writeSlot((Slot) intent.target.get()));
        }
        if (intent.app.isPresent()) {
            intentNode.put("app", IntentUtils.writeSlot((Slot) intent.app.get()));
        }
        return intentNode;
    }

    @Override
    public T entityType() {
        // Because T is erased, this unchecked cast always succeeds here, and each call builds a
        // new general.
        return (T) new general();
    }

    public Optional<Slot<String>> getApp() {
        return this.app;
    }

    public Optional<Slot<String>> getPageName() {
        return this.page_name;
    }

    public Optional<Slot<String>> getRelative() {
        return this.relative;
    }

    public Optional<Slot<String>> getTarget() {
        return this.target;
    }

    public SlideUpIntent setApp(Slot<String> app) {
        this.app = Optional.ofNullable(app);
        return this;
    }

    public SlideUpIntent setPageName(Slot<String> pageName) {
        this.page_name = Optional.ofNullable(pageName);
        return this;
    }

    public SlideUpIntent setRelative(Slot<String> relative) {
        this.relative = Optional.ofNullable(relative);
        return this;
    }

    /**
     * A later call replaces the stored target, and returning this lets setters be chained.
     */
    public SlideUpIntent setTarget(Slot<String> target) {
        this.target = Optional.ofNullable(target);
        return this;
    }
}
