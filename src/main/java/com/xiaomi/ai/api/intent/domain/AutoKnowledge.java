/*
 * Models an automobile-knowledge intent entity: a generic wrapper whose type parameter is the
 * type-specific part (one of the nested kinds entity, autoPlate or legislation, or another
 * EntityType), plus an optional AutoStatus slot. The static read gets the type-specific part from
 * IntentUtils.readEntityType under the name "AutoKnowledge" and then adds status. Write mirrors
 * this: it starts from IntentUtils.writeEntityType and puts status into that same object. Each
 * nested kind has its own static read/write pair that maps one JSON key to one Optional slot
 * field. Read checks whether the key is present and write checks whether the field is present, so
 * keys absent on input stay absent on output.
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

/**
 * Automobile knowledge
 */
public class AutoKnowledge<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Automobile Entity Type
     */
    @Override
    public T entityType() {
        // Returns the same field as getEntityType. On an instance made with the no-argument
        // constructor it stays null until setEntityType is called.
        return entity_type;
    }

    /**
     * Entity type carrying an entity name.
     */
    public static class entity implements EntityType {
        /**
         * Read entity from intent payload.
         */
        public static entity read(JsonNode node) throws JsonProcessingException,
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            // Starts with entity_name empty and only a present entity_name key fills it, so an
            // empty JSON object yields an entity with nothing set.
            entity entity = new entity();
            if (node.has("entity_name")) {
                // The String class tells readSlot which value type the slot must hold.
                entity.setEntityName(IntentUtils.readSlot(node.get("entity_name"), String.class));
            }
            return entity;
        }

        /**
         * Write entity into Json node.
         */
        public static ObjectNode write(entity entity) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            // A fresh node from the shared IntentUtils.objectMapper, so the result depends only on
            // this entity's fields.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            // Writes the key only when a slot was read or set. The key string must match the one
            // in read so that a written node reads back into the same field.
            if (entity.entity_name.isPresent()) {
                node.put("entity_name", IntentUtils.writeSlot(entity.entity_name.get()));
            }
            return node;
        }

        /**
         * Stays Optional.empty() unless read finds the key or setEntityName is called.
         */
        private Optional<Slot<String>> entity_name = Optional.empty();

        /**
         * Name
         */
        public Optional<Slot<String>> getEntityName() {
            return entity_name;
        }
        /**
         * Name
         *
         */
        public entity setEntityName(Slot<String> value) {
            // Returns this so calls can be chained, as read does not need but callers building an
            // entity by hand can use.
            entity_name = Optional.ofNullable(value);
            return this;
        }
    }


    /**
     * Car plate information.
     */
    public static class autoPlate implements EntityType {
        /**
         * Read entity from intent payload.
         */
        public static autoPlate read(JsonNode node) throws JsonProcessingException,
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            // Each of the five keys is looked up on its own, so any subset may be present. Keys
            // not listed here are not read, so they are absent from a later write.
            autoPlate entity = new autoPlate();
            if (node.has("code")) {
                entity.setCode(IntentUtils.readSlot(node.get("code"), String.class));
            }
            if (node.has("province")) {
                // Province, city, district and location are read into Miai types; only code is a
                // plain String.
                entity.setProvince(IntentUtils.readSlot(node.get("province"), Miai.Province.class));
            }
            if (node.has("city")) {
                entity.setCity(IntentUtils.readSlot(node.get("city"), Miai.City.class));
            }
            if (node.has("district")) {
                entity.setDistrict(IntentUtils.readSlot(node.get("district"), Miai.District.class));
            }
            if (node.has("location")) {
                entity.setLocation(IntentUtils.readSlot(node.get("location"), Miai.Location.class));
            }
            return entity;
        }

        /**
         * Write entity into Json node.
         */
        public static ObjectNode write(autoPlate entity) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            // Keys are emitted in the order the fields are checked here, because ObjectNode keeps
            // insertion order, and only for fields holding a slot. A fresh autoPlate therefore
            // writes as an empty object.
            if (entity.code.isPresent()) {
                node.put("code", IntentUtils.writeSlot(entity.code.get()));
            }
            if (entity.province.isPresent()) {
                node.put("province", IntentUtils.writeSlot(entity.province.get()));
            }
            if (entity.city.isPresent()) {
                node.put("city", IntentUtils.writeSlot(entity.city.get()));
            }
            if (entity.district.isPresent()) {
                node.put("district", IntentUtils.writeSlot(entity.district.get()));
            }
            if (entity.location.isPresent()) {
                node.put("location", IntentUtils.writeSlot(entity.location.get()));
            }
            return node;
        }

        /**
         * Each field starts empty and is filled only by read or its setter; write skips every
         * empty one.
         */
        private Optional<Slot<String>> code = Optional.empty();
        private Optional<Slot<Miai.Province>> province = Optional.empty();
        private Optional<Slot<Miai.City>> city = Optional.empty();
        private Optional<Slot<Miai.District>> district = Optional.empty();
        private Optional<Slot<Miai.Location>> location = Optional.empty();

        /**
         * Code
         */
        public Optional<Slot<String>> getCode() {
            return code;
        }
        /**
         * Code
         *
         */
        public autoPlate setCode(Slot<String> value) {
            // Setting a slot replaces the earlier one outright; values are never merged.
            code = Optional.ofNullable(value);
            return this;
        }

        /**
         * Province
         */
        public Optional<Slot<Miai.Province>> getProvince() {
            return province;
        }
        /**
         * Province
         *
         */
        public autoPlate setProvince(Slot<Miai.Province> value) {
            province = Optional.ofNullable(value);
            return this;
        }

        /**
         * City
         */
        public Optional<Slot<Miai.City>> getCity() {
            return city;
        }
        /**
         * City
         *
         */
        public autoPlate setCity(Slot<Miai.City> value) {
            city = Optional.ofNullable(value);
            return this;
        }

        /**
         * District
         */
        public Optional<Slot<Miai.District>> getDistrict() {
            return district;
        }
        /**
         * District
         *
         */
        public autoPlate setDistrict(Slot<Miai.District> value) {
            district = Optional.ofNullable(value);
            return this;
        }

        /**
         * Location
         */
        public Optional<Slot<Miai.Location>> getLocation() {
            return location;
        }
        /**
         * Location
         *
         */
        public autoPlate setLocation(Slot<Miai.Location> value) {
            location = Optional.ofNullable(value);
            return this;
        }
    }


    /**
     * Vehicle regulations.
     */
    public static class legislation implements EntityType {
        /**
         * Read entity from intent payload.
         */
        public static legislation read(JsonNode node) throws JsonProcessingException,
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            // Ten keys are checked one by one: nine give String slots and degree alone gives a
            // Miai.Fraction. Changing a type here means changing the matching field, getter and
            // setter too.
            legislation entity = new legislation();
            if (node.has("car_type")) {
                entity.setCarType(IntentUtils.readSlot(node.get("car_type"), String.class));
            }
            if (node.has("car_status")) {
                entity.setCarStatus(IntentUtils.readSlot(node.get("car_status"), String.class));
            }
            if (node.has("seat")) {
                entity.setSeat(IntentUtils.readSlot(node.get("seat"), String.class));
            }
            if (node.has("road_type")) {
                entity.setRoadType(IntentUtils.readSlot(node.get("road_type"), String.class));
            }
            if (node.has("road_condition")) {
                entity.setRoadCondition(IntentUtils.readSlot(node.get("road_condition"), String.class));
            }
            if (node.has("illegal_action")) {
                entity.setIllegalAction(IntentUtils.readSlot(node.get("illegal_action"), String.class));
            }
            if (node.has("punish_type")) {
                entity.setPunishType(IntentUtils.readSlot(node.get("punish_type"), String.class));
            }
            if (node.has("goods")) {
                entity.setGoods(IntentUtils.readSlot(node.get("goods"), String.class));
            }
            if (node.has("injury_degree")) {
                entity.setInjuryDegree(IntentUtils.readSlot(node.get("injury_degree"), String.class));
            }
            if (node.has("degree")) {
                // degree is the only key read as a Miai.Fraction rather than a String.
                entity.setDegree(IntentUtils.readSlot(node.get("degree"), Miai.Fraction.class));
            }
            return entity;
        }

        /**
         * Write entity into Json node.
         */
        public static ObjectNode write(legislation entity) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            // Starts empty, so a legislation with no slots set writes as {}.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            // Mirrors read key for key. For example, an entity read from a node holding only
            // car_type and degree writes back an object with just those two keys.
            if (entity.car_type.isPresent()) {
                node.put("car_type", IntentUtils.writeSlot(entity.car_type.get()));
            }
            if (entity.car_status.isPresent()) {
                node.put("car_status", IntentUtils.writeSlot(entity.car_status.get()));
            }
            if (entity.seat.isPresent()) {
                node.put("seat", IntentUtils.writeSlot(entity.seat.get()));
            }
            if (entity.road_type.isPresent()) {
                node.put("road_type", IntentUtils.writeSlot(entity.road_type.get()));
            }
            if (entity.road_condition.isPresent()) {
                node.put("road_condition", IntentUtils.writeSlot(entity.road_condition.get()));
            }
            if (entity.illegal_action.isPresent()) {
                node.put("illegal_action", IntentUtils.writeSlot(entity.illegal_action.get()));
            }
            if (entity.punish_type.isPresent()) {
                node.put("punish_type", IntentUtils.writeSlot(entity.punish_type.get()));
            }
            if (entity.goods.isPresent()) {
                node.put("goods", IntentUtils.writeSlot(entity.goods.get()));
            }
            if (entity.injury_degree.isPresent()) {
                node.put("injury_degree", IntentUtils.writeSlot(entity.injury_degree.get()));
            }
            if (entity.degree.isPresent()) {
                node.put("degree", IntentUtils.writeSlot(entity.degree.get()));
            }
            return node;
        }

        /**
         * Field names equal the JSON keys used by read and write; the accessors use camel-case
         * names instead.
         */
        private Optional<Slot<String>> car_type = Optional.empty();
        private Optional<Slot<String>> car_status = Optional.empty();
        private Optional<Slot<String>> seat = Optional.empty();
        private Optional<Slot<String>> road_type = Optional.empty();
        private Optional<Slot<String>> road_condition = Optional.empty();
        private Optional<Slot<String>> illegal_action = Optional.empty();
        private Optional<Slot<String>> punish_type = Optional.empty();
        private Optional<Slot<String>> goods = Optional.empty();
        private Optional<Slot<String>> injury_degree = Optional.empty();
        private Optional<Slot<Miai.Fraction>> degree = Optional.empty();

        /**
         * Car type
         */
        public Optional<Slot<String>> getCarType() {
            return car_type;
        }
        /**
         * Car type
         *
         */
        public legislation setCarType(Slot<String> value) {
            car_type = Optional.ofNullable(value);
            return this;
        }

        /**
         * Car status
         */
        public Optional<Slot<String>> getCarStatus() {
            return car_status;
        }
        /**
         * Status
         *
         */
        public legislation setCarStatus(Slot<String> value) {
            car_status = Optional.ofNullable(value);
            return this;
        }

        /**
         * Seat
         */
        public Optional<Slot<String>> getSeat() {
            return seat;
        }
        /**
         * Seat
         *
         */
        public legislation setSeat(Slot<String> value) {
            seat = Optional.ofNullable(value);
            return this;
        }

        /**
         * Road type
         */
        public Optional<Slot<String>> getRoadType() {
            return road_type;
        }
        /**
         * Road type
         *
         */
        public legislation setRoadType(Slot<String> value) {
            road_type = Optional.ofNullable(value);
            return this;
        }

        /**
         * Road condition
         */
        public Optional<Slot<String>> getRoadCondition() {
            return road_condition;
        }
        /**
         * Condition
         *
         */
        public legislation setRoadCondition(Slot<String> value) {
            road_condition = Optional.ofNullable(value);
            return this;
        }

        /**
         * Illegal action
         */
        public Optional<Slot<String>> getIllegalAction() {
            return illegal_action;
        }
        /**
         * Behavior
         *
         */
        public legislation setIllegalAction(Slot<String> value) {
            illegal_action = Optional.ofNullable(value);
            return this;
        }

        /**
         * Penalty type
         */
        public Optional<Slot<String>> getPunishType() {
            return punish_type;
        }
        /**
         * Penalty type
         *
         */
        public legislation setPunishType(Slot<String> value) {
            punish_type = Optional.ofNullable(value);
            return this;
        }

        /**
         * Goods
         */
        public Optional<Slot<String>> getGoods() {
            return goods;
        }
        /**
         * Goods
         *
         */
        public legislation setGoods(Slot<String> value) {
            goods = Optional.ofNullable(value);
            return this;
        }

        /**
         * Injury degree
         */
        public Optional<Slot<String>> getInjuryDegree() {
            return injury_degree;
        }
        /**
         * Injury degree
         *
         */
        public legislation setInjuryDegree(Slot<String> value) {
            injury_degree = Optional.ofNullable(value);
            return this;
        }

        /**
         * Degree
         *
         */
        public Optional<Slot<Miai.Fraction>> getDegree() {
            return degree;
        }
        /**
         * Degree
         *
         */
        public legislation setDegree(Slot<Miai.Fraction> value) {
            degree = Optional.ofNullable(value);
            return this;
        }
    }


    /**
     * Optional dialog state. Read fills it from a status key, and write emits it only when it is
     * present.
     */
    private Optional<Slot<AutoStatus>> status = Optional.empty();
    /**
     * The no-argument constructor leaves this null, so it must be set before write, which passes
     * it straight to IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;

    /**
     * Automobile Entity Type
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Automobile Entity Type
     *
     */
    @Required
    public AutoKnowledge setEntityType(T value) {
        // Returns the raw AutoKnowledge type, so chained calls after this one lose the type
        // parameter.
        entity_type = value;
        return this;
    }

    /**
     * state
     */
    public Optional<Slot<AutoStatus>> getStatus() {
        return status;
    }

    /**
     * state
     *
     */
    public AutoKnowledge setStatus(Slot<AutoStatus> value) {
        // Touches only status; entity_type is set separately, by setEntityType or the constructor.
        status = Optional.ofNullable(value);
        return this;
    }

    /**
     * Read entity from intent payload.
     */
    public static AutoKnowledge read(JsonNode node, Optional<String> dialogId) throws
        InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {

        // The type-specific part comes from IntentUtils.readEntityType, given the domain name
        // "AutoKnowledge" and the dialog id. It is passed to the constructor, so entity_type is
        // set before status is read.
        AutoKnowledge entity = new AutoKnowledge<>(IntentUtils.readEntityType(node, "AutoKnowledge", dialogId));
        // A missing status key leaves status empty, and write will then omit it.
        if (node.has("status")) {
            entity.setStatus(IntentUtils.readSlot(node.get("status"), AutoStatus.class));
        }
        return entity;
    }

    /**
     * Write entity into Json node.
     */
    public static JsonNode write(AutoKnowledge entity) throws
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {

        // The cast needs writeEntityType to return an ObjectNode; any other JsonNode would throw
        // ClassCastException here. Status is then added to that same object, so it sits beside the
        // entity-type keys, and put would replace a status key already there.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.status.isPresent()) {
            // entity is a raw AutoKnowledge, so its fields lose their generic types and get()
            // returns Object. The (Slot) cast lets the value be passed to writeSlot. The nested
            // classes are not generic and need no such cast.
            node.put("status", IntentUtils.writeSlot((Slot) entity.status.get()));
        }
        return node;
    }

    /**
     * Leaves entity_type null; read uses the one-argument constructor instead.
     */
    public AutoKnowledge() {
        super();
    }

    public AutoKnowledge(T entity_type) {
        super();
        this.entity_type = entity_type;
    }

}
