/*
 * Cache that holds its entries in a read-only map, starting out empty.
 */
package com.xiaomi.fitness.cache

class ShareableCache<K, V> {
    private var mCache: Map<K, V> = emptyMap() // Immutable map.
}
