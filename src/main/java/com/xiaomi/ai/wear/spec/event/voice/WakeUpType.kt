/*
 * Wake-up kinds, from real to suspected or inhibited, keyed by integer code.
 */
package com.xiaomi.ai.wear.spec.event.voice

enum class WakeUpType(val value: Int) {
    WAKE_UP_REAL(1),
    WAKE_UP_REAL_MANUAL(2),
    WAKE_UP_SUSPECT(3),
    WAKE_UP_INHIBITION(4);

    companion object {
        /**
         * Linear scan over values(); codes outside 1 to 4, such as 0, return null.
         */
        fun fromValue(value: Int): WakeUpType? {
            return values().find { it.value == value }
        }
    }
}
