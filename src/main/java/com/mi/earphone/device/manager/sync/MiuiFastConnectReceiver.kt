/*
 * Receives the system's fast-connect broadcasts. It drops any broadcast with no action, and any
 * received while the Bluetooth permission check fails, then dispatches on the action string.
 * Action names are held as constants in the companion object, and the data key is public so code
 * outside the receiver can reference it.
 */
package com.mi.earphone.device.manager.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mi.earphone.bluetoothsdk.util.isBluetoothPermissionGrantedForS
import com.xiaomi.fitness.common.log.Logger

/**
 * 接收系统快连广播
 */
class MiuiFastConnectReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent also yields a null action here, so the check below covers both cases.
        val action = intent?.getAction()
        Logger.i(MiuiFastConnectManager.TAG, "onReceive action=" + action)
        if (action == null) {
            return
        }
        // This check runs before any action is dispatched.
        if (!isBluetoothPermissionGrantedForS()) {
            Logger.i(MiuiFastConnectManager.TAG, "bluetooth permission is not granted")
            return
        }

        when (action) {
            DEVICE_CONNECT_SUCCESS -> {
            }
        }
    }

    companion object {
        private const val DEVICE_CLICK_IGNORE =
            "com.android.bluetooth.FAST_CONNECT_DEVICE_CLICK_IGNORE"
        private const val DEVICE_DIALOG_DISMISS =
            "com.android.bluetooth.FAST_CONNECT_DEVICE_DIALOG_DISMISS"
        private const val DEVICE_MORE_SETTING = "com.android.bluetooth.FAST_CONNECT_MORE_SETTING"
        private const val DEVICE_CONNECT_SUCCESS =
            "com.android.bluetooth.FAST_CONNECT_DEVICE_CONNECT_SUCCESS"
        private const val DEVICE_CONNECT_FAIL =
            "com.android.bluetooth.FAST_CONNECT_DEVICE_CONNECT_FAIL"
        private const val DEVICE_BLE_DEVICE = "DEVICE_BLE_DEVICE"
        /**
         * The only public constant, so other classes can use this key.
         */
        const val DEVICE_FAST_CONNECT_DATA = "DEVICE_FAST_CONNECT_DATA"
    }
}
