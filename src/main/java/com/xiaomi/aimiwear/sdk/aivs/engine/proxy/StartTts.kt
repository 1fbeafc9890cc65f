/*
 * Suspending task that posts a TTS event through ttsEngine and debug-logs it. The ref and
 * ttsSettings parameters appear only in that log line. isSuccess is null when ttsEngine is null.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.api.common.Event
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlinx.coroutines.CoroutineScope

internal suspend fun SpeechEngineProxyImpl.startTtsTask(
    scope: CoroutineScope,
    event: Event<*>,
    ref: String,
    ttsSettings: Map<String, String>,
) {
    val isSuccess = ttsEngine?.postEvent(event)
    if (LOG_DEBUG) {
        mLogHooker?.d(TAG_PREFIX + scope::class.java.simpleName, "startTts:$ref,$ttsSettings,$isSuccess,$event")
    }
}
