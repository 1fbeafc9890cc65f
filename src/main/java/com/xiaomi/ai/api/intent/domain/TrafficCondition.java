/*
 * Maps a TrafficCondition intent entity to and from Jackson JSON trees. The static read resolves
 * the entity type through IntentUtils, then checks seven keys, setting each slot only when its key
 * exists: direct_mode, origin, destination, travel_prefer, tag, offset and relative_loc. The
 * static write starts from the entity-type node and adds back only the slots that hold a value. No
 * slot is required, so input with none of these keys still yields an instance carrying only its
 * entity type. offset is the one numeric slot, read as Integer, and the rest are strings; the
 * nested arrivalTime, distance, route and timeCost types hold no data.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class TrafficCondition<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Example: input holding only origin and offset sets those two slots, the other five stay
     * Optional.empty(), and write emits only those two slot keys.
     */
    public static TrafficCondition read(JsonNode jsonNode, Optional<String> intentType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        TrafficCondition trafficCondition = new TrafficCondition(
                IntentUtils.readEntityType(jsonNode, "TrafficCondition", intentType));
        if (jsonNode.has("direct_mode")) {
            trafficCondition.setDirectMode(IntentUtils.readSlot(jsonNode.get("direct_mode"), String.class));
        }
        if (jsonNode.has("origin")) {
            trafficCondition.setOrigin(IntentUtils.readSlot(jsonNode.get("origin"), String.class));
        }
        if (jsonNode.has("destination")) {
            trafficCondition.setDestination(IntentUtils.readSlot(jsonNode.get("destination"), String.class));
        }
        if (jsonNode.has("travel_prefer")) {
            trafficCondition.setTravelPrefer(IntentUtils.readSlot(jsonNode.get("travel_prefer"), String.class));
        }
        if (jsonNode.has("tag")) {
            trafficCondition.setTag(IntentUtils.readSlot(jsonNode.get("tag"), String.class));
        }
        if (jsonNode.has("offset")) {
            // offset is decoded as Integer, unlike the other six slots, which are read as String.
            trafficCondition.setOffset(IntentUtils.readSlot(jsonNode.get("offset"), Integer.class));
        }
        if (jsonNode.has("relative_loc")) {
            trafficCondition.setRelativeLoc(IntentUtils.readSlot(jsonNode.get("relative_loc"), String.class));
        }
        return trafficCondition;
    }

    public static JsonNode write(TrafficCondition intentionEntity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast assumes writeEntityType returns an ObjectNode; any other kind throws
        // ClassCastException. Slot keys are added in the order of the checks below, not in field
        // declaration order.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        if (intentionEntity.direct_mode.isPresent()) {
            // The raw Slot casts are needed because the raw TrafficCondition parameter erases each
            // Optional's element type, so get() yields Object.
            objectNode.put("direct_mode", IntentUtils.writeSlot((Slot)intentionEntity.direct_mode.get()));
        }
        if (intentionEntity.origin.isPresent()) {
            objectNode.put("origin", IntentUtils.writeSlot((Slot)intentionEntity.origin.get()));
        }
        if (intentionEntity.destination.isPresent()) {
            objectNode.put("destination", IntentUtils.writeSlot((Slot)intentionEntity.destination.get()));
        }
        if (intentionEntity.travel_prefer.isPresent()) {
            objectNode.put("travel_prefer", IntentUtils.writeSlot((Slot)intentionEntity.travel_prefer.get()));
        }
        if (intentionEntity.tag.isPresent()) {
            objectNode.put("tag", IntentUtils.writeSlot((Slot)intentionEntity.tag.get()));
        }
        if (intentionEntity.offset.isPresent()) {
            objectNode.put("offset", IntentUtils.writeSlot((Slot)intentionEntity.offset.get()));
        }
        if (intentionEntity.relative_loc.isPresent()) {
            objectNode.put("relative_loc", IntentUtils.writeSlot((Slot)intentionEntity.relative_loc.get()));
        }
        return objectNode;
    }

    /**
     * All seven slots start as Optional.empty(), so write can call isPresent() on any instance,
     * including one from the no-argument constructor.
     */
    private Optional<Slot<String>> destination = Optional.empty();
    private Optional<Slot<String>> direct_mode = Optional.empty();
    private Optional<Slot<String>> origin = Optional.empty();
    private Optional<Slot<String>> relative_loc = Optional.empty();
    private Optional<Slot<String>> tag = Optional.empty();
    private Optional<Slot<Integer>> offset = Optional.empty();
    /**
     * The only required field; no constructor takes slot values, so slots are filled through the
     * setters.
     */
    @Required
    private T entity_type;
    private Optional<Slot<String>> travel_prefer = Optional.empty();

    /**
     * Leaves entity_type null; set it before write, which passes it straight to writeEntityType.
     */
    public TrafficCondition() {
    }

    /**
     * The constructor read uses, with slots added afterwards through the setters.
     */
    public TrafficCondition(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the same field as getEntityType; this is the accessor the IntentionEntity base class
     * declares.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDestination() {
        return destination;
    }

    public Optional<Slot<String>> getDirectMode() {
        return direct_mode;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Integer>> getOffset() {
        return offset;
    }

    public Optional<Slot<String>> getOrigin() {
        return origin;
    }

    public Optional<Slot<String>> getRelativeLoc() {
        return relative_loc;
    }

    public Optional<Slot<String>> getTag() {
        return tag;
    }

    public Optional<Slot<String>> getTravelPrefer() {
        return travel_prefer;
    }

    /**
     * Every optional setter wraps its argument in Optional.ofNullable, so null clears the slot and
     * write then omits its key; each returns this so calls can chain.
     */
    public TrafficCondition setDestination(Slot<String> value) {
        this.destination = Optional.ofNullable(value);
        return this;
    }

    public TrafficCondition setDirectMode(Slot<String> value) {
        this.direct_mode = Optional.ofNullable(value);
        return this;
    }

    /**
     * Unlike the optional setters, null is stored here as-is.
     */
    @Required
    public TrafficCondition setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Takes Slot<Integer>, matching the Integer type read uses for offset.
     */
    public TrafficCondition setOffset(Slot<Integer> value) {
        this.offset = Optional.ofNullable(value);
        return this;
    }

    public TrafficCondition setOrigin(Slot<String> value) {
        this.origin = Optional.ofNullable(value);
        return this;
    }

    public TrafficCondition setRelativeLoc(Slot<String> value) {
        this.relative_loc = Optional.ofNullable(value);
        return this;
    }

    public TrafficCondition setTag(Slot<String> value) {
        this.tag = Optional.ofNullable(value);
        return this;
    }

    public TrafficCondition setTravelPrefer(Slot<String> value) {
        this.travel_prefer = Optional.ofNullable(value);
        return this;
    }

    /**
     * arrivalTime, distance, route and timeCost carry no fields: read ignores its node and returns
     * a fresh instance, and write returns an empty object node.
     */
    public static class arrivalTime implements EntityType {
        public static arrivalTime read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new arrivalTime();
        }

        public static ObjectNode write(arrivalTime entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class distance implements EntityType {
        public static distance read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new distance();
        }

        public static ObjectNode write(distance entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class route implements EntityType {
        public static route read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new route();
        }

        public static ObjectNode write(route entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class timeCost implements EntityType {
        public static timeCost read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new timeCost();
        }

        public static ObjectNode write(timeCost entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
