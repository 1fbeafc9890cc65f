/*
 * Wires the login module's cookie, login-export and region implementations into the singleton
 * graph. It also adds the region URL switcher to the request-handler set and contributes a cookie
 * fetcher, keyed by host, to a qualified map. The abstract @Binds methods only alias interfaces to
 * implementations, while the companion object builds an object.
 */
package com.xiaomi.fitness.login.di

import com.mi.earphone.login.export.AccountServiceCookieManager
import com.mi.earphone.login.export.LoginExport
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.instance
import com.xiaomi.fitness.account.token.CookieFetcher
import com.xiaomi.fitness.login.cookie.AccountServiceCookieImpl
import com.xiaomi.fitness.login.region.RegionManagerImpl
import com.xiaomi.fitness.login.request.RegionUrlSwitcherImpl
import com.xiaomi.fitness.net.interceptor.HttpBeforeHandler
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import com.xiaomi.fitness.account.di.qualifier.CookieQualifier
import dagger.multibindings.StringKey
import dagger.multibindings.IntoSet
import dagger.multibindings.IntoMap
import dagger.hilt.components.SingletonComponent

/**
 * This is the map key for the fetcher below, so it must equal the key that consumers of the
 * CookieQualifier map look up.
 */
private const val HEALTH_REGION_HOST = "region.hlth.example"

@Module
@InstallIn(SingletonComponent::class)
abstract class CookieSingleModule {
    @Binds
    abstract fun bindDeviceManager(accountServiceCookie: AccountServiceCookieImpl): AccountServiceCookieManager

    @Binds
    abstract fun bindLoginExport(loginExportImpl: LoginExportImpl): LoginExport

    @Binds
    abstract fun bindRegionManager(regionManager: RegionManagerImpl): RegionManager

    /**
     * Joins the set of HttpBeforeHandlers that HttpHandlerInterceptor runs.
     */
    @Binds
    @IntoSet
    abstract fun bindRequestManager(regionUrlSwitcherImpl: RegionUrlSwitcherImpl): HttpBeforeHandler

    companion object {
        @Provides
        @CookieQualifier
        @IntoMap
        @StringKey(HEALTH_REGION_HOST)
        fun provideRegionCookie() =
            CookieFetcher.newInstance(
                "YOUR_SERVICE_ID"
            ) { token, map ->
                map["userId"] = token.userId!!
                // Both `!!` operators throw NullPointerException when the token lacks userId or
                // serviceToken, so the fetch fails rather than filling in null.
                map["serviceToken"] = token.serviceToken!!
                // The locale is read from RegionManager each time the lambda runs, not when the
                // fetcher is created.
                map["locale"] = RegionManager.instance.getLocalCountry()
            }
    }
}
