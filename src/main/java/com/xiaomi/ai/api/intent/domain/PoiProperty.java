/*
 * Groups thirteen optional attributes into one DomainType value: one is a nested PoiTagCategory
 * and the rest are strings. Each field starts as Optional.empty() at declaration. Each setter
 * wraps its argument with Optional.ofNullable and returns this. Each getter returns the stored
 * Optional itself, so callers test presence instead of checking for null. Fields are named in
 * snake case and accessors in camel case, for example city_code and getCityCode.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.common.Optional;

public class PoiProperty implements DomainType {
    /**
     * The only field that is not a String. It holds a PoiTagCategory, which is itself a set of
     * optional strings, so reaching a nested value takes two presence checks, for example
     * getPoiType() and then getCode() on the result.
     */
    private Optional<PoiTagCategory> poi_type = Optional.empty();
    /**
     * All remaining attributes are free-form strings, so values such as aggregate_rating or price
     * are stored without parsing or range checks.
     */
    private Optional<String> parking_type = Optional.empty();
    private Optional<String> aggregate_rating = Optional.empty();
    private Optional<String> price = Optional.empty();
    private Optional<String> brand = Optional.empty();
    private Optional<String> properties = Optional.empty();
    private Optional<String> status = Optional.empty();
    private Optional<String> city_code = Optional.empty();
    private Optional<String> person_name = Optional.empty();
    private Optional<String> relationship = Optional.empty();
    private Optional<String> category = Optional.empty();
    private Optional<String> poi_id = Optional.empty();
    private Optional<String> alias = Optional.empty();

    public Optional<PoiTagCategory> getPoiType() {
        return this.poi_type;
    }

    /**
     * Setters return this for chaining. For example, new PoiProperty().setBrand(b).setPrice(p)
     * sets two fields and leaves the other eleven empty.
     */
    public PoiProperty setPoiType(PoiTagCategory poiType) {
        this.poi_type = Optional.ofNullable(poiType);
        return this;
    }

    public Optional<String> getParkingType() {
        return this.parking_type;
    }

    public PoiProperty setParkingType(String parkingType) {
        this.parking_type = Optional.ofNullable(parkingType);
        return this;
    }

    public Optional<String> getAggregateRating() {
        return this.aggregate_rating;
    }

    public PoiProperty setAggregateRating(String aggregateRating) {
        this.aggregate_rating = Optional.ofNullable(aggregateRating);
        return this;
    }

    public Optional<String> getPrice() {
        return this.price;
    }

    public PoiProperty setPrice(String price) {
        this.price = Optional.ofNullable(price);
        return this;
    }

    public Optional<String> getBrand() {
        return this.brand;
    }

    public PoiProperty setBrand(String brand) {
        this.brand = Optional.ofNullable(brand);
        return this;
    }

    public Optional<String> getProperties() {
        return this.properties;
    }

    public PoiProperty setProperties(String properties) {
        this.properties = Optional.ofNullable(properties);
        return this;
    }

    public Optional<String> getStatus() {
        return this.status;
    }

    public PoiProperty setStatus(String status) {
        this.status = Optional.ofNullable(status);
        return this;
    }

    public Optional<String> getCityCode() {
        return this.city_code;
    }

    public PoiProperty setCityCode(String cityCode) {
        this.city_code = Optional.ofNullable(cityCode);
        return this;
    }

    public Optional<String> getPersonName() {
        return this.person_name;
    }

    public PoiProperty setPersonName(String personName) {
        this.person_name = Optional.ofNullable(personName);
        return this;
    }

    public Optional<String> getRelationship() {
        return this.relationship;
    }

    public PoiProperty setRelationship(String relationship) {
        this.relationship = Optional.ofNullable(relationship);
        return this;
    }

    public Optional<String> getCategory() {
        return this.category;
    }

    public PoiProperty setCategory(String category) {
        this.category = Optional.ofNullable(category);
        return this;
    }

    public Optional<String> getPoiId() {
        return this.poi_id;
    }

    /**
     * Like every setter here, calling it again replaces the previous value rather than merging
     * with it.
     */
    public PoiProperty setPoiId(String poiId) {
        this.poi_id = Optional.ofNullable(poiId);
        return this;
    }

    public Optional<String> getAlias() {
        return this.alias;
    }

    public PoiProperty setAlias(String alias) {
        this.alias = Optional.ofNullable(alias);
        return this;
    }
}
