/*
 * Models a generic smart-device intent with two optional string slots, category and room, which
 * are read from and written to JSON through IntentUtils.readSlot and writeSlot. It keeps no
 * entity-type field: entityType() builds a fresh general value on every call, read ignores
 * preresult, and write emits only the two slots.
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

public class SmartDevice<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> category = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();

    public Optional<Slot<String>> getCategory() {
        return this.category;
    }

    public SmartDevice setCategory(Slot<String> category2) {
        this.category = Optional.ofNullable(category2);
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public SmartDevice setRoom(Slot<String> room2) {
        this.room = Optional.ofNullable(room2);
        return this;
    }

    /**
     * The cast to T is unchecked, so the result is only a real T when T is general, and each call
     * returns a new instance.
     */
    @Override // com.xiaomi.ai.api.intent.IntentionEntity
    public T entityType() {
        return (T) new general();
    }

    /**
     * Keys other than category and room are ignored, so anything else in json is lost when the
     * entity is read and written back.
     */
    public static SmartDevice read(JsonNode json, Optional<String> preresult) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SmartDevice t = new SmartDevice<>();
        if (json.has("category")) {
            t.setCategory(IntentUtils.readSlot(json.get("category"), String.class));
        }
        if (json.has("room")) {
            t.setRoom(IntentUtils.readSlot(json.get("room"), String.class));
        }
        return t;
    }

    public static JsonNode write(SmartDevice value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Starts from an empty object rather than entity-type JSON, so an instance with neither
        // slot set writes as {}.
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        if (value.category.isPresent()) {
            json.put("category", IntentUtils.writeSlot((Slot) value.category.get()));
        }
        if (value.room.isPresent()) {
            json.put("room", IntentUtils.writeSlot((Slot) value.room.get()));
        }
        return json;
    }
}
