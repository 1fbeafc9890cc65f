/*
 * Stops the speech SDK when the audio link to an earphone goes away, listening for Bluetooth ACL
 * disconnects, the adapter turning off, and audio becoming noisy. Each event calls
 * HexaSpeechSDK.stop(), but an ACL disconnect does so only for an address in DeviceManager's model
 * list. register and unregister attach and detach this same instance with the shared FILTER, so
 * call them as a pair on one context.
 */
package com.mi.earphone.settings.broadcastreceiver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.speech.sdk.HexaSpeechSDK
import com.xiaomi.fitness.common.log.Logger

class BtDisconnectedReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent == null) return
        val action = intent.action?:return
        when(action) {
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                Logger.d("BtDisconnectedReceiver ACL_DISCONNECTED $device")
                // Matching against the managed devices' addresses keeps disconnects of unrelated
                // Bluetooth devices from stopping speech.
                val deviceList = DeviceManager.getInstance().deviceModelList.map { it.address }
                if(deviceList.contains(device?.address?:"")){
                    HexaSpeechSDK.stop()
                }
            }
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // A missing state extra yields ERROR, which matches neither branch, so it is
                // ignored.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_ON -> {
                        Logger.d("蓝牙已打开")
                    }
                    BluetoothAdapter.STATE_OFF -> {
                        Logger.i(TAG, "蓝牙已关闭")
                        HexaSpeechSDK.stop()
                    }
                }
            }
            // Android sends this when audio output is about to move from a headset to the speaker.
            AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {
                Logger.d("onReceive ACTION_AUDIO_BECOMING_NOISY ")
                HexaSpeechSDK.stop()
            }
        }
    }

    fun register(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(this, FILTER, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(this, FILTER)
        }
    }

    fun unregister(context: Context) {
        // Android throws IllegalArgumentException if this instance is not currently registered, so
        // call this only after register.
        context.unregisterReceiver(this)
    }

    companion object {
        /**
         * Built once and reused by every register call, so its actions must match the branches in
         * onReceive.
         */
        private val FILTER = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        }

        private val TAG = "BtDisconnectedReceiver"
    }
}
