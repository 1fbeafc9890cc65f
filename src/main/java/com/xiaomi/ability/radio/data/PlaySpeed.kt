/*
 * Playback speeds as decimal strings, ordered from slowest to fastest, with lint allowing only
 * these six exact texts.
 */
package com.xiaomi.ability.radio.data

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * The check compares exact strings, so "1" or "1.00" is rejected even though it means the same
 * number as SPEED_1_0X.
 */
@StringDef(
    PlaySpeed.SPEED_0_5X,
    PlaySpeed.SPEED_0_75X,
    PlaySpeed.SPEED_1_0X,
    PlaySpeed.SPEED_1_25X,
    PlaySpeed.SPEED_1_5X,
    PlaySpeed.SPEED_2_0X
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class PlaySpeed {
    companion object {
        const val SPEED_0_5X = "0.5"
        const val SPEED_0_75X = "0.75"
        const val SPEED_1_0X = "1.0"
        const val SPEED_1_25X = "1.25"
        const val SPEED_1_5X = "1.5"
        const val SPEED_2_0X = "2.0"
    }
}
