/*
 * Invoking it just runs the wrapped monitor-event sender.
 */
package com.xiaomi.aimiwear.sdk.aivs

class AiSpeechEngineOnMonitorEvent(
    private val sendEvent: AiSpeechEngineOnMonitorEventSendEvent
) {
    operator fun invoke() {
        sendEvent()
    }
}
