/*
 * Keeps a foreground service running so voice interaction with a connected wearable keeps working
 * while the app is in the background, and manages the service's single status notification.
 * Callers use the companion's showPush, which maps a wake state and device category to a
 * PushTemplate and sends an ACTION_SHOW_PUSH intent. onStartCommand then either enters the
 * foreground with that notification or updates it, and stores the last title, content and ongoing
 * flag in companion fields so a restart or a type upgrade can rebuild the notification.
 * Speech-engine broadcasts reach SpeechReceiver, which drops the foreground notification and hands
 * display over to MiLiteHelper for the idle, stream or continuous-dialog case. The foreground
 * service type depends on location permission, with a MEDIA_PLAYBACK-only fallback that a process
 * lifecycle observer retries when the app returns to the foreground.
 */
package com.xiaomi.ai.aimiwearsdk.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import androidx.annotation.RequiresPermission
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ProcessLifecycleOwner
import com.xiaomi.ai.aimiwearsdk.R
import com.xiaomi.ai.aimiwearsdk.XiaoAiWear
import com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa.GlassesAppMethodConverter
import com.xiaomi.ai.aimiwearsdk.push.PushDispatcher
import com.xiaomi.ai.wear.spec.device.DeviceCategory
import com.xiaomi.ai.wear.spec.device.WearableWakeState
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear_ui.network.NetworkMonitor
import com.xiaomi.aimiwear_ui.service.MiLiteComponent
import com.xiaomi.aimiwear_ui.service.MiLiteHelper

/**
 * 智能助手前台服务，负责保持应用在后台运行时的语音交互能力
 *
 */
class AiForegroundService : LifecycleService() {

    /**
     * Companion state is per process, not per service instance; onDestroy resets the running and
     * degraded flags but leaves the last notification text in place.
     */
    companion object {
        private val TAG = "AiForegroundService"

        /** 智能助手服务运行中 */
        internal var isServiceRunning: Boolean = false
            /**
             * Set to true in onCreate and onStartCommand and to false in onDestroy. showPush reads
             * it to choose between startService and startForegroundService, and stopService reads
             * it to skip stopping a service that is not running.
             */
            private set
        /**
         * Read-only view of the same flag for callers that cannot see the internal property.
         */
        val isRunning: Boolean get() = isServiceRunning

        /** 标记前台服务是否降级为 MEDIA_PLAYBACK 类型（位置权限不足时的兜底） */
        internal var isLocationTypeDegraded: Boolean = false

        /** 保存最后一次前台通知的标题和内容，用于重启时恢复 */
        private var lastTitle: String? = null
        /**
         * Together with lastTitle, these are written on every accepted ACTION_SHOW_PUSH and in
         * updateNotification. Because they live in the companion, they survive a service instance
         * being destroyed and recreated in the same process, so the self-heal branch of
         * onStartCommand and upgradeToLocationTypeIfNeeded can reuse the last text.
         */
        private var lastContent: String? = null
        /**
         * Defaults to true, so a notification rebuilt before any push arrives cannot be swiped
         * away.
         */
        private var lastOngoing: Boolean = true

        /**
         * 创建前台服务通知（低优先级）
         * @param context 上下文
         * @param title 通知标题
         * @param content 通知内容
         * @param isOnGoing 是否为持续通知（不可被用户滑动移除），默认true（持续通知）
         * @return 通知对象
         */
        private fun buildNotification(
            context: Context,
            title: String,
            content: String,
            isOnGoing: Boolean = true
        ): Notification {
            // Tapping the notification opens the app's launch activity, or its settings page when
            // there is none.
            val pendingIntent = createPendingIntent(context)
            // CHANNEL_ID must match the channel created in onCreate on Android 8+. PRIORITY_LOW
            // takes the place of the channel's IMPORTANCE_LOW on older releases. setOnlyAlertOnce
            // keeps repeated updates under the same ID from alerting again.
            return NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.icon_xiao_ai)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .setOngoing(isOnGoing)
                .setAutoCancel(!isOnGoing) // 如果不是持续通知，则设置自动取消
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build()
        }

        /**
         * 创建PendingIntent
         * @param context 上下文
         * @return PendingIntent
         */
        private fun createPendingIntent(context: Context): PendingIntent {
            val packageName = context.packageName
            // getLaunchIntentForPackage returns null when the package has no launcher activity;
            // the fallback below covers that case.
            val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)?.apply {
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // The fallback opens the system's app-details screen for this package.
            val fallbackIntent = launchIntent ?: Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:$packageName")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent whose extras are replaced. FLAG_IMMUTABLE states the mutability that
            // Android 12+ requires.
            return try {
                PendingIntent.getActivity(
                    context,
                    0,
                    fallbackIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } catch (e: Exception) {
                aiLogW(this, TAG, "创建 PendingIntent 失败: ${e.message}")
                // 兜底：使用空Intent避免抛出异常，确保前台服务能启动
                PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
            }
        }

        // 常量定义
        private const val NOTIFICATION_ID = 1001
        /**
         * The channel id is shared with onCreate. NOTIFICATION_ID (1001) is used by every
         * startForeground and notify call, so each update replaces the same foreground
         * notification instead of adding a new one.
         */
        private const val CHANNEL_ID = "xiaomi_ai_wear_service"

        // 默认通知内容
        private const val DEFAULT_DEVICE_CONNECTED_TITLE = "智能眼镜"
        /**
         * Used only by the self-heal branch of onStartCommand when no push text has been saved
         * yet.
         */
        private const val DEFAULT_SERVICE_STARTING_CONTENT = "服务启动中"

        // 语音交互与设备状态广播 Action
        private const val AIVS_CONTINUOUS_DIALOG_ENTER = "com.action.ACTION_CONTINUOUS_DIALOG_ENTER"
        /**
         * These six actions are the only ones SpeechReceiver registers for, and
         * startForegroundByAction switches on the same constants. A new action needs both an
         * addAction in onCreate and a branch there.
         */
        private const val AIVS_STREAM_ENTER = "com.action.ACTION_STREAM_ENTER"
        private const val AIVS_DIALOG_EXIT = "com.action.ACTION_DIALOG_EXIT"
        private const val AIVS_STREAM_HANG_UP = "com.action.ACTION_STREAM_HANG_UP"
        private const val AIVS_DEVICE_STATE_DISCONNECT = "com.action.ACTION_DEVICE_STATE_DISCONNECT"
        private const val AIVS_DEVICE_STATE_CONNECT = "com.action.ACTION_DEVICE_STATE_CONNECT"

        /**
         * 自定义Action：显示推送通知
         */
        private const val ACTION_SHOW_PUSH = "com.xiaomi.ai.aimiwearsdk.service.ACTION_SHOW_PUSH"
        /**
         * These extras carry a resolved template from showPush to onStartCommand, which ignores
         * the push unless both title and content are non-empty.
         */
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_CONTENT = "extra_content"
        private const val EXTRA_IS_ONGOING = "extra_ongoing"

        /**
         * 通知展示模板：标题 + 内容 + 是否持续通知
         * @param title 通知标题
         * @param content 通知内容
         * @param ongoing 是否为常驻通知（不可被用户滑动移除），默认true
         */
        data class PushTemplate(val title: String, val content: String, val ongoing: Boolean = true)

        /**
         * 根据可穿戴设备唤醒状态和设备形态，解析对应的通知展示模板
         *
         * 设备形态不同（眼镜 / 耳机 / 其他），提示话术略有差异。
         *
         * @param state 设备状态
         * @param category 设备形态分类
         * @return 对应场景的通知标题和内容
         */
        fun resolveTemplate(
            state: WearableWakeState,
            category: DeviceCategory
        ): PushTemplate {
            /**
             * None of these when expressions has an else branch, so every category and state must
             * be listed. Adding a value to either type stops this from compiling until a template
             * is added for it.
             */
            return when (category) {
                DeviceCategory.GLASSES -> when (state) {
                    WearableWakeState.NOT_CONNECTED -> PushTemplate("智能眼镜", "眼镜已断开 请重新连接")
                    WearableWakeState.NOT_WORN -> PushTemplate("智能眼镜", "眼镜未佩戴")
                    WearableWakeState.AWAKE -> PushTemplate("智能眼镜", "眼镜连接成功 唤醒小爱对话吧")
                    WearableWakeState.VOICE_WAKE_DISABLED -> PushTemplate("智能眼镜", "语音唤醒已关闭")
                    WearableWakeState.RECORDING_AUDIO -> PushTemplate("智能眼镜", "麦克风被占用 无法使用小爱")
                    WearableWakeState.RECORDING_VIDEO -> PushTemplate("智能眼镜", "录像中 无法使用小爱")
                    WearableWakeState.SIMULTANEOUS_TRANSLATION -> PushTemplate("智能眼镜", "同声传译进行中")
                    WearableWakeState.CAMERA_COLLABORATION -> PushTemplate("智能眼镜", "相机协同进行中")
                    WearableWakeState.SYSTEM_CALL -> PushTemplate("智能眼镜", "通话中 无法使用小爱")
                    // SUPPRESSED is the only state that yields a non-ongoing template, so its
                    // notification can be swiped away and auto-cancels when tapped.
                    WearableWakeState.SUPPRESSED -> PushTemplate("智能眼镜", "旁边的小爱设备已经应答", ongoing = false)
                }
                DeviceCategory.EARPHONE -> when (state) {
                    WearableWakeState.NOT_CONNECTED -> PushTemplate("智能耳机", "耳机已断开 请重新连接")
                    WearableWakeState.NOT_WORN -> PushTemplate("智能耳机", "耳机未佩戴")
                    WearableWakeState.AWAKE -> PushTemplate("智能耳机", "耳机连接成功 可以唤醒小爱")
                    WearableWakeState.VOICE_WAKE_DISABLED -> PushTemplate("智能耳机", "语音唤醒已关闭")
                    WearableWakeState.RECORDING_AUDIO -> PushTemplate("智能耳机", "麦克风被占用 无法使用小爱")
                    WearableWakeState.RECORDING_VIDEO -> PushTemplate("智能耳机", "录制中 无法使用小爱")
                    WearableWakeState.SIMULTANEOUS_TRANSLATION -> PushTemplate("智能耳机", "翻译模式进行中")
                    WearableWakeState.CAMERA_COLLABORATION -> PushTemplate("智能耳机", "协同模式进行中")
                    WearableWakeState.SYSTEM_CALL -> PushTemplate("智能耳机", "通话中 无法使用小爱")
                    WearableWakeState.SUPPRESSED -> PushTemplate("智能耳机", "旁边的小爱设备已经应答", ongoing = false)
                }
                // OTHERS uses one fixed title and derives the content and ongoing flag separately
                // instead of listing full templates.
                DeviceCategory.OTHERS -> {
                    val content = when (state) {
                        WearableWakeState.NOT_CONNECTED -> "设备已断开 请重新连接"
                        WearableWakeState.NOT_WORN -> "设备未佩戴"
                        WearableWakeState.AWAKE -> "设备连接成功 可以唤醒小爱"
                        WearableWakeState.VOICE_WAKE_DISABLED -> "语音唤醒已关闭"
                        WearableWakeState.RECORDING_AUDIO -> "麦克风被占用 无法使用小爱"
                        WearableWakeState.RECORDING_VIDEO -> "录制中 无法使用小爱"
                        WearableWakeState.SIMULTANEOUS_TRANSLATION -> "翻译模式进行中"
                        WearableWakeState.CAMERA_COLLABORATION -> "协同模式进行中"
                        WearableWakeState.SYSTEM_CALL -> "通话中 无法使用小爱"
                        WearableWakeState.SUPPRESSED -> "旁边的小爱设备已经应答"
                    }
                    // Example: SUPPRESSED gives ongoing = false and "旁边的小爱设备已经应答"; every other
                    // state, such as AWAKE, gives ongoing = true.
                    val isOngoing = state != WearableWakeState.SUPPRESSED
                    PushTemplate("小爱设备", content, ongoing = isOngoing)
                }
            }
        }

        /**
         * 内部方法：获取空闲状态对应的通知标题和内容
         * 根据当前连接的设备形态动态返回眼镜/耳机专属文案
         *
         * @param isConnected true=连接，false=断开
         * @return Pair(标题, 内容)
         */
        internal fun getIdleNotificationTemplate(isConnected: Boolean): Pair<String, String> {
            // 使用 DeviceCategory 识别当前连接的设备形态，自动判断眼镜/耳机/其他
            val category = PushDispatcher.deviceCategory
            // Only AWAKE and NOT_CONNECTED are reachable here. Example: isConnected = false with
            // GLASSES resolves to ("智能眼镜", "眼镜已断开 请重新连接").
            val state = if (isConnected) WearableWakeState.AWAKE else WearableWakeState.NOT_CONNECTED
            val template = resolveTemplate(state, category)
            return Pair(template.title, template.content)
        }

        /**
         * 显示推送提示通知
         *
         * 服务尚未进入前台时由 onStartCommand 调用 startForeground()，否则只更新通知。
         *
         * @param context 上下文
         * @param state 设备状态
         * @param category 设备形态分类
         * @param titleOverride 自定义标题（可选，用于动态场景如设备名）
         * @param contentOverride 自定义内容（可选，用于动态场景如设备名）
         * @param delaySeconds 延迟秒数，默认0（当前未使用）
         */
        fun showPush(
            context: Context,
            state: WearableWakeState,
            category: DeviceCategory,
            titleOverride: String? = null,
            contentOverride: String? = null,
            delaySeconds: Int = 0,
        ) {
            aiLogi(this, TAG, "showPush, isServiceRunning = $isServiceRunning")
            // The overrides replace only the title and content; the ongoing flag always comes from
            // the resolved template.
            val template = resolveTemplate(state, category)
            val title = titleOverride ?: template.title
            val content = contentOverride ?: template.content
            val intent = Intent(context, AiForegroundService::class.java).apply {
                action = ACTION_SHOW_PUSH
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_CONTENT, content)
                putExtra(EXTRA_IS_ONGOING, template.ongoing)
            }
            // If the service is already up, a plain start delivers the intent. Otherwise
            // startForegroundService obliges the service to call startForeground soon, which
            // onStartCommand does through safeStartForeground while hasStartedForeground is false.
            if (isServiceRunning) {
                    context.startService(intent)
            } else {
                // Android 8.0+ 需要使用 startForegroundService
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        // Any exception here is caught and not passed on, so showPush returns
                        // normally whether or not the service started.
                        context.startForegroundService(intent)
                    } catch (e: Exception) {
                    }
                } else {
                    context.startService(intent)
                }
            }
        }

        /**
         * 停止服务
         * @param context 上下文
         */
        fun stopService(context: Context) {
            // Stopping the service leads to onDestroy, which clears the running flag so the next
            // showPush goes through startForegroundService again.
            if (isServiceRunning) {
                val intent = Intent(context, AiForegroundService::class.java)
                context.stopService(intent)
            }
        }
    }

    /**
     * Set in onCreate before any other member uses it; updateNotification posts through it.
     */
    private lateinit var notificationManager: NotificationManager

    /** 服务是否已成功调用 startForeground() */
    private var hasStartedForeground: Boolean = false

    /** 处理 APP 前台启动事件，触发前台服务升级位置类型 */
    private var processLifecycleObserver: androidx.lifecycle.DefaultLifecycleObserver? = null

    /**
     * Non-null from onCreate until onDestroy unregisters the receiver and clears the field.
     */
    private var speechReceiver: SpeechReceiver? = null

    /**
     * The last action startForegroundByAction handled, used to drop an immediate repeat. It starts
     * as null for each new service instance.
     */
    private var curAction: String? = null

    /**
     * LifecycleService needs super.onBind so it can dispatch its lifecycle events; returning null
     * makes this a start-only service.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    override fun onCreate() {
        super.onCreate()
        aiLogi(this, TAG, "XiaoAiWearForegroundService onCreate")
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Referencing the object forces its one-time initialization when the service is created.
        GlassesAppMethodConverter // 触发初始化

        MiLiteComponent.init(this, this)

        // 注册语音交互广播接收器
        aiLogi(this, TAG, "registerReceiver")
        // Registered on every onCreate and unregistered in onDestroy, so one service instance
        // holds at most one receiver.
        speechReceiver = SpeechReceiver()
        val speechIntentFilter = IntentFilter()
        speechIntentFilter.addAction(AIVS_CONTINUOUS_DIALOG_ENTER)
        speechIntentFilter.addAction(AIVS_STREAM_ENTER)
        speechIntentFilter.addAction(AIVS_DIALOG_EXIT)
        speechIntentFilter.addAction(AIVS_STREAM_HANG_UP)
        speechIntentFilter.addAction(AIVS_DEVICE_STATE_DISCONNECT)
        speechIntentFilter.addAction(AIVS_DEVICE_STATE_CONNECT)
        speechReceiver?.let {
            MiLiteHelper.registerReceiver(this, it, speechIntentFilter)
        }

        // On Android 8+, the channel must exist before the first notification is posted.
        // onStartCommand always runs after onCreate, so the channel is ready for
        // safeStartForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                "小爱同学服务",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "小爱同学AI服务"
                setShowBadge(false)
                enableLights(false)
                enableVibration(false)
            }
            notificationManager.createNotificationChannel(serviceChannel)
        }
        // Marked running before onStartCommand, so a showPush that arrives during startup uses
        // startService rather than startForegroundService.
        isServiceRunning = true
        // networkListener is a property initialized when the service object is constructed, so it
        // is already set by the time onCreate passes it here with the service lifecycle.
        NetworkMonitor.addNetworkStateListener(lifecycle, networkListener)

        // 监听 App 进入前台事件，尝试将前台服务类型从兜底类型升级为完整的位置类型
        processLifecycleObserver = object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onStart(owner: androidx.lifecycle.LifecycleOwner) {
                aiLogi(this, TAG, "App entered foreground, isLocationTypeDegraded=$isLocationTypeDegraded")
                upgradeToLocationTypeIfNeeded()
            }
        }
        // The observer fires onStart each time the app process comes to the foreground. If the
        // process is already started when the observer is added, the lifecycle dispatches onStart
        // at once, so an upgrade can be attempted immediately.
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleObserver!!)
    }

    /**
     * Resetting hasStartedForeground and isLocationTypeDegraded means the next instance starts
     * from a clean foreground state, while lastTitle, lastContent and lastOngoing are deliberately
     * left intact.
     */
    override fun onDestroy() {
        super.onDestroy()
        aiLogi(this, TAG, "XiaoAiWearForegroundService onDestroy")
        isServiceRunning = false
        hasStartedForeground = false
        isLocationTypeDegraded = false

        // 移除 ProcessLifecycleOwner observer，确保资源正确释放
        processLifecycleObserver?.let {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
            processLifecycleObserver = null
        }

        // 注销语音交互广播接收器
        speechReceiver?.let {
            aiLogi(this, TAG, "unregisterReceiver")
            unregisterReceiver(it)
            speechReceiver = null
        }

        // Releases the shared voice-wear instance under this service's tag as the last step of
        // teardown.
        XiaoAiWear.release("XiaoAiWearForegroundService")
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // LifecycleService uses the super call to dispatch its ON_START event.
        super.onStartCommand(intent, flags, startId)
        aiLogi(this, TAG, "XiaoAiWearForegroundService onStartCommand")
        isServiceRunning = true

        // 处理自定义推送通知Action
        if (intent?.action == ACTION_SHOW_PUSH) {
            // A push with a missing or empty title or content is ignored entirely: no foreground
            // call, no notification update and no saved text.
            val title = intent.getStringExtra(EXTRA_TITLE)
            val content = intent.getStringExtra(EXTRA_CONTENT)
            val isOngoing = intent.getBooleanExtra(EXTRA_IS_ONGOING, true)

            if (!title.isNullOrEmpty() && !content.isNullOrEmpty()) {
                // 尚未进入前台时调用 startForeground() 提交前台状态
                if (!hasStartedForeground) {
                    // The first accepted push enters the foreground. Later pushes only replace the
                    // notification until a broadcast branch or onDestroy clears
                    // hasStartedForeground.
                    safeStartForeground(buildNotification(this, title, content, isOngoing))
                    hasStartedForeground = true
                } else {
                    // 已启动前台，直接更新通知
                    updateNotification(title, content, isOngoing)
                }
                lastTitle = title
                lastContent = content
                lastOngoing = isOngoing
            }
        } else {
            // 自愈：尚未进入前台时调用 startForeground()
            // 尝试使用保存的标题和内容，如果没有则使用默认值
            if (!hasStartedForeground) {
                // Covers a null intent and any action other than ACTION_SHOW_PUSH. Example: on the
                // first start in a fresh process, with nothing saved, the notification reads
                // "智能眼镜" / "服务启动中" and is ongoing.
                val title = lastTitle ?: DEFAULT_DEVICE_CONNECTED_TITLE
                val content = lastContent ?: DEFAULT_SERVICE_STARTING_CONTENT
                safeStartForeground(buildNotification(this, title, content, lastOngoing))
                hasStartedForeground = true
            }
        }

        // 服务被杀后自动重启并重新投递最后的 Intent
        return START_REDELIVER_INTENT
    }

    /**
     * 更新前台服务通知内容
     * 只更新通知内容，不触发 startForeground()
     * @param title 通知标题
     * @param content 通知内容
     * @param ongoing 是否为持续通知（不可被用户滑动移除），默认true（持续通知）
     */
    private fun updateNotification(title: String, content: String, ongoing: Boolean = true) {
        // 更新保存的通知状态
        lastTitle = title
        // Saving here as well as in onStartCommand keeps the saved text current for every update
        // path.
        lastContent = content
        lastOngoing = ongoing
        val notification = buildNotification(this, title, content, ongoing)
        // Notifying under the foreground ID replaces the visible notification without calling
        // startForeground again, so the service type is left unchanged.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * 安全地调用 startForeground()，带位置类型降级处理。
     *
     * 在 Android 10+ 上根据位置权限选择前台服务类型：
     * 1. 有位置权限时使用 LOCATION | MEDIA_PLAYBACK 组合类型，否则使用纯 MEDIA_PLAYBACK
     * 2. 调用失败时降级为纯 MEDIA_PLAYBACK，确保前台服务能启动
     * 3. 降级时设置 isLocationTypeDegraded 标记，以便 App 回到前台时升级
     *
     * 注意：捕获 Exception 而非仅 SecurityException；同时使用 checkSelfPermission() 主动检查权限。
     */
    private fun safeStartForeground(notification: Notification) {
        // Any exception from the first attempt triggers a second attempt with MEDIA_PLAYBACK only;
        // a failure of that attempt is only logged, so this method never throws.
        try {
            // The three-argument startForeground overload with a type mask exists only from
            // Android 10.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+：主动检查位置权限，根据实际权限状态动态选择前台服务类型
                val hasFineLocation = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                val hasCoarseLocation = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

                // Either location permission is enough to request LOCATION combined with
                // MEDIA_PLAYBACK. If the system still rejects that type, the catch below retries
                // without it.
                if (hasFineLocation || hasCoarseLocation) {
                    // 有位置权限，使用位置类型
                    startForeground(
                        NOTIFICATION_ID, notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                                or ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    )
                } else {
                    // 无位置权限，使用纯媒体播放类型
                    startForeground(
                        NOTIFICATION_ID, notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    )
                }
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        } catch (e: Exception) {
            // 捕获所有异常，防止前台服务启动失败而闪退
            aiLogW(this, TAG, "startForeground failed, fallback to MEDIA_PLAYBACK: ${e.message}")
            // Set whenever the first attempt throws, including on releases before Android 10 and
            // when only MEDIA_PLAYBACK was requested, so the app's next foreground event will try
            // an upgrade.
            isLocationTypeDegraded = true
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(
                        NOTIFICATION_ID, notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    )
                } else {
                    startForeground(NOTIFICATION_ID, notification)
                }
            } catch (fallbackEx: Exception) {
                // 最终兜底：即使降级也失败，记录日志并继续运行
                aiLogW(this, TAG, "startForeground fallback also failed: ${fallbackEx.message}")
            }
        }
    }

    /**
     * 当 App 进入前台时，如果前台服务处于兜底类型，按当前位置权限重新提交前台服务类型。
     */
    private fun upgradeToLocationTypeIfNeeded() {
        // Runs only after safeStartForeground has fallen back, and only on Android 10+, where a
        // type mask can be passed.
        if (!isLocationTypeDegraded) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return

        // Without saved text there is no notification to resubmit, so the upgrade is skipped and
        // the degraded flag stays set.
        val title = lastTitle ?: return
        val content = lastContent ?: return
        val notification = buildNotification(this, title, content, lastOngoing)

        try {
            val hasFineLocation = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            val hasCoarseLocation = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

            val serviceType = if (hasFineLocation || hasCoarseLocation) {
                // 有位置权限，升级为位置类型
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION or ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            } else {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            }
            // Calling startForeground again on a service already in the foreground, with the same
            // ID, resubmits its notification and type. The flag is cleared only if this call does
            // not throw.
            startForeground(NOTIFICATION_ID, notification, serviceType)
            isLocationTypeDegraded = false
            aiLogi(this, TAG, "upgradeToLocationType success, location type restored")
        } catch (e: Exception) {
            // 升级失败不影响功能，保持兜底状态即可
            aiLogW(this, TAG, "upgradeToLocationType failed: ${e.message}")
        }
    }

    /**
     * 处理语音交互相关广播的接收器
     */
    inner class SpeechReceiver : BroadcastReceiver() {
        /**
         * Every received action is forwarded, and filtering happens in startForegroundByAction.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            aiLogi(this, TAG, "onReceive: intent = $intent")
            startForegroundByAction(intent?.action, intent)
        }
    }

    /**
     * 根据接收到的Action来更改前台服务的通知状态
     * @param newAction 接收到的Action
     * @param intent Intent
     */
    private fun startForegroundByAction(newAction: String?, intent: Intent?) {
        aiLogi(this, TAG, "startForegroundByAction, newAction = $newAction, lastAction = $curAction")
        // Only an immediate repeat is dropped. For example, DIALOG_EXIT followed by DIALOG_EXIT
        // runs once, but DIALOG_EXIT followed by DEVICE_STATE_CONNECT runs both, even though both
        // show the same idle notification.
        if (newAction == null || newAction == curAction) {
            aiLogW(this, TAG, "it is inValid action.")
            return
        }
        curAction = newAction
        when (newAction) {
            AIVS_DEVICE_STATE_DISCONNECT -> {//设备离线
                // Each display branch removes this service's own foreground notification and
                // clears hasStartedForeground. The next ACTION_SHOW_PUSH then goes through
                // safeStartForeground again instead of notify.
                stopForeground(STOP_FOREGROUND_REMOVE)
                hasStartedForeground = false
                // 根据当前连接的设备形态动态获取空闲通知文案
                val (title, content) = getIdleNotificationTemplate(false)
                // Idle text comes from the current PushDispatcher device category, resolved as
                // NOT_CONNECTED here and as AWAKE in the connected branch.
                MiLiteHelper.startForegroundForIdle(
                    this,
                    isConnected = false,
                    title,
                    content
                )
            }

            // DIALOG_EXIT 与 DEVICE_STATE_CONNECT 均展示设备已连接的空闲通知
            AIVS_DIALOG_EXIT, AIVS_DEVICE_STATE_CONNECT -> {
                stopForeground(STOP_FOREGROUND_REMOVE)
                hasStartedForeground = false
                val (title, content) = getIdleNotificationTemplate(true)
                MiLiteHelper.startForegroundForIdle(
                    this,
                    isConnected = true,
                    title,
                    content
                )
            }

            AIVS_STREAM_ENTER -> {//流式进入
                stopForeground(STOP_FOREGROUND_REMOVE)
                hasStartedForeground = false
                // The broadcast intent is passed through unchanged, so MiLiteHelper reads whatever
                // stream details it carries.
                MiLiteHelper.startForegroundForStream(this, intent)
            }

            AIVS_CONTINUOUS_DIALOG_ENTER -> {//连续对话进入
                stopForeground(STOP_FOREGROUND_REMOVE)
                hasStartedForeground = false
                MiLiteHelper.startForegroundForContinuousDialog(this)
            }

            AIVS_STREAM_HANG_UP -> {//流式挂断
                // Hang-up leaves the foreground state and hasStartedForeground untouched; it
                // clears the stream notification and asks the speech engine to leave standby.
                MiLiteHelper.clearStreamNotification(this)
                // 通知栏挂断时退出待机
                AiSpeechEngine.INSTANCE.exitStandby("Notification")
            }
        }
    }

    /**
     * 网络状态监听器：根据网络是否可用通知引擎状态机
     */
    private val networkListener = { isConnected: Boolean, isValid: Boolean ->
        aiLogi(this, TAG, "onNetworkState, isConnected = $isConnected, isValid = $isValid")
        if (isValid) {
            // Only isValid decides the engine transition; isConnected is logged but otherwise
            // unused.
            EngineStateMachine.onConnected()
        } else {
            EngineStateMachine.onDisconnected()
        }
    }
}
