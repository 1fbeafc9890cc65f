/*
 * DEFAULT, REMINDER and COUNTDOWN with ids 0 to 2 and names equal to the constant names. read and
 * write convert between those names and constants, and DEFAULT carries Jackson's default-value
 * marker.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteType {

    @JsonEnumDefaultValue
    DEFAULT(0, "DEFAULT"),

    REMINDER(1, "REMINDER"),

    COUNTDOWN(2, "COUNTDOWN");

    private int id;
    private String name;

    private NoteType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Case-sensitive scan; null or unmatched names such as "reminder" yield DEFAULT.
     */
    public static NoteType find(String name) {
        for (NoteType i : NoteType.values()) {
            if (i.name.equals(name)) {
                return i;
            }
        }
        return NoteType.values().length > 0 ? NoteType.values()[0] : null;
    }

    public static NoteType read(String name) {
        return NoteType.find(name);
    }

    public static String write(NoteType t) {
        return t.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
