/*
 * Generic key-value cache contract covering put, get, remove, clear and size.
 */
package com.xiaomi.fitness.cache

interface ICache<K, V> {

    fun put(key: K, value: V): V?

    fun get(key: K): V?

    fun clear()

    fun size(): Int
    
    fun remove(key: K): V?
}
