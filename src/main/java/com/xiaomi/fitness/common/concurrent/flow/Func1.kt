/*
 * Flow step that takes no input and supplies the next carried value.
 */
package com.xiaomi.fitness.common.concurrent.flow

fun interface Func1<R> {
    fun apply(): R
}
