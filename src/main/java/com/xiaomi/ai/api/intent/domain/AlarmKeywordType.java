/*
 * Lists alarm keyword categories, each with an integer id equal to its ordinal and a name spelled
 * like the constant. read and write convert between that name and the constant, and a name that
 * matches nothing falls back to Default.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum AlarmKeywordType {
    /**
     * default type
     */
    @JsonEnumDefaultValue
    Default(0, "Default"),
    Alarm(1, "Alarm"),
    Reminder(2, "Reminder"),
    Timer(3, "Timer"),
    Getup(4, "Getup"),
    EXAM_SPECIAL(5, "EXAM_SPECIAL"),
    EXAM_ORDINARY(6, "EXAM_ORDINARY"),
    BIRTHDAY(7, "BIRTHDAY"),
    LOVEDAY(8, "LOVEDAY"),
    WEDDING(9, "WEDDING"),
    BIRTHDAY_REMINDER(10, "BIRTHDAY_REMINDER"),
    LOVEDAY_REMINDER(11, "LOVEDAY_REMINDER"),
    WEDDING_REMINDER(12, "WEDDING_REMINDER"),
    PERIOD(13, "PERIOD"),
    PERIOD_REMINDER(14, "PERIOD_REMINDER"),
    CLOCK(15, "CLOCK"),

    STOPWATCH(16, "STOPWATCH"),

    NUCLEIN(17, "NUCLEIN"),

    NUCLEIN_REMINDER(18, "NUCLEIN_REMINDER");


    private int id;
    private String name;

    private AlarmKeywordType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Linear case-sensitive scan: find("Timer") returns Timer, but find("timer") or find(null)
     * matches nothing and returns values()[0], which is Default.
     */
    public static AlarmKeywordType find(String name) {
        for (AlarmKeywordType value : values()) {
            if (value.getName().equals(name)) {
                return value;
            }
        }
        return values().length > 0 ? values()[0] : null;
    }

    public static AlarmKeywordType read(String name) {
        return find(name);
    }

    /**
     * Emits the name string; a null value throws NullPointerException.
     */
    public static String write(AlarmKeywordType value) {
        return value.getName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
