package com.xiaomi.fitness.cache.sp.bindings

import com.xiaomi.fitness.cache.sp.PreferenceSupport
import kotlin.reflect.KProperty

/**
 * A preference delegate whose stored value can be removed and whose in-memory copy can be dropped.
 */
interface Clearable {
    fun clear(thisRef: PreferenceSupport, property: KProperty<*>)
    fun clearCache()
}
