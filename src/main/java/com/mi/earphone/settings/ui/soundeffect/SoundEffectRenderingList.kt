/*
 * Gson wrapper holding one optional rendering scene entry under the "sound_render" key.
 */
package com.mi.earphone.settings.ui.soundeffect

import com.google.gson.annotations.SerializedName

data class SoundEffectRenderingList(
    @SerializedName(value = "sound_render") val sound_render: SoundEffectRenderingSceneData?
)
