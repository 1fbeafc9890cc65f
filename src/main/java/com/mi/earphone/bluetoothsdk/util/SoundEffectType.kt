/*
 * Integer constants naming sound-effect presets, grouped under a source-only annotation that can
 * tag fields, functions, parameters and locals carrying one of these values. Because retention is
 * SOURCE, the annotation disappears after compilation and only the plain int constants remain.
 */
package com.mi.earphone.bluetoothsdk.util

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.LOCAL_VARIABLE
)
annotation class SoundEffectType {
    companion object {
        const val SOUND_EFFECT_DEFAULT = 0
        const val SOUND_EFFECT_HUMAN_VOICE = 1
        const val SOUND_EFFECT_ROCK = 2
        const val SOUND_EFFECT_CLASSIC = 3
        const val SOUND_EFFECT_POPULARITY = 4
        const val SOUND_EFFECT_LOW = 5
        const val SOUND_EFFECT_HIGH = 6
        const val SOUND_EFFECT_VOLUME_BOOST = 7
        /**
         * The numbering is not contiguous: 8, 9 and 15 have no constant here, and the custom
         * preset sits at 10.
         */
        const val SOUND_EFFECT_CUSTOM = 10
        const val SOUND_EFFECT_CLASSIC_HEARING_SENSE = 11
        const val SOUND_EFFECT_LEGENDARY_HEARING_SENSE = 12
        const val SOUND_EFFECT_SOOTHING_BASS = 13
        const val SOUND_EFFECT_HARMAN = 14
        const val SOUND_EFFECT_STANDARD = 16
        const val SOUND_EFFECT_OUTDOOR = 17
        const val SOUND_EFFECT_UNDER_WATER = 18
    }
}
