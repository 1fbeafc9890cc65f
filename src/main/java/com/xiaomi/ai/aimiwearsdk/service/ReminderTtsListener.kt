/*
 * Advances ReminderService's reminder queue from player callbacks by writing its shared fields
 * directly. When the current reminder finishes, its keys are marked announced, their stored
 * notifications are dropped, playback state is reset and the next queued text is tried 500 ms
 * later. When some other utterance finishes and reminders are waiting, the queue is started if the
 * engine is idle. When the current reminder is stopped, the state is reset and the next text is
 * tried at once on the handler thread.
 */
package com.xiaomi.ai.aimiwearsdk.service

import com.xiaomi.ai.aimiwearsdk.service.ReminderService.alreadyAnnouncedKeys
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.currentReminderNotificationKeys
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.currentReminderTtsId
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.currentReminderTtsText
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.handler
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.isPlayingTts
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.isReminderTtsPlaying
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.lastNotificationTime
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.notificationDataMap
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.playNextInQueue
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.ttsQueue
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.aivs.player.UtteranceListener
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class ReminderTtsListener : UtteranceListener {

    override fun onUtteranceDone(utteranceId: String?, isUrl: Boolean, isLocalCorpus: Boolean) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "ReminderService", "TTS播放完成: $utteranceId, isReminderTtsPlaying: $isReminderTtsPlaying, queueSize: ${ttsQueue.size}")
        }
        
        // 如果是queue中的提醒TTS播放完成
        if (isReminderTtsPlaying && utteranceId == currentReminderTtsId) {
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + "ReminderService", "提醒TTS播放完成: $utteranceId")
            }
            // Each key gets this timestamp, so onListenerNotification ignores the same title and
            // text for 60 s. Removing notificationDataMap entries makes any copy of those keys
            // still queued count as expired.
            val currentTime = System.currentTimeMillis()
            
            // 标记为已播报，并从notificationDataMap中移除
            currentReminderNotificationKeys?.forEach { notificationKey ->
                alreadyAnnouncedKeys[notificationKey] = currentTime
                // 播报完成后，从数据映射中移除相应的通知数据
                notificationDataMap.remove(notificationKey)
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + "ReminderService", "TTS播放完成，记录已播报时间并清理通知数据: $notificationKey")
                }
            }
            
            // 清理60秒前的记录
            alreadyAnnouncedKeys.entries.removeIf { currentTime - it.value >= 60_000 }
            
            // 重置播放标志
            isReminderTtsPlaying = false
            currentReminderTtsId = null
            currentReminderNotificationKeys = null
            currentReminderTtsText = null
            isPlayingTts.set(false)
            // Resetting to 0 makes the next calendar notification wait the full 1000 ms batch
            // window instead of being processed immediately.
            lastNotificationTime = 0 // 重置通知时间
            
            // 播放队列中的下一个
            handler.postDelayed({
                playNextInQueue()
            }, 500) // 延迟500ms播放下一个
        } else {
            // 如果不是当前播放的TTS，但队列中有待播放的提醒，尝试开始播放
            if (!isReminderTtsPlaying && ttsQueue.isNotEmpty()) {
                // After another utterance ends, the queue starts only if, 500 ms later, the engine
                // is idle, the queue is still non-empty and no reminder has started in the
                // meantime.
                handler.postDelayed({
                    // 再次检查是否可以播放
                    if (EngineStateMachine.isIdle() && ttsQueue.isNotEmpty() && !isReminderTtsPlaying) {
                        if (LOG_DEBUG) {
                            mLogHooker?.d(TAG_PREFIX + "ReminderService", "其他TTS播放完成，开始播报队列中的提醒TTS")
                        }
                        playNextInQueue()
                    }
                }, 500)
            }
        }
    }
    
    override fun onUtteranceStop(utteranceId: String?, isUrl: Boolean) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "ReminderService", "TTS被停止: $utteranceId, isReminderTtsPlaying: $isReminderTtsPlaying, currentReminderTtsId: $currentReminderTtsId, isUrl: $isUrl")
        }
        // Unlike completion, a stop does not mark keys as announced or remove their
        // notificationDataMap entries. The same title and text stay blocked in
        // onListenerNotification until the notification is removed.
        if (isReminderTtsPlaying && utteranceId == currentReminderTtsId) {
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + "ReminderService", "提醒TTS被停止: $utteranceId, 当前TTS文本: $currentReminderTtsText, 通知keys: $currentReminderNotificationKeys")
            }
            isReminderTtsPlaying = false
            currentReminderTtsId = null
            currentReminderNotificationKeys = null
            currentReminderTtsText = null
            isPlayingTts.set(false)
            handler.post {
                // 播放被停止时也尝试播放下一个
                playNextInQueue()
            }
        }
    }
}
