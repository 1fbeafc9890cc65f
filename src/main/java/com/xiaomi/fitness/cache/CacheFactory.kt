/*
 * Singleton object in the cache package; Kotlin creates its single instance lazily.
 */
package com.xiaomi.fitness.cache

object CacheFactory {
}
