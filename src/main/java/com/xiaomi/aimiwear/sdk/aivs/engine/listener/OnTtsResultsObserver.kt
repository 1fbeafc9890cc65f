package com.xiaomi.aimiwear.sdk.aivs.engine.listener

/**
 * Results of a TTS the engine plays, keyed by the transaction and the request (utterance) id.
 */
interface OnTtsResultsObserver {
    fun onTtsText(transactionId: String, requestId: String)
    fun onTtsStart(transactionId: String, requestId: String, onPlayFinish: Boolean)
    fun onTtsPause(transactionId: String, requestId: String)
    fun onTtsResume(transactionId: String, requestId: String)
    fun onTtsEnd(transactionId: String, requestId: String)
    fun onTtsCancel(transactionId: String, requestId: String)
    fun onTtsError(transactionId: String, requestId: String, code: Int)
}
