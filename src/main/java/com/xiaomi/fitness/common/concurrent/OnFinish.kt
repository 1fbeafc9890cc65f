package com.xiaomi.fitness.common.concurrent

/**
 * Called with the value of a ListenableFuture once it is set.
 */
fun interface OnFinish<V> {
    fun onFinish(value: V)
}
