/*
 * Suspending task that posts a feedback event through the main aiEngine and debug-logs the
 * outcome. isSuccess is null when aiEngine is null, and the log then shows null.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.api.common.Event
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlinx.coroutines.CoroutineScope

internal suspend fun SpeechEngineProxyImpl.postFeedBackEventTask(
    scope: CoroutineScope,
    event: Event<*>
) {
    val isSuccess = aiEngine?.postEvent(event)
    if (LOG_DEBUG) {
        // The log tag comes from the scope's class, not the proxy's.
        mLogHooker?.d(TAG_PREFIX + scope::class.java.simpleName, "postFeedBackEvent isSuccess: $isSuccess")
    }
}
