/*
 * Supplies a cache's maximum size and the size of each entry.
 */
package com.xiaomi.fitness.cache

interface ICacheProfile<K, V> {
    fun maxSize(): Int
    fun sizeOf(key: K, value: V?): Int
}
