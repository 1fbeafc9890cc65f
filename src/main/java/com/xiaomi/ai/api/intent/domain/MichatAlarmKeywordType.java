/*
 * Lists the alarm keyword kinds a chat intent can carry, each with a numeric id and a lowercase
 * wire name. read and find map a wire name back to a constant by an exact, case-sensitive match,
 * and write emits that name. Exam_special is also marked as Jackson's default for values it does
 * not recognize.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum MichatAlarmKeywordType {
    @JsonEnumDefaultValue Exam_special(1, "exam_special"),
    Birthday(2, "birthday"),
    Loveday(3, "loveday"),
    Weddingday(4, "weddingday");

    /**
     * Example: "Birthday" matches no name because the match is case-sensitive, so the result is
     * Exam_special. A null value ends the same way, since equals(null) is false.
     */
    public static MichatAlarmKeywordType find(String value) {
        MichatAlarmKeywordType[] types = values();
        int count = types.length;

        for (int i = 0; i < count; ++i) {
            MichatAlarmKeywordType type = types[i];
            if (type.name.equals(value)) {
                return type;
            }
        }

        // unknown names fall back to the first constant
        return MichatAlarmKeywordType.values().length > 0 ? MichatAlarmKeywordType.values()[0] : null;
    }

    /**
     * A null value throws NullPointerException.
     */
    public static String write(MichatAlarmKeywordType value) {
        return value.getName();
    }

    public static MichatAlarmKeywordType read(String value) {
        return MichatAlarmKeywordType.find(value);
    }

    private MichatAlarmKeywordType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    private int id;
    private String name;
}
