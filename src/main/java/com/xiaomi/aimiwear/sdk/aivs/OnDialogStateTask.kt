package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechEngineListener

class OnDialogStateTask(
    private val engine: AiSpeechEngine,
    private val state: Int,
) {
    fun execute() {
        // The raw state Int goes to every engine listener unchanged; this task does no range
        // check.
        engine.engineObserverMaps.forEach { (_, listener) ->
            (listener as ISpeechEngineListener).onDialogState(state)
        }
    }
}
