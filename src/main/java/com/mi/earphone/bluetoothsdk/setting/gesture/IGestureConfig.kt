/*
 * Contract for sending gesture settings to a connected earphone: one method per click kind, each
 * taking a cmd value and a side, plus one that sets the three noise-mode choices for a side. Every
 * method reports its outcome through an ICmdSendResult instead of a return value.
 */
package com.mi.earphone.bluetoothsdk.setting.gesture

import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

interface IGestureConfig {

    fun onceClickSet(
        deviceExt: BluetoothDeviceExt, cmd: Int, isLeft: Boolean,
        result: ICmdSendResult
    )

    fun doubleClickSet(
        deviceExt: BluetoothDeviceExt, cmd: Int, isLeft: Boolean,
        result: ICmdSendResult
    )

    fun tripleClickSet(
        deviceExt: BluetoothDeviceExt, cmd: Int, isLeft: Boolean,
        result: ICmdSendResult
    )

    fun longPressSet(
        deviceExt: BluetoothDeviceExt, cmd: Int, isLeft: Boolean,
        result: ICmdSendResult
    )

    fun updateNoiseStatus(
        deviceExt: BluetoothDeviceExt,
        isChooseNoise: Boolean,
        isChooseTransparent: Boolean,
        isChooseClose: Boolean,
        isLeft: Boolean,
        result: ICmdSendResult
    )
}
