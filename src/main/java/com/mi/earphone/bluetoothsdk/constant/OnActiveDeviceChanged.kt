/*
 * An immutable event payload that holds one Android BluetoothDevice, which may be null.
 */
package com.mi.earphone.bluetoothsdk.constant

import android.bluetooth.BluetoothDevice

data class OnActiveDeviceChanged(
    val device: BluetoothDevice?
)
