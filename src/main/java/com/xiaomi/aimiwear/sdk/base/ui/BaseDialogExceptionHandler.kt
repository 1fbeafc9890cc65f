/*
 * Coroutine exception handler for a BaseDialogFragment's scope: uncaught failures there are only
 * printed as stack traces and are not passed on to the thread's uncaught-exception handler.
 */
package com.xiaomi.aimiwear.sdk.base.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class BaseDialogExceptionHandler(key: CoroutineExceptionHandler.Key, private val fragment: BaseDialogFragment,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        fragment.javaClass
        exception.printStackTrace()
    }
}
