/*
 * Posts a high-priority notification that asks the user to grant contacts and call-log permission
 * and opens a caller-supplied Intent when tapped. showContactsPermissionNotification first makes
 * sure the channel exists, then builds the notification on that same channel id. It posts the
 * notification only if POST_NOTIFICATIONS is granted, and otherwise only logs a warning.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process.processor

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.xiaomi.aimiwear.sdk.aivs.R
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW

/**
 * 权限通知管理器
 *
 * 负责显示权限申请相关的通知
 */
object PermissionNotificationManager {


    /**
     * 创建权限申请通知渠道
     */
    fun createNotificationChannel(context: Context) {
        // Notification channels exist only from API 26. Below that this block is skipped, and the
        // builder's priority and defaults decide how the notification alerts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "权限申请通知"
            val channelDescription = "用于提醒用户开启必要权限的通知渠道"
            val importance = NotificationManager.IMPORTANCE_HIGH
            
            // This id must match the one passed to NotificationCompat.Builder. Re-creating a
            // channel that already exists only updates its name and description, so calling this
            // on every show keeps any importance or sound settings the user has changed.
            val channel = NotificationChannel(
                "permission_request_channel",
                channelName,
                importance
            ).apply {
                description = channelDescription
                setShowBadge(true)
                enableLights(true)
                enableVibration(true)
                // Passing null audio attributes leaves the system default attributes for the
                // channel's notification sound.
                setSound(android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION), null)
            }
            
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + "PermissionNotificationManager", "创建权限申请通知渠道")
            }
        }
    }

    /**
     * 显示通讯录权限申请通知
     *
     * @param context 上下文
     * @param intent 点击通知时要启动的Intent
     */
    fun showContactsPermissionNotification(context: Context, intent: Intent) {
        // 创建通知渠道
        createNotificationChannel(context)
        
        // 创建PendingIntent
        val pendingIntent = PendingIntent.getActivity(
            context,
            65537,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        
        // 构建通知
        val notification = NotificationCompat.Builder(context, "permission_request_channel")
            .setSmallIcon(R.mipmap.app_icon_round)
            .setContentTitle("权限申请")
            .setContentText("使用语音拨打电话前,请先开启眼镜APP读取联系人和通话记录的权限")
            .setStyle(NotificationCompat.BigTextStyle().bigText("使用语音拨打电话前,请先开启眼镜APP读取联系人和通话记录的权限"))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .build()
        
        // 检查权限并显示通知
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) 
            == PackageManager.PERMISSION_GRANTED) {
            val notificationManager = NotificationManagerCompat.from(context)
            // This id matches the PendingIntent request code. Posting again replaces the
            // notification already shown instead of adding a second one, and FLAG_UPDATE_CURRENT
            // refreshes the pending intent's extras.
            notificationManager.notify(65537, notification)
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + NotificationManagerCompat::class.java.simpleName, "显示联系人权限申请通知")
            }
        } else {
            // Nothing is posted and nothing is retried, and the caller cannot tell because the
            // method returns Unit.
            aiLogW(this,"没有通知权限，无法显示权限申请通知")
        }
    }

}
