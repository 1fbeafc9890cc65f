package com.mi.earphone.speech.model

import com.xiaomi.fitness.cache.sp.PreferenceSupport

object HexaSpeechPreference : PreferenceSupport() {
    override fun getSpName(): String = "hexa_speech_sp"

    var NOTIFICATION_TTS_SPEED: Float by bindToPreferenceField(
        defValue = 1.0f,
        miui = true
    )
}
