/*
 * Defines one handler per device command type, called with a device and command that may be null.
 */
package com.mi.earphone.bluetoothsdk.devicecmd

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase

interface IDeviceCommandStrategy {
    fun onDeviceCommand(deviceExt: BluetoothDeviceExt?, cmd: CommandBase?)
}
