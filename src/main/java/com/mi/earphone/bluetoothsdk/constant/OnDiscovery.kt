/*
 * An event payload that holds a possibly null BluetoothDeviceExt and a non-null String tag.
 */
package com.mi.earphone.bluetoothsdk.constant

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

data class OnDiscovery(val device: BluetoothDeviceExt?, val tag: String)
