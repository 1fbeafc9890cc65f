/*
 * Plays streamed 16 kHz mono 16-bit PCM speech through one streaming AudioTrack, grouping chunks
 * by task id into Utterance objects that play one after another. Callers push bytes with
 * onReceiveData and end marks with onReceiveDataEnd. While the player is not yet PLAYING, both go
 * into pendingDataQueue, and play() replays them in arrival order. checkAndPlayNext takes each
 * queued utterance and loopAudioData writes it on the player's single-thread coroutine scope, with
 * inUtterance keeping a second one from starting meanwhile. Once its bytes are written, its end is
 * detected by a head-position check, a notification marker or a timeout, and onUtteranceDone
 * reports it and starts the next.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.aimiwear.sdk.aivs.data.model.Utterance
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

/**
 * Implements the track's position listener so that onMarkerReached can end an utterance when
 * playback reaches the frame set in setNotificationMarkerPosition. usage goes into the
 * AudioAttributes of every track that createAudioTrack builds.
 */
@SuppressLint("LongLogTag")
class AudioPlayer(private val utteranceListener: UtteranceListener, private val usage: Int = AudioAttributes.USAGE_MEDIA) :
    AudioTrack.OnPlaybackPositionUpdateListener {
    /**
     * Counts consecutive 30 ms waits without data in loopAudioData. It is reset on each chunk, on
     * each utterance start, and when a finished stream still holds data.
     */
    private var loopTryCount = 0
    internal var audioTrack: AudioTrack? = null
    /**
     * Frame from which the current utterance's end is measured. onUtteranceStart syncs it to the
     * track head, setNotificationMarkerPosition advances it by frameSize(), and play() and
     * ensurePlaying() zero it.
     */
    private var playbackHeadPosition = 0
    // Filled from the callbacks' thread and drained on the player's own thread.
    internal val audioQueue = java.util.concurrent.ConcurrentLinkedDeque<Utterance>()
    /**
     * Ids interrupted by stopWithId. Incoming data for them is dropped and loopAudioData stops
     * them. Only stop() empties it.
     */
    private val stopAudioQueue = ArrayDeque<String?>()
    /**
     * Ids are added in playUtterance and removed in onUtteranceWriteDone, so onMarkerReached can
     * tell that the playing utterance still has bytes to write.
     */
    private val onWritingAudioQueue = ArrayDeque<String?>()
    /**
     * Set from onUtteranceStart until done or stop. checkAndPlayNext returns while it is set, so
     * only one utterance is written at a time.
     */
    internal val inUtterance = AtomicBoolean(false)
    internal var state = PlayState.IDLE
    /**
     * Both totals only grow. Their difference is what checkAndHandleDataBacklog treats as received
     * but not yet written.
     */
    private var totalReceivedBytes = 0L
    private var totalWrittenBytes = 0L
    /**
     * Fallback job from startMarkerTimeout. It is cancelled whenever an utterance ends or is
     * stopped.
     */
    private var markerTimeoutJob: Job? = null

    /**
     * Chunks held until playback runs, as (task id, bytes, isEnd). An isEnd entry carries an empty
     * array and stands for an onReceiveDataEnd call.
     */
    internal val pendingDataQueue = ArrayDeque<Triple<String, ByteArray, Boolean>>()

    /**
     * curUtterance is the one receiving data; curPlayUtterance is the one being written or played.
     * They differ when data for a later task arrives during playback.
     */
    internal var curUtterance: Utterance? = null
    internal var curPlayUtterance: Utterance? = null

    /**
     * Parent job of the scope, replaced together with _scope in recreateScope.
     */
    private var workJob: CompletableJob = SupervisorJob()

    private var _scope: CoroutineScope? = null

    /**
     * Logs failures from coroutines in the scope; the SupervisorJob keeps one failure from
     * cancelling the others.
     */
    private val coroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            aiLogW(this, TAG, "onException: ${throwable.message}")
        }

    /**
     * Builds a new scope on first use and whenever the previous one is no longer active.
     */
    val coroutineScope: CoroutineScope
        get() {
            if (_scope == null || !_scope!!.isActive) {
                recreateScope()
            }
            return _scope!!
        }

    /**
     * 检查并处理数据积压问题
     */
    private fun checkAndHandleDataBacklog() {
        val pendingCount = pendingDataQueue.size
        val audioCount = audioQueue.size

        // 检测数据积压
        if (pendingCount > 10) {
            aiLogW(this, TAG, "数据积压警告: pendingDataQueue=$pendingCount, audioQueue=$audioCount")
        }

        // 检测写入积压 (已接收的数据远多于已写入的数据)
        val backlogBytes = totalReceivedBytes - totalWrittenBytes
        // Only logs and drops nothing. The 2760-byte limit is twice the 1380-byte track buffer,
        // about 86 ms at 32000 bytes per second (16000 samples × 2 bytes).
        if (backlogBytes > 2760L) {
            aiLogW(this, TAG, "数据积压过多，可能存在播放延迟: $backlogBytes bytes")
        }
    }

    /**
     * Runs on the player's scope. If an utterance is in progress it returns, leaving the running
     * loopAudioData in charge of the track. Otherwise it clears curPlayUtterance and plays the
     * head of audioQueue, suspending until that utterance's write loop ends.
     */
    internal suspend fun checkAndPlayNext(reason: String) {
        if (inUtterance.get()) {
            aiLogW(this, TAG, "it is in utterance.")
            return
        }
        curPlayUtterance = null

        if (LOG_DEBUG)
            mLogHooker?.d("$TAG_PREFIX$TAG", "checkAndPlayNext $reason")
        val next = if (audioQueue.isNotEmpty()) {
            audioQueue.pollFirst()
        } else {
            null
        }
        if (next != null) {
            playUtterance(next)
        } else {
            aiLogi(this, TAG, "audioQueue is empty.")
        }
    }

    /**
     * Same as the other overload with the arguments swapped, for callers that pass the lambda
     * first.
     */
    internal fun checkStateToExecute(action: () -> Unit, name: String) = checkStateToExecute(name, action)

    /**
     * Runs action only while the track exists and is initialized; otherwise the action is skipped.
     * An IllegalStateException replaces the track with a new one that has this listener
     * registered, but the new track is not started here.
     */
    internal fun checkStateToExecute(name: String, action: () -> Unit) {
        aiLogi(this, TAG, "checkStateToExecute: $name")
        if (isAudioTrackInitialized()) {
            try {
                action.invoke()
            } catch (e: IllegalStateException) {
                aiLogE(this, TAG, "checkStateToExecute error: ${e.message}")
                audioTrack?.release()
                audioTrack = createAudioTrack()
                audioTrack?.setPlaybackPositionUpdateListener(this)
            }
        }
    }

    /**
     * 创建最优的AudioTrack配置
     */
    private fun createAudioTrack(): AudioTrack {
        // At 2 bytes per frame, the 1380-byte buffer holds 690 frames, about 43 ms. Chunks are
        // written raw, so they are expected in this 16 kHz mono 16-bit format.
        return AudioTrack(
            AudioAttributes.Builder()
                .setUsage(usage)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC) // 按媒体流清音量音量
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build(),
            AudioFormat.Builder()
                .setSampleRate(16000)
                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .build(),
            1380, // 缓冲区字节数
            AudioTrack.MODE_STREAM,
            AudioManager.AUDIO_SESSION_ID_GENERATE
        )
    }

    /**
     * Acts only on negative write results: it first rebuilds the track through recoveryAudioPlay,
     * then sends a playback-failed event for the task with the code and a readable message as
     * JSON. Zero or positive values do nothing.
     */
    private fun doAudioEventTrack(error_code: Int, taskId: String) {
        if (LOG_DEBUG)
            mLogHooker?.d("${TAG_PREFIX}AudioPlayer", "doAudioEventTrack:$taskId,$error_code")
        when {
            error_code < 0 -> {
                aiLogE(this, TAG, "audioTrack wrote failed, error_code -> $error_code")
                recoveryAudioPlay(error_code, taskId)
                val error_msg = when (error_code) {
                    AudioTrack.ERROR_DEAD_OBJECT -> "Audio system server died (need recreate AudioTrack)"
                    AudioTrack.ERROR_INVALID_OPERATION -> "Called in wrong state (e.g. uninitialized)"
                    AudioTrack.ERROR_BAD_VALUE -> "Invalid parameters (buffer, size, etc.)"
                    AudioTrack.ERROR -> "Generic operation failure"
                    else -> "Unknown error ($error_code)"
                }
                EventTrack.onEventTrack(
                    taskId, EventTrackKv.STATE_TTS_STREAM_PLAY_FAILED, LiteJsonUtils.toJson(
                        mapOf(
                            "error_code" to error_code,
                            "error_msg" to error_msg,
                        )
                    )
                )
            }
        }
    }

    /**
     * Moves any other state to STARTING, which makes onReceiveData buffer data until play().
     * PLAYING and STARTING stay as they are, so repeated calls change nothing.
     */
    internal fun ensurePlaying() {
        aiLogi(this, TAG, "ensurePlaying-pre State: $state")
        if (state == PlayState.PLAYING || state == PlayState.STARTING) {
            return
        }
        state = PlayState.STARTING
        playbackHeadPosition = 0
        aiLogi(this, TAG, "ensurePlaying-State: $state")
    }

    /**
     * Logs the result each time it is evaluated.
     */
    private fun isAudioTrackInitialized() =
        (audioTrack != null && audioTrack?.state == AudioTrack.STATE_INITIALIZED).apply {
            aiLogi(this@AudioPlayer, TAG, "isAudioTrackInitialized-State: $this")
        }

    /**
     * State-based check used inside the player. The public isPlaying() function below answers from
     * inUtterance and the queue instead.
     */
    internal val isPlaying: Boolean
        get() = state == PlayState.PLAYING

    /** Whether speech is playing now: an utterance is being played or waits in the queue. */
    fun isPlaying(): Boolean = inUtterance.get() || audioQueue.isNotEmpty()

    /**
     * Writes one utterance until its data ends, it is stopped, the state leaves PAUSE and PLAYING,
     * or no data arrives in time. The stop check comes first, so a stopped id is still reported
     * after stop() has set IDLE. PAUSE waits without counting toward the timeout.
     */
    internal suspend fun loopAudioData(utterance: Utterance, tag: String) {
        aiLogW(this, TAG, "loopAudioData id ${utterance.id},${tag}")
        val waitTimeMs = 30L
        val waitTimeMaxMs = if (EngineStateMachine.isStandByImmersive()) {
            1000L * 30
        } else {
            1000L * 15
        }
        // With 30 ms waits, this is 30000 / 30 = 1000 tries in immersive standby and 15000 / 30 =
        // 500 otherwise. Only consecutive empty polls count toward it.
        val maxTryCount = (waitTimeMaxMs / waitTimeMs).toInt() // 最大打断超时
        loopTryCount = 0 // 重置循环计数器
        try {
            while (true) {
                if (stopAudioQueue.contains(utterance.id)) {
                    aiLogW(this, TAG, "it is be stopped.")
                    onUtteranceStop(utterance)
                    break
                }
                if (state == PlayState.PAUSE) {
                    delay(waitTimeMs)
                    continue
                }
                if (!isPlaying) break
                // Polls without suspending. When the stream is finished and empty, no poll is made
                // and the else branch ends the utterance.
                val chunk = if (!utterance.data.isEmpty || !utterance.isFinishReceived) {
                    aiLogW(this, TAG, "loopAudioData looping ${utterance.id}")
                    utterance.data.tryReceive().getOrNull()
                } else {
                    null
                }

                if (chunk != null) {
                    loopTryCount = 0 // 有数据时重置计数器
                    var offset = 0 // 当前分片写入偏移量
                    var remaining = chunk.size // 当前分片剩余未完成写入的字节数

                    // In stream mode a write may take only part of the chunk. For example, a
                    // 1000-byte chunk with a 690-byte write leaves offset 690 and 310 bytes for
                    // the next call.
                    while (remaining > 0) {
                        // With no track, the rest of the chunk is dropped.
                        val track = audioTrack ?: break
                        val ret = track.write(chunk, offset, remaining)
                        // On an error, the remaining bytes of this chunk are dropped and the outer
                        // loop continues with the next chunk on the rebuilt track.
                        if (ret < 0) {
                            doAudioEventTrack(ret, utterance.id)
                            break // 发生错误，跳出内层while循环
                        }

                        if (ret == 0) {
                            // ret == 0 说明缓冲区是满的，等待一会儿再重试写入相同的数据
                            delay(waitTimeMs)
                            continue
                        }

                        totalWrittenBytes += ret
                        offset += ret
                        remaining -= ret
                        if (remaining <= 0) break
                    }

                } else {
                    // 流结束且队列已空，认为写完
                    if (utterance.isFinishReceived && utterance.data.isEmpty) {
                        if (LOG_DEBUG)
                            mLogHooker?.d(
                                "${TAG_PREFIX}$TAG",
                                "data stream finished, utterance.isFinishReceived=${utterance.isFinishReceived}, data.isEmpty=${utterance.data.isEmpty}"
                            )
                        // onUtteranceWriteDone decides whether the end has already played or must
                        // wait for the marker.
                        onUtteranceWriteDone(utterance)
                        break
                    }

                    // 流未结束（等待下一段）：仅此时需单独延时，避免忙等
                    loopTryCount++
                    if (loopTryCount < maxTryCount) {
                        delay(waitTimeMs)
                        continue
                    } else if (!utterance.isFinishReceived) {
                        // 1. 流未结束但循环次数耗尽 → 超时
                        aiLogW(
                            this,
                            TAG,
                            "data is write TimeOut. utterance.isFinishReceived=${utterance.isFinishReceived}, data.isEmpty=${utterance.data.isEmpty}"
                        )
                        // Timed out waiting for data: the utterance is reported done, and
                        // curUtterance is cleared so later data for that id makes onReceiveData
                        // start a new utterance.
                        onUtteranceDone(utterance)
                        curUtterance = null
                        break
                    } else {
                        // 2. 流已结束但队列非空 → 继续消费队列中的数据
                        if (LOG_DEBUG)
                            mLogHooker?.d(
                                "${TAG_PREFIX}$TAG",
                                "data stream finished but queue may have data, reset counter and continue"
                            )
                        // isFinishReceived is set but data was not yet empty, so the counter
                        // restarts and polling goes on.
                        loopTryCount = 0
                        delay(waitTimeMs)
                        continue
                    }
                }
            }
        } catch (e: Throwable) {
            aiLogW(this, TAG, "loopAudioData:${e.message}")
            // Any throwable, coroutine cancellation included, reports the utterance as done so
            // that checkAndPlayNext moves on.
            onUtteranceDone(utterance)
        }
    }

    /**
     * Ignored while the playing id is still in onWritingAudioQueue, because that utterance's own
     * marker is set only in onUtteranceWriteDone after its id is removed.
     */
    override fun onMarkerReached(track: AudioTrack?) {
        if (LOG_DEBUG)
            mLogHooker?.d("${TAG_PREFIX}$TAG", "onMarkerReached:${curPlayUtterance?.id}")
        if (onWritingAudioQueue.contains(curPlayUtterance?.id)) {
            if (LOG_DEBUG)
                mLogHooker?.d("${TAG_PREFIX}$TAG", "onMarkerReached, ignore, data on writing")
            return
        }
        onUtteranceDone(curPlayUtterance)
    }

    /**
     * Only logs, and only when debug logging is on.
     */
    override fun onPeriodicNotification(track: AudioTrack?) {
        if (LOG_DEBUG)
            mLogHooker?.d("${TAG_PREFIX}$TAG", "onPeriodicNotification")
    }

    /**
     * Drops invalid chunks and chunks for stopped ids. Chunks are buffered in pendingDataQueue
     * while the state is STARTING or IDLE, any state but PLAYING or PAUSE, or PLAYING with older
     * data still pending. Otherwise each chunk goes to the utterance for taskId, which is created
     * and queued as needed. In PAUSE, data goes straight into utterances.
     */
    fun onReceiveData(taskId: String?, data: ByteArray) {
        // 提前检查数据有效性
        if (taskId == null || data.isEmpty()) {
            aiLogW(this, TAG, "onReceiveData: invalid data, taskId:$taskId, dataSize:${data.size}")
            return
        }

        // 提前检查是否被停止
        if (stopAudioQueue.contains(taskId)) {
            aiLogW(this, TAG, "onReceiveData: utterance $taskId was interrupted, discarding data")
            return
        }

        totalReceivedBytes += data.size

        val isStartingOrIdle = state == PlayState.STARTING || state == PlayState.IDLE

        if (LOG_DEBUG)
            mLogHooker?.d(
                "${TAG_PREFIX}$TAG",
                "onReceiveData:$taskId,${curUtterance?.id},${data.size},$state,$isStartingOrIdle,$audioTrack"
            )

        // While PLAYING, a non-empty pending queue means a drain is still due. New data joins its
        // tail and a drain is scheduled, so it is not written ahead of older chunks.
        if (isStartingOrIdle || (isPlaying && pendingDataQueue.isNotEmpty())) {
            // 启动中或空闲时先缓存数据，开始播放后再处理
            pendingDataQueue.add(Triple(taskId, data, false))
            if (isPlaying) processPendingDataQueue()
            if (LOG_DEBUG)
                mLogHooker?.d("${TAG_PREFIX}$TAG", "onReceiveData: buffered to pendingDataQueue, size:${pendingDataQueue.size}")
            return
        }
        // 非播放、非暂停状态同样先缓存数据
        if (state != PlayState.PLAYING && state != PlayState.PAUSE) {
            pendingDataQueue.add(Triple(taskId, data, false))
            if (LOG_DEBUG)
                mLogHooker?.d("${TAG_PREFIX}$TAG", "onReceiveData: buffered (not receiving), size:${pendingDataQueue.size}")
            return
        }
        // 与当前 utterance ID 不匹配时，切换到对应的 utterance
        if (curUtterance?.id != taskId) {
            val existing = audioQueue.firstOrNull { it.id == taskId }
            val newUtterance = existing ?: Utterance(taskId)
            curUtterance = newUtterance
            if (LOG_DEBUG)
                mLogHooker?.d(
                    "${TAG_PREFIX}$TAG",
                    "onReceiveData:existing $existing, new:${newUtterance.id}"
                )
            if (existing == null) {
                audioQueue.addLast(newUtterance)
                if (LOG_DEBUG)
                    mLogHooker?.d(
                        "${TAG_PREFIX}$TAG",
                        "onReceiveData: added utterance to queue immediately, id:${newUtterance.id}"
                    )
            }
            onAudioQueueAdd(newUtterance, "onReceiveData")
            newUtterance.sendPcmData(data)
            return
        } else {
            // Same id as curUtterance. If it is no longer queued, playing or stopped, it is queued
            // again so its new data still gets played.
            val isInQueue = audioQueue.any { it.id == taskId }
            val isPlayingCurrent = curPlayUtterance?.id == taskId
            val isStopped = stopAudioQueue.contains(taskId)

            if (LOG_DEBUG)
                mLogHooker?.d(
                    "${TAG_PREFIX}$TAG",
                    "onReceiveData: taskId:$taskId, isInQueue:$isInQueue, isPlayingCurrent:$isPlayingCurrent, isStopped:$isStopped"
                )
            if (!isInQueue && !isStopped && !isPlayingCurrent) {
                // curUtterance 不在队列中，需要重新添加
                curUtterance?.let { utterance ->
                    audioQueue.addLast(utterance)
                    if (LOG_DEBUG)
                        mLogHooker?.d(
                            "${TAG_PREFIX}$TAG",
                            "onReceiveData: curUtterance not in queue, re-added, id:${curUtterance?.id}"
                        )
                    // 只有在播放状态下才启动新的消费者协程
                    if (isPlaying) {
                        onAudioQueueAdd(utterance, "onReceiveData-recover")
                    }
                }
            }
            curUtterance?.sendPcmData(data)
        }
    }

    /**
     * If the task still has pending chunks and the state is not PAUSE, the end mark goes into
     * pendingDataQueue behind them. This way the finish flag is not set before those bytes reach
     * the utterance.
     */
    fun onReceiveDataEnd(taskId: String?) {
        if (LOG_DEBUG)
            mLogHooker?.d(
                "${TAG_PREFIX}$TAG",
                "onReceiveDataEnd:$taskId,${curUtterance?.id},${audioQueue.size},pendingQueue:${pendingDataQueue.size}"
            )
        if (taskId != null) {
            // 非暂停状态且该任务的数据仍在缓存中时，在缓存中追加结束分片
            if (state != PlayState.PAUSE &&
                pendingDataQueue.any { it.first == taskId }
            ) {
                pendingDataQueue.add(Triple(taskId, ByteArray(0), true))
                if (isPlaying) processPendingDataQueue()
                if (LOG_DEBUG)
                    mLogHooker?.d(
                        "${TAG_PREFIX}$TAG",
                        "onReceiveDataEnd: added to pendingDataQueue, taskId:$taskId"
                    )
                return
            }
            // 否则更新对应 Utterance 的结束标志位
            var targetUtterance = curUtterance?.takeIf { it.id == taskId }
                ?: curPlayUtterance?.takeIf { it.id == taskId }
                ?: audioQueue.firstOrNull { it.id == taskId }
            if (targetUtterance != null) {
                targetUtterance.isFinishReceived = true
                if (LOG_DEBUG)
                    mLogHooker?.d(
                        "${TAG_PREFIX}$TAG",
                        "onReceiveDataEnd: set isFinishReceived=true, taskId:$taskId"
                    )
            } else if (!stopAudioQueue.contains(taskId)) {
                // 如果找不到对应的 utterance，创建并标记结束
                if (LOG_DEBUG)
                    mLogHooker?.d(
                        "${TAG_PREFIX}$TAG",
                        "onReceiveDataEnd: utterance not found, creating empty one, taskId:$taskId"
                    )
                // No utterance holds this id and it was not stopped, so a fresh one goes through
                // onUtteranceDone. The listener still gets a done call, and inUtterance and the
                // marker are reset as usual.
                onUtteranceDone(Utterance(taskId))
            }
        } else {
            aiLogW(this, TAG, "onReceiveDataEnd: taskId is null")
        }
    }

    /**
     * Shared end path for the marker callback, the marker timeout, the head-position check, the
     * data timeout and exceptions. It clears inUtterance, the timeout and the marker, reports the
     * id (possibly null), then launches checkAndPlayNext.
     */
    internal fun onUtteranceDone(utterance: Utterance?) {
        if (LOG_DEBUG)
            mLogHooker?.d(
                "${TAG_PREFIX}$TAG",
                "onUtteranceDone:${utterance?.id}, audioQueue.size=${audioQueue.size}, pendingDataQueue.size=${pendingDataQueue.size}"
            )
        inUtterance.set(false)
        markerTimeoutJob?.cancel()
        markerTimeoutJob = null
        audioTrack?.setNotificationMarkerPosition(0)

        // 检查并处理数据积压
        checkAndHandleDataBacklog()
        utteranceListener.onUtteranceDone(utterance?.id)
        coroutineScope.launch {
            checkAndPlayNext("onUtteranceDone")
        }

    }

    /**
     * Syncs playbackHeadPosition to the track head so the end marker is measured from where this
     * utterance starts. For example, head 48000 plus frameSize 16000 gives a marker at 64000.
     */
    private fun onUtteranceStart(utterance: Utterance?) {
        if (LOG_DEBUG)
            mLogHooker?.d("${TAG_PREFIX}$TAG", "onUtteranceStart:${utterance?.id}")
        inUtterance.set(true)
        loopTryCount = 0
        audioTrack?.let {
            if (LOG_DEBUG)
                mLogHooker?.d(
                    "${TAG_PREFIX}$TAG", "syncPlaybackHeadPosition\" + \", cur -> " +
                            "$playbackHeadPosition, new -> ${it.playbackHeadPosition}"
                )
            playbackHeadPosition = it.playbackHeadPosition
        }
        curPlayUtterance = utterance
        utteranceListener.onUtteranceStart(utterance?.id)
    }

    /**
     * Like onUtteranceDone, but reports a stop and leaves the notification marker unchanged.
     */
    private fun onUtteranceStop(utterance: Utterance) {
        if (LOG_DEBUG)
            mLogHooker?.d("${TAG_PREFIX}$TAG", "onUtteranceStop:${utterance.id}")
        inUtterance.set(false)
        markerTimeoutJob?.cancel()
        markerTimeoutJob = null
        utteranceListener.onUtteranceStop(utterance.id)
        coroutineScope.launch {
            checkAndPlayNext("onUtteranceStop")
        }
    }

    /**
     * If the head has already reached start plus frameSize(), the utterance is done now. Otherwise
     * a marker is set at that frame, with a timeout as backup. For example, start 0, frameSize
     * 8000 and head 3000 give a marker at 8000 and a 500 ms timeout.
     */
    private fun onUtteranceWriteDone(utterance: Utterance) {
        utterance.isWriteDone = true
        onWritingAudioQueue.remove(utterance.id)
        val headPosition = audioTrack?.playbackHeadPosition ?: 0
        aiLogW(this, TAG, "onUtteranceWriteDone:${utterance.id},${headPosition}")
        // 已播放到该段末尾时直接结束，否则等待标记位置回调
        if (headPosition >= playbackHeadPosition + utterance.frameSize()) {
            onUtteranceDone(utterance)
        } else {
            setNotificationMarkerPosition(utterance)
            markerTimeoutJob?.cancel()
            markerTimeoutJob = startMarkerTimeout(utterance)
        }
    }

    /**
     * 标记位置回调未按时到达时兜底结束当前段
     */
    private fun startMarkerTimeout(utterance: Utterance): Job = coroutineScope.launch {
        delay(utterance.frameSize() * 1000L / 16000)
        if (inUtterance.get() && curPlayUtterance?.id == utterance.id) {
            onUtteranceDone(utterance)
        }
    }

    /**
     * 有新数据入队时尝试播放下一段
     */
    private fun onAudioQueueAdd(utterance: Utterance, tag: String) {
        // The tag and id only label the checkAndPlayNext log reason.
        coroutineScope.launch {
            checkAndPlayNext("$tag:${utterance.id}")
        }
    }

    /**
     * 开始播放后处理缓存的数据
     */
    internal fun processPendingDataQueue() {
        // Snapshots and clears the queue before replaying on the scope. Entries that onReceiveData
        // buffers again, because the player is not PLAYING, land in the now-empty queue and are
        // not replayed in this pass.
        coroutineScope.launch {
            val pending = pendingDataQueue.toList()
            pendingDataQueue.clear()
            pending.forEach { (taskId, data, isEnd) ->
                if (isEnd) {
                    onReceiveDataEnd(taskId)
                } else {
                    onReceiveData(taskId, data)
                }
            }
        }
    }

    /**
     * The track is paused only if initialized, but state becomes PAUSE either way. That makes
     * loopAudioData wait and sends incoming data straight to utterances.
     */
    fun pause() {
        coroutineScope.launch {
            checkStateToExecute("pause") { audioTrack?.pause() }
            state = PlayState.PAUSE
        }
    }

    /**
     * Does nothing when already PLAYING. The track is built on first use, and the listener is
     * registered on every call because stop() may remove it. Buffered data is replayed last.
     */
    fun play() {
        if (state != PlayState.PLAYING) {
            state = PlayState.PLAYING
            playbackHeadPosition = 0
            val pendingQueueSize = pendingDataQueue.size
            aiLogi(this, TAG, "play-State: $state,$pendingQueueSize")

            if (audioTrack == null) {
                audioTrack = createAudioTrack()
            }
            audioTrack?.let {
                it.setPlaybackPositionUpdateListener(this)
                it.play()
            }
            processPendingDataQueue()
        }
    }

    /**
     * Does nothing unless PLAYING. Otherwise it marks the start, records the id as being written,
     * and suspends in loopAudioData for the whole write.
     */
    internal suspend fun playUtterance(utterance: Utterance?) {
        if (LOG_DEBUG)
            mLogHooker?.d("${TAG_PREFIX}$TAG", "playUtterance:$utterance,$isPlaying")
        if (!isPlaying)
            return
        utterance?.let {
            onUtteranceStart(it)
            onWritingAudioQueue.add(it.id)
            this.loopAudioData(it, "playUtterance")
        }

    }

    /**
     * Only logs the outcome. A failed rebuild leaves audioTrack null, and loopAudioData then drops
     * chunks for lack of a track.
     */
    private fun recoveryAudioPlay(errorCode: Int, taskId: String) {
        aiLogi(this, TAG, "recoveryAudioPlay，错误码：$errorCode $taskId")
        if (recreateAudioTrack()) {
            aiLogi(this, TAG, "AudioTrack 恢复成功")
        } else {
            aiLogE(this, TAG, "AudioTrack 恢复失败")
        }
    }

    /**
     * Releases the old track before building the new one and re-registers this listener. The new
     * track starts only if PLAYING, so a paused player stays silent until resume(). Returns false
     * on any exception.
     */
    private fun recreateAudioTrack(): Boolean {
        return try {
            aiLogi(this, TAG, "recreateAudioTrack 重新创建AudioTrack")
            // 销毁旧的音频轨道
            audioTrack?.release()
            audioTrack = null

            // 创建新的音频轨道
            val track = createAudioTrack().apply {
                setPlaybackPositionUpdateListener(this@AudioPlayer)
            }
            if (state == PlayState.PLAYING) track.play()
            audioTrack = track

            true
        } catch (e: Exception) {
            aiLogE(this, TAG, "重新创建AudioTrack失败：${e.message}")
            false
        }
    }

    /**
     * 重新创建协程作用域
     */
    private fun recreateScope() {
        // Each call makes a new single-thread dispatcher. Launches in this class run one at a time
        // on it and interleave only where a coroutine suspends, such as in delay.
        workJob = SupervisorJob()
        _scope = CoroutineScope(newSingleThreadContext("AudioPlayer").plus(workJob).plus(coroutineExceptionHandler))
        if (LOG_DEBUG)
            mLogHooker?.d("${TAG_PREFIX}AudioPlayer", "重新创建协程作用域")
    }

    /**
     * Runs stop, then releases the track on the scope. A later play() builds a new track because
     * audioTrack is null.
     */
    fun release() {
        coroutineScope.launch {
            stop("release")
            audioTrack?.release()
            audioTrack = null
        }
    }

    /**
     * Sets PLAYING even if the track call was skipped. Unlike play(), it does not replay
     * pendingDataQueue.
     */
    fun resume() {
        coroutineScope.launch {
            checkStateToExecute("resume") { audioTrack?.play() }
            state = PlayState.PLAYING
        }
    }

    /**
     * Moves playbackHeadPosition to the utterance's end frame and puts the track marker there,
     * where onMarkerReached will fire.
     */
    private fun setNotificationMarkerPosition(utterance: Utterance) {
        val pendingPosition = playbackHeadPosition + utterance.frameSize()
        if (LOG_DEBUG)
            mLogHooker?.d(
                "${TAG_PREFIX}AudioTrackPlayer",
                "setNotificationMarkerPosition:$playbackHeadPosition,$pendingPosition"
            )
        playbackHeadPosition = pendingPosition
        audioTrack?.setNotificationMarkerPosition(playbackHeadPosition)
    }

    /**
     * Clears stopAudioQueue first, so ids stopped earlier accept data again. A playing utterance
     * that has finished writing is reported stopped at once; one still writing is passed to
     * stopWithId so that loopAudioData reports it. The state then becomes IDLE, the track is
     * stopped and flushed, and the queue and curUtterance are cleared.
     */
    fun stop(reason: String) {
        if (LOG_DEBUG)
            mLogHooker?.d("${TAG_PREFIX}$TAG", "stop: call from $reason")
        inUtterance.set(false)

        // 清理所有内部队列
        stopAudioQueue.clear()
        onWritingAudioQueue.clear()
        pendingDataQueue.clear()

        if (isPlaying) {
            curPlayUtterance?.let {
                if (it.isWriteDone) {
                    onUtteranceStop(it)
                } else {
                    stopWithId(it.id, "stop $reason")
                }
            }

            // 移除播放位置回调
            audioTrack?.setPlaybackPositionUpdateListener(null)
        }
        state = PlayState.IDLE
        aiLogi(
            this, TAG, "stop-State: $state"
        )
        audioTrack?.let {
            checkStateToExecute("stop") { it.stop() }
            // 记录flush耗时
            val flushStart = System.currentTimeMillis()
            // Flush discards bytes written but not yet played, so they do not sound on the next
            // play().
            it.flush()
            val flushElapsed = System.currentTimeMillis() - flushStart
            if (LOG_DEBUG)
                mLogHooker?.d("${TAG_PREFIX}$TAG", "flush() 耗时: $flushElapsed ms")
        }
        audioQueue.clear()
        curUtterance = null
        if (LOG_DEBUG)
            mLogHooker?.d("${TAG_PREFIX}$TAG", "")
    }

    /**
     * The id stays in stopAudioQueue until the next stop(). Its queued and pending entries are
     * removed, later chunks for it are dropped, and a loop writing it reports a stop on its next
     * pass.
     */
    fun stopWithId(utteranceId: String, reason: String) {
        aiLogi(this, TAG, "stopWithId: $reason, $state, $utteranceId")
        stopAudioQueue.add(utteranceId)
        audioQueue.removeAll { it.id == utteranceId }
        if (curPlayUtterance?.id == utteranceId) curPlayUtterance = null
        pendingDataQueue.removeAll { it.first == utteranceId }
    }

    internal companion object {
        private const val TAG = "AudioTrackPlayer"
    }
}
