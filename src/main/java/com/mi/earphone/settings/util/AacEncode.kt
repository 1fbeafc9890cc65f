/*
 * Encodes PCM audio to AAC with a platform MediaCodec encoder and returns it as ADTS-framed bytes.
 * The constructor configures and starts the codec for 44.1 kHz stereo AAC LC at 96 kbit/s. Each
 * offerEncoder call queues one PCM chunk, drains the output buffers ready at that moment, puts a
 * 7-byte header from addADTStoPacket in front of each, and returns the collected bytes. close
 * stops and releases the codec, so it must be the last call.
 */
package com.mi.earphone.settings.util

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer

class AacEncode {
    private lateinit var mediaCodec: MediaCodec
    private val mediaType = "OMX.google.aac.encoder"
    /**
     * Both arrays are read once, right after start(); offerEncoder indexes them with the buffer
     * indices the codec hands out.
     */
    var inputBuffers: Array<ByteBuffer>? = null
    var outputBuffers: Array<ByteBuffer>? = null
    var bufferInfo: MediaCodec.BufferInfo
    var outputStream: ByteArrayOutputStream = ByteArrayOutputStream()
    /**
     * Counts queued input chunks, not microseconds; computePresentationTime turns this count into
     * the timestamp passed to the codec.
     */
    var presentationTimeUs: Long = 0

    constructor() {
        try {
            mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // 编码器参数设置
        val format = MediaFormat.createAudioFormat(
            MediaFormat.MIMETYPE_AUDIO_AAC,
            44100,
            2
        )
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC)
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        format.setInteger(MediaFormat.KEY_BIT_RATE, 96000)
        // Caps one input chunk at 1 MiB; offerEncoder puts each whole chunk into a single input
        // buffer, so a chunk must fit in that buffer.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1048576 * 1)

        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        mediaCodec.start()
        inputBuffers = mediaCodec.inputBuffers
        outputBuffers = mediaCodec.outputBuffers

        bufferInfo = MediaCodec.BufferInfo()
    }

    /**
     * Add ADTS header at the beginning of each and every AAC packet.
     * This is needed as MediaCodec encoder generates a packet of raw
     * AAC data.
     *
     * Note the packetLen must count in the ADTS header itself.
     */
    private fun addADTStoPacket(packet: ByteArray, packetLen: Int) {
        val profile = 2 // AAC LC
        val freqIdx = 4 // 44.1KHz
        val chanCfg = 2 // CPE

        // fill in ADTS data
        packet[0] = 0xFF.toByte()
        packet[1] = 0xF9.toByte()
        packet[2] = ((profile - 1 shl 6) + (freqIdx shl 2) + (chanCfg shr 2)).toByte()
        // The frame length is 13 bits split over bytes 3 to 5: the top 2 bits go here, 8 middle
        // bits go in byte 4 and the low 3 bits go in byte 5. For packetLen 307, byte 3 = ((2 and
        // 3) shl 6) + 0 = 128, byte 4 = 307 shr 3 = 38, and byte 5 = (3 shl 5) + 0x1F = 127.
        packet[3] = ((chanCfg and 3 shl 6) + (packetLen shr 11)).toByte()
        packet[4] = ((packetLen and 0x7FF shr 3).toByte())
        packet[5] = ((packetLen and 7 shl 5) + 0x1F).toByte()
        packet[6] = 0xFC.toByte()
    }

    private fun computePresentationTime(frameIndex: Long): Long {
        // Scales the frame index by 1024 samples per frame at 44100 Hz onto a 90000-per-second
        // clock, using integer division. For example, index 1 gives 92160000 / 44100 = 2089.
        return 90000L * (1024 * frameIndex) / 44100
    }
    fun close() {
        try {
            mediaCodec.stop()
            mediaCodec.release()
            outputStream.flush()
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 编码PCM数据，返回带ADTS头的aac数据
     * @param input 输入的PCM数据
     */
    @Throws(Exception::class)
    fun offerEncoder(input: ByteArray): ByteArray {
        // A timeout of -1 blocks until an input buffer is free, so this call can wait on the
        // codec.
        val inputBufferIndex = mediaCodec.dequeueInputBuffer(-1)
        if (inputBufferIndex >= 0) { //有空闲的资源可用
            val inputBuffer = inputBuffers!![inputBufferIndex]
            inputBuffer.clear()
            inputBuffer.put(input)
            inputBuffer.limit(input.size)

            //计算pts
            val pts = computePresentationTime(presentationTimeUs)
            mediaCodec.queueInputBuffer(inputBufferIndex, 0, input.size, pts, 0)
            presentationTimeUs += 1
        }

        // A timeout of 0 drains only output that is already ready. The encoder lags behind its
        // input, so early calls can return an empty array.
        var outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0)
        while (outputBufferIndex >= 0) {
            val outBitsSize = bufferInfo.size
            val outPacketSize = outBitsSize + 7 // 7 is ADTS size
            val outputBuffer = outputBuffers!![outputBufferIndex]
            outputBuffer.position(bufferInfo.offset)
            outputBuffer.limit(bufferInfo.offset + outBitsSize)
            val outData = ByteArray(outPacketSize)
            addADTStoPacket(outData, outPacketSize) //添加ADTS
            // Copies the raw AAC bytes in after the 7-byte header; the next line then restores the
            // buffer position.
            outputBuffer[outData, 7, outBitsSize]
            outputBuffer.position(bufferInfo.offset)
            //写入输出流
            if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) outputStream.write(outData)
            mediaCodec.releaseOutputBuffer(outputBufferIndex, false)
            outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0)
        }
        val byteArray = outputStream.toByteArray()
        outputStream.flush()
        // The stream is reset so that each call returns only the packets drained during that call.
        outputStream.reset()
        return byteArray
    }
}
