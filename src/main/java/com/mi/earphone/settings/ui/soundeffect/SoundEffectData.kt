package com.mi.earphone.settings.ui.soundeffect

import com.google.gson.annotations.SerializedName

/**
 * json解析类
 */
data class SoundEffectData(@SerializedName("sound_effect")
                           val soundList: List<Int>?)
