/*
 * Gson model pairing app and firmware version strings with the sound effect type codes read from
 * "effects", which may be null.
 */
package com.mi.earphone.settings.ui.soundeffect

import com.google.gson.annotations.SerializedName

data class SoundEffectOtaData(
    @SerializedName(value = "app_version") val appVersion: String,
    @SerializedName(value = "fw_version") val fwVersion: String,
    @SerializedName(value = "effects") val soundList: List<Int>?
)
