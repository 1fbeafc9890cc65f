/*
 * Reports a disabled app service: when debug logging is on it writes a debug line tagged with the
 * scope's class name, then calls oonAction with false and no message.
 */
package com.xiaomi.ai.internal.config

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.appServiceDisabledCoroutine(oonAction: (Boolean, String?) -> Unit) {
    if (LOG_DEBUG) {
        mLogHooker?.d(TAG_PREFIX + this::class.java.simpleName, "response appService: false")
    }
    oonAction(false, null)
}
