/*
 * Content categories as string constants, each value equal to its constant name, checked by lint.
 */
package com.xiaomi.ability.radio.data

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@StringDef(
    RadioType.RADIO,
    RadioType.STORY,
    RadioType.PODCAST,
    RadioType.MUSIC,
    RadioType.Radio_BOOK,
    RadioType.NEWS
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class RadioType {

    companion object {

        const val RADIO = "RADIO"

        const val STORY = "STORY"

        const val PODCAST = "PODCAST"

        const val MUSIC = "MUSIC"

        /**
         * The mixed-case text "Radio_BOOK" must be matched exactly, because upper-case
         * "RADIO_BOOK" is a different string.
         */
        const val Radio_BOOK = "Radio_BOOK"

        const val NEWS = "NEWS"
    }
}
