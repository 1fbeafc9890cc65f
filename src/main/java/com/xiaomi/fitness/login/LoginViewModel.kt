/*
 * Hilt view model used by the login screens. Its logout() passes straight to the injected
 * AccountManager. attach keeps no state.
 */
package com.xiaomi.fitness.login

import android.os.Bundle
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(): BaseViewModel<LoginModel>() {
    companion object {
        const val MODE_AUTO = "auto"
    }

    override fun getTAG() = TAG

    override fun attach(savedInstanceState: Bundle?) {

    }

    /**
     * Field-injected, so it can be used only after Hilt has populated it.
     */
    @Inject
    lateinit var mAccountManager: AccountManager

    private val TAG = "LoginViewModel"

    fun logout() {
        mAccountManager.logout()
    }

}
