package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.OpenPayload;

/**
 * Phone calls. Only the types that other messages name: their properties are kept as read, and enum values
 * unknown here read as UNKNOWN.
 */
public class Phone {

    public static class Contact extends OpenPayload {
    }

    public enum CallMode {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum CardType {
        @JsonEnumDefaultValue
        UNKNOWN
    }
}
