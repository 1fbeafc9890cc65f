package com.xiaomi.aimiwear_ui.chat

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Silent coroutine exception handler.
 * Swallows uncaught coroutine exceptions instead of passing them on.
 */
internal class SilentExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Intentionally empty: the exception is not logged or rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
