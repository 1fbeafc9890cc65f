/*
 * Holds network settings that callers fill in: host, timeout, interceptors and the result handler.
 */
package com.xiaomi.fitness.net

import com.xiaomi.fitness.net.response.HttpResultHandler
import okhttp3.Interceptor

class HttpConfig {
    var host: String = ""
    var timeout: Long = 10 * 1000L
    val interceptors = mutableListOf<Interceptor>()

    fun interceptor(vararg interceptor: Interceptor) {
        interceptors.addAll(interceptor)
    }

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var httpResultHandler: HttpResultHandler
}
