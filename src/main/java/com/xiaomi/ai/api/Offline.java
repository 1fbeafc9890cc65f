/*
 * Holds the payload of the CloudStop instruction, which carries two optional audio durations that
 * stay empty until their setters are called. The getters return the stored Optional itself, not
 * the number, so callers test presence before reading.
 */
package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.OpenPayload;
import com.xiaomi.common.Optional;

import java.util.List;

/**
 * Offline speech: the cloud's stop of the locally recorded audio.
 */
public class Offline {

    @NamespaceName(name = "CloudStop", namespace = "Offline")
    public static class CloudStop implements InstructionPayload {
        private Optional<Long> stopAudioDuration = Optional.empty();
        private Optional<Long> currentRoundUsedAudioDuration = Optional.empty();

        public CloudStop() {
        }

        public Optional<Long> getStopAudioDuration() {
            return stopAudioDuration;
        }

        /**
         * This setter takes a boxed Long, unlike the settings setters that take primitives, so a
         * caller holding a nullable value can pass it through without unboxing.
         */
        public void setStopAudioDuration(Long stopAudioDuration) {
            this.stopAudioDuration = Optional.ofNullable(stopAudioDuration);
        }

        public Optional<Long> getCurrentRoundUsedAudioDuration() {
            return currentRoundUsedAudioDuration;
        }

        public void setCurrentRoundUsedAudioDuration(Long currentRoundUsedAudioDuration) {
            this.currentRoundUsedAudioDuration = Optional.ofNullable(currentRoundUsedAudioDuration);
        }
    }
}
