/*
 * Broadcasts a payment result code and message to each listener in the engine's Alipay result
 * observer map when invoked.
 */
package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.IAlipayResultListener

class AiSpeechEngineOnPayResult(
    private val engine: AiSpeechEngine,
    private val code: String,
    private val msg: String) {
    operator fun invoke() {
        engine.alipayResultsObserverMaps.forEach { (_, listener: IAlipayResultListener) ->
            listener.onPayResult(code, msg)
        }
    }
}
