/*
 * Four storage constants with ids 0 to 3 and names equal to the constant names, converted to and
 * from strings by read and write. NORMAL_TEMPERATURE, not DEFAULT, carries Jackson's default-value
 * marker.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteFoodStorageType {

    @JsonEnumDefaultValue
    NORMAL_TEMPERATURE(0, "NORMAL_TEMPERATURE"),

    REFRIGERATE(1, "REFRIGERATE"),

    FREEZE(2, "FREEZE"),

    DEFAULT(3, "DEFAULT");

    private int id;
    private String name;

    private NoteFoodStorageType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * A null or unmatched name returns values()[0], which is NORMAL_TEMPERATURE. DEFAULT (id 3)
     * comes back only for the exact string "DEFAULT".
     */
    public static NoteFoodStorageType find(String name) {
        for (NoteFoodStorageType i : NoteFoodStorageType.values()) {
            if (i.name.equals(name)) {
                return i;
            }
        }
        return NoteFoodStorageType.values().length > 0 ? NoteFoodStorageType.values()[0] : null;
    }

    public static NoteFoodStorageType read(String name) {
        return NoteFoodStorageType.find(name);
    }

    public static String write(NoteFoodStorageType t) {
        return t.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
