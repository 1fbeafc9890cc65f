/*
 * Flow step that reads the carried value without replacing it.
 */
package com.xiaomi.fitness.common.concurrent.flow

fun interface Func2<P> {
    fun apply(p: P)
}
