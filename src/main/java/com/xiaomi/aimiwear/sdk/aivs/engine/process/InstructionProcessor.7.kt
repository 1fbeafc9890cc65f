package com.xiaomi.aimiwear.sdk.aivs.engine.process

import android.content.Context
import com.xiaomi.ability.music.MusicApiService
import com.xiaomi.ability.radio.RadioApiService
import com.xiaomi.ai.api.PlaybackController
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.ai.api.common.InstructionPayload
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.R
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl
import com.xiaomi.aimiwear.sdk.aivs.utils.AudioHelper
import com.xiaomi.aimiwear.sdk.aivs.utils.EventStatsManager
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun.getOrNull
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles playback-control instructions by sending each one to the engine, to the music or radio
 * service, or to long-audio media control, and records one result per request in
 * EventStatsManager.
 */
class InstructionProcessor(
    @JvmField val context: Context, @JvmField val scope: CoroutineScope
) : IProcessor {

    /**
     * This is empty, so calls through IProcessor do nothing. Playback instructions are handled
     * only through processPlaybackController.
     */
    override fun processSimple(
        instruction: Instruction<*>?, isStream: Boolean, engineType: SpeechEngineProxyImpl.Companion.EngineType
    ) {
    }

    fun processPlaybackController(
        header: InstructionHeader, requestId: String?, instruction: Instruction<*>?
    ) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "processPlaybackController:$instruction")

        // A null instruction or a payload of any other type falls through to the final else branch
        // and is recorded as Filtered.
        val payload = instruction?.payload
        when (payload) {
            is PlaybackController.Play -> {
                // The long-audio flags are compared with == true, so a null flag counts as
                // inactive. If no source is active, the user hears the no-resources tip instead.
                if (isMusicActive() || isRadioActive() || AiSpeechEngine.INSTANCE.isLongAudioPlaying == true || AiSpeechEngine.INSTANCE.isLongAudioPausing == true) {
                    AiSpeechEngine.INSTANCE.action(header.fullName, payload)
                    EventStatsManager.recordResult(requestId, ProcessResult.Success)
                } else {
                    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "PlaybackController.Play - no active media")
                    EventStatsManager.recordResult(requestId, ProcessResult.Failed)
                    // requestId.toString() turns a null id into the text "null", so the map always
                    // has a request_id entry.
                    AiSpeechEngine.INSTANCE.startTts(
                        context.getString(R.string.text_tips_no_operation_resources),
                        mapOf("request_id" to requestId.toString())
                    )
                }
            }

            is PlaybackController.ContinuePlaying -> {
                val sceneType = payload.scene?.getOrNull()
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "ContinuePlaying sceneType -> $sceneType")

                // The engine action is skipped only when the scene is MUSIC and isLongAudioPlaying
                // is not exactly false, meaning it is true or null.
                if (sceneType != PlaybackController.SceneType.MUSIC
                    || AiSpeechEngine.INSTANCE.isLongAudioPlaying == false
                ) {
                    val fullName = header.fullName
                    AiSpeechEngine.INSTANCE.action(fullName, payload as InstructionPayload)
                }

                // Branch order matters. A MUSIC media type or scene wins first. Next comes paused
                // long audio. Last comes paused music.
                val currentMediaType = AiSpeechEngine.INSTANCE.getCurrentMediaType()
                if (currentMediaType == SpeechEngineProxyImpl.Companion.AudioType.MUSIC
                    || sceneType == PlaybackController.SceneType.MUSIC
                ) {
                    mLogHooker?.i(TAG_PREFIX + TAG, "ContinuePlaying MUSIC")
                    MusicApiService.INSTANCE.resume()
                    AiSpeechEngine.INSTANCE.saveCurrentMediaType(SpeechEngineProxyImpl.Companion.AudioType.MUSIC)
                } else if (currentMediaType == SpeechEngineProxyImpl.Companion.AudioType.LONG_AUDIO
                    && AiSpeechEngine.INSTANCE.isLongAudioPausing == true
                ) {
                    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "ContinuePlaying LONG_AUDIO")
                    AiSpeechEngine.INSTANCE.resumeMediaPlayer("ContinuePlaying LONG_AUDIO")
                    // Music that is still playing is stopped so it does not overlap the long audio
                    // being resumed.
                    if (MusicApiService.INSTANCE.isPlaying) MusicApiService.INSTANCE.stop()
                } else if (MusicApiService.INSTANCE.isPause) {
                    // sceneType 非 MUSIC 且不是长音频暂停态时，若音乐处于暂停则恢复音乐
                    mLogHooker?.i(TAG_PREFIX + TAG, "ContinuePlaying: fallback resume MUSIC (currentMediaType=$currentMediaType)")
                    MusicApiService.INSTANCE.resume()
                    AiSpeechEngine.INSTANCE.saveCurrentMediaType(SpeechEngineProxyImpl.Companion.AudioType.MUSIC)
                }
                // ContinuePlaying is always recorded as Success, even when no branch above resumed
                // anything.
                EventStatsManager.recordResult(requestId, ProcessResult.Success)
            }

            is PlaybackController.Pause -> {
                AiSpeechEngine.INSTANCE.action(header.fullName, payload)
                EventStatsManager.recordResult(requestId, ProcessResult.Success)
            }

            is PlaybackController.Stop -> {
                AiSpeechEngine.INSTANCE.action(header.fullName, payload)
                EventStatsManager.recordResult(requestId, ProcessResult.Success)
            }

            is PlaybackController.Next -> {
                // Long audio goes through handleMediaControl. Every other active source gets the
                // engine action.
                if (isMusicActive() || isRadioActive() || AiSpeechEngine.INSTANCE.isLongAudioPlaying == true || AiSpeechEngine.INSTANCE.isLongAudioPausing == true) {
                    // 长音频走媒体控制，其余交给引擎处理
                    if (AiSpeechEngine.INSTANCE.getCurrentMediaType() == SpeechEngineProxyImpl.Companion.AudioType.LONG_AUDIO) {
                        AiSpeechEngine.INSTANCE.handleMediaControl(payload)
                    } else {
                        AiSpeechEngine.INSTANCE.action(header.fullName, payload)
                    }
                    EventStatsManager.recordResult(requestId, ProcessResult.Success)
                } else {
                    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "PlaybackController.Next - no active media")
                    EventStatsManager.recordResult(requestId, ProcessResult.Failed)
                    AiSpeechEngine.INSTANCE.startTts(
                        context.getString(R.string.text_tips_no_operation_resources),
                        mapOf("request_id" to requestId.toString())
                    )
                }
            }

            is PlaybackController.Prev -> {
                if (isMusicActive() || isRadioActive() || AiSpeechEngine.INSTANCE.isLongAudioPlaying == true || AiSpeechEngine.INSTANCE.isLongAudioPausing == true) {
                    if (AiSpeechEngine.INSTANCE.getCurrentMediaType() == SpeechEngineProxyImpl.Companion.AudioType.LONG_AUDIO) {
                        AiSpeechEngine.INSTANCE.handleMediaControl(payload)
                    } else {
                        AiSpeechEngine.INSTANCE.action(header.fullName, payload)
                    }
                    EventStatsManager.recordResult(requestId, ProcessResult.Success)
                } else {
                    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "PlaybackController.Prev - no active media")
                    EventStatsManager.recordResult(requestId, ProcessResult.Failed)
                    AiSpeechEngine.INSTANCE.startTts(
                        context.getString(R.string.text_tips_no_operation_resources),
                        mapOf("request_id" to requestId.toString())
                    )
                }
            }

            is PlaybackController.Seek -> {
                // target is a relative offset from the current position in ms. A positive value
                // seeks forward. Zero or a negative value goes to seekBack.
                var target = 0L
                var isRadio = false
                when (payload.reference) {
                    PlaybackController.ReferenceDef.BEGIN -> {
                        EventStatsManager.recordResult(requestId, ProcessResult.Success)
                        if (isMusicActive()) {
                            // This converts an absolute position into an offset. For example,
                            // deltaInMs 30000 with curTime 50000 gives -20000, which seeks back 20
                            // s.
                            target = payload.deltaInMs - MusicApiService.INSTANCE.curTime()
                        } else if (isRadioActive()) {
                            target = payload.deltaInMs - RadioApiService.INSTANCE.curTime()
                        }
                    }

                    PlaybackController.ReferenceDef.CURRENT -> {
                        EventStatsManager.recordResult(requestId, ProcessResult.Success)
                        // deltaInMs is already relative to the current position.
                        target = payload.deltaInMs
                    }

                    PlaybackController.ReferenceDef.END -> {
                        EventStatsManager.recordResult(requestId, ProcessResult.Success)
                        if (isMusicActive()) {
                            // For example, totalTime 200000, deltaInMs 10000 and curTime 50000
                            // give 140000, which seeks forward 140 s.
                            target = MusicApiService.INSTANCE.totalTime() - payload.deltaInMs - MusicApiService.INSTANCE.curTime()
                        } else if (isRadioActive()) {
                            target = RadioApiService.INSTANCE.totalTime() - payload.deltaInMs - RadioApiService.INSTANCE.curTime()
                        }
                    }

                    else -> {
                        // Any other reference leaves target at 0, so an active source reaches
                        // seekBack(0, ...).
                        EventStatsManager.recordResult(requestId, ProcessResult.Success)
                    }
                }

                // Music is checked before radio, the same order used when target was computed, so
                // the offset matches the service it is sent to.
                if (isMusicActive()) {
                    if (target > 0) {
                        MusicApiService.INSTANCE.seekForward(target, SeekForwardCallback(requestId, header, this, false))
                        // The forward seek finishes in SeekForwardCallback, so nothing below runs
                        // here.
                        return
                    } else {
                        isRadio = false
                    }
                } else if (isRadioActive()) {
                    if (target > 0) {
                        RadioApiService.INSTANCE.seekForward(target, SeekForwardCallback(requestId, header, this, true))
                        return
                    } else {
                        isRadio = true
                    }
                } else {
                    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "not target status")
                    EventStatsManager.recordResult(requestId, ProcessResult.Failed)
                    val extra = mapOf("request_id" to requestId.toString())
                    AiSpeechEngine.INSTANCE.startTts(context.getString(R.string.text_tips_no_operation_resources), extra)
                    return
                }
                // Only a non-positive target reaches this call. isRadio picks the service seekBack
                // works on.
                seekBack(target, requestId, header, isRadio)
            }

            is PlaybackController.StartOver -> {
                // Seeking back by the current time returns playback to the start. For example,
                // curTime 42000 gives seekBack(-42000).
                if (isMusicActive()) seekBack(-MusicApiService.INSTANCE.curTime(), requestId, header, false)
                else if (isRadioActive()) seekBack(-RadioApiService.INSTANCE.curTime(), requestId, header, true)
                else {
                    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "not target App")
                    // Unlike the other branches, a null requestId sends a null extra map instead
                    // of "null".
                    AiSpeechEngine.INSTANCE.startTts("本次操作失败了，请手动操作一下吧", if (requestId != null) mapOf("request_id" to requestId) else null)
                    EventStatsManager.recordResult(requestId, ProcessResult.Failed)
                }
            }

            is PlaybackController.SetProperty -> {
                val property = payload
                // Only LOOP_MODE is handled. Any other property name records no result.
                if (property.name == "LOOP_MODE") {
                    if (isMusicActive()) {
                        // The result for this request is recorded in the play-mode callback, not
                        // here.
                        MusicApiService.INSTANCE.setPlayMode(property.value, SetPlayModeMusicCallback(header, this, requestId))
                    } else if (isRadioActive()) {
                        RadioApiService.INSTANCE.setPlayMode(property.value, SetPlayModeRadioCallback(header, this, requestId))
                    } else {
                        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "SetProperty LOOP_MODE - not target App")
                        EventStatsManager.recordResult(requestId, ProcessResult.Failed)
                        // AudioManager 检测到音频活跃但 CP 不可控时，不说 fallback TTS
                        if (!AudioHelper.isMusicActive(context)) {
                            // 音频均未激活，走降级处理
                            scope.launch { fallbackAudioKeyEventForLoopMode(requestId) }
                        } else {
                            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "SetProperty LOOP_MODE - AudioManager active but CP not controllable, skip TTS")
                        }
                    }
                }
            }

            else -> {
                EventStatsManager.recordResult(requestId, ProcessResult.Filtered)
            }
        }
    }

}
