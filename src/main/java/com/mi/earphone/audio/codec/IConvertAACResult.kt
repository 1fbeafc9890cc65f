/*
 * Callback for an AAC-to-LC3 conversion, reporting completion or an ErrorType failure.
 */
package com.mi.earphone.audio.codec

/**
 * aac转lc3 结果回调
 */
interface IConvertAACResult {
    fun codecIsOver()
    fun codecFail(errorType: ErrorType)
}
