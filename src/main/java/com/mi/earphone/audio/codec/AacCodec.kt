/*
 * Adapts the AAC side of the codec interface: startEncoder builds and keeps a fresh
 * AacEncoderHelper, inputData queues chunks into it, and stopEncoder shuts it down and drops it.
 * Decoding and pre-encoded input do nothing, and input arriving with no helper is silently
 * dropped.
 */
package com.mi.earphone.audio.codec

class AacCodec : ICodecSpecific {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AacCodec()
        }
    }

    private var aacHelper: AacEncoderHelper? = null

    override fun inputData(byteArray: ByteArray, isEnd: Boolean?, isFirstStream: Boolean?, callStatus: Int?) {
        // The copy keeps queued bytes intact if the caller reuses its array; a null isEnd is
        // treated as a data chunk.
        aacHelper?.write(ByteData(byteArray.copyOf(), isEnd ?: false))
    }

    override fun inputEncodeData(byteArray: ByteArray, isEnd: Boolean?, callStatus: Int?) {
    }

    override fun startDecoder(codecConfig: CodecConfig?, listener: (status: Int?, byteArray: ByteArray?, isEnd: Boolean?, callStatus: Int?) -> Unit) {

    }

    override fun startEncoder(codecConfig: CodecConfig?, listener: (status: Int?, byteArray: ByteArray?, callStatus: Int?) -> Unit) {
        val helper = AacEncoderHelper(codecConfig)
        this.aacHelper = helper
        helper.startEncoder(listener)
    }

    override fun stopDecoder() {
    }

    override fun stopEncoder() {
        this.aacHelper?.stopEncoder()
        this.aacHelper = null
    }

}
