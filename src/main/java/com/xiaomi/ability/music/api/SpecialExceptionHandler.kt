/*
 * Registered under the CoroutineExceptionHandler key, it logs uncaught coroutine exceptions,
 * tagged with the impl's class name, without rethrowing them; with mLogHooker null they are
 * dropped silently.
 */
package com.xiaomi.ability.music.api

import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class SpecialExceptionHandler(private val impl: NetEaseApiImpl) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        mLogHooker?.i(TAG_PREFIX + impl::class.java.simpleName, "NetEaseApi Caught: $exception")
    }
}
