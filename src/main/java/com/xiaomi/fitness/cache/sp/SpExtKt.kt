/*
 * Reads and writes typed values in SharedPreferences, including MMKV stores, by switching on a
 * KClass simple name. String, Int, Long, Float and Boolean use the native getters and putters.
 * Every other type is stored as a string from GsonSerializer and read back using a reflective
 * Type. The migrate functions copy a value found under an old key, or in another MMKV store, to
 * the destination key on first read, then delete the old entry, so later reads find the
 * destination key directly.
 */
@file:JvmName("SpExtKt")

package com.xiaomi.fitness.cache.sp

import android.content.SharedPreferences
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.xiaomi.fitness.cache.sp.bindings.Keyable
import java.lang.reflect.Type
import java.util.Locale
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible

/**
 * For Int, Long, Float and Boolean, default is cast to that type, so callers must pass a non-null
 * default of it. For serialized types, a missing key or a null result from deserializing yields
 * default.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> SharedPreferences.getFromPreference(
    clazz: KClass<out T>,
    type: Type,
    default: T?,
    key: String
): T? {
    return when (clazz.simpleName) {
        "String" -> this.getString(key, default as? String) as? T
        "Int" -> this.getInt(key, default as Int) as? T
        "Long" -> this.getLong(key, default as Long) as? T
        "Float" -> this.getFloat(key, default as Float) as? T
        "Boolean" -> this.getBoolean(key, default as Boolean) as? T
        else -> this.getString(key, null)?.deserialize(type) ?: default
    }
}

fun getKey(key: String?, property: KProperty<*>): String {
    // Example: with no explicit key, a property named userName gives key_username.
    return key ?: "key_" + property.name.lowercase(Locale.getDefault())
}

fun <T : Any> SharedPreferences.getFromPreference(
    clazz: KClass<T>,
    type: Type,
    key: String
): T? {
    // Int, Long and Float fall back to -1 and Boolean to false; String and serialized types fall
    // back to null.
    val default = getDefault(clazz)
    return this.getFromPreference(clazz, type, default, key)
}

fun KProperty0<*>.getKey(): String {
    // This lets getDelegate reach the delegate of a non-public property; a non-Keyable or absent
    // delegate leaves the key based on the name.
    isAccessible = true
    val kp = getDelegate()
    var delegateKey: String? = null
    if (kp is Keyable) {
        delegateKey = kp.getKey()
    }
    return getKey(delegateKey, this)
}

fun <T : Any> SharedPreferences.getAndMigrateValue(
    dstKey: String,
    clazz: KClass<T>,
    type: Type,
    default: T,
    dstId: String?,
    srcId: String? = null,
    srcKey: String? = null
): T {
    // Migration runs only when dstKey is absent and a distinct source is named: either a source
    // store id, or a source key different from dstKey, but not both id and key equal to the
    // destination.
    if (!this.contains(dstKey)
                && ((!srcId.isNullOrEmpty()) || (!srcKey.isNullOrEmpty() && srcKey != dstKey))
                && !(srcId == dstId && (srcKey == dstKey))) {
        val oldKey = if (srcKey.isNullOrEmpty()) dstKey else srcKey
        if (!srcId.isNullOrEmpty()) {
            // 2 = multi-process mode
            val oldSp = MMKV.mmkvWithID(srcId, 2)
            if (oldSp.contains(oldKey)) {
                val value = oldSp.getFromPreference(clazz, type, oldKey)!!
                // Removing the source entry and writing dstKey means the next call skips
                // migration.
                oldSp.remove(oldKey)
                val editor = this.edit().putValue(clazz, value, dstKey)
                editor.apply()
                return value
            }
        } else if (this.contains(oldKey)) {
            val value = this.getFromPreference(clazz, type, oldKey)!!
            // The removal of oldKey and the write to dstKey share one editor, so a single apply
            // commits both.
            val editor = this.edit().remove(oldKey)
            editor.putValue(clazz, value, dstKey)
            editor.apply()
            return value
        }
    }
    // With nothing migrated, the stored value or default is returned; the assertion relies on
    // default being non-null.
    return getFromPreference(clazz, type, default, dstKey)!!
}

fun <T : Any> SharedPreferences.getAndMigrateNullableValue(
    property: KProperty<*>,
    clazz: KClass<T>,
    type: Type,
    key: String?,
    srcId: String? = null,
    srcKey: String? = null
): T? {
    val realKey = getKey(key, property)
    // A value already under the derived key wins; with neither a source id nor a source key, the
    // result is null.
    return if (this.contains(realKey)) {
        this.getFromPreference(clazz, type, realKey)
    } else if (srcId.isNullOrEmpty() && (srcKey.isNullOrEmpty())) {
        null
    } else {
        val oldKey = if (srcKey.isNullOrEmpty()) realKey else srcKey
        if (!srcId.isNullOrEmpty()) {
            // 2 = multi-process mode
            val oldSp = MMKV.mmkvWithID(srcId, 2)
            if (oldSp.contains(oldKey)) {
                val value = oldSp.getFromPreference(clazz, type, oldKey)!!
                oldSp.remove(oldKey)
                val editor = this.edit().putValue(clazz, value, realKey)
                editor.apply()
                return value
            }
        } else if (this.contains(oldKey)) {
            val value = this.getFromPreference(clazz, type, oldKey)!!
            val editor = this.edit().remove(oldKey)
            editor.putValue(clazz, value, realKey)
            editor.apply()
            return value
        }
        null
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T : Any> getDefault(clazz: KClass<T>): T? {
    return when (clazz.simpleName) {
        "Int" -> -1
        "Long" -> -1L
        "Float" -> -1F
        "Boolean" -> false
        else -> null
    } as? T
}

private fun getSerializer(): GsonSerializer {
    return GsonSerializer(Gson())
}

fun SharedPreferences.Editor.putValue(
    clazz: KClass<*>,
    value: Any,
    key: String
): SharedPreferences.Editor {
    // The simple name must match the runtime type of value, or the cast throws; other types become
    // the serialized string that getFromPreference deserializes.
    when (clazz.simpleName) {
        "String" -> this.putString(key, value as String)
        "Int" -> this.putInt(key, value as Int)
        "Long" -> this.putLong(key, value as Long)
        "Float" -> this.putFloat(key, value as Float)
        "Boolean" -> this.putBoolean(key, value as Boolean)
        else -> this.putString(key, value.serialize())
    }
    return this
}

fun <T : Any> putValueInSP(
    thisRef: PreferenceSupport,
    clazz: KClass<T>,
    value: T,
    keyName: String
) {
    val editor = thisRef.preferences.edit().putValue(clazz, value, keyName)
    editor.apply()
    // Broadcasts the changed key after apply has queued the write.
    PreferenceReceiver.sendBroadcast(thisRef, keyName)
}

private fun <T> T?.serialize(): String {
    return getSerializer().serialize(this)!!
}

private fun <T> String.deserialize(type: Type): T? {
    return getSerializer().deserialize(this, type) as T?
}
