/*
 * Builds a ContactApi with an AuthTokenProvider wrapped around the given AuthManager, and passes
 * userId, appId, did and userAgent through unchanged.
 */
package com.xiaomi.ability.contacts.network

import com.xiaomi.ability.contacts.ContactApi

/**
 * 联系人API创建工厂
 */
object ContactApiFactory {
    
    /**
     * 创建使用AuthManager的ContactApi实例
     */
    fun createWithAuthManager(
        userId: String,
        appId: String,
        did: String,
        userAgent: String,
        authManager: AuthManager
    ): ContactApi {
        val tokenProvider = AuthTokenProvider(authManager)
        return ContactApi(userId, appId, did, userAgent, tokenProvider)
    }

}
