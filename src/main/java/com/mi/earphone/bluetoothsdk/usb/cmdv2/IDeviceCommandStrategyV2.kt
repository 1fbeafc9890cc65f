/*
 * Common entry point that each opcode handler implements to process one command from a device.
 */
package com.mi.earphone.bluetoothsdk.usb.cmdv2

import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase

interface IDeviceCommandStrategyV2 {
    fun onDeviceCommand(otherDeviceInfo: OtherDeviceInfo?, cmd: CommandBase?)
}
