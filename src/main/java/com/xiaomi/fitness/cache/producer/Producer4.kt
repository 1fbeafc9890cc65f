/*
 * Functional interface that produces a value from four arguments.
 */
package com.xiaomi.fitness.cache.producer

fun interface Producer4<T, A, B, C, D> {
    fun produce(a: A, b: B, c: C, d: D): T
}
