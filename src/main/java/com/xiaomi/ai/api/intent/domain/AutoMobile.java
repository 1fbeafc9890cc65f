/*
 * Models an automobile intent entity with nine optional slots (brand, series, level, seats, drive,
 * company, country, listing date and price) and a required generic entity type. Read passes the
 * node to IntentUtils.readEntityType under the name "AutoMobile" and hands the result to the
 * constructor, then fills each slot whose key is present. Write starts from
 * IntentUtils.writeEntityType and adds each present slot to that same object. The six nested
 * EntityType classes have no fields: their read returns a bare instance and their write an empty
 * object, so only the chosen class tells them apart.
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
 * Automobile related entities.
 */
public class AutoMobile<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Car information
     */
    public static class carInfo implements EntityType {
        /**
         * Read entity from intent payload.
         */
        public static carInfo read(JsonNode node) throws JsonProcessingException,
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            // No keys are read, so every node, whatever it holds, gives the same field-less
            // instance.
            carInfo entity = new carInfo();
            return entity;
        }

        /**
         * Write entity into Json node.
         */
        public static ObjectNode write(carInfo entity) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            // Always an empty object; this type adds no keys of its own to the output.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }

    }


    /**
     * Automobile product information.
     */
    public static class information implements EntityType {
        /**
         * Read entity from intent payload.
         */
        public static information read(JsonNode node) throws JsonProcessingException,
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            // Same shape as carInfo: read and write carry no data, as in each nested type below.
            information entity = new information();
            return entity;
        }

        /**
         * Write entity into Json node.
         */
        public static ObjectNode write(information entity) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }

    }


    /**
     * Automobile product price.
     */
    public static class price implements EntityType {
        /**
         * Read entity from intent payload.
         */
        public static price read(JsonNode node) throws JsonProcessingException,
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            price entity = new price();
            return entity;
        }

        /**
         * Write entity into Json node.
         */
        public static ObjectNode write(price entity) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }

    }


    /**
     * Series price.
     */
    public static class seriesPrice implements EntityType {
        /**
         * Read entity from intent payload.
         */
        public static seriesPrice read(JsonNode node) throws JsonProcessingException,
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            seriesPrice entity = new seriesPrice();
            return entity;
        }

        /**
         * Write entity into Json node.
         */
        public static ObjectNode write(seriesPrice entity) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }

    }


    /**
     * Brand series.
     */
    public static class brandSeries implements EntityType {
        /**
         * Read entity from intent payload.
         */
        public static brandSeries read(JsonNode node) throws JsonProcessingException,
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            brandSeries entity = new brandSeries();
            return entity;
        }

        /**
         * Write entity into Json node.
         */
        public static ObjectNode write(brandSeries entity) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }

    }


    /**
     * Brand price.
     */
    public static class brandPrice implements EntityType {
        /**
         * Read entity from intent payload.
         */
        public static brandPrice read(JsonNode node) throws JsonProcessingException,
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            brandPrice entity = new brandPrice();
            return entity;
        }

        /**
         * Write entity into Json node.
         */
        public static ObjectNode write(brandPrice entity) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }

    }

    /**
     * Each slot starts empty and is filled only by read or its setter. Write skips every empty
     * one, so a key appears in the output only if it was in the input or set by hand.
     */
    private Optional<Slot<String>> brand = Optional.empty();
    private Optional<Slot<String>> series = Optional.empty();
    private Optional<Slot<String>> car_level = Optional.empty();
    /**
     * num_seats is the only slot read as an Integer. The other plain slots hold Strings, and
     * country, publish_time and car_price hold Miai types.
     */
    private Optional<Slot<Integer>> num_seats = Optional.empty();
    private Optional<Slot<String>> drive = Optional.empty();
    private Optional<Slot<String>> company = Optional.empty();
    private Optional<Slot<Miai.Country>> country = Optional.empty();
    private Optional<Slot<Miai.Date>> publish_time = Optional.empty();
    private Optional<Slot<Miai.Currency>> car_price = Optional.empty();
    /**
     * The no-argument constructor leaves this null, and write passes it to
     * IntentUtils.writeEntityType, so it must be set first.
     */
    @Required
    private T entity_type;

    /**
     * Automobile Entity Type
     */
    @Override
    public T entityType() {
        // Returns the same field as getEntityType.
        return entity_type;
    }

    /**
     * Brand
     */
    public Optional<Slot<String>> getBrand() {
        return brand;
    }

    /**
     * Brand
     *
     */
    public AutoMobile setBrand(Slot<String> value) {
        // Returns the raw AutoMobile type, so chaining keeps working but the type parameter is
        // lost.
        brand = Optional.ofNullable(value);
        return this;
    }

    /**
     * Series
     */
    public Optional<Slot<String>> getSeries() {
        return series;
    }

    /**
     * Series
     *
     */
    public AutoMobile setSeries(Slot<String> value) {
        series = Optional.ofNullable(value);
        return this;
    }

    /**
     * Car level
     */
    public Optional<Slot<String>> getCarLevel() {
        return car_level;
    }

    /**
     * Level
     *
     */
    public AutoMobile setCarLevel(Slot<String> value) {
        car_level = Optional.ofNullable(value);
        return this;
    }

    /**
     * Seat number
     */
    public Optional<Slot<Integer>> getNumSeats() {
        return num_seats;
    }

    /**
     * Seat number
     *
     */
    public AutoMobile setNumSeats(Slot<Integer> value) {
        num_seats = Optional.ofNullable(value);
        return this;
    }

    /**
     * Drive
     */
    public Optional<Slot<String>> getDrive() {
        return drive;
    }

    /**
     * Driving
     *
     */
    public AutoMobile setDrive(Slot<String> value) {
        drive = Optional.ofNullable(value);
        return this;
    }

    /**
     * Company
     */
    public Optional<Slot<String>> getCompany() {
        return company;
    }

    /**
     * Company
     *
     */
    public AutoMobile setCompany(Slot<String> value) {
        company = Optional.ofNullable(value);
        return this;
    }

    /**
     * Country
     */
    public Optional<Slot<Miai.Country>> getCountry() {
        return country;
    }

    /**
     * Country
     *
     */
    public AutoMobile setCountry(Slot<Miai.Country> value) {
        country = Optional.ofNullable(value);
        return this;
    }

    /**
     * List time
     */
    public Optional<Slot<Miai.Date>> getPublishTime() {
        return publish_time;
    }

    /**
     * List time
     *
     */
    public AutoMobile setPublishTime(Slot<Miai.Date> value) {
        publish_time = Optional.ofNullable(value);
        return this;
    }

    /**
     * Car price
     */
    public Optional<Slot<Miai.Currency>> getCarPrice() {
        return car_price;
    }

    /**
     * Price
     *
     */
    public AutoMobile setCarPrice(Slot<Miai.Currency> value) {
        car_price = Optional.ofNullable(value);
        return this;
    }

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
    public AutoMobile setEntityType(T value) {
        entity_type = value;
        return this;
    }

    /**
     * Read entity from intent payload.
     */
    public static AutoMobile read(JsonNode node, Optional<String> dialogId) throws
        InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {

        // The domain name "AutoMobile" and the dialog id go to IntentUtils.readEntityType. Its
        // result is stored through the constructor before any slot is read.
        AutoMobile entity = new AutoMobile<>(IntentUtils.readEntityType(node, "AutoMobile", dialogId));
        // Keys are independent. A node with only brand and num_seats yields an entity with those
        // two slots and the other seven empty.
        if (node.has("brand")) {
            entity.setBrand(IntentUtils.readSlot(node.get("brand"), String.class));
        }
        if (node.has("series")) {
            entity.setSeries(IntentUtils.readSlot(node.get("series"), String.class));
        }
        if (node.has("car_level")) {
            entity.setCarLevel(IntentUtils.readSlot(node.get("car_level"), String.class));
        }
        if (node.has("num_seats")) {
            // Integer.class tells readSlot to produce an Integer-valued slot for the seat count.
            entity.setNumSeats(IntentUtils.readSlot(node.get("num_seats"), Integer.class));
        }
        if (node.has("drive")) {
            entity.setDrive(IntentUtils.readSlot(node.get("drive"), String.class));
        }
        if (node.has("company")) {
            entity.setCompany(IntentUtils.readSlot(node.get("company"), String.class));
        }
        if (node.has("country")) {
            entity.setCountry(IntentUtils.readSlot(node.get("country"), Miai.Country.class));
        }
        if (node.has("publish_time")) {
            entity.setPublishTime(IntentUtils.readSlot(node.get("publish_time"), Miai.Date.class));
        }
        if (node.has("car_price")) {
            entity.setCarPrice(IntentUtils.readSlot(node.get("car_price"), Miai.Currency.class));
        }
        return entity;
    }

    /**
     * Write entity into Json node.
     */
    public static JsonNode write(AutoMobile entity) throws
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {

        // The cast needs writeEntityType to return an ObjectNode; any other JsonNode throws
        // ClassCastException. The slots below go into that same object, and put replaces any key
        // of the same name already there.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.brand.isPresent()) {
            // entity is raw, so entity.brand.get() is typed Object. The (Slot) cast, repeated for
            // every slot below, lets writeSlot accept it.
            node.put("brand", IntentUtils.writeSlot((Slot) entity.brand.get()));
        }
        if (entity.series.isPresent()) {
            node.put("series", IntentUtils.writeSlot((Slot) entity.series.get()));
        }
        if (entity.car_level.isPresent()) {
            node.put("car_level", IntentUtils.writeSlot((Slot) entity.car_level.get()));
        }
        if (entity.num_seats.isPresent()) {
            node.put("num_seats", IntentUtils.writeSlot((Slot) entity.num_seats.get()));
        }
        if (entity.drive.isPresent()) {
            node.put("drive", IntentUtils.writeSlot((Slot) entity.drive.get()));
        }
        if (entity.company.isPresent()) {
            node.put("company", IntentUtils.writeSlot((Slot) entity.company.get()));
        }
        if (entity.country.isPresent()) {
            node.put("country", IntentUtils.writeSlot((Slot) entity.country.get()));
        }
        if (entity.publish_time.isPresent()) {
            node.put("publish_time", IntentUtils.writeSlot((Slot) entity.publish_time.get()));
        }
        if (entity.car_price.isPresent()) {
            node.put("car_price", IntentUtils.writeSlot((Slot) entity.car_price.get()));
        }
        // Key order follows the checks above, since ObjectNode keeps insertion order.
        return node;
    }

    /**
     * Leaves entity_type null; read uses the one-argument constructor instead.
     */
    public AutoMobile() {
        super();
    }

    public AutoMobile(T entity_type) {
        super();
        this.entity_type = entity_type;
    }

}
