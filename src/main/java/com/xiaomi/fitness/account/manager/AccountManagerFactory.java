/*
 * Builds AccountManagerImpl from an application Context and an IMiAccountManager, and pulls both
 * from their providers when get() is called. create() wraps the two providers in a new factory,
 * and get() routes through newInstance(), the plain constructor call.
 */
package com.xiaomi.fitness.account.manager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class AccountManagerFactory implements Factory<AccountManagerImpl> {
  /**
   * The factory stores providers rather than resolved values, and each one is queried on every
   * get().
   */
  public final Provider<Context> contextProvider;

  public final Provider<IMiAccountManager> miAccountManagerProvider;

  public AccountManagerFactory(Provider<Context> contextProvider,
      Provider<IMiAccountManager> miAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.miAccountManagerProvider = miAccountManagerProvider;
  }

  @Override
  public AccountManagerImpl get() {
    // The Context is fetched before the account manager. Each call builds a new
    // AccountManagerImpl, and this class does no caching.
    return newInstance(contextProvider.get(), miAccountManagerProvider.get());
  }

  public static AccountManagerFactory create(Provider<Context> contextProvider,
      Provider<IMiAccountManager> miAccountManagerProvider) {
    return new AccountManagerFactory(contextProvider, miAccountManagerProvider);
  }

  public static AccountManagerImpl newInstance(Context context, IMiAccountManager miAccountManager) {
    return new AccountManagerImpl(context, miAccountManager);
  }
}
