/*
 * Lists the repeat cycles a control can use and converts them to and from their wire names, which
 * equal the constant names.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum ControlCircle {
    @JsonEnumDefaultValue
    ONCE(0, "ONCE"),
    EVERYDAY(1, "EVERYDAY"),
    WEEKLY(2, "WEEKLY"),
    MONTHLY(3, "MONTHLY"),
    YEARLY(4, "YEARLY"),
    WORKDAY(5, "WORKDAY"),
    HOLIDAY(6, "HOLIDAY");

    private int id;
    private String name;

    ControlCircle(int _id, String _name) {
        id = _id;
        name = _name;
    }

    /**
     * Ids start at 0 here, so getId equals ordinal; unknown text such as "daily" falls back to
     * ONCE, also the Jackson default.
     */
    public static ControlCircle find(String value) {
        for (ControlCircle var: ControlCircle.values()) {
            if (var.name.equals(value)) {
                return var;
            }
        }
        // if not found, return default (values[0])
        return values().length > 0 ? values()[0] : null;
    }

    public static ControlCircle read(String value) {
        return find(value);
    }

    public static String write(ControlCircle var) { return var.getName(); }

    public int getId() { return id; }

    public String getName() {
        return name;
    }

}
