/*
 * Declares a source-only integer annotation listing the function codes a gesture can trigger, so
 * lint can flag unlisted ints in annotated places. The set is not contiguous, so a value falling
 * inside the numeric range is not necessarily valid.
 */
package com.mi.earphone.bluetoothsdk.setting.gesture

import androidx.annotation.IntDef

/**
 * 敲击设置值
 */
@IntDef(BoneConductionGestureValue.NONE,
        BoneConductionGestureValue.PLAY_OR_PAUSE,
        BoneConductionGestureValue.VOLUME_UP,
        BoneConductionGestureValue.VOLUME_DOWN,
        BoneConductionGestureValue.PREVIOUS,
        BoneConductionGestureValue.NEXT,
        BoneConductionGestureValue.SWITCH_SWIM,
        BoneConductionGestureValue.SWITCH_BODY_OPERATION,
        BoneConductionGestureValue.SWITCH_PLAY_MODE,
        BoneConductionGestureValue.WAKE_MOBILE_ASSISTANT,
        BoneConductionGestureValue.SWITCH_PLAY_ORDER,
        BoneConductionGestureValue.SWITCH_ANC
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE)
annotation class BoneConductionGestureValue {

    companion object{

        /**
         * Zero is part of the set here, unlike the operation and key annotations, which start at
         * 1.
         */
        const val NONE = 0x00

        const val PLAY_OR_PAUSE = 0x01

        const val VOLUME_UP = 0x02

        const val VOLUME_DOWN = 0x03

        const val PREVIOUS = 0x04

        const val NEXT = 0x05

        /**
         * Codes jump from 0x05 to 0x0A, so 0x06 to 0x09 are not in the set, and 0x0B is declared
         * before 0x0A, so source order is not numeric order.
         */
        const val SWITCH_SWIM = 0x0B

        const val SWITCH_BODY_OPERATION = 0x0A

        const val SWITCH_PLAY_MODE = 0x0C

        const val WAKE_MOBILE_ASSISTANT = 0x0D

        const val SWITCH_PLAY_ORDER = 0x0E

        const val SWITCH_ANC = 0x0F
    }


}
