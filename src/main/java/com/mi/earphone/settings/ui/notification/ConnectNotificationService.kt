/*
 * Lets in-process callers reach this service's instance through its binder and promote it to
 * foreground with a supplied notification. The companion binds through the application context and
 * sets a flag, so unbinding happens only after a bind call. When all clients unbind,
 * DeviceNotificationManager is cleared.
 */
package com.mi.earphone.settings.ui.notification

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import com.xiaomi.fitness.common.extensions.getApplication

class ConnectNotificationService : Service() {

    private val mBinder = NotificationBinder()
    override fun onBind(intent: Intent?): IBinder? {
        notifyLog("NotificationService onBind")
        return mBinder
    }

    override fun onCreate() {
        super.onCreate()
        notifyLog("NotificationService onCreate")
    }

    override fun onUnbind(intent: Intent?): Boolean {
        notifyLog("NotificationService onUnbind")
        DeviceNotificationManager.instance.clear()
        return super.onUnbind(intent)
    }

    fun showNotification(notification: Notification?) {
        // A null notification leaves the service's foreground state unchanged.
        if (notification == null) return
        notifyLog("NotificationService startForeground")
        // The fixed id means each call replaces the same foreground notification.
        startForeground(NOTIFICATION_ID, notification)
    }

    inner class NotificationBinder : Binder() {
        val service: ConnectNotificationService
            get() = this@ConnectNotificationService
    }

    companion object {
        private val NOTIFICATION_ID = 5200
        private var mIsBinded = false
        fun bindService(connection: ServiceConnection) {
            val serviceIntent = Intent(getApplication(), ConnectNotificationService::class.java)
            mIsBinded = true
            // BIND_AUTO_CREATE starts the service if it is not already running.
            getApplication().bindService(serviceIntent, connection, BIND_AUTO_CREATE)
        }

        fun unBindService(connection: ServiceConnection) {
            if (mIsBinded) {
                mIsBinded = false
                getApplication().unbindService(connection)
            }
        }
    }
}
