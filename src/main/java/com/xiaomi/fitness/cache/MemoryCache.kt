/*
 * Memory cache built from a size profile and an optional second map.
 */
package com.xiaomi.fitness.cache

class MemoryCache<K, V>(private val profile: ICacheProfile<K, V>, secondCache: Map<K, V>?) {
}
