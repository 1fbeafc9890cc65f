package com.xiaomi.ai.capability.request.interceptor

import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(private val maxRetries: Int = 3) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var attempts = 0
        var response: Response? = null
        var error: IOException? = null

        // Runs up to maxRetries + 1 attempts; with the default 3, that is four tries.
        while (attempts <= maxRetries) {
            try {
                // The earlier response is closed before the next attempt, which the client
                // requires; an attempt that then times out leaves no response to return.
                response?.close()
                response = null
                response = chain.proceed(request)
                // A non-successful response is kept, retried, and returned as-is if every attempt
                // fails.
                if (response.isSuccessful) return response
            } catch (e: SocketTimeoutException) {
                error = e
            }

            attempts++
            Thread.sleep(1000L * (1 shl attempts)) // 指数退避
        }

        return response ?: throw error ?: IOException("Max retries exceeded")
    }
}
