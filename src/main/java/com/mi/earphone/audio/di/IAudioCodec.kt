/*
 * Declares codec entry points keyed by an integer format. Callers start a decoder or encoder with
 * an optional config and a callback, feed it with inputData or inputEncodeData, and stop it with
 * the same format; encodeConvertAAC converts a file and reports through a listener.
 */
package com.mi.earphone.audio.di

import com.mi.earphone.audio.codec.CodecConfig
import com.mi.earphone.audio.codec.IConvertAACResult

/**
 * Encode and decode of earphone audio by format (1 Opus, 3 AAC, 4 LC3), plus file conversion to AAC.
 */
interface IAudioCodec {
    fun encodeConvertAAC(inputFilePath: String, outPutFilePath: String, listener: IConvertAACResult)

    fun inputData(format: Int, byteArray: ByteArray, isEnd: Boolean? = false, isFirstStream: Boolean? = false, callStatus: Int? = null)

    fun inputEncodeData(format: Int, byteArray: ByteArray, isEnd: Boolean? = false, callStatus: Int? = null)

    /**
     * The callback's parameters are all nullable, so a receiver must handle each one being absent.
     */
    fun startDecoder(format: Int, codecConfig: CodecConfig? = null, listener: (status: Int?, byteArray: ByteArray?, isEnd: Boolean?, callStatus: Int?) -> Unit)

    fun startEncoder(format: Int, codecConfig: CodecConfig? = null, listener: (status: Int?, byteArray: ByteArray?, callStatus: Int?) -> Unit)

    fun stopDecoder(format: Int)

    fun stopEncoder(format: Int)
}
