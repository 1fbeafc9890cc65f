/*
 * Picks a classic device to disconnect once the phone's audio device limit is reached, preferring
 * one not listed by this SDK's connection manager.
 */
package com.mi.earphone.bluetoothsdk.config

import android.bluetooth.BluetoothDevice
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectManager
import com.mi.earphone.bluetoothsdk.util.getConnectEdrList
import com.mi.earphone.bluetoothsdk.util.logd
import com.mi.earphone.bluetoothsdk.util.logi

class MultiDisconnectEdrStrategy : IDisconnectEdrStrategy {

    override fun getNeedDisconnectDevice(connectDevice: BluetoothDevice?): BluetoothDevice? {
        if (connectDevice == null) return null
        val maxConnectedAudioDevices =
            BluetoothConnectManager.instance.getMaxConnectedAudioDevices()
        logi("getNeedDisconnectDevice : maxConnectedAudioDevices = $maxConnectedAudioDevices")
        val willDisconnectList = getConnectEdrList() ?: return null
        willDisconnectList.remove(connectDevice)
        // With a limit of 2, connected A and B, and the new device C, the list stays A, B after
        // removal. Size 2 is not below 2, so one device must go.
        if (willDisconnectList.size < maxConnectedAudioDevices) return null
        var device: BluetoothDevice? = null
        val connectDevices = BluetoothConnectManager.instance.getConnectDevices()
        connectDevices?.forEach {
            if (willDisconnectList.remove(it.edrDevice)) {
                device = it.edrDevice
            }
        }

        // Whatever is left after removing the manager's devices is not owned by this SDK, so the
        // first of those is chosen. Otherwise the last owned match found in the loop is returned.
        if (willDisconnectList.size > 0) {
            device = willDisconnectList[0]
            logd("getNeedDisconnectDevice : disconnect not own device = $device")
        } else {
            logd("getNeedDisconnectDevice : disconnect own device = $device")
        }
        return device;
    }
}
