/*
 * Turns the system's MMA status broadcast into the LE audio state kept in LeAudioConnectManager.
 * Each broadcast that arrives with Bluetooth permission and a device resolvable to a BR address
 * first records the LE address, then updates mDeviceBrAddressSet and the persisted LC3 flag
 * according to the status. Only the first LE device of an earphone to connect triggers lc3Connect
 * and the "OnLeAudioDeleteDevice" event. A repeated connect, or a disconnect for an earphone that
 * is not recorded, is only logged.
 */
package com.mi.earphone.bluetoothsdk.leaudio

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mi.earphone.bluetoothsdk.cache.BluetoothPreference
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.util.isBluetoothPermissionGrantedForS
import com.xiaomi.fitness.common.bus.LiveDataBus

class LeAudioConnectReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        // Without Bluetooth permission the broadcast is dropped before any extra is read.
        if (!isBluetoothPermissionGrantedForS()) return

        if (intent.action == "com.xiaomi.bluetooth.ACTION.MMA_STATUS_CHANGED") {
            // A missing status extra reads as 0 and therefore takes the status-0 branch.
            val status = intent.getIntExtra("mma_status", 0)
            val bluetoothDevice =
                intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            parseLeAudioDeviceInfo(status, bluetoothDevice)
        }
    }


    /**
     * #0, 2, 4, 5   0 Set to hub, 2 setHeadsetInfo, 4 HeadsetConnected ,  5 HeadsetDisconnected
     * 获取 le audio设备的状态
     */
    private fun parseLeAudioDeviceInfo(status: Int, device: BluetoothDevice?) {
        if (device == null) return

        val leAddress = device.address
        leAudioLogi("LeAudioConnectReceiver:parseLeAudioDeviceInfo address=$leAddress  status=$status")
        // An empty LE address or an unresolved BR address stops processing before any state
        // changes.
        if (leAddress.isEmpty()) return
        val brAddress = findBrAddress(leAddress)
        if (brAddress.isEmpty()) {
            return
        }
        val leAudioAddress = findLeAddress(brAddress)
        // This runs before the status switch, so disconnect statuses also record the LE address.
        LeAudioConnectManager.instance.mDeviceLeAddressSet.add(leAudioAddress)
        when (status) {
            // The entry and the LC3 flag are cleared only if the BR address was recorded; status 5
            // behaves the same way.
            0 -> {
                //set to hub
                if (LeAudioConnectManager.instance.mDeviceBrAddressSet.contains(brAddress)) {
                    LeAudioConnectManager.instance.mDeviceBrAddressSet.remove(brAddress)
                    BluetoothPreference.setConnectLc3(brAddress, false)
                } else {
                    leAudioLogi("LeAudioConnectReceiver:the first le device disconnected, ignored the second")
                }
            }
            // Both statuses connect. The flag is persisted true before lc3Connect, so
            // isLc3DeviceActive already reports true while that connection is being set up.
            2, 4 -> {
                if (LeAudioConnectManager.instance.mDeviceBrAddressSet.contains(brAddress)) {
                    leAudioLogi("LeAudioConnectReceiver:the first le device connected,ignore second")
                } else {
                    LeAudioConnectManager.instance.mDeviceBrAddressSet.add(brAddress)
                    BluetoothPreference.setConnectLc3(brAddress, true)
                    IBluetoothConnect.getInstance().lc3Connect(device.run { createLeAudioDeviceExt(this) })
                    val connectedLeAudioDevice = getNoConnectedAnotherLeDevice(leAudioAddress)
                    //设置最新的連接過的le audio
                    LiveDataBus.get().with("OnLeAudioDeleteDevice")
                        .setValue(brAddress + ";" + connectedLeAudioDevice)

                }
            }
            5 -> {
                if (LeAudioConnectManager.instance.mDeviceBrAddressSet.contains(brAddress)) {
                    LeAudioConnectManager.instance.mDeviceBrAddressSet.remove(brAddress)
                    BluetoothPreference.setConnectLc3(brAddress, false)
                } else {
                    leAudioLogi("LeAudioConnectReceiver:the first le device disconnected, ignored the second")
                }
            }
        }
    }

}
