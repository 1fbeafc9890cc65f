/*
 * Gives names to the find-device target codes 1 to 4 (left, right, both, disabled) and to
 * selection states 0 to 2.
 */
package com.mi.earphone.bluetoothsdk.setting.lab

object FindDeviceConstant {
    const val FIND_DEVICE_STATE_LEFT: Int = 0x01
    const val FIND_DEVICE_STATE_RIGHT: Int = 0x02
    const val FIND_DEVICE_STATE_ALL: Int = 0x03
    const val FIND_DEVICE_STATE_UNENABLE: Int = 0x04

    const val FIND_DEVICE_CHOOSE_STATUE_NORMAL : Int = 0
    const val FIND_DEVICE_CHOOSE_STATUE_CHOOSED: Int = 1
    const val FIND_DEVICE_CHOOSE_STATUE_UNENABLE: Int = 2
}
