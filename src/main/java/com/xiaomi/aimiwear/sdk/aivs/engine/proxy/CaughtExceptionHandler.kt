/*
 * Coroutine exception handler for the speech engine proxy, built with a caller-supplied key. It
 * swallows any uncaught coroutine failure and only logs it, under the proxy class's tag, when
 * LOG_DEBUG is on and mLogHooker is set.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class CaughtExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val impl: SpeechEngineProxyImpl,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Nothing is rethrown here, so the failure stops at this handler instead of propagating
     * further.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + impl::class.java.simpleName, "SpeechEngineProxy Caught: $exception")
        }
    }
}
