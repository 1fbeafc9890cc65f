/*
 * Backs the Mine screen with login, logout and profile loading through injected account services.
 * Login is skipped when the user is already signed in, and logout goes to the cookie manager.
 * loadUserInfo reads the account on the IO dispatcher and publishes the result to profile, or null
 * when signed out.
 */
package com.mi.earphone.mine

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mi.earphone.login.export.AccountServiceCookieManager
import com.mi.earphone.login.export.CheckerUserSettingManager
import com.xiaomi.fitness.account.manager.AccountCoreInfo
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "MineViewModel"

@HiltViewModel
class MineViewModel @Inject constructor() :
    AbsViewModel() {

    /**
     * Hilt sets these fields after the constructor runs, so touching them earlier throws for
     * lateinit.
     */
    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var cookieManager: AccountServiceCookieManager

    @Inject
    lateinit var loginApi: CheckerUserSettingManager

    /**
     * A null value means signed out, and observers receive it as well.
     */
    val profile: MutableLiveData<AccountCoreInfo> = MutableLiveData()

    override fun attach(savedInstanceState: Bundle?) {}

    fun actionLogin() {
        if (accountManager.isLogin()) {
            Logger.i(TAG, "actionLogin: already login")
            return
        }
        loginApi.accountLogin()
    }

    fun actionLogout() {
        cookieManager.logOut()
    }

    fun loadUserInfo() {
        viewModelScope.launch {
            val info = withContext(Dispatchers.IO) {
                val isLogin = accountManager.isLogin()
                Logger.i(TAG, "loadUserInfo: isLogin = $isLogin")
                if (isLogin) {
                    accountManager.getAccountInfo()
                } else {
                    null
                }
            }
            if (AppUtil.isDevChannel()) {
                Logger.i(TAG, "loadUserInfo: $info")
            }
            // This runs back on viewModelScope's main dispatcher after withContext returns, so
            // setting value directly is allowed.
            profile.value = info
        }
    }
}
