/*
 * Holds two optional boolean flags for a station as domain features. Both start empty, and each
 * fluent setter fills one and returns the same instance for chaining.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainFeatureType;
import com.xiaomi.common.Optional;

public class StationFeature implements DomainFeatureType {
    private Optional<Boolean> is_meaningful_entity = Optional.empty();
    private Optional<Boolean> is_blacklist_entity = Optional.empty();

    public Optional<Boolean> isBlacklistEntity() {
        return is_blacklist_entity;
    }

    public Optional<Boolean> isMeaningfulEntity() {
        return is_meaningful_entity;
    }

    public StationFeature setIsBlacklistEntity(boolean is_blacklist_entity) {
        // The parameter is a primitive boolean, so ofNullable always receives a non-null boxed
        // value and these setters cannot reset a flag to empty.
        this.is_blacklist_entity = Optional.ofNullable(is_blacklist_entity);
        return this;
    }

    public StationFeature setIsMeaningfulEntity(boolean is_meaningful_entity) {
        this.is_meaningful_entity = Optional.ofNullable(is_meaningful_entity);
        return this;
    }
}
