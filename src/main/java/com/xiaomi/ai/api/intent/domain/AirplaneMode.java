/*
 * Handles an airplane mode intent with one optional delay slot and no entity type of its own. read
 * fills delay only when the node has that key and ignores inputIntentName; write returns a new
 * object node holding the delay key only when delay is set.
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

public class AirplaneMode<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Starts empty and changes only through setDelay, which stores null as empty.
     */
    private Optional<Slot<Miai.Duration>> delay = Optional.empty();

    public AirplaneMode() {
    }

    public static AirplaneMode read(JsonNode node, Optional<String> inputIntentName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        AirplaneMode airplaneMode = new AirplaneMode();
        if (node.has("delay")) {
             airplaneMode.setDelay((Slot<Miai.Duration>)IntentUtils.readSlot(node.get("delay"), Miai.Duration.class));
        }
        return airplaneMode;
    }

    public static JsonNode write(AirplaneMode airplaneMode) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The base is a new empty object node, not an entity-type node, so the output has at most
        // the delay key.
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (airplaneMode.delay.isPresent()) {
            node.put("delay", IntentUtils.writeSlot((Slot) airplaneMode.delay.get()));
        }
        return node;
    }

    // No entity types of its own; always reports the general one.
    @Override
    public T entityType() {
        return (T) new general();
    }

    public Optional<Slot<Miai.Duration>> getDelay() {
        return delay;
    }

    public AirplaneMode setDelay(Slot<Miai.Duration> delay) {
        this.delay = Optional.ofNullable(delay);
        return this;
    }
}
