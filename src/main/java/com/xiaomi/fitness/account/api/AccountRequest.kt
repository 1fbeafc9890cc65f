/*
 * Wraps the AccountService user profile calls. Each method builds an HttpFlow over mService in the
 * given scope and registers the error and success callbacks on it. By default each call gets a new
 * NetCoroutineScope and an error callback that does nothing.
 */
package com.xiaomi.fitness.account.api

import com.xiaomi.fitness.account.api.bean.UserProfile
import com.xiaomi.fitness.account.extensions.toRequestObject
import com.xiaomi.fitness.account.user.UserInfoProfile
import com.xiaomi.fitness.net.BaseRequest
import com.xiaomi.fitness.net.HttpFlow
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class AccountRequest @Inject constructor() : BaseRequest<AccountService>() {

    // 获取用户信息
    fun getUserProfile(
        scope: CoroutineScope = NetCoroutineScope(),
        success: (UserInfoProfile) -> Unit,
        error: (ApiException) -> Unit = {}
    ) {
        HttpFlow(scope, mService) {
            getUserProfile()
        }.error(error)
            .success(success)
    }

    // 更新用户信息
    fun setUserProfile(
        scope: CoroutineScope = NetCoroutineScope(),
        info: UserProfile,
        success: (Boolean) -> Unit,
        error: (ApiException) -> Unit = {}
    ) {
        HttpFlow(scope, mService) {
            // The profile is converted to a request string before the call, because
            // updateUserProfile takes the form field as a String.
            val data = info.toRequestObject()
            updateUserProfile(data)
        }.error(error)
            .success(success)
    }
}
