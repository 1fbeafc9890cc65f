/*
 * Builds and posts a high-priority memory notification whose custom expanded layout shows the
 * title and content. A click opens NotificationProxyActivity with the URL as data and extras. The
 * layout's delete button broadcasts to MemoryNotificationDeleteReceiver, which cancels the id it
 * carries. The posted notification and that broadcast both use the fixed NOTIFICATION_ID, so each
 * new call replaces the previous notification. The notificationId argument only becomes the click
 * PendingIntent's request code. Nothing is posted without the POST_NOTIFICATIONS permission.
 */
package com.xiaomi.aimiwear_ui.memory

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.xiaomi.aimiwear.sdk.base.log.aiLogD
import com.xiaomi.aimiwear_ui.R

class MemoryNotificationHelper(private val context: Context) {

    /**
     * Taken from the Class object's hash, so it is the same for every helper in this process. It
     * serves as the notify id, the delete broadcast's request code and the id the receiver
     * cancels.
     */
    private val NOTIFICATION_ID = MemoryNotificationHelper::class.java.hashCode()
    
    private val notificationManager by lazy {
        NotificationManagerCompat.from(context)
    }

    fun showXiaoaiMemoryNotification(title: String, content: String, url: String, notificationId: Int) {
        val channelId = "memory_channel_id"
        val channelName = "xiaoai_memory_push"
        val importance = NotificationManager.IMPORTANCE_HIGH

        // Creating a channel again with an existing id does not change the importance the user has
        // set for it.
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            enableVibration(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }

        // This local platform manager shadows the lazy compat property: the channel is created
        // here, and the notification is later posted through this.notificationManager.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        // 创建自定义布局
        val remoteView = RemoteViews(context.packageName, R.layout.xiaoai_query_memory_notification).apply {
            setTextViewText(R.id.title, title)
            setTextViewText(R.id.content, content)
        }

        val clickIntent = Intent(context, NotificationProxyActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
            // 添加标记用于识别记忆通知
            putExtra("is_memory_notification", true)
            putExtra("memory_url", url)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // Different request codes keep click intents for different notificationId values apart.
        // With the same code, FLAG_UPDATE_CURRENT would overwrite the earlier URL extras.
        val pendingClickIntent = PendingIntent.getActivity(
            context,
            notificationId,
            clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val deleteIntent = Intent(context, MemoryNotificationDeleteReceiver::class.java).apply {
            action = "com.xiaomi.memory.sdk.DELETE_NOTIFICATION"
            putExtra("notificationId", NOTIFICATION_ID)
        }

        val pendingDeleteIntent = PendingIntent.getBroadcast(
            context,
            NOTIFICATION_ID,
            deleteIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.ic_memory_push)
            setContentTitle(title)
            setContentText(content)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setCategory(NotificationCompat.CATEGORY_MESSAGE) // 设置类别为消息
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setAutoCancel(true) // 允许点击后自动取消
            setCustomBigContentView(remoteView)
            setContentIntent(pendingClickIntent)
        }

        // Connects the expanded layout's delete button to the delete broadcast.
        remoteView.setOnClickPendingIntent(R.id.delete_button, pendingDeleteIntent)

        // 检查通知权限
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The method returns after the channel has been created, so without the permission
            // nothing is posted.
            aiLogD("MemoryNotificationHelper", "POST_NOTIFICATIONS permission not granted")
            return
        }

        // 发送通知
        this.notificationManager.notify(NOTIFICATION_ID, builder.build())
        aiLogD("MemoryNotificationHelper", "Memory notification shown: title=$title")
    }
}
