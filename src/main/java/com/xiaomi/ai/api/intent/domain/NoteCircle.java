/*
 * Ten constants, Unknown through Yearly, with ids 0 to 9 in declaration order and names equal to
 * the constant names. read and write turn those names into constants and back. Unknown carries
 * Jackson's default-value marker.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteCircle {

    @JsonEnumDefaultValue
    Unknown(0, "Unknown"),

    Once(1, "Once"),

    Everyday(2, "Everyday"),

    Workday(3, "Workday"),

    Holiday(4, "Holiday"),

    MonToFri(5, "MonToFri"),

    Weekend(6, "Weekend"),

    Weekly(7, "Weekly"),

    Monthly(8, "Monthly"),

    Yearly(9, "Yearly");

    private int id;
    private String name;

    private NoteCircle(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Exact, case-sensitive match on name. A null or unmatched input such as "weekly" falls back
     * to values()[0], which is Unknown.
     */
    public static NoteCircle find(String name) {
        for (NoteCircle i : NoteCircle.values()) {
            if (i.name.equals(name)) {
                return i;
            }
        }
        return NoteCircle.values().length > 0 ? NoteCircle.values()[0] : null;
    }

    public static NoteCircle read(String name) {
        return NoteCircle.find(name);
    }

    public static String write(NoteCircle t) {
        return t.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
