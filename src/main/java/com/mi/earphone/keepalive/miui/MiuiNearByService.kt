/*
 * A short-lived service named by the nearby connection listener config. It puts itself in the
 * foreground with a notification, starts KeepAliveForegroundService and stops at once.
 * startForegroundCompat runs before anything else in onStartCommand, and the start-type extra is
 * used only for logging.
 */
package com.mi.earphone.keepalive.miui

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import android.app.NotificationChannel
import com.mi.earphone.keepalive.KeepAliveConfig
import com.mi.earphone.keepalive.KeepAliveForegroundService
import com.mi.earphone.keepalive.R
import com.mi.earphone.keepalive.macPrint
import com.xiaomi.fitness.common.log.Logger

/**
 * @note 支持 Miui 设备蓝牙保活。
 */
class MiuiNearByService: Service() {

    companion object {
        const val SERVICE_ACTION = "com.mi.earphone.device.manager.MiuiNearByService"
        private const val SERVICE_START_TYPE = "StartType"
        private const val HFP_START_TYPE = 2
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * On Android 8.0 and later a notification must name an existing channel, so the channel is
     * created first and the builder uses the same id. The platform allows creating a channel that
     * already exists.
     */
    private fun startForegroundCompat() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                val notificationChannel = NotificationChannel(
                    "com.mi.earphone.notification",
                    "keep_alive",
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
        val notificationProvider = KeepAliveConfig.notificationProvider
        val builder = NotificationCompat.Builder(this, "com.mi.earphone.notification")
        // Without a provider, the notification has only the app logo icon and no title or text.
        if (notificationProvider != null) {
            builder.setContentTitle(notificationProvider.getTitle())
                .setContentText(notificationProvider.getText())
            builder.setSmallIcon(
                notificationProvider.getSmallIconRes()
            )
        } else {
            builder.setSmallIcon(
                R.drawable.app_logo
            )
        }
        val notification: Notification = builder.build()
        try {
            // From API 34 a foreground service must state its type when it starts, here as a
            // connected-device service.
            if (Build.VERSION.SDK_INT >= 34) {
                startForeground(3107, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE)
            } else {
                startForeground(3107, notification)
            }
        } catch (e: Exception) {
            Logger.i("keep_alive", "MiuiNearByService startForeground error ${e.message}")
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundCompat()
        // A null intent gives null and a missing extra gives -1. Neither equals HFP_START_TYPE, so
        // in those cases only the connected-device log line is skipped.
        val startType = intent?.getIntExtra(SERVICE_START_TYPE, -1)
        Logger.i("keep_alive", "onStartCommand startType=$startType")
        if (startType == HFP_START_TYPE) {
            Logger.i("keep_alive", "onStartCommand,connectedDevice:" +
                    intent?.getStringExtra("ConnectedDevice").macPrint()
            )
        }
        KeepAliveForegroundService.start()
        stopSelf()
        // The system will not recreate this service after killing it. The lasting work runs in
        // KeepAliveForegroundService.
        return START_NOT_STICKY
    }
}
