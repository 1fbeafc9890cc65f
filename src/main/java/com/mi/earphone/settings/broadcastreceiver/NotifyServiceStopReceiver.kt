/*
 * A broadcast receiver that runs a caller-supplied action when the stop-notify broadcast arrives.
 * The owner registers and unregisters it against a context, and all instances share one filter for
 * that single action.
 */
package com.mi.earphone.settings.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.xiaomi.fitness.common.log.Logger

class NotifyServiceStopReceiver(val action: () -> Unit) : BroadcastReceiver() {

    companion object {
        val TAG = "Notification.StopReceiver"
        val ACTION_NOTIFY_SERVICE_STOP: String =
            "com.mi.earphone.ACTION_NOTIFY_SERVICE_STOP"
        private val FILTER = IntentFilter().apply {
            addAction(ACTION_NOTIFY_SERVICE_STOP)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            // Null intents and intents with any other action are ignored, so the action runs only
            // for this broadcast.
            if (action != null && action == ACTION_NOTIFY_SERVICE_STOP) {
                this.action.invoke()
                Logger.i(TAG, "NotifyService requestUnbind")
            }
        }
    }

    fun register(context: Context) {
        context.registerReceiver(this, FILTER)
    }

    fun unregister(context: Context) {
        // Android throws IllegalArgumentException if this receiver is not currently registered, so
        // register must come first.
        context.unregisterReceiver(this)
    }
}
