/*
 * Audio quality levels as strings, listed from LOW up to LOSSLESS, with lint checking callers.
 */
package com.xiaomi.ability.radio.data

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * The trailing comma after LOSSLESS is legal Kotlin and adds no value.
 */
@StringDef(
    RadioQuality.LOW,
    RadioQuality.STANDARD,
    RadioQuality.HIGH,
    RadioQuality.LOSSLESS,
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class RadioQuality {

    companion object {

        const val LOW = "LOW"

        const val STANDARD = "STANDARD"

        const val HIGH = "HIGH"

        const val LOSSLESS = "LOSSLESS"
    }
}
