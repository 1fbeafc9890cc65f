/*
 * Builds a CloudInterceptor from an ApiHolder, a TokenManager and an AccountManager, and pulls
 * each one from its provider when get() is called. Nothing here caches the interceptor, so every
 * get() returns a new one.
 */
package com.xiaomi.fitness.app;

import com.xiaomi.fitness.account.manager.AccountManager;
import com.xiaomi.fitness.account.token.TokenManager;
import com.xiaomi.fitness.net.url.ApiHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CloudInterceptorFactory implements Factory<CloudInterceptor> {
  /**
   * The three providers are stored rather than resolved, so their values are looked up on each
   * get().
   */
  public final Provider<ApiHolder> apiHolderProvider;

  public final Provider<TokenManager> tokenManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public CloudInterceptorFactory(Provider<ApiHolder> apiHolderProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<AccountManager> accountManagerProvider) {
    this.apiHolderProvider = apiHolderProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public CloudInterceptor get() {
    // Arguments are resolved left to right, starting with the API holder, which matches the
    // constructor's parameter order.
    return newInstance(apiHolderProvider.get(), tokenManagerProvider.get(), accountManagerProvider.get());
  }

  public static CloudInterceptorFactory create(Provider<ApiHolder> apiHolderProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<AccountManager> accountManagerProvider) {
    return new CloudInterceptorFactory(apiHolderProvider, tokenManagerProvider, accountManagerProvider);
  }

  public static CloudInterceptor newInstance(ApiHolder apiHolder, TokenManager tokenManager,
      AccountManager accountManager) {
    return new CloudInterceptor(apiHolder, tokenManager, accountManager);
  }
}
