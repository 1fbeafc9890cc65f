/*
 * Serializer backed by Gson. Any failure while parsing is rethrown as an Error that carries the
 * target type and the string that failed to parse.
 */
package com.xiaomi.fitness.cache.sp

import com.google.gson.Gson
import java.lang.reflect.Type

class GsonSerializer(val gson: Gson) : Serializer {
    override fun deserialize(serialized: String?, type: Type): Any? {
        try {
            return gson.fromJson<Any>(serialized, type)
        } catch (e: Throwable) {
            throw Error("Error in parsing to $type. The string to parse: \"$serialized\"", e)
        }
    }

    override fun serialize(toSerialize: Any?): String? {
        return gson.toJson(toSerialize)
    }

}
