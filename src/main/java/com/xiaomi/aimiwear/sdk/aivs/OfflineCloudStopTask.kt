package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.IAlipayListener

class OfflineCloudStopTask(
    private val engine: AiSpeechEngine,
    private val startTime: Long,
) {
    fun execute() {
        // Every IAlipayListener gets the same startTime; values of any other type make the cast
        // throw.
        engine.alipayObserverMaps.forEach { (_, listener) ->
            (listener as IAlipayListener).offlineCloudStop(startTime)
        }
    }
}
