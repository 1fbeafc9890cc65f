/*
 * Holds three optional boolean feature flags for the video domain, each empty until its setter
 * runs.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainFeatureType;
import com.xiaomi.common.Optional;

public class VideoFeature implements DomainFeatureType {
    public VideoFeature() {
    }

    private Optional<Boolean> is_meaningful_entity = Optional.empty();
    /**
     * Empty means the flag was never set, which is different from false.
     */
    public Optional<Boolean> isMeaningfulEntity() {
        return this.is_meaningful_entity;
    }

    private Optional<Boolean> is_blacklist_entity = Optional.empty();
    public Optional<Boolean> isBlacklistEntity() {
        return this.is_blacklist_entity;
    }

    private Optional<Boolean> is_play_action = Optional.empty();
    public Optional<Boolean> isPlayAction() {
        return this.is_play_action;
    }

    /**
     * The primitive argument is boxed, so ofNullable always yields a present value. Once set, a
     * flag can change but cannot go back to empty; the other two setters behave the same way.
     */
    public VideoFeature setIsMeaningfulEntity(boolean is_meaningful_entity) {
        this.is_meaningful_entity = Optional.ofNullable(is_meaningful_entity);
        return this;
    }

    public VideoFeature setIsBlacklistEntity(boolean is_blacklist_entity) {
        this.is_blacklist_entity = Optional.ofNullable(is_blacklist_entity);
        return this;
    }

    public VideoFeature setIsPlayAction(boolean is_play_action) {
        this.is_play_action = Optional.ofNullable(is_play_action);
        return this;
    }

}
