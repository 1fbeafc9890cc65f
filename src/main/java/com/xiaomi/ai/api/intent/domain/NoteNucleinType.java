/*
 * Three constants with ids 0 to 2 and names equal to the constant names, converted to and from
 * strings by read and write. SAMPLE_TIME carries Jackson's default-value marker.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteNucleinType {

    @JsonEnumDefaultValue
    SAMPLE_TIME(0, "SAMPLE_TIME"),

    EXPIRED_TIME(1, "EXPIRED_TIME"),

    NUCLEIN_VALID_DURATION(2, "NUCLEIN_VALID_DURATION");

    private int id;
    private String name;

    private NoteNucleinType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Unmatched or null names, e.g. lower-case "sample_time", fall back to the first constant,
     * SAMPLE_TIME.
     */
    public static NoteNucleinType find(String name) {
        for (NoteNucleinType i : NoteNucleinType.values()) {
            if (i.name.equals(name)) {
                return i;
            }
        }
        return NoteNucleinType.values().length > 0 ? NoteNucleinType.values()[0] : null;
    }

    public static NoteNucleinType read(String name) {
        return NoteNucleinType.find(name);
    }

    /**
     * t must be non-null; write(null) throws NullPointerException from t.getName().
     */
    public static String write(NoteNucleinType t) {
        return t.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
