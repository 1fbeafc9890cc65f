/*
 * Wraps one shared MMKV default instance in static helpers for typed writes, reads with fixed
 * fallbacks, key checks and removal, plus a fire-and-forget write. Every method goes through the
 * lazily created instance, so MMKV must be initialized before any of them is first called. The
 * async write reuses the type-dispatching encode and reports its outcome through a callback,
 * logging how long it took.
 */
package com.xiaomi.aimiwear.sdk.base.tools

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

object MMKVUtils {
    /**
     * Created on first access and then shared by every method, so clearAll and removeKey affect
     * the same store the reads use.
     */
    private val mmkv by lazy { MMKV.defaultMMKV() }
    
    // 创建独立的协程作用域，用于异步操作
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @JvmStatic
    fun <T : Parcelable> encode(key: String, t: T?) {
        mmkv.encode(key, t)
    }

    @JvmStatic
    fun encode(key: String, value: Any?): Boolean {
        // Types not listed here, including null, are dropped without a write; false tells so.
        return when (value) {
            is String -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            is Void -> {
                false
            }
            else -> false
        }
    }

    @JvmStatic
    fun encode(key: String, sets: Set<String>?) {
        // A null set returns without writing, so any earlier value under the key stays.
        sets ?: return
        mmkv.encode(key, sets)
    }

    /////////////////////////////////////////////////////////////
    // 自定义方法
    @JvmStatic
    fun clearAll() {
        mmkv.clearAll()
    }

    /**
     * A null default is treated as false, and the default is returned when the key is missing.
     */
    @JvmStatic
    fun decodeBoolean(key: String, b: Boolean? = false) = mmkv.decodeBool(key, b ?: false)

    @JvmStatic
    fun decodeByteArray(key: String) = mmkv.decodeBytes(key)

    @JvmStatic
    fun decodeDouble(key: String) = mmkv.decodeDouble(key, 0.0)

    @JvmStatic
    fun decodeFloat(key: String, value: Float = 0f) = mmkv.decodeFloat(key, value)

    @JvmStatic
    fun decodeInt(key: String) = mmkv.decodeInt(key, 0)

    @JvmStatic
    fun decodeLong(key: String) = mmkv.decodeLong(key, 0L)

    @JvmStatic
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>) = mmkv.decodeParcelable(key, tClass)

    @JvmStatic
    fun decodeString(key: String, defaultValue: String = "") = mmkv.decodeString(key, defaultValue)

    /**
     * Unlike decodeString, a missing key gives null rather than a default.
     */
    @JvmStatic
    fun decodeStringNoDefault(key: String) = mmkv.decodeString(key)

    /**
     * A missing key yields an empty set.
     */
    @JvmStatic
    fun decodeStringSet(key: String) = mmkv.decodeStringSet(key, setOf())

    @JvmStatic
    fun hasKey(key: String) = mmkv.containsKey(key)

    @JvmStatic
    fun removeKey(key: String) = mmkv.removeValueForKey(key)
    
    /**
     * 安全的异步MMKV写入方法，带超时机制防止阻塞
     * @param key 存储键
     * @param value 存储值
     * @param onComplete 完成回调，参数表示是否成功
     */
    fun safeEncodeAsync(key: String, value: Any?, onComplete: (Boolean) -> Unit = {}) {
        // The call returns at once and onComplete runs later on an IO worker thread. Because the
        // scope uses a SupervisorJob, one failed write does not cancel others in flight.
        scope.launch {
            val startTime = System.currentTimeMillis()
            
            try {
                // 使用500ms超时，超时返回null
                val result = withTimeoutOrNull(500) {
                    encode(key, value)
                }
                
                val elapsed = System.currentTimeMillis() - startTime
                // For example, a write finishing after 150 ms takes the slow branch and still
                // reports true, while one finishing after 40 ms logs success and reports true.
                if (result == null) {
                    // 发生超时
                    aiLogW(msg = "MMKV 写入超时 - key: $key, 耗时: ${elapsed}ms")
                    // A false result means the timeout fired, an exception was thrown, or the
                    // value's type is one encode does not write.
                    onComplete(false)
                } else if (!result) {
                    // encode does not write this value's type.
                    onComplete(false)
                } else if (elapsed > 100) {
                    // 写入成功但耗时超过100ms，记录缓慢写入警告
                    aiLogW(msg = "MMKV 写入缓慢 - key: $key, 耗时: ${elapsed}ms")
                    onComplete(true)
                } else {
                    // 正常写入
                    aiLogW(msg = "MMKV 写入成功 - key: $key, 耗时: ${elapsed}ms")
                    onComplete(true)
                }
            } catch (e: Exception) {
                // 写入异常
                val elapsed = System.currentTimeMillis() - startTime
                // Any exception from encode lands here, so the callback receives false and the
                // elapsed time is logged with the error.
                aiLogE(msg = "MMKV 写入异常 - key: $key, 耗时: ${elapsed}ms", throwable = e)
                onComplete(false)
            }
        }
    }
}
