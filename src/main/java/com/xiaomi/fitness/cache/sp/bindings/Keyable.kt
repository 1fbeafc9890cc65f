package com.xiaomi.fitness.cache.sp.bindings

/**
 * A preference delegate that knows its explicit key (null when the key comes from the property
 * name).
 */
interface Keyable {
    fun getKey(): String?
}
