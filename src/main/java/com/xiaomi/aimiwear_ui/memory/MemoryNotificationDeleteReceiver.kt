/*
 * Cancels a memory notification when its delete broadcast arrives: if the action matches, the
 * notification with the id in the "notificationId" extra is cancelled.
 */
package com.xiaomi.aimiwear_ui.memory

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.xiaomi.aimiwear.sdk.base.log.aiLogD

class MemoryNotificationDeleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        aiLogD("MemoryNotificationDeleteReceiver", "intent = $intent")
        if (intent != null && intent.action == "com.xiaomi.memory.sdk.DELETE_NOTIFICATION") {
            // A missing extra gives 0, so notification 0 would be cancelled.
            val notificationId = intent.getIntExtra("notificationId", 0)
            context?.let {
                NotificationManagerCompat.from(it)?.cancel(notificationId)
            }
        }
    }
}
