/*
 * Keeps the notification TTS speed in the "hexa_speech_sp" preferences, defaulting to 1.0.
 */
package com.mi.earphone.speech.model

import com.xiaomi.fitness.cache.sp.PreferenceSupport

object HexaSpeechPreference : PreferenceSupport() {
    override val spName: String get() = "hexa_speech_sp"

    var NOTIFICATION_TTS_SPEED: Float by bindToPreferenceField(1.0f)
}
