/*
 * Holds four independent optional route attributes: feature, index, name and a list of preferred
 * strings. Each starts empty and is set through chained setters that return this. Unlike the
 * entity classes, it has no read or write of its own.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.common.Optional;

import java.util.List;

public class Route implements DomainType {
    public Optional<String> getFeature() {
        return feature;
    }

    public Optional<Integer> getIndex() {
        return index;
    }

    public Optional<String> getName() {
        return name;
    }

    public Optional<List<String>> getPrefer() {
        return prefer;
    }

    public Route setFeature(String feature) {
        this.feature = Optional.ofNullable(feature);
        return this;
    }

    public Route setIndex(int index) {
        // The int is boxed before wrapping, so after this call index is always present.
        this.index = Optional.ofNullable(index);
        return this;
    }

    public Route setName(String name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public Route setPrefer(List<String> prefer) {
        this.prefer = Optional.ofNullable(prefer);
        return this;
    }

    private Optional<Integer> index = Optional.empty();
    private Optional<String> feature = Optional.empty();
    private Optional<List<String>> prefer = Optional.empty();
    private Optional<String> name = Optional.empty();
}
