/*
 * Carries a TTS result's url and an optional name.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

import com.google.gson.annotations.SerializedName

/**
 * Gson fills name from the JSON key objec_name.
 */
data class TtsData(
    val url: String,
    @SerializedName("objec_name")
    val name: String? = ""
)
