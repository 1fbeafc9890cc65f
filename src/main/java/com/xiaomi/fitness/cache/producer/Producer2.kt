/*
 * Functional interface that produces a value from two arguments.
 */
package com.xiaomi.fitness.cache.producer

fun interface Producer2<T, A, B> {
    fun produce(a: A, b: B): T
}
