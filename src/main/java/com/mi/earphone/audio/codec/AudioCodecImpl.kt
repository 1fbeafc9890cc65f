/*
 * Routes every codec call to a per-format singleton chosen by an integer code: 1 for Opus, 3 for
 * AAC, 4 for LC3. Any other code turns each call into a silent no-op, so start, input and stop
 * calls must use the same code to reach the same codec. File conversion to AAC skips this routing
 * and goes straight to AacFileConverter.
 */
package com.mi.earphone.audio.codec

import com.mi.earphone.audio.di.IAudioCodec

class AudioCodecImpl : IAudioCodec {

    companion object {
        /**
         * These match the status values AacEncoderHelper reports for encoded output (1) and for a
         * chunk with no output (2).
         */
        const val STATUS_SUCCESS = 1
        const val STATUS_FAILED = 2

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioCodecImpl()
        }
    }

    /**
     * Codes 0, 2 and anything above 4 map to null.
     */
    private fun getSpecificCodec(format: Int): ICodecSpecific? = when (format) {
        1 -> OpusCodec.instance
        4 -> Lc3Codec.instance
        3 -> AacCodec.instance
        else -> null
    }

    override fun encodeConvertAAC(inputFilePath: String, outPutFilePath: String, listener: IConvertAACResult) {
        AacFileConverter.convert(inputFilePath, outPutFilePath, listener)
    }

    override fun inputData(format: Int, byteArray: ByteArray, isEnd: Boolean?, isFirstStream: Boolean?, callStatus: Int?) {
        getSpecificCodec(format)?.inputData(byteArray, isEnd, isFirstStream, callStatus)
    }

    override fun inputEncodeData(format: Int, byteArray: ByteArray, isEnd: Boolean?, callStatus: Int?) {
        getSpecificCodec(format)?.inputEncodeData(byteArray, isEnd, callStatus)
    }

    override fun startDecoder(format: Int, codecConfig: CodecConfig?, listener: (status: Int?, byteArray: ByteArray?, isEnd: Boolean?, callStatus: Int?) -> Unit) {
        getSpecificCodec(format)?.startDecoder(codecConfig, listener)
    }

    override fun startEncoder(format: Int, codecConfig: CodecConfig?, listener: (status: Int?, byteArray: ByteArray?, callStatus: Int?) -> Unit) {
        getSpecificCodec(format)?.startEncoder(codecConfig, listener)
    }

    override fun stopDecoder(format: Int) {
        getSpecificCodec(format)?.stopDecoder()
    }

    override fun stopEncoder(format: Int) {
        getSpecificCodec(format)?.stopEncoder()
    }
}
