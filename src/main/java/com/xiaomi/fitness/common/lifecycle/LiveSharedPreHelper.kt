/*
 * Writes, reads and observes preference values of a generic type, choosing the typed call from the
 * runtime class of the value or default passed in. The supported types are String, Int, Boolean,
 * Long, Float and Set, and a Set is handled as a string set. Any other type throws
 * IllegalArgumentException. updatePrefValue batches writes into one editor and applies them.
 * getPrefValue reads through the plain SharedPreferences getters, and getPrefLiveData delegates to
 * the req* methods of LiveSharedPreferences.
 */
package com.xiaomi.fitness.common.lifecycle

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import java.util.Objects

object LiveSharedPreHelper {


    /**
     * All entries go into one editor with a single apply. If any value has an unsupported type,
     * doPutValue throws before apply, so none of the map's writes are applied. An empty map
     * applies an editor that holds no changes.
     */
    fun <T> updatePrefValue(pref: SharedPreferences, map: Map<String, T>) {
        Objects.requireNonNull(pref)
        Objects.requireNonNull(map)
        val editor = pref.edit()
        map.forEach { (k, v) ->
            doPutValue(k, v, editor)
        }
        editor.apply()
    }

    fun <T> updatePrefValue(pref: SharedPreferences, key: String, t: T) {
        Objects.requireNonNull(pref)
        Objects.requireNonNull(key)
        // A null value is rejected here because the type dispatch below needs a concrete value to
        // pick a put method.
        Objects.requireNonNull(t)
        val editor = pref.edit()
        doPutValue(key, t, editor).apply()
    }

    private fun <T> doPutValue(key: String, t: T, editor: SharedPreferences.Editor): SharedPreferences.Editor {
        // The runtime type of t picks the put method: 5 goes to putInt, 5L to putLong and 5f to
        // putFloat. The Set cast is unchecked because of erasure, so its elements are not verified
        // here.
        when (t) {
            is String -> {
                editor.putString(key, t as String)
            }

            is Int -> {
                editor.putInt(key, t as Int)
            }

            is Boolean -> {
                editor.putBoolean(key, t as Boolean)
            }

            is Long -> {
                editor.putLong(key, t as Long)
            }

            is Float -> {
                editor.putFloat(key, t as Float)
            }

            is Set<*> -> {
                editor.putStringSet(key, t as Set<String>)
            }

            else -> {
                throw IllegalArgumentException("update fail ! Value Type not supported")
            }
        }
        // Returns the same editor, so the single-key overload can chain apply.
        return editor
    }

    /**
     * The default's type decides both the req* method and the LiveData type. LiveSharedPreferences
     * caches by key, so a key already requested returns its existing entry.
     */
    fun <T> getPrefLiveData(pref: LiveSharedPreferences, key: String, t: T): LiveData<T> {
        Objects.requireNonNull(pref)
        Objects.requireNonNull(key)
        Objects.requireNonNull(t)
        return when (t) {
            is String -> {
                pref.reqString(key, t as String)
            }

            is Int -> {
                pref.reqInt(key, t as Int)
            }

            is Long -> {
                pref.reqLong(key, t as Long)
            }

            is Float -> {
                pref.reqFloat(key, t as Float)
            }

            is Boolean -> {
                pref.reqBoolean(key, t as Boolean)
            }

            is Set<*> -> {
                pref.reqStringSet(key, t as Set<String>)
            }

            else -> {
                throw IllegalArgumentException("getPrefLiveData fail ! Value Type not supported")
            }
        }!! as LiveData<T>
    }

    /**
     * The default's type picks the getter. The default is returned when the key is absent. If the
     * key holds a value of another type, the SharedPreferences getter throws ClassCastException.
     */
    fun <T> getPrefValue(pref: SharedPreferences, key: String, t: T): T {
        Objects.requireNonNull(pref)
        Objects.requireNonNull(key)
        Objects.requireNonNull(t)
        return when (t) {
            is String -> {
                pref.getString(key, t as String)
            }

            is Int -> {
                pref.getInt(key, t as Int)
            }

            is Long -> {
                pref.getLong(key, t as Long)
            }

            is Float -> {
                pref.getFloat(key, t as Float)
            }

            is Boolean -> {
                pref.getBoolean(key, t as Boolean)
            }

            is Set<*> -> {
                pref.getStringSet(key, t as Set<String>)
            }

            else -> {
                throw IllegalArgumentException("getPrefValue fail ! Value Type not supported")
            }
        } as T
    }
}
