/*
 * Holds a location as twelve independent optional parts: administrative levels from country down
 * to block, then extra_name, name, correct_word, a NavigationV2 address type, a NavigationV2 map
 * app type and a PoiProperty. Every field starts as Optional.empty(), and each field changes only
 * through its own setter, which wraps the argument with ofNullable and returns this. Getters hand
 * back the stored Optional itself rather than the bare value, so callers test presence before use.
 * No part depends on another, so setters may be called in any order and none is required.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.common.Optional;

/**
 * Apart from satisfying DomainType, the class has only accessors: it does no JSON reading or
 * writing of its own and runs no checks across fields.
 */
public class SignLocation implements DomainType {
    /**
     * Starting every field as empty means a freshly built instance reports each part as absent
     * instead of holding null.
     */
    private Optional<String> country = Optional.empty();
    private Optional<String> province = Optional.empty();
    private Optional<String> city = Optional.empty();
    private Optional<String> district = Optional.empty();
    private Optional<String> town = Optional.empty();
    private Optional<String> block = Optional.empty();
    private Optional<String> extra_name = Optional.empty();
    private Optional<String> name = Optional.empty();
    /**
     * These two fields take their types from NavigationV2, so changing those nested types changes
     * what a location can carry.
     */
    private Optional<NavigationV2.AddressType> address_type = Optional.empty();
    private Optional<PoiProperty> poi_property = Optional.empty();
    private Optional<String> correct_word = Optional.empty();
    private Optional<NavigationV2.MapAppType> app_source = Optional.empty();

    public Optional<NavigationV2.AddressType> getAddressType() {
        return this.address_type;
    }

    public Optional<NavigationV2.MapAppType> getAppSource() {
        return this.app_source;
    }

    public Optional<String> getBlock() {
        return this.block;
    }

    public Optional<String> getCity() {
        return this.city;
    }

    public Optional<String> getCorrectWord() {
        return this.correct_word;
    }

    public Optional<String> getCountry() {
        return this.country;
    }

    public Optional<String> getDistrict() {
        return this.district;
    }

    public Optional<String> getExtraName() {
        return this.extra_name;
    }

    public Optional<String> getName() {
        return this.name;
    }

    public Optional<PoiProperty> getPoiProperty() {
        return this.poi_property;
    }

    public Optional<String> getProvince() {
        return this.province;
    }

    public Optional<String> getTown() {
        return this.town;
    }

    /**
     * A later call replaces the earlier value. For example, setCity("A") followed by setCity("B")
     * leaves city holding B.
     */
    public SignLocation setAddressType(NavigationV2.AddressType addressType) {
        this.address_type = Optional.ofNullable(addressType);
        return this;
    }

    public SignLocation setAppSource(NavigationV2.MapAppType appSource) {
        this.app_source = Optional.ofNullable(appSource);
        return this;
    }

    public SignLocation setBlock(String block) {
        this.block = Optional.ofNullable(block);
        return this;
    }

    public SignLocation setCity(String city) {
        this.city = Optional.ofNullable(city);
        return this;
    }

    public SignLocation setCorrectWord(String correctWord) {
        this.correct_word = Optional.ofNullable(correctWord);
        return this;
    }

    public SignLocation setCountry(String country) {
        this.country = Optional.ofNullable(country);
        return this;
    }

    public SignLocation setDistrict(String district) {
        this.district = Optional.ofNullable(district);
        return this;
    }

    public SignLocation setExtraName(String extraName) {
        this.extra_name = Optional.ofNullable(extraName);
        return this;
    }

    /**
     * name is separate from extra_name and correct_word; setting one leaves the other two as they
     * were.
     */
    public SignLocation setName(String name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public SignLocation setPoiProperty(PoiProperty poiProperty) {
        this.poi_property = Optional.ofNullable(poiProperty);
        return this;
    }

    public SignLocation setProvince(String province) {
        this.province = Optional.ofNullable(province);
        return this;
    }

    /**
     * Because setters return this, a location can be built in one expression such as new
     * SignLocation().setCountry(x).setCity(y).setTown(z), which leaves the other nine parts empty.
     */
    public SignLocation setTown(String town) {
        this.town = Optional.ofNullable(town);
        return this;
    }
}
