/*
 * Builds AccountServiceCookieImpl objects for Dagger. The constructor only stores three providers.
 * get creates an empty instance through newInstance and then fills its token, access and account
 * manager fields through the static setters of AccountServiceCookieMembersInjector, so the object
 * is complete only after all three calls. get itself returns a fresh instance on each call, and
 * the singleton scope named in @ScopeMetadata is left to whatever wraps this factory.
 */
package com.xiaomi.fitness.login.cookie;

import com.xiaomi.fitness.account.manager.AccountManager;
import com.xiaomi.fitness.account.manager.IMiAccountManager;
import com.xiaomi.fitness.account.token.TokenManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AccountServiceCookieFactory implements Factory<AccountServiceCookieImpl> {
  public final Provider<TokenManager> tokenManagerProvider;

  public final Provider<IMiAccountManager> iMiAccountManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public AccountServiceCookieFactory(Provider<TokenManager> tokenManagerProvider,
      Provider<IMiAccountManager> iMiAccountManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.iMiAccountManagerProvider = iMiAccountManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public AccountServiceCookieImpl get() {
    // The fields are set after construction because the class receives them by field injection,
    // not through its constructor.
    AccountServiceCookieImpl instance = newInstance();
    AccountServiceCookieMembersInjector.setTokenManager(instance, tokenManagerProvider.get());
    AccountServiceCookieMembersInjector.setAccessManager(instance, iMiAccountManagerProvider.get());
    AccountServiceCookieMembersInjector.setAccountManager(instance, accountManagerProvider.get());
    return instance;
  }

  public static AccountServiceCookieFactory create(Provider<TokenManager> tokenManagerProvider,
      Provider<IMiAccountManager> iMiAccountManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new AccountServiceCookieFactory(tokenManagerProvider, iMiAccountManagerProvider, accountManagerProvider);
  }

  /**
   * Creates the object with no dependencies set, so the three fields must be injected before it is
   * used.
   */
  public static AccountServiceCookieImpl newInstance() {
    return new AccountServiceCookieImpl();
  }
}
