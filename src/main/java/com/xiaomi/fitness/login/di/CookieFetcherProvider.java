/*
 * Supplies the CookieFetcher bound under the CookieQualifier qualifier as a Dagger Factory,
 * delegating to the module's companion provider method. The factory has no fields, so the single
 * InstanceHolder instance serves every caller, and each get() asks the module again rather than
 * caching.
 */
package com.xiaomi.fitness.login.di;

import com.xiaomi.fitness.account.token.CookieFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.xiaomi.fitness.account.di.qualifier.CookieQualifier")
@ScopeMetadata
public final class CookieFetcherProvider implements Factory<CookieFetcher> {
    @Override
    public CookieFetcher get() {
        // Delegates to the static method so that injection code and direct static callers go
        // through the same path.
        return provideCookieFetcher();
    }

    public static CookieFetcherProvider create() {
        // Returns the shared instance instead of allocating a new factory, since there is no
        // per-factory state.
        return InstanceHolder.getInstance();
    }

    /**
     * If the module returns null, an exception is thrown here instead of null reaching an
     * injection site.
     */
    public static CookieFetcher provideCookieFetcher() {
        // The cookie fetcher comes from the CookieSingleModule companion and passes through Preconditions.f
        // before it is returned.
        return Preconditions.checkNotNullFromProvides(CookieSingleModule.Companion.provideRegionCookie());
    }

    public static final class InstanceHolder {
        public static final CookieFetcherProvider INSTANCE = new CookieFetcherProvider();

        public static CookieFetcherProvider getInstance() {
            return INSTANCE;
        }
    }
}
