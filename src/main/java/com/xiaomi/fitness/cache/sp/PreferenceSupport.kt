/*
 * Gives typed key-value storage backed by MMKV stores, each of which copies its same-named legacy
 * SharedPreferences file once on first open. Subclasses supply spName, and the lazy preferences
 * property opens that default store; getSharedPreferences sends any other name to a fresh
 * newPreferences call. putValue and remove write through an editor and then report the key to
 * PreferenceReceiver. Registering the first change listener registers this instance with
 * PreferenceReceiver, and notifyChange passes changed keys to every listener. clear and clearCache
 * find the subclass's delegated properties by reflection and act on each delegate that implements
 * Clearable.
 */
package com.xiaomi.fitness.cache.sp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.tencent.mmkv.MMKV
import com.xiaomi.fitness.cache.sp.bindings.Clearable
import com.xiaomi.fitness.cache.sp.bindings.PreferenceFieldBinder
import com.xiaomi.fitness.cache.sp.bindings.PreferenceFieldBinderCaching
import com.xiaomi.fitness.cache.sp.bindings.PreferenceFieldBinderNullable
import com.xiaomi.fitness.cache.sp.bindings.PreferenceFieldBinderNullableCaching
import com.xiaomi.fitness.cache.sp.bindings.PreferenceFieldMigrator
import com.xiaomi.fitness.common.extensions.application
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.jvm.isAccessible

/**
 * Subclasses declare their stored fields as delegated properties, built by the bind functions
 * below, so that forEachDelegate can find them.
 */
abstract class PreferenceSupport {

    companion object {
        /**
         * Flag kept inside each MMKV store itself, so the legacy import runs once per store and
         * not once per process.
         */
        private const val IMPORTED_SHAREPREFENCE = "imported_shareprefence"
        private const val SP_NAME_DEFAULT = "app_pref"
    }

    internal var receiver: BroadcastReceiver? = null

    // MMKV multi-process mode
    open val mode: Int = 2
    /**
     * Name of the default store, used whenever a name argument is null, empty or equal to it.
     */
    abstract val spName: String

    /**
     * Opened on first access; every later call that resolves to spName reuses this one instance.
     */
    open val preferences: SharedPreferences by lazy {
        newPreferences()
    }

    /**
     * A null or empty name falls back to spName. The flag is written only after the import
     * finishes, so an import that is cut short runs again on the next open. The legacy file is
     * emptied last, so for example opening "user" for the first time moves the entries of "user"
     * into MMKV "user" and leaves the old file empty.
     */
    fun newPreferences(name: String? = null): SharedPreferences {
        val spName = if (name.isNullOrEmpty()) spName else name
        val mmkv = MMKV.mmkvWithID(spName, mode)
        if (!mmkv.decodeBool(IMPORTED_SHAREPREFENCE, false)) {
            val src = application.getSharedPreferences(spName, Context.MODE_PRIVATE)
            mmkv.importFromSharedPreferences(src)
            mmkv.encode(IMPORTED_SHAREPREFENCE, true)
            src.edit().clear().apply()//清除老的数据
        }
        return mmkv
    }

    inline fun <reified T : Any> getAndMigrateValue(
        dstKey: String,
        dstId: String = spName,
        default: T,
        srcKey: String? = null,
        srcId: String? = null
    ): T {
        return getAndMigrateValue(
            T::class,
            dstKey,
            default,
            dstId,
            srcId,
            srcKey
        )
    }

    fun <T : Any> getAndMigrateValue(
        clazz: KClass<T>,
        key: String,
        default: T,
        dstId: String = spName,
        srcId: String? = null,
        srcKey: String? = null
    ): T {
        // Resolving through getSharedPreferences means a dstId equal to spName reuses the lazy
        // instance instead of opening the store again.
        val dest = getSharedPreferences(dstId)
        return dest.getAndMigrateValue(
            key,
            clazz,
            object : TypeToken<T>() {}.type,
            default,
            dstId,
            srcId,
            srcKey
        )
    }

    /**
     * Reads from the named store; the overload below always reads the default store.
     */
    fun <T : Any> getTypeValue(name: String, key: String, clazz: KClass<T>): T? {
        return getSharedPreferences(name).getFromPreference(clazz, object : TypeToken<T>() {}.type, key)
    }

    fun <T : Any> getTypeValue(key: String, clazz: KClass<T>): T? {
        return preferences.getFromPreference(clazz, object : TypeToken<T>() {}.type, key)
    }

    inline fun <reified T : Any> bindAndMigratePrefer(
        default: T,
        key: String? = null,
        srcId: String? = null,
        srcKey: String? = null
    ): ReadWriteProperty<PreferenceSupport, T> {
        return bindAndMigratePrefer(
            T::class,
            object : TypeToken<T>() {}.type,
            default,
            key,
            srcId, srcKey
        )
    }

    /** Binds under the property's name, migrating the value once from key bindKey of store bindSpName. */
    inline fun <reified T : Any> bindAndMigratePrefer(
        defValue: T,
        bindSpName: String,
        bindKey: String
    ): ReadWriteProperty<PreferenceSupport, T> = bindAndMigratePrefer(defValue, null, bindSpName, bindKey)

    /**
     * The returned delegate stores the value under key, or under the property name when key is
     * null, and takes its first value from srcKey in store srcId.
     */
    fun <T : Any> bindAndMigratePrefer(
        clazz: KClass<T>,
        type: Type,
        default: T,
        key: String? = null,
        srcId: String? = null,
        srcKey: String? = null
    ): ReadWriteProperty<PreferenceSupport, T> {
        return PreferenceFieldMigrator<T>(
            clazz,
            type,
            default,
            key,
            srcId, srcKey
        )
    }

    inline fun <reified T : Any> bindToPreferenceField(
        default: T,
        key: String? = null,
        caching: Boolean = true
    ): ReadWriteProperty<PreferenceSupport, T> {
        return bindToPreferenceField(T::class, object : TypeToken<T>() {}.type, default, key, caching)
    }

    fun <T : Any> bindToPreferenceField(
        clazz: KClass<T>,
        type: Type,
        default: T,
        key: String?,
        caching: Boolean = true
    ): ReadWriteProperty<PreferenceSupport, T> {
        // caching picks the binder that keeps the value it last read; clearCache later drops that
        // kept value.
        return if (caching) {
            PreferenceFieldBinderCaching<T>(clazz, type, default, key)
        } else {
            PreferenceFieldBinder<T>(clazz, type, default, key)
        }
    }

    inline fun <reified T : Any> bindToPreferenceFieldNullable(
        key: String? = null,
        caching: Boolean = true
    ): ReadWriteProperty<PreferenceSupport, T?> {
        return bindToPreferenceFieldNullable(T::class, object : TypeToken<T>() {}.type, key, caching)
    }

    fun <T : Any> bindToPreferenceFieldNullable(
        clazz: KClass<T>,
        type: Type,
        key: String?,
        caching: Boolean = true
    ): ReadWriteProperty<PreferenceSupport, T?> {
        return if (caching) {
            PreferenceFieldBinderNullableCaching<T>(clazz, type, key)
        } else {
            PreferenceFieldBinderNullable<T>(clazz, type, key)
        }
    }

    /**
     * With safety true, properties whose names start with "_" are kept; with false, every
     * Clearable delegate is cleared.
     */
    fun clear(safety: Boolean = true) {
        forEachDelegate { delegate, property ->
            if (safety && property.name.startsWith("_")) {//属性以_为前缀的不需要clear
                return@forEachDelegate
            }
            delegate.clear(this, property)
        }
    }

    fun clear(spName: String? = null) {
        // deleteSharedPreferences exists only from API 24, where it removes the legacy file. All
        // versions clear the entries through the editor of the store that getSharedPreferences returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Resolves the name with the same null-or-empty fallback as getSharedPreferences.
            application.deleteSharedPreferences(
                if (spName.isNullOrEmpty()) this.spName else spName
            )
            // Clearing the MMKV store also removes the import flag. Because the legacy file was
            // already emptied at import, a later open imports nothing.
            getEditor(spName).clear().apply()
        } else {
            getEditor(spName).clear().apply()
        }
    }

    private fun getEditor(name: String? = null): SharedPreferences.Editor {
        return getSharedPreferences(name).edit()
    }

    /**
     * Any name other than spName opens its store through newPreferences again on every call,
     * including the import check.
     */
    private fun getSharedPreferences(name: String? = null): SharedPreferences =
        if (name.isNullOrEmpty() || name == spName) preferences else newPreferences(name)

    /**
     * The class comes from the runtime class of default, so a default of 0 reads the key as an
     * Int.
     */
    fun <T : Any> getValue(name: String, key: String, default: T): T? {
        return getSharedPreferences(name).getFromPreference(
            default::class,
            object : TypeToken<T>() {}.type,
            default,
            key
        )
    }

    fun <T : Any> getValue(key: String, default: T): T? {
        return getValue(spName, key, default)
    }

    fun putValue(name: String, key: String, value: Any) {
        // The class is taken from the runtime class of value. The key is reported only after the
        // write has been applied.
        getEditor(name).putValue(value::class, value, key).apply()
        PreferenceReceiver.sendBroadcast(this, key, name)
    }

    fun putValue(key: String, value: Any) {
        putValue(spName, key, value)
    }

    fun remove(name: String, key: String) {
        // The key is reported only after the removal has been applied, the same order as putValue.
        getEditor(name).remove(key).apply()
        PreferenceReceiver.sendBroadcast(this, key, name)
    }

    fun remove(key: String) {
        remove(spName, key)
    }

    /**
     * Unlike clear, this also reaches properties prefixed with "_", since no name filter is
     * applied.
     */
    fun clearCache() {
        forEachDelegate { delegate, _ ->
            delegate.clearCache()
        }
    }

    /**
     * Lists keys of the default store only; other named stores are not included.
     */
    fun getAllKeys(): Array<String>? {
        return preferences.let { sp ->
            if (sp is MMKV) {
                sp.allKeys()
            } else {
                // Outside MMKV, the keys are copied from the map that all returns, in that map's
                // iteration order.
                sp.all.keys.toTypedArray().let { keys ->
                    sp.all.let { all ->
                        Array(all.size) { "" }.also { array ->
                            for ((index, it) in all.entries.withIndex()) {
                                array[index] = it.key
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only properties declared on the runtime subclass itself are visited; properties inherited
     * from other classes are not.
     */
    private fun forEachDelegate(f: (delegate: Clearable, property: KProperty<*>) -> Unit) {
        this::class.declaredMemberProperties.filterIsInstance<KProperty1<PreferenceSupport, *>>()
            .forEach { property ->
                val gsAccessible = property.isAccessible
                if (!gsAccessible) {
                    // getDelegate needs access to private delegated properties, so access is
                    // opened for the call and restored afterwards.
                    property.isAccessible = true
                }
                val delegate = property.getDelegate(this)
                // Properties with no delegate give null here and are skipped.
                if (delegate is Clearable) {
                    f.invoke(delegate, property)
                }
                property.isAccessible = gsAccessible
            }
    }

    /**
     * Null means no listeners are held and this instance is not registered with
     * PreferenceReceiver.
     */
    private var mChangeListeners: MutableList<android.content.SharedPreferences.OnSharedPreferenceChangeListener>? =
        null

    internal fun notifyChange(sp: String?, key: String) {
        mChangeListeners?.forEach {
            // Each listener gets the store that the broadcast name resolves to, so a null name
            // maps to the default store.
            it.onSharedPreferenceChanged(getSharedPreferences(sp), key)
        }
    }

    @Synchronized
    fun registerOnSharedPreferenceChangeListener(listener: android.content.SharedPreferences.OnSharedPreferenceChangeListener) {

        // Only the first listener creates the list and registers with PreferenceReceiver, so
        // registration happens once per instance.
        if (mChangeListeners == null) {
            mChangeListeners = mutableListOf()
            PreferenceReceiver.register(this)
        }
        mChangeListeners!!.add(listener)
    }

    @Synchronized
    fun unregisterOnSharedPreferenceChangeListener(listener: android.content.SharedPreferences.OnSharedPreferenceChangeListener) {
        // remove returns a non-null Boolean, so this block runs whenever the list exists, even if
        // the listener was never in it.
        mChangeListeners?.remove(listener)?.let {
            if (mChangeListeners!!.isEmpty()) {
                // Once the last listener is gone, the list is dropped and this instance leaves
                // PreferenceReceiver; a later register starts both again.
                mChangeListeners = null
                PreferenceReceiver.unregister(this)
            }
        }
    }
}
