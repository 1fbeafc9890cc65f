/*
 * Turns a numeric sound effect type code into its localized display name by picking a string
 * resource and resolving it through getString.
 */
package com.mi.earphone.settings.ui.soundeffect

import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.extensions.getString

fun getSoundEffectName(type: Int): String {
    // The else branch returns "" from the whole function, so getString is called only for a listed
    // code. For example, type 16 gives the standard label, while type 2 gives "". The codes are
    // neither ordered nor contiguous, so each new type needs its own branch.
    return getString(
    when (type) {
        0 -> R.string.device_settings_sound_balanced
        1 -> R.string.device_settings_sound_vocal_enhancement
        7 -> R.string.device_settings_sound_volume_boost
        5 -> R.string.device_settings_sound_bass_boost
        6 -> R.string.device_settings_sound_treble_boost
        16 -> R.string.device_settings_sound_standard
        12 -> R.string.device_settings_sound_legendary_hearing_sense
        11 -> R.string.device_settings_sound_classic_hearing_sense
        13 -> R.string.device_settings_sound_soothing_boost
        14 -> R.string.device_settings_sound_harman
        17 -> R.string.device_settings_sound_outdoor
        18 -> R.string.device_settings_sound_underwater
        10 -> R.string.device_settings_type_sound_personalized
        else -> return ""
    }
)
}
