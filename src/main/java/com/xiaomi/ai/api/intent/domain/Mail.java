/*
 * Models the mail intent, whose seven slots are all optional, and converts it to and from Jackson
 * trees. The static read creates an empty Mail and sets each slot whose key the node has. The
 * static write mirrors it, emitting only the slots that are present under the same key names, so
 * an absent key stays absent across a round trip. The entity type is not stored: entityType()
 * builds a new general on each call.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Mail<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Every field starts empty, so reading an empty node gives a Mail that writes back as an empty
     * object.
     */
    private Optional<Slot<String>> name = Optional.empty();

    private Optional<Slot<Miai.TimeInterval>> time_interval = Optional.empty();

    private Optional<Slot<String>> folder = Optional.empty();

    private Optional<Slot<String>> content = Optional.empty();

    private Optional<Slot<String>> from = Optional.empty();

    private Optional<Slot<String>> to = Optional.empty();

    private Optional<Slot<Boolean>> include_all = Optional.empty();

    /**
     * Unchecked cast of a fresh general to T. Under erasure, a mismatched T fails only where the
     * caller uses the result.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T entityType() {
        return (T)new general();
    }

    public Optional<Slot<String>> getContent() {
        return content;
    }

    public Optional<Slot<String>> getFolder() {
        return folder;
    }

    public Optional<Slot<String>> getFrom() {
        return from;
    }

    public Optional<Slot<Boolean>> getIncludeAll() {
        return include_all;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Optional<Slot<Miai.TimeInterval>> getTimeInterval() {
        return time_interval;
    }

    public Optional<Slot<String>> getTo() {
        return to;
    }

    /**
     * Each key is guarded with has(), so none is required. time_interval is read with
     * Miai.TimeInterval.class and include_all with Boolean.class; the other five are read as
     * String.
     */
    public static Mail read(JsonNode node, Optional<String> event) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Mail ret = new Mail();
        if (node.has("name")) {
            ret.setName(IntentUtils.readSlot(node.get("name"), String.class));
        }
        if (node.has("time_interval")) {
            ret.setTimeInterval(IntentUtils.readSlot(node.get("time_interval"), Miai.TimeInterval.class));
        }
        if (node.has("folder")) {
            ret.setFolder(IntentUtils.readSlot(node.get("folder"), String.class));
        }
        if (node.has("content")) {
            ret.setContent(IntentUtils.readSlot(node.get("content"), String.class));
        }
        if (node.has("from")) {
            ret.setFrom(IntentUtils.readSlot(node.get("from"), String.class));
        }
        if (node.has("to")) {
            ret.setTo(IntentUtils.readSlot(node.get("to"), String.class));
        }
        if (node.has("include_all")) {
            ret.setIncludeAll(IntentUtils.readSlot(node.get("include_all"), Boolean.class));
        }
        return ret;
    }

    public Mail setContent(Slot<String> content) {
        this.content = Optional.ofNullable(content);
        return this;
    }

    public Mail setFolder(Slot<String> folder) {
        this.folder = Optional.ofNullable(folder);
        return this;
    }

    public Mail setFrom(Slot<String> from) {
        this.from = Optional.ofNullable(from);
        return this;
    }

    /**
     * Wraps through Optional.ofNullable like the other setters, so write's isPresent() check
     * decides whether include_all is emitted.
     */
    public Mail setIncludeAll(Slot<Boolean> include_all) {
        this.include_all = Optional.ofNullable(include_all);
        return this;
    }

    public Mail setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public Mail setTimeInterval(Slot<Miai.TimeInterval> time_interval) {
        this.time_interval = Optional.ofNullable(time_interval);
        return this;
    }

    public Mail setTo(Slot<String> to) {
        this.to = Optional.ofNullable(to);
        return this;
    }

    /**
     * Keys are put in field order, name first and include_all last, and ObjectNode keeps that
     * insertion order in the output.
     */
    public static JsonNode write(Mail obj) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        if (obj.name.isPresent()) {
            ret.put("name", IntentUtils.writeSlot(obj.name.get()));
        }
        if (obj.time_interval.isPresent()) {
            ret.put("time_interval", IntentUtils.writeSlot(obj.time_interval.get()));
        }
        if (obj.folder.isPresent()) {
            ret.put("folder", IntentUtils.writeSlot(obj.folder.get()));
        }
        if (obj.content.isPresent()) {
            ret.put("content", IntentUtils.writeSlot(obj.content.get()));
        }
        if (obj.from.isPresent()) {
            ret.put("from", IntentUtils.writeSlot(obj.from.get()));
        }
        if (obj.to.isPresent()) {
            ret.put("to", IntentUtils.writeSlot(obj.to.get()));
        }
        if (obj.include_all.isPresent()) {
            ret.put("include_all", IntentUtils.writeSlot(obj.include_all.get()));
        }
        return ret;
    }
}
