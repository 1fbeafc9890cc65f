/*
 * Stores values as strings in a size-limited LRU disk cache in the app's files directory, one
 * value per key. Writes turn non-string values into JSON, and reads parse the JSON back into the
 * reified type, both on the IO dispatcher. Misses and parse failures give null.
 */
package com.xiaomi.aimiwear_ui.glide

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.reflect.TypeToken
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.aimiwear_ui.utils.FileAndDirUtils
import com.xiaomi.aimiwear_ui.utils.JsonUtils
import com.bumptech.glide.disklrucache.DiskLruCache
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class SimpleDiskLruCache @Throws(IOException::class) constructor(context: Context) {
    @PublishedApi
    internal val cache: DiskLruCache = DiskLruCache.open(context.filesDir, VERSION, VALUE_COUNT, MAX_SIZE)

    @Throws(IOException::class)
    fun getString(key: String): String {
        val snapshot = cache.get(key)
        // A missing key yields an empty string rather than null; slot 0 is the only slot because
        // VALUE_COUNT is 1.
        return snapshot?.getString(0) ?: ""
    }

    private suspend fun getStringSync(key: String): String = withContext(Dispatchers.IO) {
        val snapshot = cache.get(key)
        snapshot?.getString(0) ?: ""
    }

    suspend inline fun <reified T> get(key: String): T? = withContext(Dispatchers.IO) {
        try {
            val json = getString(key)
            val gson = JsonUtils.mMapGson
            // The anonymous TypeToken subclass keeps T's generic arguments for Gson; any exception
            // here becomes null.
            gson?.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun <T> put(key: String, t: T) {
        withContext(Dispatchers.IO) {
            // Strings are stored as they are, while all other values are serialized to JSON.
            val value = if (t is String) t else JsonUtils.toJson(t)
            putString(key, value)
        }
    }

    private fun putString(key: String, value: String) {
        val avaiableSpace = FileAndDirUtils.leftAvaiableSpace(LibContextHolder.getContext())
        // Writing is skipped when the device has no free space left
        if (avaiableSpace > 0f) {
            // Edit or commit failures are printed and swallowed, so callers never see a write
            // error.
            runCatching {
                val editor = cache.edit(key)
                editor.set(0, value)
                editor.commit()
                Unit
            }.onFailure { it.printStackTrace() }
        }
    }

    companion object {
        const val VERSION = 202112
        const val VALUE_COUNT = 1

        /**
         * 50 × 1024 × 1024 = 52,428,800 bytes.
         */
        const val MAX_SIZE = 50L * 1024 * 1024
    }
}
