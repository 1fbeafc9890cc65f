package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import android.os.Handler
import android.os.Looper
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.R
import com.xiaomi.aimiwear.sdk.aivs.player.MPLayer
import com.xiaomi.aimiwear.sdk.aivs.player.SoundPlayer
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CoroutineScope

/**
 * Plays TTS or long-audio URLs for a dialog. Nothing plays when TTS is ignored, the device is not
 * both connected and worn, or dialogId is null.
 */
internal fun SpeechEngineProxyImpl.onReceiveTtsUrlTask(
    scope: CoroutineScope,
    dialogId: String?,
    audioType: SpeechEngineProxyImpl.Companion.AudioType,
    urls: List<String>
) {
    if (LOG_DEBUG) mLogHooker?.d(
        TAG_PREFIX + scope.javaClass.simpleName,
        "onReceiveTtsUrl:$dialogId,$audioType,urls.size=${urls.size}"
    )

    if (isTtsPlayIgnore) {
        return
    }

    // 检查设备连接和佩戴状态
    val coCtx = AiSpeechEngine.INSTANCE.coWakeupContext
    // A missing wakeup context counts as not connected, so playback is cancelled rather than
    // started on an unknown device state.
    if (coCtx == null || !coCtx.connected || !coCtx.wearing) {
        scope.aiLogW(
            TAG,
            "设备状态不允许播放: connected=${coCtx?.connected}, wearing=${coCtx?.wearing}, 取消TTS播放: dialogId=$dialogId"
        )
        return
    }

    // A null dialogId skips the stops as well, so audio already playing keeps going.
    if (null != dialogId) {
        // Stops all current output (player, audio track and the standby-enter sound) first, so new
        // audio never overlaps earlier audio.
        mpLayer.stopAll("onReceiveTtsUrl")
        audioTrack.stop("onReceiveTtsUrl")
        SoundPlayer.INSTANCE.stop(R.raw.standby_enter)

        when (audioType) {
            SpeechEngineProxyImpl.Companion.AudioType.TTS -> {
                val ttsSource = MPLayer.TtsSource(dialogId, urls)
                val callback = ttsPlayCallback(dialogId)
                mpLayer.play(ttsSource, callback)
            }

            SpeechEngineProxyImpl.Companion.AudioType.LONG_AUDIO -> {
                if (LOG_DEBUG) mLogHooker?.d(
                    TAG_PREFIX + scope.javaClass.simpleName,
                    "onReceiveTtsUrl: 进入 AudioType.LONG_AUDIO 分支, dialogId=$dialogId, urls.size=${urls.size}"
                )

                try {
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + scope.javaClass.simpleName,
                        "onReceiveTtsUrl: 准备创建 LongAudioSource, dialogId=$dialogId, urls.size=${urls.size}"
                    )
                    // The catch below only covers building the source and posting. An exception
                    // thrown later inside play on the main thread is not caught here.
                    val ttsSource = MPLayer.LongAudioSource(dialogId, urls)

                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + scope.javaClass.simpleName,
                        "onReceiveTtsUrl: LongAudioSource 创建成功"
                    )

                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + scope.javaClass.simpleName,
                        "onReceiveTtsUrl: 准备调用 mpLayer.play，当前线程=${Thread.currentThread().name}"
                    )

                    // 在主线程中调用mpLayer.play
                    Handler(Looper.getMainLooper()).post {
                        if (LOG_DEBUG) mLogHooker?.d(
                            TAG_PREFIX + scope.javaClass.simpleName,
                            "onReceiveTtsUrl: 在主线程执行 mpLayer.play，当前线程=${Thread.currentThread().name}"
                        )
                        // Unlike the TTS branch, play runs later on the main looper, so a stop
                        // issued in between can be overtaken by this play.
                        mpLayer.play(ttsSource, longAudioPlayCallback(dialogId))
                    }

                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + scope.javaClass.simpleName,
                        "onReceiveTtsUrl: mpLayer.play 调用已提交到主线程"
                    )
                } catch (e: Exception) {
                    scope.aiLogE(TAG, "onReceiveTtsUrl: 调用 mpLayer.play 时发生异常: ${e.message}", e)
                    e.printStackTrace()
                }
            }

            else -> if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + scope.javaClass.simpleName, "else $audioType")
        }
    }
}
