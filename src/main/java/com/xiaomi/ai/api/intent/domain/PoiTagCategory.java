/*
 * Carries three category levels and a code, each an optional string that starts empty. Chained
 * setters replace a value through ofNullable, and getters return the stored Optional. The levels
 * are independent fields, so nothing requires category1 to be set before category2 or category3.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.common.Optional;

public class PoiTagCategory implements DomainType {
    private Optional<String> category1 = Optional.empty();
    private Optional<String> category2 = Optional.empty();
    private Optional<String> category3 = Optional.empty();
    /**
     * Stored apart from the three levels; nothing here derives it from them or checks it against
     * them.
     */
    private Optional<String> code = Optional.empty();

    public Optional<String> getCategory1() {
        return this.category1;
    }

    public PoiTagCategory setCategory1(String category1) {
        this.category1 = Optional.ofNullable(category1);
        return this;
    }

    public Optional<String> getCategory2() {
        return this.category2;
    }

    public PoiTagCategory setCategory2(String category2) {
        this.category2 = Optional.ofNullable(category2);
        return this;
    }

    public Optional<String> getCategory3() {
        return this.category3;
    }

    public PoiTagCategory setCategory3(String category3) {
        this.category3 = Optional.ofNullable(category3);
        return this;
    }

    public Optional<String> getCode() {
        return this.code;
    }

    public PoiTagCategory setCode(String code) {
        this.code = Optional.ofNullable(code);
        return this;
    }
}
