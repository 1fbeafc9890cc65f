/*
 * Builds RCSP commands for an earphone through BluetoothProxy. For device info, it picks the
 * Bluetooth or USB creator from the device type. For a bare Bluetooth device, it picks the
 * extended or plain overload. Extension-function forms call the same builders, and the timeout
 * constants sit alongside for callers.
 */
package com.mi.earphone.bluetoothsdk.util

import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase

const val CMD_TIMEOUT = 2000
const val F2_CMD_TIMEOUT = 1000
const val USB_DEFAULT_TIMEOUT = 3000

fun createCMDCommand(
    deviceInfo: MiEarphoneDeviceInfo?,
    cmdType: Int,
    baseParam: BaseParam?
): CommandBase? {
    // Returns null before the proxy is reached.
    if (deviceInfo == null) return null
    // 1: 蓝牙设备，2: USB 设备
    return when (deviceInfo.mDeviceType) {
        1 -> {
            BluetoothProxy.instance.createCmdByType(deviceInfo.mBluetoothDeviceExt, cmdType, baseParam)
        }
        2 -> {
            BluetoothProxy.instance.createCmdByTypeV2(deviceInfo.mUsbEarphoneInfo?.usbDeviceInfo, cmdType, baseParam)
        }
        else -> null
    }

}

fun createCMDCommand(
    deviceExt: BluetoothDeviceExt?,
    cmdType: Int,
    extend: Boolean,
    baseParam: BaseParam?
): CommandBase? {
    // With extend true, the four-argument overload is called with true. Otherwise it is the same
    // three-argument call the Bluetooth branch above makes.
    return if (extend) {
        BluetoothProxy.instance.createCmdByType(deviceExt, cmdType, true, baseParam)
    } else {
        BluetoothProxy.instance.createCmdByType(deviceExt, cmdType, baseParam)
    }
}

/**
 * A distinct JVM name is needed because the receiver becomes the first parameter, which would
 * clash with the top-level function's signature.
 */
@JvmName("createCMDCommandOn")
fun MiEarphoneDeviceInfo?.createCMDCommand(cmdType: Int, baseParam: BaseParam?): CommandBase? =
    createCMDCommand(this, cmdType, baseParam)

@JvmName("createCMDCommandOn")
fun BluetoothDeviceExt?.createCMDCommand(cmdType: Int, extend: Boolean, baseParam: BaseParam?): CommandBase? =
    createCMDCommand(this, cmdType, extend, baseParam)
