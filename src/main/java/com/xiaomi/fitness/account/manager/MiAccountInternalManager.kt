/*
 * Wraps the Xiaomi passport SDK account manager as one app-wide singleton that remembers the login
 * mode and caches the account's core profile. Login flows first switch the SDK mode through
 * setUserLocal or setUserSystem, then go through addXiaomiAccount, which calls the SDK only when
 * no account is present. Token and user-data reads resolve the current account through miAccount,
 * which turns SDK errors into null.
 */
package com.xiaomi.fitness.account.manager

import android.accounts.Account
import android.accounts.AccountManagerCallback
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.Context
import android.os.Bundle
import com.xiaomi.accountsdk.account.data.XiaomiUserCoreInfo
import com.xiaomi.fitness.account.extensions.logi
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.passport.accountmanager.IXiaomiAccountManager
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import com.xiaomi.passport.accountmanager.XiaomiAccountManagerCallback
import com.xiaomi.passport.accountmanager.XiaomiAccountManagerFuture
import com.xiaomi.passport.data.XMPassportInfo
import com.xiaomi.passport.servicetoken.ServiceTokenResult
import com.xiaomi.passport.servicetoken.data.XmAccountVisibility
import com.xiaomi.passport.utils.AccountHelper
import com.xiaomi.fitness.account.extensions.toAccountCoreInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MiAccountInternalManager @Inject constructor(@ApplicationContext private val context: Context) :
    IMiAccountManager {
    /**
     * Filled by getMiAccountCoreInfoSync; cleared only by resetXiaoMiCoreInfo or by a fetch that
     * yields no info.
     */
    private var mAccountCoreInfo: AccountCoreInfo? = null
    /**
     * Starts false, so isUseLocal reports true until setUserSystem runs.
     */
    private var isUseSystemAccount = false

    override var sid: String = "miwear-tws"

    /**
     * Only the init_page option differs by channel; the options then go through addXiaomiAccount,
     * so nothing is added if an account already exists.
     */
    private fun addLocalAccount(callback: AccountManagerCallback<Bundle>?) {
        val callExtras = Bundle()
        val loginType = if (AppUtil.isPlayChannel()) {
            "user_id_login"
        } else {
            "phone_account_login"
        }
        callExtras.putString("init_page", loginType)
        addXiaomiAccount(callExtras, callback)
    }

    private fun canUseSystemAccount(): Boolean {
        return XiaomiAccountManager.isSystemAccountInstalled(getApplication())
    }

    private fun getMMiAccountManager(): IXiaomiAccountManager {
        return XiaomiAccountManager.get(context)
    }

    override fun addXiaomiAccount(
        addAccountOptions: Bundle?,
        callback: AccountManagerCallback<Bundle>?
    ) {
        // Adding is skipped when any account is present; otherwise the options passed in, such as
        // the init page set by addLocalAccount, are forwarded to the SDK call below.
        if (miAccount != null) {
            logi("Xiaomi account already exists")
        } else {
            logi("Add xiaomi account，sid=${sid}")
            try {
                getMMiAccountManager().addXiaomiAccount(
                    sid,
                    addAccountOptions,
                    callback,
                    null
                )
            } catch (e: Exception) {
                logi("addXiaomiAccount exception ${e.message}")
            }
        }
    }

    override val miAccount: Account?
        get() {
            // Any SDK exception becomes null, so callers such as addXiaomiAccount treat a failed
            // lookup the same as no account.
            return try {
                getMMiAccountManager().xiaomiAccount
            } catch (e: Exception) {
                null
            }
        }

    override fun getMiAccountCoreInfoSync(forceRefresh: Boolean): AccountCoreInfo? {
        // Example: cached info with forceRefresh false returns the cache with no network check;
        // forceRefresh true with no network returns null and leaves the cache untouched.
        if (!forceRefresh && mAccountCoreInfo != null) {
            return mAccountCoreInfo
        }
        if (!NetUtil.getNetWorkAvailable(getApplication())) {
            return null
        }
        try {
            // A null passport info or null user info stores null and clears the cache; an
            // exception instead keeps the previous cache, which is then returned.
            val info = XMPassportInfo.build(this.context, SERVICE_ID)
            val userCoreInfo = if (info != null) AccountHelper.getXiaomiUserCoreInfo(
                info, SERVICE_ID, mutableListOf(
                    XiaomiUserCoreInfo.Flag.BASE_INFO, XiaomiUserCoreInfo.Flag.SETTING_INFO
                )
            ) else null
            mAccountCoreInfo = userCoreInfo?.toAccountCoreInfo()
        } catch (e: Exception) {
            e.printStackTrace()
            logi("getMiAccountCoreInfoSync exception ${e.message}")
        }
        return mAccountCoreInfo
    }

    /**
     * Each SDK call is resolved with get() before the next one starts. Example: refreshToken is
     * true and the first fetch succeeds, so that token is invalidated and a second fetch's result
     * is returned; if the first fetch reports an error, it is returned as is with no retry.
     */
    override fun getServiceToken(sid: String, refreshToken: Boolean): ServiceTokenResult {
        var ret =
            getMMiAccountManager().getServiceToken(miAccount, sid, null).get()
        if (refreshToken && ret.errorCode == ServiceTokenResult.ErrorCode.ERROR_NONE) {
            getMMiAccountManager().invalidateServiceToken(ret).get()
            ret = getMMiAccountManager().getServiceToken(miAccount, sid, null).get()
        }
        return ret
    }

    override fun getUserData(key: String): String {
        return try {
            // A null value fails the !! check and, like any SDK exception, is logged and turned
            // into an empty string.
            getMMiAccountManager().getUserData(miAccount, key)!!
        } catch (e: Exception) {
            logi("getUserData exception ${e.message}")
            ""
        }
    }

    /**
     * The account name serves as the user id, null when there is no account.
     */
    override val userId: String?
        get() = miAccount?.name

    override val isUseLocal: Boolean
        get() = !isUseSystemAccount

    override val isUseSystem: Boolean
        get() = isUseSystemAccount

    override fun localLogin(callback: AccountManagerCallback<Bundle>?) {
        // Local mode is set before the account lookup, removal and add below.
        setUserLocal()
        if (getMMiAccountManager().xiaomiAccount == null) {
            logi("localLogin: xiaomiAccount = null")
            addLocalAccount(callback)
        } else {
            // An existing account is removed first, so the add step in addXiaomiAccount is not
            // skipped.
            getMMiAccountManager().removeXiaomiAccount({ future ->
                try {
                    future.result
                } catch (e: OperationCanceledException) {
                    logi("localLogin: throw $e when remove xiaomi account")
                } catch (e: IOException) {
                    logi("localLogin: throw $e when remove xiaomi account")
                } catch (e: AuthenticatorException) {
                    logi("localLogin: throw $e when remove xiaomi account")
                }
                // Runs whether or not removal succeeded; the three caught exception types are only
                // logged.
                addLocalAccount(callback)
            }, null)
        }
    }

    override fun removeXiaomiAccount(callback: XiaomiAccountManagerCallback<Bundle>?) {
        getMMiAccountManager().removeXiaomiAccount(callback, null)
    }

    /**
     * Forces the next getMiAccountCoreInfoSync call to fetch again, even with forceRefresh false.
     */
    override fun resetXiaoMiCoreInfo() {
        mAccountCoreInfo = null
    }

    override fun setSystemAccountVisibility(): XiaomiAccountManagerFuture<XmAccountVisibility> {
        return if (canUseSystemAccount()) {
            // The completion callback is empty, so the result is read only through the returned
            // future.
            getMMiAccountManager().makeAccountVisible({ }, null)
        } else {
            object : XiaomiAccountManagerFuture<XmAccountVisibility>({
            }, null) {
                override fun doWork(): XmAccountVisibility {
                    //系统账号不可用，返回无账号的结果
                    return XmAccountVisibility.Builder(XmAccountVisibility.ErrorCode.ERROR_NO_ACCOUNT, null).build()
                }
            }.start()
        }
    }

    /** 使用本地登录 **/
    override fun setUserLocal() {
        // The flag is set before setup, so isUseLocal reports local mode even if setup throws and
        // is only logged.
        isUseSystemAccount = false
        try {
            XiaomiAccountManager.setup(getApplication(), false)
        } catch (e: Exception) {
            logi("setUserLocal exception ${e.message}")
        }
    }

    /** 使用系统登录 **/
    override fun setUserSystem() {
        // As in setUserLocal, the flag changes first, so a setup failure still leaves isUseSystem
        // true.
        isUseSystemAccount = true
        try {
            XiaomiAccountManager.setup(getApplication(), true)
        } catch (e: Exception) {
            logi("setUserSystem exception ${e.message}")
        }
    }

    override fun systemLogin(callback: AccountManagerCallback<Bundle>?) {
        // Without the system account installed, this returns without changing mode or invoking the
        // callback.
        if (!canUseSystemAccount()) {
            logi("Cannot use system login")
            return
        }
        setUserSystem()
        //addXiaomiAccount()方法本身即为系统登录
        addXiaomiAccount(null, callback)
    }

    companion object {
        /**
         * Service id for core profile lookups, separate from sid, which is used when adding
         * accounts.
         */
        const val SERVICE_ID = "passportapi"
    }
}
