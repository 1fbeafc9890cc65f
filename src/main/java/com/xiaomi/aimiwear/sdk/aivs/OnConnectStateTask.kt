/*
 * Relays one connection flag to onConnectState on every listener in engine.engineObserverMaps; an
 * empty map does nothing.
 */
package com.xiaomi.aimiwear.sdk.aivs


class OnConnectStateTask(
    private val engine: AiSpeechEngine,
    private val isConnected: Boolean,
) {
    fun execute() {
        engine.engineObserverMaps.forEach { (_, listener) ->
            listener.onConnectState(isConnected)
        }
    }
}
