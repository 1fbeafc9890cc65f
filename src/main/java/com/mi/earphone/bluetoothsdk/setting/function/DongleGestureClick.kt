/*
 * Declares a source-retained IntDef annotation that limits annotated ints to three gesture
 * constants. Lint checks assignments at compile time, and the annotation is not kept in the
 * compiled code.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@IntDef(DongleGestureClick.CLICK, DongleGestureClick.DOUBLE_CLICK, DongleGestureClick.LONG_PRESS)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.VALUE_PARAMETER)
@Retention(value = AnnotationRetention.SOURCE)
annotation class DongleGestureClick {
    companion object {
        const val CLICK = 0
        const val DOUBLE_CLICK = 1
        /**
         * Value 2 is skipped, so lint flags a literal 2 passed where this annotation applies.
         */
        const val LONG_PRESS = 3
    }
}
