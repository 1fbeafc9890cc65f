/*
 * Holds two optional location parts, a Nearby and a SignLocation, each starting empty. A chained
 * setter replaces a part through ofNullable, and each getter returns the stored Optional itself.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.common.Optional;

public class PoiLocation implements DomainType {
    private Optional<Nearby> nearby = Optional.empty();
    private Optional<SignLocation> sign_location = Optional.empty();

    public Optional<Nearby> getNearby() {
        return this.nearby;
    }

    public PoiLocation setNearby(Nearby nearby) {
        this.nearby = Optional.ofNullable(nearby);
        return this;
    }

    public Optional<SignLocation> getSignLocation() {
        return this.sign_location;
    }

    public PoiLocation setSignLocation(SignLocation signLocation) {
        this.sign_location = Optional.ofNullable(signLocation);
        return this;
    }
}
