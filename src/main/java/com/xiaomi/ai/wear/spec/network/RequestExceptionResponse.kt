/*
 * Response for a failed request carrying errMsg; isSuccess always false.
 */
package com.xiaomi.ai.wear.spec.network

data class RequestExceptionResponse(
    val errMsg: String
) : NetworkResponse() {
    override fun isSuccess(): Boolean = false
}
