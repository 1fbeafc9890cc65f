/*
 * Handles the broadcasts fired from the earphone status notification. A tap on the notification
 * body opens the main page. A tap on a noise-control button reads the mode byte that
 * NotificationBuilder stored in the intent and passes it to DeviceNotificationManager, but only
 * while a device with info is active.
 */
package com.mi.earphone.settings.ui.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.main.export.MainPageUtils
import com.mi.earphone.main.export.getInstance
import com.xiaomi.fitness.common.extensions.getApplication

class NotificationActionReceiver : BroadcastReceiver() {
    companion object {
        const val ACTION_NOTIFICATION_CLICK = "com.mi.earphone.NOTIFICATION_CLICK"
        const val ACTION_NOTIFICATION_FUNCTION_CLICK =
            "com.mi.earphone.NOTIFICATION_FUNCTION_CLICK"
        const val KEY_NOISE_REDUCTION_TYPE = "noise_reduction_type"
    }

    override fun onReceive(context: Context?, intentOri: Intent?) {
        if (intentOri != null) {
            when (intentOri.action) {
                ACTION_NOTIFICATION_CLICK -> {
                    notifyLog("NotificationActionReceiver intent to MainAc")
                    MainPageUtils.getInstance().showMainActivity(getApplication())
                }

                ACTION_NOTIFICATION_FUNCTION_CLICK -> {
                    // The default of -1 stands for a missing extra. NotificationBuilder only ever
                    // sends 0, 1 or 2, matching the button positions.
                    val type: Byte = intentOri.getByteExtra(KEY_NOISE_REDUCTION_TYPE, -1)

                    // A negative value means no mode came with the broadcast, so it is ignored.
                    if (type > -1) {
                        val activeDeviceModel = DeviceManager.getInstance().currentActiveDeviceModel
                        // With no active device, or one whose info is null, the click is dropped
                        // and nothing is sent.
                        if (activeDeviceModel?.deviceInfo == null) {
                            return
                        }
                        notifyLog("NotificationActionReceiver set noise type=$type")
                        DeviceNotificationManager.instance.noiseClick(type)
                    }
                }
            }
        }
    }

}
