/*
 * Constants for the four gesture kinds. DeviceConfigClickSet writes them as each record's type
 * byte and matches on them when parsing.
 */
package com.mi.earphone.bluetoothsdk.setting.gesture

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE)
annotation class GestureClick {
    companion object {
        const val DOUBLE_CLICK = 1
        const val TRIPLE_CLICK = 2
        const val LONG_PRESS = 3
        const val ONCE_PRESS = 4 //单击
    }
}
