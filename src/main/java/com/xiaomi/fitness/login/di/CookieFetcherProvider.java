package com.xiaomi.fitness.login.di;

import com.xiaomi.fitness.account.token.CookieFetcher;

import j9.e_2;
import j9.h_2;
import j9.p_2;
import j9.r_2;
import j9.s_2;

@e_2
@r_2("com.xiaomi.fitness.account.di.qualifier.CookieQualifier")
@s_2
public final class CookieFetcherProvider implements h_2<CookieFetcher> {
    @Override
    public CookieFetcher get() {
        return provideCookieFetcher();
    }

    public static CookieFetcherProvider create() {
        return InstanceHolder.getInstance();
    }

    public static CookieFetcher provideCookieFetcher() {
        // The cookie fetcher comes from the CookieSingleModule companion and passes through p_2.f
        // before it is returned.
        return p_2.f(CookieSingleModule.Companion.provideRegionCookie());
    }

    public static final class InstanceHolder {
        public static final CookieFetcherProvider INSTANCE = new CookieFetcherProvider();

        public static CookieFetcherProvider getInstance() {
            return INSTANCE;
        }
    }
}
