/*
 * Declares a Hilt entry point on the singleton component, letting code outside injection fetch the
 * three account managers, as AccountManagerExt does.
 */
package com.xiaomi.fitness.account.extensions

import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.account.token.TokenManager
import com.xiaomi.fitness.account.user.UserInfoManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AccountPoint {
    val accountManager: AccountManager
    val tokenManager: TokenManager
    val userInfoManager: UserInfoManager
}
