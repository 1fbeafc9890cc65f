/*
 * Hilt module installed in the singleton component that binds the account and token interfaces to
 * their implementations. It also adds VerifyToken to the set of HttpBeforeHandlers and puts one
 * CookieFetcher into a string-keyed map under CookieQualifier. Callers inject only the interfaces
 * or collections.
 */
package com.xiaomi.fitness.account.di

import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.account.manager.AccountManagerImpl
import com.xiaomi.fitness.account.manager.IMiAccountManager
import com.xiaomi.fitness.account.manager.MiAccountInternalManager
import com.xiaomi.fitness.account.token.CookieFetcher
import com.xiaomi.fitness.account.token.TokenManager
import com.xiaomi.fitness.account.token.TokenManagerImpl
import com.xiaomi.fitness.account.token.VerifyToken
import com.xiaomi.fitness.net.interceptor.HttpBeforeHandler
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.xiaomi.fitness.account.di.qualifier.CookieQualifier
import dagger.multibindings.StringKey
import dagger.multibindings.IntoSet
import dagger.multibindings.IntoMap

@Module
@InstallIn(SingletonComponent::class)
abstract class AccountModule {

    @Binds
    abstract fun bindAccountManager(accountManager: AccountManagerImpl): AccountManager

    @Binds
    abstract fun bindMiAccountManager(accountManager: MiAccountInternalManager): IMiAccountManager

    @Binds
    abstract fun bindTokenManger(tokenManager: TokenManagerImpl):TokenManager


    /**
     * Joins the set of HttpBeforeHandlers that HttpHandlerInterceptor runs.
     */
    @Binds
    @IntoSet
    abstract fun bindVerifyToken(verifyToken: VerifyToken): HttpBeforeHandler

    companion object {
        /**
         * Adds one entry to the CookieQualifier Map<String, CookieFetcher>; Dagger rejects the
         * graph if another binding uses the same key.
         */
        @IntoMap
        @StringKey("api.band.example")
        @Provides
        @CookieQualifier
        fun provideCookie(): CookieFetcher = CookieFetcher.newInstance("<SERVICE_ID>") { token, map ->
            map.put("userId", token.userId!!)
            // Both fields use !!, so when the lambda runs, a token with a null userId or
            // serviceToken throws NullPointerException.
            map.put("serviceToken", token.serviceToken!!)
        }
    }
}
