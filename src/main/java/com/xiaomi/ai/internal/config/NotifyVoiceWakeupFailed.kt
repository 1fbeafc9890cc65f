/*
 * Reports a voice-wakeup failure caused by an exception to the result callback, after logging it
 * when debug logging is on.
 */
package com.xiaomi.ai.internal.config

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.notifyVoiceWakeupFailed(
    e: Exception,
    callResultBlock: (Boolean, String?) -> Unit
) {
    if (LOG_DEBUG) {
        mLogHooker?.d(
            TAG_PREFIX +
                    this@notifyVoiceWakeupFailed.javaClass.simpleName,
            "exception voice_wakeup: false"
        )
    }
    // The callback gets false plus the exception's text.
    callResultBlock(false, e.toString())
}
