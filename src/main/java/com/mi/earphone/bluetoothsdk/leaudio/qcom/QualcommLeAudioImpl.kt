/*
 * Answers LE Audio checks from the system profile proxy, looking it up again on every call. Each
 * check falls back to false when the proxy or its data is missing.
 */
package com.mi.earphone.bluetoothsdk.leaudio.qcom

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectManager
import com.mi.earphone.bluetoothsdk.leaudio.ILeAudioFunction
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

/**
 * LE Audio checks on chips without the MTK address mapping: answered from the system LE Audio
 * profile proxy that LeAudioHelper holds.
 */
@SuppressLint("MissingPermission")
class QualcommLeAudioImpl : ILeAudioFunction {

    /**
     * A getter rather than a stored value, so each call sees the helper's current proxy; a null
     * proxy makes every check below return false or null.
     */
    private val leAudio get() = BluetoothConnectManager.instance.mLeaudiHelper.mBLuetoothLeAudio

    override fun isLeAudio(address: String?): Boolean {
        if (address == null) return false
        // A null device list compares unequal to true, so it yields false; a match needs exactly
        // the same address string.
        return getConnectLeDevice()?.any { it.address == address } == true
    }

    override fun isLeAudioActiveDevice(device: BluetoothDevice?): Boolean {
        if (device == null) return false
        // Any exception from the proxy is treated as "not active" instead of being passed on.
        return try {
            leAudio?.activeDevices?.contains(device) == true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Dual devices are never handled here; the answer is always false.
     */
    override fun handleDualDevice(connectBluetoothExt: BluetoothDeviceExt): Boolean = false

    override fun getConnectLeDevice(): List<BluetoothDevice>? {
        return leAudio?.connectedDevices
    }
}
