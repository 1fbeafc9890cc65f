/*
 * Maps a TouristAttractions intent entity to and from Jackson JSON trees. The static read resolves
 * the entity type through IntentUtils, then fills the required name slot and, if its key exists,
 * the optional location slot. The static write rebuilds an ObjectNode from those fields and adds
 * location only when present. The location slot carries a Miai.Location value rather than a plain
 * string. The nested site, introduction, area and businessHour types hold no data, while ticket
 * holds its own optional name slot and serialises it under the same present-only rule.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class TouristAttractions<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Example: input with name and location sets both slots; input with only name leaves location
     * as Optional.empty(), and write later omits that key.
     */
    public static TouristAttractions read(JsonNode jsonNode, Optional<String> intentType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        TouristAttractions touristAttractions = new TouristAttractions(
                IntentUtils.readEntityType(jsonNode, "TouristAttractions", intentType));
        // name is read with no has() check; for a missing key Jackson's get yields null, which is
        // passed to readSlot as is.
        touristAttractions.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
        if (jsonNode.has("location")) {
            // Location is decoded as Miai.Location, so its JSON must fit that type rather than a
            // bare string.
            touristAttractions.setLocation(IntentUtils.readSlot(jsonNode.get("location"), Miai.Location.class));
        }
        return touristAttractions;
    }

    public static JsonNode write(TouristAttractions intentionEntity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast assumes writeEntityType returns an ObjectNode; any other kind throws
        // ClassCastException. name and location are then added to that node.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        objectNode.put("name", IntentUtils.writeSlot(intentionEntity.name));
        if (intentionEntity.location.isPresent()) {
            // The raw Slot cast is needed because the raw TouristAttractions parameter erases
            // location's generic type, so get() yields Object.
            objectNode.put("location", IntentUtils.writeSlot((Slot)intentionEntity.location.get()));
        }
        return objectNode;
    }

    /**
     * Starts as Optional.empty() so write's isPresent() check works on any instance, including one
     * from the no-argument constructor.
     */
    private Optional<Slot<Miai.Location>> location = Optional.empty();
    @Required
    private Slot<String> name;
    @Required
    private T entity_type;

    /**
     * Leaves both required fields null; set entity_type and name before write, which hands them
     * straight to IntentUtils.
     */
    public TouristAttractions() {
    }

    public TouristAttractions(T entity_type) {
        this.entity_type = entity_type;
    }

    public TouristAttractions(T entity_type, Slot<String> name) {
        this.entity_type = entity_type;
        this.name = name;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Miai.Location>> getLocation() {
        return location;
    }

    @Required
    public Slot<String> getName() {
        return this.name;
    }

    @Required
    public TouristAttractions setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Optional.ofNullable means passing null clears location, and write then skips its key;
     * returns this for chaining.
     */
    public TouristAttractions setLocation(Slot<Miai.Location> value) {
        this.location = Optional.ofNullable(value);
        return this;
    }

    /**
     * Unlike setLocation, null is stored as-is.
     */
    @Required
    public TouristAttractions setName(Slot<String> name) {
        this.name = name;
        return this;
    }

    /**
     * site, introduction, area and businessHour carry no fields: read ignores its node and returns
     * a fresh instance, and write returns an empty object node.
     */
    public static class site implements EntityType {
        public static site read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new site();
        }

        public static ObjectNode write(site entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class introduction implements EntityType {
        public static introduction read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new introduction();
        }

        public static ObjectNode write(introduction entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class area implements EntityType {
        public static area read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new area();
        }

        public static ObjectNode write(area entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class businessHour implements EntityType {
        public static businessHour read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new businessHour();
        }

        public static ObjectNode write(businessHour entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * The only nested entity type with data: an optional name slot, read and written only when
     * present. For example, {} reads to a ticket with an empty name, and writing that ticket gives
     * {} again.
     */
    public static class ticket implements EntityType {
        /**
         * Starts empty so write can test isPresent() on any instance without a null check.
         */
        private Optional<Slot<String>> name = Optional.empty();

        public static ticket read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ticket result = new ticket();
            if (jsonNode.has("name")) {
                result.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }
            return result;
        }

        public static ObjectNode write(ticket entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entityType.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot((Slot)entityType.name.get()));
            }
            return node;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        /**
         * Optional.ofNullable means null resets the name to empty; returns this for chaining.
         */
        public ticket setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }
}
