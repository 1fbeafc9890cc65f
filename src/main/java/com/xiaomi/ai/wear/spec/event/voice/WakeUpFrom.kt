/*
 * Wake-up sources, each keyed by an integer code.
 */
package com.xiaomi.ai.wear.spec.event.voice

enum class WakeUpFrom(val value: Int) {
    FROM_VOICE(1),
    FROM_TOUCH_DEVICE(2),
    FROM_TOUCH_APP(3);

    companion object {
        /**
         * Scans every entry; an unmatched code such as 4 yields null.
         */
        fun fromValue(value: Int): WakeUpFrom? {
            return values().find { it.value == value }
        }
    }
}
