/*
 * Drives the standby and stream UI from a speech service and keeps foreground notifications up.
 * onStreamEnter stores the page title, icon and avatar in streamConfig, opens StreamActivity when
 * the app is in front, and broadcasts the stream entry. launchStandbyActivity and
 * startForegroundForStream read streamConfig back, so their titles and avatars are filled only
 * after onStreamEnter has run; before that they use empty strings or intent extras. Every
 * startForegroundFor* method ends in startForegroundImpl, which picks the notification id and
 * service name from the stream type and attaches a tap intent plus a hang-up broadcast.
 */
package com.xiaomi.aimiwear_ui.service

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.xiaomi.ability.music.helper.DeviceStateHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.streamDialog.StreamActivity
import com.xiaomi.aimiwear_ui.utils.NotificationData
import com.xiaomi.aimiwear_ui.utils.NotificationHelper

object MiLiteHelper {

    /**
     * Holds page title, icon and avatar in that order, as set by onStreamEnter; null until the
     * first stream entry.
     */
    var streamConfig: Triple<String, String?, String?>? = null
    /**
     * Set together with streamConfig; within this object it is read only for logging.
     */
    var welcomeConfig: Pair<String, String?>? = null

    /**
     * Taken from the class object's hash rather than a fixed number; every notification except the
     * wake-inhibition one uses this id.
     */
    val NOTIFICATION_ID = MiLiteHelper::class.java.hashCode()

    const val GLASSES_WAKE_INHIBITION = "GlassesWakeInhibition"

    /**
     * Integer placed under the GLASSES_WAKE_INHIBITION extra key on the app launch intent.
     */
    const val GLASSES_WAKE_INHIBITION_VALUE = 1

    /**
     * 通知挂断操作的广播 PendingIntent.
     */
    fun actionPendingIntent(context: Service): PendingIntent {
        aiLogi(this, "MiLiteHelper", "actionPendingIntent() called with: context = $context")
        val ACTION_STREAM_HANG_UP = "com.action.ACTION_STREAM_HANG_UP"
        val intent = Intent(ACTION_STREAM_HANG_UP)
        // The parameter is typed Service, so this branch always runs and the flag is always added.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls resolve to the same
        // PendingIntent, refreshed in place rather than duplicated.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * 清理 notification.
     */
    fun clearStreamNotification(context: Service) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MiLiteHelper", "clearStreamNotification")
        NotificationHelper.clearNotification(context, NOTIFICATION_ID)
    }

    /**
     * 点击notification启动activity的PendingIntent.
     */
    fun launchPendingIntent(context: Service, streamType: String?): PendingIntent {
        aiLogi(this, "MiLiteHelper", "launchPendingIntent() called with: context = $context, streamType = $streamType")
        // getLaunchIntentForPackage may return null, so the flag and the extra below are added
        // only when an intent exists.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (context !is Activity && null != intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // For example, streamType "GlassesWakeInhibition" adds the extra with value 1, while
        // "Standby" or null adds nothing.
        if (GLASSES_WAKE_INHIBITION == streamType && null != intent) {
            intent.putExtra(GLASSES_WAKE_INHIBITION,GLASSES_WAKE_INHIBITION_VALUE)
        }
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * 启动待机页面 Activity.
     */
    fun launchStandbyActivity(context: Context) {
        aiLogi(this, "MiLiteHelper", "launchStandbyActivity, welcomeConfig = $welcomeConfig")
        // Any exception from the storage reads or startActivity is swallowed, so a failed launch
        // does nothing and reports nothing.
        kotlin.runCatching {
            // Two-step lookup: the stored dialog id is itself the key for the session id; when no
            // dialog id is stored, "session_id" is sent as an empty string.
            val dialogId = MMKVUtils.decodeString("KEY_ENGLISH_TEACHER")
            var sessionId: String? = null
            if (dialogId != null) {
                sessionId = MMKVUtils.decodeString(dialogId)
            }
            aiLogi(this, "MiLiteHelper", "launchStandbyActivity sessionId = $sessionId, dialogId = $dialogId")
            val intent = Intent(context, StreamActivity::class.java)
            // Starting an activity from a non-Activity context needs NEW_TASK; SINGLE_TOP reuses
            // an instance already on top instead of stacking another.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            } else {
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // The icon in streamConfig's second slot is not passed; before onStreamEnter both
            // extras are empty strings.
            intent.putExtra("title", streamConfig?.first ?: "")
            intent.putExtra("avatar", streamConfig?.third ?: "")
            intent.putExtra("session_id", sessionId ?: "")
            context.startActivity(intent)
        }
    }

    /**
     * 发送连续对话进入广播.
     */
    fun onDialogEnter(context: Context) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MiLiteHelper", "onDialogEnter")
        val intent = Intent("com.action.ACTION_CONTINUOUS_DIALOG_ENTER")
        // Restricting the package delivers the broadcast only to receivers inside this app.
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    /**
     * 发送对话退出广播.
     */
    fun onDialogExit(context: Context) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MiLiteHelper", "onDialogExit")
        val intent = Intent("com.action.ACTION_DIALOG_EXIT")
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    /**
     * 发送广播，跳转到启动接透传页面.
     */
    fun onStreamEnter(context: Context, notifyTitle: String, pageTitle: String, icon: String, avatar: String?, welcome: Pair<String, String?>?) {
        // Returning here leaves streamConfig and welcomeConfig at their earlier values.
        if (EngineStateMachine.isNoNeedWelcomePage()) return
        streamConfig = Triple(pageTitle, icon, avatar)
        welcomeConfig = welcome
        val isFrontApp = DeviceStateHelper.isAppInForeground(context)
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MiLiteHelper", "onStreamEnter isAppInForeground = $isFrontApp, notifyTitle = $notifyTitle, pageTitle = $pageTitle, icon = $icon, avatar = $avatar")
        // The activity opens only in the foreground, but the broadcast below is sent either way.
        if (isFrontApp) launchStandbyActivity(context)
        val intent = Intent("com.action.ACTION_STREAM_ENTER")
        intent.putExtra("title", notifyTitle)
        intent.putExtra("icon", icon)
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    fun registerReceiver(context: Context, broadcastReceiver: BroadcastReceiver, intentFilter: IntentFilter) {
        // Failures are swallowed, so the caller cannot tell whether registration succeeded.
        kotlin.runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the not-exported flag keeps other apps from delivering broadcasts to
                // this receiver.
                context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(broadcastReceiver, intentFilter)
            }
        }
    }

    /**
     * 启动前台服务.
     */
    fun startForegroundForContinuousDialog(context: Service) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MiLiteHelper", "startForegroundForContinuousDialog")
        val title = context.getString(R.string.app_name)
        val content = context.getString(R.string.tip_standby_notification)
        // Passing -1 replaces the default icon resource, and no icon URL is given.
        startForegroundImpl(context, "DialogState.RECORDING", title, content, iconId = -1)
    }

    /**
     * 启动前台服务.
     */
    fun startForegroundForGlassesWakeInhibition(context: Service) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MiLiteHelper", "startForegroundForGlassesWakeInhibition")
        val title = context.getString(R.string.tip_notification_glasses_wake_inhibition_title)
        val content = context.getString(R.string.tip_notification_glasses_wake_inhibition_content)
        startForegroundImpl(context, GLASSES_WAKE_INHIBITION, title, content, iconId = -1)
    }

    /**
     * 启动前台服务.
     */
    fun startForegroundForIdle(
        context: Service,
        isConnected: Boolean,
        titleOverride: String? = null,
        contentOverride: String? = null
    ) {
        if (LOG_DEBUG) mLogHooker?.d(
            TAG_PREFIX + "MiLiteHelper",
            "startForegroundForIdle, isConnected=$isConnected, titleOverride=$titleOverride, contentOverride=$contentOverride"
        )
        val title = titleOverride ?: context.getString(R.string.app_name)
        // An override always wins; otherwise the connection state picks the connected or
        // disconnected text.
        val content = contentOverride ?: if (isConnected) {
            context.getString(R.string.tip_notification_connected)
        } else {
            context.getString(R.string.tip_notification_dis_connected)
        }
        startForegroundImpl(context, title = title, content = content, iconId = -1)
    }

    fun startForegroundForStream(context: Service, intent: Intent?) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MiLiteHelper", "startForegroundForStream")
        // With a null intent or missing extras this falls back to type "Standby" and the standby
        // title.
        val streamType = intent?.getStringExtra("streamType") ?: "Standby"
        val title = intent?.getStringExtra("title") ?: context.getString(R.string.title_standby)
        val content = context.getString(R.string.tip_standby_notification)
        // The avatar from streamConfig takes priority over the intent's "icon" extra.
        val iconUrl = streamConfig?.third ?: intent?.getStringExtra("icon")
        startForegroundImpl(context, streamType, title, content, supportAction = true, iconUrl = iconUrl)
    }

    fun startForegroundImpl(
        context: Service,
        streamType: String? = "",
        title: String,
        content: String,
        iconId: Int = R.mipmap.ic_standby_notification,
        iconUrl: String? = null,
        supportAction: Boolean = false
    ) {
        aiLogi(this, "MiLiteHelper", "startForegroundImpl, streamType = $streamType, title = $title, content = $content, iconId = $iconId, iconUrl = $iconUrl, supportAction = $supportAction")
        // Example: streamType "GlassesWakeInhibition" gives id 546 and service name
        // "InhibitionNotificationService"; any other value, including the default "", gives
        // NOTIFICATION_ID and "AiSpeechService".
        val notificationId = if (GLASSES_WAKE_INHIBITION == streamType){
            546
        }else{
            NOTIFICATION_ID
        }
        // The notification under the chosen id is cleared before the new one is posted.
        NotificationHelper.clearNotification(context, notificationId)
        val serviceName = if (GLASSES_WAKE_INHIBITION == streamType){
            "InhibitionNotificationService"
        }else{
            "AiSpeechService"
        }
        // Only startForegroundForStream passes supportAction true; its tap opens StreamActivity
        // with CLEAR_TOP, removing activities above an existing instance, while every other caller
        // gets the app launch intent.
        val notifyIntent = if (supportAction) {
            val intent = Intent(context, StreamActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            launchPendingIntent(context, streamType)
        }
        // The hang-up broadcast from actionPendingIntent is built and passed on every call,
        // whatever the value of supportAction.
        NotificationHelper.showForegroundNotification(context,
            NotificationData(
                title, content, iconId, iconUrl, supportAction,
                serviceName, notificationId, NotificationManager.IMPORTANCE_LOW,
                notifyIntent, actionPendingIntent(context)
            )
        )
    }
}
