// Stand-in for the speech SDK's engine configuration: a typed key/value map read by the stand-in Engine.
package com.xiaomi.ai.core

class AivsConfig {
    private val values = HashMap<String, Any>()

    fun putInt(key: String, value: Int) = apply { values[key] = value }

    fun putString(key: String, value: String) = apply { values[key] = value }

    fun putBoolean(key: String, value: Boolean) = apply { values[key] = value }

    fun putStringList(key: String, value: List<String>) = apply { values[key] = ArrayList(value) }

    fun getInt(key: String, def: Int = 0): Int = values[key] as? Int ?: def

    fun getString(key: String, def: String = ""): String = values[key] as? String ?: def

    fun getBoolean(key: String, def: Boolean = false): Boolean = values[key] as? Boolean ?: def

    @Suppress("UNCHECKED_CAST")
    fun getStringList(key: String): List<String> = values[key] as? List<String> ?: emptyList()
}
