/*
 * Holds five optional boolean flags behind the DomainFeatureType interface. Every flag starts
 * empty, so a reader can tell a flag that was never set from an explicit false. Each fluent setter
 * takes a primitive boolean, which is boxed and so never null, and returns this so calls chain.
 * The is* accessors hand back the stored Optional itself.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainFeatureType;
import com.xiaomi.common.Optional;

public class MapFeature implements DomainFeatureType
{
    /**
     * No flag defaults to false; only a setter call gives a flag a value.
     */
    private Optional<Boolean> is_meaningful_entity = Optional.empty();

    private Optional<Boolean> is_blacklist_entity = Optional.empty();

    private Optional<Boolean> is_keyword_match = Optional.empty();

    private Optional<Boolean> is_llm_response = Optional.empty();

    private Optional<Boolean> is_oneshot = Optional.empty();

    public MapFeature() {
    }

    /**
     * Chaining example: new MapFeature().setIsBlacklistEntity(true).setIsOneshot(false) sets two
     * flags and leaves the other three empty.
     */
    public MapFeature setIsBlacklistEntity(boolean value) {
        this.is_blacklist_entity = Optional.ofNullable(value);
        return this;
    }

    public MapFeature setIsKeywordMatch(boolean value) {
        this.is_keyword_match = Optional.ofNullable(value);
        return this;
    }

    public MapFeature setIsLlmResponse(boolean value) {
        this.is_llm_response = Optional.ofNullable(value);
        return this;
    }

    public MapFeature setIsMeaningfulEntity(boolean value) {
        this.is_meaningful_entity = Optional.ofNullable(value);
        return this;
    }

    public MapFeature setIsOneshot(boolean value) {
        this.is_oneshot = Optional.ofNullable(value);
        return this;
    }

    public Optional<Boolean> isBlacklistEntity() {
        return this.is_blacklist_entity;
    }

    public Optional<Boolean> isKeywordMatch() {
        return this.is_keyword_match;
    }

    public Optional<Boolean> isLlmResponse() {
        return this.is_llm_response;
    }

    public Optional<Boolean> isMeaningfulEntity() {
        return this.is_meaningful_entity;
    }

    public Optional<Boolean> isOneshot() {
        return this.is_oneshot;
    }
}
