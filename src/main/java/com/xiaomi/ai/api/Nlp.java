package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.OpenPayload;

/**
 * Language understanding. Only the types that other messages name: their properties are kept as read, and enum values
 * unknown here read as UNKNOWN.
 */
public class Nlp {

    public static class InvokeNlpRequest extends OpenPayload {
    }

    public static class TimeIntention extends OpenPayload {
    }

    public enum SummaryTextScenario {
        @JsonEnumDefaultValue
        UNKNOWN
    }
}
