/*
 * Runs a worker thread that decodes queued LC3 packets and posts each result to the main thread.
 * write() adds to a concurrent queue and wakes the thread, while run() polls one packet at a time
 * under the sync lock and waits when the queue is empty. Decoders are kept per call status and
 * created on demand, and all of them are released when the loop ends. stopDecoder interrupts the
 * thread, drops pending input and clears the listener.
 */
package com.mi.earphone.audio.codec

import android.os.Handler
import android.os.Looper
import com.mi.audio.lc3codec.LC3Decoder
import java.util.concurrent.ConcurrentLinkedQueue

class Lc3DecoderHelper(
    private val frameSize: Int = 120,
    private val frameDuration: Int = 10000,
    private val sampleRate: Int = 48000
) : Thread() {

    private var callBack: ((code: Int?, decodeData: ByteArray?, isFirstStream: Boolean?, callStatus: Int?) -> Unit)? =
        null
    private var dataQueue = ConcurrentLinkedQueue<ByteData>()
    private val sync = Object()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * One decoder per call status; a null status uses DEF_KEY, so packets with status 1 and
     * packets with no status share the same decoder state.
     */
    private val decoderMap = mutableMapOf<Int, LC3Decoder>()

    init {
        createLc3Decoder()
    }

    /**
     * If construction or init throws, the error is only printed and no map entry is made for that
     * key.
     */
    private fun createLc3Decoder(key: Int = DEF_KEY) {
        try {
            val decoder = LC3Decoder(
                key,
                frameSize,
                frameDuration,
                sampleRate
            )
            decoder.initDecoder()
            decoderMap[key] = decoder
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun decodeLc3Data(data: ByteArray?, callStatus: Int?): ByteArray? {
        try {
            if (data != null && data.isNotEmpty()) {
                if (callStatus == null) {
                    return decoderMap[DEF_KEY]!!.decodeBytes(data, data.size)
                } else {
                    // The first time a status appears, for example 2, a decoder is created under
                    // key 2; if that creation fails, the !! below throws, the catch handles it and
                    // null is returned, which run reports as CODEC_FAIL.
                    decoderMap[callStatus]
                        ?: let {
                            createLc3Decoder(callStatus)
                        }
                    return decoderMap[callStatus]!!.decodeBytes(data, data.size)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun notifyRun() {
        synchronized(sync) {
            sync.notify()
        }
    }

    private fun read(): ByteData? {
        return dataQueue.poll()
    }

    /**
     * Clears pending input; the decoders are released once, by the finally block in run, after
     * the packet being decoded is done.
     */
    override fun interrupt() {
        try {
            super.interrupt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dataQueue.clear()
    }

    override fun run() {
        try {
            // interrupted() also clears the flag; an interrupt that lands during wait() throws
            // InterruptedException instead, which ends the loop through the catch.
            while (!interrupted()) {
                // Polling and waiting under the same lock that write's notify takes means a packet
                // offered between an empty poll and wait() cannot be missed.
                synchronized(sync) {
                    val data = read()
                    if (data != null) {
                        // An end marker is not decoded; it only reports CODEC_COMPLETE, and the
                        // loop keeps running for later packets.
                        if (data.isEnd) {
                            // Callbacks run on the main looper and read callBack only when they
                            // execute, so results still pending after stopDecoder clears it are
                            // dropped.
                            handler.post {
                                callBack?.invoke(
                                    ICodecSpecific.CODEC_COMPLETE,
                                    null,
                                    data.firstStream,
                                    data.callStatus
                                )
                            }
                        } else {
                            val bytes = decodeLc3Data(data.bytes, data.callStatus)
                            if (bytes != null && bytes.isNotEmpty()) {
                                handler.post {
                                    callBack?.invoke(
                                        ICodecSpecific.CODEC_SUCCESS,
                                        bytes,
                                        data.firstStream,
                                        data.callStatus
                                    )
                                }
                            } else {
                                handler.post {
                                    callBack?.invoke(
                                        ICodecSpecific.CODEC_FAIL,
                                        null,
                                        data.firstStream,
                                        data.callStatus
                                    )
                                }
                            }
                        }
                    } else {
                        sync.wait()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                decoderMap.forEach { (_, value) ->
                    value.releaseDecoder()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun startDecoder(listener: (code: Int?, decodeData: ByteArray?, isFirstStream: Boolean?, callStatus: Int?) -> Unit) {
        start()
        callBack = listener
    }

    fun stopDecoder() {
        interrupt()
        notifyRun()
        callBack = null
    }

    fun write(byteData: ByteData) {
        dataQueue.offer(byteData)
        notifyRun()
    }

    companion object {
        private const val TAG = "Lc3DecoderHelper"
        private const val DEF_KEY = 1
    }
}
