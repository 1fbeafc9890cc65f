/*
 * Adapts ICodecSpecific to one decoder helper and one encoder helper held in nullable fields. A
 * start call builds the helper and starts it with the listener. Input calls wrap the bytes in
 * ByteData and pass them to the helper's queue. A stop call stops the helper and clears the field.
 * Input sent while no helper exists is silently dropped by the safe calls.
 */
package com.mi.earphone.audio.codec

/**
 * lc3 编解码
 */
class Lc3Codec : ICodecSpecific {

    private var lc3DecoderHelper: Lc3DecoderHelper? = null
    private var lc3EncoderHelper: Lc3EncoderHelper? = null

    override fun inputData(
        byteArray: ByteArray,
        isEnd: Boolean?,
        isFirstStream: Boolean?,
        callStatus: Int?
    ) {
        lc3DecoderHelper?.write(
            ByteData(
                bytes = byteArray,
                isEnd = isEnd ?: false,
                firstStream = isFirstStream ?: false,
                callStatus = callStatus
            )
        )
    }

    override fun inputEncodeData(byteArray: ByteArray, isEnd: Boolean?, callStatus: Int?) {
        lc3EncoderHelper?.write(
            ByteData(
                bytes = byteArray,
                isEnd = isEnd ?: false,
                callStatus = callStatus,
            )
        )
    }

    override fun startDecoder(
        codecConfig: CodecConfig?,
        listener: (code: Int?, decodeData: ByteArray?, isFirstStream: Boolean?, callStatus: Int?) -> Unit
    ) {
        // With no config the helper's own defaults apply, so the sample rate is 48000; passing
        // CodecConfig() instead gives 16000, and frameKps and decFrameSize are not used for
        // decoding.
        lc3DecoderHelper = if (codecConfig == null) {
            Lc3DecoderHelper()
        } else {
            Lc3DecoderHelper(
                codecConfig.frameSize,
                codecConfig.frameDuration,
                codecConfig.sampleRate
            )
        }
        lc3DecoderHelper?.startDecoder(listener)
    }

    override fun startEncoder(
        codecConfig: CodecConfig?,
        listener: (code: Int?, encodeData: ByteArray?, callStatus: Int?) -> Unit
    ) {
        lc3EncoderHelper = if (codecConfig == null) {
            Lc3EncoderHelper()
        } else {
            Lc3EncoderHelper(
                codecConfig.frameSize,
                codecConfig.frameDuration,
                codecConfig.sampleRate,
                codecConfig.decFrameSize
            )
        }
        lc3EncoderHelper?.startEncoder(listener)
    }

    override fun stopDecoder() {
        lc3DecoderHelper?.stopDecoder()
        lc3DecoderHelper = null
    }

    override fun stopEncoder() {
        lc3EncoderHelper?.stopEncoder()
        lc3EncoderHelper = null
    }

    companion object {
        /**
         * Shared instance, created on first access under the lazy lock.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { Lc3Codec() }
    }
}
