/*
 * Keeps an insertion-ordered map from activity keys to their latest lifecycle stage, with lookup
 * by position and counts per process. Keys are matched as a class name followed by ';' in
 * contains, and as ending in ';' plus a pid in size(pid).
 */
package com.xiaomi.fitness.common.app

import android.app.Activity
import android.text.TextUtils

import java.util.LinkedHashMap

object ActivityCache {
    val CACHE = LinkedHashMap<String, String>()
    fun get(position: Int): Map.Entry<String, String>? {
        // Positions past the last index give null at once, e.g. 3 in a map of 3 entries. Other
        // positions walk the entries in insertion order.
        if (position > CACHE.size - 1) return null
        var i = 0
        CACHE.entries.forEach {
            if (i++ == position) {
                return it
            }
        }
        return null
    }

    fun getLast(): Map.Entry<String, String>? {
        if (CACHE.isEmpty()) return null
        return try {
            // Reads LinkedHashMap's internal tail node by reflection to get the newest entry
            // without a scan. Any failure falls back to the linear get(size - 1).
            val f = CACHE.javaClass.getDeclaredField("tail")
            f.isAccessible = true
            f.get(CACHE) as Map.Entry<String, String>?
        } catch (e: Exception) {
            get(CACHE.size - 1)
        }
    }

    fun put(s: String, life: String) {
        if (TextUtils.isEmpty(s)) return
        CACHE[s] = life
    }

    fun remove(s: String) {
        if (TextUtils.isEmpty(s)) return
        CACHE.remove(s)
    }

    fun getLifecycle(key: String): String? {
        return CACHE[key]
    }

    fun size() = CACHE.size
    fun size(pid: Int): Int {
        // A pid of 0 counts nothing. For pid 12, 'a.B;12' is counted but 'a.B;112' is not.
        if (pid == 0) return 0
        var count = 0
        CACHE.keys.forEach {
            if (it.endsWith(";$pid")) {
                count++
            }
        }
        return count
    }

    fun contains(cl: Class<out Activity>?): Boolean {
        if (cl == null) return false
        CACHE.keys.forEach {
            if (it.startsWith(cl.name + ";")) {
                return true
            }
        }
        return false
    }
}
