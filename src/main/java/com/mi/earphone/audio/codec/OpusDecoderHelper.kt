/*
 * Decodes Opus packets to PCM on its own worker thread. write queues ByteData and wakes the
 * thread, which polls under the sync lock and decodes with the shared decoder and slot from
 * OpusDecoderManager. It posts each result to the main thread: status 0 for an end chunk, 1 with
 * PCM bytes, or 2 when decoding gave nothing. firstStream is handed back and callStatus is always
 * null. startDecoder starts the thread and stopDecoder interrupts it.
 */
package com.mi.earphone.audio.codec

import android.os.Handler
import android.os.Looper
import com.meldenix.opus.OpusDecoder
import com.xiaomi.fitness.common.log.Logger
import java.util.concurrent.ConcurrentLinkedQueue

class OpusDecoderHelper : Thread() {
    private val sync = Object()
    private val TAG = "OpusDecoderHelper"
    /**
     * Fetched once per helper; if the manager's slot was destroyed, getDecoder builds a new
     * decoder first, so a later helper gets a fresh one.
     */
    private var decoder: OpusDecoder? = OpusDecoderManager.getDecoder()

    private var dataQueue: ConcurrentLinkedQueue<ByteData?> = ConcurrentLinkedQueue()
    private val handler = Handler(Looper.getMainLooper())

    private var callBack: ((status: Int, bytes: ByteArray?, firstStream: Boolean?, callStatus: Int?) -> Unit)? = null

    /**
     * Returns null for null or empty input, when decoder is null, or when decodePackets throws;
     * the slot index is read anew on each call.
     */
    private fun decodePcmData(bytes: ByteArray?): ByteArray? {
        var pcmBytes: ByteArray? = null
        if (bytes != null && bytes.isNotEmpty()) {
            try {
                pcmBytes = decoder?.decodePackets(
                    OpusDecoderManager.getDecoderIndex(),
                    bytes,
                    bytes.size
                )
            } catch (e: Exception) {
                Logger.e(TAG, "decodePcmData Exception")
                e.printStackTrace()
            }
        }
        return pcmBytes
    }

    /**
     * Always notifies; a notify with no thread waiting has no effect.
     */
    private fun notifyRun() {
        synchronized(sync) { sync.notify() }
    }

    private fun read(): ByteData? {
        return dataQueue.poll()
    }

    /**
     * Only signals the thread and drops queued chunks; the shared decoder stays with
     * OpusDecoderManager and is not released here.
     */
    override fun interrupt() {
        try {
            super.interrupt()
        } catch (e: Exception) {
            Logger.e(TAG, "interrupt Exception")
            e.printStackTrace()
        }
        dataQueue.clear()
    }

    override fun run() {
        try {
            // interrupted() clears the flag as it reads it; an interrupt between iterations ends
            // the loop here, while one during wait arrives as InterruptedException in the catch.
            while (!interrupted()) {
                synchronized (sync) {
                    val byteData: ByteData? = read()
                    if (byteData != null) {
                        if (byteData.isEnd == true) {
                            handler.post {
                                callBack?.invoke(
                                    0, null, byteData.firstStream, null
                                )
                            }
                        } else {
                            val pcmBytes: ByteArray? = decodePcmData(byteData.bytes)
                            if (pcmBytes != null && pcmBytes.isNotEmpty()) {
                                handler.post {
                                    callBack?.invoke(
                                        1, pcmBytes, byteData.firstStream, null
                                    )
                                }
                            } else {
                                handler.post {
                                    callBack?.invoke(
                                        2, null, byteData.firstStream, null
                                    )
                                }
                            }
                        }
                    } else {
                        // wait releases sync, letting write's notifyRun take the lock and wake
                        // this thread.
                        sync.wait()
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "run Exception")
            e.printStackTrace()
        }
    }

    fun startDecoder(listener: (status: Int, bytes: ByteArray?, firstStream: Boolean?, callStatus: Int?) -> Unit) {
        this.start()
        callBack = listener
    }

    fun stopDecoder() {
        this.interrupt()
        this.notifyRun()
        this.callBack = null
    }

    fun write(bytes: ByteData?) {
        dataQueue.offer(bytes)
        this.notifyRun()
    }
}
