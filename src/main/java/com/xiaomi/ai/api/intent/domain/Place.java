/*
 * Models a place intent with no entity type of its own: entityType() returns a new general on each
 * call. Its only data is an optional "name" slot typed Miai.Location. read copies "name" when the
 * node has it, and write puts it back on a new object node only when present, so an empty Place
 * writes {}.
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

public class Place<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * name is read with Miai.Location.class, so the slot holds a location value rather than a
     * plain string.
     */
    public static Place read(JsonNode node, Optional<String> entityTag) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Place obj = new Place();
        if (node.has("name"))
            obj.setName(IntentUtils.readSlot(node.get("name"), Miai.Location.class));
        return obj;
    }

    /**
     * The raw Slot cast is needed because obj is a raw Place, which erases the generic type of
     * name.
     */
    public static JsonNode write(Place obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (obj.name.isPresent())
            node.put("name", IntentUtils.writeSlot((Slot) obj.name.get()));
        return node;
    }

    @Override
    public T entityType() {
        return (T) new general();
    }

    private Optional<Slot<Miai.Location>> name = Optional.empty();

    public Optional<Slot<Miai.Location>> getName() {
        return name;
    }

    public Place setName(Slot<Miai.Location> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }
}
