/*
 * Converts objects to strings and back again into a given reflective type.
 */
package com.xiaomi.fitness.cache.sp

import java.lang.reflect.Type

interface Serializer {
    fun deserialize(serialized: String?, type: Type): Any?
    fun serialize(toSerialize: Any?): String?
}
