/*
 * Integer constants for sound-effect scenes, grouped under a source-only annotation that can tag
 * fields, functions, parameters and locals holding such values.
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
annotation class SoundEffectSceneType {
    companion object {
        /**
         * Scenes are numbered from 1 to 4, and no scene uses 0.
         */
        const val SCENE_STANDARD = 1
        const val SCENE_MUSIC = 2
        const val SCENE_VIDEO = 3
        const val SCENE_GAME = 4
    }
}
