/*
 * Sends a device event with its resource id to every engine observer. A null transactionId becomes
 * requestId().
 */
package com.xiaomi.aimiwear.sdk.aivs

suspend fun AiSpeechEngine.notifyDeviceEvent(transactionId: String?, dialogId: String, payload: String, event: Int, resourceId: String) {
    engineObserverMaps.forEach {
        it.value.sendEventToDevice(transactionId ?: requestId(), dialogId, payload, event, resourceId)
    }
}
