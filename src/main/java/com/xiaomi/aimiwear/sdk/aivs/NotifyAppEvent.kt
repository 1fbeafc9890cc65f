/*
 * Sends one app-facing event, with its fragment, to every registered engine observer, and logs
 * each observer key in debug builds.
 */
package com.xiaomi.aimiwear.sdk.aivs

import androidx.fragment.app.Fragment

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

suspend fun AiSpeechEngine.notifyAppEvent(transactionId: String?, requestId: String, payload: String, event: Int, fragment: Fragment?) {
    // A null transactionId is replaced by requestId(), which is evaluated again for each observer.
    engineObserverMaps.forEach { (key, value) ->
        value.sendEventToApp(transactionId ?: requestId(), requestId, payload, event, fragment)
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "AiSpeechEngine", "sendEventToApp:$key, $event")
    }
}
