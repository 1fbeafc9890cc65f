/*
 * Declares the contract for one signed-in Xiaomi account: choosing system or local login mode,
 * adding and removing the account, reading its user data and fetching service tokens. Core profile
 * info is fetched on demand and may be served from a cache until it is reset.
 */
package com.xiaomi.fitness.account.manager

import android.accounts.Account
import android.accounts.AccountManagerCallback
import android.os.Bundle
import com.xiaomi.passport.accountmanager.XiaomiAccountManagerCallback
import com.xiaomi.passport.accountmanager.XiaomiAccountManagerFuture
import com.xiaomi.passport.servicetoken.ServiceTokenResult
import com.xiaomi.passport.servicetoken.data.XmAccountVisibility

/** 小米账号管理类，包括账号添加/删除/service token获取等方法 **/
interface IMiAccountManager {
    /**
     * Service id the implementation below passes when adding an account; getServiceToken takes its
     * own sid instead.
     */
    var sid: String

    /**
     * With forceRefresh false a cached result may be returned; null means no info could be
     * obtained.
     */
    fun getMiAccountCoreInfoSync(forceRefresh: Boolean = false): AccountCoreInfo?

    /** 当前小米账号 **/
    val miAccount: Account?

    /** 获取当前小米账号userId **/
    val userId: String?

    /** 当前小米账号是否使用系统账号 **/
    val isUseSystem: Boolean

    /** 当前小米账号是否使用本地账号 **/
    val isUseLocal: Boolean

    /** 添加小米账号 **/
    fun addXiaomiAccount(
        addAccountOptions: Bundle?,
        callback: AccountManagerCallback<Bundle>?
    )

    /** 删除小米账号 **/
    fun removeXiaomiAccount(callback: XiaomiAccountManagerCallback<Bundle>?)

    /**
     * 获取service token，用来请求各个后台服务接口
     * @param sid 指定service id
     * @param refreshToken 是否重新请求，获取新的token
     * @return token result
     */
    fun getServiceToken(sid: String, refreshToken: Boolean): ServiceTokenResult

    fun getUserData(key: String): String

    fun setUserSystem()

    fun setUserLocal()

    /** 使用系统登录 **/
    fun systemLogin(callback: AccountManagerCallback<Bundle>?)

    /** 使用本地登录 **/
    fun localLogin(callback: AccountManagerCallback<Bundle>?)

    /**
     * 修改系统账号对其他应用的可见性。
     * 系统账号不可用时返回 ERROR_NO_ACCOUNT 的结果。
     * */
    fun setSystemAccountVisibility(): XiaomiAccountManagerFuture<XmAccountVisibility>
    /**
     * Clears the cached core info so the next getMiAccountCoreInfoSync call fetches again.
     */
    fun resetXiaoMiCoreInfo()
}
