/*
 * Four property delegates over a PreferenceSupport owner. Each one resolves its real key from the
 * explicit key and the property through keyOf. Each reads with getFromPreference, and writes with
 * putValueInSP or removes the entry through the owner. The two caching subclasses hold the value
 * in a volatile field, which they fill on the first read and on every write and empty in
 * clearCache. clear calls clearCache before it removes the stored entry. The non-null pair falls
 * back to default, while the nullable pair uses contains to tell a missing key from a stored
 * value.
 */
package com.xiaomi.fitness.cache.sp.bindings

import com.xiaomi.fitness.cache.sp.PreferenceSupport
import com.xiaomi.fitness.cache.sp.getFromPreference
import com.xiaomi.fitness.cache.sp.putValueInSP
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import com.xiaomi.fitness.cache.sp.getKey as keyOf

/**
 * Binds a property to the key [key] (or "key_<property name>") of the owner's preferences; a
 * missing entry reads as [default]. Every read goes to the store.
 */
open class PreferenceFieldBinder<T : Any>(
    protected val clazz: KClass<T>,
    protected val type: Type,
    protected val default: T,
    @get:JvmName("explicitKey") protected val key: String?
) : ReadWriteProperty<PreferenceSupport, T>, Clearable, Keyable {

    override fun getKey(): String? = key

    override fun getValue(thisRef: PreferenceSupport, property: KProperty<*>): T {
        // The trailing elvis also covers a null result from getFromPreference, so the property
        // never yields null.
        return thisRef.preferences.getFromPreference(clazz, type, default, keyOf(key, property)) ?: default
    }

    override fun setValue(thisRef: PreferenceSupport, property: KProperty<*>, value: T) {
        putValueInSP(thisRef, clazz, value, keyOf(key, property))
    }

    override fun clear(thisRef: PreferenceSupport, property: KProperty<*>) {
        // The cache is dropped first so that the next read goes to the store and does not return
        // the removed value.
        clearCache()
        thisRef.remove(keyOf(key, property))
    }

    /**
     * Empty here because the base class keeps nothing in memory.
     */
    override fun clearCache() {
    }
}

/**
 * [PreferenceFieldBinder] that keeps the last value read or written in memory.
 */
class PreferenceFieldBinderCaching<T : Any>(
    clazz: KClass<T>,
    type: Type,
    default: T,
    key: String?
) : PreferenceFieldBinder<T>(clazz, type, default, key) {
    @Volatile
    private var cached: T? = null

    override fun getValue(thisRef: PreferenceSupport, property: KProperty<*>): T {
        // Since T is non-null, the first read leaves cached set, so later reads skip the store
        // until clearCache runs.
        return cached ?: super.getValue(thisRef, property).also { cached = it }
    }

    override fun setValue(thisRef: PreferenceSupport, property: KProperty<*>, value: T) {
        // The cache is updated first so that the next read returns value without touching the
        // store.
        cached = value
        super.setValue(thisRef, property, value)
    }

    override fun clearCache() {
        cached = null
    }
}

/**
 * Binds a nullable property: a missing entry reads as null and setting null removes the entry.
 */
open class PreferenceFieldBinderNullable<T : Any>(
    protected val clazz: KClass<T>,
    protected val type: Type,
    @get:JvmName("explicitKey") protected val key: String?
) : ReadWriteProperty<PreferenceSupport, T?>, Clearable, Keyable {

    override fun getKey(): String? = key

    override fun getValue(thisRef: PreferenceSupport, property: KProperty<*>): T? {
        val realKey = keyOf(key, property)
        val preferences = thisRef.preferences
        // When the key is missing, the result is null and getFromPreference is never called.
        return if (preferences.contains(realKey)) preferences.getFromPreference(clazz, type, realKey) else null
    }

    override fun setValue(thisRef: PreferenceSupport, property: KProperty<*>, value: T?) {
        // Removing the entry on null means a later read finds no key and returns null.
        if (value == null) {
            thisRef.remove(keyOf(key, property))
        } else {
            putValueInSP(thisRef, clazz, value, keyOf(key, property))
        }
    }

    override fun clear(thisRef: PreferenceSupport, property: KProperty<*>) {
        clearCache()
        thisRef.remove(keyOf(key, property))
    }

    override fun clearCache() {
    }
}

/**
 * [PreferenceFieldBinderNullable] that keeps the last value read or written in memory.
 */
class PreferenceFieldBinderNullableCaching<T : Any>(
    clazz: KClass<T>,
    type: Type,
    key: String?
) : PreferenceFieldBinderNullable<T>(clazz, type, key) {
    @Volatile
    private var cached: T? = null

    /**
     * A separate flag is needed because null is a valid cached value here. Without it, every read
     * of a missing key would go back to the store.
     */
    @Volatile
    private var loaded = false

    override fun getValue(thisRef: PreferenceSupport, property: KProperty<*>): T? {
        if (!loaded) {
            // For example, the first read of a missing key caches null and sets loaded, so the
            // second read returns null from memory.
            cached = super.getValue(thisRef, property)
            loaded = true
        }
        return cached
    }

    override fun setValue(thisRef: PreferenceSupport, property: KProperty<*>, value: T?) {
        cached = value
        loaded = true
        super.setValue(thisRef, property, value)
    }

    override fun clearCache() {
        // Resetting loaded is what sends the next read back to the store; clearing cached alone
        // would not.
        loaded = false
        cached = null
    }
}
