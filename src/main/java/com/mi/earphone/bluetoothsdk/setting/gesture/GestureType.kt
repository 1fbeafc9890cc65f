/*
 * Integer codes 0 to 10 for the actions a gesture can trigger. They are kept in a source-retained
 * annotation's companion, so the annotation can mark Int fields and parameters and is dropped
 * after compilation.
 */
package com.mi.earphone.bluetoothsdk.setting.gesture

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE)
annotation class GestureType {
    companion object {
        const val WAKEUP_XIAOAI = 0
        const val PLAY_OR_PAUSE = 1
        const val PREVIOUS = 2
        const val NEXT = 3
        const val INCREASE_VOLUME = 4
        const val REDUCE_VOLUME = 5
        const val NOISE_CONTROL = 6
        const val GAME_MODE = 7
        const val CANCEL = 8
        const val TAKE_PHOTO = 9
        const val RECORD = 10
    }
}
