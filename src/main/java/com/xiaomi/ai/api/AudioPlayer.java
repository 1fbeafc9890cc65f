package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.OpenPayload;

/**
 * Audio playback. Only the types that other messages name: their properties are kept as read, and enum values
 * unknown here read as UNKNOWN.
 */
public class AudioPlayer {

    public static class Stream extends OpenPayload {
    }

    public enum PlayBehavior {
        @JsonEnumDefaultValue
        UNKNOWN
    }
}
