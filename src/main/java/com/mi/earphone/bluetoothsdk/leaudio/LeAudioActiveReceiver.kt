/*
 * Receives a broadcast carrying a BluetoothDevice extra and, only on MTK devices, records it as
 * the active LE Audio device and publishes the resolved active device. The device is stored on
 * MTKLeAudioConnectManager synchronously. An io coroutine then waits 50 ms, maps the address
 * through findBrAddress, findLeAddress and getConnectedAnotherLeDevice, and picks the device to
 * report. The result is posted to LiveDataBus on the "OnActiveDeviceChanged" channel; nothing is
 * posted when no device is resolved.
 */
package com.mi.earphone.bluetoothsdk.leaudio

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.mi.earphone.bluetoothsdk.constant.OnActiveDeviceChanged
import com.mi.earphone.bluetoothsdk.leaudio.mtk.MTKLeAudioConnectManager
import com.mi.earphone.bluetoothsdk.leaudio.findBrAddress
import com.mi.earphone.bluetoothsdk.leaudio.findLeAddress
import com.mi.earphone.bluetoothsdk.leaudio.getConnectedAnotherLeDevice
import com.mi.earphone.bluetoothsdk.util.MethodMarker
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.utils.DeviceUtil
import kotlinx.coroutines.delay

class LeAudioActiveReceiver : BroadcastReceiver() {

    // The Bluetooth permission aspect only runs this method when the permission is granted
    @SuppressLint("MissingPermission")
    @MethodMarker
    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        // The extra is read as a generic Parcelable and safe-cast, so a missing or non-device
        // extra gives null and the receiver returns after logging.
        val device = intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE)
        val bluetoothDevice: BluetoothDevice? = device as? BluetoothDevice
        leAudioLogi("LeAudioActiveReceiver:onReceive ${bluetoothDevice?.address}")
        bluetoothDevice ?: return
        if (DeviceUtil.isMTK()) {
            MTKLeAudioConnectManager.instance.mLeAudioActiveDevice = bluetoothDevice
            io {
                delay(50)
                val br = findBrAddress(bluetoothDevice.address)
                val le = findLeAddress(br)
                val leAddress = getConnectedAnotherLeDevice(le)
                // If the lookup returns the broadcast device's own address, that object is reused;
                // an empty string means there is nothing to report; any other address is turned
                // into a remote device through the system adapter.
                val realActiveDevice: BluetoothDevice? = when (leAddress) {
                    bluetoothDevice.address -> bluetoothDevice
                    "" -> null
                    else -> {
                        val bm = getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager?
                        bm?.adapter?.getRemoteDevice(leAddress)
                    }
                }
                realActiveDevice?: return@io
                LiveDataBus
                        .get()
                        .with("OnActiveDeviceChanged")
                        .postValue(OnActiveDeviceChanged(realActiveDevice))
            }
        }

    }
}
