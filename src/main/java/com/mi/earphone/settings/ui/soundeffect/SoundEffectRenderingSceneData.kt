/*
 * Gson model pairing app and firmware version strings with a nullable list of integer scene codes
 * read from "scenes".
 */
package com.mi.earphone.settings.ui.soundeffect

import com.google.gson.annotations.SerializedName

data class SoundEffectRenderingSceneData(
    @SerializedName(value = "app_version") val appVersion: String,
    @SerializedName(value = "fw_version") val fwVersion: String,
    @SerializedName(value = "scenes") val scenes: List<Int>?
)
