/*
 * Adapts an AuthManager to the refreshable token interface. getToken uses the current token when
 * it is non-empty; otherwise it asks the manager to refresh and then reads the current token
 * again. Any failure while getting a token is logged and becomes an empty string. A failure during
 * a forced refresh is logged and rethrown.
 */
package com.xiaomi.ability.contacts.network

import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogi

/**
 * Token提供者
 * 基于AuthManager提供认证token
 */
class AuthTokenProvider(
    private val authManager: AuthManager
) : RefreshableTokenProvider {

    /**
     * 获取token
     * @return token字符串，获取失败返回空字符串
     */
    override suspend fun getToken(): String {
        return try {
            authManager.getCurrentToken()?.takeIf { it.isNotEmpty() } 
                ?: run {
                    // The refresh result is discarded, and getCurrentToken is queried again; a
                    // null there becomes an empty string.
                    authManager.refreshToken()
                    authManager.getCurrentToken() ?: ""
                }
        } catch (e: Exception) {
            aiLogE(this, "获取token失败", e)
            ""
        }
    }

    override suspend fun refreshToken(forceRefresh: Boolean) {
        try {
            // With the default false, the manager is never called.
            if (forceRefresh) {
                aiLogi(TAG, "强制刷新token")
                authManager.refreshToken()
            }
        } catch (e: Exception) {
            aiLogE(this, "刷新token失败", e)
            throw e
        }
    }

    companion object {
        private const val TAG = "AuthTokenProvider"
    }

    override suspend fun getAdditionalHeaders(): Map<String, String>? {
        return try {
            mutableMapOf<String, String>()
        } catch (e: Exception) {
            aiLogE(this, "获取额外认证头失败", e)
            null
        }
    }
}
