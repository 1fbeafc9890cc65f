/*
 * Models a traffic-condition intent with three optional location slots (origin, destination and
 * pass_point), each holding a PoiLocation, plus a required entity type supplied by the caller. The
 * static read first resolves the entity type through IntentUtils and then copies over only the
 * slot keys present in the JSON node. The static write does the reverse: it starts from the node
 * IntentUtils builds for the entity type and appends each slot that is present. The nested classes
 * are EntityType implementations, each with its own static read and write pair, and ModeType lists
 * the values their mode-typed slots carry.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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

public class TrafficConditionV2<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each location slot starts empty. An instance from either constructor, or from read when the
     * key is absent, therefore reports no value, and write omits that key.
     */
    private Optional<Slot<PoiLocation>> origin = Optional.empty();
    private Optional<Slot<PoiLocation>> destination = Optional.empty();
    private Optional<Slot<PoiLocation>> pass_point = Optional.empty();

    public Optional<Slot<PoiLocation>> getDestination() {
        return destination;
    }

    public Optional<Slot<PoiLocation>> getOrigin() {
        return origin;
    }

    public Optional<Slot<PoiLocation>> getPassPoint() {
        return pass_point;
    }

    /**
     * Setters return this for chaining. The return type is the raw class, so a chained call loses
     * the type argument T.
     */
    public TrafficConditionV2 setDestination(Slot<PoiLocation> destination) {
        this.destination = Optional.ofNullable(destination);
        return this;
    }

    public TrafficConditionV2 setOrigin(Slot<PoiLocation> origin) {
        this.origin = Optional.ofNullable(origin);
        return this;
    }

    public TrafficConditionV2 setPassPoint(Slot<PoiLocation> pass_point) {
        this.pass_point = Optional.ofNullable(pass_point);
        return this;
    }

    /**
     * Marked required but left null by the no-argument constructor. write passes it straight to
     * IntentUtils.writeEntityType, so assign it before writing.
     */
    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public TrafficConditionV2 setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public TrafficConditionV2(T entityType) {
        this.entity_type = entityType;
    }

    public TrafficConditionV2() {
    }

    /**
     * Returns the same field as getEntityType, as the override declared by the IntentionEntity
     * base class.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    /**
     * The entity type is resolved first because the constructor needs it; the literal
     * "TrafficConditionV2" and the id go to IntentUtils.readEntityType along with the node. Each
     * slot is then read only when node.has finds its key. For input {"origin": {...}} only origin
     * is set, and destination and pass_point stay empty.
     */
    public static TrafficConditionV2 read(JsonNode node, Optional<String> id) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        TrafficConditionV2 ret = new TrafficConditionV2<>(IntentUtils.readEntityType(node, "TrafficConditionV2", id));
        if (node.has("origin"))
          ret.setOrigin(IntentUtils.readSlot(node.get("origin"), PoiLocation.class));
        if (node.has("destination"))
          ret.setDestination(IntentUtils.readSlot(node.get("destination"), PoiLocation.class));
        if (node.has("pass_point"))
          ret.setPassPoint(IntentUtils.readSlot(node.get("pass_point"), PoiLocation.class));
        return ret;
    }

    /**
     * Builds on the ObjectNode from writeEntityType, so the entity type's fields come first. The
     * slot keys follow in the order origin, destination, pass_point, and Jackson's ObjectNode
     * keeps that insertion order. The cast holds only if writeEntityType returns an object node.
     */
    public static JsonNode write(TrafficConditionV2 intentionEntity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(intentionEntity.entity_type);
        if (intentionEntity.origin.isPresent())
          node.put("origin", IntentUtils.writeSlot((Slot)intentionEntity.origin.get()));
        if (intentionEntity.destination.isPresent())
          node.put("destination", IntentUtils.writeSlot((Slot)intentionEntity.destination.get()));
        if (intentionEntity.pass_point.isPresent())
          node.put("pass_point", IntentUtils.writeSlot((Slot)intentionEntity.pass_point.get()));
        return node;
    }

    /**
     * Entity type variant carrying one optional ModeType slot under the key distance_type. read
     * and write map just that key, producing or accepting an otherwise empty object.
     */
    public static class distance implements EntityType {
        private Optional<Slot<ModeType>> distance_type = Optional.empty();

        public Optional<Slot<ModeType>> getDistanceType() {
            return distance_type;
        }

        public distance setDistanceType(Slot<ModeType> distance_type) {
            this.distance_type = Optional.ofNullable(distance_type);
            return this;
        }

        public static distance read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
          distance e = new distance();
          if (node.has("distance_type"))
            e.setDistanceType(IntentUtils.readSlot(node.get("distance_type"), ModeType.class));
          return e;
        }

        public static ObjectNode write(distance e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
          ObjectNode node = IntentUtils.objectMapper.createObjectNode();
          if (e.distance_type.isPresent())
            node.put("distance_type", IntentUtils.writeSlot(e.distance_type.get()));
          return node;
        }
    }

    /**
     * Same shape as distance, with the ModeType slot stored under time_type instead.
     */
    public static class timeCost implements EntityType {
        private Optional<Slot<ModeType>> time_type = Optional.empty();

        public Optional<Slot<ModeType>> getTimeType() {
            return time_type;
        }

        public timeCost setTimeType(Slot<ModeType> time_type) {
            this.time_type = Optional.ofNullable(time_type);
            return this;
        }

        public static timeCost read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
          timeCost e = new timeCost();
          if (node.has("time_type"))
            e.setTimeType(IntentUtils.readSlot(node.get("time_type"), ModeType.class));
          return e;
        }

        public static ObjectNode write(timeCost e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
          ObjectNode node = IntentUtils.objectMapper.createObjectNode();
          if (e.time_type.isPresent())
            node.put("time_type", IntentUtils.writeSlot(e.time_type.get()));
          return node;
        }
    }

    /**
     * Has no fields. read ignores the node and write always returns a new empty object, so {} and
     * {"x":1} both read to equivalent instances.
     */
    public static class arrivalTime implements EntityType {
        public static arrivalTime read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new arrivalTime();
        }

        public static ObjectNode write(arrivalTime e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-free like arrivalTime, with the same read that ignores its input and the same
     * empty-object write.
     */
    public static class departureTime implements EntityType {
        public static departureTime read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new departureTime();
        }

        public static ObjectNode write(departureTime e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Unlike the other variants with a slot, its single slot holds a PoiLocation rather than a
     * ModeType, stored under the key name.
     */
    public static class count implements EntityType {
        private Optional<Slot<PoiLocation>> name = Optional.empty();

        public Optional<Slot<PoiLocation>> getName() {
            return name;
        }

        public count setName(Slot<PoiLocation> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public static count read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
          count e = new count();
          if (node.has("name"))
            e.setName(IntentUtils.readSlot(node.get("name"), PoiLocation.class));
          return e;
        }

        public static ObjectNode write(count e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
          ObjectNode node = IntentUtils.objectMapper.createObjectNode();
          if (e.name.isPresent())
            node.put("name", IntentUtils.writeSlot(e.name.get()));
          return node;
        }
    }

    /**
     * Holds one ModeType slot under the key value, read and written only when present.
     */
    public static class mode implements EntityType {
        private Optional<Slot<ModeType>> value = Optional.empty();

        public Optional<Slot<ModeType>> getValue() {
            return value;
        }

        public mode setValue(Slot<ModeType> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

        public static mode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
          mode e = new mode();
          if (node.has("value"))
            e.setValue(IntentUtils.readSlot(node.get("value"), ModeType.class));
          return e;
        }

        public static ObjectNode write(mode e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
          ObjectNode node = IntentUtils.objectMapper.createObjectNode();
          if (e.value.isPresent())
            node.put("value", IntentUtils.writeSlot(e.value.get()));
          return node;
        }
    }

    /**
     * The field shares the class's lower-case name. Route in its type is a separate, case-distinct
     * type, read via Route.class.
     */
    public static class route implements EntityType {
        private Optional<Slot<Route>> route = Optional.empty();

        public Optional<Slot<Route>> getRoute() {
            return route;
        }

        public route setRoute(Slot<Route> route) {
            this.route = Optional.ofNullable(route);
            return this;
        }

        public static route read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
          route e = new route();
          if (node.has("route"))
            e.setRoute(IntentUtils.readSlot(node.get("route"), Route.class));
          return e;
        }

        public static ObjectNode write(route e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
          ObjectNode node = IntentUtils.objectMapper.createObjectNode();
          if (e.route.isPresent())
            node.put("route", IntentUtils.writeSlot(e.route.get()));
          return node;
        }
    }

    /**
     * No fields; read and write behave exactly as in arrivalTime.
     */
    public static class congestion implements EntityType {
        public static congestion read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new congestion();
        }

        public static ObjectNode write(congestion e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Each constant's id equals its ordinal, from NaviPref at 0 to NaviLeft at 3, and its name
     * equals the constant name. JsonEnumDefaultValue on NaviPref lets Jackson map unknown strings
     * to it when READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
     */
    public static enum ModeType {
        @JsonEnumDefaultValue
        NaviPref(0, "NaviPref"),
        NaviDone(1, "NaviDone"),
        NaviWhole(2, "NaviWhole"),
        NaviLeft(3, "NaviLeft");

        private int id;
        private String name;

        // Falls back to the first constant when no name matches.
        public static ModeType find(String value) {
            // Matching is exact and case-sensitive. find("NaviLeft") returns NaviLeft, while
            // find("navileft") or find(null) falls through to NaviPref, because equals on the
            // stored name is false for both.
            for (ModeType obj: values()) {
                if (obj.name.equals(value))
                    return obj;
            }
            // With four constants the length check always passes, so find never returns null here.
            return values().length > 0? values()[0] : null;
        }

        /**
         * Delegates to find, so reading an unknown string yields NaviPref instead of failing.
         */
        public static ModeType read(String value) {
            return find(value);
        }

        /**
         * Emits the stored name, so read(s) followed by write returns s only when s matches a
         * name, and "NaviPref" otherwise.
         */
        public static String write(ModeType obj) {
            return obj.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private ModeType(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
