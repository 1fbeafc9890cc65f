/*
 * Mixes an uplink and a downlink PCM stream into one and records the encoded result to a file.
 * start opens the file, starts encoder 3 with encode as its output callback, and launches a worker
 * thread that pairs one chunk from each queue and averages them sample by sample. The mixed PCM is
 * fed into the same encoder. stop only flags the end; the worker then sends an empty end-of-stream
 * input, and the encoder's status 0 closes the file and calls onFinish.
 */
package com.mi.earphone.settings.translate.audiomeeting

import com.mi.earphone.audio.di.IAudioSetting
import com.mi.earphone.audio.di.getInstance
import com.mi.earphone.audio.di.audioCodec
import com.mi.earphone.settings.cache.AudioFileManager
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.LinkedBlockingQueue

class MixPcmHelper(private val onFinish: () -> Unit) {

    companion object {
        const val TAG = "MixPcmHelper"
        /**
         * Each buffer holds this many bytes, so every queued chunk must be at most 10000 bytes or
         * put throws BufferOverflowException.
         */
        private const val DEF_DATA_SIZE = 10000
    }

    /**
     * Written by stop on the caller's thread and read by the worker thread, so it is volatile.
     */
    @Volatile
    private var isFinish: Boolean = false
    private var dataSize = DEF_DATA_SIZE
    private val upLinkQueue = LinkedBlockingQueue<ByteArray>()
    private val downLinkQueue = LinkedBlockingQueue<ByteArray>()
    private val upLinkBuffer = ByteBuffer.allocate(dataSize).order(ByteOrder.LITTLE_ENDIAN)
    private val downLinkBuffer = ByteBuffer.allocate(dataSize).order(ByteOrder.LITTLE_ENDIAN)
    private val outputBuffer = ByteBuffer.allocate(dataSize).order(ByteOrder.LITTLE_ENDIAN)
    @Volatile
    private var isRunning = true
    private val audioFile = AudioFileManager()

    /**
     * Status 1 carries encoded bytes to append to the file. Status 0 is the encoder's finish,
     * which closes the file before calling onFinish.
     */
    internal fun encode(status: Int?, data: ByteArray?, callStatus: Int?) {
        val size = data?.size
        val hexString = ByteUtil.bytesToHexString(data)
        Logger.i(TAG, "status: $status, data size: $size  $hexString")
        when (status) {
            1 -> {
                audioFile.writeAudio(data)
            }

            0 -> {
                audioFile.finish()
                onFinish()
                IAudioSetting.getInstance().audioCodec
                    .stopEncoder(3)
            }
        }
    }

    @Volatile
    private var threadStarted = false

    private fun loop() {
        // Prevents a second worker if start is called twice. The flag never resets, so an instance
        // records only once.
        if(threadStarted) {
            return
        }
        threadStarted = true
        kotlin.concurrent.thread(start = true, isDaemon = false) {
            while (isRunning) {
                // Chunks are paired strictly in arrival order, one from each side, so a chunk
                // without a partner waits.
                if (upLinkQueue.size > 0 && downLinkQueue.size > 0) {
                    val upLinkData = upLinkQueue.poll()
                    val downLinkData = downLinkQueue.poll()
                    Logger.i(
                        TAG,
                        "upLinkData ${upLinkData?.size}  downLinkData ${downLinkData?.size}"
                    )
                    if (upLinkData != null && downLinkData != null) {
                        mixPcm(upLinkData, downLinkData)
                    }
                }

                // 结束后任一队列已取空即无法再混音，停止编码
                if ((upLinkQueue.isEmpty() || downLinkQueue.isEmpty()) && isFinish) {
                    Logger.i(TAG, "stop encoder")
                    IAudioSetting.getInstance().audioCodec
                        .inputData(3, ByteArray(0), true)
                    isRunning = false
                }
            }
        }
    }

    private fun mixPcm(upLinkData: ByteArray, downLinkData: ByteArray) {

        upLinkBuffer.put(upLinkData)
        downLinkBuffer.put(downLinkData)

        upLinkBuffer.flip()
        downLinkBuffer.flip()

        // Only as many 16-bit little-endian samples as the shorter chunk holds are mixed. For
        // example, 640 uplink bytes and 320 downlink bytes give 160 samples and 320 bytes out; the
        // rest is cleared.
        while (upLinkBuffer.hasRemaining() && downLinkBuffer.hasRemaining()) {
            val sample1 = upLinkBuffer.getShort().toDouble()
            val sample2 = downLinkBuffer.getShort().toDouble()
            // The mean of two shorts always fits in a short. toInt truncates toward zero, so 3 and
            // -2 give 0.5, which becomes 0.
            val meanValue = (sample1 + sample2) / 2
            val result: Short = (meanValue.toInt()).toShort()
            outputBuffer.putShort(result)
        }

        outputBuffer.flip()
        val mixPcm = ByteArray(outputBuffer.remaining())
        outputBuffer.get(mixPcm)
        Logger.i(TAG, "mix pcm ${mixPcm.size}")
        IAudioSetting.getInstance().audioCodec
            .inputData(3, mixPcm)
        upLinkBuffer.clear()
        downLinkBuffer.clear()
        outputBuffer.clear()
    }

    fun putDownLinkData(data: ByteArray) {
        this.downLinkQueue.put(data)
    }

    fun putUpLinkData(data: ByteArray) {
        this.upLinkQueue.put(data)
    }

    /**
     * The file is opened before the encoder starts so that status-1 output has somewhere to go;
     * data should be pushed only after this call.
     */
    fun start(time: Long) {
        audioFile.open(time)
        IAudioSetting.getInstance().audioCodec
            .startEncoder(3) { status, data, callStatus ->
            encode(status, data, callStatus)
        }
        loop()
        Logger.i(TAG, "mix pcm start")
    }

    /**
     * Recording does not stop at once: pending pairs keep mixing until either queue is empty.
     */
    fun stop() {
        isFinish = true
    }
}
