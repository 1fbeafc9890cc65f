/*
 * Enumerates four select modes, each with an id from 1 to 4 and a name matching its identifier,
 * and converts between names and constants for read and write.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum SelectType {

    @JsonEnumDefaultValue
    Once(1, "Once"),
    Always(2, "Always"),
    Index(3, "Index"),
    All(4, "All");

    private int id;

    private String name;

    private SelectType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    // Falls back to the first constant when no name matches.
    public static SelectType find(String name) {
        for (SelectType enu : values()) {
            if (enu.name.equals(name)) {
                return enu;
            }
        }
        return values().length > 0 ? values()[0] : null;
    }

    public static SelectType read(String name) {
        return find(name);
    }

    public static String write(SelectType value) {
        return value.getName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
