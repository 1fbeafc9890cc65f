/*
 * MI, JOTTER and TASK with ids 0 to 2 and names equal to the constant names. read and write map
 * between those strings and constants, and MI carries Jackson's default-value marker.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteTargetApp {

    @JsonEnumDefaultValue
    MI(0, "MI"),

    JOTTER(1, "JOTTER"),

    TASK(2, "TASK");

    private int id;
    private String name;

    private NoteTargetApp(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Exact string match only; null or unknown input, e.g. "task", returns MI, the first constant.
     */
    public static NoteTargetApp find(String name) {
        for (NoteTargetApp i : NoteTargetApp.values()) {
            if (i.name.equals(name)) {
                return i;
            }
        }
        return NoteTargetApp.values().length > 0 ? NoteTargetApp.values()[0] : null;
    }

    public static NoteTargetApp read(String name) {
        return NoteTargetApp.find(name);
    }

    public static String write(NoteTargetApp t) {
        return t.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
