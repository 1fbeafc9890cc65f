/*
 * Shared lifecycle contract: release resources, or cancel one request by id.
 */
package com.xiaomi.ai.capability.request

interface IManager {
    /**
     * 释放资源
     */
    fun release()

    /**
     * 取消发送请求
     */
    fun cancel(id: String)
}
