/*
 * Enumerates sweep directions, each with a numeric id and a wire name equal to its constant name,
 * and converts between constants and names through find, read and write.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum SweepDirection {
    /**
     * Center serves as Jackson's default for unknown values when that feature is enabled and as
     * find's fallback. Matching is case-sensitive, so find("north") returns Center because the
     * wire name is "North".
     */
    @JsonEnumDefaultValue
    Center(0, "Center"),
    Around(1, "Around"),
    Front(2, "Front"),
    Back(3, "Back"),
    Left(4, "Left"),
    Right(5, "Right"),
    Up(6, "Up"),
    Down(7, "Down"),
    Outside(8, "Outside"),
    Inside(9, "Inside"),
    Opposite(10, "Opposite"),
    East(11, "East"),
    West(12, "West"),
    South(13, "South"),
    North(14, "North"),
    Northeast(15, "Northeast"),
    Northwest(16, "Northwest"),
    Southeast(17, "Southeast"),
    Southwest(18, "Southwest");

    private int id;
    private java.lang.String name;

    SweepDirection(int id, java.lang.String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public java.lang.String getName() {
        return this.name;
    }

    public static SweepDirection find(java.lang.String searchName) {
        for (SweepDirection t : values()) {
            if (t.name.equals(searchName)) {
                return t;
            }
        }
        return values().length > 0 ? values()[0] : null;
    }

    public static SweepDirection read(java.lang.String name) {
        return find(name);
    }

    public static java.lang.String write(SweepDirection t) {
        return t.getName();
    }
}
