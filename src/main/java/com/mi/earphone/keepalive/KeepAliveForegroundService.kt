/*
 * Runs a foreground service whose ongoing notification keeps the process at a higher priority. The
 * companion's start checks notification permission before launching the service. onCreate records
 * the running instance in the companion. Each onStartCommand builds the notification and promotes
 * the service to the foreground. The notification's text, tap action and icon come from
 * KeepAliveConfig.notificationProvider when one is set. onDestroy clears the started flag and the
 * stored instance, so getKeepAliveService returns null once the service is gone.
 */
package com.mi.earphone.keepalive

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import android.app.NotificationChannel
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger

/**
 * 常驻服务，拉高进程优先级，避免被杀.前台服务不可被close
 */
class KeepAliveForegroundService : Service() {

    companion object {
        private var mInstance: KeepAliveForegroundService? = null

        /**
         * Returns without starting when notifications are disabled, because the service could not
         * show its notification. Launch failures are logged and swallowed, not thrown to the
         * caller.
         */
        fun start(context: Context = getApplication()) {
            if (!isNotificationEnable()) {
                Logger.e(KEEP_ALIVE, "KeepAliveForegroundService no notification permission,skip start foreground")
                return
            }
            val intent = Intent(context, KeepAliveForegroundService::class.java)
            try {
                // On Android 8.0+ a service started this way must call startForeground soon after,
                // which onStartCommand does.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } catch (e: Exception) {
                Logger.e(KEEP_ALIVE, "startForegroundService failed: ${e.message}")
            }
        }

        fun stop(context: Context = getApplication()) {
            context.stopService(Intent(context, KeepAliveForegroundService::class.java))
        }

        /**
         * Null is ignored, so only onDestroy clears the stored instance.
         */
        @Synchronized
        private fun setKeepAliveService(instance: KeepAliveForegroundService?) {
            if (instance == null) {
                return
            }
            mInstance = instance
        }

        @Synchronized
        fun getKeepAliveService(): KeepAliveForegroundService? {
            return mInstance
        }
    }

    /**
     * True from onCreate until onDestroy. KeepAliveImpl reads it to decide whether a start or a
     * stop is needed.
     */
    private var isStart = false

    fun isStarted(): Boolean {
        return isStart
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Logger.i(KEEP_ALIVE, "KeepAliveForegroundService start")
        isStart = true
        setKeepAliveService(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundServiceInternal()
        // The system is not asked to recreate the service after killing it, so a later start call
        // is needed.
        return START_NOT_STICKY
    }

    /**
     * Runs on every start command, so a provider set after the first start is used for the next
     * notification.
     */
    private fun startForegroundServiceInternal() {
        val notificationManager: NotificationManager? =
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // Create Notification
        val notification: Notification
        val builder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0+
            // On 8.0+ a notification must name a channel; creating the same channel again is
            // harmless.
            val channel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager?.createNotificationChannel(channel)

            NotificationCompat.Builder(getApplication(), channel.id)
        } else {
            NotificationCompat.Builder(getApplication())
        }

        // Read once into a local, so the same provider supplies the title, text, intent and icon
        // even if the volatile field changes meanwhile.
        val customProvider = KeepAliveConfig.notificationProvider
        customProvider?.run {
            builder.setContentTitle(getTitle())
            builder.setContentText(getText())

            builder.setContentIntent(buildContentIntent(this@KeepAliveForegroundService))
        }
        // Without a provider the notification has no title or text, only this default icon.
        val smallIconRes = customProvider?.getSmallIconRes() ?: R.drawable.app_logo
        builder.setSmallIcon(smallIconRes)
        builder.setOngoing(true) // 使通知不可被用户清除

        notification = builder.build()

        try {
            // Start Foreground Service
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10+ the foreground type is given as connected device.
                startForeground(
                    SERVICE_ID, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
                )
            } else {
                startForeground(SERVICE_ID, notification)
            }
        } catch (e: Exception) {
            Logger.e(KEEP_ALIVE, "startForeground failed: ${e.message}")
            // Stops the service so it does not keep running without its foreground notification.
            stopSelf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.i(KEEP_ALIVE, "KeepAliveForegroundService onDestroy")
        isStart = false
        // Cleared directly rather than through setKeepAliveService, which ignores null.
        mInstance = null
    }
}
