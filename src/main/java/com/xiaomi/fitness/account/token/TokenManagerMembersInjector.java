/*
 * Sets the mAccessManager field of an existing TokenManagerImpl. injectMembers pulls a value from
 * the provider on each call. The static injectMAccessManager does the bare assignment, and
 * TokenManagerFactory calls it right after construction.
 */
package com.xiaomi.fitness.account.token;

import com.xiaomi.fitness.account.manager.IMiAccountManager;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TokenManagerMembersInjector implements MembersInjector<TokenManagerImpl> {
  public final Provider<IMiAccountManager> mAccessManagerProvider;

  public TokenManagerMembersInjector(Provider<IMiAccountManager> mAccessManagerProvider) {
    this.mAccessManagerProvider = mAccessManagerProvider;
  }

  @Override
  public void injectMembers(TokenManagerImpl instance) {
    injectMAccessManager(instance, mAccessManagerProvider.get());
  }

  public static MembersInjector<TokenManagerImpl> create(
      Provider<IMiAccountManager> mAccessManagerProvider) {
    return new TokenManagerMembersInjector(mAccessManagerProvider);
  }

  /**
   * Assigns the field directly, so it must be reachable from this package. A null argument is
   * stored as it is.
   */
  @InjectedFieldSignature("com.xiaomi.fitness.account.token.TokenManagerImpl.mAccessManager")
  public static void injectMAccessManager(TokenManagerImpl instance, IMiAccountManager mAccessManager) {
    instance.mAccessManager = mAccessManager;
  }
}
