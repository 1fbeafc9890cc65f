package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.IAlipayListener

class AlipayExitTask(
    private val engine: AiSpeechEngine,
    private val reason: String?,
) {
    fun execute() {
        // Every value in alipayObserverMaps must be an IAlipayListener, or the cast throws. The
        // reason may be null.
        engine.alipayObserverMaps.forEach { (_, listener) ->
            (listener as IAlipayListener).alipayExit(reason)
        }
    }
}
