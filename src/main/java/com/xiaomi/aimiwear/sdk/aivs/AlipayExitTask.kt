/*
 * On execute, passes the stored reason to alipayExit on every listener in
 * engine.alipayObserverMaps.
 */
package com.xiaomi.aimiwear.sdk.aivs


class AlipayExitTask(
    private val engine: AiSpeechEngine,
    private val reason: String?,
) {
    fun execute() {
        // The reason may be null.
        engine.alipayObserverMaps.forEach { (_, listener) ->
            listener.alipayExit(reason)
        }
    }
}
