package com.xiaomi.ai.capability.utils

/**
 * Reads android.os.SystemProperties through reflection; the default is returned when the key is
 * unset or cannot be read.
 */
object SystemProperties {
    fun get(key: String, def: String): String {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            val value = clazz.getMethod("get", String::class.java, String::class.java)
                .invoke(null, key, def) as? String
            value ?: def
        } catch (e: Exception) {
            def
        }
    }
}
