/*
 * Names the two voice events, each carrying a fixed integer code.
 */
package com.mi.earphone.superaivs.data

enum class SuperAivsVoiceEventName(val value: Int) {
    START_LISTENING(1),
    STOP_CAPTURE(2),
}
