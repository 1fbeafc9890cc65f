package com.mi.earphone.bluetoothsdk.config

import android.bluetooth.BluetoothDevice
import com.mi.earphone.bluetoothsdk.util.getConnectEdrList

class SingleDisconnectEdrStrategy: IDisconnectEdrStrategy {
    override fun getNeedDisconnectDevice(connectDevice: BluetoothDevice?): BluetoothDevice? {
        if (connectDevice == null) return null
        // With a single audio slot, the first other connected classic device is dropped; the one
        // being connected is left out of the list.
        val connectedDevices = getConnectEdrList()?.apply { remove(connectDevice) }
        return if (connectedDevices.isNullOrEmpty()) null else connectedDevices[0]
    }
}
