/*
 * Source of request tokens; getAdditionalHeaders defaults to null, so implementers need only
 * getToken.
 */
package com.xiaomi.ability.contacts.network

interface TokenProvider {
    /**
     * 获取认证token
     * @return token字符串，用于HTTP请求的Authorization头
     */
    suspend fun getToken(): String

    /**
     * 获取额外的认证头（可选）
     * 用于某些需要额外头信息的场景
     */
    suspend fun getAdditionalHeaders(): Map<String, String>? = null
}
