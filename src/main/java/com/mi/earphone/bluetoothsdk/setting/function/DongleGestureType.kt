/*
 * Declares a source-retained IntDef annotation that restricts annotated functions, fields, locals
 * and parameters to six gesture action constants. Lint enforces the set at compile time only.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@IntDef(
        DongleGestureType.NONE,
        DongleGestureType.OPEN_CLOSE_MIC,
        DongleGestureType.PLAY_OR_PAUSE,
        DongleGestureType.SCREENSHOT,
        DongleGestureType.BLUETOOTH_DONGLE_SWITCH,
        DongleGestureType.MODE_SWITCH
)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.VALUE_PARAMETER)
@Retention(value = AnnotationRetention.SOURCE)
annotation class DongleGestureType {
    companion object {
        const val NONE = 0
        const val OPEN_CLOSE_MIC = 1
        const val PLAY_OR_PAUSE = 2
        const val SCREENSHOT = 3
        /**
         * The set jumps from 3 to 7, so lint rejects 4 through 6 on annotated targets.
         */
        const val BLUETOOTH_DONGLE_SWITCH = 7
        const val MODE_SWITCH = 8
    }
}
