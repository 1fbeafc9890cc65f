/*
 * Holds text-to-speech request parameters as strings, with every field defaulted so a caller sets
 * only what it needs.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

/**
 * callbackUrl is the one non-nullable field; all others default to null.
 */
data class TTSParamsObject(
    val callbackUrl: String = "",
    val pitch: String? = null,
    val readAllMarks: String? = null,
    val readEnglish: String? = null,
    val readNumber: String? = null,
    val speed: String? = null,
    val stallStyle: String? = null,
    val textType: String? = null,
    val voiceName: String? = null,
    val volume: String? = null
)
