/*
 * Sets up the account layer at app start through tasks that the component framework runs, with
 * scheduling hints given in each ComponentTask annotation. Account initialization waits for the
 * privacy agreement flag in RegionPreference and runs again whenever that flag's key changes. It
 * starts the account manager, logs in in the background if needed, and installs the token
 * manager's login strategy. The later tasks wipe data and exit on logout, plant web cookies when a
 * user is logged in, and force a service token refresh at most once per TOKEN_TIME_OUT.
 */
package com.xiaomi.fitness.login

import com.mi.earphone.login.export.AccountServiceCookieManager
import com.mi.earphone.login.export.getInstance
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.account.token.TokenManager
import com.xiaomi.fitness.common.app.AppManager
import com.xiaomi.fitness.common.extensions.default
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.getProcessName
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.FileUtils
import com.xiaomi.fitness.component.AppComponent
import com.xiaomi.fitness.component.ComponentTask
import com.xiaomi.fitness.login.preference.ModePreference
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getInstance
import android.os.Handler

@AppComponent(namespace = "登录")
class LoginComponent {

    companion object {
        const val TAG = "LoginComponent"
        /**
         * This is 24 hours in milliseconds, 86,400,000, which fits in an Int.
         */
        const val TOKEN_TIME_OUT = 24 * 60 * 60 * 1000
        const val MIOT_SID = "miwear-tws"
    }

    private fun initLogin() {
        // Until the user agrees, nothing is initialized; the preference listener in initAccount
        // calls this again when the flag changes.
        val isAgreePrivacy = RegionPreference.PRIVACY_AGREE
        if (!isAgreePrivacy) {
            return
        }
        val accountManager = AccountManager.getInstance()
        accountManager.init(MIOT_SID)
        loginIfNeed(accountManager)
        Logger.d(TAG, "initAccount:${getApplication().getProcessName()}>>${accountManager.isLogin()}")
        AccountServiceCookieManager.getInstance().observeToken()

        // TokenManager calls this with an intent. If a user is logged in, it opens the login
        // screen with that intent and logs the cookie manager out; otherwise it asks TokenManager
        // to update.
        TokenManager.getInstance().setLoginStrategy { intent ->
            if (accountManager.isLogin()) {
                LoginSupportActivity.launch(intent, true)
                val accountServiceCookieManager =
                    AccountServiceCookieManager.getInstance()
                accountServiceCookieManager.logOut()
            } else {
                TokenManager.getInstance().update()
            }
        }
    }

    /**
     * Starts accessAccount inside the io block, but only when no account is logged in yet.
     */
    private fun loginIfNeed(accountManager: AccountManager) {
        if (!accountManager.isLogin()) {
            io {
                accountManager.accessAccount()
            }
        }
    }

    @ComponentTask(
        multiProcess = true,
        onMainThread = true,
        notEarlierThan = 2,
        notLaterThan = 2
    )
    fun initAccount() {
        initLogin()
        // Retry the login once the privacy agreement flag changes
        RegionPreference.registerOnSharedPreferenceChangeListener { _, key ->
            when (key) {
                "key_privacy_agree" -> {
                    // Any change to this key runs initLogin again, so init and setLoginStrategy
                    // can run more than once; changes to other keys are ignored.
                    initLogin()
                }
            }
        }
    }

    @ComponentTask(
        onMainThread = true,
        notEarlierThan = 2,
        notLaterThan = 2
    )
    fun initAccountLogOut() {
        // A false value from the account listener is treated as a logout. App files are cleared
        // and the app exits 500 ms later, while the analytics logout runs at once.
        AccountManager.getInstance().addAccountListener {
            if (!it) {
                FileUtils.clearApplicationData(getApplication())
                Handler().postDelayed({
                    AppManager.instance.appExit()
                }, 500L)
                Logger.i("LoginComponent", "logout onetrack.")
                IOnetrack.getInstance().logout()
            }
        }
    }

    @ComponentTask(
        onMainThread = false,
        notEarlierThan = 4,
        notLaterThan = 4,
    )
    fun initWebviewCookie() {
        if (AccountManager.getInstance().isLogin()) {
            default {
                // Login is checked again inside the default block because the state can change
                // between scheduling the block and running it.
                if (AccountManager.getInstance().isLogin()) {
                    Logger.d("TAG", "initWebviewCookie islogin")
                    AccountServiceCookieManager.getInstance().plantHealthCookie()
                    Logger.d("TAG", "initWebviewCookie islogin finish")
                }
            }
        }
    }

    @ComponentTask(
        onMainThread = true,
        notEarlierThan = 10,
        notLaterThan = 10
    )
    fun refreshToken() {
        io {
            val currentTime = System.currentTimeMillis()
            val lastRefreshTime = ModePreference.tokenRefreshRecordTime
            val timeout = currentTime - lastRefreshTime
            Logger.i(
                TAG,
                "PLATO_TO_APP_API will forceRefresh currentTime is $currentTime timeout is $timeout lastRefreshTime is $lastRefreshTime"
            )
            // For example, a last refresh at 1,000,000 and a current time of 90,000,000 give
            // 89,000,000, which is at least 86,400,000, so the token is refreshed.
            if (timeout >= TOKEN_TIME_OUT) {
                Logger.i(TAG, "PLATO_TO_APP_API forceRefresh token success")
                // The time is saved before the token is requested, so a failed request is not
                // tried again until another full period has passed.
                ModePreference.setTokenRefreshTime(currentTime)
                TokenManager.getInstance().getServiceToken("plato-toapp-api", true)
            }
        }
    }
}
