/*
 * Models an intent entity with a fixed general entity type and one optional datetime slot of
 * Miai.Datetime. read sets the slot only when the tree has a "datetime" key, and write adds that
 * key only when the slot is present. An instance built from an empty object therefore writes back
 * as an empty object.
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

public class ScheduleIntent<T extends EntityType> extends IntentionEntity<T, general> {

    public ScheduleIntent() {
    }

    @Override
    public T entityType() {
        // Each call builds a fresh general and casts it to T; no entity type is read or written.
        return (T) new general();
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public ScheduleIntent setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    /**
     * Starts empty, so an instance made by the constructor reports no datetime until setDatetime
     * is called.
     */
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

    public static ScheduleIntent read(JsonNode tree, Optional<String> nodeName)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        ScheduleIntent result = new ScheduleIntent<>();
        if (tree.has("datetime")) {
            result.setDatetime(IntentUtils.readSlot(tree.get("datetime"), Miai.Datetime.class));
        }
        return result;
    }

    public static JsonNode write(ScheduleIntent entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        if (entity.datetime.isPresent()) {
            // The raw Slot cast lets writeSlot accept the Datetime-typed slot.
            result.put("datetime", IntentUtils.writeSlot((Slot) entity.datetime.get()));
        }
        return result;
    }
}
