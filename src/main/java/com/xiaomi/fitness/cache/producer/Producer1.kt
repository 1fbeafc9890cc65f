/*
 * Functional interface that produces a value from one argument.
 */
package com.xiaomi.fitness.cache.producer

fun interface Producer1<T, A> {
    fun produce(a: A): T
}
