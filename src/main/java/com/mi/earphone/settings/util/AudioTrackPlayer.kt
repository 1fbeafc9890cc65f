/*
 * Shares a queue between callers and a single worker thread. enqueue() can be called from any
 * thread. start() creates the track and the worker, which takes chunks in order and blocks while
 * the queue is empty. start() and stop() are synchronized, and a second start() does nothing until
 * stop() has run. After stop(), start() builds a new track and a new worker.
 */
package com.mi.earphone.settings.util

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import com.xiaomi.fitness.common.log.Logger
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread

/**
 * Plays PCM chunks through an [AudioTrack], one after the other, on its own thread. Each chunk may
 * carry a callback that runs once the chunk has been written; [stop] drops what is still queued.
 */
class AudioTrackPlayer(private val sampleRate: Int, private val channelConfig: Int, private val encoding: Int) {

    private val queue = LinkedBlockingQueue<Pair<ByteArray, (() -> Unit)?>>()
    private var track: AudioTrack? = null
    private var worker: Thread? = null

    /**
     * Bytes per frame: the channel count, taken from the set bits of the mask, times the bytes per
     * sample. For example, stereo 16-bit gives 2 × 2 = 4.
     */
    private val frameSize: Int
        get() = Integer.bitCount(channelConfig) * when (encoding) {
            AudioFormat.ENCODING_PCM_8BIT -> 1
            AudioFormat.ENCODING_PCM_FLOAT -> 4
            else -> 2
        }

    @Synchronized
    fun start() {
        if (worker != null) return
        // If the size query fails with a negative error code, a buffer of a tenth of a second is
        // used instead. For example, 16000 Hz mono 16-bit gives 16000 × 2 / 10 = 3200 bytes.
        val minSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, encoding)
        val audioTrack = AudioTrack.Builder()
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            .setAudioFormat(AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelConfig)
                .setEncoding(encoding).build())
            .setBufferSizeInBytes(if (minSize > 0) minSize else sampleRate * frameSize / 10)
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
        audioTrack.play()
        track = audioTrack
        worker = thread(name = "AudioTrackPlayer") {
            try {
                while (!Thread.currentThread().isInterrupted) {
                    val (data, onDone) = queue.take()
                    // In stream mode this write blocks until the chunk fits into the track buffer,
                    // so the callback runs once the data is handed over, not once it has been
                    // heard.
                    audioTrack.write(data, 0, data.size)
                    onDone?.invoke()
                }
            } catch (e: InterruptedException) {
                Logger.d("AudioTrackPlayer", "stopped")
            }
        }
    }

    fun enqueue(data: ByteArray, onDone: (() -> Unit)? = null) {
        queue.put(data to onDone)
    }

    /** Silence of [durationMs] milliseconds in this player's format. */
    fun generateSilence(durationMs: Long = 200L): ByteArray =
        ByteArray((sampleRate * durationMs / 1000).toInt() * frameSize)

    @Synchronized
    fun stop() {
        // The interrupt ends a worker that is waiting in take(). The queue is cleared so that
        // callbacks of dropped chunks never run.
        worker?.interrupt()
        worker = null
        queue.clear()
        track?.run {
            stop()
            release()
        }
        track = null
    }
}
