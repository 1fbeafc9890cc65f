/*
 * Models a weather-forecast intent as an entity-type payload plus eleven optional slots, and
 * converts it to and from Jackson JSON trees. The static read builds the entity type first through
 * IntentUtils.readEntityType, then fills each slot whose key is present. write reverses this: it
 * starts from the object returned by IntentUtils.writeEntityType and adds only the slots that are
 * present. The nested classes are EntityType implementations with their own read/write pairs, and
 * the nested enums map slot values to fixed wire names and ids.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * T is the concrete entity type. read builds a raw instance because the entity type is only known
 * after readEntityType resolves it from the JSON.
 */
public class WeatherForecast<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The no-arg constructor leaves this null until setEntityType is called, whereas read and the
     * one-arg constructor set it at once. write hands it straight to IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;

    /**
     * Leaves every slot empty and the entity type null, so setters are expected to follow.
     */
    public WeatherForecast() {
    }

    public WeatherForecast(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Every slot starts as Optional.empty rather than null, so write and the getters can call
     * isPresent without null checks. A slot only becomes present through its setter with a
     * non-null value.
     */
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.Date>> date = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<Miai.Country>> country = Optional.empty();
    private Optional<Slot<Miai.Province>> province = Optional.empty();
    private Optional<Slot<Miai.City>> city = Optional.empty();
    private Optional<Slot<Miai.District>> district = Optional.empty();
    /**
     * Unlike the place slots around it, poi carries a plain String value rather than a Miai type.
     */
    private Optional<Slot<String>> poi = Optional.empty();
    private Optional<Slot<Miai.Town>> town = Optional.empty();
    /**
     * is_in_car and location_type hold values of the nested IsInCar and LocationType enums
     * declared further down.
     */
    private Optional<Slot<IsInCar>> is_in_car = Optional.empty();
    private Optional<Slot<LocationType>> location_type = Optional.empty();

    /**
     * Reads the entity type first, passing the label "WeatherForecast" and the optional sub
     * through, then reads each slot keyed by its snake_case field name. A missing key leaves the
     * slot empty, so an input holding only "date" yields an instance where every other slot getter
     * returns empty. Reflection and JSON exceptions from IntentUtils propagate unchanged.
     */
    public static WeatherForecast read(JsonNode node, Optional<String> sub) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        WeatherForecast ret = new WeatherForecast(IntentUtils.readEntityType(node, "WeatherForecast", sub));
        // The has check keeps absent keys away from readSlot. Each present key is decoded with the
        // class matching its field, for example "datetime" to Miai.Datetime.
        if (node.has("datetime")) {
            ret.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
        }
        if (node.has("date")) {
            ret.setDate(IntentUtils.readSlot(node.get("date"), Miai.Date.class));
        }
        if (node.has("duration")) {
            ret.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
        }
        if (node.has("country")) {
            ret.setCountry(IntentUtils.readSlot(node.get("country"), Miai.Country.class));
        }
        if (node.has("province")) {
            ret.setProvince(IntentUtils.readSlot(node.get("province"), Miai.Province.class));
        }
        if (node.has("city")) {
            ret.setCity(IntentUtils.readSlot(node.get("city"), Miai.City.class));
        }
        if (node.has("district")) {
            ret.setDistrict(IntentUtils.readSlot(node.get("district"), Miai.District.class));
        }
        if (node.has("poi")) {
            // poi is decoded as a plain String, so no Miai type conversion applies to it.
            ret.setPoi(IntentUtils.readSlot(node.get("poi"), String.class));
        }
        if (node.has("town")) {
            ret.setTown(IntentUtils.readSlot(node.get("town"), Miai.Town.class));
        }
        if (node.has("is_in_car")) {
            ret.setIsInCar(IntentUtils.readSlot(node.get("is_in_car"), IsInCar.class));
        }
        if (node.has("location_type")) {
            ret.setLocationType(IntentUtils.readSlot(node.get("location_type"), LocationType.class));
        }
        return ret;
    }

    /**
     * Starts from the entity-type tree and adds present slots under the same keys read looks for.
     * Empty slots are omitted rather than written as null. The raw (Slot) casts are needed because
     * val is a raw WeatherForecast: its fields are seen with erased types, and get() returns
     * Object.
     */
    public static JsonNode write(WeatherForecast val) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast relies on writeEntityType returning an object node, since slot keys are added
        // directly into that same node.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(val.entity_type);
        // Keys are added in field order, datetime first and location_type last, so the output
        // order stays stable for a given set of slots.
        if (val.datetime.isPresent()) {
            node.put("datetime", IntentUtils.writeSlot((Slot) val.datetime.get()));
        }
        if (val.date.isPresent()) {
            node.put("date", IntentUtils.writeSlot((Slot) val.date.get()));
        }
        if (val.duration.isPresent()) {
            node.put("duration", IntentUtils.writeSlot((Slot) val.duration.get()));
        }
        if (val.country.isPresent()) {
            node.put("country", IntentUtils.writeSlot((Slot) val.country.get()));
        }
        if (val.province.isPresent()) {
            node.put("province", IntentUtils.writeSlot((Slot) val.province.get()));
        }
        if (val.city.isPresent()) {
            node.put("city", IntentUtils.writeSlot((Slot) val.city.get()));
        }
        if (val.district.isPresent()) {
            node.put("district", IntentUtils.writeSlot((Slot) val.district.get()));
        }
        if (val.poi.isPresent()) {
            node.put("poi", IntentUtils.writeSlot((Slot) val.poi.get()));
        }
        if (val.town.isPresent()) {
            node.put("town", IntentUtils.writeSlot((Slot) val.town.get()));
        }
        if (val.is_in_car.isPresent()) {
            node.put("is_in_car", IntentUtils.writeSlot((Slot) val.is_in_car.get()));
        }
        if (val.location_type.isPresent()) {
            node.put("location_type", IntentUtils.writeSlot((Slot) val.location_type.get()));
        }
        return node;
    }

    /**
     * Implements the IntentionEntity accessor. It returns the same field as getEntityType, so both
     * reflect any setEntityType call.
     */
    @Override
    public T entityType() {
        return entity_type;
    }


    /**
     * The slot getters return the Optional itself, never null, because fields start empty and
     * setters always wrap their argument through Optional.ofNullable.
     */
    public Optional<Slot<Miai.City>> getCity() {
        return city;
    }

    public Optional<Slot<Miai.Country>> getCountry() {
        return country;
    }

    public Optional<Slot<Miai.Date>> getDate() {
        return date;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public Optional<Slot<Miai.District>> getDistrict() {
        return district;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }

    /**
     * Returns null if the instance came from the no-arg constructor and setEntityType was never
     * called.
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<IsInCar>> getIsInCar() {
        return is_in_car;
    }

    public Optional<Slot<LocationType>> getLocationType() {
        return location_type;
    }

    public Optional<Slot<String>> getPoi() {
        return poi;
    }

    public Optional<Slot<Miai.Province>> getProvince() {
        return province;
    }

    public Optional<Slot<Miai.Town>> getTown() {
        return town;
    }

    /**
     * Passing null empties the slot instead of storing null, which is how a caller clears a value;
     * write then leaves the key out. Returning this allows chained calls such as
     * setCity(c).setDate(d).
     */
    public WeatherForecast setCity(Slot<Miai.City> val) {
        city = Optional.ofNullable(val);
        return this;
    }

    public WeatherForecast setCountry(Slot<Miai.Country> val) {
        country = Optional.ofNullable(val);
        return this;
    }

    public WeatherForecast setDate(Slot<Miai.Date> val) {
        date = Optional.ofNullable(val);
        return this;
    }

    public WeatherForecast setDatetime(Slot<Miai.Datetime> val) {
        datetime = Optional.ofNullable(val);
        return this;
    }

    public WeatherForecast setDistrict(Slot<Miai.District> val) {
        district = Optional.ofNullable(val);
        return this;
    }

    public WeatherForecast setDuration(Slot<Miai.Duration> val) {
        duration = Optional.ofNullable(val);
        return this;
    }

    /**
     * Stores the value directly with no Optional wrapper, so null is accepted and kept as is.
     */
    @Required
    public WeatherForecast setEntityType(T val) {
        entity_type = val;
        return this;
    }

    public WeatherForecast setIsInCar(Slot<IsInCar> val) {
        is_in_car = Optional.ofNullable(val);
        return this;
    }

    public WeatherForecast setLocationType(Slot<LocationType> val) {
        location_type = Optional.ofNullable(val);
        return this;
    }

    public WeatherForecast setPoi(Slot<String> val) {
        poi = Optional.ofNullable(val);
        return this;
    }

    public WeatherForecast setProvince(Slot<Miai.Province> val) {
        province = Optional.ofNullable(val);
        return this;
    }

    public WeatherForecast setTown(Slot<Miai.Town> val) {
        town = Optional.ofNullable(val);
        return this;
    }


    /**
     * Carries no data: read ignores the node and write always yields an empty JSON object, so only
     * the choice of class distinguishes it.
     */
    public static class windSpeed implements EntityType {

        public static windSpeed read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            windSpeed ret = new windSpeed();
            return ret;
        }

        /**
         * A fresh object node from the shared IntentUtils mapper, empty because the class has no
         * fields.
         */
        public static ObjectNode write(windSpeed val) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }


    /**
     * Same shape as windSpeed: no fields, the input node is ignored, and write yields an empty
     * object.
     */
    public static class ultraviolet implements EntityType {

        public static ultraviolet read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ultraviolet ret = new ultraviolet();
            return ret;
        }

        public static ObjectNode write(ultraviolet val) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }


    /**
     * Holds one required type slot whose values come from TemperatureType. The two constructors
     * differ only in whether type starts null.
     */
    public static class temperature implements EntityType {

        @Required
        private Slot<TemperatureType> type;

        public temperature() {
        }

        public temperature(Slot<TemperatureType> type) {
            this.type = type;
        }

        /**
         * Reads "type" without a has check, unlike the optional slots of the outer class, because
         * the field is required. Its value is decoded as TemperatureType.
         */
        public static temperature read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            temperature ret = new temperature();
            ret.setType(IntentUtils.readSlot(node.get("type"), TemperatureType.class));
            return ret;
        }

        /**
         * Always emits the "type" key, since the field has no Optional wrapper to test.
         */
        public static ObjectNode write(temperature val) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("type", IntentUtils.writeSlot(val.type));
            return node;
        }


        @Required
        public Slot<TemperatureType> getType() {
            return this.type;
        }

        @Required
        public temperature setType(Slot<TemperatureType> val) {
            this.type = val;
            return this;
        }
    }


    /**
     * Same pattern as temperature, with its single required slot typed by SunTimeType.
     */
    public static class sunTime implements EntityType {

        @Required
        private Slot<SunTimeType> type;

        public sunTime() {
        }

        public sunTime(Slot<SunTimeType> type) {
            this.type = type;
        }

        /**
         * The "type" value is read unconditionally and decoded as SunTimeType.
         */
        public static sunTime read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            sunTime ret = new sunTime();
            ret.setType(IntentUtils.readSlot(node.get("type"), SunTimeType.class));
            return ret;
        }

        public static ObjectNode write(sunTime val) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("type", IntentUtils.writeSlot(val.type));
            return node;
        }


        @Required
        public Slot<SunTimeType> getType() {
            return this.type;
        }

        @Required
        public sunTime setType(Slot<SunTimeType> val) {
            this.type = val;
            return this;
        }
    }


    /**
     * Fieldless like windSpeed; read ignores the node and write yields an empty object.
     */
    public static class sportIndex implements EntityType {

        public static sportIndex read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            sportIndex ret = new sportIndex();
            return ret;
        }

        public static ObjectNode write(sportIndex val) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }


    /**
     * Same required-type pattern as temperature. meteorologyTime, meteorologyEndTime and
     * meteorology all share MeteorologyType for their slot.
     */
    public static class meteorologyTime implements EntityType {

        @Required
        private Slot<MeteorologyType> type;

        public meteorologyTime() {
        }

        public meteorologyTime(Slot<MeteorologyType> type) {
            this.type = type;
        }

        /**
         * "type" is read unconditionally and decoded as MeteorologyType; the same key and enum are
         * used by the two sibling classes below.
         */
        public static meteorologyTime read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            meteorologyTime ret = new meteorologyTime();
            ret.setType(IntentUtils.readSlot(node.get("type"), MeteorologyType.class));
            return ret;
        }

        public static ObjectNode write(meteorologyTime val) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("type", IntentUtils.writeSlot(val.type));
            return node;
        }


        @Required
        public Slot<MeteorologyType> getType() {
            return this.type;
        }

        @Required
        public meteorologyTime setType(Slot<MeteorologyType> val) {
            this.type = val;
            return this;
        }
    }


    /**
     * Identical in structure to meteorologyTime; only the class itself tells the two apart once
     * serialized, since both write just a "type" key.
     */
    public static class meteorologyEndTime implements EntityType {

        @Required
        private Slot<MeteorologyType> type;

        public meteorologyEndTime() {
        }

        public meteorologyEndTime(Slot<MeteorologyType> type) {
            this.type = type;
        }

        public static meteorologyEndTime read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            meteorologyEndTime ret = new meteorologyEndTime();
            ret.setType(IntentUtils.readSlot(node.get("type"), MeteorologyType.class));
            return ret;
        }

        public static ObjectNode write(meteorologyEndTime val) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("type", IntentUtils.writeSlot(val.type));
            return node;
        }


        @Required
        public Slot<MeteorologyType> getType() {
            return this.type;
        }

        @Required
        public meteorologyEndTime setType(Slot<MeteorologyType> val) {
            this.type = val;
            return this;
        }
    }


    /**
     * Third class over MeteorologyType. Its read and write produce the same JSON shape as
     * meteorologyTime and meteorologyEndTime.
     */
    public static class meteorology implements EntityType {

        @Required
        private Slot<MeteorologyType> type;

        public meteorology() {
        }

        public meteorology(Slot<MeteorologyType> type) {
            this.type = type;
        }

        public static meteorology read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            meteorology ret = new meteorology();
            ret.setType(IntentUtils.readSlot(node.get("type"), MeteorologyType.class));
            return ret;
        }

        public static ObjectNode write(meteorology val) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("type", IntentUtils.writeSlot(val.type));
            return node;
        }


        @Required
        public Slot<MeteorologyType> getType() {
            return this.type;
        }

        @Required
        public meteorology setType(Slot<MeteorologyType> val) {
            this.type = val;
            return this;
        }
    }


    /**
     * Fieldless like windSpeed; read ignores the node and write yields an empty object.
     */
    public static class humidity implements EntityType {

        public static humidity read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            humidity ret = new humidity();
            return ret;
        }

        public static ObjectNode write(humidity val) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }


    /**
     * Holds one optional Boolean slot. Unlike the required type slots above, it may be absent on
     * both read and write.
     */
    public static class earthquake implements EntityType {

        /**
         * Starts empty, so an earthquake read from {} writes back as {}.
         */
        private Optional<Slot<Boolean>> is_rightnow = Optional.empty();

        /**
         * Reads is_rightnow only when the key exists; otherwise the slot stays empty.
         */
        public static earthquake read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            earthquake ret = new earthquake();
            if (node.has("is_rightnow")) {
                ret.setIsRightnow(IntentUtils.readSlot(node.get("is_rightnow"), Boolean.class));
            }
            return ret;
        }

        /**
         * No raw cast is needed here because val is not generic, so the Optional's element type is
         * known.
         */
        public static ObjectNode write(earthquake val) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (val.is_rightnow.isPresent()) {
                node.put("is_rightnow", IntentUtils.writeSlot(val.is_rightnow.get()));
            }
            return node;
        }

        public Optional<Slot<Boolean>> getIsRightnow() {
            return is_rightnow;
        }

        /**
         * Null clears the slot through Optional.ofNullable, as in the outer class.
         */
        public earthquake setIsRightnow(Slot<Boolean> val) {
            is_rightnow = Optional.ofNullable(val);
            return this;
        }
    }


    /**
     * Holds one optional slot typed by the Clothes enum, following the same present-only read and
     * write rule as earthquake.
     */
    public static class clothesIndex implements EntityType {

        private Optional<Slot<Clothes>> clothes = Optional.empty();

        public static clothesIndex read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            clothesIndex ret = new clothesIndex();
            // An absent "clothes" key leaves the slot empty, and write will then omit it.
            if (node.has("clothes")) {
                ret.setClothes(IntentUtils.readSlot(node.get("clothes"), Clothes.class));
            }
            return ret;
        }

        public static ObjectNode write(clothesIndex val) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (val.clothes.isPresent()) {
                node.put("clothes", IntentUtils.writeSlot(val.clothes.get()));
            }
            return node;
        }

        public Optional<Slot<Clothes>> getClothes() {
            return clothes;
        }

        public clothesIndex setClothes(Slot<Clothes> val) {
            clothes = Optional.ofNullable(val);
            return this;
        }
    }


    /**
     * Fieldless like windSpeed; read ignores the node and write yields an empty object.
     */
    public static class carWashIndex implements EntityType {

        public static carWashIndex read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            carWashIndex ret = new carWashIndex();
            return ret;
        }

        public static ObjectNode write(carWashIndex val) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }


    /**
     * Fieldless like windSpeed; read ignores the node and write yields an empty object.
     */
    public static class allergy implements EntityType {

        public static allergy read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            allergy ret = new allergy();
            return ret;
        }

        public static ObjectNode write(allergy val) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }


    /**
     * Fieldless like windSpeed; read ignores the node and write yields an empty object.
     */
    public static class airQuality implements EntityType {

        public static airQuality read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            airQuality ret = new airQuality();
            return ret;
        }

        public static ObjectNode write(airQuality val) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }


    public enum TemperatureType {
        @JsonEnumDefaultValue Default(0, "Default"),
        Maximum(1, "Maximum"),
        Minimum(2, "Minimum"),
        Apparent(3, "Apparent");

        private int id;
        private String name;

        TemperatureType(int v, String n) {
            this.id = v;
            this.name = n;
        }

        // Unknown names fall back to the first constant.
        public static TemperatureType find(String n) {
            // Linear scan using case-sensitive equals on the stored name. A null n matches nothing
            // because equals(null) is false. For example, find("Apparent") gives Apparent, while
            // find("apparent") or find(null) gives Default.
            for (TemperatureType e : values()) {
                if (e.name.equals(n)) {
                    return e;
                }
            }
            // values() is never empty for this enum, so the null branch is not reached.
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * Delegates to find, so it never fails on unknown input. write returns getName, so
         * read(write(Maximum)) gives Maximum back.
         */
        public static TemperatureType read(String n) {
            return find(n);
        }

        public static String write(TemperatureType v) {
            return v.getName();
        }

        /**
         * Ids run 0 to 3 in declaration order, matching ordinal().
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }


    /**
     * Two constants with ids 0 and 1. Sunrise is first, so it is the fallback for any unmatched or
     * null name.
     */
    public enum SunTimeType {
        @JsonEnumDefaultValue Sunrise(0, "Sunrise"),
        Sunset(1, "Sunset");

        private int id;
        private String name;

        SunTimeType(int v, String n) {
            this.id = v;
            this.name = n;
        }

        // Unknown names fall back to the first constant.
        public static SunTimeType find(String n) {
            // Exact, case-sensitive match: find("Sunset") gives Sunset, but find("sunset") falls
            // through to Sunrise.
            for (SunTimeType e : values()) {
                if (e.name.equals(n)) {
                    return e;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * Pairs with write, which emits getName; names are distinct, so each constant round-trips.
         */
        public static SunTimeType read(String n) {
            return find(n);
        }

        public static String write(SunTimeType v) {
            return v.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }


    /**
     * Ids run 0 to 21 in declaration order. Typhoon is first and therefore the fallback for
     * unmatched names.
     */
    public enum MeteorologyType {
        @JsonEnumDefaultValue Typhoon(0, "Typhoon"),
        RainStorm(1, "RainStorm"),
        SnowStorm(2, "SnowStorm"),
        ColdWave(3, "ColdWave"),
        Lightning(4, "Lightning"),
        Drought(5, "Drought"),
        Frost(6, "Frost"),
        Gale(7, "Gale"),
        SandStorm(8, "SandStorm"),
        ColdSpell(9, "ColdSpell"),
        HeatWave(10, "HeatWave"),
        /**
         * Hail's wire name is lowercase. find("hail") returns Hail, while find("Hail") matches
         * nothing and returns Typhoon; write(Hail) emits "hail".
         */
        Hail(11, "hail"),
        HeavyFog(12, "HeavyFog"),
        RoadIcing(13, "RoadIcing"),
        Haze(14, "Haze"),
        Rain(15, "Rain"),
        Snow(16, "Snow"),
        Fog(17, "Fog"),
        Overcast(18, "Overcast"),
        ClearSky(19, "ClearSky"),
        Cloudy(20, "Cloudy"),
        Precipitation(21, "Precipitation");

        private int id;
        private String name;

        MeteorologyType(int v, String n) {
            this.id = v;
            this.name = n;
        }

        // Unknown names fall back to the first constant.
        public static MeteorologyType find(String n) {
            // Same case-sensitive scan as the other enums. For example, find("ClearSky") gives
            // ClearSky, while find("clearsky") gives Typhoon.
            for (MeteorologyType e : values()) {
                if (e.name.equals(n)) {
                    return e;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * Never fails on unknown input, because find always returns a constant for this non-empty
         * enum.
         */
        public static MeteorologyType read(String n) {
            return find(n);
        }

        public static String write(MeteorologyType v) {
            return v.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }


    /**
     * Default's wire name is lowercase "default". find("default") matches it directly, and
     * find("Default") also yields Default, but only because Default is the first constant and thus
     * the fallback.
     */
    public enum LocationType {
        @JsonEnumDefaultValue Default(0, "default"),
        Destination(1, "Destination");

        private int id;
        private String name;

        LocationType(int v, String n) {
            this.id = v;
            this.name = n;
        }

        // Unknown names fall back to the first constant.
        public static LocationType find(String n) {
            // Unmatched names, including null, resolve to Default here, since it is declared
            // first.
            for (LocationType e : values()) {
                if (e.name.equals(n)) {
                    return e;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static LocationType read(String n) {
            return find(n);
        }

        /**
         * Emits "default" for Default and "Destination" for Destination, the same strings find
         * matches.
         */
        public static String write(LocationType v) {
            return v.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }


    public enum IsInCar {
        @JsonEnumDefaultValue Out(0, "Out"),
        In(1, "In"),
        Default(2, "default");

        private int id;
        private String name;

        IsInCar(int v, String n) {
            this.id = v;
            this.name = n;
        }

        // Unknown names fall back to the first constant.
        public static IsInCar find(String n) {
            // A null or misspelled name yields Out. For example, find("in") misses In because of
            // case and returns Out.
            for (IsInCar e : values()) {
                if (e.name.equals(n)) {
                    return e;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static IsInCar read(String n) {
            return find(n);
        }

        /**
         * write(Default) emits "default", which find maps back to Default, so all three constants
         * round-trip.
         */
        public static String write(IsInCar v) {
            return v.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }


    /**
     * Twenty constants, ids 0 to 19 in declaration order. Skirt is first and therefore the
     * fallback. Names must match exactly: "WoolenCoat" has one l, while "WoollenSweater" has two.
     */
    public enum Clothes {
        @JsonEnumDefaultValue Skirt(0, "Skirt"),
        Jeans(1, "Jeans"),
        LongSleeve(2, "LongSleeve"),
        Scarf(3, "Scarf"),
        Cap(4, "Cap"),
        CottonCoat(5, "CottonCoat"),
        SportPants(6, "SportPants"),
        WoollenSweater(7, "WoollenSweater"),
        Shirt(8, "Shirt"),
        ThermalPants(9, "ThermalPants"),
        Leggings(10, "Leggings"),
        Sweater(11, "Sweater"),
        Coat(12, "Coat"),
        WoolenCoat(13, "WoolenCoat"),
        ThermalTop(14, "ThermalTop"),
        Glove(15, "Glove"),
        Fleece(16, "Fleece"),
        DownCoat(17, "DownCoat"),
        CottonClothes(18, "CottonClothes"),
        ShortSleeve(19, "ShortSleeve");

        private int id;
        private String name;

        Clothes(int v, String n) {
            this.id = v;
            this.name = n;
        }

        // Unknown names fall back to the first constant.
        public static Clothes find(String n) {
            // Case-sensitive scan. For example, find("DownCoat") gives DownCoat, while
            // find("WoollenCoat") matches nothing and returns Skirt.
            for (Clothes e : values()) {
                if (e.name.equals(n)) {
                    return e;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * Delegates to find, so unknown clothing names become Skirt instead of failing.
         */
        public static Clothes read(String n) {
            return find(n);
        }

        /**
         * Emits the stored name, which equals the constant's identifier for every Clothes value,
         * so write and read round-trip.
         */
        public static String write(Clothes v) {
            return v.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
