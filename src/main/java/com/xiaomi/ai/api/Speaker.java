package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Speaker volume. Only the types that other messages name: their properties are kept as read, and enum values
 * unknown here read as UNKNOWN.
 */
public class Speaker {

    public enum VolumeType {
        @JsonEnumDefaultValue
        UNKNOWN
    }
}
