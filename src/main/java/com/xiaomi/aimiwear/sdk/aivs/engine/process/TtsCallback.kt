package com.xiaomi.aimiwear.sdk.aivs.engine.process

/**
 * Progress of one TTS playback started with a callback.
 */
interface TtsCallback {
    fun onPlayComplete()
    fun onAsrResult(str: String)
    fun onNlpResult(str: String)
    fun isSilence()
    fun onPlayPending()
    fun onError(errorCode: ErrorCode?)
}
