/*
 * Models an entertainment-venue intent with two optional slots, city and app, and no stored entity
 * type. Read copies each slot only when its key is present, ignores override_entity_type and never
 * calls IntentUtils.readEntityType. Write starts from a fresh empty object node rather than an
 * entity-type tree, so its output holds at most the city and app keys.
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

public class EntertainmentVenue<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<Miai.City>> city = Optional.empty();
    private Optional<Slot<String>> app = Optional.empty();

    public EntertainmentVenue() {
    }

    public static EntertainmentVenue read(JsonNode node, Optional<String> override_entity_type) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        EntertainmentVenue result = new EntertainmentVenue();
        if (node.has("city")) {
            result.setCity(IntentUtils.readSlot(node.get("city"), Miai.City.class));
        }
        if (node.has("app")) {
            result.setApp(IntentUtils.readSlot(node.get("app"), String.class));
        }
        return result;
    }

    public static JsonNode write(EntertainmentVenue instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        if (instance.city.isPresent()) {
            result.put("city", IntentUtils.writeSlot(instance.city.get()));
        }
        if (instance.app.isPresent()) {
            result.put("app", IntentUtils.writeSlot(instance.app.get()));
        }
        return result;
    }

    /**
     * No entity-type field exists, so each call builds a new general instance and casts it to T.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getApp() {
        return this.app;
    }
    public Optional<Slot<Miai.City>> getCity() {
        return this.city;
    }
    /**
     * Passing null empties the slot through Optional.ofNullable, so write then omits the "app"
     * key; the same holds for setCity and the "city" key.
     */
    public EntertainmentVenue setApp(Slot<String> slot) {
        this.app = Optional.ofNullable(slot);
        return this;
    }
    public EntertainmentVenue setCity(Slot<Miai.City> slot) {
        this.city = Optional.ofNullable(slot);
        return this;
    }
}
