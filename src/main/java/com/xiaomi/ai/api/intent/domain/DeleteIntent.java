/*
 * Maps a delete intent with three optional slots: a Boolean "complete" and the strings "keyword"
 * and "position". read fills a slot only when its key exists in the node, and write emits a key
 * only for a slot that holds a value, in the same complete, keyword, position order. Getters
 * return the Optional fields themselves, and setters replace them and return this for chaining.
 * Its entity type is a new general on every call.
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

public class DeleteIntent<T extends EntityType>
    extends IntentionEntity<T, general> {

    public static DeleteIntent read(
        JsonNode node, Optional<String> prefix
    ) throws JsonProcessingException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // prefix is ignored; e.g. a node holding only "keyword" gives an intent where getKeyword()
        // is present and getComplete() and getPosition() are empty.
        DeleteIntent entity = new DeleteIntent();
        if (node.has("complete")) {
            entity.setComplete(IntentUtils.<Boolean>readSlot(node.get("complete"), Boolean.class));
        }
        if (node.has("keyword")) {
            entity.setKeyword(IntentUtils.<String>readSlot(node.get("keyword"), String.class));
        }
        if (node.has("position")) {
            entity.setPosition(IntentUtils.<String>readSlot(node.get("position"), String.class));
        }
        return entity;
    }

    public static JsonNode write(
        DeleteIntent entity
    ) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // Starts from a plain empty object rather than an entity-type node, so the output holds
        // slot keys only.
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        if (entity.complete.isPresent()) {
            // The raw Slot cast is required because entity has the raw DeleteIntent type, which
            // makes each get() return Object.
            objectNode.put("complete", IntentUtils.writeSlot((Slot) entity.complete.get()));
        }
        if (entity.keyword.isPresent()) {
            objectNode.put("keyword", IntentUtils.writeSlot((Slot) entity.keyword.get()));
        }
        if (entity.position.isPresent()) {
            objectNode.put("position", IntentUtils.writeSlot((Slot) entity.position.get()));
        }
        return objectNode;
    }

    /**
     * Each slot starts empty, so a new DeleteIntent writes as an empty object until a setter or
     * read fills a slot.
     */
    private Optional<Slot<Boolean>> complete = Optional.empty();
    private Optional<Slot<String>> keyword = Optional.empty();
    private Optional<Slot<String>> position = Optional.empty();

    public DeleteIntent() {
    }

    @Override
    public T entityType() {
        // The cast to T is unchecked; a caller that binds T to a type other than general gets a
        // ClassCastException only where it uses the result as that type.
        return (T) new general();
    }

    /* ********************************
     *
     ***         complete getter
     * ********************************
     */
    public Optional<Slot<Boolean>> getComplete() {
        return complete;
    }


    /* ********************************
     *
     ***         keyword getter
     * ********************************
     */
    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }


    /* ********************************
     *
     ***         position getter
     * ********************************
     */
    public Optional<Slot<String>> getPosition() {
        return position;
    }


    /* ********************************
     *
     ***         complete setter
     * ********************************
     */
    public DeleteIntent setComplete(Slot<Boolean> complete) {
        // Overwrites any earlier value and returns this, so read can apply each key in turn to the
        // same instance.
        this.complete = Optional.ofNullable(complete);
        return this;
    }


    /* ********************************
     *
     ***         keyword setter
     * ********************************
     */
    public DeleteIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }


    /* ********************************
     *
     ***         position setter
     * ********************************
     */
    public DeleteIntent setPosition(Slot<String> position) {
        this.position = Optional.ofNullable(position);
        return this;
    }
}
