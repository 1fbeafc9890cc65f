/*
 * Voice actions, each tied to a fixed integer code.
 */
package com.xiaomi.ai.wear.spec.event.voice

enum class VoiceEventName(val value: Int) {
    START_LISTENING(1),
    STOP_CAPTURE(2)
}
