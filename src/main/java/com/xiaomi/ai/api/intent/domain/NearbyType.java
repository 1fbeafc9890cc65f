/*
 * Lists relative directions, each with an id equal to its declaration position and a name spelled
 * like the constant. It converts between constants and those names.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NearbyType {
    @JsonEnumDefaultValue Ahead(0, "Ahead"),
    NextTo(1, "NextTo"),
    Left(2, "Left"),
    Right(3, "Right"),
    Behind(4, "Behind"),
    DiagonallyAhead(5, "DiagonallyAhead"),
    DiagonallyBehind(6, "DiagonallyBehind"),
    LeftAhead(7, "LeftAhead"),
    RightAhead(8, "RightAhead"),
    LeftBehind(9, "LeftBehind"),
    RightBehind(10, "RightBehind");

    private int id;
    private String name;
    NearbyType(int id, String name) {
        this.id = id;
        this.name = name;
    }
    /**
     * Matches names exactly and case-sensitively. find("Left") gives Left, but find("left") or
     * find(null) fall back to values()[0], which is Ahead, the same constant Jackson's default
     * annotation picks.
     */
    public static NearbyType find(String name){
        for (NearbyType e : NearbyType.values()) {
            if (e.name.equals(name))
                return e;
        }
        return NearbyType.values().length > 0 ? NearbyType.values()[0] : null;
    }

    public static NearbyType read(String name){
        return NearbyType.find(name);
    }

    /**
     * value must be non-null, because getName is called on it directly.
     */
    public static String write(NearbyType value){
        return value.getName();
    }

    public int getId(){
        return id;
    }
    public String getName(){
        return name;
    }

}
