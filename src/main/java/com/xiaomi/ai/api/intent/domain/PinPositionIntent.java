/*
 * Models a position intent that has no entity type of its own: entityType() reports a new general
 * instance. Its JSON carries only an optional integer "ordinal" and an optional string "position".
 * read fills each slot only when its key is present, and write puts only the present slots on a
 * fresh object node, so the output has no entity-type fields.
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

public class PinPositionIntent<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * No readEntityType call is made; the object comes from the implicit no-argument constructor,
     * and only the two slot keys are looked at.
     */
    public static PinPositionIntent read(JsonNode node, Optional<String> entityTag) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        PinPositionIntent obj = new PinPositionIntent();
        if (node.has("ordinal"))
            obj.setOrdinal(IntentUtils.readSlot(node.get("ordinal"), Integer.class));
        if (node.has("position"))
            obj.setPosition(IntentUtils.readSlot(node.get("position"), String.class));
        return obj;
    }

    /**
     * The Slot casts are needed because obj is a raw PinPositionIntent; an intent with neither
     * slot set writes {}.
     */
    public static JsonNode write(PinPositionIntent obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (obj.ordinal.isPresent())
            node.put("ordinal", IntentUtils.writeSlot((Slot) obj.ordinal.get()));
        if (obj.position.isPresent())
            node.put("position", IntentUtils.writeSlot((Slot) obj.position.get()));
        return node;
    }

    /**
     * Builds a new general on every call, so two calls return distinct objects.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }

    /**
     * Empty until read finds "ordinal" or setOrdinal is called; write omits it while empty.
     */
    private Optional<Slot<Integer>> ordinal = Optional.empty();

    public Optional<Slot<Integer>> getOrdinal() {
        return ordinal;
    }

    public PinPositionIntent setOrdinal(Slot<Integer> ordinal) {
        this.ordinal = Optional.ofNullable(ordinal);
        return this;
    }

    private Optional<Slot<String>> position = Optional.empty();

    public Optional<Slot<String>> getPosition() {
        return position;
    }

    public PinPositionIntent setPosition(Slot<String> position) {
        this.position = Optional.ofNullable(position);
        return this;
    }
}
