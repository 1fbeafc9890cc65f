/*
 * Groups two enums, QuestionType and AnswerType, each pairing an id with a stored name; the outer
 * class has no fields or methods. Both map names to constants with a linear, case-sensitive match
 * and fall back to their first constant when a name is null or unknown.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class AlarmAnswer {
    public enum QuestionType {
        @JsonEnumDefaultValue YesOrNo(1, "YesOrNo"), 
        WhichOne(2, "WhichOne"), 
        OnceOrAlways(3, "OnceOrAlways"), 
        AllOrNot(4, "AllOrNot"), 
        AllOperateInstruct(5, "AllOperateInstruct"), 
        /**
         * Ids skip 6 and 7, so getId for Some is 8 while its ordinal is 5; stored ids cannot be
         * used as ordinals.
         */
        Some(8, "Some");

        private int id;
        private String name;

        private QuestionType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Null or unmatched names return YesOrNo, never null.
         */
        public static QuestionType find(String name) {
            for (QuestionType _QuestionType : QuestionType.values()) {
                if (_QuestionType.name.equals(name)) return _QuestionType;
            }
            if (QuestionType.values().length > 0) {
                return QuestionType.values()[0];
            } else {
                return null;
            }
        }

        public static QuestionType read(String value) {
            return find(value);
        }

        public static String write(QuestionType name) {
            return name.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public enum AnswerType {
        @JsonEnumDefaultValue Confirm(1, "Confirm"), 
        Cancel(2, "Cancel"), 
        Index(3, "Index"), 
        All(4, "All"), 
        Once(5, "Once"), 
        Always(6, "Always"), 
        Special(7, "Special"), 
        /**
         * Here ids run 1 to 8 with no gaps, and Some has id 8, the same as QuestionType.Some.
         */
        Some(8, "Some");

        private int id;
        private String name;

        private AnswerType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Null or unmatched names fall back to Confirm; matching is exact, so "confirm" also gives
         * Confirm only through the fallback.
         */
        public static AnswerType find(String name) {
            for (AnswerType _AnswerType : AnswerType.values()) {
                if (_AnswerType.name.equals(name)) return _AnswerType;
            }
            if (AnswerType.values().length > 0) {
                return AnswerType.values()[0];
            } else {
                return null;
            }
        }

        public static AnswerType read(String value) {
            return find(value);
        }

        public static String write(AnswerType name) {
            return name.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

}
