/*
 * Lists the repeat cycles an alarm can have, each with an integer id equal to its ordinal and a
 * name spelled like the constant. The name is the wire form: read and write convert between it and
 * the constant, and a name that matches nothing becomes UNKNOWN.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum AlarmCircle {
    /**
     * unknown cycle
     */
    @JsonEnumDefaultValue
    UNKNOWN(0, "UNKNOWN"),
    /**
     * only once
     */
    ONCE(1, "ONCE"),
    /**
     * everyday
     */
    EVERYDAY(2, "EVERYDAY"),
    /**
     * workdays
     */
    WORKDAY(3, "WORKDAY"),
    /**
     * holiday
     */
    HOLIDAY(4, "HOLIDAY"),
    /**
     * every monday to friday
     */
    MONTOFRI(5, "MONTOFRI"),
    /**
     * weekend
     */
    WEEKEND(6, "WEEKEND"),
    /**
     * weekly cycle
     */
    WEEKLY(7, "WEEKLY"),
    /**
     * monthly cycle
     */
    MONTHLY(8, "MONTHLY"),
    /**
     * yearly cycle
     */
    YEARLY(9, "YEARLY"),
    ALWAYS(10, "ALWAYS");

    private int id;
    private String name;

    private AlarmCircle(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Scans the constants in declaration order and compares names case-sensitively. A null or
     * unmatched name, such as "once", finds nothing and returns values()[0], which is UNKNOWN.
     */
    public static AlarmCircle find(String name) {
        for (AlarmCircle value : values()) {
            if (value.getName().equals(name)) {
                return value;
            }
        }
        return values().length > 0 ? values()[0] : null;
    }

    public static AlarmCircle read(String name) {
        return find(name);
    }

    /**
     * Emits the name string; a null value throws NullPointerException.
     */
    public static String write(AlarmCircle value) {
        return value.getName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
