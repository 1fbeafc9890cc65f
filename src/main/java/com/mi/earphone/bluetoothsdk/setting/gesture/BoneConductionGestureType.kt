/*
 * Declares a source-only integer annotation for the key codes 1 to 6 that a tap setting applies
 * to, for lint checks on annotated fields, parameters and locals.
 */
package com.mi.earphone.bluetoothsdk.setting.gesture

import androidx.annotation.IntDef

/**
 * 敲击设置类型
 */
@IntDef(
        BoneConductionGestureType.KEY_MFB,
        BoneConductionGestureType.KEY_ADD,
        BoneConductionGestureType.KEY_REDUCE,
        BoneConductionGestureType.KEY_MFB_ADD,
        BoneConductionGestureType.KEY_MFB_REDUCE,
        BoneConductionGestureType.KEY_REDUCE_ADD
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE)
annotation class BoneConductionGestureType {

    companion object{

        const val KEY_MFB = 0x01

        const val KEY_ADD = 0x02

        const val KEY_REDUCE = 0x03

        /**
         * Codes 4 to 6 each combine two of the single-key names declared just above.
         */
        const val KEY_MFB_ADD = 0x04

        const val KEY_MFB_REDUCE = 0x05

        const val KEY_REDUCE_ADD = 0x06
    }
}
