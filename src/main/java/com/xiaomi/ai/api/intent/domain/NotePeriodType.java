/*
 * BEGIN, END and CIRCLE with ids 0 to 2 and names equal to the constant names. read and write map
 * between those names and constants, and BEGIN carries Jackson's default-value marker.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NotePeriodType {

    @JsonEnumDefaultValue
    BEGIN(0, "BEGIN"),

    END(1, "END"),

    CIRCLE(2, "CIRCLE");

    private int id;
    private String name;

    private NotePeriodType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Case-sensitive; a null or unknown name such as "end" resolves to BEGIN, the first constant.
     */
    public static NotePeriodType find(String name) {
        for (NotePeriodType i : NotePeriodType.values()) {
            if (i.name.equals(name)) {
                return i;
            }
        }
        return NotePeriodType.values().length > 0 ? NotePeriodType.values()[0] : null;
    }

    public static NotePeriodType read(String name) {
        return NotePeriodType.find(name);
    }

    public static String write(NotePeriodType t) {
        return t.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
