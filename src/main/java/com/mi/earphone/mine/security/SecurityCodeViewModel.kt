/*
 * checkCode passes the code and both callbacks straight to mineRequest.securityRequest, and the
 * view model keeps no state of its own.
 */
package com.mi.earphone.mine.security

import android.os.Bundle
import com.mi.earphone.mine.di.mineRequest
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.net.response.ApiException

class SecurityCodeViewModel : AbsViewModel() {
    override fun attach(savedInstanceState: Bundle?) {
        //do nothing
    }

    fun checkCode(code: String, onSuccess: (SecurityRequestResult) -> Unit, onFail: (ApiException) -> Unit) {
        mineRequest.securityRequest(code, onSuccess, onFail)
    }

}
