/*
 * Speaks calendar reminders on the glasses. Calendar notifications enter through
 * onListenerNotification, pass device, time and duplicate checks, and are collected in
 * recentNotifications for about a second. processBatchNotifications then turns their titles plus
 * the current clock time into one TTS line, which playTts speaks at once or ttsQueue holds.
 * queueNotificationKeysMap ties each queued line to its "title|text" keys, and notificationDataMap
 * keeps the notifications for staleness checks. Completion and stop callbacks clear the current*
 * fields and call playNextInQueue. onServiceCreate must run first because it creates the handler
 * thread that batches and queue steps are posted to.
 */
package com.xiaomi.ai.aimiwearsdk.service

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioFormat
import android.media.AudioManager
import android.os.Handler
import android.os.HandlerThread
import android.os.PowerManager
import android.service.notification.StatusBarNotification
import androidx.collection.ArraySet
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.internal.R
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl.Companion.TtsStopOptions
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.OsHelper
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa.GlassesAppMethodConverter
import com.xiaomi.ai.wear.spec.device.CoWakeupContext
import kotlinx.coroutines.CoroutineScope

/**
 * ReminderTtsListener and ReminderWearingContextReceiver read and reset the internal playback
 * fields below directly, so any new playback state has to be reset in those classes too.
 */
@SuppressLint("StaticFieldLeak")
object ReminderService {
    // 收集短时间内到达的通知
    private val recentNotifications = ArrayList<StatusBarNotification?>()

    /**
     * Bound to handlerThread's looper, so every posted batch, playTts call, retry and timeout runs
     * one at a time on that thread. Reading it before onServiceCreate throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var handler: Handler

    /**
     * Started in initializeService and stopped with quitSafely in cleanup.
     */
    private lateinit var handlerThread: HandlerThread

    /**
     * The batch runnable that is currently scheduled. It is replaced, and the old one cancelled,
     * each time a notification arrives, so the collection window restarts.
     * processBatchNotifications sets it back to null.
     */
    private var pendingProcess: Runnable? = null

    /**
     * Holds either the id returned by startTts or a "reminder_<millis>" fallback. Completion and
     * stop callbacks compare their id with it to recognise the reminder's own utterance.
     */
    @Volatile
    internal var currentReminderTtsId: String? = null

    /**
     * Handles wearing-context broadcasts that are delivered through LocalBroadcastManager.
     */
    private val wearingContextReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra defaults to true, so a broadcast without EXTRA_GLASS_WEARING counts as
            // worn and clears nothing. The work is posted so that it runs on the handler thread
            // with the other queue code.
            handler.post {
                // 只根据眼镜状态取消提醒播放，单侧不影响
                if (!intent.getBooleanExtra(WearConstants.EXTRA_GLASS_WEARING, true)) {
                    cleanQueueReminder()
                }
            }
        }

        /**
         * 清理队列中的提醒数据
         */
        private fun cleanQueueReminder() {
            if (LOG_DEBUG) mLogHooker?.d(
                TAG_PREFIX + "ReminderService",
                "眼镜未佩戴，取消TTS播放"
            )
            // Stops the reminder utterance only when an id is known. The engine is not told to
            // stop anything when the id is null.
            currentReminderTtsId?.let {
                AiSpeechEngine.INSTANCE.stopTts(
                    it,
                    TtsStopOptions("remind tts play", true, false, "play remind,stop tts")
                )
            }
            // This runs on the handler thread, so it drops only tasks still waiting: the pending
            // batch, delayed playTts posts, stop retries and the 2-second fallback timeout.
            handler.removeCallbacksAndMessages(null)
            ttsQueue.clear()
            // Clearing the key map and notificationDataMap together stops later removals or skip
            // checks from finding stale entries for texts that are no longer queued.
            queueNotificationKeysMap.clear()
            notificationDataMap.clear()
            synchronized(recentNotifications) {
                recentNotifications.clear()
            }
            // Resetting every playback flag, isPlayingTts included, lets the next playTts pass its
            // compareAndSet guard.
            isReminderTtsPlaying = false
            currentReminderTtsId = null
            currentReminderNotificationKeys = null
            currentReminderTtsText = null
            isPlayingTts.set(false)
            isProcessing = false
            releaseWakeLock()
        }
    }


    /**
     * Re-entry guard for processBatchNotifications. It is set and cleared inside the same
     * recentNotifications lock that onListenerNotification takes.
     */
    @Volatile
    private var isProcessing = false

    /**
     * Guards playTts through compareAndSet(false, true). The paths that end a reminder
     * (completion, stop, timeout, wearing change, cleanup) set it back to false; otherwise every
     * later playTts call would be refused.
     */
    internal val isPlayingTts = AtomicBoolean(false)

    /**
     * Holds texts waiting while a reminder is speaking. Each text is also a key in
     * queueNotificationKeysMap. processBatchNotifications never offers a text that is already
     * present.
     */
    internal val ttsQueue = ConcurrentLinkedQueue<String>()

    /**
     * Set just before startTts and cleared by completion, stop, timeout or wearing change.
     * Together with the engine's isTtsSpeaking it decides whether a new batch queues or plays.
     */
    @Volatile
    @JvmField
    var isReminderTtsPlaying = false

    /**
     * Maps each queued TTS text to the notification keys that produced it. An entry is removed
     * when its text is polled, and is trimmed or dropped in onNotificationRemoved.
     */
    internal val queueNotificationKeysMap = ConcurrentHashMap<String, List<String>>()

    // 存储通知的详细信息 key -> StatusBarNotification，用于校验通知是否过期
    internal val notificationDataMap = ConcurrentHashMap<String, StatusBarNotification>()

    /**
     * Keys of the reminder that is speaking now. On completion ReminderTtsListener copies them
     * into alreadyAnnouncedKeys.
     */
    internal var currentReminderNotificationKeys: List<String>? = null

    /**
     * Compared with a newly built text so that a batch identical to the reminder already speaking
     * is skipped.
     */
    internal var currentReminderTtsText: String? = null

    /**
     * Arrival time of the last notification that scheduled a batch. A value of 0 (no notification
     * yet, or reset after a completed reminder) forces the 1000 ms delay path.
     */
    @Volatile
    internal var lastNotificationTime: Long = 0
    /**
     * A partial wake lock that is not reference counted, so a single release frees it no matter
     * how many acquires came before.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Samsung-only duplicate window that maps a key to the time it was last accepted. Records
     * older than 60 s are pruned on each accepted insert.
     */
    private val recentProcessedNotificationKeys = ConcurrentHashMap<String, Long>()

    // 记录已播报的日历键，避免重复播报
    internal val alreadyAnnouncedKeys = ConcurrentHashMap<String, Long>()

    /**
     * Must run before the first onListenerNotification, because batching and playback post to the
     * handler created here.
     */
    fun onServiceCreate() {
        initializeService()
    }

    /**
     * Tears down everything that onServiceCreate set up.
     */
    fun onServiceDestroy() {
        cleanup()
    }

    private fun initializeService() {
        // Only in-process broadcasts sent through LocalBroadcastManager with this action reach
        // wearingContextReceiver.
        LocalBroadcastManager.getInstance(LibContextHolder.context).registerReceiver(wearingContextReceiver, IntentFilter("com.action.ACTION_WEARING_CONTEXT_CHANGED"))

        handlerThread = HandlerThread("RemindListenerThread").apply {
            start()
        }
        // All reminder work is serialised on this one background looper, separate from the thread
        // that delivers notifications.
        handler = Handler(handlerThread.looper)

        val powerManager =
            LibContextHolder.context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        // Stays null if PowerManager is unavailable; acquireWakeLock and releaseWakeLock then do
        // nothing.
        wakeLock = powerManager?.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "RemindListenerService::NotificationProcess"
        )
        // Because the lock is not reference counted, the many acquire calls in the notification
        // path need only one release.
        wakeLock?.setReferenceCounted(false)

        // The observer's onTtsComplete is one of the paths that advances ttsQueue.
        registerTtsObserver()

        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "ReminderService", "RemindService初始化完成")
    }

    private fun acquireWakeLock() {
        try {
            val lock = wakeLock
            if (lock != null && !lock.isHeld) {
                // The lock is acquired only when not already held, so a second call does not
                // extend the first 30-second timeout. Example: acquired at t, called again at t+20
                // s, the lock still expires at t+30 s unless it is released earlier.
                lock.acquire(30 * 1000L)
            }
        } catch (e: Exception) {
            aiLogW("ReminderService", "acquireWakeLock 获取WakeLock失败: ${e.message}")
        }
    }

    private fun releaseWakeLock() {
        try {
            val lock = wakeLock
            if (lock != null && lock.isHeld) {
                lock.release()
            }
        } catch (e: Exception) {
            aiLogW("ReminderService", "releaseWakeLock WakeLock 失败: ${e.message}")
        }
    }

    /**
     * Counts both telephony calls (MODE_IN_CALL) and VoIP or communication audio
     * (MODE_IN_COMMUNICATION). A missing AudioManager gives a null mode and therefore false.
     */
    private fun isInCall(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val mode = audioManager?.mode
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION
    }

    /**
     * Allows a notification only when the glasses are connected and worn, no translation or
     * recording is active, and no call is in progress. A null notification is always refused.
     */
    @Throws(InterruptedException::class)
    private fun shouldProcessNotification(sbn: StatusBarNotification?): Boolean {
        sbn ?: return false

        // isWearable is an ordinary function; runBlocking only supplies the CoroutineScope that it
        // uses for logging, and blocks the caller until it returns.
        if (runBlocking { isWearable(this) } &&
            !EngineStateMachine.isTranslating() &&
            !EngineStateMachine.recording &&
            !isInCall(LibContextHolder.context)
        ) {
            return true
        }

        // 记录被过滤的通知
        if (LOG_DEBUG) mLogHooker?.d(
            TAG_PREFIX + "ReminderService",
            "设备状态不允许处理通知: isWearable=${runBlocking { isWearable(this) }}, isTranslating=${EngineStateMachine.isTranslating()}, isRecording=${EngineStateMachine.recording}, isInCall=${
                isInCall(LibContextHolder.context)
            }"
        )

        // A refused notification also drops every reminder still waiting in ttsQueue. The key map
        // entries are not touched here.
        ttsQueue.clear()
        return false
    }

    /**
     * Runs on the handler thread through pendingProcess and holds the recentNotifications lock for
     * its whole body, so onListenerNotification blocks on its add until the batch is finished.
     */
    private fun processBatchNotifications() {
        synchronized(recentNotifications) {
            if (isProcessing) {
                aiLogW("ReminderService", "processBatchNotifications 正在处理中，跳过本次调用")
                return
            }
            if (recentNotifications.isEmpty()) {
                if (LOG_DEBUG) mLogHooker?.d(
                    TAG_PREFIX + "ReminderService",
                    "processBatchNotifications 通知列表为空，跳过处理"
                )
                return
            }
            isProcessing = true
            try {
                val count = recentNotifications.size
                if (LOG_DEBUG) mLogHooker?.d(
                    TAG_PREFIX + "ReminderService",
                    "processBatchNotifications 开始处理，共收到 $count 条Calendar通知"
                )
                // 获取WakeLock，确保处理过程中设备不会休眠
                if (wakeLock?.isHeld == false) {
                    acquireWakeLock()
                }
                // 使用ArraySet去重，并记录通知的key
                val allTitle = ArraySet<String>()
                val notificationKeys = mutableListOf<String>()
                // Duplicates are found by "title|text" key, while spoken titles are collected in a
                // set. Example: ("Meeting","10:00") twice gives one key. ("Meeting","10:00") plus
                // ("Meeting","10:05") gives two keys but only one spoken title.
                recentNotifications.forEach { sbn ->
                    val title = sbn?.notification?.extras?.getString("android.title") ?: ""
                    val text = sbn?.notification?.extras?.getString("android.text") ?: ""
                    val key = generateNotificationKey(title, text)

                    // 检查是否已经处理过这个通知
                    if (!notificationKeys.contains(key)) {
                        aiLogi("ReminderService",
                            "Calendar通知 title: $title ,text:$text,postTime:${sbn?.postTime}, key: $key")
                        // A notification with an empty title adds neither a title nor a key, so it
                        // is not linked to the spoken text.
                        if (title.isNotEmpty()) {
                            allTitle.add(title)
                            notificationKeys.add(key)
                        }
                    }
                }
                // If every title was a placeholder, the set becomes empty and buildTtsText falls
                // back to the time-only sentence, while notificationKeys still lists those
                // notifications.
                removeDefaultTitles(allTitle)
                val text = buildTtsText(allTitle)
                if (LOG_DEBUG) mLogHooker?.d(
                    TAG_PREFIX + "ReminderService",
                    "构建的TTS文本: ${text}, allTitle数量: ${allTitle.size}, notificationKeys数量: ${notificationKeys.size}"
                )
                // The batch is cleared before any early return below, so the next notification
                // always starts a fresh collection window.
                recentNotifications.clear()
                pendingProcess = null

                if (text.isEmpty()) {
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + "ReminderService",
                        "TTS文本为空，跳过播报"
                    )
                    return
                }

                // The text currently playing counts only while an id is set, the reminder flag is
                // on and the engine reports speech; a stale flag alone yields null.
                val currentPlayingText = if (currentReminderTtsId != null && isReminderTtsPlaying && AiSpeechEngine.INSTANCE.isTtsSpeaking()) {
                    currentReminderTtsText
                } else null

                if (currentPlayingText != null && currentPlayingText == text) {
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + "ReminderService",
                        "当前正在播放相同的TTS文本，跳过重复播报: $text"
                    )
                    return
                }

                val isDuplicate = ttsQueue.contains(text)
                if (isDuplicate) {
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + "ReminderService",
                        "队列中已存在相同的TTS文本，跳过重复加入: $text"
                    )
                    // Merging keys means that removing any one of the notifications later updates
                    // this single queue entry. Example: existing [a] with new [a, b] becomes [a,
                    // b].
                    val existingKeys = queueNotificationKeysMap[text] ?: emptyList()
                    val mergedKeys = (existingKeys + notificationKeys).distinct()
                    queueNotificationKeysMap[text] = mergedKeys

                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + "ReminderService",
                        "合并通知keys: ${mergedKeys.size}个keys"
                    )
                    return
                }
                // When a reminder is audibly speaking, the text waits in the queue. Otherwise
                // playTts is posted 300 ms later on the handler thread.
                if (isReminderTtsPlaying && AiSpeechEngine.INSTANCE.isTtsSpeaking()) {
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + "ReminderService",
                        "当前有TTS正在播放，将提醒加入队列: $text"
                    )
                    ttsQueue.offer(text)
                    queueNotificationKeysMap[text] = notificationKeys
                } else {
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + "ReminderService",
                        "直接播报: $text"
                    )
                    handler.postDelayed({
                        playTts(text, notificationKeys)
                    }, 300)
                }
            } finally {
                // Runs on every early return as well, so the guard is never left set.
                isProcessing = false
            }
        }
    }

    /**
     * Plays one reminder. It refuses a second concurrent start, checks wearing again, stops the
     * previous reminder if it is still audible, starts TTS and records its id, keys and text. If
     * startTts gives no id, a 2-second timeout stands in for the missing completion callback.
     */
    private fun playTts(text: String, notificationKeys: List<String>) {
        // A refused call is not re-queued, so its text and keys are simply dropped.
        if (!isPlayingTts.compareAndSet(false, true)) {
            aiLogW("ReminderService", "TTS正在播放中，忽略重复调用: $text")
            return
        }

        // Wearing is checked again here because the 300 ms delay or the queue wait may have passed
        // since the batch was built. On failure the text is discarded and all playback state is
        // reset.
        val isWearable = runBlocking { isWearable(this) }
        if (!isWearable) {
            aiLogW("ReminderService", "播放前检查：眼镜未佩戴，取消播放")
            isReminderTtsPlaying = false
            currentReminderTtsId = null
            currentReminderNotificationKeys = null
            currentReminderTtsText = null
            isPlayingTts.set(false)
            releaseWakeLock()
            return
        }

        // Keeps the device awake while speaking, because the batch runnable releases the lock
        // right after it posts this call.
        if (wakeLock?.isHeld == false) {
            acquireWakeLock()
        }

        val stopTtsId = currentReminderTtsId
        if (stopTtsId != null && isReminderTtsPlaying && AiSpeechEngine.INSTANCE.isTtsSpeaking()) {
            if (LOG_DEBUG) mLogHooker?.d(
                TAG_PREFIX + "ReminderService",
                "停止旧TTS，ID: $stopTtsId"
            )
            AiSpeechEngine.INSTANCE.stopTts(
                stopTtsId,
                TtsStopOptions("remind tts play", true, false, "play remind,stop tts")
            )
            handler.postDelayed({
                if (AiSpeechEngine.INSTANCE.isTtsSpeaking() && currentReminderTtsId == stopTtsId) {
                    aiLogW("ReminderService", "停止旧TTS失败，再次尝试停止")
                    AiSpeechEngine.INSTANCE.stopTts(
                        stopTtsId,
                        TtsStopOptions("remind tts play_retry", true, false, "play remind,stop tts_retry")
                    )
                }
            }, 150)
        } else if (isReminderTtsPlaying) {
            aiLogW("ReminderService", "停止TTS时ID为null但标记为正在播放，强制停止所有TTS")
            AiSpeechEngine.INSTANCE.stopTts(
                null,
                TtsStopOptions("remind tts play", true, false, "play remind,stop tts")
            )
        }

        // Built before startTts so that the fallback id exists if startTts returns null.
        val backupId = "reminder_${System.currentTimeMillis()}"
        // The flag is set before startTts, so completion callbacks that fire during or right after
        // the call already see a reminder in progress.
        isReminderTtsPlaying = true

        if (LOG_DEBUG) mLogHooker?.d(
            TAG_PREFIX + "ReminderService",
            "播报提醒TTS: $text"
        )
        val ttsId = AiSpeechEngine.INSTANCE.startTts(text)
        // 保存当前播放的通知keys和TTS文本，用于后续清理和去重
        currentReminderNotificationKeys = notificationKeys
        currentReminderTtsText = text
        if (ttsId != null) {
            currentReminderTtsId = ttsId
            isReminderTtsPlaying = true
            if (LOG_DEBUG) mLogHooker?.d(
                TAG_PREFIX + "ReminderService",
                "保存当前TTS信息: $ttsId -> ${notificationKeys.size}个keys"
            )
        } else {
            // 如果startTts返回null，使用备用ID
            currentReminderTtsId = backupId
            isReminderTtsPlaying = true
            aiLogW("ReminderService", "startTts返回null，使用备用ID: $backupId")
            // 设置一个超时清理机制，防止回调不触发
            handler.postDelayed({
                // The timeout acts only if the same fallback reminder is still marked playing, so
                // a reminder that has since replaced it is left alone. Example: startTts returns
                // null at t; at t+2000 ms the state is cleared and playNextInQueue runs, which
                // releases the wake lock if nothing is left.
                if (isReminderTtsPlaying && currentReminderTtsId == backupId) {
                    aiLogW("ReminderService", "提醒TTS播放超时，强制清除状态并播报下一个")
                    isReminderTtsPlaying = false

                    // 保留通知数据，供后续校验
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + "ReminderService",
                        "TTS播放超时，但保留notificationDataMap中的key"
                    )
                    currentReminderNotificationKeys = null
                    currentReminderTtsText = null
                    currentReminderTtsId = null
                    // 重置播放标志
                    isPlayingTts.set(false)
                    // 播报队列中的下一个TTS
                    playNextInQueue()
                }
            }, 2000)
        }
    }

    /**
     * Registers a TTS observer in which only onTtsComplete does any work; every other callback is
     * a no-op.
     */
    private fun registerTtsObserver() {
        val ttsListener = object : IAudioResultsObserver {
            override fun beginningOfSpeech() {
            }

            override fun endOfSpeech() {
            }

            override fun wakeupWord(beamInfo: AudioBeamInfo?) {
            }

            override fun teminateDueToUnknownError() {
            }

            override fun teminateDueToBluetoothConnectionLost() {
            }

            override fun onTtsStart() {
            }

            override fun onTtsStop() {
            }

            override fun onTtsComplete(ttsId: String?) {
                // 切换到处理线程中处理回调
                handler.post {
                    // A null id is accepted as the reminder's own, so any completion without an id
                    // ends a reminder that is in progress.
                    if (isReminderTtsPlaying && (ttsId == null || ttsId == currentReminderTtsId)) {
                        isReminderTtsPlaying = false

                        if (LOG_DEBUG) mLogHooker?.d(
                            TAG_PREFIX + "ReminderService",
                            "TTS完成: $ttsId"
                        )

                        // 保留notificationDataMap，队列中的通知需要它做后续校验
                        // 只清理下一段报时需要的信息
                        currentReminderNotificationKeys = null
                        currentReminderTtsText = null
                        currentReminderTtsId = null

                        if (LOG_DEBUG) mLogHooker?.d(
                            TAG_PREFIX + "ReminderService",
                            "TTS播放完成，即将释放 WakeLock"
                        )
                        // 重置播放标志
                        isPlayingTts.set(false)
                        // The lock is released before playNextInQueue; playTts acquires it again
                        // if a queued text goes on to play.
                        releaseWakeLock()
                        // 播报队列中的下一个TTS
                        playNextInQueue()
                    }
                }
            }

            override fun teminateDueToPermissionUnavailable() {

            }

            override fun teminateDueToRecognizerError() {

            }

            override fun onAudioAvailable(
                audioBytes: ByteArray?,
                format: AudioFormat?,
                offset: Int,
                length: Int
            ) {
            }
        }
        // Registered under a fixed name, which unregisterTtsObserver uses to remove the observer.
        AiSpeechEngine.INSTANCE.addTtsResultsObserver("RemindListenerService_TtsObserver", null, ttsListener)

        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "ReminderService", "已注册TTS播放完成监听器")
    }

    /**
     * Starts the next queued text only when no reminder is playing. The wake lock is released only
     * when the queue is empty and nothing is playing; it is kept while a reminder is still
     * speaking.
     */
    internal fun playNextInQueue() {
        if (ttsQueue.isEmpty()) {
            if (!isReminderTtsPlaying) {
                releaseWakeLock()
            }
            return
        }
        if (isReminderTtsPlaying) {
            return
        }

        // Polling removes the head, and the key map entry is removed with it, so a skipped text
        // leaves nothing behind in either structure.
        val nextText = ttsQueue.poll()
        if (nextText != null) {
            // 获取对应的通知keys
            val nextKeys = queueNotificationKeysMap.remove(nextText) ?: emptyList()
            // 校验队列中的通知是否已过期或被删除，已过期则跳过播报
            if (shouldSkipQueuedReminder(nextKeys)) {
                // Skipping recurses. Each call polls one more text, so the recursion ends when the
                // queue is empty or a playable text is found.
                if (LOG_DEBUG) mLogHooker?.d(
                    TAG_PREFIX + "ReminderService",
                    "队列中的提醒已过期或对应通知已被移除，跳过播报: $nextText"
                )
                // 重新调用，看队列中是否还有其他项
                playNextInQueue()
                return
            }

            if (LOG_DEBUG) mLogHooker?.d(
                TAG_PREFIX + "ReminderService",
                "开始播报队列中的下一个TTS: $nextText"
            )
            playTts(nextText, nextKeys)
        } else {
            if (!isReminderTtsPlaying) {
                releaseWakeLock()
            }
        }
    }

    /**
     * Returns true (skip) when the key list is empty, or when no key has stored data that is
     * either under 60 s old or passes timeCheck. Keys whose data was removed count as expired.
     * Only Samsung, HarmonyOS, EMUI and Honor devices get the timeCheck second chance. Example:
     * posted 90 s ago with text "10:01" and now 10:01:40 gives valid on those devices and expired
     * elsewhere.
     */
    private fun shouldSkipQueuedReminder(keys: List<String>): Boolean {
        // A text that has no recorded keys, for example one built only from empty-title
        // notifications, is never spoken from the queue.
        if (keys.isEmpty()) return true
        var allExpired = true
        val currentTime = System.currentTimeMillis()
        keys.forEach { key ->
            val sbn = notificationDataMap[key]
            if (sbn != null) {
                // 检查通知是否超过60秒，并加强判断提醒时间是否已经过期
                val isExpired = currentTime - sbn.postTime > 60 * 1000
                var isTimeExpired = false
                if (isExpired) {
                    if (OsHelper.isSamsung() || OsHelper.isHarmonyOS() || OsHelper.isEmui() || OsHelper.isHonor()) {
                        val text = sbn.notification?.extras?.getString("android.text") ?: ""
                        if (text.isNotEmpty()) {
                            isTimeExpired = timeCheck(text)
                        }
                    }
                }
                // 如果未过期，或虽过期但提醒时间校验仍通过，则认为至少有一个有效
                if (!isExpired || isTimeExpired) {
                    allExpired = false
                }
            }
        }
        if (allExpired) {
            if (LOG_DEBUG) mLogHooker?.d(
                TAG_PREFIX + "ReminderService",
                "队列中的提醒已过期，跳过播报但不清理通知数据: ${keys.joinToString(", ")}"
            )
            return true
        }
        return false
    }

    /**
     * Stricter than the field with the same name, because the engine must also report speech. A
     * flag left set after a missed callback therefore reads false here.
     */
    fun isReminderTtsPlaying(): Boolean {
        return isReminderTtsPlaying && AiSpeechEngine.INSTANCE.isTtsSpeaking()
    }

    /**
     * Entry point for posted notifications. It gates on the app ability, the device state and a
     * non-empty key, and accepts only packages whose name contains "calendar" in any case. It then
     * checks the title and reminder time, removes duplicates by "title|text", and schedules a
     * batch.
     */
    @Throws(InterruptedException::class)
    fun onListenerNotification(sbn: StatusBarNotification?) {
        // A missing ability config counts as disabled.
        val config = ConfigCache.ability
        if (config == null || !config.enableReminderTTS) {
            if (LOG_DEBUG) mLogHooker?.d(
                TAG_PREFIX + "ReminderService",
                "App未开启TTS播报能力 "
            )
            return
        }

        // This call can clear ttsQueue as a side effect when the device state refuses the
        // notification.
        if (!shouldProcessNotification(sbn)) {
            return
        }

        if (sbn?.key.isNullOrEmpty()) {
            if (LOG_DEBUG) mLogHooker?.d(
                TAG_PREFIX + "ReminderService",
                "StatusBarNotification - sbn?.key 空不播报: ${sbn?.key}"
            )
            return
        }

        val packageName = sbn?.packageName ?: "null"

        if (sbn?.packageName?.contains("calendar", true) == true) {
            // 日历通知：等待1000ms收集多个通知后统一播报
            acquireWakeLock()
            // Uses the standard notification extras "android.title" and "android.text";
            // onNotificationRemoved rebuilds the same key from the same extras.
            val title = sbn.notification?.extras?.getString("android.title") ?: ""
            val text = sbn.notification?.extras?.getString("android.text") ?: ""

            // An empty title cannot produce spoken content, so the lock acquired just above is
            // released at once.
            if (title.isEmpty()) {
                releaseWakeLock()
                return
            }

            // 校验通知是否超过60秒
            if (!timeCheck(text)) {
                // Text without a parseable time, or whose time is more than a minute in the past,
                // never reaches the batch.
                return
            }

            // 使用title和text生成key进行去重
            val notificationKey = generateNotificationKey(title, text)

            val currentTime = System.currentTimeMillis()
            val announceTime = alreadyAnnouncedKeys[notificationKey]
            // A key announced less than 60 s ago is ignored. Example: announced at t, the same
            // title and text at t+45 s is dropped, but at t+61 s it is accepted.
            if (announceTime != null && currentTime - announceTime < 60 * 1000) {
                if (LOG_DEBUG) {
                    mLogHooker?.d(
                        TAG_PREFIX + "ReminderService",
                        "通知key在已播报时间窗内，忽略重复播报: $notificationKey (${currentTime - announceTime}ms前播报)"
                    )
                }
                releaseWakeLock()
                return
            }

            // 检查是否已经存在相同的key（可能正在处理队列中）
            if (notificationDataMap.containsKey(notificationKey)) {
                // A key that is still in notificationDataMap is batched, queued or playing.
                // Completion in ReminderTtsListener or removal of the notification deletes it.
                if (LOG_DEBUG) mLogHooker?.d(
                    TAG_PREFIX + "ReminderService",
                    "通知key已存在（正在处理中），忽略: $notificationKey"
                )
                return
            }

            // 先存储通知数据，用于后续校验
            notificationDataMap[notificationKey] = sbn
            // 仅在Samsung设备上过滤短时间内重复收到的相同通知
            if (OsHelper.isSamsung()) {
                // 防重检查：60秒内完全相同的通知Key不重复处理
                val currentTime = System.currentTimeMillis()
                // This runs after the notification data was stored above. Example: the first
                // sighting at t records t, and an identical key at t+20 s returns here.
                val lastProcessTime = recentProcessedNotificationKeys[notificationKey]
                if (lastProcessTime != null && currentTime - lastProcessTime < 60 * 1000) {
                    if (LOG_DEBUG) {
                        mLogHooker?.d(
                            TAG_PREFIX + "ReminderService",
                            "通知key在最近5S内已处理过，跳过重复处理: $notificationKey (${currentTime - lastProcessTime}ms前处理)"
                        )
                    }
                    return
                }
                recentProcessedNotificationKeys[notificationKey] = currentTime
                // 清理60秒前的记录
                recentProcessedNotificationKeys.entries.removeIf { (_, time) ->
                    currentTime - time > 60 * 1000
                }
            }

            // 正在批量处理时只加入列表，否则收集短时间内到达的通知后统一处理
            synchronized(recentNotifications) {
                if (isProcessing) {
                    recentNotifications.add(sbn)
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + "ReminderService",
                        "正在处理中，只添加通知到队列"
                    )
                } else {
                    // 收集短时间内到达的通知，然后一起播报
                    recentNotifications.add(sbn)
                    // The 1-second window: an arrival more than 1000 ms after the previous one is
                    // processed at once; otherwise the batch is delayed 1000 ms from now. Example:
                    // the first notification ever (lastNotificationTime 0) waits 1000 ms, and a
                    // second one 400 ms later cancels that run and restarts the wait, so both are
                    // spoken together.
                    val now = System.currentTimeMillis()
                    val intervalFromLast = now - lastNotificationTime
                    pendingProcess?.let { handler.removeCallbacks(it) }
                    // The wake lock acquired on arrival is released after the batch; a posted
                    // playTts acquires it again.
                    pendingProcess = Runnable {
                        try {
                            processBatchNotifications()
                        } finally {
                            releaseWakeLock()
                        }
                    }
                    if (intervalFromLast > 1000 && lastNotificationTime > 0) {
                        if (LOG_DEBUG) mLogHooker?.d(
                            TAG_PREFIX + "ReminderService",
                            "距离上次通知超过1秒，立即处理"
                        )
                        handler.post(pendingProcess!!)
                    } else {
                        handler.postDelayed(pendingProcess!!, 1000)
                        if (LOG_DEBUG) mLogHooker?.d(
                            TAG_PREFIX + "ReminderService",
                            "1秒内多个通知，延迟1000ms处理"
                        )
                    }
                    // Updated after scheduling so that the interval above was measured against the
                    // previous arrival.
                    lastNotificationTime = now
                }
            }
        } else {
            if (LOG_DEBUG) mLogHooker?.d(
                TAG_PREFIX + "ReminderService",
                "非Calendar通知，忽略: $packageName"
            )
        }

    }

    /**
     * Turns a period word and its clock hour into a 24-hour value. In the first group 12 becomes 0
     * and other hours are kept. The second group adds 12 except that 12 stays 12, and the third
     * adds 12 except that 12 becomes 0. Example: 下午 3 gives 15, 晚上 12 gives 0, and an unknown word
     * keeps the hour.
     */
    private fun convertTo24Hour(period: String, hour: Int): Int {
        return when (period) {
            "上午", "早上", "早晨", "凌晨", "清晨" -> if (hour == 12) 0 else hour
            "下午", "中午", "傍晚" -> if (hour == 12) 12 else hour + 12
            "晚上", "深夜", "半夜" -> if (hour == 12) 0 else hour + 12
            else -> hour
        }
    }

    /**
     * Rebuilds the "title|text" key of a removed calendar notification and removes it from every
     * structure, so a reminder whose notifications were all dismissed is not spoken from the
     * queue.
     */
    fun onNotificationRemoved(sbn: StatusBarNotification?) {
        sbn ?: return
        val key = sbn.key ?: return
        if (key.isEmpty()) return
        val packageName = sbn.packageName ?: "null"

        if (sbn.packageName?.contains("calendar", true) == true) {
            // 清理已播报记录，避免内存泄漏
            val currentTime = System.currentTimeMillis()
            // Pruning here keeps alreadyAnnouncedKeys bounded even when no new reminder completes.
            alreadyAnnouncedKeys.entries.removeIf { (_, announceTime) ->
                currentTime - announceTime > 60 * 1000
            }

            val title = sbn.notification?.extras?.getString("android.title") ?: ""
            val text = sbn.notification?.extras?.getString("android.text") ?: ""
            val titleKey = generateNotificationKey(title, text)

            if (LOG_DEBUG) mLogHooker?.d(
                TAG_PREFIX + "ReminderService",
                "日历通知被移除: key=$titleKey, package=$packageName"
            )
            // With its data gone, shouldSkipQueuedReminder treats this key as expired.
            if (notificationDataMap.remove(titleKey) != null) {
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + "ReminderService", "已清除被取消的日历通知: $titleKey")
                }
            }
            // Forgetting the announcement lets the same notification, if it is posted again, be
            // spoken within the 60-second window.
            alreadyAnnouncedKeys.remove(titleKey)

            // 如果当前正在播放的TTS包含此通知，则从当前的通知keys中移除
            val currentNotificationKeys = currentReminderNotificationKeys
            if (currentNotificationKeys != null && currentNotificationKeys.contains(titleKey)) {
                if (LOG_DEBUG) {
                    mLogHooker?.d(
                        TAG_PREFIX + "ReminderService",
                        "当前播放的TTS对应的通知被取消: $titleKey"
                    )
                }
                // When the last key goes, the current text is cleared, so a new batch with the
                // same text is no longer skipped as a duplicate. The speech itself is not stopped.
                val updatedKeys = currentNotificationKeys.filter { it != titleKey }
                if (updatedKeys.isEmpty()) {
                    // 如果没有剩余通知，清空当前播放记录
                    currentReminderNotificationKeys = null
                    currentReminderTtsText = null
                } else {
                    // 更新当前播放的通知keys列表
                    currentReminderNotificationKeys = updatedKeys
                }
            }

            // 从队列中移除与此通知相关的TTS文本
            val textsToRemove = mutableListOf<String>()
            // The value of an existing key is replaced while iterating, which a ConcurrentHashMap
            // iterator tolerates. Removals are collected and applied after the loop.
            queueNotificationKeysMap.forEach { (tts, keys) ->
                val hasKey = keys.contains(titleKey)
                if (hasKey) {
                    val updatedKeys = keys.filter { it != titleKey }
                    if (updatedKeys.isEmpty()) {
                        textsToRemove.add(tts)
                    } else {
                        queueNotificationKeysMap[tts] = updatedKeys
                    }
                }
            }

            // 移除不依赖任何通知的TTS文本
            textsToRemove.forEach { tts ->
                queueNotificationKeysMap.remove(tts)
                // Removes the first queued element equal to this text.
                ttsQueue.remove(tts)
                if (LOG_DEBUG) {
                    mLogHooker?.d(
                        TAG_PREFIX + "ReminderService",
                        "从队列中移除TTS: $tts"
                    )
                }
            }
        }
    }

    /**
     * Uses the time-only string when no titles remain; otherwise it fills in the time plus the
     * titles joined by ",". Example: {"A", "B"} gives "A,B" in the set's iteration order, which is
     * not necessarily arrival order.
     */
    private fun buildTtsText(allTitle: ArraySet<String>): String {
        val context = LibContextHolder.context
        val timeText = getNaturalChineseTimeLegacy()
        return if (allTitle.isEmpty()) context.getString(
            R.string.remind_tts_hour_default,
            timeText
        )
        else {
            val title = if (allTitle.size == 1) {
                allTitle.first()
            } else {
                allTitle.joinToString(",")
            }
            context.getString(
                R.string.remind_tts_hour,
                timeText,
                title
            )
        }
    }

    /**
     * 移除默认标题
     *
     * @param allTitle 标题集合
     */
    private fun removeDefaultTitles(allTitle: ArraySet<String>) {
        // Placeholders are matched by exact string equality against the current-locale resources
        // and an explicit English empty-title string.
        val defaultTitles = setOf(
            LibContextHolder.context.getString(R.string.remind_default_title),
            LibContextHolder.context.getString(R.string.remind_title_empty),
            LibContextHolder.context.getString(R.string.remind_title_empty_en)
        )
        for (defaultTitle in defaultTitles) {
            allTitle.remove(defaultTitle)
        }
    }

    /**
     * Buckets the hour of day into a period and a display hour. Example: 00:10 gives early morning
     * 12; 13:05 gives noon 13, with the hour not reduced; 15:00 gives afternoon 3 with an empty
     * minute part; 20:30 gives evening 8 with minute 30.
     */
    fun getNaturalChineseTimeLegacy(): String {
        val context = LibContextHolder.context
        val calendar = Calendar.getInstance()
        val minute = calendar.get(Calendar.MINUTE)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val period: String
        val displayHour: Int
        when (hour) {
            in 0..5 -> {
                period = context.getString(R.string.remind_early_morning)
                displayHour = if (hour == 0) 12 else hour
            }

            in 6..11 -> {
                period = context.getString(R.string.remind_morning)
                displayHour = hour
            }

            in 12..13 -> {
                period = context.getString(R.string.remind_noon)
                displayHour = hour
            }

            in 14..17 -> {
                period = context.getString(R.string.remind_afternoon)
                displayHour = hour - 12
            }

            else -> {
                period = context.getString(R.string.remind_evening)
                displayHour = hour - 12
            }
        }
        val minuteText = when {
            minute == 0 -> ""
            else -> context.getString(R.string.remind_minute, minute.toString())
        }
        return context.getString(
            R.string.remind_hour,
            period,
            displayHour.toString(),
            minuteText
        )
    }

    /**
     * Serves as the duplicate key in every map here, so callers must build it from the same title
     * and text extras.
     */
    private fun generateNotificationKey(title: String, text: String): String {
        return "$title|$text"
    }

    /**
     * 从提醒文本中提取时间部分
     *
     * @param text 提醒文本，如 "明天上午9:30"
     * @return 提取的时间字符串，如 "09:30"，如果无法提取则返回null
     */
    private fun extractTimeFromText(text: String): String? {
        return try {
            val keywords = listOf(
                "上午",
                "下午",
                "晚上",
                "凌晨",
                "早晨",
                "早上",
                "中午",
                "傍晚",
                "深夜",
                "清晨",
                "半夜"
            )
            // If any period word is present, only the form "period immediately followed by H:MM"
            // is tried, with no fallback to the plain pattern. Example: "明天上午9:30" gives "09:30",
            // "下午3:05" gives "15:05", and a period word away from the time gives null.
            val containsTimeKeyword = keywords.any { text.contains(it) }
            if (containsTimeKeyword) {
                // 匹配格式如：明天上午9:30
                val timePattern =
                    "(上午|下午|晚上|凌晨|早晨|早上|中午|傍晚|深夜|清晨|半夜)(\\d{1,2}):(\\d{2})".toRegex()
                val matchResult = timePattern.find(text)
                if (matchResult != null) {
                    val period = matchResult.groupValues[1]
                    val hour = matchResult.groupValues[2].toInt()
                    val minute = matchResult.groupValues[3]
                    // 根据时间段转换小时
                    val displayHour = convertTo24Hour(period, hour)
                    return String.format("%02d:%02d", displayHour, minute.toInt())
                }
            } else {
                // 匹配时间格式，如 "10:01"（24小时制）
                val timePattern = "(\\d{1,2}):(\\d{2})".toRegex()
                val matchResult = timePattern.find(text)
                if (matchResult != null) {
                    // The plain form is treated as 24-hour clock time. Example: "10:01" gives
                    // "10:01", while "25:00" fails the range check and gives null.
                    val hour = matchResult.groupValues[1].toInt()
                    val minute = matchResult.groupValues[2]
                    // 确保小时在有效范围内
                    if (hour in 0..23) {
                        return String.format("%02d:%02d", hour, minute.toInt())
                    }
                }
            }
            null
        } catch (e: Exception) {
            aiLogW("ReminderService", "提取时间失败: $text, error: ${e.message}")
            null
        }
    }

    /**
     * 检查通知文本中的提醒时间距当前是否未超过60秒
     *
     * @param text 通知内容
     * @return true:提醒时间未超过1分钟，允许播放 false:无法提取时间或已过期，不允许播放
     */
    private fun timeCheck(text: String): Boolean {
        // 如果文本中包含冒号，认为包含时间，进行时间校验
        if (!text.contains(":")) {
            // Only the ASCII ':' counts; text without it is rejected before any parsing.
            return false
        }
        // 先提取时间用于校验
        val time = extractTimeFromText(text) ?: return false
        // 获取当前时间
        val currentTime = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence +1. Month and day are not zero-padded, and the
        // lenient default parser still accepts them.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        try {
            val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }
            // The extracted time is always placed on today's date, so a reminder for another day
            // is compared with today's clock time. Any reminder time later today, or up to 60 s in
            // the past, passes. Example: reminder 10:01, now 10:01:59 gives true; now 10:02:01
            // gives false.
            val timeString = "$year-$month-$day $time:00"
            // A parse failure throws and falls into the catch, which returns false.
            val timeToday = timeFormat.parse(timeString)!!
            // 判断当前时间不超过1分钟
            return currentTime <= (timeToday.time + 60 * 1000)
        } catch (e: Exception) {
            // 无法判断是否展示
            return false
        }
    }

    /**
     * Reverses onServiceCreate and resets the queue and playback state. alreadyAnnouncedKeys and
     * recentProcessedNotificationKeys are not cleared, so their 60-second windows survive a
     * service restart within the same process.
     */
    private fun cleanup() {
        LocalBroadcastManager.getInstance(LibContextHolder.context)
            .unregisterReceiver(wearingContextReceiver)
        releaseWakeLock()
        handler.removeCallbacksAndMessages(null)
        if (::handlerThread.isInitialized) {
            // quitSafely still delivers messages already due but discards delayed ones, on top of
            // the removal above.
            handlerThread.quitSafely()
        }
        unregisterTtsObserver()

        ttsQueue.clear()
        notificationDataMap.clear()
        queueNotificationKeysMap.clear()
        currentReminderNotificationKeys = null
        currentReminderTtsText = null
        recentNotifications.clear()
        isReminderTtsPlaying = false
        currentReminderTtsId = null
        isPlayingTts.set(false)
        lastNotificationTime = 0
        if (LOG_DEBUG) mLogHooker?.d(
            TAG_PREFIX + "ReminderService",
            "RemindListenerService清理完成"
        )
    }

    /**
     * Failures are only logged, so cleanup still resets the rest of the state.
     */
    private fun unregisterTtsObserver() {
        try {
            AiSpeechEngine.INSTANCE.removeTtsResultsObserver("RemindListenerService_TtsObserver")
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "ReminderService", "已移除TTS播放完成监听器")
        } catch (e: Exception) {
            aiLogW("ReminderService", "移除TTS监听器失败: ${e.message}")
        }
    }


    /**
     * 检查设备是否已连接且已佩戴
     */
    fun isWearable(scope: CoroutineScope): Boolean {
        // Reads the current device context; the result is true only when the device is both
        // connected and worn. Any exception yields false, so an unreadable state blocks reminders.
        // The scope serves only as the receiver for logging.
        return try {
            val deviceContext = GlassesAppMethodConverter.getTypedDeviceContext(CoWakeupContext::class.java)
            val isWearable = deviceContext.connected && deviceContext.wearing
            
            // 设备状态不允许播报时记录日志
            if (!isWearable && LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + "ReminderService", "设备状态不允许播报: connected=${deviceContext.connected}, wearing=${deviceContext.wearing}")
            }
            
            isWearable
        } catch (e: Exception) {
            scope.aiLogW("ReminderService", "检查设备状态失败: ${e.message}")
            false
        }
    }
}
