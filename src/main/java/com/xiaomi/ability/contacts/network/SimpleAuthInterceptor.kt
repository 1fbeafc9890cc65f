/*
 * Puts the provider's token into an outgoing Ktor request as the raw Authorization header value,
 * with no scheme prefix. An empty token leaves the header out. A provider exception is logged and
 * not propagated, so the caller gets no error.
 */
package com.xiaomi.ability.contacts.network

import com.xiaomi.aimiwear.sdk.base.log.aiLogE

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse

/**
 * 简化的认证拦截器
 * 提供基本的认证功能
 */
class SimpleAuthInterceptor(
    val tokenProvider: TokenProvider
) {
    
    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
    }
    
    /**
     * 为请求添加认证头
     */
    suspend fun addAuthHeaders(
        requestBuilder: HttpRequestBuilder
    ) {

        try {
            val token = tokenProvider.getToken()

            if (token.isNotEmpty()) {
                // append adds a value rather than replacing one, so a second call on the same
                // builder gives two Authorization values.
                requestBuilder.headers.append(HEADER_AUTHORIZATION, token)
            }
        } catch (e: Exception) {
            aiLogE(this, "添加认证头失败", e)
        }
    }
    
    /**
     * 处理认证错误后的重试，尚未实现
     */
    suspend fun handleAuthRetry(
        requestBuilder: HttpRequestBuilder,
        httpClient: HttpClient,
        requestExecutor: suspend (HttpRequestBuilder) -> HttpResponse
    ): HttpResponse {
        throw NotImplementedError()
    }
}
