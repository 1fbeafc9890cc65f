package com.xiaomi.aimiwear_ui.utils

import android.app.PendingIntent

/**
 * What a foreground notification shows: texts, icon (a resource, or an image URL loaded first),
 * channel, id, the foreground service type (0: none given), the tap intent and the optional action.
 */
data class NotificationData(
    val title: String,
    val content: String,
    val iconId: Int,
    val iconUrl: String?,
    val supportAction: Boolean,
    val channelId: String,
    val notificationId: Int,
    val foregroundServiceType: Int,
    val clickPendingIntent: PendingIntent?,
    val actionPendingIntent: PendingIntent?
)
