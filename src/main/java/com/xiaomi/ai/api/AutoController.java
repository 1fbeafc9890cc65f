package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.OpenPayload;

/**
 * In-car controls. Only the types that other messages name: their properties are kept as read, and enum values
 * unknown here read as UNKNOWN.
 */
public class AutoController {

    public static class AddressItem extends OpenPayload {
    }

    public enum AdjustState {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum Position {
        @JsonEnumDefaultValue
        UNKNOWN
    }
}
