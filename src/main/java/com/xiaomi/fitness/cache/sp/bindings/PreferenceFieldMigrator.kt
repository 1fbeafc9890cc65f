package com.xiaomi.fitness.cache.sp.bindings

import com.xiaomi.fitness.cache.sp.PreferenceSupport
import com.xiaomi.fitness.cache.sp.getAndMigrateValue
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import com.xiaomi.fitness.cache.sp.getKey as keyOf

/**
 * [PreferenceFieldBinder] whose first read moves the value over from the store [srcId] and/or the
 * key [srcKey] when this key holds nothing yet.
 */
class PreferenceFieldMigrator<T : Any>(
    clazz: KClass<T>,
    type: Type,
    default: T,
    key: String?,
    private val srcId: String?,
    private val srcKey: String?
) : PreferenceFieldBinder<T>(clazz, type, default, key) {

    override fun getValue(thisRef: PreferenceSupport, property: KProperty<*>): T {
        return thisRef.preferences.getAndMigrateValue(
            keyOf(key, property), clazz, type, default, thisRef.spName, srcId, srcKey
        )
    }
}
