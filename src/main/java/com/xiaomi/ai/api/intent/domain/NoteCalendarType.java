/*
 * Enumerates eight calendar note kinds. Each has an id equal to its declaration position (0 to 7)
 * and a name identical to the constant name, and read and write convert between those strings and
 * constants. DEFAULT carries Jackson's default-value marker for unknown input when that feature is
 * enabled.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteCalendarType {

    @JsonEnumDefaultValue
    DEFAULT(0, "DEFAULT"),

    EXAM_SPECIAL(1, "EXAM_SPECIAL"),

    EXAM_ORDINARY(2, "EXAM_ORDINARY"),

    BIRTHDAY(3, "BIRTHDAY"),

    LOVEDAY(4, "LOVEDAY"),

    WEDDINGDAY(5, "WEDDINGDAY"),

    PERIOD(6, "PERIOD"),

    NUCLEIN(7, "NUCLEIN");

    private int id;
    private String name;

    private NoteCalendarType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Linear, case-sensitive scan. A null or unmatched name, such as "birthday", returns the first
     * constant, DEFAULT, never null.
     */
    public static NoteCalendarType find(String name) {
        for (NoteCalendarType i : NoteCalendarType.values()) {
            if (i.name.equals(name)) {
                return i;
            }
        }
        return NoteCalendarType.values().length > 0 ? NoteCalendarType.values()[0] : null;
    }

    public static NoteCalendarType read(String name) {
        return NoteCalendarType.find(name);
    }

    public static String write(NoteCalendarType t) {
        return t.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
