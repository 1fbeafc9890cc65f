/*
 * Functional interface that produces a value from three arguments.
 */
package com.xiaomi.fitness.cache.producer

fun interface Producer3<T, A, B, C> {
    fun produce(a: A, b: B, c: C): T
}
