package com.xiaomi.aimiwear.sdk.aivs


class ClearVoiceDataTask(
    private val engine: AiSpeechEngine,
) {
    fun execute() {
        // Every registered IAlipayListener is told to clear its voice data.
        engine.alipayObserverMaps.forEach { (_, listener) ->
            listener.clearVoiceData()
        }
    }
}
