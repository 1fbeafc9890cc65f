/*
 * An event payload that pairs a possibly null BluetoothDeviceExt with an integer status code.
 */
package com.mi.earphone.bluetoothsdk.constant

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

data class OnBleStatus(
    val device: BluetoothDeviceExt?,
    val status: Int
)
