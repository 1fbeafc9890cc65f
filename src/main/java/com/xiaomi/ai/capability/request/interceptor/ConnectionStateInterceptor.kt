/*
 * Tells registered listeners how each request moves through the OkHttp chain. They get connecting
 * before proceed, connected after a response when a connection is attached, and failed when
 * proceed throws.
 */
package com.xiaomi.ai.capability.request.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class ConnectionStateInterceptor : Interceptor {
    private val listeners = mutableListOf<ConnectionListener>()

    interface ConnectionListener {
        fun onConnecting()
        fun onConnected()
        fun onConnectionFailed(e: Throwable)
    }

    fun addListener(listener: ConnectionListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ConnectionListener) {
        listeners.remove(listener)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        listeners.forEach { it.onConnecting() }

        return try {
            val response = chain.proceed(request)
            // In an application interceptor connection() is null, so onConnected is then skipped
            // even on success.
            if (chain.connection() != null) {
                listeners.forEach { it.onConnected() }
            }
            response
        } catch (e: Throwable) {
            listeners.forEach { it.onConnectionFailed(e) }
            // The exception is rethrown after notifying, so callers still see it.
            throw e
        }
    }
}
