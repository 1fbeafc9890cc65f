/*
 * One scan hit: the Bluetooth device, its vid and pid strings, name, icon and an integer pairing
 * state.
 */
package com.mi.earphone.device.manager.model

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

data class ScanDeviceResult(
    val device: BluetoothDeviceExt,
    val vid: String,
    val pid: String,
    val name: String,
    val icon: String,
    val devicePairState: Int
)
