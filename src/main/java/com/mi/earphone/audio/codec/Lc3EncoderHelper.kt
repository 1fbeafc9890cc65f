/*
 * Encodes audio into LC3 on its own worker thread. Callers queue ByteData with write, which wakes
 * the thread. run polls the queue under the sync lock, encodes each chunk and posts the result to
 * the main thread through the listener given to startEncoder. The listener gets status 0 for an
 * end marker, 1 with encoded bytes, or 2 when encoding gave nothing, and callStatus is handed back
 * unchanged. The encoder is initialised at construction and released by interrupt under the same
 * lock that guards encoding.
 */
package com.mi.earphone.audio.codec

import android.os.Handler
import android.os.Looper
import com.mi.audio.lc3codec.LC3Encoder
import java.util.concurrent.ConcurrentLinkedQueue

class Lc3EncoderHelper(
    frameSize: Int = 20,
    frameDuration: Int = 10000,
    sampleRate: Int = 16000,
    decFrameSize: Int = 320,
) : Thread() {
    // 是否继续整个循环
    @Volatile
    private var mIsRun = true
    private val TAG = "Lc3EncoderHelper"

    private val sync = Object()

    // 判断Working获取的数据是否使用完成
    @Volatile
    private var mIsWorking = false
    private var dataQueue: ConcurrentLinkedQueue<ByteData?> = ConcurrentLinkedQueue()
    /**
     * Bound to the main looper, so every listener call runs on the main thread whichever thread
     * produced it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val encoder = LC3Encoder(
        frameSize,
        frameDuration,
        sampleRate,
        decFrameSize,
    )
    private var callBack: ((status: Int, bytes: ByteArray?, callStatus: Int?) -> Unit)? = null

    init {
        createLc3Encoder()
    }

    private fun createLc3Encoder() {
        try {
            encoder.initEncoder()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null for null or empty input or when encodeBytes throws; run treats a null and an
     * empty result alike as status 2.
     */
    private fun encodeLc3Data(bytes: ByteArray?): ByteArray? {
        var lc3Bytes: ByteArray? = null
        if (bytes != null && bytes.isNotEmpty()) {
            try {
                lc3Bytes = encoder.encodeBytes(bytes, bytes.size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return lc3Bytes
    }

    /**
     * The notify is skipped while the worker is draining the queue, since it polls again before
     * waiting; mIsWorking is read under the lock, so the worker is either waiting or will poll again.
     */
    private fun notifyRun() {
        synchronized(sync) {
            if (!mIsWorking) sync.notify()
        }
    }

    private fun read(): ByteData? {
        return dataQueue.poll()
    }

    /**
     * mIsRun is cleared first so the loop stops at its next check; super.interrupt makes a pending
     * sync.wait throw InterruptedException, which leaves run through its catch; queued chunks are
     * then dropped.
     */
    override fun interrupt() {
        try {
            mIsRun = false
            super.interrupt()
            dataQueue.clear()
            // Releasing under the sync lock waits for any encodeBytes call in progress to finish.
            synchronized(sync) { encoder.releaseEncoder() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun run() {
        try {
            while (mIsRun) {
                // Polling and waiting under one lock means notifyRun cannot slip in between an
                // empty poll and wait, so a chunk written then is not left unprocessed while the
                // thread sleeps.
                synchronized (sync) {
                    val byteData: ByteData? = read()
                    if (byteData != null) {
                        if (byteData.isEnd == true) {
                            // An end marker is not encoded; it only reports status 0 with null
                            // bytes.
                            handler.post {
                                callBack?.invoke(
                                    0, null, byteData.callStatus
                                )
                            }
                        } else {
                            val lc3Bytes: ByteArray? = encodeLc3Data(byteData.bytes)
                            if (lc3Bytes != null && lc3Bytes.isNotEmpty()) {
                                // callBack is read when the posted block runs, so a block that
                                // runs after stopEncoder has nulled it invokes nothing.
                                handler.post {
                                    callBack?.invoke(
                                        1, lc3Bytes, byteData.callStatus
                                    )
                                }
                            } else {
                                handler.post {
                                    callBack?.invoke(
                                        2, null, byteData.callStatus
                                    )
                                }
                            }
                        }
                    } else {
                        // mIsWorking is false only while parked, which is the one state in which
                        // notifyRun sends a notify.
                        mIsWorking = false
                        sync.wait()
                        mIsWorking = true
                    }
                }
            }
        } catch (e: Exception) {
            // Reached by the InterruptedException from stopping and by any other exception; either
            // way the thread ends for good.
            e.printStackTrace()
            mIsWorking = false
        }
    }

    /**
     * Thread.start throws IllegalThreadStateException on a second call, so each helper can be
     * started once.
     */
    fun startEncoder(listener: (status: Int, bytes: ByteArray?, callStatus: Int?) -> Unit) {
        this.start()
        callBack = listener
    }

    fun stopEncoder() {
        this.interrupt()
        this.notifyRun()
        this.callBack = null
    }

    /**
     * offer needs no lock because the queue is concurrent; the lock is taken only to wake the
     * worker.
     */
    fun write(byteData: ByteData) {
        dataQueue.offer(byteData)
        this.notifyRun()
    }
}
