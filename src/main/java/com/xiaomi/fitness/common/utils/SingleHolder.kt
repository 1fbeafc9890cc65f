package com.xiaomi.fitness.common.utils

/**
 * Builds one instance from the first parameter it is asked with and hands that instance out after.
 */
open class SingleHolder<T, P>(private val creator: (P) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(param: P): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator(param).also { instance = it }
        }
    }
}
