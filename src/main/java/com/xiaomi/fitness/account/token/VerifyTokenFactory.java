/*
 * Builds VerifyToken from a String-keyed map of cookie fetchers, a TokenManager and an ApiHolder.
 * The token manager and API holder are resolved when get() runs. The fetcher map is wrapped in a
 * Lazy, so it is resolved only when it is first requested.
 */
package com.xiaomi.fitness.account.token;

import com.xiaomi.fitness.net.url.ApiHolder;

import dagger.Lazy;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.xiaomi.fitness.account.di.qualifier.CookieQualifier")
@ScopeMetadata("javax.inject.Singleton")
public final class VerifyTokenFactory implements Factory<VerifyToken> {
  /**
   * Kept as a Provider so that get() can turn it into a Lazy instead of resolving the map up
   * front.
   */
  public final Provider<Map<String, CookieFetcher>> cookieFetchersProvider;

  public final Provider<TokenManager> tokenManagerProvider;

  public final Provider<ApiHolder> apiHolderProvider;

  public VerifyTokenFactory(Provider<Map<String, CookieFetcher>> cookieFetchersProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<ApiHolder> apiHolderProvider) {
    this.cookieFetchersProvider = cookieFetchersProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public VerifyToken get() {
    // DoubleCheck.lazy gives each new VerifyToken its own Lazy, which calls the provider at most
    // once and then returns the cached map.
    return newInstance(DoubleCheck.lazy(cookieFetchersProvider), tokenManagerProvider.get(), apiHolderProvider.get());
  }

  public static VerifyTokenFactory create(Provider<Map<String, CookieFetcher>> cookieFetchersProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<ApiHolder> apiHolderProvider) {
    return new VerifyTokenFactory(cookieFetchersProvider, tokenManagerProvider, apiHolderProvider);
  }

  public static VerifyToken newInstance(Lazy<Map<String, CookieFetcher>> cookieFetchers,
      TokenManager tokenManager, ApiHolder apiHolder) {
    return new VerifyToken(cookieFetchers, tokenManager, apiHolder);
  }
}
