package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.OpenPayload;

/**
 * Settings kept by applications. Only the types that other messages name: their properties are kept as read, and enum values
 * unknown here read as UNKNOWN.
 */
public class ApplicationSettings {

    public static class MenstrualPeriod extends OpenPayload {
    }

    public enum MenstruationOperationType {
        @JsonEnumDefaultValue
        UNKNOWN
    }
}
