package com.xiaomi.fitness.login.cookie;

import com.xiaomi.fitness.account.manager.AccountManager;
import com.xiaomi.fitness.account.manager.IMiAccountManager;
import com.xiaomi.fitness.account.token.TokenManager;

import j9.e_2;
import j9.h_2;
import j9.r_2;
import j9.s_2;

import oa.c_2;

/**
 * Singleton-scoped provider that builds the cookie implementation and fills its three fields
 * straight away.
 */
@e_2
@r_2
@s_2("javax.inject.Singleton")
public final class AccountServiceCookieFactory implements h_2<AccountServiceCookieImpl> {
  public final c_2<TokenManager> tokenManagerProvider;

  public final c_2<IMiAccountManager> iMiAccountManagerProvider;

  public final c_2<AccountManager> accountManagerProvider;

  public AccountServiceCookieFactory(c_2<TokenManager> tokenManagerProvider,
      c_2<IMiAccountManager> iMiAccountManagerProvider,
      c_2<AccountManager> accountManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.iMiAccountManagerProvider = iMiAccountManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public AccountServiceCookieImpl get() {
    // The instance is created with no arguments and gets its dependencies only afterwards, so the
    // constructor must not use any of the three managers.
    AccountServiceCookieImpl instance = newInstance();
    // Each provider is asked at get() time rather than at construction, so the values come from
    // whatever the providers return right then.
    AccountServiceCookieMembersInjector.setTokenManager(instance, tokenManagerProvider.get());
    AccountServiceCookieMembersInjector.setAccessManager(instance, iMiAccountManagerProvider.get());
    AccountServiceCookieMembersInjector.setAccountManager(instance, accountManagerProvider.get());
    return instance;
  }

  public static AccountServiceCookieFactory create(c_2<TokenManager> tokenManagerProvider,
      c_2<IMiAccountManager> iMiAccountManagerProvider,
      c_2<AccountManager> accountManagerProvider) {
    return new AccountServiceCookieFactory(tokenManagerProvider, iMiAccountManagerProvider, accountManagerProvider);
  }

  /**
   * Returns a bare instance with none of its manager fields set; callers must inject them before
   * use.
   */
  public static AccountServiceCookieImpl newInstance() {
    return new AccountServiceCookieImpl();
  }
}
