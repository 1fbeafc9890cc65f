/*
 * Functional interface that produces a possibly null value from no arguments.
 */
package com.xiaomi.fitness.cache.producer

fun interface Producer<T> {
    fun produce(): T?
}
