/*
 * Gson helpers that turn JSON text into objects, lists and single field values, and objects into
 * JSON text. Syntax errors are logged and replaced by null, an empty list or the caller's default,
 * so callers get a value instead of an exception. Output from toJson(obj) and mapToJson keeps
 * characters such as < and & as they are, while the T.toJson extension uses the escaping instance.
 */
package com.xiaomi.ability.music.utils

import android.os.Bundle
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import java.lang.reflect.Type

object LiteJsonUtils {

    /**
     * Returns null when the text is malformed; Gson also returns null for null input.
     */
    fun <T> parseObject(json: String?, type: Type): T? {

        return try {
            gson.fromJson<T>(json, type)
        } catch (e: JsonSyntaxException) {

            aiLogE("Error parsing JSON to object", e)
            null
        }
    }

    @JvmName("toJsonOf")
    fun toJson(obj: Any?): String = gsonWithoutEscaping.toJson(obj)

    @JvmName("mapToJsonOrNull")
    fun mapToJson(map: Map<*, *>?): String = gsonWithoutEscaping.toJson(map)

    /** A JSON text as a JSON object, or the text itself when it is not an object. */
    fun strToJson(str: String?): Any = try {
        // Null input gives null from Gson and so becomes "". For example, "{\"a\":1}" gives a
        // JsonObject, while "hello" throws and comes back as "hello".
        gson.fromJson(str, JsonObject::class.java) ?: str.orEmpty()
    } catch (e: JsonSyntaxException) {
        str.orEmpty()
    }

    fun getInt(jsonStr: String?, key: String, defaultValue: Int = -1): Int {
        val value = getValueByType(jsonStr, key, defaultValue, Int::class.java)

        // A missing key, non-numeric text or malformed JSON falls back to the default, for example
        // getInt("{}", "a") gives -1.
        return (value as? Number)?.toInt() ?: defaultValue
    }


    fun getString(jsonStr: String?, key: String, defaultValue: String = ""): String {

        return getValueByType(jsonStr, key, defaultValue, String::class.java) as? String ?: defaultValue
    }

    fun getValueByType(
        jsonStr: String?,
        key: String,
        defaultValue: Any?,
        clazz: Class<*>
    ): Any? {
        // An empty text or key skips parsing and returns the default unchanged.
        if (jsonStr.isNullOrEmpty() || key.isEmpty()) {
            return defaultValue
        }

        var value: Any? = defaultValue
        try {
            val jsonObject = gson.fromJson(jsonStr, JsonObject::class.java)
            // A key that is present with a JSON null value still replaces the default with what
            // Gson returns for null.
            if (jsonObject.has(key)) {
                value = gson.fromJson(jsonObject.get(key), clazz)
            }
        } catch (e: JsonSyntaxException) {

            aiLogE("Error parsing JSON", e)
        }
        return value
    }


    /**
     * Writes each entry as "key=value " with a trailing space, for example "a=1 ", and gives ""
     * for an empty bundle.
     */
    fun Bundle.logStr(): String {
        val stringBuilder = StringBuilder()
        keySet()?.forEach {
            stringBuilder.append("$it=${get(it)} ")

        }
        return stringBuilder.toString()
    }

    fun <T> T.toJson(): String {
        return gson.toJson(this)
    }


    fun mapToJson(map: Map<*, *>): String {

        return gsonWithoutEscaping.toJson(map)
    }


    /**
     * The named argument str selects the overload that returns Any, because this overload's
     * parameter is named input. For example, "abc" becomes "\"abc\"".
     */
    fun strToJson(input: String): String {

        // A JSON object text is written back as that object, escapes kept; other text as a JSON string.
        return gsonWithoutEscaping.toJson(strToJson(str = input))

    }

    fun cleanJsonString(input: String?): String {
        if (input.isNullOrEmpty()) {
            return ""
        }

        // Every backslash is dropped, including ones inside string values, and anything before the
        // first { is cut off. For example, x{\"k\":1} becomes {"k":1}.
        var result = input.replace("\\", "")

        val startIndex = result.indexOf('{')
        if (startIndex >= 0) {
            result = result.substring(startIndex)
        }

        return result
    }

    // Generic parse method
    @Suppress("UNCHECKED_CAST")
    fun <T> parseArray(json: String?, type: Type): List<T> {

        return try {
            // The cast is unchecked, so the element type is only as correct as the Type that is
            // passed in.
            gson.fromJson(json, type) as List<T>
        } catch (e: JsonSyntaxException) {

            aiLogE("Error parsing JSON to array", e)
            emptyList()
        }
    }

}
