/*
 * Helpers that start coroutines in GlobalScope on a chosen dispatcher and build a log tag from the
 * caller's position in the stack. default, io and main each delegate to globalLaunch and differ
 * only in dispatcher.
 */
package com.xiaomi.fitness.common.extensions

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

inline fun retryWhenFail(
    retryTimes: Int,
    retryIntervalMs: Long? = null,
    block: () -> Boolean
) {
    // 重试逻辑未启用，block不会被执行
}


@DelicateCoroutinesApi
fun default(
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return globalLaunch(Dispatchers.Default, start, block)
}

/**
 * 根据调用位置（类名、方法名、行号）生成TAG
 */
fun String.generateTag():String{
    val stackTrace = Thread.currentThread().stackTrace
    // A fixed frame index of 4 is read, so the tag names the right caller only at the call depth
    // it expects; a shorter thread stack falls back to a new Exception's trace at the same index.
    val element = if (stackTrace.size > 5) {
        stackTrace[4]
    } else {
        Exception().stackTrace[4]
    }
    val className = element.className
    val clzName = className.substring(className.lastIndexOf(".") + 1)
    val msg = "$clzName.${element.methodName}(Line:${element.lineNumber})"
    return if (isNotEmpty()) "$this:$msg" else msg
}

@DelicateCoroutinesApi
fun globalLaunch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // A GlobalScope job is bound to no lifecycle, so the returned Job is the only handle for
    // cancelling it.
    return GlobalScope.launch(context, start, block)
}

@DelicateCoroutinesApi
fun io(
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return globalLaunch(Dispatchers.IO, start, block)
}

@DelicateCoroutinesApi
fun main(
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return globalLaunch(Dispatchers.Main, start, block)
}
