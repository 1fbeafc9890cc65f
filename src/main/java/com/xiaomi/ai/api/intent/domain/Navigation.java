/*
 * Models a navigation intent as a typed entity: a required entity type T, a required direct_mode
 * slot, and seventeen optional slots that each start empty. The static read builds an instance
 * from a Jackson JsonNode in a fixed order: it resolves the entity type through IntentUtils, reads
 * direct_mode, then copies each optional slot whose key is present. Write reverses this, starting
 * from the entity type's JSON object and adding direct_mode and every present optional slot under
 * the same snake_case key. The nested static classes implement EntityType, so they can serve as T,
 * and each has its own read and write pair; most carry no data, while destination and routePoint
 * hold optional string slots.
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

/**
 * T is bounded by EntityType, so any of the nested classes below, or another EntityType
 * implementation, can be the entity type an instance carries.
 */
public class Navigation<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Set through the constructor or setEntityType; read fills it first, and write turns it into
     * the base object that every other key is added to.
     */
    @Required
    private T entity_type;
    /**
     * Unlike the optional slots, this field is read and written without a presence check; whatever
     * it holds, null included, is handed straight to IntentUtils.
     */
    @Required
    private Slot<String> direct_mode;
    /**
     * Each optional slot starts as Optional.empty(), so a key that read does not find leaves the
     * field empty, and write then omits that key.
     */
    private Optional<Slot<String>> destination = Optional.empty();
    private Optional<Slot<String>> travel_prefer = Optional.empty();
    private Optional<Slot<String>> origin = Optional.empty();
    private Optional<Slot<String>> tag = Optional.empty();
    private Optional<Slot<String>> pass_point = Optional.empty();
    /**
     * Read and written with Integer.class, the only numeric slot; every other slot here except
     * features uses String.
     */
    private Optional<Slot<Integer>> offset = Optional.empty();
    private Optional<Slot<String>> app = Optional.empty();
    private Optional<Slot<String>> poi_type = Optional.empty();
    private Optional<Slot<String>> parking_type = Optional.empty();
    private Optional<Slot<String>> aggregate_rating = Optional.empty();
    private Optional<Slot<String>> price = Optional.empty();
    private Optional<Slot<String>> distance = Optional.empty();
    private Optional<Slot<String>> brand = Optional.empty();
    private Optional<Slot<String>> properties = Optional.empty();
    private Optional<Slot<String>> status = Optional.empty();
    private Optional<Slot<String>> relative_loc = Optional.empty();
    /**
     * Typed by MapFeature rather than a plain string, so read passes MapFeature.class to
     * IntentUtils.readSlot for this key.
     */
    private Optional<Slot<MapFeature>> features = Optional.empty();

    /**
     * Leaves entity_type and direct_mode null until their setters run; write uses both without
     * checking them.
     */
    public Navigation() {
    }

    /**
     * Used by read, which sets direct_mode right afterwards; until then direct_mode stays null.
     */
    public Navigation(T entity_type) {
        this.entity_type = entity_type;
    }

    public Navigation(T entity_type, Slot<String> direct_mode) {
        this.entity_type = entity_type;
        this.direct_mode = direct_mode;
    }

    /**
     * Returns the same entity_type field that getEntityType returns.
     */
    @Override
    public T __1() {
        return entity_type;
    }

    /**
     * Builds a Navigation from a JSON object whose keys match the field names exactly, such as
     * pass_point or relative_loc. The entity type comes from IntentUtils.readEntityType, which is
     * given the type name "Navigation" and the caller's optional argument unchanged. For input
     * holding only direct_mode and offset, the result has direct_mode set, offset read as an
     * Integer slot, and the other sixteen optional slots still empty. Nothing here catches the
     * checked reflection or JSON exceptions, so they reach the caller.
     */
    public static Navigation read(JsonNode json, Optional<String> optional) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Navigation navigation = new Navigation(IntentUtils.readEntityType(json, "Navigation", optional));
        // direct_mode is read without a has check, so when the key is missing json.get returns
        // null and that null is what readSlot receives.
        navigation.setDirectMode(IntentUtils.readSlot(json.get("direct_mode"), String.class));
        // Each optional key is tested with has before it is read, so an absent key keeps the
        // field's empty default instead of passing through the setter.
        if(json.has("destination")){
            navigation.setDestination(IntentUtils.readSlot(json.get("destination"), String.class));
        }
        if(json.has("travel_prefer")){
            navigation.setTravelPrefer(IntentUtils.readSlot(json.get("travel_prefer"), String.class));
        }
        if(json.has("origin")){
            navigation.setOrigin(IntentUtils.readSlot(json.get("origin"), String.class));
        }
        if(json.has("tag")){
            navigation.setTag(IntentUtils.readSlot(json.get("tag"), String.class));
        }
        if(json.has("pass_point")){
            navigation.setPassPoint(IntentUtils.readSlot(json.get("pass_point"), String.class));
        }
        // Unlike the neighbouring keys, offset is decoded as Integer.
        if(json.has("offset")){
            navigation.setOffset(IntentUtils.readSlot(json.get("offset"), Integer.class));
        }
        if(json.has("app")){
            navigation.setApp(IntentUtils.readSlot(json.get("app"), String.class));
        }
        if(json.has("poi_type")){
            navigation.setPoiType(IntentUtils.readSlot(json.get("poi_type"), String.class));
        }
        if(json.has("parking_type")){
            navigation.setParkingType(IntentUtils.readSlot(json.get("parking_type"), String.class));
        }
        if(json.has("aggregate_rating")){
            navigation.setAggregateRating(IntentUtils.readSlot(json.get("aggregate_rating"), String.class));
        }
        if(json.has("price")){
            navigation.setPrice(IntentUtils.readSlot(json.get("price"), String.class));
        }
        if(json.has("distance")){
            navigation.setDistance(IntentUtils.readSlot(json.get("distance"), String.class));
        }
        if(json.has("brand")){
            navigation.setBrand(IntentUtils.readSlot(json.get("brand"), String.class));
        }
        if(json.has("properties")){
            navigation.setProperties(IntentUtils.readSlot(json.get("properties"), String.class));
        }
        if(json.has("status")){
            navigation.setStatus(IntentUtils.readSlot(json.get("status"), String.class));
        }
        if(json.has("relative_loc")){
            navigation.setRelativeLoc(IntentUtils.readSlot(json.get("relative_loc"), String.class));
        }
        // features is decoded with MapFeature.class, matching the Slot<MapFeature> that
        // setFeatures takes.
        if(json.has("features")){
            navigation.setFeatures(IntentUtils.readSlot(json.get("features"), MapFeature.class));
        }
        return navigation;
    }

    /**
     * Turns a Navigation back into JSON, mirroring read key for key. The entity type's JSON, cast
     * to ObjectNode, becomes the result itself, so direct_mode and the slots are added alongside
     * whatever keys writeEntityType produced. If that call returns a node that is not an object,
     * the cast throws ClassCastException. Optional slots are written only when present, so a value
     * produced by read and written back keeps absent keys absent.
     */
    public static JsonNode write(Navigation navigation) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(navigation.entity_type);
        // Written unconditionally, matching read, which always reads this key.
        json.put("direct_mode", IntentUtils.writeSlot(navigation.direct_mode));
        // The parameter is a raw Navigation, so each Optional field is raw and get() yields
        // Object; the (Slot) cast gives writeSlot a Slot again.
        if(navigation.destination.isPresent()){
            json.put("destination", IntentUtils.writeSlot((Slot) navigation.destination.get()));
        }
        if(navigation.travel_prefer.isPresent()){
            json.put("travel_prefer", IntentUtils.writeSlot((Slot) navigation.travel_prefer.get()));
        }
        if(navigation.origin.isPresent()){
            json.put("origin", IntentUtils.writeSlot((Slot) navigation.origin.get()));
        }
        if(navigation.tag.isPresent()){
            json.put("tag", IntentUtils.writeSlot((Slot) navigation.tag.get()));
        }
        if(navigation.pass_point.isPresent()){
            json.put("pass_point", IntentUtils.writeSlot((Slot) navigation.pass_point.get()));
        }
        // offset's Integer slot goes through the same writeSlot call as the string slots; no
        // numeric handling happens here.
        if(navigation.offset.isPresent()){
            json.put("offset", IntentUtils.writeSlot((Slot) navigation.offset.get()));
        }
        if(navigation.app.isPresent()){
            json.put("app", IntentUtils.writeSlot((Slot) navigation.app.get()));
        }
        if(navigation.poi_type.isPresent()){
            json.put("poi_type", IntentUtils.writeSlot((Slot) navigation.poi_type.get()));
        }
        if(navigation.parking_type.isPresent()){
            json.put("parking_type", IntentUtils.writeSlot((Slot) navigation.parking_type.get()));
        }
        if(navigation.aggregate_rating.isPresent()){
            json.put("aggregate_rating", IntentUtils.writeSlot((Slot) navigation.aggregate_rating.get()));
        }
        if(navigation.price.isPresent()){
            json.put("price", IntentUtils.writeSlot((Slot) navigation.price.get()));
        }
        if(navigation.distance.isPresent()){
            json.put("distance", IntentUtils.writeSlot((Slot) navigation.distance.get()));
        }
        if(navigation.brand.isPresent()){
            json.put("brand", IntentUtils.writeSlot((Slot) navigation.brand.get()));
        }
        if(navigation.properties.isPresent()){
            json.put("properties", IntentUtils.writeSlot((Slot) navigation.properties.get()));
        }
        if(navigation.status.isPresent()){
            json.put("status", IntentUtils.writeSlot((Slot) navigation.status.get()));
        }
        if(navigation.relative_loc.isPresent()){
            json.put("relative_loc", IntentUtils.writeSlot((Slot) navigation.relative_loc.get()));
        }
        if(navigation.features.isPresent()){
            json.put("features", IntentUtils.writeSlot((Slot) navigation.features.get()));
        }
        // Keys are added in put order: the entity type's keys first, then direct_mode, then the
        // present optional slots in declaration order. A put with an existing key name replaces
        // the earlier value.
        return json;
    }

    /**
     * Returns the field as stored, which is null if neither the constructor nor setEntityType has
     * set it.
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns this so calls can be chained; every setter in this class does the same.
     */
    @Required
    public Navigation setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public Slot<String> getDirectMode() {
        return direct_mode;
    }

    /**
     * Stores the slot directly, without an Optional wrapper, because direct_mode is one of the two
     * required fields.
     */
    @Required
    public Navigation setDirectMode(Slot<String> direct_mode) {
        this.direct_mode = direct_mode;
        return this;
    }

    public Optional<Slot<String>> getDestination () {
        return destination;
    }

    /**
     * Wraps the argument with Optional.ofNullable rather than storing it bare, so write tests
     * isPresent instead of comparing with null; every optional setter below follows this pattern.
     */
    public Navigation setDestination (Slot<String> destination) {
        this.destination = Optional.ofNullable(destination);
        return this;
    }

    public Optional<Slot<String>> getTravelPrefer () {
        return travel_prefer;
    }

    public Navigation setTravelPrefer (Slot<String> travel_prefer) {
        this.travel_prefer = Optional.ofNullable(travel_prefer);
        return this;
    }

    public Optional<Slot<String>> getOrigin () {
        return origin;
    }

    public Navigation setOrigin (Slot<String> origin) {
        this.origin = Optional.ofNullable(origin);
        return this;
    }

    public Optional<Slot<String>> getTag () {
        return tag;
    }

    public Navigation setTag (Slot<String> tag) {
        this.tag = Optional.ofNullable(tag);
        return this;
    }

    public Optional<Slot<String>> getPassPoint () {
        return pass_point;
    }

    public Navigation setPassPoint (Slot<String> pass_point) {
        this.pass_point = Optional.ofNullable(pass_point);
        return this;
    }

    public Optional<Slot<Integer>> getOffset () {
        return offset;
    }

    /**
     * Takes an Integer slot, matching the Integer.class that read uses for the offset key.
     */
    public Navigation setOffset (Slot<Integer> offset) {
        this.offset = Optional.ofNullable(offset);
        return this;
    }

    public Optional<Slot<String>> getApp () {
        return app;
    }

    public Navigation setApp (Slot<String> app) {
        this.app = Optional.ofNullable(app);
        return this;
    }

    public Optional<Slot<String>> getPoiType () {
        return poi_type;
    }

    public Navigation setPoiType (Slot<String> poi_type) {
        this.poi_type = Optional.ofNullable(poi_type);
        return this;
    }

    public Optional<Slot<String>> getParkingType () {
        return parking_type;
    }

    public Navigation setParkingType (Slot<String> parking_type) {
        this.parking_type = Optional.ofNullable(parking_type);
        return this;
    }

    public Optional<Slot<String>> getAggregateRating () {
        return aggregate_rating;
    }

    public Navigation setAggregateRating (Slot<String> aggregate_rating) {
        this.aggregate_rating = Optional.ofNullable(aggregate_rating);
        return this;
    }

    public Optional<Slot<String>> getPrice () {
        return price;
    }

    public Navigation setPrice (Slot<String> price) {
        this.price = Optional.ofNullable(price);
        return this;
    }

    public Optional<Slot<String>> getDistance () {
        return distance;
    }

    public Navigation setDistance (Slot<String> distance) {
        this.distance = Optional.ofNullable(distance);
        return this;
    }

    public Optional<Slot<String>> getBrand () {
        return brand;
    }

    public Navigation setBrand (Slot<String> brand) {
        this.brand = Optional.ofNullable(brand);
        return this;
    }

    public Optional<Slot<String>> getProperties () {
        return properties;
    }

    public Navigation setProperties (Slot<String> properties) {
        this.properties = Optional.ofNullable(properties);
        return this;
    }

    public Optional<Slot<String>> getStatus () {
        return status;
    }

    public Navigation setStatus (Slot<String> status) {
        this.status = Optional.ofNullable(status);
        return this;
    }

    public Optional<Slot<String>> getRelativeLoc () {
        return relative_loc;
    }

    public Navigation setRelativeLoc (Slot<String> relative_loc) {
        this.relative_loc = Optional.ofNullable(relative_loc);
        return this;
    }

    /**
     * Returns the Optional wrapper itself; callers test isPresent before calling get, as write
     * does.
     */
    public Optional<Slot<MapFeature>> getFeatures () {
        return features;
    }

    /**
     * Stores the MapFeature slot in an Optional, in the same way the string setters do.
     */
    public Navigation setFeatures (Slot<MapFeature> features) {
        this.features = Optional.ofNullable(features);
        return this;
    }


    /**
     * Entity type with no fields: read ignores its JSON argument and returns a new instance, and
     * write returns a fresh empty object node from IntentUtils.objectMapper.
     */
    public static class currentLocation implements  EntityType {


        public static currentLocation read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            currentLocation currentLocation = new currentLocation();

            return currentLocation;
        }

        public static ObjectNode write(currentLocation currentLocation) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();

            return json;
        }

    }
    /**
     * Follows the same empty pattern as currentLocation, so no state is read from or written to
     * JSON.
     */
    public static class trafficSignal implements  EntityType {


        public static trafficSignal read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            trafficSignal trafficSignal = new trafficSignal();

            return trafficSignal;
        }

        public static ObjectNode write(trafficSignal trafficSignal) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();

            return json;
        }

    }
    /**
     * Carries no data; its read and write pair only creates a new instance and an empty object
     * node.
     */
    public static class route implements  EntityType {


        public static route read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            route route = new route();

            return route;
        }

        public static ObjectNode write(route route) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();

            return json;
        }

    }
    /**
     * Entity type holding two optional string slots, source and target; each is read and written
     * under its own key, and only when present.
     */
    public static class destination implements  EntityType {
        private Optional<Slot<String>> source = Optional.empty();
        private Optional<Slot<String>> target = Optional.empty();


        /**
         * For input with only a target key, the result has target set and source still empty, and
         * writing it back emits only target.
         */
        public static destination read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            destination destination = new destination();
            if(json.has("source")){
                destination.setSource(IntentUtils.readSlot(json.get("source"), String.class));
            }
            if(json.has("target")){
                destination.setTarget(IntentUtils.readSlot(json.get("target"), String.class));
            }
            return destination;
        }

        /**
         * Here the parameter is typed, so the Optional fields keep their Slot<String> type and,
         * unlike in Navigation.write, need no cast before writeSlot.
         */
        public static ObjectNode write(destination destination) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if(destination.source.isPresent()){
                json.put("source", IntentUtils.writeSlot(destination.source.get()));
            }
            if(destination.target.isPresent()){
                json.put("target", IntentUtils.writeSlot(destination.target.get()));
            }
            return json;
        }
        public Optional<Slot<String>> getSource () {
            return source;
        }
        public Optional<Slot<String>> getTarget () {
            return target;
        }

        /**
         * Both setters return this for chaining and wrap the argument the same way as Navigation's
         * optional setters.
         */
        public destination setSource(Slot<String> source) {
            this.source = Optional.ofNullable(source);
            return this;
        }

        public destination setTarget(Slot<String> target) {
            this.target = Optional.ofNullable(target);
            return this;
        }
    }
    /**
     * Entity type with one optional string slot, name; input without a name key gives an instance
     * whose name is empty and that writes back as an empty object.
     */
    public static class routePoint implements  EntityType {
        private Optional<Slot<String>> name = Optional.empty();


        public static routePoint read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            routePoint routePoint = new routePoint();
            if(json.has("name")){
                routePoint.setName(IntentUtils.readSlot(json.get("name"), String.class));
            }
            return routePoint;
        }

        /**
         * Emits name only when the slot is present, so the output has either one key or none.
         */
        public static ObjectNode write(routePoint routePoint) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if(routePoint.name.isPresent()){
                json.put("name", IntentUtils.writeSlot(routePoint.name.get()));
            }
            return json;
        }
        public Optional<Slot<String>> getName () {
            return name;
        }

        public routePoint setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }
    /**
     * Another data-less entity type: read discards the JSON and write produces an empty object
     * node.
     */
    public static class guide implements  EntityType {


        public static guide read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            guide guide = new guide();

            return guide;
        }

        public static ObjectNode write(guide guide) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();

            return json;
        }

    }
    /**
     * Same empty read and write pair as the other field-less entity types.
     */
    public static class alongPoint implements  EntityType {


        public static alongPoint read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            alongPoint alongPoint = new alongPoint();

            return alongPoint;
        }

        public static ObjectNode write(alongPoint alongPoint) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();

            return json;
        }

    }
    /**
     * Holds no slots; round-tripping it through write and read yields an equivalent empty
     * instance.
     */
    public static class currentRoad implements  EntityType {


        public static currentRoad read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            currentRoad currentRoad = new currentRoad();

            return currentRoad;
        }

        public static ObjectNode write(currentRoad currentRoad) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();

            return json;
        }

    }
    /**
     * Last of the field-less entity types; its read ignores the input and its write returns an
     * empty object node.
     */
    public static class speed implements  EntityType {


        public static speed read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            speed speed = new speed();

            return speed;
        }

        public static ObjectNode write(speed speed) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();

            return json;
        }

    }
}
