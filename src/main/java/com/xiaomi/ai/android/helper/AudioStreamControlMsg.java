/*
 * Holds one control type for the audio stream, set through a setter that returns the message so it
 * can be built in one chained expression; a new message has type null until set.
 */
package com.xiaomi.ai.android.helper;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Control message of the TTS websocket; END closes the audio stream.
 */
public class AudioStreamControlMsg {

    private AudioStreamControlType type;

    public AudioStreamControlMsg() {
    }

    public AudioStreamControlType getType() {
        return type;
    }

    public AudioStreamControlMsg setType(AudioStreamControlType type) {
        this.type = type;
        return this;
    }

    public enum AudioStreamControlType {
        @JsonEnumDefaultValue
        UNKNOWN,
        START,
        END
    }
}
