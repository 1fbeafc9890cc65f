/*
 * Adjusts a device's connect channel settings and returns the device to connect.
 */
package com.mi.earphone.bluetoothsdk.connect

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

interface IChooseConnectChannelStrategy {
    fun getConnectBluetoothExt(bluetoothDeviceExt: BluetoothDeviceExt): BluetoothDeviceExt
}
