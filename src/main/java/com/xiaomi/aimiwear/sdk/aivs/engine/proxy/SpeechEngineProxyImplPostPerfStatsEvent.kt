/*
 * Posts a performance-statistics event through aiEngine and, under debug logging, logs the
 * requestId with the post result, which is null when aiEngine is null.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.api.common.Event
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CoroutineScope

 internal fun SpeechEngineProxyImpl.postPerfStatsEvent(scope: CoroutineScope, event: Event<*>, requestId: String?) {
    val postEvent = aiEngine?.postEvent(event)
    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + scope.javaClass.simpleName, "PerfStats postEvent: $requestId,$postEvent")
}
