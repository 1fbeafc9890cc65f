/*
 * Forwards the stored, possibly null reason to alipayInterrupt on each listener in
 * engine.alipayObserverMaps.
 */
package com.xiaomi.aimiwear.sdk.aivs


class AlipayInterruptTask(
    private val engine: AiSpeechEngine,
    private val reason: String?,
) {
    fun execute() {
        engine.alipayObserverMaps.forEach { (_, listener) ->
            listener.alipayInterrupt(reason)
        }
    }
}
