/*
 * A coroutine context element, registered under the key passed in, that handles uncaught coroutine
 * exceptions by writing one debug log line.
 */
package com.xiaomi.ability.radio.api

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs uncaught coroutine exceptions when debug logging is enabled.
 */
class XmlyRadioApiImplExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    impl: XmlyRadioApiImpl
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // When LOG_DEBUG is false or mLogHooker is null, the exception is dropped with no output,
        // and it is never rethrown.
        if (LOG_DEBUG) {
            // The text comes from the exception's toString, so it holds the class and message but
            // no stack trace.
            mLogHooker?.run { d(TAG_PREFIX + "XmlyRadioApi", "Caught: $exception") }
        }
    }
}
