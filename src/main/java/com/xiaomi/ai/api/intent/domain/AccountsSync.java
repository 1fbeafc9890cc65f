/*
 * Represents the AccountsSync domain as a single optional delay slot of Miai.Duration, with no
 * entity-type field of its own. read takes the slot only when the node has a delay key, and write
 * emits the key only when the slot is present, so absence survives a round trip.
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

public class AccountsSync<T extends EntityType> extends IntentionEntity<T, general> {

    

    private Optional<Slot<Miai.Duration>> delay;

    public AccountsSync() {
        this.delay = Optional.empty();
        
    }

    /**
     * The variant argument is accepted but not used in reading.
     */
    public static AccountsSync read(JsonNode entity, Optional<String> variant) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        AccountsSync result = new AccountsSync();
        if(entity.has("delay")) {
            result.setDelay(IntentUtils.readSlot(entity.get("delay"), Miai.Duration.class));}
        return result;
    }

    public static JsonNode write(AccountsSync value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        if(value.delay.isPresent()){ result.put("delay", IntentUtils.writeSlot(value.delay.get()));}
        return result;
    }

    /**
     * With no stored entity type, this returns a freshly built general instance cast to T on every
     * call.
     */
    @Override
    public T __1() {
        return (T) new general();
    }

    
    public Optional<Slot<Miai.Duration>> getDelay() {
        return this.delay;
    }

    /**
     * A null argument clears the delay through ofNullable; returns this for chaining.
     */
    public AccountsSync setDelay(Slot<Miai.Duration> value) {
        this.delay = Optional.ofNullable(value);
        return this;
    }

}
