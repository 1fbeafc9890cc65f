/*
 * Supplies the CookieFetcher bound under the cookie qualifier. Each get() goes to
 * AccountModule.Companion.provideCookie() through one shared factory instance.
 */
package com.xiaomi.fitness.account.di;

import com.xiaomi.fitness.account.token.CookieFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.xiaomi.fitness.account.di.qualifier.CookieQualifier")
@ScopeMetadata
public final class CookieFetcherFactory implements Factory<CookieFetcher> {
  @Override
  public CookieFetcher get() {
    return provideCookieFetcher();
  }

  public static CookieFetcherFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * Each call goes back to the module method, and this factory keeps no cached fetcher.
   */
  public static CookieFetcher provideCookieFetcher() {
    // checkNotNullFromProvides throws if the module method returns null, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(AccountModule.Companion.provideCookie());
  }

  public static final class InstanceHolder {
    public static final CookieFetcherFactory INSTANCE = new CookieFetcherFactory();

    public static CookieFetcherFactory instance() {
      return INSTANCE;
    }
  }
}
