/*
 * Relays the dialog state integer to onDialogState on every listener in engine.engineObserverMaps,
 * ignoring map keys.
 */
package com.xiaomi.aimiwear.sdk.aivs


class OnDialogStateTask(
    private val engine: AiSpeechEngine,
    private val state: Int,
) {
    fun execute() {
        engine.engineObserverMaps.forEach { (_, listener) ->
            listener.onDialogState(state)
        }
    }
}
