/*
 * Implements ILeAudioFunction by forwarding each call to the shared MTKLeAudioConnectManager
 * instance, so every MtkLeAudioImpl reads and changes the same state.
 */
package com.mi.earphone.bluetoothsdk.leaudio.mtk

import android.bluetooth.BluetoothDevice
import com.mi.earphone.bluetoothsdk.leaudio.ILeAudioFunction
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

public class MtkLeAudioImpl : ILeAudioFunction {

    override fun getConnectLeDevice(): List<BluetoothDevice>? {
        return MTKLeAudioConnectManager.instance.getFilterSystemConnectedLeDeviceList()
    }

    override fun handleDualDevice(connectBluetoothExt: BluetoothDeviceExt): Boolean {
        return MTKLeAudioConnectManager.instance.handleDualDevice(connectBluetoothExt)
    }

    override fun isLeAudio(address: String?): Boolean {
        // A null address returns false here. isLeDevice also treats null as not LE.
        if (address == null) return false
        return MTKLeAudioConnectManager.instance.isLeDevice(address)
    }

    override fun isLeAudioActiveDevice(bluetoothDevice: BluetoothDevice?): Boolean {
        return MTKLeAudioConnectManager.instance.isLeAudioActiveDevice(bluetoothDevice)
    }
}
