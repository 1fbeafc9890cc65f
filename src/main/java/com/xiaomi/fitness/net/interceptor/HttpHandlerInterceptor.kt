/*
 * OkHttp interceptor that passes the request through every injected handler in descending
 * priority, sends it down the chain, then passes the response through the same handlers in that
 * same order, highest priority first, not reversed.
 */
package com.xiaomi.fitness.net.interceptor

import android.text.TextUtils
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Singleton
class HttpHandlerInterceptor @Inject constructor(
    beforeHandlers: Set<HttpBeforeHandler>
) : Interceptor {
    // Handlers with a higher priority run first
    private var mHttpBeforeHandlers = beforeHandlers.sortedWith { o1, o2 -> o2.priority() - o1.priority() }

    @Throws(IOException::class)
    private fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request {
        var req: Request = request
        if (mHttpBeforeHandlers.isNotEmpty()) {
            for (handler in mHttpBeforeHandlers) {
                // Each handler receives the previous handler's output, so with priorities 5 and 0
                // the 5 handler rewrites first and the 0 handler sees its result.
                req = handler.onHttpRequestBefore(chain, req)
            }
        }
        return req
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Rewriting must finish before proceed, because the chain sends whatever Request it is
        // given; an IOException from any handler aborts the call.
        var response = chain.proceed(onHttpRequestBefore(chain, chain.request()))
        if (mHttpBeforeHandlers.isNotEmpty()) {
            for (handler in mHttpBeforeHandlers) {
                response = handler.onHttpResponseBefore(chain, response)
            }
        }
        return onHttpResultResponse(chain, response)
    }


    fun onHttpResultResponse(chain: Interceptor.Chain?, response: Response): Response {
        val dateTime = response.header("Date")
        if (TextUtils.isEmpty(dateTime)) return response
        return response
    }
}
