/*
 * Hook that can rewrite each outgoing request and, by default unchanged, each response; priority()
 * decides running order, default 0.
 */
package com.xiaomi.fitness.net.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

interface HttpBeforeHandler {

    @Throws(IOException::class)
    fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request

    @Throws(IOException::class)
    fun onHttpResponseBefore(chain: Interceptor.Chain, response: Response): Response {
        return response
    }

    fun priority(): Int = 0

}
