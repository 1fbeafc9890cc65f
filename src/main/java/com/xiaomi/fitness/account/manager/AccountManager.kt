/*
 * Contract for account access: login state, user data, login and logout, and Boolean listeners
 * that notifyAccountListeners tells of login changes.
 */
package com.xiaomi.fitness.account.manager

import android.os.Bundle

interface AccountManager {

    companion object {
        /**
         * Plain Int vals numbered 0 to 4 in declaration order; they are not const, so they are
         * read through the companion object.
         */
        val TYPE_ERROR_PRE_ANDROID_O = 0
        val TYPE_ERROR_NO_PERMISSION = 1
        val TYPE_ERROR_NOT_SUPPORT = 2
        val TYPE_INTENT_SYSTEM_LOGIN_PAGE = 3
        val TYPE_INTENT_LOCAL_LOGIN_PAGE = 4
    }

    /**
     * 初始化SID
     */
    fun init(sid: String)

    /**
     * 是否登录
     */
    fun isLogin(): Boolean

    /**
     * 是否系统账号
     */
    fun isUseSystem(): Boolean

    /**
     * 是否本地账号
     */
    fun isUseLocal(): Boolean

    fun setStaging(isStaging: Boolean)
    fun isStaging(): Boolean

    /**
     * 获取UserId
     */
    fun getUserId(): String?

    /**
     * 获取用户信息
     */
    fun getAccountInfo(force: Boolean = false): AccountCoreInfo?

    /**
     * 登录
     */
    fun login(callback: (Bundle) -> Unit)

    /**
     * 退出登录
     */
    fun logout()

    /**
     * 添加账号状态监听
     */
    fun addAccountListener(listener: (Boolean) -> Unit)

    /**
     * 移除账号状态监听
     */
    fun removeAccountListener(listener: (Boolean) -> Unit)

    fun notifyAccountListeners(login: Boolean)

    /**
     * This is a suspend call, so callers need a coroutine; AccountBroadcastReceiver runs it in io
     * before it checks isLogin.
     */
    suspend fun accessAccount(): Int?

    fun getUserData(key: String): String
}
