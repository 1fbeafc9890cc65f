/*
 * Coroutine exception handler that does nothing with uncaught exceptions, so a failing launch in a
 * scope that carries it neither crashes the app nor gets reported.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BaseComposeExceptionHandler(key: CoroutineExceptionHandler.Key) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Uncaught coroutine exceptions are ignored
    }
}
