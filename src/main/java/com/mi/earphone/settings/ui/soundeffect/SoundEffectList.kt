/*
 * Gson model holding one sound effect entry under "sound_effect" and a list of entries under
 * "ota_sound_effect"; either may be null.
 */
package com.mi.earphone.settings.ui.soundeffect

import com.google.gson.annotations.SerializedName

data class SoundEffectList(
    @SerializedName(value = "sound_effect") val soundData: SoundEffectOtaData?,
    @SerializedName(value = "ota_sound_effect") val otaDataList: List<SoundEffectOtaData>?
)
