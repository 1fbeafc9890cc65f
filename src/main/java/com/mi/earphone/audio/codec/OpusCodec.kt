/*
 * Adapts OpusDecoderHelper to ICodecSpecific for decoding only; the encoder methods and
 * inputEncodeData do nothing. startDecoder builds and starts a new helper thread per call,
 * stopDecoder stops and drops it, and inputData wraps each chunk in ByteData, turning null flags
 * into false. Input is ignored while no helper exists.
 */
package com.mi.earphone.audio.codec

class OpusCodec : ICodecSpecific {
    companion object {
        /**
         * One shared instance, created on first access under a lock.
         */
        val instance: OpusCodec by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OpusCodec()
        }
    }

    private var opusHelper: OpusDecoderHelper? = null

    override fun startEncoder(
        codecConfig: CodecConfig?, listener: (status: Int?, bytes: ByteArray?, callStatus: Int?) -> Unit
    ) {}

    override fun stopEncoder() {}

    override fun startDecoder(
        codecConfig: CodecConfig?, listener: (status: Int?, bytes: ByteArray?, firstStream: Boolean?, callStatus: Int?) -> Unit
    ) {
        opusHelper = OpusDecoderHelper()
        opusHelper?.startDecoder(listener)
    }

    override fun stopDecoder() {
        opusHelper?.stopDecoder()
        opusHelper = null
    }

    override fun inputEncodeData(byteArray: ByteArray, isEnd: Boolean?, callStatus: Int?) {}

    override fun inputData(
        byteArray: ByteArray,
        isEnd: Boolean?,
        isFirstStream: Boolean?,
        callStatus: Int?
    ) {
        opusHelper?.write(
            ByteData(byteArray, isEnd ?: false, isFirstStream ?: false, callStatus)
        )
    }
}
