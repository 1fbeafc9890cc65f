/*
 * Maps a delay intent that carries one optional duration slot, read from and written to the key
 * "duration". read copies the slot only when the key is present; write emits it only when the
 * field holds a value; its entity type is always a new general.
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

public class DelayIntent<T extends EntityType>
    extends IntentionEntity<T, general> {

    /**
     * prefix is unused here; only node is consulted, so a node without "duration" gives an intent
     * whose getDuration() is empty.
     */
    public static DelayIntent read(
        JsonNode node, Optional<String> prefix
    ) throws JsonProcessingException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        DelayIntent entity = new DelayIntent();
        if (node.has("duration")) {
            entity.setDuration(IntentUtils.<Miai.Duration>readSlot(node.get("duration"), Miai.Duration.class));
        }
        return entity;
    }

    public static JsonNode write(
        DelayIntent entity
    ) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        if (entity.duration.isPresent()) {
            // The raw Slot cast is needed because entity has the raw DelayIntent type, which makes
            // duration.get() an Object.
            objectNode.put("duration", IntentUtils.writeSlot((Slot) entity.duration.get()));
        }
        return objectNode;
    }

    /**
     * Starts empty, so write on a new DelayIntent returns an empty object.
     */
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();

    public DelayIntent() {
    }

    @Override
    public T entityType() {
        // A new general is made on each call and cast unchecked to T; no type is stored, unlike
        // intents that keep an entity_type field.
        return (T) new general();
    }

    /* ********************************
     *
     ***         duration getter
     * ********************************
     */
    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }


    /* ********************************
     *
     ***         duration setter
     * ********************************
     */
    public DelayIntent setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }
}
