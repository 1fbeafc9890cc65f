/*
 * Logs uncaught coroutine exceptions: as a context element keyed by CoroutineExceptionHandler, it
 * receives each exception and writes it as an info line, tagged with impl's class name, without
 * rethrowing.
 */
package com.xiaomi.ability.music.api

import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionLogger(private val impl: QMusicApiImpl) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        mLogHooker?.i(TAG_PREFIX + impl.javaClass.simpleName, "QMusicApi Caught: $exception");
    }
}
