package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechEngineListener

class OnConnectStateTask(
    private val engine: AiSpeechEngine,
    private val isConnected: Boolean,
) {
    fun execute() {
        // Every value in engineObserverMaps must be an ISpeechEngineListener; an empty map means
        // the state change goes unseen.
        engine.engineObserverMaps.forEach { (_, listener) ->
            (listener as ISpeechEngineListener).onConnectState(isConnected)
        }
    }
}
