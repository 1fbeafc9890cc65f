/*
 * Holds a startTime and, on execute, relays it to offlineCloudStop on the listeners of
 * engine.alipayObserverMaps, ignoring map keys.
 */
package com.xiaomi.aimiwear.sdk.aivs


class OfflineCloudStopTask(
    private val engine: AiSpeechEngine,
    private val startTime: Long,
) {
    fun execute() {
        // Every IAlipayListener gets the same startTime.
        engine.alipayObserverMaps.forEach { (_, listener) ->
            listener.offlineCloudStop(startTime)
        }
    }
}
