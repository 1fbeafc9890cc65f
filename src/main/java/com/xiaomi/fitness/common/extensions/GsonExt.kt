/*
 * Kotlin shortcuts over Gson that supply the target type. It comes either from a reified type
 * argument through an anonymous TypeToken subclass, or from a List or HashMap type built with
 * ParameterizedTypeImpl.
 */
package com.xiaomi.fitness.common.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.lang.reflect.Type
import java.util.HashMap

inline fun <reified T> Gson.toObject(result: String, clazz: Class<T>): T {
    return this.fromJson(result, clazz)
}

inline fun <reified T> Gson.fromJson(json: String): T {
    return this.fromJson<T>(json, object: TypeToken<T>() {}.type)
}

inline fun <reified T> Gson.fromJson(json: Reader): T {
    return this.fromJson(json, object: TypeToken<T>() {}.type)
}

inline fun <reified T> Gson.toList(result: String, clazz: Class<T>): List<T> {
    // Putting the element class into the type lets Gson build elements of that class, so passing
    // User yields a List<User>.
    return this.fromJson<List<T>>(result, ParameterizedTypeImpl(List::class.java, arrayOf<Type>(clazz)))
}

inline fun <reified K, reified V> Gson.toMap(result: String, kclass: Class<K>, vclass: Class<V>): Map<K, V> {
    return this.fromJson<HashMap<K, V>>(result, ParameterizedTypeImpl(HashMap::class.java, arrayOf<Type>(kclass, vclass)))
}
