/*
 * Builds an ongoing, high-priority notification and uses it to put a Service in the foreground,
 * and can later remove it. showForegroundNotification picks the large icon, either a bitmap loaded
 * from the data's icon URL or the bundled iconId resource, and passes it to showNotification.
 * showNotification fills a NotificationCompat builder, registers the channel through
 * setChannelIdForLongService and calls startForeground. Both stages log exceptions instead of
 * throwing, and clearNotification undoes the foreground state for a notification id.
 */
package com.xiaomi.aimiwear_ui.utils

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color

import androidx.core.app.NotificationCompat
import android.app.NotificationChannel

import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear_ui.R

object NotificationHelper {

    private const val TAG = "NotificationHelper"

    private val notificationTitle: String = "Xiaomi Glasses"

    /**
     * Obtained once from the library-held context when the object is first used, and shared by
     * channel creation and cancellation.
     */
    private val mNotificationManager: NotificationManager? =
        LibContextHolder.getContext()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun showForegroundNotification(context: Service, notificationData: NotificationData) {
        aiLogi(
            TAG,
            "showForegroundNotification, notificationData = " + notificationData.iconUrl
        )
        val j = runCatching {
            val iconUrl = notificationData.iconUrl
            if (!iconUrl.isNullOrEmpty()) {
                GlideUtils.loadUrlToBitmap(context,
                    iconUrl,
                    notificationData.iconId,
                    {
                        // A null bitmap from the loader falls back to decoding iconId, so the
                        // notification is still posted.
                        if (null != it) {
                            showNotification(context, notificationData, it)
                        } else {
                            showNotification(
                                context, notificationData, BitmapFactory.decodeResource(
                                    context.resources, notificationData.iconId
                                )
                            )
                        }
                    })
            } else {
                showNotification(
                    context, notificationData, BitmapFactory.decodeResource(
                        context.resources, notificationData.iconId
                    )
                )
            }
        }
        // Exceptions are only logged, not rethrown, so the caller gets no signal that the
        // notification was not shown.
        j.onFailure {
            aiLogi(TAG, "showForegroundNotification, fail for ${it.message}")
        }
    }

    private fun showNotification(
        context: Service,
        notificationData: NotificationData,
        bitmap: Bitmap?,
    ) {
        // Has its own runCatching because it is also reached from the image loader's callback,
        // which the outer runCatching may not enclose.
        val j = runCatching {
            val builder = NotificationCompat.Builder(context, notificationData.channelId)
            builder.setOngoing(true)
            builder.setContentTitle(notificationData.title)
            builder.setContentText(notificationData.content)
            builder.setSmallIcon(R.drawable.app_icon)
            // decodeResource can yield null, and then the notification simply has no large icon.
            if (bitmap != null) {
                builder.setLargeIcon(bitmap)
            }

            builder.setShowWhen(false)
            builder.setOnlyAlertOnce(true)
            // 屏幕锁屏时是否可见
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

            notificationData.clickPendingIntent?.let {
                builder.setContentIntent(it)
            }

            // The hang-up action, compact media style and call category are added only when the
            // flag is set and an action intent exists; index 0 in the compact view is this single
            // action.
            if (notificationData.supportAction && notificationData.actionPendingIntent != null) {
                builder.addAction(
                    NotificationCompat.Action.Builder(
                        R.drawable.ic_standby_close_notification,
                        "挂断",
                        notificationData.actionPendingIntent
                    ).build()
                )
                builder.setStyle(
                    androidx.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(0)
                )
                builder.setCategory(Notification.CATEGORY_CALL)
            }

            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            // Must run before build so the channel exists and the builder carries its id.
            setChannelIdForLongService(notificationData.channelId, builder)
            val notification = builder.build()
            // A positive type selects the three-argument startForeground overload; zero or
            // negative uses the overload without a type.
            if (notificationData.foregroundServiceType > 0) {
                context.startForeground(
                    notificationData.notificationId,
                    notification,
                    notificationData.foregroundServiceType
                )
            } else {
                context.startForeground(notificationData.notificationId, notification)
            }
        }
        j.onFailure {
            aiLogi(TAG, "showNotification, fail for ${it.message}")
        }
    }

    /**
     * Cancels through the manager and also stops foreground with STOP_FOREGROUND_REMOVE, so the
     * notification is removed either way.
     */
    fun clearNotification(context: Service, notificationId: Int) {
        aiLogi(TAG, "clearNotification, notificationId = $notificationId")
        mNotificationManager?.cancel(notificationId)
        context.stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }

    /**
     * Registers a default-importance channel with no sound or vibration that is public on the lock
     * screen, then points the builder at it; the fixed title serves as both channel name and
     * description.
     */
    fun setChannelIdForLongService(channelId: String, it: NotificationCompat.Builder) {
        aiLogi(TAG, "setChannelIdForLongService, channelId = $channelId")
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val notificationChannel = NotificationChannel(channelId, notificationTitle, importance)
        notificationChannel.description = notificationTitle
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.enableVibration(false)
        notificationChannel.setVibrationPattern(longArrayOf(0))
        notificationChannel.setSound(null, null)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        mNotificationManager?.createNotificationChannel(notificationChannel)
        it.setChannelId(channelId)
    }
}
