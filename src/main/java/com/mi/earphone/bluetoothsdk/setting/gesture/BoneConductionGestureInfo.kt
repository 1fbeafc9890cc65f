/*
 * Holds one gesture setting as five raw bytes, with fields ordered differently from the bytes sent
 * to the device.
 */
package com.mi.earphone.bluetoothsdk.setting.gesture

data class BoneConductionGestureInfo(
        val keyType: Byte,
        val operation: Byte,
        val function: Byte,
        val scene: Byte,
        val time: Byte
)
