/*
 * Maps the names INSIDE, OUTSIDE and UNKNOWN to enum constants that carry numeric ids, reading by
 * exact name and writing back the stored name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum CommonsPosition {
    /**
     * Jackson maps unrecognised values to UNKNOWN only when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
     */
    @JsonEnumDefaultValue UNKNOWN(-1, "UNKNOWN"),
    INSIDE(0, "INSIDE"),
    OUTSIDE(1, "OUTSIDE");
    
    private int id;
    private String name;

    private CommonsPosition(int i, String str) {
        this.id = i;
        this.name = str;
    }

    public static CommonsPosition read(String str) {
        return find(str);
    }

    public static String write(CommonsPosition position) {
        return position.getName();
    }

    /**
     * Matches by case-sensitive equals on the stored name, so find("OUTSIDE") returns OUTSIDE.
     * Anything else, such as "outside" or null, falls back to values()[0], which is UNKNOWN
     * because it is declared first.
     */
    public static CommonsPosition find(String str) {
        for (CommonsPosition position : values()) {
            if (position.name.equals(str)) {
                return position;
            }
        }
        if (CommonsPosition.values().length > 0) {
            return values()[0];
        }
        return null;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
