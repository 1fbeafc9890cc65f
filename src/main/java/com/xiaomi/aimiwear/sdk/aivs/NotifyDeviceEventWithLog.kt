/*
 * Sends a payload-free device event to every engine observer through the shorter sendEventToDevice
 * overload. When LOG_DEBUG is set, it logs each observer key with the event code.
 */
package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

suspend fun AiSpeechEngine.notifyDeviceEventWithLog(transactionId: String?, dialogId: String, event: Int) {
    engineObserverMaps.forEach { (key, value) ->
        value.sendEventToDevice(transactionId ?: requestId(), dialogId, event)
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "AiSpeechEngine", "sendEventToDevice:$key, $event")
    }
}
