/*
 * Pairs a possibly null device with an integer HFP status value.
 */
package com.mi.earphone.bluetoothsdk.constant

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

data class OnHfpStatus(val device: BluetoothDeviceExt?, val status: Int)
