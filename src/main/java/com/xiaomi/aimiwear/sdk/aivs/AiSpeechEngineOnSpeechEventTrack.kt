/*
 * Relays a tracking event name, its optional parameter map and a JSON-conversion flag to each
 * listener in the engine's engine observer map; null params pass through.
 */
package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechEngineListener

class AiSpeechEngineOnSpeechEventTrack(
    private val engine: AiSpeechEngine,
    private val eventName: String,
    private val params: Map<String, Any>?,
    private val isNeedToJson: Boolean
) {
    operator fun invoke() {
        engine.engineObserverMaps.forEach { (_, listener: ISpeechEngineListener) ->
            listener.onSpeechEventTrack(eventName, params, isNeedToJson)
        }
    }
}
