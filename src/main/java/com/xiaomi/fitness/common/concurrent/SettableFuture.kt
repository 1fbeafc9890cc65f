package com.xiaomi.fitness.common.concurrent

import java.util.concurrent.Future

/**
 * A future whose value is given from outside with [set].
 */
interface SettableFuture<V> : Future<V> {
    fun set(value: V)
}
