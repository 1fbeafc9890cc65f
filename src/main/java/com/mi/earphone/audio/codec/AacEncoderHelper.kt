/*
 * Encodes raw mono PCM into ADTS-framed AAC on one background thread. Callers push ByteData chunks
 * through write, which queues them and wakes the worker. The run loop, submitted by startEncoder,
 * polls the queue under the sync lock, encodes each chunk and reports to the callback, then waits
 * on sync when the queue is empty. The MediaCodec is built and started in the constructor, and
 * interrupt or stopEncoder ends the loop, frees the codec and shuts down the executor.
 */
package com.mi.earphone.audio.codec

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import com.xiaomi.fitness.common.log.Logger
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A null config, or one without a sample rate, makes the encoder run at DEFAULT_SAMPLE_RATE.
 */
class AacEncoderHelper(config: CodecConfig? = null) : Runnable {

    companion object {
        private const val DEFAULT_SAMPLE_RATE = 16000
        const val TAG = "AacDecoderHelper"
    }

    /**
     * Receives status 0 for an end marker, 1 with the encoded bytes, or 2 when a chunk produced no
     * output yet; the third argument is always null here.
     */
    private var callBack: ((status: Int?, byteArray: ByteArray?, callStatus: Int?) -> Unit)? = null

    /**
     * Collects the ADTS frames drained during one offerEncoder call and is reset before that call
     * returns.
     */
    private var outputStream = ByteArrayOutputStream()

    private var mediaCodec: MediaCodec? = null
    private var bufferInfo: MediaCodec.BufferInfo? = null
    private val sync = Object()
    private var inputBuffers: Array<ByteBuffer>? = null
    private var outputBuffers: Array<ByteBuffer>? = null
    /**
     * Incremented once for each chunk that obtained an input buffer.
     */
    private var presentationTimeUs: Long = 0L

    /**
     * Holds chunks from write until the worker polls them, so writers never need the sync lock.
     */
    private val dataQueue: ConcurrentLinkedQueue<ByteData?> = ConcurrentLinkedQueue<ByteData?>()
    /**
     * A single thread means chunks are encoded in write order and only that thread drives the
     * codec.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Cleared just before the worker waits and set again when it wakes; write only notifies while
     * it is false.
     */
    @Volatile
    private var mIsWorking = false

    /**
     * Cleared by interrupt so the run loop exits at its next check.
     */
    @Volatile
    private var mIsRun = true

    init {
        createEncoder(config)
    }

    private fun addADTStoPacket(packet: ByteArray, packetLen: Int) {
        val profile = 2 // AAC LC
        val freqIdx = 8; // 16KHz
        val chanCfg = 1; // mono

        packet[0] = 0xFF.toByte()
        packet[1] = 0xF9.toByte()
        packet[2] = (((profile - 1) shl 6) + (freqIdx shl 2) + (chanCfg shr 2)).toByte()
        packet[3] = (((chanCfg and 3) shl 6) + (packetLen shr 11)).toByte()
        packet[4] = ((packetLen and 0x7FF) shr 3).toByte()
        packet[5] = (((packetLen and 7) shl 5) + 0x1F).toByte()
        packet[6] = 0xFC.toByte()
    }


    /**
     * A frame of AAC produces 1024 samples,
     * corresponding to 1024/44100 = 23.2ms.
     */
    private fun computePresentationTime(frameIndex: Long): Long {
        return frameIndex * 90000 * 1024 / 44100
    }

    /**
     * The same sample rate and one channel go to ADTSUtil, so the prepended headers describe the
     * encoder's real format. Bitrate is rate × 16 / 8: 16000 Hz gives 32000.
     */
    private fun createEncoder(config: CodecConfig? = null) {
        val sampleRate = config?.sampleRate ?: DEFAULT_SAMPLE_RATE
        ADTSUtil.initADTS(sampleRate, 1)

        try {
            val mediaFormat = MediaFormat.createAudioFormat(
                MediaFormat.MIMETYPE_AUDIO_AAC,
                sampleRate,
                1,
            )

            mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
            val bitrate = ((config?.sampleRate ?: DEFAULT_SAMPLE_RATE) * 16) / 8
            Logger.i(TAG, "createEncoder encode bitrate = $bitrate")
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
            // offerEncoder puts a whole chunk into a single input buffer, so each chunk must fit
            // within 1048576 bytes.
            mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1024 * 1024)
            mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
            mediaCodec!!.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            mediaCodec!!.start()
            // Indices returned by dequeueInputBuffer and dequeueOutputBuffer select entries in
            // these cached arrays.
            inputBuffers = mediaCodec!!.inputBuffers
            outputBuffers = mediaCodec!!.outputBuffers
            bufferInfo = MediaCodec.BufferInfo()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * A busy worker rechecks the queue on every iteration, so a notify is only needed while it
     * waits.
     */
    private fun notifyRun() {
        if (!mIsWorking) {
            synchronized(sync) {
                sync.notify()
            }
        }
    }

    private fun read(): ByteData? {
        return dataQueue.poll()
    }

    /**
     * mIsRun is cleared before the wake-up so the woken worker leaves its loop. Taking sync also
     * waits for any chunk being encoded, so the codec below is stopped only after the worker is
     * done with it.
     */
    fun interrupt() {
        mIsRun = false
        dataQueue.clear()
        synchronized(sync) {
            sync.notifyAll()
        }
        executor.shutdownNow()
        try {
            if (mediaCodec != null) {
                mediaCodec!!.stop()
                mediaCodec!!.release()
            }
            outputStream.flush()
            outputStream.close()
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    /**
     * Blocks until an input buffer is free, queues the whole chunk with timestamp 0, then drains
     * output until none arrives within 10000 µs. Each frame gets a 7-byte ADTS header, so a
     * 300-byte frame becomes 307 bytes. The result may be empty when the codec has not yet
     * produced output.
     */
    @Throws(Exception::class)
    fun offerEncoder(input: ByteArray): ByteArray {
        val codec = mediaCodec!!
        val inputBufferIndex = codec.dequeueInputBuffer(-1)
        if (inputBufferIndex >= 0) {
            val inputBuffer = inputBuffers!![inputBufferIndex]
            inputBuffer.clear()
            inputBuffer.limit(input.size)
            inputBuffer.put(input)
            computePresentationTime(presentationTimeUs)
            codec.queueInputBuffer(inputBufferIndex, 0, input.size, 0L, 0)
            presentationTimeUs++
        }
        var encoderStatus: Int = codec.dequeueOutputBuffer(bufferInfo!!, 10000)
        // Any negative status, including try-again-later and format or buffer changes, ends the
        // drain for this call.
        while (encoderStatus >= 0) {
            // Simply ignore codec config buffers.
            if (bufferInfo!!.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
                val byteBuffer = outputBuffers!![encoderStatus]
                val outBuff = ByteArray(bufferInfo!!.size + 7)
                ADTSUtil.addADTS(outBuff)
                byteBuffer.get(outBuff, 7, bufferInfo!!.size)
                byteBuffer.position(bufferInfo!!.offset)
                byteBuffer.clear()
                outputStream.write(outBuff, 0, outBuff.size)
                outputStream.flush()
            }
            codec.releaseOutputBuffer(encoderStatus, false)
            encoderStatus = codec.dequeueOutputBuffer(bufferInfo!!, 10000)
        }
        val byteData = outputStream.toByteArray()
        outputStream.flush()
        outputStream.reset()
        return byteData
    }

    /**
     * Each iteration holds sync for the whole encode; wait releases it. Any exception, including
     * the InterruptedException raised in wait after shutdownNow, ends the loop for good.
     */
    override fun run() {
        try {
            while (mIsRun) {
                synchronized(sync) {
                    val byteData = read()
                    if (null != byteData) {
                        // The end marker is reported without passing anything to the codec.
                        if (byteData.isEnd) {
                            callBack?.invoke(0, null, null)
                        } else {
                            val result = offerEncoder(byteData.bytes)
                            if (result.isNotEmpty()) {
                                callBack?.invoke(1, result, null)
                            } else {
                                callBack?.invoke(2, null, null)
                            }
                        }
                    } else {
                        mIsWorking = false
                        // A write that polled the flag before it was cleared skipped its notify,
                        // so the queue is checked again before waiting.
                        if (dataQueue.isEmpty()) sync.wait()
                        // After waking, the loop rechecks mIsRun, so a wake-up from interrupt
                        // exits instead of polling again.
                        mIsWorking = true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mIsWorking = false
        }
    }

    /**
     * Chunks written before this call stay queued and are encoded once the worker starts.
     */
    fun startEncoder(listener: (status: Int?, byteArray: ByteArray?, callStatus: Int?) -> Unit) {
        executor.submit(this)
        callBack = listener
    }

    fun stopEncoder() {
        interrupt()
        callBack = null
    }

    /**
     * Callable from any thread; the chunk is encoded later on the worker thread.
     */
    fun write(byteData: ByteData?) {
        dataQueue.offer(byteData)
        notifyRun()
    }


}
