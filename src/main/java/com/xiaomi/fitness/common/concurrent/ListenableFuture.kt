/*
 * Adds completion listeners to Future, optionally run through a given Executor.
 */
package com.xiaomi.fitness.common.concurrent

import java.util.concurrent.Executor
import java.util.concurrent.Future

interface ListenableFuture<V> : Future<V?> {
    fun addListener(cb: OnFinish<V?>)
    fun addListener(cb: OnFinish<V?>, executor: Executor?)
}
