/*
 * Posts an event through aiEngine and, when debug logging is on, logs the post result, which is
 * null if aiEngine is null.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.api.common.Event
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CoroutineScope

 internal fun SpeechEngineProxyImpl.postEventLog(scope: CoroutineScope, event: Event<*>) {
    val postEvent = aiEngine?.postEvent(event)
    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + scope.javaClass.simpleName, "postEvent:$postEvent")
}
