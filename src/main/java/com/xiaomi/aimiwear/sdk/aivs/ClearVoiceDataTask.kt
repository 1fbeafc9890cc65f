package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.IAlipayListener

class ClearVoiceDataTask(
    private val engine: AiSpeechEngine,
) {
    fun execute() {
        // Every registered IAlipayListener is told to clear its voice data; the cast fails on any
        // other type.
        engine.alipayObserverMaps.forEach { (_, listener) ->
            (listener as IAlipayListener).clearVoiceData()
        }
    }
}
