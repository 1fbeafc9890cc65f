/*
 * Logs audio-focused ExoPlayer (media3) playback events by implementing AnalyticsListener and
 * turning each callback into a single log message. Most callbacks build a multi-line text block
 * and send it through aiLogi, aiLogW or aiLogE, depending on how serious the event is. A few
 * chatty callbacks write only through mLogHooker, and only when LOG_DEBUG is set. The class keeps
 * no state, so every callback stands alone and the player alone decides their order. Nearly every
 * message includes the event's playback position, so log lines can be matched against the media
 * timeline.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import java.io.IOException

/**
 * 音频专用诊断监听器
 * 专门用于调试音频问题
 */
@UnstableApi
class AudioDiagnosticsListener : AnalyticsListener {
    companion object{
        /**
         * Tag handed to the aiLog helpers. The debug-only lines build their own tag from
         * TAG_PREFIX plus the class name instead, so the two groups of output carry different
         * tags.
         */
        private const val TAG = "AudioDiagnostics"
    }

    // 音频属性变化
    override fun onAudioAttributesChanged(
        eventTime: AnalyticsListener.EventTime,
        audioAttributes: AudioAttributes
    ) {
        // usage, contentType and flags are printed as the raw integer constants from
        // AudioAttributes, not as names. trimIndent removes the shared leading indent and the
        // blank first and last lines of the template.
        aiLogi(this,TAG, """
            🎚️ 音频属性变化 - 
            用途: ${audioAttributes.usage}
            内容类型: ${audioAttributes.contentType}
            标志: ${audioAttributes.flags}
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
        """.trimIndent())
    }

    // 音频解码错误
    override fun onAudioCodecError(
        eventTime: AnalyticsListener.EventTime,
        audioCodecError: Exception
    ) {
        // stackTraceToString gives the whole printed trace, including any cause chain. A null
        // message shows up as the text null.
        aiLogE(this,TAG, """
            ❌ 音频编解码器错误 - 
            错误: ${audioCodecError.message}
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
            堆栈: ${audioCodecError.stackTraceToString()}
        """.trimIndent())
    }

    // 音频解码器初始化
    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        // Both timing values come from the library and are printed unchanged. The duration is how
        // long the decoder took to initialize; the timestamp is when initialization finished.
        aiLogi(this,TAG, """
            🎵 音频解码器初始化 - 
            解码器: $decoderName
            初始化耗时: ${initializationDurationMs}ms
            时间戳: ${initializedTimestampMs}ms
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
        """.trimIndent())
    }

    // 音频解码器释放
    override fun onAudioDecoderReleased(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String
    ) {
        aiLogi(this,TAG, """
            🔄 音频解码器释放 - 
            解码器: $decoderName
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
        """.trimIndent())
    }

    // 音频禁用
    override fun onAudioDisabled(
        eventTime: AnalyticsListener.EventTime,
        decoderCounters: DecoderCounters
    ) {
        // Disabling is logged at warning level, while enabling is logged at info. The counters
        // object is printed through its toString.
        aiLogW(this,TAG, """
            🔇 音频已禁用 - 
            时间: ${eventTime.realtimeMs}
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
            解码器计数器: $decoderCounters
        """.trimIndent())
    }

    // 音频启用
    override fun onAudioEnabled(
        eventTime: AnalyticsListener.EventTime,
        decoderCounters: DecoderCounters
    ) {
        aiLogi(this,TAG, """
            🔊 音频已启用 - 
            时间: ${eventTime.realtimeMs}
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
            解码器计数器: $decoderCounters
        """.trimIndent())
    }

    // 音频输入格式变化
    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        // Fields that the format leaves unset print as Format.NO_VALUE. When the player gives no
        // reuse evaluation, for example on the first format, a fixed text is printed instead of
        // the result code.
        aiLogi(this,TAG, """
            📊 音频输入格式变化 - 
            格式: ${format.sampleMimeType} (${format.bitrate} bps)
            采样率: ${format.sampleRate}Hz
            声道数: ${format.channelCount}
            重用评估: ${if (decoderReuseEvaluation == null) "无重用评估" else "结果: ${decoderReuseEvaluation.result}"}
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
        """.trimIndent())
    }

    // 音频位置推进
    override fun onAudioPositionAdvancing(
        eventTime: AnalyticsListener.EventTime,
        playoutStartSystemTimeMs: Long
    ) {
        // The buffered duration comes from the event time, which is the player's total buffered
        // amount. It is not the size of the audio sink's own buffer.
        aiLogi(this,TAG, """
            ⏩ 音频位置推进 - 
            播放开始系统时间: $playoutStartSystemTimeMs
            当前播放位置: ${eventTime.currentPlaybackPositionMs}ms
            缓冲时长: ${eventTime.totalBufferedDurationMs}ms
        """.trimIndent())
    }

    // 音频会话ID变化
    override fun onAudioSessionIdChanged(
        eventTime: AnalyticsListener.EventTime,
        audioSessionId: Int
    ) {
        // Only an id of exactly 0 gets the warning line; every other value, including a negative
        // one, gets the normal line.
        aiLogi(this,TAG, """
            🎧 音频会话ID变化 - 
            新会话ID: $audioSessionId
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
            ${if (audioSessionId == 0) "⚠️ 警告: 音频会话ID为0，可能没有音频输出" else "✅ 音频会话正常"}
        """.trimIndent())
    }

    // 音频汇错误
    override fun onAudioSinkError(
        eventTime: AnalyticsListener.EventTime,
        audioSinkError: Exception
    ) {
        // This uses the same layout as the codec error message, so sink and codec failures can
        // only be told apart by their first line.
        aiLogE(this,TAG, """
            ❌ 音频输出错误 - 
            错误: ${audioSinkError.message}
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
            堆栈: ${audioSinkError.stackTraceToString()}
        """.trimIndent())
    }

    // 音频轨道初始化
    override fun onAudioTrackInitialized(
        eventTime: AnalyticsListener.EventTime,
        audioTrackConfig: AudioSink.AudioTrackConfig
    ) {
        // The encoding is printed as the integer C.ENCODING_ constant, and the buffer size is
        // printed as the library reports it.
        aiLogi(this,TAG, """
            🎛️ 音频轨道初始化 - 
            采样率: ${audioTrackConfig.sampleRate}Hz
            编码: ${audioTrackConfig.encoding}
            缓冲区大小: ${audioTrackConfig.bufferSize}
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
        """.trimIndent())
    }

    // 音频轨道释放
    override fun onAudioTrackReleased(
        eventTime: AnalyticsListener.EventTime,
        audioTrackConfig: AudioSink.AudioTrackConfig
    ) {
        // Only the sample rate is logged here, which is enough to pair this release with the
        // earlier initialization message.
        aiLogi(this,TAG, """
            🔄 音频轨道释放 - 
            采样率: ${audioTrackConfig.sampleRate}Hz
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
        """.trimIndent())
    }

    // 音频下溢（播放卡顿）
    override fun onAudioUnderrun(
        eventTime: AnalyticsListener.EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
        // This is logged at warning level because underruns are the audible stalls.
        // elapsedSinceLastFeedMs shows how long the sink went without new data.
        aiLogW(this,TAG, """
            ⚠️ 音频欠载（缓冲不足） - 
            缓冲大小: $bufferSize 样本 (${bufferSizeMs}ms)
            距离上次填充: ${elapsedSinceLastFeedMs}ms
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
            总缓冲: ${eventTime.totalBufferedDurationMs}ms
        """.trimIndent())
    }

    override fun onIsLoadingChanged(
        eventTime: AnalyticsListener.EventTime,
        isLoading: Boolean
    ) {
        // Because of the if, the message string is never built when LOG_DEBUG is false. If
        // mLogHooker is null, the safe call drops the line without any error.
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "AudioDiagnosticsListener", "onIsLoadingChanged: eventTime:${eventTime},isLoading ${isLoading}")
    }

    override fun onIsPlayingChanged(
        eventTime: AnalyticsListener.EventTime,
        isPlaying: Boolean
    ) {
        // This is logged on every change, so pauses and resumes both show up at info level.
        aiLogi(this,TAG, """
            ▶️ 播放中状态: $isPlaying - 
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
        """.trimIndent())
    }

    override fun onLoadCompleted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // 只记录音频相关的加载
        if (mediaLoadData.trackType == C.TRACK_TYPE_AUDIO) {
            // The trackType check above drops loads of every other track type, so progress on
            // those types never appears here.
            aiLogi(this,TAG, """
                ✅ 音频加载完成 - 
                URL: ${loadEventInfo.uri}
                已加载: ${loadEventInfo.bytesLoaded} bytes
                耗时: ${loadEventInfo.loadDurationMs}ms
                播放位置: ${eventTime.currentPlaybackPositionMs}ms
            """.trimIndent())
        }
    }

    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // 只在音频轨道时记录
        if (mediaLoadData.trackType == C.TRACK_TYPE_AUDIO) {
            // wasCanceled separates loads the player cancelled itself from real network or I/O
            // failures. The check above limits this message to audio loads.
            aiLogE(this,TAG, """
                ❌ 音频加载错误 - 
                URL: ${loadEventInfo.uri}
                错误: ${error.message}
                已取消: $wasCanceled
                播放位置: ${eventTime.currentPlaybackPositionMs}ms
            """.trimIndent())
        }
    }

    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // 只在音频轨道时记录
        if (mediaLoadData.trackType == C.TRACK_TYPE_AUDIO) {
            // Because of the enclosing check, the printed data type always equals
            // C.TRACK_TYPE_AUDIO at this point.
            aiLogi(this,TAG, """
                📥 音频加载开始 - 
                URL: ${loadEventInfo.uri}
                数据类型: ${mediaLoadData.trackType}
                播放位置: ${eventTime.currentPlaybackPositionMs}ms
            """.trimIndent())
        }
    }

    override fun onPlayWhenReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        reason: Int
    ) {
        // reason is printed as the raw integer change-reason constant. This line only goes out
        // under LOG_DEBUG.
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "AudioDiagnosticsListener", "onPlayWhenReadyChanged: playWhenReady:${playWhenReady},reason ${reason}")
    }

    override fun onPlaybackStateChanged(
        eventTime: AnalyticsListener.EventTime,
        state: Int
    ) {
        // The player's state constants are mapped to names: 1 IDLE, 2 BUFFERING, 3 READY and 4
        // ENDED. Any other value prints UNKNOWN.
        aiLogi(this,TAG, """
            📈 播放状态变化: ${when(state) {
                1 -> "IDLE"
                2 -> "BUFFERING"
                3 -> "READY"
                4 -> "ENDED"
                else -> "UNKNOWN"
            }} - 
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
            缓冲时长: ${eventTime.totalBufferedDurationMs}ms
        """.trimIndent())
    }

    // 播放器错误
    override fun onPlayerError(
        eventTime: AnalyticsListener.EventTime,
        error: PlaybackException
    ) {
        // Both the numeric code and its name are logged, so entries can be searched by either. The
        // full trace follows at the end.
        aiLogE(this,TAG, """
            🚨 播放器错误 - 
            错误码: ${error.errorCode} (${error.errorCodeName})
            错误信息: ${error.message}
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
            堆栈: ${error.stackTraceToString()}
        """.trimIndent())
    }

    // 播放器错误变化
    override fun onPlayerErrorChanged(
        eventTime: AnalyticsListener.EventTime,
        error: PlaybackException?
    ) {
        // The error is printed through string interpolation. When the player clears its error and
        // passes null, the line reads null and is still sent at error level.
        aiLogE(this,TAG, """
            🚨 播放器错误 - onPlayerErrorChanged
            错误信息: ${error}
     
        """.trimIndent())
    }

    // 播放器状态变化
    override fun onPlayerStateChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        // Gated on LOG_DEBUG like the other low-value callbacks, so release builds with the flag
        // off emit nothing here.
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "AudioDiagnosticsListener", "onPlayerStateChanged: playWhenReady:${playWhenReady},playbackState ${playbackState}")
    }

    override fun onSkipSilenceEnabledChanged(
        eventTime: AnalyticsListener.EventTime,
        skipSilenceEnabled: Boolean
    ) {
        aiLogi(this,TAG, """
            🔇 静音跳过 ${if (skipSilenceEnabled) "启用" else "禁用"} - 
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
        """.trimIndent())
    }

    override fun onTimelineChanged(
        eventTime: AnalyticsListener.EventTime,
        reason: Int
    ) {
        // 1. 获取当前窗口信息（空时间轴没有窗口 0）
        if (eventTime.timeline.windowCount > 0) {
            // Only window 0 is inspected, so for a playlist only the first item's duration and
            // dynamic flag are reported.
            val currentWindow = eventTime.timeline.getWindow(0, Timeline.Window())

            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "AudioDiagnosticsListener", "媒体时长: ${currentWindow.durationMs} ms, 是否为动态内容: ${currentWindow.isDynamic}")
        }

        // 2. 检查时间轴是否有有效窗口
        if (eventTime.timeline.windowCount > 0) {
            val durations = eventTime.timeline.getWindow(0, Timeline.Window())
            // A window whose duration is unknown reports C.TIME_UNSET. Checking for it avoids
            // printing that sentinel as if it were a real number of milliseconds.
            if (durations.durationMs != C.TIME_UNSET) {
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "AudioDiagnosticsListener", "媒体时长: ${durations.durationMs} ms")
            } else {
                // 媒体时长未知（通常是直播或无效URL）
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "AudioDiagnosticsListener", "媒体时长未知，可能是无效URL或直播流")
            }
        } else {
            // Timeline 为空，媒体加载失败
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "AudioDiagnosticsListener", "Timeline为空，媒体加载失败")
        }
    }

    override fun onVolumeChanged(
        eventTime: AnalyticsListener.EventTime,
        volume: Float
    ) {
        // The percentage is truncated, not rounded. For example, a volume of 0.756 gives 75.6, and
        // toInt turns that into 75%.
        aiLogi(this,TAG, """
            🔊 音量变化 - 
            新音量: $volume (${(volume * 100).toInt()}%)
            播放位置: ${eventTime.currentPlaybackPositionMs}ms
        """.trimIndent())
    }
}
