/*
 * Posts a General.ContextUpdate event through the engine, tagged with engine.requestId() and the
 * monitor id as the monitor_id parameter.
 */
package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.ai.api.General

class AiSpeechEngineOnMonitorEventSendEvent(
    private val engine: AiSpeechEngine,
    private val id: String
) {
    operator fun invoke() = engine.postEvent(
        update=General.ContextUpdate(),
        requestId=engine.requestId(),
        params= mapOf("monitor_id" to id)
    )
}
