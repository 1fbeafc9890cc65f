/*
 * Suspending task that posts an image event through imageEngine and debug-logs the result. The
 * result is null when imageEngine is null.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.ai.api.common.Event
import com.xiaomi.ai.api.common.EventPayload
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlinx.coroutines.CoroutineScope

internal suspend fun SpeechEngineProxyImpl.postImageEventTask(
    scope: CoroutineScope,
    event: Event<*>,
    isFetchDeviceInfo: Boolean,
    imagePayload: EventPayload
) {
    val isSuccess = imageEngine?.postEvent(event)
    if (LOG_DEBUG) {
        // isFetchDeviceInfo and imagePayload only feed this log, and the payload is serialized to
        // JSON only when LOG_DEBUG is on.
        mLogHooker?.d(TAG_PREFIX + scope::class.java.simpleName, "postImageEvent:$isFetchDeviceInfo,${LiteJsonUtils.toJson(imagePayload)},$isSuccess")
    }
}
