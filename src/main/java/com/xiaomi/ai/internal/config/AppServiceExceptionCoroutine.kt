/*
 * Reports a failed app-service check: writes a debug line when debug logging is on, then calls
 * oonAction with false and the exception's toString text as the message.
 */
package com.xiaomi.ai.internal.config

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.appServiceExceptionCoroutine(oonAction: (Boolean, String?) -> Unit, e: Exception) {
    if (LOG_DEBUG) {
        mLogHooker?.d(TAG_PREFIX + this::class.java.simpleName, "exception appService: false")
    }
    oonAction(
        false,
        e.toString()
    )
}
