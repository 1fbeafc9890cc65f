/*
 * Flow step that takes no value and returns none.
 */
package com.xiaomi.fitness.common.concurrent.flow

fun interface Func0 {
    fun apply()
}
