/*
 * Creates TokenManagerImpl with its no-argument constructor, then sets its mAccessManager field
 * through the static setter of TokenManagerMembersInjector.
 */
package com.xiaomi.fitness.account.token;

import com.xiaomi.fitness.account.manager.IMiAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class TokenManagerFactory implements Factory<TokenManagerImpl> {
  public final Provider<IMiAccountManager> mAccessManagerProvider;

  public TokenManagerFactory(Provider<IMiAccountManager> mAccessManagerProvider) {
    this.mAccessManagerProvider = mAccessManagerProvider;
  }

  @Override
  public TokenManagerImpl get() {
    TokenManagerImpl instance = newInstance();
    // Injection runs after construction, so the constructor cannot rely on mAccessManager being
    // set. The provider is queried once per get().
    TokenManagerMembersInjector.injectMAccessManager(instance, mAccessManagerProvider.get());
    return instance;
  }

  public static TokenManagerFactory create(Provider<IMiAccountManager> mAccessManagerProvider) {
    return new TokenManagerFactory(mAccessManagerProvider);
  }

  public static TokenManagerImpl newInstance() {
    return new TokenManagerImpl();
  }
}
