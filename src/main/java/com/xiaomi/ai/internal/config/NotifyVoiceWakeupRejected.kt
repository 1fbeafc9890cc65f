/*
 * Reports a refused voice-wakeup response to the result callback, after logging it under the
 * scope's class name when debug logging is on.
 */
package com.xiaomi.ai.internal.config

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.notifyVoiceWakeupRejected(callResultBlock: (Boolean, String?) -> Unit) {
    if (LOG_DEBUG) {
        mLogHooker?.d(
            TAG_PREFIX + this@notifyVoiceWakeupRejected.javaClass.simpleName,
            "response voice_wakeup: false"
        )
    }
    // A null message separates this case from the exception case.
    callResultBlock(false, null)
}
