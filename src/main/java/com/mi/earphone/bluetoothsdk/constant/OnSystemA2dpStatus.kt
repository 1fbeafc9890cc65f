/*
 * Pairs a platform Bluetooth device, possibly null, with an integer A2DP status.
 */
package com.mi.earphone.bluetoothsdk.constant

import android.bluetooth.BluetoothDevice

data class OnSystemA2dpStatus(val device: BluetoothDevice?, val status: Int)
