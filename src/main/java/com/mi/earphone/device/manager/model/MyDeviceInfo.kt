/*
 * Holds a Bluetooth device together with its vid and pid strings, display name, icon and region.
 */
package com.mi.earphone.device.manager.model

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

data class MyDeviceInfo(
    val device: BluetoothDeviceExt,
    val vid: String,
    val pid: String,
    val name: String,
    val icon: String,
    val region: String
)
