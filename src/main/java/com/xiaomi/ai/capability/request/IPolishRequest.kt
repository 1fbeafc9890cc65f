/*
 * Declares a polish request with retry count and interval, returning a Cancelable handle.
 */
package com.xiaomi.ai.capability.request

interface IPolishRequest {
    /**
     * 发送整合请求
     */
    fun polishRequest(
        channel: String,
        data: String,
        maxRetries: Int,
        retryTimeInterval: Long,
        callback: PolishCallback
    ): Cancelable
}
