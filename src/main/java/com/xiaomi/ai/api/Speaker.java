package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Speaker volume. Only the types that other messages name: their properties are kept as read, and enum values
 * unknown here read as UNKNOWN.
 */
public class Speaker {

    public enum VolumeType {
        @JsonEnumDefaultValue
        UNKNOWN,
        MEDIA
    }

    @NamespaceName(name = "AdjustVolume", namespace = "Speaker")
    public static class AdjustVolume implements InstructionPayload {
        private int volume;

        public AdjustVolume() {
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }
    }
    @NamespaceName(name = "SetVolume", namespace = "Speaker")
    public static class SetVolume implements InstructionPayload {
        private int volume;

        public SetVolume() {
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }
    }
}
