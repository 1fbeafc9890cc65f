/*
 * Defines an LC3 codec contract: start a decoder or encoder with an optional config and a
 * listener, feed it chunks, then stop it.
 */
package com.mi.earphone.audio.codec

/**
 * lc3等编解码接口
 */
interface ICodecSpecific {

    /**
     * 开始lc3解码 小机
     */
    fun startDecoder(
        codecConfig: CodecConfig? = null,
        listener: (code: Int?, decodeData: ByteArray?, isFirstStream: Boolean?, callStatus: Int?) -> Unit
    )

    /**
     * 开始lc3编码 手机
     */
    fun startEncoder(
        codecConfig: CodecConfig? = null,
        listener: (code: Int?, encodeData: ByteArray?, callStatus: Int?) -> Unit
    )

    /**
     * 输入数据给编码器 编码
     */
    fun inputEncodeData(byteArray: ByteArray, isEnd: Boolean? = false, callStatus: Int? = null)

    /**
     * 输入数据给解码器 解码
     */
    fun inputData(byteArray: ByteArray, isEnd: Boolean? = false, isFirstStream: Boolean?, callStatus: Int? = null )

    /**
     * 停止解码器
     */
    fun stopDecoder()

    /**
     * 停止编码器
     */
    fun stopEncoder()

    /**
     * Listener result codes: the decoder helper reports CODEC_COMPLETE for an end marker,
     * CODEC_SUCCESS with output, and CODEC_FAIL when output is null or empty.
     */
    companion object {
        const val CODEC_SUCCESS = 1
        const val CODEC_COMPLETE = 0
        const val CODEC_FAIL = 2
    }

}
