/*
 * Plays a queue of audio URLs, either TTS or long audio, through a SimpleExoPlayer wrapper, and
 * plays short local tip sounds through a separate MediaPlayer. play(MediaSource) checks that the
 * device is connected and worn, resets everything with stopAll, fills playDeque and then starts
 * playNext, which plays one URL at a time until the index runs off the queue and the completion
 * callbacks fire. Media-button controls from a MediaSession and control instructions from
 * handleMediaControl both lead to resume, pause, forcePlayNext and forcePlayPrev, and the last two
 * share a 300 ms debounce. An audio-device callback and a one-second main-thread loop only log the
 * output state. The device callback is registered at construction, so release is needed to
 * unregister it.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.Keep
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.xiaomi.ai.api.PlaybackController
import com.xiaomi.ai.api.common.InstructionPayload
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.context.RequestContextHolder
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl
import com.xiaomi.aimiwear.sdk.aivs.utils.AudioHelper
import com.xiaomi.aimiwear.sdk.base.log.aiLogD
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogI
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@OptIn(UnstableApi::class)
class MPLayer(val context: Context, private val utteranceListener: UtteranceListener) {

    /**
     * Zero-based position in playDeque of the current URL. The per-item callback in playNext
     * advances it, forcePlayNext and forcePlayPrev wrap it around, and play and queue completion
     * reset it to 0. stopAll does not reset it.
     */
    private var currentPlayingIndex = 0

    /**
     * 避免短时间多次重复响应
     */
    private var lastControlTime = -1L

    /**
     * Main-looper handler, so the tip-sound timeout and the audio monitor loop both run on the
     * main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 播放队列
    private val playDeque: ArrayDeque<String> = ArrayDeque()

    private var exoPlayer: SimpleExoPlayer? = null

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Watchdog for the current tip sound, posted 4500 ms after start. removeTimeout cancels it and
     * sets this field to null.
     */
    private var timeoutRunnable: Runnable? = null

    /**
     * Dialog id reported to utteranceListener. stop() sets it to null, so onUtteranceStop is
     * reported only while an id is held.
     */
    private var dialogId: String? = null

    /**
     * Kept from play so that forcePlayNext and forcePlayPrev can restart the chain with the same
     * completion callback. It is set to null when the queue finishes.
     */
    private var onQueueComplete: (() -> Unit)? = null

    /**
     * Written only through userPauseChane. A Pause instruction sets it to true, and resume and
     * every new queue item set it back to false. Each read is logged.
     */
    var isUserPause = false
        get() {
            aiLogW("isUserPause $field")
            return field
        }
        private set

    /**
     * TTS or LONG_AUDIO, chosen by the MediaSource subclass passed to play. It is null for any
     * other source and after stopAll or release, and it gates isLongAudioPlaying and
     * isLongAudioPausing.
     */
    var currentAudioType: SpeechEngineProxyImpl.Companion.AudioType? = null
        get() {
            aiLogD("currentAudioType $field")
            return field
        }
        private set

    private var audioMonitorRunnable: Runnable? = null

    private var mediaSession: MediaSessionCompat? = null

    /**
     * Makes the setPlaybackState coroutines launched by play, pause and resume apply one at a
     * time.
     */
    private val broadcastMutex: Mutex = Mutex()

    private val mainScope = CoroutineScope(Dispatchers.Main)

    private val audioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    /**
     * Only logs the devices that were added or removed and then takes a one-off snapshot through
     * monitorAudioOutput. Playback is not changed here.
     */
    private val audioDeviceCallback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
            aiLogD("音频设备添加: ${addedDevices?.joinToString { "${getDeviceTypeName(it.type)}(sr:${it.sampleRates.toList()},frames=${it.channelCounts})" }}")
            // 设备连接时立即检查音量状态
            monitorAudioOutput()
        }

        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
            aiLogD("音频设备移除: ${removedDevices?.joinToString { "${getDeviceTypeName(it.type)}(sr:${it.sampleRates.toList()},frames=${it.channelCounts})" }}")
            // 设备断开时立即检查音量状态
            monitorAudioOutput()
        }
    }

    /**
     * Lazy, so every MediaSession created in play shares this single callback. Transport controls
     * go to the same methods that handleMediaControl uses. Stop is not overridden.
     */
    private val mediaSessionCallback by lazy {
        object : MediaSessionCompat.Callback() {
            override fun onPlay() {
                resume()
            }

            override fun onPause() {
                pause()
            }

            override fun onSkipToNext() {
                forcePlayNext()
            }

            override fun onSkipToPrevious() {
                forcePlayPrev()
            }
        }
    }

    /**
     * Wraps the engine's default ExoPlayer. The device callback is registered here, at
     * construction.
     */
    init {
        exoPlayer = SimpleExoPlayer(AiSpeechEngine.INSTANCE.deFaultExoPlayer)
        registerAudioDeviceCallback()
    }

    /**
     * Tears down the tip-sound MediaPlayer only; ExoPlayer is untouched. The field is cleared and
     * the listeners are detached first, so stopping or releasing the player cannot fire the
     * completion callback again. A player in an invalid state throws IllegalStateException from
     * currentPosition, which is treated as false so that stop is skipped. release and
     * removeTimeout always run in finally. If no player exists, the method returns early and the
     * timeout is left as it is.
     */
    fun cleanup() {
        aiLogi("cleanup $mediaPlayer")
        val player = mediaPlayer ?: return
        mediaPlayer = null
        player.setOnCompletionListener(null)
        player.setOnErrorListener(null)
        try {
            val positionValid = try {
                player.currentPosition >= 0
            } catch (e: IllegalStateException) {
                false
            }
            // Stop only a player that is playing, or one that stopped part-way with position > 0.
            // A fresh player at position 0 is released without a stop call.
            val shouldStop = positionValid && (player.isPlaying || try {
                !player.isPlaying && player.currentPosition > 0
            } catch (e: IllegalStateException) {
                false
            })
            if (shouldStop) { player.stop() }
        } catch (e: Exception) {
            aiLogE("播放器清理异常: $e", e.cause)
        } finally {
            aiLogi("release player: $player")
            player.release()
            removeTimeout()
        }
    }

    /**
     * 功能描述: 强制播放下一首
     */
    private fun forcePlayNext() {
        // 防抖机制：在短时间内只处理一次请求
        val now = System.currentTimeMillis()
        // Debounce example: a call at t=1000 sets lastControlTime to 1000, a call at 1200 (200 <
        // 300) is ignored, and a call at 1350 goes through.
        if (lastControlTime > 0 && now - lastControlTime < 300) {
            return
        }

        aiLogD("forcePlayNext")
        lastControlTime = now

        // Inside apply, isPlaying and stop(tag) resolve to the player's members, not to
        // MPLayer.stop. So dialogId is kept and no utterance stop is reported.
        exoPlayer?.apply {
            if (isPlaying) {
                stop("forcePlayNext")
            }
            // Wraps from the last entry to the first. With 3 URLs, index 2 becomes 0. With an
            // empty queue, size - 1 is -1, so the index becomes 0 and playNext finds no URL and
            // runs the completion branch.
            currentPlayingIndex = if (currentPlayingIndex < playDeque.size - 1) {
                currentPlayingIndex + 1
            } else {
                0
            }

            // Restarts the per-item chain from the new index, using the stored dialogId and
            // completion callback.
            playNext(dialogId, onQueueComplete)
        }
    }

    /**
     * 功能描述: 强制播放上一首
     */
    private fun forcePlayPrev() {
        // 防抖机制：在短时间内只处理一次请求
        val now = System.currentTimeMillis()
        if (lastControlTime > 0 && now - lastControlTime < 300) {
            return
        }

        aiLogD("forcePlayPrev")
        lastControlTime = now

        exoPlayer?.apply {
            if (isPlaying) {
                stop("forcePlayPrev")
            }           // 切换到上一首，使用循环逻辑
            // Wraps from the first entry to the last. With 3 URLs, index 0 becomes 2. With an
            // empty queue it becomes -1, which nextPlayUrl turns into null, so playNext completes.
            currentPlayingIndex = if (currentPlayingIndex <= 0) {
                playDeque.size - 1
            } else {
                currentPlayingIndex - 1
            }

            playNext(dialogId, onQueueComplete)
        }
    }

    /**
     * Acts only when the queue is non-empty and the media type saved in the engine is LONG_AUDIO.
     * The local currentAudioType hides the field here. Any other payload type is ignored.
     */
    fun handleMediaControl(payload: InstructionPayload) {
        val currentAudioType = AiSpeechEngine.INSTANCE.getCurrentMediaType()
        aiLogD("handleMediaControl:$currentAudioType,$payload")
        if (playDeque.isNotEmpty() && currentAudioType == SpeechEngineProxyImpl.Companion.AudioType.LONG_AUDIO) {
            when (payload) {
                is PlaybackController.ContinuePlaying -> {
                    resume()
                }

                is PlaybackController.Pause -> {
                    // The queue is non-empty at this point, so isPlaying() returns true and a
                    // Pause instruction always marks a user pause.
                    if (isPlaying()) {
                        userPauseChane("handleMediaControl",true)
                    }
                    pause()
                }

                is PlaybackController.Stop -> {
                    stopAll("handleMediaControl")
                }

                is PlaybackController.Next -> {
                    forcePlayNext()
                }

                is PlaybackController.Prev -> {
                    forcePlayPrev()
                }
            }
        }
    }

    /**
     * 功能描述: 是否在播放中
     */
    fun isAudioPlaying(): Boolean {
        // Reflects only the player. It is false when no player exists.
        val isPlaying = exoPlayer?.isPlaying ?: false
        aiLogD("isAudioPlaying:$isPlaying")
        return isPlaying
    }

    /**
     * 功能描述: 是否在暂停中
     */
    fun isPausing(): Boolean {
        val isPausing = exoPlayer?.isPausing ?: false
        aiLogD("isPausing:$isPausing")
        return isPausing
    }

    fun isPlaying(): Boolean {
        // Also true while entries remain in the queue, even if the player is paused or between
        // items.
        val isPlaying = (exoPlayer?.isPlaying ?: false) || playDeque.isNotEmpty()
        aiLogD("isPlaying:$isPlaying")
        return isPlaying
    }

    /**
     * A paused player gives false even when the queue still holds entries. Buffering counts as
     * playing.
     */
    fun isLongAudioPlaying(): Boolean {
        if (SpeechEngineProxyImpl.Companion.AudioType.LONG_AUDIO != currentAudioType) {
            return false
        }
        val exoPlayer = this.exoPlayer ?: return false
        if (exoPlayer.isPausing){
            return false
        }
        val isPlaying = exoPlayer.isPlaying || exoPlayer.isBuffering || playDeque.isNotEmpty()
        aiLogD("isLongAudioPlaying:$isPlaying")
        return isPlaying
    }

    fun isLongAudioPausing(): Boolean {
        val result = isPausing() && SpeechEngineProxyImpl.Companion.AudioType.LONG_AUDIO == currentAudioType
        aiLogD("isLongAudioPausing:$result")
        return result
    }

    /**
     * Only reads state and logs it. Example: a volume of 7 with a maximum of 15 gives 7/15*100 =
     * 46.6, which truncates to 46%. Any exception is caught and logged.
     */
    fun monitorAudioOutput() {
        try {

            // 音量大小
            val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val volumePercent = (volume.toFloat() / maxVolume * 100).toInt()

            // 检查音频是否真的在播放
            val isMusicActive = audioManager.isMusicActive

            // 检查有线耳机是否连接
            val isWiredHeadsetOn = audioManager.isWiredHeadsetOn

            // 检查蓝牙A2DP是否连接
            val isBluetoothA2dpOn = audioManager.isBluetoothA2dpOn

            // 检查蓝牙SCO（通话状态）
            val isBluetoothScoOn = audioManager.isBluetoothScoOn

            // 实际可用输出设备
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

            // 获取当前播放的设备
            val activeDevices =
                devices.joinToString { "${getDeviceTypeName(it.type)}(sr:${it.sampleRates.toList()},frames=${it.channelCounts})" }

            aiLogD(
                """
                音量: $volume/$maxVolume ($volumePercent%)
                音频活跃: $isMusicActive
                有线耳机: $isWiredHeadsetOn
                蓝牙A2DP: $isBluetoothA2dpOn
                蓝牙SCO: $isBluetoothScoOn
                活跃设备: $activeDevices
                播放器状态: ${exoPlayer?.isPlaying}
            """.trimIndent()
            )
        } catch (e: Exception) {
            aiLogE("音频监控错误: ${e.message}", e.cause)
        }
    }

    private fun nextPlayUrl(): String? {
        // getOrNull turns an index past the end, or -1, into null. playNext treats null as the end
        // of the queue. The log shows the position 1-based.
        val toString = playDeque.getOrNull(currentPlayingIndex)
        aiLogD("nextPlayUrl ${currentPlayingIndex + 1}, ${playDeque.size}")
        return toString
    }

    /**
     * 功能描述: 播放
     * @param mediaSource 播放源及地址列表
     * @param onComplete 完成后回调，失败/取消/正常完成
     */
    fun play(mediaSource: MediaSource, onComplete: (() -> Unit)? = null) {
        // Precondition: the co-wakeup context must report connected and wearing. Otherwise
        // onComplete is invoked at once and no utterance callbacks are sent.
        aiLogD("play:${mediaSource.dialogId},urls.size=${mediaSource.urls.size}")
        aiLogD("设备连接状态: ${context.getSystemService(Context.AUDIO_SERVICE).let { it as AudioManager }.let { it.isWiredHeadsetOn || it.isBluetoothA2dpOn }}")
        val coWakeupContext = AiSpeechEngine.INSTANCE.getCoWakeupContext()
        if (null != coWakeupContext && coWakeupContext.connected && coWakeupContext.wearing) {
            // Must run before the new dialogId is stored. It reports the stop for the previous
            // dialog, drops the old queue and MediaSession, and resets the debounce.
            stopAll("play")
            playDeque.addAll(mediaSource.urls)
            dialogId = mediaSource.dialogId
            onQueueComplete = onComplete
            currentPlayingIndex = 0
            currentAudioType = if (mediaSource is TtsSource) {
                SpeechEngineProxyImpl.Companion.AudioType.TTS
            } else if (mediaSource is LongAudioSource) {
                SpeechEngineProxyImpl.Companion.AudioType.LONG_AUDIO
            } else {
                null
            }

            // Only long audio gets a MediaSession, and only when no other music is active. For
            // TTS, or when the session is skipped, the later setPlaybackState calls do nothing.
            if (mediaSource is LongAudioSource) {
                if (AudioHelper.isMusicActive(context)) {
                    // 仅 LongAudio 在外部音乐播放时跳过 MediaSession 激活
                    aiLogI("LongAudio skip MediaSession activation: external music active")
                } else {
                    mediaSession = MediaSessionCompat(context, "MPLayerMediaSession").apply {
                        setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
                        setCallback(mediaSessionCallback)
                    }
                }
            }
            // handleMediaControl reads this saved type back from the engine.
            AiSpeechEngine.INSTANCE.saveCurrentMediaType(currentAudioType)

            val mediaSession = mediaSession
            // Activation needs a non-null controller. stopAll and release check the same condition
            // before they deactivate the session.
            if (null != mediaSession && null != mediaSession.controller) {
                aiLogD("MediaSession isActive -> true")
                mediaSession.isActive = true
            }

            // A one-shot listener that clears itself on the first ready event. So onUtteranceStart
            // is reported at most once per play call, not once per queue item. stop() also clears
            // it.
            exoPlayer?.setPlayerReadyListener(object : SimpleExoPlayer.PlayerReadyListener {
                override fun onPlayerReady() {
                    aiLogi("ExoPlayer is ready, onUtteranceStart")
                    RequestContextHolder.clearPendingLongAudio("MPLayer onPlayerReady")
                    utteranceListener.onUtteranceStart(dialogId, isUrl = true)
                    AiSpeechEngine.INSTANCE.onMonitorEvent("media")
                    exoPlayer?.clearPlayerReadyListener()
                }
            })
            // Monitoring starts after playback. stopAll has already removed any earlier monitor
            // runnable.
            playNext(dialogId, onComplete)
            startAudioMonitoring()
        } else {
            aiLogW("MPLayer", "设备状态不允许播放: connected=${coWakeupContext?.connected}, wearing=${coWakeupContext?.wearing}, 取消播放")
            RequestContextHolder.clearPendingLongAudio("MPLayer play rejected by device state")
            onComplete?.invoke()
        }
    }

    /**
     * 功能描述: 正在播放中-切换时继续播放
     */
    private fun play(dialogId: String?, nextPlayUrl: String, playNextCallback: () -> Unit) {
        // Plays one queue item. It clears the user-pause flag and saves the media type in the
        // engine again if the engine's value differs.
        this.dialogId = dialogId
        aiLogD("play:$dialogId")
        userPauseChane("play",false)
        if (AiSpeechEngine.INSTANCE.getCurrentMediaType() != currentAudioType) {
            AiSpeechEngine.INSTANCE.saveCurrentMediaType(currentAudioType)
        }
        // The callback handed to the player is the link that advances the queue chain built in
        // playNext.
        exoPlayer?.play(nextPlayUrl, playNextCallback)
        // Update playback state: PLAYING
        val playbackState = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            )
            .setState(PlaybackStateCompat.STATE_PLAYING, 0L, 1.0f)
            .build()
        mainScope.launch {
            broadcastMutex.withLock {
                mediaSession?.setPlaybackState(playbackState)
            }
        }
    }

    /**
     * Only pauses the player. It does not set isUserPause, so a pause coming from the MediaSession
     * is not marked as a user pause.
     */
    fun pause() {
        aiLogD("MPLayer pause")
        exoPlayer?.playOrPause(3)
        // Update playback state: PAUSED
        val playbackState = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            )
            .setState(PlaybackStateCompat.STATE_PAUSED, 0L, 1.0f)
            .build()
        mainScope.launch {
            broadcastMutex.withLock {
                mediaSession?.setPlaybackState(playbackState)
            }
        }
    }

    /**
     * 功能描述: 播放队列中的下一条，队列播放完毕时回调并清空队列
     */
    private fun playNext(dialogId: String?, complete: (() -> Unit)?) {
        aiLogD("playNext:${currentPlayingIndex + 1}/${playDeque.size}")
        val nextPlayUrl = nextPlayUrl()
        if (nextPlayUrl != null) {
            play(dialogId, nextPlayUrl) {
                currentPlayingIndex++
                playNext(dialogId, complete)
            }
        } else {
            // complete runs before the queue is cleared, so isPlaying() still returns true inside
            // it for a non-empty queue. The MediaSession stays active after completion; only
            // stopAll or release ends it.
            onQueueComplete = null
            complete?.invoke()
            utteranceListener.onUtteranceDone(dialogId, true)
            RequestContextHolder.clearPendingLongAudio("MPLayer playNext complete")
            aiLogW("MPLayer", "播放完成=清空播放队列及currentPlayingIndex playDeque.size=${playDeque.size}, currentPlayingIndex=${currentPlayingIndex}=Before=")
            playDeque.clear()
            currentPlayingIndex = 0
            aiLogW("MPLayer", "播放完成=清空播放队列及currentPlayingIndex playDeque.size=${playDeque.size}, currentPlayingIndex=${currentPlayingIndex}=After=")
        }
    }

    fun playTipSound(resourceId: Int, complete: (() -> Unit)? = null) {
        aiLogD("playTipSound:$resourceId")
        // Ends any queue playback first. Because stop() has just cleared dialogId,
        // onUtteranceStart receives null.
        stopAll("playTipSound")
        utteranceListener.onUtteranceStart(this.dialogId, false, isLocalCorpus = true)
        // 提示音使用单独的播放方案，播放失败/完成都立即回调
        playTipSoundImpl(resourceId) {
            complete?.invoke()
            utteranceListener.onUtteranceDone(dialogId, false, true)
        }
    }

    /**
     * 功能描述: 播放提示音
     *
     * @param resourceId 播放提示音的id
     * @param complete 完成后回调，失败/超时/正常完成
     */
    private fun playTipSoundImpl(resourceId: Int, complete: () -> Unit) {
        // Every path ends in complete: normal completion, an error, the 4500 ms timeout,
        // MediaPlayer.create returning null, or an exception. A previous tip player is torn down
        // first.
        cleanup()
        aiLogD("playTipSoundImpl :$resourceId")
        // Created before the player, but posted only after start(). It stops the player, calls
        // complete, and cleanup then releases the player and clears this runnable.
        timeoutRunnable = Runnable {
            aiLogW("playTipSoundImpl MediaPlayer playback timeout")
            mediaPlayer?.stop()
            complete.invoke()
            cleanup()
        }
        try {
            mediaPlayer = MediaPlayer.create(context, resourceId)?.apply {
                setOnCompletionListener {
                    removeTimeout()
                    complete.invoke()
                    this@MPLayer.aiLogD("playTipSoundImpl Complete.")
                    this.release()
                }
                setOnErrorListener { mp, what, extra ->
                    removeTimeout()
                    complete.invoke()
                    this@MPLayer.aiLogW("playTipSoundImpl error: what=$what, extra=$extra")
                    mp.release()
                    true
                }
                start()
                this@MPLayer.aiLogD("playTipSoundImpl:${duration}")
                timeoutRunnable?.let { timeoutRunnable ->
                    handler.postDelayed(timeoutRunnable, 4500)
                }
            }
            // MediaPlayer.create returns null when it cannot prepare the resource. In that case
            // the callback is sent at once and no timeout was posted.
            if (mediaPlayer == null) complete.invoke()
        } catch (e: Throwable) {
            complete.invoke()
            cleanup()
            aiLogE("MediaPlayer创建失败", e)
        }
    }

    /**
     * Private teardown used by stopAll. It clears the ready listener so that stopped audio never
     * reports onUtteranceStart.
     */
    private fun stop(tag: String) {
        aiLogD("MPLayer stop $tag")
        exoPlayer?.apply {
            stop(tag)
            clearPlayerReadyListener()
        }
        audioMonitorRunnable?.let { handler.removeCallbacks(it) }
        // Setting the field to null also ends the monitor loop, because the running runnable
        // reschedules itself only while this field is set.
        audioMonitorRunnable = null
        // 保存 dialogId 到局部变量，否则下面清空后使用到的为空
        val dialogId = dialogId
        this.dialogId = null
        dialogId?.let { utteranceListener.onUtteranceStop(it, true) }
    }

    fun removeTimeout() {
        aiLogi("MPLayer removeTimeout $timeoutRunnable")
        timeoutRunnable?.let {
            handler.removeCallbacks(it)
            timeoutRunnable = null
        }
    }

    /**
     * Clears the queue before stop() and leaves the tip-sound MediaPlayer alone. The stored
     * onQueueComplete is not invoked and currentPlayingIndex is not reset; play resets the index.
     */
    fun stopAll(reason: String) {
        aiLogD("MPLayer stopAll:$reason")
        RequestContextHolder.clearPendingLongAudio("MPLayer stopAll:$reason")
        playDeque.clear()
        stop(reason)
        mediaSession?.apply {
            if (null != controller) {
                this@MPLayer.aiLogD("MediaSession isActive -> false")
                isActive = false
                this@MPLayer.aiLogD("release MediaSession")
                release()
                this@MPLayer.mediaSession = null
            }
        }
        currentAudioType = null
        lastControlTime = -1L
    }

    fun registerAudioDeviceCallback() {
        try {
            // A null handler is passed, so the platform picks the thread that runs the callbacks.
            audioManager.registerAudioDeviceCallback(audioDeviceCallback, null)
            aiLogD("音频设备监听器已注册")
        } catch (e: Exception) {
            aiLogE("注册音频设备监听器失败: ${e.message}", e.cause)
        }
    }

    /**
     * Final teardown. After it exoPlayer is null, so every player call through ?. does nothing.
     * The tip-sound player is left to cleanup.
     */
    fun release() {
        aiLogD("release")
        playDeque.clear()
        audioMonitorRunnable?.let { handler.removeCallbacks(it) }
        audioMonitorRunnable = null
        unregisterAudioDeviceCallback()
        exoPlayer?.let {
            it.stop("release")
            it.release()
        }
        exoPlayer = null
        mediaSession?.let {
            if (null != it.controller) {
                aiLogD("MediaSession isActive -> false")
                it.isActive = false
                aiLogD("release MediaSession")
                it.release()
                mediaSession = null
            }
        }
        currentAudioType = null
    }

    /**
     * Clears the user-pause flag before resuming and publishes STATE_PLAYING with position 0.
     */
    fun resume() {
        aiLogD("MPLayer resume")
        userPauseChane("resume",false)
        exoPlayer?.playOrPause(2)
        // Update playback state: PLAYING
        val playbackState = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            )
            .setState(PlaybackStateCompat.STATE_PLAYING, 0L, 1.0f)
            .build()
        mainScope.launch {
            broadcastMutex.withLock {
                mediaSession?.setPlaybackState(playbackState)
            }
        }
    }

    /**
     * Runs monitorAudioOutput at once and then every 1000 ms until stop() or release() sets
     * audioMonitorRunnable to null.
     */
    private fun startAudioMonitoring() {
        audioMonitorRunnable = Runnable {
            monitorAudioOutput()
            // 继续下一次检查
            audioMonitorRunnable?.let { handler.postDelayed(it, 1000) } ?: aiLogE("audioMonitorRunnable is null, stopping monitoring")
        }
        handler.post(audioMonitorRunnable!!)
    }

    fun unregisterAudioDeviceCallback() {
        try {
            audioManager.unregisterAudioDeviceCallback(audioDeviceCallback)
            aiLogD("音频设备监听器已取消注册")
        } catch (e: Exception) {
            aiLogE("取消注册音频设备监听器失败: ${e.message}", e.cause)
        }
    }

    /**
     * The only writer of isUserPause. The reason string is used only for logging.
     */
    fun userPauseChane(reason:String,value:Boolean) {
        isUserPause = value
        aiLogW("userPauseChane $reason $value")
    }

    /**
     * Labels used only in log output. Any type not listed is shown with its raw number.
     */
    private fun getDeviceTypeName(type: Int): String = when (type) {
        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> "蓝牙A2DP"
        AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> "蓝牙SCO"
        AudioDeviceInfo.TYPE_USB_HEADSET -> "USB耳机"
        AudioDeviceInfo.TYPE_WIRED_HEADSET -> "有线耳机"
        AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> "有线头戴耳机"
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "内置扬声器"
        else -> "未知设备($type)"
    }

    companion object

    /**
     * The subclass passed to play decides the audio type and whether a MediaSession is created.
     */
    @Keep
    sealed class MediaSource(open val dialogId: String?, open val urls: List<String>)

    @Keep
    data class TtsSource(override val dialogId: String?, override val urls: List<String>) : MediaSource(dialogId, urls)

    @Keep
    data class LongAudioSource(override val dialogId: String?, override val urls: List<String>) : MediaSource(dialogId, urls)
}
