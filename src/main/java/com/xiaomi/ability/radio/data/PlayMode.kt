/*
 * Play modes as string constants, checked by lint where a parameter or type carries PlayMode.
 */
package com.xiaomi.ability.radio.data

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Each value equals its own constant name, so comparisons are case-sensitive.
 */
@StringDef(
    PlayMode.SEQUENCE,
    PlayMode.SINGLE,
    PlayMode.LIST,
    PlayMode.RANDOM
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class PlayMode {
    companion object {
        const val SEQUENCE = "SEQUENCE"
        const val SINGLE = "SINGLE"
        const val LIST = "LIST"
        const val RANDOM = "RANDOM"
    }
}
