/*
 * Replaces the element at index with replace applied to it: [1,2,3].replaceAt(1){ this*10 } gives
 * [1,20,3].
 */
package com.xiaomi.fitness.baseui.extension

inline fun <T> MutableList<T>.replaceAt(index: Int, replace: T.() -> T) {
    this[index] = get(index).replace()
}
