/*
 * Logs at debug level how many milliseconds each request took through the rest of the chain.
 */
package com.xiaomi.ai.capability.request.interceptor

import com.xiaomi.ai.capability.log.SmartLog
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class NetworkLoggingInterceptor : Interceptor {
    companion object {
        private const val TAG = "NetworkLoggingInterceptor-[AC]"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Only proceed is timed, so reading the body is excluded; if proceed throws, nothing is
        // logged.
        val elapsed = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        SmartLog.d(TAG, "Request ${request.url} took $elapsed ms")
        return response
    }
}
