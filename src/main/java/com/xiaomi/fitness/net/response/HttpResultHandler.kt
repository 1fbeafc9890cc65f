/*
 * Contract for turning a raw response into a caller-typed result and mapping any throwable to an
 * ApiException.
 */
package com.xiaomi.fitness.net.response

import java.io.IOException

/**
 * HttpResult handler
 */
interface HttpResultHandler {
    @Throws(IOException::class)
    fun <T, R> handleResponse(response: T): R

    fun handleError(error: Throwable): ApiException
}
