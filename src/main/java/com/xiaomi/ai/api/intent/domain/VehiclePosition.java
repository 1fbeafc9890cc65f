/*
 * Lists vehicle positions, each with an integer id and a name string equal to its constant's name;
 * read and write convert between that string and the constant.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum VehiclePosition {
    @JsonEnumDefaultValue
    UNKNOWN(-1, "UNKNOWN"),
    DRIVER(0, "DRIVER"),
    PASSENGER(1, "PASSENGER"),
    FRONT(2, "FRONT"),
    REAR(3, "REAR"),
    WHOLE(4, "WHOLE"),
    LEFT_SEAT_OF_SECOND_ROW(5, "LEFT_SEAT_OF_SECOND_ROW"),
    RIGHT_SEAT_OF_SECOND_ROW(6, "RIGHT_SEAT_OF_SECOND_ROW"),
    FRONT_LEFT(7, "FRONT_LEFT"),
    FRONT_RIGHT(8, "FRONT_RIGHT"),
    REAR_LEFT(9, "REAR_LEFT"),
    REAR_RIGHT(10, "REAR_RIGHT"),
    LEFT_WINDOW(11, "LEFT_WINDOW"),
    RIGHT_WINDOW(12, "RIGHT_WINDOW"),
    INSIDE(13, "INSIDE"),
    OUTSIDE(14, "OUTSIDE"),
    INSIDE_OUTSIDE(15, "INSIDE_OUTSIDE"),
    ;

    private int id;

    private String name;

    VehiclePosition(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static VehiclePosition read(String name) {
        return find(name);
    }

    /**
     * The argument must be non-null, because getName is called on it.
     */
    public static String write(VehiclePosition entity) {
        return entity.getName();
    }

    public static VehiclePosition find(String name) {
        for (VehiclePosition e : VehiclePosition.values()) {
            if(e.name.equals(name)) return e;
        }
        return (values().length > 0) ? values()[0] : null; //default enum
    }
}
