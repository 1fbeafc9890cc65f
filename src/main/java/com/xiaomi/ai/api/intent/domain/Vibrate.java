/*
 * Represents a vibrate intent entity with one optional duration slot for the delay, converted to
 * and from a Jackson tree; it stores no entity type and always reports general.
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

public class Vibrate<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Empty unless read finds a delay key or setDelay gets a non-null slot; write omits the key
     * while it is empty.
     */
    private Optional<Slot<Miai.Duration>> delay = Optional.empty();

    public Vibrate() {
    }

    public Optional<Slot<Miai.Duration>> getDelay() {
        return this.delay;
    }

    /**
     * Reads only the delay key, as a Miai.Duration slot; the entity type is not taken from root.
     */
    public static Vibrate read(JsonNode root, Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException  {
        Vibrate repres = new Vibrate();
        if (root.has("delay")) {
            repres.delay = Optional.ofNullable(IntentUtils.readSlot(root.get("delay"), Miai.Duration.class));;
        }
        return repres;
    }

    public static JsonNode write (Vibrate instance)throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (instance.delay.isPresent()) {
            node.put("delay", IntentUtils.writeSlot((Slot) instance.delay.get()));
        }
        return node;
    }

    public Vibrate setDelay(Slot<Miai.Duration> delay) {
        this.delay = Optional.ofNullable(delay);
        return this;
    }

    /**
     * Returns a fresh general on each call, cast to T without a runtime check.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }

}
