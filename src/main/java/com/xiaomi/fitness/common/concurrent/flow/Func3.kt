/*
 * Flow step that maps the carried value to the next value.
 */
package com.xiaomi.fitness.common.concurrent.flow

fun interface Func3<P, R> {
    fun apply(p: P): R
}
