/*
 * Two constants, DEFAULT (id 0) and CAR (id 1), whose names match the constant names. read and
 * write convert between those names and constants, and DEFAULT carries Jackson's default-value
 * marker.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteGoodType {

    @JsonEnumDefaultValue
    DEFAULT(0, "DEFAULT"),

    CAR(1, "CAR");

    private int id;
    private String name;

    private NoteGoodType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Case-sensitive: only the exact string "CAR" yields CAR. Every other input, including "car"
     * and null, yields DEFAULT.
     */
    public static NoteGoodType find(String name) {
        for (NoteGoodType i : NoteGoodType.values()) {
            if (i.name.equals(name)) {
                return i;
            }
        }
        return NoteGoodType.values().length > 0 ? NoteGoodType.values()[0] : null;
    }

    public static NoteGoodType read(String name) {
        return NoteGoodType.find(name);
    }

    public static String write(NoteGoodType t) {
        return t.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
