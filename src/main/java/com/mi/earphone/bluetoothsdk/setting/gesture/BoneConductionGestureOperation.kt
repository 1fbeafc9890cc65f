/*
 * Declares a source-only integer annotation that lists the tap operation codes 1 to 5, so lint can
 * flag other values where the annotation is applied.
 */
package com.mi.earphone.bluetoothsdk.setting.gesture

import androidx.annotation.IntDef

/**
 * 敲击设置类型
 */
@IntDef(
        BoneConductionGestureOperation.CLICK,
        BoneConductionGestureOperation.DOUBLE_CLICK,
        BoneConductionGestureOperation.TRIPLE_CLICK,
        BoneConductionGestureOperation.LONG_PRESS,
        BoneConductionGestureOperation.LONG_PRESS_SAME_TIME
)
/**
 * SOURCE retention means the check happens at compile time and the annotation is gone at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE)
annotation class BoneConductionGestureOperation {

    companion object{

        const val CLICK = 0x01

        const val DOUBLE_CLICK = 0x02

        const val TRIPLE_CLICK = 0x03

        const val LONG_PRESS = 0x04

        const val LONG_PRESS_SAME_TIME = 0x05
    }
}
