/*
 * Reacts to the same wearing-context action as ReminderService's internal receiver but reads the
 * "wear_status" extra, which defaults to false, so a missing extra counts as not worn. When the
 * device is not worn, it stops the current reminder if the engine is speaking and force-stops all
 * TTS 100 ms later if speech continues. It then clears the playback fields and ttsQueue.
 * notificationDataMap, recentNotifications, pending handler tasks and the wake lock are left as
 * they are.
 */
package com.xiaomi.ai.aimiwearsdk.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.currentReminderNotificationKeys
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.currentReminderTtsId
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.currentReminderTtsText
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.handler
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.isPlayingTts
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.isReminderTtsPlaying
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.queueNotificationKeysMap
import com.xiaomi.ai.aimiwearsdk.service.ReminderService.ttsQueue
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class ReminderWearingContextReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "com.action.ACTION_WEARING_CONTEXT_CHANGED") {
            val wearStatus = intent.getBooleanExtra("wear_status", false)
            if (!wearStatus) {
                // 非佩戴状态，尝试停止正在播放的TTS
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + "ReminderService", "非佩戴状态，停止TTS")
                }
                
                // 如果有正在播放的提醒TTS，先尝试发送stopTts请求
                if (isReminderTtsPlaying && AiSpeechEngine.INSTANCE.isTtsSpeaking()) {
                    // The id may be null here, in which case the engine is asked to stop without a
                    // specific utterance.
                    val ttsIdToStop = currentReminderTtsId
                    if (LOG_DEBUG) {
                        mLogHooker?.d(TAG_PREFIX + "ReminderService", "停止TTS，当前提醒TTS ID: $ttsIdToStop")
                    }
                    // These options ask the engine to stop the media player rather than resume it,
                    // unlike the stop options ReminderService uses when a new reminder replaces an
                    // old one.
                    AiSpeechEngine.INSTANCE.stopTts(
                        ttsId = ttsIdToStop,
                        options = SpeechEngineProxyImpl.Companion.TtsStopOptions(
                            calledFrom = "wearingContextReceiver",
                            needResumeMediaPlayer = false,
                            needStopMediaPlayer = true,
                            stopReason = "wear:false",
                        ),
                    )
                    
                    // 如果第一次停止失败，尝试再次停止
                    handler.postDelayed({
                        // The retry checks only that the engine is speaking, so it also stops
                        // non-reminder speech still playing at that moment. It posts to
                        // ReminderService's handler, which exists only after onServiceCreate.
                        if (AiSpeechEngine.INSTANCE.isTtsSpeaking()) {
                            aiLogW("ReminderService", "首次停止失败，强制停止所有TTS")
                            AiSpeechEngine.INSTANCE.stopTts(
                                ttsId = null,
                                options = SpeechEngineProxyImpl.Companion.TtsStopOptions(
                                    calledFrom = "wearingContextReceiver_force",
                                    needResumeMediaPlayer = false,
                                    needStopMediaPlayer = true,
                                    stopReason = "wear:false_force",
                                ),
                            )
                        }
                    }, 100)
                } else {
                    if (LOG_DEBUG) {
                        mLogHooker?.d(TAG_PREFIX + "ReminderService", "当前没有TTS在播放，无需停止")
                    }
                }
                // The state is reset whether or not anything was speaking, and both the queue and
                // its key map are emptied so that no queued text outlives the non-worn state.
                isReminderTtsPlaying = false
                currentReminderTtsId = null
                currentReminderNotificationKeys = null
                currentReminderTtsText = null
                isPlayingTts.set(false)
                ttsQueue.clear()
                queueNotificationKeysMap.clear()
            }
        }
    }
}
