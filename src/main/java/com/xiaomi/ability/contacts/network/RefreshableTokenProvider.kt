package com.xiaomi.ability.contacts.network

/**
 * 可刷新的Token提供者接口
 */
interface RefreshableTokenProvider : TokenProvider {
    /**
     * 刷新token
     * @param forceRefresh 是否强制刷新，即使token未过期
     */
    suspend fun refreshToken(forceRefresh: Boolean = false)
}
