/*
 * Callbacks for the payment voice flow: it receives audio bytes and dialog ids, recognised text
 * for scanning to pay, and interrupt, exit and stop notices.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.listener

interface IAlipayListener {
    fun sendVoiceData(bytes: ByteArray)
    fun startFirstVoice()
    fun offlineCloudStop(startTime: Long)
    fun alipayInterrupt(reason:String?)
    fun alipayExit(reason:String?)
    fun updateDialogId(dialogId: String?)
    fun sendRowVoiceData(bytes: ByteArray)
    /**
     * Same parameters as scanPay; only the name differs.
     */
    fun scanPayWithDemoMode(sessionId: String?, dialogId: String, asrResult: String, asrFinalTime: Long)
    fun scanPay(sessionId: String?, dialogId: String, asrResult: String, asrFinalTime: Long)
    fun clearVoiceData()
}
