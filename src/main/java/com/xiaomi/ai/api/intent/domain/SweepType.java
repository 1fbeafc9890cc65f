/*
 * Lists three sweep types with ids 0 to 2 and wire names equal to their constant names; find
 * returns the exact case-sensitive match, or Add otherwise.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum SweepType {
    @JsonEnumDefaultValue
    Add(0, "Add"),
    Skip(1, "Skip"),
    Final(2, "Final");

    private int id;
    private java.lang.String name;

    SweepType(int id, java.lang.String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public java.lang.String getName() {
        return this.name;
    }

    public static SweepType find(java.lang.String searchName) {
        for (SweepType t : values()) {
            if (t.name.equals(searchName)) {
                return t;
            }
        }
        return values().length > 0 ? values()[0] : null;
    }

    public static SweepType read(java.lang.String name) {
        return find(name);
    }

    /**
     * Returns the wire name, which read maps back to the same constant; a null argument throws
     * NullPointerException.
     */
    public static java.lang.String write(SweepType t) {
        return t.getName();
    }
}
