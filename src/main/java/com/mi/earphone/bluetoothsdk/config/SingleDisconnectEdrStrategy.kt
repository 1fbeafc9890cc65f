package com.mi.earphone.bluetoothsdk.config

import android.bluetooth.BluetoothDevice
import com.mi.earphone.bluetoothsdk.util.getConnectEdrList

class SingleDisconnectEdrStrategy: IDisconnectEdrStrategy {
    override fun getNeedDisconnectDevice(connectDevice: BluetoothDevice?): BluetoothDevice? {
        if (connectDevice == null) return null
        // With a single audio slot, the first connected classic device is dropped, even if it is
        // the one being connected.
        val connectedDevices = getConnectEdrList()
        return if (connectedDevices.isNullOrEmpty()) null else connectedDevices[0]
    }
}
