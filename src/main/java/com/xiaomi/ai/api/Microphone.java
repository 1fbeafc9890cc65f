/*
 * Defines two Microphone instruction payloads. TurnOn has no fields, and TurnOff carries an
 * optional integer duration that stays empty unless a setter supplies it.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.common.Optional;

public class Microphone {
    @NamespaceName(name = "TurnOn", namespace = "Microphone")
    public static class TurnOn implements InstructionPayload {

    }

    @NamespaceName(name = "TurnOff", namespace = "Microphone")
    public static class TurnOff implements InstructionPayload {
        private Optional<Integer> duration = Optional.empty();

        /**
         * A bare int such as setDuration(5) binds to this deprecated overload before boxing is
         * considered. It stores the same boxed value as the Integer overload.
         */
        @Deprecated
        public TurnOff setDuration(int duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public TurnOff setDuration(Integer duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public Optional<Integer> getDuration() {
            return duration;
        }
    }
}
