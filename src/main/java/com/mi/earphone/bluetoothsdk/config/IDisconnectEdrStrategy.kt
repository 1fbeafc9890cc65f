/*
 * Chooses which connected classic device to drop before connecting another.
 */
package com.mi.earphone.bluetoothsdk.config

import android.bluetooth.BluetoothDevice

interface IDisconnectEdrStrategy {
    fun getNeedDisconnectDevice(connectDevice: BluetoothDevice?): BluetoothDevice?
}
