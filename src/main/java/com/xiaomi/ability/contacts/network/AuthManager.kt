package com.xiaomi.ability.contacts.network

/**
 * 认证管理器接口
 * 提供认证相关功能，可由上层实现
 */
interface AuthManager {
    /**
     * 获取当前token
     * @return token字符串，如果没有则返回null
     */
    suspend fun getCurrentToken(): String?

    /**
     * 刷新token
     * @return 刷新后的token字符串，失败返回null
     */
    suspend fun refreshToken(): String?
}
