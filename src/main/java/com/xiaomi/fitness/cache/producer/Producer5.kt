/*
 * Functional interface that produces a value from five arguments.
 */
package com.xiaomi.fitness.cache.producer

fun interface Producer5<T, A, B, C, D, E> {
    fun produce(a: A, b: B, c: C, d: D, e: E): T
}
