/*
 * LRU cache type built from a size profile and an optional second map.
 */
package com.xiaomi.fitness.cache

class ExtLruCache<K, V>(
    private val mProfile: ICacheProfile<K, V>,
    private val mSecondCache: Map<K, V>?
) {
}
